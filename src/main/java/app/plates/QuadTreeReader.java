/*
 * Decodes one quadtree node record from a binary stream into a QuadTreeNode, reading the fields in
 * a fixed order that must match the stream layout.
 */
package app.plates;

import app.geo.CoordinateConverter;
import app.geo.DataReader;
import app.geo.Point2;
import app.geo.Rectangle;
import app.geo.RecordFactory;
import kotlin.jvm.internal.Intrinsics;

import java.io.DataInputStream;
import java.io.IOException;

public final class QuadTreeReader implements RecordFactory {
    @Override // app.geo.RecordFactory
    public QuadTreeNode create(DataInputStream quadTreeStream) throws IOException{
        Intrinsics.checkNotNullParameter(quadTreeStream, "quadTreeStream");
        long districtId = DataReader.instance.readUnsignedInt(quadTreeStream);
        int depth = DataReader.instance.readUnsignedShort(quadTreeStream);
        boolean leaf = DataReader.instance.readBoolean(quadTreeStream);
        // The bounds come as min longitude, max latitude, max longitude and min latitude, each an
        // unsigned int that CoordinateConverter turns into degrees.
        double minLonDeg = CoordinateConverter.instance.toLongitude(DataReader.instance.readUnsignedInt(quadTreeStream));
        double maxLatDeg = CoordinateConverter.instance.toLatitude(DataReader.instance.readUnsignedInt(quadTreeStream));
        double maxLonDeg = CoordinateConverter.instance.toLongitude(DataReader.instance.readUnsignedInt(quadTreeStream));
        double minLatDeg = CoordinateConverter.instance.toLatitude(DataReader.instance.readUnsignedInt(quadTreeStream));
        // The first point holds the smallest longitude and largest latitude; the second holds the
        // opposite corner.
        Rectangle bounds = new Rectangle(new Point2(minLonDeg, maxLatDeg), new Point2(maxLonDeg, minLatDeg));
        return new QuadTreeNode(districtId, depth, leaf, bounds);
    }
}
