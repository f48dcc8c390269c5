// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps): model.Polyline.
// A line on the stand-in GoogleMap; it keeps its points and style, remove takes it off the map's list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> mapPolylines;
    private List<PatternItem> pattern;
    private int color;
    private float width = 10f;

    public Polyline(List<LatLng> points, List<Polyline> mapPolylines) {
        this.points = points;
        this.mapPolylines = mapPolylines;
    }

    public List<LatLng> getPoints() {
        // Returns the same list the PolylineOptions filled; the SDK returns a snapshot copy.
        return points;
    }

    public void remove() {
        mapPolylines.remove(this);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPattern(List<PatternItem> pattern) {
        this.pattern = pattern;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
