package com.nortanex.enhanceadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.enhanceadapter.holder.BaseViewHolder;
import com.nortanex.enhanceadapter.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that can ask for more items at both ends: "fetch" loads older items above the
 * first one (chat history), "load" newer ones below the last. While a listener for an end is set
 * and that end has a LoadMoreView, the view is shown there as an extra row, and each time it comes
 * into view the listener is asked for more.
 */
public abstract class BaseFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    private static final int FETCH_VIEW = 0x10000111;
    private static final int LOAD_VIEW = 0x10000222;

    protected final RecyclerView recyclerView;
    protected final List<T> data;
    private LoadMoreView fetchMoreView;
    private LoadMoreView loadMoreView;
    private RequestFetchMoreListener fetchMoreListener;
    private RequestLoadMoreListener loadMoreListener;

    /**
     * The list is used as it is (not copied); null starts an empty one.
     */
    public BaseFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data != null ? data : new ArrayList<T>();
    }

    protected abstract K onCreateDataViewHolder(ViewGroup parent, int viewType);

    protected abstract int getDataViewType(int dataPosition);

    protected abstract void convert(K holder, T item, int dataPosition, boolean isScrolling);

    public void setFetchMoreView(LoadMoreView view) {
        fetchMoreView = view;
        notifyDataSetChanged();
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
        notifyDataSetChanged();
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        fetchMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        notifyDataSetChanged();
    }

    protected int fetchRows() {
        return fetchMoreView != null && fetchMoreListener != null ? 1 : 0;
    }

    private int loadRows() {
        return loadMoreView != null && loadMoreListener != null ? 1 : 0;
    }

    public void appendData(List<? extends T> items) {
        if (items == null || items.isEmpty()) return;
        int start = fetchRows() + data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * The adapter position of the last item; -1 when there is none and no fetch row.
     */
    public int getBottomDataPosition() {
        return fetchRows() + data.size() - 1;
    }

    @Override
    public int getItemCount() {
        return fetchRows() + data.size() + loadRows();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < fetchRows()) return FETCH_VIEW;
        if (position >= fetchRows() + data.size()) return LOAD_VIEW;
        return getDataViewType(position - fetchRows());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FETCH_VIEW) return (K) new BaseViewHolder(fetchMoreView.createView(parent));
        if (viewType == LOAD_VIEW) return (K) new BaseViewHolder(loadMoreView.createView(parent));
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == FETCH_VIEW || type == LOAD_VIEW) {
            // Asked after the layout pass, so the listener may change the data at once.
            final boolean fetch = type == FETCH_VIEW;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (fetch && fetchMoreListener != null) fetchMoreListener.onFetchMoreRequested();
                    if (!fetch && loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
                }
            });
            return;
        }
        int dataPosition = position - fetchRows();
        convert(holder, data.get(dataPosition), dataPosition,
                recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }
}
