/*
 * Builds the fixed list of rows for the user-center screen. The constructor appends seven
 * MultiListItem wrappers: a header, a strip of four category entries, three titled grids for
 * account, content and other actions, a prompt row and a trailing VersionData row. getItems
 * exposes that list. The section factories take a showRedDot flag and copy it onto the entries
 * that carry one; the constructor passes false everywhere, so no red dot is set at build time.
 * Each entry names what it opens, which is an activity class, an H5 path or a phone call.
 */
package com.nb350.nbyb.old.user;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.asset.AssetActivity;
import com.nb350.nbyb.module.award.AwardActivity;
import com.nb350.nbyb.module.coursemine.MyCourseActivity;
import com.nb350.nbyb.module.favorite.FavoriteActivity;
import com.nb350.nbyb.module.guess.GuessActivity;
import com.nb350.nbyb.module.history.HistoryActivity;
import com.nb350.nbyb.module.invitation.InvitationActivity;
import com.nb350.nbyb.module.message.NewMessageActivity;
import com.nb350.nbyb.module.ranking.RankingActivity;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.module.remind.LiveRemindActivity;
import com.nb350.nbyb.module.task.TaskActivity;
import com.nb350.nbyb.old.user.multiList.CategoryListData;
import com.nb350.nbyb.old.user.multiList.GridListData;
import com.nb350.nbyb.old.user.multiList.MultiListItem;
import com.nb350.nbyb.old.user.multiList.TeacherData;
import com.nb350.nbyb.old.user.multiList.UserHeaderData;
import com.nb350.nbyb.old.user.multiList.VersionData;
import com.nb350.nbyb.old.user.multiList.categoryList.CategoryItem;
import com.nb350.nbyb.old.user.multiList.gridList.GridItem;
import com.nb350.nbyb.v150.attention.AttentionActivity;

import java.util.ArrayList;
import java.util.List;

public class UserCenterMenu {

    /**
     * Filled once in the constructor and handed out unchanged by getItems, so its order is the
     * order of the returned rows.
     */
    private List<MultiListItem> menuItems = new ArrayList<>();

    /**
     * The order of these calls fixes each row's position; code that scans the list for the first
     * item of some type sees the rows in exactly this order.
     */
    public UserCenterMenu() {
        menuItems.add(createHeaderItem());
        menuItems.add(createCategorySection(false));
        menuItems.add(createAccountSection(false));
        menuItems.add(createContentSection(false));
        menuItems.add(createOtherSection(false));
        menuItems.add(createPromptSection(null, false));
        menuItems.add(createSpacerItem());
    }

    /**
     * Last row: a VersionData with no fields set, wrapped as a list item.
     */
    private MultiListItem createSpacerItem() {
        VersionData data = new VersionData();
        return new MultiListItem(data);
    }

    /**
     * Builds four CategoryItem entries, each opening an activity and each requiring login. The one
     * showRedDot value is copied onto all four, so this method cannot give the entries different
     * dots.
     */
    private MultiListItem createCategorySection(boolean showRedDot) {
        CategoryListData data = new CategoryListData();

        List<CategoryItem> list = new ArrayList<>();

        {
            CategoryItem item = new CategoryItem();
            item.title = "我的消息";
            item.iconRes = R.drawable.user_fragment_message2;
            item.showRedDot = showRedDot;
            item.needLogin = true;
            item.activityClass = NewMessageActivity.class;
            list.add(item);
        }

        {
            CategoryItem item = new CategoryItem();
            item.title = "观看历史";
            item.iconRes = R.drawable.user_fragment_watching_history2;
            item.showRedDot = showRedDot;
            item.needLogin = true;
            item.activityClass = HistoryActivity.class;
            list.add(item);
        }

        {
            CategoryItem item = new CategoryItem();
            item.title = "我的任务";
            item.iconRes = R.drawable.user_fragment_task2;
            item.showRedDot = showRedDot;
            item.needLogin = true;
            item.activityClass = TaskActivity.class;
            list.add(item);
        }

        {
            CategoryItem item = new CategoryItem();
            item.title = "充值中心";
            item.iconRes = R.drawable.user_fragment_recharging_center2;
            item.showRedDot = showRedDot;
            item.needLogin = true;
            item.activityClass = RechargeActivity.class;
            list.add(item);
        }

        data.categories = list;

        return new MultiListItem(data);
    }

    /**
     * Account grid of three OpenPage entries. Title and icon live on the GridItem itself, while
     * the activity class, the login requirement and the red-dot flag sit in its PageTarget.
     */
    private MultiListItem createAccountSection(boolean showRedDot) {
        GridListData data = new GridListData();
        // Grid sections carry a title on their data; the category strip above has no title set.
        data.title = "我的账户";

        List<GridItem> list = new ArrayList<>();

        {
            GridItem item = new GridItem();
            item.title = "我的财产";
            item.iconRes = R.drawable.user_fragment2_money;
            // Each entry sets its action type together with the one matching target object:
            // OpenPage with pageTarget, OpenH5 with h5Target and CallPhone with callPhoneInfo.
            item.actionType = GridItem.ActionType.OpenPage;
            GridItem.PageTarget target = new GridItem.PageTarget();
            target.needLogin = true;
            target.activityClass = AssetActivity.class;
            target.showRedDot = showRedDot;
            item.pageTarget = target;
            list.add(item);
        }

        {
            GridItem item = new GridItem();
            item.title = "我的红包";
            item.iconRes = R.drawable.user_fragment2_redpaper;
            item.actionType = GridItem.ActionType.OpenPage;
            GridItem.PageTarget target = new GridItem.PageTarget();
            target.needLogin = true;
            target.activityClass = InvitationActivity.class;
            target.showRedDot = showRedDot;
            item.pageTarget = target;
            list.add(item);
        }

        {
            GridItem item = new GridItem();
            item.title = "我的奖品";
            item.iconRes = R.drawable.user_fragment2_gift;
            item.actionType = GridItem.ActionType.OpenPage;
            GridItem.PageTarget target = new GridItem.PageTarget();
            target.needLogin = true;
            target.activityClass = AwardActivity.class;
            target.showRedDot = showRedDot;
            item.pageTarget = target;
            list.add(item);
        }

        data.gridItems = list;
        return new MultiListItem(data);


    }

    /**
     * Content grid of six entries, two of them H5 pages and four of them activities, all requiring
     * login.
     */
    private MultiListItem createContentSection(boolean showRedDot) {
        GridListData data = new GridListData();
        data.title = "我的内容";

        List<GridItem> list = new ArrayList<>();

        {
            GridItem item = new GridItem();
            item.title = "我的学习";
            item.iconRes = R.drawable.user_fragment2_learn;
            item.actionType = GridItem.ActionType.OpenH5;
            GridItem.H5Target target = new GridItem.H5Target();
            // H5 targets store a site-relative path starting at /h5 rather than a full URL, so the
            // host is not part of this value.
            target.url = "/h5/appinlay/inlayunity/center/mystudy.html";
            target.showRedDot = showRedDot;
            target.needLogin = true;
            item.h5Target = target;
            list.add(item);
        }

        {
            GridItem item = new GridItem();
            item.title = "我的课程";
            // This is the only entry in the whole menu that sets highlighted; every other entry
            // keeps GridItem's default.
            item.highlighted = true;
            item.iconRes = R.drawable.user_fragment2_course;
            item.actionType = GridItem.ActionType.OpenPage;
            GridItem.PageTarget target = new GridItem.PageTarget();
            target.needLogin = true;
            target.activityClass = MyCourseActivity.class;
            target.showRedDot = showRedDot;
            item.pageTarget = target;
            list.add(item);
        }

        {
            GridItem item = new GridItem();
            item.title = "我的社群";
            item.iconRes = R.drawable.user_fragment2_cmty;
            item.actionType = GridItem.ActionType.OpenH5;
            GridItem.H5Target target = new GridItem.H5Target();
            target.url = "/h5/appinlay/inlayunity/community/unityentry/unitylist.html";
            target.showRedDot = showRedDot;
            target.needLogin = true;
            item.h5Target = target;
            list.add(item);
        }

        {
            GridItem item = new GridItem();
            item.title = "我的关注";
            item.iconRes = R.drawable.user_fragment2_like;
            item.actionType = GridItem.ActionType.OpenPage;
            GridItem.PageTarget target = new GridItem.PageTarget();
            target.needLogin = true;
            target.activityClass = AttentionActivity.class;
            target.showRedDot = showRedDot;
            item.pageTarget = target;
            list.add(item);
        }

        {
            GridItem item = new GridItem();
            item.title = "我的收藏";
            item.iconRes = R.drawable.user_fragment2_star;
            item.actionType = GridItem.ActionType.OpenPage;
            GridItem.PageTarget target = new GridItem.PageTarget();
            target.needLogin = true;
            target.activityClass = FavoriteActivity.class;
            target.showRedDot = showRedDot;
            item.pageTarget = target;
            list.add(item);
        }

        {
            GridItem item = new GridItem();
            item.title = "我的竞猜";
            item.iconRes = R.drawable.user_fragment2_guess;
            item.actionType = GridItem.ActionType.OpenPage;
            GridItem.PageTarget target = new GridItem.PageTarget();
            target.needLogin = true;
            target.activityClass = GuessActivity.class;
            target.showRedDot = showRedDot;
            item.pageTarget = target;
            list.add(item);
        }

        data.gridItems = list;
        return new MultiListItem(data);
    }

    /**
     * Other grid: two login-gated activity pages followed by a phone-call entry. The showRedDot
     * argument reaches only the two page targets, because the call entry sets no such flag.
     */
    private MultiListItem createOtherSection(boolean showRedDot) {
        GridListData data = new GridListData();
        data.title = "其他";

        List<GridItem> list = new ArrayList<>();

        {
            GridItem item = new GridItem();
            item.title = "排行榜";
            item.iconRes = R.drawable.user_fragment2_rank;
            item.actionType = GridItem.ActionType.OpenPage;
            GridItem.PageTarget target = new GridItem.PageTarget();
            target.needLogin = true;
            target.activityClass = RankingActivity.class;
            target.showRedDot = showRedDot;
            item.pageTarget = target;
            list.add(item);
        }

        {
            GridItem item = new GridItem();
            item.title = "消息提醒";
            item.iconRes = R.drawable.user_fragment2_remind;
            item.actionType = GridItem.ActionType.OpenPage;
            GridItem.PageTarget target = new GridItem.PageTarget();
            target.needLogin = true;
            target.activityClass = LiveRemindActivity.class;
            target.showRedDot = showRedDot;
            item.pageTarget = target;
            list.add(item);
        }

        {
            GridItem item = new GridItem();
            item.title = "客服热线";
            item.iconRes = R.drawable.user_fragment2_contact;
            // The call entry sets no login or red-dot flag. Its info holds the digits to dial, a
            // title and a spaced-out form of the same number for display.
            item.actionType = GridItem.ActionType.CallPhone;
            GridItem.CallPhoneInfo info = new GridItem.CallPhoneInfo();
            info.phoneNumber = "4001234567";
            info.title = "客服热线";
            info.displayNumber = "400 123 4567";
            item.callPhoneInfo = info;
            list.add(item);
        }

        data.gridItems = list;
        return new MultiListItem(data);
    }

    /**
     * First row: a UserHeaderData with no fields set here.
     */
    private MultiListItem createHeaderItem() {
        UserHeaderData data = new UserHeaderData();
        return new MultiListItem(data);
    }

    /**
     * The prompt row is always marked visible. The constructor passes a null list, so contents is
     * null in the menu as built.
     */
    private MultiListItem createPromptSection(List<String> list, boolean showRedDot) {
        TeacherData data = new TeacherData();

        data.visible = true;
        data.contents = list;
        data.showRedDot = showRedDot;

        return new MultiListItem(data);
    }

    /**
     * Returns the internal list itself rather than a copy, so any change a caller makes to it
     * alters this menu's items.
     */
    public List<MultiListItem> getItems(){
        return menuItems;
    }
}
