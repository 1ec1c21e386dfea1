/*
 * Outer dashboard list in which each row is one VideoSection; binding a row builds a fresh nested
 * list whose kind depends on the section's title resource. Video sections get a VideosAdapter and
 * the news section gets a NotificationItemAdapter of its tag strings. Clicks on nested items come
 * back through the forwarders, which add the row's own position before calling the shared
 * ListItemListener. The see-all row reports only the section position.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.ui.custom.DividerItemDecoration;
import com.cybevex.biology.ui.custom.ListItemListener;
import com.cybevex.biology.ui.custom.WrapperAdapter;

import java.util.ArrayList;
import java.util.List;

public class DashboardItemAdapter extends RecyclerView.Adapter<DashboardItemAdapter.ItemViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setItems. setItems keeps the caller's list itself,
     * and a null list would make getItemCount throw.
     */
    private List<VideoSection> items = new ArrayList<>();
    private LayoutInflater inflater;
    private ListItemListener listener;

    public DashboardItemAdapter(ListItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<VideoSection> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_videos_container, parent, false);
        return new ItemViewHolder(view, parent.getContext(), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView titleTv;

        AppCompatTextView zeroCaseTV;

        RecyclerView videosHorizontalRv;

        RecyclerView videosVerticalRv;

        RecyclerView notificationsRv;

        LinearLayout seeAllAction;

        ListItemListener listener;
        private Context context;

        public ItemViewHolder(View itemView, Context context, ListItemListener listener) {
            super(itemView);
            // Butter Knife fills the view fields here, so they are null before this call and may
            // be used by everything after it.
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.listener = listener;
            // Hidden from the start; only the latest_news branch of bind makes it visible.
            zeroCaseTV.setVisibility(View.GONE);
        }

        public void onClickSeeAllVideoLayout() {
            // getAdapterPosition is NO_POSITION while the row is being removed, or while the data
            // has changed but not yet been laid out, so such clicks are dropped.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                listener.onItemAction(getAdapterPosition());
            }
        }

        public void bind(VideoSection section) {
            titleTv.setText(section.getTitleResId());
            // For the top_videos and aa_free_videos titles, VideosAdapter gets false and no
            // section. It therefore builds VideoLayoutHorizontalViewHolder rows, and their popup
            // shows the general video menu.
            if (section.getTitleResId() == R.string.top_videos ||
                    section.getTitleResId() == R.string.aa_free_videos) {
                videosVerticalRv.setLayoutManager(new LinearLayoutManager(context));
                VideosAdapter adapter = new VideosAdapter(false, null, null, new VerticalItemClickForwarder(this));
                videosVerticalRv.setAdapter(new WrapperAdapter(adapter));
                // Holders are recycled and every bind runs this again. The count check keeps
                // dividers from stacking up, while the layout manager and adapter are simply
                // replaced.
                if (videosVerticalRv.getItemDecorationCount() == 0) {
                    videosVerticalRv.addItemDecoration(new DividerItemDecoration(context, 0));
                }
                adapter.setVideos(section.getVideos());
                videosHorizontalRv.setVisibility(View.GONE);
                videosVerticalRv.setVisibility(View.VISIBLE);
                seeAllAction.setVisibility(View.GONE);
            } else if (section.getTitleResId() == R.string.latest_news) {
                // An empty tag list shows the no-notifications message in place of the list.
                if (section.getTags().isEmpty()) {
                    zeroCaseTV.setVisibility(View.VISIBLE);
                    zeroCaseTV.setText(R.string.no_notification_to_show);
                    notificationsRv.setVisibility(View.GONE);
                } else {
                    notificationsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    NotificationItemAdapter adapter = new NotificationItemAdapter();
                    notificationsRv.setAdapter(new WrapperAdapter(adapter));
                    adapter.setNotifications(section.getTags());
                    zeroCaseTV.setVisibility(View.GONE);
                    notificationsRv.setVisibility(View.VISIBLE);
                }
                seeAllAction.setVisibility(View.GONE);
            } else {
                // All other sections, for example featured videos, scroll sideways and pass true
                // plus the section. VideosAdapter then builds card holders and picks the featured
                // layout when the title is featured_videos.
                videosHorizontalRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                VideosAdapter adapter = new VideosAdapter(true, section, null, new HorizontalItemClickForwarder(this));
                videosHorizontalRv.setAdapter(new WrapperAdapter(adapter));
                adapter.setVideos(section.getVideos());
                videosVerticalRv.setVisibility(View.GONE);
                videosHorizontalRv.setVisibility(View.VISIBLE);
                seeAllAction.setVisibility(View.GONE);
            }
        }
    }
}
