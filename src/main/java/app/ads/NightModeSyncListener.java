/*
 * Runs when the night mode box is clicked. It sets the day box to the opposite of the night box,
 * then saves the night state under isNightMode in the private preferences file of the same name.
 * It also stores that SharedPreferences in AppUtils.preferences.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.talbetia.jannatuladan.marramzainab.fragments.SettingFragment;

import app.utils.AppUtils;

public class NightModeSyncListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public NightModeSyncListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (fragment.nightModePreference.isChecked()) {
            fragment.dayModePreference.setChecked(false);

        } else {
            fragment.dayModePreference.setChecked(true);
        }
        Context context = fragment.getActivity();
        boolean isNightMode = fragment.nightModePreference.isChecked();
        SharedPreferences.Editor editor = (AppUtils.preferences = context.getSharedPreferences("isNightMode", Context.MODE_PRIVATE)).edit();
        editor.putBoolean("isNightMode", isNightMode);
        // commit writes synchronously, so the value is saved before the handler returns.
        editor.commit();

        // Returning false leaves the click unhandled, so the preference's default click handling
        // still runs.
        return false;
    }
}
