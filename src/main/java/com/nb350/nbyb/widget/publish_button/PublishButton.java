/*
 * Shows an image button that sends a user without a cached login to the login flow, and otherwise
 * opens a bottom PublishDialog. The dialog's two choices open a web page for asking a question or
 * the activity for publishing a dynamic post. The dialog is built once, reused on later taps, and
 * dismissed and discarded when the button leaves its window.
 */
package com.nb350.nbyb.widget.publish_button;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.publish_dynamic.PublishDynamicActivity;

public class PublishButton extends AppCompatImageView implements View.OnClickListener {

    private Activity activity;

    public PublishButton(Context context) {
        this(context, null);
    }

    public PublishButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be created with an Activity context, because the cast here fails for any
        // other Context.
        activity = (Activity) context;
        setImageResource(R.drawable.btn_publish);
        setOnClickListener(this);
    }

    private PublishDialog dialog;

    /**
     * The dialog is built on the first call and cached. The parameter shadows the field, and the
     * two click handlers use the parameter.
     */
    private PublishDialog getDialog(final Activity activity) {
        if (dialog == null) {
            // PublishDialog takes the question listener first and the publish listener second.
            // Each handler dismisses the dialog itself after starting its screen.
            dialog = new PublishDialog(this.activity, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳问答页面
                    WebViewH5Activity.start(activity,
                            ServerUrls.resolveUrl("/h5/appinlay/clubarea/queAns/quiz.html"));
                    dialog.dismiss();
                }
            }, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳发布页面
                    activity.startActivity(new Intent(activity, PublishDynamicActivity.class));
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // A null login bean counts as logged out.
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(activity);
        } else {
            getDialog(activity).show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field makes the next tap after reattaching build a fresh dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
