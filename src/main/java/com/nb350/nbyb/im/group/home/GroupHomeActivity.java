/*
 * Hosts a group's home page. It reads the group id from the launching intent, loads the current
 * user and then the group's info through the presenter, and shows an owner fragment or a member
 * fragment depending on whether the user owns the group. The id, user, group and an updated flag
 * sit in public fields that the fragments read and write. The share icon builds a share link from
 * the loaded group, and activity and permission results are passed on to the photo picker and
 * share helper, which are released on destroy. Back always returns a result carrying the updated
 * flag.
 */
package com.nb350.nbyb.im.group.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.UmengShareUrlBean;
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
import com.nb350.nbyb.im.group.home.fragment.GroupHomeMgrFragment;
import com.nb350.nbyb.im.group.home.fragment.GroupHomeUserFragment;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.share.ShareCallback;
import com.nb350.nbyb.share.ShareHelper;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.LightTitleBar;
import com.nb350.nbyb.widget.photo.PhotoPicker;
import com.nb350.nbyb.widget.pick_imgs.UploadCallback;
import com.zenrovan.rxtools.StatusBarUtils;

import java.util.List;

/**
 * 群主页
 */
public class GroupHomeActivity extends BaseActivity<ImRemote, GroupPresenter> implements ImGroupContract.ImGroupView {

    /**
     * 群主页请求码
     */
    public static final int REQUEST_CODE_GROUP_HOME = 1001;

    /**
     * 群主页返回码
     */
    public static final int RESULT_GROUP_UPDATED = 1002;

    /**
     * 是否群信息已更新
     */
    public static final String EXTRA_UPDATE_GROUP_INFO = "update_group_info";

    public static final String EXTRA_NOTIFY_OUT_GROUP = "notify_out_group";

    @BindView(R.id.statusbar)
    LinearLayout statusBar;
    @BindView(R.id.titlebar)
    LightTitleBar titleBar;
    @BindView(R.id.fragment_container)
    LinearLayout fragmentContainer;

    /**
     * Taken from the "group_id" extra; 0 means the extra was absent.
     */
    public int groupId;
    /**
     * Set by the owner fragment after it reloads the group, and returned to the caller under
     * EXTRA_UPDATE_GROUP_INFO when back is pressed.
     */
    public boolean infoUpdated;
    /**
     * The user and group are filled in by the two presenter callbacks and read by whichever
     * fragment initFragment attaches, in that fragment's initData.
     */
    public UserCurrBean currUser;
    public im_gInfo groupInfo;
    private ShareHelper shareHelper;
    private PhotoPicker imagePicker;
    @Nullable
    public Class<? extends Activity> outGroupBackToClass;

    /**
     * Starts for a result with REQUEST_CODE_GROUP_HOME, so the caller's onActivityResult receives
     * what onBackPressed sets. A null back-to class is allowed and is read back as null.
     */
    public static void launch(Activity context, int groupId, @Nullable Class<? extends Activity> outGroupBackToClass) {
        Intent intent = new Intent(context, GroupHomeActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("outGroupBackToClass", outGroupBackToClass);
        context.startActivityForResult(intent, REQUEST_CODE_GROUP_HOME);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_home;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        groupId = getIntent().getIntExtra("group_id", 0);
        // Without a group id nothing is loaded: no share listener, no fragment.
        if (groupId == 0) {
            return;
        }
        // The cast is unchecked; it yields null when the extra holds null.
        outGroupBackToClass = (Class<? extends Activity>) getIntent().getSerializableExtra("outGroupBackToClass");
        titleBar.setRightIcon(R.drawable.icon_share, 30);
        titleBar.setOnBackClickListener(this::onBackClick);

        // The chain runs loadCurrentUser, onCurrentUser, presenter.loadGroupInfo, onGroupInfo,
        // then initFragment. initFragment needs both currUser and groupInfo set.
        loadGroupInfo();
    }

    // 先取当前用户, 返回后再取群信息
    private void loadGroupInfo() {
        presenter.loadCurrentUser();
    }

    @Override
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {
        // On failure only a toast is shown, and no fragment is attached.
        if (response.ok) {
            groupInfo = response.data;
            initFragment();
        } else {
            ToastUtils.show(this, response.msg);
        }
    }

    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {
        if (response.ok) {
            currUser = response.data;
            presenter.loadGroupInfo(String.valueOf(groupId));
        } else {
            ToastUtils.show(this, response.msg);
        }
    }

    private void initFragment() {
        BaseFragment<?, ?> fragment;
        // The owner gets the management fragment. For example, owneruid 42 and user id 42 give
        // GroupHomeMgrFragment; any other id gives the member fragment.
        if (groupInfo.owneruid == currUser.id) {
            fragment = new GroupHomeMgrFragment();
        } else {
            fragment = new GroupHomeUserFragment();
        }
        // The fields above are assigned before this, so the new fragment finds them filled when it
        // copies them.
        replaceFragment(fragmentContainer.getId(), fragment);

        // Attached only once the group has loaded, because onShareClick reads groupInfo.
        titleBar.setOnRightIconClickListener(this::onShareClick);
    }

    private void onShareClick(View view) {
        UmengShareUrlBean bean = new UmengShareUrlBean();
        // The link is built from the id alone; groupId 7 gives the path
        // "/h5/appinlay/im/group.html?groupid=7", which ServerUrls resolves.
        bean.setUrl(ServerUrls.resolveUrl("/h5/appinlay/im/group.html?groupid=" + groupId));
        // A null name or intro is shared as empty text.
        bean.setTitle(ClipboardUtils.nullToEmpty(groupInfo.name));
        bean.setDescription(ClipboardUtils.nullToEmpty(groupInfo.intro));
        bean.setImgUrl(groupInfo.getAvatar());
        doShare(bean, null);
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }


    private void doShare(UmengShareUrlBean bean, ShareCallback shareCallback) {
        // The helper is created on first share and reused. onActivityResult forwards to it, and
        // onDestroy releases it.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(this);
        }
        shareHelper.share(bean.getUrl(), bean.getImgUrl(),
                bean.getTitle(), bean.getDescription(), shareCallback);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.fillStatusBarView(statusBar, 0, 0);

        StatusBarUtils.setLightMode(this, false);
    }

    /**
     * Called by the owner fragment. Each call replaces the stored picker, and only the stored one
     * receives forwarded results and permission callbacks and is released in onDestroy.
     */
    public PhotoPicker createImagePicker(SimpleDraweeView avatarImg, UploadCallback callback) {
        imagePicker = new PhotoPicker.Builder(this, avatarImg)
                .setCallback(callback)
                .build();
        return imagePicker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets a picker or share flow started from this screen finish; whichever of the
        // two is still null is skipped.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The result code is RESULT_GROUP_UPDATED on every back press. The caller tells whether
        // anything changed from the boolean extra. The title bar's back icon also ends here.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_UPDATE_GROUP_INFO, infoUpdated);
        setResult(RESULT_GROUP_UPDATED, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imagePicker != null) {
            imagePicker.release();
            // Nulling the fields means later callbacks during teardown are skipped.
            imagePicker = null;
        }
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The remaining view callbacks are empty; this activity acts only on onCurrentUser and
     * onGroupInfo.
     */
    @Override
    public void onUserList(NbybHttpResponse<im_userlist> response) {

    }

    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {

    }

    @Override
    public void onApplyJoin(NbybHttpResponse<im_applyJoin> response) {

    }

    @Override
    public void onOperateApply(NbybHttpResponse<im_applyOper> response) {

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
    public void onGroupEdited(NbybHttpResponse<im_gEdit> response) {

    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {

    }

    @Override
    public void onCustInfo(NbybHttpResponse<im_custInfo> response) {

    }

    @Override
    public void onGroupAdded(NbybHttpResponse<im_gAdd> response) {

    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {

    }

    @Override
    public void showMessage(ApiException msg) {

    }

    @Override
    public void onBatchJoin(NbybHttpResponse<im_batchJoin> response) {

    }

    @Override
    public void onGroupChats(NbybHttpResponse<im_gChatList> response) {

    }
}
