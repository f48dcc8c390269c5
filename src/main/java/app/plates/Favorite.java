package app.plates;

import app.country.Plate;

/**
 * Plate entry that FavoritesManager stores and reloads. On reload, its identifier is set to the
 * stored country code.
 */
public interface Favorite {

    PlateRepository.PlateType getDetail();

    void setIdentifier(String identifier);

    String getPlate();

    Plate getPosition();

    String getLabel();

    void setPosition(Plate position);

    String getIdentifier();

    String getName();
}
