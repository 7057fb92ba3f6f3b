/*
 * Checks four pieces of the image and startup libraries under Robolectric: the sample-size and
 * scale-factor arithmetic of DownsampleCalculator, Logger's on/off switch, ImageViewSizer's size
 * fallback and AppInitializer's dependency order. The calculator tests pass in fixed sizes and
 * compare the results with numbers that can be checked by hand. The logger test reads back what
 * ShadowLog captured. The initializer tests share the static created list, which records each
 * create call in the order it happens.
 */
package com.talbetia.jannatuladan.marramzainab;

import static com.talbetia.jannatuladan.marramzainab.TestSupport.app;
import static org.junit.Assert.*;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.startup.StartupException;

import app.image.loader.core.LogTags;
import app.image.loader.core.model.ScaleType;
import app.image.loader.core.model.Size;
import image.decode.DownsampleCalculator;
import image.decode.Logger;
import image.view.target.ImageViewSizer;
import lib.startup.AppInitializer;
import lib.startup.Initializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * SOURCE against TARGET gives ratios of 8 across (4000/500) and 6 down (3000/500), the numbers
     * the sample-size expectations rest on.
     */
    private static final Size SOURCE = new Size(4000, 3000);
    private static final Size TARGET = new Size(500, 500);

    @Test
    public void sampleSizeForEachScaleType() {
        // 2048 is the texture floor when the GL query gives nothing, as it does off a device.
        assertEquals(2048, DownsampleCalculator.maxBitmapSize.width);
        // With power-of-two rounding, CROP and FIT_INSIDE both expect 4. Without it, CROP's 6
        // matches the smaller ratio 3000/500 and FIT_INSIDE's 8 matches the larger ratio 4000/500.
        assertEquals(4, DownsampleCalculator.calculateInSampleSize(SOURCE, TARGET, ScaleType.CROP, true));
        assertEquals(6, DownsampleCalculator.calculateInSampleSize(SOURCE, TARGET, ScaleType.CROP, false));
        assertEquals(4, DownsampleCalculator.calculateInSampleSize(SOURCE, TARGET, ScaleType.FIT_INSIDE, true));
        assertEquals(8, DownsampleCalculator.calculateInSampleSize(SOURCE, TARGET, ScaleType.FIT_INSIDE, false));
        // A source smaller than the target still expects 1, never a value below it.
        assertEquals(1, DownsampleCalculator.calculateInSampleSize(new Size(100, 100), TARGET, ScaleType.CROP, false));
    }

    @Test
    public void textureSizeRaisesTheSampleSize() {
        Size wide = new Size(5000, 100);
        // The target equals the source here, yet 5000 across is over the 2048 floor. 5000/2048 is
        // about 2.44, and the expected 3 is that rounded up, while 4 is the next power of two.
        assertEquals(3, DownsampleCalculator.calculateInSampleSize(wide, wide, ScaleType.FIT_INSIDE, false));
        assertEquals(4, DownsampleCalculator.calculateInSampleSize(wide, wide, ScaleType.FIT_INSIDE, true));
        // The expected 3 matches 5000/2048 rounded up. A source within 2048 on both sides expects
        // 1.
        assertEquals(3, DownsampleCalculator.calculateMaxSampleSize(new Size(5000, 3000)));
        assertEquals(1, DownsampleCalculator.calculateMaxSampleSize(new Size(100, 100)));
    }

    @Test
    public void scaleFactorPinsTheLargerOrSmallerRatio() {
        Size box = new Size(200, 200);
        // Fitting 1000x500 into 200x200 gives ratios of 0.2 across and 0.4 down. FIT_INSIDE
        // expects the smaller ratio and CROP the larger.
        assertEquals(0.2f, DownsampleCalculator.computeScaleFactor(new Size(1000, 500), box, ScaleType.FIT_INSIDE, false), 1e-6);
        assertEquals(0.4f, DownsampleCalculator.computeScaleFactor(new Size(1000, 500), box, ScaleType.CROP, false), 1e-6);
        // Enlarging changes the factor only with powerOf2Scale.
        assertEquals(1f, DownsampleCalculator.computeScaleFactor(new Size(100, 50), box, ScaleType.FIT_INSIDE, false), 1e-6);
        // For 100x50 the ratios are 2 across and 4 down. FIT_INSIDE's 2 shows only with
        // powerOf2Scale; without it the factor stays at 1.
        assertEquals(2f, DownsampleCalculator.computeScaleFactor(new Size(100, 50), box, ScaleType.FIT_INSIDE, true), 1e-6);
    }

    @Test
    public void loggerWritesDebugOnlyWhileEnabledAndErrorsAlways() {
        // loggingEnabled is static, so the test sets it itself and turns it back off at the end,
        // so other tests never find it left on.
        Logger.loggingEnabled = false;
        Logger.logDebug("hidden %d", 1);
        Logger.logError("page %d failed", 3);
        Logger.loggingEnabled = true;
        Logger.logDebug("shown");
        Logger.logException(new IllegalStateException("decoder gone"));
        Logger.loggingEnabled = false;

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogTags.TAG);
        // Three entries are expected. The debug line written while disabled is dropped, the error
        // written while disabled is kept, and the rest follow in call order.
        assertEquals(3, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("page 3 failed", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals("shown", logs.get(1).msg);
        // The exception entry is the message, a newline, then the stack trace starting with the
        // exception's class and message.
        assertTrue(logs.get(2).msg.startsWith("decoder gone\njava.lang.IllegalStateException: decoder gone"));
    }

    @Test
    public void imageViewSizerFallsBackToTheMaxSize() {
        ImageView view = new ImageView(app());
        view.setMaxWidth(300);
        view.setMaxHeight(400);
        ImageViewSizer sizer = new ImageViewSizer(view);
        // Before layout the view has no size, so the sizer falls back to the max width and height
        // set above.
        assertEquals(300, sizer.getWidth());
        assertEquals(400, sizer.getHeight());
        view.layout(0, 0, 120, 80);
        // Once laid out at 120x80, the laid-out size wins over the max size.
        assertEquals(120, sizer.getWidth());
        assertEquals(80, sizer.getHeight());
        assertSame(view, sizer.getView());
    }

    /**
     * Base and Top append their names here on each create. The list is static, so the test that
     * reads it clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override public String create(Context context) { created.add("Base"); return "base"; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    public static class Top implements Initializer<String> {
        @Override public String create(Context context) { created.add("Top"); return "top"; }
        /**
         * Base is listed twice to show that a duplicate dependency still gets only one create.
         */
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Arrays.asList(Base.class, Base.class); }
    }

    public static class Ping implements Initializer<String> {
        @Override public String create(Context context) { return "ping"; }
        /**
         * Ping and Pong each name the other, forming a two-step cycle.
         */
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Pong.class); }
    }

    public static class Pong implements Initializer<String> {
        @Override public String create(Context context) { return "pong"; }
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Ping.class); }
    }

    @Test
    public void initializerCreatesDependenciesFirstAndOnce() {
        created.clear();
        AppInitializer initializer = new AppInitializer(app());
        // Each call gets a new empty set. The list shows that Base was created before Top.
        assertEquals("top", initializer.doInitialize(Top.class, new HashSet<>()));
        assertEquals(Arrays.asList("Base", "Top"), created);
        // Repeated calls, for Top or for Base directly, return the stored results without calling
        // create again, so the list stays at two entries.
        assertEquals("top", initializer.doInitialize(Top.class, new HashSet<>()));
        assertEquals("base", initializer.doInitialize(Base.class, new HashSet<>()));
        assertEquals(2, created.size());
    }

    @Test
    public void initializerRefusesACycle() {
        try {
            new AppInitializer(app()).doInitialize(Ping.class, new HashSet<>());
            fail("cycle accepted");
        } catch (StartupException e) {
            // The cycle error can come wrapped, so the loop walks to the innermost cause. Its
            // message names Ping, the class where the walk began.
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            assertEquals("Cannot initialize " + Ping.class.getName() + ". Cycle detected.", cause.getMessage());
        }
    }
}
