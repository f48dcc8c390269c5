// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps): model.Marker.
// A marker on the stand-in GoogleMap; remove takes it off the map's list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final List<Marker> mapMarkers;

    public Marker(LatLng position, List<Marker> mapMarkers) {
        this.position = position;
        this.mapMarkers = mapMarkers;
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
