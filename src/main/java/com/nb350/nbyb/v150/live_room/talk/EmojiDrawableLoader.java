package com.nb350.nbyb.v150.live_room.talk;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nb350.nbyb.util.DensityUtil;

import java.io.IOException;
import java.util.Arrays;

import app.image.ImageLoader;

/**
 * The chat emoji: one PNG per emoji in the assets folder emoji/, written in text as "[:name]".
 * Position i of the picker is the i-th file in name order.
 */
public class EmojiDrawableLoader {

    private static String[] names;

    private static String[] names() {
        if (names == null) {
            String[] files = null;
            try {
                files = DensityUtil.getAppContext().getAssets().list("emoji");
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            if (files == null) {
                return new String[0];
            }
            Arrays.sort(files);
            String[] list = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                list[i] = files[i].replace(".png", "");
            }
            names = list;
        }
        return names;
    }

    public static int getCount() {
        return names().length;
    }

    /** The text marker of the emoji at a position, e.g. "[:微笑]". */
    public static String getEmoji(int position) {
        return "[:" + names()[position] + "]";
    }

    public static Drawable getDrawable(Context context, int position) {
        return loadEmoji(context, getEmoji(position));
    }

    /** The image of a "[:name]" marker, null when there is none. */
    public static Drawable loadEmoji(Context context, String marker) {
        return ImageLoader.loadDrawable(context, marker);
    }
}
