/*
 * Handles display events for the StartApp full-screen ad on HomeScreen, covering the same
 * home-screen taps that the AdMob callback serves. When the ad is hidden, or cannot be displayed,
 * the id in homeScreen.selectedId picks one action: open the reader or settings, show the
 * go-to-page dialog, open the store listing, or share a link. Display and click events are only
 * logged.
 */
package app.ads.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.activities.HomeScreen;
import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.talbetia.jannatuladan.marramzainab.activities.SettingsScreen;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.util.text.concat.StringBuilderHelper;

public class StartAppAdListener implements AdDisplayListener {
    /**
     * All five actions use this screen both as the Context for their intents and as the source of
     * selectedId.
     */
    public final HomeScreen homeScreen;

    public StartAppAdListener(@NonNull HomeScreen context) {
        this.homeScreen = context;
    }

    @Override
    public void adHidden(@Nullable Ad ad) {
        // selectedId is read when the ad closes, not when it opened, so it must still hold the
        // tapped view id; any other id does nothing.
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
            // These are tried in order: the store app via market:, then the web listing via https.
            // Each ActivityNotFoundException moves on to the next step, and when both fail, the
            // user sees a toast and stays on the home screen.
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
                // NEW_DOCUMENT opens the chosen share target as a separate recents entry rather
                // than inside this app's task.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, StringBuilderHelper.concat(sharing_text,
                        "\n\n Using: https://play.google.com/store/apps/details?id=")
                        .append(homeScreen.getPackageName()).toString());
                // createChooser shows the "Share link!" picker every time.
                homeScreen.startActivity(Intent.createChooser(shareIntent, "Share link!"));
                break;
            }
        }
    }

    @Override
    public void adDisplayed(@Nullable Ad ad) {
        // This event is only logged; navigation waits for adHidden, so it runs after the ad has
        // left the screen.
        Log.e("adDisplayed", "adDisplayed");
    }

    @Override
    public void adClicked(@Nullable Ad ad) {
        // This event is only logged; a click alone runs none of the tapped actions here.
        Log.e("adClicked", "adClicked");
    }

    @Override
    public void adNotDisplayed(@Nullable Ad ad) {
        Log.e("adNotDisplayed", "adNotDisplayed");
        // When StartApp has no ad to show, the action runs at once so the tap is not lost; this
        // switch mirrors adHidden, and the two must be kept in step.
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
}
