/*
 * Shows a newcomer gift popup image and opens its link in WebViewH5Activity when the image is
 * tapped. showWithPopup stores the popup data and host activity before showing. onCreateView binds
 * the views and loads the image. onActivityCreated and onResume set the animation, the
 * outside-touch behaviour and a fixed-ratio size, and onDestroy unbinds and drops the stored
 * references.
 */
package com.nb350.nbyb.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.act_popupAct;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.widget.bottomsheet.SafeDialogFragment;

public class NewcomerGiftDialog extends SafeDialogFragment {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Unbinder unbinder;

    /**
     * Set in showWithPopup and read when the view is created and when the image is tapped; null
     * after onDestroy.
     */
    private act_popupAct popupAct;
    private FragmentActivity hostActivity;

    private void loadPopupImage() {
        // Called from onCreateView after binding; without bound views or popup data it does
        // nothing.
        if (sdvImage == null || popupAct == null) return;

        String s = popupAct.getPopuph5img();
        Uri uri = Uri.parse(s);
        sdvImage.setImageURI(uri);
    }

    public void showWithPopup(FragmentActivity activity, act_popupAct ap) {
        // unbinder is non-null only from onCreateView until onDestroy, so a call while this dialog
        // is showing returns without showing it again.
        if (unbinder != null) return;//保证不会重复show

        popupAct = ap;
        hostActivity = activity;
        super.show(activity.getSupportFragmentManager(), "hello");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.newcomer_gift_act_dialog_animation;
        }
        // Taps outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_newcomer_gift, container);
        unbinder = ButterKnife.bind(this, inflate);

        loadPopupImage();//加载图片
        return inflate;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        popupAct = null;
        hostActivity = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        if (window == null) return;

        window.setGravity(Gravity.CENTER);
        // A transparent background, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Activity activity = getActivity();
        if (activity != null) {

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int wr = metrics.widthPixels;

            WindowManager.LayoutParams attributes = window.getAttributes();
            // The width is 74.4% of the screen width, and the height keeps a 279:399 ratio,
            // multiplying before dividing so the integer math loses less. Example: a 1080 px
            // screen gives width 803 and height 803*399/279 = 1148.
            attributes.width = (int) (wr * 0.744);
            attributes.height = attributes.width * 399 / 279;

            window.setAttributes(attributes);
        }
    }

    @OnClick({R.id.iv_close, R.id.sdv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.sdv_image:
                // Without popup data the tap neither opens a page nor dismisses.
                if (popupAct == null) return;

                String anurl = popupAct.getAnurl();
                Intent intent = new Intent(hostActivity, WebViewH5Activity.class);
                WebPageData bean = new WebPageData(anurl);

                intent.putExtra("WebViewH5Bean", bean);
                // The page is started from the host activity stored in showWithPopup, then the
                // dialog is dismissed.
                hostActivity.startActivity(intent);

                dismiss();
                break;
        }
    }
}
