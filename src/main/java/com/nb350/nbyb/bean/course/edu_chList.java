/*
 * Models a three-level tree. The top object holds a list of ChlistBean entries and one chtypeview
 * int, each ChlistBean holds its own fields plus a list of ClasshoursBean entries, and each
 * ClasshoursBean is a flat record. Data goes in only through setters and comes out through getters
 * that return the stored references, so a list read out is the same object held inside. Nothing is
 * computed or checked, so every list is null and every number is 0 until it is set.
 */
package com.nb350.nbyb.bean.course;

import java.util.List;

/**
 * 章节信息的列表
 */

public class edu_chList {
    /**
     * chlist : [{"code":"","index":0,"name":"","classhours":[],"size":0}]
     * chtypeview : 0
     */
    private List<ChlistBean> chlist;
    /**
     * One value covers the whole chlist rather than each entry. As an int, it keeps any number it
     * is given.
     */
    private int chtypeview;

    /**
     * Returns the stored list itself, which may be null; changing the returned list changes this
     * object.
     */
    public List<ChlistBean> getChlist() {
        return chlist;
    }

    public int getChtypeview() {
        return chtypeview;
    }

    public void setChlist(List<ChlistBean> chlist) {
        this.chlist = chlist;
    }

    public void setChtypeview(int chtypeview) {
        this.chtypeview = chtypeview;
    }

    /**
     * One entry of chlist; its classhours list holds the nested records for this entry.
     */
    public static class ChlistBean {
        /**
         * code :
         * index : 0
         * name :
         * classhours : [{"title":"","duration":0,"remark":"","id":0,"prize":0,"type":0,"coinmode":0,"freeflag":0,"sellflag":0,"tryflag":0,"cid":0,"chid":0,"chindex":0,"chtcode":"","createtime":"","status":0,"updatetime":""}]
         * size : 0
         */

        private String code;
        /**
         * index and size are separate stored ints. size is never derived from classhours, so it
         * can differ from classhours.size() when the two are set on their own.
         */
        private int index;
        private String name;
        private int size;
        /**
         * Null until setClasshours runs, so a missing list and an empty list are different states
         * that callers must handle separately.
         */
        private List<ClasshoursBean> classhours;

        public String  getCode() {
            return code;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }

        public List<ClasshoursBean> getClasshours() {
            return classhours;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setClasshours(List<ClasshoursBean> classhours) {
            this.classhours = classhours;
        }

        /**
         * A flat record inside ChlistBean. cid, chid and chindex are plain ints with no reference
         * back to the enclosing objects, so a record is tied to its parent only by which list
         * holds it.
         */
        public static class ClasshoursBean {
            /**
             * title :
             * duration : 0
             * remark :
             * id : 0
             * prize : 0
             * type : 0
             * coinmode : 0
             * freeflag : 0
             * sellflag : 0
             * tryflag : 0
             * cid : 0
             * chid : 0
             * chindex : 0
             * chtcode :
             * createtime :
             * status : 0
             * updatetime :
             */

            private String title;
            /**
             * duration and prize are doubles and can hold fractions. The flags below are ints, so
             * values other than 0 and 1 are kept exactly as given.
             */
            private double duration;
            private String remark;
            private int id;
            private double prize;
            private int type;
            private int coinmode;
            /**
             * Three separate int flags rather than one combined field; nothing links them, so any
             * mix of values can be set.
             */
            private int freeflag;
            private int sellflag;
            private int tryflag;
            private int cid;
            private int chid;
            private int chindex;
            private String chtcode;
            /**
             * Timestamps stay plain strings, with no parsing or ordering done on them.
             */
            private String createtime;
            private int status;
            private String updatetime;

            public String getTitle() {
                return title;
            }

            public double getDuration() {
                return duration;
            }

            public String getRemark() {
                return remark;
            }

            public int getId() {
                return id;
            }

            public double getPrize() {
                return prize;
            }

            public int getType() {
                return type;
            }

            public int getCoinmode() {
                return coinmode;
            }

            public int getFreeflag() {
                return freeflag;
            }

            public int getSellflag() {
                return sellflag;
            }

            public int getTryflag() {
                return tryflag;
            }

            public int getCid() {
                return cid;
            }

            public int getChid() {
                return chid;
            }

            public int getChindex() {
                return chindex;
            }

            public String getChtcode() {
                return chtcode;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDuration(double duration) {
                this.duration = duration;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPrize(double prize) {
                this.prize = prize;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCoinmode(int coinmode) {
                this.coinmode = coinmode;
            }

            public void setFreeflag(int freeflag) {
                this.freeflag = freeflag;
            }

            public void setSellflag(int sellflag) {
                this.sellflag = sellflag;
            }

            public void setTryflag(int tryflag) {
                this.tryflag = tryflag;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setChid(int chid) {
                this.chid = chid;
            }

            public void setChindex(int chindex) {
                this.chindex = chindex;
            }

            public void setChtcode(String chtcode) {
                this.chtcode = chtcode;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }
        }
    }
}
