/*
 * Keeps one album record as private fields with a getter and setter each, holding the same fields
 * as nmvideo_albumInfo minus searchkey. Unlike that class, every getter here returns its field
 * exactly as stored, so cover, logo and appbgimg come back in whatever form was set, with no
 * ServerUrls call. Nothing is checked, derived or cached.
 */
package com.nb350.nbyb.bean.video;

public class nmvideo_tAlbum {

    /**
     * Until set, ints read 0 and Strings read null, and each getter then returns that default
     * unchanged.
     */
    private int id;
    private int aindex;
    private String code;
    /**
     * Image fields and their alt strings are all plain strings, and none passes through ServerUrls
     * here, unlike the cover, logo and appbgimg getters of nmvideo_albumInfo.
     */
    private String cover;
    private String coveralt;
    private String logo;
    private String logoalt;
    private String pcbgimg;
    private String pcbgimgalt;
    private String appbgimg;
    private String appbgimggalt;
    private String name;
    private String title;
    private String descr;
    private String seotitle;
    private String seokeywords;
    private String seodescription;
    /**
     * defaultsort and the four pstcode strings are kept opaque, and no method parses them.
     */
    private String defaultsort;
    /**
     * status and authflag are bare ints with no range check and no meaning given here.
     */
    private int status;
    private String playpstcode;
    private String listpstcode;
    private String hotpstcode;
    private String menupstcode;
    private int authflag;
    private String createtime;
    private String updatetime;
    private int uid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAindex() {
        return aindex;
    }

    public void setAindex(int aindex) {
        this.aindex = aindex;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCover() {
        // Returns the stored cover as is, whereas nmvideo_albumInfo.getCover returns resolveResUrl
        // of the same value.
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoveralt() {
        return coveralt;
    }

    public void setCoveralt(String coveralt) {
        this.coveralt = coveralt;
    }

    public String getLogo() {
        // Returned raw, like every image field in this class.
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoalt() {
        return logoalt;
    }

    public void setLogoalt(String logoalt) {
        this.logoalt = logoalt;
    }

    public String getPcbgimg() {
        return pcbgimg;
    }

    public void setPcbgimg(String pcbgimg) {
        this.pcbgimg = pcbgimg;
    }

    public String getPcbgimgalt() {
        return pcbgimgalt;
    }

    public void setPcbgimgalt(String pcbgimgalt) {
        this.pcbgimgalt = pcbgimgalt;
    }

    public String getAppbgimg() {
        // Also raw, so a value read here and one read from nmvideo_albumInfo.getAppbgimg for the
        // same input can differ.
        return appbgimg;
    }

    public void setAppbgimg(String appbgimg) {
        this.appbgimg = appbgimg;
    }

    public String getAppbgimggalt() {
        return appbgimggalt;
    }

    public void setAppbgimggalt(String appbgimggalt) {
        this.appbgimggalt = appbgimggalt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getSeotitle() {
        return seotitle;
    }

    public void setSeotitle(String seotitle) {
        this.seotitle = seotitle;
    }

    public String getSeokeywords() {
        return seokeywords;
    }

    public void setSeokeywords(String seokeywords) {
        this.seokeywords = seokeywords;
    }

    public String getSeodescription() {
        return seodescription;
    }

    public void setSeodescription(String seodescription) {
        this.seodescription = seodescription;
    }

    public String getDefaultsort() {
        // Kept as a string, and nothing here maps it to a sort order.
        return defaultsort;
    }

    public void setDefaultsort(String defaultsort) {
        this.defaultsort = defaultsort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPlaypstcode() {
        return playpstcode;
    }

    public void setPlaypstcode(String playpstcode) {
        this.playpstcode = playpstcode;
    }

    public String getListpstcode() {
        return listpstcode;
    }

    public void setListpstcode(String listpstcode) {
        this.listpstcode = listpstcode;
    }

    public String getHotpstcode() {
        return hotpstcode;
    }

    public void setHotpstcode(String hotpstcode) {
        this.hotpstcode = hotpstcode;
    }

    public String getMenupstcode() {
        return menupstcode;
    }

    public void setMenupstcode(String menupstcode) {
        this.menupstcode = menupstcode;
    }

    public int getAuthflag() {
        // Plain int passthrough; no flag values are defined in this class.
        return authflag;
    }

    public void setAuthflag(int authflag) {
        this.authflag = authflag;
    }

    public String getCreatetime() {
        // Times are strings, so nothing parses them or keeps createtime before updatetime.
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

    public int getUid() {
        // uid is stored as given, with no tie to id.
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
