/*
 * Renders one platform group search result. bindPlatformGroup reads the avatar, name, nick (shown
 * as the description line), member count and join and apply states from a ListBean, then hands
 * each value to a private setter. The action button tvOp is the only public view; setJoinState
 * sets its text, background, selected flag and enabled flag together. ButterKnife fills the views
 * in onBindView, which has to run before any data is bound.
 */
package com.nb350.nbyb.im.group.common.item;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.im.im_platformGList;
import com.nb350.nbyb.comm.item.ItemBinder;

import java.util.Locale;

public class GroupListItem extends ItemBinder {
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_op)
    public TextView tvOp;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_groupNum)
    TextView tvGroupNum;

    public GroupListItem() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_group_search_list_item;
    }

    @Override
    public void onBindView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bindPlatformGroup(im_platformGList.ListBean data) {
        String avatar = data.avatar;
        String name = data.name;
        String desc = data.nick;
        long groupNum = data.joinnum;
        int joinstatus = data.joinstatus;
        int applystatus = data.applystatus;
        loadAvatar(avatar);
        setName(name);
        setDesc(desc);
        setGroupNum(groupNum);
        setJoinState(joinstatus, applystatus);
    }

    private void loadAvatar(String url) {
        // The bean's avatar is passed through ServerUrls.resolveResUrl before parsing, unlike
        // GroupItem, which parses its URL directly.
        sdvImg.setImageURI(Uri.parse(ServerUrls.resolveResUrl(url)));
    }

    private void setGroupNum(long groupNum) {
        // Example: 128 becomes "128人", formatted with the default locale.
        tvGroupNum.setText(String.format(Locale.getDefault(), "%d人", groupNum));
    }

    @SuppressLint("DefaultLocale")
    private void setDesc(String desc) {
        tvDesc.setText(String.format("%s", desc));
    }

    @SuppressLint("DefaultLocale")
    private void setName(String name) {
        tvName.setText(String.format("%s", name));
    }

    private void setJoinState(int joinstatus, int applystatus) {
        // joinstatus 1 shows the joined state, selected and disabled. joinstatus 2 splits on
        // applystatus: a value of 2 gives the disabled pending label, and any other value gives
        // the enabled join button. Any other joinstatus leaves tvOp exactly as the previous
        // binding set it.
        if (joinstatus == 1) {
            tvOp.setText("已加入");
            tvOp.setBackgroundResource(R.drawable.bg_f44336_r14);
            tvOp.setSelected(true);
            tvOp.setEnabled(false);
        } else if (joinstatus == 2) {
            if (applystatus == 2) {
                tvOp.setText("已申请");
                tvOp.setBackgroundResource(R.drawable.bg_ffbdb8_r14);
                tvOp.setSelected(false);
                tvOp.setEnabled(false);
            } else {
                tvOp.setText("加群");
                tvOp.setBackgroundResource(R.drawable.bg_f44336_r14);
                tvOp.setSelected(false);
                tvOp.setEnabled(true);
            }
        }
    }
}
