/*
 * Shows the user's notifications as a list, with a progress wheel, an error view with a retry
 * button and, for free users, two premium offer buttons. NotificationPresenter drives the screen
 * through the NotificationListView methods. This fragment binds views in onCreateView and asks the
 * presenter to refresh once the view exists. initViews creates the adapter, so it has to run
 * before showNotifications. A local broadcast receiver, registered in onResume and removed in
 * onPause, passes connectivity changes to the presenter, and a retry listener reloads after
 * errors.
 */
package com.cybevex.biology.ui.notification.views;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.cybevex.biology.notification.model.NotificationItem;
import com.cybevex.biology.notification.presenter.NotificationPresenter;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.cybevex.biology.ui.custom.WrapperAdapter;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.notification.adapters.NotificationItemAdapter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class NotificationListFragment extends BaseSupportFragment<NotificationPresenter> implements NotificationListView {
    /**
     * The view fields are package-private so NotificationListFragment_ViewBinding can fill them
     * when onCreateView binds the layout, and clear them again in its unbind.
     */
    ProgressWheel progressWheel;

    ErrorCaseView errorCaseView;

    AppCompatButton tryPremiumBtn;

    AppCompatButton seePremiumBtn;

    LinearLayout premiumLayoutLL;

    RecyclerView notificationsRecyclerView;

    /**
     * Created in initViews and null until then.
     */
    private NotificationItemAdapter adapter;

    /**
     * The arguments are an empty Bundle, and nothing in this fragment reads them.
     */
    public static NotificationListFragment newInstance(){
        Bundle args = new Bundle();
        NotificationListFragment fragment = new NotificationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public NotificationPresenter createPresenter() {
        // The presenter gets an API service built from RetrofitClient's client for this fragment's
        // context.
        ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
        return new NotificationPresenter(apiService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifications are requested only after the layout is bound, because the presenter's
        // callbacks change the bound views.
        getPresenter().refreshNotifications();
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause() keeps it paired with the registration in onResume().
        // Otherwise the receiver would keep the fragment reachable after onPause().
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(networkStateReceiver);
        super.onPause();
    }

    /**
     * The field initializer runs at construction, so the receiver exists before onResume() or
     * onPause() can use it.
     */
    private BroadcastReceiver networkStateReceiver = new NetworkStateReceiver(this);

    @Override
    public void onResume() {
        super.onResume();
        // LocalBroadcastManager delivers only broadcasts sent inside this app process, and with
        // this pairing only while the fragment is resumed.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(networkStateReceiver, new IntentFilter("network-state-intent"));
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void hideError() {
        errorCaseView.setVisibility(View.GONE);
    }

    @Override
    public void showNotifications(List<NotificationItem> notifications) {
        notificationsRecyclerView.setVisibility(View.VISIBLE);
        // Relies on adapter being set by initViews; the list is handed to the inner adapter, which
        // redraws all rows.
        adapter.setNotifications(notifications);
    }

    @Override
    public void hideNotifications() {
        notificationsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showError(boolean showMessage, Object messageOrId) {
        // A String is shown as it is when showMessage is true; otherwise the generic
        // something_went_wrong text is used. Example: showError(false, "timeout") shows the
        // generic text, while showError(true, "timeout") shows "timeout".
        if (messageOrId instanceof String) {
            errorCaseView.setErrorMessage(showMessage ? (String) messageOrId : getResources().getString(R.string.something_went_wrong));
        } else {
            // Any non-String value is unboxed as an int string resource id, so it must be a
            // non-null Integer or this cast throws.
            errorCaseView.setErrorMessage(showMessage ? (int) messageOrId : R.string.something_went_wrong);
        }

        // The retry title and visibility are set on every call, whichever branch ran above.
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);

    }

    /**
     * Assumes the host activity is HomeActivity; any other host makes the cast throw.
     */
    public void onClickTryPremiumBtn() {
        ((HomeActivity)getActivity()).openSubscription(getContext());
    }

    /**
     * Switches the home activity to its first tab, with the same HomeActivity host requirement.
     */
    public void onClickSeePremiumBtn() {
        ((HomeActivity)getActivity()).selectTabOne();
    }

    @Override
    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        notificationsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NotificationItemAdapter();
        // Only the wrapper is attached to the RecyclerView, but the inner adapter is kept in the
        // field, so list updates go through it.
        notificationsRecyclerView.setAdapter(new WrapperAdapter(adapter));
        AppPreferences appPreferences = AppPreferences.getInstance(getContext());
        // Free users see the premium layout with both button texts set. For any other user the
        // whole layout is hidden.
        if(appPreferences.getUser().isFreeUser()){
            tryPremiumBtn.setText(R.string.try_premium_for_free);
            seePremiumBtn.setText(R.string.see_premium_video_library);
        } else {
            premiumLayoutLL.setVisibility(View.GONE);
        }

        // A retry hides the error view and calls loadNotifications, not the refreshNotifications
        // used on first display.
        errorCaseView.setOnRetryListener(new ErrorRetryListener(this));
    }
}
