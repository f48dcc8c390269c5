/*
 * Holds the views of a dialog layout with a RelativeLayout root. inflate creates the tree from
 * LayoutResIds.layoutResLoQ. bind checks five required children in a fixed order and throws with
 * the name of the first one that is missing. Nothing changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.LayoutResIds;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding {
    /**
     * This is the same object as contentLayout; both refer to the root view.
     */
    private final RelativeLayout rootLayout;

    public final RelativeLayout contentLayout;
    public final TextView descriptionView;
    public final TextView restoreView;
    public final TextView titleView;
    public final AppCompatButton buyButton;
    public final LinearLayout footerLayout;

    private DialogButtonsBinding(RelativeLayout rootLayout, RelativeLayout contentLayout,
                                 TextView descriptionView, TextView restoreView, TextView titleView,
                                 AppCompatButton buyButton, LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.restoreView = restoreView;
        this.titleView = titleView;
        this.buyButton = buyButton;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached. parent contributes only layout params unless
        // attachToParent asks for the explicit add.
        View root = inflater.inflate(LayoutResIds.layoutResLoQ, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogButtonsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error path after the block can name whichever
        // view was missing.
        missingId:
        {
            // contentLayout needs no lookup because it is the root itself. A root that is not a
            // RelativeLayout throws ClassCastException here, before any child is checked.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = IdResIds.idResUpN;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = IdResIds.idResLoL1;
            TextView restoreView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restoreView == null) {
                break missingId;
            }

            id = IdResIds.idResUpF1;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = IdResIds.idResUpJ1;
            AppCompatButton buyButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = IdResIds.idResUpK1;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups have found a view, so no field of the result is
            // null.
            return new DialogButtonsBinding((RelativeLayout) rootView, contentLayout, descriptionView,
                    restoreView, titleView, buyButton, footerLayout);
        }
        // getResourceName turns the numeric id into its resource name, so the message carries a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
