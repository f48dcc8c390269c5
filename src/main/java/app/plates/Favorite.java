package app.plates;

import app.country.Plate;

/**
 * Plate entry that FavoritesManager stores and reloads. On reload, its country code is set to the
 * stored one.
 */
public interface Favorite {

    PlateRepository.PlateType getPlateType();

    void setCountryCode(String countryCode);

    String getCountryCode();

    Plate getPlate();

    String getWikipedia();

    void setPlate(Plate plate);

    String getIdentifier();

    String getName();
}
