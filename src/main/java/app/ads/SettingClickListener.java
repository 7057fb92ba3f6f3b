/*
 * Only holds a final reference to the SettingFragment passed in; it defines no methods.
 */
package app.ads;

import com.talbetia.jannatuladan.marramzainab.fragments.SettingFragment;

public class SettingClickListener {
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }
}
