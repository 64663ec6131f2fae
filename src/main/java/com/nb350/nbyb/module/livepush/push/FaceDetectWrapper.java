/*
 * Forwards the push SDK's custom-detect callbacks to a TaoFaceFilter built from the Activity given
 * to the constructor; the detector exists only from customDetectCreate until customDetectDestroy.
 */
package com.nb350.nbyb.module.livepush.push;

import android.app.Activity;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.live.detect.TaoFaceFilter;

public class FaceDetectWrapper implements AlivcLivePushCustomDetect {
    private TaoFaceFilter faceFilter;
    private Activity activity;

    public FaceDetectWrapper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void customDetectCreate() {
        faceFilter = new TaoFaceFilter(activity);
        faceFilter.customDetectCreate();
    }

    @Override
    public void customDetectDestroy() {
        if (faceFilter != null) faceFilter.customDetectDestroy();
        // Cleared so a process call after destroy takes the zero branch.
        faceFilter = null;
    }

    @Override
    public long customDetectProcess(long data, int width, int height, int rotation, int format, long extra) {
        if (faceFilter != null) {
            return faceFilter.customDetectProcess(data, width, height, rotation, format, extra);
        } else {
            // There is no detector yet, or no longer one, so 0 is returned.
            return 0;
        }
    }

}
