/*
 * Dialog button listener that closes the dialog and then tells the menu fragment's presenter that
 * the user confirmed logout.
 */
package com.cybevex.biology.ui.menu.views;

import android.content.DialogInterface;

class MenuLogoutListener implements DialogInterface.OnClickListener {
    final MenuFragment fragment;

    MenuLogoutListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        fragment.getPresenter().onLogoutConfirmed();
    }
}
