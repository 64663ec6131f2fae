/*
 * Shows the user's task list and lets them claim rewards for finished tasks. initData sets up
 * pull-to-refresh and a one-column list with a header, then loads tasks. The pull gesture, the
 * title bar's right button and a successful claim all reload through loadTasks. Tapping an item's
 * status view sends receiveTask for that item, and the presenter answers in onTaskReceived,
 * onTaskList or showMessage. Both onTaskList and showMessage stop the refresh spinner, so either
 * reply ends a pull-to-refresh.
 */
package com.nb350.nbyb.module.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.TaskListBean;
import com.nb350.nbyb.bean.user.TaskReceiveBean;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.TaskContract;
import com.nb350.nbyb.api.impl.TaskRemote;
import com.nb350.nbyb.presenter.TaskPresenter;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

public class TaskActivity extends BaseActivity<TaskRemote, TaskPresenter> implements TaskContract.TaskView {
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private TaskListAdapter adapter;
    /**
     * The header's title view, kept so loadTasks can set its text; it stays null until addHeader
     * has run.
     */
    private TextView headerTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("我的任务");
        setupRefresh(refreshLayout);
        // The adapter must exist before addHeader attaches the header to it, and addHeader runs
        // before the first loadTasks so that load already finds headerTitle set.
        adapter = setupList(this, recyclerView);
        headerTitle = addHeader(this, recyclerView, adapter);
        loadTasks();
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private void setupRefresh(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasks();
            }
        });
    }

    private TextView addHeader(TaskActivity activity, RecyclerView recyclerView, TaskListAdapter taskAdapter) {
        // The header is inflated against the list's parent without being attached, so its layout
        // params come from that parent while the adapter owns the view.
        LinearLayout header = (LinearLayout) getLayoutInflater().inflate(R.layout.view_task_header, (ViewGroup) recyclerView
                .getParent(), false);
        TextView headerTitle = header.findViewById(R.id.tvTitle);
        View gradeBtn = header.findViewById(R.id.tvGrade);
        gradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebViewH5Activity.class);
                // The grade page URL is built from the server base URL at click time and passed to
                // WebViewH5Activity, wrapped in WebPageData under the extra key "WebViewH5Bean".
                String url = ServerUrls.getBaseUrl() + "/h5/active/grade.html";
                WebPageData h5Bean = new WebPageData(url);
                intent.putExtra("WebViewH5Bean", h5Bean);
                activity.startActivity(intent);
            }
        });

        taskAdapter.addHeaderView(header);
        return headerTitle;
    }

    private TaskListAdapter setupList(Activity activity, RecyclerView recyclerView) {
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        TaskListAdapter taskAdapter = new TaskListAdapter();
        taskAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // TaskListAdapter registers only tvStatus as a child-click view, so that is the
                // only id handled here.
                switch (view.getId()) {
                    case R.id.tvStatus:
                        TaskListBean.ListBean item = taskAdapter.getData().get(position);
                        String usertaskid = item.usertaskid;
                        String id = item.id;
                        // A claim needs both the user-task id and the task id; if either is
                        // missing, the tap does nothing.
                        if (usertaskid != null && id != null) {
                            presenter.receiveTask(usertaskid, id);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(taskAdapter);
        return taskAdapter;
    }

    private void loadTasks() {
        // Every reload sends the same fixed arguments, and onTaskList replaces the whole list
        // rather than appending to it.
        presenter.loadTaskList("1", "1", "100");
        // The null check covers any call made before addHeader has stored the header view.
        if (headerTitle != null) {
            headerTitle.setText("新手任务");
        }
    }

    @OnClick({R.id.titleview_iv_back, R.id.titleview_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_tv_right:
                loadTasks();
                break;
            case R.id.titleview_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onTaskReceived(NbybHttpResponse<TaskReceiveBean> response) {
        // Only an ok claim reloads the list so the claimed item's status updates; a non-ok reply
        // shows nothing here.
        if (response.ok) {
            ToastUtils.showToast("领取成功");
            loadTasks();
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.showToast(e.errorMessage);
        // An error also ends a pull-to-refresh, because otherwise the spinner would keep running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onTaskList(NbybHttpResponse<TaskListBean> response) {
        if (response.ok) {
            List<TaskListBean.ListBean> list = response.data.list;
            // setNewData replaces the adapter's rows with the received list.
            adapter.setNewData(list);
        } else {
            ToastUtils.showToast(response.msg);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
