/*
 * Describes a topic with an optional list of child entries in the public childs field. The private
 * fields go through getters and setters, and the two icon getters return ServerUrls.resolveResUrl
 * of the stored text. The public fields, including every field of ChildsBean, are read and written
 * directly with no such step.
 */
package com.nb350.nbyb.bean.course;

import com.nb350.nbyb.api.params.ServerUrls;

import java.io.Serializable;
import java.util.List;

public class edu_topic implements Serializable {

    private String name;
    private String code;
    private int tindex;
    private String pstcode;
    private String pcicon;
    private int id;
    private String appicon;
    public String indexdoc;
    public String pcode;
    public String busdoc;

    public List<ChildsBean> childs;



    /**
     * An inner, non-static class, so each ChildsBean holds a reference to an enclosing edu_topic.
     * One must be built from an existing topic, as topic.new ChildsBean(), and serializing a child
     * also serializes that topic.
     */
    public class ChildsBean implements Serializable {
        public String busdoc;
        public String code;
        public int tindex;
        public String pstcode;
        public int id;
        public String pcicon;
        public String appicon;
        public String name;

    }

    public String getAppicon() {
        return ServerUrls.resolveResUrl(appicon);
    }

    public String getCode() {
        return code;
    }



    public int getId() {
        return id;
    }



    public String getName() {
        return name;
    }

    public String getPcicon() {
        return ServerUrls.resolveResUrl(pcicon);
    }



    public String getPstcode() {
        return pstcode;
    }

    public int getTindex() {
        return tindex;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setPcicon(String pcicon) {
        this.pcicon = pcicon;
    }



    public void setPstcode(String pstcode) {
        this.pstcode = pstcode;
    }


    public void setTindex(int tindex) {
        this.tindex = tindex;
    }
}
