/*
 * Maps drawable names to fixed int ids, held as public static final fields that callers read to
 * refer to a drawable by id. Every field but one is set by an int literal, which makes it a
 * compile-time constant that javac copies into each class that reads it. The one exception,
 * ic_push_notif, is a blank final given its value once, in the static initializer, when the class
 * is initialised. The names run in alphabetical order and the values rise strictly with them, with
 * no value used twice. No method is declared and every member is static, so the class holds no
 * instance state and needs no call order beyond the JVM's own class initialisation.
 */
package app.res.drawable;

// Drawable resource ids.
public final class DrawableIds {
/**
 * Because this field and every other literal-initialised one is inlined into callers at compile
 * time, a class compiled against an old value keeps that value until it is itself recompiled;
 * changing a number here does not reach it.
 */
public static final int abc_ab_share_pack_mtrl_alpha=2131230733;
public static final int abc_action_bar_item_background_material=2131230734;
public static final int abc_btn_borderless_material=2131230735;
public static final int abc_btn_check_material=2131230736;
public static final int abc_btn_check_material_anim=2131230737;
public static final int abc_btn_check_to_on_mtrl_000=2131230738;
public static final int abc_btn_check_to_on_mtrl_015=2131230739;
public static final int abc_btn_colored_material=2131230740;
public static final int abc_btn_default_mtrl_shape=2131230741;
public static final int abc_btn_radio_material=2131230742;
public static final int abc_btn_radio_material_anim=2131230743;
public static final int abc_btn_radio_to_on_mtrl_000=2131230744;
public static final int abc_btn_radio_to_on_mtrl_015=2131230745;
public static final int abc_btn_switch_to_on_mtrl_00001=2131230746;
public static final int abc_btn_switch_to_on_mtrl_00012=2131230747;
public static final int abc_cab_background_internal_bg=2131230748;
public static final int abc_cab_background_top_material=2131230749;
public static final int abc_cab_background_top_mtrl_alpha=2131230750;
public static final int abc_control_background_material=2131230751;
public static final int abc_dialog_material_background=2131230752;
public static final int abc_edit_text_material=2131230753;
public static final int abc_ic_ab_back_material=2131230754;
public static final int abc_ic_arrow_drop_right_black_24dp=2131230755;
public static final int abc_ic_clear_material=2131230756;
public static final int abc_ic_commit_search_api_mtrl_alpha=2131230757;
public static final int abc_ic_go_search_api_material=2131230758;
public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230759;
public static final int abc_ic_menu_cut_mtrl_alpha=2131230760;
public static final int abc_ic_menu_overflow_material=2131230761;
public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230762;
public static final int abc_ic_menu_selectall_mtrl_alpha=2131230763;
public static final int abc_ic_menu_share_mtrl_alpha=2131230764;
public static final int abc_ic_search_api_material=2131230765;
public static final int abc_ic_voice_search_api_material=2131230766;
public static final int abc_item_background_holo_dark=2131230767;
public static final int abc_item_background_holo_light=2131230768;
public static final int abc_list_divider_material=2131230769;
public static final int abc_list_divider_mtrl_alpha=2131230770;
public static final int abc_list_focused_holo=2131230771;
public static final int abc_list_longpressed_holo=2131230772;
public static final int abc_list_pressed_holo_dark=2131230773;
public static final int abc_list_pressed_holo_light=2131230774;
public static final int abc_list_selector_background_transition_holo_dark=2131230775;
public static final int abc_list_selector_background_transition_holo_light=2131230776;
public static final int abc_list_selector_disabled_holo_dark=2131230777;
public static final int abc_list_selector_disabled_holo_light=2131230778;
public static final int abc_list_selector_holo_dark=2131230779;
public static final int abc_list_selector_holo_light=2131230780;
public static final int abc_menu_hardkey_panel_mtrl_mult=2131230781;
public static final int abc_popup_background_mtrl_mult=2131230782;
public static final int abc_ratingbar_indicator_material=2131230783;
public static final int abc_ratingbar_material=2131230784;
public static final int abc_ratingbar_small_material=2131230785;
public static final int abc_scrubber_control_off_mtrl_alpha=2131230786;
public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230787;
public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230788;
public static final int abc_scrubber_primary_mtrl_alpha=2131230789;
public static final int abc_scrubber_track_mtrl_alpha=2131230790;
public static final int abc_seekbar_thumb_material=2131230791;
public static final int abc_seekbar_tick_mark_material=2131230792;
public static final int abc_seekbar_track_material=2131230793;
public static final int abc_spinner_mtrl_am_alpha=2131230794;
public static final int abc_spinner_textfield_background_material=2131230795;
public static final int abc_star_black_48dp=2131230796;
public static final int abc_star_half_black_48dp=2131230797;
public static final int abc_switch_thumb_material=2131230798;
public static final int abc_switch_track_mtrl_alpha=2131230799;
public static final int abc_tab_indicator_material=2131230800;
public static final int abc_tab_indicator_mtrl_alpha=2131230801;
public static final int abc_text_cursor_material=2131230802;
public static final int abc_text_select_handle_left_mtrl=2131230803;
public static final int abc_text_select_handle_middle_mtrl=2131230804;
public static final int abc_text_select_handle_right_mtrl=2131230805;
public static final int abc_textfield_activated_mtrl_alpha=2131230806;
public static final int abc_textfield_default_mtrl_alpha=2131230807;
public static final int abc_textfield_search_activated_mtrl_alpha=2131230808;
public static final int abc_textfield_search_default_mtrl_alpha=2131230809;
public static final int abc_textfield_search_material=2131230810;
/**
 * The abc_ block has no gaps: from 2131230733 at the top to 2131230811 here is 811 - 733 = 78
 * steps, which matches the 79 abc_ fields with one value apiece.
 */
public static final int abc_vector_test=2131230811;
/**
 * The values jump from 2131230811 to 2131230815 here, skipping three, so consecutive names do not
 * always get consecutive ids; a skipped value has no name in this class.
 */
public static final int avd_hide_password=2131230815;
public static final int avd_show_password=2131230816;
/**
 * The five bottom_navigation_bar_ ids are consecutive, 2131230832 to 2131230836, in the
 * alphabetical order of their suffixes account, explore, library, search and store.
 */
public static final int bottom_navigation_bar_account=2131230832;
public static final int bottom_navigation_bar_explore=2131230833;
public static final int bottom_navigation_bar_library=2131230834;
public static final int bottom_navigation_bar_search=2131230835;
public static final int bottom_navigation_bar_store=2131230836;
/**
 * The btn_ ids take eight consecutive values, 2131230841 to 2131230848, with each state name
 * followed by its _to_ animation entry because of alphabetical order.
 */
public static final int btn_checkbox_checked_mtrl=2131230841;
public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230842;
public static final int btn_checkbox_unchecked_mtrl=2131230843;
public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230844;
public static final int btn_radio_off_mtrl=2131230845;
public static final int btn_radio_off_to_on_mtrl_animation=2131230846;
public static final int btn_radio_on_mtrl=2131230847;
public static final int btn_radio_on_to_off_mtrl_animation=2131230848;
/**
 * The common_ entries fill 2131230896 to 2131230914 without gaps, 19 ids for 19 fields; icon sorts
 * before text and dark before light, and the state suffix then fixes each entry's place within its
 * group.
 */
public static final int common_full_open_on_phone=2131230896;
public static final int common_google_signin_btn_icon_dark=2131230897;
public static final int common_google_signin_btn_icon_dark_focused=2131230898;
public static final int common_google_signin_btn_icon_dark_normal=2131230899;
public static final int common_google_signin_btn_icon_dark_normal_background=2131230900;
public static final int common_google_signin_btn_icon_disabled=2131230901;
public static final int common_google_signin_btn_icon_light=2131230902;
public static final int common_google_signin_btn_icon_light_focused=2131230903;
public static final int common_google_signin_btn_icon_light_normal=2131230904;
public static final int common_google_signin_btn_icon_light_normal_background=2131230905;
public static final int common_google_signin_btn_text_dark=2131230906;
public static final int common_google_signin_btn_text_dark_focused=2131230907;
public static final int common_google_signin_btn_text_dark_normal=2131230908;
public static final int common_google_signin_btn_text_dark_normal_background=2131230909;
public static final int common_google_signin_btn_text_disabled=2131230910;
public static final int common_google_signin_btn_text_light=2131230911;
public static final int common_google_signin_btn_text_light_focused=2131230912;
public static final int common_google_signin_btn_text_light_normal=2131230913;
public static final int common_google_signin_btn_text_light_normal_background=2131230914;
/**
 * The five design_ ids are consecutive, 2131230919 to 2131230923.
 */
public static final int design_fab_background=2131230919;
public static final int design_ic_visibility=2131230920;
public static final int design_ic_visibility_off=2131230921;
public static final int design_password_eye=2131230922;
public static final int design_snackbar_background=2131230923;
/**
 * From design_snackbar_background at 2131230923 to 2131231028 here the values skip 104, the widest
 * gap in the class.
 */
public static final int googleg_disabled_color_18=2131231028;
public static final int googleg_standard_color_18=2131231029;
/**
 * From here the ic_ ids are mostly not consecutive: ic_account_active is 2131231034 and
 * ic_account_inactive 2131231036, with nothing declared between them. The _active and _inactive
 * pairs share their stems with the five bottom_navigation_bar_ names.
 */
public static final int ic_account_active=2131231034;
public static final int ic_account_inactive=2131231036;
public static final int ic_action_delete=2131231039;
public static final int ic_action_edit_enabled=2131231043;
public static final int ic_action_share=2131231046;
public static final int ic_back=2131231056;
public static final int ic_category=2131231064;
public static final int ic_clock_black_24dp=2131231069;
public static final int ic_close=2131231070;
public static final int ic_explore_active=2131231084;
public static final int ic_explore_inactive=2131231085;
public static final int ic_filter_list=2131231090;
public static final int ic_follow_publication_empty=2131231091;
public static final int ic_follow_publication_filled=2131231092;
public static final int ic_how_to_nav_bookmarks=2131231097;
public static final int ic_how_to_nav_content_overview=2131231098;
public static final int ic_how_to_nav_pdf_mode=2131231099;
public static final int ic_how_to_nav_swipe_right_to_left=2131231100;
public static final int ic_how_to_nav_tap_on_screen=2131231101;
public static final int ic_how_to_nav_text_mode=2131231102;
public static final int ic_how_to_nav_text_tools=2131231103;
public static final int ic_icon_filled_sort=2131231108;
public static final int ic_icon_outlined_history=2131231110;
public static final int ic_keyboard_black_24dp=2131231113;
public static final int ic_language=2131231115;
public static final int ic_library_active=2131231116;
public static final int ic_library_inactive=2131231117;
/**
 * The ic_m3_ ids run 2131231119 to 2131231121 and the ic_mtrl_ ids 2131231125 to 2131231128;
 * ic_m3_ sorts first because the digit 3 comes before the letter t.
 */
public static final int ic_m3_chip_check=2131231119;
public static final int ic_m3_chip_checked_circle=2131231120;
public static final int ic_m3_chip_close=2131231121;
public static final int ic_mtrl_checked_circle=2131231125;
public static final int ic_mtrl_chip_checked_black=2131231126;
public static final int ic_mtrl_chip_checked_circle=2131231127;
public static final int ic_mtrl_chip_close_circle=2131231128;
/**
 * Declared without a value, this is a blank final, so Java requires the static initializer below
 * to assign it exactly once. Unlike its neighbours it cannot be a switch case label or an
 * annotation value, and callers read it from this class at run time rather than holding a copy.
 */
public static final int ic_push_notif;
/**
 * The value given to ic_push_notif, 2131231136, falls between ic_mtrl_chip_close_circle at
 * 2131231128 and this 2131231142, so the ascending order still holds across the field that is set
 * at class initialisation.
 */
public static final int ic_search_active=2131231142;
public static final int ic_search_inactive=2131231143;
/**
 * ic_store_active is 2131231156 and ic_store_inactive 2131231158, one value apart, like the
 * ic_account_ pair above.
 */
public static final int ic_store_active=2131231156;
public static final int ic_store_inactive=2131231158;
public static final int ic_toolbar_logo=2131231164;
public static final int ic_world=2131231170;
/**
 * The m3_ and material_ entries run together without a gap, 2131231176 to 2131231193, which is 18
 * values for 18 fields.
 */
public static final int m3_appbar_background=2131231176;
public static final int m3_popupmenu_background_overlay=2131231177;
public static final int m3_radiobutton_ripple=2131231178;
public static final int m3_selection_control_ripple=2131231179;
public static final int m3_tabs_background=2131231180;
public static final int m3_tabs_line_indicator=2131231181;
public static final int m3_tabs_rounded_line_indicator=2131231182;
public static final int m3_tabs_transparent_background=2131231183;
public static final int material_cursor_drawable=2131231184;
public static final int material_ic_calendar_black_24dp=2131231185;
public static final int material_ic_clear_black_24dp=2131231186;
public static final int material_ic_edit_black_24dp=2131231187;
public static final int material_ic_keyboard_arrow_left_black_24dp=2131231188;
public static final int material_ic_keyboard_arrow_next_black_24dp=2131231189;
public static final int material_ic_keyboard_arrow_previous_black_24dp=2131231190;
public static final int material_ic_keyboard_arrow_right_black_24dp=2131231191;
public static final int material_ic_menu_arrow_down_black_24dp=2131231192;
public static final int material_ic_menu_arrow_up_black_24dp=2131231193;
/**
 * The ten mtrl_ ids are consecutive, 2131231204 to 2131231213.
 */
public static final int mtrl_dialog_background=2131231204;
public static final int mtrl_dropdown_arrow=2131231205;
public static final int mtrl_ic_arrow_drop_down=2131231206;
public static final int mtrl_ic_arrow_drop_up=2131231207;
public static final int mtrl_ic_cancel=2131231208;
public static final int mtrl_ic_error=2131231209;
public static final int mtrl_navigation_bar_item_background=2131231210;
public static final int mtrl_popupmenu_background=2131231211;
public static final int mtrl_popupmenu_background_overlay=2131231212;
public static final int mtrl_tabs_default_indicator=2131231213;
public static final int navigation_empty_icon=2131231216;
/**
 * The notification_ ids and notify_panel_notification_icon_bg fill 2131231219 to 2131231230, 12
 * values for 12 fields; notify_ comes last because "notify" sorts after "notification" at the
 * sixth letter.
 */
public static final int notification_action_background=2131231219;
public static final int notification_bg=2131231220;
public static final int notification_bg_low=2131231221;
public static final int notification_bg_low_normal=2131231222;
public static final int notification_bg_low_pressed=2131231223;
public static final int notification_bg_normal=2131231224;
public static final int notification_bg_normal_pressed=2131231225;
public static final int notification_icon_background=2131231226;
public static final int notification_template_icon_bg=2131231227;
public static final int notification_template_icon_low_bg=2131231228;
public static final int notification_tile_bg=2131231229;
public static final int notify_panel_notification_icon_bg=2131231230;
/**
 * placeholder sits alone at 2131231245, after a 15-value gap from 2131231230, and the next 18
 * values up to tab_indicator_default go unnamed.
 */
public static final int placeholder=2131231245;
public static final int tab_indicator_default=2131231263;
public static final int tab_indicator_selected=2131231264;
/**
 * Both test_ ids are consecutive, 2131231266 and 2131231267, and the two tooltip_ ids follow
 * straight on.
 */
public static final int test_custom_background=2131231266;
public static final int test_level_drawable=2131231267;
/**
 * The two tooltip_ fields close the list with the two largest values, 2131231268 and 2131231269;
 * these are below Integer.MAX_VALUE, 2147483647, so every id in the class is a positive int.
 */
public static final int tooltip_frame_dark=2131231268;
public static final int tooltip_frame_light=2131231269;

    // Assigned at class init, so it is not a compile-time constant.
    static {
        // Runs once, when the JVM initialises DrawableIds. Reading one of the literal fields from
        // another class does not trigger that, because javac has already inlined those values, so
        // the first read of ic_push_notif is what typically starts it.
        ic_push_notif = 2131231136;
    }
}
