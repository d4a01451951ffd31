/*
 * Launches the app from its launcher intent and checks the push notification channel that this
 * creates, including its Japanese name under a Japanese locale.
 */
package com.zallelia.art.mainactivity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Asserting the launcher target first makes a manifest mismatch fail here rather than as a
     * null channel. A channel that was never created comes back as null, so callers then fail with
     * a NullPointerException.
     */
    private NotificationChannel launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launcher).setup();
        return app.getSystemService(NotificationManager.class).getNotificationChannel("push_notification_channel");
    }

    @Test
    public void launcherStartCreatesThePushChannel() {
        NotificationChannel channel = launch();
        assertEquals("Push Notification", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(Notification.VISIBILITY_PRIVATE, channel.getLockscreenVisibility());
    }

    @Test
    @Config(qualifiers = "ja")
    public void japaneseDeviceNamesTheChannelInJapanese() {
        assertEquals("プッシュ通知", launch().getName());
    }
}
