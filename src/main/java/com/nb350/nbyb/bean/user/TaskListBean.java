/*
 * Holds one page of tasks as ListBean entries. adimg and iosimg are private and resolved through
 * ServerUrls.resolveResUrl on each read, while taskimg is public and read as stored.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 获取任务列表
 */
public class TaskListBean {

    public boolean firstPage;
    public boolean lastPage;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;

    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String taskindex;
        public String tasknum;
        public String taskname;
        /**
         * Read directly with no resolution here, unlike adimg and iosimg.
         */
        public String taskimg;
        public String prizename;
        public String status;
        public String taskurl;
        public String usertaskid;
        public String tasktotal;
        /**
         * Set raw by the setters below; the getters return the resolved form, never this raw
         * value.
         */
        private String adimg;
        private String iosimg;

        public String getAdimg() {
            return ServerUrls.resolveResUrl(adimg);
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }

        public String getIosimg() {
            return ServerUrls.resolveResUrl(iosimg);
        }

        public void setIosimg(String iosimg) {
            this.iosimg = iosimg;
        }
    }
}
