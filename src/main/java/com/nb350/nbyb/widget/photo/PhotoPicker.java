/*
 * Lets the user pick a new avatar from the camera or the album, uploads it, and shows the result
 * in the given avatar view. The Builder creates the PickImageHelper and ImageUploader, and the
 * private constructor builds the choice dialog at once, so show() can be called right after
 * build(). Either dialog button passes the picked path to uploadImage. On success, the first
 * returned path becomes a full URL that is shown in the view and kept for getImageUrl(). The host
 * activity must forward its activity-result and permission callbacks, because the helper delivers
 * the picked path only through them.
 */
package com.nb350.nbyb.widget.photo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.pick_imgs.ImageUploader;
import com.nb350.nbyb.widget.pick_imgs.PathCallback;
import com.nb350.nbyb.widget.pick_imgs.PickImageHelper;
import com.nb350.nbyb.widget.pick_imgs.UploadCallback;
import com.nortanex.widgetlibrary.PickPhotoDialog;

import java.util.List;

/**
 * 头像选择器。
 */
public class PhotoPicker {
    private Activity activity;
    private SimpleDraweeView avatarView;
    private PickImageHelper imageSource;
    private ImageUploader uploader;
    private UploadCallback callback;
    private PickPhotoDialog dialog;
    /**
     * Null until the first successful upload, and replaced by each later one.
     */
    private String imageUrl;

    public static class Builder {
        private Activity activity;
        private SimpleDraweeView avatarView;
        private PickImageHelper imageSource;
        private ImageUploader uploader;
        private UploadCallback callback;

        /**
         * The helper and uploader are created here, so every PhotoPicker built from one Builder
         * shares the same two instances.
         */
        public Builder(Activity activity, SimpleDraweeView avatarView) {
            this.activity = activity;
            this.avatarView = avatarView;
            this.imageSource = new PickImageHelper(activity);
            this.uploader = new ImageUploader(activity);
        }

        /**
         * Optional. If it is never set, results appear only as a toast or in the avatar view.
         */
        public Builder setCallback(UploadCallback callback) {
            this.callback = callback;
            return this;
        }

        public PhotoPicker build() {
            return new PhotoPicker(
                    activity,
                    avatarView,
                    imageSource,
                    uploader,
                    callback
            );
        }
    }

    /**
     * Only builds the dialog; nothing is displayed until show() is called.
     */
    private void showPickDialog() {
        dialog = new PickPhotoDialog.Builder(activity)
                .setCancelable(true)
                .setCameraListener(new PickPhotoDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is cancelled before the helper starts, so it is already
                        // closed when the picked path comes back.
                        dialog.cancel();
                        imageSource.takePhoto(new PathCallback() {
                            @Override
                            public void onPicked(String path) {
                                uploadImage(path);
                            }
                        });
                    }
                })
                .setAlbumListener(new PickPhotoDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        imageSource.pick(new PathCallback() {
                            @Override
                            public void onPicked(String path) {
                                uploadImage(path);
                            }
                        });
                    }
                }).build();
    }

    private void uploadImage(String path) {
        // The inner callback updates this object's own state first and then forwards the result to
        // the caller's callback, if one is set.
        uploader.upload(path, "2", new UploadCallback() {
            @Override
            public void onError(String msg) {
                // The toast appears whether or not a caller callback is set.
                ToastUtils.show(activity, msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(List<String> photos) {
                // Only the first entry is used, so the list must not be empty. For example, a
                // relative path returned by the server becomes the full URL that ServerUrls builds
                // from it.
                imageUrl = ServerUrls.toFullUrl(photos.get(0));
                avatarView.setImageURI(Uri.parse(imageUrl));
                if (callback != null) {
                    // The caller receives the raw list, not the full URL; getImageUrl() returns
                    // the full form.
                    callback.onSuccess(photos);
                }
            }
        });
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Must be called from the host activity's own onActivityResult, or picked paths never reach
     * uploadImage.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imageSource.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        imageSource.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Drops every reference held by this object. show() must not be called afterward, because the
     * dialog field is then null.
     */
    public void release() {
        if (avatarView != null) {
            avatarView = null;
        }
        if (imageSource != null) {
            imageSource.release();
            imageSource = null;
        }
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        if (dialog != null) {
            dialog = null;
        }
        if (activity != null) {
            activity = null;
        }
        callback = null;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Only reachable through Builder.build().
     */
    private PhotoPicker(Activity activity,
                        SimpleDraweeView avatarView,
                        PickImageHelper imageSource,
                        ImageUploader uploader,
                        UploadCallback callback) {
        this.activity = activity;
        this.avatarView = avatarView;
        this.imageSource = imageSource;
        this.uploader = uploader;
        this.callback = callback;

        showPickDialog();
    }
}
