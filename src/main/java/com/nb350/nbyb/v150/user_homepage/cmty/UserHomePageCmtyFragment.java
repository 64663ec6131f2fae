/*
 * Loads the communities of the user shown by the hosting UserHomePageActivity, twenty a page, into
 * UserHomePageCmtyAdapter. initData takes the uid from the activity, builds the adapter with its
 * own CommunityItem and requests page 1. Reaching the list end asks for the next page. The
 * presenter replies through onCmtyList, which replaces or appends rows and updates the load-more
 * footer. The other CenterView callbacks are left empty.
 */
package com.nb350.nbyb.v150.user_homepage.cmty;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.center_attenList;
import com.nb350.nbyb.bean.cmty.center_cmtyList;
import com.nb350.nbyb.bean.cmty.center_userInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.cmty.CommunityItem;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CenterContract;
import com.nb350.nbyb.api.impl.CenterApiImpl;
import com.nb350.nbyb.presenter.CenterPresenterImpl;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.user_homepage.UserHomePageActivity;

import java.util.List;

/**
 * 个人主页Tab页-社群
 */
public class UserHomePageCmtyFragment extends BaseFragment<CenterApiImpl, CenterPresenterImpl> implements CenterContract.CenterView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UserHomePageActivity activity;
    private UserHomePageCmtyAdapter adapter;

    /**
     * Last requested page number, moved forward before each load-more call and back by one when a
     * later page fails.
     */
    private int page = 1;//当前页
    private int pageSize = 20;//每页条数
    private String uid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_homepage_cmty;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast throws unless the host is a UserHomePageActivity; a missing activity or uid
        // skips both the adapter and the first load.
        activity = (UserHomePageActivity) getActivity();
        if (activity == null)
            return;

        uid = activity.getUid();
        if (uid == null)
            return;

        adapter = new UserHomePageCmtyAdapter(activity, recyclerView, new CommunityItem());
        adapter.setOnLoadMoreListener(this, recyclerView);

        loadFirstPage();
    }

    //首次加载
    private void loadFirstPage() {
        // The assignment inside the argument resets page, so the request and the counter both
        // become 1.
        presenter.loadCmtyList(uid, (page = 1) + "", pageSize + "");
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // From page 2 this stores 3 and sends "3", keeping the counter equal to the page in
        // flight.
        presenter.loadCmtyList(uid, (++page) + "", pageSize + "");
    }

    //加载结果
    //关注
    @Override
    public void onAttention(NbybHttpResponse<center_attenList> response) {
    }

    //社群
    @Override
    public void onCmtyList(NbybHttpResponse<center_cmtyList> response) {
        if (response.ok) {
            List<center_cmtyList.ListBean> list = response.data.getList();
            // Replace or append depends on the response's own first-page flag, not on the local
            // page value.
            if (response.data.isFirstPage()) {
                // The header count is the server's total row count, so 30 communities show 30 even
                // though the first page holds 20.
                adapter.showFirstPage(list, response.data.getTotalRow(), activity.isSelf());
            } else {
                adapter.addData(list);
            }

            // On the last page the footer stops requesting more; otherwise it resets for the next
            // scroll.
            if (response.data.isLastPage()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }

        } else {
            // A failed later page marks the footer failed and undoes the increment so a retry asks
            // for the same page; a failed first page only shows the message.
            if (page > 1) {
                adapter.loadMoreFail();
                page--;
            }
            ToastUtils.show(response.msg);
        }
    }

    //用户信息
    @Override
    public void onUserInfo(NbybHttpResponse<center_userInfo> response) {
    }

    //动态
    @Override
    public void onDynamics(NbybHttpResponse<cbo_centerDynList> response) {
    }

    @Override
    public void showMessage(ApiException apiException) {
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }
}
