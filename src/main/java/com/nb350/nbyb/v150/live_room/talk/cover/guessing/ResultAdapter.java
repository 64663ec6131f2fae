/*
 * Lists the user's guess outcomes in a RecyclerView, one row per GuessUserResultBean. setItems
 * replaces the adapter's own list and refreshes every row. Each ListHolder reads the bean at its
 * position and fills in the number, title, result, odds, and a colored net-gain or refund message
 * chosen by the bean's status.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.GuessUserResultBean;
import com.nb350.nbyb.util.ColoredTextBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Declared as an inner class so that bind can read the enclosing adapter's items list
     * directly.
     */
    public class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvResult)
        TextView tvResult;
        @BindView(R.id.tvLeftMsg)
        TextView tvLeftMsg;
        @BindView(R.id.tvRightMsg)
        TextView tvRightMsg;

        public ListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            GuessUserResultBean guess = items.get(position);

            // Rows are numbered from 1, so position 0 shows "1".
            String num = "" + (position + 1);
            String title = guess.title;
            String result = "";
            // Odds use "#0.0#", so 1.8 shows as "1.8" and 2 as "2.0".
            String leftMsg = "赔率: " + new DecimalFormat("#0.0#").format(guess.winrate);
            int leftMsgVisibility = View.VISIBLE;
            String rightMsg = null;

            SpannableStringBuilder str = null;
            // Only statuses 3 and 4 set the right-hand text. Any other status leaves result empty
            // and clears tvRightMsg.
            switch (guess.status) {
                case 3: //结束
                    if (guess.wincoin < 0) {
                        // "净收益: " is five characters long, so 5 is where the number starts. For
                        // example, a wincoin of -12.5 gives "净收益: -12.5牛丸" with the amount in the
                        // second color.
                        rightMsg = "净收益: " + new DecimalFormat("#0.##").format(guess.wincoin) + "牛丸";
                        str = new ColoredTextBuilder()
                                .highlightText(rightMsg, "#9B9B9B", 5, "#42C33D");
                    } else if (guess.wincoin > 0) {
                        // The pattern prints no sign for positive values, so "+" is added by hand:
                        // 30 becomes "净收益: +30牛丸".
                        rightMsg = "净收益: +" + new DecimalFormat("#0.##").format(guess.wincoin) + "牛丸";
                        str = new ColoredTextBuilder()
                                .highlightText(rightMsg, "#9B9B9B", 5, "#FF3E3E");
                    } else {
                        // Zero passes offset 0 with the same gray for both colors, so the whole
                        // text stays gray.
                        rightMsg = "净收益: " + new DecimalFormat("#0.##").format(guess.wincoin) + "牛丸";
                        str = new ColoredTextBuilder()
                                .highlightText(rightMsg, "#9B9B9B", 0, "#9B9B9B");
                    }
                    result = "胜利方: " + guess.content;
                    break;
                case 4: //退款
                    rightMsg = "返还参与牛丸";
                    str = new ColoredTextBuilder()
                            .highlightText(rightMsg, "#FF3E3E", 0, "#FF3E3E");
                    // A refunded guess has no odds line; GONE hides it and also frees its space.
                    leftMsgVisibility = View.GONE;
                    result = "流盘";
                    break;
            }

            tvNum.setText(num);
            tvTitle.setText(title);
            tvResult.setText(result);
            tvLeftMsg.setVisibility(leftMsgVisibility);
            tvLeftMsg.setText(leftMsg);
            // Clearing the text matters because a holder recycled from a status 3 or 4 row would
            // otherwise keep its old message.
            if (str != null) {
                tvRightMsg.setText(str);
            } else {
                tvRightMsg.setText("");
            }
        }
    }

    private List<GuessUserResultBean> items = new ArrayList<>();

    public void setItems(List<GuessUserResultBean> list) {
        // Copies into the adapter's own list, so later changes to the caller's list don't affect
        // the rows until setItems runs again.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every holder is a ListHolder because onCreateViewHolder creates no other kind, whatever the
     * viewType, so the cast below holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ListHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; the RecyclerView attaches
        // the row itself.
        return new ListHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_guess_result_list, parent, false));
    }
}
