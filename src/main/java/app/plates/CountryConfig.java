/*
 * Per-country display and plate settings: the flag icon resource, the map image asset name,
 * resource ids for the admin-city and state labels, the plate letter string, and whether the
 * country is pro-only. CountryConfigs builds one instance per supported country. Equality, hashing
 * and toString cover all six fields, proOnly included.
 */
package app.plates;

public final class CountryConfig {
    private int flagResourceId;
    private String mapAssetFile;
    private int adminCityLabelResourceId;
    private int stateLabelResourceId;
    /**
     * May be empty; the Swiss entry in CountryConfigs uses an empty string.
     */
    private String plateLetters;
    /**
     * True for the AT and CH entries in CountryConfigs, false for DE.
     */
    private boolean proOnly;

    public CountryConfig(int flagResourceId, String mapAssetFile, int adminCityLabelResourceId, int stateLabelResourceId, String plateLetters, boolean proOnly) {
        // A null map asset or plate letter string fails here with an exception; the int resource
        // ids are not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapAssetFile, "mapAssetFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plateLetters, "plateLetters");
        this.flagResourceId = flagResourceId;
        this.mapAssetFile = mapAssetFile;
        this.adminCityLabelResourceId = adminCityLabelResourceId;
        this.stateLabelResourceId = stateLabelResourceId;
        this.plateLetters = plateLetters;
        this.proOnly = proOnly;
    }

    public final int getAdminCityLabelResourceId() {
        return this.adminCityLabelResourceId;
    }

    public final int getFlagResourceId() {
        return this.flagResourceId;
    }

    public final String getMapAssetFile() {
        return this.mapAssetFile;
    }

    public final String getPlateLetters() {
        return this.plateLetters;
    }

    public final int getStateLabelResourceId() {
        return this.stateLabelResourceId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryConfig)) {
            return false;
        }
        CountryConfig that = (CountryConfig) other;
        return this.flagResourceId == that.flagResourceId && kotlin.jvm.internal.Intrinsics.areEqual(this.mapAssetFile, that.mapAssetFile) && this.adminCityLabelResourceId == that.adminCityLabelResourceId && this.stateLabelResourceId == that.stateLabelResourceId && kotlin.jvm.internal.Intrinsics.areEqual(this.plateLetters, that.plateLetters) && this.proOnly == that.proOnly;
    }

    public int hashCode() {
        // Each of the six fields is folded in with a factor of 31; proOnly contributes through
        // Boolean.hashCode.
        return (((((((((this.flagResourceId * 31) + this.mapAssetFile.hashCode()) * 31) + this.adminCityLabelResourceId) * 31) + this.stateLabelResourceId) * 31) + this.plateLetters.hashCode()) * 31) + Boolean.hashCode(this.proOnly);
    }

    public String toString() {
        return "CountryConfig(flagResourceId=" + this.flagResourceId + ", mapAssetFile=" + this.mapAssetFile + ", adminCityLabelResourceId=" + this.adminCityLabelResourceId + ", stateLabelResourceId=" + this.stateLabelResourceId + ", plateLetters=" + this.plateLetters + ", proOnly=" + this.proOnly + ')';
    }
}
