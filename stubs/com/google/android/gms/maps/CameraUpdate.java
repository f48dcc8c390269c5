// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps): CameraUpdate.
// Holds what the factory asked for and applies it to a camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** A bounds update centres the box and picks the zoom at which its wider span fills a 256-unit tile. */
    CameraPosition applyTo(CameraPosition current) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = zoom != null ? zoom : current.zoom;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            double span = Math.max(bounds.northeast.longitude - bounds.southwest.longitude,
                    bounds.northeast.latitude - bounds.southwest.latitude);
            // The SDK fits the box to the laid-out view, padding and Mercator scale; here a 45°
            // span gives log2(8) = zoom 3.
            newZoom = span > 0 ? (float) Math.min(21, Math.max(2, Math.log(360.0 / span) / Math.log(2))) : 21f;
        }
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }
}
