package ads.mediation.ui;

/** Class for resource IDs for strings. */
public final class StringIds {

  /**
   * Each value is compared as an exact int against resource IDs, so an entry must keep its number
   * even if its name changes. A wrong number resolves to a different string, or fails lookup,
   * without any compile error.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  /**
   * The assignment is wrapped onto a second line only for width; the value stays one int literal.
   */
  public static final int abc_action_menu_overflow_description =
      2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all =
      2131820548;

  public static final int abc_activitychooserview_choose_application =
      2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  /**
   * The shortcut label entries run consecutively from here, one apart, in name order. Inserting
   * one between them would need a free number, and the existing numbers must not shift.
   */
  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label =
      2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  /**
   * This prepend label falls directly after the per-key shortcut labels. Its number continues the
   * same run without a gap.
   */
  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  /**
   * This is the last entry in the first consecutive run. The next entry jumps by ten, so the
   * numbers between them belong to no name in this class.
   */
  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * From here the numbering skips ahead, so the IDs here are not a dense range. Code must never
   * index or iterate over them as if they were.
   */
  public static final int appbar_scrolling_view_behavior = 2131820580;

  /**
   * This entry sits alone between two gaps. It is a standalone value, not part of the run that
   * follows.
   */
  public static final int common_google_play_services_unknown_issue = 2131820598;

  /**
   * The names from here share one prefix and are numbered consecutively in alphabetical order, one
   * apart. Sorting by name therefore gives the same order as sorting by value in this block.
   */
  public static final int gmts_ad_format_load_success_title = 2131820626;

  /** Load Ads label. */
  public static final int gmts_ad_load = 2131820627;

  /** Title for the "Ads Loading..." popup (in-progress state). */
  public static final int gmts_ad_load_in_progress_title = 2131820628;

  /**
   * Names ending in "format" are expected to be used as format patterns with arguments. Formatting
   * them without arguments may leave placeholders in the output.
   */
  public static final int gmts_ad_source_custom_event_title_format = 2131820629;

  /** Ad unit details fragment title. */
  public static final int gmts_ad_unit_details_title = 2131820630;

  /** Ad unit format label. */
  public static final int gmts_ad_unit_format_label_format = 2131820631;

  /** Ad unit id label. */
  public static final int gmts_ad_unit_id = 2131820632;

  /** Ad units item TextView title. */
  public static final int gmts_ad_units = 2131820633;

  /**
   * Several neighbouring entries carry no label comment. Their use follows only from the name as
   * written here.
   */
  public static final int gmts_adapter = 2131820634;

  public static final int gmts_adapter_initialization_status = 2131820635;

  /** Disclaimer agree button. */
  public static final int gmts_button_agree = 2131820636;

  /** Common cancel button text. */
  public static final int gmts_button_cancel = 2131820637;

  /** Load ad button label. */
  public static final int gmts_button_load_ad = 2131820638;

  /** Load Ads button label. */
  public static final int gmts_button_load_ads = 2131820639;

  /** Generic OK button label. */
  public static final int gmts_button_ok = 2131820640;

  /** Show ad button label. */
  public static final int gmts_button_show_ad = 2131820641;

  /** Try again button label. */
  public static final int gmts_button_try_again = 2131820642;

  /**
   * This falls inside the consecutive block, so removing any entry in the block leaves a hole
   * rather than renumbering its neighbours.
   */
  public static final int gmts_compatible_with_format_ads = 2131820643;

  public static final int gmts_custom_event = 2131820644;

  public static final int gmts_disclaimer_confirmation = 2131820645;

  public static final int gmts_disclaimer_link_text = 2131820646;

  /** Disclaimer dialog body text. */
  public static final int gmts_disclaimer_text = 2131820647;

  /** Disclaimer dialog title. */
  public static final int gmts_disclaimer_title = 2131820648;

  public static final int gmts_error_internal_error = 2131820649;

  public static final int gmts_error_invalid_request = 2131820650;

  /** Load failure message text. */
  public static final int gmts_error_missing_components_message =
      2131820651;

  /** Load failure title text. */
  public static final int gmts_error_missing_components_title =
      2131820652;

  public static final int gmts_error_network_error = 2131820653;

  /** No-fill message text. */
  public static final int gmts_error_no_fill_message = 2131820654;

  /** No-fill title text. */
  public static final int gmts_error_no_fill_title = 2131820655;

  /**
   * Wrapped assignments in this block keep the same one-apart sequence as the single-line entries
   * around them.
   */
  public static final int gmts_error_unsupported_ad_load_format =
      2131820656;

  public static final int gmts_error_yield_partner_no_fill_message =
      2131820657;

  public static final int gmts_error_yield_partner_no_fill_title =
      2131820658;

  public static final int gmts_failing_ad_units = 2131820659;

  /** "Format:" tab selection label. */
  public static final int gmts_format = 2131820660;

  /** Ad Format "Banner" label. */
  public static final int gmts_format_banner = 2131820661;

  /** Ad Format "Banner/Interstitial" label. */
  public static final int gmts_format_banner_interstitial = 2131820662;

  /** Ad Format "Interstitial" label. */
  public static final int gmts_format_interstitial = 2131820663;

  /** Ad Format "Native" label. */
  public static final int gmts_format_native = 2131820664;

  /** Ad Format "Rewarded" label. */
  public static final int gmts_format_rewarded = 2131820665;

  public static final int gmts_found = 2131820666;

  public static final int gmts_info_label = 2131820667;

  public static final int gmts_link_text_learn_more = 2131820668;

  public static final int gmts_loading_ads_message = 2131820669;

  /** Loading Ads Title. */
  public static final int gmts_loading_ads_title = 2131820670;

  /**
   * The two log-text entries are adjacent values. Each still names its own string and is not an
   * offset from the other.
   */
  public static final int gmts_log_text_app_id_missing = 2131820671;

  public static final int gmts_log_text_device_not_registered = 2131820672;

  public static final int gmts_manifest = 2131820673;

  /** Mapped ad unit details fragment title. */
  public static final int gmts_mapped_ad_unit_details_title = 2131820674;

  /** Mapped ad unit tab header. */
  public static final int gmts_mapped_ad_units = 2131820675;

  /** Label for the native ad's advertiser. */
  public static final int gmts_native_advertiser = 2131820676;

  /** Label for the native ad's body. */
  public static final int gmts_native_body = 2131820677;

  /** Label for native ad video content bool. */
  public static final int gmts_native_contains_video_false = 2131820678;

  /** Label for native ad video content bool. */
  public static final int gmts_native_contains_video_true = 2131820679;

  /** Label for the native ad's call to action. */
  public static final int gmts_native_cta = 2131820680;

  /** Label for the native ad's headline. */
  public static final int gmts_native_headline = 2131820681;

  /** Label for the native ad's icon image. */
  public static final int gmts_native_icon = 2131820682;

  /** Label for the native ad's cover image. */
  public static final int gmts_native_image = 2131820683;

  /** Label for the native ad's price. */
  public static final int gmts_native_price = 2131820684;

  /** Label for the native ad's star rating */
  public static final int gmts_native_star_rating = 2131820685;

  /** Label for the native ad's store. */
  public static final int gmts_native_store = 2131820686;

  /**
   * The three "no ... found" entries are consecutive but independent. None of them is derived from
   * another by arithmetic.
   */
  public static final int gmts_no_ad_units_found = 2131820687;

  public static final int gmts_no_yield_groups_found = 2131820688;

  public static final int gmts_no_yield_partners_found = 2131820689;

  public static final int gmts_not_found = 2131820690;

  /** Generic "Not tested" label. */
  public static final int gmts_not_tested_label = 2131820691;

  /** "Not tested" message. */
  public static final int gmts_not_tested_message = 2131820692;

  /** "Not tested" title. */
  public static final int gmts_not_tested_title = 2131820693;

  /**
   * The expected use is as a count format, taking the number of selected ads as its argument.
   */
  public static final int gmts_num_ads_selected = 2131820694;

  /**
   * The misspelling in this name is part of the identifier, and every reference must use it
   * exactly as written.
   */
  public static final int gmts_open_bidding_load_error_inititialization_format = 2131820695;

  public static final int gmts_open_bidding_load_error_test_device_format = 2131820696;

  public static final int gmts_open_bidding_partner = 2131820697;

  /**
   * This differs from the entry above only by the "format" suffix. The two are separate IDs and
   * must not be swapped.
   */
  public static final int gmts_open_bidding_partner_format = 2131820698;

  public static final int gmts_open_bidding_partners = 2131820699;

  /** Ad unit Parameter label. */
  public static final int gmts_parameter_label = 2131820700;

  /** SearchBox placeholder text when searching for ad source. */
  public static final int gmts_placeholder_search_ad_source = 2131820701;

  /** SearchBox placeholder text when searching for ad units. */
  public static final int gmts_placeholder_search_ad_units = 2131820702;

  /** SearchBox placeholder text when searching for yield groups. */
  public static final int gmts_placeholder_search_yield_groups = 2131820703;

  /** SearchBox placeholder text when searching for yield partners. */
  public static final int gmts_placeholder_search_yield_partner = 2131820704;

  public static final int gmts_register_device_button = 2131820705;

  public static final int gmts_register_device_detail = 2131820706;

  public static final int gmts_register_device_dismiss = 2131820707;

  public static final int gmts_register_device_title = 2131820708;

  public static final int gmts_retrieved_assets = 2131820709;

  /** "SDK" Banner title. */
  public static final int gmts_sdk = 2131820710;

  /** Search box title. */
  public static final int gmts_search_title = 2131820711;

  public static final int gmts_section_ad_load = 2131820712;

  public static final int gmts_section_ad_source_configuration = 2131820713;

  /** Ad unit info header. */
  public static final int gmts_section_ad_unit_info = 2131820714;

  /** Configuration errors section title. */
  public static final int gmts_section_configuration_errors = 2131820715;

  /** Implementation section header. */
  public static final int gmts_section_implementation = 2131820716;

  public static final int gmts_section_mapped_ad_unit_info = 2131820717;

  public static final int gmts_section_missing_components = 2131820718;

  /** Open Bidding ad sources tab section. */
  public static final int gmts_section_open_bidding_ad_sources = 2131820719;

  /** Open Bidding partner section header. */
  public static final int gmts_section_open_bidding_yield_partners = 2131820720;

  public static final int gmts_section_waterfall_ad_sources = 2131820721;

  public static final int gmts_section_waterfall_ad_yield_partners = 2131820722;

  /** Section header for component working correctly. */
  public static final int gmts_section_working = 2131820723;

  /** Yield group info header. */
  public static final int gmts_section_yield_group_info = 2131820724;

  /** Configuration section header. */
  public static final int gmts_section_yield_partner_configuration = 2131820725;

  /**
   * The not-ready and ready status entries are adjacent. Code choosing between them should select
   * the constant explicitly, not add one to the other.
   */
  public static final int gmts_status_not_ready = 2131820726;

  public static final int gmts_status_ready = 2131820727;

  /** Subtitle for an open bidding ad source. */
  public static final int gmts_subtitle_open_bidding_ad_source = 2131820728;

  /** Subtitle for a Waterfall ad source. */
  public static final int gmts_subtitle_waterfall_ad_source = 2131820729;

  /** "Used by" tab selection label. */
  public static final int gmts_used_by = 2131820730;

  public static final int gmts_version_string_format = 2131820731;

  /** "Ad unit working" label. */
  public static final int gmts_working_ad_units = 2131820732;

  /**
   * The capitalised "ID" in this name is part of the identifier and must be used exactly as
   * written.
   */
  public static final int gmts_yield_groupID = 2131820733;

  /** Yield group detail fragment title. */
  public static final int gmts_yield_group_details_title = 2131820734;

  /** Yield group format label. */
  public static final int gmts_yield_group_format_label_format = 2131820735;

  /** Yield groups item TextView title. */
  public static final int gmts_yield_groups = 2131820736;

  /** Open Bidding "Not tested" message. */
  public static final int gmts_yield_partner_not_tested_message = 2131820737;

  /**
   * The consecutive block ends above this entry. The values from here are again sparse, with gaps
   * between neighbours.
   */
  public static final int item_view_role_description = 2131820745;

  /**
   * This and the two entries that follow are not strictly consecutive. One value is skipped
   * between the first and the second.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820767;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131820769;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820770;

  /**
   * The offline entries run consecutively from here through the opt-in title.
   */
  public static final int offline_notification_text = 2131820803;

  public static final int offline_notification_title = 2131820804;

  public static final int offline_opt_in_confirm = 2131820805;

  public static final int offline_opt_in_confirmation = 2131820806;

  public static final int offline_opt_in_decline = 2131820807;

  public static final int offline_opt_in_message = 2131820808;

  public static final int offline_opt_in_title = 2131820809;

  /**
   * Entries s1 to s7 are consecutive values. Their names give no meaning, so each must be
   * referenced by its exact name.
   */
  public static final int s1 = 2131820821;

  public static final int s2 = 2131820822;

  public static final int s3 = 2131820823;

  public static final int s4 = 2131820824;

  public static final int s5 = 2131820825;

  public static final int s6 = 2131820826;

  public static final int s7 = 2131820827;

  /**
   * This entry follows s7 directly. The next entry after it skips ahead again.
   */
  public static final int search_menu_title = 2131820828;

  /**
   * This is the highest value in the class. A new entry cannot assume the number after it is free.
   */
  public static final int status_bar_notification_info_overflow = 2131820831;

}
