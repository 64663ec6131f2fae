/*
 * Builds the actions shown in DebugActivity's list, each a DebugItem whose listener does one job
 * and often reports the outcome through the activity's appendLog. The jobs are showing server,
 * build and device details, switching the server URLs directly, resetting stored preferences,
 * dumping cookies, reading push-service identifiers, and opening management or user-center
 * screens. Every listener captures the activity given to the constructor. getItems builds new
 * items in a fixed order on each call.
 */
package com.nb350.nbyb.module.debug.list;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.nb350.nbyb.network.cookie.CookieHelper;
import com.nb350.nbyb.network.cookie.PersistentCookieStore;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.module.debug.DebugActivity;
import com.nb350.nbyb.module.debug.device.DeviceInfo;
import com.nb350.nbyb.module.debug.device.DeviceInfoHelper;
import com.nb350.nbyb.util.AppUtils;
import com.nb350.nbyb.util.PrefsUtils;
import com.nb350.nbyb.im.teacher.TeacherMgrActivity;
import com.nb350.nbyb.old.TManagerActivity;
import com.nb350.nbyb.old.user.UserCenterActivity;
import com.umeng.message.PushAgent;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DebugItemProvider {
    /**
     * Used for context-dependent calls, starting screens and writing to the log.
     */
    private final DebugActivity activity;

    public DebugItemProvider(DebugActivity activity) {
        this.activity = activity;
    }

    private DebugItem createClearGiftItem() {
        DebugItem item = new DebugItem();
        item.text = "清除 \"新手礼包弹窗\" 上次打开时间";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes -1 over the stored timestamp rather than removing the key.
                PrefsUtils.putLongPref("NewcomerGift_lastOpenTimeStamp", -1L);
                activity.appendLog("新手礼包弹窗 打开时间 已清除");
            }
        };
        return item;
    }

    private DebugItem createApkTimeItem() {
        DebugItem item = new DebugItem();
        item.text = "获取APK打包时间";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取Application的ApplicationInfo对象
                try {
                    // GET_META_DATA is needed for metaData to be filled; the package name comes
                    // from ContextUtil rather than the activity.
                    ApplicationInfo info = activity.getPackageManager().getApplicationInfo(ContextUtil.getPackageName(), PackageManager.GET_META_DATA);
                    //获取info对象的meta-data信息
                    Bundle bundle = info.metaData;

                    // A missing key gives null, logged as "apkGenerateTime: null".
                    String apkGenerateTime = bundle.getString("apkGenerateTime");
                    activity.appendLog("apkGenerateTime: " + apkGenerateTime);
                } catch (PackageManager.NameNotFoundException e) {
                    // A lookup failure only reaches the stack trace; the on-screen log gets
                    // nothing.
                    e.printStackTrace();
                }
            }
        };
        return item;
    }

    private DebugItem createCookiesItem() {
        DebugItem item = new DebugItem();
        item.text = "获取当前服务器 Cookies";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads a map for the current server through CookieHelper, unlike the
                // PersistentCookieStore item, which lists every cookie the store returns.
                Map<?, ?> cookieMap = CookieHelper.getCookieMap(activity);
                activity.appendLog("currentServer cookies: " + cookieMap.toString());
            }
        };
        return item;
    }

    private DebugItem createTeacherMgrItem() {
        DebugItem item = new DebugItem();
        item.text = "新版 - 媒体主管理中心";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the newer management screen through its static start helper, while the two
                // old screens go through openActivity.
                TeacherMgrActivity.start(activity);
            }
        };
        return item;
    }

    private DebugItem createOldMgrItem() {
        DebugItem item = new DebugItem();
        item.text = "旧版 - 媒体主管理中心";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openActivity(TManagerActivity.class, false);
            }
        };
        return item;
    }

    private DebugItem createOldUserCenterItem() {
        DebugItem item = new DebugItem();
        item.text = "旧版 - 个人中心";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openActivity(UserCenterActivity.class, false);
            }
        };
        return item;
    }

    private DebugItem createFriendDeviceInfoItem() {
        DebugItem item = new DebugItem();
        item.text = "获取友盟的 DeviceInfo";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String deviceInfo = DeviceInfoHelper.getDeviceInfo(activity);
                activity.appendLog("友盟 DeviceInfo: " + deviceInfo);
            }
        };
        return item;
    }

    private DebugItem createFriendTokenItem() {
        DebugItem item = new DebugItem();
        item.text = "获取友盟的 DeviceToken";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the registration id from the push agent instance for this context on every
                // tap.
                String registrationId = PushAgent.getInstance(activity).getRegistrationId();
                activity.appendLog("友盟 DeviceToken: " + registrationId);
            }
        };
        return item;
    }

    private DebugItem createPersistentCookiesItem() {
        DebugItem item = new DebugItem();
        item.text = "获取 PersistentCookieStore 中的 Cookies";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new store object is created on each tap and queried once.
                PersistentCookieStore cookieStore = new PersistentCookieStore(activity);
                List<?> cookies = cookieStore.getAllCookies();
                activity.appendLog("PersistentCookieStore cookies: " + cookies.toString());
            }
        };
        return item;
    }

    private DebugItem createSwitchProdItem() {
        DebugItem item = new DebugItem();
        item.text = "切换正式环境（https://www.site-one.example）";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets both URLs directly without contacting the server, unlike
                // DebugActivity.switchServer, which checks the address first and takes the
                // resource URL from the reply; the success line is always logged.
                ServerUrls.setBaseUrl("https://www.site-two.example");
                ServerUrls.setResUrl("https://upload.site-two.example");

                activity.appendLog("切换线上环境成功");
            }
        };
        return item;
    }

    private DebugItem createShowGuideItem() {
        DebugItem item = new DebugItem();
        item.text = "再次显示功能引导页";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites last_version with an empty string; the log tells the user the guide
                // appears after restarting the app.
                PrefsUtils.putStringPref("last_version", "");
                activity.appendLog("重新打开APP，将显示功能引导页");
            }
        };
        return item;
    }

    private DebugItem createSwitchTestItem() {
        DebugItem item = new DebugItem();
        item.text = "切换测试环境（https://office-cs.site-three.example）";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same direct switch as the production item, with the test base and resource
                // addresses.
                ServerUrls.setBaseUrl("https://office-cs.site-three.example");
                ServerUrls.setResUrl("https://office-cs-upload.site-three.example");

                activity.appendLog("切换测试环境成功");
            }
        };
        return item;
    }

    private DebugItem createApkInfoItem() {
        DebugItem item = new DebugItem();
        item.text = "显示APK信息(包名/版本名/版本号)";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = activity.getApplication().getPackageName();
                int versionCode = AppUtils.getVersionCode(activity);
                String versionName = AppUtils.getVersionName(activity);
                // Example line: "packageName: <pkg>, versionName: <name>, versionCode: <code>",
                // with the name and code read through AppUtils.
                activity.appendLog("packageName: " + packageName + ", versionName: " + versionName + ", versionCode: " + versionCode);
            }
        };
        return item;
    }

    private DebugItem createServerUrlItem() {
        DebugItem item = new DebugItem();
        item.text = "显示当前服务器地址";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the activity so the format matches the line logged after a switch
                // from the input field.
                activity.logServerUrls();
            }
        };
        return item;
    }

    private DebugItem createHttpHeadersItem() {
        DebugItem item = new DebugItem();
        item.text = "显示 Http request headers";
        item.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers a DeviceInfo snapshot on each tap and logs its toString under the
                // request-headers label.
                DeviceInfo deviceInfo = DeviceInfo.collect(activity);
                activity.appendLog("httpRequestHeaders: " + deviceInfo.toString());
            }
        };
        return item;
    }

    /**
     * Display order follows the add calls below: server address first, then switching, build
     * details, device details, preference resets, cookies, push ids and finally the screens to
     * open.
     */
    public List<DebugItem> getItems() {
        List<DebugItem> items = new ArrayList<>();

        items.add(createServerUrlItem());
        items.add(createSwitchProdItem());
        items.add(createSwitchTestItem());
        items.add(createApkTimeItem());
        items.add(createApkInfoItem());
        items.add(createHttpHeadersItem());
        items.add(createShowGuideItem());
        items.add(createClearGiftItem());
        items.add(createCookiesItem());
        items.add(createPersistentCookiesItem());
        items.add(createFriendTokenItem());
        items.add(createFriendDeviceInfoItem());
        items.add(createOldUserCenterItem());
        items.add(createOldMgrItem());
        items.add(createTeacherMgrItem());

        return items;
    }
}
