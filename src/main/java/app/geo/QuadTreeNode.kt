/*
 * Looks up the items whose rectangles contain a given longitude and latitude, using a quadtree
 * kept in a binary stream. Nodes are loaded only when a query reaches them. `load` reads a node's
 * bounds, its child offsets and its items. `query` checks the node's own items, splits its bounds
 * into four regions and follows the first region that contains the point. It builds that child,
 * positions the shared stream with `loadAt` and recurses. Child offsets are counted from the
 * position that `reset()` returns the stream to.
 */
package app.geo

import java.io.DataInputStream
import java.io.IOException

class QuadTreeNode(private var bounds: Rectangle, private val factory: RecordFactory?) {
    /**
     * Filled by `load` through the factory, and tested point by point in `query`.
     */
    val items = ArrayList<RectangleProvider>()
    private val children: MutableList<QuadTreeNode> = ArrayList<QuadTreeNode>(4)
    /**
     * Stream offsets of the child nodes, in the same order as the regions that `query` builds.
     */
    private val offsets: MutableList<Long> = ArrayList<Long>(4)

    @Throws(IOException::class)
    fun query(stream: DataInputStream?, longitude: Double, latitude: Double): ArrayList<RectangleProvider> {
        val result = ArrayList<RectangleProvider>()

        for (item in items) {
            if (item.rectangle.contains(longitude, latitude)) {
                result.add(item)
            }
        }

        // Example: with top-left (0, 10), halfWidth 10 and halfHeight 5, the point (15, 2) lies in
        // the fourth region, from (10, 5) to bottom-right, so `offsets[3]` is used.
        val halfWidth = bounds.width / 2
        val halfHeight = bounds.height / 2

        val regions: MutableList<Rectangle> = ArrayList<Rectangle>()
        // Regions are added as top-left, bottom-left, top-right, bottom-right, and latitude falls
        // going down, so index `i` must match the order the offsets were written in.
        regions.add(
            Rectangle(
                bounds.topLeft,
                Point2(bounds.topLeft.longitude + halfWidth, bounds.topLeft.latitude - halfHeight)
            )
        )
        regions.add(
            Rectangle(
                Point2(bounds.topLeft.longitude, bounds.topLeft.latitude - halfHeight),
                Point2(bounds.topLeft.longitude + halfWidth, bounds.bottomRight.latitude)
            )
        )
        regions.add(
            Rectangle(
                Point2(bounds.topLeft.longitude + halfWidth, bounds.topLeft.latitude),
                Point2(bounds.bottomRight.longitude, bounds.topLeft.latitude - halfHeight)
            )
        )
        regions.add(
            Rectangle(
                Point2(bounds.topLeft.longitude + halfWidth, bounds.topLeft.latitude - halfHeight),
                bounds.bottomRight
            )
        )

        // A node with no offsets is a leaf, so only its own items are returned.
        if (offsets.size > 0) {
            var i = 0
            for (region in regions) {
                if (region.contains(longitude, latitude)) {
                    val child = QuadTreeNode(region, factory)
                    child.loadAt(stream!!, offsets[i])
                    result.addAll(child.query(stream, longitude, latitude))
                    // Only the first matching region is searched, so a point on a shared edge goes
                    // to the earlier region.
                    return result
                }
                i++
            }
        }

        return result
    }

    /**
     * Fields must be read in this order: four corner values, the offset count and offsets, then
     * the item count and the factory-built items. On an IOException the trace is printed and the
     * node keeps whatever was read before the failure.
     */
    fun load(stream: DataInputStream?) {
        try {
            stream!!
            val x1: Double = CoordinateConverter.instance.toLongitude(DataReader.instance.readUnsignedInt(stream))
            val y1: Double = CoordinateConverter.instance.toLatitude(DataReader.instance.readUnsignedInt(stream))
            val x2: Double = CoordinateConverter.instance.toLongitude(DataReader.instance.readUnsignedInt(stream))
            val y2: Double = CoordinateConverter.instance.toLatitude(DataReader.instance.readUnsignedInt(stream))
            bounds = Rectangle(Point2(x1, y1), Point2(x2, y2))
            val offsetCount = DataReader.instance.readUnsignedInt(stream)
            var i: Long = 0
            while (i < offsetCount) {
                offsets.add(DataReader.instance.readUnsignedInt(stream))
                i++
            }
            val itemsCount = DataReader.instance.readUnsignedInt(stream)
            i = 0
            while (i < itemsCount) {
                // With no factory, the item count is still read but no items are created.
                if (factory != null) {
                    items.add(factory.create(stream))
                }
                i++
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun loadAt(stream: DataInputStream, offset: Long) {
        // Rewinds to the reset position so the offset is measured from the same base for every
        // node.
        stream.reset()
        stream.skipBytes(offset.toInt())
        load(stream)
    }
}
