// Stand-in for the Umeng push SDK's vendor-channel landing activity (push service; see PushAgent):
// the vendor channel opens it with the message in the intent ("body"); the intent it is opened
// (or re-opened) with is handed to onMessage after onCreate, off the creating call.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(final Intent intent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) onMessage(intent);
            }
        });
    }

    public void onMessage(Intent intent) {
    }
}
