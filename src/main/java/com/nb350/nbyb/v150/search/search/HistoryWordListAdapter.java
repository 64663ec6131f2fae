/*
 * Shows stored search history words as chips, newest first, backed by SearchHistoryStore. Each
 * change made here is written to the store first, and reloadHistory then reads it back, so the
 * list on screen mirrors what is persisted. After each reload the new size goes to the optional
 * count listener.
 */
package com.nb350.nbyb.v150.search.search;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryWordListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;
    private OnCountChangedListener countListener;

    public HistoryWordListAdapter(Activity activity) {
        super(R.layout.search_historyword_list_item);
        this.activity = activity;
    }

    /**
     * Replaces the adapter data with the stored list and reports the size. Every mutating method
     * here and setCountListener end with it, so the views and the count stay in step with the
     * store.
     */
    private void reloadHistory() {
        List<String> strings = SearchHistoryStore.loadWords();
        getData().clear();
        getData().addAll(strings);
        notifyDataSetChanged();
        if (countListener != null) countListener.onCountChanged(getData().size());
    }

    /** 添加历史词 */
    public void addWord(String word) {
        // Empty words and words already shown are dropped, so a repeated search keeps its old
        // position instead of moving to the front.
        if (TextUtils.isEmpty(word) || getData().contains(word)) return;

        // The new word goes first and older ones follow; with 20 already stored, a new word makes
        // 21 entries, cut to indices 0..19 so the oldest is lost.
        List<String> newHistory = new ArrayList<>();
        newHistory.add(word);
        newHistory.addAll(getData());
        if (newHistory.size() > 20) newHistory = newHistory.subList(0, 20);
        SearchHistoryStore.saveWords(newHistory);

        reloadHistory();
    }

    /** 清除历史词 */
    public void clearHistory() {
        getData().clear();
        // Saving the just-cleared live list stores an empty JSON list; the reload then reports
        // count 0.
        SearchHistoryStore.saveWords(getData());
        reloadHistory();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTxt = helper.getView(R.id.tv_txt);

        ViewMarginUtil.setMargin(tvTxt, new Rect(
                DensityUtil.dp2px(6),
                DensityUtil.dp2px(5),
                DensityUtil.dp2px(6),
                DensityUtil.dp2px(5)));

        tvTxt.setText(item);
    }

    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

    /** 监听数量变化，同时立刻调用一次当前数量 */
    public void setCountListener(OnCountChangedListener countListener) {
        this.countListener = countListener;
        // Besides reporting the count, this reload is what first fills the list from storage.
        reloadHistory();
    }

}
