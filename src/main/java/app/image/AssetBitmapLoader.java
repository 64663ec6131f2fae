/*
 * Decodes image files from the app's asset directory into bitmaps, either at their stored pixel
 * size in a compact pixel format or scaled from an assumed 240 dpi source to the screen's density,
 * and can wrap the unscaled result in a drawable. Each decoder opens the asset stream, decodes it
 * and closes the stream in a finally block. An IOException is printed and null is returned, so
 * callers must handle null.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从资产目录文件读取图片资源
 */
public class AssetBitmapLoader {

	/**
	 * 获取默认密度的资产图片
	 */
	public static Bitmap decodeAsset(Context context, String fileName) {
		InputStream is = null;
		Bitmap result = null;
		try {
			is = context.getAssets().open(fileName);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 uses two bytes per pixel and stores no alpha channel.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable=true;
			result = BitmapFactory.decodeStream(is,null,options);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Null when the asset could not be opened or its bytes could not be decoded.
		return result;
	}
	
	/**
	 * 获取根据HDPI密度自动伸缩的图片
	 */
	public static Bitmap decodeAssetScaled(Context context, String fileName) {
		InputStream is = null;
		Bitmap result = null;
		try {
			Resources res = context.getResources();
			is = context.getAssets().open(fileName);
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        // Treats each asset as drawn for 240 dpi, so a 100×100 asset becomes 200×200 on a 480
	        // dpi screen and about 67×67 on a 160 dpi screen.
	        options.inDensity=240;
	        options.inScreenDensity=res.getDisplayMetrics().densityDpi;
	        options.inTargetDensity=res.getDisplayMetrics().densityDpi;
			// The Rect only receives nine-patch padding, which is then discarded.
			result = BitmapFactory.decodeStream(is, new Rect(), options);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static Drawable getAssetDrawable(Context context, String fileName) {
		// Uses the unscaled decoder, so the drawable keeps the asset's pixel size; a null bitmap
		// yields a null drawable.
		Bitmap bitmap = AssetBitmapLoader.decodeAsset(context, fileName);
		return bitmap != null ? new BitmapDrawable(context.getResources(),
				bitmap) : null;
	}

}
