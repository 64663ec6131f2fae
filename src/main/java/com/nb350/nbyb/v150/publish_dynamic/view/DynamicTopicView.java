/*
 * Shows the chosen topic as "#name#" and keeps its numeric id for publishing. The row starts
 * hidden, appears once a non-null name is set, and reports the id as a string, or null when it is
 * 0.
 */
package com.nb350.nbyb.v150.publish_dynamic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.nb350.nbyb.R;

public class DynamicTopicView extends RelativeLayout {

    private TextView topicNameView;
    private AppCompatImageView arrowView;

    private int topicId;

    public DynamicTopicView(Context context) {
        this(context, null, 0);
    }

    public DynamicTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_topic_selector, this, true);

        topicNameView = findViewById(R.id.tv_topic);
        arrowView = findViewById(R.id.tv_topicArr);
        // Hidden until a topic is chosen.
        setVisibility(GONE);
    }

    /**
     * 设置话题
     */
    private void setTopicName(String topicName) {
        if (topicName != null) {
            setVisibility(VISIBLE);
            topicNameView.setText("#" + topicName + "#");
        } else {
            // A null name hides the row, but setTopic still stores the id passed with it.
            setVisibility(GONE);
        }
    }

    /**
     * 设置话题
     *
     * @param topicId 话题ID
     */
    public void setTopic(String topicName, int topicId) {
        this.topicId = topicId;
        setTopicName(topicName);
    }

    public String getTopicId() {
        // 0 means no topic, matching the default used when the result lacks an id; for example, 42
        // becomes "42".
        return topicId == 0 ? null : topicId + "";
    }
}
