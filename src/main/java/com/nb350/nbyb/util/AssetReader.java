package com.nb350.nbyb.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text file of the app's assets (UTF-8), e.g. the area tree "area.json".
 */
public class AssetReader {

    /**
     * The whole file as text, or null when it can't be read.
     */
    public String read(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public String readAssetFile(Context context, String fileName) {
        return read(context, fileName);
    }
}
