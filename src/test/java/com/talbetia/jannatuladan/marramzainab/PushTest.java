/*
 * Starts the app's Firebase messaging service with messages given as Intent extras, then inspects
 * what the NotificationManager shadow holds. It checks the title and body, a big picture fetched
 * from an image URL, the text style used when there is no picture, and the Intent the notification
 * opens. Images are served by a JDK HttpServer on the loopback interface. The file also checks the
 * token callback's log line and where SplashScreen goes with and without the app package a
 * notification carries.
 */
package com.talbetia.jannatuladan.marramzainab;

import static com.talbetia.jannatuladan.marramzainab.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.sun.net.httpserver.HttpServer;
import com.talbetia.jannatuladan.marramzainab.activities.HomeScreen;
import com.talbetia.jannatuladan.marramzainab.activities.SplashScreen;
import com.talbetia.jannatuladan.marramzainab.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Starts the service as the host does for a message, and returns what it posted. */
    private List<Notification> receive(Intent message) {
        // Calling create and then startCommand runs onStartCommand with the message. That turns
        // the extras into a RemoteMessage for onMessageReceived, or into a token call for the
        // NEW_TOKEN action.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return posted();
    }

    private static List<Notification> posted() {
        // Every notification posted so far in this test, read through the NotificationManager
        // shadow.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The notification posted last. */
    private static Notification latest() {
        return posted().get(posted().size() - 1);
    }

    private static Intent message() {
        // RemoteMessage puts "title" and "body" into the notification part and "appPackageName"
        // into the data map.
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "New chapter").putExtra("body", "Read it now").putExtra("appPackageName", "com.example.other");
    }

    @Test
    public void messagePostsANotificationThatOpensSplashWithTheApp() {
        List<Notification> posted = receive(message());
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New chapter", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read it now", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent gives back the Intent the PendingIntent was built from.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), opens.getComponent().getClassName());
        // The package name from the message data has to reach SplashScreen through this Intent.
        assertEquals("com.example.other", opens.getStringExtra("appPackageName"));
    }

    @Test
    public void imageShowsAsBigPictureAndAnImageThatFailsStillPosts() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7x5 PNG, so a width of 7 shows that this exact picture was downloaded and decoded.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] cover = png.toByteArray();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cover.png", exchange -> {
            exchange.sendResponseHeaders(200, cover.length);
            exchange.getResponseBody().write(cover);
            exchange.close();
        });
        server.start();
        String image = "http://localhost:" + server.getAddress().getPort() + "/cover.png";
        try {
            // Only a message with an "image" extra gets a notification part with an image URL.
            Notification withPicture = receive(message().putExtra("image", image)).get(0);
            assertEquals(7, ((Bitmap) withPicture.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());

            // A running service shows none of the previous message's parts on the next one.
            MyFirebaseMessagingService running = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
            // One service instance now handles three messages in turn.
            running.onStartCommand(message().putExtra("image", image), 0, 1);
            // This message has no title or image, so neither the previous picture nor the previous
            // title may carry over.
            running.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("appPackageName", "com.example.third"), 0, 2);
            assertNull(latest().extras.getParcelable(Notification.EXTRA_PICTURE));
            assertNull(latest().extras.getString(Notification.EXTRA_TITLE));
            // This message has no appPackageName, so the Intent it opens must not carry the one
            // from an earlier message.
            running.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "No app"), 0, 3);
            assertNull(shadowOf(latest().contentIntent).getSavedIntent().getStringExtra("appPackageName"));
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }

        receive(message().putExtra("title", "Plain").putExtra("body", "No picture"));
        Notification withoutPicture = latest();
        // A message without an image falls back to BigTextStyle.
        assertEquals(Notification.BigTextStyle.class.getName(), withoutPicture.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNull(withoutPicture.extras.getParcelable(Notification.EXTRA_PICTURE));

        // An image URL that cannot be read must still post the notification, keeping its title but
        // without a picture.
        receive(message().putExtra("image", "file:///no/such/cover.png"));
        assertNull(latest().extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("New chapter", latest().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void newTokenIsLogged() {
        // The NEW_TOKEN action sends the "token" extra to onNewToken instead of onMessageReceived.
        receive(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "t-123"));
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().anyMatch(log -> log.msg.equals("Refreshed token: t-123")));
    }

    @Test
    public void splashOpensHomeOrTheNotifiedAppsStorePage() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Started without extras, SplashScreen goes to HomeScreen.
        assertEquals(HomeScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        Intent fromNotification = new Intent(app(), SplashScreen.class).putExtra("appPackageName", "com.example.other");
        splash = Robolectric.buildActivity(SplashScreen.class, fromNotification).setup().get();
        // Started with a package name, it opens the store's market link and finishes.
        assertEquals("market://details?id=com.example.other", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());

        // After this only the https page resolves, so starting the market link throws and
        // SplashScreen falls back to the web store page.
        onlyHandled("https://play.google.com/store/apps/details?id=com.example.other");
        splash = Robolectric.buildActivity(SplashScreen.class, fromNotification).setup().get();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", shadowOf(splash).getNextStartedActivity().getDataString());
    }
}
