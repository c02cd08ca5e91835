/*
 * Names string resource IDs as compile-time int constants; readers inline them when compiled, so
 * callers pick up a changed value only after recompiling. Values rise strictly in declaration
 * order from 2131951681 to 2131952836, above every LayoutIds and ViewIds value.
 */
package app.resources;

/** Helper class for accessing string IDs. */
public final class StringIds {
  /**
   * The first 27 constants are consecutive, 2131951681 through 2131951707, with no gaps.
   */
  public static final int abc_action_bar_home_description = 2131951681;
  
  public static final int abc_action_bar_up_description = 2131951682;
  
  public static final int abc_action_menu_overflow_description = 2131951683;
  
  public static final int abc_action_mode_done = 2131951684;
  
  public static final int abc_activity_chooser_view_see_all = 2131951685;
  
  public static final int abc_activitychooserview_choose_application = 2131951686;
  
  public static final int abc_capital_off = 2131951687;
  
  public static final int abc_capital_on = 2131951688;
  
  public static final int abc_menu_alt_shortcut_label = 2131951689;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131951690;
  
  public static final int abc_menu_delete_shortcut_label = 2131951691;
  
  public static final int abc_menu_enter_shortcut_label = 2131951692;
  
  public static final int abc_menu_function_shortcut_label = 2131951693;
  
  public static final int abc_menu_meta_shortcut_label = 2131951694;
  
  public static final int abc_menu_shift_shortcut_label = 2131951695;
  
  public static final int abc_menu_space_shortcut_label = 2131951696;
  
  public static final int abc_menu_sym_shortcut_label = 2131951697;
  
  public static final int abc_prepend_shortcut_label = 2131951698;
  
  public static final int abc_search_hint = 2131951699;
  
  public static final int abc_searchview_description_clear = 2131951700;
  
  public static final int abc_searchview_description_query = 2131951701;
  
  public static final int abc_searchview_description_search = 2131951702;
  
  public static final int abc_searchview_description_submit = 2131951703;
  
  public static final int abc_searchview_description_voice = 2131951704;
  
  public static final int abc_shareactionprovider_share_with = 2131951705;
  
  public static final int abc_shareactionprovider_share_with_application = 2131951706;
  
  public static final int abc_toolbar_collapse_description = 2131951707;
  
  /**
   * A jump from 2131951707 to 2131952129 starts a run of four consecutive values ending at
   * 2131952132.
   */
  public static final int com_auth0_webauth_network_error = 2131952129;
  
  public static final int com_auth0_webauth_permission_missing_description = 2131952130;
  
  public static final int com_auth0_webauth_permission_missing_title = 2131952131;
  
  public static final int com_auth0_webauth_webview_loading_retry = 2131952132;
  
  /**
   * The last two values, 2131952775 and 2131952836, stand apart from their neighbours, so lookups
   * must use the named constant rather than arithmetic on a nearby one.
   */
  public static final int search_menu_title = 2131952775;
  
  public static final int status_bar_notification_info_overflow = 2131952836;
}
