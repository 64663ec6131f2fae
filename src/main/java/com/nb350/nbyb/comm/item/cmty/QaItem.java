/*
 * Renders one question-and-answer row and handles its actions: opening the question page or the
 * author's home page, and sending a like. The row shows an icon-prefixed title, time, answer
 * count, author badge, pin state, and owner-only pin and delete buttons. onBindView must run
 * before any bind method or id getter. The two bind methods feed the public list bean or the
 * personal-center bean through the same helpers, and only the personal-center one can reveal the
 * owner buttons. praise sends a Retrofit request registered with the activity's presenter and
 * reports success through HeaderLineItem.SuccessCallback.
 */
package com.nb350.nbyb.comm.item.cmty;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.nb350.nbyb.bean.cmty.cbo_operator;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.comm.item.ItemBinder;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.util.ChatTimeUtils;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.v150.user_homepage.UserHomePageActivity;
import com.zenrovan.rxtools.SpanBuilder;

import rx.Subscription;

/**
 * 社区列表 - 问答列表项
 */
public class QaItem extends ItemBinder {


    private TextView titleText;// 标题
    private TextView timeText;// 时间
    private ImageView qaIcon;// 回答图标
    private TextView qaCountText;// 回答数量
    private ImageView certificationIcon;// 认证图标
    private TextView authorText;// 发布作者
    private TextView topTagText;// 置顶标
    private TextView topButton;// 置顶按钮
    private TextView deleteButton;// 删除按钮

    private void showAuthor(String author) {
        authorText.setText(String.valueOf(author));
    }

    private void showCertification(int certication) {
        // Only a value of 2 shows the certification icon; every other value hides it.
        certificationIcon.setVisibility(certication == 2 ? View.VISIBLE : View.GONE);
    }

    private void updateDeleteButtonVisibility(boolean isCenter, int uid) {
        LoginBean loginBean = UserCache.getLoginBean();
        // The delete button shows only on the personal-center list, and only for a logged-in user
        // whose id string equals this question's uid, e.g. uid 42 against id 42.
        if (isCenter && loginBean != null && String.valueOf(uid).equals(loginBean.userinfo.id)) {
            // 我的动态
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    private void showAnswerCount(int answerNum) {
        // Zero shows the word label and any other count its digits, e.g. 3 gives 3; the answer
        // icon is always made visible.
        qaCountText.setText(answerNum == 0 ? "回答" : "" + answerNum);
        qaIcon.setVisibility(View.VISIBLE);
    }

    private void showTime(String time) {
        // Formats the raw time string with the shared chat time formatter.
        String showTime = ChatTimeUtils.formatMessageTime(time);
        timeText.setText(showTime);
    }

    private void showTitle(String title) {
        // Loads the question badge drawable on every call, through the context held by
        // DensityUtil.
        Drawable qaImage = DensityUtil.getContext().getResources().getDrawable(R.drawable.icon_dynamic_qa);
        // A drawable placed in a text span needs explicit bounds to be drawn; here they are 28 by
        // 15 dp converted to pixels.
        qaImage.setBounds(0, 0, DensityUtil.dp2px(28), DensityUtil.dp2px(15));
        // The single - character is the placeholder the drawable replaces, followed by a space and
        // the title, so a title Why shows as badge, space, Why.
        titleText.setText(SpanBuilder.of("-").setDrawable(qaImage).append(" " + title).create());
    }

    private void updateTopButtonVisibility(boolean isCenter, int uid) {
        LoginBean loginBean = UserCache.getLoginBean();
        // Same ownership test as the delete button: shown only in the personal center, and only
        // for the user's own question.
        if (isCenter && loginBean != null && String.valueOf(uid).equals(loginBean.userinfo.id)) {
            // 我的动态
            topButton.setVisibility(View.VISIBLE);
        } else {
            topButton.setVisibility(View.GONE);
        }
    }

    private void updateTopState(int topflag) {
        // Only 1 means pinned; the button label switches to offer the opposite action.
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


    @Override
    public int getLayoutId() {
        return R.layout.cmty_recommend_list_qa_item;
    }

    @Override
    public void onBindView(View view) {
        titleText = view.findViewById(R.id.tv_title);// 标题
        topTagText = view.findViewById(R.id.tv_topTag);// 置顶标
        authorText = view.findViewById(R.id.tv_author);// 发布作者
        certificationIcon = view.findViewById(R.id.iv_certificationTag);// 认证图标
        qaIcon = view.findViewById(R.id.iv_qaIcon);// 问答图标
        qaCountText = view.findViewById(R.id.tv_qa);// 问答数量
        deleteButton = view.findViewById(R.id.tv_deleteBtn);// 删除按钮
        topButton = view.findViewById(R.id.tv_topBtn);// 置顶按钮
        timeText = view.findViewById(R.id.tv_time);// 时间

    }

    /** 打开作者详情 */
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

    /** 打开作者详情 */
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
     * 作者视图的id
     */
    public int getAuthorViewId() {
        // Valid only after onBindView; before that the field is null and this throws.
        return authorText.getId();
    }

    /**
     * 删除按钮的id
     */
    public int getDeleteButtonId() {
        return deleteButton.getId();
    }


    /**
     * 置顶按钮的id
     */
    public int getTopButtonId() {
        return topButton.getId();
    }


    /** 打开问答详情 */
    public void openQaDetail(BaseActivity activity, int bizId) {
        // The question id is appended as the qiuzid query value, and resolveUrl makes the path a
        // full address before the web view opens it.
        WebViewH5Activity.start(activity, ServerUrls.resolveUrl("/h5/appinlay/clubarea/queAns/queAnsDetails.html?qiuzid=" + bizId));
    }


    /**
     * 提交动态操作，未登录时先跳转登录
     */
    public void praise(final BaseActivity activity, final String uid, final String bizId, final HeaderLineItem.SuccessCallback successCallback) {
        // Takes HeaderLineItem.SuccessCallback, so one callback object can serve both item types;
        // nothing happens when the activity or its presenter is null.
        BaseActivity unLoginActivity = activity;
        if (unLoginActivity != null && unLoginActivity.presenter != null) {
            // Without a cached login the user goes to login and the request is skipped.
            if (UserCache.getLoginBean() == null) {
                // 未登录
                LoginHelper.start(unLoginActivity);
                return;
            }

            // Same operator request as HeaderLineItem.praise: first argument "2", bizId fifth, uid
            // eleventh and the rest null.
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
                                    // Errors show a toast and skip the callback.
                                    ToastUtils.show(e.errorMessage);
                                }

                                @Override
                                public void onSuccess(NbybHttpResponse<cbo_operator> response) {
                                    // A reply with ok false shows the server message instead of
                                    // calling back.
                                    if (response.ok)
                                        // 回调
                                        successCallback.onSuccess(bizId);
                                    else
                                        ToastUtils.show(response.msg);
                                }

                                // Reruns the whole method, login check included, once the
                                // subscriber reports the cookie ready.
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
     * 初始化首页推荐列表
     */
    public void bindDynList(cbo_dynList.ListBean cch) {
        // Public list: pin state comes from topflag, and both owner buttons are forced hidden by
        // passing false.
        showTitle(cch.getTitle());
        updateTopState(cch.getTopflag());
        showAuthor(cch.getNick());
        showCertification(cch.getOrglevel());
        showAnswerCount(cch.getAnswercount());
        updateDeleteButtonVisibility(false, cch.getUid());
        updateTopButtonVisibility(false, cch.getUid());
        showTime(cch.getUptime());
    }

    /**
     * 初始化个人中心动态列表
     */
    public void bindSelfDynList(cbo_centerDynList.ListBean cch) {
        // Personal center: pin state comes from selftopflag, and passing true lets the owner
        // buttons appear for the logged-in author.
        showTitle(cch.getTitle());
        updateTopState(cch.getSelftopflag());
        showAuthor(cch.getNick());
        showCertification(cch.getOrglevel());
        showAnswerCount(cch.getAnswercount());
        updateDeleteButtonVisibility(true, cch.getUid());
        updateTopButtonVisibility(true, cch.getUid());
        showTime(cch.getUptime());

    }

    /**
     * praise in this class takes HeaderLineItem.SuccessCallback rather than this type.
     */
    public interface SuccessCallback {
        void onSuccess(String bizId);
    }
}
