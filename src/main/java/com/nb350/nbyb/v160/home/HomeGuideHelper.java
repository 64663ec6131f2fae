/*
 * Runs two first-run guide overlays in sequence for the home screen and its host activity.
 * watchHomeFragment registers a page listener on MainActivity. On the first callback whose target
 * is a HomeFragment, the listener shows the home guide, and it removes itself on the next
 * callback. When the home guide is removed, its listener looks the activity up again and shows the
 * main guide, a four-page sequence over the bottom navigation. Both guides share the same fade
 * animations and pass canShowOnce to alwaysShow, and each does nothing if its target views cannot
 * be fetched.
 */
package com.nb350.nbyb.v160.home;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.hubert.guide.model.RelativeGuide;
import com.nb350.nbyb.R;
import com.nb350.nbyb.main.FragmentSwitchListener;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.bottomNav.BottomNavigationViewEx;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Shows the first-run guides. The home guide highlights the history and message icons in the title
 * bar. From its listener's onRemoved callback, the main guide then highlights bottom-navigation
 * tabs 1 to 4.
 */
class HomeGuideHelper {
    /**
     * Passed as is to alwaysShow(...) on both builders. Nothing in this class changes it from
     * false.
     */
    private boolean canShowOnce;
    /**
     * Holds the listener registered in watchHomeFragment so that the anonymous listener can pass
     * itself to removePageListener. It is assigned inside the addPageListener argument, before any
     * callback can run.
     */
    private FragmentSwitchListener.EmptyFragmentSwitchListener fragmentListener;

    HomeGuideHelper() {
        this.canShowOnce = false;
    }

    // home **********************************************************************************

    private View[] getHomeGuideViews(HomeFragment fragment) {
        // Any exception while reading the title bar, such as a null bar, yields null and the home
        // guide is skipped. findViewById returning null does not throw, so the array can hold null
        // entries; the caller checks only the array itself.
        try {
            RelativeLayout homeTitleBar = fragment.getHomeTitleBar();
            View history = homeTitleBar.findViewById(R.id.iv_history);
            View message = homeTitleBar.findViewById(R.id.iv_message);

            View[] array = new View[2];
            array[0] = history;
            array[1] = message;
            return array;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Both animations are built once per helper and reused by every guide page. fadeIn goes from
     * half to full opacity over 250 ms, and setFillAfter keeps the end alpha after the animation
     * finishes instead of snapping back.
     */
    private final Animation fadeIn = new AlphaAnimation(0.5f, 1f);
    private final Animation fadeOut;

    {
        fadeIn.setDuration(250L);
        fadeIn.setFillAfter(true);

        // fadeOut is the reverse, from full to half opacity over 250 ms, and it also keeps its end
        // value.
        fadeOut = new AlphaAnimation(1f, 0.5f);
        fadeOut.setDuration(250L);
        fadeOut.setFillAfter(true);
    }

    private void showHomeGuide(HomeFragment fragment) {
        // Returns before any guide is built if the icons could not be read, so the main guide is
        // never chained in that case.
        View[] angViews = getHomeGuideViews(fragment);
        if (angViews == null) {
            return;
        }

        // The label names this guide to the library, separately from guide_mainActivity in
        // showMainGuide, so the two guides are tracked independently.
        Builder builder =
                NewbieGuide.with(fragment)
                        .setLabel("guide_homeFragment")
                        .setOnGuideChangedListener(
                                new OnGuideChangedListener() {
                                    @Override
                                    public void onRemoved(Controller e) {
                                        // The activity is read again when the guide closes. The
                                        // main guide is skipped if the fragment no longer has a
                                        // MainActivity host, for example when getActivity returns
                                        // null after detaching.
                                        FragmentActivity activity = fragment.getActivity();
                                        if (!(activity instanceof MainActivity)) return;
                                        final MainActivity mainActivity = (MainActivity) activity;
                                        showMainGuide(mainActivity);
                                    }

                                    @Override
                                    public void onShowed(Controller e) {

                                    }
                                })
                        .alwaysShow(canShowOnce);

        // A single page highlights both icons at once. Each highlight is a rounded rectangle with
        // a 6 dp corner radius and 10 dp of padding. Only the history icon carries a
        // RelativeGuide, so one image placed below it explains both icons.
        builder.addGuidePage(
                GuidePage.newInstance()
                        .addHighLight(
                                angViews[0],
                                HighLight.Shape.ROUND_RECTANGLE,
                                DensityUtil.dp(6),
                                DensityUtil.dp(10),
                                new RelativeGuide(R.layout.view_new_guide, Gravity.BOTTOM, DensityUtil.dp(4)) {
                                    @Override
                                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup bottomLayout, View highLight) {
                                        // A fixed 210 dp shift, which is 630 px at density 3. If
                                        // the 250 by 240 dp image size in onLayoutInflated changes,
                                        // this value may need retuning.
                                        marginInfo.leftMargin -= DensityUtil.dp(210);
                                    }

                                    @Override
                                    protected void onLayoutInflated(View view, Controller controller) {
                                        // R.id.tv_img is looked up in the inflated view_new_guide
                                        // layout. Its existing layout params are rewritten to 250
                                        // dp wide and 240 dp tall, and it is then given the
                                        // history and message artwork.
                                        ImageView guideView = view.findViewById(R.id.tv_img);
                                        ViewGroup.LayoutParams layoutParams = guideView.getLayoutParams();
                                        layoutParams.width = DensityUtil.dp(250);
                                        layoutParams.height = DensityUtil.dp(240);
                                        guideView.setImageResource(R.drawable.guide_historymessage);
                                    }
                                })
                        .addHighLight(
                                angViews[1],
                                HighLight.Shape.ROUND_RECTANGLE,
                                DensityUtil.dp(6),
                                DensityUtil.dp(10),
                                null)
                        .setEnterAnimation(fadeIn)
                        .setExitAnimation(fadeOut))
                .show();
    }

    // main **********************************************************************************

    private View[] getMainGuideViews(MainActivity mainActivity) {
        try {
            // Any exception from reading the bottom navigation or its items is caught below and
            // turns into null, so the main guide is not shown.
            BottomNavigationViewEx bnve = mainActivity.getBottomNavigation().getBnve();

            // Items 1 through 4 are highlighted and item 0 is never part of the guide; array slot
            // i holds item i + 1.
            View course = bnve.getBottomNavigationItemView(1);
            View class_room = bnve.getBottomNavigationItemView(2);
            View news = bnve.getBottomNavigationItemView(3);
            View show = bnve.getBottomNavigationItemView(4);

            View[] array = new View[4];
            array[0] = course;
            array[1] = class_room;
            array[2] = news;
            array[3] = show;
            return array;
        } catch (Exception ignored) {
        }
        return null;
    }

    private void showMainGuide(final MainActivity mainActivity) {
        View[] array = getMainGuideViews(mainActivity);
        if (array == null) {
            return;
        }

        // Pages show in the order added, one per tab from item 1 to item 4. Each page draws a
        // circle with no corner radius and 20 dp of padding around its tab, and places its image
        // above the tab with a 4 dp offset.
        Builder builder =
                NewbieGuide
                        .with(mainActivity)
                        .setLabel("guide_mainActivity")
                        .alwaysShow(canShowOnce)
                        .addGuidePage(
                                GuidePage.newInstance()
                                        .addHighLight(
                                                array[0],
                                                HighLight.Shape.CIRCLE,
                                                0,
                                                DensityUtil.dp(20),
                                                new RelativeGuide(
                                                        R.layout.view_new_guide,
                                                        Gravity.TOP,
                                                        DensityUtil.dp(4)) {
                                                    @Override
                                                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup bottomLayout, View highLight) {
                                                        // The left shifts grow with the tab index: 51, 128,
                                                        // 198 and 268 dp for items 1 to 4, which are steps
                                                        // of 77, 70 and 70 dp. At density 3 this first shift
                                                        // is 153 px. Like the home page shift, these fixed
                                                        // values are tied to the image sizes set in
                                                        // onLayoutInflated.
                                                        marginInfo.leftMargin -= DensityUtil.dp(51);
                                                    }

                                                    @Override
                                                    protected void onLayoutInflated(View view, Controller controller) {
                                                        ImageView guideView = view.findViewById(R.id.tv_img);
                                                        ViewGroup.LayoutParams layoutParams =
                                                                guideView.getLayoutParams();
                                                        // The first page's image is 310 by 138 dp, and pages
                                                        // two to four use 324 by 146 dp. Changing a size
                                                        // here may need a matching change to that page's
                                                        // offsetMargin.
                                                        layoutParams.width = DensityUtil.dp(310);
                                                        layoutParams.height = DensityUtil.dp(138);
                                                        guideView.setImageResource(R.drawable.guide_cmty);
                                                    }
                                                })
                                        .setEnterAnimation(fadeIn)
                                        .setExitAnimation(fadeOut))
                        .addGuidePage(
                                GuidePage.newInstance()
                                        .addHighLight(
                                                array[1],
                                                HighLight.Shape.CIRCLE,
                                                0,
                                                DensityUtil.dp(20),
                                                new RelativeGuide(
                                                        R.layout.view_new_guide,
                                                        Gravity.TOP,
                                                        DensityUtil.dp(4)) {
                                                    @Override
                                                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup bottomLayout, View highLight) {
                                                        marginInfo.leftMargin -= DensityUtil.dp(128);
                                                    }

                                                    @Override
                                                    protected void onLayoutInflated(View view, Controller controller) {
                                                        ImageView guideView = view.findViewById(R.id.tv_img);
                                                        ViewGroup.LayoutParams layoutParams =
                                                                guideView.getLayoutParams();
                                                        layoutParams.width = DensityUtil.dp(324);
                                                        layoutParams.height = DensityUtil.dp(146);
                                                        guideView.setImageResource(R.drawable.guide_classroom);
                                                    }
                                                })
                                        .setEnterAnimation(fadeIn)
                                        .setExitAnimation(fadeOut))
                        .addGuidePage(
                                GuidePage.newInstance()
                                        .addHighLight(
                                                array[2],
                                                HighLight.Shape.CIRCLE,
                                                0,
                                                DensityUtil.dp(20),
                                                new RelativeGuide(
                                                        R.layout.view_new_guide,
                                                        Gravity.TOP,
                                                        DensityUtil.dp(4)) {
                                                    @Override
                                                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup bottomLayout, View highLight) {
                                                        marginInfo.leftMargin -= DensityUtil.dp(198);
                                                    }

                                                    @Override
                                                    protected void onLayoutInflated(View view, Controller controller) {
                                                        ImageView guideView = view.findViewById(R.id.tv_img);
                                                        ViewGroup.LayoutParams layoutParams =
                                                                guideView.getLayoutParams();
                                                        layoutParams.width = DensityUtil.dp(324);
                                                        layoutParams.height = DensityUtil.dp(146);
                                                        guideView.setImageResource(R.drawable.guide_infovideo);
                                                    }
                                                })
                                        .setEnterAnimation(fadeIn)
                                        .setExitAnimation(fadeOut))
                        .addGuidePage(
                                GuidePage.newInstance()
                                        .addHighLight(
                                                array[3],
                                                HighLight.Shape.CIRCLE,
                                                0,
                                                DensityUtil.dp(20),
                                                new RelativeGuide(
                                                        R.layout.view_new_guide,
                                                        Gravity.TOP,
                                                        DensityUtil.dp(4)) {
                                                    @Override
                                                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup bottomLayout, View highLight) {
                                                        marginInfo.leftMargin -= DensityUtil.dp(268);
                                                    }

                                                    @Override
                                                    protected void onLayoutInflated(View view, Controller controller) {
                                                        ImageView guideView = view.findViewById(R.id.tv_img);
                                                        ViewGroup.LayoutParams layoutParams =
                                                                guideView.getLayoutParams();
                                                        layoutParams.width = DensityUtil.dp(324);
                                                        layoutParams.height = DensityUtil.dp(146);
                                                        guideView.setImageResource(R.drawable.guide_opencourse);
                                                    }
                                                })
                                        .setEnterAnimation(fadeIn)
                                        .setExitAnimation(fadeOut));
        builder.show();
    }

    /**
     * The fragment must already be attached to a MainActivity. Otherwise nothing is registered and
     * neither guide ever shows.
     */
    void watchHomeFragment(final HomeFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof MainActivity)) return;
        final MainActivity mainActivity = (MainActivity) activity;

        mainActivity.addPageListener(
                fragmentListener =
                        new FragmentSwitchListener.EmptyFragmentSwitchListener() {
                            // A flag per listener, set on the first callback whose target is a
                            // HomeFragment, so the home guide is requested once per registration.
                            private boolean guideShown = false;

                            @Override
                            public void onFragmentHidden(int targetIndex, Fragment targetFragment) {
                                // Removal is checked before the flag is set, so the listener stays
                                // registered through the callback that shows the guide and is
                                // removed on the next callback of any kind. For example, callbacks
                                // with targets Other, Home, Other do nothing on the first, show
                                // the guide on the second and unregister on the third.
                                if (guideShown)
                                    mainActivity.removePageListener(fragmentListener);

                                if (targetFragment instanceof HomeFragment && !guideShown) {
                                    guideShown = true;
                                    // Uses the fragment from the callback, not the one passed to
                                    // watchHomeFragment.
                                    showHomeGuide((HomeFragment) targetFragment);
                                }
                            }
                        });
    }
}
