package com.nb350.nbyb.widget.pick_imgs;

import java.util.List;

/**
 * The outcome of an ImageUploader upload: the server paths of the image, or the reason it failed.
 */
public interface UploadCallback {
    void onError(String msg);

    void onSuccess(List<String> photos);
}
