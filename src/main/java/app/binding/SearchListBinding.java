/*
 * Pairs a RecyclerView with an EditText under a ConstraintLayout root. inflate creates the tree
 * from LayoutResIds.layoutResLoI, and bind resolves both children. If either is absent, bind
 * throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.LayoutResIds;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;
    public final EditText searchInput;

    private SearchListBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                              EditText searchInput) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and added to parent only when attachToParent is true;
        // until then parent is used only for layout parameters.
        View root = inflater.inflate(LayoutResIds.layoutResLoI, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        int id;
        // recyclerView is checked first, so when both views are missing the error names idResLoY.
        missingId:
        {
            id = IdResIds.idResLoY;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdResIds.idResLoO1;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires the root to be a ConstraintLayout.
            return new SearchListBinding((ConstraintLayout) rootView, recyclerView, searchInput);
        }
        // id holds whichever lookup failed, and it is turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
