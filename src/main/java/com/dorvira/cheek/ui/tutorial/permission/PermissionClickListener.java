/*
 * Connects a dialog button to PermissionFragment.openSettings. onClick ignores which dialog and
 * button fired, and instances come only from create.
 */
package com.dorvira.cheek.ui.tutorial.permission;

import android.content.DialogInterface;

final class PermissionClickListener implements DialogInterface.OnClickListener {

    private final PermissionFragment fragment;

    private PermissionClickListener(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(PermissionFragment fragment) {
        return new PermissionClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openSettings();
    }
}
