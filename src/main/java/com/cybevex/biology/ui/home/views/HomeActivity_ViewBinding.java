/*
 * Sets HomeActivity's coordinatorLayout from R.id.container when constructed and clears it in
 * unbind. The binding keeps a reference to the activity until unbind.
 */
package com.cybevex.biology.ui.home.views;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity activity;

    public HomeActivity_ViewBinding(HomeActivity activity, View source) {
        this.activity = activity;

        activity.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        HomeActivity activity = this.activity;
        // A second unbind finds the activity reference already null and throws, so each binding
        // can be unbound once.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.coordinatorLayout = null;
    }
}
