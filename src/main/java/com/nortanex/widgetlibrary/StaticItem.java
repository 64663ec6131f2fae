/*
 * Builds a horizontal settings row in code from three TextViews: a label read from android:text, a
 * value view that takes the spare width and shows android:hint while empty, and a fixed arrow at
 * the end. The label and value views are exposed so callers can set them after inflation.
 */
package com.nortanex.widgetlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: label (android:text) on the left, the value on the right (android:hint while
 * empty) and an arrow that marks the row as tappable.
 */
public class StaticItem extends LinearLayout {

    public final TextView title;
    public final TextView content;

    public StaticItem(Context context) {
        this(context, null);
    }

    public StaticItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 14 dp in pixels, truncated by the cast (21 px at density 1.5). It is reused as the
        // default padding and as the value's left margin.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        // The default applies only when both left and top padding are 0. Padding set in XML on
        // either side keeps all four sides as given.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            setPadding(pad, pad, pad, pad);
        }

        // The getText indexes follow this array's order: 0 is text and 1 is hint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        CharSequence label = a.getText(0);
        CharSequence hint = a.getText(1);
        a.recycle();

        title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setText(label);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        content = new TextView(context);
        content.setTextColor(Color.parseColor("#666666"));
        content.setHintTextColor(Color.parseColor("#BBBBBB"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setGravity(Gravity.END);
        content.setSingleLine(true);
        content.setEllipsize(android.text.TextUtils.TruncateAt.END);
        content.setHint(hint);
        // Width 0 with weight 1 gives the value all the width the label and arrow leave, so a long
        // value is ellipsized instead of pushing the arrow off.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = pad;
        addView(content, lp);

        TextView arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(Color.parseColor("#BBBBBB"));
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
