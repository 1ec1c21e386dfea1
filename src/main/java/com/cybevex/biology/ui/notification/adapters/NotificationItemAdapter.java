/*
 * Feeds a RecyclerView with notification rows, each showing a description and how long ago it
 * happened. The screen hands over a list through setNotifications, which triggers a full redraw.
 * RecyclerView then asks getItemCount for the size and onCreateViewHolder for row views. It also
 * calls onBindViewHolder, which passes the item at that position to the holder's bind.
 */
package com.cybevex.biology.ui.notification.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.notification.model.NotificationItem;
import com.cybevex.biology.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationItemAdapter extends RecyclerView.Adapter<NotificationItemAdapter.NotificationItemViewHolder> {
    private List<NotificationItem> notifications = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Stores the given list reference itself and redraws every row. The list must not be null,
     * since getItemCount calls size() on it.
     */
    public void setNotifications(List<NotificationItem> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    public NotificationItemAdapter(){
    }

    @Override
    public void onBindViewHolder(NotificationItemViewHolder holder, int position) {
        NotificationItem item = notifications.get(position);
        holder.bind(item);
    }

    @Override
    public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.item_dashboard_notification,parent,false);
        return new NotificationItemViewHolder(view,parent.getContext());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class NotificationItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView titleTv;

        AppCompatTextView dateTv;

        public NotificationItemViewHolder(View view, Context context) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(NotificationItem item) {
            titleTv.setText(item.getDescription());

            // The stored time is parsed as UTC and turned into a label relative to the current
            // moment. The text therefore reflects the time of binding and changes only when the
            // row is bound again.
            Date parsedDate = DateUtils.parseUtcDate(item.getNotificationTime());
            String timeAgo = DateUtils.timeAgo(DateUtils.now(),parsedDate);

            dateTv.setText(timeAgo);

        }
    }
}
