/*
 * Header placed above the teacher pages: inflates its own layout, builds the followed-teacher
 * strip on its RecyclerView, and sends taps on the more arrow or text to the follow list, or to
 * login when no user is cached.
 */
package com.nb350.nbyb.v150.teacher_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.attention.AttentionActivity;

public class TeacherListHeader extends RelativeLayout implements View.OnClickListener {

    private Activity activity;
    /**
     * Public so the activity can fill the strip with setNewData.
     */
    public HeaderListAdapter adapter;

    public TeacherListHeader(Context context) {
        this(context, null);
    }

    public TeacherListHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherListHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must be an Activity; the cast throws otherwise.
        activity = (Activity) context;

        // Attaching to this layout puts the inflated children inside the header itself.
        LayoutInflater.from(context).inflate(R.layout.teacherlist_header, this, true);

        RecyclerView recyclerView = findViewById(R.id.rv_list);

        findViewById(R.id.iv_moreArrow).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);

        adapter = new HeaderListAdapter(activity, recyclerView);
    }


    @Override
    public void onClick(View v) {

        // With no cached login the tap opens login instead of the follow list.
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(activity);
            return;
        }

        Intent intent = new Intent(activity, AttentionActivity.class);
        activity.startActivity(intent);
    }
}
