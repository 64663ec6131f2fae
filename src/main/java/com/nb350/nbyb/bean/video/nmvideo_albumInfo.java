/*
 * Keeps one album record as private fields with a getter and setter each, carrying the same fields
 * as nmvideo_tAlbum plus searchkey. Setters store their argument unchanged. The getters for cover,
 * logo and appbgimg pass the stored value through ServerUrls.resolveResUrl, so they return the
 * resolved form. Every other getter, including getPcbgimg, returns its field as stored. No value
 * is checked or derived from another.
 */
package com.nb350.nbyb.bean.video;

import com.nb350.nbyb.api.params.ServerUrls;

public class nmvideo_albumInfo {

    /**
     * Until set, int fields read 0 and String fields read null, so a fresh instance hands null to
     * resolveResUrl from its three resolving getters.
     */
    private int id;
    private int aindex;
    private String code;
    /**
     * Each image field has a matching alt string, and only the image strings are ever resolved,
     * never the alt text.
     */
    private String cover;
    private String coveralt;
    private String logo;
    private String logoalt;
    /**
     * pcbgimg is returned raw, unlike appbgimg, so callers get it in whatever form it was set.
     */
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
     * defaultsort and the four pstcode strings are held opaque, and nothing here parses or checks
     * them.
     */
    private String defaultsort;
    private int status;
    private String playpstcode;
    private String listpstcode;
    private String hotpstcode;
    private String menupstcode;
    /**
     * authflag and status are bare ints with no range check and no meaning assigned in this class.
     */
    private int authflag;
    /**
     * Times are plain strings, and no parsing or ordering check exists between createtime and
     * updatetime.
     */
    private String createtime;
    private String updatetime;
    private int uid;
    /**
     * The one field this class has that nmvideo_tAlbum lacks.
     */
    private String searchkey;       //关键字

    public int getAindex() {
        return aindex;
    }

    public void setAindex(int aindex) {
        this.aindex = aindex;
    }

    public String getAppbgimg() {
        // Resolves on every read with nothing cached, while setAppbgimg keeps the raw value.
        return ServerUrls.resolveResUrl(appbgimg);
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

    public int getAuthflag() {
        return authflag;
    }

    public void setAuthflag(int authflag) {
        this.authflag = authflag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCover() {
        // Same pattern as getAppbgimg: the stored cover stays raw and is resolved here each time.
        return ServerUrls.resolveResUrl(cover);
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDefaultsort() {
        return defaultsort;
    }

    public void setDefaultsort(String defaultsort) {
        this.defaultsort = defaultsort;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getHotpstcode() {
        return hotpstcode;
    }

    public void setHotpstcode(String hotpstcode) {
        this.hotpstcode = hotpstcode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getListpstcode() {
        return listpstcode;
    }

    public void setListpstcode(String listpstcode) {
        this.listpstcode = listpstcode;
    }

    public String getLogo() {
        // Resolved like cover, whereas getLogoalt returns its text as stored.
        return ServerUrls.resolveResUrl(logo);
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

    public String getMenupstcode() {
        return menupstcode;
    }

    public void setMenupstcode(String menupstcode) {
        this.menupstcode = menupstcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPlaypstcode() {
        return playpstcode;
    }

    public void setPlaypstcode(String playpstcode) {
        this.playpstcode = playpstcode;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public String getSeodescription() {
        return seodescription;
    }

    public void setSeodescription(String seodescription) {
        this.seodescription = seodescription;
    }

    public String getSeokeywords() {
        return seokeywords;
    }

    public void setSeokeywords(String seokeywords) {
        this.seokeywords = seokeywords;
    }

    public String getSeotitle() {
        return seotitle;
    }

    public void setSeotitle(String seotitle) {
        this.seotitle = seotitle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUid() {
        return uid;
    }

    /**
     * uid is stored as given, and nothing here links it to the album id.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
