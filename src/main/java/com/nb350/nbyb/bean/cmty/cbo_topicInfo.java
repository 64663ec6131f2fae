/*
 * Holds one flat record of ints and strings, each with a plain getter and setter and no logic.
 * Each setter stores its argument unchanged and each getter returns it. Unset ints read as 0 and
 * strings as null.
 */
package com.nb350.nbyb.bean.cmty;

public class cbo_topicInfo {

    /**
     * The getter and setter follow the field name remfalg, so bean-property mapping exposes the
     * property as remfalg.
     */
    private int remfalg;
    /**
     * createtime and updatetime are unparsed strings, and no ordering between them is checked.
     */
    private String createtime;
    private int remindex;
    private String cover;
    private int tabflag;
    private int id;
    private String backimg;
    private String updatetime;
    private int status;
    private String title;
    private String content;
    /**
     * dyncount is a stored int, not counted from any list, and it changes only through
     * setDyncount.
     */
    private int dyncount;
    /**
     * typecode is one whole string, with no parsing or validation against any fixed set of values
     * here.
     */
    private String typecode;
    private String adminnick;
    private String remark;

    public int getRemfalg() {
        return remfalg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getRemindex() {
        return remindex;
    }

    public String getCover() {
        return cover;
    }

    public int getTabflag() {
        return tabflag;
    }

    public int getId() {
        return id;
    }

    public String getBackimg() {
        return backimg;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDyncount() {
        return dyncount;
    }

    public String getTypecode() {
        return typecode;
    }

    public String getAdminnick() {
        return adminnick;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemfalg(int remfalg) {
        this.remfalg = remfalg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setRemindex(int remindex) {
        this.remindex = remindex;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTabflag(int tabflag) {
        this.tabflag = tabflag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBackimg(String backimg) {
        this.backimg = backimg;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDyncount(int dyncount) {
        this.dyncount = dyncount;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    public void setAdminnick(String adminnick) {
        this.adminnick = adminnick;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
