/*
 * Subscription purchase screen. The presenter loads plans, and onSubscriptionPlansLoaded stores
 * them and opens a billing connection. The connection then runs through BillingSetupListener,
 * SkuDetailsResponseListener and SkuDetailsListener, which attach SKU JSON to the plans, log
 * matching past purchases and return the plans to the presenter. launchPurchaseFlow starts a
 * subscription purchase for a SKU, and its result arrives in onPurchasesUpdated. That method logs
 * the outcome and, on success, sends the purchase to the server with back navigation blocked.
 * Feedback reaches the user through the progress wheel, the error view and toasts.
 */
package com.cybevex.biology.ui.subscription.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.model.Purchase;
import com.cybevex.biology.mvp.SimpleMvpActivity;
import com.cybevex.biology.subscription.model.SubscriptionPlan;
import com.cybevex.biology.subscription.presenter.SubscriptionListPresenter;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

/**
 * Loads plans through the presenter and builds billingClient only after they arrive; purchase
 * results come back through onPurchasesUpdated(int, List<Purchase>).
 */
public class SubscriptionActivity extends SimpleMvpActivity<SubscriptionListPresenter> implements SubscriptionView, com.android.billingclient.api.PurchasesUpdatedListener {
    /**
     * Assigned by the view binding. It is shown and hidden around each server log request and the
     * subscription update.
     */
    ProgressWheel progressWheel;

    /**
     * Assigned by the view binding. showError makes it visible, and RetryListener hides it before
     * asking the presenter to retry.
     */
    ErrorCaseView errorCaseView;

    /**
     * Set to false once a successful purchase is being sent to the server. While it is false,
     * onBackPressed ignores the back key.
     */
    boolean backPressEnabled = true;

    /**
     * Null until the presenter delivers plans. The billing listeners iterate over it, which works
     * because it is set before the connection starts.
     */
    List<SubscriptionPlan> subscriptionItems;

    /**
     * Built in onSubscriptionPlansLoaded and used by launchPurchaseFlow and the billing listeners,
     * so it is null before the first plans arrive.
     */
    com.android.billingclient.api.BillingClient billingClient;

    @Override
    public void setupErrorView() {
        errorCaseView.setOnRetryListener(new RetryListener(this));
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchPurchaseFlow(String sku) {
        // Builds subscription-type flow params for one SKU and launches them from this activity.
        // The outcome comes back in onPurchasesUpdated because this activity is the client's
        // purchases listener.
        com.android.billingclient.api.BillingFlowParams.Builder builder = com.android.billingclient.api.BillingFlowParams.newBuilder();
        builder.setSku(sku);
        builder.setType("subs");
        com.android.billingclient.api.BillingFlowParams flowParams = builder.build();
        billingClient.launchBillingFlow(this, flowParams);
    }

    @Override
    public void onBackPressed() {
        // While a purchase is being recorded, back presses are swallowed, so the screen cannot
        // close in the middle of the request.
        if (!backPressEnabled) {
            return;
        }
        super.onBackPressed();
    }

    public void onClickActionBtn1() {
        // Plan selection goes through the presenter by index into its plan list, here index 0.
        getPresenter().selectPlan(0);
    }

    public void onClickActionBtn() {
        getPresenter().selectPlan(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The night-mode preference picks the theme before setContentView so that inflation uses
        // it.
        boolean isNightModeOn = AppPreferences.getInstance(this).isNightModeOn();
        setTheme(isNightModeOn ? R.style.NightTheme : R.style.DayTheme);
        setContentView(R.layout.activity_subscription_onemonth);
        // Binding happens before presenter start, so progressWheel and errorCaseView exist by the
        // time the presenter calls back.
        ButterKnife.bind(this);
        getPresenter().start();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSubscriptionPlansLoaded(List<SubscriptionPlan> items) {
        // Plans are stored first because BillingSetupListener reads them as soon as the connection
        // reports ready.
        subscriptionItems = items;

        // A new client is built each time plans load; this activity, as the purchases listener, is handed to the
        // builder.
        com.android.billingclient.api.BillingClient.Builder builder = com.android.billingclient.api.BillingClient.newBuilder(this);
        builder.setListener(this);
        billingClient = builder.build();
        // Starts the billing listener chain. If setup reports any code other than 0, nothing
        // further happens.
        billingClient.startConnection(new BillingSetupListener(this));
    }

    @Override
    public SubscriptionListPresenter createPresenter() {
        // The presenter receives an ApiService built on the app's Retrofit client, together with
        // the shared preferences.
        ApiService service = RetrofitClient.createService(ApiService.class,
                RetrofitClient.getClient(this));
        AppPreferences preferences = AppPreferences.getInstance(this);
        return new SubscriptionListPresenter(service, preferences);
    }

    @Override
    public void showError(boolean hasDetail, Object detail) {
        // A String detail is shown as text, and any other detail is used as a string resource id.
        // When hasDetail is true, a non-String detail must be an Integer, or the cast throws. When
        // hasDetail is false, both branches fall back to something_went_wrong.
        if (detail instanceof String) {
            errorCaseView.setErrorMessage(hasDetail ? (String) detail : getResources().getString(R.string.something_went_wrong));
        } else {
            errorCaseView.setErrorMessage(hasDetail ? (int) detail : R.string.something_went_wrong);
        }
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubscriptionPlans(List<SubscriptionPlan> items) {

    }

    public void showPaymentSuccess(Purchase purchase) {
        // Finishing right after start removes this screen, so pressing back on the success screen
        // does not return here.
        PaymentSuccessActivity.start(this, purchase);
        finish();
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<com.android.billingclient.api.Purchase> purchases) {
        // Any exception from building or sending the log request is reported through a third log
        // request. The finally block then hides the wheel, and each request's callback hides it
        // again when that request completes.
        try {
            showProgress();
            // Logs getOriginalJson() of the first entry, or the response code when the list is null or empty.
            if (purchases != null && purchases.size() > 0) {
                RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(this))
                        .logAndroidSubscription(purchases.get(0).getOriginalJson()).enqueue(new HideProgressCallback(this));
            } else {
                RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(this))
                        .logAndroidSubscription("Error in Android Application. Error Code: " + responseCode).enqueue(new HideProgressAltCallback(this));
            }
        } catch (Exception e) {
            showProgress();
            ApiService service = RetrofitClient.createService(ApiService.class,
                    RetrofitClient.getClient(this));
            service.logAndroidSubscription("Error in Android Application: " + e.toString()).enqueue(new HideProgressThirdCallback(this));
        } finally {
            hideProgress();
        }
        // Code 0 with a non-null list is treated as at least one purchase: only purchases.get(0)
        // is copied and sent.
        if (responseCode == 0 && purchases != null) {
            // Back stays blocked from here until SubscribeCallback sees the request fail.
            backPressEnabled = false;
            showProgress();

            // Copies the billing-library purchase into the app's own Purchase model field by
            // field, so that model can feed the request below and SubscribeCallback.
            Purchase purchase = new Purchase();
            purchase.setOrderId(purchases.get(0).getOrderId());
            purchase.setPackageName(purchases.get(0).getPackageName());
            purchase.setOriginalJson(purchases.get(0).getOriginalJson());
            purchase.setPurchaseTime(purchases.get(0).getPurchaseTime());
            purchase.setPurchaseToken(purchases.get(0).getPurchaseToken());
            purchase.setSignature(purchases.get(0).getSignature());
            purchase.setSku(purchases.get(0).getSku());
            purchase.setHashCodeValue(purchases.get(0).hashCode());
            purchase.setAutoRenewing(purchases.get(0).isAutoRenewing());

            ApiService service = RetrofitClient.createService(ApiService.class,
                    RetrofitClient.getClient(this));
            AppPreferences appPreferences = AppPreferences.getInstance(this);

            // The SKU is passed in both the first and eighth positions. The argument order must
            // match the ApiService method's parameters.
            service.updateUserSubscription(purchase.getSku(), purchase.getOrderId(),
                    purchase.getPackageName(), purchase.getOriginalJson(),
                    purchase.getPurchaseTime(), purchase.getPurchaseToken(),
                    purchase.getSignature(), purchase.getSku(), purchase.hashCode(), purchase.isAutoRenewing()).enqueue(new SubscribeCallback(this, appPreferences, purchase));
            Log.i("mBillingClient", "onSkuDetailsResponse OK");
        } else if (responseCode != 1) {
            // Response code 1 means the user cancelled the purchase flow; anything else is an error.
            showProgress();
            ApiService service = RetrofitClient.createService(ApiService.class,
                    RetrofitClient.getClient(this));
            // The toast appears immediately and does not wait for the log request to finish.
            service.logAndroidSubscription("Error in Android Application. Error Code: " + responseCode).enqueue(new DismissProgressCallback(this));
            showToast("Some error occur during transaction. Please try again.");
        }
    }
}
