package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.talbetia.jannatuladan.marramzainab.fragments.SettingFragment;

import app.utils.AppUtils;

/**
 * Keeps the night preference opposite to the day preference and saves the night state.
 */
public class NightModeToggleListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public NightModeToggleListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Sets night to the inverse of day, so the two are never both on.
        if (fragment.dayModePreference.P) {
            fragment.nightModePreference.c(false);

        } else {
            fragment.nightModePreference.c(true);
        }
        Context context = fragment.d();
        boolean isNightMode = fragment.nightModePreference.P;
        // AppUtils.preferences is reassigned here. commit writes synchronously before the method
        // returns.
        SharedPreferences.Editor editor = (AppUtils.preferences = context.getSharedPreferences("isNightMode", 0)).edit();
        editor.putBoolean("isNightMode", isNightMode);
        editor.commit();

        // Returning false leaves the default click handling in place.
        return false;
    }
}
