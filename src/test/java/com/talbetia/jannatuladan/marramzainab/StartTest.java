/*
 * Finds the launcher activity by asking the package manager which activity in the app's own
 * package handles MAIN with the LAUNCHER category. It starts that activity, then starts whichever
 * activity it asked for, using the Intent it passed. The test passes when the second activity is
 * HomeScreen and the launcher activity is finishing.
 */
package com.talbetia.jannatuladan.marramzainab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.talbetia.jannatuladan.marramzainab.activities.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts the app as Android does: the manifest's launcher, then the activity that it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher is expected. Its class is loaded by the name the package manager
        // returns.
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launcher, main).setup().get();
        // Robolectric only records the requested start, so the next activity is built by hand from
        // that Intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity onScreen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        // Prints which screens ran, for the test output.
        System.out.println("Started " + launcher.getSimpleName() + "; on screen: " + onScreen.getClass().getSimpleName());
        assertEquals(HomeScreen.class, onScreen.getClass());
        assertEquals(true, splash.isFinishing());
    }
}
