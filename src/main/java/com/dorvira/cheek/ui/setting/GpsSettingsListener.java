/*
 * Dialog button listener that, when clicked, makes the owning SettingActivity open the app's
 * system settings screen, whose result comes back under request code 3001; create returns it as a
 * plain OnClickListener.
 */
package com.dorvira.cheek.ui.setting;

import android.content.DialogInterface;

/**
 * Open 시스템 설정
 */
final class GpsSettingsListener implements DialogInterface.OnClickListener {

    private final SettingActivity activity;

    private GpsSettingsListener(final SettingActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(final SettingActivity activity) {
        return new GpsSettingsListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.openAppSettings();
    }

}
