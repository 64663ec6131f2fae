/*
 * Panel button for files, using the file icon and title resources. Its action shows a short toast
 * through the app-wide context.
 */
package com.nb350.nbyb.im.session.activity.d;

import android.widget.Toast;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.app.AppGlobals;

public class FileAction extends BaseAction {

    public FileAction() {
        super(R.drawable.message_plus_file_selector, R.string.input_panel_file);
    }

    @Override
    public void onAction() {
        // The toast uses the context from AppGlobals, so the action needs no context of its own.
        Toast.makeText(AppGlobals.getContext(), "FileAction", Toast.LENGTH_SHORT).show();
    }
}
