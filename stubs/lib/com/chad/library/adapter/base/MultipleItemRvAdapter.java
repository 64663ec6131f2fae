// Working replacement written for this project (not the BaseRecyclerViewAdapterHelper library):
// a BaseQuickAdapter whose rows are inflated and bound by the item provider registered for each
// item's view type. A row tap goes to the OnItemClickListener if one is set, else to the provider.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Registers the providers; call it once the fields they need are set. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @SuppressWarnings("unchecked")
    private BaseItemProvider<T, V> provider(int viewType) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) throw new IllegalStateException("no item provider for view type " + viewType);
        provider.mContext = mContext;
        provider.mData = mData;
        return provider;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(provider(viewType).layout(), parent, false));
    }

    @Override
    protected void convert(V helper, T item) {
        provider(helper.getItemViewType()).convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    @SuppressWarnings("unchecked")
    private V holderOf(View v) {
        RecyclerView list = getRecyclerView();
        return v == null || list == null ? null : (V) list.findContainingViewHolder(v);
    }

    @Override
    public void setOnItemClick(View v, int position) {
        if (getOnItemClickListener() != null) {
            super.setOnItemClick(v, position);
            return;
        }
        V holder = holderOf(v);
        if (holder != null) provider(holder.getItemViewType()).onClick(holder, mData.get(position), position);
    }

    @Override
    public boolean setOnItemLongClick(View v, int position) {
        if (getOnItemLongClickListener() != null) return super.setOnItemLongClick(v, position);
        V holder = holderOf(v);
        return holder != null && provider(holder.getItemViewType()).onLongClick(holder, mData.get(position), position);
    }
}
