/*
 * Bottom bar with photo and topic buttons whose click handlers come from the hosting activity. A
 * third icon in the layout is hidden at construction.
 */
package com.nb350.nbyb.v150.publish_dynamic.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.nb350.nbyb.R;

public class DynamicControllerBar extends RelativeLayout {

    private Activity activity;
    private AppCompatImageView topicButton;
    private AppCompatImageView photoButton;

    public DynamicControllerBar(Context context) {
        this(context, null);
    }

    public DynamicControllerBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicControllerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast requires an Activity context, or construction throws ClassCastException.
        activity = (Activity) context;

        LayoutInflater.from(context).inflate(R.layout.publish_controller_bar, this, true);

        // The buttons are looked up once here. The setters below therefore work only after
        // construction, and each call replaces any earlier listener.
        photoButton = findViewById(R.id.iv_photo);
        topicButton = findViewById(R.id.iv_topic);
        // Hidden here, so only the photo and topic icons are shown.
        findViewById(R.id.iv_stock).setVisibility(GONE);
    }

    public void setPhotoBtnClickListener(OnClickListener photoBtnClickListener) {
        photoButton.setOnClickListener(photoBtnClickListener);
    }

    public void setTopicBtnClickListener(OnClickListener topicBtnClickListener) {
        topicButton.setOnClickListener(topicBtnClickListener);
    }
}
