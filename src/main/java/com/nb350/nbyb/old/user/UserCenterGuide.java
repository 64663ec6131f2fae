/*
 * Shows a three-step guide over the user-center list once a particular row has scrolled into view.
 * startGuideOnScroll checks the activity's RecyclerView setup, attaches a one-shot scroll listener
 * and nudges the list by one pixel, so an idle scroll state arrives even without user input. When
 * the first TYPE_HEADER row is visible, findGuideTargetViews pulls three child views out of the
 * laid-out rows. showGuide then hands those views to the NewbieGuide builder as three highlight
 * pages. The two AlphaAnimation fields are shared, so they fade every page in and out.
 */
package com.nb350.nbyb.old.user;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.model.RelativeGuide;
import com.nb350.nbyb.R;
import com.nb350.nbyb.old.user.multiList.MultiListAdapter;
import com.nb350.nbyb.old.user.multiList.MultiListItem;
import com.nb350.nbyb.util.DensityUtil;

import java.util.List;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class UserCenterGuide {
    /**
     * Value passed to the guide builder's alwaysShow; it starts false and nothing in this class
     * changes it.
     */
    private boolean guideShown = false;

    /**
     * Enter animation shared by all three guide pages; it starts at half opacity rather than fully
     * transparent.
     */
    private final Animation fadeIn = new AlphaAnimation(0.5f, 1.0f);
    private final Animation fadeOut;
    /**
     * Kept in a field so the listener can remove itself from the RecyclerView once the guide is
     * triggered.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Sets both fades to 250 ms with fillAfter, so each page keeps the final alpha of its
     * animation instead of snapping back when it ends.
     */
    public UserCenterGuide() {
        this.fadeIn.setDuration(250);
        this.fadeIn.setFillAfter(true);
        this.fadeOut = new AlphaAnimation(1.0f, 0.5f);
        this.fadeOut.setDuration(250);
        this.fadeOut.setFillAfter(true);
    }

    /**
     * Returns the position of the first adapter item whose viewType is TYPE_CATEGORY, or -1 when
     * there is none; an empty list also gives -1.
     */
    private int findUserInfoIndex(MultiListAdapter adapter) {
        List<MultiListItem> items = adapter.getData();

        for (int i = 0; i < items.size(); i++) {
            MultiListItem item = items.get(i);
            if (item.viewType == MultiListItem.TYPE_CATEGORY) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Same linear scan as findUserInfoIndex, but for the first TYPE_HEADER item; its result also
     * drives the visibility check in startGuideOnScroll.
     */
    private int findAccountIndex(MultiListAdapter adapter) {
        List<MultiListItem> items = adapter.getData();

        for (int i = 0; i < items.size(); i++) {
            MultiListItem item = items.get(i);
            if (item.viewType == MultiListItem.TYPE_HEADER)
                return i;
        }

        return -1;
    }

    /**
     * Collects the coin view, the ball view and the task view, in that order, which showGuide uses
     * as the targets of pages one to three. Every lookup assumes the rows are laid out at that
     * moment: a -1 index or an off-screen row makes findViewByPosition yield null, and the
     * resulting exception is caught, so the method returns null instead.
     */
    private View[] findGuideTargetViews(UserCenterActivity activity) {

        try {
            RecyclerView recyclerView = activity.getRecyclerView();
            MultiListAdapter adapter = activity.getAdapter();

            // 获取 account item 子视图们的句柄

            int accountIndex = findAccountIndex(adapter);
            View accountItem = recyclerView.getLayoutManager().findViewByPosition(accountIndex);

            View coinView;
            View ballView;

            View loginLayout = accountItem.findViewById(R.id.container_login);
            View unLoginLayout = accountItem.findViewById(R.id.container_unlogin);
            // The header row holds two alternative containers whose children share ids; the login
            // container's visibility picks which one supplies the coin and ball views, so the
            // highlight lands on the copy being shown.
            if (loginLayout.getVisibility() == View.VISIBLE) {
                coinView = loginLayout.findViewById(R.id.tv_cowCoin);
                ballView = loginLayout.findViewById(R.id.tv_cowBall);
            } else {
                coinView = unLoginLayout.findViewById(R.id.tv_cowCoin);
                ballView = unLoginLayout.findViewById(R.id.tv_cowBall);
            }

            View taskView;
            {
                // 获取 user info item 子视图们的句柄

                int userInfoIndex = findUserInfoIndex(adapter);
                View userInfoItem = recyclerView.getLayoutManager().findViewByPosition(userInfoIndex);

                // The category row hosts its own nested RecyclerView, and the task target is taken
                // from that inner list.
                RecyclerView categoryList = userInfoItem.findViewById(R.id.rv_list);

                // Index 2 is the third child view currently attached to the inner list, which need
                // not be its adapter position 2 if that list has been scrolled.
                taskView = categoryList.getChildAt(2);
            }

            return new View[]{coinView, ballView, taskView};


        } catch (Exception e) {
            return null;
        }
    }

    private void showGuide(UserCenterActivity activity) {

        final View[] viewArray = findGuideTargetViews(activity);
        // Returns early when the lookup failed, so the guide is simply skipped.
        if (null == viewArray) {
            return;
        }

        // The label names this guide for NewbieGuide's own record of which guides have been shown;
        // alwaysShow receives guideShown.
        Builder guideBuilder = NewbieGuide.with(activity)
                .setLabel("guide_UserCenterActivity")
                .alwaysShow(guideShown);

        // Pages appear in the order they are added, one for each entry of viewArray. Each page
        // circles its view and inflates view_new_guide 4 dp below it. offsetMargin then shifts the
        // tip left by an amount specific to the page, and onLayoutInflated resizes the image and
        // sets its drawable.
        guideBuilder
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewArray[0], HighLight.Shape.CIRCLE, 0, DensityUtil.dp2px(10), new RelativeGuide(R.layout.view_new_guide, Gravity.BOTTOM, DensityUtil.dp2px(4)) {
                            @Override
                            protected void offsetMargin(RelativeGuide.MarginInfo options, ViewGroup parent, View child) {
                                // Moves the tip 23 dp left of the position RelativeGuide computed;
                                // pages two and three shift it by 190 dp and 132 dp.
                                options.leftMargin -= DensityUtil.dp2px(23);
                            }

                            @Override
                            protected void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = view.findViewById(R.id.tv_img);
                                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                                // The image size is fixed per page in dp (272x190 here, 324x180
                                // and 298x270 on the later pages) and converted to pixels for the
                                // current density.
                                lp.width = DensityUtil.dp2px(272);
                                lp.height = DensityUtil.dp2px(190);

                                imageView.setImageResource(R.drawable.guide_cowcoin);
                            }
                        })
                        .setEnterAnimation(fadeIn)
                        .setExitAnimation(fadeOut)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewArray[1], HighLight.Shape.CIRCLE, 0, DensityUtil.dp2px(10), new RelativeGuide(R.layout.view_new_guide, Gravity.BOTTOM, DensityUtil.dp2px(4)) {
                            @Override
                            protected void offsetMargin(RelativeGuide.MarginInfo options, ViewGroup parent, View child) {
                                options.leftMargin -= DensityUtil.dp2px(190);
                            }

                            @Override
                            protected void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = view.findViewById(R.id.tv_img);
                                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                                lp.width = DensityUtil.dp2px(324);
                                lp.height = DensityUtil.dp2px(180);

                                imageView.setImageResource(R.drawable.guide_cowball);
                            }
                        })
                        .setEnterAnimation(fadeIn)
                        .setExitAnimation(fadeOut)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(viewArray[2], HighLight.Shape.CIRCLE, 0, 0, new RelativeGuide(R.layout.view_new_guide, Gravity.BOTTOM, DensityUtil.dp2px(4)) {
                            @Override
                            protected void offsetMargin(RelativeGuide.MarginInfo options, ViewGroup parent, View child) {
                                options.leftMargin -= DensityUtil.dp2px(132);
                            }

                            @Override
                            protected void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = view.findViewById(R.id.tv_img);
                                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                                lp.width = DensityUtil.dp2px(298);
                                lp.height = DensityUtil.dp2px(270);

                                imageView.setImageResource(R.drawable.guide_task);
                            }
                        })
                        .setEnterAnimation(fadeIn)
                        .setExitAnimation(fadeOut)
                )
                .show();
    }

    /**
     * Returns false without registering anything if the RecyclerView is missing, is not driven by
     * a LinearLayoutManager or does not use MultiListAdapter. True means only that the listener is
     * armed, not that the guide was shown.
     */
    public boolean startGuideOnScroll(UserCenterActivity activity) {
        RecyclerView recyclerView = activity.getRecyclerView();
        if (recyclerView == null) return false;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) return false;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof MultiListAdapter)) return false;
        final MultiListAdapter multiListAdapter = (MultiListAdapter) adapter;

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Visibility is read only after scrolling has settled, so positions are checked
                // while the list is at rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // The upper bound below is exclusive, so the header must not be the last
                    // visible row: with first 0 and last 3, index 0 qualifies but index 3 does
                    // not.
                    int accountIndex = findAccountIndex(multiListAdapter);
                    // show the guide once the account item has scrolled into view
                    if (firstVisibleItemPosition <= accountIndex && accountIndex < lastVisibleItemPosition) {
                        // The listener is removed before showGuide runs, so the guide is attempted
                        // once per call of this method, even when showGuide finds no targets.
                        recyclerView.removeOnScrollListener(scrollListener);
                        showGuide(activity);
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        // Posting defers the one-pixel smooth scroll until pending work on the view has run. When
        // that scroll returns to idle, the check runs even if the user never touches the list.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollBy(0, 1);
            }
        });

        return true;
    }
}
