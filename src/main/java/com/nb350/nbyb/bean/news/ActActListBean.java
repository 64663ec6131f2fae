/*
 * Holds one page of activities: page metadata at the top level and the activities themselves in
 * list, each as a ListBean. Only the cover image goes through ServerUrls.resolveResUrl on read;
 * every other field is read as stored.
 */
package com.nb350.nbyb.bean.news;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 获取活动列表
 */
public class ActActListBean {

    public boolean firstPage;
    public boolean lastPage;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;

    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String name;
        public int type;
        public int mode;
        public String starttime;
        public String endtime;
        public int term;
        public String period;
        public int loopflag;
        /**
         * Private so that reads go through getCover; setCover stores the raw value unchanged and
         * the getter resolves it.
         */
        private String cover;
        public String receiveimpl;
        public String triggerimpl;
        public String initparam;
        public String ruledesc;
        public String actimpl;
        public String anurl;
        public String iosurl;
        public String acturl;
        public String actwhere;
        public String remark;
        public int status;
        public String createtime;
        public String updatetime;
        public String prizedesc;

        /**
         * Resolves on every call and never writes back, so the stored field always keeps the raw
         * value.
         */
        public String getCover() {
            return ServerUrls.resolveResUrl(cover);
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
