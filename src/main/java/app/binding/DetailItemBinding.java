/*
 * Binds a Favorite to the fifteen-slot detail layout. The constructor maps views into the shared
 * fields and then calls invalidateAll to schedule the first pass. setViewModel and invalidateAll
 * set bits in mDirtyFlags under this object's lock and request a rebind. executeBindings later
 * swaps the flags to zero under the same lock. If either bit was set, it writes the favorite's
 * name to subtitleView and its plate's code to actionButton.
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

public class DetailItemBinding extends AbstractDetailBinding {

    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 14 are found through this id table; slots 0, 1 and 2 are not in it, and
        // they are the three views whose tags the constructor clears. For example, idResUpS lands
        // in slot 9, which the constructor passes on as detailsPanel.
        sViewsWithIds.put(IdResIds.idResUpD1, 3);
        sViewsWithIds.put(IdResIds.idResUpE1, 4);
        sViewsWithIds.put(IdResIds.idResUpC1, 5);
        sViewsWithIds.put(IdResIds.idResLoN1, 6);
        sViewsWithIds.put(IdResIds.idResLoR1, 7);
        sViewsWithIds.put(IdResIds.idResLoQ1, 8);
        sViewsWithIds.put(IdResIds.idResUpS, 9);
        sViewsWithIds.put(IdResIds.idResUpP, 10);
        sViewsWithIds.put(IdResIds.idResUpR, 11);
        sViewsWithIds.put(IdResIds.idResUpU, 12);
        sViewsWithIds.put(IdResIds.idResUpT, 13);
        sViewsWithIds.put(IdResIds.idResLoF0, 14);
    }

    // dirty bits: 0x1 view model changed, 0x2 everything invalidated
    private long mDirtyFlags = -1L;

    public DetailItemBinding(@NonNull DataBindingComponent _bindingComponent,
                             @NonNull View _root) {
        // The array length of 15 must cover the highest index in sViewsWithIds, which is 14.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 15, null, sViewsWithIds));
    }

    private DetailItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0,
                (android.widget.TextView) _bindings[11],
                (android.view.View) _bindings[9],
                (android.widget.ImageView) _bindings[10],
                (android.widget.TextView) _bindings[2],
                (androidx.appcompat.widget.AppCompatButton) _bindings[1],
                (android.widget.TextView) _bindings[13],
                (android.widget.TextView) _bindings[12],
                (android.widget.RelativeLayout) _bindings[0],
                (com.google.android.flexbox.FlexboxLayout) _bindings[14],
                (android.widget.LinearLayout) _bindings[6],
                (androidx.recyclerview.widget.RecyclerView) _bindings[8],
                (android.widget.EditText) _bindings[7],
                (android.widget.TextView) _bindings[5],
                (android.widget.RelativeLayout) _bindings[3],
                (android.widget.RelativeLayout) _bindings[4]);
        // After mapBindings has used the tags of the views in slots 0 to 2, they are cleared.
        // setRootTag then tags the root itself.
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(_root);
        // Runs last, so the first pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true even before the first pass, because the field starts at -1 and the
            // constructor only replaces it with 2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced. That is harmless
            // because executeBindings() tests both bits with the same 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setViewModel that lands after this
        // point sets a fresh bit and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        app.country.Plate viewModelPlate = null;
        // The field is read only once, so the name and the plate code come from the same object
        // even if setViewModel runs during this pass.
        app.plates.Favorite viewModel = this.viewModel;
        java.lang.String viewModelPlateCode = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.plate
                viewModelPlate = viewModel.getPlate();
                // read viewModel.name
                viewModelName = viewModel.getName();
            }


            // A null plate leaves viewModelPlateCode null, and actionButton gets null text.
            if (viewModelPlate != null) {
                // read viewModel.plate.code
                viewModelPlateCode = viewModelPlate.getCode();
            }
        }
        // When no bit is set, for example on a pass where nothing changed, the views keep their
        // previous text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelName);
            TextViewBindingAdapter.setText(this.actionButton, viewModelPlateCode);
        }
    }

    @Override
    public void setViewModel(@Nullable app.plates.Favorite ViewModel) {
        // The field is assigned before the locked flag update. Any pass that takes the lock and
        // sees the bit therefore also sees the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings() uses to clear it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
