/*
 * Dialog button listener that, when clicked, asks the owning SettingActivity to show its
 * location-permission denied dialog; instances come only from create, which returns it typed as
 * DialogInterface.OnClickListener.
 */
package com.dorvira.cheek.ui.setting;

import android.content.DialogInterface;

/**
 * Permission이 Deny 된 경우,
 */
final class AuthDenyListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    private AuthDenyListener(final SettingActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(final SettingActivity activity) {
        return new AuthDenyListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showPermissionDeniedDialog();
    }
}
