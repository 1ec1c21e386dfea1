/*
 * Screen for writing a comment: onCreate applies the day or night theme, binds views through
 * ComposeCommentActivity_ViewBinding and starts the ComposeCommentPresenter, which then drives the
 * screen through the ComposeCommentView methods. The presenter gets the intent's video and comment
 * extras, and when a comment is shown, its author, relative time and text fill the comment layout.
 * Tapping post hands the edit text to the presenter, and finishWithResult ends the screen with
 * RESULT_OK for the caller.
 */
package com.cybevex.biology.ui.composeComment.views;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.SimpleMvpActivity;
import com.cybevex.biology.comments.model.Comment;
import com.cybevex.biology.composecomment.presenter.ComposeCommentPresenter;
import com.cybevex.biology.ui.custom.CircleCropTransformation;
import com.cybevex.biology.util.DateUtils;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.Date;

public class ComposeCommentActivity extends SimpleMvpActivity<ComposeCommentPresenter>
    implements ComposeCommentView {

  AppCompatTextView screenTitleTv;

  LinearLayout commentLayout;
  AppCompatImageView actorIv;
  AppCompatTextView actorNameTv;
  LinearLayout commentTimeLayout;
  AppCompatTextView commentTimeTv;
  AppCompatTextView commentTextTv;

  AppCompatEditText commentEt;

  AppCompatTextView postTv;
  ProgressWheel progressWheel;

  /**
   * Finishes without setting a result, so the caller sees the default canceled result.
   */
  public void onClickBackIv() {
    finish();
  }

  public void onClickPostTv() {
    // Sends the edit text as a String to submitComment; this activity does no check on it first.
    getPresenter().submitComment(commentEt.getText().toString());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The theme is set before setContentView so the inflated layout takes the night or day styles.
    setTheme(AppPreferences.getInstance(this).isNightModeOn() ? R.style.NightTheme : R.style.DayTheme);
    setContentView(R.layout.activity_compose_comment);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    // Binding precedes initView so the view fields are set before the presenter starts.
    ButterKnife.bind(this);

    getPresenter().initView();
  }

  @Override public ComposeCommentPresenter createPresenter() {
    ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(this));
    // Either extra is null when the intent lacks it.
    return new ComposeCommentPresenter(apiService, getIntent().getParcelableExtra("video"),
        getIntent().getParcelableExtra("comment"));
  }

  @Override public void setupCommentWatcher() {
    commentEt.addTextChangedListener(new CommentTextWatcher(this));
  }

  @Override public void setScreenTitle(int screenTitleResId) {
    screenTitleTv.setText(screenTitleResId);
  }

  @Override public void hideCommentLayout() {
    commentLayout.setVisibility(View.GONE);
  }

  @Override public void showProgress() {
    progressWheel.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    progressWheel.setVisibility(View.GONE);
  }

  @Override public void showComment(Comment parentComment) {
    // Loads the author's picture circle-cropped into actorIv, with the circular-person drawable
    // shown while loading and on failure.
    RequestBuilder<Drawable> request = Glide.with(this).load(parentComment.getUser().getProfilePictureUrl());
    request.placeholder(ContextCompat.getDrawable(this, R.drawable.ic_circular_person));
    request.error(ContextCompat.getDrawable(this, R.drawable.ic_circular_person));
    request.dontAnimate();
    request.transform(new CircleCropTransformation(this));
    request.into(actorIv);

    actorNameTv.setText(parentComment.getUser().getFullName());

    // TextUtils.isEmpty covers both null and empty times; in both cases, and when parsing or
    // timeAgo throws, the time row is hidden rather than left showing an earlier value.
    if (!TextUtils.isEmpty(parentComment.getCommentTime())) {
      try {
        Date pubTimeDate = DateUtils.parseUtcDate(parentComment.getCommentTime());
        String timeAgo = DateUtils.timeAgo(DateUtils.now(), pubTimeDate);
        commentTimeLayout.setVisibility(View.VISIBLE);
        commentTimeTv.setText(timeAgo);
      } catch (Exception e) {
        commentTimeLayout.setVisibility(View.GONE);
      }
    } else {
      commentTimeLayout.setVisibility(View.GONE);
    }

    commentTextTv.setText(parentComment.getDescription());
    commentLayout.setVisibility(View.VISIBLE);
  }

  @Override public void showToast(int msgResId) {
    Toast.makeText(this, msgResId, Toast.LENGTH_SHORT).show();
  }

  @Override public void finishWithResult() {
    // The result is set before finish so it is delivered to the starting activity.
    setResult(RESULT_OK);
    this.finish();
  }
}
