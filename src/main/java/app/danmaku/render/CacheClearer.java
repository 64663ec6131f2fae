/*
 * Release hook for the danmaku cache: when an item is freed, it drops the item's Spanned text and
 * its tag, and preparing to draw does nothing.
 */
package app.danmaku.render;

import android.text.Spanned;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

public class CacheClearer extends BaseCacheStuffer.Proxy {

    @Override
    public void releaseResource(BaseDanmaku item) {
        // Only Spanned text is cleared; plain strings stay on the item.
        if (item.text instanceof Spanned) {
            item.text = null;
        }
        if (item.tag != null) {
            item.tag = null;
        }
    }

    @Override
    public void prepareDrawing(BaseDanmaku item, boolean fromWorkerThread) {

    }
}
