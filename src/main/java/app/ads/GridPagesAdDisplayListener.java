/*
 * Reacts to a StartApp interstitial shown from GridPagesFragment. Once the ad is hidden, or cannot
 * be displayed, the fragment's pendingClickId decides what happens. A grid tap or the last-reading
 * text pushes a new MainFragment onto MainScreen's back stack. The displayed and clicked callbacks
 * do nothing.
 */
package app.ads;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.talbetia.jannatuladan.marramzainab.fragments.GridPagesFragment;
import com.talbetia.jannatuladan.marramzainab.fragments.MainFragment;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class GridPagesAdDisplayListener implements AdDisplayListener {
    public final GridPagesFragment fragment;

    public GridPagesAdDisplayListener(GridPagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void adHidden(Ad ad) {
        // Any other pendingClickId does nothing, so the user stays on this screen.
        switch (fragment.pendingClickId) {
            case R.id.gridView:
                MainScreen.instance
                        .showFragmentOnBackStack(new MainFragment());
                break;
            case R.id.textView_last_reading:
                MainScreen.instance
                        .showFragmentOnBackStack(new MainFragment());
                break;
        }
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Uses the same routing as adHidden, so when the ad fails to show the user moves on just
        // as if it had been closed.
        switch (fragment.pendingClickId) {
            case R.id.gridView:
                MainScreen.instance
                        .showFragmentOnBackStack(new MainFragment());
                break;
            case R.id.textView_last_reading:
                MainScreen.instance
                        .showFragmentOnBackStack(new MainFragment());
                break;
        }
    }
}
