/*
 * Shows gifts in a RecyclerView and tracks one selected row. setGifts copies the given list,
 * clears the selection, reports (-1, null) to the listener and redraws everything. A tap on a row
 * moves selectedPosition, redraws the old and new rows and reports the tapped position and gift.
 * bind reads selectedPosition to set each row's selected state, so the highlight follows the
 * latest tap.
 */
package com.nb350.nbyb.widget.gift;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.GiftListBean;
import com.nb350.nbyb.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    private List<GiftListBean> gifts = new ArrayList<>();

    private GiftSelectListener listener;
    /**
     * previousPosition holds the row that lost the selection on the last tap, and selectedPosition
     * holds the tapped row; -1 in either means no row.
     */
    private int previousPosition = -1;
    private int selectedPosition = -1;

    /**
     * The context argument is neither stored nor used; rows take their context from the parent in
     * onCreateViewHolder.
     */
    public GiftAdapter(Context context){
    }

    public void setListener(GiftSelectListener listener){
        this.listener = listener;
    }

    /**
     * With no listener set, selection changes are still drawn but not reported anywhere.
     */
    private void dispatchSelect(int position, GiftListBean gift){
        if(listener != null){
            listener.onGiftSelected(position, gift);
        }
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new GiftViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_window_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public void setGifts(List<GiftListBean> gifts) {
        if(gifts == null){
            ToastUtils.show("礼物列表不能为空！");
            return;
        }

        // Copied into the adapter's own list, so later changes to the caller's list are not
        // reflected. The selection is reset, here and in the listener, so no index stays
        // highlighted on a different gift and no old pick is sent.
        this.gifts.clear();
        previousPosition = -1;
        selectedPosition = -1;
        dispatchSelect(-1, null);
        this.gifts.addAll(gifts);

        notifyDataSetChanged();
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView iconView;
        private TextView nameView;
        private TextView priceView;



        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.sdv_giftIcon);
            nameView = itemView.findViewById(R.id.tv_giftName);
            priceView = itemView.findViewById(R.id.tv_coinNameAndNumber);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured in the constructor,
                    // because one holder is reused for different rows.
                    int position = getLayoutPosition();
                    GiftListBean gift = gifts.get(position);
                    previousPosition = selectedPosition;
                    selectedPosition = position;
                    // Both rows are rebound so bind can clear the old highlight and set the new
                    // one. For example, selecting row 2 and then row 5 leaves previousPosition 2
                    // and selectedPosition 5, and rows 2 and 5 rebind.
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(selectedPosition);
                    outerAdapter().dispatchSelect(getLayoutPosition(), gift);
                }
            });
        }

        public void bind(int position){
            GiftListBean gift = gifts.get(position);

            String giftName = gift.name;
            // The last row's price gets the 牛丸 suffix and every other row gets 牛币; with five
            // gifts, only position 4 uses 牛丸.
            String coinNum = position == gifts.size() - 1
                    ? (gift.unitprice + "牛丸")
                    : (gift.unitprice + "牛币");
            String giftImg = gift.getGiftimg();
            String giftId = gift.id;
            // Both branches set the state because holders are recycled, and a holder that last
            // showed the selected row would otherwise keep its highlight.
            if(selectedPosition == position){
                itemView.setSelected(true);
            }else{
                itemView.setSelected(false);
            }

            nameView.setText(giftName);
            priceView.setText(coinNum);
            iconView.setImageURI(Uri.parse(giftImg));
        }

        /**
         * Returns the enclosing adapter instance, which the click listener uses to report the
         * pick.
         */
        final GiftAdapter outerAdapter(){
            return GiftAdapter.this;
        }
    }

    /**
     * 礼物点击回调
     */
    public interface GiftSelectListener{
        void onGiftSelected(int position, GiftListBean gift);
    }
}
