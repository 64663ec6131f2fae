/*
 * A header view for the home page. It inflates its layout into itself, finds its child views once,
 * and shows a user's avatar, nick, level icon and signature when set_center_userInfo gets data.
 * The back button finishes the hosting activity, so the view needs an Activity context. The share
 * button starts hidden; setShareClickListener only attaches a handler to it.
 */
package com.nb350.nbyb.v150.user_homepage;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.center_userInfo;
import com.nb350.nbyb.util.LevelIconUtils;

public class UserHomePageHeader extends RelativeLayout implements View.OnClickListener {
  private Activity activity;
  private LinearLayout statusBar;
  private ImageView shareButton;
  private SimpleDraweeView avatarView;
  private TextView nickView;
  private ImageView levelView;
  private TextView signatureView;

  public UserHomePageHeader(Context context) {
    this(context, null);
  }

  public UserHomePageHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UserHomePageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The cast throws ClassCastException if the view is built with a context that is not an
    // Activity.
    activity = (Activity) context;

    // attachToRoot true adds the layout's views under this RelativeLayout, so the findViewById
    // calls below search them.
    LayoutInflater.from(context).inflate(R.layout.user_homepage_header, this, true);

    statusBar = (LinearLayout) findViewById(R.id.ll_statusBar);
    ImageView backButton = (ImageView) findViewById(R.id.iv_back);
    TextView titleView = (TextView) findViewById(R.id.tv_title);
    shareButton = (ImageView) findViewById(R.id.iv_share);
    avatarView = (SimpleDraweeView) findViewById(R.id.sdv_avatar);
    nickView = (TextView) findViewById(R.id.tv_nick);
    levelView = (ImageView) findViewById(R.id.iv_level);
    signatureView = (TextView) findViewById(R.id.tv_signature);

    backButton.setOnClickListener(this);

    /** 本小节不分享 */
    shareButton.setVisibility(View.GONE);
  }

  /**
   * Lets the activity hand this area to its status bar setup.
   */
  public LinearLayout getLl_statusBar() {
    return statusBar;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back: {
        activity.finish();
      }
      break;
    }
  }

  public void setShareClickListener(OnClickListener listener) {
    shareButton.setOnClickListener(listener);
  }

  public void set_center_userInfo(center_userInfo userInfo) {
    // Null info leaves whatever was shown before in place.
    if (userInfo == null) {
      return;
    }
    // The avatar path is resolved to a full resource url before Fresco loads it.
    avatarView.setImageURI(Uri.parse(ServerUrls.resolveResUrl(userInfo.getAvatar())));
    // The string concatenation turns a null nick into the text null rather than passing null to
    // setText.
    nickView.setText("" + userInfo.getNick());
    levelView.setImageDrawable(LevelIconUtils.getUserLevelIcon(levelView.getContext(), userInfo.getLevel()));

    signatureView.setText("" + userInfo.getSign());
  }
}
