/*
 * Screen that lists categories and leaves the decisions to CategoriesPresenter, which
 * createPresenter() builds from an API service and the app preferences. Once the view is inflated
 * and bound, onViewCreated() asks the presenter to refresh. The presenter answers through the
 * CategoriesView methods, which toggle progress, error and list and fill the adapter. Row clicks,
 * error retries and network-state broadcasts reach the presenter through small helper classes,
 * while the premium button and category opening go to the hosting HomeActivity. The network
 * receiver is registered only between onResume() and onPause().
 */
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
     * Built once with the fragment, so onResume() registers and onPause() unregisters the same instance.
     */
    private BroadcastReceiver networkStateReceiver = new NetworkStateReceiver(this);

    ProgressWheel progressWheel;
    ErrorCaseView errorCaseView;
    RecyclerView recyclerView;
    AppCompatButton tryPremiumBtn;

    private CategoryAdapter categoryAdapter;

    /**
     * Always hands a fresh, empty Bundle to setArguments().
     */
    public static CategoriesFragment newInstance() {
        Bundle arguments = new Bundle();
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        // Fills progressWheel, errorCaseView, recyclerView and tryPremiumBtn through
        // CategoriesFragment_ViewBinding; they stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        // Undoes the registration made in onResume(), so broadcasts stop reaching the presenter.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(networkStateReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens only for the "network-state-intent" action; NetworkStateReceiver reads the
        // boolean from that broadcast's "network-state" extra.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(networkStateReceiver,
                        new IntentFilter("network-state-intent"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the presenter to refresh once the bound views exist.
        getPresenter().refresh();
    }

    @Override
    public void initViews() {
        // Needs the views bound in onCreateView(), and must run before showCategories(), which
        // uses the categoryAdapter created here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryAdapter = new CategoryAdapter(new CategoryClickHandler(this));
        // The list adapter is wrapped, but categoryAdapter keeps the inner one so new data goes
        // straight to it.
        recyclerView.setAdapter(new WrapperAdapter(categoryAdapter));
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), 0));
        errorCaseView.setOnRetryListener(new ErrorRetryHandler(this));
        // Free users see the button with its trial text; for anyone else the button is removed
        // from the layout.
        if(AppPreferences.getInstance(getContext()).getUser().isFreeUser()) {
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
        // A String is shown as-is when readable, otherwise the generic something_went_wrong text
        // is shown; any other object is cast to int as a string resource id, e.g. showError(false,
        // "timeout") shows the generic text.
        if (messageObj instanceof String) {
            String errorMessage;
            if (isMessageReadable) { // we have a readable message
                errorMessage = (String) messageObj;
            } else { // we don't have readable message
                errorMessage = getResources().getString(R.string.something_went_wrong);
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
        // Every error shown gets the same retry title, and the error view is then made visible.
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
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
     * Casts the host activity, so this fragment must sit in a HomeActivity.
     */
    @Override
    public void openCategory(Category category) {
        ((HomeActivity) getActivity()).showChapterVideos(category);
    }

    /**
     * Called by TryPremiumClickListener, which the view binding sets on the premium button.
     */
    public void onClickTryPremiumBtn() {
        ((HomeActivity) getActivity()).openSubscription(getContext());
    }

    @Override
    public CategoriesPresenter createPresenter() {

        AppPreferences preferences = AppPreferences.getInstance(getContext());
        // A new service is built each time the presenter is created, from a client tied to this
        // fragment's context.
        ApiService service = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));

        return new CategoriesPresenter(service, preferences);
    }
}
