package adapter;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.countrypicker.ui.IdResIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shared factory; each create() call returns a new ResourceIcon for markerIcon.
 */
public abstract class Presets {
  public static final Factory instance = new Factory(null);

  public static final class Factory {

    // Marker constructor used by the static instance initializer.
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    private Factory() {
    }

    public final NavDirections create() {
      return new ActionOnlyNavDirections(IdResIds.markerIcon);
    }
  }
}
