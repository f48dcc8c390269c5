package app.geo;

import app.plates.QuadTreeNode;
import kotlin.Pair;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Little-endian polygon file. At byte 0 is a group count. Each group holds two lists of 12-byte
 * records (district id, depth, offset), and the polygon data sits at those offsets.
 */
public abstract class PolygonFile {

  public static final PolygonReader reader;

  /**
   * Every public read seeks from byte 0 or to an offset, so the file position is shared state and
   * is left wherever the last read stopped.
   */
  public static final class PolygonReader {

    /**
     * Load all polygons for a district.
     *
     * @param randomAccessFile the polygon file with the data to search
     * @param districtId the district id to match
     * @return ArrayList with all polygons
     */
    public final ArrayList getPolygons(RandomAccessFile randomAccessFile, long districtId) {

      Intrinsics.checkNotNullParameter(randomAccessFile, "randomAccessFile");
      return loadPolygons(randomAccessFile, districtId);
    }

    /**
     * Read the polygons for the given district areas.
     *
     * @param randomAccessFile the polygon file with the data to search
     * @param districtAreas List of areas
     * @return List of district polygons
     */
    public final ArrayList readDistricts(RandomAccessFile randomAccessFile, ArrayList districtAreas) throws IOException {

      Intrinsics.checkNotNullParameter(randomAccessFile, "randomAccessFile");
      Intrinsics.checkNotNullParameter(districtAreas, "districtAreas");
      // Each area rescans the header from the start. Areas with no matching record or no points
      // are dropped, so the result can be shorter than districtAreas and does not line up with it
      // by index.
      ArrayList result = new ArrayList();

      Iterator iterator = districtAreas.iterator();

      while(iterator.hasNext()) {
        QuadTreeNode area = (QuadTreeNode)iterator.next();

        Polygon polygon = readDistrictPolygon(randomAccessFile, area.getDistrictId(), area.getDepth());
        if (polygon != null) {
          result.add(new Pair(area, polygon));
        }
      }
      return result;
    }

    /**
     * Load all polygons for a district.
     *
     * @param randomAccessFile the polygon file with the data to search
     * @param districtId the district id to match
     * @return ArrayList with all polygons
     */
    private ArrayList loadPolygons(RandomAccessFile randomAccessFile, long districtId) {

      // Matches on district id only, with any depth and from both lists. Checked exceptions escape
      // unchecked through sneakyThrow, so getPolygons declares none.
      try {
        ArrayList result = new ArrayList();
        randomAccessFile.seek(0L);

        // Fetch how many references do we have
        int referenceGroupCount = readInt(randomAccessFile);
        ArrayList polygonOffsets = new ArrayList();

        // Read all references for matching the districtId
        for(int i = 0; i < referenceGroupCount; ++i) {
          int referenceCount = readInt(randomAccessFile);

          int j;
          for(j = 0; j < referenceCount; ++j) {
            // Read unsigned so that stored values above 2^31 - 1 can still equal a positive long
            // district id.
            long headerDistrictId = readUnsignedInt(randomAccessFile);

            // Skip the depth
            readInt(randomAccessFile);
            int polygonOffset = readInt(randomAccessFile);

            if (headerDistrictId == districtId) {
              // An offset listed twice is read, and returned, twice.
              polygonOffsets.add(polygonOffset);
            }
          }

          // The second list in each group uses the same 12-byte record layout as the first.
          int secondListCount = readInt(randomAccessFile);

          for(j = 0; j < secondListCount; ++j) {
            long headerDistrictId = readUnsignedInt(randomAccessFile);

            // Skip the depth
            readInt(randomAccessFile);
            int polygonOffset = readInt(randomAccessFile);

            if (headerDistrictId == districtId) {
              polygonOffsets.add(polygonOffset);
            }
          }
        }

        // Load all the polygons
        Iterator iterator = polygonOffsets.iterator();

        while(iterator.hasNext()) {
          Object offset = iterator.next();
          Polygon poly = readPolygon(randomAccessFile, ((Number)offset).intValue());
          // Polygons with zero points are skipped.
          if (poly != null) {
            result.add(poly);
          }
        }
        return result;
      } catch (Throwable throwable) {
        throw sneakyThrow(throwable);
      }
    }

    /**
     * Read the polygon of a district area at the given depth.
     *
     * @param districtFile the polygon file with the data to search
     * @param districtId the district id to match
     * @param depth depth level
     * @return Polygon or null
     */
    private Polygon readDistrictPolygon(RandomAccessFile districtFile, long districtId, int depth) throws IOException {

      // Stops at the first record matching both districtId and depth. A group's second list is read
      // only if its first list had no match, and the scan is abandoned mid-header because the next
      // step seeks.
      districtFile.seek(0L);
      int groupCount = readInt(districtFile);
      // Holds the last offset read even when nothing matched, so it is used only when
      // positionFound is true.
      int polygonOffset = 0;

      boolean positionFound = false;

      // Find the matching reference
      for(int i = 0; i < groupCount; ++i) {
        int firstListCount = readInt(districtFile);

        for(int j = 0; j < firstListCount; ++j) {
          long areaDistrictId = readUnsignedInt(districtFile);
          int areaDepth = readInt(districtFile);
          polygonOffset = readInt(districtFile);
          if (areaDistrictId == districtId && areaDepth == depth) {
            positionFound = true;
            break;
          }
        }

        if (!positionFound) {
          int secondListCount = readInt(districtFile);
          for(int j = 0; j < secondListCount; ++j) {
            long areaDistrictId = readUnsignedInt(districtFile);
            int areaDepth = readInt(districtFile);
            polygonOffset = readInt(districtFile);
            if (areaDistrictId == districtId && areaDepth == depth) {
              positionFound = true;
              break;
            }
          }
        }

        if (positionFound) {
          break;
        }
      }

      // Read the polygon on the offset
      if (positionFound) {
        districtFile.seek(polygonOffset);
        BoundingBox boundingBox = new BoundingBox();
        ArrayList points = new ArrayList();

        // Read signed here, unlike readPolygon, so a count with the top bit set is negative, no
        // points are read, and null is returned.
        long coordinateCount = readInt(districtFile);

        // Read all point coordinates
        for(int i = 0; i < coordinateCount; ++i) {
          double x = CoordinateConverter.instance.toLongitude(readUnsignedInt(districtFile));
          double y = CoordinateConverter.instance.toLatitude(readUnsignedInt(districtFile));

          // Update BBOX
          if (y > boundingBox.getMaxLat()) {
            boundingBox.setMaxLat(y);
          }
          if (y < boundingBox.getMinLat()) {
            boundingBox.setMinLat(y);
          }
          if (x > boundingBox.getMaxLon()) {
            boundingBox.setMaxLon(x);
          }
          if (x < boundingBox.getMinLon()) {
            boundingBox.setMinLon(x);
          }

          // Store the point
          points.add(new Point2(x, y));
        }

        // Store the polygon and its bounding box
        if (points.size() > 0) {
          Polygon polygon = new Polygon(points);
          polygon.setBbox(boundingBox);
          // Bounding-box area in squared degrees; both differences are negative, so the product is
          // positive. For example, lon -1..2 and lat 3..5 give (-3) * (-2) = 6.
          polygon.setArea((boundingBox.getMinLon() - boundingBox.getMaxLon()) * (boundingBox.getMinLat() - boundingBox.getMaxLat()));

          return polygon;
        }
        return null;
      }
      return null;
    }

    /**
     * Read a polygon at a position of the file.
     *
     * @param polygonsFile the polygon file with the data to search
     * @param position position to read
     * @return Polygon or null
     */
    private Polygon readPolygon(RandomAccessFile polygonsFile, int position) throws IOException {

      polygonsFile.seek(position);

      BoundingBox boundingBox = new BoundingBox();
      ArrayList points = new ArrayList();

      // The count is read unsigned, which is why the loop index is a long.
      long coordinateCount = readUnsignedInt(polygonsFile);

      // Read all point coordinates
      for(long i = 0L; i < coordinateCount; ++i) {
        double x = CoordinateConverter.instance.toLongitude(readUnsignedInt(polygonsFile));
        double y = CoordinateConverter.instance.toLatitude(readUnsignedInt(polygonsFile));

        // Update BBOX
        if (y > boundingBox.getMaxLat()) {
          boundingBox.setMaxLat(y);
        }
        if (y < boundingBox.getMinLat()) {
          boundingBox.setMinLat(y);
        }
        if (x > boundingBox.getMaxLon()) {
          boundingBox.setMaxLon(x);
        }
        if (x < boundingBox.getMinLon()) {
          boundingBox.setMinLon(x);
        }

        // Store the point
        points.add(new Point2(x, y));
      }

      // Store the polygon and its bounding box
      if (points.size() > 0) {
        Polygon polygon = new Polygon(points);
        // No area is set here, so getArea returns 0.0 for polygons from this path.
        polygon.setBbox(boundingBox);

        return polygon;
      }
      return null;
    }
    public final int readInt(RandomAccessFile polygonsFile) throws IOException {

      Intrinsics.checkNotNullParameter(polygonsFile, "polygonsFile");

      byte[] buffer = new byte[4];
      // At end of file the buffer stays zeroed, so the value is 0 rather than an exception.
      polygonsFile.read(buffer);

      // Little-endian: bytes 01 00 00 00 give 1; the last byte lands in the sign bit, so FF FF FF
      // FF gives -1.
      return (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8 | (buffer[2] & 0xFF) << 16 | (buffer[3] & 0xFF) << 24;
    }


    public final long readUnsignedInt(RandomAccessFile polygonsFile) throws IOException {

      Intrinsics.checkNotNullParameter(polygonsFile, "polygonsFile");

      byte[] buffer = new byte[4];
      polygonsFile.read(buffer);

      // Same bytes widened to long before shifting, so FF FF FF FF gives 4294967295.
      return (buffer[0] & 0xFFL) | (buffer[1] & 0xFFL) << 8 | (buffer[2] & 0xFFL) << 16 | (buffer[3] & 0xFFL) << 24;
    }

    private PolygonReader() {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The generic cast is erased, so the original throwable passes through unchanged. The return
      // type only lets callers write "throw"; the method never returns.
      throw (T) thrown;
    }
  }

  static {
    // The single shared reader used by callers.
    reader = new PolygonReader();
  }
}
