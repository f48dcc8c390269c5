/*
 * Binds nine views below a LinearLayout root that the caller has already inflated; there is no
 * inflate method. bind checks each id in a fixed order and throws on the first missing one, so a
 * returned instance has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.countrypicker.ui.IdResIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding {
    private final LinearLayout rootLayout;

    public final ImageView imageView;
    public final LinearLayout topLayout;
    public final TextView titleView;
    public final LinearLayout middleLayout;
    public final TextView subtitleView;
    public final ImageView avatarView;
    public final TextView statusView;
    public final TextView infoView;
    public final LinearLayout bottomLayout;

    private ProfileHeaderBinding(LinearLayout rootLayout, ImageView imageView,
                                 LinearLayout topLayout, TextView titleView, LinearLayout middleLayout, TextView subtitleView, ImageView avatarView, TextView statusView, TextView infoView,
                                 LinearLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.titleView = titleView;
        this.middleLayout = middleLayout;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
        this.statusView = statusView;
        this.infoView = infoView;
        this.bottomLayout = bottomLayout;
    }

    /**
     * bind never returns null: it either builds the binding or throws. The final cast requires the
     * root to be a LinearLayout.
     */
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned just before each lookup. If avatarView is missing, the first five views
        // have already been found and id still holds idResUpU0, which the error message then
        // names.
        missingId:
        {
            // imageView and avatarView are both ImageView lookups under different ids. Swapping
            // the ids would swap which view each field refers to, and no error would be raised.
            id = IdResIds.idResLoK0;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = IdResIds.idResLoY0;
            LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // titleView, middleLayout and subtitleView use the ids that SummaryBinding binds as
            // labelView, middleLayout and valueView.
            id = IdResIds.idResUpR0;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = IdResIds.idResUpS0;
            LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpT0;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = IdResIds.idResUpU0;
            ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = IdResIds.idResUpV0;
            TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = IdResIds.idResUpW0;
            TextView infoView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            // This is the last required lookup; if it succeeds, the block falls through to the
            // return.
            id = IdResIds.idResLoU1;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            return new ProfileHeaderBinding((LinearLayout) rootView, imageView, topLayout, titleView,
                    middleLayout, subtitleView, avatarView, statusView, infoView, bottomLayout);
        }
        // Reached only through break missingId, with id holding the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
