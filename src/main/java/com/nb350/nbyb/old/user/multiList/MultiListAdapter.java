/*
 * Drives a multi-type list in which each MultiListItem row is drawn by the provider registered for
 * its viewType. The constructor wraps the activity in one WeakReference shared by all providers.
 * It keeps the header provider in a field so that refreshHeader can reach its sign animation. The
 * public setters walk getData() in order and write new values into the payloads of rows whose
 * viewType matches, redrawing some of those rows with notifyItemChanged. Because the state lives
 * in the item payloads, a change survives scrolling, and the provider reads it on the next bind.
 */
package com.nb350.nbyb.old.user.multiList;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.old.user.multiList.categoryList.CategoryItem;
import com.nb350.nbyb.old.user.multiList.gridList.GridItem;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 功能灵活的多类型item的adapter
 */
public class MultiListAdapter extends MultipleItemRvAdapter<MultiListItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;
    private final UserHeaderProvider headerProvider;

    public MultiListAdapter(List<MultiListItem> data, Activity activity) {
        super(data);
        // One reference object is passed to every provider, so all of them see the activity become
        // null at the same moment.
        activityRef = new WeakReference<>(activity);
        headerProvider = new UserHeaderProvider(activityRef);
        // Must run after headerProvider is assigned, because finishInitialize calls
        // registerItemProvider, which registers that field.
        finishInitialize();
    }

    @Override
    protected int getViewType(MultiListItem item) {
        // The value must equal the viewType of a provider registered in registerItemProvider, and
        // each MultiListItem constructor sets one of the five TYPE constants used there.
        return item.viewType;
    }


    /**
     * 更新牛牛币、牛豆
     */
    public void updateLocation(double coinCount, double ballCount) {
        // Every header row found gets both values and is redrawn, and other rows are skipped.
        List<MultiListItem> items = getData();

        for (int i = 0; i < items.size(); i++) {
            MultiListItem item = items.get(i);
            if (item.viewType == MultiListItem.TYPE_HEADER) {
                UserHeaderData headerData = item.headerData;
                headerData.coinCount = coinCount;
                headerData.ballCount = ballCount;
                notifyItemChanged(i);
            }
        }
    }


    /**
     * 设置各项的登录状态
     */
    public void setItemsChecked(boolean isChecked) {
        List<MultiListItem> items = getData();

        // Header rows are redrawn at once, while category, grid and teacher rows only have their
        // data changed and show it the next time they are bound.
        for (int i = 0; i < items.size(); i++) {
            MultiListItem item = items.get(i);
            int viewType = item.viewType;

            if (viewType == MultiListItem.TYPE_HEADER) {
                UserHeaderData headerData = item.headerData;
                headerData.loggedIn = isChecked;
                notifyItemChanged(i);

            } else if (viewType == MultiListItem.TYPE_CATEGORY) {
                CategoryListData categoryData = item.categoryData;
                List<CategoryItem> gridItems = categoryData.categories;
                // A row whose list is null is skipped, and the loop moves on to the next row.
                if (gridItems == null) continue;

                for (int j = 0; j < gridItems.size(); j++) {
                    CategoryItem gridItem = gridItems.get(j);
                    gridItem.loggedIn = isChecked;
                }

            } else if (viewType == MultiListItem.TYPE_GRID) {
                GridListData gridData = item.gridData;
                List<GridItem> gridItems = gridData.gridItems;
                if (gridItems == null) continue;

                for (int j = 0; j < gridItems.size(); j++) {
                    GridItem gridItem = gridItems.get(j);

                    GridItem.ActionType actionType = gridItem.actionType;
                    // Items without an action type are left unchanged.
                    if (actionType == null) continue;

                    // Only the payload that matches actionType is touched, so OpenPage items need
                    // pageTarget set and OpenH5 items need h5Target set.
                    switch (actionType) {
                        case OpenPage:
                            gridItem.pageTarget.loggedIn = isChecked;
                            break;

                        case OpenH5:
                            gridItem.h5Target.loggedIn = isChecked;
                            break;
                    }

                }


            } else if (viewType == MultiListItem.TYPE_TEACHER) {
                TeacherData teacherData = item.teacherData;
                teacherData.verified = isChecked;
            }
        }
    }


    /**
     * 设置老师身份
     */
    public void setTeacherRoles(List<String> roles) {
        List<MultiListItem> items = getData();

        for (int i = 0; i < items.size(); i++) {
            MultiListItem item = items.get(i);
            if (item.viewType == MultiListItem.TYPE_TEACHER) {
                TeacherData teacherData = item.teacherData;
                // The list is stored as given, not copied, so later edits by the caller reach this
                // row, and null is accepted because TeacherProvider treats it as no roles.
                teacherData.roles = roles;
                notifyItemChanged(i);
            }
        }
    }


    /**
     * 当前用户是否今日已签到
     */
    public void setSigned(boolean isSigned) {
        List<MultiListItem> items = getData();

        for (int i = 0; i < items.size(); i++) {
            MultiListItem item = items.get(i);
            if (item.viewType == MultiListItem.TYPE_HEADER) {
                UserHeaderData headerData = item.headerData;
                // true makes the header's next bind cancel and clear the sign animation, and false
                // lets that bind start one if none exists.
                headerData.signedToday = isSigned;
                notifyItemChanged(i);
            }
        }
    }


    /**
     * 设置用户信息
     *
     * @param nickname 昵称
     * @param level    等级
     * @param avatar   头像
     */
    public void setUserInfo(String nickname, int level, String avatar) {
        List<MultiListItem> items = getData();

        for (int i = 0; i < items.size(); i++) {
            MultiListItem item = items.get(i);
            if (item.viewType == MultiListItem.TYPE_HEADER) {
                UserHeaderData headerData = item.headerData;
                headerData.nickname = nickname;
                headerData.levelIndex = level;
                headerData.avatarUrl = avatar;
                notifyItemChanged(i);
            }
        }
    }


    /**
     * 刷新头部
     */
    public void refreshHeader() {
        // Has an effect only after the header has been bound while unsigned, since the animation
        // is created only then.
        headerProvider.restartSignAnimation();
    }


    @Override
    public void registerItemProvider() {
        // The same instance held in the field is registered, so refreshHeader reaches the provider
        // that owns the animation.
        mProviderDelegate.registerProvider(headerProvider);
        mProviderDelegate.registerProvider(new CategoryListProvider(activityRef));
        mProviderDelegate.registerProvider(new GridListProvider(activityRef));
        mProviderDelegate.registerProvider(new TeacherProvider(activityRef));
        mProviderDelegate.registerProvider(new VersionProvider(activityRef));
    }
}
