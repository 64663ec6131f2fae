package com.nb350.nbyb.app;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

/**
 * The runtime permissions the live push screen asks for: camera and microphone, and storage for
 * the pusher's pause and poor-network images.
 */
public class AppPermissions {

    public static final List<String> PERMISSIONS = Arrays.asList(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
}
