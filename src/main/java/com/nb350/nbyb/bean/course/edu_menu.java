/*
 * A menu entry whose fields are public and read directly, except appicon, which is private and is
 * passed through ServerUrls.resolveResUrl each time getAppicon is called.
 */
package com.nb350.nbyb.bean.course;

import com.nb350.nbyb.api.params.ServerUrls;

/**
 * 导航菜单实体类
 */

public class edu_menu {
    public int id;
    public String name;
    public String code;
    public String local_code;
    public String pagename;
    public int pagetype;
    public int mindex;
    private  String appicon;

    public String getAppicon() {
        return ServerUrls.resolveResUrl(appicon);
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }
}
