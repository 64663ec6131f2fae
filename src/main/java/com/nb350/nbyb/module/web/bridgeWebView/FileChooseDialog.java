/*
 * Bottom sheet offering a camera or a picture choice. A click notifies the listener, marks the
 * sheet as chosen and dismisses it. Destruction then reports through onChooserClosed whether a
 * choice was made, so any other way of closing reports false.
 */
package com.nb350.nbyb.module.web.bridgeWebView;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.bottomsheet.BottomSheetBaseDialog;

public class FileChooseDialog extends BottomSheetBaseDialog {
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    private ChooseListener listener;
    /**
     * Set by a camera or picture click and read in onDestroy; reset there so a reused instance
     * starts unchosen.
     */
    private boolean chosen = false;

    public interface ChooseListener {
        void onPictureChosen();

        void onCameraChosen();

        void onChooserClosed(boolean chooseClick);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.webview_file_choose_dialog;
    }

    @Override
    protected void onDialogCreated(BottomSheetDialog dialog) {
        configureCancel(dialog);
    }


    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager) {
        super.show(manager, "hello");
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            listener.onChooserClosed(chosen);
        }
        chosen = false;
        super.onDestroy();
    }

    @OnClick({R.id.tv_camera, R.id.tv_picture})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_camera) {
            if (listener != null) {
                listener.onCameraChosen();
            }
            // Set before dismiss so that the onDestroy which follows reports true.
            chosen = true;
            dismiss();
        } else if (id == R.id.tv_picture) {
            if (listener != null) {
                listener.onPictureChosen();
            }
            chosen = true;
            dismiss();
        }
    }
}
