/*
 * Screen opened by SubscriptionActivity.showPaymentSuccess with a Purchase. start() packs the
 * Purchase into the intent, and createPresenter() reads it back to build a PlanDetailPresenter.
 * onCreate applies the theme, binds views and starts the presenter. The action button leads to the
 * home screen.
 */
package com.cybevex.biology.ui.subscription.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.model.Purchase;
import com.cybevex.biology.mvp.SimpleMvpActivity;
import com.cybevex.biology.subscription.presenter.PlanDetailPresenter;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;

public class PaymentSuccessActivity extends SimpleMvpActivity<PlanDetailPresenter> implements PaymentSuccessView {
	AppCompatTextView messageTv;

	public static void start(Context context, Purchase purchase) {
		Intent intent = new Intent(context, PaymentSuccessActivity.class);
		// The "purchase_detail" key must match the one createPresenter() reads. The Purchase
		// travels as a Parcelable, since it is read back with getParcelableExtra.
		intent.putExtra("purchase_detail", purchase);
		context.startActivity(intent);
	}

	@Override
	public void showSuccessMessage(String message) {
		String mText = getString(R.string.subscribed_msg);

		messageTv.setText(mText);
	}

	public void onClickActionBtn() {
		HomeActivity.start(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme must be applied before setContentView so the inflated views take the night or
		// day style.
		boolean isNightModeOn = AppPreferences.getInstance(this).isNightModeOn();
		setTheme(isNightModeOn ? R.style.NightTheme : R.style.DayTheme);
		setContentView(R.layout.activity_payment_success);

		// Views are bound before start() so messageTv is already assigned if the presenter shows a
		// message while starting.
		ButterKnife.bind(this);
		getPresenter().start();
	}

	@Override
	public PlanDetailPresenter createPresenter() {
		AppPreferences appPreferences = AppPreferences.getInstance(this);
		ApiService apiService = RetrofitClient.createService(ApiService.class,
				RetrofitClient.getClient(this));
		// The Purchase comes back out of the launching intent under the same key that start()
		// used.
		return new PlanDetailPresenter(apiService, appPreferences, (Purchase) getIntent().getParcelableExtra("purchase_detail"));
	}
}
