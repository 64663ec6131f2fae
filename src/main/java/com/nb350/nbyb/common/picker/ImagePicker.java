/*
 * Lets a screen pick one image from the gallery or the camera and get it back as a JPEG file. The
 * host builds the picker around an Activity or a Fragment, sets a listener and optional crop
 * options, then calls pickFromAlbum or takePhoto. The host must forward its activity and
 * permission results. Each result is decoded, centre-cropped and scaled if crop options are set,
 * written to the cache and passed to onImageReady. Every failure goes to onImagesSelected.
 */
package com.nb350.nbyb.common.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Picks one image from the gallery or the camera for an Activity or a Fragment. The host forwards
 * its activity and permission results; the picked image is written to a file in the cache
 * (centre-cropped and scaled when crop options are set) and handed to the listener.
 */
public class ImagePicker {

    public static final int SOURCE_ALBUM = 1;
    public static final int SOURCE_CAMERA = 2;
    /**
     * The host forwards these request codes back. The handlers ignore any other code, so these
     * must differ from the host's own.
     */
    private static final int REQ_ALBUM = 0x3101;
    private static final int REQ_CAMERA = 0x3102;
    private static final int REQ_CAMERA_PERMISSION = 0x3103;

    /**
     * Exactly one of activity and fragment is non-null, depending on the constructor used. When
     * there is a fragment, it starts the intents and asks for permissions.
     */
    private final Activity activity;
    private final Fragment fragment;
    private ImageSelectorListener listener;
    /**
     * All are zero until setCropOptions is called, so the image stays uncropped.
     */
    private int aspectX, aspectY, outX, outY;

    public interface ImageSelectorListener {
        /** A failed pick: the source and the permissions that were denied (may be empty). */
        void onImagesSelected(int selectType, List<String> urls);

        /**
         * isCropCamera is true whenever the crop ran, for either source; the Uri points at the
         * same file.
         */
        void onImageReady(boolean isCropCamera, File file, Uri otherCameraUri);
    }

    public ImagePicker(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ImagePicker(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void setListener(ImageSelectorListener listener) {
        this.listener = listener;
    }

    /** The picked image is cut to aspectX:aspectY and scaled to outX x outY pixels. */
    public void setCropOptions(int aspectX, int aspectY, int outX, int outY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outX = outX;
        this.outY = outY;
    }

    public void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQ_ALBUM);
    }

    public void takePhoto() {
        Context context = context();
        // Without a context the permission check is skipped and the capture starts at once.
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            if (fragment != null) fragment.requestPermissions(permissions, REQ_CAMERA_PERMISSION);
            else activity.requestPermissions(permissions, REQ_CAMERA_PERMISSION);
            // The capture starts later from onRequestPermissionsResult, once the host forwards the
            // grant.
            return;
        }
        // No output file is passed, so the camera app returns a small bitmap in the data extra.
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQ_CAMERA_PERMISSION) return;
        // Only the first result counts because one permission was asked; an empty array counts as
        // a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
        } else {
            fail(SOURCE_CAMERA, Collections.singletonList(Manifest.permission.CAMERA));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_ALBUM && requestCode != REQ_CAMERA) return;
        int source = requestCode == REQ_ALBUM ? SOURCE_ALBUM : SOURCE_CAMERA;
        Context context = context();
        // A cancelled pick or a missing result intent is reported as a failure with no denied
        // permissions.
        if (resultCode != Activity.RESULT_OK || data == null || context == null) {
            fail(source, Collections.<String>emptyList());
            return;
        }
        try {
            Bitmap bitmap;
            if (source == SOURCE_ALBUM) {
                try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            }
            // decodeStream returns null for data it cannot decode.
            if (bitmap == null) {
                fail(source, Collections.<String>emptyList());
                return;
            }
            // All four values must be positive; setCropOptions(1, 1, 0, 0) gives no crop.
            boolean crop = outX > 0 && outY > 0 && aspectX > 0 && aspectY > 0;
            if (crop) bitmap = crop(bitmap);
            File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (listener != null) listener.onImageReady(crop, file, Uri.fromFile(file));
        } catch (Exception e) {
            fail(source, Collections.<String>emptyList());
        }
    }

    private Bitmap crop(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        // Keeps the full width and derives the height: a 1200x800 image at 16:9 gives 1200x675 at
        // offset (0, 62).
        int cw = w, ch = w * aspectY / aspectX;
        // When that is too tall it keeps the full height instead: 1200x800 at 1:1 gives 800x800 at
        // offset (200, 0).
        if (ch > h) {
            ch = h;
            cw = h * aspectX / aspectY;
        }
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        // Scaled to exactly outX by outY, so an aspect that differs from outX:outY stretches the
        // image.
        return Bitmap.createScaledBitmap(cut, outX, outY, true);
    }

    private void fail(int source, List<String> denied) {
        if (listener != null) listener.onImagesSelected(source, denied);
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (fragment != null) fragment.startActivityForResult(intent, requestCode);
            else activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            fail(requestCode == REQ_ALBUM ? SOURCE_ALBUM : SOURCE_CAMERA, Collections.<String>emptyList());
        }
    }

    private Context context() {
        // A fragment that is not attached gives null, which onActivityResult reports as a failure.
        return fragment != null ? fragment.getContext() : activity;
    }
}
