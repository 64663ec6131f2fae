/*
 * Adapter for the home menu's horizontal strip of course topics. Its constructor wires it fully:
 * it gives the RecyclerView a horizontal layout manager, adds the click handling, and attaches
 * itself as the adapter. A click sends a logged-out user to login; otherwise it asks
 * CourseFragment to select the tapped topic by its code and pcode. Each row is given a fixed
 * width, so COLUMNS items fill the screen width minus 20dp.
 */
package com.nb350.nbyb.v160.home.menu;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.course.CourseFragment;

/**
 * 横向滚动菜单
 */
class HorizontalMenuAdapter extends BaseQuickAdapter<edu_topic, BaseViewHolder> {

    /**
     * HorizontalMenuView also reads this value and hides its scroll indicator when the list has no
     * more than this many items.
     */
    static final int COLUMNS = 5;

    private int itemWidth;

    HorizontalMenuAdapter(final MainActivity activity, final RecyclerView recyclerView) {
        super(R.layout.home_horizontal_menu_item);
        // Integer division: on a 1080 px screen where dp2px(20) gives 60 px, (1080 - 60) / 5 = 204
        // px per item.
        itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(20)) / COLUMNS;

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a cached login the click only opens login; the topic is not selected
                // afterwards.
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                    return;
                }
                // position indexes the adapter's current data list, which HorizontalMenuView
                // replaces through setNewData.
                edu_topic topic = getData().get(position);
                final String code = topic.getCode();
                final String pcode = topic.pcode;

                // With no CourseFragment in MainActivity, a logged-in click has no effect.
                Fragment fragment = activity.findFragmentByClass(CourseFragment.class);
                if (fragment instanceof CourseFragment) {
                    final CourseFragment courseFragment = (CourseFragment) fragment;
                    // code and pcode are copied to final locals before the 100 ms delay, so the
                    // Runnable does not read the data list again.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            courseFragment.selectTopicByCode(code, pcode);
                        }
                    }, 100);
                }
            }
        });

        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, edu_topic item) {
        // The width is set again on every bind, because the inflated row layout does not carry
        // itemWidth.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        helper.itemView.setLayoutParams(layoutParams);

        SimpleDraweeView sdvImg = helper.getView(R.id.sdv_img);
        TextView tvTxt = helper.getView(R.id.tv_txt);

        sdvImg.setImageURI(Uri.parse(item.getAppicon()));
        // The label is indexdoc turned into a string, not the topic's code.
        tvTxt.setText(String.valueOf(item.indexdoc));
    }
}
