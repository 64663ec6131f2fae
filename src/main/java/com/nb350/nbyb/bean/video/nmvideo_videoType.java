/*
 * Describes one category entry, combining server-supplied strings and ints (codes, icons,
 * ordering, status, timestamps) with two public fields that callers set directly. It implements
 * Serializable so an instance can be passed or stored whole; the private fields and select travel
 * in that form, while margin is transient and comes back null after deserialization. select and
 * margin have no accessors and no method here touches them, so keeping them in step with the view
 * is up to the caller.
 */
package com.nb350.nbyb.bean.video;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * 分类类型
 */
public class nmvideo_videoType implements Serializable {

    /**
     * The five *pstcode strings (ad, index, list, play, rank) are stored and returned verbatim
     * with no lookup or validation.
     */
    private String adpstcode;
    /**
     * appicon and pcicon are returned raw, unlike the cover getters in the other video beans that
     * go through ServerUrls.resolveResUrl.
     */
    private String appicon;
    private String code;
    private String createtime;
    /**
     * defaultsort is only a stored String; nothing in this class sorts by it.
     */
    private String defaultsort;
    private int id;
    private String indexpstcode;
    private String listpstcode;
    private String name;
    private String pcicon;
    private String playpstcode;
    private String rankpstcode;
    /**
     * status and tindex are plain ints with no range check and no ordering logic here; any sort by
     * tindex happens in the caller.
     */
    private int status;
    private int tindex;
    private String updatetime;

    /**
     * Public and not transient, so it is part of the serialized form and defaults to false on a
     * new instance.
     */
    public boolean select;      // 选中状态
    /**
     * android.graphics.Rect is not Serializable, so without transient serializing this object
     * would throw NotSerializableException; after deserialization it is null and must be
     * recomputed before use.
     */
    public transient Rect margin;             // 布局位置

    public String getAdpstcode() {
        return adpstcode;
    }

    public String getAppicon() {
        return appicon;
    }

    public String getCode() {
        return code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDefaultsort() {
        return defaultsort;
    }

    public int getId() {
        return id;
    }

    public String getIndexpstcode() {
        return indexpstcode;
    }

    public String getListpstcode() {
        return listpstcode;
    }

    public String getName() {
        return name;
    }

    public String getPcicon() {
        return pcicon;
    }

    public String getPlaypstcode() {
        return playpstcode;
    }

    public String getRankpstcode() {
        return rankpstcode;
    }

    public int getStatus() {
        return status;
    }

    public int getTindex() {
        return tindex;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setAdpstcode(String adpstcode) {
        this.adpstcode = adpstcode;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDefaultsort(String defaultsort) {
        this.defaultsort = defaultsort;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndexpstcode(String indexpstcode) {
        this.indexpstcode = indexpstcode;
    }

    public void setListpstcode(String listpstcode) {
        this.listpstcode = listpstcode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPcicon(String pcicon) {
        this.pcicon = pcicon;
    }

    public void setPlaypstcode(String playpstcode) {
        this.playpstcode = playpstcode;
    }

    public void setRankpstcode(String rankpstcode) {
        this.rankpstcode = rankpstcode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTindex(int tindex) {
        this.tindex = tindex;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

}
