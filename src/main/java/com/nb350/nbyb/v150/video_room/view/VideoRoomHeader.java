/*
 * Info section of the video room screen: type tag, play count, score, upload date, a collapsible
 * description, and the album owner's logo, title, follow button and badges. The constructor
 * inflates and binds the layout and prepares a rating popup whose submitted score is passed to
 * activity.sendComment. It also hides the follow button until follow state arrives. Clicks expand
 * or collapse the description, open the rating popup for logged-in users, open the owner's home
 * page once album info is known, or forward a follow toggle to the activity. Each set_ method
 * reads one bean and updates only its own views.
 */
package com.nb350.nbyb.v150.video_room.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.nb350.nbyb.bean.video.nmvideo_albumInfo;
import com.nb350.nbyb.bean.video.nmvideo_albumUser;
import com.nb350.nbyb.bean.video.nmvideo_videoData;
import com.nb350.nbyb.bean.video.nmvideo_videoInfo;
import com.nb350.nbyb.bean.video.nmvideo_videoUser;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;
import com.nb350.nbyb.widget.popup.RatingPopup;
import com.zenrovan.rxtools.SpanBuilder;

public class VideoRoomHeader extends RelativeLayout {
    @BindView(R.id.tv_typeTag)
    TextView tvTypeTag;
    @BindView(R.id.tv_playNum)
    TextView tvPlayNum;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_scoreBtn)
    TextView tvScoreBtn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.iv_plusVTag)
    ImageView ivPlusVTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subBtn)
    TextView tvSubBtn;
    @BindView(R.id.iv_certificationTag)
    ImageView ivCertificationTag;

    /**
     * Null if the context is not a VideoRoomActivity; then nothing is inflated or bound and the
     * other methods must not be called.
     */
    private VideoRoomActivity activity;

    /**
     * Created once in the constructor and reused for every score tap.
     */
    private RatingPopup scoreDialog;

    /**
     * Kept from set_nmvideo_albumInfo so a logo or title tap knows whose home page to open; null
     * until then.
     */
    private nmvideo_albumInfo albumInfo;

    public VideoRoomHeader(Context context) {
        this(context, null);
    }

    public VideoRoomHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRoomHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!(context instanceof VideoRoomActivity)) {
            return;
        }

        activity = (VideoRoomActivity) context;

        LayoutInflater.from(context).inflate(R.layout.pc_video_room_center_info, this, true);

        ButterKnife.bind(this);

        // Needs activity for its submit callback, so it is created after the cast above.
        scoreDialog = createScoreDialog(activity);

        // The score button label is styled in code, red and bold.
        tvScoreBtn.setText(SpanBuilder.of("评分")
                .setForegroundColor(Color.parseColor("#F44336"))
                .setBold()
                .create());

        // The follow button starts hidden; set_nmvideo_albumUser shows it with the user's state.
        tvSubBtn.setVisibility(GONE);
    }

    @OnClick({R.id.ll_intro, R.id.tv_scoreBtn,
            R.id.tv_title, R.id.sdv_logo, R.id.tv_subBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_intro:
                toggleIntro();
                break;

            case R.id.tv_scoreBtn:
                // 用户未登录去登录
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                    return;
                }

                // Reached only for a logged-in user; the popup's submit goes on to
                // activity.sendComment.
                scoreDialog.showPopupWindow();
                break;

            case R.id.sdv_logo:
            case R.id.tv_title:
                // Taps before album info arrives are ignored.
                if (albumInfo != null) {
                    TeacherHomePageActivity.start(activity, albumInfo.getUid());
                }
                break;

            case R.id.tv_subBtn:
                activity.toggleAlbumFollow();
                break;
        }
    }

    /**
     * The selected state of llIntro records whether the description is expanded. Expanding sets
     * tvDesc's height to WRAP_CONTENT, and collapsing sets it to 0 so the text takes no space. The
     * params are set back on the view so the new height is laid out.
     */
    private void toggleIntro() {
        // 收起 <--> 展开
        boolean toggleToSelected = !llIntro.isSelected();

        if (toggleToSelected) {
            ViewGroup.LayoutParams layoutParams = tvDesc.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvDesc.setLayoutParams(layoutParams);

            llIntro.setSelected(true);
        } else {
            ViewGroup.LayoutParams layoutParams = tvDesc.getLayoutParams();
            layoutParams.height = 0;
            tvDesc.setLayoutParams(layoutParams);

            llIntro.setSelected(false);
        }
    }

    /**
     * The score string from the popup is sent unchanged as a comment.
     */
    private RatingPopup createScoreDialog(VideoRoomActivity activity) {
        RatingPopup dialog = new RatingPopup(activity);
        dialog.setListener(new RatingPopup.OnSubmitListener() {
            @Override
            public void onSubmit(String score) {
                activity.sendComment(score);
            }
        });

        return dialog;
    }

    public void set_nmvideo_albumInfo(nmvideo_albumInfo value) {
        this.albumInfo = value;

        tvTitle.setText(String.valueOf(value.getName()));

        sdvLogo.setImageURI(Uri.parse(String.valueOf(value.getLogo())));

        // The badge shows only for authflag 1; every other value hides it.
        ivPlusVTag.setVisibility(value.getAuthflag() == 1 ? VISIBLE : GONE);
    }

    public void set_nmvideo_albumUser(nmvideo_albumUser value) {
        // 1=已关注，2=未关注
        int status = value.getStatus();
        // The button is made visible before the status check, so a status other than 1 or 2 leaves
        // it visible with whatever text and selection it already had.
        tvSubBtn.setVisibility(VISIBLE);
        if (status == 1) {
            tvSubBtn.setText("已关注");
            tvSubBtn.setSelected(true);
        } else if (status == 2) {
            tvSubBtn.setText("关注");
            tvSubBtn.setSelected(false);
        }
    }

    public void set_nmvideo_videoData(nmvideo_videoData videoData) {
        // The play count is formatted and given the suffix 次播放; the rating is shown as received
        // with 分 appended.
        tvPlayNum.setText(NumberFormatUtils.formatCount(videoData.getPlaycount()) + "次播放");
        tvScore.setText(videoData.getRating() + "分");
    }

    public void set_nmvideo_videoInfo(nmvideo_videoInfo videoInfo) {
        tvTypeTag.setText(videoInfo.getTypename());
        tvDesc.setText(String.valueOf(videoInfo.getDescr()));
        // The upload time is shown as a date only, in yyyy-MM-dd form.
        tvTime.setText(DateUtils2.formatDateString(videoInfo.getUptime(), "yyyy-MM-dd"));
    }

    public void set_nmvideo_videoUser(nmvideo_videoUser value) {
        // 1=已评分，2=未评分
        int scoreFlag = value.getScoreflag();
        // Any scoreflag other than 1 or 2 leaves the button's visibility unchanged.
        if (scoreFlag == 1) {
            tvScoreBtn.setVisibility(GONE);
        } else if (scoreFlag == 2) {
            tvScoreBtn.setVisibility(VISIBLE);
        }
    }

    public void set_room_roomInfo(room_roomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }

        // orglevel 为 2 时显示认证标识
        int orglevel = roomInfo.orglevel;
        // Any orglevel other than 2 hides the tag, so a later call can switch it off again.
        if (orglevel == 2) {
            ivCertificationTag.setVisibility(VISIBLE);
        } else {
            ivCertificationTag.setVisibility(GONE);
        }
    }
}
