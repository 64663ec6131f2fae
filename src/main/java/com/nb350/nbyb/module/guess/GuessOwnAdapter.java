/*
 * Plain RecyclerView adapter for rows of the user's own guesses, using the same row layout as
 * GuessContentLeftAdapter. It keeps its own list: addItems appends to it and replaceItems swaps
 * its contents, and both then redraw the whole list. The view holder finds the five text views
 * once and fills them the way GuessContentLeftAdapter does, apart from the status colors. Row
 * clicks reach a listener that does nothing.
 */
package com.nb350.nbyb.module.guess;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.GuessOwnListBean;
import com.nb350.nbyb.util.ColoredTextBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞猜-我发起的-列表适配器
 */
public class GuessOwnAdapter extends RecyclerView.Adapter<GuessOwnAdapter.GuessOwnViewHolder> {

    private FragmentActivity owner;
    /**
     * The elements are copied into this list, so later changes to the caller's list do not show
     * here until the next add or replace.
     */
    private List<GuessOwnListBean.ListBean> items = new ArrayList<>();

    public GuessOwnAdapter(FragmentActivity owner) {
        this.owner = owner;
    }

    /**
     * A null argument throws from addAll; an empty list still triggers a full redraw.
     */
    public void addItems(List<GuessOwnListBean.ListBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Clearing first leaves only the passed rows; an empty argument leaves the list empty.
     */
    public void replaceItems(List<GuessOwnListBean.ListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public GuessOwnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new GuessOwnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_guess_left, parent, false));
    }

    @Override
    public void onBindViewHolder(GuessOwnViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the row's views once when the holder is created, so bind can reuse them each time the
     * row is recycled.
     */
    protected class GuessOwnViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView resultLeftView;
        private TextView resultRightView;
        private TextView stateView;

        public GuessOwnViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            timeView = (TextView) itemView.findViewById(R.id.tvTime);
            resultLeftView = (TextView) itemView.findViewById(R.id.tvResultLeft);
            resultRightView = (TextView) itemView.findViewById(R.id.tvResultRight);
            stateView = (TextView) itemView.findViewById(R.id.tvState);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Reads the row from the adapter's own list, so position must be below getItemCount.
         */
        public void bind(int position) {
            GuessOwnListBean.ListBean item = items.get(position);

            String title = item.title == null ? "" : item.title;
            String createtime = item.createtime == null ? "" : item.createtime;

            String wincontent = item.wincontent;  // 胜利方的选择
            String losecontent = item.losecontent; // 失败方的选择
            SpannableStringBuilder builderResultRight = null;
            // The defaults are shown as the literal text "null" when the content cannot be parsed.
            String resultLeftStr = "null";
            String resultRightStr = "null";
            try {
                if (wincontent != null && losecontent != null) {
                    builderResultRight = new ColoredTextBuilder().highlightText(wincontent + "（胜）", "#9B9B9B", wincontent.length(), "#F6A623");
                    resultRightStr = wincontent + "（胜）";
                    resultLeftStr = losecontent;
                } else {
                    // E.g. "X,Y" puts "X" on the left and "Y" on the right. A single part or a
                    // null allcontent throws before either is set, and both stay "null".
                    String[] split = item.allcontent.split(",");
                    resultRightStr = split[1];
                    resultLeftStr = split[0];
                }
            } catch (Exception e) {
                // both results stay "null" when the content can't be parsed
            }

            int status = item.status;
            // Status 1 gets one color and statuses 2 to 4 share another. Any other value leaves
            // the recycled view's previous text and color.
            switch (status) {
                case 1:
                    stateView.setTextColor(Color.parseColor("#F6A623"));
                    stateView.setText("进行中");
                    break;
                case 2:
                    stateView.setTextColor(Color.parseColor("#9B9B9B"));
                    stateView.setText("已封盘");
                    break;
                case 3:
                    stateView.setTextColor(Color.parseColor("#9B9B9B"));
                    stateView.setText("已结束");
                    break;
                case 4:
                    stateView.setTextColor(Color.parseColor("#9B9B9B"));
                    stateView.setText("流盘");
                    break;
                default:
            }

            titleView.setText(title);
            timeView.setText(createtime);
            resultLeftView.setText(resultLeftStr);

            // The styled winner text wins over the plain string whenever both content fields were
            // present.
            if (builderResultRight != null) {
                resultRightView.setText(builderResultRight);
            } else {
                resultRightView.setText(resultRightStr);
            }

        }
    }
}
