/*
 * RecyclerView adapter that shows playlists, one item_playlist row each. Rows report to a single
 * ListItemListener by adapter position. A row tap calls onItemClick; the popup menu's delete entry
 * opens a confirmation dialog whose yes button calls onItemAction. The showPopupMenu flag given at
 * construction sets whether every row shows its overflow icon. setPlaylists swaps the whole list
 * and redraws every row.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.ui.custom.ListItemListener;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
  /**
   * Starts as an empty list, so getItemCount is 0 until setPlaylists. After that, the adapter
   * holds the caller's list object itself.
   */
  private List<Playlist> playlists;
  private ListItemListener listener;
  private boolean showPopupMenu;
  /**
   * Created on the first onCreateViewHolder from that parent's context and reused for every later
   * row.
   */
  private LayoutInflater inflater;

  public PlaylistAdapter(ListItemListener listener, boolean showPopupMenu) {
    this.listener = listener;
    playlists = new ArrayList<>();
    this.showPopupMenu = showPopupMenu;
  }

  /**
   * Expects a non-null list, since getItemCount calls size() on it; notifyDataSetChanged rebinds
   * all rows rather than animating single changes.
   */
  public void setPlaylists(List<Playlist> playlists) {
    this.playlists = playlists;
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(PlaylistViewHolder holder, int position) {
    // RecyclerView passes positions within 0 to size minus 1 of the current list.
    holder.bind(playlists.get(position));
  }

  @Override public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Lazy creation means the inflater keeps the context of the first parent it saw.
    if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.item_playlist, parent, false);
    return new PlaylistViewHolder(view, listener, parent.getContext(), showPopupMenu);
  }

  @Override public int getItemCount() {
    return playlists.size();
  }

  public static class PlaylistViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView playlistIv;

    AppCompatTextView titleTv;

    AppCompatImageView popupMenuIv;

    /**
     * Copied from the adapter at creation, so every holder of one adapter shows or hides the icon
     * alike.
     */
    private boolean showPopupMenu;

    /**
     * Set by bind and read by showDeleteDialog for the name in the message; null until the first
     * bind.
     */
    private Playlist playlist;

    private Context context;
    /**
     * Package-private so DeleteConfirmListener can call onItemAction on it.
     */
    ListItemListener listener;

    public PlaylistViewHolder(View itemView, ListItemListener listener, Context context,
        boolean showPopupMenu) {
      super(itemView);
      // Fills playlistIv, titleTv and popupMenuIv and wires both click listeners before the
      // remaining fields are set.
      ButterKnife.bind(this, itemView);
      this.listener = listener;
      this.context = context;
      this.showPopupMenu = showPopupMenu;
    }

    public void onClickItem() {
      // Clicks are ignored while there is no adapter position, so the listener never receives -1.
      if (getAdapterPosition() != RecyclerView.NO_POSITION) {
        listener.onItemClick(getAdapterPosition());
      }
    }

    public void onClickPopupMenu() {
      // Anchors the menu at the overflow icon and styles it with the theme's action overflow menu
      // attribute.
      PopupMenu popupMenu = new PopupMenu(context, popupMenuIv, 0, R.attr.actionOverflowMenuStyle, 0);
      popupMenu.getMenuInflater().inflate(R.menu.menu_playlist_item, popupMenu.getMenu());
      popupMenu.setOnMenuItemClickListener(new PlaylistMenuItemListener(this));
      popupMenu.show();
    }

    /**
     * Reached from the popup menu's delete entry; the yes button runs DeleteConfirmListener, the
     * no button DeleteCancelListener.
     */
    final void showDeleteDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(R.string.delete_playlist);
      // The current playlist's name fills the placeholder of the confirmation text, so bind must
      // have run before this dialog opens.
      builder.setMessage(
          String.format(context.getString(R.string.are_you_sure_you_want_to_delete_playlist), playlist.getName()));
      builder.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this));
      builder.setNegativeButton(android.R.string.no, new DeleteCancelListener(this));
      builder.show();
    }

    public void bind(Playlist playlist) {
      this.playlist = playlist;
      // Matching is by name alone, ignoring case. The create-new-playlist entry that
      // AddToPlaylistDialogFragment puts first gets the add icon, and any playlist whose name
      // equals that text would too; every other row gets the play icon.
      if (context.getString(R.string.create_new_playlist).toLowerCase().equalsIgnoreCase(playlist.getName()))
        playlistIv.setImageResource(R.drawable.ic_playlist_add_black_24dp);
      else {
        playlistIv.setImageResource(R.drawable.ic_playlist_play_black_24dp);
      }
      titleTv.setText(playlist.getName());
      // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
      if (showPopupMenu) {
        popupMenuIv.setVisibility(View.VISIBLE);
      } else {
        popupMenuIv.setVisibility(View.GONE);
      }
    }
  }
}
