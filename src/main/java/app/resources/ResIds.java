/*
 * Holds one mutable static resource identifier with a fixed initial value.
 */
package app.resources;

public abstract class ResIds {

    public static int resourceId = 2131296964;
}
