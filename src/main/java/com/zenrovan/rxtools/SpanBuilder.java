package com.zenrovan.rxtools;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: of/append add a piece, and each set... call styles the piece
 * added last, e.g. of("a").setBold().append("b") makes only "a" bold.
 */
public class SpanBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    private SpanBuilder(CharSequence text) {
        append(text);
    }

    public static SpanBuilder of(CharSequence text) {
        return new SpanBuilder(text);
    }

    public SpanBuilder append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "null" : text);
        return this;
    }

    private SpanBuilder span(Object span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * @param px text size in pixels
     */
    public SpanBuilder setFontSize(int px) {
        return span(new AbsoluteSizeSpan(px));
    }

    public SpanBuilder setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanBuilder setItalic() {
        return span(new StyleSpan(Typeface.ITALIC));
    }

    public SpanBuilder setStrikethrough() {
        return span(new StrikethroughSpan());
    }

    /**
     * Taps reach the span only when the TextView has a LinkMovementMethod.
     */
    public SpanBuilder setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    /**
     * The drawable replaces the piece's characters and needs its bounds set by the caller.
     */
    public SpanBuilder setDrawable(Drawable drawable) {
        return span(new ImageSpan(drawable));
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}
