/*
 * Polls the player once per second on VideoPlayer's handler and fires the completion callback once
 * playback passes 30 percent of the duration.
 */
package com.cybevex.biology.ui.custom;

class PlaybackProgressChecker implements Runnable {

  final PlayerEventListener listener;
  long position;
  long duration;

  PlaybackProgressChecker(PlayerEventListener listener) {
    this.listener = listener;
    position = this.listener.player.player.getCurrentPosition();
    duration = this.listener.player.player.getDuration();
  }

  @Override public void run() {

    try {
      position = listener.player.player.getCurrentPosition();
      duration = listener.player.player.getDuration();
    } catch (Exception e) {
    } finally {
      // Example: duration 60000 ms gives 18000; position 20000 fires, 10000 polls again, and 0 of
      // 0 before loading also polls again.
      if (position <= 30 * duration / 100 || position >= duration) {
        listener.player.handler.postDelayed(this, 1000);
      } else {
        listener.player.handler.removeCallbacks(this);
        listener.player.callback.onCompletionThreshold();
      }
    }
  }
}
