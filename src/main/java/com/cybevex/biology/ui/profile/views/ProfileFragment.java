/*
 * Profile screen fragment holding references to the avatar, name, medical-school, level and
 * progress texts, four stat and type pairs, two progress bars, a loading wheel and a night-mode
 * switch.
 */
package com.cybevex.biology.ui.profile.views;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.beardedhen.androidbootstrap.BootstrapProgressBarGroup;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * The presenter type is the plain BasePresenter. Every view field is filled by ProfileFragment_ViewBinding and is
 * null until then.
 */
public class ProfileFragment extends BaseSupportFragment<BasePresenter> implements ProfileView {

	BootstrapProgressBar bootstrapProgressBar;
	BootstrapProgressBarGroup
			bootstrapProgressBarGroup;
	AppCompatImageView userIv;
	AppCompatTextView userNameTv;
	AppCompatTextView medicalSchoolTv;
	AppCompatTextView beginLevelTv;
	AppCompatTextView destinationLevelTv;
	AppCompatTextView progressInfoTv;
	/**
	 * The numbered stats and type fields pair up by digit, as stats1Tv with type1Tv, matching the
	 * ids they are bound from.
	 */
	AppCompatTextView stats1Tv;
	AppCompatTextView type1Tv;
	AppCompatTextView stats2Tv;
	AppCompatTextView type2Tv;
	AppCompatTextView stats3Tv;
	AppCompatTextView type3Tv;
	AppCompatTextView stats4Tv;
	AppCompatTextView type4Tv;
	ProgressWheel progressWheel;
	SwitchCompat nightModeSwitch;

	@Override
	public BasePresenter createPresenter() {
		throw null;
	}

	public void onClickChangePwdLayout() {
		throw null;
	}

	public void onClickLogoutLayout() {
		throw null;
	}

	public void onClickCloseIv() {
		throw null;
	}

	public void onClickEditProfileTv() {
		throw null;
	}
}
