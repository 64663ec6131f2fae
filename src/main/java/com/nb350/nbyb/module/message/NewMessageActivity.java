/*
 * Loads messages in pages of 20 with pull-to-refresh and load-more, and shows an unread dot per
 * item. Marking one message read updates that item in place and then requests the unread counts.
 * Marking all read reloads page 1 and also requests the counts. page holds the last page number
 * the server reported and sets the next load-more request.
 */
package com.nb350.nbyb.module.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.impl.MsgApiImpl;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MsgListBean;
import com.nb350.nbyb.bean.user.MsgReadBean;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.contract.MessageContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.presenter.MessagePresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

/**
 * 消息中心: the user's messages, newest first. A tap marks one read, "全部已读" marks all read;
 * after either the unread counts are fetched again and kept in UserCache (which tells the app).
 * MessagePresenter2 reaches /msg/list (requestMessageList), /msg/read (requestReadFlag),
 * /msg/readAll (requestMsgCount) and /msg/readFlag (requestMsgDetail).
 */
public class NewMessageActivity extends BaseActivity<MsgApiImpl, MessagePresenter2> implements MessageContract.MessageView {

    private SwipeRefreshLayout srlRefresh;
    private RecyclerView recyclerView;

    /**
     * Sent as the page size on every list request, for both refresh and load-more.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Overwritten from each successful response, not counted up locally.
     */
    private int page = 1;
    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        srlRefresh = findViewById(R.id.srl_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        ((TextView) findViewById(R.id.titleview_tv_title)).setText("我的消息");
        TextView readAll = findViewById(R.id.titleview_tv_right);
        readAll.setText("全部已读");
        // The result arrives in onMsgDetail, which reloads the list.
        readAll.setOnClickListener(v -> presenter.requestMsgCount(null));
        findViewById(R.id.titleview_iv_back).setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one received; after page 1 this sends "2".
                presenter.requestMessageList(null, String.valueOf(page + 1), String.valueOf(PAGE_SIZE));
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MsgListBean.ListBean msg = adapter.getData().get(position);
                // Taps on messages already read (readstatus 1) send no request.
                if (msg.readstatus != 1) presenter.requestReadFlag(String.valueOf(msg.id));
            }
        });
        recyclerView.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refresh();
    }

    private void refresh() {
        // A refresh always starts again from page 1, so onMessageList sees firstPage and replaces
        // the list.
        presenter.requestMessageList(null, "1", String.valueOf(PAGE_SIZE));
    }

    @Override
    public void onMessageList(NbybHttpResponse<MsgListBean> response, String type) {
        // Cleared on every response, so the pull-to-refresh spinner stops even on failure.
        srlRefresh.setRefreshing(false);
        if (!response.ok || response.data == null) {
            // Marks load-more as failed so the adapter lets the user retry; the list already shown
            // stays.
            adapter.loadMoreFail();
            ToastUtils.show(response.msg);
            return;
        }
        MsgListBean data = response.data;
        page = data.pageNumber;
        // The first page replaces the adapter data and any later page is appended, so a refresh
        // drops the pages loaded before it.
        if (data.firstPage) {
            adapter.setNewData(data.list);
            if (data.list == null || data.list.isEmpty()) {
                // The empty view is hosted by the RecyclerView's parent and shows only when page 1
                // has no messages.
                adapter.setEmptyView(R.layout.view_message_empty, (ViewGroup) recyclerView.getParent());
            }
        } else {
            adapter.addData(data.list);
        }
        // loadMoreEnd stops further load-more requests on the last page; loadMoreComplete allows
        // the next one.
        if (data.lastPage) adapter.loadMoreEnd();
        else adapter.loadMoreComplete();
    }

    /** One message marked read (/msg/read). */
    @Override
    public void onMsgRead(NbybHttpResponse<MsgReadBean> response) {
        if (!response.ok || response.data == null) {
            ToastUtils.show(response.msg);
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            MsgListBean.ListBean msg = adapter.getData().get(i);
            // Every item with the returned id takes the server's readstatus.
            if (msg.id == response.data.id) {
                msg.readstatus = response.data.readstatus;
                // Adapter positions count header views, so the data index is shifted by the header
                // count.
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
            }
        }
        presenter.requestMsgDetail(null);
    }

    /** All messages marked read (/msg/readAll). */
    @Override
    public void onMsgDetail(NbybHttpResponse<String> response) {
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        // Reloads the list so every dot reflects the server's read state, then requests the new
        // counts.
        refresh();
        presenter.requestMsgDetail(null);
    }

    /** The unread counts (/msg/readFlag). */
    @Override
    public void onReadFlag(NbybHttpResponse<MsgReadFlagBean> response, String type) {
        // Only a successful response with data replaces the cached unread flags.
        if (response.ok && response.data != null) UserCache.saveUnreadMsgFlag(response.data);
    }

    @Override
    public void onMsgCount(NbybHttpResponse<String> response) {
    }

    @Override
    public void onMsgDelete(NbybHttpResponse<String> response) {
    }

    @Override
    public void showMessage(ApiException e) {
        // A failed request also stops the spinner, so a failed refresh does not leave it running.
        srlRefresh.setRefreshing(false);
        ToastUtils.show(e.errorMessage);
    }

    static class MessageAdapter extends BaseQuickAdapter<MsgListBean.ListBean, BaseViewHolder> {
        MessageAdapter() {
            super(R.layout.item_new_message, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgListBean.ListBean item) {
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_msg, item.msg);
            helper.setText(R.id.tv_time, item.createtime);
            // readstatus 1 means read and hides the dot; any other value shows it.
            helper.getView(R.id.iv_dot).setVisibility(item.readstatus == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
