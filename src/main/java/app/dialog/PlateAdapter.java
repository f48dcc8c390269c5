package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import app.binding.DetailCardBinding;
import app.binding.ImageCardBinding;
import app.binding.ProfileCardBinding;
import app.binding.SummaryCardBinding;
import app.binding.TagCardBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base adapter for the plate cards; the nested holders bind the views of each card layout.
 */
public abstract class PlateAdapter extends RecyclerView.Adapter {
    /**
     * Resolves stateCode as the name of a string resource in the app's own package. An empty code
     * returns "" without a lookup.
     */
    protected final String getStateName(Context context, String stateCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stateCode, "stateCode");
        if (stateCode.length() <= 0) {
            return "";
        }
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // NotFoundException, so unknown codes also give "".
            int resId = context.getResources().getIdentifier(stateCode, "string", context.getPackageName());
            return context.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * Views that every card kind has. Each subclass takes the remarks views from its own section
     * of the binding.
     */
    public static abstract class PlateViewHolder extends RecyclerView.ViewHolder {
        private final ImageView countryFlag;
        private final View details;
        private final ImageView favStar;
        private final TextView name;
        private final TextView plate;
        private final View remarksLayout;
        private final TextView remarksValue;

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
     * Binds DetailCardBinding. Remarks and all extra views come from detailSection, except
     * derivedFrom, which sits on the card itself.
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
            // Java requires super first, so the binding is dereferenced here before its null
            // check. A null binding therefore fails with a NullPointerException rather than the
            // named check.
            super(binding.getRoot(), binding.value, binding.subtitle, binding.badge, binding.detailSection.footerRow, binding.detailSection.footerLabel, binding.icon, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            // These locals repeat the super arguments only to null-check them under their binding
            // field names; none of them is stored here.
            MaterialCardView root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView textView = binding.value;
            Intrinsics.checkNotNullExpressionValue(textView, "itemPlate");
            TextView textView2 = binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "itemName");
            ImageView imageView = binding.badge;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemFavStar");
            LinearLayout linearLayout = binding.detailSection.footerRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "itemRemarksLayout");
            TextView textView3 = binding.detailSection.footerLabel;
            Intrinsics.checkNotNullExpressionValue(textView3, "itemRemarksValue");
            ImageView imageView2 = binding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "countryFlag");
            LinearLayout linearLayout2 = binding.infoRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemDetails");
            TextView textView4 = binding.title;
            Intrinsics.checkNotNullExpressionValue(textView4, "itemDerivedFrom");
            this.derivedFrom = textView4;
            TextView textView5 = binding.detailSection.value1;
            Intrinsics.checkNotNullExpressionValue(textView5, "itemPopulationValue");
            this.population = textView5;
            TextView textView6 = binding.detailSection.label;
            Intrinsics.checkNotNullExpressionValue(textView6, "itemCityStateLabel");
            this.cityStateLabel = textView6;
            TextView textView7 = binding.detailSection.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView7, "itemCityStateValue");
            this.cityStateValue = textView7;
            LinearLayout linearLayout3 = binding.detailSection.infoRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "itemCityStateLayout");
            this.cityStateLayout = linearLayout3;
            ImageView imageView3 = binding.detailSection.icon;
            Intrinsics.checkNotNullExpressionValue(imageView3, "itemCoatOfArms");
            this.coatOfArms = imageView3;
            ImageView imageView4 = binding.detailSection.badge;
            Intrinsics.checkNotNullExpressionValue(imageView4, "itemCityBoundary");
            this.boundary = imageView4;
            LinearLayout linearLayout4 = binding.detailSection.container;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "cityInfoLayout");
            this.infoLayout = linearLayout4;
            LinearLayout linearLayout5 = binding.detailSection.iconRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout5, "itemAlternativesLayout");
            this.alternativesLayout = linearLayout5;
            FlexboxLayout flexboxLayout = binding.detailSection.tagFlow;
            Intrinsics.checkNotNullExpressionValue(flexboxLayout, "itemAlternativesList");
            this.alternativesList = flexboxLayout;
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
     * Binds ImageCardBinding. Remarks use the district-specific remarks views of headerSection,
     * and every extra view except derivedFrom comes from headerSection.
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
            // As in CityPlateViewHolder, the binding is dereferenced here before its null check.
            super(binding.getRoot(), binding.value, binding.subtitle, binding.badge, binding.headerSection.footerRow, binding.headerSection.footerLabel1, binding.image, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            // Null checks only; these views were already handed to super.
            MaterialCardView root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView textView = binding.value;
            Intrinsics.checkNotNullExpressionValue(textView, "itemPlate");
            TextView textView2 = binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "itemName");
            ImageView imageView = binding.badge;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemFavStar");
            LinearLayout linearLayout = binding.headerSection.footerRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "itemDistrictRemarksLayout");
            TextView textView3 = binding.headerSection.footerLabel1;
            Intrinsics.checkNotNullExpressionValue(textView3, "itemDistrictRemarksValue");
            ImageView imageView2 = binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView2, "countryFlag");
            LinearLayout linearLayout2 = binding.infoRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemDetails");
            TextView textView4 = binding.title;
            Intrinsics.checkNotNullExpressionValue(textView4, "itemDerivedFrom");
            this.derivedFrom = textView4;
            TextView textView5 = binding.headerSection.footerLabel2;
            Intrinsics.checkNotNullExpressionValue(textView5, "itemPopulationValue");
            this.population = textView5;
            TextView textView6 = binding.headerSection.label;
            Intrinsics.checkNotNullExpressionValue(textView6, "itemDistrictStateLabel");
            this.districtStateLabel = textView6;
            TextView textView7 = binding.headerSection.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView7, "itemDistrictStateValue");
            this.districtStateValue = textView7;
            LinearLayout linearLayout3 = binding.headerSection.extraRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "itemDistrictStateLayout");
            this.districtStateLayout = linearLayout3;
            LinearLayout linearLayout4 = binding.headerSection.row;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "itemDistrictTownLinearLayout");
            this.districtTownLayout = linearLayout4;
            TextView textView8 = binding.headerSection.value1;
            Intrinsics.checkNotNullExpressionValue(textView8, "itemDistrictTownLabel");
            this.districtTownLabel = textView8;
            TextView textView9 = binding.headerSection.value2;
            Intrinsics.checkNotNullExpressionValue(textView9, "itemDistrictTownValue");
            this.districtTownValue = textView9;
            ImageView imageView3 = binding.headerSection.icon;
            Intrinsics.checkNotNullExpressionValue(imageView3, "itemDistrictCoatOfArms");
            this.coatOfArms = imageView3;
            ImageView imageView4 = binding.headerSection.secondaryIcon;
            Intrinsics.checkNotNullExpressionValue(imageView4, "itemDistrictBoundary");
            this.boundary = imageView4;
            LinearLayout linearLayout5 = binding.headerSection.container;
            Intrinsics.checkNotNullExpressionValue(linearLayout5, "districtInfoLayout");
            this.infoLayout = linearLayout5;
            LinearLayout linearLayout6 = binding.headerSection.iconRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout6, "itemAlternativesLayout");
            this.alternativesLayout = linearLayout6;
            FlexboxLayout flexboxLayout = binding.headerSection.tagFlow;
            Intrinsics.checkNotNullExpressionValue(flexboxLayout, "itemAlternativesList");
            this.alternativesList = flexboxLayout;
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
     * Binds SummaryCardBinding. It has no coat of arms, boundary, population or alternatives
     * views, so code that handles every card kind cannot rely on them here.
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
            // As in CityPlateViewHolder, the binding is dereferenced here before its null check.
            super(binding.getRoot(), binding.value, binding.subtitle, binding.badge, binding.headerSection.actionLayout, binding.headerSection.captionView, binding.image, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            // Null checks only; these views were already handed to super.
            MaterialCardView root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView textView = binding.value;
            Intrinsics.checkNotNullExpressionValue(textView, "itemPlate");
            TextView textView2 = binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "itemName");
            ImageView imageView = binding.badge;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemFavStar");
            LinearLayout linearLayout = binding.headerSection.actionLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "itemRemarksLayout");
            TextView textView3 = binding.headerSection.captionView;
            Intrinsics.checkNotNullExpressionValue(textView3, "itemRemarksValue");
            ImageView imageView2 = binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView2, "countryFlag");
            LinearLayout linearLayout2 = binding.infoRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemDetails");
            TextView textView4 = binding.title;
            Intrinsics.checkNotNullExpressionValue(textView4, "itemDerivedFrom");
            this.derivedFrom = textView4;
            TextView textView5 = binding.headerSection.titleView;
            Intrinsics.checkNotNullExpressionValue(textView5, "itemExpiredPlateStateLabel");
            this.expiredStateLabel = textView5;
            TextView textView6 = binding.headerSection.subtitleView;
            Intrinsics.checkNotNullExpressionValue(textView6, "itemExpiredPlateStateValue");
            this.expiredStateValue = textView6;
            LinearLayout linearLayout3 = binding.headerSection.contentLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "itemExpiredPlateStateLayout");
            this.expiredStateLayout = linearLayout3;
            TextView textView7 = binding.headerSection.priceView;
            Intrinsics.checkNotNullExpressionValue(textView7, "itemExpirationNoteValue");
            this.expirationNote = textView7;
            TextView textView8 = binding.headerSection.dateView;
            Intrinsics.checkNotNullExpressionValue(textView8, "itemLastIssuedValue");
            this.lastIssued = textView8;
            TextView textView9 = binding.headerSection.noteView;
            Intrinsics.checkNotNullExpressionValue(textView9, "itemCurrentDistrictValue");
            this.currentDistrict = textView9;
            LinearLayout linearLayout4 = binding.headerSection.headerLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "expiredPlateInfoLayout");
            this.infoLayout = linearLayout4;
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
     * Binds ProfileCardBinding. It has no population or alternatives views; all extra views except
     * derivedFrom come from profileSection.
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
            // As in CityPlateViewHolder, the binding is dereferenced here before its null check.
            super(binding.getRoot(), binding.value, binding.subtitle, binding.badge, binding.profileSection.middleLayout, binding.profileSection.subtitleView, binding.icon, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            // Null checks only; these views were already handed to super.
            MaterialCardView root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView textView = binding.value;
            Intrinsics.checkNotNullExpressionValue(textView, "itemPlate");
            TextView textView2 = binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "itemName");
            ImageView imageView = binding.badge;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemFavStar");
            LinearLayout linearLayout = binding.profileSection.middleLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "itemRemarksLayout");
            TextView textView3 = binding.profileSection.subtitleView;
            Intrinsics.checkNotNullExpressionValue(textView3, "itemRemarksValue");
            ImageView imageView2 = binding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "countryFlag");
            LinearLayout linearLayout2 = binding.infoRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemDetails");
            TextView textView4 = binding.title;
            Intrinsics.checkNotNullExpressionValue(textView4, "itemDerivedFrom");
            this.derivedFrom = textView4;
            LinearLayout linearLayout3 = binding.profileSection.bottomLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "itemDistrictTownLayout");
            this.districtTownLayout = linearLayout3;
            TextView textView5 = binding.profileSection.statusView;
            Intrinsics.checkNotNullExpressionValue(textView5, "itemSpecialEntityDistrictTownLabel");
            this.specialDistrictTownLabel = textView5;
            TextView textView6 = binding.profileSection.infoView;
            Intrinsics.checkNotNullExpressionValue(textView6, "itemSpecialEntityDistrictTownValue");
            this.specialDistrictTownValue = textView6;
            ImageView imageView3 = binding.profileSection.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView3, "itemCoatOfArms");
            this.coatOfArms = imageView3;
            ImageView imageView4 = binding.profileSection.avatarView;
            Intrinsics.checkNotNullExpressionValue(imageView4, "itemSpecialEntityBoundary");
            this.boundary = imageView4;
            LinearLayout linearLayout4 = binding.profileSection.topLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "specialEntityInfoLayout");
            this.infoLayout = linearLayout4;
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
     * Binds TagCardBinding. Unlike the other holders, it has no derivedFrom view.
     */
    public static final class LogoPlateViewHolder extends PlateViewHolder {
        private final ImageView logo;
        private final LinearLayout logoLayout;
        private final LinearLayout remarksLayout2;

        public LogoPlateViewHolder(TagCardBinding binding) {
            // As in CityPlateViewHolder, the binding is dereferenced here before its null check.
            super(binding.getRoot(), binding.subtitle, binding.title, binding.badge, binding.tagSection.middleLayout, binding.tagSection.valueView, binding.icon, binding.infoRow);
            Intrinsics.checkNotNullParameter(binding, "binding");
            // Null checks only; these views were already handed to super.
            MaterialCardView root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView textView = binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView, "itemPlate");
            TextView textView2 = binding.title;
            Intrinsics.checkNotNullExpressionValue(textView2, "itemName");
            ImageView imageView = binding.badge;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemFavStar");
            LinearLayout linearLayout = binding.tagSection.middleLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "itemRemarksLayout");
            TextView textView3 = binding.tagSection.valueView;
            Intrinsics.checkNotNullExpressionValue(textView3, "itemRemarksValue");
            ImageView imageView2 = binding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "countryFlag");
            LinearLayout linearLayout2 = binding.infoRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemDetails");
            ImageView imageView3 = binding.tagSection.iconView;
            Intrinsics.checkNotNullExpressionValue(imageView3, "itemLogo");
            this.logo = imageView3;
            LinearLayout linearLayout3 = binding.tagSection.bottomLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "logoLayout");
            this.logoLayout = linearLayout3;
            // This is the same view that was passed to super as remarksLayout, so changes made
            // through either getter affect one view.
            LinearLayout linearLayout4 = binding.tagSection.middleLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "itemRemarksLayout");
            this.remarksLayout2 = linearLayout4;
        }

        /**
         * Returns the same view as getRemarksLayout().
         */
        public final LinearLayout getRemarksLayout2() {
            return this.remarksLayout2;
        }

        public final ImageView getLogo() {
            return this.logo;
        }

        public final LinearLayout getLogoLayout() {
            return this.logoLayout;
        }
    }
}
