package com.talbetia.jannatuladan.marramzainab.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.fragments.GridPagesFragment;
import com.talbetia.jannatuladan.marramzainab.fragments.MainFragment;

/**
 * Hosts the page grid and the reader. Opened from the go-to dialog ("isHomePage" with a 0-based
 * "PageNo") it shows the reader at that page, with the grid behind it on the back stack.
 */
public class MainScreen extends AppCompatActivity {

    /** The running MainScreen; the fragments and their ad callbacks reach the activity through it. */
    public static MainScreen instance;
    /** 0-based page the reader opens at. */
    public static int currentPage;
    /** Read from the "isNightMode" setting when the screen is created. */
    public static boolean nightMode;
    /** One entry per page image in the assets, pages_counter in all. */
    public static Page[] pages;

    public static class Page {
        public final String fileName;

        public Page(String fileName) {
            this.fileName = fileName;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so fragments created below can reach the activity through instance.
        instance = this;
        // Read only here; a changed setting shows on the next create.
        nightMode = getSharedPreferences("isNightMode", Context.MODE_PRIVATE).getBoolean("isNightMode", false);
        // pages_counter must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        pages = new Page[Integer.parseInt(getString(R.string.pages_counter))];
        for (int i = 0; i < pages.length; i++) {
            // File names are 1-based: index 0 is "1.png", index 15 is "16.png".
            pages[i] = new Page((i + 1) + ".png");
        }
        setContentView(R.layout.activity_main);

        // After recreation the fragment manager restores the grid and reader itself; adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new GridPagesFragment()).commit();
            if (getIntent().getBooleanExtra("isHomePage", false)) {
                // 0-based, and a missing extra opens page 0.
                currentPage = getIntent().getIntExtra("PageNo", 0);
                showFragmentOnBackStack(new MainFragment());
            }
        }
    }

    /**
     * Shows fragment in place of the current one; Back returns to the one it replaced.
     */
    public void showFragmentOnBackStack(Fragment fragment) {
        // commit() is asynchronous: the fragment appears only when the main looper runs the
        // transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
