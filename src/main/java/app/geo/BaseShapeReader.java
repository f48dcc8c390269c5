package app.geo;

import collections.r_2;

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
    r_2.f(rectangle, "rectangle");
    r_2.f(factory, "factory");
    this.reader = new QuadTreeNode(rectangle, factory);
  }
}
