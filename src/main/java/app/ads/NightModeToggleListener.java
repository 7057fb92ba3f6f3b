/*
 * Runs when the day mode box is clicked. It sets the night box to the opposite of the day box,
 * then saves the night box's state under the same key and file as NightModeSyncListener, so both
 * listeners write one shared setting.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.talbetia.jannatuladan.marramzainab.fragments.SettingFragment;

import app.utils.AppUtils;

public class NightModeToggleListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public NightModeToggleListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (fragment.dayModePreference.isChecked()) {
            fragment.nightModePreference.setChecked(false);

        } else {
            fragment.nightModePreference.setChecked(true);
        }
        Context context = fragment.getActivity();
        // The saved flag is always the night box's state; for example, a checked day box unchecks
        // night mode and saves false.
        boolean isNightMode = fragment.nightModePreference.isChecked();
        SharedPreferences.Editor editor = (AppUtils.preferences = context.getSharedPreferences("isNightMode", Context.MODE_PRIVATE)).edit();
        editor.putBoolean("isNightMode", isNightMode);
        editor.commit();

        // Returning false lets the preference's default click handling continue.
        return false;
    }
}
