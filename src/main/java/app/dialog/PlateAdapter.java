/*
 * Gives plate list adapters a shared base: a helper that turns a state code into a localized name
 * from string resources, and view holders that pull named views out of five card binding classes.
 * PlateViewHolder keeps the seven views every card has. Each subclass passes its binding's views
 * for those up through the super constructor, then keeps the extra views only its card type needs.
 * Adapters bind data by reading these getters; the holders only store references and never set
 * anything on the views.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import app.binding.DetailCardBinding;
import app.binding.ImageCardBinding;
import app.binding.ProfileCardBinding;
import app.binding.SummaryCardBinding;
import app.binding.TagCardBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlateAdapter extends RecyclerView.Adapter {
    /**
     * Looks up stateCode as the name of a string resource in the app's own package and returns its
     * text for the current locale. An empty code returns "" without touching resources.
     */
    protected final String getStateName(Context context, String stateCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stateCode, "stateCode");
        if (stateCode.length() <= 0) {
            return "";
        }
        try {
            // getIdentifier reports a missing resource as 0 instead of throwing, so an unknown
            // code reaches getString(0), which throws Resources.NotFoundException and lands in the
            // catch. Only resources of type "string" are searched.
            int resId = context.getResources().getIdentifier(stateCode, "string", context.getPackageName());
            return context.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            // An unresolved code also yields "", so callers cannot tell it apart from an empty
            // code.
            return "";
        }
    }

    /**
     * Base for every card holder. The constructor takes the views in the order plate, name,
     * favStar, remarksLayout, remarksValue, countryFlag, details, which differs from the field
     * order. The root goes only to RecyclerView.ViewHolder and is reached through itemView.
     */
    public static abstract class PlateViewHolder extends RecyclerView.ViewHolder {
        private final ImageView countryFlag;
        private final View details;
        private final ImageView favStar;
        private final TextView name;
        private final TextView plate;
        private final View remarksLayout;
        private final TextView remarksValue;

        /**
         * Several parameters share a type (three TextViews, two plain Views), so a swapped
         * argument still compiles; callers must keep this exact order. Each view is null-checked
         * before any field is set, so a bad binding fails here rather than later in a getter's
         * caller.
         */
        public PlateViewHolder(View root, TextView plate, TextView name, ImageView favStar, View remarksLayout, TextView remarksValue, ImageView countryFlag, View details) {
            super(root);
            Intrinsics.checkNotNullParameter(root, "root");
            Intrinsics.checkNotNullParameter(plate, "plate");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(favStar, "favStar");
            Intrinsics.checkNotNullParameter(remarksLayout, "remarksLayout");
            Intrinsics.checkNotNullParameter(remarksValue, "remarksValue");
            Intrinsics.checkNotNullParameter(countryFlag, "countryFlag");
            Intrinsics.checkNotNullParameter(details, "details");
            this.plate = plate;
            this.name = name;
            this.favStar = favStar;
            this.remarksLayout = remarksLayout;
            this.remarksValue = remarksValue;
            this.countryFlag = countryFlag;
            this.details = details;
        }

        public final TextView getPlate() {
            return this.plate;
        }

        public final TextView getName() {
            return this.name;
        }

        public final ImageView getFavStar() {
            return this.favStar;
        }

        public final View getRemarksLayout() {
            return this.remarksLayout;
        }

        public final TextView getRemarksValue() {
            return this.remarksValue;
        }

        public final ImageView getCountryFlag() {
            return this.countryFlag;
        }

        public final View getDetails() {
            return this.details;
        }
    }

    /**
     * Holder for DetailCardBinding cards. Besides the common views, it exposes population, a state
     * row, coat of arms, boundary image, an info block and a flexbox list of alternatives, mostly
     * from the nested detailSection.
     */
    public static final class CityPlateViewHolder extends PlateViewHolder {
        private final LinearLayout alternativesLayout;
        private final FlexboxLayout alternativesList;
        private final ImageView boundary;
        private final TextView cityStateLabel;
        private final LinearLayout cityStateLayout;
        private final TextView cityStateValue;
        private final ImageView coatOfArms;
        private final TextView derivedFrom;
        private final LinearLayout infoLayout;
        private final TextView population;

        public CityPlateViewHolder(DetailCardBinding binding) {
            // The common views map as follows: value to plate, subtitle to name, badge to favStar,
            // detailSection.footerRow to remarksLayout, detailSection.footerLabel to remarksValue,
            // icon to countryFlag, and infoRow to details. binding is read in this argument list,
            // so a null binding throws NullPointerException before the check below.
            super(binding.getRoot(), binding.value, binding.subtitle, binding.badge, binding.detailSection.footerRow, binding.detailSection.footerLabel, binding.icon, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.derivedFrom = binding.title;
            // The binding's field names don't follow the holder's: value1 is population, and label
            // and subtitle are the state label and value.
            this.population = binding.detailSection.value1;
            this.cityStateLabel = binding.detailSection.label;
            this.cityStateValue = binding.detailSection.subtitle;
            this.cityStateLayout = binding.detailSection.infoRow;
            this.coatOfArms = binding.detailSection.icon;
            this.boundary = binding.detailSection.badge;
            this.infoLayout = binding.detailSection.container;
            this.alternativesLayout = binding.detailSection.iconRow;
            this.alternativesList = binding.detailSection.tagFlow;
        }

        public final TextView getDerivedFrom() {
            return this.derivedFrom;
        }

        public final TextView getPopulation() {
            return this.population;
        }

        public final TextView getCityStateValue() {
            return this.cityStateValue;
        }

        public final TextView getCityStateLabel() {
            return this.cityStateLabel;
        }

        public final LinearLayout getCityStateLayout() {
            return this.cityStateLayout;
        }

        public final ImageView getCoatOfArms() {
            return this.coatOfArms;
        }

        public final ImageView getBoundary() {
            return this.boundary;
        }

        public final LinearLayout getInfoLayout() {
            return this.infoLayout;
        }

        public final LinearLayout getAlternativesLayout() {
            return this.alternativesLayout;
        }

        public final FlexboxLayout getAlternativesList() {
            return this.alternativesList;
        }
    }

    /**
     * Holder for ImageCardBinding cards. It has the City holder's extras plus a district-town row
     * with its own label and value, all taken from headerSection except derivedFrom.
     */
    public static final class DistrictPlateViewHolder extends PlateViewHolder {
        private final LinearLayout alternativesLayout;
        private final FlexboxLayout alternativesList;
        private final ImageView boundary;
        private final ImageView coatOfArms;
        private final TextView derivedFrom;
        private final TextView districtStateLabel;
        private final LinearLayout districtStateLayout;
        private final TextView districtStateValue;
        private final LinearLayout districtTownLayout;
        private final TextView districtTownLabel;
        private final TextView districtTownValue;
        private final LinearLayout infoLayout;
        private final TextView population;

        public DistrictPlateViewHolder(ImageCardBinding binding) {
            // Unlike the City holder, the flag comes from binding.image and the remarks views from
            // headerSection.footerRow and headerSection.remarksValue.
            super(binding.getRoot(), binding.value, binding.subtitle, binding.badge, binding.headerSection.footerRow, binding.headerSection.remarksValue, binding.image, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.derivedFrom = binding.title;
            this.population = binding.headerSection.populationValue;
            this.districtStateLabel = binding.headerSection.label;
            this.districtStateValue = binding.headerSection.subtitle;
            // There are two label/value rows. extraRow holds the state and row holds the town.
            // Here value1 is the town label, not population as it is in the City holder.
            this.districtStateLayout = binding.headerSection.extraRow;
            this.districtTownLayout = binding.headerSection.row;
            this.districtTownLabel = binding.headerSection.value1;
            this.districtTownValue = binding.headerSection.value2;
            this.coatOfArms = binding.headerSection.icon;
            this.boundary = binding.headerSection.secondaryIcon;
            this.infoLayout = binding.headerSection.container;
            this.alternativesLayout = binding.headerSection.iconRow;
            this.alternativesList = binding.headerSection.tagFlow;
        }

        public final TextView getDerivedFrom() {
            return this.derivedFrom;
        }

        public final TextView getPopulation() {
            return this.population;
        }

        public final TextView getDistrictStateValue() {
            return this.districtStateValue;
        }

        public final TextView getDistrictStateLabel() {
            return this.districtStateLabel;
        }

        public final LinearLayout getDistrictStateLayout() {
            return this.districtStateLayout;
        }

        public final LinearLayout getDistrictTownLayout() {
            return this.districtTownLayout;
        }

        public final TextView getDistrictTownValue() {
            return this.districtTownValue;
        }

        public final TextView getDistrictTownLabel() {
            return this.districtTownLabel;
        }

        public final ImageView getCoatOfArms() {
            return this.coatOfArms;
        }

        public final ImageView getBoundary() {
            return this.boundary;
        }

        public final LinearLayout getInfoLayout() {
            return this.infoLayout;
        }

        public final LinearLayout getAlternativesLayout() {
            return this.alternativesLayout;
        }

        public final FlexboxLayout getAlternativesList() {
            return this.alternativesList;
        }
    }

    /**
     * Holder for SummaryCardBinding cards. It has no coat of arms, boundary, population or
     * alternatives; instead it exposes an expiration note, last-issued text and current district,
     * all from headerSection.
     */
    public static final class ExpiredPlateViewHolder extends PlateViewHolder {
        private final TextView currentDistrict;
        private final TextView derivedFrom;
        private final TextView expirationNote;
        private final TextView expiredStateLabel;
        private final LinearLayout expiredStateLayout;
        private final TextView expiredStateValue;
        private final LinearLayout infoLayout;
        private final TextView lastIssued;

        public ExpiredPlateViewHolder(SummaryCardBinding binding) {
            // The remarks views come from headerSection.actionLayout and captionView, and the flag
            // comes from binding.image.
            super(binding.getRoot(), binding.value, binding.subtitle, binding.badge, binding.headerSection.actionLayout, binding.headerSection.captionView, binding.image, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.derivedFrom = binding.title;
            this.expiredStateLabel = binding.headerSection.titleView;
            this.expiredStateValue = binding.headerSection.subtitleView;
            this.expiredStateLayout = binding.headerSection.contentLayout;
            // priceView feeds expirationNote, dateView feeds lastIssued and noteView feeds
            // currentDistrict. titleView and subtitleView are the state label and value, and
            // headerLayout is infoLayout.
            this.expirationNote = binding.headerSection.priceView;
            this.lastIssued = binding.headerSection.dateView;
            this.currentDistrict = binding.headerSection.noteView;
            this.infoLayout = binding.headerSection.headerLayout;
        }

        public final TextView getDerivedFrom() {
            return this.derivedFrom;
        }

        public final TextView getExpiredStateValue() {
            return this.expiredStateValue;
        }

        public final TextView getExpiredStateLabel() {
            return this.expiredStateLabel;
        }

        public final LinearLayout getExpiredStateLayout() {
            return this.expiredStateLayout;
        }

        public final TextView getExpirationNote() {
            return this.expirationNote;
        }

        public final TextView getLastIssued() {
            return this.lastIssued;
        }

        public final TextView getCurrentDistrict() {
            return this.currentDistrict;
        }

        public final LinearLayout getInfoLayout() {
            return this.infoLayout;
        }
    }

    /**
     * Holder for ProfileCardBinding cards: a single town label/value row plus coat of arms and
     * boundary images, with no population, state row or alternatives.
     */
    public static final class SpecialEntityPlateViewHolder extends PlateViewHolder {
        private final ImageView boundary;
        private final ImageView coatOfArms;
        private final TextView derivedFrom;
        private final LinearLayout districtTownLayout;
        private final LinearLayout infoLayout;
        private final TextView specialDistrictTownLabel;
        private final TextView specialDistrictTownValue;

        public SpecialEntityPlateViewHolder(ProfileCardBinding binding) {
            super(binding.getRoot(), binding.value, binding.subtitle, binding.badge, binding.profileSection.middleLayout, binding.profileSection.subtitleView, binding.icon, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.derivedFrom = binding.title;
            this.districtTownLayout = binding.profileSection.bottomLayout;
            this.specialDistrictTownLabel = binding.profileSection.statusView;
            this.specialDistrictTownValue = binding.profileSection.infoView;
            // imageView is the coat of arms and avatarView is the boundary. topLayout is
            // infoLayout, and bottomLayout is the town row.
            this.coatOfArms = binding.profileSection.imageView;
            this.boundary = binding.profileSection.avatarView;
            this.infoLayout = binding.profileSection.topLayout;
        }

        public final TextView getDerivedFrom() {
            return this.derivedFrom;
        }

        public final TextView getSpecialDistrictTownValue() {
            return this.specialDistrictTownValue;
        }

        public final TextView getSpecialDistrictTownLabel() {
            return this.specialDistrictTownLabel;
        }

        public final LinearLayout getDistrictTownLayout() {
            return this.districtTownLayout;
        }

        public final ImageView getCoatOfArms() {
            return this.coatOfArms;
        }

        public final ImageView getBoundary() {
            return this.boundary;
        }

        public final LinearLayout getInfoLayout() {
            return this.infoLayout;
        }
    }

    /**
     * Holder for TagCardBinding cards, which show a logo image in its own row and have no
     * derivedFrom, coat of arms or boundary.
     */
    public static final class LogoPlateViewHolder extends PlateViewHolder {
        private final ImageView logo;
        private final LinearLayout logoLayout;
        private final LinearLayout infoLayout;

        public LogoPlateViewHolder(TagCardBinding binding) {
            // Plate is read from binding.subtitle and name from binding.title, a different pairing
            // from the other four holders, which use value and subtitle.
            super(binding.getRoot(), binding.subtitle, binding.title, binding.badge, binding.tagSection.middleLayout, binding.tagSection.valueView, binding.icon, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.logo = binding.tagSection.iconView;
            this.logoLayout = binding.tagSection.bottomLayout;
            // tagSection.middleLayout is also the remarksLayout passed to super, so
            // getInfoLayout() and getRemarksLayout() return the same view, and hiding one hides
            // the other.
            this.infoLayout = binding.tagSection.middleLayout;
        }

        public final LinearLayout getInfoLayout() {
            return this.infoLayout;
        }

        public final ImageView getLogo() {
            return this.logo;
        }

        public final LinearLayout getLogoLayout() {
            return this.logoLayout;
        }
    }
}
