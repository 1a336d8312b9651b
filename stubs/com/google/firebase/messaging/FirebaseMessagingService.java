package com.google.firebase.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the push messaging SDK's service: a message intent it is started with shows as a notification. */
public class FirebaseMessagingService extends Service {
    private static int shown;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            // Every start shows a notification and onMessageReceived is never called, unlike the
            // SDK, which hands data messages to it.
            manager.notify(++shown, new Notification.Builder(this, "messages")
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("body"))
                    .setAutoCancel(true)
                    .build());
        }
        return START_NOT_STICKY;
    }
}
