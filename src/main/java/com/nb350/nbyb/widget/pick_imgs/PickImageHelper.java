/*
 * Opens the device album or camera through ImagePicker and hands the chosen image's absolute file
 * path to a PathCallback, but only when the file is at most 1 MB; larger files produce a toast and
 * no callback. The helper owns a single ImagePicker built from either an Activity or a Fragment.
 * The host must forward its onActivityResult and onRequestPermissionsResult calls so the picker
 * can finish its flow. After release() the picker reference is dropped and forwarded results are
 * ignored.
 */
package com.nb350.nbyb.widget.pick_imgs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nb350.nbyb.common.picker.ImagePicker;
import com.nb350.nbyb.util.ToastUtils;

import java.io.File;
import java.util.List;

public class PickImageHelper {

    private ImagePicker selector;

    public PickImageHelper(Activity activity) {
        selector = new ImagePicker(activity);
    }

    public PickImageHelper(Fragment fragment) {
        selector = new ImagePicker(fragment);
    }

    /**
     * Crop options are set only on this path, before the album opens; takePhoto sets none.
     */
    public void pick(PathCallback callback) {
        selector.setCropOptions(1, 1, 350, 350);
        selector.pickFromAlbum();
        // The listener is installed on the shared picker on every call, so results go to the
        // callback from the most recent pick or takePhoto call.
        selector.setListener(new ImagePicker.ImageSelectorListener() {
            @Override
            public void onImagesSelected(int selectType, List<String> urls) {
                // Selected URLs are only echoed in a toast and never reach the callback.
                if (urls != null) {
                    ToastUtils.show(urls.toString());
                }
            }

            @Override
            public void onImageReady(boolean isCropCamera, File file, Uri otherCameraUri) {
                // Size is compared in mebibytes: 1,048,576 bytes gives exactly 1.0 and passes,
                // while 1,572,864 bytes gives 1.5 and is rejected.
                if (file.length() / 1024.0 / 1024.0 > 1) {
                    ToastUtils.show("图片大小不能超过1M");
                    return;
                }
                if (callback != null) {
                    callback.onPicked(file.getAbsolutePath());
                }
            }
        });
    }

    /**
     * Same listener logic as pick, but the capture starts from the camera.
     */
    public void takePhoto(PathCallback callback) {
        selector.takePhoto();
        selector.setListener(new ImagePicker.ImageSelectorListener() {
            @Override
            public void onImagesSelected(int selectType, List<String> urls) {
                if (urls != null) {
                    ToastUtils.show(urls.toString());
                }
            }

            @Override
            public void onImageReady(boolean isCropCamera, File file, Uri otherCameraUri) {
                if (file.length() / 1024.0 / 1024.0 > 1) {
                    ToastUtils.show("图片大小不能超过1M");
                    return;
                }
                if (callback != null) {
                    callback.onPicked(file.getAbsolutePath());
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (selector != null) {
            selector.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (selector != null) {
            selector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Only the picker reference is cleared, so later pick or takePhoto calls would need a new
     * helper.
     */
    public void release() {
        if (selector != null) selector = null;
    }
}
