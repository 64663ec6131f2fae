/*
 * Maps teacher and user levels to PNG asset paths under "level/" and loads them through
 * AssetImageLoader.
 */
package com.nb350.nbyb.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class LevelIconUtils {
    private static final String LEVEL_DIR = "level/";
    private static final String TEACHER_DIR = "teacher/";
    private static final String USER_DIR = "user/";
    public static Drawable getTeacherLevelIcon(Context context, int level) {
        // There is no range check, so any int becomes a file name: level 3 gives
        // "level/teacher/3.png".
        String dirName = LEVEL_DIR + TEACHER_DIR + level + ".png";
        // 加载图片
        Drawable drawable = AssetImageLoader.loadDrawable(context, dirName);
        return drawable;
    }


    public static Drawable getUserLevelIcon(Context context, int level) {
        if (level < 1) {
            return null;
        }
        String dirName = null;
        // Levels come in bands of six per prefix, numbered from 1 within each band, except "fh",
        // which covers levels 37 to 45. Example: level 8 gives "sh2", so the path is
        // "level/user/sh2.png".
        if (level >= 1 && level <= 6) {
            dirName = "by" + level;
        } else if (level <= 12) {
            dirName = "sh" + (level - 6);
        } else if (level <= 18) {
            dirName = "zh" + (level - 12);
        } else if (level <= 24) {
            dirName = "dh" + (level - 18);
        } else if (level <= 30) {
            dirName = "dz" + (level - 24);
        } else if (level <= 36) {
            dirName = "th" + (level - 30);
        } else if (level <= 45) {
            dirName = "fh" + (level - 36);
        }

        if (dirName != null) {
            dirName = LEVEL_DIR + USER_DIR + dirName + ".png";
            // 加载图片
            Drawable drawable = AssetImageLoader.loadDrawable(context, dirName);
            return drawable;
        }
        // Levels above 45 match no band and, like levels below 1, return null.
        return null;
    }
}
