package com.nb350.nbyb.comm.item.cmty;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.mvp.BaseActivity;

/**
 * 社区列表 - 图文列表项 (modes 3–5): a headline row with a wide cover. Binding, the like / pin /
 * delete operations and the pages it opens are those of HeaderLineItem.
 */
public class CmtyRecommendItem extends HeaderLineItem {

    @Override
    public int getLayoutId() {
        return R.layout.listitem_cmty_recommend;
    }

    /** 初始化个人中心动态: the owner sees the pin and delete buttons. */
    public void bindCenterDynList(cbo_centerDynList.ListBean bean) {
        bindSelfDynamicItem(bean);
    }

    /** 提交动态操作 (1 like, 2 unlike, 8 pin, 9 unpin, 10 delete); logged-out users go to login. */
    public void sendOperation(BaseActivity activity, String dynamicId, String operation, SuccessCallback callback) {
        praise(activity, dynamicId, operation, callback);
    }

    public void openDynAuthorPage(BaseActivity activity, cbo_dynList.ListBean bean) {
        openAuthorPage(activity, bean);
    }

    public void openDynContentPage(BaseActivity activity, cbo_dynList.ListBean bean) {
        openDynamicOrLink(activity, bean.getId(), bean.getOuttype(), bean.getOuturl());
    }

    public void openCenterContentPage(BaseActivity activity, cbo_centerDynList.ListBean bean) {
        openDynamicOrLink(activity, bean.getId(), bean.getOuttype(), bean.getOuturl());
    }
}
