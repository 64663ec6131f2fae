// Stand-in for the Alivc live pusher SDK (camera push; not served): a face detector the pusher
// would run on each captured frame.
package com.alivc.component.custom;

public interface AlivcLivePushCustomDetect {
    void customDetectCreate();

    long customDetectProcess(long data, int width, int height, int rotation, int format, long extra);

    void customDetectDestroy();
}
