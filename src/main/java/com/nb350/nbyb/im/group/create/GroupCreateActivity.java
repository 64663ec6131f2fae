/*
 * Lets the user fill in a new group's avatar, name, description, notice and join type, then
 * submits them through GroupPresenter. The name, description and notice are edited on a separate
 * screen that onViewClicked launches. Its result returns through onActivityResult and is routed to
 * the matching StaticItem by the _name extra in the returned intent. The photo picker shares this
 * activity's result and permission callbacks and supplies the image URL at submit time. After a
 * successful onGroupAdded reply, the activity returns RESULT_CODE to the fragment that started it
 * and closes.
 */
package com.nb350.nbyb.im.group.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_applyJoin;
import com.nb350.nbyb.bean.im.im_applyOper;
import com.nb350.nbyb.bean.im.im_batchJoin;
import com.nb350.nbyb.bean.im.im_custInfo;
import com.nb350.nbyb.bean.im.im_gAdd;
import com.nb350.nbyb.bean.im.im_gApplyList;
import com.nb350.nbyb.bean.im.im_gChatList;
import com.nb350.nbyb.bean.im.im_gEdit;
import com.nb350.nbyb.bean.im.im_gInfo;
import com.nb350.nbyb.bean.im.im_gUserList;
import com.nb350.nbyb.bean.im.im_myGList;
import com.nb350.nbyb.bean.im.im_outGroup;
import com.nb350.nbyb.bean.im.im_p2pMsg;
import com.nb350.nbyb.bean.im.im_platformGList;
import com.nb350.nbyb.bean.im.im_userlist;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.im.group.create.view.AvatarView;
import com.nb350.nbyb.im.group.create.view.JoinTypeRadioGroup;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.photo.PhotoPicker;
import com.nortanex.widgetlibrary.StaticItem;

import java.util.List;

public class GroupCreateActivity extends BaseActivity<ImRemote, GroupPresenter> implements ImGroupContract.ImGroupView {
    /**
     * The fragment starts this activity with REQUEST_CODE, and RESULT_CODE is what this activity
     * reports after a successful create. onActivityResult also accepts this same pair for the
     * field edits.
     */
    public final static int REQUEST_CODE = 1001;
    public final static int RESULT_CODE = 1002;
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.avatarView)
    AvatarView avatarView;
    @BindView(R.id.si_name)
    StaticItem siName;
    @BindView(R.id.si_desc)
    StaticItem siDesc;
    @BindView(R.id.si_notice)
    StaticItem siNotice;
    @BindView(R.id.joinTypeRadioGroup)
    JoinTypeRadioGroup joinTypeRadioGroup;
    private PhotoPicker photoPicker;

    public GroupCreateActivity() {
    }

    public static void start(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), GroupCreateActivity.class), REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_create;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        commonTitleBar.setTitle("创建群");
        // The picker is tied to the avatar view, and onAvatarClick dereferences it without a
        // check, so it has to be built before the click listener is attached.
        photoPicker = new PhotoPicker.Builder(this, avatarView.sdvAvatar).build();
        avatarView.sdvAvatar.setOnClickListener(this::onAvatarClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sees every result first, so it handles its own request codes no matter what
        // follows. The null check covers a callback that arrives after onDestroy has released the
        // picker.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_CODE && resultCode == GroupCreateActivity.RESULT_CODE) {
            String _name = null;
            String _content = null;
            if (data != null) {
                _name = data.getStringExtra("_name");
                _content = data.getStringExtra("_content");
            }
            // Example: _name "简介" with _content "abc" writes "abc" into the description item. An
            // unmatched label or a missing extra changes nothing.
            if (_name != null && _content != null) {
                if (_name.equals("名称")) {
                    siName.content.setText(_content);
                } else if (_name.equals("简介")) {
                    siDesc.content.setText(_content);
                } else if (_name.equals("公告")) {
                    siNotice.content.setText(_content);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (photoPicker != null) {
            // Releasing and nulling the picker keeps the guarded callbacks from reaching it after
            // destroy.
            photoPicker.release();
            photoPicker = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoPicker != null) {
            photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void onAvatarClick(View view) {
        // This method is reached only through the listener set in initData, after the picker was
        // built.
        photoPicker.show();
    }

    @OnClick({R.id.si_name, R.id.si_desc, R.id.si_notice, R.id.btn_ok})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.si_name:
                // Each item opens the edit screen with the same label that onActivityResult later
                // matches, plus the item's current text.
                GroupEditActivity.startEditActivity(this, "名称", 25, siName.content.getText().toString());
                break;
            case R.id.si_desc:
                GroupEditActivity.startEditActivity(this, "简介", 300, siDesc.content.getText().toString());
                break;
            case R.id.si_notice:
                GroupEditActivity.startEditActivity(this, "公告", 300, siNotice.content.getText().toString());
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    /**
     * 提交创建群数据
     */
    private void submit() {
        // 图像地址
        String avatarUrl = photoPicker.getImageUrl();
        // The checks run in order, and the first failure toasts and returns. Nothing is sent until
        // the avatar, name, description and join type all pass; a join type of 0 is rejected, and
        // the notice may be empty.
        if (avatarUrl == null) {
            ToastUtils.e(this, "请上传头像");
            return;
        }
        // 名称
        String name = siName.content.getText().toString().trim();
        // The name is trimmed, so whitespace alone counts as empty; the description is checked as
        // typed.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.e(this, "名称不能为空");
            return;
        }
        // 简介
        String desc = siDesc.content.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.e(this, "简介不能为空");
            return;
        }
        // 公告
        String notice = siNotice.content.getText().toString();
        // 入群类型
        int joinType = joinTypeRadioGroup.getType();
        if (joinType == 0) {
            ToastUtils.e(this, "请设置入群方式");
            return;
        }
        // 邀请码
        String joinCode = null;
        // Only type 3 sends a code, as entered. The code is read before checkJoinCode runs. All
        // other types send null.
        if (joinType == 3) {
            String code = joinTypeRadioGroup.getCode();
            if (!joinTypeRadioGroup.checkJoinCode(this)) {
                return;
            }
            joinCode = code;
        }

        // 创建群
        createGroup(joinType, desc, name, avatarUrl, joinCode, notice);
    }

    private void createGroup(int join, String desc, String name, String avatarUrl, String code, String notice) {
        // The join type is sent as its decimal string, so 3 becomes "3". The presenter's parameter
        // order differs from this method's: code comes before avatarUrl, and an extra null is
        // passed before notice.
        presenter.addGroup(String.valueOf(join), desc, name, code, avatarUrl, null, notice);
    }

    @Override
    public void showMessage(ApiException apiException) {
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * This screen calls only addGroup, so the other contract callbacks are left empty.
     */
    @Override
    public void onCustInfo(NbybHttpResponse<im_custInfo> response) {
    }

    @Override
    public void onUserList(NbybHttpResponse<im_userlist> response) {
    }

    @Override
    public void onGroupChats(NbybHttpResponse<im_gChatList> response) {
    }

    @Override
    public void onGroupAdded(NbybHttpResponse<im_gAdd> response) {
        // On success, RESULT_CODE reaches the starting fragment together with REQUEST_CODE. On
        // failure, the server's msg is toasted and the form stays open for another try.
        if (response.ok) {
            ToastUtils.e(this, "创建群成功");
            setResult(RESULT_CODE);
            finish();
        } else {
            ToastUtils.e(this, response.msg);
        }
    }

    @Override
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {
    }

    @Override
    public void onGroupEdited(NbybHttpResponse<im_gEdit> response) {
    }

    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {
    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {
    }

    @Override
    public void onApplyJoin(NbybHttpResponse<im_applyJoin> response) {
    }

    @Override
    public void onOperateApply(NbybHttpResponse<im_applyOper> response) {
    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {
    }

    @Override
    public void onLeaveGroup(NbybHttpResponse<im_outGroup> response) {
    }

    @Override
    public void onPlatformGroups(NbybHttpResponse<im_platformGList> response) {
    }

    @Override
    public void onMyGroups(NbybHttpResponse<List<im_myGList>> response) {
    }

    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {
    }

    @Override
    public void onBatchJoin(NbybHttpResponse<im_batchJoin> response) {
    }
}
