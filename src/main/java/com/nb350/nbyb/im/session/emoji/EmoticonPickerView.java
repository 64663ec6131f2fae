package com.nb350.nbyb.im.session.emoji;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.R;

/**
 * 表情选择控件
 */
public class EmoticonPickerView extends LinearLayout {

    private Context context;
    private Handler handler;
    private ViewPager viewPager;
    private LinearLayout bottomLayout;
    private @Nullable EmojiSelectListener listener;
    private @Nullable EmojiPagerController controller;

    public EmoticonPickerView(Context context) {
        super(context);
        init(context);
    }

    public EmoticonPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmoticonPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is attached to this view and its children are looked up right away.
     */
    private void init(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.nim_emoji_layout, this);
        bindViews();
    }

    /**
     * The framework calls onFinishInflate only when this view is inflated from XML, so init also
     * binds viewPager and bottomLayout.
     */
    private void bindViews() {
        viewPager = (ViewPager) findViewById(R.id.scrPlugin);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_scr_bottom);
    }

    /**
     * The controller keeps the listener passed when it was built. It is built again when the
     * listener changes; otherwise later calls only refresh it.
     */
    private void refreshController() {
        if (controller == null) {
            controller = new EmojiPagerController(bottomLayout, viewPager, listener);
        }
        controller.refresh();
    }


    /**
     * 设置表情选择监听接口
     *
     * @param listener 表情选择监听
     */
    public void setListener(EmojiSelectListener listener) {
        // Must run after onFinishInflate, because the controller needs the bound pager and
        // indicator layout.
        if (this.listener != listener) {
            controller = null;
        }
        this.listener = listener;
        refreshController();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
}
