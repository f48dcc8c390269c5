// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps): model.Marker.
// A marker on the stand-in GoogleMap; remove takes it off the map's list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final List<Marker> map;

    public Marker(LatLng position, List<Marker> map) {
        this.position = position;
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}
