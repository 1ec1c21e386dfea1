/*
 * Simulates losing and regaining the network on a signed-in Home and reads the snackbar that Home
 * shows. Going offline means setting the shadow ConnectivityManager's active network to null and
 * broadcasting CONNECTIVITY_ACTION. Go offline must clear MyApplication's online mode, and the
 * dashboard, categories and menu must all honour that mode. Restoring the saved network must offer
 * Go online, which should reload the sections, hide the categories error and bring back the
 * notices.
 */
package com.cybevex.biology.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.ui.categories.views.CategoriesFragment;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.notification.views.NotificationListFragment;

import org.junit.Test;

public class ConnectivityTest extends HomeScreens {

    /**
     * A null NetworkInfo means no connection. The broadcast is only queued, so idle is what
     * delivers it to Home's receiver.
     */
    private void connectivity(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * This reads the snackbar that is currently attached. With none shown, findViewById gives null
     * and the cast call throws.
     */
    private static String snackbar(HomeActivity activity) {
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** J16: losing the connection offers Go offline; offline mode is kept and read by the lists; Go online reloads them. */
    @Test
    public void goOfflineAndBackOnline() throws Exception {
        HomeActivity activity = home("offline@example.com", false);
        RecyclerView sections = activity.findViewById(R.id.videos_rv);
        waitFor(() -> sections.getAdapter().getItemCount() == 4);
        // The original network is saved before it is replaced, so the same object can be restored
        // later.
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        connectivity(null);
        assertEquals(activity.getString(R.string.no_connection), snackbar(activity));
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.go_offline), action.getText().toString());
        tap(action);
        assertFalse(MyApplication.isOnlineMode());
        // After Go offline, the test expects the pager to have moved to index 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.GONE, sections.getVisibility());
        View categoriesError = fragment(activity, CategoriesFragment.class).getView().findViewById(R.id.error_case_view);
        assertEquals(View.VISIBLE, categoriesError.getVisibility());
        // The categories tab shows its error view with the connection message instead of its list.
        assertTrue(texts(categoriesError).contains(activity.getString(R.string.please_check_your_internet_connection)));

        // The menu's online-only items read the mode too.
        tab(activity, 4);
        // In offline mode the menu's Free videos row shows no_connection instead of opening.
        tapRow(activity.findViewById(R.id.menu_rv), activity.getString(R.string.free_videos));
        assertEquals(activity.getString(R.string.no_connection), snackbar(activity));

        // Restoring the saved network makes the snackbar offer Go online.
        connectivity(network);
        assertEquals(activity.getString(R.string.connection_established), snackbar(activity));
        action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.go_online), action.getText().toString());
        tap(action);
        assertTrue(MyApplication.isOnlineMode());
        // The reload happens after a server answer, so the test waits for the list to be both
        // visible and holding all four sections.
        waitFor(() -> sections.getVisibility() == View.VISIBLE && sections.getAdapter().getItemCount() == 4);
        assertEquals(4, sections.getAdapter().getItemCount());
        // categoriesError is the same view captured while offline, and it is now hidden.
        assertEquals(View.GONE, categoriesError.getVisibility());
        RecyclerView notices = fragment(activity, NotificationListFragment.class).getView().findViewById(R.id.notifications_rv);
        // The condition never holds, so this spends all 200 rounds, about 4 s, letting the notices
        // load before they are counted.
        waitFor(() -> false);
        assertEquals(2, notices.getAdapter().getItemCount());
    }
}
