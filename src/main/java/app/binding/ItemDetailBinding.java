/*
 * Gives typed access to fourteen views under an existing LinearLayout root. There is no inflate
 * method, so the caller must already hold the inflated tree and pass its root to bind. bind looks
 * the views up one by one in field order. It either returns a binding with all of them set or
 * throws, naming the first id that was not found. As a result, no field of a returned instance is
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.countrypicker.ui.IdResIds;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding {
    /**
     * The root passed to bind is kept private. As in ProfileHeaderBinding and SummaryBinding, no
     * getter returns it.
     */
    private final LinearLayout rootLayout;

    public final LinearLayout headerLayout;
    public final TextView titleView;
    public final LinearLayout contentLayout;
    public final TextView subtitleView;
    public final LinearLayout footerLayout;

    public final TextView priceView;
    public final TextView dateView;
    public final LinearLayout badgeLayout;
    public final TextView statusView;

    public final TextView noteView;
    public final TextView labelView;
    public final TextView valueView;
    public final LinearLayout actionLayout;
    public final TextView captionView;

    private ItemDetailBinding(LinearLayout rootLayout, LinearLayout headerLayout, TextView titleView,
                              LinearLayout contentLayout, TextView subtitleView, LinearLayout footerLayout, TextView priceView, TextView dateView, LinearLayout badgeLayout,
                              TextView statusView, TextView noteView, TextView labelView, TextView valueView,
                              LinearLayout actionLayout, TextView captionView) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
        this.priceView = priceView;
        this.dateView = dateView;
        this.badgeLayout = badgeLayout;
        this.statusView = statusView;
        this.noteView = noteView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.actionLayout = actionLayout;
        this.captionView = captionView;
    }

    public static ItemDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id pointing at the view that was not
        // found. For example, if titleView is absent, only headerLayout has been found, and the
        // message names the resource behind idResLoL0.
        missingId:
        {
            id = IdResIds.idResLoA0;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = IdResIds.idResLoL0;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = IdResIds.idResLoM0;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IdResIds.idResLoN0;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = IdResIds.idResUpB0;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpC0;
            TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = IdResIds.idResUpD0;
            TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = IdResIds.idResUpE0;
            LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpF0;
            TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = IdResIds.idResUpH0;
            TextView noteView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteView == null) {
                break missingId;
            }

            id = IdResIds.idResUpI0;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // The same three ids, idResUpR0, idResUpS0 and idResUpT0, are also cast to TextView,
            // LinearLayout and TextView in ProfileHeaderBinding and SummaryBinding, under other
            // field names.
            id = IdResIds.idResUpR0;
            TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = IdResIds.idResUpS0;
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpT0;
            TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            // All fourteen lookups succeeded, so the constructor receives no null view.
            return new ItemDetailBinding((LinearLayout) rootView, headerLayout, titleView,
                    contentLayout, subtitleView, footerLayout, priceView, dateView, badgeLayout,
                    statusView, noteView, labelView, valueView, actionLayout, captionView);
        }
        // Reached only through a break; getResourceName reports the failed id in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
