/*
 * Collects feedback text, up to three picked photos, a phone number and a WeChat ID, and submits
 * them through the presenter. A submit click validates the input into member fields. With photos,
 * it first asks the presenter to upload them and continues in onImagesUploaded, which joins the
 * returned URLs and submits. Without photos, it submits at once with no URLs. The PickImageHelper
 * created in initData adds photos to the list, needs the activity and permission results forwarded
 * to it, and is released in onDestroy.
 */
package com.nb350.nbyb.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.sys_feedback;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.FeedbackContract;
import com.nb350.nbyb.api.impl.FeedbackApiImpl;
import com.nb350.nbyb.presenter.FeedbackPresenter;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.pick_imgs.PathCallback;
import com.nb350.nbyb.widget.pick_imgs.PhotoListener;
import com.nb350.nbyb.widget.pick_imgs.PhotoListView;
import com.nb350.nbyb.widget.pick_imgs.PickImageHelper;

import java.util.List;

public class FeedbackMessageActivity extends BaseActivity<FeedbackApiImpl, FeedbackPresenter> implements FeedbackContract.FeedbackView {
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.et_txt)
    EditText etTxt;
    @BindView(R.id.tv_photoNum)
    TextView tvPhotoNum;
    @BindView(R.id.pickImgsView)
    PhotoListView pickImgsView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    /**
     * Created in initData and nulled in onDestroy, so the forwarding methods below check it before
     * use.
     */
    private PickImageHelper imagePicker;
    /**
     * These four keep the last validated input between submit and the later upload callback, where
     * submitFeedback reads them.
     */
    private String feedbackContent;
    private String phone;
    private String wechat;
    private String imageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_message;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Checks run in order and stop at the first failure: empty content, then a phone number
     * rejected by PhoneUtils.isPhoneNumber. For example, filled-in text with an empty phone field
     * shows the phone toast and sends nothing.
     */
    private void submit() {
        feedbackContent = getContent();
        if (TextUtils.isEmpty(feedbackContent)) {
            ToastUtils.show("请填写你的反馈建议");
            return;
        }

        List<String> paths = pickImgsView.getData();
        phone = getPhone();

        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入你的手机号码");
            return;
        }

        // WeChat is not validated, so an empty string is sent as it is.
        wechat = getWechat();
        if (paths.size() > 0) {
            // Submission is deferred here: onImagesUploaded sends the feedback once the upload
            // response comes back.
            presenter.uploadImages(paths, "19");
            ToastUtils.show("正在上传照片, 请稍等...");
        } else {
            // Reset so URLs kept from an earlier attempt are not sent with a photo-less
            // submission.
            imageUrls = null;
            submitFeedback();
        }
    }

    @NonNull
    private String getPhone() {
        return etPhone.getText().toString();
    }

    @NonNull
    private String getContent() {
        return etTxt.getText().toString();
    }

    @NonNull
    private String getWechat() {
        return etWechat.getText().toString();
    }

    private void setupImagePicker() {
        // Caps the list at three photos; the listener mirrors count changes into tvPhotoNum.
        pickImgsView.setMaxNum(3);
        pickImgsView.setListener(new PhotoListener() {
            @Override
            public void onCountChanged(int maxCount, int currentCount) {
                // With 2 of 3 photos this shows "（2/3）".
                String s = "（" + currentCount + "/" + maxCount + "）";
                tvPhotoNum.setText(s);
            }

            @Override
            public void onAddClick() {
                // The helper hands back the picked file path, which is appended to the photo list.
                imagePicker.takePhoto(new PathCallback() {
                    @Override
                    public void onPicked(String path) {
                        pickImgsView.addPhoto(path);
                    }
                });
            }
        });
    }

    /**
     * Joins with commas and no trailing separator: ["a","b"] gives "a,b", a single item gives just
     * that item, and an empty list gives "".
     */
    @NonNull
    private String joinImageUrls(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private void submitFeedback() {
        presenter.submitFeedback(wechat, imageUrls, phone, feedbackContent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        titleviewTvTitle.setText("意见反馈");
        imagePicker = new PickImageHelper(this);
        setupImagePicker();
    }

    @Override
    public void onFeedbackSubmitted(NbybHttpResponse<sys_feedback> feedback) {
        // Closes the screen only on success; otherwise it shows the server message and keeps the
        // input for another try.
        if (feedback.ok) {
            ToastUtils.show("意见反馈成功");
            finish();
        } else {
            ToastUtils.show(feedback.msg);
        }
    }

    @Override
    public void onImagesUploaded(NbybHttpResponse<List<String>> response) {
        // On a failed upload the feedback is not submitted at all; the user sees the message and
        // can press submit again.
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }

        imageUrls = joinImageUrls(response.data);
        submitFeedback();
    }

    @Override
    public void showMessage(ApiException apiException) {
        ToastUtils.show(apiException.errorMessage);
    }

    /**
     * Passes every result on so the helper can receive results for the screens it started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (imagePicker != null) {
            imagePicker.release();
            imagePicker = null;
        }
        super.onDestroy();
    }

    /**
     * Passes permission results on so the helper can act on permissions it asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Back closes the screen; submit runs validation and sending.
     */
    @OnClick({R.id.titleview_iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
