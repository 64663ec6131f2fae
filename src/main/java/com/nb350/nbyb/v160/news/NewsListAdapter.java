/*
 * Vertical list of activity items. It sets up its RecyclerView, shows each item's cover, remark
 * and date range, and opens tapped items in WebViewH5Activity. The click URL joins the base server
 * URL, the item's anurl and its id as a fragment. Items without an anurl ignore taps.
 */
package com.nb350.nbyb.v160.news;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.news.ActActListBean;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.util.DateUtils2;

class NewsListAdapter extends BaseQuickAdapter<ActActListBean.ListBean, BaseViewHolder> {

    /**
     * The Activity is kept only by the click listener, which uses it to start the web page.
     */
    NewsListAdapter(Activity activity, RecyclerView recyclerView) {
        super(R.layout.item_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActActListBean.ListBean item = getData().get(position);
                String anurl = item.anurl;
                int id = item.id;
                // An item whose anurl is null or empty does nothing when tapped.
                if (!TextUtils.isEmpty(anurl)) {
                    // For example, anurl "/a.html" with id 7 gives base + "/a.html#actId=7".
                    String url = ServerUrls.getBaseUrl() + anurl + "#actId=" + id;
                    Intent intent = new Intent(activity, WebViewH5Activity.class);
                    // The page data travels under the "WebViewH5Bean" extra key.
                    intent.putExtra("WebViewH5Bean", new WebPageData(url));
                    activity.startActivity(intent);
                }
            }
        });
        openLoadAnimation(SCALEIN);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActActListBean.ListBean data) {
        SimpleDraweeView sdvImage = helper.getView(R.id.sdvImage);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvTitle = helper.getView(R.id.tvTitle);

        sdvImage.setImageURI(Uri.parse(data.getCover()));
        tvDesc.setText(data.remark);

        // Both dates are shown as yyyy-MM-dd and joined with 至 to form the range.
        String starttime = DateUtils2.formatDateString(data.starttime, "yyyy-MM-dd");
        String endtime = DateUtils2.formatDateString(data.endtime, "yyyy-MM-dd");
        tvTime.setText(String.format("%s 至 %s", starttime, endtime));
        // The title view is hidden for every item, so only the cover, remark and date range
        // appear.
        tvTitle.setVisibility(View.GONE);
    }

}
