package com.dorvira.cheek.constants;

import android.Manifest;

public final class PermissionConstants {

    /**
     * Asked for by the tutorial's permission step, in this order: camera, then storage.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Needed for saving the location with a picture.
     */
    public static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private PermissionConstants() {
    }
}
