/*
 * Loads the drawable at "gift/<code>.png" from assets, or returns null for a null code or an
 * unloadable file.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class GiftDrawables {

	private final static String GIFT_DIR = "gift/";

	public static Drawable getGiftDrawable(Context context, String giftCode) {
		return giftCode != null ? AssetBitmapLoader.getAssetDrawable(context,
				GIFT_DIR + giftCode + ".png") : null;
	}

}
