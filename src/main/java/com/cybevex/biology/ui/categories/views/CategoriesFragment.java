package com.cybevex.biology.ui.categories.views;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.categories.model.Category;
import com.cybevex.biology.categories.presenter.CategoriesPresenter;
import com.cybevex.biology.ui.categories.adapters.CategoryAdapter;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.cybevex.biology.ui.custom.ListDividerDecoration;
import com.cybevex.biology.ui.custom.WrapperAdapter;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class CategoriesFragment extends BaseSupportFragment<CategoriesPresenter> implements CategoriesView {

    /**
     * Built once with the fragment, so bb() registers and ab() unregisters the same instance.
     */
    private BroadcastReceiver networkStateReceiver = new NetworkStateReceiver(this);

    ProgressWheel progressWheel;
    ErrorCaseView errorCaseView;
    RecyclerView recyclerView;
    AppCompatButton tryPremiumBtn;

    private CategoryAdapter categoryAdapter;

    /**
     * Always hands a fresh, empty Bundle to m().
     */
    public static CategoriesFragment newInstance() {
        Bundle arguments = new Bundle();
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.m(arguments);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        // Fills progressWheel, errorCaseView, recyclerView and tryPremiumBtn from this layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void ab() {
        // Undoes the registration made in bb(), so broadcasts stop reaching the presenter.
        LocalBroadcastManager.getInstance(qa()).unregisterReceiver(networkStateReceiver);
        super.ab();
    }

    @Override
    public void bb() {
        super.bb();
        // Only broadcasts whose action is exactly "network-state-intent" reach the receiver.
        LocalBroadcastManager.getInstance(qa())
                .registerReceiver(networkStateReceiver,
                        new IntentFilter("network-state-intent"));
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Loading starts as soon as the view exists, without waiting for a connectivity broadcast.
        getPresenter().refresh();
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(qa()));
        categoryAdapter = new CategoryAdapter(new CategoryClickHandler(this));
        // The RecyclerView holds the WrapperAdapter, but data and clicks still go through
        // categoryAdapter.
        recyclerView.setAdapter(new WrapperAdapter(categoryAdapter));
        recyclerView.a(new ListDividerDecoration(qa(), 0));
        errorCaseView.setOnRetryListener(new ErrorRetryHandler(this));
        // The premium button stays only when the stored user has a trial available. Otherwise it
        // is removed from the layout.
        if(AppPreferences.getInstance(qa()).getUser().isTrialAvailable()) {
            tryPremiumBtn.setText(R.string.try_premium_for_free);
        }
        else {
            tryPremiumBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showError(boolean isMessageReadable, Object messageObj) {
        // A String is shown as text. Anything else, null included, is unboxed as an int string
        // resource when readable, so another type throws.
        if (messageObj instanceof String) {
            String errorMessage;
            if (isMessageReadable) { // we have a readable message
                errorMessage = (String) messageObj;
            } else { // we don't have readable message
                errorMessage = Da().getString(R.string.something_went_wrong);
            }
            errorCaseView.setErrorMessage(errorMessage);
        } else { // we have error message as an integer not string
            int errorMessage;
            if (isMessageReadable) { // we have a readable message
                errorMessage = (int) messageObj;
            } else { // we don't have readable message
                errorMessage = R.string.something_went_wrong;
            }
            errorCaseView.setErrorMessage(errorMessage);
        }
        // The retry title is set on every error, whichever message branch ran.
        errorCaseView.setRetryButtonTitle(Da().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorCaseView.setVisibility(View.GONE);
    }

    @Override
    public void showCategories(List<Category> categories) {
        recyclerView.setVisibility(View.VISIBLE);
        categoryAdapter.setCategories(categories);
    }

    @Override
    public void hideList() {
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * The host must be a HomeActivity, or this cast throws.
     */
    @Override
    public void openCategory(Category category) {
        ((HomeActivity) ja()).showChapterVideos(category);
    }

    public void onClickTryPremiumBtn() {
        ((HomeActivity) ja()).openSubscription(qa());
    }

    @Override
    public CategoriesPresenter createPresenter() {

        AppPreferences preferences = AppPreferences.getInstance(qa());
        // Each presenter gets its own newly built ApiService.
        ApiService service = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(qa()));

        return new CategoriesPresenter(service, preferences);
    }
}
