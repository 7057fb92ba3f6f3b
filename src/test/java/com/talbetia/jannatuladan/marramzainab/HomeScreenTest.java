/*
 * Robolectric tests for HomeScreen. Each button is tapped with performClick, and the outcome is
 * read as the next activity the shadow recorded, or null while an ad is in the way. The tests
 * cover the share, store and fallback links, the exit dialog, the go-to-page checks, and how a
 * ready StartApp ad or a held interstitial delays the action until the ad is gone.
 */
package com.talbetia.jannatuladan.marramzainab;

import static com.talbetia.jannatuladan.marramzainab.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.ads.banner.Banner;
import com.talbetia.jannatuladan.marramzainab.activities.HomeScreen;
import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.talbetia.jannatuladan.marramzainab.activities.SettingsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private HomeScreen start() {
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    private Intent click(HomeScreen home, int id) {
        home.findViewById(id).performClick();
        // Returns null when the tap has started nothing yet, as happens while an ad is being
        // shown.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void withoutNetworkReadAndSettingsOpenAtOnce() {
        // With the network off no ad runs, so each tap starts its screen at once.
        networkOff();
        HomeScreen home = start();
        assertEquals(MainScreen.class.getName(), click(home, R.id.imageView_read).getComponent().getClassName());
        assertEquals(SettingsScreen.class.getName(), click(home, R.id.imageView_setting).getComponent().getClassName());
    }

    @Test
    public void shareSendsSharingTextAndStoreLink() {
        networkOff();
        Intent chooser = click(start(), R.id.imageView_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT; its text is sharing_text, two
        // newlines, " Using: ", then the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app().getString(R.string.sharing_text) + "\n\n Using: " + storeLink(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndMoreOpenTheStore() {
        networkOff();
        HomeScreen home = start();
        assertEquals("market://details?id=" + app().getPackageName(), click(home, R.id.imageView_rate).getDataString());
        // Rate opens this app's market page, and More opens the publisher search in the store.
        assertEquals("market://search?q=pub:Example Publisher", click(home, R.id.imageView_more).getDataString());
    }

    @Test
    public void storeLinksFallBackWithoutAStoreApp() {
        networkOff();
        HomeScreen home = start();
        onlyHandled(storeLink(), "http://play.google.com/store/apps/developer?id=Example Publisher");
        // After onlyHandled(...), rate and More are expected to start the web links instead of the
        // market URIs.
        assertEquals(storeLink(), click(home, R.id.imageView_rate).getDataString());
        assertEquals("http://play.google.com/store/apps/developer?id=Example Publisher", click(home, R.id.imageView_more).getDataString());

        // With the store link's handler removed, nothing can open that link, so rate starts no
        // activity and shows a toast instead.
        shadowOf(app().getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())), "viewer");
        assertNull(click(home, R.id.imageView_rate));
        assertEquals(" You don't have any browser to open web page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksYesOpensListingNoFinishes() {
        HomeScreen home = start();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button opens the publisher listing and leaves HomeScreen running; on a
        // second Back, the negative button finishes it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://search?q=pub:Example Publisher", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void gotoPageRejectsEmptyZeroAndPastTheEnd() {
        networkOff();
        HomeScreen home = start();
        click(home, R.id.imageView_goto_page);
        EditText field = home.goto_dialog.findViewById(R.id.edit_text);

        // An empty field is refused and left as it is; 0 and 17 are refused and cleared, 17
        // because there are 16 pages and valid entries run from 1 to 16.
        home.goto_dialog.findViewById(R.id.go_btn).performClick();
        assertEquals("Give the page number", ShadowToast.getTextOfLatestToast());
        field.setText("0");
        home.goto_dialog.findViewById(R.id.go_btn).performClick();
        assertEquals("Page 0 not Exist", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        field.setText("17");
        home.goto_dialog.findViewById(R.id.go_btn).performClick();
        assertEquals("Total Pages 16", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        // No entry was accepted, so no activity started and the dialog is still open.
        assertTrue(home.goto_dialog.isShowing());
    }

    @Test
    public void gotoPageOpensTheReaderAtThatPage() {
        networkOff();
        HomeScreen home = start();
        click(home, R.id.imageView_goto_page);
        ((EditText) home.goto_dialog.findViewById(R.id.edit_text)).setText("5");
        home.goto_dialog.findViewById(R.id.go_btn).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        // The entered 5 is 1-based; the intent carries 5 - 1 = 4, and the reader built from it
        // opens its pager at item 4.
        assertEquals(4, intent.getIntExtra("PageNo", -1));
        assertTrue(intent.getBooleanExtra("isHomePage", false));
        assertFalse(home.goto_dialog.isShowing());

        MainScreen main = Robolectric.buildActivity(MainScreen.class, intent).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void readyStartAppAdRunsTheActionWhenHidden() {
        HomeScreen home = start();
        assertTrue(home.startAppAd.isReady());
        // A ready StartApp ad holds the action back, so the tap starts nothing until idling lets
        // the ad be hidden; afterwards the ad is ready again.
        assertNull(click(home, R.id.imageView_read));
        idle();
        assertEquals(MainScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.startAppAd.isReady());
    }

    @Test
    public void interstitialRunsTheActionAfterDismissalAndLoadsAnother() {
        HomeScreen home = start();
        // Idled first so that start-up ad work has settled before the interstitial is put in
        // place.
        idle();
        home.interstitialAd = new InterstitialAd();
        // Cleared so that the Admob log checked below can only come from this tap.
        ShadowLog.clear();
        assertNull(click(home, R.id.imageView_setting));
        idle();
        assertEquals(SettingsScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After dismissal the action runs and the interstitial is dropped, leaving room for
        // another to load.
        assertNull(home.interstitialAd);
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(log -> log.msg.equals("Admob")));
    }

    @Test
    public void failedBannerIsReplacedByStartAppBanner() {
        HomeScreen home = start();
        idle();
        LinearLayout banner = home.findViewById(R.id.layout_banner);
        // The first child of the banner layout is the StartApp Banner that takes the place of the
        // failed banner.
        assertTrue(banner.getChildAt(0) instanceof Banner);
    }
}
