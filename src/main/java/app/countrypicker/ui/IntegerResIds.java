/*
 * Holds one non-final int, set to a literal when the class loads.
 */
package app.countrypicker.ui;

public abstract class IntegerResIds {
    public static int integerResLoA;
    static {
        IntegerResIds.integerResLoA = 2132148226;
    }
}
