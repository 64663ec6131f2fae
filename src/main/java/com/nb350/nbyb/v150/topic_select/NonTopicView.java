/*
 * A RelativeLayout that inflates view_non_topic into itself; TopicSelectActivity uses it as the
 * tap target for leaving without choosing a topic.
 */
package com.nb350.nbyb.v150.topic_select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;

public class NonTopicView extends RelativeLayout {

    public NonTopicView(Context context) {
        this(context, null);
    }

    public NonTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NonTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot true adds the inflated children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.view_non_topic, this, true);
    }
}
