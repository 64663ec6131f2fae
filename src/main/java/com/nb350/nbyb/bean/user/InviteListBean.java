/*
 * Holds one page of invite ranking entries; each ListBean exposes its avatar only through
 * getAvatar, which resolves the raw value with ServerUrls.resolveResUrl.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 获取邀请统计排行列表
 */
public class InviteListBean {

    public boolean firstPage;
    public boolean lastPage;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;

    public List<ListBean> list;

    public static class ListBean {

        public String nick;
        public String loginname;
        public String level;
        public String createtime;
        /**
         * Stored raw by setAvatar and resolved again on every getAvatar call.
         */
        private String avatar;

        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
