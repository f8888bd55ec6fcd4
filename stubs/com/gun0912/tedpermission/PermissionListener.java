package com.gun0912.tedpermission;

import java.util.ArrayList;

/**
 * Stand-in for the runtime-permission library's callback: TedPermission reports its answer here.
 */
public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
