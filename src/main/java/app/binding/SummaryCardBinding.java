/*
 * Inflates or binds a summary card: a MaterialCardView with an image, a nested item-detail section
 * and seven more views. inflate creates the layout detached, adds it to the parent only when
 * asked, and passes the root to bind. bind checks the image first, then binds the section view
 * with ItemDetailBinding.bind, then checks the rest in field order. It returns a binding with
 * every field set or throws a NullPointerException naming the first missing ID.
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

public final class SummaryCardBinding {
    /**
     * Read from IdResIds.icon, the ID other cards store as icon; here the field is called image.
     */
    public final ImageView image;

    /**
     * Built by ItemDetailBinding.bind from the view at IdResIds.itemDetail. It shares its field
     * name with ImageCardBinding's headerSection but has a different type.
     */
    public final ItemDetailBinding headerSection;

    public final TextView title;

    public final LinearLayout infoRow;

    public final ImageView badge;

    public final LinearLayout footerRow;

    public final TextView subtitle;

    public final TextView value;

    public final LinearLayout actionRow;
    private final MaterialCardView rootView;

    private SummaryCardBinding(
            MaterialCardView rootView,
            ImageView image,
            ItemDetailBinding headerSection,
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

    public static SummaryCardBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // attachToRoot is not passed to the inflater, so the call returns the card root itself.
        // root, when given, only supplies layout parameters.
        View rootView = inflater.inflate(LayoutResIds.summaryCard, root, false);
        if (attachToRoot) {
            // Throws NullPointerException when attachToRoot is true and root is null.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static SummaryCardBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. Example: if the image and section are found but
        // badge is not, id equals IdResIds.badge at the throw.
        int id;
        missingId:
        {
            id = IdResIds.icon;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = IdResIds.itemDetail;
                ItemDetailBinding headerSection;
                View headerSectionView = ViewBindings.findChildViewById(rootView, id);
                if (headerSectionView != null) {
                    // Any exception from ItemDetailBinding.bind propagates to the caller, and the
                    // card's later lookups are not attempted.
                    headerSection = ItemDetailBinding.bind(headerSectionView);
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
                                                return new SummaryCardBinding(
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
        // Reached only by falling out of the labelled block. The package:type/entry name of id
        // completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
