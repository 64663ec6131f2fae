/*
 * Builds the one-line colored message for each gift: an optional level badge image, the sender's
 * name, the fixed label texts, the gift icon and a " xN" count. Every builder chains calls on
 * SpanBuilderFactory, where each appended text is followed by the setter that gives it a color or
 * a drawable. Icons come from LevelDrawables and GiftDrawables, fall back to the placeholder
 * through withPlaceholder, and are scaled by scaleDrawable to 16 dp height for the badge and 22 dp
 * for the gift. Five builders begin with the level badge; the other three begin with the name.
 */
package app.richtext;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import app.display.ScreenUtils;
import app.image.GiftDrawables;
import app.image.LevelDrawables;

public class GiftMessageBuilder {
    /**
     * The text "image_level" carries the badge drawable and "image_gift" the gift drawable through
     * setDrawable. Name, gift label and count use one color, while the verb is white. The count is
     * joined by string concatenation, so giftNumber 3 gives " x3". A null name becomes the text "
     * null ".
     */
    public static SpannableStringBuilder buildShootAccurateGift(String name, int level, int giftNumber) {
        Drawable levelDrawable = DrawableUtil.withPlaceholder(LevelDrawables.getLevelDrawable(ScreenUtils.getContext(), level));
        Drawable giftDrawable = DrawableUtil.withPlaceholder(GiftDrawables.getGiftDrawable(ScreenUtils.getContext(), "bfbz"));
        return SpanBuilderFactory.newBuilder("")
                .append("image_level").setDrawable(DrawableUtil.scaleDrawable(levelDrawable, 16))
                .append(" " + name + " ").setForegroundColor(Color.parseColor("#FFD23C"))
                .append("送出 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("百发百中 ").setForegroundColor(Color.parseColor("#FFD23C"))
                .append("image_gift").setDrawable(DrawableUtil.scaleDrawable(giftDrawable, 22)).append(" x" + giftNumber).setForegroundColor(Color.parseColor("#FFD23C")).create();
    }

    /**
     * Here the spaces lead the label texts, so the name segment " A " is followed by " 送出",
     * leaving two spaces between them. The color of name, gift label and count is #FFE798.
     */
    public static SpannableStringBuilder buildDivineCalculationGift(String name, int level, int giftNumber) {
        Drawable levelDrawable = DrawableUtil.withPlaceholder(LevelDrawables.getLevelDrawable(ScreenUtils.getContext(), level));
        Drawable giftDrawable = DrawableUtil.withPlaceholder(GiftDrawables.getGiftDrawable(ScreenUtils.getContext(), "msss"));
        return SpanBuilderFactory.newBuilder("")
                .append("image_level").setDrawable(DrawableUtil.scaleDrawable(levelDrawable, 16))
                .append(" " + name + " ").setForegroundColor(Color.parseColor("#FFE798"))
                .append(" 送出").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(" 妙手神算").setForegroundColor(Color.parseColor("#FFE798"))
                .append("image_gift").setDrawable(DrawableUtil.scaleDrawable(giftDrawable, 22)).append(" x" + giftNumber).setForegroundColor(Color.parseColor("#FFE798")).create();
    }

    /**
     * No level badge is drawn, so the message starts directly with the name. Every text segment
     * uses the same orange color.
     */
    public static SpannableStringBuilder buildEloquentPearlGift(String name, int level, int giftNumber) {
        Drawable giftDrawable = DrawableUtil.withPlaceholder(GiftDrawables.getGiftDrawable(ScreenUtils.getContext(), "mylz"));
        return SpanBuilderFactory.newBuilder("")
                .append(name + " ").setForegroundColor(Color.parseColor("#F7A245"))
                .append("送出 ").setForegroundColor(Color.parseColor("#F7A245"))
                .append("妙语连珠 ").setForegroundColor(Color.parseColor("#F7A245"))
                .append("image_gift").setDrawable(DrawableUtil.scaleDrawable(giftDrawable, 22)).append(" x" + giftNumber).setForegroundColor(Color.parseColor("#F7A245")).create();
    }

    /**
     * No badge is drawn here, and every text segment is white, including the name and the count.
     */
    public static SpannableStringBuilder buildBullDemonKingGift(String name, int level, int giftNumber) {
        Drawable giftDrawable = DrawableUtil.withPlaceholder(GiftDrawables.getGiftDrawable(ScreenUtils.getContext(), "nmw"));
        return SpanBuilderFactory.newBuilder("")
                .append(name + " ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("送出 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("牛魔王 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("image_gift").setDrawable(DrawableUtil.scaleDrawable(giftDrawable, 22)).append(" x" + giftNumber).setForegroundColor(Color.parseColor("#FFFFFF")).create();
    }

    /**
     * This uses the same layout as buildDivineCalculationGift, with labels that start with a space
     * and #FFE798 for the name, gift label and count; only the gift key and the label text differ.
     */
    public static SpannableStringBuilder buildBullRushSkyGift(String name, int level, int giftNumber) {
        Drawable levelDrawable = DrawableUtil.withPlaceholder(LevelDrawables.getLevelDrawable(ScreenUtils.getContext(), level));
        Drawable giftDrawable = DrawableUtil.withPlaceholder(GiftDrawables.getGiftDrawable(ScreenUtils.getContext(), "nqct"));
        return SpanBuilderFactory.newBuilder("")
                .append("image_level").setDrawable(DrawableUtil.scaleDrawable(levelDrawable, 16))
                .append(" " + name + " ").setForegroundColor(Color.parseColor("#FFE798"))
                .append(" 送出").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(" 牛气冲天").setForegroundColor(Color.parseColor("#FFE798"))
                .append("image_gift").setDrawable(DrawableUtil.scaleDrawable(giftDrawable, 22)).append(" x" + giftNumber).setForegroundColor(Color.parseColor("#FFE798")).create();
    }

    /**
     * No badge is drawn here and every segment is white. The label text contains the digits "100",
     * which are fixed and do not depend on giftNumber.
     */
    public static SpannableStringBuilder buildHundredBullsGift(String name, int level, int giftNumber) {
        Drawable giftDrawable = DrawableUtil.withPlaceholder(GiftDrawables.getGiftDrawable(ScreenUtils.getContext(), "nw"));
        return SpanBuilderFactory.newBuilder("")
                .append(name + " ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("送出 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("100牛丸 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("image_gift").setDrawable(DrawableUtil.scaleDrawable(giftDrawable, 22)).append(" x" + giftNumber).setForegroundColor(Color.parseColor("#FFFFFF")).create();
    }

    /**
     * The badge comes first, then the name, label and count in #FFE798, while the verb is white
     * and is followed by a space.
     */
    public static SpannableStringBuilder buildGodOfWealthGift(String name, int level, int giftNumber) {
        Drawable levelDrawable = DrawableUtil.withPlaceholder(LevelDrawables.getLevelDrawable(ScreenUtils.getContext(), level));
        Drawable giftDrawable = DrawableUtil.withPlaceholder(GiftDrawables.getGiftDrawable(ScreenUtils.getContext(), "tjcs"));
        return SpanBuilderFactory.newBuilder("")
                .append("image_level").setDrawable(DrawableUtil.scaleDrawable(levelDrawable, 16))
                .append(" " + name + " ").setForegroundColor(Color.parseColor("#FFE798"))
                .append("送出 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("天降财神 ").setForegroundColor(Color.parseColor("#FFE798"))
                .append("image_gift").setDrawable(DrawableUtil.scaleDrawable(giftDrawable, 22)).append(" x" + giftNumber).setForegroundColor(Color.parseColor("#FFE798")).create();
    }

    /**
     * The colors match buildShootAccurateGift, with #FFD23C for the name, gift label and count and
     * white for the verb; only the gift key and the label differ.
     */
    public static SpannableStringBuilder buildSleepOnThornsGift(String name, int level, int giftNumber) {
        Drawable levelDrawable = DrawableUtil.withPlaceholder(LevelDrawables.getLevelDrawable(ScreenUtils.getContext(), level));
        Drawable giftDrawable = DrawableUtil.withPlaceholder(GiftDrawables.getGiftDrawable(ScreenUtils.getContext(), "wxcd"));
        return SpanBuilderFactory.newBuilder("")
                .append("image_level").setDrawable(DrawableUtil.scaleDrawable(levelDrawable, 16))
                .append(" " + name + " ").setForegroundColor(Color.parseColor("#FFD23C"))
                .append("送出 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("卧薪尝胆 ").setForegroundColor(Color.parseColor("#FFD23C"))
                .append("image_gift").setDrawable(DrawableUtil.scaleDrawable(giftDrawable, 22)).append(" x" + giftNumber).setForegroundColor(Color.parseColor("#FFD23C")).create();
    }
}
