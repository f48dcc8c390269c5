package com.welbelia.kennzeichen;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;

import app.binding.MainLayoutBinding;
import app.countrypicker.ui.FunctionHolder;
import app.countrypicker.ui.IdResIds;
import app.plates.AppState;

/**
 * Hosts every screen in the navigation graph, with the bottom navigation for the top screens and
 * the action bar whose home button the screens handle.
 */
public final class MainActivity extends AppCompatActivity {
    private NavController navController;
    private AppBarConfiguration.OnNavigateUpListener fallbackOnNavigateUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainLayoutBinding binding = MainLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(IdResIds.navHostFragment)).getNavController();
        fallbackOnNavigateUp = new FunctionHolder(() -> super.onSupportNavigateUp());
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            navController.navigate(item.getItemId(), null, new NavOptions.Builder()
                    .setPopUpTo(navController.getGraph().getStartDestinationId(), false)
                    .setLaunchSingleTop(true)
                    .build());
            return true;
        });
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            getSupportActionBar().setTitle(destination.getLabel());
            MenuItem item = binding.bottomNavigation.getMenu().findItem(destination.getId());
            if (item != null) {
                item.setChecked(true);
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navController.navigateUp() || fallbackOnNavigateUp.onNavigateUp();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppState.getInstance().save(this);
    }
}
