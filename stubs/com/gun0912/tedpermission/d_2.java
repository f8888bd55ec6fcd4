package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Stand-in for the runtime-permission library's request. The system's permission dialog is the
 * device part it stands in for: a() answers from the current grant state.
 */
public class d_2 {

    private final Context context;
    private final PermissionListener listener;
    private final String[] permissions;

    public d_2(Context context, PermissionListener listener, String... permissions) {
        this.context = context;
        this.listener = listener;
        this.permissions = permissions;
    }

    /**
     * Reports onPermissionGranted when every permission is granted, else onPermissionDenied with
     * the ones that are not.
     */
    public void a() {
        final ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }
}
