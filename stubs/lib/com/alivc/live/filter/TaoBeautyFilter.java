// Stand-in for the Alivc beauty filter (camera push; not served): no frame is captured, so it
// hands each texture back unchanged.
package com.alivc.live.filter;

import com.alivc.component.custom.AlivcLivePushCustomFilter;

public class TaoBeautyFilter implements AlivcLivePushCustomFilter {

    @Override
    public void customFilterCreate() {
    }

    @Override
    public void customFilterUpdateParam(float buffing, float whiten, float cheekPink, float thinFace, float shortenFace, float bigEye, float ruddy) {
    }

    @Override
    public void customFilterSwitch(boolean on) {
    }

    @Override
    public int customFilterProcess(int texture, int width, int height, long extra) {
        return texture;
    }

    @Override
    public void customFilterDestroy() {
    }
}
