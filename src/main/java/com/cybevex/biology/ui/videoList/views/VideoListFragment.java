/*
 * Shows a vertical list of videos for the category, section, playlist or video stored in its
 * arguments, and leaves all loading decisions to a VideoListPresenter. A static setter stores the
 * source, createPresenter reads it, ButterKnife binds the views in onCreateView, and onViewCreated
 * asks the presenter to refresh. The presenter then calls back through the VideoListView methods.
 * Adapter, retry and back events return through small listener classes.
 */
package com.cybevex.biology.ui.videoList.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.categories.model.Category;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.videolist.presenter.VideoListPresenter;
import com.cybevex.biology.ui.custom.DividerItemDecoration;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.cybevex.biology.ui.custom.WrapperAdapter;
import com.cybevex.biology.ui.dashboard.adapters.VideosAdapter;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class VideoListFragment extends BaseSupportFragment<VideoListPresenter> implements VideoListView {

    /**
     * Replaces the whole argument bundle, so a later call to another setter discards the category;
     * the toolbar flag stays unset, so createPresenter reads it as true.
     */
    public static void setCategory(VideoListFragment fragment, Category category) {
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        fragment.setArguments(args);
    }

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    /**
     * Also replaces any earlier arguments; the section is read again by setupList and by the
     * adapter callback to choose the removal action.
     */
    public static void setVideoSection(VideoListFragment fragment, VideoSection videoSection) {
        Bundle args = new Bundle();
        args.putParcelable("section", videoSection);
        fragment.setArguments(args);
    }

    public static void setPlaylist(VideoListFragment fragment, Playlist playlist) {
        Bundle args = new Bundle();
        args.putParcelable("playlist", playlist);
        fragment.setArguments(args);
    }

    /**
     * This is the only setter that stores the toolbar flag, which createPresenter passes to the
     * presenter.
     */
    public static void setVideo(VideoListFragment fragment, Video video, boolean isToolbarVisible) {
        Bundle args = new Bundle();
        args.putParcelable("video", video);
        args.putBoolean("is-toolbar-visible", isToolbarVisible);
        fragment.setArguments(args);
    }

    AppBarLayout appBarLayout;
    AppCompatTextView screenTitleTv;
    ProgressWheel progressWheel;
    ErrorCaseView errorCaseView;
    AppCompatTextView zeroCaseTv;
    RecyclerView videosVerticalRv;

    /**
     * Created in setupList; showVideos dereferences it, so setupList must run before any videos
     * are shown.
     */
    private VideosAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_video_list, container, false);
        // ButterKnife builds VideoListFragment_ViewBinding here, which fills the view fields and
        // attaches the back click handler.
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after binding, because the presenter's callbacks write straight to
        // the bound views.
        getPresenter().refresh();
    }

    @Override
    public void setTitleRes(int title) {
        screenTitleTv.setText(title);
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
    public void setTitle(String title) {
        screenTitleTv.setText(title);
    }

    @Override
    public void showVideos(List<Video> data) {
        // Restores a list hidden with GONE (INVISIBLE is left as is) before handing the data to
        // the adapter.
        if (videosVerticalRv.getVisibility() == View.GONE)
            videosVerticalRv.setVisibility(View.VISIBLE);
        adapter.setVideos(data);
    }

    @Override
    public VideoListPresenter createPresenter() {
        AppPreferences repository = AppPreferences.getInstance(getContext());
        ApiService service = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
        // getArguments() is dereferenced directly, so one of the static setters must have run
        // first; keys that were never set come back as null.
        return new VideoListPresenter(service, repository, getArguments().getBoolean("is-toolbar-visible", true), getArguments().getParcelable("category"),
                getArguments().getParcelable("section"), getArguments().getParcelable("video"), getArguments().getParcelable("playlist"));
    }

    @Override
    public void hideZeroCase() {
        zeroCaseTv.setVisibility(View.GONE);
    }

    @Override
    public void showZeroCase(int zeroCaseTextRes) {
        zeroCaseTv.setText(zeroCaseTextRes);
        zeroCaseTv.setVisibility(View.VISIBLE);
    }

    public void onClickBackIv() {
        getActivity().onBackPressed();
    }

    @Override
    public void setupList(boolean toolbarVisible) {
        if (toolbarVisible)
            appBarLayout.setVisibility(View.VISIBLE);
        else appBarLayout.setVisibility(View.GONE);
        videosVerticalRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same section and playlist arguments as the presenter, plus a
        // callback that routes taps and remove actions to the presenter.
        adapter = new VideosAdapter(false, getArguments().getParcelable("section"),
                getArguments().getParcelable("playlist"),
                new VideosAdapterCallback(this));
        videosVerticalRv.setAdapter(new WrapperAdapter(adapter));
        videosVerticalRv.addItemDecoration(new DividerItemDecoration(getContext(), 0));
        errorCaseView.setOnRetryListener(new RetryListener(this));
    }

    @Override
    public void openVideo(Video video) {
        VideoPlayingActivity.start(getContext(), video);
    }

    @Override
    public void showToast(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(boolean hasMessage, Object message) {
        // Only the chosen ternary branch runs. For example, showError(false, null) falls to the
        // else branch and shows something_went_wrong, while a true flag with a non-String message
        // unboxes it as a string resource id.
        if (message instanceof String) {
            errorCaseView.setErrorMessage(hasMessage ? ((String) message) : getResources().getString(R.string.something_went_wrong));
        } else errorCaseView.setErrorMessage(hasMessage ? ((int) message) : R.string.something_went_wrong);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHeader(int res, int status) {
        // Inside HomeActivity, both values go to its connection status handler; in any other host,
        // only res is shown as a short toast and status is ignored.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).onConnectionStatus(res, status);
        } else {
            showToast(res);
        }
    }
}
