/*
 * Builds the home title bar in code as a RelativeLayout: a grey search box that stretches up to
 * two 28 dp icons at the end edge, with history placed before message. One click listener serves
 * all three views and tells them apart by reference. The search box opens the search page for
 * anyone, while the two icons first check the cached login and send a logged-out user to the login
 * page instead.
 */
package com.nb350.nbyb.widget.titleBar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.history.HistoryActivity;
import com.nb350.nbyb.module.message.NewMessageActivity;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.search.NewSearchActivity;

/**
 * 首页/社区顶部标题栏：搜索框（打开搜索页）、观看历史（iv_history）、消息中心（iv_message）。
 * 历史与消息需要登录，未登录时打开登录页。
 */
public class NbHomeTitleBar extends RelativeLayout implements View.OnClickListener {

    private final TextView searchView;
    private final ImageView historyView;
    private final ImageView messageView;

    public NbHomeTitleBar(Context context) {
        this(context, null);
    }

    public NbHomeTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // One 12 dp value sets the bar's side padding, the search box's inner padding and its end
        // margin; the vertical padding is 8 dp.
        int pad = DensityUtil.dp2px(12);
        setPadding(pad, DensityUtil.dp2px(8), pad, DensityUtil.dp2px(8));

        // The message icon is pinned to the end edge and the history icon is placed before it by
        // id, so the ids set in addIcon are what the START_OF rules here and below resolve
        // against.
        messageView = addIcon(R.id.iv_message, R.drawable.user2_message, ALIGN_PARENT_END, 0);
        historyView = addIcon(R.id.iv_history, R.drawable.user2_history, START_OF, R.id.iv_message);

        searchView = new TextView(context);
        searchView.setText("搜索课程、讲师、视频");
        searchView.setTextColor(Color.parseColor("#999999"));
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        searchView.setGravity(Gravity.CENTER_VERTICAL);
        searchView.setPadding(pad, 0, pad, 0);
        searchView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Width MATCH_PARENT together with START_OF makes the box fill from the start padding to
        // just before the history icon, less the 12 dp end margin.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(32));
        lp.addRule(START_OF, R.id.iv_history);
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginEnd(pad);
        addView(searchView, lp);
        searchView.setOnClickListener(this);
    }

    private ImageView addIcon(int id, int drawable, int rule, int anchor) {
        ImageView iv = new ImageView(getContext());
        iv.setId(id);
        iv.setImageResource(drawable);
        int size = DensityUtil.dp2px(28);
        LayoutParams lp = new LayoutParams(size, size);
        // An anchor of 0 marks a rule that takes no anchor, such as ALIGN_PARENT_END; any other
        // value is the id of the view the rule refers to.
        if (anchor == 0) lp.addRule(rule);
        else lp.addRule(rule, anchor);
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginStart(DensityUtil.dp2px(10));
        addView(iv, lp);
        iv.setOnClickListener(this);
        return iv;
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        // The search box is handled before the login check, so it opens for anyone; for either
        // icon, a null cached login bean sends the user to the login page instead.
        if (v == searchView) {
            context.startActivity(new Intent(context, NewSearchActivity.class));
        } else if (UserCache.getLoginBean() == null) {
            LoginHelper.start(context);
        } else if (v == historyView) {
            context.startActivity(new Intent(context, HistoryActivity.class));
        } else if (v == messageView) {
            context.startActivity(new Intent(context, NewMessageActivity.class));
        }
    }
}
