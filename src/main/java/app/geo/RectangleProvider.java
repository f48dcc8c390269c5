/*
 * Implemented by records that report their rectangle; RecordFactory returns them.
 */
package app.geo;

public interface RectangleProvider {

  public abstract Rectangle getRectangle();
}
