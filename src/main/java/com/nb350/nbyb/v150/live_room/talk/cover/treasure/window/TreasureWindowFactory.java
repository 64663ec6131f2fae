/*
 * Builds the popup views for a treasure-box flow: gift, join, detailed info, single info and
 * warning windows. Each create method inflates its own layout and fills it from a
 * CallbizInfoBean.InfoBean. It also wires the clicks to the shared TreasureViewCallback, which
 * receives WindowType requests such as Window_Gone, Window_Gift, Window_Warn, Window_Single_Info
 * and Window_More_Info. Moving from one window to the next is therefore decided by the callback,
 * not here. The gift and join windows also register a CountdownListener on the callback that
 * writes into their own countdown label.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.window;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.CountdownListener;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.TreasureDelegate;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.TreasureViewCallback;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.state.TreasureState;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.state.WindowType;

/**
 * One instance can build any number of windows; each call returns a freshly inflated view, and the
 * caller decides where to add it.
 */
public class TreasureWindowFactory {
    /**
     * Used only as the source for LayoutInflater in every create method.
     */
    private Context context;
    /**
     * Every click handler and countdown registration goes through this object, so it must be
     * non-null before the gift or join window is created, since those call it immediately.
     */
    private TreasureViewCallback callback;


    public TreasureWindowFactory(Context context, TreasureViewCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    //生成礼物窗体
    public View createGiftWindow(final CallbizInfoBean.InfoBean info, final TreasureDelegate delegate, final boolean canBuy) {
        // Inflating with a null parent leaves the view unattached, and the root's layout_
        // attributes take effect only once the caller adds it to a container.
        View giftWindow = LayoutInflater.from(context).inflate(R.layout.treasure_window_gift, null);

        final TextView tvCountdown = giftWindow.findViewById(R.id.tvCountdown);
        SimpleDraweeView sdvGiftImage = giftWindow.findViewById(R.id.sdvGiftImage);
        TextView tvGiftNameNumber = giftWindow.findViewById(R.id.tvGiftNameNumber);
        Button btnSendGift = giftWindow.findViewById(R.id.btnSendGift);
        TextView tvCoinTip = giftWindow.findViewById(R.id.tvCoinTip);
        TextView tvRecharge = giftWindow.findViewById(R.id.tvRecharge);
        ImageView ivClose = giftWindow.findViewById(R.id.ivClose);

        //close
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWindowAction(WindowType.Window_Gone, info);
            }
        });
        //判断余额
        UserCoinInfoBean.UserInfoBean userInfo = UserCache.getUserCoinInfo();
        // A missing cached coin record counts as a zero balance, so the recharge branch is taken
        // for any positive price.
        double mine = userInfo != null ? userInfo.coin : 0.0;

        // price is the quantity shown after " X " and giftPrice the cost of one item, so giftPrice
        // 10 with price 3 gives 30.
        long actualPrice = info.giftPrice * info.price;//礼物的实际价格

        //倒计时
        callback.setCountdownListener(new CountdownListener() {
            @Override
            public void showTime(String text) {
                tvCountdown.setText(text);
            }

            @Override
            public void hideTime(String text) {
            }
        });

        //礼物显示
        sdvGiftImage.setImageURI(Uri.parse(info.getGiftimg()));
        //礼物与数量
        tvGiftNameNumber.setText(info.gname + " X " + info.price);

        //余额显示
        if (mine >= actualPrice) {
            tvRecharge.setVisibility(View.GONE);
            tvCoinTip.setVisibility(View.GONE);

            //发送礼物
            btnSendGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Even with enough coins, canBuy false routes to the warning window instead of
                    // sending, and a null delegate makes the click do nothing.
                    if (canBuy) {
                        if (delegate != null) {
                            // Passes the unit and the quantity, not the computed total, so the
                            // receiver must work out the cost itself.
                            delegate.onSendGift(info.priceunit, info.price);
                        }
                    } else {
                        //窗口提示
                        callback.onWindowAction(WindowType.Window_Warn, info);
                    }
                }
            });

        } else {
            //充值
            tvRecharge.setVisibility(View.VISIBLE);
            tvCoinTip.setVisibility(View.VISIBLE);
            tvCoinTip.setText("牛币余额不足！");

            tvRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        // The delegate opens the recharge screen.
                        delegate.onRechargeClick();
                    }
                }
            });
        }
        return giftWindow;
    }

    //生成加入窗体
    public View createJoinWindow(final CallbizInfoBean.InfoBean info, boolean isHaveRight) {
        View joinWindow = LayoutInflater.from(context).inflate(R.layout.treasure_window_join, null);

        final TextView tvCountdown = joinWindow.findViewById(R.id.tvCountdown);
        Button btnConfirm = joinWindow.findViewById(R.id.btnNext);
        ImageView ivClose = joinWindow.findViewById(R.id.ivClose);

        //close
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWindowAction(WindowType.Window_Gone, info);
            }
        });

        //倒计时
        callback.setCountdownListener(new CountdownListener() {
            @Override
            public void showTime(String text) {
                tvCountdown.setText(text);
            }

            @Override
            public void hideTime(String text) {
            }
        });

        // isHaveRight picks the next window: true asks for Window_Gift and false for Window_Warn.
        // The countdown is wired in both cases.
        if (isHaveRight) {
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示礼物窗体
                    callback.onWindowAction(WindowType.Window_Gift, info);
                }
            });
        } else {
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onWindowAction(WindowType.Window_Warn, info);
                }
            });
        }
        return joinWindow;
    }

    //显示更多信息窗口
    public View createInfoMoreWindow(final CallbizInfoBean.InfoBean info, TreasureState state) {
        // The detailed layout splits each target, stop and position string and shows its last two
        // comma-separated values in a pair of fields.
        View infoAllWindow = LayoutInflater.from(context).inflate(R.layout.treasure_window_info_more, null);

        TextView release_time = infoAllWindow.findViewById(R.id.tvReleaseTime);
        TextView product = infoAllWindow.findViewById(R.id.tvProduct);
        TextView reason = infoAllWindow.findViewById(R.id.tvReason);
        TextView point = infoAllWindow.findViewById(R.id.tvPoint);
        TextView goal = infoAllWindow.findViewById(R.id.tvGoal);
        TextView goal2 = infoAllWindow.findViewById(R.id.tvGoal2);
        TextView lossLimit = infoAllWindow.findViewById(R.id.tvLossLimit);
        TextView lossLimit2 = infoAllWindow.findViewById(R.id.tvLossLimit2);
        TextView positions = infoAllWindow.findViewById(R.id.tvPositions);
        TextView positions2 = infoAllWindow.findViewById(R.id.tvPositions2);
        TextView remark = infoAllWindow.findViewById(R.id.tvMark);
        TextView update = infoAllWindow.findViewById(R.id.tvFollowTime);
        TextView updateCompel = infoAllWindow.findViewById(R.id.tvFollowTip);
        ImageView ivClose = infoAllWindow.findViewById(R.id.ivClose);

        //close
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWindowAction(WindowType.Window_Gone, info);
            }
        });

        //更新信息
        release_time.setText(info.createtime);// 发布时间
        product.setText(info.name);// 品种（标题）
        reason.setText(info.subtitle);// 理由（副标题）
        point.setText(info.recommendpoint);// 推荐点位（建议）
        // Each point string needs at least two comma-separated parts, or indexing at length - 2
        // throws. For example, "3100,3150,3200" puts 3150 in goal and 3200 in goal2, and earlier
        // parts are ignored. String.split drops trailing empty parts, so "3100," yields a single
        // part.
        String[] goalArr = info.targetpoint.split(",");
        goal.setText(goalArr[goalArr.length - 2]);// 目标点位（止盈上）
        goal2.setText(goalArr[goalArr.length - 1]);
        String[] lossArr = info.stoppoint.split(",");
        lossLimit.setText(lossArr[lossArr.length - 2]);// 亏损上限（止损上）
        lossLimit2.setText(lossArr[lossArr.length - 1]);
        String[] positionArr = info.granarypoint.split(",");
        positions.setText(positionArr[positionArr.length - 2]);// 建仓点位（加仓上）
        positions2.setText(positionArr[positionArr.length - 1]);
        // 建议（买入/卖出）
        TextView direction = infoAllWindow.findViewById(R.id.tvDirection);
        // A String switch throws NullPointerException when bizmode is null; any value other than
        // "1" or "2" clears the direction text.
        switch (info.bizmode) {
            case "1":
                direction.setText("买入");
                break;
            case "2":
                direction.setText("卖出");
                break;
            default:
                direction.setText("");
                break;
        }
        // 点评（备注）
        remark.setText(info.detail);
        // 跟踪时间（更新时间）
        update.setText(info.lastupdate);
        // 更新次数/状态
        switch (state) {
            case State_FollowN:
                updateCompel.setText("已跟踪：" + info.updatecount + "次   跟踪中...");
                break;
            case State_FollowClose:
                updateCompel.setText("已跟踪：" + info.updatecount + "次   已封仓");
                break;
        }

        return infoAllWindow;
    }

    //显示简单信息窗口
    public View createInfoSingleWindow(final CallbizInfoBean.InfoBean info, TreasureState state) {
        // Unlike the detailed window, this one shows the point strings whole without splitting,
        // and it sets no follow time.
        View infoSimpleWindow = LayoutInflater.from(context).inflate(R.layout.treasure_window_info_single, null);

        TextView release_time = infoSimpleWindow.findViewById(R.id.tvReleaseTime);
        TextView product = infoSimpleWindow.findViewById(R.id.tvProduct);
        TextView reason = infoSimpleWindow.findViewById(R.id.tvReason);
        TextView point = infoSimpleWindow.findViewById(R.id.tvPoint);
        TextView goal = infoSimpleWindow.findViewById(R.id.tvGoal);
        TextView lossLimit = infoSimpleWindow.findViewById(R.id.tvLossLimit);
        TextView positions = infoSimpleWindow.findViewById(R.id.tvPositions);
        TextView remark = infoSimpleWindow.findViewById(R.id.tvMark);
        TextView updateCompel = infoSimpleWindow.findViewById(R.id.tvFollowTip);
        ImageView ivClose = infoSimpleWindow.findViewById(R.id.ivClose);

        //close
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWindowAction(WindowType.Window_Gone, info);
            }
        });

        //更新信息
        release_time.setText(info.createtime);// 发布时间
        product.setText(info.name);// 品种（标题）
        // 建议（买入/卖出）
        TextView direction = infoSimpleWindow.findViewById(R.id.tvDirection);
        switch (info.bizmode) {
            case "1":
                direction.setText("买入");
                break;
            case "2":
                direction.setText("卖出");
                break;
            default:
                direction.setText("");
                break;
        }
        reason.setText(info.subtitle);// 理由（副标题）
        point.setText(info.recommendpoint);// 推荐点位（建议）
        // The raw comma-separated string is displayed as it is, so "3100,3150,3200" appears in
        // full.
        goal.setText(info.targetpoint);// 目标点位（止盈上）
        lossLimit.setText(info.stoppoint);// 亏损上限（止损上）
        positions.setText(info.granarypoint);// 建仓点位（加仓上）
        // 点评（备注）
        remark.setText(info.detail);
        // With updatecount 4 in State_FollowN, the tip reads "已跟踪：4次   跟踪中..."; other states set
        // nothing.
        switch (state) {
            case State_FollowN:
                updateCompel.setText("已跟踪：" + info.updatecount + "次   跟踪中...");
                break;
            case State_FollowClose:
                updateCompel.setText("已跟踪：" + info.updatecount + "次   已封仓");
                break;
        }

        return infoSimpleWindow;
    }

    //生成提示窗体
    public View createWarnWindow(final CallbizInfoBean.InfoBean info, TreasureState state, boolean isHaveRight, final boolean isMore) {
        // The tip, the button label and the button's target all depend on state. isHaveRight
        // matters only for State_CanJoin and State_Empty, and isMore only for State_FollowClose.
        View warnWindow = LayoutInflater.from(context).inflate(R.layout.treasure_window_warn, null);

        TextView tvTip = warnWindow.findViewById(R.id.tvTip);
        Button btnOk = warnWindow.findViewById(R.id.btnOk);
        ImageView ivClose = warnWindow.findViewById(R.id.ivClose);

        //close
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWindowAction(WindowType.Window_Gone, info);
            }
        });

        //按状态显示提示
        switch (state) {
            case State_CanJoin:
            case State_Empty:
                // When isHaveRight is true, the tip and button keep their layout contents and
                // btnOk gets no listener here, so only ivClose responds.
                if (!isHaveRight) {
                    tvTip.setText("很遗憾！本次策略宝箱领取通道已关闭");
                    btnOk.setText("下次再来");
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onWindowAction(WindowType.Window_Gone, info);
                        }
                    });
                }
                break;
            // State_Follow0 leads to the single info window, while State_FollowN leads to the
            // detailed one.
            case State_Follow0:
                tvTip.setText("恭喜您！打开宝箱看策略策略宝箱已开启，快打开看看吧");
                btnOk.setText("打开宝箱看策略");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //显示简单信息窗体
                        callback.onWindowAction(WindowType.Window_Single_Info, info);
                    }
                });
                break;
            case State_FollowN:
                tvTip.setText("喊单策略更新啦！");
                btnOk.setText("先睹为快");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onWindowAction(WindowType.Window_More_Info, info);
                    }
                });
                break;
            case State_FollowClose:
                tvTip.setText("本次喊单已封仓！");
                btnOk.setText("策略回看");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isMore is a captured final parameter read at click time: true opens the
                        // detailed window and false the single one.
                        if (isMore) {
                            callback.onWindowAction(WindowType.Window_More_Info, info);
                        } else {
                            callback.onWindowAction(WindowType.Window_Single_Info, info);
                        }
                    }
                });
                break;
        }
        return warnWindow;
    }
}
