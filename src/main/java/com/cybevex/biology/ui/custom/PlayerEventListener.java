package com.cybevex.biology.ui.custom;

import android.os.Handler;

import c.c.a.b.C;
import c.c.a.b.g.o;
import c.c.a.b.t;
import c.c.a.b.u;

/**
 * Player listener that reacts only to playback state changes. It starts progress polling once per
 * prepared video.
 */
class PlayerEventListener implements u.a_2 {

  final VideoPlayer player;

  PlayerEventListener(VideoPlayer player) {
    this.player = player;
  }

  @Override public void a(C timeline, Object manifest) {

  }

  @Override public void a(o trackGroups, c.c.a.b.i.h_2 trackSelections) {

  }

  @Override public void a(boolean isLoading) {

  }

  @Override public void a(boolean playWhenReady, int playbackState) {

    try {
      // 3 is the player's ready state
      if (playbackState == 3 && !player.progressTrackingStarted) {

        // The Handler binds to the thread that delivers this event, and the checker's reposts then
        // run there.
        player.handler = new Handler();
        player.progressRunnable = new PlaybackProgressChecker(this);
        player.handler.postDelayed(player.progressRunnable, 1000);

        // Later ready events see this flag and post no second checker.
        player.progressTrackingStarted = true;
      }
    } catch (Exception e) {
    }
  }

  @Override public void a() {

  }

  @Override public void a(c.c.a.b.e_2 error) {

  }

  @Override public void a(t playbackParameters) {

  }

  @Override public void a(int repeatMode) {

  }
}
