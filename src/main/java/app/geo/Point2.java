package app.geo;

public final class Point2 {

  private double latitude;

  private double longitude;


  /**
   * Get the latitude of the point.
   *
   * @return latitude
   */
  public final double getLatitude() {

    return latitude;
  }

  /**
   * Get the longitude of the point.
   *
   * @return longitude
   */
  public final double getLongitude() {

    return longitude;
  }

  @Override
  public boolean equals(Object other) {

    if (other == null) {
      return false;
    } else if (!(other instanceof Point2)) {
      return false;
    }

    Point2 point = (Point2)other;
    // Exact double comparison: 0.0 equals -0.0, and NaN never equals anything.
    return longitude == point.longitude && latitude == point.latitude;
  }


  /**
   * Longitude comes first, matching x, y order.
   */
  public Point2(double longitude, double latitude) {
    this.longitude = longitude;
    this.latitude = latitude;
  }
}
