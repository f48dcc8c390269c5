package app.country;

import java.util.List;

/**
 * These lists are raw, so the signatures do not fix their element types and callers must cast.
 */
public interface CityDao {

    Plate getPlate(String tag, String code, int type);

    City findCity(String id);

    List listAll();

    ExpiredPlate findRegion(String tag);

    District findCounty(String tag);

    SpecialPlate findDistrict(String tag);

    SpecialEntity findMunicipality(String tag);

    List listCitiesIn(String county);

    List findCityNames(String city_name);

    int countRegions();

    int countCities();

    int countPlates();

}
