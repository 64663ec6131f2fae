/*
 * Shows quick entry icons in a five-column grid and opens each entry's target when tapped. The
 * constructor attaches the grid layout and itself to the given RecyclerView. QuickEntryView feeds
 * it through setItems, which can drop the entry whose code is openicon.
 */
package com.nb350.nbyb.v160.home.quickentry;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.home.sys_indexicon;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.login.MiniProgramLauncher;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.util.UserCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷入口
 */
class QuickEntryAdapter extends BaseQuickAdapter<sys_indexicon, BaseViewHolder> {
    /**
     * @param activity     上下文
     * @param recyclerView 表格列表
     */
    QuickEntryAdapter(final Activity activity, RecyclerView recyclerView) {
        super(R.layout.home_quick_entry_itemone);

        // Five columns; with QuickEntryView's cap of 10 items this is at most two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Users who are not logged in are sent to login and nothing else happens.
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                    return;
                }

                String code = getData().get(position).bizUrl;
                // An entry with an empty bizUrl does nothing when tapped.
                if (code.length() == 0) {
                    return;
                }
                // Values containing an http or https scheme open as given; anything else is
                // treated as a path and passed through ServerUrls.resolveUrl before opening.
                if (code.contains("http://") || code.contains("https://")) {
                    WebViewH5Activity.launch(activity, code, true);
                } else {
                    WebViewH5Activity.start(activity, ServerUrls.resolveUrl(code));
                }
                // After the page opens, a mini program is also launched with the logged-in user's
                // id as the puid query value.
                MiniProgramLauncher.launchMiniProgram(activity, "pages/drainage/index?puid=" + UserCache.getLoginBean().userinfo.id);
            }
        });
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, sys_indexicon item) {
        ((SimpleDraweeView) helper.getView(R.id.sdv_img)).setImageURI(item.getBizImgSrc());
        helper.setText(R.id.tv_name, item.getBizTitle());
    }

    /**
     * @param showOpenIcon 是否显示开通按钮, 否则过滤掉
     */
    public void setItems(@Nullable List<sys_indexicon> items, boolean showOpenIcon) {
        // When filtering, a null list becomes empty and each entry whose code equals openicon is
        // removed, e.g. three items with one openicon leave two. Without filtering, the list goes
        // to setNewData unchanged, even if null.
        if (!showOpenIcon) {
            List<sys_indexicon> filtered = new ArrayList<>();
            if (items == null) {
                items = new ArrayList<>();
            }
            for (sys_indexicon one : items) {
                if (!"openicon".equals(one.code)) {
                    filtered.add(one);
                }
            }
            items = filtered;
        }

        setNewData(items);
    }
}
