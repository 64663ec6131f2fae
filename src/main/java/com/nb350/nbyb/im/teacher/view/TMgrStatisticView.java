/*
 * Inflates its statistics layout into itself and shows four counts from a room_roomInfo in its
 * text views; setRoomInfo can be called again at any time to refresh them.
 */
package com.nb350.nbyb.im.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.util.NumberFormatUtils;

/**
 * room统计信息
 */
public class TMgrStatisticView extends RelativeLayout {

    @BindView(R.id.tv_likeNum)
    TextView tvLikeNum;
    @BindView(R.id.tv_courseNum)
    TextView tvCourseNum;
    @BindView(R.id.tv_newsNum)
    TextView tvNewsNum;
    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;

    public TMgrStatisticView(Context context) {
        this(context, null);
    }

    public TMgrStatisticView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMgrStatisticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, inflate returns this layout itself, so the bind call below binds
        // this view's fields against its own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_t_mgr_statistic, this, true);
        ButterKnife.bind(inflate);
    }

    public void setRoomInfo(room_roomInfo roomInfo) {
        // A null room info leaves the previous texts as they are.
        if (roomInfo == null) return;

        int dyncount = roomInfo.dyncount;
        tvLikeNum.setText(String.valueOf(dyncount));
        int educount = roomInfo.educount;
        tvCourseNum.setText(String.valueOf(educount));
        int vcount = roomInfo.vcount;
        tvNewsNum.setText(String.valueOf(vcount));
        // Only the fan count goes through NumberFormatUtils.formatCount; the other three are shown
        // as plain integers.
        String fanscount = NumberFormatUtils.formatCount(roomInfo.fanscount);
        tvFansNum.setText(fanscount);
    }
}
