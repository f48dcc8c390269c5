/*
 * Binds a list of favorite plates to five card layouts. The layout comes from the view model's
 * item type, and every shown value is read from the view model by adapter position. Only the row
 * whose position equals the view model's selected index shows its details section. Tapping a row
 * selects or collapses it, and the star removes the favorite; on the expanded row the star also
 * clears the selection. Other plate codes, successor plates and favorite changes are handled on
 * new worker threads, and results are posted to the activity's UI thread before any view is
 * touched.
 */
package app.favorites.ui;

import app.binding.DetailCardBinding;
import app.binding.ImageCardBinding;
import app.binding.ProfileCardBinding;
import app.binding.SummaryCardBinding;
import app.binding.TagCardBinding;
import app.countrypicker.ui.IconResIds;
import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.StringResIds;
import app.dialog.ImageLoader;
import app.dialog.PlateAdapter;
import app.dialog.PlateButtons;
import app.plates.AppState;
import app.plates.CountryConfig;
import app.plates.Favorite;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbelia.kennzeichen.ui.favorites.FavoritesViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.concurrent.ThreadsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * View types 0 to 4 must mean the same layout in onCreateViewHolder and bindHolder, because
 * bindHolder casts the holder to the subclass that matches that number; a mismatch would throw
 * ClassCastException.
 */
public final class FavoritesAdapter extends PlateAdapter {

    /**
     * Source of all row data, the selected index and every favorite change; every position passed
     * to it is an adapter position.
     */
    private final FavoritesViewModel viewModel;
    /**
     * Passed unchanged to each bindImage and bindBoundaryImage call so image views can forward
     * zoom requests; this class never invokes it itself.
     */
    private final Function2 zoomHandler;
    /**
     * Passed to bindBoundaryImageWithMap together with the map navigation target and map icon id,
     * for city and district rows only; this class never invokes it itself.
     */
    private final Function3 gotoMap;

    public FavoritesAdapter(FavoritesViewModel viewModel, Function2 zoomHandler, Function3 gotoMap) {
        this.viewModel = viewModel;
        this.zoomHandler = zoomHandler;
        this.gotoMap = gotoMap;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PlateViewHolder subclasses.
        bindHolder((PlateViewHolder) holder, position);
    }

    public void bindHolder(final PlateViewHolder holder, int position) {
        // Context of the plate view, reused for resources, image loading and for finding the
        // activity in the async steps.
        final Context context = holder.getPlate().getContext();

        holder.getPlate().setText(viewModel.getPlateNumber(position));
        holder.getName().setText(viewModel.favoriteName(position));

        // Read once into a local, so the details visibility and the isSelected branch below agree
        // within one bind even if a worker thread changes the index meanwhile.
        final int selectedIndex = viewModel.getSelectedIndex();

        // A selected index of -1 matches no position, so every row is collapsed; with index 3,
        // only row 3 expands.
        final boolean isSelected = (position == selectedIndex);
        holder.getDetails().setVisibility(isSelected ? View.VISIBLE : View.GONE);
        holder.getFavStar().setVisibility(View.VISIBLE);
        holder.getFavStar().setImageResource(IconResIds.favoriteStar);

        // The pro value is cast and unboxed, so it must already be a non-null Boolean when a row
        // binds; when it is false the flag's visibility and image are left as they were.
        Object isProObj = AppState.Companion.getInstance().getProData().getValue();
        if (((Boolean) isProObj).booleanValue()) {
            holder.getCountryFlag().setVisibility(View.VISIBLE);
            Number flagResNum = viewModel.getFlagResId(position);
            // A null flag resource keeps whatever image the recycled view held before.
            if (flagResNum != null) {
                int flagResId = flagResNum.intValue();
                holder.getCountryFlag().setImageResource(flagResId);
            }
        }

        // Rows that are not selected stop here. Their details section is GONE, so nothing below is
        // bound, and the star gets back the listener that acts on the holder's current row.
        holder.getFavStar().setOnClickListener(view -> onStarClick(FavoritesAdapter.this, holder, view));
        if (isSelected) {
            CharSequence remarks = viewModel.getRemarks(position);
            // Remarks show only when non-null and non-empty; with null, the old text stays in the
            // view but its layout is hidden.
            boolean remarksOk = false;
            if (remarks != null) {
                holder.getRemarksValue().setText(remarks);
                remarksOk = (remarks.length() > 0);
            }

            holder.getRemarksLayout().setVisibility(remarksOk ? View.VISIBLE : View.GONE);

            final View infoLayout;
            // The holder's view type picks both the holder subclass and the view model accessors,
            // and each case also picks the info layout that later opens the article.
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case 0: // city plate
                    CityPlateViewHolder cityHolder = (CityPlateViewHolder) holder;
                    infoLayout = cityHolder.getInfoLayout();
                    CharSequence cityDerivedFrom = viewModel.getDerivedFrom(position);
                    // getDerivedFrom must return non-null here, since length() is called directly;
                    // an empty value hides the view.
                    if (cityDerivedFrom.length() > 0) {
                        cityHolder.getDerivedFrom().setText(cityDerivedFrom);
                        cityHolder.getDerivedFrom().setVisibility(View.VISIBLE);
                    } else {
                        cityHolder.getDerivedFrom().setVisibility(View.GONE);
                    }

                    // A null config leaves the state label with its text from the layout or an
                    // earlier bind.
                    CountryConfig countryConfig = viewModel.getCountryConfig(position);
                    if (countryConfig != null) {
                        cityHolder.getCityStateLabel().setText(context.getResources().getString(countryConfig.getStateLabelResourceId()));
                    }

                    String cityStateCode = viewModel.cityStateCode(position);
                    CharSequence cityStateName = getStateName(context, cityStateCode);
                    if (cityStateName.length() > 0) {
                        cityHolder.getCityStateValue().setText(cityStateName);
                        cityHolder.getCityStateLayout().setVisibility(View.VISIBLE);
                    } else {
                        cityHolder.getCityStateLayout().setVisibility(View.GONE);
                    }

                    cityHolder.getPopulation().setText(viewModel.cityPopulationText(position));

                    ImageLoader.helper.bindImage(context, cityHolder.getCoatOfArms(), viewModel.cityCoatOfArmsPath(position), zoomHandler);
                    // The boundary image also receives the favorite, gotoMap and the map target,
                    // so it can open the map instead of only zooming.
                    ImageLoader.helper.bindBoundaryImageWithMap(context, cityHolder.getBoundary(), viewModel.cityBoundaryImagePath(position), viewModel.getFavoriteAt(position), gotoMap, FavoritesDirections.instance.toMap(), IdResIds.idResMapIcon);

                    final Favorite citySelectedItem = viewModel.getFavoriteAt(position);
                    // The alternatives lookup needs the favorite; when it is null the alternatives
                    // list keeps its previous content for this bind.
                    if (citySelectedItem != null) {
                        // Kotlin's thread(start, isDaemon, classLoader, name, priority, block)
                        // starts a non-daemon thread at once; a priority of -1 leaves the default
                        // priority. The other codes are looked up off the UI thread.
                        ThreadsKt.thread(true, false, null, null, -1, () -> loadCityPlatesAsync(FavoritesAdapter.this, citySelectedItem, context, cityHolder, position));
                    }
                    break;
                case 1: // district plate
                    DistrictPlateViewHolder districtHolder = (DistrictPlateViewHolder) holder;
                    infoLayout = districtHolder.getInfoLayout();
                    CharSequence districtDerivedFrom = viewModel.getDerivedFrom(position);
                    if (districtDerivedFrom.length() > 0) {
                        districtHolder.getDerivedFrom().setText(districtDerivedFrom);
                        districtHolder.getDerivedFrom().setVisibility(View.VISIBLE);
                    } else {
                        districtHolder.getDerivedFrom().setVisibility(View.GONE);
                    }

                    String districtStateCode = viewModel.districtStateCode(position);
                    CharSequence districtStateName = getStateName(context, districtStateCode);
                    if (districtStateName.length() > 0) {
                        districtHolder.getDistrictStateValue().setText(districtStateName);
                        districtHolder.getDistrictStateLayout().setVisibility(View.VISIBLE);
                    } else {
                        districtHolder.getDistrictStateLayout().setVisibility(View.GONE);
                    }

                    CountryConfig districtCountryConfig = viewModel.getCountryConfig(position);
                    if (districtCountryConfig != null) {
                        // The same config supplies both the state label and the admin city label,
                        // so with a null config both keep their earlier text.
                        districtHolder.getDistrictStateLabel().setText(context.getResources().getString(districtCountryConfig.getStateLabelResourceId()));
                        districtHolder.getDistrictTownLabel().setText(context.getResources().getString(districtCountryConfig.getAdminCityLabelResourceId()));
                    }

                    districtHolder.getPopulation().setText(viewModel.districtPopulationText(position));
                    // districtAdminCity must be non-null since length() is called; an empty town
                    // hides the whole town layout.
                    CharSequence districtTown = viewModel.districtAdminCity(position);
                    if (districtTown.length() > 0) {
                        districtHolder.getDistrictTownValue().setText(districtTown);
                        districtHolder.getDistrictTownLayout().setVisibility(View.VISIBLE);
                    } else {
                        districtHolder.getDistrictTownLayout().setVisibility(View.GONE);
                    }

                    ImageLoader.helper.bindImage(context, districtHolder.getCoatOfArms(), viewModel.districtCoatOfArmsPath(position), zoomHandler);
                    ImageLoader.helper.bindBoundaryImageWithMap(context, districtHolder.getBoundary(), viewModel.districtBoundaryImagePath(position), viewModel.getFavoriteAt(position), gotoMap, FavoritesDirections.instance.toMap(), IdResIds.idResMapIcon);
                    final Favorite districtSelectedItem = viewModel.getFavoriteAt(position);
                    if (districtSelectedItem != null) {
                        // Same flow as the city case; showDistrictPlates differs only in using the
                        // district official id.
                        ThreadsKt.thread(true, false, null, null, -1, () -> loadDistrictPlatesAsync(FavoritesAdapter.this, districtSelectedItem, context, districtHolder, position));
                    }
                    break;
                case 2: // special entity plate
                    SpecialEntityPlateViewHolder specialHolder = (SpecialEntityPlateViewHolder) holder;
                    infoLayout = specialHolder.getInfoLayout();
                    CharSequence specialDerivedFrom = viewModel.getDerivedFrom(position);
                    if (specialDerivedFrom.length() > 0) {
                        specialHolder.getDerivedFrom().setText(specialDerivedFrom);
                        specialHolder.getDerivedFrom().setVisibility(View.VISIBLE);
                    } else {
                        specialHolder.getDerivedFrom().setVisibility(View.GONE);
                    }
                    Integer specialLabelRes = viewModel.specialEntityLabelRes(position);
                    // A null label resource leaves the label text unchanged; a non-null one is
                    // unboxed for getString.
                    if (specialLabelRes != null) {
                        specialHolder.getSpecialDistrictTownLabel().setText(context.getResources().getString(specialLabelRes));
                    }
                    CharSequence specialDistrictTown = viewModel.specialEntityAdminCity(position);
                    boolean hasSpecialDistrictTown = false;
                    if (specialDistrictTown != null) {
                         specialHolder.getSpecialDistrictTownValue().setText(specialDistrictTown);
                         hasSpecialDistrictTown = specialDistrictTown.length() > 0;
                    }
                    specialHolder.getDistrictTownLayout().setVisibility(hasSpecialDistrictTown ? View.VISIBLE : View.GONE);
                    ImageLoader.helper.bindImage(context, specialHolder.getCoatOfArms(), viewModel.specialEntityCoatOfArmsPath(position), zoomHandler);
                    // Unlike city and district rows, the boundary uses bindBoundaryImage with the
                    // country code and zoomHandler instead of the map callback, and no
                    // alternatives lookup starts.
                    ImageLoader.helper.bindBoundaryImage(context, specialHolder.getBoundary(), viewModel.specialEntityBoundaryImagePath(position), viewModel.countryCode(position), zoomHandler);
                    break;
                case 3: // logo plate
                    LogoPlateViewHolder logoHolder = (LogoPlateViewHolder) holder;
                    infoLayout = logoHolder.getInfoLayout();
                    Boolean logoVisibleObj = viewModel.specialPlateHasLogo(position);
                    // A null result counts as no logo, which hides the logo layout.
                    boolean logoVisible = (logoVisibleObj != null && logoVisibleObj.booleanValue());
                    if (logoVisible) {
                        logoHolder.getLogoLayout().setVisibility(View.VISIBLE);
                        ImageLoader.helper.bindImage(context, logoHolder.getLogo(), viewModel.specialPlateLogoPath(position), zoomHandler);
                    } else {
                        logoHolder.getLogoLayout().setVisibility(View.GONE);
                    }
                    break;
                case 4: // expired plate
                    ExpiredPlateViewHolder expiredHolder = (ExpiredPlateViewHolder) holder;
                    infoLayout = expiredHolder.getInfoLayout();
                    CharSequence expiredDerivedFrom = viewModel.getDerivedFrom(position);
                    if (expiredDerivedFrom.length() > 0) {
                        expiredHolder.getDerivedFrom().setText(expiredDerivedFrom);
                        expiredHolder.getDerivedFrom().setVisibility(View.VISIBLE);
                    } else {
                        expiredHolder.getDerivedFrom().setVisibility(View.GONE);
                    }
                    String expiredStateCode = viewModel.expiredStateCode(position);
                    CharSequence expiredStateName = getStateName(context, expiredStateCode);
                    if (expiredStateName.length() > 0) {
                        expiredHolder.getExpiredStateValue().setText(expiredStateName);
                        expiredHolder.getExpiredStateLayout().setVisibility(View.VISIBLE);
                    } else {
                        expiredHolder.getExpiredStateLayout().setVisibility(View.GONE);
                    }
                    CountryConfig expiredCountryConfig = viewModel.getCountryConfig(position);
                    if (expiredCountryConfig != null) {
                        expiredHolder.getExpiredStateLabel().setText(context.getResources().getString(expiredCountryConfig.getStateLabelResourceId()));
                    }
                    // The expiration note always gets the same status label, whatever the row.
                    expiredHolder.getExpirationNote().setText(context.getResources().getString(StringResIds.stringResLabelStatus));
                    String currentDistrict = viewModel.expiredNewEntity(position);
                    // An empty current district leaves the view's text unchanged; the async
                    // successors step below overwrites it in any case.
                    if (currentDistrict.length() > 0) {
                        expiredHolder.getCurrentDistrict().setText(currentDistrict);
                    }
                    CharSequence lastIssued = viewModel.expiredLastIssued(position);
                    if (lastIssued.length() > 0) {
                        expiredHolder.getLastIssued().setText(lastIssued);
                    } else {
                        // Setting an empty string clears the text so a recycled holder does not
                        // keep another row's date.
                        expiredHolder.getLastIssued().setText("");
                    }
                    // This thread starts without checking for a favorite; successors are looked up
                    // by position, and currentDistrict is carried along for the format.
                    ThreadsKt.thread(true, false, null, null, -1, () -> loadSuccessorsAsync(FavoritesAdapter.this, position, context, expiredHolder, currentDistrict));
                    break;
                default:
                    infoLayout = null;
                    break;
            }

            // Looked up once and captured by both listeners below, so they act on the favorite
            // bound now.
            final Favorite favorite = viewModel.getFavoriteAt(position);
            // On the expanded row this replaces the star listener set above, so a
            // star tap runs removeFavorite.
            holder.getFavStar().setOnClickListener(view -> onDeleteClick(favorite, FavoritesAdapter.this, view));
            if (infoLayout != null) {
                // The default view type leaves infoLayout null, so such rows get no article
                // listener.
                infoLayout.setOnClickListener(view -> onItemClick(FavoritesAdapter.this, context, favorite, view));
            }
        }
    }

    private static Unit loadCityPlatesAsync(FavoritesAdapter adapter, Favorite favorite, Context ctx, CityPlateViewHolder holder, int position) {
        // Runs on the worker thread started in bindHolder; the list is handed as is to the
        // UI-thread step.
        final List entries = adapter.viewModel.getOtherEntries(favorite);
        // Without an Activity for the context, the entries are dropped and the row keeps its
        // previous alternatives.
        final Activity activity = ImageLoader.helper.findActivity(ctx);
        if (activity != null) {
            activity.runOnUiThread(() -> showCityPlates(entries, holder, adapter, position));
        }
        // The Unit return matches the Kotlin block type that ThreadsKt.thread expects.
        return Unit.INSTANCE;
    }
    private static void showCityPlates(List entries, CityPlateViewHolder holder, FavoritesAdapter adapter, int position) {
        // A holder recycled for another row meanwhile keeps that row's plates.
        if (holder.getBindingAdapterPosition() != position) return;
        // Plates are populated first; an empty list then hides the alternatives layout.
        PlateButtons.companion.populatePlates(holder.getAlternativesList(), adapter.viewModel, entries, adapter.viewModel.cityOfficialId(position));
        // An empty list hides the layout, so populatePlates having run on it has no visible
        // effect.
        boolean hasAlternatives = !entries.isEmpty();
        holder.getAlternativesLayout().setVisibility(hasAlternatives ? View.VISIBLE : View.GONE);
    }

    private static Unit loadDistrictPlatesAsync(FavoritesAdapter adapter, Favorite favorite, Context ctx, DistrictPlateViewHolder holder, int position) {
        final List entries = adapter.viewModel.getOtherEntries(favorite);
        final Activity activity = ImageLoader.helper.findActivity(ctx);
        if (activity != null) {
            activity.runOnUiThread(() -> showDistrictPlates(entries, holder, adapter, position));
        }
        return Unit.INSTANCE;
    }
    private static void showDistrictPlates(List entries, DistrictPlateViewHolder holder, FavoritesAdapter adapter, int position) {
        // Drops results for a holder now bound to a different row.
        if (holder.getBindingAdapterPosition() != position) return;
        PlateButtons.companion.populatePlates(holder.getAlternativesList(), adapter.viewModel, entries, adapter.viewModel.districtOfficialIdValue(position));
        boolean hasAlternatives = !entries.isEmpty();
        holder.getAlternativesLayout().setVisibility(hasAlternatives ? View.VISIBLE : View.GONE);
    }

    private static Unit loadSuccessorsAsync(FavoritesAdapter adapter, int position, Context ctx, ExpiredPlateViewHolder holder, String currentDistrict) {
        // Successor entries are Kotlin pairs whose first element is the plate code, as
        // showSuccessors reads them.
        final List successorPlates = adapter.viewModel.getSuccessorPlates(position);
        final Activity activity = ImageLoader.helper.findActivity(ctx);
        if (activity != null) {
            activity.runOnUiThread(() -> showSuccessors(successorPlates, holder, ctx, currentDistrict));
        }
        return Unit.INSTANCE;
    }
    /**
     * The currentDistrict text is overwritten with the formatted details string, replacing what
     * bindHolder set.
     */
    private static void showSuccessors(List successorPlates, ExpiredPlateViewHolder holder, Context ctx, String currentDistrict) {
        String formatStr = ctx.getString(StringResIds.stringResFormatDetails);
        // joinToString is called with separator " - ", empty prefix and postfix, limit -1 (no
        // limit), and each pair's first (the plate code). For example, (A, true), (B, false) give "A - B". That string
        // fills the second format slot and currentDistrict fills the first.
        holder.getCurrentDistrict().setText(String.format(formatStr, currentDistrict, CollectionsKt.joinToString(successorPlates, " - ", "", "", -1, "...", pair -> (CharSequence) ((kotlin.Pair) pair).getFirst())));
    }

    private static void onItemClick(FavoritesAdapter adapter, Context context, Favorite selectedItem, View view) {
        // Static bridge used by the lambda, so the listener captures only the adapter, context and
        // favorite.
        adapter.openItem(context, selectedItem);
    }

    private void openItem(Context context, Favorite selectedItem) {
        // A null favorite or a null URL makes the tap do nothing.
        if (selectedItem != null) {
            String url = viewModel.wikipediaUrl(selectedItem);
            if (url != null) {
                ImageLoader.helper.openUrl(context, url);
            }
        }
    }

    @Override
    public PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlateViewHolder holder;
        switch (viewType) {
            case 0: // city plate
                // Inflating against the parent with attachToRoot false applies the RecyclerView's
                // layout params while leaving attachment to the RecyclerView.
                DetailCardBinding cityItemBinding = DetailCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new CityPlateViewHolder(cityItemBinding);
                break;
            case 1: // district plate
                ImageCardBinding imageCardBinding = ImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new DistrictPlateViewHolder(imageCardBinding);
                break;
            case 2: // special entity plate
                ProfileCardBinding profileCardBinding = ProfileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new SpecialEntityPlateViewHolder(profileCardBinding);
                break;
            case 3: // logo plate
                TagCardBinding tagCardBinding = TagCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new LogoPlateViewHolder(tagCardBinding);
                break;
            case 4: // expired plate
                SummaryCardBinding summaryCardBinding = SummaryCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ExpiredPlateViewHolder(summaryCardBinding);
                break;
            default:
                // The fallback inflates without a parent, so root layout params are not applied;
                // it still yields a city holder, but bindHolder's default case binds no details
                // for it.
                DetailCardBinding defaultItemBinding = DetailCardBinding.inflate(LayoutInflater.from(parent.getContext()));
                holder = new CityPlateViewHolder(defaultItemBinding);
                break;
        }
        // The row listener is set once per holder and calls getBindingAdapterPosition() only when clicked, so it
        // follows the holder across rebinds; the star's listener is set on every bind.
        holder.itemView.setOnClickListener(view -> onSelectClick(FavoritesAdapter.this, holder, view));
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Must return 0 to 4 for a specific card; any other value gets the fallback city card and
        // no details.
        return viewModel.getItemType(position);
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the view model; no list is cached here.
        return viewModel.itemCount();
    }

    private static void onStarClick(FavoritesAdapter adapter, PlateViewHolder holder, View view) {
        // The position is read at tap time, so the favorite matches the row the holder shows now.
        final Favorite selectedItem = adapter.viewModel.getFavoriteAt(holder.getBindingAdapterPosition());
        if (selectedItem != null) {
            // removeFavorite runs on a worker thread, never on the UI thread.
            ThreadsKt.thread(true, false, null, null, -1, () -> removeFavoriteOnly(adapter, selectedItem));
        }
    }

    private static Unit removeFavoriteOnly(FavoritesAdapter adapter, Favorite selectedItem) {
        // Only removes; unlike removeFavorite, the selected index is not reset.
        adapter.viewModel.removeFavorite(selectedItem);
        return Unit.INSTANCE;
    }

    /**
     * Tapping the expanded row collapses it at once and rebinds it. Any other tap selects that row
     * through selectFavorite on a worker thread. Only the previously expanded row is refreshed
     * here, so the new row is not redrawn by this method.
     */
    private static void onSelectClick(FavoritesAdapter adapter, PlateViewHolder holder, View view) {
        // Example: with row 2 expanded, tapping row 2 sets the index to -1 and rebinds row 2
        // collapsed; tapping row 5 instead starts selectFavorite for 5 and notifies row 2 right
        // away.
        int preSelectedIndex = adapter.viewModel.getSelectedIndex();
        if (preSelectedIndex == holder.getBindingAdapterPosition()) {
            adapter.viewModel.setSelectedIndex(-1);
            adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        } else {
            ThreadsKt.thread(true, false, null, null, -1, () -> selectItem(adapter, holder));
            // With no previous selection (-1) there is no old row to collapse.
            if (preSelectedIndex != -1) {
                adapter.notifyItemChanged(preSelectedIndex);
            }
        }
    }

    private static Unit selectItem(FavoritesAdapter adapter, PlateViewHolder holder) {
        // The position is read on the worker thread when it runs, not at tap time.
        adapter.viewModel.selectFavorite(holder.getBindingAdapterPosition());
        return Unit.INSTANCE;
    }

    private static void onDeleteClick(Favorite selectedItem, FavoritesAdapter adapter, View view) {
        // A null favorite, captured at bind time, makes the star tap do nothing.
        if (selectedItem != null) {
            ThreadsKt.thread(true, false, null, null, -1, () -> removeFavorite(adapter, selectedItem));
        }
    }

    /**
     * The favorite is removed before the selection is cleared, and both steps run on this worker
     * thread. No notify call follows here.
     */
    private static Unit removeFavorite(FavoritesAdapter adapter, Favorite selectedItem) {
        adapter.viewModel.removeFavorite(selectedItem);
        adapter.viewModel.setSelectedIndex(-1);
        return Unit.INSTANCE;
    }
}
