/*
 * Shows a course's discounted price and its struck-through original price in one of three currency
 * formats, and switches between a finished label and the purchase area. setCoinData picks the
 * format from the info's coin mode and rewrites both price views. setUIStatus swaps which of the
 * two regions is visible. The buy button's click goes to whatever listener the caller passes in.
 * The constructor inflates the layout, looks up every view and starts in the not-bought state, so
 * any method may be called right after construction.
 */
package com.nb350.nbyb.v160.course_room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.util.DensityUtil;
import com.zenrovan.rxtools.SpanBuilder;

import java.text.DecimalFormat;

/**
 * 课程室购买区域，显示价格与购买按钮
 */
public class CourseBuyView extends RelativeLayout {

    /**
     * Shown only in the bought state; setUIStatus keeps it and subCourseLayout mutually exclusive.
     */
    private TextView finishedLabel;
    private ConstraintLayout subCourseLayout;
    private TextView sharePriceView;
    private TextView originalPriceView;
    private Button buyButton;

    /**
     * BUY shows finishedLabel and hides the purchase area; NOT_BUY does the reverse.
     */
    public enum BuyStatus {
        BUY,
        NOT_BUY
    }

    /**
     * Both shorter constructors chain to the three-argument one with null attrs and style 0, so
     * inflation and lookups happen in one place.
     */
    public CourseBuyView(Context context) {
        this(context, null);
    }

    public CourseBuyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBuyView(Context context, AttributeSet attrs, int defStyleAtt) {
        super(context, attrs, defStyleAtt);
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.courseroom_buyview, this, true);
        finishedLabel = findViewById(R.id.tv_finishSubCourse);
        subCourseLayout = findViewById(R.id.cl_subCourse);
        sharePriceView = findViewById(R.id.tv_sharePrice);
        originalPriceView = findViewById(R.id.tv_originalPrice);
        buyButton = findViewById(R.id.btn_buy);
        // Starts on the purchase area until a caller reports the course as bought.
        setUIStatus(BuyStatus.NOT_BUY);
    }

    public void setCoinData(edu_cinfo cInfo) {
        // A null info leaves both price views as they were.
        if (cInfo == null) return;
        // Drops trailing zeros and keeps up to six decimals, so 12.5 prints as "12.5" and 1250.0
        // as "1250".
        DecimalFormat df = new DecimalFormat("#.######");
        // Mode 1 shows a yuan amount equal to the coin price divided by 100, then the coin price
        // in brackets: prize 1250 gives "¥12.5 (1250" followed by the coin name and a closing
        // bracket.
        if (cInfo.getCoinmode() == 1) {
            String prize = df.format(cInfo.getPrize());
            String rmbPrize = df.format(cInfo.getPrize() / 100.0);
            // Label, amount and unit suffix are each paired with their own size: 14, 16 and 12 sp.
            sharePriceView.setText(SpanBuilder.of("优惠价：")
                    .setFontSize(DensityUtil.sp2px(14))
                    .append(String.valueOf("¥" + rmbPrize))
                    .setFontSize(DensityUtil.sp2px(16))
                    .append(String.valueOf(" (" + prize + "牛币)"))
                    .setFontSize(DensityUtil.sp2px(12))
                    .create());
            String originalprize = df.format(cInfo.getOriginalprize());
            String rmbOriginalprize = df.format(cInfo.getOriginalprize() / 100.0);
            // The whole original price is one 10 sp segment with strikethrough, carrying the same
            // two amounts as the discounted line.
            originalPriceView.setText(SpanBuilder.of(String.valueOf("原价：¥" +
                    rmbOriginalprize
                    + " (" +
                    originalprize
                    + "牛币)"))
                    .setFontSize(DensityUtil.sp2px(10))
                    .setStrikethrough()
                    .create());
        } else if (cInfo.getCoinmode() == 2) {
            // Modes 2 and 3 print the raw price with no division, followed by that mode's unit
            // name.
            String prize = df.format(cInfo.getPrize());
            sharePriceView.setText(SpanBuilder.of("优惠价：")
                    .setFontSize(DensityUtil.sp2px(14))
                    .append(String.valueOf(prize))
                    .setFontSize(DensityUtil.sp2px(16))
                    .append("牛丸")
                    .setFontSize(DensityUtil.sp2px(12))
                    .create());
            String originalprize = df.format(cInfo.getOriginalprize());
            originalPriceView.setText(SpanBuilder.of(String.valueOf("原价：" +
                    originalprize
                    + "牛丸"))
                    .setFontSize(DensityUtil.sp2px(10))
                    .setStrikethrough()
                    .create());
        } else if (cInfo.getCoinmode() == 3) {
            String prize = df.format(cInfo.getPrize());
            sharePriceView.setText(SpanBuilder.of("优惠价：")
                    .setFontSize(DensityUtil.sp2px(14))
                    .append(String.valueOf(prize))
                    .setFontSize(DensityUtil.sp2px(16))
                    .append("人民币")
                    .setFontSize(DensityUtil.sp2px(12))
                    .create());
            String originalprize = df.format(cInfo.getOriginalprize());
            originalPriceView.setText(SpanBuilder.of(String.valueOf("原价：" +
                    originalprize
                    + "人民币"))
                    .setFontSize(DensityUtil.sp2px(10))
                    .setStrikethrough()
                    .create());
        } else {
            // Any other coin mode puts an unknown marker in both views instead of leaving earlier
            // prices visible.
            sharePriceView.setText(SpanBuilder.of("优惠价：")
                    .setFontSize(DensityUtil.sp2px(14))
                    .append("未知")
                    .setFontSize(DensityUtil.sp2px(12))
                    .create());
            originalPriceView.setText(SpanBuilder.of(String.valueOf("原价：未知"))
                    .setFontSize(DensityUtil.sp2px(10))
                    .setStrikethrough()
                    .create());
        }
    }

    /**
     * A null status matches neither branch and changes nothing.
     */
    public void setUIStatus(BuyStatus buyStatus) {
        if (buyStatus == BuyStatus.BUY) {
            finishedLabel.setVisibility(VISIBLE);
            subCourseLayout.setVisibility(GONE);
        }
        else if (buyStatus == BuyStatus.NOT_BUY) {
            subCourseLayout.setVisibility(VISIBLE);
            finishedLabel.setVisibility(GONE);
        }
    }

    /**
     * Replaces any listener set earlier on the buy button.
     */
    public void setBuyClickListener(OnClickListener buyClickListener) {
        buyButton.setOnClickListener(buyClickListener);

    }


}
