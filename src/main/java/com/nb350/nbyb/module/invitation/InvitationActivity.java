/*
 * Shows the current user's invite screen: avatar and invite code, a paged list of invite records,
 * a red-packet counter and a cash balance. initData wires the views and asks the presenter for the
 * current user. onCurrentUser stores the invite code and calls refreshList, which loads the
 * balance and the first page, so the list waits for the user request to succeed. Results come back
 * through the InviteView callbacks, which update the adapter and labels; the page field is shared
 * by the paging methods and callbacks to tell a first-page load from a load-more. Every onResume
 * reloads the invite result, which redraws the red-packet count.
 */
package com.nb350.nbyb.module.invitation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.InviteListBean;
import com.nb350.nbyb.bean.user.InviteRankingBean;
import com.nb350.nbyb.bean.user.InviteReceiveBean;
import com.nb350.nbyb.bean.user.InviteResultBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.module.asset.AssetActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.InviteContract;
import com.nb350.nbyb.api.impl.UserRemote;
import com.nb350.nbyb.presenter.InviteUserPresenter;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.dialog.RedPaperDialog;
import com.nb350.nbyb.widget.share.InviteShareDialog;
import com.zenrovan.rxtools.SpanBuilder;

import java.util.List;

/**
 * 描述：邀请好友
 */

public class InvitationActivity extends BaseActivity<UserRemote, InviteUserPresenter> implements InviteContract.InviteView {

    @BindView(R.id.titleview_iv_back)
    ImageView titleviewIvBack;
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.titleview_tv_right)
    TextView titleviewTvRight;
    @BindView(R.id.sdvAvatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvInviteRecordNum)
    TextView tvInviteRecordNum;
    @BindView(R.id.llRedPaper)
    LinearLayout llRedPaper;
    @BindView(R.id.tvRedPaperNum)
    TextView tvRedPaperNum;
    @BindView(R.id.tvRedPaperMoney)
    TextView tvRedPaperMoney;
    @BindView(R.id.tvRedPaperRecharge)
    TextView tvRedPaperRecharge;
    @BindView(R.id.ivRedPaperImage)
    ImageView ivRedPaperImage;

    /**
     * Returning this lets the presenter deliver its results to the callbacks below.
     */
    @Override
    protected BaseView getView() {
        return this;
    }

    /*
       数据定义...
     */
    private InvitationRecordAdapter adapter;
    /**
     * Number of the page last requested; 1 means the list is being replaced rather than extended.
     * pageSize is sent with every list request.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Created on the first invite-friend tap and reused after that; released and set back to null
     * in onDestroy.
     */
    private InviteShareDialog shareHelper;

    /**
     * Null until onCurrentUser succeeds; the invite-friend button does nothing while it is null.
     */
    private String inviteCode;

    private RedPaperDialog redPaperDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    /**
     * A one-column vertical grid, so records stack as a plain list. Reaching the end of the list
     * calls loadNextPage through the adapter's load-more listener.
     */
    private InvitationRecordAdapter setupRecyclerView(InvitationActivity mActivity, RecyclerView view) {
        view.setLayoutManager(new GridLayoutManager(mActivity, 1, GridLayoutManager.VERTICAL, false));
        InvitationRecordAdapter adapter = new InvitationRecordAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, view);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InviteListBean.ListBean listBean = (InviteListBean.ListBean) adapter.getData().get(position);
            }
       });
        view.setAdapter(adapter);
        return adapter;
    }

    /**
     * Closing the dialog reloads the coin info (red packet cash) and the invite result, so the counter and balance
     * show what was just opened.
     */
    private void initRedPaperDialog() {
        redPaperDialog = new RedPaperDialog(InvitationActivity.this);
        redPaperDialog.setListener(new RedPaperDialog.RedPaperListener() {
            @Override
            public void onInviteRedPaperOpen() {
                presenter.loadInviteReceive("10", "3", "2");
            }

            @Override
            public void onRegisterRedPaperOpen() {
                presenter.loadInviteReceive("10", "3", "1");
            }

            @Override
            public void dismiss() {
                presenter.loadCoinInfo();
                cancelRequests();
            }
        });
    }

    /**
     * The span only receives taps because of LinkMovementMethod. The view's own focus and click
     * flags are switched off after that call, and the span's onClick opens AssetActivity.
     */
    private void setupRechargeLink(){
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick (View widget){
                openActivity(AssetActivity.class, false);
            }
            @Override
            public void updateDrawState (TextPaint ds){
                ds.setColor(Color.parseColor("#F44336"));
                ds.setUnderlineText(true);
            }
        };
        SpannableStringBuilder span = SpanBuilder.of("提现").setClickSpan(clickableSpan).create();
        tvRedPaperRecharge.setText(span);
        tvRedPaperRecharge.setMovementMethod(LinkMovementMethod.getInstance());
        tvRedPaperRecharge.setFocusable(false);
        tvRedPaperRecharge.setClickable(false);
        tvRedPaperRecharge.setLongClickable(false);

    }

    /**
     * Adds the two counts from the invite result. For example, 2 and 1 give "x 3" with the full
     * image and tag true, while 0 and 0 give "x 0" with the empty image and tag false.
     * onViewClicked reads the tag back to decide whether a tap on the packet opens the dialog.
     */
    private void showRedPaperCount(InviteResultBean data){
        int redpapers = data.ivtrednum + data.regrednum;
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonnts/庞门正道标题体.ttf");
        tvRedPaperNum.setTypeface(typeface);
        if (redpapers>0) {
            ivRedPaperImage.setImageResource(R.drawable.invitation_list_red_paper);
            tvRedPaperNum.setText("x " + redpapers);
            tvRedPaperNum.setTextColor(Color.parseColor("#EB370C"));
            llRedPaper.setTag(true);
        } else {
            ivRedPaperImage.setImageResource(R.drawable.invitation_list_red_paper_no);
            tvRedPaperNum.setText("x " + redpapers);
            tvRedPaperNum.setTextColor(Color.parseColor("#CCCCCC"));
            llRedPaper.setTag(false);
        }
    }

    private void setupSwipeRefresh(SwipeRefreshLayout view) {
        view.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshList();
            }
        });
    }

    /**
     * Advances page before the request so the callbacks see the new number; e.g. page 2 becomes 3
     * and the request sends "3" and "10". finishLoading steps it back if that load fails.
     */
    private void loadNextPage() {
        page++;
        presenter.loadInviteList(page + "", pageSize + "");
    }

    /**
     * Resets paging to the first page and reloads the balance alongside it; both the swipe gesture
     * and onCurrentUser land here.
     */
    private void refreshList() {
        presenter.loadCoinInfo();
        page = 1;
        presenter.loadInviteList(page + "", pageSize + "");
    }

    /**
     * Only asks for the invite result; onInviteResult then redraws the count and passes the data
     * to the dialog.
     */
    private void cancelRequests() {
        presenter.loadInviteResult();
    }

    /**
     * Ends whichever spinner was running; on the first page it only stops the swipe refresh. On
     * later pages, an empty success tells the adapter there is no more data, and a non-empty one
     * marks the load complete. A failure rolls page back, e.g. a failed page 3 returns to 2 so the
     * next load-more asks for 3 again. The rollback only happens while the adapter is still
     * loading, so a second failure report does not step back twice.
     */
    private void finishLoading(boolean firstPage, boolean ok, boolean empty) {
        if (firstPage) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (ok) {
            if (empty) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            if (adapter.isLoading()) page--;
            adapter.loadMoreFail();
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter and dialog are built before any request starts, because the callbacks of
        // loadCurrentUser and of the later list and result requests use them.
        titleviewTvTitle.setText("我的红包");
        titleviewTvRight.setVisibility(View.VISIBLE);
        titleviewTvRight.setText("排行榜");
        setupSwipeRefresh(swipeRefreshLayout);
        adapter = setupRecyclerView(this, recyclerView);
        initRedPaperDialog();
        setupRechargeLink();
        presenter.loadCurrentUser();
    }


    @Override
    public void onInviteReceive(NbybHttpResponse<InviteReceiveBean> response) {
        // A failed response shows nothing; on success the dialog shows the price from the
        // response.
        if (!response.ok) return;
        redPaperDialog.showRedPaper(true, null, response.data.price, false);
    }

    @Override
    public void onInviteList(NbybHttpResponse<InviteListBean> response) {
        // empty is true only for a present, zero-length list; missing data or a missing list
        // counts as not empty.
        boolean empty = null != response.data && null != response.data.list && response.data.list.size() == 0;
        boolean firstPage = page == 1;
        // Runs before the ok check so the spinners stop on failure as well.
        finishLoading(firstPage, response.ok, empty);
        if (!response.ok) return;
        InviteListBean data = response.data;
        List<InviteListBean.ListBean> list = data.list;
        // Replacing or appending follows the response's own firstPage flag, not the local page
        // counter.
        if (data.firstPage) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        tvInviteRecordNum.setText("邀请记录(" + response.data.totalRow + ")");
    }

    @Override
    public void onInviteResult(NbybHttpResponse<InviteResultBean> response) {
        if (!response.ok) return;
        showRedPaperCount(response.data);
        redPaperDialog.showRedPaper(false, response.data, 0, false);
    }

    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {
        // On failure the message is shown and the list is never loaded, since refreshList is only
        // reached below.
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        UserCurrBean data = response.data;
        inviteCode = data.invitecode;
        String nick = data.nick;
        String avatarUrl = data.getAvatar();
        sdvAvatar.setImageURI(Uri.parse(avatarUrl));
        tvCode.setText(inviteCode);
        refreshList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the share dialog exists, that is, after it has been
        // opened at least once.
        if (null != shareHelper) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != shareHelper) {
            shareHelper.release();
            shareHelper = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start, since onResume follows onCreate, so the red-packet count loads
        // without a separate call in initData.
        cancelRequests();
    }

    @OnClick({R.id.titleview_iv_back, R.id.titleview_tv_right, R.id.tvCopyCode, R.id.llInviteFriend, R.id.llRedPaper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.titleview_tv_right:
                openActivity(InvitationRankActivity.class, false);
                break;
            case R.id.tvCopyCode:
                ClipboardUtils.copyToClipboard(this, tvCode.getText(), true);
                break;
            case R.id.llInviteFriend:
                // Ignored until onCurrentUser has supplied the code.
                if (null != inviteCode) {
                    if (null == shareHelper) {
                        shareHelper = new InviteShareDialog(this);
                    }
                    shareHelper.showWithInviteCode(inviteCode);
                }
                break;
            case R.id.llRedPaper:
                // The tag is null until onInviteResult has run. Unboxing it then throws, the
                // exception is swallowed and hasPaper stays false, so the tap does nothing.
                boolean hasPaper= false;
                try {
                    hasPaper = (boolean)llRedPaper.getTag();
                } catch (Exception e) { }
                if(hasPaper){
                    redPaperDialog.showRedPaper(false, null, 0, true);
                }
                break;
        }
    }

    @Override
    public void onCoinInfo(NbybHttpResponse<UserCoinInfoBean> response) {
        if (!response.ok) return;
        // The text is String.valueOf(cny) followed by 元, with the number and the unit in two
        // colors; e.g. a value printing as 12.5 gives "12.5元".
        SpannableStringBuilder span = SpanBuilder.of(String.valueOf(response.data.userinfo.cny)).setForegroundColor(Color.parseColor("#EE3500")).append("元").setForegroundColor(Color.parseColor("#333333")).create();
        tvRedPaperMoney.setText(span);
    }

    @Override
    public void showMessage(ApiException e) {
        // Any presenter error is treated as a failed list load: it stops the swipe spinner on the
        // first page or rolls back a load-more, then shows the error text. Appending an empty
        // string turns a null message into the text "null".
        boolean firstPage = page == 1;
        finishLoading(firstPage, false, false);
        ToastUtils.show(e.errorMessage + "");
    }

    @Override
    public void onUserInfo(NbybHttpResponse<UserInfoBean> response) {
    }

    @Override
    public void onInviteRanking(NbybHttpResponse<InviteRankingBean> response) {
    }


}
