/*
 * Gives the favourites screen its map NavDirections through the shared Factory.
 */
package app.favorites.ui;

import app.countrypicker.ui.IdResIds;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Directions from the favourites to the map: the action IdResIds.defaultIcon.
 */
public abstract class FavoritesDirections {

    /**
     * A single shared factory that holds no state; each toMap call returns new directions.
     */
    public static final Factory instance = new Factory();

    public static final class Factory {
        private Factory() {}

        public final NavDirections toMap() {
            // ActionOnlyNavDirections carries only the action id and no arguments, so this screen
            // passes the map nothing through navigation.
            return new ActionOnlyNavDirections(IdResIds.defaultIcon);
        }
    }
}
