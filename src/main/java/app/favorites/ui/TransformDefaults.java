package app.favorites.ui;

import app.countrypicker.ui.IdResIds;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Supplies the default IconSource used when binding plate images.
 */
public abstract class TransformDefaults {

    /**
     * A single shared factory that holds no state; each createTransform call returns a new
     * ResourceIcon for the default icon.
     */
    public static final Factory instance = new Factory();

    public static final class Factory {
        private Factory() {}

        public final NavDirections createTransform() {
            return new ActionOnlyNavDirections(IdResIds.defaultIcon);
        }
    }
}
