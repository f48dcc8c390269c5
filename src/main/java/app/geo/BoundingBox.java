package app.geo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable latitude/longitude box. A new box starts inverted, so the first value compared against
 * it replaces every bound.
 */
public final class BoundingBox {

  private double maxLat;
  private double maxLon;
  private double minLat;
  private double minLon;


  /**
   * Get the maximum latitude of the bounding box.
   *
   * @return maximum latitude
   */
  public final double getMaxLat() {

    return maxLat;
  }

  /**
   * Get the maximum longitude of the bounding box.
   *
   * @return maximum longitude
   */
  public final double getMaxLon() {

    return maxLon;
  }

  /**
   * Get the minimum latitude of the bounding box.
   *
   * @return minimum latitude
   */
  public final double getMinLat() {

    return minLat;
  }

  /**
   * Get the minimum longitude of the bounding box.
   *
   * @return minimum longitude
   */
  public final double getMinLon() {

    return minLon;
  }

  /**
   * Set the maximum latitude of the bounding box.
   *
   * @param maxLat the maximum latitude to set
   */
  public final void setMaxLat(double maxLat) {

    this.maxLat = maxLat;
  }

  /**
   * Set the maximum longitude of the bounding box.
   *
   * @param maxLon the maximum longitude to set
   */
  public final void setMaxLon(double maxLon) {

    this.maxLon = maxLon;
  }

  /**
   * Set the minimum latitude of the bounding box.
   *
   * @param minLat the minimum latitude to set
   */
  public final void setMinLat(double minLat) {

    this.minLat = minLat;
  }

  /**
   * Set the minimum longitude of the bounding box.
   *
   * @param minLon the minimum longitude to set
   */
  public final void setMinLon(double minLon) {

    this.minLon = minLon;
  }

  /**
   * Include another bounding box to this bounding box.
   *
   * @param bbox the bounding box to include
   */
  public final void include(BoundingBox bbox) {

    // A box is only ever widened here; a box that lies inside this one leaves it unchanged.
    Intrinsics.checkNotNullParameter(bbox, "bbox");

    if (bbox.minLat < minLat) {
      minLat = bbox.minLat;
    }
    if (bbox.maxLat > maxLat) {
      maxLat = bbox.maxLat;
    }
    if (bbox.minLon < minLon) {
      minLon = bbox.minLon;
    }
    if (bbox.maxLon > maxLon) {
      maxLon = bbox.maxLon;
    }
  }

  /**
   * Inverted start: each max is at the bottom of its range and each min at the top. Until
   * something is included, min > max, so an untouched box means "no points".
   */
  public BoundingBox() {
    maxLat = -90;
    maxLon = -180;
    minLat = 90;
    minLon = 180;
  }
}
