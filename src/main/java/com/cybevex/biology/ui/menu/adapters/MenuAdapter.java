package com.cybevex.biology.ui.menu.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.menu.model.MenuItem;
import com.cybevex.biology.ui.custom.ListItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a menu list that mixes menu rows and divider rows. Each row's type comes from its
 * item's title resource, so one list drives both row kinds.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MENU = 0;
    private static final int DIVIDER = 1;

    private LayoutInflater inflater;
    // Initialize list
    private List<MenuItem> items;

    // Callback
    private ListItemListener listener;

    // Constructor
    public MenuAdapter(ListItemListener listener) {
        this.listener = listener;
        // The list starts empty so getItemCount works before setItems is called.
        items = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference and redraws every row. Pass a non-null list, because
     * getItemCount calls size() on it.
     */
    public void setItems(List<MenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Create new Views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Instantiate the layout inflater
        if (inflater == null) {
            // The inflater is built once from the first parent's context and reused for every
            // later row.
            inflater = LayoutInflater.from(parent.getContext());
        }

        switch (viewType) {
            case MENU:
                // Inflate the menu layout view
                View view = inflater.inflate(R.layout.item_menu, parent, false);

                return new MenuViewHolder(view, listener, parent.getContext());

            // Any view type other than MENU gets a divider layout.
            default:
                // Inflate the menu divider layout view
                view = inflater.inflate(R.layout.item_menu_divider, parent, false);

                return new DividerViewHolder(view);
        }
    }

    /**
     * Return the size of the list (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Get the current menu item
        int type = getItemViewType(position);
        switch (type) {
            case MENU:
                MenuItem item = items.get(position);

                // Replace the contents of the view with that element
                ((MenuViewHolder) holder).bind(item);

                break;

            // Divider rows carry no data, so nothing is bound.
            case DIVIDER:

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A title resource of 0 marks a divider. Any non-zero title makes a menu row, even when
        // its icon is 0.
        if (items.get(position).getTitleRes() != 0) return MENU;
        return DIVIDER;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Injected views
        AppCompatImageView menuIv;

        AppCompatTextView titleTv;

        // Private fields
        private ListItemListener listener;
        private Context context;

        public MenuViewHolder(View itemView, ListItemListener listener, Context context) {
            super(itemView);

            // ButterKnife
            ButterKnife.bind(this, itemView);

            // Set
            this.listener = listener;
            this.context = context;

            itemView.setOnClickListener(this);
        }

        public void bind(MenuItem item) {
            menuIv.setImageResource(item.getIconRes());
            titleTv.setText(item.getTitleRes());

            int color;
            TypedValue tv = new TypedValue();
            // The icon tint follows the theme's textColorPrimary. If the theme does not define it,
            // grey_50 is used.
            if (context.getTheme().resolveAttribute(R.attr.textColorPrimary, tv, true)) {
                color = tv.data;
            } else {
                color = ContextCompat.getColor(context, R.color.grey_50);
            }

            menuIv.setColorFilter(color);
        }

        @Override
        public void onClick(View view) {
            // A click is forwarded only while getAdapterPosition() is not NO_POSITION, and that same value is
            // handed to the listener.
            if (RecyclerView.NO_POSITION != getAdapterPosition())
                listener.onItemClick(getAdapterPosition());
        }
    }

    public static class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
