/*
 * Subclass of the push SDK's Meizu receiver that adds no behavior.
 */
package com.nb350.nbyb.umengPush;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {
}
