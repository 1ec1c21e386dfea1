/*
 * Dialog that asks for a playlist name for a video and hands it to a CreatePlaylistPresenter built
 * from the video in its arguments. onCreateView binds the views, then onViewCreated calls the
 * presenter's initView. setupDialog posts a sizing task and watches the name field with
 * OkButtonTextWatcher. onClickOk passes the current text to createPlaylist, and onClickCancel
 * dismisses.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.mvp.MvpDialogFragment;
import com.cybevex.biology.playlist.presenter2.CreatePlaylistPresenter;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;

public class CreateNewPlaylistDialogFragment
    extends MvpDialogFragment<CreatePlaylistPresenter>
    implements CreatePlaylistView {

  public static CreateNewPlaylistDialogFragment newInstance(Video video) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("video", video);
    CreateNewPlaylistDialogFragment fragment = new CreateNewPlaylistDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Filled by ButterKnife.bind in onCreateView; null before that.
   */
  AppCompatEditText playlistNameEt;
  AppCompatButton cancelBtn;
  AppCompatButton okBtn;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dialog_create_new_playlist, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void setupDialog() {
    // Posted to the current thread's queue, so the sizing task runs after the current callback
    // returns.
    new Handler().post(new SetDialogSizeRunnable(this));
    // Each setupDialog call adds one more watcher to the name field.
    playlistNameEt.addTextChangedListener(new OkButtonTextWatcher(this));
  }

  @Override public void close() {
    dismiss();
  }

  @Override public void showMessage(int messageRes) {
    Toast.makeText(getContext(), messageRes, Toast.LENGTH_SHORT).show();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter sets up the dialog only once the views are bound.
    getPresenter().initView();
  }

  @Override public CreatePlaylistPresenter createPresenter() {
    ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
    // Reads the video under the same "video" key that newInstance writes.
    return new CreatePlaylistPresenter(apiService, getArguments().getParcelable("video"));
  }

  public void onClickCancel() {
    dismiss();
  }

  public void onClickOk() {
    // The raw text goes to the presenter, untrimmed and possibly empty.
    getPresenter().createPlaylist(playlistNameEt.getText().toString());
  }
}
