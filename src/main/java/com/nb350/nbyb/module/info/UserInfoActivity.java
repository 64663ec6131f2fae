/*
 * Shows and edits the signed-in user's profile. Each onResume asks the presenter for user info,
 * and showUserInfo stores the result in userInfo, fills every row through bindUserInfo and
 * computes a completion percentage that is also submitted through recordEvent. Row clicks either
 * open a child screen seeded from userInfo or ask the presenter for a picker; dictionary pickers
 * first record the asking row in pickTarget and then get their list in showDictList. An avatar
 * upload returns through showSavedTags, which stores avatarUrl for showUpdateResult to copy into
 * the cached login bean, and logout clears that cache in showToken.
 */
package com.nb350.nbyb.module.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.UserInfoContract;
import com.nb350.nbyb.api.impl.UserProfileApiImpl;
import com.nb350.nbyb.presenter.UserInfoPresenter;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

public class UserInfoActivity extends BaseActivity<UserProfileApiImpl, UserInfoPresenter> implements UserInfoContract.UserInfoView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.titleview_tv_right)
    TextView titleviewTvRight;
    @BindView(R.id.sdv_avater)
    SimpleDraweeView sdvAvater;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_idCardNum)
    TextView tvIdCardNum;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_job_position)
    TextView tvJobPosition;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    private String avatarUrl;

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * Counts how many of ten profile items are filled and shows the share in the title bar, e.g. 7
     * filled gives 7 / 10 * 100 = 70 and "完善度70%". The result is also submitted under the label
     * "finishRate".
     */
    private void updateCompletionRate(UserInfoBean.UserinfoBean userinfo) {
        //计算完善度
        //头像 昵称 签名 性别 生日 地区 行业 职位 收入 爱好
        int ts = 10;
        int finishTs = 0;
        // An empty avatar string is turned into null so the check below counts only a real value.
        String avatar = TextUtils.isEmpty(userinfo.getAvatar()) ? null : userinfo.getAvatar();
        String nick = userinfo.nick;
        String sign = userinfo.sign;
        String sex = userinfo.sex;
        String birthday = userinfo.birthday;
        List<String> area = userinfo.areas;
        String industry = userinfo.industry;
        String position = userinfo.positionName;
        String hobby = userinfo.hobby;
        String incomeName = userinfo.incomeName;

        if (null != avatar) {
            finishTs++;
        }
        if (!TextUtils.isEmpty(nick)) {
            finishTs++;
        }
        if (!TextUtils.isEmpty(sign)) {
            finishTs++;
        }
        if (!TextUtils.isEmpty(sex)) {
            finishTs++;
        }
        if (!TextUtils.isEmpty(birthday)) {
            finishTs++;
        }
        // The region counts as soon as the list exists, even when it holds no entries.
        if (null != area) {
            finishTs++;
        }
        // Industry is judged by its code field, while position is judged by its name field.
        if (!TextUtils.isEmpty(industry)) {
            finishTs++;
        }
        if (!TextUtils.isEmpty(position)) {
            finishTs++;
        }
        if (!TextUtils.isEmpty(hobby)) {
            finishTs++;
        }
        if (!TextUtils.isEmpty(incomeName)) {
            finishTs++;
        }

        // The float cast keeps the division from truncating to 0. The "#" pattern prints no
        // decimals, so each count from 0 to 10 comes out as a whole number such as "30".
        float rate = finishTs / (float) ts * 100;
        DecimalFormat decimalFormat = new DecimalFormat("#");
        String finishRate = decimalFormat.format(rate);

        titleviewTvRight.setText("完善度" + finishRate + "%");
        recordEvent("finishRate", finishRate);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("个人资料");
        // The right title text stays empty until updateCompletionRate fills it after the first
        // load.
        titleviewTvRight.setVisibility(View.VISIBLE);
        titleviewTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleviewTvRight.setText("");

        // The avatar dialog, birthday picker and area data are prepared once here, before any row
        // is tapped.
        presenter.showAvatarDialog(this, sdvAvater);
        //初始化生日选择控件
        presenter.showBirthdayPicker();

        //初始化地区数据
        presenter.loadAreaData();
    }

    /**
     * 退出登录回调
     */
    @Override
    public void showToken(NbybHttpResponse<String> model) {
        // Clearing the cached login bean first means later reads of the cache find no user.
        UserCache.saveLoginBean(null);
        app.im.IMClient.getInstance().disconnect(); // the chat IM leaves with the login
        MobclickAgent.onProfileSignOff();
        finish();
    }

    @Override
    public void showUpdateResult(NbybHttpResponse<String> response, String tag) {
        // For "avatar", the cached login bean takes the avatarUrl stored by showSavedTags. This
        // runs only when response.ok is set.
        if (response.ok && !"finishRate".equals(tag)) {
            if ("avatar".equals(tag)) {
                LoginBean loginBean = UserCache.getLoginBean();
                if (null != loginBean) {
                    loginBean.userinfo.setAvatar(avatarUrl);
                    UserCache.saveLoginBean(loginBean);
                }
            }
        }

        // Results tagged "finishRate" are skipped. Each reload runs updateCompletionRate, which
        // submits that tag again, so reloading on it would repeat without end. Other successful
        // updates toast the server text and reload so the rows show the new value.
        if (response.ok) {
            if (!"finishRate".equals(tag)) {
                ToastUtils.show(response.data);
                loadUserInfo();
            }
        }
    }

    @Override
    public void showUserInfo(NbybHttpResponse<UserInfoBean> response) {
        // userInfo is kept because the row clicks pass its fields on to child screens.
        if (response.ok) {
            userInfo = response.data.userinfo;
            //绑定数据
            bindUserInfo(userInfo);
            //更新完善度
            updateCompletionRate(userInfo);
        } else {
            // Codes 1001, 1002 and 1003 open the login screen with its close option set; any other
            // failure toasts the server message.
            switch (response.code) {
                case 1001:
                case 1002:
                case 1003:
                    LoginHelper.startWithCloseOption(getSelf(), true);
                    break;
                default:
                    ToastUtils.show(response.msg);
                    break;
            }
        }
    }

    @Override
    public void showTags(NbybHttpResponse<List<String>> response) {
        List<String> keywordItems = response.data;
        // Shows the returned list as its toString text, e.g. "[a, b]".
        ToastUtils.show(keywordItems.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to presenter.onImagePicked after the base handling.
        presenter.onImagePicked(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are passed to the presenter in the same way.
        presenter.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the rows after a child screen, such as
        // SignatureActivity, saves and finishes.
        loadUserInfo();
    }

    private void loadUserInfo() {
        //调接口
        presenter.loadUserInfo();
    }

    @OnClick({R.id.titleview_iv_back, R.id.rl_avater, R.id.rl_nickname, R.id.rl_signature,
            R.id.rl_pwd, R.id.rl_gender, R.id.rl_age, R.id.rl_realName, R.id.rl_region,
            R.id.rl_phone, R.id.rl_email, R.id.rl_profession, R.id.rl_job_position,
            R.id.rl_income, R.id.rl_hobby, R.id.btn_logout, R.id.rl_logout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.rl_avater:
                presenter.pickAvatar();
                break;
            case R.id.rl_nickname:
                // Clicks that come before the first successful load are ignored, since the child
                // screen is seeded from userInfo.
                if (userInfo == null) break;
                intent = new Intent(this, NickActivity.class);
                intent.putExtra("nick", userInfo.nick);
                startActivity(intent);
                break;
            case R.id.rl_signature:
                if (userInfo == null) break;
                intent = new Intent(this, SignatureActivity.class);
                intent.putExtra("sign", userInfo.sign);
                startActivity(intent);
                break;
            case R.id.rl_pwd:
                // The password and phone screens are opened without extras.
                openActivity(ModifyPwdActivity.class, false);
                break;
            case R.id.rl_gender:
                //弹出性别选择器
                presenter.showSexPicker(tvGender);
                break;
            case R.id.rl_age:
                //弹出生日选择器
                presenter.pickBirthday(tvAge);
                break;
            case R.id.rl_region:
                //弹出地区选择器
                presenter.pickArea(tvRegion);
                break;
            case R.id.rl_profession:
                //查询并展示所有行业列表
                pickTarget = PickTarget.industry;
                presenter.fetchDict("industry");
                break;
            case R.id.rl_job_position:
                //查询并展示所有岗位列表
                pickTarget = PickTarget.position;
                presenter.fetchDict("position");
                break;
            case R.id.rl_income:
                //查询并选择所有收入范围列表
                pickTarget = PickTarget.income;
                presenter.fetchDict("income");
                break;
            case R.id.rl_hobby:
                if (userInfo == null) break;
                intent = new Intent(this, HobbyActivity.class);
                intent.putExtra("hobby", userInfo.hobby);
                startActivity(intent);
                break;
            case R.id.rl_realName:
                if (userInfo == null) break;
                intent = new Intent(this, RealNameActivity.class);
                String idCard = userInfo.idcode;
                String username = userInfo.realname;
                intent.putExtra("idcode", idCard);
                intent.putExtra("realname", username);
                startActivity(intent);
                break;
            case R.id.rl_email:
                if (userInfo == null) break;
                intent = new Intent(this, EmailActivity.class);
                intent.putExtra("email", userInfo.email);
                startActivity(intent);
                break;
            case R.id.rl_phone:
                openActivity(PhoneActivity.class, false);
                break;
            case R.id.btn_logout:
                presenter.logout();
                break;
            case R.id.rl_logout:
                if (userInfo == null) break;
                intent = new Intent(this, LogoutActivity.class);
                intent.putExtra("hobby", userInfo.hobby);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void showMessage(ApiException exception) {
        ToastUtils.show(exception.errorMessage);
    }

    /**
     * 提交一项个人资料修改
     */
    private void recordEvent(String label, String value) {
        // Every label, "finishRate" and "avatar" included, is passed with its value to
        // presenter.updateAvatar.
        presenter.updateAvatar(label, value);
    }


    /**
     * The last successfully loaded profile. It is null until showUserInfo succeeds, which the row
     * clicks check.
     */
    private UserInfoBean.UserinfoBean userInfo;

    /**
     * 绑定数据
     */
    private void bindUserInfo(UserInfoBean.UserinfoBean userInfo) {
        String loginName = userInfo.loginname;
        // A login name that is not a mobile number is masked. A mobile number is shown unchanged
        // in this row, while the phone row below shows it desensitized.
        if (loginName != null) {
            if (!PhoneUtils.isMobileNumber(loginName)) {
                loginName = PhoneUtils.maskAccount(loginName);
            }
        } else {
            loginName = "";
        }
        tvAccount.setText(loginName);

        String idCardNumber;
        // Empty fields show a prompt in place of the value, e.g. "填写信息" for the ID number.
        if (!TextUtils.isEmpty(userInfo.idcode)) {
            idCardNumber = PhoneUtils.maskIdCard(userInfo.idcode);
        } else {
            idCardNumber = "填写信息";
        }
        tvIdCardNum.setText(idCardNumber);

        String email;
        if (TextUtils.isEmpty(userInfo.email)) {
            email = "添加";
        } else {
            email = userInfo.email;
        }
        tvEmail.setText(email);

        // The phone row reuses the login name: it shows a masked number only when the login name
        // is a mobile number, and the bind prompt otherwise.
        String phone = userInfo.loginname;
        if (!TextUtils.isEmpty(phone) && PhoneUtils.isMobileNumber(phone)) {
            phone = PhoneUtils.desensitize(phone);
        } else {
            phone = "绑定";
        }
        tvPhone.setText(phone);

        String avatar = userInfo.getAvatar();
        sdvAvater.setImageURI(Uri.parse(avatar));

        // Nick falls back to the prompt only on null; an empty nick shows as blank.
        String nick = userInfo.nick == null ? "用户昵称" : userInfo.nick;
        tvNickname.setText(nick);

        String sign;
        if (TextUtils.isEmpty(userInfo.sign)) {
            sign = "设置个性签名";
        } else {
            sign = userInfo.sign;
        }
        tvSignature.setText(sign);

        String gender = "";
        String sex = userInfo.sex == null ? "" : userInfo.sex;
        // "1" shows 男 and "2" shows 女; anything else, including null, leaves the row empty.
        switch (sex) {
            case "1":
                gender = "男";
                break;
            case "2":
                gender = "女";
                break;
            default:
                break;
        }
        tvGender.setText(gender);

        String age = "设置生日";
        // A null or non-numeric birthday makes parseLong throw, which leaves the "设置生日" prompt in
        // place; otherwise DateUtils2.getAge turns the stored number into an age.
        try {
            long birthday = Long.parseLong(userInfo.birthday);
            age = "" + DateUtils2.getAge(birthday);
        } catch (Exception ignored) {
        }
        tvAge.setText(age);

        String region = "";
        List<String> area = userInfo.areas;
        if (null != area) {
            // Joins the entries from last to first with single spaces, e.g. ["A", "B", "C"] gives
            // "C B A"; an empty list gives an empty row.
            for (int i = area.size() - 1; i >= 0; i--) {
                region = region + area.get(i);
                if (i != 0) {
                    region = region + " ";
                }
            }
        } else {
            region = "选择地区";
        }

        tvRegion.setText(region);

        // Industry, position, hobby and income fall back to a prompt only when null.
        String industry = userInfo.industryName == null ? "选择行业" : userInfo.industryName;
        tvProfession.setText(industry);

        String position = userInfo.positionName == null ? "选择职位" : userInfo.positionName;
        tvJobPosition.setText(position);

        String hobby = userInfo.hobby == null ? "设置爱好" : userInfo.hobby;
        tvHobby.setText(hobby);

        String income = userInfo.incomeName == null ? "选择收入范围" : userInfo.incomeName;
        tvIncome.setText(income);
    }

    @Override
    public void showDictList(NbybHttpResponse<List<dict_child>> response) {
        List<dict_child> dicts = response.data;
        // The list goes to the row whose tap last set pickTarget, and the same enum value is
        // passed on with that row's view.
        switch (pickTarget) {
            case industry:
                presenter.showDictPicker(dicts, tvProfession, UserInfoActivity.PickTarget.industry);
                break;
            case position:
                presenter.showDictPicker(dicts, tvJobPosition, UserInfoActivity.PickTarget.position);
                break;
            case income:
                presenter.showDictPicker(dicts, tvIncome, UserInfoActivity.PickTarget.income);
                break;
            default:
                break;
        }
    }

    /**
     * Marks which dictionary row is waiting for its list.
     */
    public enum PickTarget {
        industry,
        position,
        income
    }

    private PickTarget pickTarget;

    @Override
    public void showSavedTags(NbybHttpResponse<List<String>> response) {
        List<String> ids = response.data;
        // Null data means the upload returned no ids; the toast reports it and nothing is
        // submitted.
        if (null == ids) {
            ToastUtils.show("上传头像接口调用失败！");
            return;
        }
        // The first id is kept raw in avatarUrl for showUpdateResult, while the preview uses the
        // full address built by ServerUrls.resolveResUrl.
        avatarUrl = ids.get(0);
        sdvAvater.setImageURI(Uri.parse(ServerUrls.resolveResUrl(avatarUrl)));

        // Submitting under "avatar" is what lets showUpdateResult later copy avatarUrl into the
        // cached login bean.
        recordEvent("avatar", response.data.get(0));
    }
}
