/*
 * A horizontal LinearLayout that shows labels as small grey rounded text chips. There are two ways
 * to fill it: setLabelArray takes a comma-separated name string, and bindTags pairs
 * comma-separated names with codes up to a maximum count. Both clear all existing chips first, so
 * rebinding a recycled row never adds to the old chips. Each chip is built by getTextView with the
 * same padding, margin, size and colours.
 */
package com.nb350.nbyb.comm.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeacherListItemTagsView extends LinearLayout {

    public TeacherListItemTagsView(Context context) {
        this(context, null);
    }

    public TeacherListItemTagsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherListItemTagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    private List<String> splitToList(String source) {
        // A null source returns null, and bindTags treats that result as "show nothing".
        if (source == null)
            return null;
        try {
            String[] tags = source.split(",");
            return new ArrayList<>(Arrays.asList(tags));
        } catch (Exception e) {
            return null;
        }
    }

    private TextView getTextView() {
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(getContext());
        textView.setIncludeFontPadding(false);
        textView.setPadding(DensityUtil.dp(6), DensityUtil.dp(1), DensityUtil.dp(6), DensityUtil.dp(1));
        // The 6dp right margin spaces each chip from the next one in the row.
        textViewParams.setMargins(0, 0, DensityUtil.dp(6), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setBackgroundResource(R.drawable.bg_f8f8f8_r8);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setLayoutParams(textViewParams);
        return textView;
    }

    private void setNewTags(String[] tags) {
        removeAllViews();
        // A null array leaves the layout empty, because the views were already removed above.
        if (tags == null)
            return;
        for (int i = 0; i < tags.length; i++) {
            TextView textView = getTextView();
            textView.setText(tags[i]);
            addView(textView);
        }
    }

    public void bindTags(String labelname, String labelcode, int max) {
        removeAllViews();
        List<String> names = splitToList(labelname);
        List<String> codes = splitToList(labelcode);
        // Names and codes must both parse and have equal counts. Otherwise the method returns with
        // no chips, since the earlier removeAllViews has already cleared them.
        if (names == null
                || codes == null
                || names.size() != codes.size())
            return;
        // Both lists are cut to the same length. For example, "a,b,c" with "1,2,3" and a max of 2
        // shows only a and b.
        if (names.size() > max) {
            names = names.subList(0, max);
            codes = codes.subList(0, max);
        }
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            String code = codes.get(i);
            TextView textView = getTextView();
            textView.setText(name);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            addView(textView);
        }
    }


    public void setLabelArray(String labelname) {
        try {
            // Null or empty input clears the chips. A middle empty piece still becomes an empty
            // chip, so "a,,b" gives three chips.
            if (TextUtils.isEmpty(labelname)) {
                setNewTags(null);
                return;
            }
            setNewTags(labelname.split(","));
        } catch (Exception ignored) {
        }
    }
}
