/*
 * Robolectric tests that drive MainScreen end to end: the page grid, the reader with or without an
 * ad, saving and reopening the last page, the rating dialog, flip sound, night mode and tint,
 * recreation, and a failed page load. The helpers start the activity, find the fragment in
 * fragment_container, and pick the current BookPageFragment out of the reader's pager. The app
 * keeps state in static fields, so reset() clears them before each test.
 */
package com.talbetia.jannatuladan.marramzainab;

import static com.talbetia.jannatuladan.marramzainab.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.book.reader.shared.util.ThemeHelper;
import app.utils.AppUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.startapp.sdk.ads.banner.Banner;
import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.talbetia.jannatuladan.marramzainab.fragments.BookPageFragment;
import com.talbetia.jannatuladan.marramzainab.fragments.GridPagesFragment;
import com.talbetia.jannatuladan.marramzainab.fragments.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    @Before
    public void reset() {
        // Static state outlives a test in the same sandbox.
        AppUtils.pageLoadCount = 0;
        // Cleared so that a test asserting no dialog is not fooled by one left over from an
        // earlier test.
        ThemeHelper.ratingDialog = null;
        MainScreen.currentPage = 0;
        // Each test then starts with the singleton uninitialised, as a freshly started app would.
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
    }

    private MainScreen start(Intent intent) {
        // setup() runs create, start and resume; visible() attaches the window so views are laid
        // out and the grid has child views to inspect.
        return Robolectric.buildActivity(MainScreen.class, intent).setup().visible().get();
    }

    private MainScreen startAtPage(int page) {
        // PageNo is 0-based, so startAtPage(3) opens the fourth page, 4.png.
        return start(new Intent(app(), MainScreen.class).putExtra("isHomePage", true).putExtra("PageNo", page));
    }

    private static Fragment shown(MainScreen main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs the main looper's tasks one at a time until the reader is on screen. */
    private static MainFragment readerShown(MainScreen main) {
        // Stepping one task at a time stops as soon as the reader is shown, before the queued ad
        // steps run, so a test can still see adOverlay visible.
        while (!(shown(main) instanceof MainFragment)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return (MainFragment) shown(main);
    }

    private static ViewPager pager(MainScreen main) {
        return main.findViewById(R.id.view_pager);
    }

    /** The page fragment that the reader shows. */
    private static BookPageFragment page(MainScreen main) {
        MainFragment reader = (MainFragment) shown(main);
        // The pager also keeps neighbouring pages as child fragments, so the page is matched by
        // file name against the pager's current item; every child is cast to BookPageFragment.
        return (BookPageFragment) reader.getChildFragmentManager().getFragments().stream()
                .filter(f -> ((BookPageFragment) f).pageFileName.equals(MainScreen.pages[pager(main).getCurrentItem()].fileName))
                .findFirst().get();
    }

    private static BookPageFragment loadedPage(MainScreen main) throws InterruptedException {
        BookPageFragment page = page(main);
        // A page counts as loaded once its loading indicator is hidden.
        idleUntil(() -> page.loadingImageView.getVisibility() == View.GONE);
        return page;
    }

    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void gridListsEveryPageWithItsImage() throws Exception {
        MainScreen main = start(new Intent(app(), MainScreen.class));
        GridView grid = main.findViewById(R.id.gridView);
        idle();
        View first = grid.getChildAt(0);
        assertEquals("Page 1", ((TextView) first.findViewById(R.id.text)).getText().toString());
        idleUntil(() -> first.findViewById(R.id.imageView_loading).getVisibility() == View.GONE);
        assertTrue(((ImageView) first.findViewById(R.id.imageView_page)).getDrawable() instanceof BitmapDrawable);
        // The test build has sixteen pages, and file names are the index plus one, so item 15 is
        // 16.png.
        assertEquals(16, grid.getAdapter().getCount());
        assertEquals("16.png", grid.getAdapter().getItem(15));
    }

    @Test
    public void tappedPageOpensTheReaderAfterTheStartAppAd() {
        MainScreen main = start(new Intent(app(), MainScreen.class));
        GridView grid = main.findViewById(R.id.gridView);
        grid.performItemClick(null, 2, 0);
        // Right after the tap the grid is still shown, because the reader arrives through queued
        // tasks.
        assertTrue(shown(main) instanceof GridPagesFragment);
        MainFragment reader = readerShown(main);
        assertEquals(View.VISIBLE, reader.adOverlay.getVisibility());
        // Letting the queued work run finishes the StartApp ad step, which closes the overlay and
        // leaves the pager at the tapped position, 2.
        idle();
        assertTrue(reader.adClosed);
        assertEquals(View.GONE, reader.adOverlay.getVisibility());
        assertEquals(2, pager(main).getCurrentItem());

        // The reader was added on the back stack, so Back returns to the grid.
        main.onBackPressed();
        idle();
        assertTrue(shown(main) instanceof GridPagesFragment);
    }

    @Test
    public void withoutNetworkTappedPageOpensTheReaderAtOnce() {
        networkOff();
        MainScreen main = start(new Intent(app(), MainScreen.class));
        ((GridView) main.findViewById(R.id.gridView)).performItemClick(null, 7, 0);
        // With no network neither ad shows, so the overlay is already gone when the reader
        // appears.
        assertEquals(View.GONE, readerShown(main).adOverlay.getVisibility());
        assertEquals(7, pager(main).getCurrentItem());
    }

    @Test
    public void turningPagesIsSavedAndLastReadingReopensIt() {
        networkOff();
        MainScreen main = startAtPage(3);
        assertEquals(3, pager(main).getCurrentItem());
        // Turning to page 5 fires onPageSelected, which saves both the position and the base URL
        // the pages load from.
        pager(main).setCurrentItem(5);
        assertEquals(5, app().getSharedPreferences("currentPosition", Context.MODE_PRIVATE).getInt("currentPosition", -1));
        assertEquals("assets://pages/", app().getSharedPreferences("bookUrl", Context.MODE_PRIVATE).getString("bookUrl", ""));

        // The static is reset so that the reopened reader can reach page 5 only through the saved
        // preference.
        MainScreen.currentPage = 0;
        main = start(new Intent(app(), MainScreen.class));
        GridPagesFragment grid = (GridPagesFragment) shown(main);
        // A saved position makes the grid show Last reading, with the share and rating buttons
        // hidden.
        assertEquals(View.VISIBLE, grid.lastReadingView.getVisibility());
        assertEquals(View.GONE, grid.shareButton.getVisibility());
        assertEquals(View.GONE, grid.ratingButton.getVisibility());
        // Gives the grid an interstitial it already holds, so the tap goes through the AdMob
        // branch of the ad step.
        grid.interstitialAd = new InterstitialAd();
        grid.lastReadingView.performClick();
        idle();
        assertEquals(5, pager(main).getCurrentItem());
    }

    @Test
    public void gridRateShareAndSoundButtons() {
        MainScreen main = start(new Intent(app(), MainScreen.class));
        GridPagesFragment grid = (GridPagesFragment) shown(main);
        assertEquals(View.GONE, grid.lastReadingView.getVisibility());
        grid.ratingButton.performClick();
        assertEquals(storeLink(), shadowOf(main).getNextStartedActivity().getDataString());
        grid.shareButton.performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app().getString(R.string.sharing_text) + "\n\n Using: " + storeLink(), share.getStringExtra(Intent.EXTRA_TEXT));

        // Sound starts on, since isSoundOn defaults to true; each tap flips both the saved setting
        // and the icon.
        assertEquals(R.drawable.soundon, shadowOf(grid.soundButton.getDrawable()).getCreatedFromResId());
        grid.soundButton.performClick();
        assertFalse(ThemeHelper.isSoundOn(main));
        assertEquals(R.drawable.soundoff, shadowOf(grid.soundButton.getDrawable()).getCreatedFromResId());
        grid.soundButton.performClick();
        assertTrue(ThemeHelper.isSoundOn(main));
        assertEquals(R.drawable.soundon, shadowOf(grid.soundButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failedBannerIsReplacedByStartAppBanner() {
        MainScreen main = start(new Intent(app(), MainScreen.class));
        idle();
        // After idling, the banner slot holds a StartApp Banner in place of the banner that
        // failed.
        assertTrue(((GridPagesFragment) shown(main)).bannerLayout.getChildAt(0) instanceof Banner);
    }

    @Test
    public void ratingDialogOnTheFifteenthPageUntilRated() {
        networkOff();
        startAtPage(0);
        // At page 0 the pager makes page 0 and its neighbour, page 1, so the count goes from 0 to
        // 2, well short of 15.
        assertEquals(2, AppUtils.pageLoadCount);
        assertNull(ThemeHelper.ratingDialog);

        // 13 plus the same two page loads gives 15, the count at which the rating is offered.
        AppUtils.pageLoadCount = 13;
        MainScreen main = startAtPage(0);
        assertTrue(ThemeHelper.ratingDialog.isShowing());
        ThemeHelper.ratingDialog.findViewById(R.id.rate_button).performClick();
        assertFalse(ThemeHelper.ratingDialog.isShowing());
        // Tapping rate closes the dialog, saves isRated and opens the store page for this package.
        assertTrue(app().getSharedPreferences("isRated", Context.MODE_PRIVATE).getBoolean("isRated", false));
        assertEquals("market://details?id=" + app().getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // Cleared so that the null check below shows no new dialog was made once the app is rated.
        ThemeHelper.ratingDialog = null;
        AppUtils.pageLoadCount = 13;
        startAtPage(0);
        assertNull(ThemeHelper.ratingDialog);
    }

    @Test
    public void flipSoundPlaysOnlyWhileSoundIsOn() {
        networkOff();
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; here that
        // is a 100 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + R.raw.page_flip),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        assertTrue(page(startAtPage(0)).flipSound.isPlaying());

        ThemeHelper.setSoundOn(app(), false);
        // With sound off, the page creates no player at all.
        assertNull(page(startAtPage(0)).flipSound);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nightModeInvertsAPageAndTheThemeTintsIt() throws Exception {
        networkOff();
        Bitmap source = BitmapFactory.decodeStream(app().getAssets().open("pages/1.png"));
        int colour = source.getPixel(source.getWidth() / 2, source.getHeight() / 2);

        app().getSharedPreferences("isNightMode", Context.MODE_PRIVATE).edit().putBoolean("isNightMode", true).commit();
        // Night mode is read when MainScreen is created, so the preference is set before starting;
        // inversion maps each channel c to 255 - c, so a red of 200 becomes 55.
        int inverted = centre(loadedPage(startAtPage(0)).pageImageView);
        // Pages decode as RGB_565, which keeps 5 or 6 bits a channel.
        assertEquals(255 - Color.red(colour), Color.red(inverted), 8);
        // Five bits give steps of 256 / 32 = 8 for red and blue, and six bits give 256 / 64 = 4
        // for green, hence tolerances of 8 and 4.
        assertEquals(255 - Color.green(colour), Color.green(inverted), 4);
        assertEquals(255 - Color.blue(colour), Color.blue(inverted), 8);

        app().getSharedPreferences("isNightMode", Context.MODE_PRIVATE).edit().putBoolean("isNightMode", false).commit();
        // With night mode off and the theme switch on, the page gets a colour filter, and its
        // green channel is expected to stay within one RGB_565 step of the source.
        AppUtils.saveThemeSwitch(app(), true);
        BookPageFragment tinted = loadedPage(startAtPage(0));
        assertNotNull(tinted.pageImageView.getColorFilter());
        assertEquals(Color.green(colour), Color.green(centre(tinted.pageImageView)), 4);
    }

    @Test
    public void readerPageLoadsAgainWhenTheScreenIsRecreated() throws Exception {
        networkOff();
        Intent atPage = new Intent(app(), MainScreen.class).putExtra("isHomePage", true).putExtra("PageNo", 3);
        // recreate() destroys the activity and rebuilds it with saved state, so onCreate skips
        // adding fragments and the restored reader must load its page again.
        MainScreen main = Robolectric.buildActivity(MainScreen.class, atPage).setup().visible().recreate().get();
        BookPageFragment page = loadedPage(main);
        assertEquals("4.png", page.pageFileName);
        assertEquals(View.GONE, page.loadingImageView.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageThatFailsToLoadShowsTheFailedImage() throws Exception {
        networkOff();
        MainScreen main = start(new Intent(app(), MainScreen.class));
        // Swapped after start but before the reader is made, so the new pager lists missing.png at
        // page 0, where currentPage still points.
        MainScreen.pages[0] = new MainScreen.Page("missing.png");
        main.showFragmentOnBackStack(new MainFragment());
        idle();
        BookPageFragment page = page(main);
        idleUntil(() -> page.loadingImageView.getDrawable() instanceof BitmapDrawable
                && centre(page.loadingImageView) == Color.parseColor("#D32F2F"));
        // On failure the loading view stays visible and shows the failed image, which is checked
        // by its centre colour.
        assertEquals(View.VISIBLE, page.loadingImageView.getVisibility());
        assertEquals(Color.parseColor("#D32F2F"), centre(page.loadingImageView));
    }
}
