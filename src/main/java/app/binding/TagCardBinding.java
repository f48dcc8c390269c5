/*
 * Inflates or binds a tag card: a MaterialCardView with seven direct views and a nested section
 * bound by SummaryBinding. bind checks the direct views in order, then the nested section last
 * using break missingId. It returns a binding with all fields set or throws a NullPointerException
 * that names the first missing ID. Unlike the other cards, it never looks up IdResIds.title, and
 * it reads its title and subtitle fields from other IDs.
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

public final class TagCardBinding {
    public final ImageView icon;

    public final LinearLayout infoRow;

    public final ImageView badge;

    public final LinearLayout footerRow;

    /**
     * Read from IdResIds.subtitle, not IdResIds.title; the field name and the ID differ.
     */
    public final TextView title;

    /**
     * Read from IdResIds.value, not IdResIds.subtitle.
     */
    public final TextView subtitle;

    public final LinearLayout actionRow;

    /**
     * Built by SummaryBinding.bind from the view at IdResIds.summary.
     */
    public final SummaryBinding tagSection;
    private final MaterialCardView rootView;

    private TagCardBinding(
            MaterialCardView rootView,
            ImageView icon,
            LinearLayout infoRow,
            ImageView badge,
            LinearLayout footerRow,
            TextView title,
            TextView subtitle,
            LinearLayout actionRow,
            SummaryBinding tagSection
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.infoRow = infoRow;
        this.badge = badge;
        this.footerRow = footerRow;
        this.title = title;
        this.subtitle = subtitle;
        this.actionRow = actionRow;
        this.tagSection = tagSection;
    }

    public static TagCardBinding inflate(LayoutInflater inflater,
                                         ViewGroup root, boolean attachToRoot) {
        // The inflater is called with attachToRoot false, and root only lends layout parameters.
        // The addView below attaches on request, so bind still receives the card root.
        View rootView = inflater.inflate(LayoutResIds.tagCard, root, false);
        if (attachToRoot) {
            // Throws NullPointerException when attachToRoot is true and root is null.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static TagCardBinding bind(View rootView) {
        int id;
        // Holds the ID of the lookup in progress so the throw names the first view that was not
        // found.
        missingId:
        {
            id = IdResIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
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
                            // If this view is missing, the error names subtitle, because id holds
                            // IdResIds.subtitle at the throw, even though the field is title.
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = IdResIds.value;
                                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitle != null) {
                                    id = IdResIds.actionRow;
                                    LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (actionRow != null) {
                                        SummaryBinding tagSection;
                                        // The nested section is checked last. On a null result the
                                        // break skips the return and reaches the throw with id set
                                        // to IdResIds.summary.
                                        id = IdResIds.summary;
                                        View tagSectionView = ViewBindings.findChildViewById(rootView, id);
                                        if (tagSectionView != null) {
                                            // Any exception from SummaryBinding.bind propagates to
                                            // the caller in place of the message below.
                                            tagSection = SummaryBinding.bind(tagSectionView);
                                        } else {
                                            break missingId;
                                        }

                                        // The root cast needs a MaterialCardView. Arguments follow
                                        // the constructor's order, where the nested section comes
                                        // last.
                                        return new TagCardBinding(
                                                (MaterialCardView) rootView,
                                                icon,
                                                infoRow,
                                                badge,
                                                footerRow,
                                                title,
                                                subtitle,
                                                actionRow,
                                                tagSection
                                        );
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
