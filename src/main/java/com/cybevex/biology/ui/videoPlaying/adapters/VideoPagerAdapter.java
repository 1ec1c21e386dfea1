/*
 * Pager adapter with a single page: a related-videos list fragment built for the video given at
 * construction, titled with the upper-cased related_videos string.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cybevex.biology.R;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.videoList.views.VideoListFragment;

public class VideoPagerAdapter extends FragmentStatePagerAdapter {
  private Context context;
  private Video video;

  public VideoPagerAdapter(FragmentManager fm, Context context, Video video) {
    super(fm);
    this.context = context;
    this.video = video;
  }

  /**
   * Only notifies the pager; new pages still use the video passed to the constructor, as no setter
   * replaces it.
   */
  public void refresh() {
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return 1;
  }

  @Override public Fragment getItem(int position) {
    switch (position) {
      case 0:
        VideoListFragment videoListFragment = VideoListFragment.newInstance();
        VideoListFragment.setVideo(videoListFragment, video, false);
        return videoListFragment;
      // Not reached while getCount is 1, since the pager asks only for position 0.
      default:
        return null;
    }
  }

  @Override public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return context.getString(R.string.related_videos).toUpperCase();
    }
    // Any position other than 0 has no title.
    return null;
  }
}
