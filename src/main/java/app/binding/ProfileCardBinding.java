/*
 * Inflates or binds a profile card: a MaterialCardView with eight direct views and a nested
 * profile header. bind checks the direct views first and the nested header last, so a missing
 * header is reported only after every direct view has been found. It returns a binding with all
 * fields set or throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.LayoutResIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding {
    public final ImageView icon;

    public final TextView title;

    public final LinearLayout infoRow;

    public final ImageView badge;

    public final LinearLayout footerRow;

    public final TextView subtitle;

    public final TextView value;

    public final LinearLayout actionRow;

    /**
     * Built by ProfileHeaderBinding.bind from the view at IdResIds.profileHeader, so its lookups
     * run inside that header view.
     */
    public final ProfileHeaderBinding profileSection;
    private final MaterialCardView rootView;

    private ProfileCardBinding(
            MaterialCardView rootView,
            ImageView icon,
            TextView title,
            LinearLayout infoRow,
            ImageView badge,
            LinearLayout footerRow,
            TextView subtitle,
            TextView value,
            LinearLayout actionRow,
            ProfileHeaderBinding profileSection
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.infoRow = infoRow;
        this.badge = badge;
        this.footerRow = footerRow;
        this.subtitle = subtitle;
        this.value = value;
        this.actionRow = actionRow;
        this.profileSection = profileSection;
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // The inflater is called with attachToRoot false, and root only lends layout parameters.
        // The manual addView below keeps the card root, not the parent, as the view passed to
        // bind.
        View rootView = inflater.inflate(LayoutResIds.profileCard, root, false);
        if (attachToRoot) {
            // Throws NullPointerException when attachToRoot is true and root is null.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static ProfileCardBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. Example: if actionRow is found but the header is
        // not, id equals IdResIds.profileHeader when the break leaves the block.
        int id;
        missingId:
        {
            id = IdResIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = IdResIds.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = IdResIds.infoRow;
                    LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (infoRow != null) {
                        id = IdResIds.badge;
                        ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (badge != null) {
                            id = IdResIds.footerRow;
                            LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerRow != null) {
                                id = IdResIds.subtitle;
                                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitle != null) {
                                    id = IdResIds.value;
                                    TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (value != null) {
                                        id = IdResIds.actionRow;
                                        LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (actionRow != null) {
                                            // The header is checked with an if/else and break
                                            // missingId instead of another nesting level. The
                                            // break skips the return and lands on the throw, with
                                            // id already set to the header's ID.
                                            ProfileHeaderBinding profileSection;
                                            id = IdResIds.profileHeader;
                                            View profileSectionView = ViewBindings.findChildViewById(rootView, id);
                                            if (profileSectionView != null) {
                                                // Any exception from ProfileHeaderBinding.bind
                                                // propagates to the caller in place of the message
                                                // below.
                                                profileSection = ProfileHeaderBinding.bind(profileSectionView);
                                            } else {
                                                break missingId;
                                            }

                                            // The root cast needs a MaterialCardView. Arguments
                                            // match the constructor's order, where the header
                                            // comes last.
                                            return new ProfileCardBinding(
                                                    (MaterialCardView) rootView,
                                                    icon,
                                                    title,
                                                    infoRow,
                                                    badge,
                                                    footerRow,
                                                    subtitle,
                                                    value,
                                                    actionRow,
                                                    profileSection
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after a null lookup or the break above. The message ends with the
        // package:type/entry name of the last attempted ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
