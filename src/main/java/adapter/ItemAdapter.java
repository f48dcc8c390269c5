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
import x5.p_2;
import x5.q_2;
import i5.b0_2;
import collections.g0_2;
import collections.r_2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

/**
 * View types 0 to 4 map to City, District, SpecialEntity, Logo and Expired holders.
 * onCreateViewHolder and bindPlate must agree on this mapping, because bindPlate casts the holder
 * by type.
 */
public final class ItemAdapter extends PlateAdapter {
  private final q_2 gotoMap;
  private final w_2 fragment;
  private final SearchViewModel viewModel;
  private final p_2 zoomHandler;

  public ItemAdapter(SearchViewModel viewModel, p_2 zoomHandler, q_2 gotoMap,
                     w_2 fragment) {
    r_2.f(viewModel, "viewModel");
    r_2.f(zoomHandler, "zoomHandler");
    r_2.f(gotoMap, "gotoMap");
    this.viewModel = viewModel;
    this.zoomHandler = zoomHandler;
    this.gotoMap = gotoMap;
    this.fragment = fragment;
  }

  /**
   * Related plates for the position are shown through runOnUiThread on the activity found from
   * context; if no activity is found, the list is dropped.
   */
  private static final b0_2 loadAndShowList(ItemAdapter itemAdapter, int position, Context context,
                                            DistrictPlateViewHolder districtPlateViewHolder,
                                            String string) {
    List list = itemAdapter.viewModel.getRelatedPlates(position);
    ImageLoader.Helpers helpers = ImageLoader.helper;
    r_2.c(context);
    Activity activity = helpers.findActivity(context);
    if (activity != null) {
      activity.runOnUiThread(() -> showList(list, districtPlateViewHolder, itemAdapter, string));
    }
    return b0_2.a;
  }

  /**
   * bindList is called even for an empty list; the container is then hidden.
   */
  private static final void showList(List list, final DistrictPlateViewHolder districtPlateViewHolder, final ItemAdapter itemAdapter, String string) {
    PlateButtons.companion.bindList(districtPlateViewHolder.getListView(), itemAdapter.viewModel, list, string);
    boolean empty = list.isEmpty();
    districtPlateViewHolder.getListContainer().setVisibility(!empty ? View.VISIBLE : View.GONE);
  }

  private static final b0_2 loadAndShowText(ItemAdapter itemAdapter, int position, Context context, ExpiredPlateViewHolder expiredPlateViewHolder, String string) {
    List list = itemAdapter.viewModel.getFormerNames(position);
    ImageLoader.Helpers helpers = ImageLoader.helper;
    r_2.c(context);
    Activity activity = helpers.findActivity(context);
    if (activity != null) {
      activity.runOnUiThread(() -> showText(list, expiredPlateViewHolder, context, string));
    }
    return b0_2.a;
  }

  /**
   * This overwrites whatever bindPlate put in the names view for type 4.
   */
  private static final void showText(List list, final ExpiredPlateViewHolder expiredPlateViewHolder, final Context context, String string) {
    TextView textView = expiredPlateViewHolder.getNamesView();
    g0_2 stringCompanion = g0_2.a;
    String format = context.getString(StringResIds.namesFormat);
    r_2.e(format, "getString(...)");
    // namesFormat must accept exactly two arguments: the expired name and a string built from the
    // former names with " - ".
    String text = String.format(format, Arrays.copyOf(new Object[]{string, j5.p_2.Y(list, " - ", null, null, 0, null, null, 62, null)}, 2));
    r_2.e(text, "format(...)");
    textView.setText(text);
  }

  private static final b0_2 updateHolderFlag(PlateViewHolder plateViewHolder, ItemAdapter itemAdapter, int position) {
    ImageLoader.helper.showToggleState(plateViewHolder.getToggleView(), itemAdapter.viewModel.isSelected(position));
    return b0_2.a;
  }

  private static final void onItemClick(ItemAdapter itemAdapter, int position, View view) {
    m5.a_2.b(true, false, null, null, 0, () -> handleItemAction(itemAdapter, position), 30, null);
  }

  /**
   * A non-pro user selecting a new item while at the limit gets the pro offer instead. Deselecting
   * is always allowed, and pro users always toggle. The cast requires e() to return a Boolean.
   */
  private static final b0_2 handleItemAction(ItemAdapter itemAdapter, int position) {
    Object object = AppState.Companion.getInstance().getProData().e();
    r_2.c(object);
    if (!(Boolean) object && !itemAdapter.viewModel.isSelected(position) && itemAdapter.viewModel.isLimitReached()) {
      ImageLoader.helper.showProOffer(itemAdapter.fragment);
    } else {
      itemAdapter.viewModel.toggleSelected(position);
    }
    return b0_2.a;
  }

  /**
   * The title and the card both lead to openLink, which does nothing when getLink returns null.
   */
  private static final void onPrimaryClick(ItemAdapter itemAdapter, Context context, int position, View view) {
    r_2.c(context);
    itemAdapter.openLink(context, position);
  }

  private static final void onSecondaryClick(ItemAdapter itemAdapter, Context context, int position, View view) {
    r_2.c(context);
    itemAdapter.openLink(context, position);
  }

  private static final b0_2 loadAndShowCount(ItemAdapter itemAdapter, int position, Context context, CityPlateViewHolder cityPlateViewHolder, String string) {
    List list = itemAdapter.viewModel.getRelatedPlates(position);
    ImageLoader.Helpers helpers = ImageLoader.helper;
    r_2.c(context);
    Activity activity = helpers.findActivity(context);
    if (activity != null) {
      activity.runOnUiThread(() -> showCount(list, cityPlateViewHolder, itemAdapter, string));
    }
    return b0_2.a;
  }

  private static final void showCount(List list, CityPlateViewHolder cityPlateViewHolder, ItemAdapter itemAdapter, String string) {
    PlateButtons.companion.bindList(cityPlateViewHolder.getListView(), itemAdapter.viewModel, list, string);
    boolean empty = list.isEmpty();
    cityPlateViewHolder.getListContainer().setVisibility(!empty ? View.VISIBLE : View.GONE);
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
    r_2.f(plateViewHolder, "holder");
    Context context = plateViewHolder.getTitleView().getContext();
    plateViewHolder.getTitleView().setText(this.viewModel.getTitle(position));
    CharSequence subtitle = this.viewModel.getSubtitle(position);
    // An empty subtitle hides the container but does not clear its text.
    if (subtitle != null) {
      if (subtitle.length() > 0) {
        plateViewHolder.getSubtitleView().setText(subtitle);
      }
      hasSubtitle = subtitle.length() > 0;
    } else {
      hasSubtitle = false;
    }
    plateViewHolder.getSubtitleContainer().setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);
    plateViewHolder.getExtraView().setVisibility(View.GONE);
    plateViewHolder.getToggleView().setVisibility(View.VISIBLE);
    View view = null;
    // Each case casts to one holder class, so m() must match the class created in
    // onCreateViewHolder, or a ClassCastException follows.
    switch (plateViewHolder.m()) {
      default: {
        break;
      }
      case 4: {
        ExpiredPlateViewHolder expiredPlateViewHolder = (ExpiredPlateViewHolder) plateViewHolder;
        View cardView = expiredPlateViewHolder.getCardView();
        String stateCode = this.viewModel.getExpiredStateCode(position);
        r_2.c(context);
        CharSequence stateName = getStateName(context, stateCode);
        // An empty state name hides the state container; its previous text stays but is not
        // visible.
        if (stateName.length() > 0) {
          expiredPlateViewHolder.getStateView().setText(stateName);
          expiredPlateViewHolder.getStateContainer().setVisibility(View.VISIBLE);
        } else {
          expiredPlateViewHolder.getStateContainer().setVisibility(View.GONE);
        }
        CountryConfig countryConfig = this.viewModel.getCountry(position);
        // When getCountry returns null, the country view is not touched and keeps the text it
        // held.
        if (countryConfig != null) {
          expiredPlateViewHolder.getCountryView().setText(context.getResources().getString(countryConfig.getNameRes()));
        }
        expiredPlateViewHolder.getLabelView().setText(context.getResources().getString(StringResIds.expiredLabel));
        String name = this.viewModel.getExpiredName(position);
        // An empty name leaves the names view unchanged here; showText sets it later anyway.
        if (name.length() > 0) {
          expiredPlateViewHolder.getNamesView().setText(name);
        }
        CharSequence details = this.viewModel.getExpiredDetails(position);
        if (details.length() > 0) {
          expiredPlateViewHolder.getDetailsView().setText(details);
        }
        m5.a_2.b(true, false, null, null, 0, () -> loadAndShowText(this, position, context, expiredPlateViewHolder, name), 30, null);
        view = cardView;
        break;
      }
      case 3: {
        LogoPlateViewHolder logoPlateViewHolder = (LogoPlateViewHolder) plateViewHolder;
        view = logoPlateViewHolder.getCardView();
        Boolean hasLogo = this.viewModel.hasLogo(position);
        // hasLogo may be null, which is treated as no logo.
        if (hasLogo != null && (boolean) hasLogo) {
          logoPlateViewHolder.getLogoContainer().setVisibility(View.VISIBLE);
          ImageLoader.Helpers helpers = ImageLoader.helper;
          r_2.c(context);
          helpers.loadImage(context, logoPlateViewHolder.getLogoView(), this.viewModel.getLogo(position), this.zoomHandler);
        } else {
          logoPlateViewHolder.getLogoContainer().setVisibility(View.GONE);
        }
        // Called whether or not a logo is shown.
        this.viewModel.prepareLogo(position);
        break;
      }
      case 2: {
        boolean hasDescription;
        SpecialEntityPlateViewHolder specialEntityPlateViewHolder = (SpecialEntityPlateViewHolder) plateViewHolder;
        view = specialEntityPlateViewHolder.getCardView();
        Number number = this.viewModel.getTypeRes(position);
        // With no type resource, the type view keeps its previous text.
        if (number != null) {
          int textRes = number.intValue();
          specialEntityPlateViewHolder.getTypeView().setText(context.getResources().getString(textRes));
        }
        CharSequence description = this.viewModel.getDescription(position);
        // Description text is set even when empty; only the container visibility depends on
        // length.
        if (description != null) {
          specialEntityPlateViewHolder.getDescriptionView().setText(description);
          hasDescription = description.length() > 0;
        } else {
          hasDescription = false;
        }
        specialEntityPlateViewHolder.getDescriptionContainer().setVisibility(hasDescription ? View.VISIBLE : View.GONE);
        ImageLoader.Helpers helpers = ImageLoader.helper;
        r_2.c(context);
        helpers.loadImage(context, specialEntityPlateViewHolder.getImageView(), this.viewModel.getImage(position), this.zoomHandler);
        helpers.loadSecondaryImage(context, specialEntityPlateViewHolder.getExtraImageView(), this.viewModel.getExtraImage(position), this.viewModel.getExtraImageInfo(position), this.zoomHandler);
        break;
      }
      case 1: {
        DistrictPlateViewHolder districtPlateViewHolder = (DistrictPlateViewHolder) plateViewHolder;
        View cardView = districtPlateViewHolder.getCardView();
        String stateCode = this.viewModel.getDistrictStateCode(position);
        r_2.c(context);
        CharSequence stateName = getStateName(context, stateCode);
        if (stateName.length() > 0) {
          districtPlateViewHolder.getStateView().setText(stateName);
          districtPlateViewHolder.getStateContainer().setVisibility(View.VISIBLE);
        } else {
          districtPlateViewHolder.getStateContainer().setVisibility(View.GONE);
        }
        districtPlateViewHolder.getNameView().setText(this.viewModel.getDistrictName(position));
        CountryConfig countryConfig = this.viewModel.getCountry(position);
        if (countryConfig != null) {
          districtPlateViewHolder.getCodeView().setText(context.getResources().getString(countryConfig.getCodeRes()));
          districtPlateViewHolder.getCountryView().setText(context.getResources().getString(countryConfig.getNameRes()));
        }
        CharSequence info = this.viewModel.getDistrictInfo(position);
        if (info.length() > 0) {
          districtPlateViewHolder.getInfoView().setText(info);
          districtPlateViewHolder.getInfoContainer().setVisibility(View.VISIBLE);
        } else {
          districtPlateViewHolder.getInfoContainer().setVisibility(View.GONE);
        }
        ImageLoader.Helpers helpers = ImageLoader.helper;
        helpers.loadImage(context, districtPlateViewHolder.getImageView(), this.viewModel.getDistrictImage(position), this.zoomHandler);
        // Presets.instance.create() returns a new icon on every bind.
        helpers.bindLocation(context, districtPlateViewHolder.getLocationView(), this.viewModel.getDistrictLocation(position), this.viewModel.getLocationLabel(position), this.gotoMap, Presets.instance.create(), IdResIds.navigationIcon);
        String code = this.viewModel.getDistrictCode(position);
        m5.a_2.b(true, false, null, null, 0, () -> loadAndShowList(this, position, context, districtPlateViewHolder, code), 30, null);
        view = cardView;
        break;
      }
      // Last case, so the missing break just leaves the switch.
      case 0: {
        CityPlateViewHolder cityPlateViewHolder = (CityPlateViewHolder) plateViewHolder;
        View cardView = cityPlateViewHolder.getCardView();
        CountryConfig countryConfig = this.viewModel.getCountry(position);
        if (countryConfig != null) {
          cityPlateViewHolder.getCountryView().setText(context.getResources().getString(countryConfig.getNameRes()));
        }
        String stateCode = this.viewModel.getCityStateCode(position);
        r_2.c(context);
        CharSequence stateName = getStateName(context, stateCode);
        if (stateName.length() > 0) {
          cityPlateViewHolder.getStateView().setText(stateName);
          cityPlateViewHolder.getStateContainer().setVisibility(View.VISIBLE);
        } else {
          cityPlateViewHolder.getStateContainer().setVisibility(View.GONE);
        }
        cityPlateViewHolder.getNameView().setText(this.viewModel.getCityName(position));
        ImageLoader.Helpers helpers = ImageLoader.helper;
        helpers.loadImage(context, cityPlateViewHolder.getImageView(), this.viewModel.getCityImage(position), this.zoomHandler);
        helpers.bindLocation(context, cityPlateViewHolder.getLocationView(), this.viewModel.getCityLocation(position), this.viewModel.getLocationLabel(position), this.gotoMap, Presets.instance.create(), IdResIds.navigationIcon);
        String code = this.viewModel.getCityCode(position);
        m5.a_2.b(true, false, null, null, 0, () -> loadAndShowCount(this, position, context, cityPlateViewHolder, code), 30, null);
        view = cardView;
      }
    }
    // Listeners are set again on every bind so they capture the current position.
    m5.a_2.b(true, false, null, null, 0, () -> updateHolderFlag(plateViewHolder, this, position), 30, null);
    plateViewHolder.getToggleView().setOnClickListener(v -> onItemClick(this, position, v));
    plateViewHolder.getTitleView().setOnClickListener(v -> onPrimaryClick(this, context, position, v));
    // view stays null only in the default branch, where the card gets no listener.
    if (view != null) {
      view.setOnClickListener(v -> onSecondaryClick(this, context, position, v));
    }
  }

  @Override
  public PlateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    r_2.f(viewGroup,
        "parent");
    // Case 0 and any unknown view type both produce a CityPlateViewHolder. Case 0 breaks out to
    // the code after the switch.
    switch (viewType) {
      default: {
        DetailCardBinding detailCardBinding = DetailCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        r_2.e(detailCardBinding, "inflate(...)");
        return new CityPlateViewHolder(detailCardBinding);
      }
      case 4: {
        SummaryCardBinding summaryCardBinding = SummaryCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        r_2.e(summaryCardBinding, "inflate(...)");
        return new ExpiredPlateViewHolder(summaryCardBinding);
      }
      case 3: {
        TagCardBinding tagCardBinding = TagCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        r_2.e(tagCardBinding, "inflate(...)");
        return new LogoPlateViewHolder(tagCardBinding);
      }
      case 2: {
        ProfileCardBinding profileCardBinding = ProfileCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        r_2.e(profileCardBinding, "inflate(...)");
        return new SpecialEntityPlateViewHolder(profileCardBinding);
      }
      case 1: {
        ImageCardBinding imageCardBinding = ImageCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
            viewGroup, false);
        r_2.e(imageCardBinding, "inflate(...)");
        return new DistrictPlateViewHolder(imageCardBinding);
      }
      case 0:
        break;
    }
    DetailCardBinding detailCardBinding = DetailCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
        viewGroup, false);
    r_2.e(detailCardBinding, "inflate(...)");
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
