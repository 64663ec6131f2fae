/*
 * Builds the fixed entries of the user page menu. Each private builder pairs a MenuItem2 with a
 * MenuAction: OpenPage actions name a target activity, and OpenH5 actions carry a URL or path.
 * Every builder starts with loggedIn false, which MultiListAdapter.updateLoginState later
 * corrects. buildItems assembles a first block of login-gated native screens, a divider, and then
 * a second block that mixes a gated screen with web pages that need no login.
 */
package com.nb350.nbyb.module.user.multilist;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.module.asset.GiftRecordActivity;
import com.nb350.nbyb.module.award.AwardActivity;
import com.nb350.nbyb.module.coursemine.MyCourseActivity;
import com.nb350.nbyb.module.favorite.FavoriteActivity;
import com.nb350.nbyb.module.guess.GuessActivity;
import com.nb350.nbyb.module.history.HistoryActivity;
import com.nb350.nbyb.module.ranking.RankingActivity;
import com.nb350.nbyb.module.remind.LiveRemindActivity;
import com.nb350.nbyb.module.user.multilist.MenuItem2.IconStyle;
import com.nb350.nbyb.module.user.multilist.MenuItem2.MenuAction;
import com.nb350.nbyb.v150.attention.AttentionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建用户页的菜单列表
 */
public class UserMenuFactory {

    /**
     * Shared by every buildItems call and never cleared, so each call appends another seven
     * entries to the same list object it returns.
     */
    private final List<ListItem> menuItems = new ArrayList<>();


    /**
     * Login-gated native screen with no right badge; most builders below follow this same shape
     * and differ only in target, title and icon.
     */
    private ListItem createAttentionItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenPage;
        action.targetPage = AttentionActivity.class;
        action.loggedIn = false;
        action.needLogin = true;

        MenuItem2 item = new MenuItem2();
        item.title = "我的关注";
        item.iconRes = R.drawable.user2_attention;
        item.action = action;
        return new ListItem(item);
    }

    /**
     * Same as the gated screens, but with a 40dp by 20dp right badge; DensityUtil converts dp to
     * the pixel values that NormalItemProvider writes into the layout params.
     */
    private ListItem createCourseItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenPage;
        action.targetPage = MyCourseActivity.class;
        action.loggedIn = false;
        action.needLogin = true;

        IconStyle redicon = new IconStyle();
        redicon.iconRes = R.drawable.user2_img_new;
        redicon.width = DensityUtil.dpToPx(40);
        redicon.height = DensityUtil.dpToPx(20);
        MenuItem2 item = new MenuItem2();
        item.title = "已购课程";
        item.iconRes = R.drawable.user2_course;
        item.action = action;
        item.rightIcon = redicon;
        return new ListItem(item);
    }

    private ListItem createAwardItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenPage;
        action.targetPage = AwardActivity.class;
        action.loggedIn = false;
        action.needLogin = true;

        MenuItem2 item = new MenuItem2();
        item.title = "我的奖品";
        item.iconRes = R.drawable.user2_gift;
        item.action = action;
        return new ListItem(item);
    }

    private ListItem createGuessItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenPage;
        action.targetPage = GuessActivity.class;
        action.loggedIn = false;
        action.needLogin = true;

        MenuItem2 item = new MenuItem2();
        item.title = "我的竞猜";
        item.iconRes = R.drawable.user2_guess;
        item.action = action;
        return new ListItem(item);
    }

    private ListItem createHistoryItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenPage;
        action.targetPage = HistoryActivity.class;
        action.loggedIn = false;
        action.needLogin = true;

        MenuItem2 item = new MenuItem2();
        item.title = "观看历史";
        item.iconRes = R.drawable.user2_history;
        item.action = action;
        return new ListItem(item);
    }

    /**
     * No login needed; on click the absolute URL goes through ServerUrls.getFullUrl, since only
     * the agreement title takes the external-viewer branch.
     */
    private ListItem createPrivacyItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenH5;
        action.loggedIn = false;
        action.needLogin = false;
        action.h5Url = "http://www.policy-site.example/docs/Clause.html";

        MenuItem2 item = new MenuItem2();
        item.title = "隐私条款";
        item.iconRes = R.drawable.user2_record;
        item.action = action;
        return new ListItem(item);
    }

    /**
     * NormalItemProvider compares the title below to choose an external ACTION_VIEW handler, so
     * changing this title moves the link into the in-app web screen.
     */
    private ListItem createAgreementItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenH5;
        action.loggedIn = false;
        action.needLogin = false;
        action.h5Url = "http://www.app-site.example/h5/active/agreement.html";

        MenuItem2 item = new MenuItem2();
        item.title = "用户协议";
        item.iconRes = R.drawable.user2_record;
        item.action = action;
        return new ListItem(item);
    }

    /**
     * Login-gated because needLogin is true, even though it sits in the second block next to
     * entries that need no login.
     */
    private ListItem createPushItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenPage;
        action.targetPage = LiveRemindActivity.class;
        action.loggedIn = false;
        action.needLogin = true;

        MenuItem2 item = new MenuItem2();
        item.title = "推送设置";
        item.iconRes = R.drawable.user2_push;
        item.action = action;
        return new ListItem(item);
    }

    /**
     * Unlike the other web entries, this one needs login, and its URL is a relative path that
     * NormalItemProvider passes through ServerUrls.getFullUrl.
     */
    private ListItem createQaItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenH5;
        action.loggedIn = false;
        action.needLogin = true;
        action.h5Url = "/h5/appinlay/myquan.html";

        MenuItem2 item = new MenuItem2();
        item.title = "我的问答";
        item.iconRes = R.drawable.user2_qa;
        item.action = action;
        return new ListItem(item);
    }


    private ListItem createRankingItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenPage;
        action.targetPage = RankingActivity.class;
        action.loggedIn = false;
        action.needLogin = true;

        MenuItem2 item = new MenuItem2();
        item.title = "排行榜";
        item.iconRes = R.drawable.user2_rank;
        item.action = action;
        return new ListItem(item);
    }

    /**
     * Reuses the same left icon resource as the privacy and agreement entries.
     */
    private ListItem createGiftRecordItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenPage;
        action.targetPage = GiftRecordActivity.class;
        action.loggedIn = false;
        action.needLogin = true;

        MenuItem2 item = new MenuItem2();
        item.title = "送礼记录";
        item.iconRes = R.drawable.user2_record;
        item.action = action;
        return new ListItem(item);
    }

    private ListItem createFavoriteItem() {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenPage;
        action.targetPage = FavoriteActivity.class;
        action.loggedIn = false;
        action.needLogin = true;

        MenuItem2 item = new MenuItem2();
        item.title = "我的收藏";
        item.iconRes = R.drawable.user2_star;
        item.action = action;
        return new ListItem(item);
    }

    /**
     * List order is display order: three gated screens, a divider row, push settings, and then the
     * two web pages that need no login.
     */
    public List<ListItem> buildItems() {
        // 区块一
        menuItems.add(createAttentionItem());
        menuItems.add(createHistoryItem());
        // 观看历史后面紧跟着的的是：收藏
        menuItems.add(createFavoriteItem());

        // 区块二分隔线
        menuItems.add(new ListItem(new DividerItem()));

        // 区块二
        menuItems.add(createPushItem());
        // Example: while logged out, tapping this row opens the page at once, while tapping the
        // push row above it starts login.
        menuItems.add(createPrivacyItem());
        menuItems.add(createAgreementItem());

        return menuItems;
    }
}
