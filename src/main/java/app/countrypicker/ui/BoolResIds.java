/*
 * Holds public static int ids: two set from literals in the static block, and two read from the
 * generated R style class.
 */
package app.countrypicker.ui;

import com.welbelia.kennzeichen.R;

public abstract class BoolResIds {
    public static int boolResLoA;
    public static int boolResLoB;
    public static int dialogTheme = R.style.dialogTheme;
    public static int plateButtonStyle = R.style.plateButtonStyle;
    static {
        BoolResIds.boolResLoA = 2132017452;
        BoolResIds.boolResLoB = 2132017474;
    }
}
