/*
 * Turns raw coupon beans into list rows and binds them through a single CouponItemProvider.
 * buildItems marks the row whose id matches the preselected coupon. It also flags every row as
 * usable or not from the status flag passed in.
 */
package com.nb350.nbyb.module.courseorder.couponsDialog.multiList;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.user.coupon_use;

import java.util.ArrayList;
import java.util.List;

/**
 * 多Item 数据构造成Adapter
 */
public class MultiListAdapter extends MultipleItemRvAdapter<CouponListItem, BaseViewHolder> {


    private String listKey;
    private coupon_use.ListBean selectedCoupon;

    public MultiListAdapter(String listKey,coupon_use.ListBean selectedCoupon) {
        // Starts with no data; rows are supplied later.
        super(null);

        this.listKey = listKey;
        this.selectedCoupon = selectedCoupon;

        // Called only after listKey is stored, because provider registration passes listKey to the
        // new CouponItemProvider.
        finishInitialize();
    }

    /**
     * 组建列表数据
     */
    public List<CouponListItem> buildItems(List<coupon_use.ListBean> inputData, String statusFlag){
        if (inputData == null){
            return new ArrayList<>();
        }

        List<CouponListItem> combinedList=new ArrayList<>();
        for (int i=0;i<inputData.size();i++){
            coupon_use.ListBean bean=inputData.get(i);

            CouponItemData itemData = new CouponItemData();
            itemData.coupon = bean;

            // Matching is by id only; with no preselected coupon every row starts unselected.
            if (selectedCoupon!=null&&selectedCoupon.getId()==bean.getId()){
                //是否选中了该优惠券
                itemData.selected = true;
            }else {
                itemData.selected = false;
            }
            // Only the flag "0" marks rows usable; any other value, null included, marks them not
            // usable.
            if ("0".equals(statusFlag)){
                itemData.isUnused = true;
            }else{
                itemData.isUnused = false;
            }

            combinedList.add(new CouponListItem(itemData));
        }
        return combinedList;
    }


    @Override
    protected int getViewType(CouponListItem item) {
        // Every row carries ITEM_TYPE_COUPON by default, which matches the one registered
        // provider.
        return item.itemType;
    }


    @Override
    public void registerItemProvider() {
            mProviderDelegate.registerProvider(new CouponItemProvider(listKey));

    }
}
