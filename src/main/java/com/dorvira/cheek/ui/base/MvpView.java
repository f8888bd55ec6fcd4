package com.dorvira.cheek.ui.base;

import android.content.Context;

import com.gun0912.tedpermission.PermissionListener;

/**
 * A view that a presenter drives. It is the listener of the permission requests made for it.
 */
public interface MvpView extends PermissionListener {

    Context getHostContext();
}
