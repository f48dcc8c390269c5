package app.favorites.ui;

import app.countrypicker.ui.IdResIds;
import app.image.IconSource;
import app.image.ResourceIcon;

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

        public final IconSource createTransform() {
            return new ResourceIcon(IdResIds.defaultIcon);
        }
    }
}
