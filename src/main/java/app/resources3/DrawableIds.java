/*
 * Maps drawable names to fixed integer identifiers, one public static final int per name, with no
 * methods or instance state. Declarations follow the alphabetical order of the names, and the
 * values rise strictly with that order inside the 0x7f08 block, so no two names share a value.
 * Most fields carry their value inline; eight are blank finals filled in by the static initializer
 * at the end of the class.
 */
package app.resources3;

/**
 * Being final, the class cannot be subclassed; it declares no constructor, so Java supplies a
 * public no-argument one, though every member is static and needs no instance.
 */
public final class DrawableIds {
  /**
   * Each inline initializer is a constant expression, so other classes compile these fields to the
   * number itself and may use them as switch case labels or annotation values; changing a value
   * means recompiling the code that refers to it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000d;
  public static final int abc_action_bar_item_background_material = 0x7f08000e;
  public static final int abc_btn_borderless_material = 0x7f08000f;
  public static final int abc_btn_check_material = 0x7f080010;
  public static final int abc_btn_check_material_anim = 0x7f080011;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080013;
  public static final int abc_btn_colored_material = 0x7f080014;
  public static final int abc_btn_default_mtrl_shape = 0x7f080015;
  public static final int abc_btn_radio_material = 0x7f080016;
  public static final int abc_btn_radio_material_anim = 0x7f080017;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080018;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080019;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001a;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001b;
  public static final int abc_cab_background_internal_bg = 0x7f08001c;
  public static final int abc_cab_background_top_material = 0x7f08001d;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001e;
  public static final int abc_control_background_material = 0x7f08001f;
  public static final int abc_dialog_material_background = 0x7f080020;
  public static final int abc_edit_text_material = 0x7f080021;
  public static final int abc_ic_ab_back_material = 0x7f080022;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080023;
  public static final int abc_ic_clear_material = 0x7f080024;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_go_search_api_material = 0x7f080026;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080027;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080028;
  public static final int abc_ic_menu_overflow_material = 0x7f080029;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002a;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002b;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002c;
  public static final int abc_ic_search_api_material = 0x7f08002d;
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  public static final int abc_item_background_holo_dark = 0x7f08002f;
  public static final int abc_item_background_holo_light = 0x7f080030;
  public static final int abc_list_divider_material = 0x7f080031;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
  public static final int abc_list_focused_holo = 0x7f080033;
  public static final int abc_list_longpressed_holo = 0x7f080034;
  public static final int abc_list_pressed_holo_dark = 0x7f080035;
  public static final int abc_list_pressed_holo_light = 0x7f080036;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
  public static final int abc_list_selector_holo_dark = 0x7f08003b;
  public static final int abc_list_selector_holo_light = 0x7f08003c;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;
  public static final int abc_ratingbar_material = 0x7f080040;
  public static final int abc_ratingbar_small_material = 0x7f080041;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
  public static final int abc_seekbar_thumb_material = 0x7f080047;
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;
  public static final int abc_seekbar_track_material = 0x7f080049;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;
  public static final int abc_switch_thumb_material = 0x7f08004e;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;
  public static final int abc_tab_indicator_material = 0x7f080050;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;
  public static final int abc_text_cursor_material = 0x7f080052;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080056;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080057;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080058;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080059;
  public static final int abc_textfield_search_material = 0x7f08005a;
  public static final int abc_vector_test = 0x7f08005b;
  public static final int avd_hide_password = 0x7f08005f;
  public static final int avd_show_password = 0x7f080060;
  /**
   * The btn_ entries come in state pairs, a still image for checked or unchecked and on or off
   * plus one named for the animation between them, all with consecutive values from 0x7f080079 to
   * 0x7f080080.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080079;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007a;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08007b;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08007c;
  public static final int btn_radio_off_mtrl = 0x7f08007d;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08007e;
  public static final int btn_radio_on_mtrl = 0x7f08007f;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080080;
  public static final int design_fab_background = 0x7f0800c7;
  public static final int design_ic_visibility = 0x7f0800c8;
  public static final int design_ic_visibility_off = 0x7f0800c9;
  /**
   * No initializer here: this blank final gets 0x7f0800ca in the static block, which sits between
   * design_ic_visibility_off at 0x7f0800c9 and design_snackbar_background at 0x7f0800cb and keeps
   * the ascending run intact. Unlike its neighbours it is not a constant expression, so it cannot
   * be a switch case label and other classes read it at run time.
   */
  public static final int design_password_eye;
  public static final int design_snackbar_background = 0x7f0800cb;
  /**
   * The ascending rule carries across groups: ic_clock_black_24dp at 0x7f08015d follows
   * design_snackbar_background at 0x7f0800cb, so position by name and position by value agree
   * throughout the class.
   */
  public static final int ic_clock_black_24dp = 0x7f08015d;
  public static final int ic_keyboard_black_24dp = 0x7f080189;
  public static final int ic_m3_chip_check = 0x7f08018f;
  public static final int ic_m3_chip_checked_circle = 0x7f080190;
  public static final int ic_m3_chip_close = 0x7f080191;
  public static final int ic_mtrl_checked_circle = 0x7f080195;
  public static final int ic_mtrl_chip_checked_black = 0x7f080196;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080197;
  public static final int ic_mtrl_chip_close_circle = 0x7f080198;
  public static final int m3_appbar_background = 0x7f0801c8;
  public static final int m3_popupmenu_background_overlay = 0x7f0801c9;
  public static final int m3_radiobutton_ripple = 0x7f0801ca;
  public static final int m3_selection_control_ripple = 0x7f0801cb;
  public static final int m3_tabs_background = 0x7f0801cc;
  public static final int m3_tabs_line_indicator = 0x7f0801cd;
  public static final int m3_tabs_rounded_line_indicator = 0x7f0801ce;
  public static final int m3_tabs_transparent_background = 0x7f0801cf;
  public static final int material_cursor_drawable = 0x7f0801d0;
  /**
   * Blank finals and inline constants alternate in this stretch: 0x7f0801d0 inline, 0x7f0801d1
   * assigned later, 0x7f0801d2 inline, 0x7f0801d3 assigned later, so scanning the inline
   * initializers alone does not find every value.
   */
  public static final int material_ic_calendar_black_24dp;
  public static final int material_ic_clear_black_24dp = 0x7f0801d2;
  public static final int material_ic_edit_black_24dp;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801d4;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801d5;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801d6;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801d7;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801d8;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801d9;
  public static final int mtrl_dialog_background = 0x7f0801e4;
  /**
   * This field, the next one, mtrl_ic_cancel and mtrl_navigation_bar_item_background take
   * 0x7f0801e5, 0x7f0801e6, 0x7f0801e8 and 0x7f0801ea from the static block, interleaved with the
   * inline 0x7f0801e7, 0x7f0801e9 and 0x7f0801eb.
   */
  public static final int mtrl_dropdown_arrow;
  public static final int mtrl_ic_arrow_drop_down;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0801e7;
  public static final int mtrl_ic_cancel;
  public static final int mtrl_ic_error = 0x7f0801e9;
  public static final int mtrl_navigation_bar_item_background;
  public static final int mtrl_popupmenu_background = 0x7f0801eb;
  public static final int mtrl_popupmenu_background_overlay = 0x7f0801ec;
  public static final int mtrl_tabs_default_indicator = 0x7f0801ed;
  /**
   * Assigned 0x7f0801f0 in the static block; notification_action_background, the next field, is
   * 0x7f0801f3, so the ordering still holds.
   */
  public static final int navigation_empty_icon;
  public static final int notification_action_background = 0x7f0801f3;
  public static final int notification_bg = 0x7f0801f4;
  public static final int notification_bg_low = 0x7f0801f5;
  public static final int notification_bg_low_normal = 0x7f0801f6;
  public static final int notification_bg_low_pressed = 0x7f0801f7;
  public static final int notification_bg_normal = 0x7f0801f8;
  public static final int notification_bg_normal_pressed = 0x7f0801f9;
  public static final int notification_icon_background = 0x7f0801fa;
  public static final int notification_template_icon_bg = 0x7f0801fb;
  public static final int notification_template_icon_low_bg = 0x7f0801fc;
  public static final int notification_tile_bg = 0x7f0801fd;
  public static final int notify_panel_notification_icon_bg = 0x7f0801fe;
  public static final int test_custom_background = 0x7f080222;
  public static final int tooltip_frame_dark = 0x7f080224;
  public static final int tooltip_frame_light = 0x7f080225;

  static {
    // Java requires each blank final above to be assigned exactly once during class
    // initialization, or the class fails to compile. The inline constants are already set before
    // this block runs, while these eight are set in the order written. Reading any of these eight
    // from another class triggers initialization of DrawableIds first; reading only the inline
    // constants does not.
    design_password_eye = 0x7f0800ca;
    material_ic_calendar_black_24dp = 0x7f0801d1;
    material_ic_edit_black_24dp = 0x7f0801d3;
    mtrl_dropdown_arrow = 0x7f0801e5;
    mtrl_ic_arrow_drop_down = 0x7f0801e6;
    mtrl_ic_cancel = 0x7f0801e8;
    mtrl_navigation_bar_item_background = 0x7f0801ea;
    // After this last assignment every field holds a distinct value, the largest being
    // tooltip_frame_light at 0x7f080225.
    navigation_empty_icon = 0x7f0801f0;
  }
}
