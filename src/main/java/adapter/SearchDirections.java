/*
 * Gives the search screen the NavDirections of its map action through the one Factory instance;
 * the private constructor leaves that instance as the only way to call toMap.
 */
package adapter;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.countrypicker.ui.IdResIds;

/**
 * Directions from the search to the map: the action IdResIds.markerIcon; each toMap() call returns
 * new directions.
 */
public abstract class SearchDirections {
  public static final Factory instance = new Factory();

  public static final class Factory {

    private Factory() {
    }

    public final NavDirections toMap() {
      return new ActionOnlyNavDirections(IdResIds.markerIcon);
    }
  }
}
