/*
 * Shows a user's dynamics as a single-column, multi-type list. toItems turns beans into typed
 * MultipleItems by mode; the three providers registered under those types draw the rows; row and
 * child clicks are sent to the provider matching the item's type. The fragment calls toItems and
 * then showDynamics for a first page or addData for later pages; providers call removeRowOf after
 * a confirmed delete. The constructor puts the adapter on the RecyclerView and calls
 * finishInitialize, so it must be built after the view exists.
 */
package com.nb350.nbyb.v150.user_homepage.dynamic.multilist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class MultipleListAdapter extends MultipleItemRvAdapter<MultipleItem, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private final BaseActivity context;
    private final RecyclerView recyclerView;

    /**
     * Field initializers run after super(null) but before the constructor body, so the providers
     * already exist when finishInitialize triggers registerItemProvider.
     */
    private ForwardDynamicProvider forwardProvider = new ForwardDynamicProvider();
    private TextDynamicProvider textProvider = new TextDynamicProvider();
    private PictureDynamicProvider pictureProvider = new PictureDynamicProvider();

    public MultipleListAdapter(@Nullable BaseActivity context, RecyclerView recyclerView) {
        // Starts with no data; rows arrive through showDynamics.
        super(null);

        this.context = context;
        this.recyclerView = recyclerView;

        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
        // A grid with span 1 in vertical orientation gives one row per item.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this);

        // Called last, after the listeners and the RecyclerView are set up.
        finishInitialize();
    }

    @Override
    protected int getViewType(MultipleItem item) {
        // Returns the type toItems stored, which must match exactly one provider's viewType.
        return item.type;
    }

    public ArrayList<MultipleItem> toItems(List<cbo_centerDynList.ListBean> source) {
        // A null list is treated as empty, giving an empty result.
        if (null == source) {
            source = new ArrayList<>();
        }
        ArrayList<MultipleItem> list = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            cbo_centerDynList.ListBean data = source.get(i);
            int mode = data.getMode();
            // Modes outside 1–6 add nothing, so the result can be shorter than the source.
            // Example: modes [1, 4, 7, 6] give TEXT, PICTURE, FORWARD, and 7 is dropped.
            switch (mode) {
                case 1:
                case 2:
                    list.add(new MultipleItem(MultipleItem.TYPE_TEXT, data));
                    break;
                case 3:
                case 4:
                case 5:
                    list.add(new MultipleItem(MultipleItem.TYPE_PICTURE, data));
                    break;
                case 6:
                    list.add(new MultipleItem(MultipleItem.TYPE_FORWARD, data));
                    break;
            }
        }
        return list;
    }

    public void showDynamics(@Nullable List<MultipleItem> data, int total, boolean isSelf) {
        // The header is rebuilt before the new data is set, so each first-page load shows the
        // current total.
        updateHeader(total, isSelf);
        super.setNewData(data);
        if (null == data || data.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_headline)
                    .setText("暂无任何动态")
                    .build()
                    .create());
        }
    }

    private void updateHeader(int totalRow, boolean isSelf) {
        // Clearing first keeps repeated first-page loads from stacking headers; a total of 0
        // leaves no header.
        removeAllHeaderView();
        if (totalRow > 0) {
            // Inflated with attachToRoot false, so addHeaderView places it. Example: total 12 on
            // one's own page gives "我的动态（12）", otherwise "TA的动态（12）".
            View header = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.teacher_homepage_tab_header,
                    (ViewGroup) recyclerView.getParent(), false);
            ((TextView) header.findViewById(R.id.tv_name)).setText((isSelf ? "我" : "TA") + "的动态（" + totalRow + "）");
            addHeaderView(header);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The item's type picks the provider. Text receives the adapter already cast; picture and
        // forward cast it themselves when deleting.
        MultipleItem item = getData().get(position);
        switch (item.type) {
            case MultipleItem.TYPE_TEXT:
                textProvider.handleClick((MultipleListAdapter) adapter, view, item.bean, context, position);
                break;
            case MultipleItem.TYPE_PICTURE:
                pictureProvider.handleClick(adapter, view, item.bean, context, position);
                break;
            case MultipleItem.TYPE_FORWARD:
                forwardProvider.handleClick(adapter, view, item.bean, context, position);
                break;
        }
    }

    /**
     * Removes the row holding this bean, wherever it stands now, and redraws the whole list.
     */
    void removeRowOf(cbo_centerDynList.ListBean bean) {
        // Matches by reference, so a row is found even if rows moved after the click; the first
        // match is removed, and no match changes nothing.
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
        // Row clicks follow the same type dispatch, and each provider opens its own detail screen.
        MultipleItem item = getData().get(position);
        switch (item.type) {
            case MultipleItem.TYPE_TEXT:
                textProvider.handleItemClick(context, item.bean);
                break;
            case MultipleItem.TYPE_PICTURE:
                pictureProvider.handleItemClick(context, item.bean);
                break;
            case MultipleItem.TYPE_FORWARD:
                forwardProvider.handleItemClick(context, item.bean);
                break;
        }
    }

    @Override
    public void registerItemProvider() {
        // Each provider's viewType must be distinct so the delegate can map item types to layouts.
        mProviderDelegate.registerProvider(textProvider);
        mProviderDelegate.registerProvider(pictureProvider);
        mProviderDelegate.registerProvider(forwardProvider);
    }

}
