package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.talbetia.jannatuladan.marramzainab.R;

/**
 * Settings and counters shared across the app.
 */
public class AppUtils {

    /** Book pages made by BookPagerAdapter; BookPageFragment offers the rating at every 15th. */
    public static int pageLoadCount;
    /**
     * Holds the "themeSwitch" file after saveThemeSwitch runs, null before.
     */
    public static SharedPreferences preferences;

    /** Saves the settings' theme switch, which turns the page tint on and off. */
    public static void saveThemeSwitch(Context context, boolean isOn) {
        // Same file and key that getPageTintColor reads back.
        SharedPreferences.Editor editor = (preferences = context.getSharedPreferences("themeSwitch", Context.MODE_PRIVATE)).edit();
        editor.putBoolean("themeSwitch", isOn);
        editor.commit();
    }

    /** The tint blended into the pages while the theme switch is on, 0 while it is off. */
    public static int getPageTintColor(Context context) {
        if (context.getSharedPreferences("themeSwitch", Context.MODE_PRIVATE).getBoolean("themeSwitch", false)) {
            return ContextCompat.getColor(context, R.color.page_tint);
        }
        // 0 means no tint; as a colour it is fully transparent black.
        return 0;
    }
}
