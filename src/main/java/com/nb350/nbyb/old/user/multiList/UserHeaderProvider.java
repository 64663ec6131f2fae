/*
 * Draws the header row in one of two states, logged in or not, by filling one container and hiding
 * the other. When logged in, it shows the avatar, nickname, level icon, two balances and a sign-in
 * icon that shakes until today's sign-in is recorded. One signAnimator field is shared across
 * binds: it is created and started only while unsigned, cancelled and cleared once signed, and
 * replayed from outside through restartSignAnimation. Taps open the profile, asset or login
 * screens through the weakly held activity. Taps on the sign-in views go to the adapter's
 * item-child click listener.
 */
package com.nb350.nbyb.old.user.multiList;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.asset.AssetActivity;
import com.nb350.nbyb.module.info.UserInfoActivity;
import com.nb350.nbyb.util.LevelIconUtils;
import com.zenrovan.rxtools.StatusBarUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 头部提供者
 */
public class UserHeaderProvider extends BaseItemProvider<MultiListItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;
    /**
     * Null until a bind sees signedToday false, and once non-null it belongs to the icon view
     * bound at that time and is not rebuilt on later binds.
     */
    private AnimatorSet signAnimator;


    public UserHeaderProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }


    @Override
    public int viewType() {
        return MultiListItem.TYPE_HEADER;
    }


    @Override
    public int layout() {
        return R.layout.user_fragment_list_header;
    }


    @Override
    public void convert(BaseViewHolder helper, MultiListItem data, int position) {
        // headerData must be non-null, and loggedIn alone decides which container is shown.
        UserHeaderData headerData = data.headerData;

        View loginLayout = helper.getView(R.id.container_login);
        View unLoginLayout = helper.getView(R.id.container_unlogin);

        // Both branches set both visibilities, so a recycled header never shows the two states at
        // once.
        if (headerData.loggedIn) {
            bindLoggedIn(loginLayout, helper, data, position);
            unLoginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);

        } else {
            bindLoggedOut(unLoginLayout, helper, data, position);
            loginLayout.setVisibility(View.GONE);
            unLoginLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 创建签到图标的抖动动画
     */
    private AnimatorSet createRotateAnimator(ImageView iconView) {
        // The paddings become the pivot, so the icon turns around the point set in by its left and
        // top padding instead of around its centre.
        float px = iconView.getPaddingLeft();
        float py = iconView.getPaddingTop();

        // 动画步骤
        final float angle0 = 0f;// 初始状态
        final float angle1 = 60f;// 第一次抖动的角度
        final float angle2 = 40f;// 回弹
        final float angle3 = 60f;// 第二次抖动的角度
        final float angle4 = 40f;// 回弹的角度
        final float angle5 = 40f;// 静止的角度

        // 创建动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Six keyframes spread over the 1300 ms run go 0, 60, 40, 60, 40 and hold at 40, about one
        // fifth of the run per step, and the icon stays tilted at 40 degrees when the run ends.
        Animator rotate = ObjectAnimator.ofFloat(iconView, "rotation", angle0, angle1, angle2, angle3, angle4, angle5);
        // Constant keyframes keep the pivot fixed at the padding point for the whole run.
        Animator pivotXAnimator = ObjectAnimator.ofFloat(iconView, "pivotX", px, px, px, px, px, px);
        Animator pivotYAnimator = ObjectAnimator.ofFloat(iconView, "pivotY", py, py, py, py, py, py);
        animatorSet.playTogether(rotate, pivotXAnimator, pivotYAnimator);


        { // 各个子动画的重复模式
            List<Animator> list = animatorSet.getChildAnimations();
            for (Animator child : list) {
                if (child instanceof ValueAnimator) {
                    ValueAnimator va = (ValueAnimator) child;
                    va.setRepeatMode(ValueAnimator.RESTART);
                }
            }
        }


        // The duration applies to every child, so the rotation and pivot animators all run for the
        // same 1300 ms.
        animatorSet.setDuration(1300);

        return animatorSet;
    }


    /**
     * 重置被动画変形的view
     */
    private void resetViewTransform(View view) {
        // Puts every transform back to its identity value, and it is used after cancel, which
        // leaves the icon at whatever angle it had reached.
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
    }


    /**
     * 绑定已登录
     */
    private void bindLoggedIn(View container, BaseViewHolder helper, MultiListItem data, int position) {
        UserHeaderData headerData = data.headerData;

        {// 状态栏占位
            final LinearLayout fakerView = container.findViewById(R.id.ll_fakerView);
            StatusBarUtils.fillStatusBarView(fakerView, 0, 0);
        }

        {// 头像
            SimpleDraweeView sdvAvatar = container.findViewById(R.id.sdv_avatar);
            // String.valueOf turns a null URL into the text "null", so Uri.parse never receives
            // null.
            sdvAvatar.setImageURI(Uri.parse(String.valueOf(headerData.avatarUrl)));
            sdvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = activityRef.get();
                    if (activity == null) return;

                    activity.startActivity(new Intent(activity, UserInfoActivity.class));
                }
            });
        }

        {// 文字-牛牛币
            TextView cowCoinTitle = container.findViewById(R.id.tv_cowCoinTitle);
            TextView cowCoin = container.findViewById(R.id.tv_cowCoin);
            TextView cowBallTitle = container.findViewById(R.id.tv_cowBallTitle);
            TextView cowBall = container.findViewById(R.id.tv_cowBall);

            View.OnClickListener onClickCowCoin = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = activityRef.get();
                    if (activity == null) return;

                    activity.startActivity(new Intent(activity, AssetActivity.class));
                }
            };

            cowCoinTitle.setOnClickListener(onClickCowCoin);
            cowCoin.setOnClickListener(onClickCowCoin);
            cowBallTitle.setOnClickListener(onClickCowCoin);
            cowBall.setOnClickListener(onClickCowCoin);


            // Shows up to three decimals and drops trailing zeros, so 12.5 shows as 12.5, 3.14159
            // as 3.142 and 8.0 as 8.
            DecimalFormat format = new DecimalFormat("0.###");
            cowCoin.setText(format.format(headerData.coinCount));
            cowBall.setText(format.format(headerData.ballCount));
        }

        {// 账号、等级
            TextView tvName = container.findViewById(R.id.tv_name);
            // A null nickname shows as the text "null".
            tvName.setText(String.valueOf(headerData.nickname));

            ImageView levelIcon = container.findViewById(R.id.iv_level);
            levelIcon.setImageDrawable(LevelIconUtils.getUserLevelIcon(levelIcon.getContext(), headerData.levelIndex));
        }

        {// 签到文字
            ImageView iconWord = helper.getView(R.id.iv_sign_word);
            ImageView iconSign = helper.getView(R.id.iv_sign_icon);
            // Registers the two sign views as child clicks, so their taps reach the adapter's
            // item-child click listener and no listener is set here.
            helper.addOnClickListener(R.id.iv_sign_word);
            helper.addOnClickListener(R.id.iv_sign_icon);

            if (headerData.signedToday) {
                iconSign.setImageResource(R.drawable.user_sign_icon_ok);

                // Cancelling alone would leave the icon tilted, and the reference is also cleared
                // so a later unsigned bind builds a new animation.
                if (signAnimator != null) {
                    signAnimator.cancel();
                    signAnimator = null;
                }

                resetViewTransform(iconSign);
            } else {
                iconSign.setImageResource(R.drawable.user_sign_icon);

                // Started once per creation, so a rebind while still unsigned keeps the running or
                // finished animation and does not start another.
                if (signAnimator == null) {
                    signAnimator = createRotateAnimator(iconSign);
                    signAnimator.start();
                }
            }
        }
    }


    /**
     * 绑定已登出
     */
    private void bindLoggedOut(View container, BaseViewHolder helper, MultiListItem data, int position) {
        UserHeaderData headerData = data.headerData;

        {// 状态栏占位
            final LinearLayout fakerView = container.findViewById(R.id.ll_fakerView);
            StatusBarUtils.fillStatusBarView(fakerView, 0, 0);
        }

        {// 登录入口
            // The avatar, register link and tip share one listener that opens login while the
            // activity is still alive.
            View.OnClickListener onClickToLogin = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = activityRef.get();
                    if (activity == null) return;

                    LoginHelper.start(activity);
                }
            };

            container.findViewById(R.id.sdv_avatar).setOnClickListener(onClickToLogin);
            container.findViewById(R.id.tv_login_register).setOnClickListener(onClickToLogin);
            container.findViewById(R.id.tv_loginTip).setOnClickListener(onClickToLogin);
        }

        {// 默认绑定一个牛牛币、牛豆为0，
            // Only zero is formatted here, and this pattern prints it as 0.
            DecimalFormat format = new DecimalFormat("#.###");

            TextView cowCoin = container.findViewById(R.id.tv_cowCoin);
            cowCoin.setText(format.format(0L));

            TextView cowBall = container.findViewById(R.id.tv_cowBall);
            cowBall.setText(format.format(0L));
        }
    }


    /**
     * 重启签到的动画，外部调用接口
     */
    public void restartSignAnimation() {
        if (signAnimator != null) {
            // Cancelling a running set first makes start replay from the first keyframe, and a
            // finished set simply plays again.
            if (signAnimator.isRunning()) signAnimator.cancel();
            signAnimator.start();
        }
    }
}
