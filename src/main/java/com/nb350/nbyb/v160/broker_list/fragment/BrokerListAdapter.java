/*
 * Binds pages of broker entries to a single-column list, with a logo, name, description and
 * open-account button per row. The constructor wires the layout manager, the entrance animation
 * and the child click handler, and attaches the adapter to the given RecyclerView. Tapping the
 * button opens the entry's open URL, resolved against the server, in WebViewH5Activity. setNewData
 * shows a placeholder when a page comes back empty.
 */
package com.nb350.nbyb.v160.broker_list.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.cbo_brokerList;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

/**
 * 开户列表
 */
class BrokerListAdapter extends BaseQuickAdapter<cbo_brokerList.ListBean, BaseViewHolder> {

    private final RecyclerView recyclerView;

    BrokerListAdapter(final FragmentActivity activity, RecyclerView recyclerView) {
        super(R.layout.listitem_broker);

        this.recyclerView = recyclerView;

        // A one-span vertical grid, which lays rows out like a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));

        // 打开加载动画
        this.openLoadAnimation(SCALEIN);

        // 注册 ItemChildView 点击事件
        this.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_openBtn: {
                        // Reads the URL from the adapter's current data at the tapped position; an
                        // empty or null URL makes the tap do nothing.
                        String openurl = getData().get(position).getOpenurl();
                        if (!TextUtils.isEmpty(openurl)) {
                            Intent intent = new Intent(activity, WebViewH5Activity.class);
                            intent.putExtra("WebViewH5Bean", new WebPageData(ServerUrls.resolveUrl(openurl)));
                            activity.startActivity(intent);
                        }
                    }
                    break;
                }
            }
        });

        // attachRecyclerViewAdapter
        recyclerView.setAdapter(this);
    }

    /**
     * Called per bound row. The button is registered here as a child click target so its taps
     * reach the listener set in the constructor. It is hidden when the URL is empty, which matches
     * the guard in that listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, cbo_brokerList.ListBean item) {
        // 获取 View
        final SimpleDraweeView sdv_img = (SimpleDraweeView) helper.itemView.findViewById(R.id.sdv_img);
        final TextView tv_openBtn = (TextView) helper.itemView.findViewById(R.id.tv_openBtn);
        final TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        final TextView tv_desc = (TextView) helper.itemView.findViewById(R.id.tv_desc);

        // setData
        sdv_img.setImageURI(Uri.parse(ServerUrls.resolveResUrl(item.getLogo())));
        // String.valueOf prints the text "null" when a name or description is missing.
        tv_name.setText(String.valueOf(item.getName()));
        tv_desc.setText(String.valueOf(item.getDescr()));

        // 注册开户按钮的点击
        helper.addOnClickListener(R.id.tv_openBtn);

        // 开户按钮
        tv_openBtn.setVisibility(TextUtils.isEmpty(item.getOpenurl()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setNewData(@Nullable List<cbo_brokerList.ListBean> data) {
        super.setNewData(data);

        // Only a null or empty page installs the "敬请期待" placeholder; non-empty pages skip this
        // block.
        if (data == null || data.size() == 0) {
            // 显示空布局
            EmptyView emptyView = new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_course)
                    .setText("敬请期待")
                    .build();
            this.setEmptyView(emptyView.create());
        }
    }
}
