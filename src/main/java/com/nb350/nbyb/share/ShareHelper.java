package com.nb350.nbyb.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Third-party sign-in and share through Umeng social, for one Activity.
 */
public class ShareHelper {

    private Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /** Readies Umeng social for this Activity before the first share. */
    public void init() {
        UMShareAPI.get(activity);
    }

    /** Asks the platform for the user's profile (openid, unionid, name, profile_image_url, gender …). */
    public void authorize(SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    /**
     * Opens the share board (WeChat, Moments, QQ) for a web page; a null callback still tells the
     * user how the share ended.
     */
    public void share(String url, String imgUrl, String title, String description, ShareCallback callback) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        if (!TextUtils.isEmpty(imgUrl)) web.setThumb(new UMImage(activity, imgUrl));
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setCallback(callback != null ? callback : new ShareCallback())
                .open();
    }

    /** Shares an image straight to one platform. */
    public void share(SHARE_MEDIA platform, Bitmap image, ShareCallback callback) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(new UMImage(activity, image))
                .setCallback(callback != null ? callback : new ShareCallback())
                .share();
    }

    /** The platform's sign-in and share pages answer through the host Activity's onActivityResult. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void release() {
        if (activity != null) UMShareAPI.get(activity).release();
        activity = null;
    }
}
