/*
 * Feeds a fragment pager with one BookPageFragment per page. getItem builds each fragment from the
 * page name at its position, while getCount and getPageTitle read the titles list, so the two
 * lists must be the same length. Each fragment it creates also raises a counter shared through
 * AppUtils.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talbetia.jannatuladan.marramzainab.fragments.BookPageFragment;

import java.util.ArrayList;

import app.utils.AppUtils;

public class BookPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<String> pageNames;
    public ArrayList<String> pageTitles;

    public BookPagerAdapter(Context context, FragmentManager fm, ArrayList<String> pageNames,
                            ArrayList<String> pageTitles) {
        // Behaviour flag 0 is the BEHAVIOR_SET_USER_VISIBLE_HINT mode of FragmentPagerAdapter.
        super(fm, 0);
        this.pageNames = pageNames;
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        return pageTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls getItem only when it has no fragment for this position yet, so the
        // counter counts fragment creations, not page views.
        AppUtils.pageLoadCount++;
        String page = pageNames.get(position);

        return new BookPageFragment(page);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException thrown while the pending fragment transaction is committed is
        // caught and printed, so the pager keeps running.
        try {
            super.finishUpdate(container);
        }
        catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
