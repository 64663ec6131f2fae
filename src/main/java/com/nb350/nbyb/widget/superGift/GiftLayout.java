/*
 * Plays gift banners that slide in from the right edge, pause their motion at the end of entry,
 * then slide out past the left edge. showGift inflates a banner from a GiftInfo and puts it in a
 * queue. A background ViewQueueThread takes banners one at a time while the volatile ready flag is
 * true. It clears the flag and calls animateView, which posts the addView and the enter animation
 * to the main-thread handler. When the enter animation ends, the exit animation starts and ready
 * becomes true again, so the next banner can begin entering while the previous one exits.
 * RemoveOnEndListener removes each banner when its exit ends. Detaching stops the thread, and
 * reattaching starts a new one.
 */
package com.nb350.nbyb.widget.superGift;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;

import java.util.concurrent.LinkedBlockingQueue;

public class GiftLayout extends RelativeLayout {

    private Context context;
    /**
     * Package-private so RemoveOnEndListener can post removals to the main looper.
     */
    Handler handler;
    private LayoutInflater inflater;
    private LinkedBlockingQueue<View> viewQueue;

    /**
     * Banner size in pixels, computed by DensityUtil.dp2px from 44 and 375. The width also sets
     * the entry distance.
     */
    private int giftHeight = DensityUtil.dp2px(44);
    private int giftWidth = DensityUtil.dp2px(375);
    private float speed = 400f;//像素每秒
    /**
     * Written on the main thread when an enter animation ends and read on the worker thread, hence
     * volatile.
     */
    private volatile boolean ready;
    private ViewQueueThread thread;

    /**
     * Creates the thread lazily but does not start it. init and onAttachedToWindow start it.
     */
    private ViewQueueThread getMyThread() {
        if (thread == null) {
            thread = new ViewQueueThread();
        }
        return thread;
    }

    private void setMyThread(ViewQueueThread thread) {
        this.thread = thread;
    }

    public GiftLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public GiftLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public GiftLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private LinkedBlockingQueue<View> getViewQueue() {
        if (viewQueue == null) {
            viewQueue = new LinkedBlockingQueue<>();
        }
        return viewQueue;
    }

    /**
     * 加入view的队列
     */
    private void enqueueView(View view) {
        // The lock is the LinkedBlockingQueue class object, so it is shared by every GiftLayout
        // instance. put on this unbounded queue does not wait for space.
        synchronized (LinkedBlockingQueue.class) {
            try {
                getViewQueue().put(view);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 启动子线程，从队列取出view添加到界面展示
     */
    private class ViewQueueThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // While ready is false the loop keeps re-checking without touching the queue.
                // interrupted() also clears the interrupt flag.
                while (true) {
                    if (interrupted()) {
                        break;
                    }

                    if (ready) {
                        // Blocks until a banner is queued. An interrupt while blocked throws and
                        // leaves the loop through the catch below.
                        View view = getViewQueue().take();
                        if (view != null) {
                            // Cleared before animating, so the next banner waits until
                            // enterAnimation ends.
                            ready = false;
                            animateView(view, GiftLayout.this);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the worker immediately, so the first attach finds thread non-null and does not start
     * a second one.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.inflater = LayoutInflater.from(context);
        this.ready = true;
        getMyThread().start();
    }

    /**
     * Runs on the worker thread. Only the addView and startAnimation calls are posted to the main
     * looper, in that order, so the view is added before it animates.
     */
    private void animateView(final View view, final ViewGroup parent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                parent.addView(view, giftWidth, giftHeight);
            }
        });

        // Worked example with width 1080 and giftWidth 1000. enterAnimation moves from x=1080 to 80
        // in 1000 / 400 = 2.5 s. exitAnimation moves from 80 to -1000 in 1080 / 400 = 2.7 s.
        int width = parent.getMeasuredWidth();

        // This starts where the enter animation stops, so the banner continues leftward until it
        // is fully off-screen.
        Animation exitAnimation = new TranslateAnimation(width - giftWidth, -giftWidth, 0, 0);
        exitAnimation.setDuration((long) (width / speed * 1000));
        exitAnimation.setInterpolator(new LinearInterpolator());
        // layout and group are the same GiftLayout here.
        exitAnimation.setAnimationListener(new RemoveOnEndListener(this, parent, view));

        TranslateAnimation enterAnimation = new TranslateAnimation(width, width - giftWidth, 0, 0);
        enterAnimation.setDuration((long) (giftWidth / speed * 1000));
        enterAnimation.setInterpolator(new LinearInterpolator());
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The exit animation starts before ready is set, so the outgoing banner is already
                // moving left when the next one is taken.
                view.startAnimation(exitAnimation);
                ready = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        handler.post(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(enterAnimation);
            }
        });
    }

    /**
     * 显示高大上礼物
     *
     * @param gift 礼物
     */
    public void showGift(GiftInfo gift) {
        // The banner is only queued here. It appears when the worker thread reaches it and the
        // previous banner has finished entering.
        View view = inflater.inflate(R.layout.view_super_gift, null);
        DraweeView sdvImage = view.findViewById(R.id.sdvImage);
        TextView tvContent = view.findViewById(R.id.tvContent);
        view.setBackgroundResource(gift.backgroundRes);
        // Builds a res-scheme URI whose path is the drawable ID, so Fresco loads the animation
        // from app resources and plays it automatically.
        Uri uriGif = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                .path(String.valueOf(gift.gifRes))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uriGif)
                .setAutoPlayAnimations(true)
                .build();
        sdvImage.setController(controller);
        tvContent.setText(gift.text);
        enqueueView(view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // thread is null only after onDetachedFromWindow, so this starts a new Thread instance on
        // a reattach. A finished Thread cannot be restarted.
        if (thread == null) {
            ready = true;
            getMyThread().start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 清除动画
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).clearAnimation();
        }
        // 清除子view
        removeAllViews();
        // 终止线程
        if (thread != null) {
            // Interrupting either ends a blocked take() or is caught by the interrupted() check,
            // and the reference is then dropped.
            getMyThread().interrupt();
            setMyThread(null);
        }
    }
}
