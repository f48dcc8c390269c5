// Stand-in for fused location (com.google.android.gms:play-services-location): LocationServices.
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    private LocationServices() { }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
