/*
 * A City holds one place's coordinates and reference data and serves it through the Favorite
 * interface. The constructor copies the name and officialId into displayName and officialCode,
 * which getName and getIdentifier return. plate and countryCode are not constructor inputs:
 * callers set them afterwards through setPlate and setCountryCode. getPlate throws until a plate
 * has been stored, so setPlate has to run before any code reads the plate. toString, like equals
 * and hashCode, covers only the ten constructor arguments.
 */
package app.country;

import app.plates.Favorite;
import app.plates.PlateRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash use only the ten constructor arguments. plate, countryCode and the copied fields are
 * left out, so setPlate and setCountryCode never change them.
 */
public final class City implements Favorite {

    /**
     * Starts as null. Because it is public, it can be written directly as well as through
     * setPlate. getPlate throws while it is still null.
     */
    public Plate plate;

    /**
     * Must not be null, which the constructor checks. Only equals, hashCode and toString read it.
     * getName returns displayName instead.
     */
    private final String cityName;

    private final double latitude;

    private final double longitude;

    /**
     * May be null. A null adds 0 to the hash, and equals treats two nulls as equal.
     */
    private final String stateCode;

    private final Integer population;

    /**
     * Not final, but nothing in this class assigns it outside the constructor. getWikipedia
     * therefore returns the value passed in, possibly null.
     */
    private String wikipedia;

    private final String coatOfArms;

    private final String boundaryImage;

    private final Integer osmBoundaryId;

    /**
     * Must not be null. It is also copied into officialCode, and getIdentifier reads that copy
     * rather than this field.
     */
    private final String officialId;

    /**
     * Starts equal to officialId. Because equality ignores it, two cities that compare equal would
     * still report the same identifier only while both copies keep their constructor values.
     */
    private String officialCode;

    private Double latitudeValue;

    private Double longitudeValue;

    /**
     * Starts as the city argument and is what getName returns.
     */
    private String displayName;

    /**
     * Null until setCountryCode is called, so getCountryCode returns null before then.
     */
    private String countryCode;

    private PlateRepository.PlateType type;

    /**
     * city and officialId must be non-null, and checkNotNullParameter throws before any field is
     * assigned if either is null. All other reference arguments may be null.
     */
    public City(String city, double lat, double lon, String stateCode, Integer population, String wikipedia, String coatOfArms, String boundaryImage, Integer osmBoundaryId, String officialId) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(officialId, "officialId");
        this.cityName = city;
        this.latitude = lat;
        this.longitude = lon;
        this.stateCode = stateCode;
        this.population = population;
        this.wikipedia = wikipedia;
        this.coatOfArms = coatOfArms;
        this.boundaryImage = boundaryImage;
        this.osmBoundaryId = osmBoundaryId;
        this.officialId = officialId;
        this.officialCode = officialId;
        this.latitudeValue = Double.valueOf(lat);
        this.longitudeValue = Double.valueOf(lon);
        this.displayName = city;
        // type is assigned only here, so getPlateType always reports CITY.
        this.type = PlateRepository.PlateType.CITY;
    }

    public final String getBoundaryImage() {
        return boundaryImage;
    }

    public final String getCoatOfArms() {
        return coatOfArms;
    }

    @Override
    public PlateRepository.PlateType getPlateType() {
        return type;
    }

    @Override
    public String getIdentifier() {
        return officialCode;
    }

    @Override
    public String getWikipedia() {
        return wikipedia;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    public final String getOfficialId() {
        return officialId;
    }

    public final Integer getPopulation() {
        return population;
    }

    /**
     * Returns the stored plate or throws UninitializedPropertyAccessException naming "plate". A
     * caller cannot get a null back, so it must make sure setPlate has run first.
     */
    @Override
    public Plate getPlate() {
        Plate plate = this.plate;
        if (plate != null) {
            return plate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("plate");
        return null;
    }

    public final String getStateCode() {
        return stateCode;
    }

    /**
     * Accepts null, which sets getCountryCode back to returning null.
     */
    @Override
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Rejects null, so once a plate has been stored through this setter, getPlate succeeds.
     */
    @Override
    public void setPlate(Plate plate) {
        Intrinsics.checkNotNullParameter(plate, "<set-?>");
        this.plate = plate;
    }

    /**
     * Builds a base-31 polynomial over the ten constructor fields in declaration order, and each
     * null adds 0. Double.hashCode uses the same bit view as Double.compare in equals, so equal
     * objects always hash alike. Int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int hash = ((this.cityName.hashCode() * 31 + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude)) * 31;
        String stateCode = this.stateCode;
        int hash1 = (hash + (stateCode != null ? stateCode.hashCode() : 0)) * 31;
        Integer population = this.population;
        int hash2 = (hash1 + (population != null ? population.hashCode() : 0)) * 31;
        String wikipedia = this.wikipedia;
        int hash3 = (hash2 + (wikipedia != null ? wikipedia.hashCode() : 0)) * 31;
        String coatOfArms = this.coatOfArms;
        int hash4 = (hash3 + (coatOfArms != null ? coatOfArms.hashCode() : 0)) * 31;
        String boundaryImage = this.boundaryImage;
        int hash5 = (hash4 + (boundaryImage != null ? boundaryImage.hashCode() : 0)) * 31;
        Integer osmBoundaryId = this.osmBoundaryId;
        return (hash5 + (osmBoundaryId != null ? osmBoundaryId.hashCode() : 0)) * 31 + this.officialId.hashCode();
    }

    /**
     * Compares fields in constructor order and returns false at the first mismatch. Double.compare
     * counts NaN as equal to NaN and 0.0 as different from -0.0.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof City)) {
            return false;
        }
        City city = (City) other;
        if (!Intrinsics.areEqual(this.cityName, city.cityName)) {
            return false;
        }
        if (Double.compare(this.latitude, city.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, city.longitude) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stateCode, city.stateCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.population, city.population)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wikipedia, city.wikipedia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coatOfArms, city.coatOfArms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boundaryImage, city.boundaryImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osmBoundaryId, city.osmBoundaryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.officialId, city.officialId)) {
            return false;
        }
        return true;
    }

    /**
     * Labels fields with the constructor parameter names (city, lat, lon). Null fields print as
     * "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("City(city=");
        String cityName = this.cityName;
        double latitude = this.latitude;
        double longitude = this.longitude;
        String stateCode = this.stateCode;
        Integer population = this.population;
        String wikipedia = this.wikipedia;
        String coatOfArms = this.coatOfArms;
        String boundaryImage = this.boundaryImage;
        Integer osmBoundaryId = this.osmBoundaryId;
        String officialId = this.officialId;
        sb.append(cityName);
        sb.append(", lat=");
        sb.append(latitude);
        sb.append(", lon=");
        sb.append(longitude);
        sb.append(", stateCode=");
        sb.append(stateCode);
        sb.append(", population=");
        sb.append(population);
        sb.append(", wikipedia=");
        sb.append(wikipedia);
        sb.append(", coatOfArms=");
        sb.append(coatOfArms);
        sb.append(", boundaryImage=");
        sb.append(boundaryImage);
        sb.append(", osmBoundaryId=");
        sb.append(osmBoundaryId);
        sb.append(", officialId=");
        sb.append(officialId);
        sb.append(")");
        return sb.toString();
    }
}
