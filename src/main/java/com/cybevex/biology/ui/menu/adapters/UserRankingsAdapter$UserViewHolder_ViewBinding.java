/*
 * Binds a UserRankingsAdapter.UserViewHolder to its ranking row. The constructor fills the
 * holder's avatar, initials, name, points and level fields from views found by id in the row, and
 * unbind sets them back to null. Unbind may run only once; a second call throws.
 */
package com.cybevex.biology.ui.menu.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class UserRankingsAdapter$UserViewHolder_ViewBinding implements Unbinder {

    private UserRankingsAdapter.UserViewHolder target;

    public UserRankingsAdapter$UserViewHolder_ViewBinding(UserRankingsAdapter.UserViewHolder target,
                                                          View source) {
        this.target = target;

        // Each required lookup throws when the row layout lacks the id or holds a different view
        // type, so the layout and these five fields must change together.
        target.actorIv = Utils.findRequiredViewAsType(source, R.id.actor_iv, "field 'actorIv'", AppCompatImageView.class);
        target.actorInitialNameTv = Utils.findRequiredViewAsType(source, R.id.actor_initial_name_tv, "field 'actorInitialNameTv'", AppCompatTextView.class);
        target.actorNameTv = Utils.findRequiredViewAsType(source, R.id.actor_name_tv, "field 'actorNameTv'", AppCompatTextView.class);
        target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", AppCompatTextView.class);
        target.userLevelTv = Utils.findRequiredViewAsType(source, R.id.user_level_tv, "field 'userLevelTv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UserRankingsAdapter.UserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actorIv = null;
        target.actorInitialNameTv = null;
        target.actorNameTv = null;
        target.pointsTv = null;
        target.userLevelTv = null;
    }
}
