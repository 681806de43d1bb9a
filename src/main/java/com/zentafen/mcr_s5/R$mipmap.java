/*
 * Maps 436 names to int constants whose upper 16 bits are all 0x7f0e and whose lower 16 bits count
 * from 0x0000 to 0x01b3, rising by one per field with no gaps or repeats. The fields appear in
 * plain character order of their names, so a name's sort position is its low half: icon_back is
 * the 28th name and holds 0x7f0e001b. There is no other state and no method, so code only reads
 * these fields. Each is a constant expression, so classes compiled against it carry their own copy
 * of the literal and see a changed value only after they are recompiled.
 */
package com.zentafen.mcr_s5;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside; every field is read through the class name with no object involved.
 */
public final class R$mipmap {
  /**
   * Smallest value of the set: 'b' is the lowest first letter among the names, and 'bi' sorts
   * before 'bt', so bigicon takes offset 0x0000 and btn_unchecked 0x0001.
   */
  public static final int bigicon = 0x7f0e0000;

  public static final int btn_unchecked = 0x7f0e0001;

  public static final int cha_img = 0x7f0e0002;

  /**
   * down takes 0x0003, ahead of both drop_down_ names, because at the second character 'o' (0x6f)
   * sorts below 'r' (0x72).
   */
  public static final int down = 0x7f0e0003;

  public static final int drop_down_selected_icon = 0x7f0e0004;

  /**
   * Differs from drop_down_selected_icon only by the letters un, and 's' sorts below 'u', so the
   * selected form holds 0x0004 and this one 0x0005.
   */
  public static final int drop_down_unselected_icon = 0x7f0e0005;

  public static final int flow_love = 0x7f0e0006;

  /**
   * ic_launcher comes before every icon_ name because at the third character '_' (0x5f) sorts
   * below 'o' (0x6f); that puts it at 0x0007 and icon_activation right after it at 0x0008.
   */
  public static final int ic_launcher = 0x7f0e0007;

  public static final int icon_activation = 0x7f0e0008;

  public static final int icon_add_clue = 0x7f0e0009;

  public static final int icon_add_reservation = 0x7f0e000a;

  public static final int icon_add_source = 0x7f0e000b;

  public static final int icon_approval_aims = 0x7f0e000c;

  public static final int icon_approval_bouqique = 0x7f0e000d;

  public static final int icon_approval_card = 0x7f0e000e;

  public static final int icon_approval_insurance = 0x7f0e000f;

  public static final int icon_approval_mortgage = 0x7f0e0010;

  public static final int icon_approval_status_by = 0x7f0e0011;

  public static final int icon_approval_status_return = 0x7f0e0012;

  public static final int icon_approval_warranty = 0x7f0e0013;

  public static final int icon_arrow_right = 0x7f0e0014;

  public static final int icon_audio_k = 0x7f0e0015;

  /**
   * The four icon_audio_ names run k, pause, play, z at 0x0015 to 0x0018; pause precedes play
   * because 'a' sorts below 'l' at the second letter of that word.
   */
  public static final int icon_audio_pause = 0x7f0e0016;

  public static final int icon_audio_play = 0x7f0e0017;

  public static final int icon_audio_z = 0x7f0e0018;

  public static final int icon_auto_down = 0x7f0e0019;

  public static final int icon_auto_file = 0x7f0e001a;

  public static final int icon_back = 0x7f0e001b;

  /**
   * The name is used exactly as spelled; it sits at 0x001c between icon_back and icon_camera_album
   * because 'a' < 'b' < 'c' decides at the word after icon_.
   */
  public static final int icon_btn_cheched = 0x7f0e001c;

  public static final int icon_camera_album = 0x7f0e001d;

  public static final int icon_camera_back = 0x7f0e001e;

  public static final int icon_cancel = 0x7f0e001f;

  public static final int icon_caution = 0x7f0e0020;

  public static final int icon_clue_see = 0x7f0e0021;

  public static final int icon_contacts = 0x7f0e0022;

  public static final int icon_count_cut = 0x7f0e0023;

  public static final int icon_coupon_record = 0x7f0e0024;

  public static final int icon_coupon_scan = 0x7f0e0025;

  /**
   * A name that is a prefix of a longer one sorts first, so icon_customer takes 0x0026 and each
   * icon_customer_ name after it gets a higher value, starting with icon_customer_cancel at
   * 0x0027.
   */
  public static final int icon_customer = 0x7f0e0026;

  public static final int icon_customer_cancel = 0x7f0e0027;

  public static final int icon_customer_details_add_order = 0x7f0e0028;

  public static final int icon_customer_details_add_reservatio = 0x7f0e0029;

  public static final int icon_customer_details_add_service = 0x7f0e002a;

  public static final int icon_customer_details_choose_salse = 0x7f0e002b;

  public static final int icon_customer_details_defeated = 0x7f0e002c;

  public static final int icon_customer_details_history = 0x7f0e002d;

  public static final int icon_customer_details_right = 0x7f0e002e;

  public static final int icon_customer_details_star_unselected = 0x7f0e002f;

  /**
   * Placed after icon_customer_details_star_unselected (0x002f) and before the icon_customer_is_
   * pair (0x0031, 0x0032) because 'd' < 'g' < 'i' at the word following icon_customer_.
   */
  public static final int icon_customer_general_wx = 0x7f0e0030;

  public static final int icon_customer_is_star_selected = 0x7f0e0031;

  public static final int icon_customer_is_star_unselected = 0x7f0e0032;

  public static final int icon_customer_perspective = 0x7f0e0033;

  public static final int icon_customer_qcc = 0x7f0e0034;

  public static final int icon_customer_search = 0x7f0e0035;

  public static final int icon_defeat = 0x7f0e0036;

  public static final int icon_delete = 0x7f0e0037;

  public static final int icon_delivery = 0x7f0e0038;

  public static final int icon_details_contacts = 0x7f0e0039;

  public static final int icon_device_edit = 0x7f0e003a;

  public static final int icon_eye = 0x7f0e003b;

  public static final int icon_flow_deal = 0x7f0e003c;

  public static final int icon_flow_meter_correct = 0x7f0e003d;

  public static final int icon_flow_meter_invalid = 0x7f0e003e;

  public static final int icon_flow_meter_reservation = 0x7f0e003f;

  public static final int icon_flow_meter_staff = 0x7f0e0040;

  public static final int icon_follow_comment = 0x7f0e0041;

  /**
   * icon_followhis (0x0042) follows icon_follow_comment (0x0041): both share icon_follow, and the
   * next character decides, '_' (0x5f) sorting below 'h' (0x68).
   */
  public static final int icon_followhis = 0x7f0e0042;

  public static final int icon_format_content = 0x7f0e0043;

  public static final int icon_fragment_find_scan = 0x7f0e0044;

  public static final int icon_fragment_mine_report = 0x7f0e0045;

  public static final int icon_fragment_mine_vacation = 0x7f0e0046;

  public static final int icon_general_funnel = 0x7f0e0047;

  public static final int icon_group_home = 0x7f0e0048;

  public static final int icon_head_add = 0x7f0e0049;

  /**
   * The nine icon_home_ names from icon_home_approve (0x004a) to icon_home_zy (0x0052) are
   * consecutive and ordered by the text after icon_home_; the icon_homepage_ names come after them
   * because '_' (0x5f) sorts below 'p' (0x70).
   */
  public static final int icon_home_approve = 0x7f0e004a;

  public static final int icon_home_code = 0x7f0e004b;

  public static final int icon_home_down = 0x7f0e004c;

  public static final int icon_home_gj = 0x7f0e004d;

  public static final int icon_home_message = 0x7f0e004e;

  public static final int icon_home_xl = 0x7f0e004f;

  public static final int icon_home_yq = 0x7f0e0050;

  public static final int icon_home_yy = 0x7f0e0051;

  public static final int icon_home_zy = 0x7f0e0052;

  /**
   * The five homepage names each come as a checked/unchecked pair on adjacent values, checked
   * first because 'c' < 'u': discover at 0x0053 and 0x0054, then flow, home, mine and report up to
   * 0x005b and 0x005c.
   */
  public static final int icon_homepage_discover_checked = 0x7f0e0053;

  public static final int icon_homepage_discover_unchecked = 0x7f0e0054;

  public static final int icon_homepage_flow_checked = 0x7f0e0055;

  public static final int icon_homepage_flow_unchecked = 0x7f0e0056;

  public static final int icon_homepage_home_checked = 0x7f0e0057;

  public static final int icon_homepage_home_unchecked = 0x7f0e0058;

  public static final int icon_homepage_mine_checked = 0x7f0e0059;

  public static final int icon_homepage_mine_unchecked = 0x7f0e005a;

  public static final int icon_homepage_report_checked = 0x7f0e005b;

  public static final int icon_homepage_report_unchecked = 0x7f0e005c;

  public static final int icon_image_loading = 0x7f0e005d;

  public static final int icon_inventory_managerement = 0x7f0e005e;

  public static final int icon_kuang_off = 0x7f0e005f;

  public static final int icon_kuang_selected = 0x7f0e0060;

  /**
   * icon_login_password (0x0061) precedes icon_login_username (0x0062) since 'p' sorts below 'u'.
   */
  public static final int icon_login_password = 0x7f0e0061;

  public static final int icon_login_username = 0x7f0e0062;

  public static final int icon_logo_home = 0x7f0e0063;

  public static final int icon_market_activity = 0x7f0e0064;

  public static final int icon_marketing_commodity = 0x7f0e0065;

  public static final int icon_match_login = 0x7f0e0066;

  public static final int icon_mine_head_default = 0x7f0e0067;

  public static final int icon_mine_ofmatch = 0x7f0e0068;

  public static final int icon_mine_set = 0x7f0e0069;

  public static final int icon_module_add_call = 0x7f0e006a;

  public static final int icon_module_add_comppany = 0x7f0e006b;

  public static final int icon_module_add_flow = 0x7f0e006c;

  public static final int icon_module_add_workdare = 0x7f0e006d;

  /**
   * icon_module_address (0x006e) follows the four icon_module_add_ names, ending with 0x006d,
   * because after the shared add the character '_' (0x5f) sorts below 'r' (0x72).
   */
  public static final int icon_module_address = 0x7f0e006e;

  public static final int icon_module_after = 0x7f0e006f;

  public static final int icon_module_aim = 0x7f0e0070;

  public static final int icon_module_approval = 0x7f0e0071;

  public static final int icon_module_boutique = 0x7f0e0072;

  public static final int icon_module_broken = 0x7f0e0073;

  public static final int icon_module_call = 0x7f0e0074;

  public static final int icon_module_call_perfor = 0x7f0e0075;

  public static final int icon_module_car_source = 0x7f0e0076;

  public static final int icon_module_change_type = 0x7f0e0077;

  public static final int icon_module_clock = 0x7f0e0078;

  public static final int icon_module_clue = 0x7f0e0079;

  public static final int icon_module_collection = 0x7f0e007a;

  public static final int icon_module_consult = 0x7f0e007b;

  public static final int icon_module_customer = 0x7f0e007c;

  public static final int icon_module_customer_add_scan = 0x7f0e007d;

  /**
   * Follows icon_module_customer_add_scan (0x007d) although both begin icon_module_customer_add:
   * the next character is '_' (0x5f) there and 'c' (0x63) here, so this name gets 0x007e.
   */
  public static final int icon_module_customer_addcustomer = 0x7f0e007e;

  public static final int icon_module_customer_integert = 0x7f0e007f;

  public static final int icon_module_customer_out = 0x7f0e0080;

  public static final int icon_module_customer_perfor = 0x7f0e0081;

  public static final int icon_module_customer_share = 0x7f0e0082;

  public static final int icon_module_customer_view = 0x7f0e0083;

  public static final int icon_module_dealer = 0x7f0e0084;

  public static final int icon_module_default_head = 0x7f0e0085;

  public static final int icon_module_dpi = 0x7f0e0086;

  public static final int icon_module_fans = 0x7f0e0087;

  public static final int icon_module_feedback = 0x7f0e0088;

  public static final int icon_module_finance = 0x7f0e0089;

  public static final int icon_module_fk = 0x7f0e008a;

  public static final int icon_module_flow = 0x7f0e008b;

  public static final int icon_module_flow_meter = 0x7f0e008c;

  public static final int icon_module_flow_perfor = 0x7f0e008d;

  public static final int icon_module_follow_perfor = 0x7f0e008e;

  public static final int icon_module_general_bottom = 0x7f0e008f;

  public static final int icon_module_general_btn_voice = 0x7f0e0090;

  public static final int icon_module_general_card = 0x7f0e0091;

  public static final int icon_module_general_close = 0x7f0e0092;

  /**
   * The icon_module_general_dialog_big_ names fill the 37 values 0x0093 through 0x00b7 without
   * interruption, since no other name sorts between the first and last of them.
   */
  public static final int icon_module_general_dialog_big_assign_bg = 0x7f0e0093;

  public static final int icon_module_general_dialog_big_cancel_bg = 0x7f0e0094;

  public static final int icon_module_general_dialog_big_cancel_black_bg = 0x7f0e0095;

  public static final int icon_module_general_dialog_big_cancel_order_bg = 0x7f0e0096;

  public static final int icon_module_general_dialog_big_cancel_service_bg = 0x7f0e0097;

  public static final int icon_module_general_dialog_big_choose_bg = 0x7f0e0098;

  public static final int icon_module_general_dialog_big_commit_order_bg = 0x7f0e0099;

  public static final int icon_module_general_dialog_big_defeated_bg = 0x7f0e009a;

  public static final int icon_module_general_dialog_big_delay_bg = 0x7f0e009b;

  public static final int icon_module_general_dialog_big_designer_bg = 0x7f0e009c;

  /**
   * Adding a trailing digit makes a longer name with the same prefix, so designer_bg (0x009c)
   * comes just before designer_bg1 (0x009d); the follow, push and service pairs in this block
   * behave the same way.
   */
  public static final int icon_module_general_dialog_big_designer_bg1 = 0x7f0e009d;

  public static final int icon_module_general_dialog_big_finish_bg = 0x7f0e009e;

  public static final int icon_module_general_dialog_big_follow_bg = 0x7f0e009f;

  public static final int icon_module_general_dialog_big_follow_bg1 = 0x7f0e00a0;

  public static final int icon_module_general_dialog_big_fu_bg = 0x7f0e00a1;

  public static final int icon_module_general_dialog_big_not_reached_bg = 0x7f0e00a2;

  public static final int icon_module_general_dialog_big_not_stalled_bg = 0x7f0e00a3;

  public static final int icon_module_general_dialog_big_notes_money_bg = 0x7f0e00a4;

  public static final int icon_module_general_dialog_big_order_bg = 0x7f0e00a5;

  public static final int icon_module_general_dialog_big_per_bg = 0x7f0e00a6;

  public static final int icon_module_general_dialog_big_print_bg = 0x7f0e00a7;

  public static final int icon_module_general_dialog_big_public_bg = 0x7f0e00a8;

  public static final int icon_module_general_dialog_big_push_bg = 0x7f0e00a9;

  public static final int icon_module_general_dialog_big_push_bg1 = 0x7f0e00aa;

  public static final int icon_module_general_dialog_big_relation_bg = 0x7f0e00ab;

  public static final int icon_module_general_dialog_big_reservation_bg = 0x7f0e00ac;

  public static final int icon_module_general_dialog_big_return_service_bg = 0x7f0e00ad;

  public static final int icon_module_general_dialog_big_service_bg = 0x7f0e00ae;

  public static final int icon_module_general_dialog_big_service_bg1 = 0x7f0e00af;

  public static final int icon_module_general_dialog_big_sms_bg = 0x7f0e00b0;

  public static final int icon_module_general_dialog_big_star_bg = 0x7f0e00b1;

  public static final int icon_module_general_dialog_big_turn_customer_bg = 0x7f0e00b2;

  public static final int icon_module_general_dialog_big_unstar_bg = 0x7f0e00b3;

  public static final int icon_module_general_dialog_big_wen_bg = 0x7f0e00b4;

  public static final int icon_module_general_dialog_big_workorder_bg = 0x7f0e00b5;

  public static final int icon_module_general_dialog_big_wx_bg = 0x7f0e00b6;

  public static final int icon_module_general_dialog_big_wxpreview_bg = 0x7f0e00b7;

  public static final int icon_module_general_edit = 0x7f0e00b8;

  public static final int icon_module_general_high_vioce = 0x7f0e00b9;

  public static final int icon_module_general_list_unselected = 0x7f0e00ba;

  public static final int icon_module_general_phone = 0x7f0e00bb;

  public static final int icon_module_general_plan = 0x7f0e00bc;

  public static final int icon_module_general_shape = 0x7f0e00bd;

  public static final int icon_module_general_shape_bg = 0x7f0e00be;

  public static final int icon_module_general_small_choose_selected = 0x7f0e00bf;

  public static final int icon_module_general_sms = 0x7f0e00c0;

  public static final int icon_module_general_top = 0x7f0e00c1;

  public static final int icon_module_gx_order = 0x7f0e00c2;

  public static final int icon_module_insurance = 0x7f0e00c3;

  public static final int icon_module_jd = 0x7f0e00c4;

  public static final int icon_module_jk = 0x7f0e00c5;

  public static final int icon_module_kl = 0x7f0e00c6;

  /**
   * The seven icon_module_leave_ names end in single letters a, b, c, h, n, w and z and still
   * occupy consecutive values 0x00c7 to 0x00cd, so a letter gives no arithmetic route to its
   * value.
   */
  public static final int icon_module_leave_a = 0x7f0e00c7;

  public static final int icon_module_leave_b = 0x7f0e00c8;

  public static final int icon_module_leave_c = 0x7f0e00c9;

  public static final int icon_module_leave_h = 0x7f0e00ca;

  public static final int icon_module_leave_n = 0x7f0e00cb;

  public static final int icon_module_leave_w = 0x7f0e00cc;

  public static final int icon_module_leave_z = 0x7f0e00cd;

  public static final int icon_module_ly = 0x7f0e00ce;

  public static final int icon_module_material = 0x7f0e00cf;

  public static final int icon_module_member = 0x7f0e00d0;

  public static final int icon_module_more = 0x7f0e00d1;

  public static final int icon_module_mortgage = 0x7f0e00d2;

  public static final int icon_module_navigation = 0x7f0e00d3;

  public static final int icon_module_old_reservation = 0x7f0e00d4;

  public static final int icon_module_on_the_card = 0x7f0e00d5;

  public static final int icon_module_online = 0x7f0e00d6;

  public static final int icon_module_order = 0x7f0e00d7;

  /**
   * Digits (0x30 to 0x34) sort below '_' (0x5f), so icon_module_order0 through icon_module_order4
   * take 0x00d8 to 0x00dc, between icon_module_order (0x00d7) and icon_module_order_assist
   * (0x00dd).
   */
  public static final int icon_module_order0 = 0x7f0e00d8;

  public static final int icon_module_order1 = 0x7f0e00d9;

  public static final int icon_module_order2 = 0x7f0e00da;

  public static final int icon_module_order3 = 0x7f0e00db;

  public static final int icon_module_order4 = 0x7f0e00dc;

  public static final int icon_module_order_assist = 0x7f0e00dd;

  public static final int icon_module_order_income = 0x7f0e00de;

  public static final int icon_module_order_list = 0x7f0e00df;

  public static final int icon_module_order_perfor = 0x7f0e00e0;

  public static final int icon_module_other = 0x7f0e00e1;

  public static final int icon_module_payment = 0x7f0e00e2;

  public static final int icon_module_performance = 0x7f0e00e3;

  public static final int icon_module_phone_recording = 0x7f0e00e4;

  public static final int icon_module_pile_toe = 0x7f0e00e5;

  public static final int icon_module_plan = 0x7f0e00e6;

  public static final int icon_module_pond = 0x7f0e00e7;

  public static final int icon_module_prediction = 0x7f0e00e8;

  public static final int icon_module_private_clue = 0x7f0e00e9;

  public static final int icon_module_private_customer = 0x7f0e00ea;

  public static final int icon_module_qr = 0x7f0e00eb;

  public static final int icon_module_quality = 0x7f0e00ec;

  public static final int icon_module_quan = 0x7f0e00ed;

  public static final int icon_module_random = 0x7f0e00ee;

  public static final int icon_module_reimbursement = 0x7f0e00ef;

  public static final int icon_module_reservation = 0x7f0e00f0;

  public static final int icon_module_reservation_perfor = 0x7f0e00f1;

  public static final int icon_module_return = 0x7f0e00f2;

  public static final int icon_module_robot_clue_bg = 0x7f0e00f3;

  public static final int icon_module_robot_customer = 0x7f0e00f4;

  public static final int icon_module_robot_fan = 0x7f0e00f5;

  public static final int icon_module_sale_contract = 0x7f0e00f6;

  public static final int icon_module_scheduling = 0x7f0e00f7;

  public static final int icon_module_service_order = 0x7f0e00f8;

  public static final int icon_module_service_tasks = 0x7f0e00f9;

  public static final int icon_module_setting = 0x7f0e00fa;

  public static final int icon_module_sex_boy = 0x7f0e00fb;

  public static final int icon_module_sex_girl = 0x7f0e00fc;

  public static final int icon_module_shake = 0x7f0e00fd;

  public static final int icon_module_shake_report = 0x7f0e00fe;

  public static final int icon_module_share = 0x7f0e00ff;

  public static final int icon_module_sign = 0x7f0e0100;

  public static final int icon_module_small_choose_bg = 0x7f0e0101;

  public static final int icon_module_small_help = 0x7f0e0102;

  public static final int icon_module_small_help_bg = 0x7f0e0103;

  public static final int icon_module_small_selected_bg = 0x7f0e0104;

  public static final int icon_module_small_star_selected = 0x7f0e0105;

  public static final int icon_module_small_star_unselected = 0x7f0e0106;

  public static final int icon_module_small_unanswered = 0x7f0e0107;

  /**
   * The icon_module_small_ names run 0x0101 to 0x0108 in character order, so small_selected_bg
   * (0x0104) and this small_unselected_bg (0x0108) are four apart, with the star pair and
   * small_unanswered between them ('e' < 't' after small_s, and 'a' < 's' after small_un).
   */
  public static final int icon_module_small_unselected_bg = 0x7f0e0108;

  public static final int icon_module_source = 0x7f0e0109;

  public static final int icon_module_test_drive = 0x7f0e010a;

  public static final int icon_module_vioce_more = 0x7f0e010b;

  public static final int icon_module_voice_btn = 0x7f0e010c;

  public static final int icon_module_voice_keyboard = 0x7f0e010d;

  public static final int icon_module_warranty = 0x7f0e010e;

  public static final int icon_module_water = 0x7f0e010f;

  public static final int icon_module_work_order = 0x7f0e0110;

  public static final int icon_module_work_report = 0x7f0e0111;

  public static final int icon_module_workdate = 0x7f0e0112;

  public static final int icon_module_yx = 0x7f0e0113;

  public static final int icon_more_module_add = 0x7f0e0114;

  public static final int icon_more_module_delete = 0x7f0e0115;

  public static final int icon_more_module_hot = 0x7f0e0116;

  public static final int icon_more_module_selected = 0x7f0e0117;

  /**
   * icon_more_module_selected (0x0117) and icon_more_module_unselected (0x0118) are adjacent, the
   * selected one first because 's' sorts below 'u'.
   */
  public static final int icon_more_module_unselected = 0x7f0e0118;

  public static final int icon_navigate = 0x7f0e0119;

  public static final int icon_new_scan = 0x7f0e011a;

  public static final int icon_offer_copy = 0x7f0e011b;

  public static final int icon_operation_history_zero_black = 0x7f0e011c;

  public static final int icon_order_addorder = 0x7f0e011d;

  public static final int icon_order_call_phone = 0x7f0e011e;

  public static final int icon_order_delay = 0x7f0e011f;

  public static final int icon_order_pickup = 0x7f0e0120;

  public static final int icon_order_receivables = 0x7f0e0121;

  public static final int icon_order_satisfied = 0x7f0e0122;

  public static final int icon_order_sms = 0x7f0e0123;

  public static final int icon_order_state = 0x7f0e0124;

  public static final int icon_order_wechat = 0x7f0e0125;

  /**
   * Comes only after the whole icon_order_ run, whose last member icon_order_wechat holds 0x0125,
   * because '_' (0x5f) sorts below 'a' (0x61); hence 0x0126.
   */
  public static final int icon_orderactivation = 0x7f0e0126;

  public static final int icon_perfor_clue = 0x7f0e0127;

  public static final int icon_perfor_flow = 0x7f0e0128;

  public static final int icon_perfor_follow = 0x7f0e0129;

  public static final int icon_perfor_integer = 0x7f0e012a;

  public static final int icon_perfor_order = 0x7f0e012b;

  public static final int icon_perfor_reservation = 0x7f0e012c;

  public static final int icon_personal_default = 0x7f0e012d;

  public static final int icon_phone = 0x7f0e012e;

  public static final int icon_photograph = 0x7f0e012f;

  public static final int icon_pickup_scan = 0x7f0e0130;

  public static final int icon_plane_car = 0x7f0e0131;

  public static final int icon_price_down = 0x7f0e0132;

  /**
   * icon_price_down (0x0132) precedes icon_price_up (0x0133) because 'd' sorts below 'u'.
   */
  public static final int icon_price_up = 0x7f0e0133;

  public static final int icon_rating_checked = 0x7f0e0134;

  public static final int icon_rating_unchecked = 0x7f0e0135;

  /**
   * first, second and third happen to sort in that order ('f' < 's' < 't'), giving consecutive
   * values 0x0136, 0x0137 and 0x0138.
   */
  public static final int icon_receipt_first = 0x7f0e0136;

  public static final int icon_receipt_second = 0x7f0e0137;

  public static final int icon_receipt_third = 0x7f0e0138;

  public static final int icon_red_envelope = 0x7f0e0139;

  public static final int icon_report_bg1 = 0x7f0e013a;

  public static final int icon_report_bg2 = 0x7f0e013b;

  public static final int icon_report_bg3 = 0x7f0e013c;

  public static final int icon_report_bg4 = 0x7f0e013d;

  public static final int icon_report_bg5 = 0x7f0e013e;

  public static final int icon_report_bg6 = 0x7f0e013f;

  public static final int icon_report_fun1 = 0x7f0e0140;

  public static final int icon_report_fun2 = 0x7f0e0141;

  public static final int icon_report_fun3 = 0x7f0e0142;

  public static final int icon_report_fun4 = 0x7f0e0143;

  public static final int icon_report_fun5 = 0x7f0e0144;

  public static final int icon_report_fun6 = 0x7f0e0145;

  public static final int icon_report_line0 = 0x7f0e0146;

  public static final int icon_report_line1 = 0x7f0e0147;

  public static final int icon_report_line2 = 0x7f0e0148;

  public static final int icon_report_line2png = 0x7f0e0149;

  /**
   * Because icon_report_line2png sorts between line2 and line3 ('2' < '3' at the first differing
   * character), line3 lands at 0x014a rather than 0x0149, and line4 to line6 shift likewise, so
   * line n is not line0 plus n once n is 3 or more.
   */
  public static final int icon_report_line3 = 0x7f0e014a;

  public static final int icon_report_line4 = 0x7f0e014b;

  public static final int icon_report_line5 = 0x7f0e014c;

  public static final int icon_report_line6 = 0x7f0e014d;

  public static final int icon_robot_robot = 0x7f0e014e;

  public static final int icon_search_tiele_search = 0x7f0e014f;

  public static final int icon_server_gj = 0x7f0e0150;

  public static final int icon_server_pl = 0x7f0e0151;

  public static final int icon_setting_account = 0x7f0e0152;

  public static final int icon_setting_add_all = 0x7f0e0153;

  public static final int icon_setting_admin = 0x7f0e0154;

  public static final int icon_setting_application = 0x7f0e0155;

  public static final int icon_setting_approval = 0x7f0e0156;

  public static final int icon_setting_customer_fill = 0x7f0e0157;

  public static final int icon_setting_customer_push = 0x7f0e0158;

  public static final int icon_setting_customer_sort = 0x7f0e0159;

  /**
   * icon_setting_customerleave (0x015a) trails icon_setting_customer_sort (0x0159) and the other
   * customer_ entries, '_' (0x5f) sorting below 'l' (0x6c).
   */
  public static final int icon_setting_customerleave = 0x7f0e015a;

  public static final int icon_setting_duplicate = 0x7f0e015b;

  public static final int icon_setting_home_remind = 0x7f0e015c;

  public static final int icon_setting_lable = 0x7f0e015d;

  public static final int icon_setting_mark = 0x7f0e015e;

  public static final int icon_setting_order_action = 0x7f0e015f;

  public static final int icon_setting_personal = 0x7f0e0160;

  public static final int icon_setting_pond = 0x7f0e0161;

  public static final int icon_setting_public = 0x7f0e0162;

  public static final int icon_setting_push = 0x7f0e0163;

  public static final int icon_setting_sales_clue_selected = 0x7f0e0164;

  public static final int icon_setting_sales_clue_unselected = 0x7f0e0165;

  public static final int icon_setting_salesreport = 0x7f0e0166;

  public static final int icon_setting_security = 0x7f0e0167;

  public static final int icon_setting_webcam = 0x7f0e0168;

  public static final int icon_share_excle = 0x7f0e0169;

  public static final int icon_share_file = 0x7f0e016a;

  public static final int icon_share_history = 0x7f0e016b;

  public static final int icon_share_modify = 0x7f0e016c;

  public static final int icon_share_pdf = 0x7f0e016d;

  public static final int icon_share_ppt = 0x7f0e016e;

  public static final int icon_share_private = 0x7f0e016f;

  public static final int icon_share_reader = 0x7f0e0170;

  public static final int icon_share_word = 0x7f0e0171;

  public static final int icon_shopping_car_clear = 0x7f0e0172;

  public static final int icon_shopping_car_sd = 0x7f0e0173;

  /**
   * icon_shopping_cart (0x0174) follows icon_shopping_car_clear and icon_shopping_car_sd because,
   * after the shared car, '_' (0x5f) sorts below 't' (0x74).
   */
  public static final int icon_shopping_cart = 0x7f0e0174;

  public static final int icon_shopping_worker = 0x7f0e0175;

  public static final int icon_sku_close = 0x7f0e0176;

  public static final int icon_source_clinch = 0x7f0e0177;

  public static final int icon_source_sales = 0x7f0e0178;

  public static final int icon_subscript_right = 0x7f0e0179;

  public static final int icon_switch_check = 0x7f0e017a;

  public static final int icon_switch_close = 0x7f0e017b;

  public static final int icon_switch_open = 0x7f0e017c;

  public static final int icon_switch_star_selected = 0x7f0e017d;

  public static final int icon_switch_star_unselected = 0x7f0e017e;

  /**
   * icon_switch_uncheck holds 0x017f, five above icon_switch_check at 0x017a, because close, open
   * and both star_ names sort between check and uncheck.
   */
  public static final int icon_switch_uncheck = 0x7f0e017f;

  public static final int icon_transfer_accounts = 0x7f0e0180;

  /**
   * icon_transfer_accounts (0x0180) and icon_transparent (0x0181) agree through trans, and 'f' <
   * 'p' puts transfer first.
   */
  public static final int icon_transparent = 0x7f0e0181;

  public static final int icon_unable = 0x7f0e0182;

  /**
   * The icon_us_ names start at 0x0183 right after icon_unable (0x0182), since 'n' sorts below 's'
   * at the second letter of the word after icon_.
   */
  public static final int icon_us_adress = 0x7f0e0183;

  public static final int icon_us_logo_g = 0x7f0e0184;

  public static final int icon_us_logo_m = 0x7f0e0185;

  public static final int icon_us_map = 0x7f0e0186;

  public static final int icon_us_phone = 0x7f0e0187;

  public static final int icon_us_time = 0x7f0e0188;

  public static final int icon_us_total = 0x7f0e0189;

  public static final int icon_web_share = 0x7f0e018a;

  public static final int icon_work_clue = 0x7f0e018b;

  public static final int icon_work_customer = 0x7f0e018c;

  public static final int icon_work_follow = 0x7f0e018d;

  public static final int icon_work_total = 0x7f0e018e;

  public static final int icon_wx_txt_left = 0x7f0e018f;

  public static final int icon_wx_txt_left_red = 0x7f0e0190;

  public static final int icon_wx_txt_right = 0x7f0e0191;

  public static final int icon_wx_txt_right_red = 0x7f0e0192;

  /**
   * icon_wx_txt_right is a prefix of its _red and _white forms, so it takes 0x0191, the lowest of
   * the three, and 'r' < 'w' orders the other two as 0x0192 and 0x0193.
   */
  public static final int icon_wx_txt_right_white = 0x7f0e0193;

  public static final int icon_wx_voice_left = 0x7f0e0194;

  public static final int icon_wx_voice_right = 0x7f0e0195;

  public static final int icon_year_month = 0x7f0e0196;

  public static final int icon_zimu = 0x7f0e0197;

  /**
   * image_flogo (0x0198) follows every icon_ name, the last being icon_zimu at 0x0197, because 'c'
   * sorts below 'm' at the second character.
   */
  public static final int image_flogo = 0x7f0e0198;

  /**
   * The loading names sort as text, not as numbers: loading1 is 0x0199, loading10 to loading12
   * follow at 0x019a to 0x019c, and loading2 only comes at 0x019d. Adding n - 1 to loading1 to
   * reach loading n therefore works only for n = 1; for n = 2 it yields loading10.
   */
  public static final int loading1 = 0x7f0e0199;

  public static final int loading10 = 0x7f0e019a;

  public static final int loading11 = 0x7f0e019b;

  public static final int loading12 = 0x7f0e019c;

  /**
   * loading2 is the fifth loading value, 0x019d, not the second; loading3 to loading9 follow at
   * 0x019e to 0x01a4.
   */
  public static final int loading2 = 0x7f0e019d;

  public static final int loading3 = 0x7f0e019e;

  public static final int loading4 = 0x7f0e019f;

  public static final int loading5 = 0x7f0e01a0;

  public static final int loading6 = 0x7f0e01a1;

  public static final int loading7 = 0x7f0e01a2;

  public static final int loading8 = 0x7f0e01a3;

  public static final int loading9 = 0x7f0e01a4;

  public static final int logo_head = 0x7f0e01a5;

  public static final int marketing_module0 = 0x7f0e01a6;

  public static final int marketing_module1 = 0x7f0e01a7;

  /**
   * There is no marketing_module2 field, yet the values stay consecutive: marketing_module1 holds
   * 0x01a7 and marketing_module3 the next, 0x01a8, so the digit in a name cannot be used to
   * compute its value.
   */
  public static final int marketing_module3 = 0x7f0e01a8;

  public static final int marketing_module4 = 0x7f0e01a9;

  public static final int minus = 0x7f0e01aa;

  /**
   * phoneadd (0x01ab) precedes phonerect (0x01ac): the names agree through phone, and 'a' sorting
   * below 'r' decides.
   */
  public static final int phoneadd = 0x7f0e01ab;

  public static final int phonerect = 0x7f0e01ac;

  public static final int sales_radio_no = 0x7f0e01ad;

  /**
   * sales_radio_no (0x01ad) sorts before sales_radio_ok (0x01ae) because 'n' (0x6e) is below 'o'
   * (0x6f).
   */
  public static final int sales_radio_ok = 0x7f0e01ae;

  public static final int shadow_bottom = 0x7f0e01af;

  /**
   * shadow_bottom, shadow_left and shadow_right take 0x01af to 0x01b1 in the letter order b, l, r.
   */
  public static final int shadow_left = 0x7f0e01b0;

  public static final int shadow_right = 0x7f0e01b1;

  public static final int webp_load_page = 0x7f0e01b2;

  /**
   * Last and highest value, 0x7f0e01b3; its low half 0x01b3 is 435, which with the count starting
   * at zero makes this the 436th field.
   */
  public static final int you = 0x7f0e01b3;

  /**
   * Without this, Java would supply a public no-argument constructor; declaring it private leaves
   * no way to create an instance from outside the class.
   */
  private R$mipmap() {}
}
