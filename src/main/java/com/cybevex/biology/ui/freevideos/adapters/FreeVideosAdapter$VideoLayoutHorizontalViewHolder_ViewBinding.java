/*
 * Binds a horizontal video card. The constructor resolves each of the holder's views by id in the
 * card view and throws an IllegalStateException naming the field if one is absent or of the wrong
 * type. Only the popup icon gets a listener, a PopupMenuClickListener. unbind clears every field
 * and that listener, and a second unbind throws.
 */
package com.cybevex.biology.ui.freevideos.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class FreeVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding implements Unbinder {
    private FreeVideosAdapter$VideoLayoutHorizontalViewHolder target;

    private View popupMenuView;

    public FreeVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding(final FreeVideosAdapter$VideoLayoutHorizontalViewHolder target, View source) {
        this.target = target;

        View view;
        target.thumbIv = Utils.findRequiredViewAsType(source, R.id.thumb_iv, "field 'thumbIv'", AppCompatImageView.class);
        target.videoDurationTv = Utils.findRequiredViewAsType(source, R.id.video_duration_tv, "field 'videoDurationTv'", AppCompatTextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
        target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTv'", AppCompatTextView.class);
        target.freePremiumTv = Utils.findRequiredViewAsType(source, R.id.free_premium_tv, "field 'freePremiumTv'", AppCompatTextView.class);
        // The popup icon serves as both field and click target, so the raw view is fetched once,
        // then cast into the field and kept.
        view = Utils.findRequiredView(source, R.id.popup_menu_iv, "field 'popupMenuIv' and method 'onClickPopupMenuIv'");
        target.popupMenuIv = Utils.castView(view, R.id.popup_menu_iv, "field 'popupMenuIv'", AppCompatImageView.class);
        // Held separately because unbind needs this view after the holder's popupMenuIv has been
        // nulled.
        popupMenuView = view;
        view.setOnClickListener(new PopupMenuClickListener(this, target));
        target.videoLockedLayout = Utils.findRequiredViewAsType(source, R.id.video_locked_layout, "field 'videoLockedLayout'", FrameLayout.class);
    }

    public void unbind() {
        FreeVideosAdapter$VideoLayoutHorizontalViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else {
            // Nulling the target first makes any repeated unbind fail at the check above.
            this.target = null;
            target.thumbIv = null;
            target.videoDurationTv = null;
            target.titleTv = null;
            target.categoryNameTv = null;
            target.freePremiumTv = null;
            target.popupMenuIv = null;
            target.videoLockedLayout = null;

            // Detached so the view stops reaching the holder through PopupMenuClickListener once
            // unbound.
            popupMenuView.setOnClickListener(null);
            popupMenuView = null;
        }
    }
}
