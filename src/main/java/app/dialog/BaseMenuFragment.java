/*
 * Base fragment that installs a shared options menu on its host activity and sends each menu
 * action to navigation, a dialog or a subclass hook. onViewCreated registers a MenuProvider tied
 * to the view lifecycle. Its callbacks read the pro flag from AppState and the search flag from
 * isSearchItemShown to set which items are visible. Back and home either navigate up or open
 * CountrySelectionDialog, depending on the current navigation destination. Subclasses implement
 * share and onShareSelected, and can request a permission through the launcher; a grant triggers
 * share(true).
 */
package app.dialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.countrypicker.ui.ColorResIds;
import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.StringResIds;

import app.plates.AppState;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMenuFragment extends Fragment {
    private boolean searchItemShown;
    private final ActivityResultLauncher requestPermissionLauncher;

    public BaseMenuFragment() {
        // Registered in the constructor because activity result callers must be registered before
        // the fragment reaches the started state, and registering later throws. The callback is
        // fixed here, so every launch ends in onPermissionResult.
        this.requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> BaseMenuFragment.onPermissionResult(this, (Boolean) result));
    }

    /**
     * Subclasses launch this with a permission string. The launcher keeps no record of which share
     * asked for it, so a grant always maps to share(true).
     */
    public final ActivityResultLauncher getRequestPermissionLauncher() {
        return this.requestPermissionLauncher;
    }

    /**
     * Drives the visibility of the actionHelp item. searchItemShown is never set in this class, so
     * it stays false unless a subclass overrides this method.
     */
    public boolean isSearchItemShown() {
        return this.searchItemShown;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity act = requireActivity();
        MenuProvider menuProvider = new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                // Inflates the menu resource held in ColorResIds.mainMenu. Every item looked up
                // below must exist in it, or findItem returns null and setVisible throws.
                menuInflater.inflate(ColorResIds.mainMenu, menu);
                menu.findItem(IdResIds.actionHelp).setVisible(BaseMenuFragment.this.isSearchItemShown());
                // Upgrade stays visible unless the pro value is exactly Boolean.TRUE, so both null
                // (not loaded yet) and false show it.
                menu.findItem(IdResIds.actionUpgrade).setVisible(!Intrinsics.areEqual(AppState.Companion.getInstance().getProData().getValue(), Boolean.TRUE));
            }

            // Repeats the visibility rules each time the menu is prepared. A change in the pro
            // value or in isSearchItemShown therefore shows up after the menu is invalidated,
            // without inflating it again.
            @Override
            public void onPrepareMenu(Menu menu) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                menu.findItem(IdResIds.actionHelp).setVisible(BaseMenuFragment.this.isSearchItemShown());
                menu.findItem(IdResIds.actionUpgrade).setVisible(!Intrinsics.areEqual(AppState.Companion.getInstance().getProData().getValue(), Boolean.TRUE));
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                // android.R.id.home is the toolbar's up arrow; it and the custom back item take
                // the same path.
                if (itemId == android.R.id.home || itemId == IdResIds.actionBack) {
                    FragmentActivity activity = BaseMenuFragment.this.requireActivity();
                    NavController navController = Navigation.findNavController(activity, IdResIds.navHostFragment);
                    // on a secondary screen go back, otherwise open the country selection
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // Only favorites, details and settings fall through to navController.navigateUp(); any
                    // other destination, or none, opens the country dialog.
                    if (currentDestination == null || currentDestination.getId() != IdResIds.favoritesFragment) {
                        NavDestination currentDestination2 = navController.getCurrentDestination();
                        if (currentDestination2 == null || currentDestination2.getId() != IdResIds.detailsFragment) {
                            NavDestination currentDestination3 = navController.getCurrentDestination();
                            if (currentDestination3 == null || currentDestination3.getId() != IdResIds.settingsFragment) {
                                BaseMenuFragment.this.openCountrySelection();
                                return true;
                            }
                        }
                    }
                    navController.navigateUp();
                    return true;
                }
                if (itemId == IdResIds.actionUpgrade) {
                    // This is the same dialog class that CountrySelectionDialog uses for locked
                    // countries, here with the upgrade texts and the same false flag.
                    UpgradeDialogFragment fragment = new UpgradeDialogFragment(StringResIds.upgradeTitle, StringResIds.upgradeMessage, false);
                    androidx.fragment.app.FragmentManager fm = BaseMenuFragment.this.requireActivity().getSupportFragmentManager();
                    fragment.show(fm, "CountryNotAvailabel");
                    return true;
                }
                if (itemId != IdResIds.actionFavorites) {
                    if (itemId == IdResIds.actionSettings) {
                        openSettings(BaseMenuFragment.this);
                        return true;
                    }
                    if (itemId == IdResIds.actionCountry) {
                        // actionCountry goes to the subclass's onShareSelected hook, not to the
                        // country dialog.
                        BaseMenuFragment.this.onShareSelected();
                        return true;
                    }
                    if (itemId != IdResIds.actionHelp) {
                        // Returning false leaves unknown ids to other menu providers or to the
                        // activity.
                        return false;
                    }
                    BaseMenuFragment.this.onSearchSelected();
                    return true;
                }
                openFavorites(BaseMenuFragment.this);
                return true;
            }
        };
        LifecycleOwner owner = getViewLifecycleOwner();
        // With the view lifecycle owner, the provider is removed when the view is destroyed.
        // RESUMED keeps these items in the menu only while this fragment is resumed, so fragments
        // that replace each other don't pile up duplicate items.
        act.addMenuProvider(menuProvider, owner, Lifecycle.State.RESUMED);
    }

    public abstract void onShareSelected();

    /**
     * Does nothing by default; the help item calls it, and subclasses that show that item override
     * it.
     */
    public void onSearchSelected() {
    }

    public final void openCountrySelection() {
        // Uses getActivity rather than requireActivity. On a detached fragment the dialog is built
        // but not shown, and no exception is raised.
        FragmentActivity activity = getActivity();
        androidx.fragment.app.FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : null;
        CountrySelectionDialog dlg = new CountrySelectionDialog();
        if (fm != null) {
            dlg.show(fm, "selectCountry");
        }
    }

    private void openFavorites() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Navigates by destination id on the activity's host controller. Nothing happens
            // without an attached activity.
            NavController navController = Navigation.findNavController(activity, IdResIds.navHostFragment);
            if (navController != null) {
                navController.navigate(IdResIds.favoritesFragment);
            }
        }
    }

    private void openSettings() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            NavController navController = Navigation.findNavController(activity, IdResIds.navHostFragment);
            if (navController != null) {
                navController.navigate(IdResIds.settingsFragment);
            }
        }
    }

    public abstract void share(boolean withScreenshot);

    /**
     * These static wrappers let the anonymous MenuProvider call the private openFavorites and
     * openSettings with this fragment as the receiver.
     */
    public static final void openFavorites(BaseMenuFragment baseMenuFragment) {
        baseMenuFragment.openFavorites();
    }

    public static final void openSettings(BaseMenuFragment baseMenuFragment) {
        baseMenuFragment.openSettings();
    }

    /**
     * A denied storage permission shares nothing; only a grant calls
     * share(true).
     */
    private static void onPermissionResult(BaseMenuFragment fragment, Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.booleanValue()) {
            fragment.share(true);
        }
    }
}
