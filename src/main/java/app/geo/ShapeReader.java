package app.geo;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeReader extends BaseShapeReader {

  public final ArrayList readShapes(InputStream inputStream, double lon, double lat) {

    ArrayList result = new ArrayList();
    DataInputStream dataInputStream = new DataInputStream(inputStream);

    // load and query consume the same stream in turn, so the index must be loaded before querying.
    this.getRoot().load(dataInputStream);

    try (DataInputStream stream = dataInputStream) {
      result = getRoot().query(stream, lon, lat);
    } catch (IOException e) {
      // On IOException the trace is printed and the empty list is returned; the stream is closed
      // in either case.
      e.printStackTrace();
    }
    return result;
  }

  public ShapeReader(Rectangle rectangle, RecordFactory factory) {
    super(rectangle, factory);
    Intrinsics.checkNotNullParameter(rectangle, "rectangle");
    Intrinsics.checkNotNullParameter(factory, "factory");
  }
}
