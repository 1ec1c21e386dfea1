/*
 * ButterKnife-style binding: the constructor finds the three required views and the back icon,
 * assigns the views to the fragment's fields and routes icon clicks to onClickBackIv, and unbind
 * reverses this once.
 */
package com.cybevex.biology.ui.menu.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class UserRankingsFragment_ViewBinding implements Unbinder {
	private UserRankingsFragment target;

	private View backView;

	public UserRankingsFragment_ViewBinding(final UserRankingsFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view has another type, and the
		// quoted text names the field in that error.
		target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
		target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
		target.userRankingsRv = Utils.findRequiredViewAsType(source, R.id.user_rankings_rv, "field 'userRankingsRv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBackIv'");
		backView = view;
		view.setOnClickListener(new UserRankingsBackListener(this, target));
	}

	@Override public void unbind() {
		UserRankingsFragment target = this.target;
		// A second unbind throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.progressWheel = null;
		target.errorCaseView = null;
		target.userRankingsRv = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
