package adapter;

import icon.IconSource;
import icon.ResourceIcon;

import app.countrypicker.ui.IdResIds;

import collections.j_2;

/**
 * Shared factory; each create() call returns a new ResourceIcon for markerIcon.
 */
public abstract class Presets {
  public static final Factory instance = new Factory(null);

  public static final class Factory {

    // Marker constructor used by the static instance initializer.
    public Factory(j_2 marker) {
      this();
    }

    private Factory() {
    }

    public final IconSource create() {
      return new ResourceIcon(IdResIds.markerIcon);
    }
  }
}
