/*
 * Estimates how many lines a TextView's text needs at a given width by measuring it in new scratch
 * TextViews.
 */
package com.nb350.nbyb.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 计算 TextView 中文本行数的工具类
 * <p>
 * 用给定宽度测量文本总高度，再除以单行文字的高度。
 */

public class TextLineCalculator {
    public static int countLines(TextView tv, int tvRemainWidth) {
        //Get all needed parameter from textView
        Context context = tv.getContext();
        CharSequence text = tv.getText();
        float textSize = tv.getTextSize();
        int textHeight = measureTextHeight(context, text, textSize, tvRemainWidth);
        // A single "h" measured at the same size gives one line's height; for example, 150 px of
        // text over a 50 px line gives 3.
        int textLineHeight = measureTextHeight(context, "h", textSize, tvRemainWidth);

        int lineCount = (int) Math.ceil(((double) textHeight / (double) textLineHeight));

        return lineCount;
    }


    private static int measureTextHeight(Context context, CharSequence text, float textSize, int width) {
        // Only the text and the pixel text size are copied to the fresh TextView; typeface,
        // padding and line spacing keep their defaults.
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }
}
