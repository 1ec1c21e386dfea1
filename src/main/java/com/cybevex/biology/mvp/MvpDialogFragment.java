/*
 * Dialog form of MvpFragment, with the same presenter lifecycle, whose dialog window has no title
 * bar.
 */
package com.cybevex.biology.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

/**
 * For creating MVP style DialogFragment
 */
public abstract class MvpDialogFragment<P extends BasePresenter> extends MvpFragment<P> {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before any content is set, so this runs on the new
        // dialog before it is returned.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
