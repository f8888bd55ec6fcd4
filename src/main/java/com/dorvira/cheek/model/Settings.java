/*
 * Wraps one private SharedPreferences file named "settings" holding boolean flags. Each Key's
 * name() is its stored key, so renaming a constant loses the value stored under the old name.
 */
package com.dorvira.cheek.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags, one SharedPreferences entry per Key. Every flag is false until put.
 */
public class Settings {

    private static final String NAME = "settings";

    public enum Key {
        terms, permission,
        showTakenPicture, mirrorMode, saveLocation, showWatermark, silentMode
    }

    private final SharedPreferences preferences;

    public Settings(Context context) {
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Key key) {
        // A key never put reads false.
        return preferences.getBoolean(key.name(), false);
    }

    public void putBoolean(Key key, boolean value) {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(key.name(), value).apply();
    }

    public boolean isTermsAgreed() {
        return getBoolean(Key.terms);
    }

    public boolean isPermissionChecked() {
        return getBoolean(Key.permission);
    }
}
