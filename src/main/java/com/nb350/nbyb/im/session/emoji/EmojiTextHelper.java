/*
 * Turns plain text into SpannableStrings in which each substring matched by EmojiManager's pattern
 * is drawn as that emoji's drawable, scaled from its intrinsic size. showEmoji builds such a
 * string at the larger scale and sets it on a TextView or EditText. spanEmojiInEditable instead
 * marks matches in place, inside a given range of an Editable, at the smaller scale and with
 * bottom alignment. Matches that have no drawable stay as plain text.
 */
package com.nb350.nbyb.im.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 界面显示表情的辅助类
 */

public class EmojiTextHelper {

    /**
     * Factor applied to the intrinsic size for displayed text; a 64 x 64 drawable becomes 38 x 38,
     * because (int) 38.4 truncates.
     */
    private static final float SCALE_LARGE = 0.6f;

    /**
     * Factor for text being edited; the same 64 x 64 drawable becomes 28 x 28, from (int) 28.8.
     */
    private static final float SCALE_SMALL = 0.45f;

    /**
     * Sets bounds so an ImageSpan draws at the scaled size. When EmojiManager has no drawable for
     * str it returns null, and callers then skip that match.
     */
    private static Drawable loadEmojiDrawable(Context context, String str, float scale) {
        Drawable drawable = EmojiManager.getDrawable(context, str);
        if (drawable != null) {
            int w = (int) (drawable.getIntrinsicWidth() * scale);
            int h = (int) (drawable.getIntrinsicHeight() * scale);
            drawable.setBounds(0, 0, w, h);
        }
        return drawable;
    }

    private static SpannableString buildEmojiText(Context context, String str, float scale, int verticalAlignment) {
        // A null or empty input becomes "", so the SpannableString and the matcher get a non-null
        // string and the result is an empty span.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        SpannableString span = new SpannableString(str);
        Pattern emojiPattern = EmojiManager.getPattern();
        Matcher matcher = emojiPattern.matcher(str);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Drawable drawable = loadEmojiDrawable(context, str.substring(start, end), scale);
            if (drawable != null) {
                ImageSpan imageSpan = new ImageSpan(drawable, verticalAlignment);
                // Exclusive-exclusive keeps text typed right next to the emoji outside the span.
                span.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static void showEmoji(Context context, View textView, String text, int verticalAlignment) {
        showEmojiScaled(context, textView, text, verticalAlignment, SCALE_LARGE);
    }

    private static void showEmojiScaled(Context context, View textView, String text, int verticalAlignment, float scale) {
        SpannableString spannableString = buildEmojiText(context, text, scale, verticalAlignment);
        setTextToView(textView, spannableString);
    }

    /**
     * Only the range [start, start + lengthCount) is scanned. Nothing happens if lengthCount is
     * zero or less, or if the range runs past the end of editable.
     */
    public static void spanEmojiInEditable(Context context, Editable editable, int start, int lengthCount) {
        if (lengthCount > 0 && editable.length() >= start + lengthCount) {
            CharSequence newCharSequence = editable.subSequence(start, start + lengthCount);
            Pattern emojiPattern = EmojiManager.getPattern();
            Matcher matcher = emojiPattern.matcher(newCharSequence);
            while (matcher.find()) {
                // Matcher offsets are relative to the subsequence, so start is added back; with
                // start 5 and a match at 0..4, the span covers 5..9 of editable.
                int startIndex = start + matcher.start();
                int endIndex = start + matcher.end();
                CharSequence content = editable.subSequence(startIndex, endIndex);
                Drawable drawable = loadEmojiDrawable(context, content.toString(), SCALE_SMALL);
                if (drawable != null) {
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    editable.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Views that are neither a TextView nor an EditText are left untouched.
     */
    private static void setTextToView(View view, SpannableString spanString) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(spanString);
        } else if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setText(spanString);
        }
    }
}
