package com.nb350.nbyb.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Images shipped in the app's assets (level icons, loading frames) as drawables; null when the
 * file is missing.
 */
public class AssetImageLoader {

    public static Drawable load(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return Drawable.createFromStream(in, assetPath);
        } catch (IOException e) {
            return null;
        }
    }

    public static Drawable loadDrawable(Context context, String assetPath) {
        return load(context, assetPath);
    }
}
