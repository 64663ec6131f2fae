package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ImageLoader {

	private final static String EMOJI_DIR = "emoji/";

	/**
	 * The image of an emoji marker: "[:name]" loads emoji/name.png from the assets, null when
	 * there is none.
	 */
	public static Drawable loadDrawable(Context context, String marker) {
		if (marker == null || !marker.startsWith("[:") || !marker.endsWith("]")) {
			return null;
		}
		String name = marker.substring(2, marker.length() - 1);
		return AssetBitmapLoader.getAssetDrawable(context, EMOJI_DIR + name + ".png");
	}

}
