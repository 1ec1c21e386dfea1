/*
 * Dialog that lets the user pick a playlist for a video, driven by a PlaylistPresenter built from
 * the video stored in its arguments. onCreateView binds the views, then onViewCreated asks the
 * presenter to refresh. The dialog implements PlaylistSelectionView, whose methods set up the
 * list, toggle the loading wheel, fill the rows, open the create-playlist dialog or close this
 * one. Rows come from a PlaylistAdapter without popup menus whose taps go to
 * AddToPlaylistCallbacks.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.mvp.MvpDialogFragment;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.playlist.presenter2.PlaylistPresenter;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.ui.videoPlaying.adapters.PlaylistAdapter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class AddToPlaylistDialogFragment
    extends MvpDialogFragment<PlaylistPresenter>
    implements PlaylistSelectionView {

  /**
   * Stores the video under the key "video"; createPresenter reads it back under the same key, and
   * fragment arguments are kept when the fragment is re-created.
   */
  public static AddToPlaylistDialogFragment newInstance(Video video) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("video", video);
    AddToPlaylistDialogFragment fragment = new AddToPlaylistDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Filled by ButterKnife.bind in onCreateView and cleared by its unbinder.
   */
  ProgressWheel progressWheel;
  RecyclerView playlistRv;

  private PlaylistAdapter playlistAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dialog_add_to_playlist, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * playlistAdapter stays null until this runs, so showPlaylists must come after it.
   */
  @Override public void setupList() {
    playlistRv.setLayoutManager(new LinearLayoutManager(getContext()));
    playlistAdapter = new PlaylistAdapter(new AddToPlaylistCallbacks(this), false);
    playlistRv.setAdapter(playlistAdapter);
  }

  @Override public void hideLoading() {
    progressWheel.setVisibility(View.GONE);
  }

  @Override public void showLoading() {
    progressWheel.setVisibility(View.VISIBLE);
  }

  @Override public void close() {
    dismiss();
  }

  @Override public void showMessage(int messageRes) {
    Toast.makeText(getContext(), messageRes, Toast.LENGTH_SHORT).show();
  }

  @Override public PlaylistPresenter createPresenter() {
    ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
    // The key must match newInstance; a fragment built without newInstance has no arguments here.
    return new PlaylistPresenter(apiService, getArguments().getParcelable("video"));
  }

  @Override public void showCreatePlaylist(Video video) {
    CreateNewPlaylistDialogFragment createNewPlaylistDialogFragment =
        CreateNewPlaylistDialogFragment.newInstance(video);
    // Shown on the activity's fragment manager, not this dialog's child manager, so its lifetime
    // is not tied to this dialog.
    createNewPlaylistDialogFragment.show(getActivity().getSupportFragmentManager(),
        CreateNewPlaylistDialogFragment.class.getName());
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has bound the views, so whatever refresh triggers can reach
    // progressWheel and playlistRv.
    getPresenter().refresh();
  }

  @Override public void showPlaylists(List<Playlist> playlists) {
    // Inserts the create-new-playlist entry at index 0 of the given list itself, so that list must
    // be mutable. For example, three playlists become four rows with the create entry first, which
    // bind gives the add icon.
    playlists.add(0, new Playlist(getContext().getString(R.string.create_new_playlist)));
    playlistAdapter.setPlaylists(playlists);
    // Posted to the current thread's message queue, so it runs after setPlaylists has returned and
    // the adapter holds the new rows.
    new Handler().post(new SetDialogLayoutRunnable(this));
  }
}
