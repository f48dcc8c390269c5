package app.geo;

public final class CoordinateConverter {

  public static final CoordinateConverter instance;


  /**
   * Convert x to longitude.
   *
   * @param x x to convert
   * @return longitude
   */
  public final double toLongitude(long x) {

    // Maps 0..2^31 onto -180..180, e.g. x = 1073741824 gives 180 - 180 = 0.0.
    return ((x * 360.0) / 2147483648.0) - 180;
  }

  /**
   * Convert y to latitude.
   *
   * @param y y to convert
   * @return latitude
   */
  public final double toLatitude(long y) {

    // Same scale, offset by 90: y = 536870912 gives 90 - 90 = 0.0.
    return ((y * 360.0) / 2147483648.0) - 90;
  }


  // Only the shared instance is created.
  private CoordinateConverter() {

  }

  static {
    instance = new CoordinateConverter();
  }
}
