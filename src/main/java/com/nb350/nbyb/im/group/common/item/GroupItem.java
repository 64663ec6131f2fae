/*
 * Binds one row of the IM group list from either of two beans: bindCustInfo fills it from a
 * contact's info and shows the tag, while bindGroupInfo fills it from a joined group and hides the
 * tag. Both paths feed the same private setters for avatar, name, time, preview text and unread
 * badge, so a recycled row can be rebound with either bean type. onBindView must run first,
 * because ButterKnife.bind fills the view fields that every setter writes to.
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
import com.nb350.nbyb.bean.im.im_custInfo;
import com.nb350.nbyb.bean.im.im_myGList;
import com.nb350.nbyb.comm.item.ItemBinder;
import com.nb350.nbyb.util.ChatTimeUtils;
import com.nb350.nbyb.util.DateUtils2;

public class GroupItem extends ItemBinder {
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    public GroupItem() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_im_group_list;
    }

    @Override
    public void onBindView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * A null msg or user leaves its values null. The message nick is never filled on this path, so
     * setInfo shows only the bare message text.
     */
    public void bindCustInfo(im_custInfo bean) {
        String _msgNick = null;
        String _msgText = null;
        String _msgTime = null;
        String _avatar = null;
        String _userNick = null;
        if (bean.msg != null) {
            _msgText = bean.msg.text;
            _msgTime = bean.msg.time;
        }
        if (bean.user != null) {
            _userNick = bean.user.nick;
            _avatar = bean.user.getAvatar();
        }

        setInfo(_msgNick, _msgText);
        setTime(_msgTime);
        setName(_userNick);
        loadAvatar(_avatar);
        setTagVisible(true);
        setUnreadNum(bean._unreadMsgNum);
    }

    public void bindGroupInfo(im_myGList bean) {
        loadAvatar(bean.getAvatar());
        setName(bean.name);
        setTime(bean.time);
        setInfo(bean.msgnick, bean.text);
        setTagVisible(false);
        setUnreadNum(bean._unreadMsgNum);
    }

    private void loadAvatar(String url) {
        // A null URL clears the image instead of leaving the previous row's avatar in place.
        sdvImg.setImageURI(url != null ? Uri.parse(url) : null);
    }

    @SuppressLint("DefaultLocale")
    private void setInfo(String msgNick, String msgText) {
        String msg = "";

        // Example: nick "A" and text "hi" give "A: hi". With only one of them present, that value
        // stands alone. With neither, the preview becomes empty.
        if (msgNick != null && msgText != null) {
            msg = String.format("%s: %s", msgNick, msgText);
        } else if (msgNick != null) {
            msg = String.format("%s", msgNick);
        } else if (msgText != null) {
            msg = String.format("%s", msgText);
        }

        tvInfo.setText(msg);
    }

    private void setUnreadNum(int num) {
        // A count of 0 or less hides the badge; a count of 3 shows "3".
        tvNum.setVisibility(num <= 0 ? View.GONE : View.VISIBLE);
        tvNum.setText(String.valueOf(num));
    }

    @SuppressLint("DefaultLocale")
    private void setName(String name) {
        tvName.setText(String.format("%s", name));
    }

    private void setTagVisible(boolean show) {
        tvTag.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setTime(String timeStr) {
        long time = DateUtils2.parseDateTimeMillis(timeStr);
        String timeText = "";
        // A parsed value of 0 leaves the time blank instead of formatting the epoch.
        if (time != 0) {
            timeText = ChatTimeUtils.formatTimeOfDay(time);
        }
        tvTime.setText(timeText);
    }
}
