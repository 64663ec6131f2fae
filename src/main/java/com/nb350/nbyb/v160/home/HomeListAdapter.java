/*
 * Gives the home RecyclerView a vertical layout and exactly one empty row of home_list_item
 * beneath the headers that HomeFragment adds. The constructor wires the adapter into rvList, so
 * creating it is enough to attach it.
 */
package com.nb350.nbyb.v160.home;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;

import java.util.Collections;

class HomeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    HomeListAdapter(Activity activity, RecyclerView rvList) {
        super(R.layout.home_list_item);

        rvList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        setOnLoadMoreListener(
                new RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Every load-more request ends at once, so the list never grows past its
                        // single row.
                        loadMoreEnd();
                    }
                },
                rvList);

        rvList.setAdapter(this);

        setNewData(Collections.singletonList(""));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
