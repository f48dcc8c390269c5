package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.LayoutResIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binds seventeen views of a layout whose root must be a ConstraintLayout. contentLayout is that
 * root itself, not a separate child view.
 */
public final class ResultCardBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView listView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;

    public final LinearLayout leftLayout;
    public final LinearLayout centerLayout;
    public final LinearLayout rightLayout;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;

    public final TextView footerView;
    public final TextView timeView;
    public final TextView countView;
    public final TextView statusView;
    public final CardView cardView;
    public final TextView actionView;
    public final TextView nameView;
    public final TextView valueView;

    private ResultCardBinding(ConstraintLayout rootView, RecyclerView listView,
                              TextView titleView, TextView subtitleView, TextView detailView,
                              LinearLayout leftLayout, LinearLayout centerLayout, LinearLayout rightLayout, ImageView iconView, ConstraintLayout contentLayout,
                              TextView footerView, TextView timeView, TextView countView, TextView statusView,
                              CardView cardView, TextView actionView, TextView nameView, TextView valueView) {
        this.rootView = rootView;
        this.listView = listView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.timeView = timeView;
        this.countView = countView;
        this.statusView = statusView;
        this.cardView = cardView;
        this.actionView = actionView;
        this.nameView = nameView;
        this.valueView = valueView;
    }

    @NonNull
    public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root instead of parent, so bind() receives the
        // view it casts. Attaching happens only below.
        View root = inflater.inflate(LayoutResIds.layoutResLoJ, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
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
    public static ResultCardBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id still set to the failing id. Only the first
        // missing view is reported, and the remaining lookups are skipped.
        missingId:
        {
            id = IdResIds.idResLoM;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = IdResIds.idResLoR;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = IdResIds.idResLoS;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = IdResIds.idResLoT;
            TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = IdResIds.idResUpG;
            LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpH;
            LinearLayout centerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpI;
            LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpY;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // contentLayout needs no lookup because it is rootView cast to ConstraintLayout, so it
            // and getRoot() return the same object. The cast runs after eight lookups, so a
            // missing earlier view throws NullPointerException before a wrong root type can throw
            // ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = IdResIds.idResLoJ1;
            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = IdResIds.idResLoW1;
            TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = IdResIds.idResLoX1;
            TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = IdResIds.idResLoY1;
            TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // A view at this id that is not a CardView throws ClassCastException here rather than
            // taking the missing-id path.
            id = IdResIds.idResLoZ1;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = IdResIds.idResUpG1;
            TextView actionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = IdResIds.idResUpH1;
            TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = IdResIds.idResUpI1;
            TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            return new ResultCardBinding((ConstraintLayout) rootView, listView, titleView,
                    subtitleView, detailView, leftLayout, centerLayout, rightLayout, iconView,
                    contentLayout, footerView, timeView, countView, statusView, cardView, actionView,
                    nameView, valueView);
        }
        // An id unknown to the resources makes getResourceName throw Resources.NotFoundException
        // before this message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
