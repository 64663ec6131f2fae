/*
 * Contract for a host screen to forward activity results, permission results and a reset signal to
 * a listener.
 */
package com.nb350.nbyb.module.web.bridgeWebView;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onReset();

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantedResults);
}
