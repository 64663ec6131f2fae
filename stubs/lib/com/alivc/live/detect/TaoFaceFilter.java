// Stand-in for the Alivc face detector (camera push; not served): no frame is captured, so it
// detects nothing and hands each frame back unchanged.
package com.alivc.live.detect;

import android.content.Context;

import com.alivc.component.custom.AlivcLivePushCustomDetect;

public class TaoFaceFilter implements AlivcLivePushCustomDetect {

    public TaoFaceFilter(Context context) {
    }

    @Override
    public void customDetectCreate() {
    }

    @Override
    public long customDetectProcess(long data, int width, int height, int rotation, int format, long extra) {
        return data;
    }

    @Override
    public void customDetectDestroy() {
    }
}
