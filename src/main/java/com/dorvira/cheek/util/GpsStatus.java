/*
 * Reports whether the GPS location provider is switched on; App creates one lazily and shares it.
 */
package com.dorvira.cheek.util;

import android.location.LocationManager;

public class GpsStatus {

    private final LocationManager locationManager;

    public GpsStatus(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public boolean isEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
