/*
 * Holds one quad-tree root node, built once in the constructor from the given rectangle and record
 * factory, for subclasses to use.
 */
package app.geo;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseShapeReader {
  private final QuadTreeNode root;

  public final QuadTreeNode getRoot() {
    return this.root;
  }

  public BaseShapeReader(Rectangle rectangle, RecordFactory factory) {
    Intrinsics.checkNotNullParameter(rectangle, "rectangle");
    Intrinsics.checkNotNullParameter(factory, "factory");
    this.root = new QuadTreeNode(rectangle, factory);
  }
}
