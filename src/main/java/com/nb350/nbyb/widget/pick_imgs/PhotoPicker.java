/*
 * Connects a PhotoListView, a PickImageHelper image source and an ImageUploader. startUpload
 * checks the limit, remembers the upload type and offers camera or album. The chosen source passes
 * a local path to pathCallback, which uploads it and adds the first returned server path, turned
 * into a full url, to the list. The host must forward activity and permission results to the image
 * source and call release when done. After release, new picks and late results are dropped.
 */
package com.nb350.nbyb.widget.pick_imgs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.util.ToastUtils;
import com.nortanex.widgetlibrary.PickPhotoDialog;

import java.util.List;

/**
 * 多图选择上传: each photo taken or picked from the album is uploaded at once and its url shown in
 * the PhotoListView, up to maxNum photos. The host forwards its activity and permission results.
 */
public class PhotoPicker {

    private Activity activity;
    private PhotoListView listView;
    private PickImageHelper imageSource;
    private ImageUploader uploader;
    /**
     * Kept in a field because the path arrives later through the callback, so a second startUpload
     * before then changes the type for the earlier pick as well.
     */
    private String uploadType;

    /**
     * Writes the limit, span count and read-only flag into the list view; the picker itself keeps
     * none of them.
     */
    public static class PhotoPickerBuilder {
        private final Activity activity;
        private final PhotoListView listView;
        private int maxNum = 9;
        private int spanCount = 4;
        private boolean readOnly;

        public PhotoPickerBuilder(Activity activity, PhotoListView listView) {
            this.activity = activity;
            this.listView = listView;
        }

        public PhotoPickerBuilder setMaxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public PhotoPickerBuilder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /** Read-only: the list has no "add" cell, startUpload is the only way in. */
        public PhotoPickerBuilder setReadOnly(boolean readOnly) {
            this.readOnly = readOnly;
            return this;
        }

        public PhotoPicker build() {
            listView.setMaxNum(maxNum);
            listView.setSpanCount(spanCount);
            listView.setReadOnly(readOnly);
            return new PhotoPicker(activity, listView);
        }
    }

    private PhotoPicker(Activity activity, PhotoListView listView) {
        this.activity = activity;
        this.listView = listView;
        this.imageSource = new PickImageHelper(activity);
        this.uploader = new ImageUploader(activity);
    }

    /** Asks camera or album for one more photo and uploads it with the given type. */
    public void startUpload(String type) {
        if (activity == null) return;
        // The limit is checked here as well as in addPhoto so the user is told before picking. For
        // example, 9 of 9 photos shows the toast and no dialog.
        if (listView.getData().size() >= listView.getMaxNum()) {
            ToastUtils.show("最多只能选择" + listView.getMaxNum() + "张图片");
            return;
        }
        uploadType = type;
        new PickPhotoDialog.Builder(activity)
                .setCancelable(true)
                .setCameraListener(new PickPhotoDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the camera or album is started.
                        dialog.cancel();
                        imageSource.takePhoto(pathCallback);
                    }
                })
                .setAlbumListener(new PickPhotoDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        imageSource.pick(pathCallback);
                    }
                }).build().show();
    }

    private final PathCallback pathCallback = new PathCallback() {
        @Override
        public void onPicked(String path) {
            // After release the uploader is null, so a path that arrives late is ignored.
            if (uploader == null) return;
            uploader.upload(path, uploadType, new UploadCallback() {
                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(List<String> photos) {
                    // Only the first returned path is used. If the list filled up while the upload
                    // ran, addPhoto returns false and the limit toast is shown, so the uploaded
                    // image is not added.
                    if (listView != null && !listView.addPhoto(ServerUrls.toFullUrl(photos.get(0)))) {
                        ToastUtils.show("最多只能选择" + listView.getMaxNum() + "张图片");
                    }
                }
            });
        }
    };

    /** The uploaded photos shown, in order. */
    public List<String> getPhotos() {
        return listView.getData();
    }

    /** The photo urls joined by ",", or null when there is none. */
    public String getUrls() {
        List<String> photos = getPhotos();
        // For example, two photos give "url1,url2", while an empty list gives null rather than an
        // empty string.
        return photos.isEmpty() ? null : TextUtils.join(",", photos);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageSource != null) imageSource.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (imageSource != null) imageSource.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Nulling these fields makes the guards in startUpload, pathCallback and the forwarding
     * methods skip their work. listView is kept, so getPhotos still returns what was shown.
     */
    public void release() {
        if (imageSource != null) imageSource.release();
        if (uploader != null) uploader.release();
        imageSource = null;
        uploader = null;
        activity = null;
    }
}
