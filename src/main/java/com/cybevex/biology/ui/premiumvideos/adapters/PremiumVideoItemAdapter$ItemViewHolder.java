/*
 * RecyclerView row holder for a titled section containing a horizontal video list, a vertical
 * video list and a see-all link. PremiumVideoItemAdapter$ItemViewHolder_ViewBinding assigns and
 * clears its view fields.
 */
package com.cybevex.biology.ui.premiumvideos.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class PremiumVideoItemAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    RecyclerView videosHorizontalRv;
    RecyclerView videosVerticalRv;
    AppCompatTextView titleTv;
    LinearLayout seeAll;

    /**
     * SeeAllClickListener calls this on debounced clicks of the seeAll layout.
     */
    public void onClickSeeAllVideoLayout() {
        throw null;
    }

    protected PremiumVideoItemAdapter$ItemViewHolder(View itemView) {
        super(itemView);
    }
}
