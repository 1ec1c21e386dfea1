/*
 * Assigns the vertical card's four views by id to a
 * PremiumVideosAdapter$VideoLayoutVerticalViewHolder and nulls them on unbind. It installs no
 * click listener, so unlike the horizontal binding it keeps no view reference of its own. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.cybevex.biology.ui.premiumvideos.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class PremiumVideosAdapter$VideoLayoutVerticalViewHolder_ViewBinding implements Unbinder {
    private PremiumVideosAdapter$VideoLayoutVerticalViewHolder target;

    public PremiumVideosAdapter$VideoLayoutVerticalViewHolder_ViewBinding(PremiumVideosAdapter$VideoLayoutVerticalViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not the
        // expected class.
        target.thumbIv = Utils.findRequiredViewAsType(source, R.id.thumb_iv, "field 'thumbIv'", AppCompatImageView.class);
        target.videoDurationTv = Utils.findRequiredViewAsType(source, R.id.video_duration_tv, "field 'videoDurationTv'", AppCompatTextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
        target.videoLockedLayout = Utils.findRequiredViewAsType(source, R.id.video_locked_layout, "field 'videoLockedLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {

        PremiumVideosAdapter$VideoLayoutVerticalViewHolder target = this.target;
        // A null target means this binding was already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.thumbIv = null;
        target.videoDurationTv = null;
        target.titleTv = null;
        target.videoLockedLayout = null;

    }
}
