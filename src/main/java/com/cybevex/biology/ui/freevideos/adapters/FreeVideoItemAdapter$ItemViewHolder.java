/*
 * Holds the views of one section row. FreeVideoItemAdapter$ItemViewHolder_ViewBinding fills its
 * package-visible fields from the row layout, and SeeAllClickListener routes debounced taps on the
 * see-all layout to onClickSeeAllVideoLayout.
 */
package com.cybevex.biology.ui.freevideos.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class FreeVideoItemAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

    AppCompatTextView titleTv;

    RecyclerView videosHorizontalRv;

    RecyclerView videosVerticalRv;

    RecyclerView notificationsRv;

    LinearLayout seeAll;

    public void onClickSeeAllVideoLayout() {
        throw null;
    }

    protected FreeVideoItemAdapter$ItemViewHolder(View itemView) {
        super(itemView);
    }

}
