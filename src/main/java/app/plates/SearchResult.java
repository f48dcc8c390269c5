/*
 * One search hit: a non-null name with a latitude and longitude, plus a mutable kind and an
 * optional Favorite. CityRepository.search creates city hits with kind 0 and no favorite.
 */
package app.plates;

public final class SearchResult {
    private final double latitude;

    private final String name;
    private final double longitude;
    /**
     * Not interpreted in this class; any int is stored as given.
     */
    private int kind;
    private Favorite favorite;

    public SearchResult(String name, double latitude, double longitude, int kind, Favorite favorite) {
        // Only the name is checked, so a null favorite is allowed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.kind = kind;
        this.favorite = favorite;
    }

    public final Favorite getFavorite() {
        return this.favorite;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    public final int getKind() {
        return kind;
    }

    public final void setFavorite(Favorite favorite) {
        this.favorite = favorite;
    }

    public final void setKind(int kind) {
        this.kind = kind;
    }

}
