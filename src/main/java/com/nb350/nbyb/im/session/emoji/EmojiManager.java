/*
 * Maps emoji between an index and their "[:name]" text markers. The names are the .png files under
 * assets/emoji, read once and sorted, so an index is stable while those assets stay the same. The
 * drawable for a marker comes from ImageLoader, and PATTERN lets callers find markers in text.
 */
package com.nb350.nbyb.im.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nb350.nbyb.im.app.AppGlobals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import app.image.ImageLoader;

/**
 * 表情管理：表情图为 assets/emoji 下的 name.png，文字中写作 "[:name]"（与直播间同一套标记）。
 */
public class EmojiManager {
    private static final String DIR = "emoji";
    /**
     * Lazy match from "[:" to the first "]", with at least one character between; in "hi[:smile]!"
     * it finds "[:smile]".
     */
    private static final Pattern PATTERN = Pattern.compile("\\[:.+?\\]");
    /**
     * Filled on the first call to names(); a failed asset read leaves it empty, and the read is
     * not tried again.
     */
    private static List<String> names;

    /** The emoji names, sorted, read once from the assets. */
    private static List<String> names() {
        if (names == null) {
            List<String> list = new ArrayList<>();
            try {
                String[] files = AppGlobals.getContext().getAssets().list(DIR);
                if (files != null) {
                    Arrays.sort(files);
                    for (String f : files) {
                        // Drops the 4-character ".png" extension and skips other files. Example:
                        // ["b.png","a.png","c.txt"] gives names ["a","b"].
                        if (f.endsWith(".png")) list.add(f.substring(0, f.length() - 4));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            names = list;
        }
        return names;
    }

    public static int getEmojiCount() {
        return names().size();
    }

    /** The marker of the emoji at index, "" past the end. */
    public static String getEmojiText(int index) {
        // With names ["a","b"], index 1 gives "[:b]"; index 2 and -1 both give "".
        return index >= 0 && index < getEmojiCount() ? "[:" + names().get(index) + "]" : "";
    }

    public static Drawable getEmojiDrawable(Context context, int index) {
        // An index out of range passes "" to getDrawable.
        return getDrawable(context, getEmojiText(index));
    }

    /** The image of a marker, null when it names no emoji. */
    public static Drawable getDrawable(Context context, String text) {
        return ImageLoader.loadDrawable(context, text);
    }

    public static Pattern getPattern() {
        return PATTERN;
    }
}
