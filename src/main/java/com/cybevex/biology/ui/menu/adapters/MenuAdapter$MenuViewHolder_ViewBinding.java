/*
 * Binds a MenuAdapter.MenuViewHolder to its row. The constructor looks up the icon and title views
 * by id in the inflated item view and stores them in the holder's fields, and unbind later clears
 * those fields. Each lookup throws if the id is missing or the view is of another type.
 */
package com.cybevex.biology.ui.menu.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class MenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {

    private MenuAdapter.MenuViewHolder target;

    public MenuAdapter$MenuViewHolder_ViewBinding(MenuAdapter.MenuViewHolder target, View source) {
        this.target = target;

        target.menuIv = Utils.findRequiredViewAsType(source, R.id.menu_iv, "field 'menuIv'", AppCompatImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MenuAdapter.MenuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuIv = null;
        target.titleTv = null;
    }
}
