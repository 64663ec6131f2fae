/*
 * Drives the teacher dynamic list. It converts server beans into typed DynamicItems, shows them
 * through three item providers chosen by type, and routes clicks back to the provider that owns
 * each type. The constructor installs a one-column vertical GridLayoutManager and attaches itself
 * to the RecyclerView, so callers only create it and feed it data. setDataWithTotal replaces the
 * data with a first page, rebuilding a total header and adding an empty view when there are no
 * rows; later pages arrive through the inherited addData. After a confirmed delete, providers call
 * back into removeRowOf.
 */
package com.nb350.nbyb.v150.teacher_homepage.dynamic.multilist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多Type类型动态列表，包括话题，问答，视频
 */
public class MultipleListAdapter extends MultipleItemRvAdapter<DynamicItem, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Handed to the providers on every click for dialogs, server calls and navigation.
     */
    private final BaseActivity activity;
    private final RecyclerView recyclerView;

    //各子项Type的Provider
    private BizDynamicProvider bizProvider = new BizDynamicProvider();
    /**
     * Field initializers run before the constructor body, so all three providers exist when
     * finishInitialize registers them.
     */
    private TopicDynamicProvider topicProvider = new TopicDynamicProvider();
    private MediaDynamicProvider mediaProvider = new MediaDynamicProvider();

    public MultipleListAdapter(@NonNull BaseActivity activity, RecyclerView recyclerView) {
        // Starts with no data; rows arrive through setDataWithTotal or addData.
        super(null);
        this.activity = activity;
        this.recyclerView = recyclerView;

        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        this.setOnItemClickListener(this);
        this.setOnItemChildClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this);
        // Must come last: it triggers registerItemProvider, which relies on the provider fields
        // and the wiring above.
        finishInitialize();
    }

    ///////////////////////////////////////////////////////////////////////////
    // TAB Header
    ///////////////////////////////////////////////////////////////////////////

    private void addTotalHeader(int total) {
        // Clears the old header first so repeated refreshes never stack headers; a total of 0 or
        // less leaves none. Example: total 12 gives one header reading 全部动态（12）.
        removeAllHeaderView();

        if (total <= 0) {
            return;
        }

        // Inflated with the RecyclerView's parent for layout params but attach set to false, so
        // the view is not added there.
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.teacher_homepage_tab_header, (ViewGroup) recyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.tv_name)).setText("全部动态（" + total + "）");
        this.addHeaderView(view);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Item Click
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected int getViewType(DynamicItem item) {
        // The type chosen in convertToItems decides which provider's layout and convert handle the
        // row.
        return item.type;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each type goes to its own provider; the topic provider takes the concrete adapter type,
        // while the other two take the base type.
        DynamicItem item = getData().get(position);
        if (item.type == DynamicItem.TYPE_TOPIC) {
            topicProvider.onChildClick((MultipleListAdapter) adapter, view, item.bean, activity, position);

        } else if (item.type == DynamicItem.TYPE_MEDIA) {
            mediaProvider.onChildClick(adapter, view, item.bean, activity, position);

        } else if (item.type == DynamicItem.TYPE_BIZ) {
            bizProvider.onChildClick(adapter, view, item.bean, activity, position);

        }
    }

    /**
     * Removes the row holding this bean, wherever it stands now, and redraws the whole list.
     */
    void removeRowOf(cbo_centerDynList.ListBean bean) {
        // Compares by reference, so only the exact bean instance held by a row matches; only the
        // first match is removed, and an absent bean changes nothing.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).bean == bean) {
                getData().remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row clicks are routed by type just as child clicks are; an unknown type does nothing.
        DynamicItem item = getData().get(position);
        if (item.type == DynamicItem.TYPE_TOPIC) {
            topicProvider.handleItemClick(activity, item.bean);

        } else if (item.type == DynamicItem.TYPE_MEDIA) {
            mediaProvider.handleItemClick(activity, item.bean);

        } else if (item.type == DynamicItem.TYPE_BIZ) {
            bizProvider.handleItemClick(activity, item.bean);

        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Data Utils
    ///////////////////////////////////////////////////////////////////////////

    public ArrayList<DynamicItem> convertToItems(List<cbo_centerDynList.ListBean> list) {
        // A null list is treated as empty, giving an empty result instead of an exception.
        if (list == null) {
            list = new ArrayList<>();
        }

        ArrayList<DynamicItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            cbo_centerDynList.ListBean bean = list.get(i);
            int mode = bean.getMode();
            // Modes 1 and 2 become topic rows, 3 to 5 media rows and 6 biz rows; any other mode is
            // dropped, so for example modes [1, 7, 6] give two items.
            if (mode == 1 || mode == 2) {
                items.add(new DynamicItem(DynamicItem.TYPE_TOPIC, bean));
            } else if (mode == 3 || mode == 4 || mode == 5) {
                items.add(new DynamicItem(DynamicItem.TYPE_MEDIA, bean));
            } else if (mode == 6) {
                items.add(new DynamicItem(DynamicItem.TYPE_BIZ, bean));
            }
        }
        return items;
    }

    /**
     * Replaces every row, so it suits only a first page; the header is rebuilt before the data is
     * set.
     */
    public void setDataWithTotal(@NonNull List<DynamicItem> list, int total) {
        //设置totalHeader
        addTotalHeader(total);

        //设置数据
        super.setNewData(list);

        //设置emptyView
        if (list == null || list.size() == 0) {
            // Added only when the new page has no rows.
            this.setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_headline)
                    .setText("暂无任何动态").build().create());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Init各子项Provider
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void registerItemProvider() {
        // Each provider claims rows through its viewType, which matches one TYPE_ constant in
        // DynamicItem.
        mProviderDelegate.registerProvider(topicProvider);
        mProviderDelegate.registerProvider(mediaProvider);
        mProviderDelegate.registerProvider(bizProvider);
    }

}
