/*
 * Holds one district record built from eleven values and exposes it through the Favorite interface
 * imported from app.plates. The constructor stores the record fields and derives from them the
 * name, identifier copy, coordinates and the fixed DISTRICT type. The plate and country code start
 * unset and are attached later through their setters. getPlate fails until setPlate has run, so a
 * plate must be assigned before it is read. equals and hashCode walk the eleven values in one
 * shared order and treat two nulls as a match.
 */
package app.country;

import app.plates.Favorite;
import app.plates.PlateRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Favorite of type DISTRICT. equals, hashCode and toString use only the eleven constructor
 * values, so assigning plate or a country code later never changes equality or the hash.
 */
public final class District implements Favorite {
   /**
    * Required: the constructor rejects null, copies it into name for getName, and hashCode calls
    * its hashCode without a null test.
    */
   private final String district;
   private final String adminCity;
   /**
    * Nullable, like adminCityLon. Both are copied into lat and lon and compared with
    * Double.equals, so 0.0 and -0.0 count as different and NaN matches NaN.
    */
   private final Double adminCityLat;
   private final Double adminCityLon;
   private final String stateCode;
   private final Integer population;
   /**
    * Nullable and returned unchanged by getWikipedia. No shown code reassigns it after
    * construction.
    */
   private String wikipedia;
   private final String coatOfArms;
   private final String boundaryImage;
   /**
    * Has no getter; it only takes part in equals, hashCode and toString.
    */
   private final Integer osmBoundaryId;
   /**
    * Required like district. getOfficialIdValue returns it, and getIdentifier returns the same
    * string through displayId.
    */
   private final String officialId;
   /**
    * Null until assigned. Because it is public, it can be written directly without the null check
    * in setPlate, and getPlate treats any null as unassigned.
    */
   public Plate plate;
   /**
    * Null until setCountryCode runs, and that setter accepts null too.
    */
   private String countryCode;
   private String displayId;
   private String name;
   /**
    * lat and lon start as copies of the admin city coordinates and may be null.
    */
   private Double lat;
   private Double lon;
   private PlateRepository.PlateType type;

   public District(String district, String adminCity, Double adminCityLat, Double adminCityLon, String stateCode, Integer population, String wikipedia, String coatOfArms, String boundaryImage, Integer osmBoundaryId, String officialId) {
      // Only district and officialId are checked. A null for either throws with the parameter
      // name, and the other nine values may be null.
      Intrinsics.checkNotNullParameter(district, "district");
      Intrinsics.checkNotNullParameter(officialId, "officialId");
      this.district = district;
      this.adminCity = adminCity;
      this.adminCityLat = adminCityLat;
      this.adminCityLon = adminCityLon;
      this.stateCode = stateCode;
      this.population = population;
      this.wikipedia = wikipedia;
      this.coatOfArms = coatOfArms;
      this.boundaryImage = boundaryImage;
      this.osmBoundaryId = osmBoundaryId;
      this.officialId = officialId;
      // getIdentifier returns this copy of officialId.
      this.displayId = officialId;
      this.name = district;
      this.lat = adminCityLat;
      this.lon = adminCityLon;
      this.type = PlateRepository.PlateType.DISTRICT;
   }

   @Override
   public PlateRepository.PlateType getPlateType() {
      return this.type;
   }

   @Override
   public void setCountryCode(String countryCode) {
      this.countryCode = countryCode;
   }

   @Override
   public String getCountryCode() {
      return this.countryCode;
   }

   // Throws if the plate has not been assigned yet.
   @Override
   public Plate getPlate() {
      Plate plate = this.plate;
      if (plate != null) {
         return plate;
      } else {
         // This call always throws, so the return below is never reached; Java still needs a value
         // on this path.
         Intrinsics.throwUninitializedPropertyAccessException("plate");
         return null;
      }
   }

   @Override
   public void setPlate(Plate plate) {
      // Rejects null, so getPlate cannot fail once this has been called.
      Intrinsics.checkNotNullParameter(plate, "<set-?>");
      this.plate = plate;
   }

   @Override
   public String getIdentifier() {
      return this.displayId;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String getWikipedia() {
      return this.wikipedia;
   }

   public final String getAdminCity() {
      return this.adminCity;
   }

   public final String getStateCode() {
      return this.stateCode;
   }

   public final Integer getPopulation() {
      return this.population;
   }

   public final String getCoatOfArms() {
      return this.coatOfArms;
   }

   public final String getBoundaryImage() {
      return this.boundaryImage;
   }

   public final String getOfficialIdValue() {
      return this.officialId;
   }

   @Override
   public boolean equals(Object that) {
      // Identity returns true at once. A null argument or any other class returns false, including
      // a SpecialEntity with the same values.
      if (this == that) {
         return true;
      } else if (!(that instanceof District)) {
         return false;
      } else {
         District other = (District)that;
         // areEqual is null-safe, so two null fields match. Fields are compared in the order
         // hashCode folds them, and the first difference stops the walk.
         if (!Intrinsics.areEqual(this.district, other.district)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adminCity, other.adminCity)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adminCityLat, other.adminCityLat)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adminCityLon, other.adminCityLon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stateCode, other.stateCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.population, other.population)) {
            return false;
         } else if (!Intrinsics.areEqual(this.wikipedia, other.wikipedia)) {
            return false;
         } else if (!Intrinsics.areEqual(this.coatOfArms, other.coatOfArms)) {
            return false;
         } else if (!Intrinsics.areEqual(this.boundaryImage, other.boundaryImage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.osmBoundaryId, other.osmBoundaryId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.officialId, other.officialId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Only district and officialId are non-null, so only they skip the null test. Each step adds
      // a field's hash, using 0 for null, then multiplies by 31 and wraps silently on int
      // overflow. With all nine optional fields null, the result is h(district)*31^10 +
      // h(officialId).
      int result = this.district.hashCode();
      int shifted = result * 31;
      int osmHash = 0;
      String stringValue = this.adminCity;
      result = (shifted + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      Double doubleValue = this.adminCityLat;
      result = (result + (doubleValue == null ? 0 : doubleValue.hashCode())) * 31;
      doubleValue = this.adminCityLon;
      result = (result + (doubleValue == null ? 0 : doubleValue.hashCode())) * 31;
      stringValue = this.stateCode;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      Integer intValue = this.population;
      result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
      stringValue = this.wikipedia;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      stringValue = this.coatOfArms;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      stringValue = this.boundaryImage;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      intValue = this.osmBoundaryId;
      if (intValue != null) {
         osmHash = intValue.hashCode();
      }

      return (result + osmHash) * 31 + this.officialId.hashCode();
   }

   @Override
   public String toString() {
      // Null fields print as "null". plate and the country code are left out.
      return "District(district=" + this.district + ", adminCity=" + this.adminCity + ", adminCityLat=" + this.adminCityLat + ", adminCityLon=" + this.adminCityLon + ", stateCode=" + this.stateCode + ", population=" + this.population + ", wikipedia=" + this.wikipedia + ", coatOfArms=" + this.coatOfArms + ", boundaryImage=" + this.boundaryImage + ", osmBoundaryId=" + this.osmBoundaryId + ", officialId=" + this.officialId + ")";
   }
}
