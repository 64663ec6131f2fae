/*
 * Top bar with a back icon, a title, and a publish button that the activity wires itself. A back
 * press from the icon or the hardware key closes the activity at once when no TextChangeListener
 * is set or it reports empty content. Otherwise it shows a confirmation dialog whose negative
 * button closes the activity. The dialog is built on first use and reused afterwards.
 */
package com.nb350.nbyb.v150.publish_dynamic.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.CommonTipDialog;

public class DynamicTitleBar
        extends RelativeLayout
        implements View.OnClickListener {

    private Activity activity;
    private ImageView backButton;
    private TextView titleView;
    public TextView publishButton;

    private CommonTipDialog exitDialog;

    /**
     * Asked only on back presses whether the page is empty; when it is unset, back exits
     * immediately.
     */
    private TextChangeListener textChangeListener;

    public interface TextChangeListener {
        boolean isContentEmpty();
    }

    public DynamicTitleBar(Context context) {
        this(context, null);
    }

    public DynamicTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Requires an Activity context, which is used to finish the screen and to host the dialog.
        activity = (Activity) context;

        LayoutInflater.from(context).inflate(R.layout.view_titlebar_publish, this, true);

        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        publishButton = findViewById(R.id.tv_publish);

        backButton.setOnClickListener(this);
    }

    private void showExitDialog(){
        // Created lazily and cached, so the texts and listener are set only once.
        if(exitDialog == null) {
            exitDialog = new CommonTipDialog(activity);
            exitDialog.setTitle("提示");
            exitDialog.setTitleSize(16f);
            exitDialog.setContent("确定退出发布吗？\n当前编辑内容将不会被保存哦！");
            exitDialog.setContentSize(16f);
            exitDialog.setPositiveText("继续编辑");
            exitDialog.setNegativeText("确定退出");
            // Only the negative click is overridden: it runs the default handling and then
            // finishes the activity.
            exitDialog.setListener(new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
                @Override
                public void onNegativeClick() {
                    super.onNegativeClick();
                    activity.finish();
                }
            });
        }
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // A null listener is treated like empty content, so the user leaves without
            // confirmation.
            if (textChangeListener == null || textChangeListener.isContentEmpty()) {
                activity.finish();
            } else {
                showExitDialog();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Routes the back key through the same check as the icon and consumes it, so the
            // activity's own back handling is not reached.
            onClick(backButton);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setOnTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }
}
