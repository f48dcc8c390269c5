/*
 * Wraps a layout with three TextViews under a ConstraintLayout root. inflate builds the view tree
 * from LayoutResIds.layoutResLoO and passes it to bind. bind looks up each required child by id
 * and fails on the first one it cannot find. The finished object only holds view references and
 * does no work after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.LayoutResIds;
import androidx.viewbinding.ViewBindings;

public final class CounterBinding {
    private final ConstraintLayout rootView;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private CounterBinding(ConstraintLayout rootView, TextView firstText, TextView secondText,
                           TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static CounterBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, parent only supplies layout params. The view is added at
        // most once, below, and only when attachToParent is true.
        View root = inflater.inflate(LayoutResIds.layoutResLoO, parent, false);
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
    public static CounterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id always holds the id
        // tried last, so the message names the first missing view and the remaining lookups are
        // skipped.
        missingId:
        {
            id = IdResIds.idResUpF;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = IdResIds.idResUpJ;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = IdResIds.idResUpK;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ConstraintLayout; any other
            // type throws ClassCastException here.
            return new CounterBinding((ConstraintLayout) rootView, firstText, secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
