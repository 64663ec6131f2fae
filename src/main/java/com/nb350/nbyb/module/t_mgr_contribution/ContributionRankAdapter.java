/*
 * Renders ranking rows for ContributionFragment. setData replaces the whole list and redraws it.
 * RankViewHolder.bind gives each row a rank taken from its position, an avatar, a nickname and a
 * contribution value, and the first three ranks get distinct badge colours.
 */
package com.nb350.nbyb.module.t_mgr_contribution;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.PstbizPageList2Bean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ContributionRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PstbizPageList2Bean.ListBean> items;

    public ContributionRankAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Copies the caller's entries into the adapter's own list, so later changes to the caller's
     * list do not reach the adapter until setData is called again.
     */
    public void setData(List<PstbizPageList2Bean.ListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RankViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_contribution_list, parent, false));
    }

    public class RankViewHolder extends RecyclerView.ViewHolder {

        private TextView rankView;
        private SimpleDraweeView avatarView;
        private TextView nameView;
        private TextView coinView;

        public RankViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tvRank);
            avatarView = itemView.findViewById(R.id.sdvAvatar);
            nameView = itemView.findViewById(R.id.tvName);
            coinView = itemView.findViewById(R.id.tvCoin);
        }

        public void bind(int position) {
            PstbizPageList2Bean.ListBean item = items.get(position);

            // Ranks are one-based: the row at position 0 shows 1.
            String rank = "" + (position + 1);
            Uri avatar = Uri.parse(item.getAvatar());
            String name = item.nick;
            // DecimalFormat with the pattern # drops the fraction using half-even rounding and
            // adds no grouping. So 1234.5 shows as 1234, and 1235.5 shows as 1236.
            String coin = "贡献值 " + new DecimalFormat("#").format(item.bizRanking);

            rankView.setText(rank);
            avatarView.setImageURI(avatar);
            nameView.setText(name);
            coinView.setText(coin);
            // Ranks 1 to 3 each get their own background colour, and every other rank shares a
            // fourth. A colour is set in every case, so a recycled view never keeps the colour of
            // the row it showed before.
            switch (Integer.parseInt(rank)) {
                case 1:
                    rankView.setBackgroundColor(Color.parseColor("#EF1616"));
                    break;
                case 2:
                    rankView.setBackgroundColor(Color.parseColor("#F6A623"));
                    break;
                case 3:
                    rankView.setBackgroundColor(Color.parseColor("#F8E81C"));
                    break;
                default:
                    rankView.setBackgroundColor(Color.parseColor("#9B9B9B"));
                    break;
            }

        }

    }
}
