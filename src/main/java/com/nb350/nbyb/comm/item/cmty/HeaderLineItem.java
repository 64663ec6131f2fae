/*
 * Renders one community post row and handles its actions: opening the post, a link or the author's
 * home page, and sending a like. The row shows a cover, title, time, topic, author badge, like and
 * comment counts, pin state, and owner-only pin and delete buttons. onBindView must run before any
 * bind method or view-id getter, since all of them use the views it looks up. The bind methods
 * differ only in which bean fields they feed to the shared helpers and whether they allow the
 * owner buttons. praise sends its request through Retrofit, registers the subscription with the
 * activity's presenter and reports success through SuccessCallback.
 */
package com.nb350.nbyb.comm.item.cmty;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_operator;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.comm.item.ItemBinder;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.util.ChatTimeUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.v150.user_homepage.UserHomePageActivity;

import rx.Subscription;

/**
 * 社区列表 - 头条列表项
 */
public class HeaderLineItem extends ItemBinder {


    private SimpleDraweeView coverImage;// 封面图
    private TextView titleText;// 标题
    private TextView timeText;// 时间
    private TextView topicText;// 话题
    private ImageView likeIcon;// 点赞图标
    private TextView likeText;// 点赞文字
    private ImageView certificationIcon;// 认证图标
    private TextView authorText;// 发布作者
    private TextView commentText;// 评论文字
    private TextView topTagText;// 置顶标
    private TextView topButton;// 置顶按钮
    private TextView deleteButton;// 删除按钮

    private void updateLike(int praisedCount, int status) {
        // A count of zero or less shows the word label instead of a number, e.g. 0 gives 点赞 and 5
        // gives 5; the icon is selected only when status equals 1.
        likeText.setText(praisedCount <= 0 ? "点赞" : String.valueOf(praisedCount));
        // 点赞图标
        likeIcon.setSelected(status == 1);
    }

    private void showTime(String upTime) {
        // The raw upload time string goes through the shared chat time formatter before display.
        String showTime = ChatTimeUtils.formatMessageTime(upTime);
        timeText.setText(showTime);
    }

    private void showTitle(String title) {
        titleText.setText(String.valueOf(title));
    }

    private void updateTopButtonVisibility(boolean isCenter, int uid) {
        LoginBean loginBean = UserCache.getLoginBean();
        // Shows the pin button only on the personal-center list, and only when a logged-in user's
        // id string equals this post's uid, e.g. uid 42 matches an id of 42; the int is turned
        // into a string because the cached id is compared as a String.
        if (isCenter && loginBean != null && String.valueOf(uid).equals(loginBean.userinfo.id)) {
            // 我的动态
            topButton.setVisibility(View.VISIBLE);
        } else {
            topButton.setVisibility(View.GONE);
        }
    }

    private void updateTopState(int topflag) {
        // Any value other than 1 counts as not pinned, which is why bindSearchDyn can pass 2; the
        // button label flips to match, so it offers the opposite action.
        if (topflag == 1) {
            // 置顶
            topTagText.setVisibility(View.VISIBLE);
            topButton.setText("取消置顶");
        } else {
            // 未置顶
            topTagText.setVisibility(View.GONE);
            topButton.setText("置顶");
        }
    }

    private void showTopic(String topicTitle) {
        // A null topic hides the view; any other value is shown prefixed with #, e.g. stocks
        // becomes #stocks.
        topicText.setVisibility(topicTitle == null ? View.GONE : View.VISIBLE);
        topicText.setText("#" + topicTitle);
    }

    private void showAuthor(String author) {
        authorText.setText(String.valueOf(author));
    }

    private void showCertification(int certication) {
        // Only a value of 2 shows the certification icon; every other value hides it.
        certificationIcon.setVisibility(certication == 2 ? View.VISIBLE : View.GONE);
    }

    private void showComment(int commentNum) {
        // Exactly zero shows the word label instead of a count; any other value shows its digits.
        commentText.setText(commentNum == 0 ? "评论" : String.valueOf(commentNum));
    }

    private void showCover(String cover) {
        // A null or empty cover hides the image so it takes no layout space; otherwise the
        // relative path is resolved to a full address before loading.
        if (TextUtils.isEmpty(cover)) {
            // 无封面
            coverImage.setVisibility(View.GONE);
        } else {
            String uri = ServerUrls.resolveResUrl(cover);
            coverImage.setImageURI(Uri.parse(uri));
            coverImage.setVisibility(View.VISIBLE);
        }
    }

    private void updateDeleteButtonVisibility(boolean isCenter, int uid) {
        LoginBean loginBean = UserCache.getLoginBean();
        // Same ownership test as the pin button: visible only in the personal center, and only for
        // the logged-in author's own post.
        if (isCenter && loginBean != null && String.valueOf(uid).equals(loginBean.userinfo.id)) {
            // 我的动态
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.listitem_headerline;
    }

    @Override
    public void onBindView(View view) {
        coverImage = view.findViewById(R.id.sdv_img);// 封面图
        titleText = view.findViewById(R.id.tv_title);// 标题
        topTagText = view.findViewById(R.id.tv_topTag);// 置顶标
        topicText = view.findViewById(R.id.tv_topic);// 话题
        authorText = view.findViewById(R.id.tv_author);// 发布作者
        certificationIcon = view.findViewById(R.id.iv_certificationTag);// 认证图标
        likeIcon = view.findViewById(R.id.iv_likeIcon);// 点赞图标
        likeText = view.findViewById(R.id.tv_like);// 点赞文字
        timeText = view.findViewById(R.id.tv_time);// 时间
        commentText = view.findViewById(R.id.tv_comment);// 评论文字
        topButton = view.findViewById(R.id.tv_topBtn);// 置顶按钮
        deleteButton = view.findViewById(R.id.tv_deleteBtn);// 删除按钮

        // Starts hidden, so the icon appears only once showCertification sees the value 2.
        certificationIcon.setVisibility(View.GONE);
    }

    /**
     * 话题视图的id
     */
    public int getTopicId() {
        // Reads the view's resource id, so onBindView must have run first or the null field
        // throws.
        return topicText.getId();
    }

    /**
     * 打开动态详情
     */
    public void openDynamicDetail(Context context, int bizId) {
        // The post id is appended as the dynamicid query value to a path that resolveUrl turns
        // into a full address.
        String url = ServerUrls.resolveUrl("/h5/appinlay/clubarea/community/dynamic.html?dynamicid=" + bizId);
        WebViewH5Activity.start(context, url);
    }

    /** 打开动态详情或者外链 */
    public void openDynamicOrLink(Context context, int bizId, int biztype, String link) {
        // Only biztype 2 with a non-null link opens that link directly; every other case,
        // including biztype 2 with no link, falls back to the post detail page for bizId.
        if (biztype == 2 && link != null)
            // 打开外链
            WebViewH5Activity.start(context, link);
        else
            // 打开动态详情
            openDynamicDetail(context, bizId);
    }

    /**
     * 点赞图标的id
     */
    public int getLikeIconId() {
        return likeIcon.getId();
    }


    /**
     * 置顶按钮的id
     */
    public int getTopButtonId() {
        return topButton.getId();
    }


    /**
     * 删除按钮的id
     */
    public int getDeleteButtonId() {
        return deleteButton.getId();
    }


    /**
     * 打开作者详情
     */
    public void openAuthorPage(BaseActivity activity, cbo_centerDynList.ListBean item) {
        // 打开作者主页
        if (item.getRoletype() == 2) {
            // 个人
            UserHomePageActivity.start(activity, item.getUid());
        } else if (item.getRoletype() == 3) {
            // 老师
            TeacherHomePageActivity.start(activity, item.getUid());
        }
    }

    /**
     * 打开作者详情
     */
    public void openAuthorPage(BaseActivity activity, cbo_dynList.ListBean item) {
        // 打开作者主页
        if (item.getRoletype() == 2) {
            // 个人
            UserHomePageActivity.start(activity, item.getUid());
        } else if (item.getRoletype() == 3) {
            // 老师
            TeacherHomePageActivity.start(activity, item.getUid());
        }
    }

    /**
     * 打开作者详情
     */
    public void openAuthorPage(BaseActivity activity, cbo_dynListOfTopic.ListBean item) {
        // 打开作者主页
        if (item.getRoletype() == 2) {
            // 个人
            UserHomePageActivity.start(activity, item.getUid());
        } else if (item.getRoletype() == 3) {
            // 老师
            TeacherHomePageActivity.start(activity, item.getUid());
        }
    }

    /**
     * 作者视图的id
     */
    public int getAuthorViewId() {
        return authorText.getId();
    }

    /**
     * 提交动态操作，未登录时先跳转登录
     */
    public void praise(final BaseActivity activity, final String uid, final String bizId, final SuccessCallback successCallback) {
        BaseActivity unLoginActivity = activity;
        // Does nothing at all when the activity or its presenter is null, not even the login
        // prompt, since the presenter is needed to hold the subscription.
        if (unLoginActivity != null && unLoginActivity.presenter != null) {
            // With no cached login the user is sent to login and no request is made; nothing here
            // resends the like after login.
            if (UserCache.getLoginBean() == null) {
                // 未登录
                LoginHelper.start(unLoginActivity);
                return;
            }
            // Builds the API service on the server base URL and posts an operator request whose
            // first argument is "2", with bizId in the fifth slot, uid in the eleventh and every
            // other slot null.
            Subscription subscription =
                    RetrofitManager.getInstance(activity)
                            .newServiceBuilder()
                            .baseUrl(ServerUrls.getBaseUrl())
                            .create(NbybApiService.class)
                            .postDynOperator(ApiParams.cboOperator("2", null, null, null, bizId, null, null, null,
                                    null, null, uid, null, null, null,null))
                            .compose(new HttpTransformer<>())
                            .subscribe(new ResponseSubscriber<cbo_operator>() {
                                @Override
                                public void onFailure(ApiException e) {
                                    // Transport or API errors only show a toast, and the callback
                                    // is not called.
                                    ToastUtils.show(e.errorMessage);
                                }

                                @Override
                                public void onSuccess(NbybHttpResponse<cbo_operator> response) {
                                    // A reply with ok false still arrives here, so its message is
                                    // shown as a toast instead of calling back.
                                    if (response.ok)
                                        // 回调
                                        successCallback.onSuccess(bizId);
                                    else
                                        ToastUtils.show(response.msg);
                                }

                                // When the subscriber reports the cookie ready, the whole method
                                // runs again with the same arguments, repeating the login check
                                // and the request.
                                @Override
                                public void onCookieReady(NbybHttpResponse<cbo_operator> response) {
                                    // 重新执行一次此方法
                                    praise(activity, uid, bizId, successCallback);
                                }
                            });
            unLoginActivity.presenter.addSubscription(subscription);
        }
    }

    /**
     * 初始化社区信息
     */
    public void bindDynList(cbo_dynList.ListBean cch) {
        // Public post list: pin state comes from topflag, the badge from orglevel, and both owner
        // buttons are forced hidden by passing false.
        showCover(cch.getCover());
        showTitle(cch.getTitle());
        showTime(cch.getUptime());
        updateTopState(cch.getTopflag());
        showAuthor(cch.getNick());
        showCertification(cch.getOrglevel());
        showComment(cch.getCmtnum());
        updateLike(cch.getPraisednum(), cch.getPstatus());
        updateTopButtonVisibility(false, cch.getUid());
        updateDeleteButtonVisibility(false, cch.getUid());
        showTopic(cch.getTopictitle());

    }

    /**
     * 初始化社区话题列表
     */
    public void bindTopicDynList(cbo_dynListOfTopic.ListBean cch) {
        showCover(cch.getCover());
        showTitle(cch.getTitle());
        showTime(cch.getUptime());
        updateTopState(cch.getTopflag());
        showAuthor(cch.getNick());
        showCertification(cch.getOrglevel());
        showComment(cch.getCmtnum());
        updateLike(cch.getPraisednum(), cch.getPstatus());
        updateTopButtonVisibility(false, cch.getUid());
        updateDeleteButtonVisibility(false, cch.getUid());
        // The topic label is always hidden here by passing null, whatever the bean holds.
        showTopic(null);
    }

    /**
     * 初始化搜索动态
     */
    public void bindSearchDyn(SearchBean.Dyns.ListBean dbo) {
        // Search rows are always shown unpinned by passing 2, with a like icon that is never
        // selected, also by passing 2; bizInt serves as the author id, bizSubHead as the topic and
        // type as the certification value.
        showCover(dbo.getBizImgSrc());
        showTitle(dbo.getBizTitle());
        showTime(dbo.getBizTime());
        updateTopState(2);// 无置顶
        showAuthor(dbo.getNick());
        showCertification(dbo.getType());
        showComment(dbo.getCommentcount());
        updateLike(dbo.getPraisedcount(), 2);
        updateTopButtonVisibility(false, dbo.getBizInt());
        updateDeleteButtonVisibility(false, dbo.getBizInt());
        showTopic(dbo.getBizSubHead());
    }

    /**
     * 初始化个人中心动态
     */
    public void bindSelfDynamic(cbo_centerDynList.ListBean cch) {
        // Personal-center list: pin state comes from selftopflag instead of topflag, and passing
        // true lets the pin and delete buttons appear when the logged-in user wrote the post.
        showCover(cch.getCover());
        showTitle(cch.getTitle());
        showTime(cch.getUptime());
        updateTopState(cch.getSelftopflag());
        showAuthor(cch.getNick());
        showCertification(cch.getOrglevel());
        showComment(cch.getCmtnum());
        updateLike(cch.getPraisednum(), cch.getPstatus());
        updateTopButtonVisibility(true, cch.getUid());
        updateDeleteButtonVisibility(true, cch.getUid());
        showTopic(cch.getTopictitle());

    }

    /**
     * 初始化个人中心动态
     */
    public void bindSelfDynamicItem(cbo_centerDynList.ListBean cch) {
        // Uses the same field mapping as bindSelfDynamic, including selftopflag and the
        // owner-button check.
        showCover(cch.getCover());
        showTitle(cch.getTitle());
        showTime(cch.getUptime());
        updateTopState(cch.getSelftopflag());
        showAuthor(cch.getNick());
        showCertification(cch.getOrglevel());
        showComment(cch.getCmtnum());
        updateLike(cch.getPraisednum(), cch.getPstatus());
        updateTopButtonVisibility(true, cch.getUid());
        updateDeleteButtonVisibility(true, cch.getUid());
        showTopic(cch.getTopictitle());

    }

    /**
     * praise calls this with the post id only after the server replies with ok true.
     */
    public interface SuccessCallback {
        void onSuccess(String bizId);
    }
}
