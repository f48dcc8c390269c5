/*
 * Resolves a longitude/latitude point to a district id and country code across the DE, AT and CH
 * data sets. The constructor copies each country's polygon asset into the cache directory and
 * keeps one read-only RandomAccessFile per country, in registration order. findDistrict walks
 * those countries in turn: it streams the country's quadtree asset through ShapeReader to get
 * candidate nodes for the point, then reads their polygons through PolygonFile.reader and keeps
 * only polygons that contain the point. Among the leaf matches it picks the one with the smallest
 * area. getDistrictPolygons uses the same open polygon files to fetch one district's polygons by
 * id.
 */
package app.plates;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import app.geo.Point2;
import app.geo.Polygon;
import app.geo.PolygonFile;
import app.geo.Rectangle;
import app.geo.ShapeReader;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DistrictLocator {

    public static final Companion Companion = new Companion();

    /**
     * Filled once by the constructor in the order DE, AT, CH, which is also the order findDistrict
     * searches; a country whose polygon asset could not be copied is never added.
     */
    private ArrayList<CountryIndex> countryIndexes;

    /**
     * Mutable holder that findDistrict creates as not found, id 0 and an empty country code, and
     * fills in only when a district is chosen.
     */
    public static final class LookupResult {
        private boolean found;
        private long id;
        private String countryCode;

        public LookupResult(boolean found, long id, String countryCode) {
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            this.found = found;
            this.id = id;
            this.countryCode = countryCode;
        }

        public final String getCountryCode() {
            return this.countryCode;
        }

        public final boolean isFound() {
            return this.found;
        }

        public final long getId() {
            return this.id;
        }

        public final void setCountryCode(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.countryCode = value;
        }

        public final void setFound(boolean found) {
            this.found = found;
        }

        public final void setId(long value) {
            this.id = value;
        }
    }

    /**
     * Pairs a country code with two files: the quadtree asset name, which findDistrict opens fresh
     * from the assets on every lookup, and the polygon file, which is opened once and shared by
     * all lookups.
     */
    public static final class CountryIndex {
        private String countryCode;
        private RandomAccessFile polygonFile;

        private String quadTreeFilename;

        public CountryIndex(String countryCode, String quadTreeFilename, RandomAccessFile polygonFile) {
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(quadTreeFilename, "quadTreeFilename");
            Intrinsics.checkNotNullParameter(polygonFile, "polygonFile");
            this.countryCode = countryCode;
            this.quadTreeFilename = quadTreeFilename;
            this.polygonFile = polygonFile;
        }

        public final String getCountryCode() {
            return this.countryCode;
        }

        public final RandomAccessFile getPolygonFile() {
            return this.polygonFile;
        }

        public final String getQuadTreeFilename() {
            return this.quadTreeFilename;
        }

    }

    /**
     * The order of registration sets search priority, so a point that matches in DE ends the
     * search before AT or CH is tried.
     */
    public DistrictLocator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        countryIndexes = new ArrayList<>();
        registerCountry(context, "DE", "quadtree_de.bin", "district_polygons_de.bin");
        registerCountry(context, "AT", "quadtree_at.bin", "district_polygons_at.bin");
        registerCountry(context, "CH", "quadtree_ch.bin", "district_polygons_ch.bin");
    }

    /**
     * A null from openAssetFile skips the country without an error, so later lookups simply never
     * consider it.
     */
    private void registerCountry(Context context, String countryCode, String quadTreeName, String polygonName) {
        RandomAccessFile polygonFile = openAssetFile(context, polygonName);
        if (polygonFile != null) {
            countryIndexes.add(new CountryIndex(countryCode, quadTreeName, polygonFile));
        }
    }

    // Copies the asset into the cache directory so it can be opened for random access.
    private final RandomAccessFile openAssetFile(Context context, String filename) {
        // Stays null unless every step succeeds; an IOException while opening the asset, copying
        // it or opening the copy is logged, and the method then returns null.
        RandomAccessFile randomAccessFile = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(filename);

            File cacheDir = context.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
            cacheDir.mkdirs();
            File outputFile = new File(cacheDir, filename);
            // Any existing copy is deleted, so the asset is written out again on every
            // construction rather than reused from an earlier run.
            if (outputFile.exists()) {
                outputFile.delete();
            }

            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(outputFile);
                // Copies in 10240-byte chunks until read returns -1 at end of stream; for example,
                // a 25000-byte asset is written as chunks of 10240, 10240 and 4520 bytes.
                byte[] buffer = new byte[10240];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } finally {
                // The output stream is closed before the RandomAccessFile opens the same file, so
                // all copied bytes are flushed by the time it is read.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Log.e("Location2District", "Failed to close output stream");
                    }
                }
            }

            randomAccessFile = new RandomAccessFile(outputFile, "r");
        } catch (IOException e) {
            Log.e("Location2District", "Failed reading asset", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e("Location2District", "Failed to close input stream");
                }
            }
        }
        return randomAccessFile;
    }

    /**
     * Matches the country code with case-sensitive equality and uses the first registered match;
     * returns null when the code is unknown or its asset failed to load.
     */
    public final ArrayList<Polygon> getDistrictPolygons(long districtId, String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");

        Iterator<CountryIndex> iterator = countryIndexes.iterator();
        while (iterator.hasNext()) {
            CountryIndex countryIndex = iterator.next();
            if (Intrinsics.areEqual(countryIndex.getCountryCode(), countryCode)) {
                return PolygonFile.reader.getPolygons(countryIndex.getPolygonFile(), districtId);
            }
        }
        return null;
    }

    /**
     * Propagates IOException from opening or closing a quadtree asset; it is not caught here.
     */
    public final LookupResult findDistrict(Context context, double longitude, double latitude) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returned unchanged, still marked not found, when no country yields a usable leaf match.
        LookupResult lookupResult = new LookupResult(false, 0L, "");
        AssetManager assets = context.getAssets();
        // A single QuadTreeReader is shared by the ShapeReader of every country searched.
        QuadTreeReader nodeReader = new QuadTreeReader();
        Iterator<CountryIndex> iterator = countryIndexes.iterator();
        while (iterator.hasNext()) {
            CountryIndex countryIndex = iterator.next();

            InputStream quadTreeStream = assets.open(countryIndex.getQuadTreeFilename());
            ShapeReader shapeReader = new ShapeReader(new Rectangle(), nodeReader);
            // readShapes gives the candidate quadtree areas for the point, and readDistricts then
            // pairs each candidate QuadTreeNode with its Polygon.
            ArrayList districtAreas = shapeReader.readShapes(quadTreeStream, longitude, latitude);

            // Both maps are keyed by district id, so a later polygon with the same id overwrites
            // the area stored for an earlier one.
            Map<Long, Double> leafAreas = new LinkedHashMap<>();
            Map<Long, Double> nonLeafAreas = new LinkedHashMap<>();
            Iterable districtPolygons = PolygonFile.reader.readDistricts(countryIndex.getPolygonFile(), districtAreas);
            Iterator polygonIterator = districtPolygons.iterator();

            while (polygonIterator.hasNext()) {
                Pair districtPolygon = (Pair) polygonIterator.next();
                // Point2 takes longitude first, which makes longitude the x coordinate of the
                // containment test.
                if (((Polygon) districtPolygon.getSecond()).containsPoint(new Point2(longitude, latitude))) {
                    if (((QuadTreeNode) districtPolygon.getFirst()).isLeaf()) {
                        long districtId = ((QuadTreeNode) districtPolygon.getFirst()).getDistrictId();
                        double area = ((Polygon) districtPolygon.getSecond()).getArea();
                        leafAreas.put(districtId, area);
                    } else {
                        long districtId = ((QuadTreeNode) districtPolygon.getFirst()).getDistrictId();
                        double area = ((Polygon) districtPolygon.getSecond()).getArea();
                        nonLeafAreas.put(districtId, area);
                    }
                }
            }
            quadTreeStream.close();

            // drop every leaf match whose id also matched through a non-leaf node
            for (Map.Entry<Long, Double> entry : nonLeafAreas.entrySet()) {
                leafAreas.remove(entry.getKey());
            }
            if (!leafAreas.isEmpty()) {
                // pick the matching polygon with the smallest area
                double minArea = Double.MAX_VALUE;
                long resultId = 0L;
                // The strict less-than keeps the earliest entry in insertion order on a tie; for
                // example, {5: 2.0, 9: 0.5} gives resultId 9.
                for (Map.Entry<Long, Double> entry : leafAreas.entrySet()) {
                    long key = entry.getKey();
                    double area = entry.getValue();
                    if (area < minArea) {
                        minArea = area;
                        resultId = key;
                    }
                }

                // An id of 0 counts as no match, so the result stays not found and the search
                // moves on to the next country.
                if (resultId != 0) {
                    lookupResult.setFound(true);
                    lookupResult.setId(resultId);
                    lookupResult.setCountryCode(countryIndex.getCountryCode());
                }
            } else {
                System.out.print("no boundary found");
            }

            // The first country that produces a found result ends the search; later countries are
            // not opened.
            if (lookupResult.isFound()) {
                break;
            }
        }

        return lookupResult;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
