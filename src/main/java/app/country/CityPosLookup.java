/*
 * Finds a CityPos by rowid, and a raw List by query string.
 */
package app.country;

import java.util.List;

public interface CityPosLookup {

    CityPos findPosition(int rowid);

    List findCityNames(String query);

}
