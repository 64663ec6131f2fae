/*
 * Runs the gift banner from one main-thread Handler. addGift either updates the count on a
 * matching row, adds a new row, or queues the gift. show stamps each new row with the current time
 * and restarts a repeating checker. The checker animates expired rows out; the end of each out
 * animation removes the row and pulls in the next queued gift. The leaving list keeps rows in
 * their out animation from being matched, counted or expired again. pause, resume and release stop
 * or start the checker.
 */
package com.nb350.nbyb.v150.live_room.main.giftLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift banner over the player: at most MAX_ROWS rows, one per sender and gift. A gift that a
 * shown row already holds adds to its count; the others wait until a row leaves. A row leaves when
 * its item's create time (the display time in ms) has passed since it was last shown.
 */
public class RewardLayout extends LinearLayout {

    /**
     * The caller supplies row contents and animations. cloneItem returns the object a row keeps as
     * its tag, and returning null drops the gift.
     */
    public interface GiftAdapter<T extends GiftInfo> {
        T cloneItem(T item);

        View bindView(View view, T item);

        View updateView(View view, T item);

        AnimationSet createOutAnimation();

        void playInAnimation(View view);
    }

    /**
     * Once two rows are visible, gifts that match no row wait in the queue.
     */
    private static final int MAX_ROWS = 2;
    /**
     * Expiry is checked every half second, so a row may stay up to about 500 ms past its display
     * time.
     */
    private static final long CHECK_MS = 500;

    private GiftAdapter adapter;
    private final List<GiftInfo> waiting = new ArrayList<>();
    private final List<View> leaving = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from construction, so rows shown before any resume call still schedule the checker.
     */
    private boolean running = true;
    private final Runnable checker = new Runnable() {
        @Override
        public void run() {
            removeExpired();
            // The checker stops rescheduling when no rows remain or after pause; the next show
            // starts it again.
            if (running && getChildCount() > 0) {
                handler.postDelayed(this, CHECK_MS);
            }
        }
    };

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void addGift(GiftInfo gift) {
        if (adapter == null || gift == null) {
            return;
        }
        View row = rowOf(gift);
        if (row != null) {
            GiftInfo shown = (GiftInfo) row.getTag();
            // Replaces the row's count with the incoming amount. The row's show time is not
            // touched, so it still expires from when it first appeared.
            shown.setAmount(gift.getAmount());
            adapter.updateView(row, shown);
        } else if (shownRows() < MAX_ROWS) {
            show(gift);
        } else {
            // Queued gifts are shown in arrival order as rows leave.
            waiting.add(gift);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(checker);
    }

    public void resume() {
        running = true;
        // Removing first keeps a repeated resume from running two checker loops.
        handler.removeCallbacks(checker);
        handler.post(checker);
    }

    public void release() {
        pause();
        waiting.clear();
        leaving.clear();
        removeAllViews();
    }

    @SuppressWarnings("unchecked")
    private void show(GiftInfo gift) {
        GiftInfo item = adapter.cloneItem(gift);
        // A null clone drops the gift without adding a row.
        if (item == null) {
            return;
        }
        View row = adapter.bindView(createRow(), item);
        // With a create time of 3000 and a row shown at time t, the first check at or after t+3000
        // starts its out animation.
        item.setShowTime(System.currentTimeMillis());
        row.setTag(item);
        addView(row);
        adapter.playInAnimation(row);
        // After pause, rows are added without starting the checker, and resume picks them up.
        if (running) {
            // Removing and then re-posting restarts the half-second wait from the newest row.
            handler.removeCallbacks(checker);
            handler.postDelayed(checker, CHECK_MS);
        }
    }

    private View rowOf(GiftInfo gift) {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            GiftInfo shown = (GiftInfo) row.getTag();
            if (shown != null && !leaving.contains(row)
                    && shown.getGiftType() == gift.getGiftType() && shown.getPrice() == gift.getPrice()) {
                return row;
            }
        }
        return null;
    }

    /** Rows not already leaving. */
    private int shownRows() {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (!leaving.contains(getChildAt(i))) n++;
        }
        return n;
    }

    private void removeExpired() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < getChildCount(); i++) {
            final View row = getChildAt(i);
            GiftInfo shown = (GiftInfo) row.getTag();
            // A row expires once now minus its show time reaches its create time. For a row shown
            // at 10000 with create time 3000, a check at 12900 skips it and one at 13000 starts it
            // leaving.
            if (shown == null || leaving.contains(row) || now - shown.getShowTime() < shown.getCreateTime()) {
                continue;
            }
            // Marking the row at once keeps later checks from starting a second out animation and
            // frees its slot for shownRows.
            leaving.add(row);
            AnimationSet out = adapter.createOutAnimation();
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Deferred to a later main-thread message, so the row is removed after the
                    // animation callback has returned.
                    handler.post(() -> {
                        row.clearAnimation();
                        leaving.remove(row);
                        removeView(row);
                        // Each removed row moves up at most one queued gift, which keeps shown
                        // rows at MAX_ROWS or fewer.
                        if (!waiting.isEmpty() && shownRows() < MAX_ROWS) {
                            show(waiting.remove(0));
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            row.startAnimation(out);
        }
    }

    /** One row: avatar, sender, gift name, gift picture and the running count. */
    private View createRow() {
        Context c = getContext();
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(18));
        row.setBackground(bg);
        row.setPadding(dp(4), dp(2), dp(8), dp(2));
        // Each row is as wide as its content, with a fixed 36 dp height and a 4 dp gap above it.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(36));
        lp.topMargin = dp(4);
        row.setLayoutParams(lp);
        // The R.id values let code holding the row look up the avatar, names, gift picture and
        // count by id.
        row.addView(image(c, R.id.avatarImg, 32));
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(VERTICAL);
        texts.setPadding(dp(4), 0, dp(4), 0);
        texts.addView(text(c, R.id.userName, 12, Color.WHITE));
        texts.addView(text(c, R.id.giftName, 11, 0xFFFFD54F));
        row.addView(texts);
        row.addView(image(c, R.id.giftImg, 32));
        row.addView(text(c, R.id.giftAmount, 18, 0xFFFFD54F));
        return row;
    }

    private SimpleDraweeView image(Context c, int id, int sizeDp) {
        SimpleDraweeView v = new SimpleDraweeView(c);
        v.setId(id);
        v.setLayoutParams(new LayoutParams(dp(sizeDp), dp(sizeDp)));
        return v;
    }

    private TextView text(Context c, int id, int sp, int color) {
        TextView v = new TextView(c);
        v.setId(id);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        v.setTextColor(color);
        v.setSingleLine();
        return v;
    }

    private int dp(int v) {
        // Multiplies by the display density and rounds: 18 dp at density 3 gives 54 px.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
