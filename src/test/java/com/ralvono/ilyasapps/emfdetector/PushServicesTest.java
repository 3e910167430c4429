/*
 * Checks the push services under Robolectric. A messaging service is created and fed data maps,
 * and the notifications it posts are read back from the shadow NotificationManager. A token
 * service is refreshed twice, and the token it stores in TokenPrefs is compared with the one
 * FirebaseInstanceId holds.
 */
package com.ralvono.ilyasapps.emfdetector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvono.ilyasapps.emfdetector.Helper.MyFirebaseInstanceIDService;
import com.ralvono.ilyasapps.emfdetector.Helper.MyFirebaseMessagingService;
import com.ralvono.ilyasapps.emfdetector.Helper.TokenPrefs;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {
    @SafeVarargs
    private static List<Notification> postedFor(Map<String, String>... messages) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        for (Map<String, String> data : messages) service.onMessageReceived(new RemoteMessage(data));
        return shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void eachMessagePostsANotificationWithItsTitleAndText() {
        List<Notification> posted = postedFor(Map.of("title", "High field", "message", "Check the room"),
                Map.of("title", "Second", "message", "Again"));
        // The notifications are compared as a set of "title/text" strings, so the order they were
        // posted in does not matter.
        Set<String> shown = posted.stream().map(n -> n.extras.getCharSequence(Notification.EXTRA_TITLE) + "/"
                + n.extras.getCharSequence(Notification.EXTRA_TEXT)).collect(Collectors.toSet());
        assertEquals(Set.of("High field/Check the room", "Second/Again"), shown);
        assertEquals(R.drawable.ic_notification_small, posted.get(0).getSmallIcon().getResId());
    }

    @Test
    public void anEmptyOrMissingMessagePostsNothing() {
        // An empty "message" and a map with no "message" key both post nothing, even though each
        // has a title.
        assertTrue(postedFor(Map.of("title", "Title", "message", ""), Map.of("title", "Title")).isEmpty());
    }

    @Test
    public void tokenRefreshIssuesATokenAndThenStoresIt() {
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        // The first refresh issues a token, seen as b() no longer being null.
        service.onTokenRefresh();
        assertNotNull(FirebaseInstanceId.getInstance().b());
        // The second refresh stores the token issued by the first, which is read back here under
        // "firebase_token".
        service.onTokenRefresh();
        String stored = new TokenPrefs(service).preferences.getString("firebase_token", null);
        assertEquals(FirebaseInstanceId.getInstance().b().a, stored);
    }
}
