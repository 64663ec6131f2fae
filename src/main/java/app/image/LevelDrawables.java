/*
 * Maps a user level to a badge image under "level/user/" in assets and loads it through
 * AssetBitmapLoader.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class LevelDrawables {

	private final static String LEVEL_DIR = "level/";
	private final static String USER_DIR = "user/";

	public static Drawable getLevelDrawable(Context context, int level) {
		Drawable result = null;

		String fileName = null;
		// Levels fall into tiers with a two-letter prefix and a position within the tier; each
		// tier spans six levels except the last, which spans nine. For example, level 14 gives
		// "zh2" and level 40 gives "fh4".
		if (1 <= level && level <= 6) {
			fileName = "by" + level;
		} else if (level <= 12) {
			fileName = "sh" + (level - 6);
		} else if (level <= 18) {
			fileName = "zh" + (level - 12);
		} else if (level <= 24) {
			fileName = "dh" + (level - 18);
		} else if (level <= 30) {
			fileName = "dz" + (level - 24);
		} else if (level <= 36) {
			fileName = "th" + (level - 30);
		} else if (level <= 45) {
			fileName = "fh" + (level - 36);
		}
		// A level above 45 leaves no file name, so null is returned.
		if (fileName != null) {
			result = AssetBitmapLoader.getAssetDrawable(context, LEVEL_DIR
					+ USER_DIR + fileName + ".png");
		}
		return result;
	}
}
