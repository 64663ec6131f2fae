/*
 * Search landing page with two chip lists: hot words requested from the server through the
 * presenter, and the locally stored search history. initData hides every section, builds both
 * adapters, registers as the search bar's callback and fires the hot-word request. Each section
 * becomes visible only once it has content: the history through its adapter's count listener, the
 * hot words in onHotSearchLoaded. Submitted searches feed the history, tapping a history chip
 * fills the search bar, and the trash icon asks for confirmation before clearing.
 */
package com.nb350.nbyb.v150.search.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.SearchContract;
import com.nb350.nbyb.api.impl.SearchApiImpl;
import com.nb350.nbyb.presenter.SearchPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.search.NewSearchActivity;
import com.nb350.nbyb.v150.search.SearchBar;
import com.nb350.nbyb.widget.CommonTipDialog;

public class SearchFragment extends BaseFragment<SearchApiImpl, SearchPresenter> implements SearchContract.SearchView,SearchBar.SearchBarCallback {

    private HotWordListAdapter hotAdapter;
    private HistoryWordListAdapter historyAdapter;
    /**
     * Host activity, cast in initData; it supplies the search bar and is the context for both
     * adapters and the clear dialog.
     */
    private NewSearchActivity activity;
    /**
     * Built on the first tap of the trash icon and reused afterwards.
     */
    private CommonTipDialog clearDialog;

    @BindView(R.id.rv_historyWord)
    RecyclerView rvHistoryWord;
    @BindView(R.id.tv_historyWord)
    TextView tvHistoryWord;
    @BindView(R.id.iv_historyWord)
    ImageView ivHistoryWord;
    @BindView(R.id.tv_hotWord)
    TextView tvHotWord;
    @BindView(R.id.rv_hotWord)
    RecyclerView rvHotWord;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;


    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_search;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle extras) {
        //默认第一次加载无内容，所以隐藏
        setNoDataVisible(View.GONE);
        setHistoryVisible(View.GONE);
        setHotVisible(View.GONE);

        // Assumes the fragment is hosted by NewSearchActivity; any other host throws
        // ClassCastException here.
        activity = (NewSearchActivity) getActivity();
        //创建adapter
        hotAdapter = createHotAdapter(activity, rvHotWord);
        // Building the history adapter registers its count listener, which loads the stored words
        // and re-shows the history section at once if any exist. It must therefore come after the
        // hide calls above.
        historyAdapter = createHistoryAdapter(activity, rvHistoryWord);

        // Submitted searches come back through onSearchSubmitted and are added to the history.
        activity.getSearchBar().setCallBack(this);


        requestHotWords();
    }

    /**
     * A row-direction flexbox with wrapping lets chips of different widths flow onto new lines.
     */
    private HotWordListAdapter createHotAdapter(NewSearchActivity activity, RecyclerView listView) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        listView.setLayoutManager(flexboxLayoutManager);

        HotWordListAdapter adapter = new HotWordListAdapter(activity);
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        return adapter;
    }

    private HistoryWordListAdapter createHistoryAdapter(NewSearchActivity activity, RecyclerView listView) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        listView.setLayoutManager(flexboxLayoutManager);

        HistoryWordListAdapter adapter = new HistoryWordListAdapter(activity);
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter's items are the stored history strings.
                String item = (String) adapter.getData().get(position);
                activity.getSearchBar().setKeyword(item);
            }
        });
        adapter.setCountListener(new HistoryWordListAdapter.OnCountChangedListener() {
            @Override
            public void onCountChanged(int count) {
                // A count of zero hides the title, trash icon and list together; any positive
                // count shows all three.
                setHistoryVisible(count > 0 ? View.VISIBLE : View.GONE);
            }
        });

        return adapter;
    }

    private void requestHotWords() {
        presenter.loadHotSearch("1", "20");
    }

    @OnClick(R.id.iv_historyWord)
    public void onViewClicked() {
        CommonTipDialog dialog = getClearDialog();
        if (dialog != null) dialog.show();
    }

    private CommonTipDialog getClearDialog() {
        // Returns null until both the activity and the history adapter exist, that is, before
        // initData; onViewClicked checks for this.
        if (clearDialog == null && activity != null && historyAdapter != null) {
            clearDialog = new CommonTipDialog(activity);
            clearDialog.setTitle("确定清空“搜索历史”？");
            clearDialog.setListener(new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
                @Override
                public void onPositiveClick() {
                    // Clears both stored and shown history; the count listener then reports 0 and
                    // hides the section.
                    historyAdapter.clearHistory();
                }
            });
        }
        return clearDialog;
    }
    @Override
    public void onPageListLoaded(NbybHttpResponse<pstbiz_pagelist> response) {

    }
    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }
    @Override
    public void onSearchResult(NbybHttpResponse<SearchBean> response) {

    }

    @Override
    public void onHotSearchLoaded(NbybHttpResponse<search_hotList> response) {
        // A success with a null body changes nothing, so the section stays hidden; a failure shows
        // the server message as a toast instead.
        if(response.ok){
            search_hotList hotList=response.data;
            if (hotList==null){
                return;
            }else{
                hotAdapter.setNewData(hotList.getList());
                // Visibility follows the new data, so an empty list from the server keeps the hot
                // section hidden.
                setHotVisible(hotAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
            }
        }else{
            ToastUtils.show(response.msg);
        }
    }

    /**
     * 设置无数据时页面的显示
     */
    public void setNoDataVisible(int state){
        // Only ivNodata is checked because both views are bound and unbound together; calls before
        // binding or after unbind do nothing.
        if (ivNodata != null) {
            ivNodata.setVisibility(state);
            tvNodata.setVisibility(state);
        }
    }
    //设置历史层相关控件的可见性
    private void setHistoryVisible(int state) {
        // Needs the views bound; it is called from initData and from the history count listener.
        tvHistoryWord.setVisibility(state);
        ivHistoryWord.setVisibility(state);
        rvHistoryWord.setVisibility(state);
    }
    //设置热词层相关控件的可见性
    private void setHotVisible(int state) {
        tvHotWord.setVisibility(state);
        rvHotWord.setVisibility(state);
    }

    @Override
    public void onTextCleared() {
    }

    @Override
    public void onSearchSubmitted(String text) {
        // Ignores submissions that arrive before initData has built the adapter; addWord itself
        // drops empty and repeated words.
        if (historyAdapter != null) {
            historyAdapter.addWord(text);
        }
    }


}
