// Stand-in for the Aliyun VOD player (a video renderer; not served). Nothing is fetched, decoded
// or drawn: it keeps the player state and reports, on the main looper, the callbacks that the app
// waits for: onPrepared after prepareAsync, and onFirstFrameStart when playback first starts after
// a prepare (at once with auto play). With no media there is no duration, so no completion.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

public class AliyunVodPlayer implements IAliyunVodPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Idle;
    private boolean autoPlay;
    private boolean firstFrameShown;
    private OnPreparedListener onPrepared;
    private OnFirstFrameStartListener onFirstFrame;

    public AliyunVodPlayer(Context context) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void prepareAsync(AliyunLocalSource source) {
        state = PlayerState.Idle;
        firstFrameShown = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != PlayerState.Idle) {
                    return;
                }
                state = PlayerState.Prepared;
                if (onPrepared != null) {
                    onPrepared.onPrepared();
                }
                if (autoPlay) {
                    start();
                }
            }
        });
    }

    public void start() {
        if (state != PlayerState.Prepared && state != PlayerState.Paused && state != PlayerState.Completion) {
            return;
        }
        state = PlayerState.Started;
        if (!firstFrameShown) {
            firstFrameShown = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == PlayerState.Started && onFirstFrame != null) {
                        onFirstFrame.onFirstFrameStart();
                    }
                }
            });
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            state = PlayerState.Paused;
        }
    }

    public void resume() {
        if (state == PlayerState.Paused) {
            start();
        }
    }

    public void stop() {
        if (state != PlayerState.Released) {
            state = PlayerState.Stopped;
        }
    }

    public void reset() {
        if (state != PlayerState.Released) {
            state = PlayerState.Idle;
        }
    }

    public void release() {
        state = PlayerState.Released;
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(int position) {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public long getBufferingPosition() {
        return 0;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener l) {
        onFirstFrame = l;
    }

    /** Never called back: with no media there is no end and no error. */
    public void setOnCompletionListener(OnCompletionListener l) {
    }

    public void setOnErrorListener(OnErrorListener l) {
    }
}
