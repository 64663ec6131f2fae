/*
 * Horizontal strip of followed teachers, each shown as avatar and nick, where a tap opens that
 * teacher's home page. The constructor sets the layout manager, the click listener and itself as
 * adapter on the given RecyclerView, so creating it is enough to show it. setNewData swaps in an
 * empty-state view whenever the new list is null or empty.
 */
package com.nb350.nbyb.v150.teacher_list;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

public class HeaderListAdapter extends BaseQuickAdapter<attention_attentionList.ListBean, BaseViewHolder> {

    /**
     * Kept so setNewData can build the empty view against this list.
     */
    private final RecyclerView recyclerView;

    HeaderListAdapter(Activity activity, RecyclerView recyclerView) {
        super(R.layout.teacherlist_attention_list_item);

        this.recyclerView = recyclerView;

        // One span laid out horizontally gives a single row that scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped row maps to its
                // bean.
                attention_attentionList.ListBean bean = getData().get(position);
                TeacherHomePageActivity.start(activity, bean.teacheruid);
            }
        });

        // Set last, after layout manager and listener are in place.
        recyclerView.setAdapter(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, attention_attentionList.ListBean item) {
        SimpleDraweeView iv_img = helper.getView(R.id.sdv_img);
        TextView tv_desc = helper.getView(R.id.tv_desc);

        iv_img.setImageURI(Uri.parse(item.getAvatar()));
        // A null nick is shown as an empty string.
        tv_desc.setText(item.nick == null ? "" : item.nick);
    }


    // 适配空数据
    // ----------------------------------------------------------------------------------------------
    @Override
    public void setNewData(@Nullable List<attention_attentionList.ListBean> data) {
        // Data is replaced first; the empty view is then set only for a null or empty list.
        super.setNewData(data);

        if (data == null || data.size() == 0) {
            EmptyView emptyView = new EmptyView.Builder(recyclerView)
                .setIconRes(R.drawable.empty_img_cmty)
                .setText("暂无数据")
                .build();

            setEmptyView(emptyView.create());
        }
    }
    // ----------------------------------------------------------------------------------------------
}
