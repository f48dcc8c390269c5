package app.favorites.ui;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * Helper to create BlendModeColorFilter instances.
 */
public abstract class BlendFilters {

    /**
     * Creates a BlendModeColorFilter for API 29+.
     */
    public static BlendModeColorFilter createBlendFilter(int color, BlendMode mode) {
        // BlendModeColorFilter exists only from API 29, so callers must check the SDK level before
        // calling this.
        return new BlendModeColorFilter(color, mode);
    }
}
