/*
 * Immutable value record of three required strings and an int type, with equality and hashing over
 * all four values. It is a different type from the Favorite interface that District, SpecialEntity
 * and SpecialPlate implement, which they import from app.plates.
 */
package app.country;

import kotlin.jvm.internal.Intrinsics;

public final class Favorite {
   private final String officialId;
   private final String code;
   private final String countryCode;
   private final int type;

    /**
     * All three strings are checked for null, so equals and hashCode can use them directly. type
     * is taken as given, with no range check.
     */
    public Favorite(String officialId, String code, String countryCode, int type) {
        Intrinsics.checkNotNullParameter(officialId, "officialId");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.officialId = officialId;
        this.code = code;
        this.countryCode = countryCode;
        this.type = type;
    }

   public final String getOfficialId() {
      return this.officialId;
   }

   public final String getCode() {
      return this.code;
   }

   public final String getCountryCode() {
      return this.countryCode;
   }

   public final int getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object that) {
      if (this == that) {
         return true;
      } else if (!(that instanceof Favorite)) {
         return false;
      } else {
         Favorite other = (Favorite)that;
         if (!Intrinsics.areEqual(this.officialId, other.officialId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
         } else if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
            return false;
         } else {
            return this.type == other.type;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the four values with multiplier 31. Integer.hashCode(type) is type itself, so two
      // records that differ only by type 2 versus 3 get hashes exactly one apart.
      return ((this.officialId.hashCode() * 31 + this.code.hashCode()) * 31 + this.countryCode.hashCode()) * 31 + Integer.hashCode(this.type);
   }

   @Override
   public String toString() {
      return "Favorite(officialId=" + this.officialId + ", code=" + this.code + ", countryCode=" + this.countryCode + ", type=" + this.type + ")";
   }
}
