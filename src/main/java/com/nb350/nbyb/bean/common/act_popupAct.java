/*
 * A data holder for one activity record with private fields and one getter and setter per field.
 * Setters store values untouched, and two getters break that pattern: getAnurl passes the stored
 * value through ServerUrls.resolveUrl and getPopuph5img through ServerUrls.resolveResUrl, so for
 * those two a value read back may not equal the value set. Every other getter returns the raw
 * field. Int fields read 0 and String fields read null until set.
 */
package com.nb350.nbyb.bean.common;

import com.nb350.nbyb.api.params.ServerUrls;

public class act_popupAct {

    /**
     * actimpl, receiveimpl and triggerimpl are plain strings; nothing here loads, checks or acts
     * on them.
     */
    private String actimpl;
    private int actindex;
    private String acturl;
    private String actwhere;
    private String anurl;
    /**
     * autoflag, loopflag, popupflag and remflag are ints with no range checks; this class attaches
     * no meaning to any value.
     */
    private int autoflag;

    private String cover;
    /**
     * createtime, starttime, endtime and updatetime are raw strings; nothing here parses them or
     * checks that starttime comes before endtime.
     */
    private String createtime;
    private String endtime;
    /**
     * h5url, iosurl and acturl are returned exactly as stored, unlike anurl.
     */
    private String h5url;
    private int id;
    private String initparam;
    private String iosurl;
    private int loopflag;
    private int mode;

    private String name;

    /**
     * period is free text; nothing here ties it to term or to the start and end times.
     */
    private String period;
    private int popupflag;
    private String popuph5img;
    /**
     * popupimg is returned as stored, while its companion popuph5img is resolved on read, so the
     * two may come back in different forms.
     */
    private String popupimg;
    private String popuptype;

    private String prizedesc;
    private String receiveimpl;
    private String remark;
    private int remflag;

    /**
     * remh5img and remimg are both returned as stored.
     */
    private String remh5img;
    private String remimg;
    private String remtitle;
    private String remtype;
    private String ruledesc;

    /**
     * The three seo fields are plain strings with no length limit or escaping here.
     */
    private String seodescription;
    private String seokeywords;
    private String seotitle;

    private String starttime;
    private int status;
    /**
     * status is an int stored as given; this class does not filter records by it.
     */
    private int term;

    private String triggerimpl;
    /**
     * type and mode are ints that read as 0 when unset; this class gives them no meaning.
     */
    private int type;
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
     * Uses resolveUrl, a different helper from the resolveResUrl used for popuph5img, and calls it
     * on every read rather than caching the result.
     */
    public String getAnurl() {
        return ServerUrls.resolveUrl(anurl);
    }

    public int getAutoflag() {
        return autoflag;
    }

    public String getCover() {
        return cover;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getH5url() {
        return h5url;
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

    public int getPopupflag() {
        return popupflag;
    }

    /**
     * The resolution runs on each call; the field itself keeps the unresolved value.
     */
    public String getPopuph5img() {
        return ServerUrls.resolveResUrl(popuph5img);
    }

    public String getPopupimg() {
        return popupimg;
    }

    public String getPopuptype() {
        return popuptype;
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
        return remh5img;
    }

    public String getRemimg() {
        return remimg;
    }

    public String getRemtitle() {
        return remtitle;
    }

    public String getRemtype() {
        return remtype;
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
     * Stores the value unresolved, so copying through getAnurl into this setter stores the
     * resolved form instead of the original.
     */
    public void setAnurl(String anurl) {
        this.anurl = anurl;
    }

    public void setAutoflag(int autoflag) {
        this.autoflag = autoflag;
    }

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

    public void setPopupflag(int popupflag) {
        this.popupflag = popupflag;
    }

    /**
     * As with setAnurl, the value is stored unresolved and getPopuph5img returns the resolved
     * form.
     */
    public void setPopuph5img(String popuph5img) {
        this.popuph5img = popuph5img;
    }

    public void setPopupimg(String popupimg) {
        this.popupimg = popupimg;
    }

    public void setPopuptype(String popuptype) {
        this.popuptype = popuptype;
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
        this.remh5img = remh5img;
    }

    public void setRemimg(String remimg) {
        this.remimg = remimg;
    }

    public void setRemtitle(String remtitle) {
        this.remtitle = remtitle;
    }

    public void setRemtype(String remtype) {
        this.remtype = remtype;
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
