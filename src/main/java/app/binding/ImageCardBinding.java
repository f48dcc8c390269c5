/*
 * Inflates or binds an image card: a MaterialCardView holding an image, a nested extended section
 * and seven more views. inflate creates the layout detached, attaches it by hand when asked, and
 * hands the root to bind. bind looks up the image first, then binds the section view through
 * ExtendedDetailSectionBinding.bind, then checks the remaining IDs in field order. It returns a
 * binding with every field set or throws a NullPointerException that names the first missing ID.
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

public final class ImageCardBinding {
    /**
     * Read from IdResIds.icon, the same ID that DetailCardBinding, ProfileCardBinding and
     * TagCardBinding store as icon; here it is named image.
     */
    public final ImageView image;

    /**
     * Built by ExtendedDetailSectionBinding.bind from the view at IdResIds.extendedDetailSection,
     * so its own views are found inside that section view.
     */
    public final ExtendedDetailSectionBinding headerSection;

    public final TextView title;

    public final LinearLayout infoRow;

    public final ImageView badge;

    public final LinearLayout footerRow;

    public final TextView subtitle;

    public final TextView value;

    public final LinearLayout actionRow;
    private final MaterialCardView rootView;

    private ImageCardBinding(
            MaterialCardView rootView,
            ImageView image,
            ExtendedDetailSectionBinding headerSection,
            TextView title,
            LinearLayout infoRow,
            ImageView badge,
            LinearLayout footerRow,
            TextView subtitle,
            TextView value,
            LinearLayout actionRow
    ) {
        this.rootView = rootView;
        this.image = image;
        this.headerSection = headerSection;
        this.title = title;
        this.infoRow = infoRow;
        this.badge = badge;
        this.footerRow = footerRow;
        this.subtitle = subtitle;
        this.value = value;
        this.actionRow = actionRow;
    }

    /**
     * This class has only the three-argument form; pass null and false to inflate without a
     * parent.
     */
    public static ImageCardBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        // attachToRoot is never forwarded to the inflater, and the parent only lends layout
        // parameters. The addView below does the attaching, so bind still gets the card root and
        // not the parent.
        View rootView = inflater.inflate(LayoutResIds.imageCard, root, false);
        if (attachToRoot) {
            // Throws NullPointerException when attachToRoot is true and root is null.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static ImageCardBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. Example: if the image is present but the section
        // view is missing, id equals IdResIds.extendedDetailSection when the block is left, so the
        // message names that ID.
        int id;
        missingId:
        {
            id = IdResIds.icon;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = IdResIds.extendedDetailSection;
                ExtendedDetailSectionBinding headerSection;
                View headerSectionView = ViewBindings.findChildViewById(rootView, id);
                if (headerSectionView != null) {
                    // Any exception from the nested bind propagates, naming an ID inside the
                    // section, and the card's remaining lookups are skipped.
                    headerSection = ExtendedDetailSectionBinding.bind(headerSectionView);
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
                                                // root cast needs a MaterialCardView at the top of
                                                // the layout.
                                                return new ImageCardBinding(
                                                        (MaterialCardView) rootView,
                                                        image,
                                                        headerSection,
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
        // Reached only by falling out of the labelled block. The message carries the
        // package:type/entry name of the first ID that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
