/*
 * Forwards each custom-filter callback from the push SDK to a TaoBeautyFilter that exists only
 * between customFilterCreate and customFilterDestroy. Outside that window every call does nothing,
 * and processing hands back the input texture untouched.
 */
package com.nb350.nbyb.module.livepush.push;

import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.filter.TaoBeautyFilter;

public class BeautyFilterWrapper implements AlivcLivePushCustomFilter {
    private TaoBeautyFilter beautyFilter;

    @Override
    public void customFilterCreate() {
        beautyFilter = new TaoBeautyFilter();
        beautyFilter.customFilterCreate();
    }

    @Override
    public void customFilterDestroy() {
        if (beautyFilter != null) beautyFilter.customFilterDestroy();
        // Cleared after destroy so the null checks below turn later calls into no-ops.
        beautyFilter = null;
    }

    @Override
    public void customFilterSwitch(boolean enabled) {
        if (beautyFilter != null) beautyFilter.customFilterSwitch(enabled);
    }

    @Override
    public int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra) {
        if (beautyFilter != null) return beautyFilter.customFilterProcess(inputTexture, textureWidth, textureHeight, extra);
        // With no filter, the frame passes through: the same texture id comes back.
        return inputTexture;
    }

    @Override
    public void customFilterUpdateParam(float buffing, float whiten, float cheekPink, float thinFace, float shortenFace, float bigEye, float ruddy) {
        if (beautyFilter != null)
            beautyFilter.customFilterUpdateParam(buffing, whiten, cheekPink, thinFace, shortenFace, bigEye, ruddy);
    }
}
