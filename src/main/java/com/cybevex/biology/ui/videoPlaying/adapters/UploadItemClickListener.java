/*
 * Debounced click handler for an upload row's item image that forwards each accepted click to the
 * holder's onClickItemImageView; the binding attaches it and unbind removes it.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadItemClickListener extends DebouncingOnClickListener {
  UploadItemClickListener(CommunityUploadsAdapter$UploadViewHolder_ViewBinding binding, CommunityUploadsAdapter$UploadViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  final CommunityUploadsAdapter$UploadViewHolder_ViewBinding binding;

  final CommunityUploadsAdapter$UploadViewHolder holder;

  @Override
  public void doClick(View view) {
    holder.onClickItemImageView();
  }
}
