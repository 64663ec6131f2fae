/*
 * Landing screen for a push-notification click. It shows a looping loading animation until the
 * push SDK delivers the message. It then parses the body into a UmengPushBean and hands it to
 * MainActivity under the key that UmengPushHelper.getPushBean reads, and finishes itself whether
 * or not parsing succeeds.
 */
package com.nb350.nbyb.umengPush;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.UmengPushBean;
import com.nb350.nbyb.main.MainActivity;
import com.umeng.message.UmengNotifyClickActivity;

public class HwMiActivity extends UmengNotifyClickActivity {

    /**
     * Keeps a reference to the activity for the anonymous Runnable, where this would mean the
     * Runnable.
     */
    private HwMiActivity self = this;
    private AnimationDrawable loadingDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);

        ImageView loadingView = (ImageView) findViewById(R.id.ivLoading);
        loadingDrawable = new LoadingDrawableFactory().create(self);
        loadingView.setBackground(loadingDrawable);
        loadingDrawable.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always creates and starts the drawable, so it is set by the time this runs.
        loadingDrawable.stop();
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        final String body = intent.getStringExtra("body");
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If parsing fails, the stack trace is printed and MainActivity is opened without
                // push data before this screen finishes.
                try {
                    UmengPushBean bean = UmengPushHelper.parseHwMiBody(body);
                    Intent intent = new Intent(self, MainActivity.class);
                    intent.putExtra("data_UmengPushExtraBean", bean);
                    self.startActivity(intent);
                    self.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    self.startActivity(new Intent(self, MainActivity.class));
                    self.finish();
                }
            }
        });
    }
}
