/*
 * Wires a section row's views to its holder. The constructor looks up each view by id in the
 * inflated row and assigns it to the holder's fields. It also attaches a debounced see-all click
 * listener, and unbind reverses all of this. Utils throws an IllegalStateException naming the
 * field if an id is absent or the view has the wrong type. Each binding may be unbound once only.
 */
package com.cybevex.biology.ui.freevideos.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class FreeVideoItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private FreeVideoItemAdapter$ItemViewHolder target;

    private View seeAllView;

    public FreeVideoItemAdapter$ItemViewHolder_ViewBinding(final FreeVideoItemAdapter$ItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
        target.videosHorizontalRv = Utils.findRequiredViewAsType(source, R.id.videos_horizontal_rv, "field 'videosHorizontalRv'", RecyclerView.class);
        target.videosVerticalRv = Utils.findRequiredViewAsType(source, R.id.videos_vertical_rv, "field 'videosVerticalRv'", RecyclerView.class);
        target.notificationsRv = Utils.findRequiredViewAsType(source, R.id.notifications_vertical_rv, "field 'notificationsRv'", RecyclerView.class);
        // The see-all view is both a field and a click source, so it is fetched untyped once, then
        // cast. The description names both uses so a lookup failure reports each.
        view = Utils.findRequiredView(source, R.id.see_all_ll, "field 'seeAll' and method 'onClickSeeAllVideoLayout'");
        target.seeAll = Utils.castView(view, R.id.see_all_ll, "field 'seeAll'", LinearLayout.class);
        // Kept here so unbind can still detach the listener after the holder's field has been
        // nulled.
        seeAllView = view;
        view.setOnClickListener(new SeeAllClickListener(this, target));
    }

    public void unbind() {
        FreeVideoItemAdapter$ItemViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else {
            // Cleared before anything else, so a repeated unbind hits the null check and throws.
            this.target = null;
            target.titleTv = null;
            target.videosHorizontalRv = null;
            target.videosVerticalRv = null;
            target.notificationsRv = null;
            target.seeAll = null;

            seeAllView.setOnClickListener(null);
            seeAllView = null;
        }
    }
}
