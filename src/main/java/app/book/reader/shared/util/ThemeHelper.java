package app.book.reader.shared.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reader state shared by the grid and the page fragments: the rating dialog, the saved
 * preferences they read, and the flip sound setting.
 */
public class ThemeHelper {

    /**
     * Static, so the dialog outlives the fragment that built it; nothing here clears it.
     */
    public static Dialog ratingDialog;
    public static SharedPreferences ratingPrefs;
    public static SharedPreferences lastPositionPrefs;
    public static SharedPreferences bookUrlPrefs;

    /** The flip sound plays while this is on; it is on until turned off. */
    public static boolean isSoundOn(Context context) {
        // File and key are both "isSoundOn"; a missing key reads as on.
        return context.getSharedPreferences("isSoundOn", Context.MODE_PRIVATE).getBoolean("isSoundOn", true);
    }

    public static void setSoundOn(Context context, boolean soundOn) {
        SharedPreferences.Editor editor = context.getSharedPreferences("isSoundOn", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isSoundOn", soundOn);
        // commit() writes before returning, so isSoundOn sees the new value at once.
        editor.commit();
    }
}
