// Stand-in for the Alivc live pusher SDK (camera push; not served): a video filter the pusher
// would run on each captured frame.
package com.alivc.component.custom;

public interface AlivcLivePushCustomFilter {
    void customFilterCreate();

    void customFilterUpdateParam(float buffing, float whiten, float cheekPink, float thinFace, float shortenFace, float bigEye, float ruddy);

    void customFilterSwitch(boolean on);

    int customFilterProcess(int texture, int width, int height, long extra);

    void customFilterDestroy();
}
