/*
 * One node of a quadtree over districts, as read by QuadTreeReader: a district id, depth, leaf
 * flag and bounding rectangle, with the rectangle exposed through RectangleProvider.
 */
package app.plates;

import app.geo.Rectangle;
import app.geo.RectangleProvider;
import kotlin.jvm.internal.Intrinsics;

public final class QuadTreeNode implements RectangleProvider {
    /**
     * A long, so the unsigned 32-bit id read from the stream fits without turning negative.
     */
    private long districtId;
    private int depth;
    private boolean leaf;
    private Rectangle bounds;

    @Override // app.geo.RectangleProvider
    public Rectangle getRectangle() {
        return this.bounds;
    }

    public long getDistrictId() {
        return this.districtId;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final boolean isLeaf() {
        return this.leaf;
    }

    public QuadTreeNode(long districtId, int depth, boolean leaf, Rectangle bbox) {
        Intrinsics.checkNotNullParameter(bbox, "bbox");
        this.districtId = districtId;
        this.depth = depth;
        this.leaf = leaf;
        this.bounds = bbox;
    }
}
