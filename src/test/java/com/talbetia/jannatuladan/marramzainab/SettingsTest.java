/*
 * Starts SettingsScreen, takes its SettingFragment from the content container and clicks its
 * preferences, checking the check marks and what is stored in SharedPreferences. Day and night are
 * two linked preferences that stay opposite. The night choice is saved, and MainScreen reads it
 * back into its static nightMode. The theme switch moves AppUtils' page tint from 0 to the
 * page_tint colour and back.
 */
package com.talbetia.jannatuladan.marramzainab;

import static com.talbetia.jannatuladan.marramzainab.TestSupport.app;
import static org.junit.Assert.*;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.utils.AppUtils;

import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.talbetia.jannatuladan.marramzainab.activities.SettingsScreen;
import com.talbetia.jannatuladan.marramzainab.fragments.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingFragment start() {
        SettingsScreen screen = Robolectric.buildActivity(SettingsScreen.class).setup().get();
        // The fragment is found by the container it was added to, android.R.id.content.
        return (SettingFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static boolean savedNight() {
        // The file and the key share the name "isNightMode". The result is false when nothing has
        // been written yet.
        return app().getSharedPreferences("isNightMode", Context.MODE_PRIVATE).getBoolean("isNightMode", false);
    }

    @Test
    public void dayAndNightStayOppositeAndNightIsSaved() {
        SettingFragment settings = start();
        assertTrue(settings.dayModePreference.isChecked());
        assertFalse(settings.nightModePreference.isChecked());

        // Clicking the checked day preference unchecks it, and night turns on with it.
        settings.dayModePreference.performClick();
        assertFalse(settings.dayModePreference.isChecked());
        assertTrue(settings.nightModePreference.isChecked());
        assertTrue(savedNight());

        settings.nightModePreference.performClick();
        assertTrue(settings.dayModePreference.isChecked());
        assertFalse(settings.nightModePreference.isChecked());
        assertFalse(savedNight());

        // A click on the unchecked night preference turns night back on and saves true.
        settings.nightModePreference.performClick();
        assertFalse(settings.dayModePreference.isChecked());
        assertTrue(savedNight());
        // A newly started MainScreen has to pick up the saved night choice.
        Robolectric.buildActivity(MainScreen.class).setup();
        assertTrue(MainScreen.nightMode);
    }

    @Test
    public void themeSwitchTurnsThePageTintOnAndOff() {
        SettingFragment settings = start();
        // With the switch never turned on, there is no tint.
        assertEquals(0, AppUtils.getPageTintColor(app()));
        settings.themeSwitchPreference.performClick();
        assertTrue(app().getSharedPreferences("themeSwitch", Context.MODE_PRIVATE).getBoolean("themeSwitch", false));
        assertEquals(ContextCompat.getColor(app(), R.color.page_tint), AppUtils.getPageTintColor(app()));
        settings.themeSwitchPreference.performClick();
        assertEquals(0, AppUtils.getPageTintColor(app()));
    }
}
