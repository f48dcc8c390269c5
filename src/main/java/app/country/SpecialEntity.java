/*
 * Holds one special-entity record built from eleven values and exposes it through the Favorite
 * interface from app.plates. It works like District but is keyed by a required name and carries an
 * admin city label instead of a population. The constructor derives the identifier copy, the
 * coordinates and the fixed SPECIALENTITY type. The plate and country code are attached afterwards
 * through setters, and getPlate fails until a plate is set. Equality and hashing walk the eleven
 * values in one shared order and match null with null.
 */
package app.country;

import app.plates.Favorite;
import app.plates.PlateRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Favorite of type SPECIALENTITY. equals, hashCode and toString use only the eleven
 * constructor values. plate, countryCode and the copied fields never affect them.
 */
public final class SpecialEntity implements Favorite {
   /**
    * Required: getName returns it directly, and hashCode starts from its hash with no null test.
    */
   private String name;
   /**
    * Like osmBoundaryId below, it has no getter and is read only by equals, hashCode and toString.
    */
   private final String stateCode;
   private final String adminCityLabel;
   private final String adminCity;
   /**
    * Nullable coordinates that are copied into lat and lon. They are compared with Double.equals,
    * so 0.0 and -0.0 differ.
    */
   private final Double adminCityLat;
   private final Double adminCityLon;
   private String wikipedia;
   private final String coatOfArms;
   private final String boundaryImage;
   private final Integer osmBoundaryId;
   /**
    * Required: only getIdentifier exposes it, through the displayId copy.
    */
   private final String officialId;
   /**
    * Null until assigned. As a public field it can be set without the null check in setPlate.
    */
   public Plate plate;
   /**
    * Null until setCountryCode runs, and that setter does not reject null.
    */
   private String countryCode;
   private String displayId;
   private Double lat;
   private Double lon;
   private PlateRepository.PlateType type;

   public SpecialEntity(String name, String stateCode, String adminCityLabel, String adminCity, Double adminCityLat, Double adminCityLon, String wikipedia, String coatOfArms, String boundaryImage, Integer osmBoundaryId, String officialId) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Only name and officialId are checked; the other nine values may be null.
      Intrinsics.checkNotNullParameter(officialId, "officialId");
      this.name = name;
      this.stateCode = stateCode;
      this.adminCityLabel = adminCityLabel;
      this.adminCity = adminCity;
      this.adminCityLat = adminCityLat;
      this.adminCityLon = adminCityLon;
      this.wikipedia = wikipedia;
      this.coatOfArms = coatOfArms;
      this.boundaryImage = boundaryImage;
      this.osmBoundaryId = osmBoundaryId;
      this.officialId = officialId;
      // getIdentifier returns this copy of officialId.
      this.displayId = officialId;
      this.lat = adminCityLat;
      this.lon = adminCityLon;
      this.type = PlateRepository.PlateType.SPECIALENTITY;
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
         // The call above always throws, so this return exists only because the method must yield
         // a value on every path.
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

   public final String getAdminCityLabel() {
      return this.adminCityLabel;
   }

   public final String getAdminCity() {
      return this.adminCity;
   }

   public final String getCoatOfArms() {
      return this.coatOfArms;
   }

   public final String getBoundaryImage() {
      return this.boundaryImage;
   }

   @Override
   public boolean equals(Object that) {
      // Same instance is equal at once. A null argument or any other class never matches, whatever
      // its values.
      if (this == that) {
         return true;
      } else if (!(that instanceof SpecialEntity)) {
         return false;
      } else {
         SpecialEntity other = (SpecialEntity)that;
         // areEqual is null-safe, and fields are checked in the same order hashCode uses.
         if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stateCode, other.stateCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adminCityLabel, other.adminCityLabel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adminCity, other.adminCity)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adminCityLat, other.adminCityLat)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adminCityLon, other.adminCityLon)) {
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
      // Each step adds a field's hash, using 0 for null, and multiplies by 31 with int wraparound.
      // With all nine optional fields null, the result is h(name)*31^10 + h(officialId).
      int result = this.name.hashCode();
      int shifted = result * 31;
      int osmHash = 0;
      String stringValue = this.stateCode;
      result = (shifted + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      stringValue = this.adminCityLabel;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      stringValue = this.adminCity;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      Double doubleValue = this.adminCityLat;
      result = (result + (doubleValue == null ? 0 : doubleValue.hashCode())) * 31;
      doubleValue = this.adminCityLon;
      result = (result + (doubleValue == null ? 0 : doubleValue.hashCode())) * 31;
      stringValue = this.wikipedia;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      stringValue = this.coatOfArms;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      stringValue = this.boundaryImage;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      Integer intValue = this.osmBoundaryId;
      if (intValue != null) {
         osmHash = intValue.hashCode();
      }

      return (result + osmHash) * 31 + this.officialId.hashCode();
   }

   @Override
   public String toString() {
      return "SpecialEntity(name=" + this.name + ", stateCode=" + this.stateCode + ", adminCityLabel=" + this.adminCityLabel + ", adminCity=" + this.adminCity + ", adminCityLat=" + this.adminCityLat + ", adminCityLon=" + this.adminCityLon + ", wikipedia=" + this.wikipedia + ", coatOfArms=" + this.coatOfArms + ", boundaryImage=" + this.boundaryImage + ", osmBoundaryId=" + this.osmBoundaryId + ", officialId=" + this.officialId + ")";
   }
}
