/*
 * Lets a subclass register, per view type, a row layout and a binder class. Rows for data items
 * are inflated from that layout and paired with a binder made by reflection, and binding is handed
 * to that binder. Fetch and load rows still come from the base adapter and never reach convert
 * here. Stable ids come from item keys, with separate ids for the two extra rows.
 */
package com.nortanex.enhanceadapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.enhanceadapter.holder.BaseViewHolder;
import com.nortanex.enhanceadapter.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * A fetch/load adapter with several item types: each type has its row layout and a
 * RecyclerViewHolder class, made once per row through its one-argument constructor that takes this
 * adapter. Item keys give the rows stable ids.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseFetchLoadAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> binderClasses = new SparseArray<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
        // Set in the constructor because RecyclerView refuses to change stable-id mode once the
        // adapter has registered observers.
        setHasStableIds(true);
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> binderClass) {
        layouts.put(type, layoutResId);
        binderClasses.put(type, binderClass);
    }

    @Override
    protected int getDataViewType(int dataPosition) {
        return getViewType(data.get(dataPosition));
    }

    @Override
    public long getItemId(int position) {
        int dataPosition = position - fetchRows();
        if (dataPosition < 0 || dataPosition >= data.size()) {
            // Fetch and load rows get Long.MIN_VALUE plus their view type, far below any int
            // hashCode, so they never share an id with a data row.
            return Long.MIN_VALUE + getItemViewType(position);
        }
        String key = getItemKey(data.get(dataPosition));
        // A data row's id is its key's hashCode; an item whose key is null gets its data position
        // instead.
        return key != null ? key.hashCode() : dataPosition;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K onCreateDataViewHolder(ViewGroup parent, int viewType) {
        Class<? extends RecyclerViewHolder> cls = binderClasses.get(viewType);
        if (cls == null) {
            // Every type returned by getViewType must first be registered with addItemType.
            throw new IllegalStateException("no item type " + viewType + " was added");
        }
        // Inflating with attachToRoot false is required because RecyclerView adds the row view to
        // the list itself.
        return (K) new BinderViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false), createBinder(cls));
    }

    private RecyclerViewHolder createBinder(Class<? extends RecyclerViewHolder> cls) {
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            Class<?>[] params = c.getParameterTypes();
            // isInstance accepts a parameter of this adapter's class or of any supertype or
            // interface it has, and setAccessible lets a private constructor be used.
            if (params.length == 1 && params[0].isInstance(this)) {
                try {
                    c.setAccessible(true);
                    return (RecyclerViewHolder) c.newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot make " + cls.getName(), e);
                }
            }
        }
        throw new IllegalStateException(cls.getName() + " has no constructor taking " + getClass().getName());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(K holder, T item, int dataPosition, boolean isScrolling) {
        ((BinderViewHolder) holder).binder.convert(holder, item, dataPosition, isScrolling);
    }

    /**
     * A row that carries its own binder, so both go once RecyclerView drops the row.
     */
    private static class BinderViewHolder extends BaseViewHolder {
        final RecyclerViewHolder binder;

        BinderViewHolder(View itemView, RecyclerViewHolder binder) {
            super(itemView);
            this.binder = binder;
        }
    }
}
