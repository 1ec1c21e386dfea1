/*
 * Holds a pair of drawable and string resource ids for one menu row. The ids are set only in the
 * constructor and are read through the getters.
 */
package com.cybevex.biology.menu.model;

/**
 * Icon and title resource ids; MenuPresenter also adds entries with both set to 0.
 */
public class MenuItem {

    private int iconRes;
    private int titleRes;

    public MenuItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
