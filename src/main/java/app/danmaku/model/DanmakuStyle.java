/*
 * Per-item bubble style: StyleDrawer adds its margins to the measured size, then paints the image
 * or a rounded box behind the text.
 */
package app.danmaku.model;

import android.graphics.Bitmap;

public class DanmakuStyle {

    /**
     * 文本内容外边框填充以及文本内容与背景的边距样式
     */
    public int marginLeft;
    public int marginTop;
    public int marginBottom;
    public int marginRight;

    /**
     * 填充背景图片信息
     */
    public Bitmap image;

    /**
     * 文本内容背景颜色，为圆角矩形框
     */
    public Integer fillColor;

    /**
     * 文本内容边框颜色
     */
    public Integer borderColor;



}
