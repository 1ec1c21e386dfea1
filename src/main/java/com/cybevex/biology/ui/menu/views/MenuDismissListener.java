/*
 * Dialog button listener that closes the dialog and does nothing else, whichever button was
 * pressed.
 */
package com.cybevex.biology.ui.menu.views;

import android.content.DialogInterface;

class MenuDismissListener implements DialogInterface.OnClickListener {
    final MenuFragment fragment;

    MenuDismissListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
