/*
 * Decides whether entry needs the terms or permission steps. Both containers start hidden, and
 * every resume re-runs checkPermissionState, which shows the step still needed or finishes the
 * activity. Returning from the app settings screen under request code 3000 runs the same check.
 * Backing out finishes with TUTORIAL_CANCELED.
 */
package com.dorvira.cheek.ui.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.domino.cheek.camera.R;
import com.dorvira.camera_common.util.SettingsIntents;
import com.dorvira.cheek.App;
import com.dorvira.cheek.constants.PermissionConstants;
import com.dorvira.cheek.util.Permissions;
import com.dorvira.cheek.ui.base.BaseActivity;

public class TutorialActivity extends BaseActivity {

    private static final String TAG = TutorialActivity.class.getSimpleName();

    /**
     * The result when the user backed out of the tutorial.
     */
    public static final int TUTORIAL_CANCELED = 100;

    private final int termsContainerId = R.id.tutorial_container_terms;
    private final int permissionContainerId = R.id.tutorial_container_permission;

    @BindView(R.id.tutorial_container_terms) public View termsContainer;
    @BindView(R.id.tutorial_container_permission) public View permissionContainer;

    public static Intent createIntent(Context packageContext) {
        final Intent intent = new Intent(packageContext, TutorialActivity.class);
        // If an instance already exists in the task, the activities above it are closed and it
        // comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected int getThemeColor() {
        return R.color.bright_foreground_material_light;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // terms
        {
            // Both containers begin INVISIBLE, keeping their layout space. onResume decides which
            // one to reveal.
            hideTerms();
        }
        // permission
        {
            hidePermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so terms agreed or permissions granted while away are picked
        // up.
        checkPermissionState();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showTerms() {
        termsContainer.setVisibility(View.VISIBLE);
    }
    public void showPermission() {
        permissionContainer.setVisibility(View.VISIBLE);
    }
    public void hideTerms() {
        termsContainer.setVisibility(View.INVISIBLE);
    }
    public void hidePermission() {
        permissionContainer.setVisibility(View.INVISIBLE);
    }

    public void checkPermissionState() {
        // Cases in order: terms not agreed shows the terms. Otherwise, if runtime permissions
        // apply, missing permissions or an unset permission-checked flag show the permission step,
        // and anything else finishes. If runtime permissions do not apply, the activity finishes.
        // Nothing here hides a container once shown.
        if(false == App.getSettings().isTermsAgreed()) {
            this.showTerms();
        } else if(SettingsIntents.isRuntimePermissionRequired() == true) {
            if(Permissions.hasPermissions(this, PermissionConstants.PERMISSIONS) == false) {
                this.showPermission();
                return;
            }

            if(App.getSettings().isPermissionChecked() == false) {
                this.showPermission();
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 3000 is the code PermissionFragment.openSettings uses, and other request codes are
            // ignored.
            case 3000:
                checkPermissionState();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out returns TUTORIAL_CANCELED. The finish() calls in checkPermissionState leave
        // the default result.
        setResult(TUTORIAL_CANCELED);

        finish();
    }
}
