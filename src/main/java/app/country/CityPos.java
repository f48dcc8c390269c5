/*
 * A CityPos is an immutable triple of an int rowid and int lat and lon. Its equality and hash
 * compare all three.
 */
package app.country;

public final class CityPos {

    /**
     * rowid has no getter, so only equals, hashCode and toString read it.
     */
    private final int rowid;

    private final int lat;

    private final int lon;

    public CityPos(int rowid, int lat, int lon) {
        this.rowid = rowid;
        this.lat = lat;
        this.lon = lon;
    }

    public final int getLat() {
        return lat;
    }

    public final int getLon() {
        return lon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CityPos)) {
            return false;
        }
        CityPos cityPos = (CityPos) other;
        if (this.rowid != cityPos.rowid) {
            return false;
        }
        if (this.lat != cityPos.lat) {
            return false;
        }
        return this.lon == cityPos.lon;
    }

    /**
     * For example, rowid 1, lat 2 and lon 3 give (1*31+2)*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        return (this.rowid * 31 + this.lat) * 31 + this.lon;
    }

    @Override
    public String toString() {
        return "CityPos(rowid=" + this.rowid + ", lat=" + this.lat + ", lon=" + this.lon + ")";
    }
}
