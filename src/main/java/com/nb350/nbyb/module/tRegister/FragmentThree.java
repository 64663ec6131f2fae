/*
 * Step three of teacher registration, which shows the review status of the application. On start
 * it calls loadCaptcha, and onCaptchaLoaded turns the status code string it returns into a
 * message; the finish button closes the host activity.
 */
package com.nb350.nbyb.module.tRegister;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MediatypeChildBean;
import com.nb350.nbyb.bean.user.RegistTeacherFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.UserContract;
import com.nb350.nbyb.api.impl.UserApiImpl3;
import com.nb350.nbyb.presenter.RegisterPresenter;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

/**
 * 讲师注册第三步，注册结果
 */
public class FragmentThree extends BaseFragment<UserApiImpl3, RegisterPresenter> implements UserContract.UserView {

    /**
     * Host activity, cast in initData and used only to finish the flow.
     */
    private TeacherRegisterActivity app;

    @BindView(R.id.tv_tipMsg)
    TextView tv_tipMsg;

    @Override
    protected void initData(Bundle savedInstanceState) {
        app = (TeacherRegisterActivity) getActivity();
        // The reply arrives in onCaptchaLoaded as a status code string.
        presenter.loadCaptcha();
    }

    @OnClick({R.id.tv_finish})
    public void onViewClicked() {
        // Finishing the host ends the whole registration flow, not only this page.
        app.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecturer_register_three;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void showMessage(ApiException exception) {
        ToastUtils.show(exception.errorMessage);
    }

    @Override
    public void onCaptchaLoaded(NbybHttpResponse<String> response) {
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        // An unlisted code leaves msg empty, so the label is cleared rather than keeping old text.
        String msg = "";
        String tipMsg = response.data;
        // "1" means approved, "2" and "-1" both show submitted and awaiting review, and "3" means
        // rejected.
        switch (tipMsg) {
            case "1":
                msg = "审核通过(老师)";
                break;
            case "2":
            case "-1":
                msg = "提交成功，等待审核！";
                break;
            case "3":
                msg = "驳回！";
                break;
        }
        tv_tipMsg.setText(msg);
    }



    /**
     * These callbacks come from the shared UserView contract and are not used on this page.
     */
    @Override
    public void onMediaTypeChildrenLoaded(NbybHttpResponse<List<MediatypeChildBean>> response) {

    }

    @Override
    public void onUserInfoLoaded(NbybHttpResponse<UserInfoBean> response) {

    }

    @Override
    public void onRegisterResult(NbybHttpResponse<String> response) {

    }

    @Override
    public void onTeacherRegistered(NbybHttpResponse<RegistTeacherFirstBean> response) {

    }

    @Override
    public void onImagesUploaded(NbybHttpResponse<List<String>> response) {

    }

    @Override
    public void onPhoneBound(NbybHttpResponse<String> response) {

    }

    @Override
    public void onSubjectsLoaded(NbybHttpResponse<List<String>> response) {

    }
}
