/*
 * Butter Knife binding for a dashboard section row: the constructor looks up each required child
 * view in the inflated row and writes it into the holder's fields. It also hooks the see-all row
 * to a debouncing listener that calls back into the holder. unbind clears those fields and the
 * click listener, and may run only once per binding.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class DashboardItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DashboardItemAdapter.ItemViewHolder target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View seeAllView;

  public DashboardItemAdapter$ItemViewHolder_ViewBinding(
      final DashboardItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    target.zeroCaseTV = Utils.findRequiredViewAsType(source, R.id.zero_case_tv, "field 'zeroCaseTV'", AppCompatTextView.class);
    target.videosHorizontalRv = Utils.findRequiredViewAsType(source, R.id.videos_horizontal_rv, "field 'videosHorizontalRv'", RecyclerView.class);
    target.videosVerticalRv = Utils.findRequiredViewAsType(source, R.id.videos_vertical_rv, "field 'videosVerticalRv'", RecyclerView.class);
    target.notificationsRv = Utils.findRequiredViewAsType(source, R.id.notifications_vertical_rv, "field 'notificationsRv'", RecyclerView.class);
    // One lookup serves both the field and the click hook, so the description names both and a
    // missing view reports what needed it.
    View view = Utils.findRequiredView(source, R.id.see_all_ll, "field 'seeAllAction' and method 'onClickSeeAllVideoLayout'");
    target.seeAllAction = Utils.castView(view, R.id.see_all_ll, "field 'seeAllAction'", LinearLayout.class);
    seeAllView = view;
    view.setOnClickListener(new SeeAllClickListener(this, target));
  }

  @Override
  public void unbind() {
    DashboardItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.zeroCaseTV = null;
    target.videosHorizontalRv = null;
    target.videosVerticalRv = null;
    target.notificationsRv = null;
    target.seeAllAction = null;

    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
