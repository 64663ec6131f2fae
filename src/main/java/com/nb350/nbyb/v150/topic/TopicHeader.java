/*
 * A header view that inflates header_topic into itself, binds its child views, and fills them from
 * a topic's info. Tapping the back icon finishes the host activity, so the context must be an
 * Activity, or the constructor's cast throws ClassCastException.
 */
package com.nb350.nbyb.v150.topic;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;

public class TopicHeader extends RelativeLayout {
  private Unbinder unbinder;
  private Activity activity;

  @BindView(R.id.sdv_bg)
  SimpleDraweeView sdvBg;
  @BindView(R.id.statusBarHolder)
  LinearLayout statusBarHolder;
  @BindView(R.id.iv_back)
  AppCompatImageView ivBack;
  @BindView(R.id.tv_topicName)
  TextView tvTopicName;
  @BindView(R.id.tv_topicNum)
  TextView tvTopicNum;
  @BindView(R.id.tv_topicDesc)
  TextView tvTopicDesc;

  public TopicHeader(Context context) {
    this(context, null);
  }

  public TopicHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TopicHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    activity = (Activity) context;
    LayoutInflater.from(context).inflate(R.layout.header_topic, this, true);
    // Binding runs after inflation, because the views it looks up are the ones just added to this
    // layout.
    unbinder = ButterKnife.bind(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Nulling unbinder means a second detach skips unbind, which would otherwise throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    activity.finish();
  }

  public void set_cbo_topicInfo(cbo_topicInfo topicInfo) {
    // The background path goes through ServerUrls.resolveResUrl before it is parsed into a Uri.
    sdvBg.setImageURI(Uri.parse(ServerUrls.resolveResUrl(topicInfo.getBackimg())));
    tvTopicName.setText("#" + topicInfo.getTitle());
    tvTopicDesc.setText(topicInfo.getContent() + "");
    // A dyncount of 12, for example, shows as "12条动态".
    tvTopicNum.setText(topicInfo.getDyncount() + "条动态");
  }
}
