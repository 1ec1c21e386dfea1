/*
 * Binds the community uploads fragment to its layout. It stores the progress wheel, upload-photo
 * text and upload list on the fragment, and sends debounced taps on the text to
 * onUploadPhotoButtonClicked. unbind clears the fields and the listener, and can run only once.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class CommunityUploadsFragment_ViewBinding implements Unbinder {
  private CommunityUploadsFragment target;

  /**
   * Held so unbind can detach the click listener from the upload-photo view it was set on.
   */
  private View view;

  public CommunityUploadsFragment_ViewBinding(final CommunityUploadsFragment target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    // Found as a plain View so the same reference backs the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.upload_photo_tv, "field 'uploadPhotoTv' and method 'onUploadPhotoButtonClicked'");
    target.uploadPhotoTv = Utils.castView(view, R.id.upload_photo_tv, "field 'uploadPhotoTv'", TextView.class);
    view.setOnClickListener(new UploadPhotoClickListener(this, target));
    target.uploadPhotoRv = Utils.findRequiredViewAsType(source, R.id.upload_photo_rv, "field 'uploadPhotoRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityUploadsFragment target = this.target;
    // A null target shows unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.uploadPhotoTv = null;
    target.uploadPhotoRv = null;

    view.setOnClickListener(null);
    view = null;
  }
}
