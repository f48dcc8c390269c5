/*
 * Collects dimension ids as public static ints: five literals assigned in the static block, and
 * four spacing values read from the generated R dimen class.
 */
package app.countrypicker.ui;

import com.welbelia.kennzeichen.R;

public abstract class DimenResIds {
    public static int dimenResLoA;
    public static int dimenResLoB;
    public static int dimenResLoC;
    public static int dimenResLoD;
    public static int dimenResLoE;
    public static int spacing = R.dimen.spacing;
    public static int spacing_plate = R.dimen.spacing_plate;
    public static int spacing_plate_right = R.dimen.spacing_plate_right;
    public static int spacing_favorite_end = R.dimen.spacing_favorite_end;
    static {
        // Runs once at class load, after the R-based initializers above. None of these fields is
        // final, so other code may reassign them.
        DimenResIds.dimenResLoA = 2131165279;
        DimenResIds.dimenResLoB = 2131165280;
        DimenResIds.dimenResLoC = 2131165281;
        DimenResIds.dimenResLoD = 2131165282;
        DimenResIds.dimenResLoE = 2131165364;
    }
}
