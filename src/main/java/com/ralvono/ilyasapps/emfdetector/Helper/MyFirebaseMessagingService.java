/*
 * Turns each incoming FCM data message into a system notification, using the "title" and "message"
 * data entries as its title and text and playing the default notification sound. Every message is
 * logged through AppLogger, and an empty body or any thrown exception is logged as an error
 * instead.
 */
package com.ralvono.ilyasapps.emfdetector.Helper;

import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvono.ilyasapps.emfdetector.R;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    String tag = "MyFirebaseMessagingService";

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            String title = remoteMessage.getData().get("title");
            String mes_body = remoteMessage.getData().get("message");

            // A missing "message" key yields null, which throws here and lands in the catch block,
            // so only an empty string reaches the else branch.
            if(!mes_body.isEmpty()) {
                // For example, title "Hi" and body "Update" log as "Hi/Update", and a missing
                // title prints as "null".
                String msg_data = String.format("%s/%s", title, mes_body);
                AppLogger.log(tag, msg_data);

                // Random id in 0 to 69999 usually keeps each notification separate; a repeated id
                // replaces the earlier one.
                int randnum = new Random().nextInt(70000);
                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_notification_small)
                        .setContentTitle(title)
                        .setContentText(mes_body)
                        .setAutoCancel(true)
                        .setSound(sound);
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(randnum, notificationBuilder.build());
            } else {
                AppLogger.logError(tag, new Exception("Message is empty"));
            }
        } catch (Exception e) {
            // Exceptions are logged rather than allowed to propagate out of the service.
            AppLogger.logError(tag, e);
        }
    }
}
