/*
 * Hosts a three-step registration flow in a pager of fixed fragments, with three step layouts
 * above it acting as a progress indicator. initData sets the title, builds the pager and asks the
 * presenter for a status. When onCaptchaLoaded receives a successful response, its data is read as
 * a status code that picks the page to open through selectPage. Every page change reaches
 * onPageSelected, which keeps exactly one step layout selected, and errors from the presenter are
 * shown as toasts.
 */
package com.nb350.nbyb.module.tRegister;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MediatypeChildBean;
import com.nb350.nbyb.bean.user.RegistTeacherFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.api.params.Constants;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.UserContract;
import com.nb350.nbyb.api.impl.UserApiImpl3;
import com.nb350.nbyb.presenter.RegisterPresenter;
import com.nb350.nbyb.util.KeyboardUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeacherRegisterActivity extends BaseActivity<UserApiImpl3, RegisterPresenter> implements UserContract.UserView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @BindView(R.id.ll_step01)
    LinearLayout ll_step01;
    @BindView(R.id.ll_step02)
    LinearLayout ll_step02;
    @BindView(R.id.ll_step03)
    LinearLayout ll_step03;

    public String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecture_register;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        titleviewTvTitle.setText("媒体主申请入驻");

        // initPager also marks step one as selected, so the indicator is consistent before any
        // status arrives.
        initPager(viewPager);

        presenter.loadCaptcha();
    }

    private void initPager(NoScrollViewPager viewPager) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentOne());
        fragments.add(new FragmentTwo());
        fragments.add(new FragmentThree());
        // Whether the user can swipe between steps is passed in from Constants.isDebugBuild.
        // selectPage still moves pages through setCurrentItem either way.
        viewPager.setCanScroll(Constants.isDebugBuild);
        viewPager.setAdapter(new TeacherPagerAdapter(getSupportFragmentManager(), fragments));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // During a scroll, position is the leftmost visible page, so 2 means the third and
                // last step fills the screen, and the soft keyboard is hidden there.
                if (position == 2) {
                    KeyboardUtils.hideKeyboard(TeacherRegisterActivity.this);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateStepIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // onPageSelected does not fire for the page shown at start, so step one is selected by
        // hand here.
        updateStepIndicator(0);

    }

    /**
     * Selects exactly one of the three step layouts to match the page. For example, position 1
     * selects ll_step02 and clears the other two. Positions outside 0 to 2 leave the indicator
     * unchanged.
     */
    private void updateStepIndicator(int position) {
        switch (position) {
            case 0:
                ll_step01.setSelected(true);
                ll_step02.setSelected(false);
                ll_step03.setSelected(false);
                break;
            case 1:
                ll_step01.setSelected(false);
                ll_step02.setSelected(true);
                ll_step03.setSelected(false);
                break;
            case 2:
                ll_step01.setSelected(false);
                ll_step02.setSelected(false);
                ll_step03.setSelected(true);
                break;
        }

    }

    /**
     * Serves the three fragments built in initPager in list order. FragmentPagerAdapter keeps each
     * fragment instance once it is created, so a step keeps its state while the user moves to the
     * others.
     */
    private class TeacherPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        TeacherPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Jumps without animation. The null check covers calls made after unbind has cleared
     * viewPager.
     */
    public void selectPage(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onUserInfoLoaded(NbybHttpResponse<UserInfoBean> bean) {
    }

    @Override
    public void onMediaTypeChildrenLoaded(NbybHttpResponse<List<MediatypeChildBean>> bean) {
    }

    @Override
    public void onSubjectsLoaded(NbybHttpResponse<List<String>> bean) {
    }

    @Override
    public void onPhoneBound(NbybHttpResponse<String> bean) {

    }

    /**
     * A failed response only shows its message and leaves the pager on its current page.
     */
    @Override
    public void onCaptchaLoaded(NbybHttpResponse<String> bean) {
        if (!bean.ok) {
            ToastUtils.show(bean.msg);
            return;
        }

        // Jump to the registration step that matches the returned status
        switch (bean.data) {
            // Status -1 opens the first step, and 1, 2 and 3 all open the third. Any other value
            // matches no case, so the pager stays where it is.
            case "-1":
                selectPage(0);
                break;
            case "1":
                selectPage(2);
                break;
            case "2":
                selectPage(2);
                break;
            case "3":
                selectPage(2);
                break;
        }

    }

    @Override
    public void onImagesUploaded(NbybHttpResponse<List<String>> bean) {

    }

    /**
     * This is the error path for the presenter's requests: the message is shown as a toast and no
     * page changes.
     */
    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }

    @Override
    public void onRegisterResult(NbybHttpResponse<String> bean) {
    }

    @Override
    public void onTeacherRegistered(NbybHttpResponse<RegistTeacherFirstBean> bean) {
    }
}
