/*
 * Binds and handles clicks for menu rows of type TYPE_NORMAL. convert fills the icon, title and
 * optional right badge from the MenuItem2. onClick reads the MenuAction and branches to a native
 * screen or a web page. Each branch resolves the activity from the weak reference and stops if it
 * is gone. It then starts login when the action needs it and loggedIn is still false, a flag kept
 * current by MultiListAdapter.updateLoginState.
 */
package com.nb350.nbyb.module.user.multilist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.module.user.UserActivity;
import com.nb350.nbyb.module.user.multilist.MenuItem2.IconStyle;
import com.nb350.nbyb.module.user.multilist.MenuItem2.MenuAction;
import com.nb350.nbyb.module.user.multilist.MenuItem2.MenuAction.MenuActionType;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;

import java.lang.ref.WeakReference;

public class NormalItemProvider extends BaseItemProvider<ListItem, BaseViewHolder> {


    public NormalItemProvider(WeakReference<UserActivity> activityRef) {
        this.activityRef = activityRef;
    }

    private final WeakReference<UserActivity> activityRef;

    @Override
    public void convert(BaseViewHolder helper, ListItem data, int position) {
        // Only ListItems built with a MenuItem2 carry TYPE_NORMAL, so data.item is expected to be
        // set when this provider is chosen.
        MenuItem2 menuItem = data.item;

        // 左侧icon
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        iv_icon.setImageResource(menuItem.iconRes);

        // 标题
        TextView tv_title = helper.getView(R.id.tv_title);
        // String.valueOf turns a null title into the text "null" instead of throwing.
        tv_title.setText(String.valueOf(menuItem.title));

        // 右侧icon
        ImageView iv_iconRight = helper.getView(R.id.iv_iconRight);
        IconStyle rightIconStyle = menuItem.rightIcon;
        // Views are recycled, so visibility is set in both branches; without the GONE branch, a
        // badge from an earlier row could show on a row that has none.
        if (rightIconStyle != null){
            iv_iconRight.setVisibility(View.VISIBLE);

            int iconRes = rightIconStyle.iconRes;
            // Zero fields are skipped and the view keeps its current image or size; for the course
            // badge, 40dp by 20dp in pixels are written into the layout params.
            if (iconRes != 0){
                iv_iconRight.setImageResource(iconRes);
            }

            int width = rightIconStyle.width;
            if (width != 0){
                iv_iconRight.getLayoutParams().width = rightIconStyle.width;
            }

            int height = rightIconStyle.height;
            if (height != 0){
                iv_iconRight.getLayoutParams().height = rightIconStyle.height;
            }

        } else {
            iv_iconRight.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(BaseViewHolder helper, ListItem data, int position) {
        // The guards below make a click a no-op when the item has no menu entry, action or type.
        super.onClick(helper, data, position);
        MenuItem2 menuItem = data.item;
        if (menuItem == null) {
            return;
        }

        MenuAction menuAction = menuItem.action;
        if (menuAction == null) {
            return;
        }
        MenuActionType type = menuAction.type;
        if (type == null) {
            return;
        }
        switch (type) {
            case OpenPage:
                openNativePage(menuAction);
                break;
            case OpenH5:
                openH5Page(menuItem);
                break;
        }

    }

    /**
     * Opens the action's h5Url. When login is needed and not yet done, it starts login instead,
     * and a null URL only shows a toast.
     */
    private void openH5Page(MenuItem2 menuItem) {
        MenuAction menuAction = menuItem.action;
        UserActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (menuAction.needLogin && !menuAction.loggedIn) {
            LoginHelper.start(activity);
        } else {
            // 无需登录或已经登录
            String h5Url = menuAction.h5Url;
            if (h5Url == null) {
                ToastUtils.show("h5Url为空");
                return;
            }
            // The entry whose title exactly matches the user agreement title set in
            // UserMenuFactory is handed to an external ACTION_VIEW handler with its raw URL; any
            // other URL goes through ServerUrls.getFullUrl and opens in WebViewH5Activity.
            if (menuItem.title.equals("用户协议")) {
                Uri uri = Uri.parse(h5Url);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                WebPageData pageData = new WebPageData(ServerUrls.getFullUrl(h5Url));
                Intent intent = new Intent(activity, WebViewH5Activity.class);
                intent.putExtra("WebViewH5Bean", pageData);
                activity.startActivity(intent);
            }

        }
    }

    private void openNativePage(MenuAction menuAction) {
        UserActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Example: the attention item has needLogin true and loggedIn false until updateLoginState
        // receives a non-null bean, so a click before then starts login rather than
        // AttentionActivity.
        if (menuAction.needLogin && !menuAction.loggedIn) {
            LoginHelper.start(activity);
        } else {
            // 无需登录或已经登录
            Class pageClazz = menuAction.targetPage;
            if (pageClazz == null) {
                ToastUtils.show( "pageClazz为空");
                return;
            }
            activity.startActivity(new Intent(activity, pageClazz));
        }
    }




    @Override
    public int viewType() {
        return ListItem.TYPE_NORMAL;
    }

    @Override
    public int layout() {
        return R.layout.user2_item_normal;
    }


}
