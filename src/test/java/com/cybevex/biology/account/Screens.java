/*
 * Shared steps for the Robolectric account tests: they sign a user in against TestServer, open
 * HomeActivity, drive popups, dialogs and clicks, and find fragments and RecyclerView rows. Every
 * wait runs the paused main looper. idle runs only the work that is already due. waitFor
 * alternates short sleeps with idle so that replies from the server threads can post back to the
 * main thread. signIn must come before open, because open reads the stored user's country id to
 * find the school cache.
 */
package com.cybevex.biology.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.TestServer;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The account jobs' shared steps: a signed-in Home, waits, and finding fragments and rows. */
final class Screens {

    private Screens() {
    }

    /**
     * The ApiService that signIn returns is dropped here, because only the stored sign-in matters
     * to Home.
     */
    static HomeActivity home(String email) throws Exception {
        signIn(email);
        return open();
    }

    /** Signs the user in and gives the app's own ApiService, which now carries the user's token. */
    static ApiService signIn(String email) throws Exception {
        TestServer.signIn(RuntimeEnvironment.getApplication(), email);
        return RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(RuntimeEnvironment.getApplication()));
    }

    /** Opens Home and lets its start-up run: a second later it caches the schools of the user's country. */
    static HomeActivity open() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // idleFor moves the looper clock on by one second, so the delayed start-up task runs. A
        // plain idle would leave that task queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppPreferences prefs = AppPreferences.getInstance(home);
        // The school list is keyed by the country id as a string. getUser must already be set by
        // signIn. The result of waitFor is not checked, so open still returns after about 4 s if
        // the cache never appears.
        waitFor(() -> prefs.getSchoolList(String.valueOf(prefs.getUser().getCountryId())) != null);
        return home;
    }

    /** Picks the item with this title from the popup menu shown last. */
    static void popup(String title) {
        // The last window view is the one added most recently, which is the popup just shown. With
        // no window open, size() - 1 is -1 and get throws. With no ListView inside the popup,
        // listIn gives null and getAdapter throws.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = listIn(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is compared by its string form, exactly and case-sensitively. When two
            // items share a title, the first one wins.
            if (title.contentEquals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    /**
     * The search is depth-first in child order and returns the first ListView found, or null. A
     * plain View is not a ViewGroup, so the loop condition fails at once and the method gives
     * null.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** Answers yes in the alert dialog shown last. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click only queues the dialog's follow-up work on the main thread, so idle is what
        // actually runs it.
        idle();
    }

    /** Clicks and lets the main looper run, which also re-enables ButterKnife's debounced clicks. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * This runs only tasks that are already due. Tasks posted with a delay wait for idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server answer and the main looper run until the condition holds (at most ~4 s). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so a condition that already holds costs no
        // sleep. The limit is 200 rounds of 20 ms each, which is 4 s. The sleep gives the server
        // and network threads time to answer, and idle then delivers their posted callbacks.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // The condition is checked once more after the last idle. On timeout the method returns
        // false instead of failing, so callers assert for themselves.
        return condition.getAsBoolean();
    }

    /**
     * The search is depth-first: each fragment is tested, then its children, before the next
     * sibling. Only added fragments have their child manager searched. The unchecked cast is
     * guarded by isInstance. The first match wins, and the result is null if nothing matches.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    static <T extends Fragment> T find(HomeActivity home, Class<T> type) {
        return find(home.getSupportFragmentManager(), type);
    }

    /** Lays a list out and gives its row at that position. */
    static View row(RecyclerView list, int position) {
        // The list is measured exactly at 1080 by 4 × 1920, so rows are laid out and bound down to
        // that height. For a position beyond it, findViewHolderForAdapterPosition gives null and
        // itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920 * 4);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows this text, or null. */
    static View rowWith(RecyclerView list, String text) {
        // The list is measured and laid out again for every index. The first row holding the text
        // is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (has(row, text)) return row;
        }
        return null;
    }

    /**
     * The view is tested first, then its children depth-first. Any TextView subclass counts, and
     * the text must match whole and with the same case.
     */
    static boolean has(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
