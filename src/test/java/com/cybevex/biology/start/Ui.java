/*
 * Helpers for the start tests that run the main looper by hand: click performs a click and then
 * drains the looper, and type sets text directly. waitFor and waitForStart poll until a network
 * answer has been handled on the main thread.
 */
package com.cybevex.biology.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Small helpers shared by the start-area tests: bounded waits for the stand-in's answers, and clicks. */
final class Ui {
    private Ui() {
    }

    /** Lets the network answer and the main looper run until the condition holds (at most ~4 s). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of a 20 ms sleep plus one looper drain, about 4 s of sleep in all; the
        // condition is read once more after the loop, so the last drain counts.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** Clicks a view by id and lets the looper run (ButterKnife re-enables clicks on the next loop). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for the activity to start another one and returns that intent's class name. */
    static String waitForStart(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first one found is kept in
        // the array and the lambda stops asking once it is set; if nothing starts, null is
        // returned.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0] == null ? null : started[0].getComponent().getClassName();
    }
}
