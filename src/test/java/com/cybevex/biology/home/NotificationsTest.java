/*
 * Checks that a paying user's Notifications tab sets the screen title and lists three
 * notifications, newest first, each with its age text.
 */
package com.cybevex.biology.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.notification.views.NotificationListFragment;

import org.junit.Test;

import java.util.Arrays;

public class NotificationsTest extends HomeScreens {

    /** J15: the notifications tab lists the user's notifications, newest first, with their age. */
    @Test
    public void notificationsListNewestFirst() throws Exception {
        // The stand-in notifies a user whose subscription it accepts.
        HomeActivity activity = home("notices@example.com", true);
        tab(activity, 3);
        // The shared title view follows the selected tab, here position 3.
        assertEquals(activity.getString(R.string.notifications), ((TextView) activity.findViewById(R.id.view_name_tv)).getText().toString());
        RecyclerView list = fragment(activity, NotificationListFragment.class).getView().findViewById(R.id.notifications_rv);
        // The list fills after the server answers, so the test waits for three rows before laying
        // them out.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        laidOut(list);
        assertEquals(Arrays.asList("Your Monthly subscription is active.", "Just now"), texts(list.getChildAt(0)));
        assertEquals("New videos in Ecology: The Carbon Cycle", texts(list.getChildAt(1)).get(0));
        // The older ages depend on the day of the run, so only their form is matched.
        assertTrue(texts(list.getChildAt(1)).get(1).matches("\\d+ days ago"));
        assertEquals("New videos in Genetics: Gene Expression", texts(list.getChildAt(2)).get(0));
    }
}
