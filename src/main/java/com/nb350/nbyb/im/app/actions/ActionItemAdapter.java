/*
 * Grid adapter that shows one page of BaseAction entries as icon-and-title cells;
 * ActionsPagerAdapter creates one for each page from a sublist. It reuses a recycled item view
 * when one is given. After layout, each cell's height is set to half the function viewpager
 * height, so two rows fill the pager.
 */
package com.nb350.nbyb.im.app.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.session.activity.d.BaseAction;

import java.util.List;

public class ActionItemAdapter extends BaseAdapter {
    /**
     * Eight actions in four columns make two rows per page, which matches the half-height cells.
     */
    public static final int PAGE_SIZE = 8;
    public static final int COLUMN_COUNT = 4;
    private final List<BaseAction> actions;

    public ActionItemAdapter(List<BaseAction> actions) {
        this.actions = actions;
    }

    @Override
    public BaseAction getItem(int position) {
        return actions.get(position);
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, final ViewGroup parent) {
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_actions_item_layout, null);
        }
        final View finalItemView = itemView;
        // Posted because a view inflated with a null parent has no LayoutParams until the GridView
        // attaches it, so reading them right away would give null.
        parent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams p = finalItemView.getLayoutParams();
                p.height = parent.getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height) / 2;

                finalItemView.setLayoutParams(p);
            }
        });
        BaseAction action = actions.get(position);
        ((ImageView) itemView.findViewById(R.id.imageView)).setBackgroundResource(action.getIconRes());
        ((TextView) itemView.findViewById(R.id.textView)).setText(parent.getContext().getString(action.getTitleRes()));
        return itemView;
    }
}
