/*
 * Error panel built from the view_error_case layout with an image, a message and a retry view;
 * every constructor inflates it through initViews before any setter runs. A tap on the retry view
 * goes through RetryClickListener to whatever RetryListener is set at that time.
 */
package com.cybevex.biology.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.cybevex.biology.R;

public class ErrorCaseView extends LinearLayout {

  View rootView;
  ImageView errorImage;
  AppCompatTextView errorMessageTv;
  AppCompatTextView retryTv;

  RetryListener retryListener;

  public ErrorCaseView(Context context) {
    // Shows image id 0 and null texts with no listener until the setters are called.
    this(context, 0, null, null, null);
  }

  public ErrorCaseView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initViews();
  }

  public ErrorCaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initViews();
  }

  public ErrorCaseView(Context context, int imageResourceId, String errorMessage,
      String retryButtonTitle, RetryListener retryListener) {
    super(context);
    initViews();
    setImageResourceId(imageResourceId);
    setErrorMessage(errorMessage);
    setRetryButtonTitle(retryButtonTitle);
    this.retryListener = retryListener;
  }

  private View initViews() {

    // Inflates into this layout, so the views become its children and the lookups below find them.
    View mainView = inflate(getContext(), R.layout.view_error_case, this);
    rootView = mainView.findViewById(R.id.error_case_root);
    errorImage = mainView.findViewById(R.id.image_view);
    errorMessageTv = mainView.findViewById(R.id.error_msg_tv);
    retryTv = mainView.findViewById(R.id.retry_tv);
    retryTv.setOnClickListener(new RetryClickListener(this));
    return mainView;
  }

  /**
   * @param color set background as color
   */
  @Override public void setBackgroundColor(int color) {
    // Colors the inflated root rather than this layout itself.
    rootView.setBackgroundColor(color);
  }

  public void setErrorMessage(String errorMessage) {
    errorMessageTv.setText(errorMessage);
  }

  public void setErrorMessage(int errorMessageId) {
    errorMessageTv.setText(errorMessageId);
  }

  public void setImageResourceId(int imageResourceId) {
    errorImage.setImageResource(imageResourceId);
  }

  public void setOnRetryListener(RetryListener retryListener) {
    this.retryListener = retryListener;
  }

  public void setRetryButtonTitle(String retryButtonTitle) {
    retryTv.setText(retryButtonTitle);
  }

  /**
   * Callback for a retry tap, set through the full constructor or setOnRetryListener.
   */
  public interface RetryListener {

    void onRetry();
  }
}
