package com.cybevex.biology.ui.home.views;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.cybevex.biology.R;

/**
 * coordinatorLayout is bound to R.id.container, the same view that the fragment transactions fill.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity activity;

    public HomeActivity_ViewBinding(HomeActivity activity, View source) {
        this.activity = activity;

        activity.coordinatorLayout = butterknife.a.c_2.b(source, R.id.container, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }
}
