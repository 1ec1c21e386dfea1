/*
 * Inner list for the dashboard news section, showing one text row per string handed to
 * setNotifications. Each row is inflated from a fixed layout, and its text view is bound through
 * Butter Knife.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationItemAdapter extends RecyclerView.Adapter<NotificationItemAdapter.NotificationItemViewHolder> {

    /**
     * Empty until setNotifications runs; setNotifications keeps the given list itself rather than
     * a copy, and a null list would make getItemCount throw.
     */
    private List<String> notifications = new ArrayList<>();
    private LayoutInflater inflater;

    public void setNotifications(List<String> videos) {
        this.notifications = videos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NotificationItemViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Made from the first parent's context and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_dashboard_notification, parent, false);
        return new NotificationItemViewHolder(view, parent.getContext());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class NotificationItemViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView titleTv;

        public NotificationItemViewHolder(View itemView, Context context) {
            super(itemView);
            // Fills titleTv, which bind relies on.
            ButterKnife.bind(this, itemView);
        }

        public void bind(String notificationText) {
            titleTv.setText(notificationText);
        }
    }
}
