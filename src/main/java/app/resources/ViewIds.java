/*
 * Names view IDs as compile-time int constants with no behavior; readers inline the values when
 * compiled, so a changed value needs those readers rebuilt. Values rise strictly in declaration
 * order, and the names are declared in character-code order. The range 2131427385 to 2131428804
 * sits below every LayoutIds and StringIds value, so an ID from here never equals one from those
 * classes.
 */
package app.resources;

/** Helper class for accessing view IDs. */
public final class ViewIds {
  /**
   * action_bar through action_text span 2131427385 to 2131427403, with 2131427394 and 2131427396
   * skipped, so even this opening run is not gap-free.
   */
  public static final int action_bar = 2131427385;
  
  public static final int action_bar_activity_content = 2131427386;
  
  public static final int action_bar_container = 2131427387;
  
  public static final int action_bar_root = 2131427388;
  
  public static final int action_bar_spinner = 2131427389;
  
  public static final int action_bar_subtitle = 2131427390;
  
  public static final int action_bar_title = 2131427391;
  
  public static final int action_container = 2131427392;
  
  public static final int action_context_bar = 2131427393;
  
  public static final int action_divider = 2131427395;
  
  public static final int action_image = 2131427397;
  
  public static final int action_menu_divider = 2131427398;
  
  public static final int action_menu_presenter = 2131427399;
  
  public static final int action_mode_bar = 2131427400;
  
  public static final int action_mode_bar_stub = 2131427401;
  
  public static final int action_mode_close_button = 2131427402;
  
  public static final int action_text = 2131427403;
  
  public static final int actions = 2131427405;
  
  public static final int activity_chooser_view_content = 2131427406;
  
  /**
   * Values jump from 2131427406 to 2131427436 here; no constant can be computed from its
   * predecessor.
   */
  public static final int add = 2131427436;
  
  public static final int alertTitle = 2131427451;
  
  public static final int async = 2131427477;
  
  public static final int blocking = 2131427508;
  
  public static final int bottom = 2131427513;
  
  /**
   * Five consecutive values, 2131427532 to 2131427536, cover the browser_actions constants.
   */
  public static final int browser_actions_header_text = 2131427532;
  
  public static final int browser_actions_menu_item_icon = 2131427533;
  
  public static final int browser_actions_menu_item_text = 2131427534;
  
  public static final int browser_actions_menu_items = 2131427535;
  
  public static final int browser_actions_menu_view = 2131427536;
  
  public static final int buttonPanel = 2131427558;
  
  public static final int checkbox = 2131427602;
  
  public static final int chronometer = 2131427611;
  
  /**
   * The five constants in this group run consecutively, 2131427628 to 2131427632.
   */
  public static final int com_auth0_lock_error_view = 2131427628;
  
  public static final int com_auth0_lock_progressbar = 2131427629;
  
  public static final int com_auth0_lock_retry = 2131427630;
  
  public static final int com_auth0_lock_text = 2131427631;
  
  public static final int com_auth0_lock_webview = 2131427632;
  
  public static final int content = 2131427650;
  
  public static final int contentPanel = 2131427652;
  
  public static final int custom = 2131427677;
  
  public static final int customPanel = 2131427678;
  
  public static final int decor_content_parent = 2131427687;
  
  public static final int default_activity_button = 2131427688;
  
  public static final int edit_query = 2131427736;
  
  public static final int end = 2131427748;
  
  public static final int expand_activities_button = 2131427816;
  
  public static final int expanded_menu = 2131427817;
  
  public static final int forever = 2131427867;
  
  public static final int group_divider = 2131427910;
  
  public static final int home = 2131427926;
  
  public static final int icon = 2131427930;
  
  public static final int icon_group = 2131427932;
  
  public static final int image = 2131427937;
  
  public static final int info = 2131427946;
  
  public static final int italic = 2131427983;
  
  public static final int left = 2131428044;
  
  /**
   * line1 and line3 hold adjacent values, 2131428057 and 2131428058, so the digits in the names do
   * not follow the values.
   */
  public static final int line1 = 2131428057;
  
  public static final int line3 = 2131428058;
  
  public static final int listMode = 2131428060;
  
  public static final int list_item = 2131428061;
  
  public static final int message = 2131428120;
  
  public static final int multiply = 2131428161;
  
  /**
   * none through notification_main_column_container form one unbroken run, 2131428179 to
   * 2131428183, across unrelated names.
   */
  public static final int none = 2131428179;
  
  public static final int normal = 2131428180;
  
  public static final int notification_background = 2131428181;
  
  public static final int notification_main_column = 2131428182;
  
  public static final int notification_main_column_container = 2131428183;
  
  public static final int parentPanel = 2131428205;
  
  public static final int progress_circular = 2131428257;
  
  public static final int progress_horizontal = 2131428259;
  
  public static final int radio = 2131428274;
  
  public static final int right = 2131428368;
  
  public static final int right_icon = 2131428372;
  
  public static final int right_side = 2131428374;
  
  public static final int screen = 2131428386;
  
  /**
   * scrollIndicatorDown, scrollIndicatorUp and scrollView are consecutive, 2131428388 to
   * 2131428390, just after screen at 2131428386.
   */
  public static final int scrollIndicatorDown = 2131428388;
  
  public static final int scrollIndicatorUp = 2131428389;
  
  public static final int scrollView = 2131428390;
  
  /**
   * The search_ constants run from 2131428394 to 2131428406 but skip 2131428398, 2131428400 and
   * 2131428404, so they cannot be walked as a numeric range.
   */
  public static final int search_badge = 2131428394;
  
  public static final int search_bar = 2131428395;
  
  public static final int search_button = 2131428396;
  
  public static final int search_close_btn = 2131428397;
  
  public static final int search_edit_frame = 2131428399;
  
  public static final int search_go_btn = 2131428401;
  
  public static final int search_mag_icon = 2131428402;
  
  public static final int search_plate = 2131428403;
  
  public static final int search_src_text = 2131428405;
  
  public static final int search_voice_btn = 2131428406;
  
  public static final int select_dialog_listview = 2131428420;
  
  public static final int shortcut = 2131428433;
  
  public static final int spacer = 2131428464;
  
  public static final int split_action_bar = 2131428473;
  
  /**
   * src_atop, src_in and src_over are consecutive, 2131428477 to 2131428479.
   */
  public static final int src_atop = 2131428477;
  
  public static final int src_in = 2131428478;
  
  public static final int src_over = 2131428479;
  
  public static final int start = 2131428483;
  
  public static final int submenuarrow = 2131428508;
  
  public static final int submit_area = 2131428510;
  
  public static final int tabMode = 2131428542;
  
  /**
   * The three tag_ constants are consecutive, 2131428554 to 2131428556.
   */
  public static final int tag_transition_group = 2131428554;
  
  public static final int tag_unhandled_key_event_manager = 2131428555;
  
  public static final int tag_unhandled_key_listeners = 2131428556;
  
  /**
   * text and text2 are adjacent at 2131428566 and 2131428567; the two textSpacer constants follow
   * after a skip of one, at 2131428569 and 2131428570.
   */
  public static final int text = 2131428566;
  
  public static final int text2 = 2131428567;
  
  public static final int textSpacerNoButtons = 2131428569;
  
  public static final int textSpacerNoTitle = 2131428570;
  
  public static final int time = 2131428602;
  
  public static final int title = 2131428603;
  
  public static final int titleDividerNoCustom = 2131428604;
  
  public static final int title_template = 2131428612;
  
  public static final int top = 2131428649;
  
  public static final int topPanel = 2131428651;
  
  public static final int uniform = 2131428736;
  
  public static final int up = 2131428741;
  
  /**
   * wrap_content holds the largest value in the class, 2131428804.
   */
  public static final int wrap_content = 2131428804;
}
