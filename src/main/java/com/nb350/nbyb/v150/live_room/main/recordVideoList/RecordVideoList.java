/*
 * Builds a collapsible panel with a one-row horizontal list of recorded videos. An open tab shows
 * the panel and two close controls hide it. setData refreshes the list, setCurrentVideoIndex
 * highlights a row and scrolls to it, and release drops the bindings and adapter. After release
 * the public setters do nothing, because each one checks the adapter for null.
 */
package com.nb350.nbyb.v150.live_room.main.recordVideoList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.imclient.bean.body.RecordListNotifBody;
import com.nb350.nbyb.R;

import java.util.List;

public class RecordVideoList extends RelativeLayout {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    private Unbinder unbinder;

    private ListAdapter adapter;

    public RecordVideoList(Context context) {
        super(context);
        initView(context);
    }

    public RecordVideoList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordVideoList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * inflate with attachToRoot true returns this view, so binding uses this layout as both target
     * and source; the adapter must be set up after binding fills rvList.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.liveroom_main_recordvideolist, this, true);
        unbinder = ButterKnife.bind(mView, this);
        adapter = setupAdapter(rvList, context);
    }

    private ListAdapter setupAdapter(RecyclerView rv, Context context) {
        // A span count of 1 with horizontal orientation lays all cells out in one scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(gridLayoutManager);

        ListAdapter listAdapter = new ListAdapter();

        rv.setAdapter(listAdapter);
        return listAdapter;
    }

    /**
     * Unbinding nulls the bound view fields, which is why other methods check rvList and tvOpen
     * before use.
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_close, R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_close:
                clContent.setVisibility(GONE);
                break;

            case R.id.tv_open:
                clContent.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 设置当前选中的视频
     */
    public void setCurrentVideoIndex(int index) {
        // Selection is applied even if the list view is gone; only the scrolling needs rvList.
        if (adapter != null) {
            adapter.selectVideo(index);
            if (rvList != null) {
                rvList.smoothScrollToPosition(index);
            }
        }
    }

    /**
     * 设置list
     */
    public void setData(List<RecordListNotifBody.UrlBean> urlBeans) {
        // A non-empty list shows the open tab and an empty or null one hides it; either way the
        // panel starts collapsed.
        if (tvOpen != null) {
            if (urlBeans != null && urlBeans.size() > 0) {
                tvOpen.setVisibility(View.VISIBLE);
                clContent.setVisibility(GONE);
            } else {
                tvOpen.setVisibility(View.GONE);
                clContent.setVisibility(GONE);
            }
        }
        if (adapter != null) {
            // A null list becomes an empty cell list, which clears the rows.
            List<RecordCell> cells = adapter.buildCells(urlBeans);
            adapter.setNewData(cells);
        }
    }

    public void setDefaultCover(String defaultCover) {
        if (adapter != null) {
            adapter.setDefaultCover(defaultCover);
        }
    }

    /**
     * A null listener is ignored rather than clearing the current one.
     */
    public void setListCellClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (listener != null) {
            if (adapter != null) {
                adapter.setOnItemClickListener(listener);
            }
        }
    }
}
