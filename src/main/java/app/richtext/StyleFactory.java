/*
 * Builds DanmakuStyle bubble settings, with every size converted from dp to pixels through
 * ScreenUtils. createStyle makes a color-filled bubble with 10 dp side margins and no vertical
 * margin. createStyleWithIcon makes an image bubble from the 80%-scaled resource bitmap, with 15,
 * 30, 5 and 5 dp margins.
 */
package app.richtext;

import android.graphics.Color;

import app.display.ScreenUtils;
import app.danmaku.model.DanmakuStyle;

public class StyleFactory {
    public static DanmakuStyle createStyle(String color, int border) {
        DanmakuStyle bubbleStyle = new DanmakuStyle();
        bubbleStyle.marginLeft = ScreenUtils.dp2px(10);
        bubbleStyle.marginRight = ScreenUtils.dp2px(10);
        bubbleStyle.marginTop = ScreenUtils.dp2px(0);
        bubbleStyle.marginBottom = ScreenUtils.dp2px(0);
        // Color.parseColor throws IllegalArgumentException when the string is not a recognized
        // color.
        bubbleStyle.fillColor = Color.parseColor(color);
        bubbleStyle.borderColor = ScreenUtils.dp2px(border);
        return bubbleStyle;
    }

    public static DanmakuStyle createStyleWithIcon(int resId) {
        DanmakuStyle bubbleStyle = new DanmakuStyle();
        // The image is null when the resource cannot be decoded, and the margins are set either
        // way.
        bubbleStyle.image = DrawableUtil.loadScaledBitmap(resId);
        bubbleStyle.marginLeft = ScreenUtils.dp2px(15);
        bubbleStyle.marginRight = ScreenUtils.dp2px(30);
        bubbleStyle.marginTop = ScreenUtils.dp2px(5);
        bubbleStyle.marginBottom = ScreenUtils.dp2px(5);
        return bubbleStyle;
    }
}
