/*
 * Dialog fragment for one community upload, holding a single image view that its binding class
 * fills from item_iv.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import androidx.appcompat.widget.AppCompatImageView;

import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.MvpDialogFragment;

public class CommunityUploadItemDialogFragment
    extends MvpDialogFragment<BasePresenter>
    implements CommunityUploadItemView {
  AppCompatImageView itemIv;

  @Override
  public BasePresenter createPresenter() {
    throw null;
  }
}
