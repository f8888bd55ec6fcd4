/*
 * Tests the two tutorial steps, terms and then permissions, under Robolectric. Each test first
 * writes stored flags or grants permissions and only then launches, because the activity picks its
 * starting step at creation. Outcomes are read from the stored settings, the latest dialog, the
 * intent started for a result, the result code, and whether the activity is finishing.
 */
package com.dorvira.cheek.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.App;
import com.dorvira.cheek.constants.PermissionConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    private ActivityController<TutorialActivity> controller;
    private TutorialActivity activity;

    @After
    public void tearDown() {
        // Runs the click debouncer's re-enable, which is shared by every view.
        shadowOf(Looper.getMainLooper()).idle();
        controller.close();
    }

    private void launch() {
        controller = Robolectric.buildActivity(TutorialActivity.class).setup();
        activity = controller.get();
    }

    private static void store(com.dorvira.cheek.model.Settings.Key key) {
        // Writes true under the key, marking that step as already done before launch.
        App.getSettings().putBoolean(key, true);
    }

    private static void grant() {
        // Grants every permission in PermissionConstants.PERMISSIONS on the shadow application.
        shadowOf((Application) App.getContext()).grantPermissions(PermissionConstants.PERMISSIONS);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void agreeingToTheTermsShowsThePermissionStep() {
        launch();
        assertEquals(View.VISIBLE, visibility(R.id.tutorial_container_terms));
        assertEquals(View.INVISIBLE, visibility(R.id.tutorial_container_permission));

        // Agreeing stores the terms flag and reveals the permission step, whose list has two
        // entries with Camera first.
        activity.findViewById(R.id.tutorial_terms_btn_agree).performClick();
        assertTrue(App.getSettings().isTermsAgreed());
        assertEquals(View.VISIBLE, visibility(R.id.tutorial_container_permission));
        final ListView list = activity.findViewById(R.id.tutorial_permission_elv_contents);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Camera", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.item_permission_title)).getText().toString());
    }

    @Test
    public void grantedPermissionsAreStoredAndEndTheTutorial() {
        store(com.dorvira.cheek.model.Settings.Key.terms);
        grant();
        launch();
        assertFalse(activity.isFinishing());

        // With the terms stored and every permission granted, agreeing records the permission
        // check and finishes at once.
        activity.findViewById(R.id.tutorial_permission_btn_agree).performClick();
        assertTrue(App.getSettings().isPermissionChecked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionsAreNamedAndLeadToAppSettings() {
        store(com.dorvira.cheek.model.Settings.Key.terms);
        launch();
        // Nothing is granted here, so agreeing opens a dialog naming the camera and storage
        // permissions and leaves the permission flag unset.
        activity.findViewById(R.id.tutorial_permission_btn_agree).performClick();

        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        final String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.contains(Manifest.permission.CAMERA));
        assertTrue(message.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(App.getSettings().isPermissionChecked());

        // The positive button, followed by an idle, opens the app-details settings for this
        // package for a result with request code 3000.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals("package:com.domino.cheek.camera", started.intent.getDataString());
        assertEquals(3000, started.requestCode);
    }

    @Test
    public void backGivesResult100() {
        launch();
        // Back sets result 100 and finishes; HomeActivityTest answers the tutorial with this code
        // to make the home screen finish.
        activity.onBackPressed();
        assertEquals(100, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingPermissionsOutrankTheStoredFlagUntilGranted() {
        store(com.dorvira.cheek.model.Settings.Key.terms);
        store(com.dorvira.cheek.model.Settings.Key.permission);
        launch();
        // Even with the permission flag stored, missing grants keep the permission step on screen.
        // Once the permissions are granted, a result for request 3000 finishes the activity.
        assertEquals(View.VISIBLE, visibility(R.id.tutorial_container_permission));
        assertFalse(activity.isFinishing());

        grant();
        activity.onActivityResult(3000, 0, null);
        assertTrue(activity.isFinishing());
    }
}
