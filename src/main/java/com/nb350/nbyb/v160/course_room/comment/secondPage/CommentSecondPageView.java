/*
 * Shows a second-level page for one course comment: a header with the comment itself, a paged list
 * of its replies and an input box for new replies, sliding in and out over its parent. show()
 * stores the comment and course id, binds the header and starts the reply and praise-state loads.
 * Each server call goes through Retrofit, and its RxJava subscription is kept in one shared
 * CompositeSubscription. After a successful submit, paging resets to 1 and replies reload, plus
 * the praise state for like changes. Handlers read commentItem, which only show() sets; release()
 * tears everything down.
 */
package com.nb350.nbyb.v160.course_room.comment.secondPage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.course.eduCom_comList;
import com.nb350.nbyb.bean.course.eduCom_operator;
import com.nb350.nbyb.bean.course.eduCom_replyList;
import com.nb350.nbyb.bean.course.eduCom_userPraise;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.course_room.comment.list.CommentItem;

import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

/**
 * 评论第二页
 */
public class CommentSecondPageView extends RelativeLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.nb_inputView)
    CommentSecondInputView nbInputView;

    /**
     * Clears this page's own view bindings in release().
     */
    private Unbinder unbinder;
    private Activity activity;

    /**
     * Created once in initView and reused across every show(); the header views live inside this
     * adapter's list.
     */
    private CommentSecondListAdapter replyAdapter;
    private HeaderHolder headerHolder;

    /**
     * Show moves Y from one own height below (1f) to 0 so the page slides up; hide runs the
     * reverse. Both last 400 ms.
     */
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;

    /**
     * The comment whose replies are shown; null until show() and again after release().
     */
    private CommentItem commentItem;
    private int courseId;
    /**
     * Collects each request subscription so release() can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * 1-based. loadMore raises it before requesting, and the failure paths step it back so the
     * next load-more asks for the same page again.
     */
    private int page;// 当前页
    private OnBackListener backListener;

    /**
     * Null or true in the shown code; true makes the next successful praise-state load move the
     * header count by one.
     */
    private Boolean pendingLike;

    /**
     * Gates refreshPraiseState(); show() sets it and hide() clears it.
     */
    private boolean visible = false;

    /**
     * All three constructors run initView, so the page works whether built in code or inflated
     * from XML.
     */
    public CommentSecondPageView(Context context) {
        super(context);
        initView();
    }

    public CommentSecondPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentSecondPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // An Activity is needed for the inflater and the login screens; with any other context the
        // page stays uninflated and its fields stay null.
        if (!(getContext() instanceof Activity)) return;
        activity = (Activity) getContext();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.course_room_comment_fragment_second_comment_view, this, true);
        // Inflating with attachToRoot returns this view itself, so this fills tvTitle, rvList and
        // nbInputView, which the next steps use.
        unbinder = ButterKnife.bind(view, this);

        // The header must be added to the adapter created here, and the page starts hidden until
        // show().
        replyAdapter = setupList(rvList, activity);
        headerHolder = createHeader(rvList, replyAdapter, activity);
        setupInputView(nbInputView);
        initAnimations();
        setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int i = view.getId();
        // The listener is notified first, then the page slides out.
        if (i == R.id.iv_back) {
            if (backListener != null) {
                backListener.onBack();
            }
            hide();
        }
    }

    private void initAnimations() {
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        showAnimation.setDuration(400);

        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        hideAnimation.setDuration(400);
    }

    private void setupInputView(CommentSecondInputView inputView) {
        // Both callbacks post against the comment shown at the moment of sending, with the current
        // course id.
        inputView.setCallBack(new CommentSecondInputView.InputCallback() {

            @Override
            public void onSubmit(String content) {
                // Operation "4" carries the comment id and the typed text, with no reply id or
                // praise type.
                submitOperation(null, null, null,
                        "" + commentItem.getBean().getId(), content, "4", "" + courseId);
            }

            @Override
            public void onReply(eduCom_replyList.ListBean bean, String content) {
                // Operation "5" also passes the tapped reply's id as the first argument, so the
                // server can tell which reply is being answered.
                submitOperation("" + bean.getId(), null, null,
                        "" + commentItem.getBean().getId(), content, "5", "" + courseId);
            }
        });
    }

    public interface OnBackListener {
        void onBack();
    }

    /**
     * Views of the list header that shows the parent comment; its own unbinder is released in
     * release().
     */
    class HeaderHolder {
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_likeIcon)
        ImageView ivLikeIcon;
        @BindView(R.id.tv_likeNum)
        TextView tvLikeNum;
        @BindView(R.id.ll_like)
        LinearLayout llLike;

        Unbinder unbinder;

        HeaderHolder(View headerView) {
            unbinder = ButterKnife.bind(this, headerView);
        }
    }

    private CommentSecondListAdapter setupList(RecyclerView recyclerView, Activity activity) {
        // A one-column vertical grid, so the list lays out like a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        CommentSecondListAdapter replyAdapter = new CommentSecondListAdapter();
        recyclerView.setAdapter(replyAdapter);
        // Passing the RecyclerView lets the adapter call loadMore when the user scrolls to the end
        // of the loaded rows.
        replyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

        // item 点击
        replyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logged out opens login; logged in without a bound phone opens phone binding and
                // stops there.
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(CommentSecondPageView.this.activity);
                } else {
                    // 没有绑定手机，则先跳转到绑定手机
                    if (!BindMobileActivity.hasLoginName(true)) {
                        BindMobileActivity.startForResult(CommentSecondPageView.this.activity, 1123);
                        return;
                    }
                    // 取出被回复的对象
                    CommentReplyItem replyItem = replyAdapter.getData().get(position);
                    eduCom_replyList.ListBean bean = replyItem.getBean();
                    // Tapping a row only sets the input's reply target; nothing is sent until the
                    // user submits text.
                    nbInputView.setReplyTarget(bean);
                }
            }
        });

        // item子view 点击
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(CommentSecondPageView.this.activity);
                } else {
                    CommentReplyItem replyItem = replyAdapter.getData().get(position);
                    eduCom_replyList.ListBean bean = replyItem.getBean();
                    int id = view.getId();
                    // Delete sends operation "7"; the like area sends "2" when the reply is
                    // already liked and "1" otherwise. All three use praise type "2" with the
                    // reply id.
                    if (id == R.id.iv_deleteIcon) {
                        submitOperation(null, null,
                                "2", "" + bean.getId(), null, "7", "" + courseId);
                    } else if (id == R.id.ll_like) {
                        if (replyItem.isLiked()) {
                            submitOperation(null, null,
                                    "2", "" + bean.getId(), null, "2", "" + courseId);
                        } else {
                            submitOperation(null, null,
                                    "2", "" + bean.getId(), null, "1", "" + courseId);
                        }
                    }
                }
            }
        });

        return replyAdapter;
    }


    private HeaderHolder createHeader(RecyclerView recyclerView, CommentSecondListAdapter replyAdapter, Activity activity) {
        // Inflated against the list's parent for layout params but not attached; the adapter holds
        // it as its header.
        View headerView = activity.getLayoutInflater().inflate(R.layout.fragment_dialog_comment_reply_list_header, (ViewGroup) recyclerView.getParent(), false);
        replyAdapter.addHeaderView(headerView);

        HeaderHolder headerHolder = new HeaderHolder(headerView);

        headerHolder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(CommentSecondPageView.this.activity);
                } else {
                    // The header like uses praise type "1" with the comment id; the operation
                    // follows the current liked flag, "2" when liked and "1" otherwise.
                    if (commentItem.isLiked()) {
                        submitOperation(null, null,
                                "1", "" + commentItem.getBean().getId(), null, "2", "" + courseId);
                    } else {
                        submitOperation(null, null,
                                "1", "" + commentItem.getBean().getId(), null, "1", "" + courseId);
                    }
                    // Set as soon as the request is sent, not on success. The next praise-state
                    // load shifts the shown count by one and resets it to null.
                    pendingLike = true;
                }
            }
        });
        return headerHolder;
    }

    // 加载下一页
    private void loadMore() {
        // The page number moves ahead before the request goes out, so failure handlers must move
        // it back.
        page++;
        loadReplies();
    }

    // 刷新回复列表
    private void reload(eduCom_comList.ListBean bean) {
        // The comment author's uid goes to the adapter before any rows arrive.
        replyAdapter.setOwnerId(bean.getUid());

        // Page 1 is requested; the response's first-page flag then chooses replacing the rows over
        // appending.
        page = 1;
        loadReplies();
        // 已登录的话，刷新点赞状态
        if (UserCache.getLoginBean() != null) {
            loadPraiseState();
        }
    }

    /**
     * Copies the current commentItem into the header views. It runs on show and after each
     * praise-state load, so it reflects the latest liked flag and count.
     */
    private void bindHeader() {
        // 头像
        headerHolder.sdvAvatar.setImageURI(Uri.parse(commentItem.getBean().getAvatar()));

        // 标题
        headerHolder.tvTitle.setText(String.valueOf(commentItem.getBean().getNick()));
        // 评论内容
        headerHolder.tvContent.setText(String.valueOf(commentItem.getBean().getComment()));
        // 时间
        String formatDate = DateUtils2.formatDate(DateUtils2.parseDateTimeMillis(commentItem.getBean().getCreatetime()), "MM-dd HH:mm");
        headerHolder.tvTime.setText(String.valueOf(formatDate));

        // The count comes from the bean, which loadPraiseState may already have moved by one.
        headerHolder.tvLikeNum.setText(String.valueOf(commentItem.getBean().getPraised()));
        // Selection mirrors the liked flag.
        headerHolder.llLike.setSelected(commentItem.isLiked());
    }

    /**
     * Posts one comment operation. The null arguments are passed to ApiParams as given, and the
     * parameters are captured unchanged by the callbacks so a retry resends the same request.
     */
    private void submitOperation(String replyCommentId, String replyCommentUserId, String praiseType, String commentId, String content, String operate, String courseId) {
        // 跳转到登陆
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(activity);
            return;
        }
        // A service instance is built per call from the current base URL.
        Subscription subscription = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCommentOperator(ApiParams.eduComOperator(replyCommentId, replyCommentUserId, praiseType, commentId, content, operate, courseId))
                .compose(new HttpTransformer<eduCom_operator>())
                .subscribe(new ResponseSubscriber<eduCom_operator>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<eduCom_operator> resp) {
                        if (resp.ok) {
                            // Any successful operation resets paging, so the following loadReplies
                            // fetches page 1 and replaces the list.
                            page = 1;
                            // Like changes ("1" and "2") refresh both the praise state and the
                            // replies; "4", "5" and "7" refresh the replies only.
                            if ("1".equals(operate)) {
                                // 点赞或取消点赞成功后，刷新点赞状态以及列表
                                loadPraiseState();
                                // The list is reloaded from page 1.
                                loadReplies();
                            } else if ("2".equals(operate)) {
                                loadPraiseState();
                                loadReplies();
                            } else if ("4".equals(operate)) {
                                loadReplies();
                            } else if ("5".equals(operate)) {
                                loadReplies();
                            } else if ("7".equals(operate)) {
                                loadReplies();
                            }
                        } else {
                            ToastUtils.show(resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<eduCom_operator> resp) {
                        // When the subscriber reports its cookie ready, the identical operation is
                        // sent again.
                        submitOperation(replyCommentId, replyCommentUserId, praiseType, commentId, content, operate, courseId);
                    }
                });

        // Kept so release() can cancel it.
        subscriptions.add(subscription);
    }

    // 加载回复列表
    private void loadReplies() {
        // Requests the current page in pages of 20 for the shown comment's id.
        Subscription subscription = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getReplyList(ApiParams.eduComReplyList("" + page, "20", "" + commentItem.getBean().getId()))
                .compose(new HttpTransformer<eduCom_replyList>())
                .subscribe(new ResponseSubscriber<eduCom_replyList>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<eduCom_replyList> resp) {
                        if (resp.ok) {
                            eduCom_replyList data = resp.data;

                            // 更新标题
                            int totalRow = data.getTotalRow();
                            // Shows the server's total reply count, not the number of rows loaded
                            // so far.
                            tvTitle.setText(String.valueOf(totalRow + " 条回复"));

                            // 更新列表
                            List<eduCom_replyList.ListBean> beans = data.getList();
                            List<CommentReplyItem> items = replyAdapter.toCommentItems(beans);
                            // The first page replaces the rows and later pages append; with 20 per
                            // page, page 3 adds rows 41 to 60.
                            if (data.isFirstPage()) {
                                replyAdapter.setNewData(items);
                            } else {
                                replyAdapter.addData(items);
                            }
                        } else {
                            ToastUtils.show(resp.msg);
                        }

                        // A second check of resp.ok settles the load-more footer: end on the last
                        // page, complete otherwise, fail on error.
                        if (resp.ok) {
                            if (resp.data.isLastPage()) {
                                replyAdapter.loadMoreEnd();
                            } else {
                                replyAdapter.loadMoreComplete();
                            }
                        } else {
                            replyAdapter.loadMoreFail();
                            // Example: if page 3 fails, page becomes 2, so the next load-more asks
                            // for 3 again; page 1 is never lowered.
                            if (page > 1) page--;
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                        // Only a load-more in progress rolls the page back; otherwise page is left
                        // as is.
                        if (replyAdapter.isLoading()) {
                            replyAdapter.loadMoreFail();
                            page--;
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<eduCom_replyList> resp) {
                        // Retries with whatever page value is current.
                        loadReplies();
                    }
                });

        subscriptions.add(subscription);
    }

    // 加载点赞状态
    private void loadPraiseState() {
        // Fetches the user's liked comment ids and reply ids for the whole course, keyed by id
        // string.
        Subscription subscription = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUserPraise(ApiParams.eduComUserPraise("" + courseId))
                .compose(new HttpTransformer<eduCom_userPraise>())
                .subscribe(new ResponseSubscriber<eduCom_userPraise>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<eduCom_userPraise> resp) {
                        if (resp.ok) {
                            eduCom_userPraise data = resp.data;
                            Map<String, Integer> commentLiked = data.getComment();

                            // 评论是否被喜欢
                            int praised = commentItem.getBean().getPraised();
                            // Liked means the comment id is a key in the map; the map's values are
                            // not read. With pendingLike true and praised at 5, a present id shows
                            // 6 and an absent id shows 4.
                            if (commentLiked != null && commentLiked.containsKey("" + commentItem.getBean().getId())) {
                                commentItem.setLiked(true);
                                if (pendingLike != null && pendingLike) {
                                    commentItem.getBean().setPraised(praised + 1);
                                }
                            } else {
                                commentItem.setLiked(false);
                                if (pendingLike != null && pendingLike) {
                                    commentItem.getBean().setPraised(praised - 1);
                                }
                            }
                            pendingLike = null;
                            // Rebinds so the header shows the new flag and count.
                            bindHeader();

                            // 评论回复是否被喜欢
                            Map<String, Integer> replyLiked = data.getReply();
                            // The adapter applies the reply likes from this map.
                            replyAdapter.setLikedIds(replyLiked);
                        } else {
                            ToastUtils.show(resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<eduCom_userPraise> resp) {
                        loadPraiseState();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * This listener runs when the back icon is tapped, before the page hides.
     */
    public void setCallBack(OnBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Tears down the bindings, animations, input view, pending requests and header, and nulls
     * them. After this, show() cannot bind the header because headerHolder is null.
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (showAnimation != null) {
            showAnimation.cancel();
            showAnimation = null;
        }
        if (hideAnimation != null) {
            hideAnimation.cancel();
            hideAnimation = null;
        }
        if (nbInputView != null) {
            nbInputView.release();
            nbInputView = null;
        }

        activity = null;

        if (subscriptions != null) {
            // Unsubscribing stops the callbacks of requests still in flight, so they no longer run
            // against the cleared fields.
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        if (headerHolder != null) {
            headerHolder.unbinder.unbind();
            headerHolder = null;
        }
        commentItem = null;
    }

    /**
     * 供外部刷新点赞状态
     */
    public void refreshPraiseState() {
        // 要求在页面显示，并且已登录情况下，才能刷新点赞状态
        if (!visible) return;
        if (UserCache.getLoginBean() == null) return;

        loadPraiseState();
    }

    /**
     * The fields are set before bindHeader and reload read them. The list is emptied and
     * pendingLike reset so nothing from a previous comment carries over.
     */
    public void show(CommentItem bean, int courseId) {
        visible = true;
        this.commentItem = bean;
        this.courseId = courseId;
        startAnimation(showAnimation);
        setVisibility(VISIBLE);

        replyAdapter.setNewData(null);
        pendingLike = null;
        bindHeader();
        reload(bean.getBean());
    }


    /**
     * Closes the keyboard before sliding out; the rows and commentItem stay until the next show().
     */
    public void hide() {
        visible = false;
        nbInputView.updateKeyboard(false);
        startAnimation(hideAnimation);
        setVisibility(GONE);
    }
}
