/*
 * Holds the views of one community-upload row; its binding fills actorNameTv, actorIv and itemIv,
 * and sends debounced taps on itemIv to onClickItemImageView.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class CommunityUploadsAdapter$UploadViewHolder extends RecyclerView.ViewHolder {
  /**
   * Package-private so the binding class in this package can assign and clear it.
   */
  AppCompatTextView actorNameTv;

  AppCompatImageView actorIv;

  AppCompatImageView itemIv;

  protected CommunityUploadsAdapter$UploadViewHolder(View itemView) {
    super(itemView);
  }

  public void onClickItemImageView() {
    throw null;
  }
}
