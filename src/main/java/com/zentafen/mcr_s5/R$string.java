/*
 * Holds a fixed table of int constants, one per string entry name, and nothing else; no method
 * here reads or changes them. Names run in ascending character order, and each value is one more
 * than the one before it, starting from 0x7f110000. So each value equals that base plus the
 * entry's zero-based position in the list. Every field is static final with a constant
 * initializer, so Java copies its value into each class that reads it, and such a class keeps the
 * values it was compiled against until it is itself recompiled.
 */
package com.zentafen.mcr_s5;

/**
 * The class holds no mutable state, only constant ints, and is declared final so no subclass can
 * add members under its name.
 */
public final class R$string {
  /**
   * The first entry takes the base value with its low sixteen bits at zero, and every later entry
   * adds its position to that base, so the 243 entries here end at 0x7f1100f2 on the last line.
   */
  public static final int abc_action_bar_home_description=0x7f110000;
  public static final int abc_action_bar_up_description=0x7f110001;
  public static final int abc_action_menu_overflow_description=0x7f110002;
  public static final int abc_action_mode_done=0x7f110003;
  public static final int abc_activity_chooser_view_see_all=0x7f110004;
  public static final int abc_activitychooserview_choose_application=0x7f110005;
  /**
   * abc_capital_off gets 0x7f110006 and abc_capital_on gets 0x7f110007 because 'f' sorts before
   * 'n'; the order follows characters, not the meaning of the words.
   */
  public static final int abc_capital_off=0x7f110006;
  public static final int abc_capital_on=0x7f110007;
  /**
   * The nine abc_menu_ shortcut label names, alt through sym, run from 0x7f110008 to 0x7f110010;
   * the count is hexadecimal, so 0x7f11000f on the space entry is followed directly by 0x7f110010.
   */
  public static final int abc_menu_alt_shortcut_label=0x7f110008;
  public static final int abc_menu_ctrl_shortcut_label=0x7f110009;
  public static final int abc_menu_delete_shortcut_label=0x7f11000a;
  public static final int abc_menu_enter_shortcut_label=0x7f11000b;
  public static final int abc_menu_function_shortcut_label=0x7f11000c;
  public static final int abc_menu_meta_shortcut_label=0x7f11000d;
  public static final int abc_menu_shift_shortcut_label=0x7f11000e;
  public static final int abc_menu_space_shortcut_label=0x7f11000f;
  public static final int abc_menu_sym_shortcut_label=0x7f110010;
  /**
   * abc_prepend_shortcut_label lands right after the abc_menu_ group, at 0x7f110011, since 'p'
   * sorts after 'm' in the fifth character.
   */
  public static final int abc_prepend_shortcut_label=0x7f110011;
  public static final int abc_search_hint=0x7f110012;
  public static final int abc_searchview_description_clear=0x7f110013;
  public static final int abc_searchview_description_query=0x7f110014;
  public static final int abc_searchview_description_search=0x7f110015;
  public static final int abc_searchview_description_submit=0x7f110016;
  public static final int abc_searchview_description_voice=0x7f110017;
  public static final int abc_shareactionprovider_share_with=0x7f110018;
  public static final int abc_shareactionprovider_share_with_application=0x7f110019;
  public static final int abc_toolbar_collapse_description=0x7f11001a;
  /**
   * about_us follows every abc_ name because 'c' sorts before 'o' in the third character, giving
   * it 0x7f11001b, one above abc_toolbar_collapse_description at 0x7f11001a.
   */
  public static final int about_us=0x7f11001b;
  /**
   * The album_ names form one unbroken run of 26 entries from 0x7f11001c to 0x7f110035;
   * album_all_images precedes album_all_images_videos because a name that is a prefix of another
   * sorts first.
   */
  public static final int album_all_images=0x7f11001c;
  public static final int album_all_images_videos=0x7f11001d;
  public static final int album_all_videos=0x7f11001e;
  public static final int album_camera_image_capture=0x7f11001f;
  public static final int album_camera_video_capture=0x7f110020;
  public static final int album_cancel=0x7f110021;
  public static final int album_check=0x7f110022;
  public static final int album_check_album_little=0x7f110023;
  public static final int album_check_image_little=0x7f110024;
  public static final int album_check_video_little=0x7f110025;
  public static final int album_confirm=0x7f110026;
  public static final int album_converting=0x7f110027;
  public static final int album_item_unavailable=0x7f110028;
  public static final int album_loading=0x7f110029;
  public static final int album_menu_finish=0x7f11002a;
  public static final int album_not_found_album=0x7f11002b;
  public static final int album_not_found_image=0x7f11002c;
  public static final int album_not_found_video=0x7f11002d;
  public static final int album_ok=0x7f11002e;
  public static final int album_permission_camera_image_failed_hint=0x7f11002f;
  public static final int album_permission_camera_video_failed_hint=0x7f110030;
  public static final int album_permission_storage_failed_hint=0x7f110031;
  public static final int album_take_file_unavailable=0x7f110032;
  public static final int album_thumbnail=0x7f110033;
  public static final int album_title=0x7f110034;
  public static final int album_title_permission_failed=0x7f110035;
  public static final int app_login_bottom_filings=0x7f110036;
  /**
   * app_main_tab1 to app_main_tab5 take 0x7f110037 through 0x7f11003b; digits sort as characters,
   * so a name ending tab10 would fall between tab1 and tab2 and push every later value up by one.
   */
  public static final int app_main_tab1=0x7f110037;
  public static final int app_main_tab2=0x7f110038;
  public static final int app_main_tab3=0x7f110039;
  public static final int app_main_tab4=0x7f11003a;
  public static final int app_main_tab5=0x7f11003b;
  public static final int app_more_tips=0x7f11003c;
  public static final int app_name=0x7f11003d;
  public static final int app_privacy_policy=0x7f11003e;
  public static final int app_privacy_policy_introduce=0x7f11003f;
  public static final int app_tab_home1=0x7f110040;
  public static final int app_tab_home2=0x7f110041;
  public static final int app_tab_home3=0x7f110042;
  public static final int app_tab_home4=0x7f110043;
  public static final int app_tab_order1=0x7f110044;
  public static final int app_tab_order2=0x7f110045;
  public static final int app_tab_order3=0x7f110046;
  public static final int app_tab_order4=0x7f110047;
  public static final int app_tab_order5=0x7f110048;
  public static final int app_top_title1=0x7f110049;
  /**
   * appbar_scrolling_view_behavior comes after all app_ names because '_' has a lower character
   * code than 'b', which places it at 0x7f11004a after app_top_title1 at 0x7f110049.
   */
  public static final int appbar_scrolling_view_behavior=0x7f11004a;
  public static final int banner_adapter_null_error=0x7f11004b;
  public static final int banner_adapter_use_error=0x7f11004c;
  public static final int bottom_sheet_behavior=0x7f11004d;
  /**
   * bottomsheet_action_expand_halfway follows bottom_sheet_behavior for the same reason: '_' sorts
   * before 's', so 0x7f11004d comes before 0x7f11004e.
   */
  public static final int bottomsheet_action_expand_halfway=0x7f11004e;
  public static final int brvah_load_complete=0x7f11004f;
  public static final int brvah_load_end=0x7f110050;
  public static final int brvah_load_failed=0x7f110051;
  public static final int brvah_loading=0x7f110052;
  /**
   * Field names are matched exactly as spelled, so any code reading this entry must use cancle as
   * written; its value, 0x7f110053, follows brvah_loading at 0x7f110052.
   */
  public static final int cancle=0x7f110053;
  public static final int character_counter_content_description=0x7f110054;
  public static final int character_counter_overflowed_content_description=0x7f110055;
  public static final int character_counter_pattern=0x7f110056;
  public static final int chip_text=0x7f110057;
  public static final int clear_text_end_icon_content_description=0x7f110058;
  public static final int durban_controller_title_rotation=0x7f110059;
  public static final int durban_controller_title_scale=0x7f11005a;
  public static final int durban_menu_crop=0x7f11005b;
  public static final int durban_title_crop=0x7f11005c;
  public static final int error_icon_content_description=0x7f11005d;
  public static final int exposed_dropdown_menu_content_description=0x7f11005e;
  public static final int fab_transformation_scrim_behavior=0x7f11005f;
  public static final int fab_transformation_sheet_behavior=0x7f110060;
  public static final int hide_bottom_view_on_scroll_behavior=0x7f110061;
  public static final int icon_content_description=0x7f110062;
  public static final int indicator_color_error=0x7f110063;
  public static final int indicator_null_error=0x7f110064;
  public static final int input_english_number=0x7f110065;
  public static final int insurance_hint=0x7f110066;
  public static final int item_view_role_description=0x7f110067;
  public static final int jg_channel_name_p_default=0x7f110068;
  public static final int jg_channel_name_p_high=0x7f110069;
  public static final int jg_channel_name_p_low=0x7f11006a;
  public static final int jg_channel_name_p_min=0x7f11006b;
  /**
   * lable_01 to lable_10 pad their numbers to two digits, so character order matches numeric order
   * and the ten values run in sequence from 0x7f11006c to 0x7f110075.
   */
  public static final int lable_01=0x7f11006c;
  public static final int lable_02=0x7f11006d;
  public static final int lable_03=0x7f11006e;
  public static final int lable_04=0x7f11006f;
  public static final int lable_05=0x7f110070;
  public static final int lable_06=0x7f110071;
  public static final int lable_07=0x7f110072;
  public static final int lable_08=0x7f110073;
  public static final int lable_09=0x7f110074;
  public static final int lable_10=0x7f110075;
  public static final int left_arrow=0x7f110076;
  public static final int login_forget_text=0x7f110077;
  public static final int login_login_text=0x7f110078;
  public static final int login_password_hint=0x7f110079;
  public static final int login_register_text=0x7f11007a;
  public static final int login_user_name_hint=0x7f11007b;
  /**
   * The material_ names fill 20 entries from 0x7f11007c to 0x7f11008f, with the clock, hour,
   * minute, motion, slider and timepicker groups each sorted by the text after the prefix.
   */
  public static final int material_clock_display_divider=0x7f11007c;
  public static final int material_clock_toggle_content_description=0x7f11007d;
  public static final int material_hour_selection=0x7f11007e;
  public static final int material_hour_suffix=0x7f11007f;
  public static final int material_minute_selection=0x7f110080;
  public static final int material_minute_suffix=0x7f110081;
  public static final int material_motion_easing_accelerated=0x7f110082;
  public static final int material_motion_easing_decelerated=0x7f110083;
  public static final int material_motion_easing_emphasized=0x7f110084;
  public static final int material_motion_easing_linear=0x7f110085;
  public static final int material_motion_easing_standard=0x7f110086;
  public static final int material_slider_range_end=0x7f110087;
  public static final int material_slider_range_start=0x7f110088;
  public static final int material_timepicker_am=0x7f110089;
  public static final int material_timepicker_clock_mode_description=0x7f11008a;
  public static final int material_timepicker_hour=0x7f11008b;
  public static final int material_timepicker_minute=0x7f11008c;
  public static final int material_timepicker_pm=0x7f11008d;
  public static final int material_timepicker_select_time=0x7f11008e;
  public static final int material_timepicker_text_input_mode_description=0x7f11008f;
  /**
   * module_ sorts between material_ and mtrl_ because its second character 'o' falls between 'a'
   * and 't', placing module_order0 and module_order1 at 0x7f110090 and 0x7f110091.
   */
  public static final int module_order0=0x7f110090;
  public static final int module_order1=0x7f110091;
  /**
   * The mtrl_ run holds 35 entries from 0x7f110092 to 0x7f1100b4, the largest block here apart
   * from setting_; inserting one name inside it would shift every value from that point down to
   * the end.
   */
  public static final int mtrl_badge_numberless_content_description=0x7f110092;
  public static final int mtrl_chip_close_icon_content_description=0x7f110093;
  public static final int mtrl_exceed_max_badge_number_content_description=0x7f110094;
  public static final int mtrl_exceed_max_badge_number_suffix=0x7f110095;
  public static final int mtrl_picker_a11y_next_month=0x7f110096;
  public static final int mtrl_picker_a11y_prev_month=0x7f110097;
  public static final int mtrl_picker_announce_current_selection=0x7f110098;
  public static final int mtrl_picker_cancel=0x7f110099;
  public static final int mtrl_picker_confirm=0x7f11009a;
  public static final int mtrl_picker_date_header_selected=0x7f11009b;
  public static final int mtrl_picker_date_header_title=0x7f11009c;
  public static final int mtrl_picker_date_header_unselected=0x7f11009d;
  public static final int mtrl_picker_day_of_week_column_header=0x7f11009e;
  public static final int mtrl_picker_invalid_format=0x7f11009f;
  public static final int mtrl_picker_invalid_format_example=0x7f1100a0;
  public static final int mtrl_picker_invalid_format_use=0x7f1100a1;
  public static final int mtrl_picker_invalid_range=0x7f1100a2;
  public static final int mtrl_picker_navigate_to_year_description=0x7f1100a3;
  public static final int mtrl_picker_out_of_range=0x7f1100a4;
  public static final int mtrl_picker_range_header_only_end_selected=0x7f1100a5;
  public static final int mtrl_picker_range_header_only_start_selected=0x7f1100a6;
  public static final int mtrl_picker_range_header_selected=0x7f1100a7;
  public static final int mtrl_picker_range_header_title=0x7f1100a8;
  public static final int mtrl_picker_range_header_unselected=0x7f1100a9;
  public static final int mtrl_picker_save=0x7f1100aa;
  public static final int mtrl_picker_text_input_date_hint=0x7f1100ab;
  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f1100ac;
  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f1100ad;
  public static final int mtrl_picker_text_input_day_abbr=0x7f1100ae;
  public static final int mtrl_picker_text_input_month_abbr=0x7f1100af;
  public static final int mtrl_picker_text_input_year_abbr=0x7f1100b0;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f1100b1;
  public static final int mtrl_picker_toggle_to_day_selection=0x7f1100b2;
  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1100b3;
  public static final int mtrl_picker_toggle_to_year_selection=0x7f1100b4;
  /**
   * no_url takes 0x7f1100b5, the first value after the mtrl_ block, because 'n' sorts after 'm'.
   */
  public static final int no_url=0x7f1100b5;
  public static final int password_toggle_content_description=0x7f1100b6;
  /**
   * path_password_eye precedes its two _mask_ variants because it is their prefix, and
   * path_password_strike_through follows all three since 'e' sorts before 's'.
   */
  public static final int path_password_eye=0x7f1100b7;
  public static final int path_password_eye_mask_strike_through=0x7f1100b8;
  public static final int path_password_eye_mask_visible=0x7f1100b9;
  public static final int path_password_strike_through=0x7f1100ba;
  public static final int permission_toast=0x7f1100bb;
  public static final int photograph=0x7f1100bc;
  public static final int right_arrow=0x7f1100bd;
  public static final int scan_text=0x7f1100be;
  /**
   * search_hint sits before search_hint_helper as its prefix, and search_menu_title comes after
   * both since 'h' sorts before 'm'.
   */
  public static final int search_hint=0x7f1100bf;
  public static final int search_hint_helper=0x7f1100c0;
  public static final int search_menu_title=0x7f1100c1;
  public static final int select_form_album=0x7f1100c2;
  /**
   * The setting_ run covers 39 entries from 0x7f1100c3 to 0x7f1100e9 and keeps the same character
   * order, so setting_lable at 0x7f1100d0 comes directly before setting_lable_type_add at
   * 0x7f1100d1.
   */
  public static final int setting_account=0x7f1100c3;
  public static final int setting_application=0x7f1100c4;
  public static final int setting_customer_fill=0x7f1100c5;
  /**
   * setting_customer_leave precedes this entry because their names first differ at "lea" versus
   * "lev", and 'a' sorts before 'v'.
   */
  public static final int setting_customer_leave=0x7f1100c6;
  public static final int setting_customer_level_edit=0x7f1100c7;
  public static final int setting_customer_push=0x7f1100c8;
  public static final int setting_customer_sort=0x7f1100c9;
  public static final int setting_device=0x7f1100ca;
  public static final int setting_duplicate=0x7f1100cb;
  public static final int setting_folow_meter=0x7f1100cc;
  public static final int setting_group=0x7f1100cd;
  public static final int setting_home=0x7f1100ce;
  public static final int setting_integral=0x7f1100cf;
  public static final int setting_lable=0x7f1100d0;
  public static final int setting_lable_type_add=0x7f1100d1;
  public static final int setting_mark=0x7f1100d2;
  public static final int setting_member_level=0x7f1100d3;
  public static final int setting_member_level_edit=0x7f1100d4;
  public static final int setting_node=0x7f1100d5;
  public static final int setting_online_gallery=0x7f1100d6;
  public static final int setting_order_action=0x7f1100d7;
  public static final int setting_order_leave=0x7f1100d8;
  public static final int setting_order_level_edit=0x7f1100d9;
  public static final int setting_order_number=0x7f1100da;
  public static final int setting_pond=0x7f1100db;
  public static final int setting_printer_meter=0x7f1100dc;
  public static final int setting_property=0x7f1100dd;
  public static final int setting_public=0x7f1100de;
  public static final int setting_push=0x7f1100df;
  public static final int setting_quitligin=0x7f1100e0;
  public static final int setting_report=0x7f1100e1;
  public static final int setting_report_fill=0x7f1100e2;
  public static final int setting_security=0x7f1100e3;
  public static final int setting_service=0x7f1100e4;
  public static final int setting_shake=0x7f1100e5;
  public static final int setting_telephone_distribution=0x7f1100e6;
  public static final int setting_wechat_access=0x7f1100e7;
  public static final int setting_wechat_menu=0x7f1100e8;
  public static final int setting_wifi_meter=0x7f1100e9;
  /**
   * settingleave and the two settingsales_ names come after every setting_ name because '_' sorts
   * before any lowercase letter, so they take 0x7f1100ea to 0x7f1100ec.
   */
  public static final int settingleave=0x7f1100ea;
  public static final int settingsales_clues=0x7f1100eb;
  public static final int settingsales_performance=0x7f1100ec;
  public static final int status_bar_notification_info_overflow=0x7f1100ed;
  public static final int tips_not_wifi=0x7f1100ee;
  /**
   * tips_not_wifi at 0x7f1100ee precedes its _cancel and _confirm forms as their prefix, and
   * cancel comes before confirm since 'a' sorts before 'o'.
   */
  public static final int tips_not_wifi_cancel=0x7f1100ef;
  public static final int tips_not_wifi_confirm=0x7f1100f0;
  public static final int toast_camera=0x7f1100f1;
  /**
   * This last name in sort order holds the highest value; under the same pattern, a name sorting
   * after it would take 0x7f1100f3 and leave every earlier value unchanged.
   */
  public static final int we_are_talking=0x7f1100f2;

  /**
   * The constructor is private and empty, so no code outside the class can create an instance, and
   * every use goes through the static fields.
   */
  private R$string() {}
}
