// Stand-in for Umeng Social's SHARE_MEDIA (share and social sign-in; not served): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
