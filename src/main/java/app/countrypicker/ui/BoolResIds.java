package app.countrypicker.ui;

/**
 * Abstract with no instances. The two values are set in the static block below.
 */
public abstract class BoolResIds {
    public static int boolResLoA;
    public static int boolResLoB;
    static {
        // A is below B. The fields are non-final, so callers read whatever value is current.
        BoolResIds.boolResLoA = 2132017452;
        BoolResIds.boolResLoB = 2132017474;
    }
}
