/*
 * Turns a message into a Spanned for a TextView. Each [:name] marker is first rewritten as an img
 * tag, and Html.fromHtml then asks the inner getter for every img source. The getter loads markers
 * through ImageLoader at a 20dp square, fetches http sources from their URL, and returns null for
 * anything else.
 */
package app.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import app.display.ScreenUtils;
import app.image.ImageLoader;
import com.nb350.imclient.heartbeat.IoUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.regex.Pattern;

public class HtmlImages {
    // 匹配 [:xxx] 形式的图片标记
    private static boolean isImageTag(String source) {
        // Matches only the whole source, so "[:smile]" passes but "x[:smile]" does not; the lazy
        // .+? needs at least one character after the colon.
        Pattern pattern = Pattern.compile("(\\[:{1}.+?\\])");
        return pattern.matcher(source).matches();
    }

    private static Drawable loadRemoteDrawable(String source) {
        URL url;
        InputStream is = null;
        Drawable drawable = null;
        try {
            url = new URL(source);
            is = (InputStream) url.getContent();
            drawable = Drawable.createFromStream(is, "src");
            if (drawable != null) {
                //设置需要 setBounds,否则显示不出来
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream whether or not decoding worked; any exception, including content
            // that fails the InputStream cast, leaves drawable null.
            IoUtils.closeQuietly(is);
        }
        return drawable;
    }

    private static class HtmlImageGetter implements Html.ImageGetter {
        private Context context;

        private HtmlImageGetter(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            if (isImageTag(source)) {
                Drawable drawable = ImageLoader.loadDrawable(context, source);
                if (drawable != null) {
                    drawable.setBounds(0, 0, ScreenUtils.dp2px(20), ScreenUtils.dp2px(20));
                    return drawable;
                }
            }

            // A marker that ImageLoader can't load falls through to here and, since it does not
            // start with http, ends as null.
            if (source.startsWith("http")) {
                return loadRemoteDrawable(source);
            }

            return null;
        }
    }

    private static String wrapImageTags(String htmlStr) {
        // Uses the marker itself as the src, so "hi [:a]" becomes "hi <img src="[:a]"/>" and the
        // getter receives "[:a]".
        return htmlStr.replaceAll("(\\[:{1}.+?\\])", "<img src=\"$1\"/>");
    }

    /**
     * Html For TextView
     *
     * @param msg message
     * @return Html
     */
    public static Spanned parseHtml(String msg) {
        if (msg == null) return null;
        String wrappedHtml = HtmlImages.wrapImageTags(msg);
        // fromHtml calls the getter while it parses, so remote images are fetched on the caller's
        // thread.
        return Html.fromHtml(wrappedHtml, new HtmlImages.HtmlImageGetter(ScreenUtils.getContext()), null);
    }
}
