/*
 * Base for the input-panel buttons: each one holds an icon resource id and a title resource id,
 * and a subclass says what onAction does when pressed.
 */
package com.nb350.nbyb.im.session.activity.d;

import java.io.Serializable;

/**
 * 描述: 面板按钮基类
 */

public abstract class BaseAction implements Serializable {

    private int iconRes;

    private int titleRes;

    public BaseAction(int icon, int title) {
        iconRes = icon;
        titleRes = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Called when the button is used. Each subclass gives its own behaviour.
     */
    public abstract void onAction();
}
