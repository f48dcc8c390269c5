/*
 * An axis-aligned box given by top-left and bottom-right points, or an empty box with no corners.
 * contains checks x against longitude and y against latitude. getWidth gives the latitude span and
 * getHeight the longitude span, and both give 0 when empty.
 */
package app.geo;

public final class Rectangle {

  private final boolean empty;
  private Point2 bottomRight;
  private Point2 topLeft;

  public final boolean contains(double x, double y) {

    // An empty rectangle has no corners and contains nothing.
    if (empty) {
      return false;
    }
    // Bounds are inclusive, so a point on an edge counts as inside. A match needs the top-left
    // corner to have the lower longitude and higher latitude.
    if (x >= topLeft.getLongitude()) {
      if (x <= bottomRight.getLongitude()) {
        if (y >= bottomRight.getLatitude()) {
          if (y <= topLeft.getLatitude()) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public final double getWidth() {

    if (empty) {
      return 0.0;
    }
    return Math.abs(topLeft.getLatitude() - bottomRight.getLatitude());
  }

  public final double getHeight() {

    return empty ? 0.0 : Math.abs(bottomRight.getLongitude() - topLeft.getLongitude());
  }

  public final Point2 getBottomRight() {
    return bottomRight;
  }

  public final Point2 getTopLeft() {
    return topLeft;
  }



  public Rectangle() {
    empty = true;
  }


  public Rectangle(Point2 topLeft, Point2 bottomRight) {
    this.topLeft = topLeft;
    this.bottomRight = bottomRight;
    empty = false;
  }
}
