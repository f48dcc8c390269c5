/*
 * Gives the list screen its map NavDirections through the single Companion object. The private
 * constructor keeps that object the only one, and every toMap() call builds new argument-free
 * ActionOnlyNavDirections.
 */
package app.entries;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welbelia.kennzeichen.R;

/**
 * Directions from the plates list to the map: the list's action R.id.listToMap, as adapter.SearchDirections
 * and app.favorites.ui.FavoritesDirections are for the search and favourites screens.
 */
public final class EntryListDirections {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections toMap() {
            return new ActionOnlyNavDirections(R.id.listToMap);
        }
    }
}
