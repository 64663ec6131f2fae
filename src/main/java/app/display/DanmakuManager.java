/*
 * Front end for sending danmaku to an IDanmakuView. The send methods build a message and an
 * optional DanmakuStyle, and postDanmaku hands each one to DanmakuEngine.addDanmaku on a shared
 * thread pool. Playback methods act on the view only after it reports prepared. Two toggles start
 * or stop Timers that repeatedly post sample messages. release() clears the context and engine and
 * cancels both timers, after which queued posts are skipped.
 */
package app.display;

import android.content.Context;
import android.text.Spanned;

import app.danmaku.model.DanmakuPosition;
import app.danmaku.model.DanmakuStyle;
import app.danmaku.render.DanmakuEngine;
import app.image.ThreadPoolHolder;
import app.richtext.GiftStyleSelector;
import app.richtext.HtmlImages;

import master.flame.danmaku.controller.IDanmakuView;

import java.util.Timer;
import java.util.TimerTask;

public class DanmakuManager {

    private IDanmakuView player;

    private Context context;

    private Timer danmakuTimer;

    private DanmakuEngine engine;

    private Timer nickTimer;

    public DanmakuManager(Context context, IDanmakuView player) {
        this.player = player;
        this.context = context;
        // The rich text helpers read their context from ScreenUtils.
        ScreenUtils.init(context);
        engine = new DanmakuEngine(player);
    }

    public void postDanmaku(final CharSequence message, final Integer textSize, final DanmakuStyle danmakuStyle) {
        ThreadPoolHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Reads engine once into a local, so a release() on another thread between the
                // null check and the call cannot cause a null dereference; a null context, set by
                // release(), also skips the post.
                DanmakuEngine current = engine;
                if (current != null && context != null) {
                    current.addDanmaku(true, (byte)0, message, textSize, danmakuStyle);
                }
            }
        });
    }

    /**
     * A null name posts nothing; text messages use size 18 and the style chosen for giftId.
     */
    public void sendTextDanmaku(int giftId, String name, int badgeLevel, int giftNumber) {
        if (name != null) {
            CharSequence result = GiftStyleSelector.buildMessageForLevel(giftId, name,
                    badgeLevel, giftNumber);
            DanmakuStyle danmakuStyle = GiftStyleSelector.styleForLevel(giftId);
            postDanmaku(result, 18, danmakuStyle);
        }
    }

    /**
     * A null nick posts nothing; the text and the style both come from the given position.
     */
    public void sendNickDanmaku(DanmakuPosition position, String nick, int badgeLevel, int giftNumber) {
        if (nick != null) {
            CharSequence result = GiftStyleSelector.buildMessageForGift(position, nick, badgeLevel, giftNumber);
            DanmakuStyle danmakuStyle = GiftStyleSelector.styleForGift(position);
            postDanmaku(result, 18, danmakuStyle);
        }
    }

    /**
     * Text parsed from HTML posts at size 16 with no bubble; a null parse result posts nothing.
     */
    public void sendSpannedDanmaku(String content) {
        Spanned spanned = HtmlImages.parseHtml(content);
        if (spanned != null) {
            postDanmaku(spanned, 16, null);
        }
    }

    /**
     * Playback controls do nothing with a null player or while player.isPrepared() is false.
     */
    public void start() {
        if (player != null) {
            if (player.isPrepared()) {
                // start shows the view rather than starting it; the view already started itself in
                // the prepared() callback.
                player.show();
            }
        }
    }

    public void pause() {
        if (player != null) {
            if (player.isPrepared()) {
                player.pause();
            }
        }
    }

    /**
     * Clears context first so tasks already queued in postDanmaku skip their post, then releases
     * the engine and cancels both timers; the player field is kept.
     */
    public void release() {
        if (context != null) {
            context = null;
        }

        if (engine != null) {
            engine.release();
            engine = null;
        }

        if (danmakuTimer != null) {
            danmakuTimer.cancel();
            danmakuTimer = null;
        }

        if (nickTimer != null) {
            nickTimer.cancel();
            nickTimer = null;
        }
    }

    public void resume() {
        if (player != null) {
            if (player.isPrepared()) {
                // Resumes only when player.isPaused() reports true.
                if (player.isPaused()) {
                    player.resume();
                }
            }
        }
    }

    public void stop() {
        if (player != null) {
            if (player.isPrepared()) {
                player.stop();
            }
        }
    }

    /**
     * 昵称弹幕调试信息发送
     */
    public void toggleNickTimer() {
        // The first call starts a Timer that fires at once and then every 800 ms, posting one nick
        // message per position, eight per tick; the next call cancels and clears it.
        if (nickTimer == null) {
            nickTimer = new Timer();
            nickTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendNickDanmaku(DanmakuPosition.NQCT, "昵称昵称昵称昵称昵称昵称昵称昵称", 45, 1);
                    sendNickDanmaku(DanmakuPosition.MSSS, "昵称昵称昵称昵称昵称昵称昵称昵称", 45, 1);
                    sendNickDanmaku(DanmakuPosition.TJCS, "昵称昵称昵称昵称昵称昵称昵称昵称", 45, 1);
                    sendNickDanmaku(DanmakuPosition.BFBZ, "昵称昵称昵称昵称昵称昵称昵称昵称", 45, 1);
                    sendNickDanmaku(DanmakuPosition.WXCD, "昵称昵称昵称昵称昵称昵称昵称昵称", 45, 1);
                    sendNickDanmaku(DanmakuPosition.MYLZ, "昵称昵称昵称昵称昵称昵称昵称昵称", 45, 1);
                    sendNickDanmaku(DanmakuPosition.NMW, "昵称昵称昵称昵称昵称昵称昵称昵称", 45, 1);
                    sendNickDanmaku(DanmakuPosition.NW, "昵称昵称昵称昵称昵称昵称昵称昵称", 45, 1);
                }
            }, 0, 800);
        } else {
            nickTimer.cancel();
            nickTimer = null;
        }
    }

    /**
     * 滚动弹幕调试信息发送
     */
    public void toggleTestTimer() {
        // Same toggle pattern, every 400 ms, posting four HTML sample messages per tick through
        // sendSpannedDanmaku.
        if (danmakuTimer == null) {
            danmakuTimer = new Timer();
            danmakuTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendSpannedDanmaku("测试弹幕666");
                    sendSpannedDanmaku("测试弹幕[:太阳][:太阳]");
                    sendSpannedDanmaku("测试弹幕\uD83D\uDE04\uD83D\uDE04");
                    sendSpannedDanmaku("[:足球][:足球][:足球]\uD83D\uDE04\uD83D\uDE04\uD83D\uDE01测试超\u957f\u957f\u957f\u957f\u957f\u957f\u957f\u957f\u957f\u957f\u957f的弹幕");
                }
            }, 0, 400);
        } else {
            danmakuTimer.cancel();
            danmakuTimer = null;
        }
    }
}
