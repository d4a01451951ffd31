/*
 * Runs a save-restoring step before the parent activity starts, then registers a high-importance
 * push notification channel whose name is Japanese on Japanese-language devices.
 */
package com.zallelia.art.mainactivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.google.firebase.MessagingUnityPlayerActivity;
import com.savegame.SavesRestoringPortable;

import java.util.Locale;

public class MainActivity extends MessagingUnityPlayerActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it acts ahead of any setup the parent activity performs.
        SavesRestoringPortable.DoSmth(this);

        super.onCreate(savedInstanceState);

        String channelName = "Push Notification";
        // Both "ja" and "JP" are compared case-insensitively; any other language keeps the English
        // name.
        boolean isJapanese = Locale.getDefault().getLanguage().equalsIgnoreCase("ja") || Locale.getDefault().getLanguage().equalsIgnoreCase("JP");
        if (isJapanese) {
            channelName = "プッシュ通知";
        }
        // Notification channels exist only from Android O; older devices skip registration
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("push_notification_channel", channelName, NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel(String id, String name, int importance) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        // Private visibility hides notification contents on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
    }
}
