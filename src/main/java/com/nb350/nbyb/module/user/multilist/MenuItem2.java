/*
 * Plain data for one clickable menu row: what NormalItemProvider draws, and the action it runs on
 * click, including the login flags it checks first.
 */
package com.nb350.nbyb.module.user.multilist;

/**
 * 列表的普通Item的实体 数据
 */
public class MenuItem2 {
    /**
     * 标题
     */
    public String title;
    /**
     * 左侧图片资源
     */
    public int iconRes;
    /**
     * 右侧的图片显示
     */
    public IconStyle rightIcon;
    /**
     * 点击会触发的动作
     */
    public MenuAction action;

    /**
     * 表示右侧icon的大小等样式
     */
    public static class IconStyle {
        /**
         * 图片资源
         */
        public int iconRes;
        /**
         * Pixel sizes, which the builders convert from dp (for example 22dp square for the survey
         * badge); zero leaves the layout's own size in place.
         */
        public int width;
        public int height;
    }

    /**
     * 描述点击会触发的动作
     */
    public static class MenuAction {
        /**
         * 点击的类型
         */
        public MenuActionType type;
        /**
         * 是否需要登录
         */
        public boolean needLogin;
        /**
         * 用户是否已经登录
         */
        public boolean loggedIn;
        /**
         * 用户跳转的页面，即点击之后会设计到跳转的页面
         */
        public Class targetPage;
        /**
         * 页面关联的H5 页面 只与OpenH5 有关
         */
        public String h5Url;

        /**
         * NormalItemProvider switches on this value; a null type makes a click do nothing.
         */
        public enum MenuActionType {
            /**
             * 打开一个新页面
             */
            OpenPage,
            /**
             * 打开H5网页
             */
            OpenH5
        }

    }
}
