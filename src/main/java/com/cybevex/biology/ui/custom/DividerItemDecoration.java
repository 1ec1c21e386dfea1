/*
 * Draws a divider drawable under each visible RecyclerView child except the last, inset on both
 * sides by the list padding plus sidePadding.
 */
package com.cybevex.biology.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  private Drawable divider;
  private int sidePadding;

  public DividerItemDecoration(Context context, int sidePadding) {
    this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    this.sidePadding = sidePadding;
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // Example: width 1080, no padding and sidePadding 32 span the divider from 32 to 1048.
    int dividerLeft = parent.getPaddingLeft() + sidePadding;
    int dividerRight = parent.getWidth() - parent.getPaddingRight() - sidePadding;

    // Subtracting one skips the last visible child; with no children the count is -1 and nothing
    // is drawn.
    int childCount = parent.getChildCount() - 1;

    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      RecyclerView.LayoutParams params =
          (RecyclerView.LayoutParams) child.getLayoutParams();

      // The divider sits just below the child's bottom margin, as tall as the drawable's intrinsic
      // height.
      int dividerTop = child.getBottom() + params.bottomMargin;
      int dividerBottom = dividerTop + divider.getIntrinsicHeight();

      divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
      divider.draw(c);
    }
  }
}
