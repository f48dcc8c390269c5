/*
 * Exposes one literal int and the R id of the main menu.
 */
package app.countrypicker.ui;

import com.welbelia.kennzeichen.R;

public abstract class ColorResIds {
    public static int colorResLoA = 2131623937;
    public static int mainMenu = R.menu.main_menu;
}
