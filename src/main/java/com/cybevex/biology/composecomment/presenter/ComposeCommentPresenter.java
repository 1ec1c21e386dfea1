/*
 * Drives the screen that writes a new comment on a video, or a reply when a parent comment was
 * given. initView picks the title and whether the parent comment is shown, then sets up the text
 * watcher. submitComment shows progress and enqueues one of two API calls; both report to one
 * shared callback, which returns to handleResponse or handleError. The screen closes with a result
 * only when the server answers successfully with a body.
 */
package com.cybevex.biology.composecomment.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.comments.model.Comment;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.composeComment.views.ComposeCommentView;

import retrofit2.Callback;
import retrofit2.Response;

public class ComposeCommentPresenter extends BasePresenter<ComposeCommentView> {

  private ApiService apiService;
  private Comment parentComment;
  private Video video;
  /**
   * Built during field setup with this presenter, so the same callback instance serves every
   * submission.
   */
  private Callback<Object> callback = new ComposeCommentCallback(this);

  public ComposeCommentPresenter(ApiService apiService, Video video,
                                 Comment parentComment) {
    this.apiService = apiService;
    this.video = video;
    this.parentComment = parentComment;
  }

  /**
   * Arranges the UI elements
   */
  public void initView() {
    // A non-null parent switches every step to reply mode: reply title, parent shown, and the
    // reply endpoint in submitComment.
    if (parentComment != null) {
      getView().setScreenTitle(R.string.compose_reply);
      getView().showComment(parentComment);
    } else {
      getView().setScreenTitle(R.string.compose_comment);
      getView().hideCommentLayout();
    }
    getView().setupCommentWatcher();
  }

  /**
   * Submit the comment or reply to API Service
   *
   * @param comment The comment text
   */
  public void submitComment(String comment) {
    getView().showProgress();
    if (parentComment != null) {
      // Ids go to the API as strings and the text is trimmed first, so "  hi \n" is sent as "hi";
      // comment must not be null.
      apiService.addVideoCommentReply(String.valueOf(parentComment.getId()),
              String.valueOf(video.getVideoId()), comment.trim()).enqueue(callback);
    } else {
      apiService.addVideoComment(String.valueOf(video.getVideoId()), comment.trim()).enqueue(callback);
    }
  }

  void handleError(Throwable t) {
    if (!isViewAttached()) {
      return;
    }
    getView().hideProgress();
    // Only timeouts and unknown-host failures show a toast; other failures just hide the progress
    // indicator.
    if (t.toString() != null) {
      if (t.toString().contains("SocketTimeoutException")) {
        getView().showToast(R.string.poor_internet_connection);
      } else if (t.toString().contains("UnknownHostException")) {
        getView().showToast(R.string.please_check_your_internet_connection);
      }
    }
  }

  void handleResponse(Response<Object> response) {
    if (!isViewAttached()) {
      return;
    }
    getView().hideProgress();
    // A failed status or a null body hides progress but keeps the screen open so the user can
    // submit again.
    if (response.isSuccessful() && response.body() != null) {
      getView().finishWithResult();
    }
  }
}
