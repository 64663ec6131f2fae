/*
 * Overlay that shows a play button or a trial-ended panel over the course player, or hides itself
 * entirely, and forwards taps on its four buttons to one listener. setState drives all visibility.
 * onClick compares the tapped view against the stored buttons and calls the matching listener
 * method. Every constructor runs initView, which inflates the layout, finds the views and
 * registers this class as the click handler for each button.
 */
package com.nb350.nbyb.v160.course_room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb350.nbyb.R;

/**
 * Overlay on the course player. It is GONE after construction and stays so until setState is
 * called. The play, buy, back and share buttons report to the listener.
 */
public class CoursePlayerCover extends RelativeLayout implements View.OnClickListener {

    private ImageView playButton;
    private RelativeLayout tryEndLayout;

    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleView;
    private Button buyButton;

    private CoverListener listener;

    /**
     * These are plain ints rather than an enum; setState ignores any other value and leaves
     * visibility untouched.
     */
    public static int STATE_PLAY = 1001;//显示播放按钮
    public static int STATE_TRY_END = 1002;//显示试看结束区域
    public static int STATE_HIDE = 1003;//不显示

    public CoursePlayerCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setState(int state) {
        // Each visible state sets both children, so a state entered after STATE_HIDE never shows
        // stale child visibility; STATE_HIDE itself only hides the overlay and leaves the children
        // as they were.
        if (state == STATE_PLAY) {
            setVisibility(VISIBLE);
            playButton.setVisibility(VISIBLE);
            tryEndLayout.setVisibility(GONE);
        } else if (state == STATE_TRY_END) {
            setVisibility(VISIBLE);
            playButton.setVisibility(GONE);
            tryEndLayout.setVisibility(VISIBLE);
        } else if (state == STATE_HIDE) {
            setVisibility(GONE);
        }
    }

    /**
     * Null is allowed; every click branch checks the listener before calling it.
     */
    public void setMyListener(CoverListener listener) {
        this.listener = listener;
    }

    public interface CoverListener {

        void onBuy(int buyType);

        void onBack();

        void onShare();

        void onPlay();
    }

    /**
     * A null title is ignored and the previous text stays.
     */
    public void setTitle(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            if (listener != null) {
                listener.onPlay();
            }
        } else if (v == backButton) {
            if (listener != null) {
                listener.onBack();
            }
        } else if (v == shareButton) {
            if (listener != null) {
                listener.onShare();
            }
        } else if (v == buyButton) {
            if (listener != null) {
                // The buy button always reports type 5; no other purchase type is sent from this
                // cover.
                listener.onBuy(5);
            }
        }
    }

    public CoursePlayerCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public CoursePlayerCover(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot true makes the inflated views children of this layout, which the lookups
        // below rely on.
        LayoutInflater.from(context).inflate(R.layout.courseroom_playercover, this, true);

        playButton = findViewById(R.id.iv_startPlay);
        playButton.setOnClickListener(this);

        tryEndLayout = findViewById(R.id.rl_tryVideoFinish);

        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);


        titleView = findViewById(R.id.tv_title);

        buyButton = findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(this);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        setVisibility(GONE);

    }

}
