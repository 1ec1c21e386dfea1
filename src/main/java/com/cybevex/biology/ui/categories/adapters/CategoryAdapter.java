/*
 * Shows a list of Category objects as clickable rows in a RecyclerView. setCategories swaps in a
 * new list and redraws every row. onCreateViewHolder inflates item_category and gives each holder
 * the shared click listener, and onBindViewHolder hands the item at that position to the holder's
 * bind. A click reaches the listener as the row's adapter position, not as a Category.
 */
package com.cybevex.biology.ui.categories.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.categories.model.Category;
import com.cybevex.biology.ui.custom.ListItemListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Starts empty so getItemCount() returns 0 before setCategories() is called; a null list
     * passed in later would fail there.
     */
    private List<Category> categories = new ArrayList<>();
    private LayoutInflater inflater;
    private ListItemListener clickListener;

    public CategoryAdapter(ListItemListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
        // The list is replaced as a whole, so every row is rebound instead of single changes being
        // signalled.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.bind(category);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent's context, then reused for all later rows.
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view, parent.getContext(), clickListener);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        AppCompatTextView nameTv;
        AppCompatTextView videoCountTv;

        private Context context;
        private ListItemListener clickListener;

        public CategoryViewHolder(View itemView, Context context, ListItemListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        public void bind(Category category) {
            nameTv.setText(category.getName());
            // Only counts above 1 take the plural string; 0 and 1 both take the singular, e.g. 5
            // gives "5 " plus videos and 0 gives "0 " plus video.
            videoCountTv.setText(category.getTotalVideos() > 1 ?
                    category.getTotalVideos() + " " + context.getString(R.string.videos)
                    :
                    category.getTotalVideos() + " " + context.getString(R.string.video)
            );
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped while getAdapterPosition() returns NO_POSITION, so the listener never receives
            // that value.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                clickListener.onItemClick(getAdapterPosition());
        }
    }
}
