/*
 * Builds the GiftInfo for a gift banner from a numeric gift type, the sender, the room and the
 * count. Each of the five builders sets its own background and animated drawable and composes the
 * same caption pattern: sender, a fixed word, room, a fixed phrase, then the gift name followed by
 * "x" and the count. Only the two colours applied to the segments differ between gifts.
 */
package com.nb350.nbyb.widget.superGift;

import android.graphics.Color;

import com.nb350.nbyb.R;
import com.zenrovan.rxtools.SpanBuilder;

public class GiftInfoFactory {

    /**
     * Types 1 to 5 map to the five builders, and any other type returns null, so callers must
     * check the result before passing it to GiftLayout.showGift.
     */
    public static GiftInfo create(int type, String sender, String room, int number) {
        switch (type) {
            case 1:
                return createNqct(sender, room, number);
            case 2:
                return createMsss(sender, room, number);
            case 3:
                return createTjcs(sender, room, number);
            case 4:
                return createBfbz(sender, room, number);
            case 5:
                return createWxcd(sender, room, number);

            default:
                return null;
        }
    }

    /**
     * Maps to type 5 and uses its own pair of colours.
     */
    public static GiftInfo createWxcd(String sender, String room, int number) {
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.backgroundRes = R.drawable.img_giftbg_wxcd;
        giftInfo.gifRes = R.drawable.img_gift_gif_wxcd;

        // Null names become empty strings, so the caption still builds with empty segments.
        if (sender == null) sender = "";
        if (room == null) room = "";
        // Names longer than 6 characters are cut to their first 6 characters plus "...":
        // "ABCDEFGH" becomes "ABCDEF...", while a 6-character name is kept whole.
        String shortSender = sender.length() > 6 ? sender.subSequence(0, 6) + "..." : sender;
        String shortRoom = room.length() > 6 ? room.subSequence(0, 6) + "..." : room;

        // Each setForegroundColor follows an append. The first colour follows the sender, room and
        // gift segments, and the second follows the two fixed connecting words.
        giftInfo.text = SpanBuilder.of(shortSender)
                .setForegroundColor(Color.parseColor("#A53131"))
                .append("在")
                .setForegroundColor(Color.parseColor("#999999"))
                .append(shortRoom)
                .setForegroundColor(Color.parseColor("#A53131"))
                .append("房间送出")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("卧薪尝胆" + "x" + number)
                .setForegroundColor(Color.parseColor("#A53131"))
                .create();

        return giftInfo;
    }

    /**
     * Maps to type 1. It uses the same two colours as createMsss.
     */
    public static GiftInfo createNqct(String sender, String room, int number) {
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.backgroundRes = R.drawable.img_gift_bg_nqct;
        giftInfo.gifRes = R.drawable.img_gift_gif_nqct;

        if (sender == null) sender = "";
        if (room == null) room = "";
        String shortSender = sender.length() > 6 ? sender.subSequence(0, 6) + "..." : sender;
        String shortRoom = room.length() > 6 ? room.subSequence(0, 6) + "..." : room;

        giftInfo.text = SpanBuilder
                .of(shortSender)
                .setForegroundColor(Color.parseColor("#FFE798"))
                .append("在")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(shortRoom)
                .setForegroundColor(Color.parseColor("#FFE798"))
                .append("房间送出")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("牛气冲天" + "x" + number)
                .setForegroundColor(Color.parseColor("#FFE798"))
                .create();

        return giftInfo;
    }

    /**
     * Maps to type 3. The body is identical to the other builders apart from the drawables,
     * colours and gift name.
     */
    public static GiftInfo createTjcs(String sender, String room, int number) {
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.backgroundRes = R.drawable.img_gift_bg_tjcs;
        giftInfo.gifRes = R.drawable.img_gift_gif_tjcs;

        if (sender == null) sender = "";
        if (room == null) room = "";
        String shortSender = sender.length() > 6 ? sender.subSequence(0, 6) + "..." : sender;
        String shortRoom = room.length() > 6 ? room.subSequence(0, 6) + "..." : room;

        giftInfo.text = SpanBuilder
                .of(shortSender)
                .setForegroundColor(Color.parseColor("#E24A1A"))
                .append("在")
                .setForegroundColor(Color.parseColor("#934D0C"))
                .append(shortRoom)
                .setForegroundColor(Color.parseColor("#E24A1A"))
                .append("房间送出")
                .setForegroundColor(Color.parseColor("#934D0C"))
                .append("天降财神" + "x" + number)
                .setForegroundColor(Color.parseColor("#E24A1A"))
                .create();

        return giftInfo;
    }

    /**
     * Maps to type 2. Its colours match createNqct.
     */
    public static GiftInfo createMsss(String sender, String room, int number) {
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.backgroundRes = R.drawable.img_gift_bg_msss;
        giftInfo.gifRes = R.drawable.img_gift_gif_msss;

        if (sender == null) sender = "";
        if (room == null) room = "";
        String shortSender = sender.length() > 6 ? sender.subSequence(0, 6) + "..." : sender;
        String shortRoom = room.length() > 6 ? room.subSequence(0, 6) + "..." : room;

        giftInfo.text = SpanBuilder
                .of(shortSender)
                .setForegroundColor(Color.parseColor("#FFE798"))
                .append("在")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(shortRoom)
                .setForegroundColor(Color.parseColor("#FFE798"))
                .append("房间送出")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("妙手神算" + "x" + number)
                .setForegroundColor(Color.parseColor("#FFE798"))
                .create();

        return giftInfo;
    }

    /**
     * Maps to type 4, with its own drawables and colour pair.
     */
    public static GiftInfo createBfbz(String sender, String room, int number) {
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.backgroundRes = R.drawable.img_gift_bg_bfbz;
        giftInfo.gifRes = R.drawable.img_gift_gif_bfbz;

        if (sender == null) sender = "";
        if (room == null) room = "";
        String shortSender = sender.length() > 6 ? sender.subSequence(0, 6) + "..." : sender;
        String shortRoom = room.length() > 6 ? room.subSequence(0, 6) + "..." : room;

        giftInfo.text = SpanBuilder
                .of(shortSender)
                .setForegroundColor(Color.parseColor("#30ABD8"))
                .append("在")
                .setForegroundColor(Color.parseColor("#8E3A3A"))
                .append(shortRoom)
                .setForegroundColor(Color.parseColor("#30ABD8"))
                .append("房间送出")
                .setForegroundColor(Color.parseColor("#8E3A3A"))
                .append("百发百中" + "x" + number)
                .setForegroundColor(Color.parseColor("#30ABD8"))
                .create();

        return giftInfo;
    }

}
