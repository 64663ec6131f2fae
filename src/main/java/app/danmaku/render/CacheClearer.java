package app.danmaku.render;

import android.text.Spanned;

import h.a.a.d.b.d_2;

public class CacheClearer extends h.a.a.d.b.s.b_2.a {

    @Override
    public void b(d_2 item) {
        // Drops spanned text and the style so the item no longer holds references to them.
        if (item.c instanceof Spanned) {
            item.c = null;
        }
        if (item.f != null) {
            item.f = null;
        }
    }

    @Override
    public void a(d_2 item, boolean fromWorkerThread) {

    }
}
