package com.cybevex.biology.ui.menu.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

/**
 * ButterKnife.bind finds this class by name, so it must stay named after
 * MenuAdapter.MenuViewHolder. It fills menuIv and titleTv by id.
 */
public class MenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {

    private MenuAdapter.MenuViewHolder target;

    public MenuAdapter$MenuViewHolder_ViewBinding(MenuAdapter.MenuViewHolder target, View source) {
        this.target = target;

        target.menuIv = Utils.b(source, R.id.menu_iv, "field 'menuIv'", AppCompatImageView.class);
        target.titleTv = Utils.b(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    }
}
