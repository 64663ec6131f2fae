/*
 * Builds the join, close and follow box views from layouts. Each click goes back through the
 * callback to open a window. The join box opens Window_Join. The close and follow boxes open
 * More_Info or Single_Info, depending on the hasUpdate value fixed when the box was built. The
 * join box also registers a countdown listener that writes each tick's text into its tvTime view.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.CountdownListener;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.TreasureViewCallback;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.state.WindowType;

/**
 * 点击宝箱弹框
 */
public class BoxViewFactory {
    private TreasureViewCallback callback;
    private Context context;

    public BoxViewFactory(Context context, TreasureViewCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public View createJoinBox(CallbizInfoBean.InfoBean treasure) {
        // Inflated without a parent, so the layout's root params are not applied; the caller
        // supplies params when it adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.treasure_box_join, null);

        RelativeLayout container = view.findViewById(R.id.rlContainer);
        TextView time = view.findViewById(R.id.tvTime);

        // Every join box built registers a new listener holding its own time view.
        callback.setCountdownListener(new CountdownListener() {
            @Override
            public void showTime(String countdownString) {
                time.setText(countdownString);
            }

            @Override
            public void hideTime(String countdownString) {
            }
        });



        // The click passes the bean this box was built from, not any newer one.
        container.setOnClickListener(v -> callback.onWindowAction(WindowType.Window_Join, treasure));

        return view;
    }

    public View createCloseBox(CallbizInfoBean.InfoBean treasure, boolean hasUpdate) {
        View view = LayoutInflater.from(context).inflate(R.layout.treasure_box_close, null);
        RelativeLayout container = view.findViewById(R.id.rlContainer);
        // Example: built with hasUpdate true, a tap opens Window_More_Info even if the data has
        // since changed; a rebuild is needed to switch to Single_Info.
        container.setOnClickListener(v -> {
            if (hasUpdate) {
                callback.onWindowAction(WindowType.Window_More_Info, treasure);
            } else {
                callback.onWindowAction(WindowType.Window_Single_Info, treasure);
            }
        });
        return view;
    }

    /**
     * Same click routing as the close box; only the inflated layout differs.
     */
    public View createFollowBox(CallbizInfoBean.InfoBean treasure, boolean hasUpdate) {
        View view = LayoutInflater.from(context).inflate(R.layout.treasure_box_follow, null);
        RelativeLayout container = view.findViewById(R.id.rlContainer);
        container.setOnClickListener(v -> {
            if (hasUpdate) {
                callback.onWindowAction(WindowType.Window_More_Info, treasure);
            } else {
                callback.onWindowAction(WindowType.Window_Single_Info, treasure);
            }
        });

        return view;
    }
}
