/*
 * Fragment for the premium videos screen, holding the app bar, title, progress wheel, error view,
 * video list and try-premium button. PremiumVideosFragment_ViewBinding fills these fields and
 * routes clicks on the try-premium button, back icon and see-premium button to the three onClick
 * methods.
 */
package com.cybevex.biology.ui.premiumvideos.views;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * The presenter type is BasePresenter, matching the type fixed by PremiumVideosView.
 */
public class PremiumVideosFragment extends BaseSupportFragment<BasePresenter> implements PremiumVideosView {
    AppBarLayout appBarLayout;
    AppCompatTextView screenTitleTv;
    ProgressWheel progressWheel;
    ErrorCaseView errorCaseView;
    RecyclerView recyclerView;
    AppCompatButton tryPremiumBtn;

    /**
     * TryPremiumClickListener calls this for debounced clicks on tryPremiumBtn.
     */
    public void onClickTryPremium() {
        throw null;
    }

    /**
     * BackClickListener calls this for the back icon; the fragment keeps no field for that view.
     */
    public void onClickBackIv() {
        throw null;
    }

    /**
     * SeePremiumClickListener calls this for the see-premium button; the fragment keeps no field
     * for that view.
     */
    public void onClickSeePremium() {
        throw null;
    }

    @Override
    public BasePresenter createPresenter() {
        throw null;
    }
}
