/*
 * Runs the action for a tapped home-screen control once an AdMob interstitial is over. Dismissal
 * and show failure both read homeScreen.selectedId, the id of a home-screen view, and use it to
 * open the reader or settings, show the go-to-page dialog, open the store listing, or share a
 * link. When the ad appears, the screen's interstitialAd reference is cleared, and dismissal then
 * requests a new ad through loadAds.
 */
package app.ads.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.activities.HomeScreen;
import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.talbetia.jannatuladan.marramzainab.activities.SettingsScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.util.text.concat.StringBuilderHelper;

public class InterstitialAdCallback extends FullScreenContentCallback {

    /**
     * The screen this callback acts on; its selectedId, interstitialAd and loadAds are shared with
     * it, so one instance belongs to one screen.
     */
    public final HomeScreen homeScreen;

    public InterstitialAdCallback(@NonNull HomeScreen context) {
        this.homeScreen = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.e("TAG", "The ad was dismissed.");
        // A new interstitial is requested before navigation begins, as the sibling callbacks do,
        // so one can be ready for the next tap.
        this.homeScreen.loadAds();
        // Only the five view ids below act; any other value of selectedId runs no navigation after
        // the ad closes.
        switch (homeScreen.selectedId) {
            case R.id.imageView_read: {
                homeScreen.startActivity(new Intent(homeScreen, MainScreen.class));
                break;
            }
            case R.id.imageView_goto_page: {
                homeScreen.showGotoPageDialog();
                break;
            }
            case R.id.imageView_setting: {
                homeScreen.startActivity(new Intent(homeScreen, SettingsScreen.class));
                break;
            }
            case R.id.imageView_rate: {
                // The market: scheme opens the store app directly. If no app handles it, the same
                // listing is tried over https in a browser, and if that also finds no activity, a
                // long toast is the only result.
                final String appPackageName = homeScreen.getPackageName();
                try {
                    homeScreen.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    try {
                        homeScreen.startActivity(new Intent
                                (Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + appPackageName)));
                    } catch (ActivityNotFoundException anf) {
                        Toast.makeText(homeScreen,
                                " You don't have any browser to open web page",
                                Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case R.id.imageView_share: {

                String sharing_text = homeScreen.getString(R.string.sharing_text);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // NEW_DOCUMENT lets the share target open as its own entry in recents instead of
                // stacking inside this app's task.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, StringBuilderHelper.concat(sharing_text,
                        "\n\n Using: https://play.google.com/store/apps/details?id=")
                        .append(homeScreen.getPackageName()).toString());
                // The chooser always shows the app picker titled "Share link!" instead of going
                // straight to a remembered default app.
                homeScreen.startActivity(Intent.createChooser(shareIntent, "Share link!"));
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("TAG", "The ad failed to show.");
        // A show failure runs the same action as dismissal, so the tap still has an effect;
        // loadAds is not called here.
        switch (homeScreen.selectedId) {
            // Same mapping as on dismissal; the two switches must be changed together so a tap
            // behaves the same whether the ad closed or never appeared.
            case R.id.imageView_read: {
                homeScreen.startActivity(new Intent(homeScreen, MainScreen.class));
                break;
            }
            case R.id.imageView_goto_page: {
                homeScreen.showGotoPageDialog();
                break;
            }
            case R.id.imageView_setting: {
                homeScreen.startActivity(new Intent(homeScreen, SettingsScreen.class));
                break;
            }
            case R.id.imageView_rate: {
                final String appPackageName = homeScreen.getPackageName();
                try {
                    homeScreen.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    try {
                        homeScreen.startActivity(new Intent
                                (Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + appPackageName)));
                    } catch (ActivityNotFoundException anf) {
                        Toast.makeText(homeScreen, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case R.id.imageView_share: {
                String sharing_text = homeScreen.getString(R.string.sharing_text);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, StringBuilderHelper.concat(sharing_text,
                        "\n\n Using: https://play.google.com/store/apps/details?id=")
                        .append(homeScreen.getPackageName()).toString());
                homeScreen.startActivity(Intent.createChooser(shareIntent, "Share link!"));
                break;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("TAG", "The ad was shown.");
        // Dropping the reference as soon as the ad appears keeps the spent ad from being shown
        // again; a replacement is requested through loadAds on dismissal.
        homeScreen.interstitialAd = null;
    }
}
