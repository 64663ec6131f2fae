/*
 * Fills one community list row from any of four data beans and opens a community's intro page in
 * the in-app web view. The row shows a cover image, name, member count and post count. onBindView
 * must run first to look up the four views. Each bind method then maps its bean's fields onto the
 * same four private show helpers, so the row looks the same whatever list it comes from.
 */
package com.nb350.nbyb.comm.item.cmty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.center_cmtyList;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.ItemBinder;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;

/**
 * 社区列表项
 */
public class CommunityItem extends ItemBinder {


    private SimpleDraweeView coverImage;// 封面图
    private TextView titleText;// 标题
    private TextView peopleNumText;// 人数
    private TextView actNumText;// 动态数

    @Override
    public int getLayoutId() {
        return R.layout.listitem_cmty;
    }

    @Override
    public void onBindView(View view) {
        coverImage = view.findViewById(R.id.sdv_img);// 封面图
        titleText = view.findViewById(R.id.tv_title);// 标题
        peopleNumText = view.findViewById(R.id.tv_peopleNum);// 人数
        actNumText = view.findViewById(R.id.tv_actNum);// 动态数
    }

    /** 打开社区介绍页 */
    public void openCommunityIntro(Activity activity, String bizid) {
        // The community id is appended unencoded as the cmtyid query value, and
        // ServerUrls.resolveUrl turns the relative path into a full address.
        String url = ServerUrls.resolveUrl("/h5/appinlay/inlayunity/community/unityentry/unityintro.html?cmtyid=" + bizid);
        Intent intent = new Intent(activity, WebViewH5Activity.class);
        // The page data is handed to the web activity under the extra key WebViewH5Bean.
        intent.putExtra("WebViewH5Bean", new WebPageData(url));
        activity.startActivity(intent);
    }

    private void showCover(String cover) {
        // Uses the string as given, with no path resolving, so callers holding a relative cover
        // path resolve it first.
        Uri uri = Uri.parse(String.valueOf(cover));
        coverImage.setImageURI(uri);
    }

    private void showDynamicNum(long num) {
        // Appends the post-count suffix, e.g. 12 becomes 12条动态.
        String dynamicNum = num + "条动态";
        actNumText.setText(String.valueOf(dynamicNum));
    }

    private void showUserNum(long num) {
        // Appends the member suffix, e.g. 300 becomes 300人.
        String userNum = num + "人";
        peopleNumText.setText(String.valueOf(userNum));
    }

    private void showName(String name) {
        titleText.setText(String.valueOf(name));
    }


    /**
     * 初始化社区列表
     */
    public void bindCmtyList(cmty_toTList.ListBean dbo) {

        showCover(ServerUrls.resolveResUrl(dbo.getCover()));
        showName(dbo.getName());
        showUserNum(dbo.getUsernum());
        showDynamicNum(dbo.getDynamicnum());
    }


    /**
     * 初始化搜索页的搜索选项
     */
    public void bindSearchCmty(SearchBean.CmtysBean.ListBean dbo) {

        // Unlike bindCmtyList and bindCenterCmty, the search bean's cover is passed on without
        // resolveResUrl.
        showCover(dbo.getCover());
        showName(dbo.getName());
        showUserNum(dbo.getUsernum());
        showDynamicNum(dbo.getDynamicnum());
    }

    /**
     * 初始化分页列表项
     */
    public void bindPageList(pstbiz_pagelist.ListBean dbo) {

        showCover(dbo.getBizImgSrc());
        // This bean has no community fields, so nick fills the title, favoritecount the member
        // count and commentcount the post count.
        showName(dbo.nick);
        showUserNum(dbo.favoritecount);
        showDynamicNum(dbo.commentcount);
    }

    /**
     * 初始化个人中心页
     */
    public void bindCenterCmty(center_cmtyList.ListBean dbo) {

        showCover(ServerUrls.resolveResUrl(dbo.getCover()));
        showName(dbo.getName());
        showUserNum(dbo.getUsernum());
        showDynamicNum(dbo.getDynamicnum());
    }

}
