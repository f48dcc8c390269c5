/*
 * Binds the views of an extended section whose LinearLayout root is already inflated, such as the
 * section view ImageCardBinding.bind finds inside its card. It shares the title, icon row and tag
 * flow IDs with DetailSectionBinding but has its own container, icon and extra-row IDs. Three
 * further views are read from the value1 to value3 IDs. bind walks seventeen lookups in a fixed
 * order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import app.countrypicker.ui.IdResIds;
import androidx.viewbinding.ViewBindings;

public final class ExtendedDetailSectionBinding {
    /**
     * Read from IdResIds.extendedSectionContainer, not from the sectionContainer ID that
     * DetailSectionBinding uses.
     */
    public final LinearLayout container;

    /**
     * title, iconRow and tagFlow come from the same sectionTitle, sectionIconRow and
     * sectionTagFlow IDs that DetailSectionBinding binds.
     */
    public final TextView title;

    public final LinearLayout iconRow;

    public final FlexboxLayout tagFlow;

    /**
     * Read from IdResIds.extendedIcon, not sectionIcon. secondaryIcon comes from
     * IdResIds.secondaryIcon.
     */
    public final ImageView icon;

    public final ImageView secondaryIcon;

    /**
     * extraRow, label, subtitle and row hold the extraRow, extraLabel, extraSubtitle and
     * extraValueRow views. label and subtitle are therefore different views from
     * DetailSectionBinding's fields of the same names.
     */
    public final LinearLayout extraRow;

    public final TextView label;

    public final TextView subtitle;

    public final LinearLayout row;

    /**
     * Bound from IdResIds.extraValue1, not IdResIds.value1. The view at IdResIds.value1 ends up in
     * populationValue.
     */
    public final TextView value1;

    /**
     * Bound from IdResIds.extraValue2. The view at IdResIds.value2 ends up in populationLabel.
     */
    public final TextView value2;

    public final LinearLayout footerRow;

    /**
     * Read from IdResIds.extraFooterLabel, so despite its name it is the view with the footer
     * label ID.
     */
    public final TextView remarksValue;

    public final TextView populationValue;

    public final TextView populationLabel;

    public final TextView remarksLabel;
    private final LinearLayout rootView;

    private ExtendedDetailSectionBinding(
            LinearLayout rootView,
            LinearLayout container,
            TextView title,
            LinearLayout iconRow,
            FlexboxLayout tagFlow,
            ImageView icon,
            ImageView secondaryIcon,
            LinearLayout extraRow,
            TextView label,
            TextView subtitle,
            LinearLayout row,
            TextView value1,
            TextView value2,
            LinearLayout footerRow,
            TextView remarksValue,
            TextView populationValue,
            TextView populationLabel,
            TextView remarksLabel
    ) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.iconRow = iconRow;
        this.tagFlow = tagFlow;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.extraRow = extraRow;
        this.label = label;
        this.subtitle = subtitle;
        this.row = row;
        this.value1 = value1;
        this.value2 = value2;
        this.footerRow = footerRow;
        this.remarksValue = remarksValue;
        this.populationValue = populationValue;
        this.populationLabel = populationLabel;
        this.remarksLabel = remarksLabel;
    }

    public static ExtendedDetailSectionBinding bind(View rootView) {
        // Holds the ID of the lookup in progress so the throw can name it. Example: if extraRow is
        // missing, id equals IdResIds.extraRow when the block is left, and none of the ten later
        // IDs are checked.
        int id;
        missingId:
        {
            id = IdResIds.extendedSectionContainer;
            // Each lookup runs only if the one before it succeeded, so the nesting order decides
            // which ID the error reports when several views are missing.
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = IdResIds.sectionTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = IdResIds.sectionIconRow;
                    LinearLayout iconRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (iconRow != null) {
                        id = IdResIds.sectionTagFlow;
                        FlexboxLayout tagFlow = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                        if (tagFlow != null) {
                            id = IdResIds.extendedIcon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = IdResIds.secondaryIcon;
                                ImageView secondaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (secondaryIcon != null) {
                                    id = IdResIds.extraRow;
                                    LinearLayout extraRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (extraRow != null) {
                                        id = IdResIds.extraLabel;
                                        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (label != null) {
                                            id = IdResIds.extraSubtitle;
                                            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (subtitle != null) {
                                                id = IdResIds.extraValueRow;
                                                LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (row != null) {
                                                    id = IdResIds.extraValue1;
                                                    // This method reads both extraValue IDs and, further
                                                    // down, the plain value IDs. The layout must
                                                    // therefore contain all five views: extraValue1,
                                                    // extraValue2, value1, value2 and value3.
                                                    TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (value1 != null) {
                                                        id = IdResIds.extraValue2;
                                                        TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (value2 != null) {
                                                            id = IdResIds.extraFooterRow;
                                                            LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (footerRow != null) {
                                                                // Only the remarks value has a footer-specific ID.
                                                                // The population value and both labels are read from
                                                                // the value1, value2 and value3 IDs, the same IDs
                                                                // DetailSectionBinding binds as values. The fields
                                                                // are named for what they show, not for the IDs.
                                                                id = IdResIds.extraFooterLabel;
                                                                TextView remarksValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (remarksValue != null) {
                                                                    id = IdResIds.value1;
                                                                    // A layout that has every extra view but omits
                                                                    // value1 passes all fourteen earlier checks and
                                                                    // fails here, with the message naming value1.
                                                                    TextView populationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (populationValue != null) {
                                                                        id = IdResIds.value2;
                                                                        TextView populationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (populationLabel != null) {
                                                                            id = IdResIds.value3;
                                                                            TextView remarksLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (remarksLabel != null) {
                                                                                // Reached only when all seventeen lookups succeeded.
                                                                                // The root cast requires a LinearLayout at the top
                                                                                // of the section. Arguments follow the lookup order,
                                                                                // and nine of them are TextViews, so swapping two
                                                                                // still compiles but silently mixes up the fields.
                                                                                // Keep the constructor, the lookups and this call in
                                                                                // step when adding a view.
                                                                                return new ExtendedDetailSectionBinding(
                                                                                        (LinearLayout) rootView,
                                                                                        container,
                                                                                        title,
                                                                                        iconRow,
                                                                                        tagFlow,
                                                                                        icon,
                                                                                        secondaryIcon,
                                                                                        extraRow,
                                                                                        label,
                                                                                        subtitle,
                                                                                        row,
                                                                                        value1,
                                                                                        value2,
                                                                                        footerRow,
                                                                                        remarksValue,
                                                                                        populationValue,
                                                                                        populationLabel,
                                                                                        remarksLabel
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
                }
            }
        }
        // Reached only by falling out of the labelled block. The resource name of the last
        // attempted ID, in package:type/entry form, completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
