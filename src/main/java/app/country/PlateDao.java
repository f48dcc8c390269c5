/*
 * Declares the plate queries: one Plate by official id, code and type; one typed entry per find
 * method, by official id; lists by code or by official id; and three counts.
 */
package app.country;

import java.util.List;

/**
 * These lists are raw, so the signatures do not fix their element types and callers must cast.
 */
public interface PlateDao {

    Plate getPlate(String officialId, String code, int type);

    City findCity(String officialId);

    List listAll();

    ExpiredPlate findExpiredPlate(String officialId);

    District findDistrict(String officialId);

    SpecialPlate findSpecialPlate(String officialId);

    SpecialEntity findSpecialEntity(String officialId);

    List findPlatesByCode(String code);

    List findPlatesByOfficialId(String officialId);

    int countAllPlates();

    int countCityDistrictPlates();

    int countSpecialPlates();

}
