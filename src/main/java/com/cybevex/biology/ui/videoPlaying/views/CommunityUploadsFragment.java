/*
 * Fragment for community uploads, holding a progress wheel, an upload-photo text and an upload
 * list that its binding class fills.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.pnikosis.materialishprogress.ProgressWheel;

public class CommunityUploadsFragment
    extends BaseSupportFragment<BasePresenter>
    implements CommunityUploadsView {

  ProgressWheel progressWheel;
  /**
   * Also the click target that the binding routes to onUploadPhotoButtonClicked.
   */
  TextView uploadPhotoTv;
  RecyclerView uploadPhotoRv;

  @Override
  public BasePresenter createPresenter() {
    throw null;
  }

  public void onUploadPhotoButtonClicked() {
    throw null;
  }
}
