/*
 * Keeps a polygon's points, with longitude as x and latitude as y, plus a bounding box and an area
 * that the caller sets after construction. It also tests by ray casting whether a point lies
 * inside. setBbox must run before getBbox, or getBbox throws.
 */
package app.geo;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Polygon {

  private double area;

  /**
   * Null until setBbox is called.
   */
  public BoundingBox bbox;
  private ArrayList points;

  /**
   * Check if a given point is inside the polygon.
   *
   * @param point the point to check
   * @return true when point is inside
   */
  public final boolean containsPoint(Point2 point) {

    Intrinsics.checkNotNullParameter(point, "point");

    // Fewer than three points cannot enclose an area, so such a polygon never contains a point.
    if (points.size() < 3) {
      return false;
    }

    boolean isInside = false;
    // Starting from the last point makes the first pass test the closing edge, from the last point
    // to the first.
    Point2 previousPoint = new Point2(((Point2)points.get(points.size() - 1)).getLongitude(), ((Point2)points.get(points.size() - 1)).getLatitude());

    // Ray casting: toggle for every edge the ray crosses
    int numPoints = points.size();
    for (int i = 0; i < numPoints; ++i) {
      Point2 curPoint = new Point2(((Point2)points.get(i)).getLongitude(), ((Point2)points.get(i)).getLatitude());

      Point2 maxPoint;
      Point2 minPoint;

      // Orders the edge's ends by longitude, so the slope test below always measures from the
      // western end.
      if (curPoint.getLongitude() > previousPoint.getLongitude()) {
        maxPoint = curPoint;
        minPoint = previousPoint;
      } else {
        maxPoint = previousPoint;
        minPoint = curPoint;
      }

      // The first test holds when the point's longitude lies in a half-open span between the
      // edge's ends, so vertical edges never count and a shared vertex counts once. The second
      // test holds when the point is below the edge line. Example: for edge (0,0)-(2,2) and point
      // (1,0.5), 0.5*2=1 < 2*1=2, so it toggles.
      if ((curPoint.getLongitude() < point.getLongitude()) == (point.getLongitude() <= previousPoint.getLongitude()) && (point.getLatitude()
                                                                                                                        - minPoint.getLatitude())
                                                                                                                       * (maxPoint.getLongitude()
                                                                                                                          - minPoint.getLongitude()) < (
          maxPoint.getLatitude() - minPoint.getLatitude()) * (point.getLongitude() - minPoint.getLongitude())) {
        isInside = !isInside;
      }
      previousPoint = curPoint;
    }
    return isInside;
  }

  public final double getArea() {

    return area;
  }

  /**
   * Get the bounding box of the polygon.
   *
   * @return the bounding box.
   */
  public final BoundingBox getBbox() {

    if (bbox != null) {
      return bbox;
    } else {
      // This call always throws, so the return of null below is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("bbox");
    }
    return null;
  }

  public final ArrayList getPoints() {

    return points;
  }

  public final void setArea(double area) {

    this.area = area;
  }

  public final void setBbox(BoundingBox bbox) {

    Intrinsics.checkNotNullParameter(bbox, "<set-?>");
    this.bbox = bbox;
  }

  /**
   * The list is stored as given, not copied, so later changes to it affect containsPoint.
   */
  public Polygon(ArrayList points) {
    Intrinsics.checkNotNullParameter(points, "points");
    this.points = points;
  }
}
