/*
 * Maps either a numeric level from 1 to 8 or a DanmakuPosition gift constant to a bubble style and
 * a message. Both keys use the same pairing: 1 NQCT, 2 MSSS, 3 TJCS, 4 BFBZ, 5 WXCD, 6 MYLZ, 7
 * NMW, 8 NW. Styles are built by StyleFactory.createStyle from a fill color, and messages by
 * GiftMessageBuilder. Any value outside these cases gives null from every method, so callers must
 * check the result.
 */
package app.richtext;

import android.text.SpannableStringBuilder;

import app.danmaku.model.DanmakuPosition;
import app.danmaku.model.DanmakuStyle;

public class GiftStyleSelector {
    public static DanmakuStyle styleForLevel(int level) {
        switch (level) {
            case 1:
                // Every case passes 26 as the second argument to createStyle.
                return StyleFactory.createStyle("#E82B2B", 26);
            case 2:
                return StyleFactory.createStyle("#F7942B", 26);
            case 3:
                // Eight-digit colors are read as AARRGGBB, so B3 gives an alpha of 179 of 255
                // (about 70%) and 66 gives 102 (about 40%).
                return StyleFactory.createStyle("#B3F67B2F", 26);
            case 4:
                return StyleFactory.createStyle("#B343231C", 26);
            case 5:
            case 6:
            case 7:
                // Levels 5 to 7 share one translucent black style, while their messages still
                // differ.
                return StyleFactory.createStyle("#B3000000", 26);
            case 8:
                return StyleFactory.createStyle("#66000000", 26);
            default:
                return null;
        }
    }

    public static DanmakuStyle styleForGift(DanmakuPosition giftType) {
        // Switching on an enum throws NullPointerException when giftType is null, so callers must
        // pass a constant.
        switch (giftType) {
            case NQCT:
                return StyleFactory.createStyle("#E82B2B", 26);
            case MSSS:
                return StyleFactory.createStyle("#F7942B", 26);
            case TJCS:
                return StyleFactory.createStyle("#B3F67B2F", 26);
            case BFBZ:
                return StyleFactory.createStyle("#B343231C", 26);
            case WXCD:
            case MYLZ:
            case NMW:
                return StyleFactory.createStyle("#B3000000", 26);
            case NW:
                return StyleFactory.createStyle("#66000000", 26);
            default:
                return null;
        }
    }

    /**
     * badgeLevel is passed through, and level picks the gift. A name longer than 6 chars
     * is cut, so "abcdefgh" becomes "abcdef...". A null name passes through unchanged.
     */
    public static SpannableStringBuilder buildMessageForLevel(int level, String name, int badgeLevel, int giftNumber) {
        if (name != null && name.length() > 6) {
            // subSequence counts UTF-16 chars, so the cut happens after six code units.
            name = name.subSequence(0, 6) + "...";
        }
        switch (level) {
            case 1:
                return GiftMessageBuilder.buildBullRushSkyGift(name, badgeLevel, giftNumber);
            case 2:
                return GiftMessageBuilder.buildDivineCalculationGift(name, badgeLevel, giftNumber);
            case 3:
                return GiftMessageBuilder.buildGodOfWealthGift(name, badgeLevel, giftNumber);
            case 4:
                return GiftMessageBuilder.buildShootAccurateGift(name, badgeLevel, giftNumber);
            case 5:
                return GiftMessageBuilder.buildSleepOnThornsGift(name, badgeLevel, giftNumber);
            case 6:
                return GiftMessageBuilder.buildEloquentPearlGift(name, badgeLevel, giftNumber);
            case 7:
                return GiftMessageBuilder.buildBullDemonKingGift(name, badgeLevel, giftNumber);
            case 8:
                return GiftMessageBuilder.buildHundredBullsGift(name, badgeLevel, giftNumber);
            default:
                return null;
        }
    }

    /**
     * This applies the same truncation and the same builder for each case as buildMessageForLevel,
     * keyed by the gift constant instead of the number.
     */
    public static SpannableStringBuilder buildMessageForGift(DanmakuPosition giftType, String name, int badgeLevel, int giftNumber) {
        if (name != null && name.length() > 6) {
            name = name.subSequence(0, 6) + "...";
        }
        switch (giftType) {
            case NQCT:
                return GiftMessageBuilder.buildBullRushSkyGift(name, badgeLevel, giftNumber);
            case MSSS:
                return GiftMessageBuilder.buildDivineCalculationGift(name, badgeLevel, giftNumber);
            case TJCS:
                return GiftMessageBuilder.buildGodOfWealthGift(name, badgeLevel, giftNumber);
            case BFBZ:
                return GiftMessageBuilder.buildShootAccurateGift(name, badgeLevel, giftNumber);
            case WXCD:
                return GiftMessageBuilder.buildSleepOnThornsGift(name, badgeLevel, giftNumber);
            case MYLZ:
                return GiftMessageBuilder.buildEloquentPearlGift(name, badgeLevel, giftNumber);
            case NMW:
                return GiftMessageBuilder.buildBullDemonKingGift(name, badgeLevel, giftNumber);
            case NW:
                return GiftMessageBuilder.buildHundredBullsGift(name, badgeLevel, giftNumber);
            default:
                return null;
        }
    }
}
