/*
 * A code and name pair; only the name has a setter, so the code stays as read.
 */
package com.nb350.nbyb.bean.cmty;

/**
 * A topic category.
 */
public class cbo_topicType {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
