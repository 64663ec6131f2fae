/*
 * Holds one course record in two groups: three public string fields that callers assign directly,
 * and private fields filled through setters. The private fields are plain stored values, except
 * cover and head, whose getters pass the stored value through ServerUrls.resolveResUrl on every
 * read. Nothing validates or derives any value, so numbers read 0 and strings read null until they
 * are set.
 */
package com.nb350.nbyb.bean.course;

import com.nb350.nbyb.api.params.ServerUrls;

/**
 * 课程信息
 */

public class edu_cinfo {
    //上层传过来的参数
    public String topicpstcode;
    /**
     * These public fields have no getters or setters, so code reads and writes them directly, and
     * none of the setters below changes them.
     */
    public String childcode;
    public String childname;


    //服务器解析后获得的参数
    /**
     * chtypeview : 0-章节有顺序
     * cindex : 30
     * coinmode : 0-人民币金额
     * cover : sys/pcommon/b32e8e9f5e3fc8c3db6ed5626fb0c22c.png
     * createtime : 2018-01-05 23:26:58
     * forever : 1-永久
     * id : 128
     * head:main
     * introduce:aaaaaaaa
     * introappimg:sys//arabidopsis.png
     * introimg : sys/pcommon/3c38c86c3dbf97d7e67c3973b0c37ae5.png
     * introtext : 课程介绍          简述文本
     * lid : 6
     * lname : p-atstaa
     * originalprize : 888888.0
     * period : 0
     * periodtype : 0
     * prize : 8888.0
     * prizeview : 8888.0
     * remark :
     * status : 1
     * tid :6
     * title : 1270
     * tpcode : TPTT181
     * tpname : p-a-t-r
     * updatetime : 2018-01-05 23:31:57
     */

    private int chtypeview;
    private int cindex;
    private int coinmode;
    /**
     * Stored raw; getCover resolves it on each read.
     */
    private String cover;
    /**
     * createtime and updatetime are plain strings and are never parsed.
     */
    private String createtime;
    private int forever;
    private int id;
    private String introimg;
    private String introtext;
    private int lid;
    private String lname;
    /**
     * Like cover, head is resolved only in its getter; setHead stores the raw value.
     */
    private String head;
    private String introduce;
    /**
     * Unlike the getters for cover and head, the getters for introimg and introappimg return the
     * stored value unchanged.
     */
    private String introappimg;
    private int tid;
    /**
     * originalprize, prize and prizeview are three independent doubles. Nothing computes prizeview
     * from prize or checks how originalprize compares with prize.
     */
    private double originalprize;
    private int period;
    private int periodtype;
    private double prize;
    private double prizeview;
    private String remark;
    /**
     * status is an int with no checks, so any code number passes through as received.
     */
    private int status;
    private String title;
    private String tpcode;
    private String tpname;
    private String updatetime;

    public int getChtypeview() {
        return chtypeview;
    }

    public int getCindex() {
        return cindex;
    }

    public int getCoinmode() {
        return coinmode;
    }

    /**
     * Resolves the value on each call instead of caching it, so a later setCover takes effect at
     * once. Passing the returned value back into setCover would send an already resolved value
     * through resolveResUrl again.
     */
    public String getCover() {
        return ServerUrls.resolveResUrl(cover);
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getForever() {
        return forever;
    }

    public String getHead() {
        // Resolves head on every read, the same way getCover does. A null head is passed to
        // resolveResUrl as it is, so what a null head returns depends on that method.
        return  ServerUrls.resolveResUrl(head);
    }

    public int getId() {
        return id;
    }

    /**
     * Returned raw, with no resolveResUrl step.
     */
    public String getIntroappimg() {
        return introappimg;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntroimg() {
        return introimg;
    }

    public String getIntrotext() {
        return introtext;
    }

    public int getLid() {
        return lid;
    }

    public String getLname() {
        return lname;
    }

    public double getOriginalprize() {
        return originalprize;
    }

    public int getPeriod() {
        return period;
    }

    public int getPeriodtype() {
        return periodtype;
    }

    public double getPrize() {
        return prize;
    }

    public double getPrizeview() {
        return prizeview;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getTpcode() {
        return tpcode;
    }

    public String getTpname() {
        return tpname;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setChtypeview(int chtypeview) {
        this.chtypeview = chtypeview;
    }

    public void setCindex(int cindex) {
        this.cindex = cindex;
    }

    public void setCoinmode(int coinmode) {
        this.coinmode = coinmode;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setForever(int forever) {
        this.forever = forever;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroappimg(String introappimg) {
        this.introappimg = introappimg;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIntroimg(String introimg) {
        this.introimg = introimg;
    }

    public void setIntrotext(String introtext) {
        this.introtext = introtext;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setOriginalprize(double originalprize) {
        this.originalprize = originalprize;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriodtype(int periodtype) {
        this.periodtype = periodtype;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public void setPrizeview(double prizeview) {
        this.prizeview = prizeview;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTpcode(String tpcode) {
        this.tpcode = tpcode;
    }

    public void setTpname(String tpname) {
        this.tpname = tpname;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }


}
