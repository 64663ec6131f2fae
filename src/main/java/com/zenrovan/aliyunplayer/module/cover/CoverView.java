package com.zenrovan.aliyunplayer.module.cover;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The picture shown over the player until the first frame arrives and after playback stops.
 */
public class CoverView extends SimpleDraweeView {

    public CoverView(Context context) {
        super(context);
    }

    public void setCoverUrl(String url) {
        setImageURI(url == null || url.isEmpty() ? null : Uri.parse(url));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
