/*
 * Builds text in two colors: characters before a split index get one parsed color and the rest get
 * another.
 */
package com.nb350.nbyb.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * 对文本内容进行 染色 的工具类
 * 让一个 TextView 以两种颜色显示文本。
 */

public class ColoredTextBuilder {

    /**
     * position must lie in 0..content.length() or setSpan throws, and both colors must be strings
     * Color.parseColor accepts. Example: "ab:cd" with position 3 colors "ab:" and "cd".
     */
    public SpannableStringBuilder highlightText(String content, String color1, int position, String color2) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //将position位置之前的内容设置前景色为color1颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color1)), 0, position,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //将position及之后的内容设置前景色为color2颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color2)), position, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }
}
