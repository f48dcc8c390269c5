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
import kotlin.jvm.internal.StringCompanionObject;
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

import java.util.Arrays;
import java.util.List;

/**
 * View types 0 to 4 map to City, District, SpecialEntity, Logo and Expired holders.
 * onCreateViewHolder and bindPlate must agree on this mapping, because bindPlate casts the holder
 * by type.
 */
public final class ItemAdapter extends PlateAdapter {
  private final Function3 gotoMap;
  private final FragmentManager fragment;
  private final SearchViewModel viewModel;
  private final Function2 zoomHandler;

  public ItemAdapter(SearchViewModel viewModel, Function2 zoomHandler, Function3 gotoMap,
                     FragmentManager fragment) {
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    Intrinsics.checkNotNullParameter(zoomHandler, "zoomHandler");
    Intrinsics.checkNotNullParameter(gotoMap, "gotoMap");
    this.viewModel = viewModel;
    this.zoomHandler = zoomHandler;
    this.gotoMap = gotoMap;
    this.fragment = fragment;
  }

  /**
   * Related plates for the position are shown through runOnUiThread on the activity found from
   * context; if no activity is found, the list is dropped.
   */
  private static final Unit loadAndShowList(ItemAdapter itemAdapter, int position, Context context,
                                            DistrictPlateViewHolder districtPlateViewHolder,
                                            String string) {
    List list = itemAdapter.viewModel.getRelatedPlates(position);
    ImageLoader.Helpers helpers = ImageLoader.helper;
    Intrinsics.checkNotNull(context);
    Activity activity = helpers.findActivity(context);
    if (activity != null) {
      activity.runOnUiThread(() -> showList(list, districtPlateViewHolder, itemAdapter, string));
    }
    return Unit.INSTANCE;
  }

  /**
   * populatePlates is called even for an empty list; the container is then hidden.
   */
  private static final void showList(List list, final DistrictPlateViewHolder districtPlateViewHolder, final ItemAdapter itemAdapter, String string) {
    PlateButtons.companion.populatePlates(districtPlateViewHolder.getAlternativesList(), itemAdapter.viewModel, list, string);
    boolean empty = list.isEmpty();
    districtPlateViewHolder.getAlternativesLayout().setVisibility(!empty ? View.VISIBLE : View.GONE);
  }

  private static final Unit loadAndShowText(ItemAdapter itemAdapter, int position, Context context, ExpiredPlateViewHolder expiredPlateViewHolder, String string) {
    List list = itemAdapter.viewModel.getFormerNames(position);
    ImageLoader.Helpers helpers = ImageLoader.helper;
    Intrinsics.checkNotNull(context);
    Activity activity = helpers.findActivity(context);
    if (activity != null) {
      activity.runOnUiThread(() -> showText(list, expiredPlateViewHolder, context, string));
    }
    return Unit.INSTANCE;
  }

  /**
   * This overwrites whatever bindPlate put in the names view for type 4.
   */
  private static final void showText(List list, final ExpiredPlateViewHolder expiredPlateViewHolder, final Context context, String string) {
    TextView textView = expiredPlateViewHolder.getCurrentDistrict();
    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
    String format = context.getString(StringResIds.namesFormat);
    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
    // namesFormat must accept exactly two arguments: the expired name and a string built from the
    // former names with " - ".
    String text = String.format(format, Arrays.copyOf(new Object[]{string, CollectionsKt.joinToString(list, " - ", "", "", -1, "...", null)}, 2));
    Intrinsics.checkNotNullExpressionValue(text, "format(...)");
    textView.setText(text);
  }

  private static final Unit updateHolderFlag(PlateViewHolder plateViewHolder, ItemAdapter itemAdapter, int position) {
    ImageLoader.helper.setFlagImage(plateViewHolder.getFavStar(), itemAdapter.viewModel.isSelected(position));
    return Unit.INSTANCE;
  }

  private static final void onItemClick(ItemAdapter itemAdapter, int position, View view) {
    ThreadsKt.thread(true, false, null, null, -1, () -> handleItemAction(itemAdapter, position));
  }

  /**
   * A non-pro user selecting a new item while at the limit gets the pro offer instead. Deselecting
   * is always allowed, and pro users always toggle. The cast requires getValue() to return a Boolean.
   */
  private static final Unit handleItemAction(ItemAdapter itemAdapter, int position) {
    Object object = AppState.Companion.getInstance().getProData().getValue();
    Intrinsics.checkNotNull(object);
    if (!(Boolean) object && !itemAdapter.viewModel.isSelected(position) && itemAdapter.viewModel.isLimitReached()) {
      ImageLoader.helper.showFavLimitReached(itemAdapter.fragment);
    } else {
      itemAdapter.viewModel.toggleSelected(position);
    }
    return Unit.INSTANCE;
  }

  /**
   * The title and the card both lead to openLink, which does nothing when getLink returns null.
   */
  private static final void onPrimaryClick(ItemAdapter itemAdapter, Context context, int position, View view) {
    Intrinsics.checkNotNull(context);
    itemAdapter.openLink(context, position);
  }

  private static final void onSecondaryClick(ItemAdapter itemAdapter, Context context, int position, View view) {
    Intrinsics.checkNotNull(context);
    itemAdapter.openLink(context, position);
  }

  private static final Unit loadAndShowCount(ItemAdapter itemAdapter, int position, Context context, CityPlateViewHolder cityPlateViewHolder, String string) {
    List list = itemAdapter.viewModel.getRelatedPlates(position);
    ImageLoader.Helpers helpers = ImageLoader.helper;
    Intrinsics.checkNotNull(context);
    Activity activity = helpers.findActivity(context);
    if (activity != null) {
      activity.runOnUiThread(() -> showCount(list, cityPlateViewHolder, itemAdapter, string));
    }
    return Unit.INSTANCE;
  }

  private static final void showCount(List list, CityPlateViewHolder cityPlateViewHolder, ItemAdapter itemAdapter, String string) {
    PlateButtons.companion.populatePlates(cityPlateViewHolder.getAlternativesList(), itemAdapter.viewModel, list, string);
    boolean empty = list.isEmpty();
    cityPlateViewHolder.getAlternativesLayout().setVisibility(!empty ? View.VISIBLE : View.GONE);
  }

  private final void openLink(Context context, int position) {
    String string = this.viewModel.getLink(position);
    if (string != null) {
      ImageLoader.helper.openUrl(context, string);
    }
  }

  /**
   * Holders are recycled, so shared views are reset on every bind: the extra view is hidden and
   * the toggle shown.
   */
  public void bindPlate(final PlateViewHolder plateViewHolder, int position) {
    boolean hasSubtitle;
    Intrinsics.checkNotNullParameter(plateViewHolder, "holder");
    Context context = plateViewHolder.getName().getContext();
    plateViewHolder.getName().setText(this.viewModel.getTitle(position));
    CharSequence subtitle = this.viewModel.getSubtitle(position);
    // An empty subtitle hides the container but does not clear its text.
    if (subtitle != null) {
      if (subtitle.length() > 0) {
        plateViewHolder.getRemarksValue().setText(subtitle);
      }
      hasSubtitle = subtitle.length() > 0;
    } else {
      hasSubtitle = false;
    }
    plateViewHolder.getRemarksLayout().setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);
    plateViewHolder.getCountryFlag().setVisibility(View.GONE);
    plateViewHolder.getFavStar().setVisibility(View.VISIBLE);
    View view = null;
    // Each case casts to one holder class, so getItemViewType() must match the class created in
    // onCreateViewHolder, or a ClassCastException follows.
    switch (plateViewHolder.getItemViewType()) {
      default: {
        break;
      }
      case 4: {
        ExpiredPlateViewHolder expiredPlateViewHolder = (ExpiredPlateViewHolder) plateViewHolder;
        View cardView = expiredPlateViewHolder.getInfoLayout();
        String stateCode = this.viewModel.getExpiredStateCode(position);
        Intrinsics.checkNotNull(context);
        CharSequence stateName = getStateName(context, stateCode);
        // An empty state name hides the state container; its previous text stays but is not
        // visible.
        if (stateName.length() > 0) {
          expiredPlateViewHolder.getExpiredStateValue().setText(stateName);
          expiredPlateViewHolder.getExpiredStateLayout().setVisibility(View.VISIBLE);
        } else {
          expiredPlateViewHolder.getExpiredStateLayout().setVisibility(View.GONE);
        }
        CountryConfig countryConfig = this.viewModel.getCountry(position);
        // When getCountry returns null, the country view is not touched and keeps the text it
        // held.
        if (countryConfig != null) {
          expiredPlateViewHolder.getExpiredStateLabel().setText(context.getResources().getString(countryConfig.getStateLabelResourceId()));
        }
        expiredPlateViewHolder.getExpirationNote().setText(context.getResources().getString(StringResIds.expiredLabel));
        String name = this.viewModel.getExpiredName(position);
        // An empty name leaves the names view unchanged here; showText sets it later anyway.
        if (name.length() > 0) {
          expiredPlateViewHolder.getCurrentDistrict().setText(name);
        }
        CharSequence details = this.viewModel.getExpiredDetails(position);
        if (details.length() > 0) {
          expiredPlateViewHolder.getLastIssued().setText(details);
        }
        ThreadsKt.thread(true, false, null, null, -1, () -> loadAndShowText(this, position, context, expiredPlateViewHolder, name));
        view = cardView;
        break;
      }
      case 3: {
        LogoPlateViewHolder logoPlateViewHolder = (LogoPlateViewHolder) plateViewHolder;
        view = logoPlateViewHolder.getInfoLayout();
        Boolean hasLogo = this.viewModel.hasLogo(position);
        // hasLogo may be null, which is treated as no logo.
        if (hasLogo != null && (boolean) hasLogo) {
          logoPlateViewHolder.getLogoLayout().setVisibility(View.VISIBLE);
          ImageLoader.Helpers helpers = ImageLoader.helper;
          Intrinsics.checkNotNull(context);
          helpers.bindFlag(context, logoPlateViewHolder.getLogo(), this.viewModel.getLogo(position), this.zoomHandler);
        } else {
          logoPlateViewHolder.getLogoLayout().setVisibility(View.GONE);
        }
        break;
      }
      case 2: {
        boolean hasDescription;
        SpecialEntityPlateViewHolder specialEntityPlateViewHolder = (SpecialEntityPlateViewHolder) plateViewHolder;
        view = specialEntityPlateViewHolder.getInfoLayout();
        Number number = this.viewModel.getTypeRes(position);
        // With no type resource, the type view keeps its previous text.
        if (number != null) {
          int textRes = number.intValue();
          specialEntityPlateViewHolder.getSpecialDistrictTownLabel().setText(context.getResources().getString(textRes));
        }
        CharSequence description = this.viewModel.getDescription(position);
        // Description text is set even when empty; only the container visibility depends on
        // length.
        if (description != null) {
          specialEntityPlateViewHolder.getSpecialDistrictTownValue().setText(description);
          hasDescription = description.length() > 0;
        } else {
          hasDescription = false;
        }
        specialEntityPlateViewHolder.getDistrictTownLayout().setVisibility(hasDescription ? View.VISIBLE : View.GONE);
        ImageLoader.Helpers helpers = ImageLoader.helper;
        Intrinsics.checkNotNull(context);
        helpers.bindFlag(context, specialEntityPlateViewHolder.getCoatOfArms(), this.viewModel.getImage(position), this.zoomHandler);
        helpers.bindCountryFlag(context, specialEntityPlateViewHolder.getBoundary(), this.viewModel.getExtraImage(position), this.viewModel.getExtraImageInfo(position), this.zoomHandler);
        break;
      }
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
        districtPlateViewHolder.getPopulation().setText(this.viewModel.getDistrictName(position));
        CountryConfig countryConfig = this.viewModel.getCountry(position);
        if (countryConfig != null) {
          districtPlateViewHolder.getDistrictTownLabel().setText(context.getResources().getString(countryConfig.getAdminCityLabelResourceId()));
          districtPlateViewHolder.getDistrictStateLabel().setText(context.getResources().getString(countryConfig.getStateLabelResourceId()));
        }
        CharSequence info = this.viewModel.getDistrictInfo(position);
        if (info.length() > 0) {
          districtPlateViewHolder.getDistrictTownValue().setText(info);
          districtPlateViewHolder.getDistrictTownLayout().setVisibility(View.VISIBLE);
        } else {
          districtPlateViewHolder.getDistrictTownLayout().setVisibility(View.GONE);
        }
        ImageLoader.Helpers helpers = ImageLoader.helper;
        helpers.bindFlag(context, districtPlateViewHolder.getCoatOfArms(), this.viewModel.getDistrictImage(position), this.zoomHandler);
        // Presets.instance.create() returns a new icon on every bind.
        helpers.bindFlagWithMap(context, districtPlateViewHolder.getBoundary(), this.viewModel.getDistrictLocation(position), this.viewModel.getLocationLabel(position), this.gotoMap, Presets.instance.create(), IdResIds.navigationIcon);
        String code = this.viewModel.getDistrictCode(position);
        ThreadsKt.thread(true, false, null, null, -1, () -> loadAndShowList(this, position, context, districtPlateViewHolder, code));
        view = cardView;
        break;
      }
      // Last case, so the missing break just leaves the switch.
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
        cityPlateViewHolder.getPopulation().setText(this.viewModel.getCityName(position));
        ImageLoader.Helpers helpers = ImageLoader.helper;
        helpers.bindFlag(context, cityPlateViewHolder.getCoatOfArms(), this.viewModel.getCityImage(position), this.zoomHandler);
        helpers.bindFlagWithMap(context, cityPlateViewHolder.getBoundary(), this.viewModel.getCityLocation(position), this.viewModel.getLocationLabel(position), this.gotoMap, Presets.instance.create(), IdResIds.navigationIcon);
        String code = this.viewModel.getCityCode(position);
        ThreadsKt.thread(true, false, null, null, -1, () -> loadAndShowCount(this, position, context, cityPlateViewHolder, code));
        view = cardView;
      }
    }
    // Listeners are set again on every bind so they capture the current position.
    ThreadsKt.thread(true, false, null, null, -1, () -> updateHolderFlag(plateViewHolder, this, position));
    plateViewHolder.getFavStar().setOnClickListener(v -> onItemClick(this, position, v));
    plateViewHolder.getName().setOnClickListener(v -> onPrimaryClick(this, context, position, v));
    // view stays null only in the default branch, where the card gets no listener.
    if (view != null) {
      view.setOnClickListener(v -> onSecondaryClick(this, context, position, v));
    }
  }

  @Override
  public PlateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup,
        "parent");
    // Case 0 and any unknown view type both produce a CityPlateViewHolder. Case 0 breaks out to
    // the code after the switch.
    switch (viewType) {
      default: {
        DetailCardBinding detailCardBinding = DetailCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(detailCardBinding, "inflate(...)");
        return new CityPlateViewHolder(detailCardBinding);
      }
      case 4: {
        SummaryCardBinding summaryCardBinding = SummaryCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(summaryCardBinding, "inflate(...)");
        return new ExpiredPlateViewHolder(summaryCardBinding);
      }
      case 3: {
        TagCardBinding tagCardBinding = TagCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(tagCardBinding, "inflate(...)");
        return new LogoPlateViewHolder(tagCardBinding);
      }
      case 2: {
        ProfileCardBinding profileCardBinding = ProfileCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(profileCardBinding, "inflate(...)");
        return new SpecialEntityPlateViewHolder(profileCardBinding);
      }
      case 1: {
        ImageCardBinding imageCardBinding = ImageCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(imageCardBinding, "inflate(...)");
        return new DistrictPlateViewHolder(imageCardBinding);
      }
      case 0:
        break;
    }
    DetailCardBinding detailCardBinding = DetailCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
        viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(detailCardBinding, "inflate(...)");
    return new CityPlateViewHolder(detailCardBinding);
  }

  @Override
  public int getItemCount() {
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
