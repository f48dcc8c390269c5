/*
 * Combines per-country totals from the plate repositories with the favorite counts for one country
 * into a StatisticData value. getStatisticData first refreshes three maps keyed by upper-case
 * country code from the DE, AT and CH repositories, then asks FavoriteDao for three matching
 * favorite counts and pairs each with its total, using 0 for a total never recorded.
 */
package app.plates;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class StatisticsCalculator {
   /**
    * Totals from loadCounts, keyed by "DE", "AT" or "CH"; the maps live as long as this
    * calculator, so values persist between calls.
    */
   private Map allPlateCounts = new LinkedHashMap();
   private Map cityDistrictCounts = new LinkedHashMap();
   private Map specialPlateCounts = new LinkedHashMap();

   /**
    * Only DE, AT and CH are read. Entries are overwritten but never cleared, so a country whose
    * repository is missing keeps any value from an earlier call. The totals come from getRowCount,
    * getCityDistrictPlateCount and getSpecialPlateCount respectively.
    */
   private final void loadCounts() {
      for (String countryCode : CollectionsKt.listOf("DE", "AT", "CH")) {
         PlateRepository repo = PlateRepository.companion.getByCountryCode(countryCode);
         if (repo != null) {
            this.allPlateCounts.put(countryCode, repo.getRowCount());
            this.cityDistrictCounts.put(countryCode, repo.getCityDistrictPlateCount());
            this.specialPlateCounts.put(countryCode, repo.getSpecialPlateCount());
         }
      }
   }

   /**
    * countryCode has to match the map keys exactly: "at" or any code outside DE, AT and CH gets 0
    * for all three totals, while the favorite counts are still queried with the given string.
    */
   public final StatisticsCalculator.StatisticData getStatisticData(FavoritesManager favoritesManager, String countryCode) {
      // Every call rereads all three repositories, not only the requested country's.
      this.loadCounts();
      int favCount = favoritesManager.getDatabase().getFavoriteDao().countByCountryCode(countryCode);
      int favCityDistrictCount = favoritesManager.getDatabase().getFavoriteDao().countType014ByCountryCode(countryCode);
      int favSpecialCount = favoritesManager.getDatabase().getFavoriteDao().countType23ByCountryCode(countryCode);
      Integer allCount = (Integer)this.allPlateCounts.get(countryCode);
      Integer cityDistrictCount = (Integer)this.cityDistrictCounts.get(countryCode);
      Integer specialCount = (Integer)this.specialPlateCounts.get(countryCode);
      // Each total is unboxed with a default of 0; for example, with no AT repository ever
      // registered, a call for "AT" has allPlatesCount 0 while favPlatesCount is whatever the DAO
      // counts.
      return new StatisticsCalculator.StatisticData(allCount != null ? allCount : 0, favCount, cityDistrictCount != null ? cityDistrictCount : 0, favCityDistrictCount, specialCount != null ? specialCount : 0, favSpecialCount);
   }

   /**
    * Immutable holder whose equals and hashCode cover all six counts, so two results with the same
    * numbers are equal and hash alike.
    */
   public static final class StatisticData {
      private final int allPlatesCount;
      private final int favPlatesCount;
      private final int allCityDistrictPlatesCount;
      private final int favCityDistrictPlatesCount;
      private final int allSpecialPlatesCount;
      private final int favSpecialPlatesCount;

      /**
       * Arguments alternate total and favorite count for each of the three groups, in the order
       * getStatisticData passes them.
       */
      public StatisticData(int allPlatesCount, int favPlatesCount, int allCityDistrictPlatesCount, int favCityDistrictPlatesCount, int allSpecialPlatesCount, int favSpecialPlatesCount) {
         this.allPlatesCount = allPlatesCount;
         this.favPlatesCount = favPlatesCount;
         this.allCityDistrictPlatesCount = allCityDistrictPlatesCount;
         this.favCityDistrictPlatesCount = favCityDistrictPlatesCount;
         this.allSpecialPlatesCount = allSpecialPlatesCount;
         this.favSpecialPlatesCount = favSpecialPlatesCount;
      }

      public final int getAllCityDistrictPlatesCount() {
         return this.allCityDistrictPlatesCount;
      }

      public final int getAllPlatesCount() {
         return this.allPlatesCount;
      }

      public final int getAllSpecialPlatesCount() {
         return this.allSpecialPlatesCount;
      }

      public final int getFavCityDistrictPlatesCount() {
         return this.favCityDistrictPlatesCount;
      }

      public final int getFavPlatesCount() {
         return this.favPlatesCount;
      }

      public final int getFavSpecialPlatesCount() {
         return this.favSpecialPlatesCount;
      }

      @Override
      public String toString() {
         return "StatisticData(allPlatesCount=" + this.allPlatesCount + ", favPlatesCount=" + this.favPlatesCount + ", allCityDistrictPlatesCount=" + this.allCityDistrictPlatesCount + ", favCityDistrictPlatesCount=" + this.favCityDistrictPlatesCount + ", allSpecialPlatesCount=" + this.allSpecialPlatesCount + ", favSpecialPlatesCount=" + this.favSpecialPlatesCount + ")";
      }

      @Override
      public int hashCode() {
         // Folds the six fields in declaration order with multiplier 31, matching the fields
         // compared in equals.
         return ((((Integer.hashCode(this.allPlatesCount) * 31 + Integer.hashCode(this.favPlatesCount)) * 31 + Integer.hashCode(this.allCityDistrictPlatesCount)) * 31 + Integer.hashCode(this.favCityDistrictPlatesCount)) * 31 + Integer.hashCode(this.allSpecialPlatesCount)) * 31 + Integer.hashCode(this.favSpecialPlatesCount);
      }

      @Override
      public boolean equals(Object other) {
         // The same instance is equal at once; any other type, including null, is not, and
         // otherwise the six counts are compared in declaration order.
         if (this == other) {
            return true;
         } else if (!(other instanceof StatisticsCalculator.StatisticData)) {
            return false;
         } else {
            StatisticsCalculator.StatisticData data = (StatisticsCalculator.StatisticData)other;
            if (this.allPlatesCount != data.allPlatesCount) {
               return false;
            } else if (this.favPlatesCount != data.favPlatesCount) {
               return false;
            } else if (this.allCityDistrictPlatesCount != data.allCityDistrictPlatesCount) {
               return false;
            } else if (this.favCityDistrictPlatesCount != data.favCityDistrictPlatesCount) {
               return false;
            } else if (this.allSpecialPlatesCount != data.allSpecialPlatesCount) {
               return false;
            } else {
               return this.favSpecialPlatesCount == data.favSpecialPlatesCount;
            }
         }
      }
   }
}
