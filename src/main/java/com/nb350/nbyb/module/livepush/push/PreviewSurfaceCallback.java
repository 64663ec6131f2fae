/*
 * Follows a SurfaceView's surface lifecycle with a SurfaceStatus field and starts the pusher's
 * camera preview on that surface the first time it is created, if preview was enabled. Later
 * surface events only update the status field.
 */
package com.nb350.nbyb.module.livepush.push;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.SurfaceStatus;

public class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    private SurfaceStatus status = SurfaceStatus.UNINITED;
    private AlivcLivePusher pusher;
    private SurfaceView surfaceView;
    private boolean previewEnabled;

    public PreviewSurfaceCallback(AlivcLivePusher pusher, SurfaceView sv, boolean previewEnabled) {
        this.pusher = pusher;
        this.surfaceView = sv;
        this.previewEnabled = previewEnabled;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation starts preview; for example created, changed, destroyed, created
        // gives CREATED, CHANGED, DESTROYED, RECREATED, and the second creation starts nothing.
        if (status == SurfaceStatus.UNINITED) {
            status = SurfaceStatus.CREATED;
            // A null pusher skips the preview but the status still becomes CREATED.
            if (pusher != null) {
                if (previewEnabled) {
                    try {
                        pusher.startPreviewAysnc(surfaceView); // 使用SurfaceView开始预览
                    } catch (IllegalArgumentException e) {
                        // Exceptions from starting the preview are logged, and the surface
                        // still counts as created.
                        Log.e("PreviewSurfaceCallback", "startPreviewAysnc failed", e);
                    } catch (IllegalStateException e) {
                        Log.e("PreviewSurfaceCallback", "startPreviewAysnc failed", e);
                    }
                }
            }
        } else if (status == SurfaceStatus.DESTROYED) {
            status = SurfaceStatus.RECREATED;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Overwrites any earlier state, so a RECREATED surface reads CHANGED after its first size
        // change.
        status = SurfaceStatus.CHANGED;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        status = SurfaceStatus.DESTROYED;
    }

}
