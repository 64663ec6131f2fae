/*
 * Holds the editable part of the publish screen: title and body fields, a topic row, and a photo
 * grid driven by a PhotoPicker. The constructor inflates the layout, binds the views and builds
 * the picker over the photo list view, and the other methods rely on that having run. The activity
 * reads the trimmed title and body from here, forwards activity and permission results, and asks
 * isContentEmpty before leaving. onDetachedFromWindow unbinds the views and releases the picker.
 */
package com.nb350.nbyb.v150.publish_dynamic.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.pick_imgs.PhotoListView;
import com.nb350.nbyb.widget.pick_imgs.PhotoPicker;

public class DynamicContentView extends RelativeLayout {

    /**
     * Serves both as the request code for starting the topic selector and as the result code the
     * selector must return.
     */
    public static final int TOPIC_REQUEST_CODE = 1001;

    @BindView(R.id.et_title)
    AppCompatEditText etTitle;

    @BindView(R.id.et_content)
    AppCompatEditText etContent;

    @BindView(R.id.topicView)
    public DynamicTopicView topicView;

    @BindView(R.id.photoListView)
    PhotoListView photoListView;

    private Unbinder unbinder;

    /**
     * Public so the activity can start uploads and read the URLs; it is null after detachment.
     */
    public PhotoPicker photoPicker;

    public DynamicContentView(Context context) {
        this(context, null);
    }

    public DynamicContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast requires an Activity context; any other context type throws ClassCastException
        // here.
        Activity activity = (Activity) context;
        if (activity == null) return;

        LayoutInflater.from(context).inflate(R.layout.view_dynamic_publish_content, this, true);
        // Binding happens after inflation so that photoListView exists before the picker is built
        // with it.
        unbinder = ButterKnife.bind(this);
        photoPicker = createPhotoPicker(activity, photoListView);
    }

    private PhotoPicker createPhotoPicker(Activity activity, PhotoListView photoListView) {
        // Allows at most 8 photos, shown in a 4-column grid.
        return new PhotoPicker.PhotoPickerBuilder(activity, photoListView)
                .setMaxNum(8)
                .setSpanCount(4)
                .setReadOnly(true)
                .build();
    }

    public boolean isContentEmpty() {
        // True only when the title, the body and the photo list are all empty. Whitespace-only
        // text still counts as content here, unlike in getTitle and getContent.
        return TextUtils.isEmpty(etTitle.getText())
                && TextUtils.isEmpty(etContent.getText())
                && photoPicker.getPhotos().size() == 0;
    }

    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The picker receives every result and is skipped once released by detachment.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == TOPIC_REQUEST_CODE) {
            // The result code must equal TOPIC_REQUEST_CODE as well. A missing topicId extra gives
            // 0, which getTopicId reports as no topic.
            if (resultCode == TOPIC_REQUEST_CODE && data != null) {
                String topicName = data.getStringExtra("topicName");
                int topicId = data.getIntExtra("topicId", 0);
                topicView.setTopic(topicName, topicId);
            }
        }
    }

    public void handlePermissionsResult(int requestCode,
                                        @NonNull String[] permissions,
                                        @NonNull int[] grantResults) {
        if (photoPicker != null) {
            photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public String getContent() {
        // Returns the trimmed text, or null when the field is empty or whitespace only: " hi "
        // gives "hi", while "   " gives null.
        return etContent.getText() == null
                || TextUtils.isEmpty(etContent.getText().toString().trim())
                ? null
                : etContent.getText().toString().trim();
    }

    public String getTitle() {
        return etTitle.getText() == null
                || TextUtils.isEmpty(etTitle.getText().toString().trim())
                ? null
                : etTitle.getText().toString().trim();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Both are nulled after release, so a later detachment skips them.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if(photoPicker != null) {
            photoPicker.release();
            photoPicker = null;
        }
    }
}
