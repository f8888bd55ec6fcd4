/*
 * Provides permission helpers: checking whether permissions are granted, building a message that
 * lists denied permissions, and making TedPermission requests. A request built with
 * buildPermissionRequest sends its answer to an MvpView. A DenyDialogBuilder sends its answer to a
 * BaseActivity, showing a dialog that links to the settings screen when the permission is denied.
 * Both paths report through the PermissionListener callbacks.
 */
package com.dorvira.cheek.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.dorvira.camera_common.util.SettingsIntents;
import com.dorvira.cheek.ui.base.BaseActivity;
import com.dorvira.cheek.ui.base.MvpView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

public final class Permissions {

    private Permissions() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission; an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The message, then each denied permission on a line of its own.
     */
    public static Spanned buildDeniedMessage(ArrayList<String> deniedPermissions, String message) {
        // The message "Need:" with CAMERA denied gives "Need:<br><br>android.permission.CAMERA";
        // the message is parsed as HTML too, so any tags in it take effect.
        return Html.fromHtml(message + "<br><br>" + TextUtils.join("<br>", deniedPermissions));
    }

    /**
     * A request whose answer goes to the view.
     */
    public static TedPermission.Builder buildPermissionRequest(MvpView view, String... permissions) {
        // Nothing is asked until the caller calls check() on the returned builder.
        return TedPermission.with(view.getHostContext())
                .setPermissionListener(view)
                .setPermissions(permissions);
    }

    public static DenyDialogBuilder denyDialog(BaseActivity activity, String permission) {
        return new DenyDialogBuilder(activity, permission);
    }

    /**
     * Requests one permission for an activity. Granted reaches the activity's
     * onPermissionGranted. Denied shows the message in a dialog, whose negative button closes it
     * and whose positive button opens this app's system settings screen, and reaches the
     * activity's onPermissionDenied.
     */
    public static final class DenyDialogBuilder {
        private final BaseActivity activity;
        private final String permission;
        /**
         * The three texts are read when the permission is denied, so setters called after show()
         * but before the answer still take effect.
         */
        private String message;
        private String negativeText;
        private String positiveText;

        private DenyDialogBuilder(BaseActivity activity, String permission) {
            this.activity = activity;
            this.permission = permission;
        }

        public DenyDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DenyDialogBuilder setNegativeButton(String text) {
            this.negativeText = text;
            return this;
        }

        public DenyDialogBuilder setPositiveButton(String text) {
            this.positiveText = text;
            return this;
        }

        public void show() {
            // Wraps the activity in its own listener so the dialog can be shown before the
            // activity hears of the denial.
            TedPermission.with(activity).setPermissionListener(new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    activity.onPermissionGranted();
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    // The dialog is shown without waiting, and onPermissionDenied runs right after
                    // it opens, not after the user picks a button.
                    new AlertDialog.Builder(activity)
                            .setMessage(message)
                            .setNegativeButton(negativeText, null)
                            .setPositiveButton(positiveText, (dialog, which) ->
                                    activity.startActivity(SettingsIntents.createAppSettingsIntent(activity)))
                            .show();
                    activity.onPermissionDenied(deniedPermissions);
                }
            }).setPermissions(permission).check();
        }
    }
}
