/*
 * One row of the list, made of a viewType that chooses the provider and the single payload set by
 * the matching constructor. Each constructor pairs one TYPE constant with its payload field and
 * leaves the other payloads null.
 */
package com.nb350.nbyb.old.user.multiList;

/**
 * 功能灵活的多类型item
 */
public class MultiListItem {

    public static final int SPAN_SIZE_N = 1;

    public static final int SPAN_SIZE_O = 1;

    public static final int SPAN_SIZE_P = 1;

    public static final int SPAN_SIZE_Q = 1;

    public static final int SPAN_SIZE_R = 1;


    public static final int TYPE_UNUSED = 1;

    public static final int TYPE_TEACHER = 1004;
    public static final int TYPE_CATEGORY = 1005;
    public static final int TYPE_HEADER = 1006;
    public static final int TYPE_VERSION = 1007;
    public static final int TYPE_GRID = 1008;


    /** item的类型 */
    public int viewType;

    /**
     * Every constructor sets SPAN_SIZE_N, which is 1, so each row takes one span.
     */
    public int spanSize;

    /** 具体哪种样式的数据，每个item只赋值其中一个 */
    public UserHeaderData headerData;
    public CategoryListData categoryData;
    public GridListData gridData;
    public TeacherData teacherData;
    public VersionData versionData;


    /**
     * A null argument is stored as it is, and UserHeaderProvider reads its fields on bind.
     */
    public MultiListItem(UserHeaderData data) {
        viewType = TYPE_HEADER;
        spanSize = SPAN_SIZE_N;
        headerData = data;
    }


    public MultiListItem(CategoryListData data) {
        viewType = TYPE_CATEGORY;
        spanSize = SPAN_SIZE_N;
        categoryData = data;
    }

    public MultiListItem(GridListData data) {
        viewType = TYPE_GRID;
        spanSize = SPAN_SIZE_N;
        gridData = data;
    }

    public MultiListItem(TeacherData data) {
        viewType = TYPE_TEACHER;
        spanSize = SPAN_SIZE_N;
        teacherData = data;
    }

    public MultiListItem(VersionData data) {
        viewType = TYPE_VERSION;
        spanSize = SPAN_SIZE_N;
        versionData = data;
    }
}
