/*
 * Inflates the main layout and ties the bottom navigation and the action bar title to the
 * NavController. The up button is routed through NavigationUI. The saved AppState is written back
 * on every onStop.
 */
package com.welbelia.kennzeichen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.binding.MainLayoutBinding;
import app.countrypicker.ui.FunctionHolder;
import app.countrypicker.ui.IdResIds;
import app.plates.AppState;

/**
 * Hosts every screen in the navigation graph, with the bottom navigation for the top screens and
 * the action bar, whose home button the screens handle (on a top screen it opens the country
 * selection).
 */
public final class MainActivity extends AppCompatActivity {
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainLayoutBinding binding = MainLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The cast fails unless the layout's host fragment is a NavHostFragment.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(IdResIds.navHostFragment)).getNavController();
        // The bottom menu's items are the top screens. When navigateUp finds nothing to go up to,
        // as on a top screen, the FunctionHolder listener runs the activity's own up handling
        // instead.
        appBarConfiguration = new AppBarConfiguration.Builder(binding.bottomNavigation.getMenu())
                .setFallbackOnNavigateUpListener(new FunctionHolder(() -> super.onSupportNavigateUp()))
                .build();
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController);
        // Each destination's label becomes the title; a destination without a label clears it.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> getSupportActionBar().setTitle(destination.getLabel()));
        // The home button shows on every screen, top screens included.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The upgrade item follows the Pro flag as soon as a purchase or restore changes it.
        AppState.getInstance().getProData().observe(this, pro -> invalidateOptionsMenu());
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, appBarConfiguration);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on every stop means the state is written each time the app leaves the foreground.
        AppState.getInstance().save(this);
    }
}
