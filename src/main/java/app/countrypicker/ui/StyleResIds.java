package app.countrypicker.ui;

/**
 * Abstract with no instances; the value is set in the static block below.
 */
public abstract class StyleResIds {
    public static int styleResLoA;
    static {
        // Non-final, so code that reads it sees any later reassignment.
        StyleResIds.styleResLoA = 2131886082;
    }
}
