/*
 * Click listener for the share icon in the title bar. Each click asks the activity to share the
 * bean it was built with and reports the outcome to the given callback. updateShareButton installs
 * a new instance on each call that shows the icon.
 */
package com.nb350.nbyb.module.web.activity;

import android.view.View;

import com.nb350.nbyb.bean.common.UmengShareUrlBean;
import com.nb350.nbyb.share.ShareCallback;

class ShareClickListener implements View.OnClickListener {

    final WebViewH5Activity activity;
    final UmengShareUrlBean bean;
    final ShareCallback callback;


    ShareClickListener(WebViewH5Activity activity, UmengShareUrlBean bean, ShareCallback callback) {

        this.activity = activity;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {

        activity.share(bean, callback);
    }

}
