/*
 * Looks up the horizontal video card's seven views by id and assigns them to a
 * PremiumVideosAdapter$VideoLayoutHorizontalViewHolder. It also attaches a PopupMenuClickListener
 * to the popup menu icon. unbind nulls every field and detaches the listener. unbind must follow
 * the constructor and may run only once, because target is cleared and a repeat call throws
 * IllegalStateException.
 */
package com.cybevex.biology.ui.premiumvideos.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class PremiumVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding implements Unbinder {
    private PremiumVideosAdapter$VideoLayoutHorizontalViewHolder target;

    /**
     * Raw popup icon view kept so unbind can detach its listener after target.popupMenuIv is
     * nulled.
     */
    private View popupMenuView;

    public PremiumVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding(
            final PremiumVideosAdapter$VideoLayoutHorizontalViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws IllegalStateException naming the field;
        // the ids match those used by the vertical card binding.
        target.thumbIv = Utils.findRequiredViewAsType(source, R.id.thumb_iv, "field 'thumbIv'", AppCompatImageView.class);
        target.videoDurationTv = Utils.findRequiredViewAsType(source, R.id.video_duration_tv, "field 'videoDurationTv'", AppCompatTextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
        target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTv'", AppCompatTextView.class);
        target.freePremiumTv = Utils.findRequiredViewAsType(source, R.id.free_premium_tv, "field 'freePremiumTv'", AppCompatTextView.class);
        View view;
        // The popup icon is fetched untyped, cast for the field, and reused for the listener, so
        // both refer to one view.
        view = Utils.findRequiredView(source, R.id.popup_menu_iv, "field 'popupMenuIv' and method 'onClickPopupMenuIv'");
        target.popupMenuIv = Utils.castView(view, R.id.popup_menu_iv, "field 'popupMenuIv'", AppCompatImageView.class);
        popupMenuView = view;
        // The listener takes this binding and the holder; clicks reach holder.onClickPopupMenuIv
        // through debouncing.
        popupMenuView.setOnClickListener(new PopupMenuClickListener(this, target));
        target.videoLockedLayout = Utils.findRequiredViewAsType(source, R.id.video_locked_layout, "field 'videoLockedLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {

        PremiumVideosAdapter$VideoLayoutHorizontalViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;


        target.thumbIv = null;
        target.videoDurationTv = null;
        target.titleTv = null;
        target.categoryNameTv = null;
        target.freePremiumTv = null;
        target.popupMenuIv = null;
        target.videoLockedLayout = null;

        // Detaching the listener drops its hold on the binding and holder once the row is unbound.
        popupMenuView.setOnClickListener(null);

    }
}
