/*
 * Stand-in for Firebase Messaging, which is not served here. The host starts the service with a
 * message as Intent extras ("title", "body" and "image" for the notification part, every other
 * extra as data); the stand-in makes a RemoteMessage of them and calls onMessageReceived. An
 * Intent with the action NEW_TOKEN and a "token" extra calls onNewToken instead.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Plain title, body and image keys form the notification here; the real RemoteMessage
            // reads prefixed keys.
            if (value != null && !key.equals("title") && !key.equals("body") && !key.equals("image")) {
                data.put(key, value.toString());
            }
        }
        boolean hasNotification = extras.containsKey("title") || extras.containsKey("body") || extras.containsKey("image");
        notification = hasNotification ? new Notification(extras) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        Notification(Bundle extras) {
            title = extras.getString("title");
            body = extras.getString("body");
            String image = extras.getString("image");
            imageUrl = image != null ? Uri.parse(image) : null;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}
