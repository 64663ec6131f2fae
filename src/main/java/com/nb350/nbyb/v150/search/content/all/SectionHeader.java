/*
 * Plain data for one group header in the combined search list, filled by buildItems.
 */
package com.nb350.nbyb.v150.search.content.all;

public class SectionHeader {
    public String title;                //标签的文字描述
    public String moreText;             //更多的文字描述
    public int visibility;              //更多标签的显示状态
    public int sectionType;             //用以区分标签类型（7种标签）
}
