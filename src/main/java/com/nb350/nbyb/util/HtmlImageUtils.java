/*
 * Renders chat text to a Spanned with inline images. Each "[:...]" token is wrapped in an img tag
 * and Html.fromHtml parses the result. The image getter then turns each img source into a
 * drawable: emoji tokens through EmojiDrawableLoader at 20dp square, and sources starting with
 * "http" by downloading them.
 */
package com.nb350.nbyb.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import com.nb350.nbyb.v150.live_room.talk.EmojiDrawableLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Pattern;

/**
 * 带表情符号
 */
public class HtmlImageUtils {
    /**
     * @return 是否是表情标签
     */
    private static boolean isImageTag(String source) {
        String pattern = "(\\[:{1}.+?\\])";
        // Pattern.matches needs the whole source to match, so "[:smile]" qualifies but "x[:smile]"
        // does not.
        return Pattern.matches(pattern, source);
    }

    private static void closeQuietly(InputStream is) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {

        }
    }

    private static Drawable loadImageFromUrl(String url) {
        Drawable d = null;
        InputStream is = null;
        try {
            is = (InputStream) new URL(url).getContent();
            d = Drawable.createFromStream(is, "src");
            if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return d;
    }

    private static class HtmlImageGetter implements Html.ImageGetter {

        private Context context;

        private HtmlImageGetter(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Emoji tags and web addresses get a drawable; any other source returns null.
            if (isImageTag(source)) {
                Drawable drawable = EmojiDrawableLoader.loadEmoji(context, source);
                if (drawable != null) {
                    drawable.setBounds(0, 0, DensityUtil.dpToPx(20), DensityUtil.dpToPx(20));
                    return drawable;
                }
            }
            // An emoji tag whose drawable is null also reaches this check, and since it does not
            // start with "http" it returns null.
            if (source.startsWith("http")) {
                return loadImageFromUrl(source);
            }
            return null;
        }

    }

    private static String wrapImageTags(String source) {
        String pattern = "(\\[:{1}.+?\\])";
        String replacement = "<img src=\"$1\"/>";
        // Example: "hi[:smile]" becomes "hi<img src=\"[:smile]\"/>", and that src is passed
        // unchanged to getDrawable.
        String html = source.replaceAll(pattern, replacement);
        return html;
    }

    public static Spanned fromHtmlWithImages(String source) {
        if (null == source) return null;
        return Html.fromHtml(wrapImageTags(source), new HtmlImageGetter(DensityUtil.getContext()), null);
    }
}
