/*
 * Step two of teacher registration, which collects name, ID number, front and back ID photos, up
 * to nine optional qualification photos and media-cooperation choices. ID photos upload as soon as
 * they are picked, through loadSubjects with type "7", one at a time; onSubjectsLoaded stores the
 * returned URL for the side held in photoType. Next step runs validateForm. If qualification
 * photos exist, they are uploaded with type "8" and onImagesUploaded joins their URLs before
 * submitRegister; without them it registers directly. A successful register moves to page 2, and
 * the photo picker needs the activity-result and permission callbacks forwarded to it.
 */
package com.nb350.nbyb.module.tRegister;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MediatypeChildBean;
import com.nb350.nbyb.bean.user.RegistTeacherFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.UserContract;
import com.nb350.nbyb.api.impl.UserApiImpl3;
import com.nb350.nbyb.presenter.RegisterPresenter;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.pick_imgs.PathCallback;
import com.nb350.nbyb.widget.pick_imgs.PhotoListView;
import com.nb350.nbyb.widget.pick_imgs.PhotoListener;
import com.nb350.nbyb.widget.pick_imgs.PickImageHelper;

import java.util.List;

/**
 * 讲师注册第二步，证件照
 */
public class FragmentTwo extends BaseFragment<UserApiImpl3, RegisterPresenter> implements UserContract.UserView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idCardNumber)
    EditText etIdCardNumber;
    @BindView(R.id.pickImgsView)
    PhotoListView pickImgsView;
    @BindView(R.id.sdv_idPhotoFront)
    SimpleDraweeView sdv_idPhotoFront;
    @BindView(R.id.sdv_idPhotoBack)
    SimpleDraweeView sdv_idPhotoBack;
    @BindView(R.id.mediaCooperationCheckBox)
    MediaCooperationCheckBox checkBox;

    /**
     * Host activity; supplies userId from step one and switches pages.
     */
    private TeacherRegisterActivity app;

    /**
     * 上传图片选择
     */
    private PickImageHelper photoPicker;
    /**
     * Set only by onSubjectsLoaded, holding the server-returned URL rather than the resolved
     * display URL.
     */
    private String idFrontPhotoUrl;
    private String idBackPhotoUrl;

    private void initPhotoList(final PhotoListView photoList, final PickImageHelper photoPicker) {
        // The list accepts at most nine qualification photos.
        photoList.setMaxNum(9);
        photoList.setListener(new PhotoListener.SimplePhotoListener() {
            @Override
            public void onAddClick() {
                // Picked photos are only added as local paths here; they are uploaded later, from
                // validateForm.
                photoPicker.takePhoto(new PathCallback() {
                    @Override
                    public void onPicked(String path) {
                        photoList.addPhoto(path);
                    }
                });
            }
        });
    }

    /**
     * 将urls中的图片url用","拼接起来
     */
    private String joinUrls(List<String> urls) {
        // Example: ["a","b","c"] becomes "a,b,c"; an empty list gives an empty string.
        StringBuilder totalUrlsStr = new StringBuilder("");
        for (int i = 0; i < urls.size(); i++) {
            totalUrlsStr.append(urls.get(i));
            if (i < urls.size() - 1) {
                totalUrlsStr.append(",");
            }
        }
        return totalUrlsStr.toString();
    }


    /**
     * 提交注册信息
     */
    private void submitRegister() {
        // Argument order is fixed by presenter.register; nulls fill fields this step does not
        // collect. qualificationUrls stays null unless onImagesUploaded ran, and app.userId is the
        // checkToken from step one.
        presenter.register(
                null,
                idFrontPhotoUrl,
                idCardNumber,
                qualificationUrls,
                null,
                idBackPhotoUrl,
                app.userId,
                null,
                userName,
                checkBox.getCheckTxt()
        );
    }

    @Override
    public void onRegisterResult(NbybHttpResponse<String> response) {
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        // Page 2 is the result step, FragmentThree.
        app.selectPage(2);
    }


    /**
     * Set by validateForm and read by submitRegister, which may run later, once the qualification
     * upload returns.
     */
    private String userName;
    private String idCardNumber;

    /**
     * 检查各项输入
     */
    private void validateForm() {
        // Each check returns at the first failure with one toast, in this order: name, ID number,
        // front photo, back photo.
        userName = etName.getText().toString().trim();
        if (PhoneUtils.isBlank(userName)) {
            ToastUtils.show("姓名不能为空");
            return;
        }

        idCardNumber = etIdCardNumber.getText().toString().trim();
        if (!PhoneUtils.isIdCard(idCardNumber)) {
            ToastUtils.show("身份证号码有误");
            return;
        }

        // The URL exists only after a successful upload reply, so a front photo whose upload is
        // still in flight fails this check.
        if (PhoneUtils.isBlank(idFrontPhotoUrl)) {
            ToastUtils.show("请上传身份证正面照");
            return;
        }

        if (PhoneUtils.isBlank(idBackPhotoUrl)) {
            ToastUtils.show("请上传身份证反面照");
            return;
        }

        final List<String> photoPaths = pickImgsView.getData();
        // With photos present, registration waits for onImagesUploaded, which then calls
        // submitRegister.
        if (photoPaths.size() > 0) {
            //上传资质照片
            presenter.uploadImages(photoPaths, "8");
            ToastUtils.show("正在上传资质照片, 请稍等...");
        } else {
            //无资质照片
            submitRegister();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        app = (TeacherRegisterActivity) getActivity();
        // The helper is tied to this fragment and depends on the onActivityResult and
        // onRequestPermissionsResult forwarding below.
        photoPicker = new PickImageHelper(this);
        initPhotoList(pickImgsView, photoPicker);
    }

    @OnClick({R.id.tv_nextStep, R.id.sdv_idPhotoFront, R.id.sdv_idPhotoBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_idPhotoFront:
                // Picking a photo starts its upload at once through uploadIdPhoto.
                photoPicker.takePhoto(new PathCallback() {
                    @Override
                    public void onPicked(String path) {
                        //上传身份证正面
                        uploadIdPhoto(PhotoSide.IdFrontPhoto, path);
                    }
                });
                break;

            case R.id.sdv_idPhotoBack:
                photoPicker.takePhoto(new PathCallback() {
                    @Override
                    public void onPicked(String path) {
                        //上传身份证反面
                        uploadIdPhoto(PhotoSide.IdBackPhoto, path);
                    }
                });
                break;

            case R.id.tv_nextStep:
                //检查表单填写情况
                validateForm();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // photoPicker can be null here because onDestroy clears it.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (photoPicker != null) {
            // Released before super.onDestroy and nulled, so late callbacks skip it through the
            // null checks.
            photoPicker.release();
            photoPicker = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoPicker != null) {
            photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecturer_register_two;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void showMessage(ApiException exception) {
        // Any API error clears photoType, so a failed ID upload does not block later picks; any
        // queued pick is then sent.
        photoType = null;
        uploadQueuedIdPhoto();
        ToastUtils.show(exception.errorMessage);
    }

    /**
     * 资质照片上传结果
     */
    @Override
    public void onImagesUploaded(NbybHttpResponse<List<String>> response) {
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        // The URLs are joined with commas, for example two results give "u1,u2".
        qualificationUrls = joinUrls(response.data);

        submitRegister();
    }

    private String qualificationUrls;

    /**
     * 当前上传的身份证照片面
     */
    public enum PhotoSide {
        IdFrontPhoto,
        IdBackPhoto
    }

    /**
     * Non-null while an ID photo upload is in flight, naming the side it is for.
     */
    public PhotoSide photoType;
    /**
     * One slot only: a newer pick made while an upload is running replaces an older queued one.
     * For example, with the front uploading, picking the back and then the front again leaves only
     * the second front pick queued.
     */
    private PhotoSide queuedSide;
    private String queuedPath;

    /**
     * photoType is set before the upload so onSubjectsLoaded knows which side the returned URL
     * belongs to. Both sides use type "7", so a pick made while an upload is pending is sent once
     * that upload has returned.
     */
    private void uploadIdPhoto(PhotoSide side, String path) {
        if (photoType != null) {
            queuedSide = side;
            queuedPath = path;
            return;
        }
        photoType = side;
        presenter.loadSubjects(path, "7");
    }

    private void uploadQueuedIdPhoto() {
        // The slot is cleared before the resend, so the same pick is never sent twice.
        PhotoSide side = queuedSide;
        queuedSide = null;
        if (side != null) {
            uploadIdPhoto(side, queuedPath);
        }
    }

    @Override
    public void onSubjectsLoaded(NbybHttpResponse<List<String>> response) {
        // The side is read and cleared before the queued upload starts, because uploadIdPhoto sets
        // photoType to the queued side.
        PhotoSide side = photoType;
        photoType = null;
        uploadQueuedIdPhoto();
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        // Only the first returned URL is used. If no side was pending, nothing is stored.
        String url = response.data.get(0);
        // The resolved URL is used for display, and the raw URL is kept for submission.
        if (side == PhotoSide.IdFrontPhoto) {
            //正面
            sdv_idPhotoFront.setImageURI(Uri.parse(ServerUrls.resolveResUrl(url)));
            idFrontPhotoUrl = url;
        } else if (side == PhotoSide.IdBackPhoto) {
            //反面
            sdv_idPhotoBack.setImageURI(Uri.parse(ServerUrls.resolveResUrl(url)));
            idBackPhotoUrl = url;
        }
    }

    /**
     * These callbacks come from the shared UserView contract and have no role in this step.
     */
    @Override
    public void onMediaTypeChildrenLoaded(NbybHttpResponse<List<MediatypeChildBean>> response) {

    }

    @Override
    public void onUserInfoLoaded(NbybHttpResponse<UserInfoBean> response) {

    }

    @Override
    public void onTeacherRegistered(NbybHttpResponse<RegistTeacherFirstBean> response) {

    }

    @Override
    public void onCaptchaLoaded(NbybHttpResponse<String> response) {

    }

    @Override
    public void onPhoneBound(NbybHttpResponse<String> response) {

    }
}
