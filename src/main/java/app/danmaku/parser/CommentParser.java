/*
 * Turns an XML stream of comment elements into a Danmakus collection. parse reads the stream from
 * mDataSource and walks the start tags named d. For each one it splits the p attribute by commas
 * and asks mContext's factory for an item of the type given in the second field; the item's time,
 * size and color come from the other fields. A bad element is dropped on its own, while any other
 * failure ends the walk but keeps the items already added.
 */
package app.danmaku.parser;

import android.util.Xml;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Reads comments in the bilibili XML form: {@code <d p="seconds,type,size,color,...">text</d>}.
 * A comment that cannot be read is skipped.
 */
public class CommentParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        // Without a data source, an InputStream or a context there is nothing to parse, so the
        // empty collection is returned.
        Object data = mDataSource == null ? null : mDataSource.data();
        if (!(data instanceof InputStream) || mContext == null) {
            return danmakus;
        }
        try {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput((InputStream) data, "utf-8");
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG || !"d".equals(xml.getName())) {
                    continue;
                }
                // A missing p attribute becomes the text "null", which splits into one field and
                // so fails the length check below.
                String[] p = String.valueOf(xml.getAttributeValue(null, "p")).split(",");
                // The text is read before the length check, so the parser moves past this element
                // even when it is skipped.
                String text = xml.nextText();
                if (p.length < 4) {
                    continue;
                }
                try {
                    BaseDanmaku item = mContext.mDanmakuFactory.createDanmaku(Integer.parseInt(p[1]));
                    if (item == null) {
                        continue;
                    }
                    // The time goes from seconds to milliseconds: "12.5" gives 12500.
                    item.setTime((long) (Float.parseFloat(p[0]) * 1000));
                    item.textSize = Float.parseFloat(p[2]);
                    // The decimal color gets a full alpha byte before narrowing to int: 16711680
                    // gives 0xffff0000, opaque red.
                    item.textColor = (int) (0xff000000L | Long.parseLong(p[3]));
                    item.text = text;
                    danmakus.addItem(item);
                } catch (NumberFormatException e) {
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return danmakus;
    }
}
