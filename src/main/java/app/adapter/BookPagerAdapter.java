package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.n.d.a0;
import b.n.d.h0;

import com.talbetia.jannatuladan.marramzainab.fragments.BookPageFragment;

import java.util.ArrayList;

import app.utils.AppUtils;

/**
 * Pager adapter that builds a new BookPageFragment for each page name.
 */
public class BookPagerAdapter extends h0 {

    public ArrayList<String> pageNames;
    public ArrayList<String> pageTitles;

    public BookPagerAdapter(Context context, a0 fm, ArrayList<String> pageNames,
                            ArrayList<String> pageTitles) {
        super(fm, 0);
        this.pageNames = pageNames;
        this.pageTitles = pageTitles;
    }

    @Override
    public int a() {
        // The count comes from pageTitles, so pageNames must be at least as long.
        return pageTitles.size();
    }

    @Override
    public Fragment c(int position) {
        // Counts every fragment created, including ones created again after the pager destroys
        // them.
        AppUtils.pageLoadCount++;
        String page = pageNames.get(position);

        return new BookPageFragment(page);
    }

    @Override
    public CharSequence a(int position) {
        return pageTitles.get(position);
    }

    @Override
    public void a(ViewGroup container) {
        try {
            // A NullPointerException from the superclass finishUpdate is caught and printed, so
            // the pager keeps running.
            super.a(container);
        }
        catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
