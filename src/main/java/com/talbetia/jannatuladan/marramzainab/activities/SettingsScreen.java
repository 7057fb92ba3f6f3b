/*
 * Hosts a SettingFragment placed straight into the activity's content area, with no layout of its
 * own.
 */
package com.talbetia.jannatuladan.marramzainab.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbetia.jannatuladan.marramzainab.fragments.SettingFragment;

/**
 * This activity host the {@link SettingFragment}
 */

public class SettingsScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction t = fm.beginTransaction();
            t.add(android.R.id.content, new SettingFragment());
            t.commit();
        }
    }


}
