/*
 * Builds styled text one segment at a time. Each segment's text and its pending style settings sit
 * in a SpannableBuilder until append or create flushes them. A flush appends the text to one
 * SpannableStringBuilder, attaches a span over just that range for every style that is set, and
 * then clears those settings. Setters only record values, so call order matters: styles set after
 * append apply to the appended text, and create must come last.
 */
package app.richtext;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.display.ScreenUtils;

public class SpanBuilderFactory {
    /**
     * Private and throwing, so the class is only a holder for newBuilder and the nested builder.
     */
    private SpanBuilderFactory() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The given text becomes the first segment; setters called next style it.
     */
    public static SpannableBuilder newBuilder(@NonNull CharSequence text) {
        return new SpannableBuilder(text);
    }

    /**
     * Mutable builder whose fields describe only the current segment between flushes, while
     * builder holds everything already flushed.
     */
    public static class SpannableBuilder {
        /**
         * Sentinel for the three colour fields: a colour equal to this exact value is treated as
         * unset and is never applied.
         */
        private int unsetColor = 0x12000000;
        private CharSequence text;
        private ClickableSpan clickableSpan;
        @ColorInt
        private int foregroundColor, backgroundColor, quoteColor;
        /**
         * Flags for most spans of the current segment only; applySpans puts them back to
         * SPAN_EXCLUSIVE_EXCLUSIVE after each flush.
         */
        private int spanFlags;
        private boolean bold, italic, superscript, subscript, underline, strikethrough;
        /**
         * Both use -1 as unset, so a proportion of exactly -1 can't be applied.
         */
        private float relativeSize;
        private float scaleX;
        /**
         * Boxed so that null means unset and a size of 0 can still be applied.
         */
        private Integer absoluteSize;
        private Bitmap bitmap;
        private Drawable drawable;
        @DrawableRes
        private int resId;
        private Uri uri;
        /**
         * These pick which image source the segment uses; hasUrlSet is the one that setDrawable
         * raises.
         */
        private boolean hasBitmap, hasUrlSet, hasResId, hasUri;
        private String url;
        private String typeface;
        private Layout.Alignment alignment;
        private boolean hasBullet, boldItalic, hasLeadingMargin, hasBlur;
        private int leadingFirst, leadingRest;
        private int bulletGapWidth;
        private int bulletColor;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;
        /**
         * Accumulates every flushed segment; create returns this same instance.
         */
        private SpannableStringBuilder builder;

        private SpannableBuilder(@NonNull CharSequence text) {
            this.text = text;
            // Every optional style starts unset: colours at the sentinel, proportions at -1, and
            // flags at the default.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = unsetColor;
            backgroundColor = unsetColor;
            quoteColor = unsetColor;
            relativeSize = -1;
            scaleX = -1;
            builder = new SpannableStringBuilder();
        }

        public SpannableBuilder setAbsoluteSize(int size) {
            this.absoluteSize = size;
            return this;
        }

        public SpannableBuilder setAlignment(@Nullable Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        public SpannableBuilder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        public SpannableBuilder setBitmap(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
            this.hasBitmap = true;
            return this;
        }

        public SpannableBuilder setBlur(float radius, BlurMaskFilter.Blur style) {
            this.blurRadius = radius;
            this.blurStyle = style;
            this.hasBlur = true;
            return this;
        }

        public SpannableBuilder setBold() {
            this.bold = true;
            return this;
        }

        public SpannableBuilder setBoldItalic() {
            this.boldItalic = true;
            return this;
        }

        public SpannableBuilder setBullet(int gapWidth, int color) {
            this.hasBullet = true;
            this.bulletGapWidth = gapWidth;
            this.bulletColor = color;
            return this;
        }

        /**
         * The span object is attached as given; one instance used on two segments ends up only on
         * the later one, because setSpan moves a span that is already attached.
         */
        public SpannableBuilder setClickableSpan(@NonNull ClickableSpan clickableSpan) {
            this.clickableSpan = clickableSpan;
            return this;
        }

        /**
         * Drawn through CenteredImageSpan, which sizes and places it by its bounds, so the bounds
         * must be set beforehand.
         */
        public SpannableBuilder setDrawable(@NonNull Drawable drawable) {
            this.drawable = drawable;
            this.hasUrlSet = true;
            return this;
        }

        /**
         * Lasts only until the next flush, and quote and bullet spans ignore it.
         */
        public SpannableBuilder setSpanFlags(int flags) {
            this.spanFlags = flags;
            return this;
        }

        public SpannableBuilder setTypeface(@Nullable String typeface) {
            this.typeface = typeface;
            return this;
        }

        public SpannableBuilder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        public SpannableBuilder setItalic() {
            this.italic = true;
            return this;
        }

        public SpannableBuilder setLeadingMargin(int first, int rest) {
            this.leadingFirst = first;
            this.leadingRest = rest;
            this.hasLeadingMargin = true;
            return this;
        }

        public SpannableBuilder setRelativeSize(float proportion) {
            this.relativeSize = proportion;
            return this;
        }

        public SpannableBuilder setScaleX(float proportion) {
            this.scaleX = proportion;
            return this;
        }

        public SpannableBuilder setQuoteColor(@ColorInt int color) {
            this.quoteColor = color;
            return this;
        }

        /**
         * Flagged separately so that resource id 0 still counts as set.
         */
        public SpannableBuilder setResId(@DrawableRes int resourceId) {
            this.resId = resourceId;
            this.hasResId = true;
            return this;
        }

        public SpannableBuilder setStrikethrough() {
            this.strikethrough = true;
            return this;
        }

        public SpannableBuilder setSubscript() {
            this.subscript = true;
            return this;
        }

        public SpannableBuilder setSuperscript() {
            this.superscript = true;
            return this;
        }

        /**
         * First flushes the previous text with its pending styles, so call the setters after
         * append for the new text. The constructor's text is the first segment.
         */
        public SpannableBuilder append(@NonNull CharSequence text) {
            // Pending styles are attached and cleared first, so none carry over to the new text.
            applySpans();
            this.text = text;
            return this;
        }

        public SpannableBuilder setUnderline() {
            this.underline = true;
            return this;
        }

        public SpannableBuilder setUri(@NonNull Uri uri) {
            this.uri = uri;
            this.hasUri = true;
            return this;
        }

        public SpannableBuilder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        /**
         * Each call flushes the current text, so a second call would append the last segment again
         * without styles; call it once, last.
         */
        public SpannableStringBuilder create() {
            applySpans();
            return builder;
        }

        private void applySpans() {
            // length() 获取当前 builder 长度
            int start = builder.length();
            builder.append(text);
            // start and end bound only the text just appended: a builder holding "ab" plus "cd"
            // gives start 2 and end 4, and every span below uses that range.
            int end = builder.length();

            // Each block below attaches its span only when its setting differs from its unset
            // value and then resets it, so styles never leak into the next segment.
            if (foregroundColor != unsetColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = unsetColor;
            }

            if (backgroundColor != unsetColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = unsetColor;
            }

            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingFirst, leadingRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }

            // Quote and bullet are paragraph styles and always get flags 0 here, whatever
            // setSpanFlags chose.
            if (quoteColor != unsetColor) {
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);    //do NOT set a flags=SPAN_EXCLUSIVE_EXCLUSIVE!
                quoteColor = unsetColor;
            }

            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);    //do NOT set a flags=SPAN_EXCLUSIVE_EXCLUSIVE!
                hasBullet = false;
            }

            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }

            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }

            if (strikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }

            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underline = false;
            }

            if (absoluteSize != null) {
                builder.setSpan(new AbsoluteSizeSpan(absoluteSize), start, end, spanFlags);
                absoluteSize = null;
            }

            if (superscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }

            if (subscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }

            // Bold, italic and boldItalic each add their own StyleSpan, so setting bold and italic
            // together gives two spans on the same range.
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }

            if (italic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }

            if (boldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }

            if (typeface != null) {
                builder.setSpan(new TypefaceSpan(typeface), start, end, spanFlags);
                typeface = null;
            }

            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }

            // Only one image source is applied per flush, in the order bitmap, drawable, uri,
            // resource. The flags of any other sources set alongside stay raised, so with
            // setBitmap and setUri on one segment the uri image lands on the next flushed segment.
            if (hasBitmap || hasUrlSet || hasUri || hasResId) {
                if (hasBitmap) {
                    // An ImageSpan is drawn in place of the range, so the segment's text serves as
                    // the placeholder characters.
                    builder.setSpan(new ImageSpan(ScreenUtils.getContext(), bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasUrlSet) {
                    builder.setSpan(new CenteredImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasUrlSet = false;
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(ScreenUtils.getContext(), uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    builder.setSpan(new ImageSpan(ScreenUtils.getContext(), resId), start, end, spanFlags);
                    resId = 0;
                    hasResId = false;
                }
            }

            if (clickableSpan != null) {
                builder.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null;
            }

            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }

            if (hasBlur) {
                // Uses the radius and style stored by setBlur; blurRadius has no sentinel, so only
                // hasBlur decides.
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }

            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
