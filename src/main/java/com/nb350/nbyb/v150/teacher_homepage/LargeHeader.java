/*
 * Builds the large teacher-homepage header. The constructor inflates teacher_homepage_header_large
 * into this layout, binds its views through ButterKnife, and hides the live, album, broker and
 * follow buttons. The hosting screen then fills the header through the set methods as data
 * arrives. Button clicks start LiveRoomActivity or VideoAlbumActivity from the Activity the view
 * was created with, and the back icon finishes that Activity. The follow button stays hidden until
 * setLikeBtn reports a state, and isLiked reads back that button's selected flag.
 */
package com.nb350.nbyb.v150.teacher_homepage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.check.SysCheckHelper;
import com.nb350.nbyb.comm.adapter.TagListAdapter;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

public class LargeHeader extends RelativeLayout {

  @BindView(R.id.ll_statusBar) LinearLayout llStatusBar;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.sdv_img) SimpleDraweeView sdvImg;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.iv_level) ImageView ivLevel;
  @BindView(R.id.tv_fans) TextView tvFans;
  @BindView(R.id.tv_likeBtn) TextView tvLikeBtn;
  @BindView(R.id.rv_tag) RecyclerView rv_tag;
  @BindView(R.id.tv_desc) TextView tvDesc;
  @BindView(R.id.iv_descArrow) ImageView iv_descArrow;
  @BindView(R.id.tv_brokerBtn) TextView tv_brokerBtn;
  @BindView(R.id.tv_albumBtn) TextView tv_albumBtn;
  @BindView(R.id.tv_liveBtn) TextView tv_liveBtn;
  @BindView(R.id.ll_liveBtn) LinearLayout ll_liveBtn;
  @BindView(R.id.iv_certificationTag) ImageView iv_certificationTag;
  @BindView(R.id.iv_liveTag) ImageView iv_liveTag;

  private TagListAdapter tagAdapter;
  /**
   * The constructing Context cast to Activity; creating the view with any other context makes the
   * constructor throw ClassCastException.
   */
  private Activity activity;
  private Unbinder unbinder;
  private SysCheckHelper subscriptions;

  /**
   * Unbinding sets every bound view field to null, so no setter may run after this. Nulling
   * unbinder keeps a second call from reaching unbind, which throws once the bindings are cleared.
   */
  public void release() {
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
    if (subscriptions != null) {
      subscriptions.release();
      subscriptions = null;
    }
  }

  public void setTags(String tags, String subTags) {
    tagAdapter.setTagsFromString(tags);
  }

  /**
   * The numeric id is compared as a string: userId 42 becomes "42" and is matched against the
   * logged-in user's id. With no login the listener is always attached; on a match the button
   * keeps whatever listener it already had.
   */
  public void setLikeClickListener(int userId, View.OnClickListener listener) {
    LoginBean loginBean = UserCache.getLoginBean();
    // 自己的主页不设置关注点击事件
    if (loginBean == null || !String.valueOf(userId).equals(loginBean.userinfo.id)) {
      tvLikeBtn.setOnClickListener(listener);
    }
  }

  /**
   * The selected flag is only changed by setLikeBtn in this class, so this stays false until that
   * call.
   */
  public boolean isLiked() {
    return tvLikeBtn.isSelected();
  }

  public LargeHeader(Context context) {
    this(context, null);
  }

  public LargeHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The other two constructors delegate here. Binding must follow inflation directly, because the
   * adapter and the visibility defaults below use the bound fields.
   */
  public LargeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    activity = (Activity) context;
    LayoutInflater.from(context).inflate(R.layout.teacher_homepage_header_large, this, true);
    unbinder = ButterKnife.bind(this);

    tagAdapter = new TagListAdapter(rv_tag);
    subscriptions = new SysCheckHelper(context, null);

    // 默认按钮不可见, 直播和系列课按钮由setLiveAndAlbum设置显示与否
    ll_liveBtn.setVisibility(View.GONE);
    tv_albumBtn.setVisibility(View.GONE);
    tv_brokerBtn.setVisibility(View.GONE);
    // 默认关注按钮不可见
    tvLikeBtn.setVisibility(View.GONE);
  }

  /**
   * Each call replaces the earlier listeners. For example, liveRoomStatus 1 with albumId 0 shows
   * the live button, which opens that room, and hides the album button.
   */
  public void setLiveAndAlbum(int liveRoomId, int liveRoomStatus, int albumId, String brokerUrl, int human_level) {

    // human_level 1 shows the live tag; any other value hides it.
    iv_liveTag.setVisibility(human_level == 1 ? View.VISIBLE : View.GONE);

    // 直播按钮
    if (liveRoomStatus == 1) {
      ll_liveBtn.setVisibility(View.VISIBLE);
      ll_liveBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          LiveRoomActivity.start(activity, liveRoomId + "");
        }
      });
    } else {
      ll_liveBtn.setVisibility(View.GONE);
    }

    // 系列课按钮
    if (albumId != 0) {
      tv_albumBtn.setVisibility(View.VISIBLE);
      tv_albumBtn.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          VideoAlbumActivity.start(activity, albumId);
        }
      });
    } else {
      tv_albumBtn.setVisibility(View.GONE);
    }
  }

  /**
   * LargeHeader_ViewBinding attaches a debounced listener to iv_back only, so the switch needs
   * just this case.
   */
  @OnClick({R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        activity.finish();
        break;
    }
  }

  public void setAvatar(String img) {
    img = ServerUrls.resolveResUrl(img);
    sdvImg.setImageURI(Uri.parse(img));
  }

  /**
   * human_level 2 shows the certification tag and every other value hides it, while
   * setLiveAndAlbum keys the live tag on 1.
   */
  public void setCertificationTag(int human_level) {
    iv_certificationTag.setVisibility(human_level == 2 ? View.VISIBLE : View.GONE);
  }

  /**
   * Non-empty text gets a tap toggle between two lines and no line limit, and the arrow's selected
   * flag marks the expanded state. Empty or null text shows a placeholder and drops the listener.
   */
  public void setDesc(String desc) {
    if (!TextUtils.isEmpty(desc)) {
      iv_descArrow.setVisibility(VISIBLE);
      tvDesc.setText(desc);
      tvDesc.setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View v) {
              // Any limit other than 2 counts as expanded, so if the layout starts at another
              // value the first tap collapses the text to 2 lines.
              if (tvDesc.getMaxLines() == 2) {
                tvDesc.setMaxLines(Integer.MAX_VALUE);
                iv_descArrow.setSelected(true);
              } else {
                tvDesc.setMaxLines(2);
                iv_descArrow.setSelected(false);
              }
            }
          });
    } else {
      iv_descArrow.setVisibility(GONE);
      tvDesc.setText("暂无简介");
      tvDesc.setOnClickListener(null);
    }
  }

  /**
   * Raw count from the last setFansCount call, 0 before it; the TextView holds only the formatted
   * string.
   */
  private double fansCount;

  public double getFanscount() {
    return fansCount;
  }

  public void setFansCount(double fansCount) {
    this.fansCount = fansCount;
    String countStr = NumberFormatUtils.formatCount(fansCount);
    tvFans.setText(countStr);
  }

  /**
   * When LevelIconUtils returns null for a level, the icon view is hidden rather than left showing
   * an empty image.
   */
  public void setLevel(int teacher_level) {
    // 获取等级图标
    Drawable icon = LevelIconUtils.getTeacherLevelIcon(ivLevel.getContext(), teacher_level);
    if (null != icon) {
      ivLevel.setVisibility(VISIBLE);
      ivLevel.setImageDrawable(icon);
    } else {
      ivLevel.setVisibility(GONE);
    }
  }

  /**
   * Only the string "1" counts as followed. "0", any other value or null gives the unfollowed text
   * and selected false, which isLiked then reports.
   */
  public void setLikeBtn(String is_like) {
    boolean like = "1".equals(is_like);
    tvLikeBtn.setText(like ? "已关注" : "关注");
    tvLikeBtn.setSelected(like);
    // Hidden until the follow state is known.
    tvLikeBtn.setVisibility(VISIBLE);
  }

  /**
   * String.valueOf turns a null name into the text "null" rather than throwing.
   */
  public void setName(String name) {
    tvName.setText(String.valueOf(name));
  }

  /**
   * type 1 picks the first title; every other value picks the second.
   */
  public void setTitle(int type) {
    tvTitle.setText(type == 1 ? "大咖主页" : "认证机构");
  }
}
