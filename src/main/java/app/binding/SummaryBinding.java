/*
 * Binds five views below an already inflated LinearLayout root; there is no inflate method. bind
 * looks up each id in order. It either returns a binding with all fields set or throws, naming the
 * first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.countrypicker.ui.IdResIds;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding {
    private final LinearLayout rootLayout;

    public final ImageView iconView;
    public final TextView labelView;
    public final LinearLayout middleLayout;
    public final TextView valueView;
    public final LinearLayout bottomLayout;

    private SummaryBinding(LinearLayout rootLayout, ImageView iconView, TextView labelView,
                           LinearLayout middleLayout, TextView valueView, LinearLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = labelView;
        this.middleLayout = middleLayout;
        this.valueView = valueView;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Never returns null; the root must be a LinearLayout for the final cast to succeed.
     */
    public static SummaryBinding bind(@NonNull View rootView) {
        int id;
        // If iconView is present but labelView is absent, the block breaks with id equal to
        // idResUpR0, and the message names that resource.
        missingId:
        {
            id = IdResIds.idResUpK0;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // idResUpR0, idResUpS0 and idResUpT0 are the ids that ProfileHeaderBinding binds as
            // titleView, middleLayout and subtitleView, cast to the same types.
            id = IdResIds.idResUpR0;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = IdResIds.idResUpS0;
            LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpT0;
            TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // idResUpY0 is the last check; passing it means all five views were found.
            id = IdResIds.idResUpY0;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            return new SummaryBinding((LinearLayout) rootView, iconView, labelView, middleLayout,
                    valueView, bottomLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
