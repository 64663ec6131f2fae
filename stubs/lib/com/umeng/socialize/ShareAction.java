// Stand-in for Umeng Social's ShareAction (share; not served). No platform is reached: a share
// (straight, or from the share board that open() would show) answers cancelled (onStart, then
// onCancel) on the main looper, like UMShareAPI's sign-in.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        cancel(platform);
    }

    /** The share board: the first platform of the display list stands for the user's pick. */
    public void open() {
        cancel(displayList != null && displayList.length > 0 ? displayList[0] : platform);
    }

    private void cancel(final SHARE_MEDIA media) {
        final UMShareListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(media);
                l.onCancel(media);
            }
        });
    }
}
