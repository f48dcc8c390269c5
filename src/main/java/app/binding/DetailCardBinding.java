/*
 * Holds typed references to the views of a detail card, whose root is a MaterialCardView
 * containing a nested detail section and eight direct views. Both inflate overloads build the
 * layout without attaching it, add it to the parent only on request, and then pass the new root to
 * bind, which does every lookup. bind resolves the nested section first through
 * DetailSectionBinding.bind and then the eight views in field order. It either returns a binding
 * with every field set or throws, so no public field of a returned binding is null.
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

public final class DetailCardBinding {
    /**
     * Built by DetailSectionBinding.bind from the view found at IdResIds.detailSection, so the
     * section's own views are looked up inside that section view and not across the whole card.
     */
    public final DetailSectionBinding detailSection;

    public final ImageView icon;

    public final TextView title;

    public final LinearLayout infoRow;

    public final ImageView badge;

    public final LinearLayout footerRow;

    public final TextView subtitle;

    public final TextView value;

    public final LinearLayout actionRow;
    /**
     * Returned by getRoot, and typed as MaterialCardView because bind casts the inflated root to
     * that class.
     */
    private final MaterialCardView rootView;

    private DetailCardBinding(
            MaterialCardView rootView,
            DetailSectionBinding detailSection,
            ImageView icon,
            TextView title,
            LinearLayout infoRow,
            ImageView badge,
            LinearLayout footerRow,
            TextView subtitle,
            TextView value,
            LinearLayout actionRow
    ) {
        this.rootView = rootView;
        this.detailSection = detailSection;
        this.icon = icon;
        this.title = title;
        this.infoRow = infoRow;
        this.badge = badge;
        this.footerRow = footerRow;
        this.subtitle = subtitle;
        this.value = value;
        this.actionRow = actionRow;
    }

    public static DetailCardBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no parent layout parameters, so
        // whoever adds it to a parent later must supply them.
        return inflate(inflater, null, false);
    }

    public static DetailCardBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        // The inflater is always called with attachToRoot false, and root, when given, only lends
        // layout parameters. Attaching is done by hand below so that bind receives the card root
        // rather than the parent that inflate returns when it attaches.
        View rootView = inflater.inflate(LayoutResIds.detailCard, root, false);
        if (attachToRoot) {
            // Throws NullPointerException if attachToRoot is true but root is null.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static DetailCardBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so when the labelled block is left after a null
        // result it names the first missing view. Example: if the section and icon are found but
        // title is not, id still equals IdResIds.title at the throw.
        int id;
        missingId:
        {
            id = IdResIds.detailSection;
            DetailSectionBinding detailSection;
            // Fetched as a plain View because it becomes a nested binding. If
            // DetailSectionBinding.bind throws, that exception, naming a view inside the section,
            // reaches the caller and the card's remaining lookups never run.
            View detailSectionView = ViewBindings.findChildViewById(rootView, id);
            if (detailSectionView != null) {
                detailSection = DetailSectionBinding.bind(detailSectionView);
                id = IdResIds.icon;
                // Each cast assumes the layout declares the matching widget class. A view of
                // another class fails here with ClassCastException instead of the missing-view
                // message.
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
                                                // Reached only when all nine lookups succeeded. The
                                                // root cast fails if the layout's top element is not
                                                // a MaterialCardView.
                                                return new DetailCardBinding(
                                                        (MaterialCardView) rootView,
                                                        detailSection,
                                                        icon,
                                                        title,
                                                        infoRow,
                                                        badge,
                                                        footerRow,
                                                        subtitle,
                                                        value,
                                                        actionRow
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
        }
        // Reached only by falling out of the labelled block. getResourceName turns the numeric ID
        // into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
