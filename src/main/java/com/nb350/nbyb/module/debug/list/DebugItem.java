/*
 * One debug-list row: its label and the listener a tap runs.
 */
package com.nb350.nbyb.module.debug.list;

import android.view.View;

public class DebugItem {
    String text;
    View.OnClickListener onClickListener;
}
