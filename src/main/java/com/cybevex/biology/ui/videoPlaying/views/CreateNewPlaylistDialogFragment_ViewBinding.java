/*
 * Wires the create-playlist dialog's views into the fragment: the name field, then the cancel and
 * OK buttons. Each button gets a debouncing listener that calls back into the fragment. A missing
 * view makes the required lookup throw, with the quoted field or method name in the message.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class CreateNewPlaylistDialogFragment_ViewBinding implements Unbinder {
  private CreateNewPlaylistDialogFragment target;

  /**
   * Kept only so unbind can detach the cancel listener later.
   */
  private View cancelView;

  /**
   * Kept only so unbind can detach the OK listener later.
   */
  private View okView;

  @UiThread
  public CreateNewPlaylistDialogFragment_ViewBinding(
      final CreateNewPlaylistDialogFragment target, View source) {
    this.target = target;

    target.playlistNameEt = Utils.findRequiredViewAsType(source, R.id.playlist_name_et, "field 'playlistNameEt'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClickCancel'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", AppCompatButton.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onClickOk'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", AppCompatButton.class);
    okView = view;
    view.setOnClickListener(new OkClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {

    target = null;

    // Detaching both listeners stops the buttons from reaching the fragment. Every field ends up
    // null, so unbind is a one-time call per binding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
