package com.nb350.nbyb.share;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in and share through Umeng social, for one Activity.
 */
public class ShareHelper {

    private Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /** Asks the platform for the user's profile (openid, unionid, name, profile_image_url, gender …). */
    public void authorize(SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    /** The platform's sign-in page answers through the host Activity's onActivityResult. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void release() {
        if (activity != null) UMShareAPI.get(activity).release();
        activity = null;
    }
}
