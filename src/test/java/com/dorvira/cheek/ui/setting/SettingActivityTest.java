/*
 * Tests SettingActivity under Robolectric by tapping its toggles and blocks. Each test then reads
 * the App's live values, the stored settings, the latest dialog's message and the intents the
 * activity started. Location cases set the permission grant and the GPS provider through
 * Robolectric shadows before tapping. Dialogs are driven by clicking their positive button and
 * idling the main looper. tearDown idles before closing, so work queued during a test runs while
 * the activity still exists.
 */
package com.dorvira.cheek.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.App;
import com.dorvira.cheek.constants.PermissionConstants;
import com.dorvira.cheek.ui.licence.LicenceActivity;
import com.dorvira.cheek.ui.notice.NoticeActivity;
import com.dorvira.cheek.ui.policy.PrivacyPolicyActivity;
import com.dorvira.cheek.ui.terms.TermsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private ActivityController<SettingActivity> controller;
    private SettingActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        idle();
        controller.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setGps(boolean enabled) {
        // Switches the GPS provider on the shadow LocationManager, which is the state the
        // activity's GPS check is expected to read.
        shadowOf((LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    private static void grantLocation() {
        // Grants the LOCATION permission set on the shadow application, so permission checks made
        // through the App context pass.
        shadowOf((Application) App.getContext()).grantPermissions(PermissionConstants.LOCATION);
    }

    private static void tap(View view) {
        // The view is pressed around the click. tappedTogglesAreKeptAndStored contrasts this with
        // setChecked alone, which leaves the app's silent mode off.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    private static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String messageOfLatestDialog() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private String next() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tappedTogglesAreKeptAndStored() {
        tap(activity.mirrorModeButton);
        assertTrue(App.getInstance().isMirrorMode());
        activity.silentModeButton.setChecked(true);
        assertFalse(App.getInstance().isSilentMode());

        // After pause, the stored settings hold the tapped mirror value but not the unpressed
        // silent one, and a newly built activity shows the same states.
        controller.pause();
        assertTrue(App.getSettings().getBoolean(com.dorvira.cheek.model.Settings.Key.mirrorMode));
        assertFalse(App.getSettings().getBoolean(com.dorvira.cheek.model.Settings.Key.silentMode));
        controller.stop().destroy();

        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(controller.get().mirrorModeButton.isChecked());
        assertFalse(controller.get().silentModeButton.isChecked());
    }

    @Test
    public void saveLocationTurnsOnWithPermissionAndGps() {
        grantLocation();
        setGps(true);
        // With both the permission and GPS on, one tap turns the toggle on and sets the app's
        // saveLocation.
        tap(activity.saveLocationButton);
        assertTrue(activity.saveLocationButton.isChecked());
        assertTrue(App.getInstance().isSaveLocation());
    }

    @Test
    public void saveLocationWithoutPermissionLeadsToAppSettings() {
        setGps(true);
        // Without the permission, the toggle stays off and a rationale dialog appears. Accepting
        // it leads to a denial dialog, and accepting that opens the system app-details screen for
        // this package, while saveLocation stays off.
        tap(activity.saveLocationButton);
        assertFalse(activity.saveLocationButton.isChecked());
        assertEquals(App.getResourceString(R.string.permission_rational_gps), messageOfLatestDialog());

        clickPositive();
        assertEquals(App.getResourceString(R.string.permission_deny_location), messageOfLatestDialog());
        clickPositive();
        final Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.domino.cheek.camera", settings.getDataString());
        assertFalse(App.getInstance().isSaveLocation());
    }

    @Test
    public void saveLocationWithGpsOffLeadsToGpsSettingsAndStoresTheResult() {
        grantLocation();
        setGps(false);
        // With GPS off, the toggle stays off and the gps_deny dialog appears. Its positive button
        // starts the app-details screen for a result with request code 3001.
        tap(activity.saveLocationButton);
        assertFalse(activity.saveLocationButton.isChecked());
        assertEquals(App.getResourceString(R.string.gps_deny), messageOfLatestDialog());

        clickPositive();
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3001, started.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());

        // GPS is turned on before the result arrives, so handling request 3001 turns saveLocation
        // on in both the app and the stored settings.
        setGps(true);
        shadowOf(activity).receiveResult(started.intent, 0, null);
        assertTrue(App.getInstance().isSaveLocation());
        assertTrue(App.getSettings().getBoolean(com.dorvira.cheek.model.Settings.Key.saveLocation));
    }

    @Test
    public void versionShowsTheVersionName() {
        // The version label is the version name with a "v." prefix.
        assertEquals("v.1.0.0", activity.version.getText().toString());
    }

    @Test
    public void contactUsWritesAMailWithTheVersions() {
        // The contact block opens a SENDTO mail with one recipient, a fixed subject, and a body
        // listing the app version and the Android release.
        activity.findViewById(R.id.setting_contact_us_block).performClick();
        final Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("[Camera] Contact", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        final String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("App version: 1.0.0"));
        assertTrue(body.contains("Android version: " + Build.VERSION.RELEASE));
    }

    @Test
    public void blocksOpenTheirScreensAndCloseFinishes() {
        // The unread badge shows at launch and hides once the notice block is opened. Each block's
        // click is idled before the started activity is read.
        assertEquals(View.VISIBLE, activity.unreadNoticeBadge.getVisibility());
        activity.findViewById(R.id.setting_notice_block).performClick();
        idle();
        assertEquals(View.INVISIBLE, activity.unreadNoticeBadge.getVisibility());
        assertEquals(NoticeActivity.class.getName(), next());

        activity.findViewById(R.id.setting_terms_of_service_block).performClick();
        idle();
        assertEquals(TermsActivity.class.getName(), next());
        activity.findViewById(R.id.setting_privacy_policy_block).performClick();
        idle();
        assertEquals(PrivacyPolicyActivity.class.getName(), next());
        activity.findViewById(R.id.setting_opensource_license_block).performClick();
        idle();
        assertEquals(LicenceActivity.class.getName(), next());

        activity.findViewById(R.id.setting_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
