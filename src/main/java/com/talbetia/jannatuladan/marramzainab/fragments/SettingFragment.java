/*
 * Inflates the settings screen from XML and wires one click listener to each of its three
 * two-state preferences. The behaviour lives in those listeners, and each is given this fragment.
 */
package com.talbetia.jannatuladan.marramzainab.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import app.ads.NightModeSyncListener;
import app.ads.NightModeToggleListener;
import app.ads.ThemeSwitchListener;

import com.talbetia.jannatuladan.marramzainab.R;

/**
 * Day mode, night mode (kept opposite by their listeners) and the page tint switch.
 */
public class SettingFragment extends PreferenceFragmentCompat {

    public TwoStatePreference dayModePreference;
    public TwoStatePreference nightModePreference;
    public TwoStatePreference themeSwitchPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
        // findPreference returns null for a key missing from the XML, and the listener calls below
        // would then throw NullPointerException.
        dayModePreference = findPreference("day_mode");
        nightModePreference = findPreference("night_mode");
        themeSwitchPreference = findPreference("theme_switch");
        dayModePreference.setOnPreferenceClickListener(new NightModeToggleListener(this));
        nightModePreference.setOnPreferenceClickListener(new NightModeSyncListener(this));
        themeSwitchPreference.setOnPreferenceClickListener(new ThemeSwitchListener(this));
    }
}
