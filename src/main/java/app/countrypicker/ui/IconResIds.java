/*
 * Groups drawable ids as public static ints. Eight literal values are set in the static block. The
 * R drawable ids cover active and inactive icons, plate backgrounds, a favourite star, two
 * district icons and three country flags.
 */
package app.countrypicker.ui;

import com.welbelia.kennzeichen.R;

public abstract class IconResIds {
    public static int iconResLoA;
    public static int iconResLoB;
    public static int iconResLoC;
    public static int iconResLoD;
    public static int iconResLoE;
    public static int iconResLoF;
    public static int iconResLoG;
    public static int iconResLoH;

    /**
     * These fields read the generated R drawable class, so they follow the resource build; the
     * literal fields above do not.
     */
    public static int iconActive = R.drawable.icon_active;
    public static int iconInactive = R.drawable.icon_inactive;
    public static int plateBackground = R.drawable.plate_background;
    public static int plateBackgroundHighlighted = R.drawable.plate_background_highlighted;
    public static int favoriteStar = R.drawable.favorite_star;
    public static int iconResDistrictDefault = R.drawable.icon_res_district_default;
    public static int iconResDistrictAlternate = R.drawable.icon_res_district_alternate;
    public static int flagGermany = R.drawable.flag_germany;
    public static int flagAustria = R.drawable.flag_austria;
    public static int flagSwitzerland = R.drawable.flag_switzerland;
    static {
        // These literals are assigned once when the class loads. The fields are not final, so any
        // code can overwrite them later.
        IconResIds.iconResLoA = 2131230902;
        IconResIds.iconResLoB = 2131230906;
        IconResIds.iconResLoC = 2131230907;
        IconResIds.iconResLoD = 2131230908;
        IconResIds.iconResLoE = 2131230909;
        IconResIds.iconResLoF = 2131230910;
        IconResIds.iconResLoG = 2131231002;
        IconResIds.iconResLoH = 2131231004;
    }
}
