/*
 * Butter Knife binding for a news row: the constructor finds the single required text view and
 * stores it in the holder, and unbind clears it, throwing if called a second time.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class NotificationItemAdapter$NotificationItemViewHolder_ViewBinding implements Unbinder {
  private NotificationItemAdapter.NotificationItemViewHolder target;

  public NotificationItemAdapter$NotificationItemViewHolder_ViewBinding(
      NotificationItemAdapter.NotificationItemViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.notification_text_tv, "field 'titleTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NotificationItemAdapter.NotificationItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call hit the check above.
    this.target = null;

    target.titleTv = null;
  }
}
