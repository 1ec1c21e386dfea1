/*
 * Routes a debounced click on the history row, attached in MyPlaylistFragment_ViewBinding, to the
 * fragment, which asks its presenter to show the viewing history.
 */
package com.cybevex.biology.ui.myPlaylist.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryLayoutClickListener extends DebouncingOnClickListener {
  final MyPlaylistFragment_ViewBinding binding;

  final MyPlaylistFragment fragment;

  HistoryLayoutClickListener(
      MyPlaylistFragment_ViewBinding binding, MyPlaylistFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickHistoryLayout();
  }
}
