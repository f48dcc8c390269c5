/*
 * Binds the fourteen child views of a section whose LinearLayout root is already inflated, such as
 * the section view that DetailCardBinding.bind finds inside a card and passes here. Every lookup
 * is made under the view passed in. bind checks the IDs in field order and returns a binding with
 * all fields set, or throws a NullPointerException naming the first ID it could not find. Several
 * IDs, the section title, icon row, tag flow and value1 to value3, are also bound by
 * ExtendedDetailSectionBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import app.countrypicker.ui.IdResIds;
import androidx.viewbinding.ViewBindings;

public final class DetailSectionBinding {
    /**
     * Found by IdResIds.sectionContainer. The root LinearLayout passed to bind is held separately
     * in rootView.
     */
    public final LinearLayout container;

    /**
     * title, iconRow and tagFlow use the sectionTitle, sectionIconRow and sectionTagFlow IDs,
     * which ExtendedDetailSectionBinding also binds. Renaming one of those IDs affects both
     * bindings.
     */
    public final TextView title;

    public final LinearLayout iconRow;

    /**
     * A FlexboxLayout from the Google flexbox library, so the layout must declare that class at
     * sectionTagFlow for the cast in bind to succeed.
     */
    public final FlexboxLayout tagFlow;

    public final ImageView icon;

    public final TextView subtitle;

    /**
     * infoRow, badge and footerRow are read from section-specific IDs (sectionInfoRow,
     * sectionBadge, sectionFooterRow). They are therefore different views from the card-level
     * fields of the same names in DetailCardBinding.
     */
    public final LinearLayout infoRow;

    public final TextView label;

    public final ImageView badge;

    public final TextView value1;

    public final TextView value2;

    public final TextView value3;

    public final LinearLayout footerRow;

    public final TextView footerLabel;
    private final LinearLayout rootView;

    private DetailSectionBinding(
            LinearLayout rootView,
            LinearLayout container,
            TextView title,
            LinearLayout iconRow,
            FlexboxLayout tagFlow,
            ImageView icon,
            TextView subtitle,
            LinearLayout infoRow,
            TextView label,
            ImageView badge,
            TextView value1,
            TextView value2,
            TextView value3,
            LinearLayout footerRow,
            TextView footerLabel
    ) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.iconRow = iconRow;
        this.tagFlow = tagFlow;
        this.icon = icon;
        this.subtitle = subtitle;
        this.infoRow = infoRow;
        this.label = label;
        this.badge = badge;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.footerRow = footerRow;
        this.footerLabel = footerLabel;
    }

    public static DetailSectionBinding bind(View rootView) {
        // Holds the ID currently being looked up. After any null result the labelled block ends
        // and the throw below reports this ID. Only the first gap is named: if both sectionIcon
        // and sectionLabel are absent, the message mentions sectionIcon alone, because the
        // sectionLabel lookup is never reached.
        int id;
        missingId:
        {
            id = IdResIds.sectionContainer;
            // Each lookup runs only after the previous one returned non-null, so the order of
            // these blocks decides which ID is reported when several are missing.
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = IdResIds.sectionTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = IdResIds.sectionIconRow;
                    LinearLayout iconRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (iconRow != null) {
                        id = IdResIds.sectionTagFlow;
                        // Fails with ClassCastException rather than the missing-view message if
                        // the view at this ID is not a FlexboxLayout. The same holds for every
                        // typed lookup in this method.
                        FlexboxLayout tagFlow = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                        if (tagFlow != null) {
                            id = IdResIds.sectionIcon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = IdResIds.sectionSubtitle;
                                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitle != null) {
                                    id = IdResIds.sectionInfoRow;
                                    LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (infoRow != null) {
                                        id = IdResIds.sectionLabel;
                                        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (label != null) {
                                            id = IdResIds.sectionBadge;
                                            ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (badge != null) {
                                                // The value1 to value3 IDs are what
                                                // ExtendedDetailSectionBinding reads into its
                                                // populationValue, populationLabel and remarksLabel
                                                // fields. A change to these IDs therefore affects
                                                // both bindings.
                                                id = IdResIds.value1;
                                                TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (value1 != null) {
                                                    id = IdResIds.value2;
                                                    TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (value2 != null) {
                                                        id = IdResIds.value3;
                                                        TextView value3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (value3 != null) {
                                                            id = IdResIds.sectionFooterRow;
                                                            LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (footerRow != null) {
                                                                id = IdResIds.sectionFooterLabel;
                                                                TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (footerLabel != null) {
                                                                    // Reached only once all fourteen lookups returned
                                                                    // non-null. Casting rootView requires the section's
                                                                    // top element to be a LinearLayout. The arguments
                                                                    // follow the constructor's order, and eight of them
                                                                    // are TextViews, so swapping two still compiles but
                                                                    // mixes up the fields.
                                                                    return new DetailSectionBinding(
                                                                            (LinearLayout) rootView,
                                                                            container,
                                                                            title,
                                                                            iconRow,
                                                                            tagFlow,
                                                                            icon,
                                                                            subtitle,
                                                                            infoRow,
                                                                            label,
                                                                            badge,
                                                                            value1,
                                                                            value2,
                                                                            value3,
                                                                            footerRow,
                                                                            footerLabel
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
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the labelled block. The resource name of id, in
        // package:type/entry form, is appended to the message so the missing view can be found in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
