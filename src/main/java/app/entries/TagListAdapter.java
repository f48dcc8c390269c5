/*
 * Backs a RecyclerView list of plate entries, drawing every value from the view model.
 * getItemViewType takes the type code from the view model, onCreateViewHolder turns it into one of
 * five card holders, and onBindViewHolder hands each row to bindItem. Every row gets its code and
 * name, but only the row whose index equals the view model's selected index gets its type-specific
 * details, favourite star and link. Slow lookups run on worker threads and post their results back
 * through the hosting Activity's UI thread. The click handlers change the shared selected index
 * and favourite state, and then ask the adapter to rebind rows.
 */
package app.entries;

import app.dialog.ImageLoader;
import app.dialog.PlateAdapter;
import app.dialog.PlateButtons;
import app.binding.DetailCardBinding;
import app.binding.ImageCardBinding;
import app.binding.ProfileCardBinding;
import app.binding.SummaryCardBinding;
import app.binding.TagCardBinding;
import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.StringResIds;
import app.plates.AppState;
import app.plates.CountryConfig;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import me.zhanghai.android.fastscroll.PopupTextProvider;

/**
 * Binds each entry to one of five card layouts, keyed by the view model's entry type, and fetches
 * slower data (related entries, favourite state, successor plates) on new threads.
 */
public final class TagListAdapter extends PlateAdapter implements PopupTextProvider {

    /**
     * Supplies the count, view types, every text and image path, the selected index and the
     * favourite state, and receives selection and favourite changes.
     */
    private final EntryListViewModel viewModel;
    /**
     * Passed to ImageLoader.helper for the coat-of-arms and logo images, and for the boundary
     * image of special entities.
     */
    private final Function2 zoomHandler;
    /**
     * Passed with the toMap direction and the map destination id to bindBoundaryImageWithMap, so
     * city and district boundaries can lead to the map.
     */
    private final Function3 gotoMap;
    /**
     * Used only by toggleFavoriteOrOfferPro, to show the favourite-limit notice.
     */
    private final FragmentManager fragmentManager;

    public TagListAdapter(EntryListViewModel viewModel, Function2 zoomHandler,
                          Function3 gotoMap, FragmentManager fragmentManager) {
        this.viewModel = viewModel;
        this.zoomHandler = zoomHandler;
        this.gotoMap = gotoMap;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Unselected rows skip the switch below, so their type-specific views keep whatever an earlier
     * bind left there. Those views sit inside the details view, which is hidden anyway. The
     * position is captured at bind time by the lambdas started here.
     */
    public void bindItem(PlateAdapter.PlateViewHolder holder, final int position) {
        Context context = holder.getPlate().getContext();
        // The code and name are set for every row, selected or not.
        holder.getPlate().setText(this.viewModel.getEntryCode(position));
        holder.getName().setText(this.viewModel.getEntryName(position));
        boolean selected = position == this.viewModel.getSelectedIndex();
        // Only the selected entry shows its details.
        holder.getDetails().setVisibility(selected ? View.VISIBLE : View.GONE);
        // INVISIBLE, so the star keeps its space on unselected rows and the row layout does not
        // shift when it appears.
        holder.getFavStar().setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Everything from here on, including the worker threads, runs only for the one selected
        // row.
        if (selected) {
            CharSequence remarks = this.viewModel.getEntryRemarks(position);
            boolean hasRemarks = false;
            if (remarks != null) {
                holder.getRemarksValue().setText(remarks);
                hasRemarks = remarks.length() > 0;
            }
            // The remarks row shows only for non-null, non-empty remarks. Null remarks leave the
            // old text in place but hide the row.
            holder.getRemarksLayout().setVisibility(hasRemarks ? View.VISIBLE : View.GONE);
            // Stays null for a view type that no case matches, and then no link listener is
            // attached.
            View locationLayout = null;
            // The holder's type is the value getItemViewType returned, so each cast matches the
            // class that onCreateViewHolder built for it. A holder made by that method's default
            // branch keeps its unknown type and matches no case here.
            switch (holder.getItemViewType()) {
                case 0:
                    CityPlateViewHolder cityHolder = (CityPlateViewHolder) holder;
                    locationLayout = cityHolder.getInfoLayout();
                    CharSequence cityDerivedFrom = this.viewModel.getEntryDescription(position);
                    // getEntryDescription must not return null, because length() is called on it
                    // directly. An empty result hides the derived-from line.
                    if (cityDerivedFrom.length() > 0) {
                        cityHolder.getDerivedFrom().setText(cityDerivedFrom);
                        cityHolder.getDerivedFrom().setVisibility(View.VISIBLE);
                    } else {
                        cityHolder.getDerivedFrom().setVisibility(View.GONE);
                    }
                    // The state label is replaced only when the country is known. With a null
                    // country, the label keeps its layout text or the text from an earlier bind.
                    CountryConfig cityCountry = this.viewModel.getCountry(position);
                    if (cityCountry != null) {
                        cityHolder.getCityStateLabel().setText(context.getResources().getString(cityCountry.getStateLabelResourceId()));
                    }
                    String cityStateCode = this.viewModel.getCityStateCode(position);
                    // An empty state name hides the whole state row, label included.
                    CharSequence cityStateName = getStateName(context, cityStateCode);
                    if (cityStateName.length() > 0) {
                        cityHolder.getCityStateValue().setText(cityStateName);
                        cityHolder.getCityStateLayout().setVisibility(View.VISIBLE);
                    } else {
                        cityHolder.getCityStateLayout().setVisibility(View.GONE);
                    }
                    // Population is always written, even when it is empty.
                    cityHolder.getPopulation().setText(this.viewModel.getCityPopulation(position));
                    ImageLoader.helper.bindImage(context, cityHolder.getCoatOfArms(), this.viewModel.getCityCoatOfArmsPath(position), this.zoomHandler);
                    // The boundary image gets the entry itself and the map navigation, so the
                    // image can lead to the map rather than only zoom.
                    ImageLoader.helper.bindBoundaryImageWithMap(context, cityHolder.getBoundary(), this.viewModel.getCityBoundaryPath(position), this.viewModel.getEntry(position), this.gotoMap, EntryListDirections.Companion.toMap(), IdResIds.mapDestination);
                    // Kotlin's thread(start = true, isDaemon = false, no class loader, no name,
                    // priority -1 = default) starts at once. The related-entry lookup runs off the
                    // main thread, and the result is posted back in bindCityPlatesAsync.
                    ThreadsKt.thread(true, false, null, null, -1, () -> bindCityPlatesAsync(TagListAdapter.this, position, context, cityHolder));
                    break;
                case 1:
                    DistrictPlateViewHolder districtHolder = (DistrictPlateViewHolder) holder;
                    // Follows the city card, but adds the admin-city row and reads
                    // district-specific fields.
                    locationLayout = districtHolder.getInfoLayout();
                    CharSequence districtDerivedFrom = this.viewModel.getEntryDescription(position);
                    if (districtDerivedFrom.length() > 0) {
                        districtHolder.getDerivedFrom().setText(districtDerivedFrom);
                        districtHolder.getDerivedFrom().setVisibility(View.VISIBLE);
                    } else {
                        districtHolder.getDerivedFrom().setVisibility(View.GONE);
                    }
                    String districtStateCode = this.viewModel.getDistrictStateCode(position);
                    CharSequence districtStateName = getStateName(context, districtStateCode);
                    if (districtStateName.length() > 0) {
                        districtHolder.getDistrictStateValue().setText(districtStateName);
                        districtHolder.getDistrictStateLayout().setVisibility(View.VISIBLE);
                    } else {
                        districtHolder.getDistrictStateLayout().setVisibility(View.GONE);
                    }
                    // Both the state label and the admin-city label come from the country config.
                    // With no config, both keep their previous text.
                    CountryConfig districtCountry = this.viewModel.getCountry(position);
                    if (districtCountry != null) {
                        districtHolder.getDistrictStateLabel().setText(context.getResources().getString(districtCountry.getStateLabelResourceId()));
                        districtHolder.getDistrictTownLabel().setText(context.getResources().getString(districtCountry.getAdminCityLabelResourceId()));
                    }
                    districtHolder.getPopulation().setText(this.viewModel.getDistrictPopulation(position));
                    CharSequence districtTown = this.viewModel.getDistrictAdminCity(position);
                    // An empty admin city hides its row. Otherwise the value is shown under the
                    // country's admin-city label.
                    if (districtTown.length() > 0) {
                        districtHolder.getDistrictTownValue().setText(districtTown);
                        districtHolder.getDistrictTownLayout().setVisibility(View.VISIBLE);
                    } else {
                        districtHolder.getDistrictTownLayout().setVisibility(View.GONE);
                    }
                    ImageLoader.helper.bindImage(context, districtHolder.getCoatOfArms(), this.viewModel.getDistrictCoatOfArmsPath(position), this.zoomHandler);
                    ImageLoader.helper.bindBoundaryImageWithMap(context, districtHolder.getBoundary(), this.viewModel.getDistrictBoundaryPath(position), this.viewModel.getEntry(position), this.gotoMap, EntryListDirections.Companion.toMap(), IdResIds.mapDestination);
                    // Other entries for the district are fetched off the main thread, and
                    // fillDistrictPlates applies them later.
                    ThreadsKt.thread(true, false, null, null, -1, () -> bindDistrictPlatesAsync(TagListAdapter.this, position, context, districtHolder));
                    break;
                case 2:
                    SpecialEntityPlateViewHolder specialHolder = (SpecialEntityPlateViewHolder) holder;
                    locationLayout = specialHolder.getInfoLayout();
                    CharSequence specialDerivedFrom = this.viewModel.getEntryDescription(position);
                    if (specialDerivedFrom.length() > 0) {
                        specialHolder.getDerivedFrom().setText(specialDerivedFrom);
                        specialHolder.getDerivedFrom().setVisibility(View.VISIBLE);
                    } else {
                        specialHolder.getDerivedFrom().setVisibility(View.GONE);
                    }
                    // A null resource id leaves the label text as it is. Only a non-null id
                    // replaces it.
                    Integer specialLabelRes = this.viewModel.getSpecialEntityLabelRes(position);
                    if (specialLabelRes != null) {
                        specialHolder.getSpecialDistrictTownLabel().setText(context.getResources().getString(specialLabelRes));
                    }
                    // This follows the same rule as the remarks: null keeps the old value text,
                    // and both null and empty hide the row.
                    CharSequence specialDistrictTown = this.viewModel.getSpecialEntityAdminCity(position);
                    boolean hasSpecialDistrictTown = false;
                    if (specialDistrictTown != null) {
                        specialHolder.getSpecialDistrictTownValue().setText(specialDistrictTown);
                        hasSpecialDistrictTown = specialDistrictTown.length() > 0;
                    }
                    specialHolder.getDistrictTownLayout().setVisibility(hasSpecialDistrictTown ? View.VISIBLE : View.GONE);
                    ImageLoader.helper.bindImage(context, specialHolder.getCoatOfArms(), this.viewModel.getSpecialEntityCoatOfArmsPath(position), this.zoomHandler);
                    // Unlike cities and districts, the boundary here gets the country code and the
                    // zoom handler, not map navigation.
                    ImageLoader.helper.bindBoundaryImage(context, specialHolder.getBoundary(), this.viewModel.getSpecialEntityBoundaryPath(position), this.viewModel.getCountryCode(position), this.zoomHandler);
                    break;
                case 3:
                    LogoPlateViewHolder logoHolder = (LogoPlateViewHolder) holder;
                    locationLayout = logoHolder.getInfoLayout();
                    // A null Boolean counts as no logo. In that case the logo image is not bound
                    // and its layout is hidden.
                    Boolean hasLogo = this.viewModel.hasLogo(position);
                    if (hasLogo != null && hasLogo) {
                        logoHolder.getLogoLayout().setVisibility(View.VISIBLE);
                        ImageLoader.helper.bindImage(context, logoHolder.getLogo(), this.viewModel.getSpecialPlateLogoPath(position), this.zoomHandler);
                    } else {
                        logoHolder.getLogoLayout().setVisibility(View.GONE);
                    }
                    // The logo card does no derived-from, state or background work.
                    break;
                case 4:
                    ExpiredPlateViewHolder expiredHolder = (ExpiredPlateViewHolder) holder;
                    locationLayout = expiredHolder.getInfoLayout();
                    CharSequence expiredDerivedFrom = this.viewModel.getEntryDescription(position);
                    if (expiredDerivedFrom.length() > 0) {
                        expiredHolder.getDerivedFrom().setText(expiredDerivedFrom);
                        expiredHolder.getDerivedFrom().setVisibility(View.VISIBLE);
                    } else {
                        expiredHolder.getDerivedFrom().setVisibility(View.GONE);
                    }
                    String expiredStateCode = this.viewModel.getExpiredPlateStateCode(position);
                    CharSequence expiredStateName = getStateName(context, expiredStateCode);
                    if (expiredStateName.length() > 0) {
                        expiredHolder.getExpiredStateValue().setText(expiredStateName);
                        expiredHolder.getExpiredStateLayout().setVisibility(View.VISIBLE);
                    } else {
                        expiredHolder.getExpiredStateLayout().setVisibility(View.GONE);
                    }
                    CountryConfig expiredCountry = this.viewModel.getCountry(position);
                    if (expiredCountry != null) {
                        expiredHolder.getExpiredStateLabel().setText(context.getResources().getString(expiredCountry.getStateLabelResourceId()));
                    }
                    // The expiration note always comes from the same string resource.
                    expiredHolder.getExpirationNote().setText(context.getResources().getString(StringResIds.expirationNote));
                    String currentDistrict = this.viewModel.getExpiredPlateNewEntity(position);
                    // The current district is shown at once. bindSubtitleAsync later replaces this
                    // text with the full subtitle, even when the district is empty.
                    if (currentDistrict.length() > 0) {
                        expiredHolder.getCurrentDistrict().setText(currentDistrict);
                    }
                    // An empty value is written as "" explicitly, so a recycled holder never shows
                    // another row's last-issued text.
                    CharSequence lastIssued = this.viewModel.getExpiredPlateLastIssued(position);
                    if (lastIssued.length() > 0) {
                        expiredHolder.getLastIssued().setText(lastIssued);
                    } else {
                        expiredHolder.getLastIssued().setText("");
                    }
                    // The successor lookup runs on a worker thread. currentDistrict is passed
                    // along so the final subtitle can include it.
                    ThreadsKt.thread(true, false, null, null, -1, () -> bindSubtitleAsync(TagListAdapter.this, position, context, expiredHolder, currentDistrict));
                    break;
            }
            // The favourite flag is read again on each bind of the selected row, so the star
            // follows changes made elsewhere.
            ThreadsKt.thread(true, false, null, null, -1, () -> bindFavoriteIcon(holder, TagListAdapter.this, position));
            // The star listener is set again on every bind because it captures this bind's
            // position.
            holder.getFavStar().setOnClickListener(v -> onStarClick(TagListAdapter.this, position, v));
            if (locationLayout != null) {
                // Tapping the info area opens the entry's link through openUrl, which does nothing
                // when the view model has no URL.
                locationLayout.setOnClickListener(v -> onLinkClick(TagListAdapter.this, context, position, v));
            }
        }
    }

    @Override
    public CharSequence getPopupText(View view, int position) {
        // Gives the fast-scroll popup the view model's first letter for the row under the thumb.
        return this.viewModel.getFirstLetter(position);
    }

    @Override // RecyclerView.Adapter
    public PlateAdapter.PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlateAdapter.PlateViewHolder holder;
        // Type codes 0 to 4 map to the city, district, special-entity, logo and expired-plate
        // cards. Any other code falls back to the city card.
        switch (viewType) {
            case 0:
                holder = new PlateAdapter.CityPlateViewHolder(DetailCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case 1:
                holder = new PlateAdapter.DistrictPlateViewHolder(ImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case 2:
                holder = new PlateAdapter.SpecialEntityPlateViewHolder(ProfileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case 3:
                holder = new PlateAdapter.LogoPlateViewHolder(TagCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case 4:
                holder = new PlateAdapter.ExpiredPlateViewHolder(SummaryCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            default:
                holder = new PlateAdapter.CityPlateViewHolder(DetailCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
        }
        // Set once per holder. The listener reads the holder's position when it is clicked, so it
        // stays correct after recycling.
        holder.itemView.setOnClickListener(v -> onHolderClick(TagListAdapter.this, holder, v));
        return holder;
    }

    @Override // RecyclerView.Adapter
    public int getItemCount() {
        // The row count comes straight from the view model.
        return this.viewModel.getCount();
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The codes returned here drive both onCreateViewHolder and the switch in bindItem.
        return this.viewModel.getPlateTypeCode(position);
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast always holds, because onCreateViewHolder only returns PlateViewHolder
        // subclasses.
        bindItem((PlateAdapter.PlateViewHolder) holder, position);
    }

    private static final void onStarClick(final TagListAdapter adapter, final int position, View view) {
        // The pro check and the favourite toggle both run off the main thread.
        ThreadsKt.thread(true, false, null, null, -1, () -> toggleFavoriteOrOfferPro(adapter, position));
    }

    private static final Unit bindSubtitleAsync(final TagListAdapter adapter, final int position, Context context, final PlateAdapter.ExpiredPlateViewHolder holder, final String currentDistrict) {
        // Runs on the worker thread started in bindItem. If no Activity can be found from the
        // context, the successor list is dropped and the district text stays as bound.
        List successorPlates = adapter.viewModel.getSuccessorPlates(position);
        Activity activity = ImageLoader.helper.findActivity(context);
        if (activity != null) {
            // The view update has to go back through the Activity's UI thread.
            activity.runOnUiThread(() -> setSubtitleText(successorPlates, holder, context, currentDistrict));
        }
        return Unit.INSTANCE;
    }

    private static final void setSubtitleText(List successorPlates, PlateAdapter.ExpiredPlateViewHolder holder, Context context, String currentDistrict) {
        // Because a List is a Collection, collectionSizeOrDefault returns its size, so the
        // capacity matches the number of successors. The default of 10 applies only to other
        // iterables.
        Collection successorCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(successorPlates, 10));
        Iterator iterator = successorPlates.iterator();
        while (iterator.hasNext()) {
            // Each element must be a Pair whose first value is a String, or the cast throws.
            successorCodes.add((String) ((Pair) iterator.next()).getFirst());
        }
        // The joined codes use " - " with no limit. For example, district "X" and codes ["A", "B"]
        // give the format arguments "X" and "A - B".
        holder.getCurrentDistrict().setText(String.format(context.getString(StringResIds.expiredPlateSubtitle), currentDistrict, CollectionsKt.joinToString(successorCodes, " - ", "", "", -1, "...", null)));
    }

    /**
     * Runs on the UI thread after getOtherEntries returns. The position check drops results for a
     * holder that has since been bound to another row.
     */
    private static final void fillDistrictPlates(List entries, PlateAdapter.DistrictPlateViewHolder holder, TagListAdapter adapter, int position) {
        // A holder recycled for another row meanwhile keeps that row's plates.
        if (holder.getBindingAdapterPosition() != position) return;
        // populatePlates gets the district's official id along with the other entries.
        PlateButtons.companion.populatePlates(holder.getAlternativesList(), adapter.viewModel, entries, adapter.viewModel.getDistrictOfficialId(position));
        // When the other-entries list is empty, the whole alternatives section is hidden.
        holder.getAlternativesLayout().setVisibility(!entries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on a worker thread started by bindItem for district cards. Without an Activity the
     * result is dropped and the alternatives keep their previous state.
     */
    private static final Unit bindDistrictPlatesAsync(final TagListAdapter adapter, final int position, Context context, final PlateAdapter.DistrictPlateViewHolder holder) {
        final List entries = adapter.viewModel.getOtherEntries(position);
        Activity activity = ImageLoader.helper.findActivity(context);
        if (activity != null) {
            activity.runOnUiThread(() -> fillDistrictPlates(entries, holder, adapter, position));
        }
        return Unit.INSTANCE;
    }

    private static final Unit bindFavoriteIcon(PlateAdapter.PlateViewHolder holder, TagListAdapter adapter, int position) {
        // Both isFavorite and setFavStarImage are called here, on the worker thread that bindItem
        // starts.
        ImageLoader.helper.setFavStarImage(holder.getFavStar(), adapter.viewModel.isFavorite(position));
        return Unit.INSTANCE;
    }

    private static final Unit toggleFavoriteOrOfferPro(final TagListAdapter adapter, final int position) {
        // The pro value must be a non-null Boolean, because it is cast and unboxed directly.
        Object nonNull = AppState.Companion.getInstance().getProData().getValue();
        // The toggle goes ahead for a pro user, for removing an existing favourite, or when
        // isFavoritesEnabled is false. For example, a non-pro user starring an entry that is not
        // yet a favourite, with favourites enabled, gets the limit notice instead.
        if (((Boolean) nonNull).booleanValue() || adapter.viewModel.isFavorite(position) || !adapter.viewModel.isFavoritesEnabled()) {
            adapter.viewModel.toggleFavorite(position);
        } else {
            ImageLoader.helper.showFavLimitReached(adapter.fragmentManager);
        }
        return Unit.INSTANCE;
    }

    private static final void onLinkClick(final TagListAdapter adapter, Context context, final int position, View it) {
        // Delegates to the instance method so the view model field is used.
        adapter.openUrl(context, position);
    }

    private final void openUrl(Context context, int position) {
        // A null URL makes the tap do nothing.
        String wikiLink = this.viewModel.getWikipediaUrl(position);
        if (wikiLink != null) {
            ImageLoader.helper.openUrl(context, wikiLink);
        }
    }

    // Tapping the selected item collapses it; tapping another selects it and refreshes the old one.
    private static final void onHolderClick(final TagListAdapter adapter, PlateAdapter.PlateViewHolder holder, View it) {
        // The old index is read before anything changes, so that row can be refreshed afterwards.
        int oldSelectedIndex = adapter.viewModel.getSelectedIndex();
        // This is the holder's position at click time. It is RecyclerView.NO_POSITION (-1) when
        // the holder is not bound, and if nothing is selected either, the collapse branch is
        // taken.
        final int position = holder.getBindingAdapterPosition();
        // For example, with row 5 selected, tapping row 5 sets the index to -1 and rebinds row 5
        // collapsed.
        if (oldSelectedIndex == position) {
            adapter.viewModel.setSelectedIndex(-1);
            adapter.notifyItemChanged(position);
            return;
        }
        // For example, with row 3 selected, tapping row 5 starts selectEntry for row 5 on a worker
        // thread and rebinds row 3 here. The new row's own refresh is left to the view model.
        ThreadsKt.thread(true, false, null, null, -1, () -> selectItem(adapter, holder));
        // -1 means no row was selected, so there is no old row to collapse.
        if (oldSelectedIndex != -1) {
            adapter.notifyItemChanged(oldSelectedIndex);
        }
    }

    private static final Unit bindCityPlatesAsync(final TagListAdapter adapter, final int position, Context context, final PlateAdapter.CityPlateViewHolder holder) {
        // Same pattern as bindDistrictPlatesAsync, but finishes through fillCityPlates and the
        // city holder.
        final List entries = adapter.viewModel.getOtherEntries(position);
        Activity activity = ImageLoader.helper.findActivity(context);
        if (activity != null) {
            activity.runOnUiThread(() -> fillCityPlates(entries, holder, adapter, position));
        }
        return Unit.INSTANCE;
    }

    private static final Unit selectItem(final TagListAdapter adapter, PlateAdapter.PlateViewHolder holder) {
        // The position is read again on the worker thread, so it reflects where the holder is when
        // the thread runs.
        adapter.viewModel.selectEntry(holder.getBindingAdapterPosition());
        return Unit.INSTANCE;
    }

    private static final void fillCityPlates(List entries, PlateAdapter.CityPlateViewHolder holder, TagListAdapter adapter, int position) {
        // Results for a holder that now shows another row are discarded.
        if (holder.getBindingAdapterPosition() != position) return;
        // The city card, like the district card, passes its official id.
        PlateButtons.companion.populatePlates(holder.getAlternativesList(), adapter.viewModel, entries, adapter.viewModel.getCityOfficialId(position));
        // An empty other-entries list hides the alternatives section.
        holder.getAlternativesLayout().setVisibility(!entries.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
