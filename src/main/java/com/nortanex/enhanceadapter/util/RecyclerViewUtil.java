/*
 * Turns a RecyclerView's item change animations on or off by passing the flag to its item
 * animator.
 */
package com.nortanex.enhanceadapter.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtil {
    /**
     * 修改 item 动画
     */
    public static void changeItemAnimation(RecyclerView recyclerView, boolean anim) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // A null animator, or one not derived from SimpleItemAnimator, fails this check, so the
        // call then does nothing.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(anim);
        }
    }
}
