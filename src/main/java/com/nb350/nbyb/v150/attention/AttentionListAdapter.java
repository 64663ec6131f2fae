/*
 * Renders followed teachers for AttentionActivity and handles taps on them. The constructor
 * installs a one-column vertical grid and attaches the adapter and its click listeners to the
 * given RecyclerView. toItems wraps server records with followed set to true, and convert binds
 * each record to a row. Tapping the follow button flips that flag, redraws the list and sends the
 * follow or unfollow through the activity. Tapping the row opens the teacher's homepage, and an
 * empty list shows a prompt leading to the teacher list.
 */
package com.nb350.nbyb.v150.attention;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.comm.item.TeacherListItemTagsView;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.v150.teacher_list.TeacherListActivity;

import java.util.ArrayList;
import java.util.List;

class AttentionListAdapter extends BaseQuickAdapter<AttentionItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Used to call followTeacher and to start the teacher list from the empty view.
     */
    private final AttentionActivity activity;
    /**
     * Kept so the empty view can be inflated against it.
     */
    private final RecyclerView recyclerView;

    AttentionListAdapter(AttentionActivity activity, RecyclerView recyclerView) {
        super(R.layout.recyclerview_item_follow);

        this.recyclerView = recyclerView;
        this.activity = activity;

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItem item) {
        final attention_attentionList.ListBean data = item.bean;

        SimpleDraweeView sdvImage = helper.getView(R.id.sdv_image);
        TextView tvFollow = helper.getView(R.id.tv_follow);
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TeacherListItemTagsView teacherListItemTagsView = helper.getView(R.id.attentionListItemTagsView);
        SimpleDraweeView sdvLivingTag = helper.getView(R.id.sdv_livingTag);
        ImageView iv_certificationTag = helper.getView(R.id.iv_certificationTag);

        // Routes taps on the follow button to onItemChildClick rather than to the row click.
        helper.addOnClickListener(R.id.tv_follow);

        Uri avatarUri = Uri.parse(data.getAvatar());
        sdvImage.setImageURI(avatarUri);

        String nick = data.nick == null ? "" : data.nick;
        tvNick.setText(nick);

        String desc = TextUtils.isEmpty(data.intro) ? "" : data.intro;
        tvDesc.setText(desc);

        // 老师标签
        teacherListItemTagsView.setLabelArray(data.labelnames);

        // The selected state and the label both come from item.followed: true gives the selected
        // look and "已关注".
        tvFollow.setSelected(item.followed);
        tvFollow.setText(item.followed ? "已关注" : "关注");

        // The certification mark shows only when orglevel equals 2.
        iv_certificationTag.setVisibility(data.orglevel == 2 ? View.VISIBLE : View.GONE);

        // openflag "2" hides the live badge but keeps its space (INVISIBLE). Any other value shows
        // an autoplaying animated badge loaded from a res: URI built from the drawable id. equals
        // is called on openflag, so it is expected to be non-null.
        if (data.openflag.equals("2")) {
            sdvLivingTag.setVisibility(View.INVISIBLE);
        } else {
            sdvLivingTag.setVisibility(View.VISIBLE);
            Uri livingGifUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.ic_live_living_gif)).build();
            sdvLivingTag.setController(Fresco.newDraweeControllerBuilder().setUri(livingGifUri).setAutoPlayAnimations(true).build());
        }
    }

    /**
     * A null list gives an empty list, and every record starts out followed.
     */
    public List<AttentionItem> toItems(List<attention_attentionList.ListBean> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<AttentionItem> newList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            AttentionItem item = new AttentionItem();
            item.bean = list.get(i);
            item.followed = true;
            newList.add(item);
        }
        return newList;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes straight into getData, so rows and data must stay aligned; no header
        // rows are added here.
        AttentionItem item = getData().get(position);
        int id = view.getId();
        if (id == R.id.tv_follow) {
            // 已关注、关注
            if (item.followed) {
                // The flag flips at once without waiting for the server reply, and
                // notifyDataSetChanged rebinds every row to redraw the button.
                activity.followTeacher(item.bean.teacheruid + "", "3");// 3 取消关注
                item.followed = false;
                notifyDataSetChanged();
            } else {
                activity.followTeacher(item.bean.teacheruid + "", "1");// 1 关注
                item.followed = true;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AttentionItem item = getData().get(position);
        // Any tap on the row outside the follow button opens that teacher's homepage.
        TeacherHomePageActivity.start(view.getContext(), item.bean.teacheruid);
    }

    @Override
    public void setNewData(@Nullable List<AttentionItem> newData) {
        // super replaces the data first. Only a null or empty list installs the empty view, whose
        // button opens the teacher list.
        super.setNewData(newData);

        if (newData == null || newData.size() == 0) {
            // Inflated with the RecyclerView as parent for layout params but not attached, because
            // setEmptyView places it.
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_empty_my_attention, recyclerView, false);
            view.findViewById(R.id.tv_findTeacher).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeacherListActivity.start(activity);
                }
            });
            setEmptyView(view);
        }
    }
}
