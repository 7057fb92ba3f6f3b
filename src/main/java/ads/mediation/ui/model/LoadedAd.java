package ads.mediation.ui.model;

/** An ad that AdLoadCallback reports on; the callback only names it. */
public class LoadedAd {
}
