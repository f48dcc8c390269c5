/*
 * Holds one special-plate record of seven values behind the Favorite interface from app.plates;
 * unlike District and SpecialEntity it stores no coordinates. The constructor copies the
 * identifier and fixes the SPECIALPLATE type, while the plate and country code are set later.
 * getPlate fails until a plate exists. Equality and hashing follow the order of the constructor
 * parameters.
 */
package app.country;

import app.plates.Favorite;
import app.plates.PlateRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Favorite of type SPECIALPLATE with no coordinates. equals, hashCode and toString cover the
 * seven constructor values, including headquarters, which has no getter.
 */
public final class SpecialPlate implements Favorite {
   private String name;
   private String wikipedia;
   private final String headquarters;
   private final String logoFile;
   /**
    * Boxed and nullable. isPrefix() returns it as it is, so unboxing a null result to int throws
    * NullPointerException.
    */
   private final Integer isPrefix;
   private final String separator;
   private final String officialId;
   /**
    * Null until assigned. Because it is public, writes here skip the null check in setPlate.
    */
   public Plate plate;
   private String countryCode;
   /**
    * Assigned only from officialId in the constructor, so getIdentifier returns the officialId
    * string.
    */
   private String officialIdCopy;
   private PlateRepository.PlateType type;

   public SpecialPlate(String name, String wikipedia, String headquarters, String logoFile, Integer isPrefix, String separator, String officialId) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Only name and officialId are checked; the other five values may be null.
      Intrinsics.checkNotNullParameter(officialId, "officialId");
      this.name = name;
      this.wikipedia = wikipedia;
      this.headquarters = headquarters;
      this.logoFile = logoFile;
      this.isPrefix = isPrefix;
      this.separator = separator;
      this.officialId = officialId;
      // getIdentifier returns this copy.
      this.officialIdCopy = officialId;
      this.type = PlateRepository.PlateType.SPECIALPLATE;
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
         // This throws every time, so the return below never runs.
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
      return this.officialIdCopy;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String getWikipedia() {
      return this.wikipedia;
   }

   public final String getLogoFile() {
      return this.logoFile;
   }

   public final Integer isPrefix() {
      return this.isPrefix;
   }

   public final String getSeparator() {
      return this.separator;
   }

   @Override
   public boolean equals(Object that) {
      // Same instance is equal at once, while null or another class, such as District, is never
      // equal.
      if (this == that) {
         return true;
      } else if (!(that instanceof SpecialPlate)) {
         return false;
      } else {
         SpecialPlate other = (SpecialPlate)that;
         if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.wikipedia, other.wikipedia)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headquarters, other.headquarters)) {
            return false;
         } else if (!Intrinsics.areEqual(this.logoFile, other.logoFile)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isPrefix, other.isPrefix)) {
            return false;
         } else if (!Intrinsics.areEqual(this.separator, other.separator)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.officialId, other.officialId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Null optional fields add 0 before each multiply by 31. With wikipedia, headquarters,
      // logoFile, isPrefix and separator all null, the result is h(name)*31^6 + h(officialId),
      // wrapping on int overflow.
      int result = this.name.hashCode();
      int shifted = result * 31;
      String stringValue = this.wikipedia;
      // Stays 0 when separator is null, so a null separator adds nothing before the last multiply.
      int separatorHash = 0;
      result = (shifted + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      stringValue = this.headquarters;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      stringValue = this.logoFile;
      result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
      Integer intValue = this.isPrefix;
      result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
      stringValue = this.separator;
      if (stringValue != null) {
         separatorHash = stringValue.hashCode();
      }

      return (result + separatorHash) * 31 + this.officialId.hashCode();
   }

   @Override
   public String toString() {
      return "SpecialPlate(name=" + this.name + ", wikipedia=" + this.wikipedia + ", headquarters=" + this.headquarters + ", logoFile=" + this.logoFile + ", isPrefix=" + this.isPrefix + ", separator=" + this.separator + ", officialId=" + this.officialId + ")";
   }
}
