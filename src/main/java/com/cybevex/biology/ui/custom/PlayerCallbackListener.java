package com.cybevex.biology.ui.custom;

/**
 * Listener for player state, progress with buffered amount, and duration changes, all as ints.
 */
public interface PlayerCallbackListener {

  void onStateChanged(int state);

  void onProgressChanged(int progress, int buffer);

  void onDurationChanged(int duration);
}
