// Stand-in for the Umeng push SDK's vendor-channel landing activity (push service; see PushAgent):
// a plain Activity; no vendor message is ever handed to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {

    public void onMessage(Intent intent) {
    }
}
