/*
 * A bottom-anchored, full-width dialog for choosing a gift from a grid and a send count, then
 * handing both to a listener. The adapter reports the tapped gift into selectedGift. The count
 * exists only as the text of giftCountView: one of six preset rows or the typed-input panel sets
 * it, and sending parses it back. A single click handler, switched on view id, moves between three
 * panels: the main panel, the count-picker overlay and the typed-input panel. show() resets them
 * to the main panel on every display.
 */
package com.nb350.nbyb.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.GiftListBean;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.util.DensityUtil;
import com.zenrovan.rxtools.KeyboardUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.gift.GiftAdapter;
import com.zenrovan.rxtools.RxDialog;

import java.util.List;

/**
 * desc： 送礼列表Dialog
 */
public class GiftDialog extends RxDialog implements View.OnClickListener {

    private TextView cowBallView;
    private TextView cowCoinView;
    private RecyclerView giftRecyclerView;
    private TextView giftCountView;
    private TextView sendInputView;
    /**
     * Typed-count field; it is cleared each time the input panel opens, so a previous entry never
     * carries over.
     */
    private EditText inputEdit;
    private FrameLayout giftNumSelectContainer;
    private RelativeLayout inputNumContainer;
    private RelativeLayout mainContainer;
    private Activity activity;

    private GiftAdapter adapter;
    /**
     * Stays null until the adapter reports a tap; sending is refused with a toast while it is
     * null.
     */
    private GiftListBean selectedGift;
    /**
     * Receiver of the final send; when null, a valid send does nothing.
     */
    private GiftAdapter.GiftSelectListener itemListener;

    public interface GiftSelectListener {
        void onGiftSelected(int position, GiftListBean giftBean);
    }

    /**
     * initView must run before initList, because initList uses giftRecyclerView, which initView
     * looks up.
     */
    public GiftDialog(Activity ctx) {
        super(ctx);
        getLayoutParams().gravity = Gravity.BOTTOM;
        setFullScreen();
        setFullScreenWidth();

        activity = ctx;
        initView();
        initList();
    }

    private void initList() {
        // Four columns by default; setWideLayout can later swap this for an eight-column grid.
        giftRecyclerView.setLayoutManager(new GridLayoutManager(giftRecyclerView.getContext(), 4, GridLayoutManager.VERTICAL, false));
        adapter = new GiftAdapter(giftRecyclerView.getContext());
        giftRecyclerView.setAdapter(adapter);

        adapter.setListener(new GiftAdapter.GiftSelectListener() {
            @Override
            public void onGiftSelected(int position, GiftListBean giftBean) {
                selectedGift = giftBean;
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_list, null);
        setContentView(contentView);

        cowBallView = (TextView) contentView.findViewById(R.id.tv_cowBall);
        cowCoinView = (TextView) contentView.findViewById(R.id.tv_cowCoin);
        giftRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        giftCountView = (TextView) contentView.findViewById(R.id.tv_giftCount);
        sendInputView = (TextView) contentView.findViewById(R.id.tv_sendInput);
        inputEdit = (EditText) contentView.findViewById(R.id.et_input);
        giftNumSelectContainer = (FrameLayout) contentView.findViewById(R.id.fl_giftNumSelectContainer);
        inputNumContainer = (RelativeLayout) contentView.findViewById(R.id.rl_inputNumContainer);
        mainContainer = (RelativeLayout) contentView.findViewById(R.id.rl_mainContainer);

        sendInputView.setOnClickListener(this);
        giftNumSelectContainer.setOnClickListener(this);
        contentView.findViewById(R.id.ll_giftCountContainer).setOnClickListener(this);
        contentView.findViewById(R.id.tv_recharge).setOnClickListener(this);
        contentView.findViewById(R.id.tv_sendGift).setOnClickListener(this);
        contentView.findViewById(R.id.rl_allContainer).setOnClickListener(this);
        contentView.findViewById(R.id.ll_000).setOnClickListener(this);
        contentView.findViewById(R.id.ll_001).setOnClickListener(this);
        contentView.findViewById(R.id.ll_002).setOnClickListener(this);
        contentView.findViewById(R.id.ll_003).setOnClickListener(this);
        contentView.findViewById(R.id.ll_004).setOnClickListener(this);
        contentView.findViewById(R.id.ll_005).setOnClickListener(this);
        contentView.findViewById(R.id.ll_006).setOnClickListener(this);
    }

    /**
     * The count is passed in the listener's first argument, the slot named position.
     */
    private void notifyGiftSelected(int giftSelectCount, GiftListBean giftBean) {
        if (itemListener != null) {
            itemListener.onGiftSelected(giftSelectCount, giftBean);
        }
    }

    /**
     * The new list goes straight to the adapter; selectedGift is not cleared, so an earlier pick
     * still applies to the next send.
     */
    public void setGiftList(List<GiftListBean> giftList) {
        adapter.setGifts(giftList);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // Tapping the count row opens the preset picker overlay on top of the main panel.
            case R.id.ll_giftCountContainer:
                giftNumSelectContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_000: {
                // 输入发送礼物数量
                giftNumSelectContainer.setVisibility(View.GONE);
                mainContainer.setVisibility(View.GONE);
                inputNumContainer.setVisibility(View.VISIBLE);
                inputEdit.setText("");

                // The keyboard request is delayed 200 ms so the input panel has already been made
                // visible before the keyboard is asked for.
                DensityUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(activity, inputEdit);
                    }
                }, 200);
            }
            break;
            // Each preset row writes its fixed count into giftCountView and closes the picker: 006
            // gives 88, 005 gives 1, 004 gives 2, 003 gives 6, 002 gives 8 and 001 gives 18.
            case R.id.ll_006:
                giftCountView.setText("88");
                giftNumSelectContainer.setVisibility(View.GONE);
                break;
            case R.id.ll_005:
                giftCountView.setText("1");
                giftNumSelectContainer.setVisibility(View.GONE);
                break;
            case R.id.ll_004:
                giftCountView.setText("2");
                giftNumSelectContainer.setVisibility(View.GONE);
                break;
            case R.id.ll_003:
                giftCountView.setText("6");
                giftNumSelectContainer.setVisibility(View.GONE);
                break;
            case R.id.ll_002:
                giftCountView.setText("8");
                giftNumSelectContainer.setVisibility(View.GONE);
                break;
            case R.id.ll_001:
                giftCountView.setText("18");
                giftNumSelectContainer.setVisibility(View.GONE);
                break;
            // A tap on the overlay's own background closes the picker without changing the count.
            case R.id.fl_giftNumSelectContainer:
                giftNumSelectContainer.setVisibility(View.GONE);
                break;
            case R.id.tv_recharge:
                activity.startActivity(new Intent(activity, RechargeActivity.class));
                break;
            // Confirms the typed count. An empty or non-numeric entry, or one beyond int range
            // such as "99999999999", throws NumberFormatException; the toast then shows and the
            // input panel stays open.
            case R.id.tv_sendInput: {
                String countString = inputEdit.getText().toString();
                int count;
                try {
                    count = Integer.parseInt(countString);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("输入有误");
                    return;
                }

                if (count == 0) {
                    ToastUtils.showToast("礼物数量不能为0");
                    return;
                }

                // After a valid entry, for example "25", the count view shows 25 and the main
                // panel returns.
                giftCountView.setText("" + count);

                KeyboardUtils.hideSoftInput(activity, inputEdit);

                mainContainer.setVisibility(View.VISIBLE);
                inputNumContainer.setVisibility(View.GONE);
            }
            break;
            // The send path checks in order: a gift is chosen, the count text parses, and the
            // count is not 0. Only then is the listener told.
            case R.id.tv_sendGift: {
                if (selectedGift == null) {
                    ToastUtils.showToast("请选择礼物类型");
                    return;
                }

                String countString = giftCountView.getText().toString();
                int count;
                try {
                    count = Integer.parseInt(countString);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("输入有误");
                    return;
                }

                if (count == 0) {
                    ToastUtils.showToast("请选择礼物数量");
                    return;
                }

                // The dialog stays open after notifying, so repeated sends are possible.
                notifyGiftSelected(count, selectedGift);
            }
            break;
            // A tap on the outermost container closes the dialog.
            case R.id.rl_allContainer:
                dismiss();
                break;
            default:
        }
    }

    public void setGiftSelectListener(GiftAdapter.GiftSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * A null argument is shown as the literal text "null" rather than left blank.
     */
    public void setCowCounts(String cowBall, String cowCoin) {
        cowBallView.setText(cowBall != null ? cowBall : "null");
        cowCoinView.setText(cowCoin != null ? cowCoin : "null");
    }

    /**
     * 宽屏/窄屏布局
     */
    public void setWideLayout(boolean isWideLayout) {
        // Each call installs a fresh GridLayoutManager, so the grid relays out with 8 or 4
        // columns.
        if (isWideLayout) {
            giftRecyclerView.setLayoutManager(new GridLayoutManager(giftRecyclerView.getContext(), 8, GridLayoutManager.VERTICAL, false));
        } else {
            giftRecyclerView.setLayoutManager(new GridLayoutManager(giftRecyclerView.getContext(), 4, GridLayoutManager.VERTICAL, false));
        }
    }

    @Override
    public void show() {
        super.show();
        // The panel visibility is reset after super.show(), so a reopen never resumes inside the
        // picker or the input panel.
        mainContainer.setVisibility(View.VISIBLE);
        giftNumSelectContainer.setVisibility(View.GONE);
        inputNumContainer.setVisibility(View.GONE);
        // Redraws the grid on each show, so it reflects the latest list passed to setGiftList.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
