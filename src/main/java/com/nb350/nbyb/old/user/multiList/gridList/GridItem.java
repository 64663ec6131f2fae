/*
 * Data for one grid cell: title, icon, two badge flags, and an action type that picks which of the
 * three target objects GridListAdapter reads on click.
 */
package com.nb350.nbyb.old.user.multiList.gridList;

public class GridItem {
    public String title;
    public int iconRes;

    public boolean highlighted; // 显示new标签
    public boolean showRedDot; // 显示红点

    /**
     * GridListAdapter reads only the target that matches this value, so the other two can be left
     * null.
     */
    public ActionType actionType;
    public PageTarget pageTarget;
    public H5Target h5Target;
    public CallPhoneInfo callPhoneInfo;

    public enum ActionType {
        /**
         * 打开本地Activity
         */
        OpenPage,

        /**
         * 打开H5页面
         */
        OpenH5,

        /**
         * 弹窗确认拨打电话
         */
        CallPhone,
    }

    /**
     * Login opens instead of the page when needLogin is true and loggedIn is false.
     */
    public static class PageTarget {
        /**
         * {@link GridListAdapter#setOnItemClick(View, int)}
         */
        public boolean needLogin;

        public boolean loggedIn;

        public boolean showRedDot;

        public Class activityClass;
    }

    /**
     * Follows the same login rule as PageTarget; url goes through ServerUrls.resolveUrl before the
     * page opens.
     */
    public static class H5Target {
        public boolean needLogin;

        public boolean loggedIn;

        public boolean showRedDot;

        public String url;
    }

    public static class CallPhoneInfo {
        /**
         * 标题
         */
        public String title;

        /**
         * 显示的号码
         */
        public String displayNumber;

        /**
         * Appended after tel: to dial, while displayNumber is only shown in the dialog.
         */
        public String phoneNumber;
    }
}
