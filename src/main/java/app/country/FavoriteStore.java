/*
 * Declares counting, adding, removing and listing of app.country.Favorite records, mostly keyed by
 * country code. getFavorites returns a raw, untyped List.
 */
package app.country;

import java.util.List;

public interface FavoriteStore {
   int countByCodeAndCountry(String officialId, String code, String countryCode);

   int countType014ByCountryCode(String countryCode);

   int countType23ByCountryCode(String countryCode);

   int getCount();

   void add(Favorite favorite);

   void remove(Favorite favorite);

   List getFavorites();

   int countByCountryCode(String countryCode);
}
