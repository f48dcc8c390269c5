/*
 * RecyclerView decoration that adds fixed pixel offsets around every item, with top spacing for
 * the first item only.
 */
package app.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacingBottom;
    private final int spacingLeft;
    private final int spacingRight;
    private final int spacingTop;

    public SpacingItemDecoration(int spacingTop, int spacingLeft, int spacingBottom, int spacingRight) {
        this.spacingTop = spacingTop;
        this.spacingLeft = spacingLeft;
        this.spacingBottom = spacingBottom;
        this.spacingRight = spacingRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the first adapter position gets top spacing, so gaps between items come from bottom
        // spacing alone. With spacingTop 8 and spacingBottom 8, the first item has 8 above it and
        // each pair of items has 8 between them, not 16.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = this.spacingTop;
        }
        outRect.left = this.spacingLeft;
        outRect.right = this.spacingRight;
        outRect.bottom = this.spacingBottom;
    }
}
