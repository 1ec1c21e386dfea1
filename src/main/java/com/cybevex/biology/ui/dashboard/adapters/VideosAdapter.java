/*
 * List of video rows whose shape is fixed per adapter instance: isVertical picks either
 * VideoLayoutVerticalViewHolder cards (featured or plain layout) or
 * VideoLayoutHorizontalViewHolder rows. onBindViewHolder casts the holder on the same flag. Row
 * clicks go to the ListItemListener with the row position. The horizontal rows also keep the bound
 * Video and carry the actions for its overflow menu: playlist, watch later, download queue,
 * removal after a confirmation dialog, and sharing. Which menu appears depends on the playlist and
 * section given to the adapter.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.cybevex.biology.R;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.service.VideoDownloadService;
import com.cybevex.biology.ui.custom.ListItemListener;
import com.cybevex.biology.ui.videoPlaying.views.AddToPlaylistDialogFragment;
import com.cybevex.biology.util.ColumnCalculator;

import java.util.ArrayList;
import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty until setVideos, which stores the caller's list without copying it.
     */
    private List<Video> videos;
    private LayoutInflater inflater;
    private boolean isVertical;
    private boolean isFeatured;
    private Playlist playlist;
    private ListItemListener listener;
    private VideoSection section;

    public VideosAdapter(boolean isVertical, VideoSection section, Playlist playlist, ListItemListener listener) {
        this.section = section;
        this.playlist = playlist;
        this.isVertical = isVertical;
        // Featured only with a section titled featured_videos. A null section, as from the
        // dashboard's top_videos branch, gives false.
        this.isFeatured = section != null && section.getTitleResId() == R.string.featured_videos;
        videos = new ArrayList<>();
        this.listener = listener;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is ignored, so every row in one adapter uses the same holder class, which lets
        // onBindViewHolder cast on isVertical alone.
        if (isVertical) {
            if (isFeatured) {
                // The featured and plain layouts share VideoLayoutVerticalViewHolder, so both must
                // hold its four bound view ids.
                View view = inflater.inflate(R.layout.item_featured_video_layout, parent, false);
                return new VideoLayoutVerticalViewHolder(view, parent.getContext(), listener);
            } else {
                View view = inflater.inflate(R.layout.item_video_layout_vertical, parent, false);
                return new VideoLayoutVerticalViewHolder(view, parent.getContext(), listener);
            }
        } else {
            View view = inflater.inflate(R.layout.item_video_layout_horizontal, parent, false);
            // Only this holder receives section and playlist, which drive its menu choice and its
            // badge handling.
            return new VideoLayoutHorizontalViewHolder(view, parent.getContext(), section, playlist, listener);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isVertical) {
            ((VideoLayoutVerticalViewHolder) holder).bind(videos.get(position));
        } else {
            ((VideoLayoutHorizontalViewHolder) holder).bind(videos.get(position));
        }
    }

    public static class VideoLayoutHorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Context context;
        AppCompatImageView thumbIv;
        AppCompatTextView videoDurationTv;
        AppCompatTextView titleTv;
        AppCompatTextView categoryNameTv;
        AppCompatTextView freePremiumTv;
        AppCompatImageView popupMenuIv;
        FrameLayout videoLockedLayout;

        private Video video;
        ListItemListener listener;
        private AppPreferences downloadManager;
        private Playlist playlist;
        private ApiService apiService;
        private VideoSection section;

        /**
         * Each holder makes its own ApiService and preferences handle, and the whole row is
         * clickable; the overflow icon's click is wired by the binding class.
         */
        public VideoLayoutHorizontalViewHolder(View itemView, Context context, VideoSection section, Playlist playlist, ListItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.section = section;
            this.playlist = playlist;
            this.context = context;
            this.listener = listener;
            this.apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(context));
            this.downloadManager = AppPreferences.getInstance(context);
            itemView.setOnClickListener(this);
        }

        /**
         * Menu choice goes by priority: a playlist wins, then a watch_later section, then a
         * downloaded_videos section, else the general menu. For example, with a playlist and a
         * watch_later section, the playlist menu shows. The style attribute themes the popup like
         * an overflow menu.
         */
        public void onClickPopupMenuIv() {
            PopupMenu popupMenu = new PopupMenu(context, popupMenuIv, 0, R.attr.actionOverflowMenuStyle, 0);

            if (playlist != null) {
                popupMenu.getMenuInflater().inflate(R.menu.menu_video_item_playlist, popupMenu.getMenu());
            } else if (section != null && section.getTitleResId() == R.string.watch_later) {
                popupMenu.getMenuInflater().inflate(R.menu.menu_video_item_watch_later, popupMenu.getMenu());
            } else if (section != null && section.getTitleResId() == R.string.downloaded_videos) {
                popupMenu.getMenuInflater().inflate(R.menu.menu_video_item_download, popupMenu.getMenu());
            }else {
                popupMenu.getMenuInflater().inflate(R.menu.menu_video_item, popupMenu.getMenu());
            }
            popupMenu.setOnMenuItemClickListener(new VideoMenuItemClickListener(this));
            popupMenu.show();
        }

        /**
         * This and the following actions use the video from the last bind, so bind must have run.
         * The cast requires the list's context to be an AppCompatActivity.
         */
        final void addToPlaylist() {
            AddToPlaylistDialogFragment dialogFragment = AddToPlaylistDialogFragment.newInstance(video);
            dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), AddToPlaylistDialogFragment.class.getName());
        }

        final void addToWatchLater() {
            // Asynchronous: enqueue returns at once and WatchLaterCallback handles the reply. The
            // id is sent as its decimal string.
            apiService.addVideoToWatchLater(String.valueOf(video.getVideoId())).enqueue(new WatchLaterCallback(this));
        }

        final void confirmDeletePlaylist() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.delete_playlist);
            // The video title fills the format slot of the removal prompt, and the yes and no
            // buttons get listeners holding this holder.
            String message = String.format(context.getString(R.string.are_you_sure_you_want_to_remove), video.getTitle());
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.yes, new ConfirmDeleteListener(this));
            builder.setNegativeButton(android.R.string.no, new CancelDialogListener(this));
            builder.show();
        }

        final void addToDownloads() {
            // Offline is checked before pending, so a video in both states gets the
            // already-downloaded toast; only a video in neither state is queued.
            if (downloadManager.isOfflineVideo(video)) {
                showToast(R.string.video_already_downloaded);
            } else if (downloadManager.isPendingDownloadVideo(video)) {
                showToast(R.string.video_is_in_download_queue);
            } else {
                showToast(R.string.video_added_in_download_queue);
                downloadManager.addPendingDownloadVideo(video);
            }
            // Runs in all three cases, so the download service is started even when nothing new
            // was queued.
            VideoDownloadService.startService(context);
        }

        final void confirmDeleteVideo() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.delete_video);
            String message = String.format(context.getString(R.string.are_you_sure_you_want_to_remove), video.getTitle());
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this));
            builder.setNegativeButton(android.R.string.no, new DismissDialogListener(this));
            builder.show();
        }


        final void shareVideo() {
            // The share text carries the title and a store page address built from the app's own
            // package name.
            String appPlayStoreLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            String shareItText = String.format(context.getString(R.string.share_app_text_video), video.getTitle(), appPlayStoreLink);
            ColumnCalculator.shareText(context, shareItText);
        }

        @Override
        public void onClick(View v) {
            // Clicks on a row that is being removed or awaiting layout have no position and are
            // dropped.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                listener.onItemClick(getAdapterPosition());
            }
        }

        final void showToast(int messageRes) {
            Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
        }

        public void bind(Video video) {
            // Saved for the menu actions, which act on whichever video this recycled holder showed
            // last.
            this.video = video;
            RequestBuilder<Drawable> thumbRequest = Glide.with(context)
                    .load(video.getThumbnailUrl());
            // The same play icon is shown while loading and when loading fails.
            thumbRequest.placeholder(ContextCompat.getDrawable(context, R.drawable.ic_play_circle_outline_white_24dp));
            thumbRequest.error(ContextCompat.getDrawable(context, R.drawable.ic_play_circle_outline_white_24dp));
            thumbRequest.into(thumbIv);

            // As in the row layout, only two-character durations gain ":00", so "12" shows as
            // "12:00" and "12:30" as it is.
            String durationText = video.getDuration().length() == 2 ? video.getDuration() + ":00" : video.getDuration();
            videoDurationTv.setText(durationText);
            titleTv.setText(video.getTitle());
            if (!TextUtils.isEmpty(video.getCategoryName())) {
                categoryNameTv.setText(video.getCategoryName());
                categoryNameTv.setVisibility(View.VISIBLE);
                // Downloaded-videos rows that have a category hide the free/premium badge.
                if (section != null && section.getTitleResId() == R.string.downloaded_videos) {
                    freePremiumTv.setVisibility(View.GONE);
                }
            } else {
                categoryNameTv.setVisibility(View.GONE);
            }
            if (video.isFreeVideo()) {
                freePremiumTv.setText(context.getString(R.string.free));
                freePremiumTv.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else {
                freePremiumTv.setText(context.getString(R.string.premium));
                freePremiumTv.setBackgroundColor(context.getResources().getColor(R.color.bootstrap_brand_warning));
            }
            // Locked only for a premium video seen by a free user: then the overlay shows and the
            // menu icon hides, so no menu action can be reached. A free video is never locked,
            // whatever the user.
            if (!video.isFreeVideo() && downloadManager.getUser().isFreeUser()) {
                videoLockedLayout.setVisibility(View.VISIBLE);
                popupMenuIv.setVisibility(View.GONE);
            } else {
                videoLockedLayout.setVisibility(View.GONE);
                popupMenuIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Card holder for adapters built with the vertical flag: it has no overflow menu, only a
     * thumbnail, title, duration and lock overlay.
     */
    public static class VideoLayoutVerticalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView thumbIv;
        AppCompatTextView videoDurationTv;
        AppCompatTextView titleTv;
        FrameLayout videoLockedLayout;

        private Context context;
        private ListItemListener listener;

        public VideoLayoutVerticalViewHolder(View itemView, Context context, ListItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        public void bind(Video video) {
            titleTv.setText(video.getTitle());
            RequestBuilder<Drawable> thumbRequest = Glide.with(context)
                    .load(video.getThumbnailUrl());
            thumbRequest.placeholder(ContextCompat.getDrawable(context, R.drawable.ic_play_circle_outline_white_24dp));
            thumbRequest.error(ContextCompat.getDrawable(context, R.drawable.ic_play_circle_outline_white_24dp));
            thumbRequest.into(thumbIv);
            // Same rule as the horizontal rows: "5" stays "5", since only a length of two gains
            // ":00". A null duration would throw here.
            String durationText = video.getDuration();
            if (durationText.length() == 2) {
                durationText = durationText + ":00";
            }
            videoDurationTv.setText(durationText);
            // Preferences are fetched on every bind rather than kept in the holder.
            AppPreferences prefsHelperM = AppPreferences.getInstance(context);
            // Same lock rule as the horizontal rows, but with no menu icon to hide.
            if (!video.isFreeVideo() && prefsHelperM.getUser().isFreeUser()) {
                videoLockedLayout.setVisibility(View.VISIBLE);
            } else {
                videoLockedLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Reports only this card's position in its own list. When the listener is a
            // DashboardItemAdapter forwarder, the forwarder adds the section position.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }
}
