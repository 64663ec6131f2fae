/*
 * Plain holder for one gift banner's background, animation and caption.
 */
package com.nb350.nbyb.widget.superGift;

import androidx.annotation.DrawableRes;

public class GiftInfo {
    @DrawableRes
    public int backgroundRes;
    @DrawableRes
    public int gifRes;
    public CharSequence text;
}
