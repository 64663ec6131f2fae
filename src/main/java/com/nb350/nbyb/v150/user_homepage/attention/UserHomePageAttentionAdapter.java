/*
 * Shows the attention list as a vertical RecyclerView list and hands row layout, binding, follow
 * toggling and navigation to a TeacherListItem delegate. The constructor connects the adapter to
 * the given RecyclerView and registers its own click listeners, so a caller only creates it and
 * then feeds it data. showFirstPage replaces the rows and the count header. Later pages are
 * appended with the inherited addData. A follow toggle changes the row's bean in place and then
 * redraws the list.
 */
package com.nb350.nbyb.v150.user_homepage.attention;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.center_attenList;
import com.nb350.nbyb.comm.item.TeacherListItem;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class UserHomePageAttentionAdapter extends BaseQuickAdapter<center_attenList.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private final BaseActivity host;
    private final TeacherListItem itemDelegate;
    /**
     * Set once at construction and passed to every bindAttention call; the header wording takes
     * its own self argument from showFirstPage instead.
     */
    private final boolean self;
    private final RecyclerView recyclerView;

    UserHomePageAttentionAdapter(BaseActivity host, RecyclerView recyclerView, TeacherListItem itemDelegate, boolean self) {
        // The delegate supplies the row layout id, so it must be ready before super runs; one
        // delegate instance serves every row.
        super(itemDelegate.getLayoutId());
        this.host = host;
        this.itemDelegate = itemDelegate;
        this.recyclerView = recyclerView;
        this.self = self;

        recyclerView.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false));
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
        //加载动画
        openLoadAnimation(SCALEIN);
        recyclerView.setAdapter(this);
    }


    private void addTitleHeader(int count, boolean self) {
        // Clearing first keeps at most one title header when showFirstPage runs again; a count of
        // zero or less leaves no header at all.
        removeAllHeaderView();

        if (count > 0) {
            // Inflating against the RecyclerView's parent with attachToRoot false gets matching
            // layout params without adding the view there, so the RecyclerView must already sit in
            // a ViewGroup.
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.teacher_homepage_tab_header, (ViewGroup) recyclerView.getParent(), false);
            ((TextView) view.findViewById(R.id.tv_name)).setText((self ? "我" : "TA") + "的关注（" + count + "）");
            addHeaderView(view);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, center_attenList.ListBean item) {
        // The shared delegate is pointed at each holder's view just before binding, so it only
        // refers to the row currently being bound.
        itemDelegate.attach(holder.itemView);
        itemDelegate.bindAttention(item, self);
        // Registers the follow button so its taps reach onItemChildClick instead of onItemClick.
        holder.addOnClickListener(itemDelegate.getFollowViewId());//关注
    }

    public void showFirstPage(@NonNull List<center_attenList.ListBean> list, int count, boolean self) {
        addTitleHeader(count, self);

        super.setNewData(list);
        // An empty first page installs the empty state with the attention icon; a non-empty page
        // leaves the empty view as it was.
        if (list == null || list.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView).setIconRes(R.drawable.empty_img_attention).setText("暂无数据").build().create());
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == itemDelegate.getFollowViewId()) {
            // position is used directly as an index into getData(), so it must be the data index
            // without the title header.
            center_attenList.ListBean item = getData().get(position);
            itemDelegate.toggleFollow(host, item, new TeacherListItem.FollowCallback() {
                @Override
                public void onFollowChanged(boolean isFollow) {
                    // Stores 1 for followed and 2 for not followed, then redraws every row so the
                    // follow button shows the new state.
                    item.setAstatus(isFollow ? 1 : 2);
                    notifyDataSetChanged();
                }
            });
        }
    }

    //点击item事件(查看老师主页)
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        center_attenList.ListBean item = getData().get(position);
        itemDelegate.openTeacherHome(host, item.getTeacheruid());
    }


}
