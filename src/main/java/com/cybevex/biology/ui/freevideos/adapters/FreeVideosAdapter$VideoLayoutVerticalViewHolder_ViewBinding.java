/*
 * Fills a vertical video card's holder fields by id from the card view and clears them again on
 * unbind. It keeps no view of its own because it sets no click listener. A missing or mistyped
 * view makes the constructor throw an IllegalStateException naming the field.
 */
package com.cybevex.biology.ui.freevideos.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class FreeVideosAdapter$VideoLayoutVerticalViewHolder_ViewBinding implements Unbinder {
    private FreeVideosAdapter$VideoLayoutVerticalViewHolder target;

    public FreeVideosAdapter$VideoLayoutVerticalViewHolder_ViewBinding(FreeVideosAdapter$VideoLayoutVerticalViewHolder target, View source) {
        this.target = target;
        target.thumbIv = Utils.findRequiredViewAsType(source, R.id.thumb_iv, "field 'thumbIv'", AppCompatImageView.class);
        target.videoDurationTv = Utils.findRequiredViewAsType(source, R.id.video_duration_tv, "field 'videoDurationTv'", AppCompatTextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
        target.videoLockedLayout = Utils.findRequiredViewAsType(source, R.id.video_locked_layout, "field 'videoLockedLayout'", FrameLayout.class);
    }

    public void unbind() {
        FreeVideosAdapter$VideoLayoutVerticalViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else {
            // Dropping the target before the fields means a second unbind call throws "Bindings
            // already cleared." rather than running the clears again.
            this.target = null;
            target.thumbIv = null;
            target.videoDurationTv = null;
            target.titleTv = null;
            target.videoLockedLayout = null;
        }
    }
}
