/*
 * Describes one playable stream: a URL plus either a definition level or a free-form name. Entries
 * built from a definition take their name from definitionLabel, and orderByDefinition sorts a list
 * of such entries into standard, high, super order.
 */
package com.zenrovan.aliyunplayer.model;

import com.zenrovan.aliyunplayer.common.Definition;

import java.util.LinkedList;
import java.util.List;

public class Quality {

    private Definition definition;// 清晰度
    private String name;// 清晰度名称
    private String url;// 清晰度url

    private Quality(Definition definition, String name, String url) {
        this.definition = definition;
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a fixed Chinese display name for each level, or null when definition is null.
     */
    private String definitionLabel(Definition definition) {
        if (definition == Definition.Standard) {
            return "流畅";
        } else if (definition == Definition.High) {
            return "高清";
        } else if (definition == Definition.Super) {
            return "超清";
        }
        return null;
    }

    public Definition getDefinition() {
        return definition;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Leaves definition null, which makes orderByDefinition return any list containing this entry
     * unchanged.
     */
    public Quality(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public Quality(Definition definition, String url) {
        this.definition = definition;
        this.url = url;
        this.name = definitionLabel(definition);
    }

    /**
     * Builds a new list holding the last entry seen for each level. Example: [Super A, Standard B,
     * Super C] gives [B, C]; an empty input gives an empty list.
     */
    public static List<Quality> orderByDefinition(List<Quality> qualities) {
        // null check
        if (qualities == null)
            return null;
        Quality supper = null;
        Quality high = null;
        Quality standard = null;
        for (Quality item : qualities) {
            if (item.getDefinition() == Definition.Standard) {
                standard = item;
            } else if (item.getDefinition() == Definition.High) {
                high = item;
            } else if (item.getDefinition() == Definition.Super) {
                supper = item;
            } else {
                return qualities;
            }
        }
        List<Quality> ret = new LinkedList<>();
        if (standard != null) {
            ret.add(standard);
        }
        if (high != null) {
            ret.add(high);
        }
        if (supper != null) {
            ret.add(supper);
        }
        return ret;
    }
}
