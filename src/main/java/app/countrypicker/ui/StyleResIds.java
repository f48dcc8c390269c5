/*
 * Holds a literal int set at class load, and the R raw night-map style id.
 */
package app.countrypicker.ui;

import com.welbelia.kennzeichen.R;

public abstract class StyleResIds {
    public static int styleResLoA;
    public static int styleResNightMap = R.raw.style_res_night_map;
    static {
        StyleResIds.styleResLoA = 2131886082;
    }
}
