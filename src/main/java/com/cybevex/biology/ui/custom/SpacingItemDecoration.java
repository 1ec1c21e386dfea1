/*
 * RecyclerView decoration that sets only the bottom offset of each item and leaves the other sides
 * at 0.
 */
package com.cybevex.biology.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves spacing pixels of empty space below every item but the last.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  public SpacingItemDecoration(Context context, int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // Views with no adapter position are skipped. With 4 items, positions 0 to 2 get spacing and
    // position 3 gets none.
    if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
      outRect.bottom = spacing;
    }
  }
}
