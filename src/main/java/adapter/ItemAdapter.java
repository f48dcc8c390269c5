/*
 * Binds search results to cards in a RecyclerView, choosing one of five card layouts per row from
 * the view type the view model reports. onCreateViewHolder inflates a binding and wraps it in the
 * matching holder. bindPlate fills the shared fields, then the fields for that holder class, then
 * attaches click listeners. Related plates and successor codes are read from the view model on new
 * threads and handed back to the UI thread through the Activity found from the view's context. The
 * favorite star is also read and toggled on new threads, and the pro flag from AppState decides
 * whether a new favorite is allowed once the view model reports the limit.
 */
package adapter;

import app.binding.DetailCardBinding;
import app.binding.ImageCardBinding;
import app.binding.ProfileCardBinding;
import app.binding.SummaryCardBinding;
import app.binding.TagCardBinding;
import app.dialog.ImageLoader;
import app.dialog.PlateAdapter;
import app.dialog.PlateButtons;
import app.plates.AppState;
import app.plates.CountryConfig;
import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.StringResIds;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemAdapter extends PlateAdapter {
  /**
   * Passed unchanged to the boundary-image binding of city and district cards, together with the
   * map navigation action and the navigation icon id.
   */
  private final Function3 gotoMap;
  /**
   * Used only to show the favorite-limit notice. Unlike the other constructor arguments it is not
   * null-checked, so it may be null when it is passed on.
   */
  private final FragmentManager fragmentManager;
  /**
   * Source of every value shown on a card and of the item count and view types; every bind, thread
   * and click path reads it by adapter position.
   */
  private final SearchViewModel viewModel;
  /**
   * Passed to every bindImage, bindBoundaryImage and bindBoundaryImageWithMap call made while
   * binding.
   */
  private final Function2 zoomHandler;

  public ItemAdapter(SearchViewModel viewModel, Function2 zoomHandler, Function3 gotoMap,
                     FragmentManager fragmentManager) {
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    Intrinsics.checkNotNullParameter(zoomHandler, "zoomHandler");
    Intrinsics.checkNotNullParameter(gotoMap, "gotoMap");
    this.viewModel = viewModel;
    this.zoomHandler = zoomHandler;
    this.gotoMap = gotoMap;
    this.fragmentManager = fragmentManager;
  }

  /**
   * Thread body started by bindPlate for district cards: it fetches the related plates off the UI
   * thread, then posts showDistrictPlates back to it. If no Activity can be found from the
   * context, the result is dropped and the alternatives container keeps whatever visibility it
   * had. It returns Unit because it serves as a Kotlin thread block.
   */
  private static final Unit loadAndShowDistrictPlates(ItemAdapter itemAdapter, int position, Context context,
                                            DistrictPlateViewHolder districtPlateViewHolder,
                                            String officialId) {
    List relatedPlates = itemAdapter.viewModel.getRelatedPlates(position);
    Intrinsics.checkNotNull(context);
    Activity activity = ImageLoader.helper.findActivity(context);
    if (activity != null) {
      activity.runOnUiThread(() -> showDistrictPlates(relatedPlates, districtPlateViewHolder, itemAdapter, officialId));
    }
    return Unit.INSTANCE;
  }

  /**
   * populatePlates is called even for an empty list; the container is then hidden.
   */
  private static final void showDistrictPlates(List relatedPlates, final DistrictPlateViewHolder districtPlateViewHolder, final ItemAdapter itemAdapter, String officialId) {
    // Runs on the UI thread and fills the holder's alternatives list from the plates and the
    // official id. The container's visibility then follows the list size: three plates make it
    // VISIBLE, zero make it GONE.
    PlateButtons.companion.populatePlates(districtPlateViewHolder.getAlternativesList(), itemAdapter.viewModel, relatedPlates, officialId);
    boolean empty = relatedPlates.isEmpty();
    districtPlateViewHolder.getAlternativesLayout().setVisibility(!empty ? View.VISIBLE : View.GONE);
  }

  /**
   * Expired-card counterpart of loadAndShowDistrictPlates, with the same threading and
   * dropped-result behaviour. currentDistrict is the name that bindPlate read from
   * getExpiredNewEntity.
   */
  private static final Unit loadAndShowSuccessors(ItemAdapter itemAdapter, int position, Context context, ExpiredPlateViewHolder expiredPlateViewHolder, String currentDistrict) {
    List successorCodes = itemAdapter.viewModel.getSuccessorCodes(position);
    Intrinsics.checkNotNull(context);
    Activity activity = ImageLoader.helper.findActivity(context);
    if (activity != null) {
      activity.runOnUiThread(() -> showSuccessors(successorCodes, expiredPlateViewHolder, context, currentDistrict));
    }
    return Unit.INSTANCE;
  }

  /**
   * Overwrites the current-district view with the formatted text, so any name bindPlate set there
   * directly is replaced once this runs.
   */
  private static final void showSuccessors(List successorCodes, final ExpiredPlateViewHolder expiredPlateViewHolder, final Context context, String currentDistrict) {
    TextView textView = expiredPlateViewHolder.getCurrentDistrict();
    String format = context.getString(StringResIds.namesFormat);
    // namesFormat must accept exactly two arguments: the current district and a string built from
    // the successor codes with " - ".
    String text = String.format(format, currentDistrict, CollectionsKt.joinToString(successorCodes, " - ", "", "", -1, "...", null));
    textView.setText(text);
  }

  /**
   * Thread body started at the end of bindPlate: it reads the favorite state for the position and
   * passes it, with the star view, to setFavStarImage.
   */
  private static final Unit updateFavStar(PlateViewHolder plateViewHolder, ItemAdapter itemAdapter, int position) {
    ImageLoader.helper.setFavStarImage(plateViewHolder.getFavStar(), itemAdapter.viewModel.isFavorite(position));
    return Unit.INSTANCE;
  }

  /**
   * Star click handler. The pro check and the toggle run on a new thread rather than inside the
   * click callback.
   */
  private static final void onFavStarClick(ItemAdapter itemAdapter, int position, View view) {
    ThreadsKt.thread(true, false, null, null, -1, () -> toggleFavoriteOrOfferPro(itemAdapter, position));
  }

  /**
   * A non-pro user selecting a new item while at the limit gets the pro offer instead. Deselecting
   * is always allowed, and pro users always toggle. The cast requires getValue() to return a Boolean.
   */
  private static final Unit toggleFavoriteOrOfferPro(ItemAdapter itemAdapter, int position) {
    // getValue() must not return null here, or checkNotNull throws before any favorite is changed.
    Object object = AppState.Companion.getInstance().getProData().getValue();
    Intrinsics.checkNotNull(object);
    if (!(Boolean) object && !itemAdapter.viewModel.isFavorite(position) && itemAdapter.viewModel.isLimitReached()) {
      ImageLoader.helper.showFavLimitReached(itemAdapter.fragmentManager);
    } else {
      itemAdapter.viewModel.toggleFavorite(position);
    }
    return Unit.INSTANCE;
  }

  /**
   * Name clicks and card clicks both go through openLink, so both open the same link for the
   * position.
   */
  private static final void onNameClick(ItemAdapter itemAdapter, Context context, int position, View view) {
    Intrinsics.checkNotNull(context);
    itemAdapter.openLink(context, position);
  }

  private static final void onCardClick(ItemAdapter itemAdapter, Context context, int position, View view) {
    Intrinsics.checkNotNull(context);
    itemAdapter.openLink(context, position);
  }

  /**
   * City-card counterpart of loadAndShowDistrictPlates, with the same threading and dropped-result
   * behaviour.
   */
  private static final Unit loadAndShowCityPlates(ItemAdapter itemAdapter, int position, Context context, CityPlateViewHolder cityPlateViewHolder, String officialId) {
    List relatedPlates = itemAdapter.viewModel.getRelatedPlates(position);
    Intrinsics.checkNotNull(context);
    Activity activity = ImageLoader.helper.findActivity(context);
    if (activity != null) {
      activity.runOnUiThread(() -> showCityPlates(relatedPlates, cityPlateViewHolder, itemAdapter, officialId));
    }
    return Unit.INSTANCE;
  }

  /**
   * Same as showDistrictPlates, applied to the city holder's alternatives list and container.
   */
  private static final void showCityPlates(List relatedPlates, CityPlateViewHolder cityPlateViewHolder, ItemAdapter itemAdapter, String officialId) {
    PlateButtons.companion.populatePlates(cityPlateViewHolder.getAlternativesList(), itemAdapter.viewModel, relatedPlates, officialId);
    boolean empty = relatedPlates.isEmpty();
    cityPlateViewHolder.getAlternativesLayout().setVisibility(!empty ? View.VISIBLE : View.GONE);
  }

  /**
   * Does nothing when the view model has no link for the position; otherwise the URL is handed to
   * ImageLoader.helper.openUrl.
   */
  private final void openLink(Context context, int position) {
    String link = this.viewModel.getLink(position);
    if (link != null) {
      ImageLoader.helper.openUrl(context, link);
    }
  }

  /**
   * Fills one card for an adapter position in three steps. First the shared fields are set. Then
   * the switch fills the type-specific fields and picks the info layout as the card's click
   * target. Last, the star is loaded and the listeners are attached. Listeners and thread bodies
   * capture position as it was at bind time.
   */
  public void bindPlate(final PlateViewHolder plateViewHolder, int position) {
    boolean hasRemarks;
    Intrinsics.checkNotNullParameter(plateViewHolder, "holder");
    // The context comes from the name view and is reused by every branch and by the click and
    // thread bodies.
    Context context = plateViewHolder.getName().getContext();
    plateViewHolder.getName().setText(this.viewModel.getName(position));
    CharSequence remarks = this.viewModel.getRemarks(position);
    // Empty remarks hide the container but do not clear its text.
    if (remarks != null) {
      if (remarks.length() > 0) {
        plateViewHolder.getRemarksValue().setText(remarks);
      }
      hasRemarks = remarks.length() > 0;
    } else {
      hasRemarks = false;
    }
    plateViewHolder.getRemarksLayout().setVisibility(hasRemarks ? View.VISIBLE : View.GONE);
    // Every bind hides the country flag and shows the star, which resets whatever a reused holder
    // showed before.
    plateViewHolder.getCountryFlag().setVisibility(View.GONE);
    plateViewHolder.getFavStar().setVisibility(View.VISIBLE);
    // Stays null for an unknown view type, so such a card gets no card click listener.
    View view = null;
    // Each case casts to one holder class, so getItemViewType() must match the class created in
    // onCreateViewHolder, or a ClassCastException follows.
    switch (plateViewHolder.getItemViewType()) {
      // Unknown types bind only the shared fields set above.
      default: {
        break;
      }
      // Expired card (SummaryCardBinding): state, labels and the last-issued value are set now,
      // and the successor list is filled in later by a background thread.
      case 4: {
        ExpiredPlateViewHolder expiredPlateViewHolder = (ExpiredPlateViewHolder) plateViewHolder;
        View cardView = expiredPlateViewHolder.getInfoLayout();
        String stateCode = this.viewModel.getExpiredStateCode(position);
        Intrinsics.checkNotNull(context);
        CharSequence stateName = getStateName(context, stateCode);
        // An empty state name hides the state row instead of showing a blank value; the same rule
        // holds in the district and city branches.
        if (stateName.length() > 0) {
          expiredPlateViewHolder.getExpiredStateValue().setText(stateName);
          expiredPlateViewHolder.getExpiredStateLayout().setVisibility(View.VISIBLE);
        } else {
          expiredPlateViewHolder.getExpiredStateLayout().setVisibility(View.GONE);
        }
        CountryConfig countryConfig = this.viewModel.getCountry(position);
        if (countryConfig != null) {
          // Without a country config the state label keeps its previous text.
          expiredPlateViewHolder.getExpiredStateLabel().setText(context.getResources().getString(countryConfig.getStateLabelResourceId()));
        }
        expiredPlateViewHolder.getExpirationNote().setText(context.getResources().getString(StringResIds.expiredLabel));
        String name = this.viewModel.getExpiredNewEntity(position);
        // An empty name leaves the names view unchanged here; showSuccessors sets it later anyway.
        if (name.length() > 0) {
          expiredPlateViewHolder.getCurrentDistrict().setText(name);
        }
        CharSequence lastIssued = this.viewModel.getExpiredLastIssued(position);
        // An empty last-issued value leaves the previous text in place, as with the name above.
        if (lastIssued.length() > 0) {
          expiredPlateViewHolder.getLastIssued().setText(lastIssued);
        }
        // The name captured here becomes the first format argument in showSuccessors.
        ThreadsKt.thread(true, false, null, null, -1, () -> loadAndShowSuccessors(this, position, context, expiredPlateViewHolder, name));
        view = cardView;
        break;
      }
      // Logo card (TagCardBinding): a null or false hasLogo hides the logo row and skips loading
      // the image.
      case 3: {
        LogoPlateViewHolder logoPlateViewHolder = (LogoPlateViewHolder) plateViewHolder;
        view = logoPlateViewHolder.getInfoLayout();
        Boolean hasLogo = this.viewModel.hasLogo(position);
        if (hasLogo != null && hasLogo) {
          logoPlateViewHolder.getLogoLayout().setVisibility(View.VISIBLE);
          Intrinsics.checkNotNull(context);
          ImageLoader.helper.bindImage(context, logoPlateViewHolder.getLogo(), this.viewModel.getLogo(position), this.zoomHandler);
        } else {
          logoPlateViewHolder.getLogoLayout().setVisibility(View.GONE);
        }
        break;
      }
      // Special-entity card (ProfileCardBinding): the coat of arms and the boundary image are
      // always bound, and the boundary binding also receives the entry's country code.
      case 2: {
        boolean hasAdminCity;
        SpecialEntityPlateViewHolder specialEntityPlateViewHolder = (SpecialEntityPlateViewHolder) plateViewHolder;
        view = specialEntityPlateViewHolder.getInfoLayout();
        Integer labelRes = this.viewModel.getAdminCityLabelRes(position);
        // With no label resource, the label keeps its previous text.
        if (labelRes != null) {
          specialEntityPlateViewHolder.getSpecialDistrictTownLabel().setText(context.getResources().getString(labelRes));
        }
        CharSequence adminCity = this.viewModel.getSpecialEntityAdminCity(position);
        // The admin city text is set even when empty; only the container visibility depends on
        // length.
        if (adminCity != null) {
          specialEntityPlateViewHolder.getSpecialDistrictTownValue().setText(adminCity);
          hasAdminCity = adminCity.length() > 0;
        } else {
          hasAdminCity = false;
        }
        specialEntityPlateViewHolder.getDistrictTownLayout().setVisibility(hasAdminCity ? View.VISIBLE : View.GONE);
        Intrinsics.checkNotNull(context);
        ImageLoader.helper.bindImage(context, specialEntityPlateViewHolder.getCoatOfArms(), this.viewModel.getSpecialEntityCoatOfArms(position), this.zoomHandler);
        ImageLoader.helper.bindBoundaryImage(context, specialEntityPlateViewHolder.getBoundary(), this.viewModel.getSpecialEntityBoundaryImage(position), this.viewModel.getEntryCountryCode(position), this.zoomHandler);
        break;
      }
      // District card (ImageCardBinding): fills state, population, labels, admin city and both
      // images, then starts the related-plates load with the official id.
      case 1: {
        DistrictPlateViewHolder districtPlateViewHolder = (DistrictPlateViewHolder) plateViewHolder;
        View cardView = districtPlateViewHolder.getInfoLayout();
        String stateCode = this.viewModel.getDistrictStateCode(position);
        Intrinsics.checkNotNull(context);
        CharSequence stateName = getStateName(context, stateCode);
        if (stateName.length() > 0) {
          districtPlateViewHolder.getDistrictStateValue().setText(stateName);
          districtPlateViewHolder.getDistrictStateLayout().setVisibility(View.VISIBLE);
        } else {
          districtPlateViewHolder.getDistrictStateLayout().setVisibility(View.GONE);
        }
        districtPlateViewHolder.getPopulation().setText(this.viewModel.getDistrictPopulation(position));
        CountryConfig countryConfig = this.viewModel.getCountry(position);
        if (countryConfig != null) {
          // Both labels come from the country config; without one, they keep their previous text.
          districtPlateViewHolder.getDistrictTownLabel().setText(context.getResources().getString(countryConfig.getAdminCityLabelResourceId()));
          districtPlateViewHolder.getDistrictStateLabel().setText(context.getResources().getString(countryConfig.getStateLabelResourceId()));
        }
        CharSequence adminCity = this.viewModel.getDistrictAdminCity(position);
        if (adminCity.length() > 0) {
          districtPlateViewHolder.getDistrictTownValue().setText(adminCity);
          districtPlateViewHolder.getDistrictTownLayout().setVisibility(View.VISIBLE);
        } else {
          districtPlateViewHolder.getDistrictTownLayout().setVisibility(View.GONE);
        }
        ImageLoader.helper.bindImage(context, districtPlateViewHolder.getCoatOfArms(), this.viewModel.getDistrictCoatOfArms(position), this.zoomHandler);
        ImageLoader.helper.bindBoundaryImageWithMap(context, districtPlateViewHolder.getBoundary(), this.viewModel.getDistrictBoundaryImage(position), this.viewModel.getEntry(position), this.gotoMap, SearchDirections.instance.toMap(), IdResIds.navigationIcon);
        String officialId = this.viewModel.getDistrictOfficialId(position);
        ThreadsKt.thread(true, false, null, null, -1, () -> loadAndShowDistrictPlates(this, position, context, districtPlateViewHolder, officialId));
        view = cardView;
        break;
      }
      // City card (DetailCardBinding), the holder onCreateViewHolder also builds for unknown
      // types. It is like the district branch but has no admin-city row.
      case 0: {
        CityPlateViewHolder cityPlateViewHolder = (CityPlateViewHolder) plateViewHolder;
        View cardView = cityPlateViewHolder.getInfoLayout();
        CountryConfig countryConfig = this.viewModel.getCountry(position);
        if (countryConfig != null) {
          cityPlateViewHolder.getCityStateLabel().setText(context.getResources().getString(countryConfig.getStateLabelResourceId()));
        }
        String stateCode = this.viewModel.getCityStateCode(position);
        Intrinsics.checkNotNull(context);
        CharSequence stateName = getStateName(context, stateCode);
        if (stateName.length() > 0) {
          cityPlateViewHolder.getCityStateValue().setText(stateName);
          cityPlateViewHolder.getCityStateLayout().setVisibility(View.VISIBLE);
        } else {
          cityPlateViewHolder.getCityStateLayout().setVisibility(View.GONE);
        }
        cityPlateViewHolder.getPopulation().setText(this.viewModel.getCityPopulation(position));
        ImageLoader.helper.bindImage(context, cityPlateViewHolder.getCoatOfArms(), this.viewModel.getCityCoatOfArms(position), this.zoomHandler);
        ImageLoader.helper.bindBoundaryImageWithMap(context, cityPlateViewHolder.getBoundary(), this.viewModel.getCityBoundaryImage(position), this.viewModel.getEntry(position), this.gotoMap, SearchDirections.instance.toMap(), IdResIds.navigationIcon);
        String officialId = this.viewModel.getCityOfficialId(position);
        ThreadsKt.thread(true, false, null, null, -1, () -> loadAndShowCityPlates(this, position, context, cityPlateViewHolder, officialId));
        view = cardView;
      }
    }
    // setOnClickListener replaces any listener from an earlier bind of this holder, so each
    // listener acts on the current position.
    ThreadsKt.thread(true, false, null, null, -1, () -> updateFavStar(plateViewHolder, this, position));
    plateViewHolder.getFavStar().setOnClickListener(v -> onFavStarClick(this, position, v));
    plateViewHolder.getName().setOnClickListener(v -> onNameClick(this, context, position, v));
    if (view != null) {
      view.setOnClickListener(v -> onCardClick(this, context, position, v));
    }
  }

  /**
   * Maps view types to layouts: 1 district, 2 special entity, 3 logo, 4 expired. Type 0 breaks out
   * to the city card after the switch and any other value returns it from default, so both routes
   * build the same holder.
   */
  @Override
  public PlateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup,
        "parent");
    switch (viewType) {
      default: {
        // Inflating with attachToRoot false leaves attaching the view to the RecyclerView itself.
        DetailCardBinding detailCardBinding = DetailCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        return new CityPlateViewHolder(detailCardBinding);
      }
      case 4: {
        SummaryCardBinding summaryCardBinding = SummaryCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        return new ExpiredPlateViewHolder(summaryCardBinding);
      }
      case 3: {
        TagCardBinding tagCardBinding = TagCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        return new LogoPlateViewHolder(tagCardBinding);
      }
      case 2: {
        ProfileCardBinding profileCardBinding = ProfileCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        return new SpecialEntityPlateViewHolder(profileCardBinding);
      }
      case 1: {
        ImageCardBinding imageCardBinding = ImageCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        return new DistrictPlateViewHolder(imageCardBinding);
      }
      case 0:
        break;
    }
    DetailCardBinding detailCardBinding = DetailCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
        viewGroup, false);
    return new CityPlateViewHolder(detailCardBinding);
  }

  @Override
  public int getItemCount() {
    // The row count is whatever the view model reports; no filtering happens here.
    return this.viewModel.getCount();
  }

  @Override
  public int getItemViewType(int position) {
    return this.viewModel.getViewType(position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindPlate((PlateViewHolder) holder, position);
  }
}
