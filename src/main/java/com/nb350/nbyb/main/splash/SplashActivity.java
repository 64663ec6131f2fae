package com.nb350.nbyb.main.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nb350.nbyb.main.MainActivity;

/**
 * The launcher. While the user agreement is not stored (the first start), it asks for it with
 * ProtocolDialog, whose "agree" stores it and starts the third-party SDKs; either answer goes on to
 * the main screen, which runs without those SDKs until the user agrees.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ProtocolDialog.isProtocolAgreed()) {
            openMain();
            return;
        }
        new ProtocolDialog(this).setListener(new ProtocolDialog.ProtocolDialogListener() {
            @Override
            public boolean onAgree() {
                openMain();
                return true;
            }

            @Override
            public boolean onCancel() {
                openMain();
                return true;
            }
        }).show();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
