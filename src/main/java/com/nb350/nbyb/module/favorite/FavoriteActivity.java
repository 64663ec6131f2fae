/*
 * Shows the user's favorite videos as a paged list with swipe-to-refresh. Pages are fetched
 * through the presenter and drawn by FavoriteRecyclerAdapter. The page field is the shared cursor:
 * loadNextPage and reloadFirstPage set it before each request, onFavoriteListLoaded replaces or
 * appends rows using the response's firstPage flag, and failure paths step it back. Tapping a row
 * opens VideoRoomActivity. Long-pressing a row asks to remove the favorite, and only a successful
 * reply reloads page one. onResume reloads page one each time the screen returns.
 */
package com.nb350.nbyb.module.favorite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.favorite_favoriteList;
import com.nb350.nbyb.bean.video.nmvideo_operator;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.FavoriteContract;
import com.nb350.nbyb.api.impl.VideoApiImpl2;
import com.nb350.nbyb.presenter.FavoritePresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;
import com.nb350.nbyb.widget.EmptyView;

public class FavoriteActivity extends BaseActivity<VideoApiImpl2, FavoritePresenter> implements FavoriteContract.FavoriteView {
    @BindView(R.id.titleview_tv_title)
    TextView titleview_tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private FavoriteRecyclerAdapter adapter;

    /**
     * Holds the last page requested. It is raised before a load-more request and lowered on
     * failure, so a retry asks for the same page again: page 2 fails, page drops back to 1, and
     * the next scroll asks for 2 again.
     */
    private int page = 1;    // 要加载的页码
    private int pageSize = 20; // 每页大小


    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleview_tv_title.setText("我的收藏");

        initRefresh(srlRefresh, this);
        adapter = initAdapter(rvList, this);
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    private FavoriteRecyclerAdapter initAdapter(RecyclerView rvList, Activity activity) {
        // A grid with one span lays the items out as a single vertical column.
        rvList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        FavoriteRecyclerAdapter adapter = new FavoriteRecyclerAdapter();
        // 加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvList);
        // 点击 item
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds only the ListBean objects passed to setNewData and
                // addData, so the cast holds for any position it reports.
                favorite_favoriteList.ListBean listBean = (favorite_favoriteList.ListBean) adapter.getData().get(position);

                Intent intent = new Intent(activity, VideoRoomActivity.class);
                // The room screen gets the video only through the "videoId" extra.
                intent.putExtra("videoId", listBean.videoid);
                activity.startActivity(intent);
            }
        });
        // 长按弹出取消收藏
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                favorite_favoriteList.ListBean listBean = (favorite_favoriteList.ListBean) adapter.getData().get(position);

                new AlertDialog.Builder(activity)
                        .setTitle("取消收藏")
                        .setMessage(String.valueOf(listBean.title))
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends operator "4" with every other argument null. The list is
                                // not touched here; it changes only in onOperatorResult, after the
                                // server echoes the same operator.
                                presenter.loadOperator(listBean.videoid, null, null, null, null, "4");
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                // Returning true consumes the long press, so the item click listener does not also
                // open the video.
                return true;
            }
        });
        rvList.setAdapter(adapter);
        return adapter;
    }

    private void initRefresh(SwipeRefreshLayout srlRefresh, FavoriteActivity activity) {
        srlRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });
    }

    private void loadNextPage() {
        // Raised before the request, so once page 1 is showing this asks the presenter for "2".
        page += 1;
        presenter.loadFavoriteList(page + "", pageSize + "");
    }

    private void reloadFirstPage() {
        // Resetting to 1 means the next load-more continues from page 2.
        page = 1;
        presenter.loadFavoriteList(page + "", pageSize + "");
    }

    @Override
    public void onFavoriteListLoaded(NbybHttpResponse<favorite_favoriteList> response) {
        if (response.ok) {
            favorite_favoriteList data = response.data;
            // 数据
            if (data.firstPage) {
                adapter.setNewData(data.list);
                // 空视图
                if (response.data.list.size() == 0) {
                    adapter.setEmptyView(new EmptyView.Builder(rvList)
                            .setIconRes(R.drawable.empty_img_favorite)
                            .setText("暂无收藏")
                            .build()
                            .create());
                }
            } else {
                adapter.addData(data.list);
            }
            // 分页提示
            if (data.lastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            ToastUtils.show(response.msg);
            // Only a failed load-more is rolled back. A failed first page leaves page at 1 and
            // shows only the toast.
            if (page > 1) {
                adapter.loadMoreFail();
                page -= 1;
            }
        }
        // Runs after both success and failure, so the refresh spinner does not stay on after a
        // reply.
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one on every resume, so returning from the video room shows the
        // current favorites.
        reloadFirstPage();
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
        // The adapter's loading state, not the page number, decides whether this error belongs to
        // a load-more request; only then is page stepped back.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
            page -= 1;
        }
    }

    @Override
    public void onOperatorResult(NbybHttpResponse<nmvideo_operator> response) {
        if (response.ok) {
            // Reloads only when the reply carries operator 4, the code the long-press dialog
            // sends. Any other operator result is ignored.
            if (response.data.getOperator() == 4) {
                reloadFirstPage();
            }
        } else {
            ToastUtils.show(response.msg);
        }
    }
}
