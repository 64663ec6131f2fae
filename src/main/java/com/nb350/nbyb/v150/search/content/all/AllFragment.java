/*
 * Shows a combined search result of every content kind in one two-column grid. initData builds the
 * adapter. showResults turns a SearchBean into a flat item list through
 * AllResultAdapter.buildItems and replaces the grid's data with it.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.v150.search.NewSearchActivity;

import java.util.List;

public class AllFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private NewSearchActivity activity;
    private AllResultAdapter adapter;

    private AllResultAdapter setupList(RecyclerView rv, NewSearchActivity act) {
        final AllResultAdapter adapter = new AllResultAdapter(act);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        //正常都是2个格子一行，所以如果要让某一个或者几个占一整行的话
        //需要给每个格子2格或者1格
        rv.setLayoutManager(new GridLayoutManager(act, 2, LinearLayoutManager.VERTICAL, false));
        // Each item supplies its own width: 2 fills a row and 1 takes half. So two videos sit side
        // by side, while a section header gets a row to itself.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return adapter.getData().get(position).spanSize;
            }
        });

        rv.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activity = (NewSearchActivity) getActivity();
        adapter = setupList(rvList, activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_all;
    }

    public void showResults(SearchBean results) {
        // Results that arrive before initData has built the adapter are dropped.
        if (adapter != null) {
            List<SearchItem> items = adapter.buildItems(results);
            adapter.setNewData(items);
        }
    }
}
