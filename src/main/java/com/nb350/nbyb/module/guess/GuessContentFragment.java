/*
 * Shows one paged list of guesses: position 0 loads the user's own guesses into
 * GuessContentLeftAdapter, and any other position loads joined guesses into
 * GuessContentRightAdapter. initData reads the position argument, wires pull-to-refresh and the
 * list, then calls refresh. refresh and loadMore ask the presenter for a page, and the answer
 * comes back through onGuessOwnListLoaded, onGuessJoinListLoaded or showMessage. These share the
 * page counter: loadMore advances it before asking, refresh resets it, and a failed load-more
 * rolls it back.
 */
package com.nb350.nbyb.module.guess;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.GuessJoinListBean;
import com.nb350.nbyb.bean.user.GuessOptionsBean;
import com.nb350.nbyb.bean.user.GuessOwnListBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.GuessContract;
import com.nb350.nbyb.api.impl.GuessApiImpl;
import com.nb350.nbyb.presenter.GuessPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

public class GuessContentFragment extends BaseFragment<GuessApiImpl, GuessPresenter> implements GuessContract.GuessView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from the arguments in initData; it picks which adapter is built, which request is sent
     * and which callback has an adapter to fill.
     */
    private int position; // 0 我发起的,1 其他

    /**
     * 1-based number of the last requested page; e.g. the first refresh asks for 1, the next
     * load-more asks for 2, and if that fails the counter returns to 1.
     */
    private int page = 1;
    /**
     * Sent as a string with every request, for both refresh and load-more.
     */
    private int pageSize = 20;

    private GuessActivity activity;

    // adapter
    private GuessContentLeftAdapter leftAdapter;
    private GuessContentRightAdapter rightAdapter;

    /**
     * The position travels in the arguments bundle, which initData reads back under the same key.
     */
    public static GuessContentFragment newInstance(int position) {
        GuessContentFragment f = new GuessContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_position", position);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_content;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    /**
     * Only one of the two adapters is created for a fragment; the other stays null, and the
     * matching success callback skips its work through the null check.
     */
    private void setupRecyclerView(RecyclerView rv, int position) {
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        if (position == 0) {
            leftAdapter = new GuessContentLeftAdapter(activity);
            leftAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }

            });
            // The listener is tied to rv so the adapter can ask for the next page when the list is
            // scrolled to its end.
            leftAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, rv);
            rv.setAdapter(leftAdapter);

        } else {
            rightAdapter = new GuessContentRightAdapter(activity);
            rightAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            rightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, rv);
            rv.setAdapter(leftAdapter);
            rv.setAdapter(rightAdapter);
        }
    }

    private void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A pull gesture always restarts from the first page.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Incrementing before the request lets the callbacks treat page > 1 as a load-more; e.g. from
     * page 2 this asks for page 3.
     */
    private void loadMore() {
        page++;

        if (position == 0) {
            presenter.loadGuessOwnList(page + "", "2038-03-29", pageSize + "", "2018-01-01");
        } else {
            presenter.loadGuessJoinList(page + "", "2038-03-29", pageSize + "", "2018-01-01");
        }
    }

    /**
     * Page 1 marks the request as a fresh load, so a failure is only toasted and no load-more
     * state is touched.
     */
    private void refresh() {
        page = 1;

        if (position == 0) {
            presenter.loadGuessOwnList(page + "", "2038-03-29", pageSize + "", "2018-01-01");
        } else {
            presenter.loadGuessJoinList(page + "", "2038-03-29", pageSize + "", "2018-01-01");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast requires the host to be a GuessActivity; the adapters take it to start the
        // detail screen.
        activity = (GuessActivity)getActivity();
        position = getArguments().getInt("bundle_position");

        setupSwipeRefresh(swipeRefreshLayout);
        setupRecyclerView(rvList, position);
        // The first load is sent at once; the spinner is not started here, so the isRefreshing
        // checks in the callbacks stay false for it.
        refresh();
    }

    //---------------------------------- callbacks -----------------------------------------------//

    @Override
    public void onCurrencyLoaded(NbybHttpResponse<UserCurrBean> response) {

    }

    @Override
    public void onGuessOptionsLoaded(NbybHttpResponse<GuessOptionsBean> response) {

    }

    /**
     * On success, a first page replaces the rows and any other page is appended. lastPage then
     * decides whether load-more stops or stays armed. On failure, a load-more (page > 1) is marked
     * failed and the page is restored; e.g. a failed page 3 leaves page at 2, so the retry asks
     * for 3 again.
     */
    @Override
    public void onGuessJoinListLoaded(NbybHttpResponse<GuessJoinListBean> response) {
        if (response.ok) {
            List<GuessJoinListBean.ListBean> list = response.data.list;
            if (rightAdapter != null) {
                if (response.data.firstPage) {
                    rightAdapter.setNewData(list);

                    // The empty placeholder is set only when the first page has no rows.
                    if (response.data.list.size() == 0) {
                        View emptyView = new EmptyView.Builder(rvList)
                                .setIconRes(R.drawable.empty_img_guess)
                                .setText("暂无记录")
                                .build().create();
                        rightAdapter.setEmptyView(emptyView);
                    }
                } else {
                    rightAdapter.addData(list);
                }

                // loadMoreEnd stops further load-more calls; loadMoreComplete lets the next scroll
                // to the end trigger one.
                if (response.data.lastPage) {
                    rightAdapter.loadMoreEnd();
                } else {
                    rightAdapter.loadMoreComplete();
                }
            }

        } else {
            if (page > 1) {
                rightAdapter.loadMoreFail();
                page--;
            }
            ToastUtils.show(response.msg);
        }

        // The spinner is stopped in every outcome, whether the load succeeded or failed.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same flow as the joined-list callback, but it fills leftAdapter with the user's own guesses.
     */
    @Override
    public void onGuessOwnListLoaded(NbybHttpResponse<GuessOwnListBean> response) {
        if (response.ok) {
            List<GuessOwnListBean.ListBean> list = response.data.list;
            if (leftAdapter != null) {
                if (response.data.firstPage) {
                    leftAdapter.setNewData(list);

                    if (response.data.list.size() == 0) {
                        View emptyView = new EmptyView.Builder(rvList)
                                .setIconRes(R.drawable.empty_img_guess)
                                .setText("暂无记录")
                                .build().create();
                        leftAdapter.setEmptyView(emptyView);
                    }
                } else {
                    leftAdapter.addData(list);
                }

                if (response.data.lastPage) {
                    leftAdapter.loadMoreEnd();
                } else {
                    leftAdapter.loadMoreComplete();
                }
            }

        } else {
            if (page > 1) {
                leftAdapter.loadMoreFail();
                page--;
            }
            ToastUtils.show(response.msg);
        }

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Error path for failed calls: it toasts the message and, for a load-more, picks the adapter
     * by position, marks the load-more failed and restores page.
     */
    @Override
    public void showMessage(ApiException apiException) {
        ToastUtils.show(apiException.errorMessage);

        if (page > 1) {
            if (position == 0) {
                leftAdapter.loadMoreFail();
            } else {
                rightAdapter.loadMoreFail();
            }
            page--;
        }

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
