/*
 * A plain data holder for one topic entry: private fields with one getter and one setter each, and
 * no logic, validation or derived values, so whatever a setter receives is what the matching
 * getter returns. Int fields read 0, String fields read null and the boolean taoRecommend reads
 * false until set.
 */
package com.nb350.nbyb.bean.cmty;

public class cbo_topicList {

    private String adminnick;
    private String backimg;
    private String content;
    private String cover;
    /**
     * createtime and updatetime are kept as raw strings; nothing here parses them, so any date
     * arithmetic or ordering has to happen after reading them.
     */
    private String createtime;
    /**
     * dyncount is a primitive int, so an unset value cannot be told apart from a real count of 0.
     */
    private int dyncount;
    private int id;
    private String remark;
    /**
     * getRemfalg and setRemfalg follow this field's exact spelling, so keep all three in step when
     * renaming any of them.
     */
    private int remfalg;

    private int remindex;
    private int status;
    private int tabflag;
    private String title;
    private String typecode;
    private String updatetime;
    /**
     * As a primitive boolean its getter takes the is-prefix form, isTaoRecommend, rather than
     * getTaoRecommend.
     */
    private boolean taoRecommend;

    public String getAdminnick() {
        return adminnick;
    }

    public String getBackimg() {
        return backimg;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDyncount() {
        return dyncount;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getRemfalg() {
        return remfalg;
    }

    public int getRemindex() {
        return remindex;
    }

    public int getStatus() {
        return status;
    }

    public int getTabflag() {
        return tabflag;
    }

    public String getTitle() {
        return title;
    }

    public String getTypecode() {
        return typecode;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public boolean isTaoRecommend() {
        return taoRecommend;
    }

    public void setAdminnick(String adminnick) {
        this.adminnick = adminnick;
    }

    public void setBackimg(String backimg) {
        this.backimg = backimg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDyncount(int dyncount) {
        this.dyncount = dyncount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemfalg(int remfalg) {
        this.remfalg = remfalg;
    }

    public void setRemindex(int remindex) {
        this.remindex = remindex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTabflag(int tabflag) {
        this.tabflag = tabflag;
    }

    public void setTaoRecommend(boolean taoRecommend) {
        this.taoRecommend = taoRecommend;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
