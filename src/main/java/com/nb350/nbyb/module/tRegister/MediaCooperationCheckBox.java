/*
 * A compound view that inflates three checkboxes and records the label of each checked one. Each
 * check change updates a map keyed by checkbox, and getCheckTxt joins the non-null labels with
 * commas.
 */
package com.nb350.nbyb.module.tRegister;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 媒体合作 多选框
 */
public class MediaCooperationCheckBox extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * key 作为map key保证唯一
     */
    private HashMap<CheckBox, String> checkedTexts = new HashMap<>();

    /**
     * Both shorter constructors chain to the three-argument one, so inflation and listener setup
     * happen in one place.
     */
    public MediaCooperationCheckBox(Context context) {
        this(context, null);
    }

    public MediaCooperationCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaCooperationCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attach set to true, so the checkboxes become children of this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.checkbox_media_cooperation, this, true);

        CheckBox checkBox001 = findViewById(R.id.checkBox001);
        CheckBox checkBox002 = findViewById(R.id.checkBox002);
        CheckBox checkBox003 = findViewById(R.id.checkBox003);

        // Every box starts with a null label, meaning unchecked, which getCheckTxt skips.
        checkedTexts.put(checkBox001, null);
        checkedTexts.put(checkBox002, null);
        checkedTexts.put(checkBox003, null);

        checkBox001.setOnCheckedChangeListener(this);
        checkBox002.setOnCheckedChangeListener(this);
        checkBox003.setOnCheckedChangeListener(this);
    }

    /**
     * 当前选中的文本拼接在一起, 以逗号分隔, 无选中时返回null
     */
    public String getCheckTxt() {
        // HashMap iteration has no fixed order, so labels may come out in any order. For example,
        // boxes one and three checked with labels A and C give "A,C" or "C,A"; nothing checked
        // gives null.
        StringBuilder sb = new StringBuilder("");
        for (Map.Entry<CheckBox, String> entry : checkedTexts.entrySet()) {
            String text = entry.getValue();
            if (text != null) {
                sb.append(text);
                sb.append(",");
            }
        }
        String finalStr = sb.toString();
        if (!TextUtils.isEmpty(finalStr)) {
            //去掉最后一个','
            return finalStr.substring(0, finalStr.length() - 1);
        }
        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking stores null, removing that label from getCheckTxt.
        String text = null;
        if (isChecked) {
            text = (String) buttonView.getText();
        }
        // Only CheckBox instances are recorded, matching the map's key type.
        if (buttonView instanceof CheckBox) {
            CheckBox current = (CheckBox) buttonView;
            checkedTexts.put(current, text);
        }
    }
}
