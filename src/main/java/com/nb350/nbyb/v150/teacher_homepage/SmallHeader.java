/*
 * Builds the compact teacher-homepage header with avatar, nickname and follow button. The
 * constructor inflates teacher_homepage_header_small, binds through ButterKnife, and hides the
 * follow button until setLikeBtn shows it with its state. The back icon finishes the Activity
 * passed as context. release unbinds the views, after which no setter may run.
 */
package com.nb350.nbyb.v150.teacher_homepage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.util.UserCache;

public class SmallHeader extends RelativeLayout {

  @BindView(R.id.ll_statusBar) public LinearLayout llStatusBar;
  @BindView(R.id.sdv_img) SimpleDraweeView sdvImg;
  @BindView(R.id.tv_nick) public TextView tvNick;
  @BindView(R.id.tv_likeBtn) TextView tvLikeBtn;

  private Activity activity;
  private Unbinder unbinder;

  /**
   * Nulling unbinder keeps a second release from calling unbind, which throws once bindings are
   * cleared.
   */
  public void release() {
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  /**
   * The binding already put a debounced listener on tvLikeBtn, and this call replaces it. If
   * userId, compared as a string (42 becomes "42"), matches the logged-in user, the binding's
   * listener stays instead, and it has no case for this button.
   */
  public void setLikeClickListener(int userId, View.OnClickListener listener) {
    LoginBean loginBean = UserCache.getLoginBean();
    // 自己的主页不设置关注点击事件
    if (loginBean == null || !String.valueOf(userId).equals(loginBean.userinfo.id)) {
      tvLikeBtn.setOnClickListener(listener);
    }
  }

  public boolean isLiked() {
    return tvLikeBtn.isSelected();
  }

  public SmallHeader(Context context) {
    this(context, null);
  }

  public SmallHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SmallHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Throws ClassCastException unless the view is created with an Activity context.
    activity = (Activity) context;
    LayoutInflater.from(context).inflate(R.layout.teacher_homepage_header_small, this, true);
    unbinder = ButterKnife.bind(this);

    // 默认关注按钮不可见
    tvLikeBtn.setVisibility(GONE);
  }

  /**
   * Listing tv_likeBtn makes the binding attach a listener to it, but only iv_back has a case, so
   * follow clicks act only after setLikeClickListener replaces that listener.
   */
  @OnClick({R.id.iv_back, R.id.tv_likeBtn})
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
   * Only "1" marks the button as followed, and isLiked reads back the selected flag set here.
   */
  public void setLikeBtn(String is_like) {
    boolean like = "1".equals(is_like);
    tvLikeBtn.setText(like ? "已关注" : "关注");
    tvLikeBtn.setSelected(like);
    // Hidden until the follow state is known.
    tvLikeBtn.setVisibility(VISIBLE);
  }

  /**
   * A null name shows as the text "null".
   */
  public void setName(String name) {
    tvNick.setText(String.valueOf(name));
  }
}
