/*
 * Runs the native side of a WebView file upload. The chrome client stores the page's single-file
 * or multi-file callback, and showOptions presents a bottom sheet with take photo, pick from album
 * and record video. Each path ends by answering the stored callback with a Uri, an empty value or
 * null, and then dropping it. Photo paths go through a lazily created ImagePicker, while video
 * goes through a CAMERA permission request and a capture intent; both rely on the host activity
 * forwarding onActivityResult and onRequestPermissionsResult here. The activity is held weakly, so
 * every entry point rechecks it and cancels the pending callbacks when it is gone.
 */
package com.nb350.nbyb.module.web.bridgeWebView;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nb350.nbyb.common.picker.ImagePicker;
import com.nb350.nbyb.util.LogUtils;
import com.nortanex.permission.request.ActivityPermissionHelper;
import com.nortanex.permission.request.PermissionCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * webView的文件选择辅助类
 */
public class FileChooserHelper {

    /**
     * Fixed id given to the sheet's RecyclerView so that showOptions can find it again on later
     * calls.
     */
    private final static int  VIEW_ID = 4097;

    private String tag = getClass().getSimpleName();

    /**
     * Held weakly so this helper does not keep the activity alive; each use checks get() for null.
     */
    private WeakReference<FragmentActivity> activityRef;
    /**
     * Pending page answers, set by the chrome client; every completion path nulls the one it
     * answered so that it is not invoked again.
     */
    private ValueCallback<Uri[]> uploadCallbacks;
    private ValueCallback<Uri> uploadCallback;
    /**
     * Matched in onActivityResult to pick out the video capture result among the other results the
     * activity forwards.
     */
    private int requestCode = 1033; //录像的requestCode
    private ImagePicker mediaPicker;
    private BottomSheetDialog bottomSheet;
    /**
     * Lives only while a camera permission request is pending; every PermissionCallback branch
     * resets it to null.
     */
    private ActivityPermissionHelper permissionHelper;

    public FileChooserHelper(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Answers whichever callbacks are pending with null, the cancel signal for the page, then
     * clears both so a later result cannot answer again.
     */
    private void cancelCallbacks() {
        LogUtils.logDebug(tag, "cancel");
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
        }
        if (uploadCallbacks != null) {
            uploadCallbacks.onReceiveValue(null);
        }
        uploadCallback = null;
        uploadCallbacks = null;
    }

    private void selectPhoto() {
        // A null picker means the activity is gone, so the page is answered with a cancel instead
        // of being left without an answer.
        ImagePicker picker = obtainMediaPicker();
        if (picker == null) {
            cancelCallbacks();
            return;
        }
        picker.pickFromAlbum(); //打开相册
        // The listener is replaced on each photo action, so the shared picker reports only to the
        // most recent action.
        picker.setListener(new ImagePicker.ImageSelectorListener() {
            @Override
            public void onImageReady(boolean isFromCrop, File resultFile, Uri resultUri) {
                LogUtils.logDebug(tag, "选取照片ok");
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(resultUri);
                }
                if (uploadCallbacks != null) {
                    uploadCallbacks.onReceiveValue(new Uri[]{resultUri});
                }
                uploadCallback = null;
                uploadCallbacks = null;
            }

            @Override
            public void onImagesSelected(int errCode, List<String> deniedList) {
                // Any onImagesSelected report, whatever its errCode, is treated as a cancel.
                cancelCallbacks();
            }
        });
    }

    /**
     * Builds a plain list of tappable rows. A row's position decides its action, so the titles
     * array must stay in the order photo, album, video.
     */
    private RecyclerView.Adapter<OptionViewHolder> createOptionsAdapter(final String[] titles, final FragmentActivity activity) {
        return new RecyclerView.Adapter<OptionViewHolder>() {
            @Override
            public OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View v = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                return new OptionViewHolder(v);
            }

            @Override
            public void onBindViewHolder(OptionViewHolder optionViewHolder, final int i) {
                TypedValue outValue = new TypedValue();
                // Resolves the theme's selectableItemBackground so each row shows the standard
                // touch feedback.
                activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

                optionViewHolder.label.setBackgroundResource(outValue.resourceId);
                optionViewHolder.label.setText(titles[i]);
                optionViewHolder.label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // dismiss does not fire the sheet's OnCancelListener, so the pending
                        // callbacks survive until the chosen action answers them.
                        if (bottomSheet != null && bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }
                        switch (i) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                selectPhoto();
                                break;
                            case 2:
                                recordVideo();
                                break;
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        };
    }

    /**
     * 获取相机拍摄图和相册选择框
     *
     * @return ImagePicker
     */
    private ImagePicker obtainMediaPicker() {
        // Created on first use and reused after that, so the same picker receives the forwarded
        // activity and permission results. Returns null only if the picker has not been created
        // yet and the activity is gone.
        if (mediaPicker == null) {
            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                mediaPicker = new ImagePicker(activity);
            } else {
                return null;
            }
        }
        return mediaPicker;
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        ImagePicker picker = obtainMediaPicker();
        if (picker == null) {
            cancelCallbacks();
            return;
        }
        // Same flow as selectPhoto, but it opens the camera; the captured image's Uri is delivered
        // to whichever callback is pending.
        picker.takePhoto(); //打开相机
        picker.setListener(new ImagePicker.ImageSelectorListener() {

            @Override
            public void onImageReady(boolean isFromCrop, File resultFile, Uri resultUri) {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(resultUri);
                }
                if (uploadCallbacks != null) {
                    uploadCallbacks.onReceiveValue(new Uri[]{resultUri});
                }
                uploadCallback = null;
                uploadCallbacks = null;
            }

            @Override
            public void onImagesSelected(int errCode, List<String> deniedList) {
                cancelCallbacks();
            }
        });
    }

    /**
     * 录制视频
     */
    private void recordVideo() {
        FragmentActivity activity = activityRef.get();
        if (activity == null) {
            cancelCallbacks();
            return;
        }
        //权限检查
        permissionHelper = new ActivityPermissionHelper(activity);
        // The permission helper is created fresh for each recording and replaces any earlier one.
        // Its outcome arrives here only if the activity forwards permission results through
        // onRequestPermissionsResult.
        permissionHelper.setCallback(new PermissionCallback() {
            @Override
            public void onAllGranted() {
                Intent movieIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Quality 1 is MediaStore's high-quality setting; the clip's Uri comes back
                // through onActivityResult under requestCode.
                movieIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                movieIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); //Set limit to 10 seconds
                FragmentActivity activity = activityRef.get();
                if (activity != null) {
                    activity.startActivityForResult(movieIntent, requestCode);
                }
                permissionHelper = null;
            }

            @Override
            public void onRationaleDenied(@NonNull List<String> rationaleList) {
                // Both denial paths answer the page with a cancel.
                cancelCallbacks();
                permissionHelper = null;
            }

            @Override
            public void onPermissionDenied(@NonNull List<String> permanentlyList,
                                           @NonNull List<String> rationaleList) {
                cancelCallbacks();
                permissionHelper = null;
            }
        });
        permissionHelper.requestPermissions(Collections.singletonList(Manifest.permission.CAMERA));
    }

    /**
     * activity结果回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片
        if (mediaPicker != null) {
            // Every result goes to the picker first, whatever its request code; the video branch
            // below runs independently of it.
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        }
        // 视频
        if (requestCode == this.requestCode) {
            // A Uri is taken only for RESULT_OK with data present. For example, backing out of the
            // camera gives RESULT_CANCELED, so result is null.
            Uri result = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;
            // Only one callback is answered, and the single-file one wins if it is set. On failure
            // that one receives Uri.EMPTY, while the multi-file one receives an empty array.
            if (uploadCallback != null) {
                if (result != null) {
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                } else {
                    uploadCallback.onReceiveValue(Uri.EMPTY);
                    uploadCallback = null;
                }
            } else if (uploadCallbacks != null) {
                if (result != null) {
                    uploadCallbacks.onReceiveValue(new Uri[]{result});
                    uploadCallbacks = null;
                } else {
                    uploadCallbacks.onReceiveValue(new Uri[]{});
                    uploadCallbacks = null;
                }
            }
        }
    }

    /**
     * 请求授权结果
     */
    public void onRequestPermissionsResult(
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        // 图片
        if (mediaPicker != null) {
            // Every permission result goes to the picker, and also to permissionHelper while a
            // video permission request is pending.
            mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // 视频
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Answers the multi-file callback from a result Intent supplied by the caller: one Uri on
     * success, an empty array otherwise. Does nothing when no callback is pending.
     */
    public void onMultiResult(Intent data, int resultCode) {
        if (uploadCallbacks == null) {
            return;
        }
        Uri result = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;
        Uri[] uris;
        if (result != null) {
            uris = new Uri[]{result};
        } else {
            uris = new Uri[]{};
        }
        uploadCallbacks.onReceiveValue(uris);
        uploadCallbacks = null;
    }

    /**
     * Single-file counterpart of onMultiResult; unlike onActivityResult, it passes null rather
     * than Uri.EMPTY when there is no result.
     */
    public void onSingleResult(Intent data, int resultCode) {
        if (uploadCallback == null) {
            return;
        }
        Uri result = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;
        uploadCallback.onReceiveValue(result);
        uploadCallback = null;
    }

    /**
     * Stores the callback without answering any callback already pending; the chrome client calls
     * a setter right before showOptions.
     */
    public void setUploadCallback(ValueCallback<Uri> mUploadMessage) {
        this.uploadCallback = mUploadMessage;
    }

    public void setUploadCallbacks(ValueCallback<Uri[]> uploadCallbacks) {
        this.uploadCallbacks = uploadCallbacks;
    }

    public void showOptions() {
        FragmentActivity activity = activityRef.get();
        // With the activity gone no sheet can be shown, so the page is answered with a cancel.
        if (activity == null) {
            cancelCallbacks();
            return;
        }
        // The sheet and its RecyclerView are built once; later calls reuse them.
        if (bottomSheet == null) {
            bottomSheet = new BottomSheetDialog(activity);

            RecyclerView recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setId(VIEW_ID);

            bottomSheet.setContentView(recyclerView);
        }

        RecyclerView recyclerView = (RecyclerView) bottomSheet.getDelegate().findViewById(VIEW_ID);
        // A new adapter on each call binds the rows to the current activity.
        recyclerView.setAdapter(
            createOptionsAdapter(new String[]{"拍照", "选取照片", "录像"}, activity)
        );

        // A back press or a tap outside cancels the sheet and the page's request; picking a row
        // dismisses the sheet instead and never reaches this listener.
        bottomSheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                cancelCallbacks();
            }
        });
        bottomSheet.show();

    }

    private static class OptionViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public OptionViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(android.R.id.text1);
        }
    }

}
