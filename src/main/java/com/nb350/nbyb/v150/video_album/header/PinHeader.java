/*
 * A compact pinned album header showing title, logo, plus-V badge, follow button and back button.
 * The constructor inflates its layout into itself and binds the child views with ButterKnife,
 * after casting the context to Activity. Album info sets the text and logo, and its authflag picks
 * the logo border colour and whether the badge shows. User info sets the follow button's text and
 * selected state. Follow taps reach VideoAlbumActivity.onFollowClick only when that is the host,
 * and back finishes the host.
 */
package com.nb350.nbyb.v150.video_album.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.nb350.nbyb.bean.video.nmvideo_albumInfo;
import com.nb350.nbyb.bean.video.nmvideo_albumUser;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.DraweeUtils;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

public class PinHeader extends RelativeLayout {

    @BindView(R.id.sdv_pinHeader_image)
    SimpleDraweeView sdvPinHeaderImage;
    @BindView(R.id.tv_pinHeader_title)
    TextView tvPinHeaderTitle;
    @BindView(R.id.tv_pinHeader_sub)
    TextView tvPinHeaderSub;
    @BindView(R.id.iv_pinHeader_plusV)
    ImageView ivPinHeaderPlusV;
    @BindView(R.id.ll_pinHeader_statusBar)
    LinearLayout llPinHeaderStatusBar;

    /**
     * Host activity from the constructor's cast, which throws ClassCastException for a
     * non-Activity context.
     */
    private Activity activity;

    public PinHeader(Context context) {
        this(context, null);
    }

    public PinHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        // attachToRoot true makes the inflated views children of this layout, so
        // ButterKnife.bind(this) can find them.
        LayoutInflater.from(context).inflate(R.layout.video_album_pin_header_top, this, true);
        ButterKnife.bind(this);
    }


    public LinearLayout getllStatusBar() {
        return llPinHeaderStatusBar;
    }

    @OnClick({R.id.iv_pinHeader_back, R.id.tv_pinHeader_sub})
    public void onViewClicked(View view) {
        // Only these two ids are registered by the binding class.
        switch (view.getId()) {
            case R.id.iv_pinHeader_back:
                activity.finish();
                break;
            case R.id.tv_pinHeader_sub:
                if (activity instanceof VideoAlbumActivity) {
                    ((VideoAlbumActivity) activity).onFollowClick();
                }
                break;
        }
    }

    public void set_nmvideo_albumInfo(nmvideo_albumInfo nmvideo_albumInfo) {
        tvPinHeaderTitle.setText(String.valueOf(nmvideo_albumInfo.getName()));
        // Uri.parse throws NullPointerException if the logo string is null.
        sdvPinHeaderImage.setImageURI(Uri.parse(nmvideo_albumInfo.getLogo()));

        // authflag 1 gives an orange 1dp border and a visible badge; any other value, such as 0,
        // gives a grey #E5E5E5 border and hides the badge.
        if (nmvideo_albumInfo.getAuthflag() == 1) {
            DraweeUtils.setBorder(
                    sdvPinHeaderImage, Color.parseColor("#F59348"), DensityUtil.dp2px(1));
        } else {
            DraweeUtils.setBorder(
                    sdvPinHeaderImage, Color.parseColor("#E5E5E5"), DensityUtil.dp2px(1));
        }

        if (nmvideo_albumInfo.getAuthflag() == 1) {
            ivPinHeaderPlusV.setVisibility(VISIBLE);
        } else {
            ivPinHeaderPlusV.setVisibility(GONE);
        }
    }

    public void set_nmvideo_albumUser(nmvideo_albumUser nmvideo_albumUser) {
        // Status 1 shows the followed text selected, status 2 shows the follow text unselected,
        // and other values leave the button unchanged.
        if (nmvideo_albumUser.getStatus() == 1) {
            tvPinHeaderSub.setText("已关注");
            tvPinHeaderSub.setSelected(true);
        } else if (nmvideo_albumUser.getStatus() == 2) {
            tvPinHeaderSub.setText("关注");
            tvPinHeaderSub.setSelected(false);
        }
    }
}
