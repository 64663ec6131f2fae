/*
 * Panel button for photos, built from the photo icon and title resources. Pressing it shows a
 * short toast with the text "ImageAction".
 */
package com.nb350.nbyb.im.session.activity.d;

import android.widget.Toast;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.app.AppGlobals;

public class ImageAction extends BaseAction {

    public ImageAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo);
    }

    @Override
    public void onAction() {
        Toast.makeText(AppGlobals.getContext(), "ImageAction", Toast.LENGTH_SHORT).show();

    }
}
