/*
 * Saves the theme switch's checked state through AppUtils.saveThemeSwitch whenever that preference
 * is clicked, with the fragment's activity as the context.
 */
package app.ads;

import androidx.preference.Preference;

import com.talbetia.jannatuladan.marramzainab.fragments.SettingFragment;

import app.utils.AppUtils;

public class ThemeSwitchListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public ThemeSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AppUtils.saveThemeSwitch(fragment.getActivity()
                , fragment.themeSwitchPreference.isChecked());

        // False leaves the click unhandled, so default preference handling continues.
        return false;
    }
}
