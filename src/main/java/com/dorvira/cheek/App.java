/*
 * Holds process-wide state for the app: a static instance, a main-thread Handler and a lazily made
 * GpsStatus, plus per-instance camera state. The aspect ratio, timer, brightness, touchshot and
 * front-camera fields live only in memory and reset on every process start. The five toggles are
 * read from Settings in onCreate and written back only when save() is called. Every static
 * accessor goes through instance, so it works only after onCreate has run.
 */
package com.dorvira.cheek;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.dorvira.camera_common.util.Logger;
import com.dorvira.cheek.model.AspectRatio;
import com.dorvira.cheek.model.Settings;
import com.dorvira.cheek.model.TimerMode;
import com.dorvira.cheek.util.GpsStatus;

import lombok.Getter;
import lombok.Setter;

/**
 * The application. The camera's state lives here in memory; the five setting toggles start from
 * Settings and save() stores them.
 */
public class App extends Application {

    private static final String TAG = App.class.getSimpleName();

    private static App instance;
    private static Handler handler;
    private static GpsStatus gpsStatus;

    private Settings settings;

    /**
     * Defaults apply on each process start because these five fields are never stored.
     */
    @Getter @Setter private AspectRatio aspectRatio = AspectRatio.ratio_3_4;
    @Getter @Setter private TimerMode timerMode = TimerMode.OFF;
    @Getter @Setter private boolean brightnessOn;
    @Getter @Setter private boolean touchshotOn;
    @Getter @Setter private boolean frontCamera;

    /**
     * Setters change only memory; the value is lost unless save() runs before the process ends.
     */
    @Getter @Setter private boolean showTakenPicture;
    @Getter @Setter private boolean mirrorMode;
    @Getter @Setter private boolean saveLocation;
    @Getter @Setter private boolean showWatermark;
    @Getter @Setter private boolean silentMode;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getContext, getSettings and the other static helpers work
        // for code that runs later.
        instance = this;
        // Bound to the main looper, so work posted through it runs on the UI thread whatever
        // thread posts it.
        handler = new Handler(Looper.getMainLooper());
        settings = new Settings(this);

        // On a first run every toggle reads false, because Settings defaults each missing key to
        // false.
        showTakenPicture = settings.getBoolean(Settings.Key.showTakenPicture);
        mirrorMode = settings.getBoolean(Settings.Key.mirrorMode);
        saveLocation = settings.getBoolean(Settings.Key.saveLocation);
        showWatermark = settings.getBoolean(Settings.Key.showWatermark);
        silentMode = settings.getBoolean(Settings.Key.silentMode);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getInteger(int resId) {
        return getContext().getResources().getInteger(resId);
    }

    public static String getResourceString(int resId) {
        return getContext().getString(resId);
    }

    public static String getAppName() {
        return getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString();
    }

    /**
     * The version name, with the version code after it when withCode is set, e.g. "1.0.0 (1)".
     */
    public static String getVersion(boolean withCode) {
        try {
            final PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            // With versionName "1.0.0" and versionCode 1 this gives "1.0.0 (1)" when withCode is
            // set, else "1.0.0".
            return withCode ? info.versionName + " (" + info.versionCode + ")" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(TAG, "getVersion: " + e.getMessage());
            // An empty string stands for a failed lookup, so callers can show it without a null
            // check.
            return "";
        }
    }

    public static Settings getSettings() {
        return instance.settings;
    }

    /**
     * Null when the device has no location service.
     */
    public static GpsStatus getGpsStatus() {
        // Made on first use; if the system returns no LocationManager it stays null and the next
        // call tries again.
        if (gpsStatus == null) {
            final LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                gpsStatus = new GpsStatus(locationManager);
            }
        }
        return gpsStatus;
    }

    /**
     * Drops the GpsStatus; the next getGpsStatus() makes a new one.
     */
    public static void release() {
        // Only the static reference is cleared.
        gpsStatus = null;
    }

    /**
     * Each putBoolean is its own edit applied asynchronously, so the five keys are written one by
     * one rather than as a single commit.
     */
    public void save() {
        settings.putBoolean(Settings.Key.showTakenPicture, showTakenPicture);
        settings.putBoolean(Settings.Key.mirrorMode, mirrorMode);
        settings.putBoolean(Settings.Key.saveLocation, saveLocation);
        settings.putBoolean(Settings.Key.showWatermark, showWatermark);
        settings.putBoolean(Settings.Key.silentMode, silentMode);
    }
}
