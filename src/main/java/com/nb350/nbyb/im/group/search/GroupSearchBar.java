/*
 * A search bar view that inflates its own layout, exposes its input and search views so the
 * hosting activity can attach listeners, and closes that activity when the back icon is tapped.
 */
package com.nb350.nbyb.im.group.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb350.nbyb.R;

public class GroupSearchBar extends RelativeLayout {

    private Activity activity;

    @BindView(R.id.et_input)
    public EditText etInput;

    @BindView(R.id.tv_search)
    public TextView tvSearch;

    public GroupSearchBar(Context context) {
        this(context, null);
    }

    public GroupSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, because the back action finishes it; any other context
        // makes this cast throw.
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.view_group_search_bar, this, true);
        // Binding runs after inflation so the ids can be found among this view's children.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        }
    }
}
