/*
 * Holds a count record and a list of per-period status entries, each kept as private fields behind
 * getters and setters. CountBean carries ids, a signcount and two time strings. ListBean pairs a
 * period string with an int status. Nothing here links signcount to the list size, and nothing
 * sorts or checks the list.
 */
package com.nb350.nbyb.bean.user;

import java.util.List;

public class user_signList {

    /**
     * Both fields start null until set, so code reading a fresh instance must handle a null count
     * and a null list.
     */
    private CountBean count;
    private List<ListBean> list;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class CountBean {

        private int id;
        private int uid;
        /**
         * Plain int with no check; no method here derives it from the list or updates it.
         */
        private int signcount;
        private String createtime;
        private String updatetime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getSigncount() {
            return signcount;
        }

        public void setSigncount(int signcount) {
            this.signcount = signcount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }

    public static class ListBean {

        /**
         * period is a free-form string and status a bare int, and the class fixes no set of values
         * for either.
         */
        private String period;
        private int status;

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
