// Stand-in for the navigation-ui library's AppBarConfiguration (androidx.navigation:navigation-ui is not
// served by Maven Central): only the listener that the app's action bar uses as its navigate-up fallback.
package androidx.navigation.ui;

public final class AppBarConfiguration {
    public interface OnNavigateUpListener {
        boolean onNavigateUp();
    }
}
