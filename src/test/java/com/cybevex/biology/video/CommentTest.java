/*
 * Exercises ComposeCommentActivity for a new comment and for a reply, against the test server with
 * a signed-in user and video 101. compose builds the screen from an intent carrying the video,
 * plus the parent comment when replying. post types the text, taps Post, waits for the progress
 * wheel to go and reports whether the screen closed with RESULT_OK. Results are checked in the
 * server's stored comments JSON.
 */
package com.cybevex.biology.video;

import static com.cybevex.biology.video.VideoPageTest.click;
import static com.cybevex.biology.video.VideoPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.comments.model.Comment;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.composeComment.views.ComposeCommentActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private Context app;
    private Video video;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        TestServer.signIn(app, "comments@example.com");
        // Every screen in this class is built for this video, so the stored comments are checked
        // for its id.
        video = VideoPageTest.video(101);
    }

    private ComposeCommentActivity compose(Comment parent) {
        Intent intent = new Intent(app, ComposeCommentActivity.class).putExtra("video", video);
        // A non-null parent puts the screen in reply mode; without the extra it composes a
        // top-level comment.
        if (parent != null) intent.putExtra("comment", parent);
        return Robolectric.buildActivity(ComposeCommentActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the text and taps Post; returns whether the screen closed with RESULT_OK. */
    private static boolean post(ComposeCommentActivity screen, String text) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.comment_et)).setText(text);
        // Post must be enabled once text is typed, so a call with blank text fails here rather
        // than at the result.
        assertTrue(screen.findViewById(R.id.post_tv).isEnabled());
        click(screen.findViewById(R.id.post_tv));
        // The progress wheel going away marks the end of the request, whether it succeeded or
        // failed; finishing alone is not enough, because the result code must also be RESULT_OK.
        waitFor(() -> screen.findViewById(R.id.progress_wheel).getVisibility() != View.VISIBLE);
        return screen.isFinishing() && shadowOf(screen).getResultCode() == Activity.RESULT_OK;
    }

    @Test
    public void postACommentThenReplyToIt() throws Exception {
        ComposeCommentActivity screen = compose(null);
        assertEquals(app.getString(R.string.compose_comment), text(screen, R.id.screen_title_tv));
        // A new comment has no parent to quote, so the quoted-comment block is GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.comment_layout).getVisibility());
        // The text is sent with surrounding spaces, and the stored description must come back
        // trimmed.
        assertTrue(post(screen, "  Clear explanation of the bilayer  "));
        Comment[] stored = new Gson().fromJson(TestServer.stored("comments"), Comment[].class);
        // The last stored entry is taken as the one just posted, and its id is reused as the
        // reply's parent.
        Comment mine = stored[stored.length - 1];
        assertEquals("Clear explanation of the bilayer", mine.getDescription());
        assertTrue(TestServer.stored("comments").contains("\"videoId\":" + video.getVideoId()));

        ComposeCommentActivity reply = compose(mine);
        assertEquals(app.getString(R.string.compose_reply), text(reply, R.id.screen_title_tv));
        // The reply screen quotes the parent's author and text.
        assertEquals("Test User", text(reply, R.id.actor_name_tv));
        assertEquals("Clear explanation of the bilayer", text(reply, R.id.comment_text_tv));
        assertTrue(post(reply, "Agreed"));
        // The reply must be stored with its description, the video id and the user next to each
        // other in that order, and with the parent's id as parentCommentId.
        assertTrue(TestServer.stored("comments").contains("\"description\":\"Agreed\",\"videoId\":" + video.getVideoId()
                + ",\"user\""));
        assertTrue(TestServer.stored("comments").contains("\"parentCommentId\":" + mine.getId()));
    }

    @Test
    public void blankTextCannotBePostedAndARejectedReplyKeepsTheScreenOpen() throws Exception {
        ComposeCommentActivity screen = compose(null);
        EditText field = screen.findViewById(R.id.comment_et);
        // Post stays disabled for empty text and for text made only of spaces.
        assertFalse(screen.findViewById(R.id.post_tv).isEnabled());
        field.setText("   ");
        assertFalse(screen.findViewById(R.id.post_tv).isEnabled());

        // The server does not know this parent id, so the reply is refused: post returns false,
        // the screen stays open and nothing with its text is stored.
        Comment unknown = new Gson().fromJson("{\"id\":987654,\"description\":\"gone\",\"user\":{\"fullName\":\"Someone\"}}", Comment.class);
        ComposeCommentActivity reply = compose(unknown);
        assertFalse(post(reply, "Hello?"));
        assertFalse(reply.isFinishing());
        assertFalse(TestServer.stored("comments").contains("Hello?"));
    }
}
