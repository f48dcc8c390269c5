package app.geo;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseShapeReader {
  private final QuadTreeNode reader;

  public final QuadTreeNode getReader() {
    return this.reader;
  }

  /**
   * Each reader owns one QuadTreeNode covering the given rectangle; the factory builds its
   * records.
   */
  public BaseShapeReader(Rectangle rectangle, RecordFactory factory) {
    Intrinsics.checkNotNullParameter(rectangle, "rectangle");
    Intrinsics.checkNotNullParameter(factory, "factory");
    this.reader = new QuadTreeNode(rectangle, factory);
  }
}
