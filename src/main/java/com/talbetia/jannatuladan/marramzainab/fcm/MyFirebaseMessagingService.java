/*
 * Turns each incoming push message into a system notification that opens SplashScreen and carries
 * the message's "appPackageName" data value as an intent extra. onMessageReceived clears its
 * per-message fields and fills them from the notification payload and the data map. It then builds
 * the notification, fetches the payload image over the network if there is one, and uses it as a
 * big picture. onNewToken only logs the new registration token.
 */
package com.talbetia.jannatuladan.marramzainab.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.activities.SplashScreen;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public Uri imageUri;
    public String appPackageName;
    public Context context;
    public static Bitmap bigPictureBitmap;
    public String notificationTitle;
    public String notificationText;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        context = getApplicationContext();
        // Each message starts empty, so a running service shows none of the previous message's
        // parts.
        notificationTitle = notificationText = appPackageName = null;
        imageUri = null;
       if (remoteMessage != null && remoteMessage.getNotification() != null) {
            notificationTitle = remoteMessage.getNotification().getTitle();
            notificationText = remoteMessage.getNotification().getBody();
            imageUri = remoteMessage.getNotification().getImageUrl();

        }

        if (remoteMessage.getData().size() > 0) {
            appPackageName = remoteMessage.getData().get("appPackageName");
            Log.e("MyFirebaseMsgService", "Data: " + remoteMessage.getData());
        }
        // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the result fits an int; for
        // example 3,000,000,000 s gives 3,000,000,000 − 2,147,483,647 = 852,516,353. Two messages
        // in the same second get the same id, so the later notification replaces the earlier one.
        int notificationId = (int) (new Date().getTime() / 1000L % Integer.MAX_VALUE);
        Log.e("Notificaiton","PostExecute");
            Intent notification = new Intent(getApplicationContext(), SplashScreen.class);
            notification.putExtra("appPackageName",appPackageName);
            // Every notification uses request code 0 and the same target, so the system keeps one
            // PendingIntent. FLAG_UPDATE_CURRENT overwrites its extra, which means tapping an
            // older notification delivers the newest message's appPackageName.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notification, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // BigTextStyle shows the whole body when expanded; a decoded image below replaces it
            // with BigPictureStyle.
            Notification.Builder notificationBuilder = new Notification.Builder(context)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationText)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setSound(uri)
                    .setStyle(new Notification.BigTextStyle().bigText(notificationText))
                    .setVibrate(new long[]{100, 250, 100, 250, 100, 250})
                    .setWhen(System.currentTimeMillis());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            } else {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }
            // The field is static, so it is reset here; otherwise a failed download would reuse
            // the previous message's image.
            bigPictureBitmap = null;
            // Any failure, such as a malformed address, a network error or an unreadable stream,
            // is dropped and leaves the bitmap null, which keeps the text style.
            try {
                if (imageUri != null) {
                    // The image is a web address, which the content resolver cannot open.
                    try (InputStream in = new URL(imageUri.toString()).openStream()) {
                        bigPictureBitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception ignored) {
            }
            if (bigPictureBitmap != null)
                notificationBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(bigPictureBitmap));

             Notification notif = notificationBuilder.build();
            // Removes the notification from the shade once it is tapped.
            notif.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotifyMgr.notify(notificationId, notif);

    }

    /**
     * The token is only written to the log and is not passed anywhere else.
     */
    @Override
    public void onNewToken(String s) {
        Log.e("MyFirebaseMsgService", "Refreshed token: " + s);
    }
}
