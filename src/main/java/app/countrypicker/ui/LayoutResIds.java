/*
 * Gathers layout ids as public static ints: seventeen literal values, and ten read from the
 * generated R layout class. The R entries cover the main screen, the country dialog, the privacy
 * and search fragments, several card layouts and a map layout. The literal fields are filled in a
 * static block, so the first read of any field loads the class and runs that block beforehand.
 */
package app.countrypicker.ui;

import com.welbelia.kennzeichen.R;

public abstract class LayoutResIds {
    /**
     * This field gets its value at declaration and again in the static block. Both assignments
     * store the same literal, and the block's runs last.
     */
    public static int layoutResLoA = 2131492892;
    public static int layoutResLoB;
    public static int layoutResLoC;
    public static int layoutResLoD;
    public static int layoutResLoE;
    public static int layoutResLoF;
    public static int layoutResLoG;
    public static int layoutResLoH;
    public static int layoutResLoI;
    public static int layoutResLoJ;
    public static int layoutResLoK;
    public static int layoutResLoL;
    public static int layoutResLoM;
    public static int layoutResLoN;
    public static int layoutResLoO;
    public static int layoutResLoP;
    public static int layoutResLoQ;
    /**
     * The R-based entries track the resource build; the literal fields do not.
     */
    public static int mainLayout = R.layout.main_layout;
    public static int dialogSelectCountry = R.layout.dialog_select_country;
    public static int fragment_privacy = R.layout.fragment_privacy;
    public static int detailCard = R.layout.detail_card;
    public static int imageCard = R.layout.image_card;
    public static int profileCard = R.layout.profile_card;
    public static int summaryCard = R.layout.summary_card;
    public static int tagCard = R.layout.tag_card;
    public static int fragment_search = R.layout.fragment_search;
    public static int layoutResMap = R.layout.layout_res_map;
    static {
        // Runs after every declaration initializer above, in textual order, once per class load.
        LayoutResIds.layoutResLoA = 2131492892;
        LayoutResIds.layoutResLoB = 2131492893;
        LayoutResIds.layoutResLoC = 2131492894;
        LayoutResIds.layoutResLoD = 2131492895;
        LayoutResIds.layoutResLoE = 2131492896;
        LayoutResIds.layoutResLoF = 2131492897;
        LayoutResIds.layoutResLoG = 2131492902;
        LayoutResIds.layoutResLoH = 2131492922;
        LayoutResIds.layoutResLoI = 2131492923;
        LayoutResIds.layoutResLoJ = 2131492924;
        LayoutResIds.layoutResLoK = 2131492925;
        LayoutResIds.layoutResLoL = 2131492926;
        LayoutResIds.layoutResLoM = 2131492927;
        LayoutResIds.layoutResLoN = 2131492928;
        LayoutResIds.layoutResLoO = 2131492933;
        LayoutResIds.layoutResLoP = 2131493016;
        LayoutResIds.layoutResLoQ = 2131493023;
    }
}
