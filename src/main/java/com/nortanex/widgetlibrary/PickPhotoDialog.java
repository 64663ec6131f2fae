/*
 * Builds a bottom sheet entirely in code: three full-width white rows on a grey column, the last
 * set apart as a cancel row. The Builder collects the two listeners and the cancelable flag. The
 * private constructor lays out the rows and turns the window into a transparent, full-width panel
 * at the bottom of the screen. Each row calls its listener with this dialog and its own which
 * value, or cancels the dialog when it has none.
 */
package com.nortanex.widgetlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom action sheet to take a photo (which = 0) or pick one from the album (which = 1); the
 * third button cancels. The button listeners decide themselves whether the sheet closes.
 */
public class PickPhotoDialog extends Dialog {

    public static final int WHICH_CAMERA = 0;
    public static final int WHICH_ALBUM = 1;

    public interface OnButtonClickListener {
        void onClick(DialogInterface dialog, int which);
    }

    private PickPhotoDialog(Builder builder) {
        super(builder.context);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        addButton(root, "拍照", WHICH_CAMERA, builder.cameraListener);
        addButton(root, "从相册选择", WHICH_ALBUM, builder.albumListener);
        // The cancel row carries BUTTON_NEGATIVE and no listener, so its click always cancels.
        TextView cancel = addButton(root, "取消", DialogInterface.BUTTON_NEGATIVE, null);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(6);
        setContentView(root);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background and zero decor padding remove the default dialog frame, so with
        // MATCH_PARENT the rows reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    private TextView addButton(LinearLayout root, String text, final int which, final OnButtonClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        // A 1 px gap under each row lets the grey root show through as a thin divider.
        lp.bottomMargin = 1;
        root.addView(button, lp);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener that is set is called instead of closing the sheet, so it must
                // dismiss the sheet itself; a row with no listener, including camera or album left
                // unset, cancels it.
                if (listener != null) {
                    listener.onClick(PickPhotoDialog.this, which);
                } else {
                    cancel();
                }
            }
        });
        return button;
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private OnButtonClickListener cameraListener;
        private OnButtonClickListener albumListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCameraListener(OnButtonClickListener listener) {
            cameraListener = listener;
            return this;
        }

        public Builder setAlbumListener(OnButtonClickListener listener) {
            albumListener = listener;
            return this;
        }

        public PickPhotoDialog build() {
            return new PickPhotoDialog(this);
        }

        public PickPhotoDialog show() {
            PickPhotoDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
