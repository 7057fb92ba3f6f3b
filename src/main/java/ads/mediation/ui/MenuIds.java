package ads.mediation.ui;

/** Class for resource IDs for menu elements. */
public final class MenuIds {
  /**
   * These values are compile-time constants, so callers inline them; changing one here also
   * requires rebuilding every caller.
   */
  public static final int gmts_menu_load_ads = 2131558402;
  public static final int gmts_menu_search_icon = 2131558403;
}
