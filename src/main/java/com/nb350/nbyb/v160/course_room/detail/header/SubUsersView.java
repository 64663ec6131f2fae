/*
 * Shows a summary row with up to three subscriber avatars and a subscriber count. The constructor
 * inflates and binds the layout, then gives each avatar a 1dp border. set_edu_cDataInfo fills the
 * count text and set_pstbiz_list fills the avatar slots. HeaderView feeds both setters and
 * collapses or expands its list when this row is tapped. release only unbinds the fields.
 */
package com.nb350.nbyb.v160.course_room.detail.header;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.DraweeUtils;

import java.util.List;

/**
 * 订阅与用户相关的ui
 */
public class SubUsersView extends RelativeLayout {

    private Unbinder butterKnifeUnbinder;

    @BindView(R.id.sdv_icon01)
    SimpleDraweeView sdvIcon01;

    @BindView(R.id.sdv_icon02)
    SimpleDraweeView sdvIcon02;

    @BindView(R.id.sdv_icon03)
    SimpleDraweeView sdvIcon03;

    @BindView(R.id.tv_subNum)
    TextView tvSubNum;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;


    public SubUsersView(Context context) {
        this(context, null);
    }

    public SubUsersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_sub_users, this, true);
        butterKnifeUnbinder = ButterKnife.bind(this);

        // Borders are applied after binding, once the icon fields are filled; dp2px turns the 1dp
        // width into pixels for the current screen.
        DraweeUtils.setBorder(sdvIcon01, Color.parseColor("#E5E5E5"), DensityUtil.dp2px(1));
        DraweeUtils.setBorder(sdvIcon02, Color.parseColor("#E5E5E5"), DensityUtil.dp2px(1));
        DraweeUtils.setBorder(sdvIcon03, Color.parseColor("#E5E5E5"), DensityUtil.dp2px(1));
    }

    public void release() {
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
            butterKnifeUnbinder = null;
        }
    }

    public void set_edu_cDataInfo(edu_cDataInfo data) {
        if (data == null) return;
        // For example, a subscribe value of 12 shows "12人订购"; a null data object leaves the text
        // unchanged.
        tvSubNum.setText(String.valueOf(data.getSubscribe() + "人订购"));
    }

    /**
     * A null list leaves the icons unchanged, and slots not reached keep their earlier image.
     * Example: size 1 sets only the first icon; size 3 sets all three from entries 0 to 2.
     */
    public void set_pstbiz_list(List<pstbiz_list> data) {
        if (data == null) return;

        // Each slot is checked against the list size on its own, so a short list never reads past
        // its end.
        pstbiz_list info = null;

        if (data.size() > 0) {
            info = data.get(0);
            sdvIcon01.setImageURI(Uri.parse(info.getAvatar()));
        }

        if (data.size() > 1) {
            info = data.get(1);
            sdvIcon02.setImageURI(Uri.parse(info.getAvatar()));
        }

        if (data.size() > 2) {
            info = data.get(2);
            sdvIcon03.setImageURI(Uri.parse(info.getAvatar()));
        }
    }
}
