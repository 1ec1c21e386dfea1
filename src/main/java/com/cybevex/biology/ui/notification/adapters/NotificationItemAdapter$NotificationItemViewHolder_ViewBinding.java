/*
 * Connects a notification row holder to its two text views and later disconnects them. The
 * constructor looks up the description and date views by id and writes them into the holder's
 * package-private fields. unbind clears those fields and may run only once, because a second call
 * finds no target and throws.
 */
package com.cybevex.biology.ui.notification.adapters;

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

    // Each lookup throws if the id is missing from the row layout or the view is not an
    // AppCompatTextView. The quoted field name is only used in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.notification_text_tv, "field 'titleTv'", AppCompatTextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.notification_date_tv, "field 'dateTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NotificationItemAdapter.NotificationItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dateTv = null;
  }
}
