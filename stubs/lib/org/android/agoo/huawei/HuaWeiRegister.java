// Stand-in for Umeng's Huawei push channel (vendor push; not served): takes the call, does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
