/*
 * Binds a section row's views by id onto a PremiumVideoItemAdapter$ItemViewHolder and attaches a
 * SeeAllClickListener to the see-all layout. unbind reverses both steps. unbind may run only once
 * per binding, because it clears target and a second call throws IllegalStateException.
 */
package com.cybevex.biology.ui.premiumvideos.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class PremiumVideoItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private PremiumVideoItemAdapter$ItemViewHolder target;

    /**
     * Holds the raw see-all view so unbind can remove its listener after target.seeAll has been
     * nulled.
     */
    private View seeAllView;

    public PremiumVideoItemAdapter$ItemViewHolder_ViewBinding(final PremiumVideoItemAdapter$ItemViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is absent or the view has
        // another type, quoting the description string.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
        target.videosHorizontalRv = Utils.findRequiredViewAsType(source, R.id.videos_horizontal_rv, "field 'videosHorizontalRv'", RecyclerView.class);
        target.videosVerticalRv = Utils.findRequiredViewAsType(source, R.id.videos_vertical_rv, "field 'videosVerticalRv'", RecyclerView.class);
        View view;
        // The view is fetched untyped once and then cast, so the field and the click listener
        // share the same instance; the message names both.
        view = Utils.findRequiredView(source, R.id.see_all_ll, "field 'seeAll' and method 'onClickSeeAllVideoLayout'");
        target.seeAll = Utils.castView(view, R.id.see_all_ll, "field 'seeAll'", LinearLayout.class);
        seeAllView = view;
        seeAllView.setOnClickListener(new SeeAllClickListener(this, target));
    }

    @Override
    public void unbind() {

        PremiumVideoItemAdapter$ItemViewHolder target = this.target;
        // A null target means bindings were already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.titleTv = null;
        target.videosHorizontalRv = null;
        target.videosVerticalRv = null;
        target.seeAll = null;

        // Removing the listener releases its references to this binding and the holder.
        seeAllView.setOnClickListener(null);

    }
}
