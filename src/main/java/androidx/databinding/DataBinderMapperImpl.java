/*
 * Tells DataBindingUtil which binding class fits an inflated view. The layout id must be the map
 * layout, and the root view's tag then chooses between the two bindings. getLayoutId runs the same
 * mapping backwards from a tag.
 */
package androidx.databinding;

import android.view.View;

import app.binding.DetailItemBinding;
import app.binding.SimpleDetailBinding;
import app.countrypicker.ui.LayoutResIds;

/**
 * The mapper DataBindingUtil instantiates, which the data-binding compiler would generate: it
 * binds the map layout (LayoutResIds.layoutResMap) to DetailItemBinding, or to SimpleDetailBinding
 * for its landscape variant, told apart by the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_MAP = "layout/layout_res_map_0";
    private static final String TAG_MAP_LAND = "layout-land/layout_res_map_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != LayoutResIds.layoutResMap)
            return null;
        Object tag = view.getTag();
        // The tag, not the layout id, separates the portrait and landscape variants, since both
        // share one id; any other tag throws.
        if (TAG_MAP.equals(tag))
            return new DetailItemBinding(component, view);
        if (TAG_MAP_LAND.equals(tag))
            return new SimpleDetailBinding(component, view);
        throw new IllegalArgumentException("The tag for layout_res_map is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Both variant tags map back to the one layout id; an unknown tag gives 0.
        return TAG_MAP.equals(tag) || TAG_MAP_LAND.equals(tag) ? LayoutResIds.layoutResMap : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only binding id 1 has a name; every other id gives null.
        return localId == 1 ? "viewModel" : null;
    }
}
