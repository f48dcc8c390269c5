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
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;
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
 * slower data (related entries, favourite state, expired-plate places) on new threads.
 */
public final class TagListAdapter extends PlateAdapter implements PopupTextProvider {

    private final EntryListViewModel viewModel;
    private final Function2 zoomHandler;
    private final Function3 gotoMap;
    private final FragmentManager fragmentManager;

    public TagListAdapter(EntryListViewModel viewModel, Function2 zoomHandler,
                          Function3 gotoMap, FragmentManager fragmentManager) {
        this.viewModel = viewModel;
        this.zoomHandler = zoomHandler;
        this.gotoMap = gotoMap;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Holders are recycled, so a selected card's fields are rewritten on each bind. An unselected
     * card only has its details hidden and its star made invisible.
     */
    public void bindItem(PlateAdapter.PlateViewHolder holder, final int position) {
        PlateAdapter.CityPlateViewHolder cityHolder;
        Context context = holder.getPlate().getContext();
        TextView code = holder.getPlate();
        code.setText(this.viewModel.getEntryCode(position));
        holder.getName().setText(this.viewModel.getEntryName(position));
        boolean selected = position == this.viewModel.getSelectedIndex();
        // 0 is View.VISIBLE and 8 is View.GONE: only the selected entry shows its details.
        holder.getDetails().setVisibility(selected ? 0 : 8);
        View favStar = holder.getFavStar();
        // 4 is View.INVISIBLE, so the star keeps its space on unselected rows and the row layout
        // does not shift when it appears.
        int favVisibility = 4;
        if (selected) {
            favVisibility = 0;
        }
        favStar.setVisibility(favVisibility);
        if (selected) {
            CharSequence entryNumber = this.viewModel.getEntryNumber(position);
            boolean skipNote = false;
            if (entryNumber != null) {
                holder.getRemarksValue().setText(entryNumber);
                skipNote = entryNumber.length() > 0;
            }
            // The remarks row shows only for a non-null, non-empty number. A null number leaves
            // the old text in place but hides the row.
            holder.getRemarksLayout().setVisibility(skipNote ? 0 : 8);
            View locationLayout = null;
            // These cases must match the types built in onCreateViewHolder. An unknown type gets a
            // city card there but no case here, so locationLayout stays null and no link listener
            // is set.
            switch (holder.getItemViewType()) {
                case 0:
                    cityHolder = (CityPlateViewHolder) holder;
                    locationLayout = cityHolder.getInfoLayout();
                    CharSequence entryDescription = this.viewModel.getEntryDescription(position);
                    // getEntryDescription is expected to be non-null here, since length() is
                    // called on it directly.
                    if (entryDescription.length() > 0) {
                        cityHolder.getDerivedFrom().setText(entryDescription);
                        cityHolder.getDerivedFrom().setVisibility(0);
                    } else {
                        cityHolder.getDerivedFrom().setVisibility(8);
                    }
                    CountryConfig country = this.viewModel.getCountry(position);
                    if (country != null) {
                        cityHolder.getCityStateLabel().setText(context.getResources().getString(country.getStateLabelResourceId()));
                    }
                    String cityState = this.viewModel.getCityNote(position);
                    CharSequence stateName = getStateName(context, cityState);
                    if (stateName.length() > 0) {
                        cityHolder.getCityStateValue().setText(stateName);
                        cityHolder.getCityStateLayout().setVisibility(0);
                    } else {
                        cityHolder.getCityStateLayout().setVisibility(8);
                    }
                    cityHolder.getPopulation().setText(this.viewModel.getCityPopulation(position));
                    ImageLoader.Helpers helpers = ImageLoader.helper;
                    helpers.bindFlag(context, cityHolder.getCoatOfArms(), this.viewModel.getCityCoatOfArmsUrl(position), this.zoomHandler);
                    helpers.bindFlagWithMap(context, cityHolder.getBoundary(), this.viewModel.getCityBoundaryUrl(position), this.viewModel.getEntry(position), this.gotoMap, EntryListFragment.Companion.getInstance(), IdResIds.mapDestination);
                    // Kotlin's thread(start = true, isDaemon = false, no class loader, no name,
                    // priority -1 = default) starts at once. The related-entry lookup runs off the
                    // main thread, and the result is posted back in bindSecondaryTagsAsync.
                    ThreadsKt.thread(true, false, null, null, -1, () -> bindSecondaryTagsAsync(TagListAdapter.this, position, context, cityHolder));
                    break;
                case 1:
                    DistrictPlateViewHolder districtHolder = (DistrictPlateViewHolder) holder;
                    locationLayout = districtHolder.getInfoLayout();
                    CharSequence entryDescription2 = this.viewModel.getEntryDescription(position);
                    if (entryDescription2.length() > 0) {
                        districtHolder.getDerivedFrom().setText(entryDescription2);
                        districtHolder.getDerivedFrom().setVisibility(0);
                    } else {
                        districtHolder.getDerivedFrom().setVisibility(8);
                    }
                    String population = this.viewModel.getDistrictNote(position);
                    CharSequence stateName2 = getStateName(context, population);
                    if (stateName2.length() > 0) {
                        districtHolder.getDistrictStateValue().setText(stateName2);
                        districtHolder.getDistrictStateLayout().setVisibility(0);
                    } else {
                        districtHolder.getDistrictStateLayout().setVisibility(8);
                    }
                    CountryConfig country2 = this.viewModel.getCountry(position);
                    if (country2 != null) {
                        districtHolder.getDistrictStateLabel().setText(context.getResources().getString(country2.getStateLabelResourceId()));
                        districtHolder.getDistrictTownLabel().setText(context.getResources().getString(country2.getAdminCityLabelResourceId()));
                    }
                    districtHolder.getPopulation().setText(this.viewModel.getDistrictPopulation(position));
                    CharSequence districtTown = this.viewModel.getDistrictName(position);
                    if (districtTown.length() > 0) {
                        districtHolder.getDistrictTownValue().setText(districtTown);
                        districtHolder.getDistrictTownLayout().setVisibility(0);
                    } else {
                        districtHolder.getDistrictTownLayout().setVisibility(8);
                    }
                    ImageLoader.Helpers helpers2 = ImageLoader.helper;
                    helpers2.bindFlag(context, districtHolder.getCoatOfArms(), this.viewModel.getDistrictCoatOfArmsUrl(position), this.zoomHandler);
                    helpers2.bindFlagWithMap(context, districtHolder.getBoundary(), this.viewModel.getDistrictBoundaryUrl(position), this.viewModel.getEntry(position), this.gotoMap, EntryListFragment.Companion.getInstance(), IdResIds.mapDestination);
                    ThreadsKt.thread(true, false, null, null, -1, () -> bindTagChipsAsync(TagListAdapter.this, position, context, districtHolder));
                    break;
                case 2:
                    SpecialEntityPlateViewHolder specialHolder = (SpecialEntityPlateViewHolder) holder;
                    locationLayout = specialHolder.getInfoLayout();
                    CharSequence entryDescription3 = this.viewModel.getEntryDescription(position);
                    if (entryDescription3.length() > 0) {
                        specialHolder.getDerivedFrom().setText(entryDescription3);
                        specialHolder.getDerivedFrom().setVisibility(0);
                    } else {
                        specialHolder.getDerivedFrom().setVisibility(8);
                    }
                    // This number is used as a string resource id for the label. When it is null,
                    // the label keeps whatever text it already had.
                    Number specialEntityIcon = this.viewModel.getSpecialEntityIcon(position);
                    if (specialEntityIcon != null) {
                        specialHolder.getSpecialDistrictTownLabel().setText(context.getResources().getString(specialEntityIcon.intValue()));
                    }
                    CharSequence specialEntityText = this.viewModel.getSpecialEntityTitle(position);
                    boolean hasTitle = false;
                    if (specialEntityText != null) {
                        specialHolder.getSpecialDistrictTownValue().setText(specialEntityText);
                        hasTitle = specialEntityText.length() > 0;
                    }
                    specialHolder.getDistrictTownLayout().setVisibility(hasTitle ? 0 : 8);
                    ImageLoader.Helpers helpers3 = ImageLoader.helper;
                    helpers3.bindFlag(context, specialHolder.getCoatOfArms(), this.viewModel.getSpecialEntityCoatOfArmsUrl(position), this.zoomHandler);
                    // Unlike the city and district cards, the boundary image here takes the
                    // country code and the zoom handler rather than the map navigation.
                    helpers3.bindCountryFlag(context, specialHolder.getBoundary(), this.viewModel.getSpecialEntityBoundaryUrl(position), this.viewModel.getCountryCode(position), this.zoomHandler);
                    break;
                case 3:
                    LogoPlateViewHolder logoHolder = (LogoPlateViewHolder) holder;
                    locationLayout = logoHolder.getInfoLayout();
                    // A null Boolean counts as no logo.
                    Boolean hasLogo = this.viewModel.hasLogo(position);
                    if (hasLogo != null && hasLogo) {
                        logoHolder.getLogoLayout().setVisibility(0);
                        ImageLoader.Helpers helpers4 = ImageLoader.helper;
                        helpers4.bindFlag(context, logoHolder.getLogo(), this.viewModel.getSpecialPlateLogoUrl(position), this.zoomHandler);
                    } else {
                        logoHolder.getLogoLayout().setVisibility(8);
                    }
                    break;
                case 4:
                    ExpiredPlateViewHolder expiredHolder = (ExpiredPlateViewHolder) holder;
                    locationLayout = expiredHolder.getInfoLayout();
                    CharSequence entryDescription4 = this.viewModel.getEntryDescription(position);
                    if (entryDescription4.length() > 0) {
                        expiredHolder.getDerivedFrom().setText(entryDescription4);
                        expiredHolder.getDerivedFrom().setVisibility(0);
                    } else {
                        expiredHolder.getDerivedFrom().setVisibility(8);
                    }
                    String issuer = this.viewModel.getExpiredPlateNumber(position);
                    CharSequence stateName3 = getStateName(context, issuer);
                    if (stateName3.length() > 0) {
                        expiredHolder.getExpiredStateValue().setText(stateName3);
                        expiredHolder.getExpiredStateLayout().setVisibility(0);
                    } else {
                        expiredHolder.getExpiredStateLayout().setVisibility(8);
                    }
                    CountryConfig country3 = this.viewModel.getCountry(position);
                    if (country3 != null) {
                        expiredHolder.getExpiredStateLabel().setText(context.getResources().getString(country3.getStateLabelResourceId()));
                    }
                    expiredHolder.getExpirationNote().setText(context.getResources().getString(StringResIds.expirationNote));
                    String expiredFrom = this.viewModel.getExpiredPlateDate(position);
                    // The date is shown at once. bindSubtitleAsync later replaces this text with
                    // the full subtitle, even when the date is empty.
                    if (expiredFrom.length() > 0) {
                        expiredHolder.getCurrentDistrict().setText(expiredFrom);
                    }
                    CharSequence expiredTo = this.viewModel.getExpiredPlateRegion(position);
                    if (expiredTo.length() > 0) {
                        expiredHolder.getLastIssued().setText(expiredTo);
                    } else {
                        expiredHolder.getLastIssued().setText("");
                    }
                    ThreadsKt.thread(true, false, null, null, -1, () -> bindSubtitleAsync(TagListAdapter.this, position, context, expiredHolder, expiredFrom));
                    break;
            }
            // The favourite state is read on its own thread on every bind of a selected card.
            ThreadsKt.thread(true, false, null, null, -1, () -> bindFavoriteIcon(holder, TagListAdapter.this, position));
            // Listeners are set on each bind because the captured position changes when the holder
            // is reused.
            holder.getFavStar().setOnClickListener(v -> onSelectClick(TagListAdapter.this, position, v));
            if (locationLayout != null) {
                locationLayout.setOnClickListener(v -> onLinkClick(TagListAdapter.this, context, position, v));
            }
        }
    }

    /**
     * Returns the first letter of the entry, as supplied by the view model.
     */
    @Override
    public CharSequence getPopupText(View view, int position) {
        return this.viewModel.getFirstLetter(position);
    }

    @Override // RecyclerView.Adapter
    public PlateAdapter.PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlateAdapter.PlateViewHolder holder;
        switch (viewType) {
            case 0:
                // LayoutInflater uses attachToParent false because RecyclerView attaches the item
                // view itself.
                DetailCardBinding binding = DetailCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PlateAdapter.CityPlateViewHolder(binding);
                break;
            case 1:
                ImageCardBinding binding2 = ImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PlateAdapter.DistrictPlateViewHolder(binding2);
                break;
            case 2:
                ProfileCardBinding binding3 = ProfileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PlateAdapter.SpecialEntityPlateViewHolder(binding3);
                break;
            case 3:
                TagCardBinding binding4 = TagCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PlateAdapter.LogoPlateViewHolder(binding4);
                break;
            case 4:
                SummaryCardBinding binding5 = SummaryCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PlateAdapter.ExpiredPlateViewHolder(binding5);
                break;
            default:
                DetailCardBinding binding6 = DetailCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PlateAdapter.CityPlateViewHolder(binding6);
                break;
        }
        // Set once per holder. The holder is passed instead of a position because one holder
        // serves many positions over its life.
        holder.itemView.setOnClickListener(v -> onHolderClick(TagListAdapter.this, holder, v));
        return holder;
    }

    @Override // RecyclerView.Adapter
    public int getItemCount() {
        return this.viewModel.getCount();
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int position) {
        return this.viewModel.getPlateTypeCode(position);
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns PlateViewHolder subclasses.
        bindItem((PlateAdapter.PlateViewHolder) holder, position);
    }

    private static final void onSelectClick(final TagListAdapter adapter, final int position, View view) {
        ThreadsKt.thread(true, false, null, null, -1, () -> handleSelection(adapter, position));
    }

    private static final Unit bindSubtitleAsync(final TagListAdapter adapter, final int position, Context context, final PlateAdapter.ExpiredPlateViewHolder holder, final String date) {
        // Runs on a background thread. The view is only touched inside runOnUiThread, and nothing
        // is posted when the context has no Activity.
        List expiredPlateRegionInfo = adapter.viewModel.getExpiredPlatePlaces(position);
        ImageLoader.Helpers helpers = ImageLoader.helper;
        Activity activityFromContext = helpers.findActivity(context);
        if (activityFromContext != null) {
            activityFromContext.runOnUiThread(() -> setSubtitleText(expiredPlateRegionInfo, holder, context, date));
        }
        return Unit.INSTANCE;
    }

    private static final void setSubtitleText(List list, PlateAdapter.ExpiredPlateViewHolder expiredPlateViewHolder, Context context, String str) {
        // The initial capacity is the list size, or 10 if the argument is not a Collection.
        Collection districtNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each element must be a Pair whose first value is a String, or the cast throws.
            districtNames.add((String) ((Pair) iterator.next()).getFirst());
        }
        TextView currentDistrict = expiredPlateViewHolder.getCurrentDistrict();
        String string = context.getString(StringResIds.expiredPlateSubtitle);
        // The joined names use " - " with no limit. For example, date "2001" and names ["A", "B"]
        // give the format arguments "2001" and "A - B".
        String format = String.format(string, Arrays.copyOf(new Object[]{str, CollectionsKt.joinToString(districtNames, " - ", "", "", -1, "...", null)}, 2));
        currentDistrict.setText(format);
    }

    private static final void fillTagChips(List list, PlateAdapter.DistrictPlateViewHolder districtPlateViewHolder, TagListAdapter tagListAdapter, int position) {
        // A holder recycled for another row meanwhile keeps that row's plates.
        if (districtPlateViewHolder.getBindingAdapterPosition() != position) return;
        PlateButtons.Companion companion = PlateButtons.companion;
        FlexboxLayout alternativesList = districtPlateViewHolder.getAlternativesList();
        EntryListViewModel entryListViewModel = tagListAdapter.viewModel;
        companion.populatePlates(alternativesList, entryListViewModel, list, entryListViewModel.getDistrictCode(position));
        // The alternatives row is hidden when there are no related entries.
        districtPlateViewHolder.getAlternativesLayout().setVisibility(!list.isEmpty() ? 0 : 8);
    }

    private static final Unit bindTagChipsAsync(final TagListAdapter adapter, final int position, Context context, final PlateAdapter.DistrictPlateViewHolder holder) {
        final List districtNeighborEntries = adapter.viewModel.getOtherEntries(position);
        ImageLoader.Helpers helpers = ImageLoader.helper;
        Activity activityFromContext = helpers.findActivity(context);
        if (activityFromContext != null) {
            activityFromContext.runOnUiThread(() -> fillTagChips(districtNeighborEntries, holder, adapter, position));
        }
        return Unit.INSTANCE;
    }

    private static final Unit bindFavoriteIcon(PlateAdapter.PlateViewHolder plateViewHolder, TagListAdapter tagListAdapter, int position) {
        ImageLoader.helper.setFavStarImage(plateViewHolder.getFavStar(), tagListAdapter.viewModel.isFavorite(position));
        return Unit.INSTANCE;
    }

    private static final Unit handleSelection(final TagListAdapter adapter, final int position) {
        // The value must be a non-null Boolean, because the cast and unboxing below throw
        // otherwise.
        Object nonNull = AppState.Companion.getInstance().getProData().getValue();
        // A toggle goes through if the pro flag is true, or if the entry is already a favourite
        // (so removing one is never blocked), or if isFavoritesEnabled returns false. Otherwise
        // the limit dialog is shown instead.
        if (((Boolean) nonNull).booleanValue() || adapter.viewModel.isFavorite(position) || !adapter.viewModel.isFavoritesEnabled()) {
            adapter.viewModel.toggleFavorite(position);
        } else {
            ImageLoader.helper.showFavLimitReached(adapter.fragmentManager);
        }
        return Unit.INSTANCE;
    }

    private static final void onLinkClick(final TagListAdapter adapter, Context context, final int position, View it) {
        adapter.openUrl(context, position);
    }

    private final void openUrl(Context context, int position) {
        String wikiLink = this.viewModel.getWikipediaUrl(position);
        // When no link exists for the entry, a tap does nothing.
        if (wikiLink != null) {
            ImageLoader.helper.openUrl(context, wikiLink);
        }
    }

    // Tapping the selected item collapses it; tapping another selects it and refreshes the old one.
    private static final void onHolderClick(final TagListAdapter adapter, PlateAdapter.PlateViewHolder plateViewHolder, View it) {
        // Read before the background selection starts, so it still holds the previously selected
        // index. -1 means nothing is selected.
        int oldSelectedItem = adapter.viewModel.getSelectedIndex();
        final int position = plateViewHolder.getBindingAdapterPosition();
        if (oldSelectedItem == position) {
            adapter.viewModel.setSelectedIndex(-1);
            adapter.notifyItemChanged(position);
            return;
        }
        ThreadsKt.thread(true, false, null, null, -1, () -> selectItem(adapter, plateViewHolder));
        // With no previous selection (-1), there is no old row to update.
        if (oldSelectedItem != -1) {
            adapter.notifyItemChanged(oldSelectedItem);
        }
    }

    private static final Unit bindSecondaryTagsAsync(final TagListAdapter adapter, final int position, Context context, final PlateAdapter.CityPlateViewHolder holder) {
        final List entries = adapter.viewModel.getOtherEntries(position);
        ImageLoader.Helpers helpers = ImageLoader.helper;
        Activity activityFromContext = helpers.findActivity(context);
        if (activityFromContext != null) {
            activityFromContext.runOnUiThread(() -> fillSecondaryTags(entries, holder, adapter, position));
        }
        return Unit.INSTANCE;
    }

    private static final Unit selectItem(final TagListAdapter adapter, PlateAdapter.PlateViewHolder plateViewHolder) {
        // The position is read from the holder again on the background thread, not passed in.
        adapter.viewModel.selectEntry(plateViewHolder.getBindingAdapterPosition());
        return Unit.INSTANCE;
    }

    private static final void fillSecondaryTags(List list, PlateAdapter.CityPlateViewHolder cityPlateViewHolder, TagListAdapter tagListAdapter, int position) {
        if (cityPlateViewHolder.getBindingAdapterPosition() != position) return;
        PlateButtons.Companion companion = PlateButtons.companion;
        FlexboxLayout alternativesList = cityPlateViewHolder.getAlternativesList();
        EntryListViewModel entryListViewModel = tagListAdapter.viewModel;
        // The city card passes the city name where the district card passes the district code.
        companion.populatePlates(alternativesList, entryListViewModel, list, entryListViewModel.getCityName(position));
        cityPlateViewHolder.getAlternativesLayout().setVisibility(!list.isEmpty() ? 0 : 8);
    }
}
