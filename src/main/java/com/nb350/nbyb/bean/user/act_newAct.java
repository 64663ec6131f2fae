/*
 * Keeps one activity record as private fields, each with a getter and a setter. Every setter
 * stores its argument unchanged, and most getters return the field as stored. The exceptions are
 * getCover, getRemimg and getRemh5img, which pass the field through ServerUrls.resolveResUrl, and
 * getAnurl and getH5url, which pass it through ServerUrls.resolveUrl. A caller reading those five
 * therefore gets the resolved form, not the string it set. No field is checked against or derived
 * from another, so any mix of values can be held.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

public class act_newAct {

    /**
     * Until a setter runs, int fields read 0 and String fields read null, so a fresh record
     * reports id 0 and hands null to ServerUrls from the five resolving getters.
     */
    private int id;
    private String name;
    /**
     * type, status and mode are bare ints with no range check, and nothing in the class gives any
     * value a meaning.
     */
    private int type;
    private int status;
    private int mode;
    private String cover;
    /**
     * remflag is stored apart from remimg, remtitle and remh5img, and no code here ties the flag
     * to whether those strings are set.
     */
    private int remflag;
    private String remimg;
    private String remtitle;
    private String remh5img;
    private String remark;
    private String prizedesc;
    private String ruledesc;
    private int autoflag;
    private int loopflag;
    private String period;
    private int term;
    /**
     * Of the link fields, only anurl and h5url are resolved on read; acturl, actwhere and iosurl
     * come back exactly as set.
     */
    private String acturl;
    private String actwhere;
    private String iosurl;
    private String anurl;
    private String h5url;
    /**
     * These four strings are held opaque, and the class never reads, splits or interprets them.
     */
    private String actimpl;
    private String triggerimpl;
    private String receiveimpl;
    private String initparam;
    private int actindex;
    private String seotitle;
    private String seokeywords;
    private String seodescription;
    /**
     * All four times are strings, so no parsing happens here and nothing keeps starttime before
     * endtime.
     */
    private String starttime;
    private String endtime;
    private String createtime;
    private String updatetime;

    public String getActimpl() {
        return actimpl;
    }

    public int getActindex() {
        return actindex;
    }

    public String getActurl() {
        return acturl;
    }

    public String getActwhere() {
        return actwhere;
    }

    /**
     * Resolves on every call with nothing cached, so repeated reads call ServerUrls each time.
     */
    public String getAnurl() {
        return ServerUrls.resolveUrl(anurl);
    }

    public int getAutoflag() {
        return autoflag;
    }

    /**
     * Uses resolveResUrl, the same call as the two rem image getters, whereas the link getters use
     * resolveUrl.
     */
    public String getCover() {
        return ServerUrls.resolveResUrl(cover);
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getH5url() {
        return ServerUrls.resolveUrl(h5url);
    }

    public int getId() {
        return id;
    }

    public String getInitparam() {
        return initparam;
    }

    public String getIosurl() {
        return iosurl;
    }

    public int getLoopflag() {
        return loopflag;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public String getPrizedesc() {
        return prizedesc;
    }

    public String getReceiveimpl() {
        return receiveimpl;
    }

    public String getRemark() {
        return remark;
    }

    public int getRemflag() {
        return remflag;
    }

    public String getRemh5img() {
        return ServerUrls.resolveResUrl(remh5img);
    }

    public String getRemimg() {
        return ServerUrls.resolveResUrl(remimg);
    }

    public String getRemtitle() {
        return remtitle;
    }

    public String getRuledesc() {
        return ruledesc;
    }

    public String getSeodescription() {
        return seodescription;
    }

    public String getSeokeywords() {
        return seokeywords;
    }

    public String getSeotitle() {
        return seotitle;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    public int getTerm() {
        return term;
    }

    public String getTriggerimpl() {
        return triggerimpl;
    }

    public int getType() {
        return type;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setActimpl(String actimpl) {
        this.actimpl = actimpl;
    }

    public void setActindex(int actindex) {
        this.actindex = actindex;
    }

    public void setActurl(String acturl) {
        this.acturl = acturl;
    }

    public void setActwhere(String actwhere) {
        this.actwhere = actwhere;
    }

    /**
     * Stores the raw value; resolution happens only later, in getAnurl.
     */
    public void setAnurl(String anurl) {
        this.anurl = anurl;
    }

    public void setAutoflag(int autoflag) {
        this.autoflag = autoflag;
    }

    /**
     * Kept raw, so getCover applies resolveResUrl on each read rather than at set time.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitparam(String initparam) {
        this.initparam = initparam;
    }

    public void setIosurl(String iosurl) {
        this.iosurl = iosurl;
    }

    public void setLoopflag(int loopflag) {
        this.loopflag = loopflag;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPrizedesc(String prizedesc) {
        this.prizedesc = prizedesc;
    }

    public void setReceiveimpl(String receiveimpl) {
        this.receiveimpl = receiveimpl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemflag(int remflag) {
        this.remflag = remflag;
    }

    public void setRemh5img(String remh5img) {
        // Stores the raw value; getRemh5img resolves it on read, just as getRemimg does for
        // remimg.
        this.remh5img = remh5img;
    }

    public void setRemimg(String remimg) {
        this.remimg = remimg;
    }

    public void setRemtitle(String remtitle) {
        this.remtitle = remtitle;
    }

    public void setRuledesc(String ruledesc) {
        this.ruledesc = ruledesc;
    }

    public void setSeodescription(String seodescription) {
        this.seodescription = seodescription;
    }

    public void setSeokeywords(String seokeywords) {
        this.seokeywords = seokeywords;
    }

    public void setSeotitle(String seotitle) {
        this.seotitle = seotitle;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public void setTriggerimpl(String triggerimpl) {
        this.triggerimpl = triggerimpl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
