// Replacement for DanmakuFlameMaster's DanmakuView (not served; written from its callers): a View
// that shows danmaku items over time on its Canvas. Its clock runs from start() (paused by
// pause()); each frame it lays out the items whose time has come (a scrolling item takes the first
// row where it neither touches nor catches up with the item ahead, a fixed one the first free row
// from the top or bottom, within the context's line limits), draws them through the context's
// cache stuffer and drops those whose time is over. Items may be added from any thread.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    private static final long FRAME_MS = 16;

    /**
     * prepare() parses on the calling thread and every frame is posted to the main looper. The
     * library's view instead runs its DrawHandler on a HandlerThread of its own, started in
     * prepare(), and parses and times frames there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Danmakus danmakus = new Danmakus();
    private final List<BaseDanmaku> onScreen = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint fpsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DanmakuContext config;
    private BaseDanmakuParser parser;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared, started, paused, showFps, drawingCache;
    /** uptime at clock 0 while running; the clock itself while paused. */
    private long base, pausedAt;
    private long lastFrame;
    private boolean frameScheduled;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            frameScheduled = false;
            if (!isRunning()) {
                return;
            }
            timer.update(getCurrentTime());
            if (callback != null) {
                callback.updateTimer(timer);
            }
            invalidate();
            if (!danmakus.isEmpty()) {
                scheduleFrame();
            }
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.parser = parser;
        this.config = config;
        config.getDisplayer().setDensity(getResources().getDisplayMetrics().density);
        config.getDisplayer().setSize(getWidth(), getHeight());
        parser.setConfig(config).setDisplayer(config.getDisplayer());
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) {
            for (BaseDanmaku item : parsed.getItems()) {
                danmakus.addItem(item);
            }
        }
        prepared = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    private boolean isRunning() {
        return prepared && started && !paused;
    }

    @Override
    public void start() {
        if (!prepared) {
            return;
        }
        started = true;
        paused = false;
        base = SystemClock.uptimeMillis();
        scheduleFrame();
    }

    @Override
    public void pause() {
        if (isRunning()) {
            pausedAt = getCurrentTime();
            paused = true;
        }
    }

    @Override
    public void resume() {
        if (prepared && started && paused) {
            base = SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            scheduleFrame();
        }
    }

    /** Stops the clock and drops every item. */
    @Override
    public void stop() {
        started = false;
        paused = false;
        clearItems();
        invalidate();
    }

    @Override
    public void show() {
        // show() and hide() only switch the whole view's visibility. The library's view stays
        // visible and instead resumes or stops drawing the items through its draw handler.
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void release() {
        stop();
        prepared = false;
        handler.removeCallbacks(frame);
        frameScheduled = false;
    }

    /** The clock in milliseconds: 0 before start, frozen while paused. */
    @Override
    public long getCurrentTime() {
        if (!prepared || !started) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - base;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null || !prepared) {
            return;
        }
        danmakus.addItem(item);
        handler.post(new Runnable() {
            @Override
            public void run() {
                scheduleFrame();
            }
        });
    }

    @Override
    public void showFPS(boolean show) {
        showFps = show;
    }

    /** Items are always drawn straight onto the canvas; the flag is only kept. */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    private void scheduleFrame() {
        if (isRunning() && !frameScheduled) {
            frameScheduled = true;
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    private void clearItems() {
        for (BaseDanmaku item : danmakus.getItems()) {
            release(item);
        }
        onScreen.clear();
    }

    private void release(BaseDanmaku item) {
        danmakus.removeItem(item);
        onScreen.remove(item);
        if (config != null) {
            config.getCacheStuffer().releaseResource(item);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (config != null) {
            config.getDisplayer().setSize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null || !started) {
            return;
        }
        long now = getCurrentTime();
        BaseCacheStuffer stuffer = config.getCacheStuffer();
        boolean hadItems = !onScreen.isEmpty();
        for (BaseDanmaku item : danmakus.getItems()) {
            if (item.getTime() > now) {
                break;
            }
            if (item.isTimeOut(now)) {
                release(item);
                continue;
            }
            if (!item.isMeasured()) {
                stuffer.prepare(item, false);
                stuffer.measure(item, config.getDisplayer().config.getPaint(item), false);
            }
            if (item.getTop() < 0 && !layout(item, now)) {
                release(item);
                continue;
            }
            stuffer.drawDanmaku(item, canvas, item.getLeft(now, getWidth()), item.getTop(), false,
                    config.getDisplayer().config);
            if (!item.isShown()) {
                item.setShown(true);
                onScreen.add(item);
                if (callback != null) {
                    callback.danmakuShown(item);
                }
            }
        }
        if (hadItems && onScreen.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
        if (showFps) {
            long uptime = SystemClock.uptimeMillis();
            fpsPaint.setColor(Color.RED);
            fpsPaint.setTextSize(12 * config.getDisplayer().getDensity());
            canvas.drawText("fps " + (uptime > lastFrame ? 1000 / (uptime - lastFrame) : 0), 4, getHeight() - 4, fpsPaint);
            lastFrame = uptime;
        }
    }

    /** Finds the item's row; false when it has none and may not overlap others. */
    private boolean layout(BaseDanmaku item, long now) {
        int margin = config.getMargin();
        float rowHeight = item.paintHeight + margin;
        int maxLines = config.getMaximumLines(item.getType());
        boolean fromBottom = item.getType() == BaseDanmaku.TYPE_FIX_BOTTOM;
        for (int row = 0; row < maxLines && row * rowHeight + item.paintHeight <= getHeight(); row++) {
            float top = fromBottom ? getHeight() - item.paintHeight - row * rowHeight : row * rowHeight;
            if (!collides(item, top, now, margin)) {
                item.setTop(top);
                return true;
            }
        }
        if (item.priority > 0 || !config.isOverlappingPrevented(item.getType())) {
            item.setTop(fromBottom ? Math.max(0, getHeight() - item.paintHeight) : 0);
            return true;
        }
        return false;
    }

    private boolean collides(BaseDanmaku item, float top, long now, int margin) {
        int width = getWidth();
        for (BaseDanmaku other : onScreen) {
            if (other.getType() != item.getType() || other.isTimeOut(now)
                    || other.getTop() >= top + item.paintHeight || other.getTop() + other.paintHeight <= top) {
                continue;
            }
            if (!item.isScroll()) {
                return true;
            }
            // The tail of the item ahead must be a margin past this one's front, and the item ahead
            // must have left the view before this one, moving at its own speed, reaches the far edge.
            boolean tooClose = other.progress(now, width) - other.paintWidth - item.progress(now, width) < margin;
            long otherEnd = other.getTime() + other.getDuration();
            boolean catchesUp = item.progress(otherEnd, width) > width;
            if (tooClose || catchesUp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long now = getCurrentTime();
            Danmakus hit = new Danmakus();
            for (BaseDanmaku item : onScreen) {
                float left = item.getLeft(now, getWidth());
                if (event.getX() >= left && event.getX() <= left + item.paintWidth
                        && event.getY() >= item.getTop() && event.getY() <= item.getTop() + item.paintHeight) {
                    hit.addItem(item);
                }
            }
            if (hit.isEmpty() || !clickListener.onDanmakuClick(hit)) {
                clickListener.onViewClick(this);
            }
        }
        return true;
    }
}
