/*
 * Robolectric tests of messaging: the token reaching the page and staying the same on a second
 * request, a failed token task reported to the event server, and an incoming message shown as a
 * notification until the activity resumes.
 */
package de.dordelin.flizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.bridge.TokenListener;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import q4.i_2;

import server.EventServer;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private static final String TOKEN_CALL = "javascript:nativeConnector.setFirebaseMessagingToken('";

    @Test
    public void tokenReachesThePageAndStaysTheSame() throws Exception {
        MainActivity activity = Host.launch().get();
        activity.jsBridge.getFirebaseMessagingToken();
        Host.await(() -> Host.page(activity).startsWith(TOKEN_CALL));
        String first = Host.page(activity);
        // Loading about:blank replaces the last URL, so the second await can only pass on a new
        // token call, which must equal the first.
        activity.webView.loadUrl("about:blank");
        activity.jsBridge.getFirebaseMessagingToken();
        Host.await(() -> Host.page(activity).startsWith(TOKEN_CALL));
        assertEquals(first, Host.page(activity));

        EventServer.received.clear();
        // TokenListener is attached by hand to a task given an IOException, so its failure branch
        // runs without a real token request.
        i_2 failed = new i_2();
        failed.b(null, new IOException("offline"));
        failed.a.k(new TokenListener(0, activity.jsBridge));
        Host.await(() -> !EventServer.received.isEmpty());
        assertEquals("getFirebaseMessagingToken", EventServer.received.get(0).optString("name"));
    }

    @Test
    public void messageShowsNotificationUntilResume() {
        ActivityController<MainActivity> controller = Host.launch();
        MainActivity activity = controller.get();
        // The title and body travel as intent extras; startCommand hands the intent to the service
        // as a delivered message.
        Intent message = new Intent(activity, MyFirebaseMessagingClient.class).putExtra("title", "Your turn").putExtra("body", "Anna played");
        Robolectric.buildService(MyFirebaseMessagingClient.class, message).create().startCommand(0, 1);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your turn", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Anna played", shown.extras.getString(Notification.EXTRA_TEXT));
        // Pausing and resuming must remove every notification shown so far.
        controller.pause().resume();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
