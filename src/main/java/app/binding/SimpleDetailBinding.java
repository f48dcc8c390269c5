/*
 * Binds a Favorite to a smaller variant of the detail layout. The constructor maps slots into
 * AbstractDetailBinding's fields, passing null where this layout has no view, and then schedules a
 * first pass. Whenever a flag bit is set, executeBindings writes the name to subtitleView and the
 * plate code to actionButton, just as DetailItemBinding does.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.countrypicker.ui.IdResIds;

/**
 * Same dirty-flag handling as DetailItemBinding, but with eleven slots. searchPanel, itemList,
 * searchEdit and bottomLayout are always null here.
 */
public class SimpleDetailBinding extends AbstractDetailBinding {

    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 come from this table; slots 0 to 2 are not in it. The indices differ from
        // DetailItemBinding's: idResUpS is slot 5 here but slot 9 there, and both end up as
        // detailsPanel.
        sViewsWithIds.put(IdResIds.idResUpE1, 3);
        sViewsWithIds.put(IdResIds.idResUpC1, 4);
        sViewsWithIds.put(IdResIds.idResUpS, 5);
        sViewsWithIds.put(IdResIds.idResUpP, 6);
        sViewsWithIds.put(IdResIds.idResUpR, 7);
        sViewsWithIds.put(IdResIds.idResUpU, 8);
        sViewsWithIds.put(IdResIds.idResUpT, 9);
        sViewsWithIds.put(IdResIds.idResLoF0, 10);
    }

    // dirty bits: 0x1 view model changed, 0x2 everything invalidated
    private long mDirtyFlags = -1L;

    public SimpleDetailBinding(@NonNull DataBindingComponent _bindingComponent,
                               @NonNull View _root) {
        // The length of 11 covers the highest index in sViewsWithIds, which is 10.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, null, sViewsWithIds));
    }

    private SimpleDetailBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // _bindings[4] and _bindings[3] become countView and sideLayout. DetailItemBinding fills
        // those positions from slots 5 and 4.
        super(_bindingComponent, _root, 0,
                (android.widget.TextView) _bindings[7],
                (android.view.View) _bindings[5],
                (android.widget.ImageView) _bindings[6],
                (android.widget.TextView) _bindings[2],
                (androidx.appcompat.widget.AppCompatButton) _bindings[1],
                (android.widget.TextView) _bindings[9],
                (android.widget.TextView) _bindings[8],
                (android.widget.RelativeLayout) _bindings[0],
                (com.google.android.flexbox.FlexboxLayout) _bindings[10],
                null,
                null,
                null,
                (android.widget.TextView) _bindings[4],
                null,
                (android.widget.RelativeLayout) _bindings[3]);
        // Only the views from slots 0 to 2 are touched here; no field passed as null is
        // dereferenced anywhere in this class.
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so this is true from construction until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step, so a setViewModel that arrives
        // later sets a new bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        app.country.Plate viewModelPlate = null;
        // The field is read once, so both text writes describe the same Favorite.
        app.plates.Favorite viewModel = this.viewModel;
        java.lang.String viewModelPlateCode = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.plate
                viewModelPlate = viewModel.getPlate();
                // read viewModel.name
                viewModelName = viewModel.getName();
            }


            // A null plate gives actionButton null text, just as a null view model does.
            if (viewModelPlate != null) {
                // read viewModel.plate.code
                viewModelPlateCode = viewModelPlate.getCode();
            }
        }
        // When neither bit is set, the views keep whatever text an earlier pass wrote.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelName);
            TextViewBindingAdapter.setText(this.actionButton, viewModelPlateCode);
        }
    }

    @Override
    public void setViewModel(@Nullable app.plates.Favorite ViewModel) {
        // Assigned before the locked flag update, so the pass that clears the bit sees this value.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
