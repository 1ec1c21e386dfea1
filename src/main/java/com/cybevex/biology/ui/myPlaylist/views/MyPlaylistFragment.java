/*
 * Shows the user's playlists on one screen, with a history row, a downloaded-videos row and
 * premium prompts, and acts as the view for MyPlaylistPresenter. ButterKnife.bind in onCreateView
 * fills the view fields and click listeners. onViewCreated then asks the presenter to refresh, and
 * the MyPlaylistView methods let the presenter drive the screen: setupList, showPlaylist, the
 * progress toggles and the others. Row clicks and list item events go to the presenter. Premium
 * buttons and opened items go to the host activity, which must be a HomeActivity. Network-state
 * broadcasts reach the presenter only between onResume and onPause.
 */
package com.cybevex.biology.ui.myPlaylist.views;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.playlist.presenter.MyPlaylistPresenter;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.videoPlaying.adapters.PlaylistAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class MyPlaylistFragment extends BaseSupportFragment<MyPlaylistPresenter> implements MyPlaylistView {
    /**
     * View fields are package-visible so MyPlaylistFragment_ViewBinding can assign them; each is
     * null until ButterKnife.bind runs and again after the binding is unbound.
     */
    LinearLayout historyLayout;
    View historyLayoutDividerLine1;
    LinearLayout downloadedVideosLayout;
    ProgressWheel progressWheel;
    AppCompatTextView zeroCaseTv;
    AppCompatTextView myPlaylistTv;
    RecyclerView playlistRv;
    AppBarLayout appBarLayout;
    LinearLayout extraFeatureLayout;
    AppCompatButton tryPremiumBtn;
    AppCompatButton seePremiumBtn;
    LinearLayout premiumLayoutLL;
    /**
     * Built with a reference back to this fragment, so the same receiver instance is registered in
     * onResume and unregistered in onPause.
     */
    private BroadcastReceiver networkStateReceiver = new NetworkStateReceiver(this);
    private PlaylistAdapter playlistAdapter;

    /**
     * Attaches an empty Bundle so createPresenter has arguments to read; since no flag is set, the
     * toolbar flag then defaults to false.
     */
    public static MyPlaylistFragment newInstance() {
        Bundle args = new Bundle();
        MyPlaylistFragment fragment = new MyPlaylistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hidePlaylist() {
        playlistRv.setVisibility(View.GONE);
        myPlaylistTv.setVisibility(View.GONE);
    }

    @Override
    public void showZeroCase() {
        zeroCaseTv.setVisibility(View.VISIBLE);
    }

    /**
     * Acts on the fragment passed in, not on this one, and replaces its whole argument Bundle with
     * one holding only the toolbar flag that createPresenter reads.
     */
    public void setToolbarVisible(MyPlaylistFragment myPlaylistFragment, boolean isToolbarVisible) {
        Bundle args = new Bundle();
        args.putBoolean("is-toolbar-visible", isToolbarVisible);
        myPlaylistFragment.setArguments(args);
    }

    @Override
    public void showHistory() {
        historyLayout.setVisibility(View.VISIBLE);
        historyLayoutDividerLine1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so network broadcasts stop reaching the
        // presenter while the fragment is paused.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(networkStateReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens only for local broadcasts with the action network-state-intent;
        // NetworkStateReceiver turns each one into a presenter call.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(networkStateReceiver, new IntentFilter("network-state-intent"));
    }

    @Override
    public void showPlaylist(List<Playlist> playlists) {
        myPlaylistTv.setVisibility(View.VISIBLE);
        playlistRv.setVisibility(View.VISIBLE);
        zeroCaseTv.setVisibility(View.GONE);
        // playlistAdapter is created only in setupList, so setupList has to run before
        // this.
        playlistAdapter.setPlaylists(playlists);
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the presenter when the tab becomes visible, but only once the fragment has a
        // context and while the playlist list is not already shown, so an already populated tab is
        // not reloaded.
        if (isVisibleToUser && getContext() != null && !(playlistRv.getVisibility() == View.VISIBLE)) {
            getPresenter().start();
        }
    }

    @Override
    public void hideHistory() {
        historyLayout.setVisibility(View.GONE);
        historyLayoutDividerLine1.setVisibility(View.GONE);
    }

    public void onClickBackIv() {
        getActivity().onBackPressed();
    }

    public void onClickDownloadedVideosLayout() {
        getPresenter().showDownloadedVideos();
    }

    public void onClickHistoryLayout() {
        getPresenter().showHistory();
    }

    /**
     * Like the other host calls here, this casts getActivity to HomeActivity, so these actions
     * work only inside that activity.
     */
    public void onClickSeePremiumBtn() {
        ((HomeActivity) getActivity()).selectTabOne();
    }

    public void onClickTryPremiumBtn() {
        ((HomeActivity) getActivity()).openSubscription(getContext());
    }

    @Override
    public MyPlaylistPresenter createPresenter() {
        // Builds a new API service from the Retrofit client for this context each time a presenter
        // is created.
        ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
        // The toolbar flag comes from the arguments set by newInstance or setToolbarVisible and
        // falls back to false when it is absent.
        return new MyPlaylistPresenter(apiService, getArguments().getBoolean("is-toolbar-visible", false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_playlist, container, false);
        // Binds through MyPlaylistFragment_ViewBinding, which fails at this point if any required
        // view id is missing from the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void openVideo(VideoSection videoSection) {
        ((HomeActivity) getActivity()).showSearchResults(videoSection);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh runs here and not in onCreateView, so it comes after the view exists and all
        // bound fields are set.
        getPresenter().refresh();
    }

    @Override
    public void setupList(boolean toolbarVisible) {
        // A shown toolbar hides the extra-feature block, and a hidden toolbar shows it, so exactly
        // one of the two is visible.
        if (toolbarVisible) {
            appBarLayout.setVisibility(View.VISIBLE);
            extraFeatureLayout.setVisibility(View.GONE);
        } else {
            appBarLayout.setVisibility(View.GONE);
            extraFeatureLayout.setVisibility(View.VISIBLE);
        }
        playlistRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each call replaces any earlier adapter; PlaylistItemListener forwards item clicks and
        // item actions to the presenter by position.
        playlistAdapter = new PlaylistAdapter(new PlaylistItemListener(this), true);
        playlistRv.setAdapter(playlistAdapter);
        // The history and downloaded-videos rows share the child ids menu_iv and title_tv, so each
        // lookup is scoped to its own row before its icon and text are set.
        AppCompatImageView menuIv = historyLayout.findViewById(R.id.menu_iv);
        menuIv.setImageResource(R.drawable.ic_history_black_24dp);
        AppCompatTextView titleTv = historyLayout.findViewById(R.id.title_tv);
        titleTv.setText(R.string.history);
        menuIv = downloadedVideosLayout.findViewById(R.id.menu_iv);
        menuIv.setImageResource(R.drawable.ic_file_download_black_24dp);
        titleTv = downloadedVideosLayout.findViewById(R.id.title_tv);
        titleTv.setText(R.string.downloaded_videos);
        // Free users get the button texts set. Everyone else has the whole premium block
        // hidden.
        if (AppPreferences.getInstance(getContext()).getUser().isFreeUser()) {
            tryPremiumBtn.setText(R.string.try_premium_for_free);
            seePremiumBtn.setText(R.string.see_premium_video_library);
        } else {
            premiumLayoutLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(int messageId) {
        // messageId is a string resource id, shown as a short toast.
        Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openPlaylistItem(Playlist playlist) {
        ((HomeActivity) getActivity()).showPlaylist(playlist);
    }
}
