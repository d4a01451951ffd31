/*
 * Runs the app under Robolectric from either the package's launcher intent or a browsable VIEW
 * intent built from the url system property. It then follows each activity that the previous one
 * started, until none is queued or no activity resolves. Afterwards it prints the notification
 * channels, the value of urlGet() and every regular file under the app's data directory, so the
 * effects of a start can be read from the output.
 */
package com.welvolio.zzarden;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import xyz.vellator.urlboot.UrlBootActivityKt;

/**
 * The README's start command: runs the app in Robolectric as Android would, from the launcher or,
 * given -Durl=..., from a link opened in a browser. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("url");
        Intent intent = url == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Each pass resolves the intent, builds the activity through setup(), drains the main
        // looper and takes the next queued started intent; a null intent ends the chain.
        while (intent != null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("No activity handles " + intent);
                break;
            }
            // Class.forName throws if the resolved name is not on the test classpath, and the
            // unchecked cast relies on the manifest entry naming an Activity.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Work the activity posts, such as a posted startActivity, only runs and gets recorded
            // once the main looper is drained.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            System.out.println("Started " + info.activityInfo.name + (activity.isFinishing() ? ", finished" : ""));
            intent = shadowOf(app).getNextStartedActivity();
        }
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (NotificationChannel channel : notifications.getNotificationChannels()) {
            System.out.println("Channel " + channel.getId() + ": " + channel.getName() + ", importance " + channel.getImportance());
        }
        // urlGet() is read only once, because UrlBootActivityTest shows that a second call returns
        // null.
        System.out.println("urlGet(): " + UrlBootActivityKt.urlGet());
        Path data = Paths.get(app.getApplicationInfo().dataDir);
        // The try-with-resources closes the directory stream that Files.walk holds open.
        try (Stream<Path> files = Files.walk(data)) {
            files.filter(Files::isRegularFile).forEach(file -> System.out.println("Data file " + data.relativize(file)));
        }
    }
}
