/*
 * Checks how UrlBootActivity handles a browsable deep link. The link resolves to it, 1 is stored
 * under "zzarden" in the package-named preferences, MainActivity is started exactly once after the
 * main looper drains, the activity finishes, and urlGet() yields the URL once. An intent without
 * data throws a NullPointerException and stores nothing.
 */
package xyz.vellator.urlboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.zallelia.art.mainactivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class UrlBootActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty in every
     * test.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    @Test
    public void deepLinkStoresTheSchemeStartsMainActivityOnceAndKeepsTheUrl() {
        String url = "zzarden://shop?item=7";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(UrlBootActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        UrlBootActivity activity = Robolectric.buildActivity(UrlBootActivity.class, link).setup().get();
        // This is checked before the looper is drained, so the value must be written during
        // setup() itself.
        assertEquals(1, prefs.getInt("zzarden", 0));
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        ShadowApplication shadowApp = shadowOf(app);
        assertEquals(MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        // A second null proves that only one activity was started.
        assertNull(shadowApp.getNextStartedActivity());
        assertTrue(activity.isFinishing());

        assertEquals(url, UrlBootActivityKt.urlGet());
        // The URL is handed over only once: after the first read, urlGet() returns null.
        assertNull(UrlBootActivityKt.urlGet());
    }

    @Test
    public void startWithoutALinkFailsBeforeStoringAnything() {
        // A bare Intent carries no data Uri.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(UrlBootActivity.class, new Intent()).setup());
        assertTrue(prefs.getAll().isEmpty());
        assertNull(UrlBootActivityKt.urlGet());
    }
}
