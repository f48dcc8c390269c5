/*
 * Wraps a result-card layout with three parallel groups of views, whose field names carry the
 * prefixes at, ch and de, plus a list, an icon, a footer and a card. inflate creates the tree from
 * LayoutResIds.layoutResLoJ. bind resolves sixteen required children by id and throws on the first
 * missing one. The remaining field, contentLayout, is the root itself. A returned binding
 * therefore has no null field, and it does nothing after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.LayoutResIds;
import androidx.viewbinding.ViewBindings;

public final class ResultCardBinding {
    /**
     * Shares its object with contentLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * listView is the first lookup, so a layout that is missing every view reports listView's id.
     */
    public final RecyclerView listView;
    public final TextView atCityDistrictView;
    public final TextView chCityDistrictView;
    public final TextView deCityDistrictView;

    /**
     * Each at, ch and de group is looked up in that order. A missing de view is therefore reported
     * only after the at and ch views of the same group were found.
     */
    public final LinearLayout atStatsLayout;
    public final LinearLayout chStatsLayout;
    public final LinearLayout deStatsLayout;
    /**
     * iconView is looked up just before contentLayout is cast. If the icon is missing, that is
     * reported before a wrongly typed root would be detected.
     */
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;

    public final TextView footerView;
    public final TextView atSpecialPlatesView;
    public final TextView chSpecialPlatesView;
    public final TextView deSpecialPlatesView;
    public final CardView cardView;
    public final TextView atAllPlatesView;
    public final TextView chAllPlatesView;
    public final TextView deAllPlatesView;

    private ResultCardBinding(ConstraintLayout rootView, RecyclerView listView,
                              TextView atCityDistrictView, TextView chCityDistrictView, TextView deCityDistrictView,
                              LinearLayout atStatsLayout, LinearLayout chStatsLayout, LinearLayout deStatsLayout, ImageView iconView, ConstraintLayout contentLayout,
                              TextView footerView, TextView atSpecialPlatesView, TextView chSpecialPlatesView, TextView deSpecialPlatesView,
                              CardView cardView, TextView atAllPlatesView, TextView chAllPlatesView, TextView deAllPlatesView) {
        this.rootView = rootView;
        this.listView = listView;
        this.atCityDistrictView = atCityDistrictView;
        this.chCityDistrictView = chCityDistrictView;
        this.deCityDistrictView = deCityDistrictView;
        this.atStatsLayout = atStatsLayout;
        this.chStatsLayout = chStatsLayout;
        this.deStatsLayout = deStatsLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.atSpecialPlatesView = atSpecialPlatesView;
        this.chSpecialPlatesView = chSpecialPlatesView;
        this.deSpecialPlatesView = deSpecialPlatesView;
        this.cardView = cardView;
        this.atAllPlatesView = atAllPlatesView;
        this.chAllPlatesView = chAllPlatesView;
        this.deAllPlatesView = deAllPlatesView;
    }

    @NonNull
    public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated without attaching. The explicit addView below attaches it at most
        // once, and only when attachToParent is true.
        View root = inflater.inflate(LayoutResIds.layoutResLoJ, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Either returns a fully populated binding or throws; it never returns null. rootView must be
     * a ConstraintLayout, because it is cast to that type twice: once as contentLayout and once as
     * the root.
     */
    @NonNull
    public static ResultCardBinding bind(@NonNull View rootView) {
        int id;
        // id is always set before its lookup, so after a break it names the missing view. For
        // example, if only chSpecialPlatesView is absent, ten lookups succeed and the message
        // names the resource behind idResLoX1.
        missingId:
        {
            id = IdResIds.idResLoM;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = IdResIds.idResLoR;
            TextView atCityDistrictView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (atCityDistrictView == null) {
                break missingId;
            }

            id = IdResIds.idResLoS;
            TextView chCityDistrictView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chCityDistrictView == null) {
                break missingId;
            }

            id = IdResIds.idResLoT;
            TextView deCityDistrictView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deCityDistrictView == null) {
                break missingId;
            }

            id = IdResIds.idResUpG;
            LinearLayout atStatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (atStatsLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpH;
            LinearLayout chStatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chStatsLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpI;
            LinearLayout deStatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (deStatsLayout == null) {
                break missingId;
            }

            id = IdResIds.idResUpY;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // contentLayout is not looked up; it is the root cast again. A root of another type
            // throws ClassCastException at this point, after eight lookups have already succeeded.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = IdResIds.idResLoJ1;
            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = IdResIds.idResLoW1;
            TextView atSpecialPlatesView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (atSpecialPlatesView == null) {
                break missingId;
            }

            id = IdResIds.idResLoX1;
            TextView chSpecialPlatesView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chSpecialPlatesView == null) {
                break missingId;
            }

            id = IdResIds.idResLoY1;
            TextView deSpecialPlatesView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deSpecialPlatesView == null) {
                break missingId;
            }

            id = IdResIds.idResLoZ1;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = IdResIds.idResUpG1;
            TextView atAllPlatesView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (atAllPlatesView == null) {
                break missingId;
            }

            id = IdResIds.idResUpH1;
            TextView chAllPlatesView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chAllPlatesView == null) {
                break missingId;
            }

            id = IdResIds.idResUpI1;
            TextView deAllPlatesView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deAllPlatesView == null) {
                break missingId;
            }

            // All sixteen lookups succeeded. The root appears twice in the arguments, once as
            // rootView and once as contentLayout.
            return new ResultCardBinding((ConstraintLayout) rootView, listView, atCityDistrictView,
                    chCityDistrictView, deCityDistrictView, atStatsLayout, chStatsLayout, deStatsLayout, iconView,
                    contentLayout, footerView, atSpecialPlatesView, chSpecialPlatesView, deSpecialPlatesView, cardView, atAllPlatesView,
                    chAllPlatesView, deAllPlatesView);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
