package ads.mediation.ui;

import ads.mediation.ui.model.LoadedAd;
import com.google.android.gms.ads.LoadAdError;

/** Callback interface for ads loaded and failed to load. */
public interface AdLoadCallback {

  /**
   * Invoked when the ad has been successfully loaded.
   *
   * @param loadedAd the corresponding {@link LoadedAd}
   */
  void onAdLoaded(LoadedAd loadedAd);

  /**
   * Invoked when a given ad failed to load.
   *
   * @param loadedAd the corresponding {@link LoadedAd}
   * @param loadAdError encapsulates the information of why the ad failed to load
   */
  void onAdLoadFailed(LoadedAd loadedAd, LoadAdError loadAdError);
}
