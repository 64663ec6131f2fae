/*
 * Multi-type RecyclerView adapter for the user menu: each ListItem's itemType selects the normal
 * or the divider provider, both providers share one weak reference to the hosting activity, and
 * login changes are written into the items' action flags.
 */
package com.nb350.nbyb.module.user.multilist;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.module.user.UserActivity;
import com.nb350.nbyb.module.user.multilist.MenuItem2.MenuAction;

import java.lang.ref.WeakReference;
import java.util.List;

public class MultiListAdapter extends MultipleItemRvAdapter<ListItem, BaseViewHolder> {

    /**
     * @param data 列表数据
     */
    public MultiListAdapter(@Nullable List<ListItem> data, UserActivity activity) {
        super(data);
        this.activityRef = new WeakReference<>(activity);
        // The library sets up its provider delegate here and calls registerItemProvider, which
        // reads activityRef, so the field has to be assigned before this call.
        finishInitialize();
    }

    private final WeakReference<UserActivity> activityRef;


    @Override
    protected int getViewType(ListItem item) {
        return item.itemType;
    }

    /**
     * 注册所有的ItemProvider，一个ItemProvider代表一种布局处理
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new NormalItemProvider(activityRef));
        mProviderDelegate.registerProvider(new DividerItemProvider(activityRef));
    }

    /**
     * 当用户登录状态改变的时候 更新各item的登录状态
     */
    public void updateLoginState(LoginBean loginBean){
        // Null means logged out and any non-null bean counts as logged in. Dividers and items
        // without an action are skipped, and the new flags take effect on the next click.
        boolean isLogin = loginBean == null ? false : true;

        List<ListItem> items = getData();
        for (int i = 0, size = items.size(); i < size; i++) {
            ListItem listItem = items.get(i);
            MenuItem2 menuItem = listItem.item;
            if (menuItem == null) continue;
            MenuAction action = menuItem.action;
            if (action == null) continue;
            action.loggedIn = isLogin;
        }
    }

}
