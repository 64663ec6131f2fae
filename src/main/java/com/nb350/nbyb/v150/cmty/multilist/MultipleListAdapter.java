/*
 * Turns community feed entries into typed rows and shows them in a one-column list with a scale-in
 * animation. buildItems maps each entry's mode to a row type, and the three providers render those
 * types. This adapter receives both row clicks and child clicks and passes each one, with the host
 * activity, to the provider for that row's type. The constructor attaches the adapter to the given
 * RecyclerView.
 */
package com.nb350.nbyb.v150.cmty.multilist;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MultipleListAdapter extends MultipleItemRvAdapter<MultipleListItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private PostItemProvider postProvider = new PostItemProvider();
    private ArticleItemProvider articleProvider = new ArticleItemProvider();
    private Mode6ItemProvider mode6Provider = new Mode6ItemProvider();

    private final BaseActivity host;

    public MultipleListAdapter(@Nullable BaseActivity activity, RecyclerView recyclerView) {
        // Passing null starts the adapter with no rows.
        super(null);
        host = activity;
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);

        // A one-column grid lays rows out as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this);

        // Starts the library's provider setup, which calls registerItemProvider; the provider
        // fields exist by then because field initializers run before the constructor body.
        finishInitialize();
    }

    @Override
    protected int getViewType(MultipleListItem item) {
        return item.itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(postProvider);
        mProviderDelegate.registerProvider(articleProvider);
        mProviderDelegate.registerProvider(mode6Provider);
    }

    /**
     * Null input gives an empty list. Modes 1 and 2 become post rows, 3 to 5 article rows and 6
     * mode-6 rows. Any other mode is dropped, so the result can be shorter than the input.
     * Example: modes [1, 4, 7, 6] give [POST, ARTICLE, MODE6].
     */
    public ArrayList<MultipleListItem> buildItems(List<cbo_dynList.ListBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        ArrayList<MultipleListItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            cbo_dynList.ListBean bean = list.get(i);
            int mode = bean.getMode();

            if (mode == 1 || mode == 2) {
                items.add(new MultipleListItem(MultipleListItem.TYPE_POST, bean));
            } else if (mode == 3 || mode == 4 || mode == 5) {
                items.add(new MultipleListItem(MultipleListItem.TYPE_ARTICLE, bean));
            } else if (mode == 6) {
                items.add(new MultipleListItem(MultipleListItem.TYPE_MODE6, bean));
            }
        }
        return items;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultipleListItem item = getData().get(position);

        switch (item.itemType) {
            case MultipleListItem.TYPE_POST:
                // The post and article providers receive the adapter so they can redraw after a
                // like; mode-6 rows have no like action.
                postProvider.handleChildClick(adapter, view, item.bean, host);
                break;
            case MultipleListItem.TYPE_ARTICLE:
                articleProvider.handleChildClick(adapter, view, item.bean, host);
                break;
            case MultipleListItem.TYPE_MODE6:
                mode6Provider.handleChildClick(view, item.bean, host);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultipleListItem item = getData().get(position);

        // A type outside the three cases does nothing, and buildItems creates only these three
        // types.
        switch (item.itemType) {
            case MultipleListItem.TYPE_POST:
                postProvider.handleItemClick(host, item.bean);
                break;
            case MultipleListItem.TYPE_ARTICLE:
                articleProvider.handleItemClick(host, item.bean);
                break;
            case MultipleListItem.TYPE_MODE6:
                mode6Provider.handleItemClick(host, item.bean);
                break;
        }
    }
}
