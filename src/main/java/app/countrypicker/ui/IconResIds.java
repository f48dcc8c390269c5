package app.countrypicker.ui;

/**
 * Same pattern as the other id holders: abstract with no instances, and non-final static ints read
 * at run time.
 */
public abstract class IconResIds {
    public static int iconResLoA;
    public static int iconResLoB;
    public static int iconResLoC;
    public static int iconResLoD;
    public static int iconResLoE;
    public static int iconResLoF;
    public static int iconResLoG;
    public static int iconResLoH;

    static {
        // Values rise with field order, from 2131230902 for A to 2131231004 for H. B to F are
        // consecutive.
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
