/*
 * Bottom gift panel where the user picks a gift from a four-column grid, chooses a count and
 * sends. The constructor builds a chain of popups: GiftCountPopup opens from the count row and can
 * switch to GiftCountInputPopup, which hides this window while the user types and shows it again
 * on dismiss. Both count popups write into countText and selectedCount. The adapter reports taps
 * into selectedGift, and the send button passes the count and gift to giftSelectListener and then
 * closes. onCreatePopupView must run before setGifts or any count callback, because bindViews
 * creates the views and the adapter.
 */
package com.nb350.nbyb.widget.gift;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.GiftListBean;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GiftWindow extends BasePopupWindow implements View.OnClickListener {
    private Activity activity;

    // 数量弹窗
    private GiftCountPopup countPopup;
    // 数量输入框
    private final GiftCountInputPopup inputPopup;
    // 根view
    private View contentView;
    // 关闭区域
    private RelativeLayout dismissArea;
    // 点击数量
    private LinearLayout countContainer;
    // 数量
    private TextView countText;
    // 充值
    private TextView rechargeText;
    // 发送
    private TextView sendText;
    // 动画区域
    private LinearLayout animatedPanel;
    // 礼物列表
    private RecyclerView recyclerView;
    // recycler适配器
    private GiftAdapter giftAdapter;


    // 已经选择了的礼物的数量
    private Integer selectedCount = 1;
    // 已经选择好的礼物，做记录
    private GiftListBean selectedGift;
    // 礼物选择完毕通知
    private GiftAdapter.GiftSelectListener giftSelectListener;

    /**
     * The listener receives the count in the position argument of
     * GiftSelectListener.onGiftSelected, as dispatchGiftSelected passes it.
     */
    public void setGiftSelectListener(GiftAdapter.GiftSelectListener giftSelectListener) {
        this.giftSelectListener = giftSelectListener;
    }

    public GiftWindow(Activity context) {
        super(context);
        activity = context;

        // inputPopup gets this window so it can hide and reshow it. It is created before
        // countPopup because countPopup takes it for its custom-count row.
        inputPopup = new GiftCountInputPopup(activity, this);
        // 初始化输入礼物数量弹窗表
        inputPopup.setCountListener(new GiftCountInputPopup.CountListener() {
            @Override
            public void onCountChanged(int count) {
                // countText is assigned in bindViews from onCreatePopupView(), so both count
                // callbacks rely on onCreatePopupView() having run.
                countText.setText(count + "");
                // For example, a typed count of 25 shows 25 in countText and makes 25 the count
                // for the next send.
                selectedCount = count;
            }
        });
        // 初始化礼物数量弹窗
        countPopup = new GiftCountPopup(activity, inputPopup);
        // 初始化数量选择弹窗的点击回调
        countPopup.setCountListener(new GiftCountPopup.CountSelectListener() {
            @Override
            public void onCountSelected(int position, int count) {
                countText.setText(count + "");
                selectedCount = count;
            }
        });
    }

    /**
     * Passes the count as the first argument, where GiftAdapter passes a position. With no
     * listener set, send only closes the window.
     */
    private void dispatchGiftSelected(int count, GiftListBean gift){
        if(giftSelectListener != null){
            giftSelectListener.onGiftSelected(count, gift);
        }
    }

    /**
     * giftAdapter is created in bindViews, so calling this before onCreatePopupView() has run
     * throws a NullPointerException.
     */
    public void setGifts(List<GiftListBean> gifts) {
        giftAdapter.setGifts(gifts);
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirror pair with initShowAnimation: 0 to 1000 on exit and 1000 to 0 on show, both with
        // 300.
        return getTranslateAnimation(0, 1000, 300);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(1000, 0, 300);
    }

    @Override
    public View initAnimaView() {
        return animatedPanel;
    }

    @Override
    public View onCreatePopupView() {
        this.contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.window_gift, null);

        bindViews();
        return this.contentView;
    }

    @Override
    public View getClickToDismissView() {
        // Only dismissArea is returned as the click-to-dismiss view, so touching it closes the
        // window.
        return this.dismissArea;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_giftCountContainer:
                // The count popup is anchored to the count row, so it opens next to that row.
                countPopup.showPopupWindow(countContainer);
                break;
            case R.id.tv_recharge:
                // Recharge starts RechargeActivity and leaves this window open as it is.
                activity.startActivity(new Intent(activity, RechargeActivity.class));
                break;
            case R.id.tv_sendGift:
                // selectedGift is only set by a grid click and cleared by setGifts, so it survives
                // sends.
                if(selectedGift == null){
                    ToastUtils.show("请选择礼物类型");
                    return;
                }
                if(selectedCount == null){
                    ToastUtils.show("请选择礼物数量");
                    return;
                }
                // 回调
                dispatchGiftSelected(selectedCount, selectedGift);
                // The window closes after dispatch; selectedCount keeps its value for the next
                // opening.
                dismiss();
                break;
        }
    }

    private void bindViews() {
        dismissArea = contentView.findViewById(R.id.click_to_dismiss);
        animatedPanel = contentView.findViewById(R.id.popup_anima);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        countContainer = contentView.findViewById(R.id.ll_giftCountContainer);
        countText = contentView.findViewById(R.id.tv_giftCount);
        rechargeText = contentView.findViewById(R.id.tv_recharge);
        sendText = contentView.findViewById(R.id.tv_sendGift);

        countContainer.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        sendText.setOnClickListener(this);

        // 初始化 recycler
        recyclerView.setLayoutManager(
                new GridLayoutManager(recyclerView.getContext(), 4, RecyclerView.VERTICAL, false));
        // The adapter exists only from here on, which is why setGifts depends on onCreatePopupView
        // having run.
        giftAdapter = new GiftAdapter(recyclerView.getContext());
        recyclerView.setAdapter(giftAdapter);

        // 监听选择礼物事件
        giftAdapter.setListener(new GiftAdapter.GiftSelectListener() {
            @Override
            public void onGiftSelected(int position, GiftListBean gift) {
                // This also receives (-1, null) from the adapter's setGifts, which clears
                // selectedGift so a gift from an old list cannot be sent.
                selectedGift = gift;
            }
        });
    }



    public interface GiftPickListener{

        void onGiftPicked(int count, GiftListBean gift);
    }
}
