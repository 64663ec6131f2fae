/*
 * Asks WeChat to open a page of the app's mini program and reports whether the request was handed
 * over.
 */
package com.nb350.nbyb.login;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开本应用的微信小程序页面（需要安装微信；未安装时微信 SDK 不发出请求）。
 */
public class MiniProgramLauncher {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    /**
     * @param path 小程序内页面路径，例如 "pages/drainage/index?puid=1"
     * @return 请求是否已交给微信
     */
    public static boolean launchMiniProgram(Activity activity, String path) {
        // The API object is bound to the app's WeChat app id; the mini program is named separately
        // through req.userName.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path;
        // Requests the published release of the mini program rather than a development or trial
        // build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
