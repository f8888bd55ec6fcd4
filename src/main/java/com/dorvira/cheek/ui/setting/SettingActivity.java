/*
 * Settings screen whose toggles mirror preferences held in the App singleton: onCreate copies
 * stored values into the toggles, user presses write them back through App setters, and onPause
 * saves them and then calls App.release(). The save-location toggle is special: turning it on
 * passes through a location-permission check and a GPS check, and a failure reverts the toggle and
 * opens a dialog that leads either to the permission-denied dialog or to the system app settings.
 * The settings result is handled in onActivityResult under code 3001, and onResume recomputes the
 * toggle each time the screen returns. The remaining rows open other screens with a fade or
 * compose a support email carrying device details.
 */
package com.dorvira.cheek.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.dorvira.camera_common.util.SettingsIntents;
import com.dorvira.cheek.App;
import com.dorvira.cheek.constants.PermissionConstants;
import com.dorvira.cheek.ui.base.BaseActivity;
import com.dorvira.cheek.ui.licence.LicenceActivity;
import com.dorvira.cheek.ui.notice.NoticeActivity;
import com.dorvira.cheek.ui.policy.PrivacyPolicyActivity;
import com.dorvira.cheek.ui.terms.TermsActivity;
import com.dorvira.cheek.util.GpsStatus;
import com.dorvira.cheek.util.Permissions;
import com.domino.cheek.camera.R;

import java.util.ArrayList;

/**
 * Setting 화면
 */
public class SettingActivity extends BaseActivity {
    /**
     * 대표 색상값
     */
    @BindColor(R.color.authPopupButton)
    public int btnColor;

    /**
     * Recipient address of the support email; this and the other resource fields are public so
     * SettingActivity_ViewBinding can assign them from string resources.
     */
    @BindString(R.string.help_contract)
    public String contact_us_email;
    @BindString(R.string.permission_rational_gps)
    public String authRationaleDesc;
    @BindString(R.string.permission_deny_location)
    public String authDenyDesc;
    @BindString(R.string.gps_deny)
    public String systemGpsDenyDesc;
    @BindString(R.string.setting)
    public String settingBtnStr;
    @BindString(R.string.positive)
    public String positiveBtnStr;
    @BindString(R.string.negative)
    public String negativeBtnStr;

    /**
     * Labels that prefix each device-info line of the support email body, and its subject title.
     */
    @BindString(R.string.contract_title)
    public String descTitle;
    @BindString(R.string.contract_app_version)
    public String descAppVersion;
    @BindString(R.string.contract_android_version)
    public String descAndroidVersion;
    @BindString(R.string.contract_manufacturer)
    public String descManufacturer;
    @BindString(R.string.contract_device_model)
    public String descDeviceModel;

    /**
     * Each of the five toggles routes its checked-change events to onCheckedChanged through the
     * binding class.
     */
    @BindView(R.id.setting_show_taken_picture)
    public ToggleButton showTakenPictureButton;
    @BindView(R.id.setting_mirror_mode)
    public ToggleButton mirrorModeButton;
    @BindView(R.id.setting_save_location)
    public ToggleButton saveLocationButton;
    @BindView(R.id.setting_show_watermark)
    public ToggleButton showWatermarkButton;
    @BindView(R.id.setting_silent_mode)
    public ToggleButton silentModeButton;
    @BindView(R.id.setting_version_text)
    public TextView version;
    @BindView(R.id.setting_notice_unread_badge)
    public ImageView unreadNoticeBadge;

    public static Intent newIntent(final Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getThemeColor() {
        return R.color.bright_foreground_inverse_material_dark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initToggles sets four toggles only; the save-location toggle is left to onResume, which
        // runs on every return to the screen.
        super.onCreate(savedInstanceState);

        initToggles();
        showVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on each resume because permission or GPS may have changed while away, for
        // example in system settings; setChecked here fires onCheckedChanged, but isPressed is
        // false, so nothing else is written or shown.
        setSaveLocationChecked(isLocationEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists every change made on this screen whenever it leaves the foreground, then calls
        // App.release().
        App.getInstance().save();
        App.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the request code used by openAppSettings; the result code is ignored and GPS
        // status is read directly, so pressing back from settings still counts. onResume, which
        // follows, refreshes the toggle from the flag written here.
        switch (requestCode) {
            case 3001: {
                final GpsStatus gpsStatus = App.getGpsStatus();
                final boolean enabled = gpsStatus != null && gpsStatus.isEnabled();
                App.getInstance().setSaveLocation(enabled);
                App.getInstance().save();
                break;
            }
        }
    }

    @Override
    public void refreshSaveLocation() {
        // Re-runs the enable path as if the user switched the toggle on, so the permission and GPS
        // checks and their dialogs repeat.
        updateSaveLocation(true);
    }

    @Override
    public void handlePermissions(ArrayList<String> all) {
        super.handlePermissions(all);
    }

    private void initToggles() {
        showTakenPictureButton.setChecked(App.getInstance().isShowTakenPicture());
        mirrorModeButton.setChecked(App.getInstance().isMirrorMode());
        showWatermarkButton.setChecked(App.getInstance().isShowWatermark());
        silentModeButton.setChecked(App.getInstance().isSilentMode());
    }

    private void showVersion() {
        // The version gets a "v." prefix, so "1.2.3" is shown as "v.1.2.3".
        StringBuilder builder = new StringBuilder(App.getVersion(false));
        version.setText(builder.insert(0, "v."));
    }

    private boolean isLocationEnabled() {
        boolean enabled = false;
        // True only when the stored preference, the location permission and an enabled GPS status
        // all hold; a null GpsStatus counts as off. Example: preference on, permission granted,
        // GPS off gives false.
        if(App.getInstance().isSaveLocation() && Permissions.hasPermission(this, PermissionConstants.LOCATION)) {
            final GpsStatus gpsStatus = App.getGpsStatus();
            enabled = gpsStatus != null && gpsStatus.isEnabled();
        }
        return enabled;
    }

    /**
     * onClick handler, but used as View.OnClickListener.onClick(view)
     */
    @OnClick({
            R.id.setting_close/* close button */,
            R.id.setting_notice_block/* 개발자로 부터의 공지사항 */,
            R.id.setting_contact_us_block/* Contact Us block */,
            R.id.setting_version_block/* version block */,
            R.id.setting_terms_of_service_block/* 서비스 이용약관 block */,
            R.id.setting_privacy_policy_block/* Privacy Policy block */,
            R.id.setting_opensource_license_block/* OpenSource Licence block */,
    })
    @Optional
    public void onClick(View view) {
        // The version block is bound as well but matches no case here, so a tap on it does
        // nothing; @Optional lets any of these views be absent from the layout.
        switch (view.getId()) {
            // close
            case R.id.setting_close:
                finish();
                break;
            // 개발자로부터의 공지사항
            case R.id.setting_notice_block:
                openNotices();
                break;
            // Contact Us
            case R.id.setting_contact_us_block:
                sendContactEmail();
                break;
            // 서비스 이용약관
            case R.id.setting_terms_of_service_block:
                startActivityWithTransition(TermsActivity.createIntent(this));
                break;
            // Privacy Policy
            case R.id.setting_privacy_policy_block:
                startActivityWithTransition(PrivacyPolicyActivity.createIntent(this));
                break;
            // OpenSource Licence
            case R.id.setting_opensource_license_block:
                startActivityWithTransition(LicenceActivity.createIntent(this));
                break;
        }
    }

    /**
     * onCheckedChanged handler, but used as OnCheckedChangeListener.onCheckedChanged
     */
    @OnCheckedChanged({
            R.id.setting_show_taken_picture,
            R.id.setting_mirror_mode,
            R.id.setting_save_location,
            R.id.setting_show_watermark,
            R.id.setting_silent_mode,
    })
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isPressed filters out programmatic setChecked calls from initToggles, onResume and
        // setSaveLocationChecked, so they neither write preferences again nor re-open the location
        // dialogs.
        if(compoundButton.isPressed()) {// 사용자가 누른경우만 저장
            switch (compoundButton.getId()) {
                // 촬영한 사진 보기
                case R.id.setting_show_taken_picture:
                    App.getInstance().setShowTakenPicture(isChecked);
                    break;
                // 셀피 거울모드
                case R.id.setting_mirror_mode:
                    App.getInstance().setMirrorMode(isChecked);
                    break;
                // save location(geo-tagging)
                case R.id.setting_save_location:
                    // Not stored directly, since switching on may be refused and the toggle turned
                    // back off.
                    updateSaveLocation(isChecked);
                    break;
                // 워터마크 설정
                case R.id.setting_show_watermark:
                    App.getInstance().setShowWatermark(isChecked);
                    break;
                // silent mode
                case R.id.setting_silent_mode:
                    App.getInstance().setSilentMode(isChecked);
                    break;
            }
        }
    }

    /**
     * Cheek 공지사항
     */
    private void openNotices() {
        // The badge is hidden before the notices open; it is only hidden here, never shown again
        // on this screen.
        unreadNoticeBadge.setVisibility(View.INVISIBLE);
        startActivityWithTransition(NoticeActivity.createIntent(this));
    }

    /**
     * Contact으로 email 보냄
     */
    private void sendContactEmail() {
        // ACTION_SENDTO with a bare "mailto:" URI lets only email apps answer, and the recipient
        // is passed through EXTRA_EMAIL instead of the URI.
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{contact_us_email});
        // Subject takes the form "[app name] title".
        intent.putExtra(Intent.EXTRA_SUBJECT, "[" + App.getAppName() + "] " + descTitle);
        // Body starts with two blank lines for the user's message, followed by four "label value"
        // lines: app version, Android release, manufacturer and model.
        final StringBuilder builder = new StringBuilder()
                .append("\n\n").append(descAppVersion).append(" ").append(App.getVersion(false))
                .append("\n").append(descAndroidVersion).append(" ").append(Build.VERSION.RELEASE)
                .append("\n").append(descManufacturer).append(" ").append(Build.MANUFACTURER)
                .append("\n").append(descDeviceModel).append(" ").append(Build.MODEL);
        intent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app is installed, so there is nothing to open.
        }
    }

    /**
     * 위치저장 설정 업데이트
     */
    private void updateSaveLocation(boolean flag) {
        // 끈경우
        if(!flag) {
            // Turning the option off needs no checks.
            setSaveLocationChecked(false);
            return;
        }
        // Permission is tested before GPS, so when both are missing only the rationale dialog
        // appears; each failure sets toggle and preference to off.
        final boolean hasPermission = Permissions.hasPermission(this, PermissionConstants.LOCATION);
        final GpsStatus gpsStatus = App.getGpsStatus();
        final boolean gpsEnabled = gpsStatus != null && gpsStatus.isEnabled();
        // 권한체크
        if(!hasPermission) {
            setSaveLocationChecked(false);
            // 권한이 없음
            showRationaleDialog();
        }
        // 시스템 설정 체크
        else if (!gpsEnabled) {
            setSaveLocationChecked(false);
            showGpsDenyDialog();
        }
        else {
            setSaveLocationChecked(true);
        }
    }

    /**
     * Keeps the toggle and the App preference in step; nothing is persisted until onPause or
     * onActivityResult calls save.
     */
    private void setSaveLocationChecked(final boolean flag) {
        saveLocationButton.setChecked(flag);
        App.getInstance().setSaveLocation(flag);
    }

    private void showRationaleDialog() {
        // Not cancelable, so the user must pick a button; negative only closes, positive goes
        // through AuthDenyListener to showPermissionDeniedDialog.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(authRationaleDesc)
                .setNegativeButton(negativeBtnStr, null)
                .setPositiveButton(positiveBtnStr, AuthDenyListener.create(this))
                .show();
        // Button colors are set after show because AlertDialog.getButton returns its buttons only
        // once the dialog has been shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(btnColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(btnColor);
    }

    /**
     * 시스템 설정으로 이동
     */
    private void showGpsDenyDialog() {
        // Positive button opens the app settings through GpsSettingsListener; negative only
        // closes, leaving the toggle off.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(systemGpsDenyDesc)
                .setNegativeButton(negativeBtnStr, null)
                .setPositiveButton(settingBtnStr, GpsSettingsListener.create(this))
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(btnColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(btnColor);
    }

    /// ===============================
    /// PERMISSIONS
    /// ===============================
    final void openAppSettings() {
        // 3001 must match the case in onActivityResult, or the returning GPS state is not stored.
        startActivityForResult(SettingsIntents.createAppSettingsIntent(this), 3001);
    }

    final void showPermissionDeniedDialog() {
        // Deny dialog for the location permission, built by Permissions.denyDialog with this
        // screen's text and the "setting" and negative button labels.
        Permissions.denyDialog(this, PermissionConstants.LOCATION)
                .setMessage(authDenyDesc)
                .setNegativeButton(negativeBtnStr)
                .setPositiveButton(settingBtnStr)
                .show();
    }

    private void startActivityWithTransition(final Intent intent) {
        startActivity(intent);
        // Replaces the default window animation with a fade for every screen opened from here.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
