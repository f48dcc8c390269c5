/*
 * Builds a record, which reports its rectangle, from stream data.
 */
package app.geo;

import java.io.DataInputStream;
import java.io.IOException;

public interface RecordFactory {

  public abstract RectangleProvider create(DataInputStream inputStream) throws IOException;
}
