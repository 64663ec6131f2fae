/*
 * A collapsible album header view that inflates its layout into itself, binds its child views with
 * ButterKnife, and fills them from four separate data objects through its set_ methods. Album info
 * sets the title, logo, background and description, then measures the description's line count;
 * toggleDesc depends on that count, so taps on the description do nothing until
 * set_nmvideo_albumInfo has run. Room info stores the uid that avatar, nick and home-page taps
 * later parse to open the teacher page. Follow taps go to the host activity only when it is a
 * VideoAlbumActivity. The constructor casts its context to Activity, so the view must be created
 * with an Activity context.
 */
package com.nb350.nbyb.v150.video_album.header;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.video.nmvideo_albumData;
import com.nb350.nbyb.bean.video.nmvideo_albumInfo;
import com.nb350.nbyb.bean.video.nmvideo_albumUser;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.TextLineCalculator;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

public class CollapseHeader extends RelativeLayout {

    @BindView(R.id.tv_collapseHeader_title)
    TextView tvCollapseHeaderTitle;
    @BindView(R.id.tv_collapseHeader_sub)
    TextView tvCollapseHeaderSub;
    @BindView(R.id.tv_collapseHeader_desc)
    TextView tvCollapseHeaderDesc;
    @BindView(R.id.tv_collapseHeader_subNum)
    TextView tvCollapseHeaderSubNum;
    @BindView(R.id.tv_collapseHeader_videoNum)
    TextView tvCollapseHeaderVideoNum;
    @BindView(R.id.tv_collapseHeader_playNum)
    TextView tvCollapseHeaderPlayNum;
    @BindView(R.id.sdv_collapseHeader_image)
    SimpleDraweeView sdvCollapseHeaderImage;
    @BindView(R.id.iv_collapseHeader_plusV)
    ImageView ivCollapseHeaderPlusV;
    @BindView(R.id.sdv_collapseHeader_bg)
    SimpleDraweeView sdvCollapseHeaderBg;
    @BindView(R.id.ll_collapseHeader_statusBar)
    LinearLayout llCollapseHeaderStatusBar;
    @BindView(R.id.iv_collapseHeader_desc_arrow)
    ImageView ivCollapseHeaderDescArrow;
    @BindView(R.id.sdv_collapseHeader_avatar)
    SimpleDraweeView sdvCollapseHeaderAvatar;
    @BindView(R.id.tv_collapseHeader_nick)
    TextView tvCollapseHeaderNick;
    @BindView(R.id.iv_certificationTag)
    ImageView ivCertificationTag;

    /**
     * Host activity taken from the constructor's cast; used to finish on back, to forward follow
     * taps and to start the teacher page.
     */
    private Activity activity;

    /**
     * Uid string from room info, kept unparsed until a tap; it is null until set_room_roomInfo
     * runs.
     */
    private String teacherId;

    /**
     * Line count measured by updateDescArrow; it stays 0 until album info is set, which makes
     * toggleDesc return early.
     */
    private int descLineCount;

    public CollapseHeader(Context context) {
        this(context, null);
    }

    public CollapseHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapseHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        activity = (Activity) context;
        // attachToRoot true adds the inflated views as children of this layout, so
        // ButterKnife.bind(this) on the next line can find their ids.
        LayoutInflater.from(context).inflate(R.layout.video_album_collapse_header, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 更新描述行数,如果行数不超过2,则描述展开箭头隐藏
     */
    private void updateDescArrow() {
        // Lines are counted against a fixed width of screen width minus 30dp rather than the
        // view's laid-out width, so the result does not wait for layout; on a 1080px screen at
        // density 3 that gives 1080 - 90 = 990px.
        descLineCount = TextLineCalculator.countLines(
                tvCollapseHeaderDesc, DensityUtil.getScreenWidth() - DensityUtil.dp2px(30));

        //不超过两行时隐藏箭头
        if (descLineCount <= 2) {
            // INVISIBLE keeps the arrow's space in the layout, where GONE would not.
            ivCollapseHeaderDescArrow.setVisibility(INVISIBLE);
        } else {
            ivCollapseHeaderDescArrow.setVisibility(VISIBLE);
        }
    }

    public void toggleDesc() {
        // With 0 to 2 lines there is nothing to collapse, and this also covers the case before any
        // description is measured.
        if (descLineCount <= 2) {
            return;
        }

        // The current maxLines is the only state: 2 means collapsed, so it expands to unlimited
        // and shows the up arrow; any other value collapses back to 2 and shows the down arrow.
        if (tvCollapseHeaderDesc.getMaxLines() == 2) {
            tvCollapseHeaderDesc.setMaxLines(Integer.MAX_VALUE);
            ivCollapseHeaderDescArrow.setImageDrawable(getResources().getDrawable(R.drawable.album_arrow_up));
        } else {
            tvCollapseHeaderDesc.setMaxLines(2);
            ivCollapseHeaderDescArrow.setImageDrawable(getResources().getDrawable(R.drawable.album_arrow_down));
        }
    }

    public LinearLayout getllStatusBar() {
        return llCollapseHeaderStatusBar;
    }


    @OnClick({
            R.id.iv_collapseHeader_back
            , R.id.tv_collapseHeader_sub
            , R.id.tv_collapseHeader_desc
            , R.id.sdv_collapseHeader_avatar
            , R.id.tv_collapseHeader_nick
            , R.id.ll_openHomePage
    })
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; the binding class registers exactly these six ids.
        switch (view.getId()) {
            case R.id.iv_collapseHeader_back:
                activity.finish();
                break;
            case R.id.tv_collapseHeader_sub:
                // In any other host activity the follow tap is ignored.
                if (activity instanceof VideoAlbumActivity) {
                    ((VideoAlbumActivity) activity).onFollowClick();
                }
                break;
            case R.id.tv_collapseHeader_desc:
                toggleDesc();
                break;
            case R.id.sdv_collapseHeader_avatar:
            case R.id.tv_collapseHeader_nick:
            case R.id.ll_openHomePage:
                // Before room info arrives there is no id, so the tap does nothing.
                if (teacherId == null) {
                    return;
                }
                try {
                    // A non-numeric uid such as "abc" makes parseInt throw NumberFormatException,
                    // and the catch swallows it so the tap simply does nothing.
                    TeacherHomePageActivity.start(activity, Integer.parseInt(teacherId));
                } catch (Exception e) {
                    //id无法解析时忽略
                }
                break;
        }
    }

    public void set_nmvideo_albumData(nmvideo_albumData nmvideo_albumData) {
        tvCollapseHeaderPlayNum.setText(NumberFormatUtils.formatCount(nmvideo_albumData.getPlaycount()));
        tvCollapseHeaderVideoNum.setText(NumberFormatUtils.formatCount(nmvideo_albumData.getVcount()));
    }

    public void set_nmvideo_albumInfo(nmvideo_albumInfo nmvideo_albumInfo) {
        tvCollapseHeaderTitle.setText(String.valueOf(nmvideo_albumInfo.getName()));

        // Uri.parse throws NullPointerException if the logo string is null.
        sdvCollapseHeaderImage.setImageURI(Uri.parse(nmvideo_albumInfo.getLogo()));

        // The plus-V badge is hidden here whatever the album data says, whereas PinHeader shows it
        // when authflag is 1.
        ivCollapseHeaderPlusV.setVisibility(GONE);

        // The background string goes straight to the setImageURI(String) overload without
        // Uri.parse.
        sdvCollapseHeaderBg.setImageURI(nmvideo_albumInfo.getAppbgimg());

        //专辑描述
        tvCollapseHeaderDesc.setText(String.valueOf(nmvideo_albumInfo.getDescr()));

        // Must run after setText, because the line count is measured on the new text.
        updateDescArrow();
    }

    public void set_nmvideo_albumUser(nmvideo_albumUser nmvideo_albumUser) {
        // Status 1 shows the followed text in the selected state, status 2 shows the follow text
        // unselected, and any other value leaves the button as it was.
        if (nmvideo_albumUser.getStatus() == 1) {
            tvCollapseHeaderSub.setText("已关注");
            tvCollapseHeaderSub.setSelected(true);
        } else if (nmvideo_albumUser.getStatus() == 2) {
            tvCollapseHeaderSub.setText("关注");
            tvCollapseHeaderSub.setSelected(false);
        }
    }

    public void set_room_roomInfo(room_roomInfo room_roomInfo) {
        this.teacherId = room_roomInfo.uid;

        tvCollapseHeaderSubNum.setText(NumberFormatUtils.formatCount(room_roomInfo.fanscount));
        // Concatenating with "" shows a null nick as the text "null".
        tvCollapseHeaderNick.setText(room_roomInfo.nick + "");
        sdvCollapseHeaderAvatar.setImageURI(Uri.parse(room_roomInfo.getAvatar()));

        //orglevel为2时显示认证标识
        ivCertificationTag.setVisibility(room_roomInfo.orglevel == 2 ? VISIBLE : GONE);
    }
}
