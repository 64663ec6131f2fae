/*
 * Draws each prize row: a "name x quantity" title, a subtitle, the creation time, a status label
 * and an action button whose text and selected state depend on prize type and status. Physical
 * goods ("1") and phone credit ("6") use claim wording; every other type uses issue wording.
 * AwardActivity.onPrizeOperation checks the button's selected state before acting, and
 * addOnClickListener routes its taps to the activity's child-click listener.
 */
package com.nb350.nbyb.module.award;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.ActUserActPrizeBean;

public class AwardListAdapter extends BaseQuickAdapter<ActUserActPrizeBean.ListBean, BaseViewHolder> {

    public AwardListAdapter() {
        // Starts with no data; rows arrive through setNewData and addData from the activity.
        super(R.layout.view_award_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActUserActPrizeBean.ListBean item) {

        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvSubTitle = helper.getView(R.id.tvSubTitle);
        TextView tvOperation = helper.getView(R.id.tvOperation);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        TextView tvTime = helper.getView(R.id.tvTime);

        helper.addOnClickListener(R.id.tvOperation);

        // Example: prizename "Mug" and num 2 give "Mug x 2".
        tvTitle.setText(String.format("%s x %s", item.prizename, item.num));
        tvSubTitle.setText(item.name);
        tvTime.setText(item.createtime);

        bindStatus(tvStatus, item);//绑定: 领取状态
        bindOperation(tvOperation, item);//绑定: 操作按钮
    }

    /**
     * Statuses other than "1" and "2" keep the literal text "null".
     */
    private void bindStatus(TextView tvStatus, ActUserActPrizeBean.ListBean item) {

        boolean isObjectGift = "1".equals(item.type);//实物
        String tv = "null";
        boolean isSelected = false;

        if (isObjectGift || "6".equals(item.type)) {//实物 或 手机话费

            if (item.status.equals("1")) {//未领取: status = 1 待领取
                tv = "待领取";
            } else if (item.status.equals("2")) {//已领取: status = 2 已领取
                tv = "已领取";
            }
        }

        else {

            if (item.status.equals("1")) {//未发放: status = 1 待发放
                tv = "待发放";
            } else if (item.status.equals("2")) {//已发放: status = 2 已发放
                tv = "已发放";
            }
        }

        tvStatus.setText(tv);
        tvStatus.setSelected(isSelected);
    }

    /**
     * For claimable types both statuses select the button (claim for "1", view for "2"); for other
     * types only status "2" selects it, so a pending prize shows the view label but taps are
     * ignored. Unknown statuses keep "null" and stay unselected.
     */
    private void bindOperation(TextView tvOperation, ActUserActPrizeBean.ListBean item) {

        boolean isObjectGift = "1".equals(item.type);//实物
        String tv = "null";
        boolean isSelected = false;

        if (isObjectGift || "6".equals(item.type)) {

            if (item.status.equals("1")) {//待领取: 状态为 1，可点击"领取"
                tv = "领取";
                isSelected = true;
            } else if (item.status.equals("2")) {//已领取: 状态为 2，可点击"查看"
                tv = "查看";
                isSelected = true;
            }
        } else {

            if (item.status.equals("1")) {//待发放: 状态为 1，显示"查看"，不可点击
                tv = "查看";
            } else if (item.status.equals("2")) {//已发放: 状态为 2，可点击"查看"
                tv = "查看";
                isSelected = true;
            }
        }

        tvOperation.setText(tv);
        tvOperation.setSelected(isSelected);
    }
}
