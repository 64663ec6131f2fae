/*
 * Binds a teacher row with avatar, name, certification icon, description, label tags and a follow
 * button, from four kinds of data beans, and sends follow or unfollow requests. attach must come
 * first, since onBindView caches the views that the bind methods, getFollowViewId and toggleFollow
 * read. The search and page binds hide the follow button, while bindAttention can show it with its
 * current state. toggleFollow reports a successful change through FollowCallback.
 */
package com.nb350.nbyb.comm.item;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.cmty.center_attenList;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;

public class TeacherListItem extends ItemBinder {
    private SimpleDraweeView avatarView;
    private TextView titleView;
    private ImageView certIconView;
    private TextView descView;
    private TeacherListItemTagsView tagsView;
    private TextView followButton;


    private void setAvatar(String url) {
        avatarView.setImageURI(Uri.parse(url));
    }

    private void setCertVisibility(int certType) {
        // Only a type of 2 shows the certification icon; every other value hides it. bindAttention
        // passes the org level through this same check.
        certIconView.setVisibility(certType == 2 ? View.VISIBLE : View.GONE);
    }

    private void setDesc(String desc) {
        descView.setText(desc == null ? "" : desc);
    }

    private void setFollowState(int visibility, int followState) {
        followButton.setVisibility(visibility);
        // A followState of 1 selects the button and labels it "已关注"; any other value shows "关注".
        followButton.setSelected(followState == 1);
        followButton.setText(followState == 1 ? "已关注" : "关注");
    }

    private void setTags(String mediaLabelName) {
        tagsView.setLabelArray(mediaLabelName);
    }

    private void setTitle(String title) {
        // String.valueOf turns a null title into the text "null".
        titleView.setText(String.valueOf(title));
    }

    @Override
    public void onBindView(View view) {
        avatarView = view.findViewById(R.id.sdv_img);
        titleView = view.findViewById(R.id.tv_title);
        certIconView = view.findViewById(R.id.iv_certificationTag);
        descView = view.findViewById(R.id.tv_desc);
        tagsView = view.findViewById(R.id.attentionListTagsView);
        followButton = view.findViewById(R.id.tv_follow);
    }

    public void toggleFollow(BaseActivity activity, center_attenList.ListBean data, FollowCallback callback) {
        int status = data.getAstatus();
        int uid = data.getTeacheruid();
        // 已关注时发送 3，否则发送 1
        int value = (status == 1) ? 3 : 1;
        // The subscription is registered with the activity's presenter. The service is built from
        // the follow button's context, so this needs a prior attach.
        activity.presenter.addSubscription(RetrofitManager.getInstance(followButton.getContext()).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAttentionOperator(ApiParams.attentionOperator(uid + "", value + ""))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<attention_attentionOperator>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<attention_attentionOperator> response) {
                        if (response.ok) {
                            // The callback fires only when the response is ok, and it receives
                            // true when value 1 (follow) was sent. Failures are not reported to
                            // the callback.
                            callback.onFollowChanged(value == 1);
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<attention_attentionOperator> response) {
                        // This re-runs the whole request with the same arguments. Because data is
                        // unchanged, the same value is sent again.
                        TeacherListItem.this.toggleFollow(activity, data, callback);
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                }));
    }

    public int getFollowViewId() {
        return followButton.getId();
    }

    public void openTeacherHome(Activity activity, int uid) {
        TeacherHomePageActivity.start(activity, uid);
    }

    public void bindSearchResult(SearchBean.MediaOwners.ListBean data) {
        // Search results and page items resolve the avatar through resolveResUrl.
        // bindPageItemDirect instead uses the avatar string exactly as given.
        setAvatar(ServerUrls.resolveResUrl(data.getAvatar()));
        setTitle(data.getNick());
        setDesc(data.getBizSubHead());
        setCertVisibility(data.getType());
        setTags(data.getMediaLabelName());
        setFollowState(View.GONE, 0);
    }

    public void bindPageItem(pstbiz_pagelist.ListBean data) {
        setAvatar(ServerUrls.resolveResUrl(data.getAvatar()));
        setTitle(data.nick);
        setDesc(data.bizSubHead);
        setCertVisibility(data.type);
        setTags(data.mediaLabelName);
        setFollowState(View.GONE, 0);
    }

    public void bindPageItemDirect(pstbiz_pagelist.ListBean data) {
        setAvatar(data.getAvatar());
        setTitle(data.nick);
        setDesc(data.bizSubHead);
        setCertVisibility(data.type);
        setTags(data.mediaLabelName);
        setFollowState(View.GONE, 0);
    }

    public void bindAttention(center_attenList.ListBean data, boolean hideFollowView) {
        setAvatar(ServerUrls.resolveResUrl(data.getAvatar()));
        setTitle(data.getNick());
        setDesc(data.getIntro());
        setCertVisibility(data.getOrglevel());
        setTags(data.getLabelnames());
        // The button's visibility comes from hideFollowView, and its selected state and label come
        // from astatus.
        setFollowState(hideFollowView ? View.GONE : View.VISIBLE, data.getAstatus());
    }

    @Override
    public int getLayoutId() {
        return R.layout.teacherlist_list_item;
    }

    public interface FollowCallback {
        void onFollowChanged(boolean follow);
    }
}
