/*
 * Holds a table of named int constants and nothing else: one final class whose fields each bind a
 * name to a distinct integer, plus a private constructor so the class serves only as a namespace.
 * The values form one unbroken run that starts at 0x7f060000 and rises by exactly one per field in
 * declaration order. The fields are declared in ascending character order of their names, so a
 * name's place in the list fixes its value. No method reads or changes any state, and because each
 * field is a compile-time constant, the Java compiler copies its value into any class that refers
 * to it.
 */
package com.zentafen.mcr_s5;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so callers reach the fields statically, as in R$color.white. Every
 * field is a static final int with a constant initializer, so compiled callers hold the literal
 * number rather than a field lookup. A value edited here therefore reaches a caller only once that
 * caller is recompiled.
 */
public final class R$color {
  /**
   * First entry of the run, with offset 0 above the shared 0x7f06 high half. Each later field's
   * low sixteen bits equal its zero-based position in this list, which keeps all 394 values
   * distinct. Inserting a name anywhere while keeping that rule means renumbering every field
   * after it.
   */
  public static final int A41500_C_CHANGEINTO_0000=0x7f060000;
  public static final int A41500_C_CHANGEINTO_0001=0x7f060001;
  public static final int A41500_C_CHANGEINTO_0002=0x7f060002;
  public static final int A41500_C_CHANGEINTO_0003=0x7f060003;
  public static final int A41500_C_CHANGEINTO_0004=0x7f060004;
  /**
   * The numeric suffix in a name is not its offset. This group starts at suffix 0001, yet its
   * value simply continues the run: A41500_C_CHANGEINTO_0004 is 0x7f060004, so A41500_C_TYPE_0001
   * is 0x7f060005, and the group ends with _0009 at 0x7f06000d.
   */
  public static final int A41500_C_TYPE_0001=0x7f060005;
  public static final int A41500_C_TYPE_0002=0x7f060006;
  public static final int A41500_C_TYPE_0003=0x7f060007;
  public static final int A41500_C_TYPE_0004=0x7f060008;
  public static final int A41500_C_TYPE_0005=0x7f060009;
  public static final int A41500_C_TYPE_0006=0x7f06000a;
  public static final int A41500_C_TYPE_0007=0x7f06000b;
  public static final int A41500_C_TYPE_0008=0x7f06000c;
  public static final int A41500_C_TYPE_0009=0x7f06000d;
  /**
   * This group sorts after the A41500 names because the names first differ at the fifth character,
   * where '6' follows '5'. Unlike the group above, its suffixes start at 0000, which takes offset
   * 0x0e (14), and _0009 lands at 0x7f060017.
   */
  public static final int A41600_C_TYPE_0000=0x7f06000e;
  public static final int A41600_C_TYPE_0001=0x7f06000f;
  public static final int A41600_C_TYPE_0002=0x7f060010;
  public static final int A41600_C_TYPE_0003=0x7f060011;
  public static final int A41600_C_TYPE_0004=0x7f060012;
  public static final int A41600_C_TYPE_0005=0x7f060013;
  public static final int A41600_C_TYPE_0006=0x7f060014;
  public static final int A41600_C_TYPE_0007=0x7f060015;
  public static final int A41600_C_TYPE_0008=0x7f060016;
  public static final int A41600_C_TYPE_0009=0x7f060017;
  /**
   * A47700 follows A41600 since '7' comes after '1' at the third character. Its five fields,
   * suffixes 0001 to 0005, take offsets 0x18 to 0x1c.
   */
  public static final int A47700_C_TYPE_0001=0x7f060018;
  public static final int A47700_C_TYPE_0002=0x7f060019;
  public static final int A47700_C_TYPE_0003=0x7f06001a;
  public static final int A47700_C_TYPE_0004=0x7f06001b;
  public static final int A47700_C_TYPE_0005=0x7f06001c;
  /**
   * Names starting with a capital sort before every lowercase name, because capitals precede
   * lowercase in character order. This field is the thirtieth declared, zero-based position 29, so
   * its value is 0x7f060000 + 29 = 0x7f06001d, matching the rule that position sets the value.
   */
  public static final int DividerGridItemDecorationColor=0x7f06001d;
  public static final int Main_interface_font=0x7f06001e;
  /**
   * First lowercase name, offset 0x1f. The abc_ prefixed fields run from here through
   * abc_tint_switch_track at 0x7f060037, still one apart and in name order, for example the _dark
   * variant before _light at each pair.
   */
  public static final int abc_background_cache_hint_selector_material_dark=0x7f06001f;
  public static final int abc_background_cache_hint_selector_material_light=0x7f060020;
  public static final int abc_btn_colored_borderless_text_material=0x7f060021;
  public static final int abc_btn_colored_text_material=0x7f060022;
  public static final int abc_color_highlight_material=0x7f060023;
  public static final int abc_decor_view_status_guard=0x7f060024;
  public static final int abc_decor_view_status_guard_light=0x7f060025;
  public static final int abc_hint_foreground_material_dark=0x7f060026;
  public static final int abc_hint_foreground_material_light=0x7f060027;
  public static final int abc_primary_text_disable_only_material_dark=0x7f060028;
  public static final int abc_primary_text_disable_only_material_light=0x7f060029;
  public static final int abc_primary_text_material_dark=0x7f06002a;
  public static final int abc_primary_text_material_light=0x7f06002b;
  /**
   * A name that is a prefix of another sorts first, so abc_search_url_text (0x2c) comes before
   * abc_search_url_text_normal (0x2d), _pressed (0x2e) and _selected (0x2f).
   */
  public static final int abc_search_url_text=0x7f06002c;
  public static final int abc_search_url_text_normal=0x7f06002d;
  public static final int abc_search_url_text_pressed=0x7f06002e;
  public static final int abc_search_url_text_selected=0x7f06002f;
  public static final int abc_secondary_text_material_dark=0x7f060030;
  public static final int abc_secondary_text_material_light=0x7f060031;
  public static final int abc_tint_btn_checkable=0x7f060032;
  public static final int abc_tint_default=0x7f060033;
  public static final int abc_tint_edittext=0x7f060034;
  public static final int abc_tint_seek_thumb=0x7f060035;
  public static final int abc_tint_spinner=0x7f060036;
  public static final int abc_tint_switch_track=0x7f060037;
  public static final int accent_material_dark=0x7f060038;
  public static final int accent_material_light=0x7f060039;
  /**
   * The album names share a prefix and then sort on the next character, with capitals before
   * lowercase only where case differs: albumColorPrimary (0x3a), albumColorPrimaryBlack (0x3b) and
   * albumColorPrimaryDark (0x3c) follow the prefix rule, and albumTransparent closes the group at
   * 0x46.
   */
  public static final int albumColorPrimary=0x7f06003a;
  public static final int albumColorPrimaryBlack=0x7f06003b;
  public static final int albumColorPrimaryDark=0x7f06003c;
  public static final int albumFontDark=0x7f06003d;
  public static final int albumFontHint=0x7f06003e;
  public static final int albumFontLight=0x7f06003f;
  public static final int albumIconDark=0x7f060040;
  public static final int albumLoadingDark=0x7f060041;
  public static final int albumPageLight=0x7f060042;
  public static final int albumSelectorNormal=0x7f060043;
  public static final int albumSheetBottom=0x7f060044;
  public static final int albumSheetLayer=0x7f060045;
  public static final int albumTransparent=0x7f060046;
  /**
   * Worked order check: allbackground, allineheight and alllinbackground differ at the fourth
   * character, 'b' before 'i' before 'l', which gives offsets 0x47, 0x48 and 0x49.
   */
  public static final int allbackground=0x7f060047;
  public static final int allineheight=0x7f060048;
  public static final int alllinbackground=0x7f060049;
  public static final int alltvaplit=0x7f06004a;
  public static final int alltvass=0x7f06004b;
  public static final int alltvblack=0x7f06004c;
  public static final int alltvhint=0x7f06004d;
  public static final int alltvorange=0x7f06004e;
  public static final int alltvred=0x7f06004f;
  public static final int androidx_core_ripple_material_light=0x7f060050;
  public static final int androidx_core_secondary_text_default_material_light=0x7f060051;
  public static final int app_work_circle=0x7f060052;
  public static final int backgroud=0x7f060053;
  public static final int background_floating_material_dark=0x7f060054;
  public static final int background_floating_material_light=0x7f060055;
  public static final int background_material_dark=0x7f060056;
  public static final int background_material_light=0x7f060057;
  /**
   * Shows how digits, underscore and letters order: black (0x58), black1 (0x59), black_bg (0x5a),
   * blacktext (0x5b), because '1' sorts below '_', which sorts below 't'.
   */
  public static final int black=0x7f060058;
  public static final int black1=0x7f060059;
  public static final int black_bg=0x7f06005a;
  public static final int blacktext=0x7f06005b;
  public static final int blue_core=0x7f06005c;
  public static final int bright_foreground_disabled_material_dark=0x7f06005d;
  public static final int bright_foreground_disabled_material_light=0x7f06005e;
  public static final int bright_foreground_inverse_material_dark=0x7f06005f;
  public static final int bright_foreground_inverse_material_light=0x7f060060;
  public static final int bright_foreground_material_dark=0x7f060061;
  public static final int bright_foreground_material_light=0x7f060062;
  public static final int button_material_dark=0x7f060063;
  public static final int button_material_light=0x7f060064;
  public static final int button_txt_color=0x7f060065;
  public static final int buttonyellow=0x7f060066;
  public static final int cardview_dark_background=0x7f060067;
  public static final int cardview_light_background=0x7f060068;
  public static final int cardview_shadow_end_color=0x7f060069;
  public static final int cardview_shadow_start_color=0x7f06006a;
  public static final int chat_left=0x7f06006b;
  public static final int chat_right=0x7f06006c;
  public static final int checkbox_themeable_attribute_color=0x7f06006d;
  /**
   * Capital letters inside a name still order by character code, so colorAccent (0x6e) precedes
   * colorPrimary (0x6f), which as a prefix precedes colorPrimaryDark (0x70).
   */
  public static final int colorAccent=0x7f06006e;
  public static final int colorPrimary=0x7f06006f;
  public static final int colorPrimaryDark=0x7f060070;
  public static final int common_bg=0x7f060071;
  public static final int customerfail=0x7f060072;
  public static final int customernomal=0x7f060073;
  public static final int customerorder=0x7f060074;
  public static final int customeroverdue=0x7f060075;
  public static final int customerreserv=0x7f060076;
  /**
   * The design_ names span offsets 0x77 to 0x9c. design_dark_default_* comes before
   * design_default_* because 'a' precedes 'e' at the ninth character, so each dark entry has a
   * lower value than its counterpart, e.g. design_dark_default_color_error 0x7a against
   * design_default_color_error 0x87.
   */
  public static final int design_bottom_navigation_shadow_color=0x7f060077;
  public static final int design_box_stroke_color=0x7f060078;
  public static final int design_dark_default_color_background=0x7f060079;
  public static final int design_dark_default_color_error=0x7f06007a;
  public static final int design_dark_default_color_on_background=0x7f06007b;
  public static final int design_dark_default_color_on_error=0x7f06007c;
  public static final int design_dark_default_color_on_primary=0x7f06007d;
  public static final int design_dark_default_color_on_secondary=0x7f06007e;
  public static final int design_dark_default_color_on_surface=0x7f06007f;
  public static final int design_dark_default_color_primary=0x7f060080;
  public static final int design_dark_default_color_primary_dark=0x7f060081;
  public static final int design_dark_default_color_primary_variant=0x7f060082;
  public static final int design_dark_default_color_secondary=0x7f060083;
  public static final int design_dark_default_color_secondary_variant=0x7f060084;
  public static final int design_dark_default_color_surface=0x7f060085;
  public static final int design_default_color_background=0x7f060086;
  public static final int design_default_color_error=0x7f060087;
  public static final int design_default_color_on_background=0x7f060088;
  public static final int design_default_color_on_error=0x7f060089;
  public static final int design_default_color_on_primary=0x7f06008a;
  public static final int design_default_color_on_secondary=0x7f06008b;
  public static final int design_default_color_on_surface=0x7f06008c;
  public static final int design_default_color_primary=0x7f06008d;
  public static final int design_default_color_primary_dark=0x7f06008e;
  public static final int design_default_color_primary_variant=0x7f06008f;
  public static final int design_default_color_secondary=0x7f060090;
  public static final int design_default_color_secondary_variant=0x7f060091;
  public static final int design_default_color_surface=0x7f060092;
  public static final int design_error=0x7f060093;
  public static final int design_fab_shadow_end_color=0x7f060094;
  public static final int design_fab_shadow_mid_color=0x7f060095;
  public static final int design_fab_shadow_start_color=0x7f060096;
  public static final int design_fab_stroke_end_inner_color=0x7f060097;
  public static final int design_fab_stroke_end_outer_color=0x7f060098;
  public static final int design_fab_stroke_top_inner_color=0x7f060099;
  public static final int design_fab_stroke_top_outer_color=0x7f06009a;
  public static final int design_icon_tint=0x7f06009b;
  public static final int design_snackbar_background_color=0x7f06009c;
  public static final int dim_foreground_disabled_material_dark=0x7f06009d;
  public static final int dim_foreground_disabled_material_light=0x7f06009e;
  public static final int dim_foreground_material_dark=0x7f06009f;
  public static final int dim_foreground_material_light=0x7f0600a0;
  public static final int dot_uncheck=0x7f0600a1;
  public static final int drop_down_selected=0x7f0600a2;
  public static final int drop_down_unselected=0x7f0600a3;
  /**
   * Within the durban_ group the character after the underscore is a capital for every entry, so
   * these ten fields order among themselves by ordinary capital-letter order, from
   * durban_ColorPrimary at 0xa4 to durban_White at 0xad.
   */
  public static final int durban_ColorPrimary=0x7f0600a4;
  public static final int durban_ColorPrimaryBlack=0x7f0600a5;
  public static final int durban_ColorPrimaryDark=0x7f0600a6;
  public static final int durban_ControllerBackground=0x7f0600a7;
  public static final int durban_CropBackground=0x7f0600a8;
  public static final int durban_CropDimmed=0x7f0600a9;
  public static final int durban_CropFrameLine=0x7f0600aa;
  public static final int durban_CropGridLine=0x7f0600ab;
  public static final int durban_CropLogo=0x7f0600ac;
  public static final int durban_White=0x7f0600ad;
  public static final int ec_blue=0x7f0600ae;
  public static final int ec_green=0x7f0600af;
  public static final int ec_red=0x7f0600b0;
  public static final int ec_yellow=0x7f0600b1;
  public static final int enable=0x7f0600b2;
  public static final int error_color_material_dark=0x7f0600b3;
  public static final int error_color_material_light=0x7f0600b4;
  public static final int foreground_material_dark=0x7f0600b5;
  public static final int foreground_material_light=0x7f0600b6;
  public static final int funnel_border=0x7f0600b7;
  public static final int gray_text=0x7f0600b8;
  public static final int grayblack=0x7f0600b9;
  public static final int graycolor=0x7f0600ba;
  public static final int highlighted_text_material_dark=0x7f0600bb;
  public static final int highlighted_text_material_light=0x7f0600bc;
  public static final int home_page_1=0x7f0600bd;
  public static final int home_page_2=0x7f0600be;
  public static final int home_page_3=0x7f0600bf;
  public static final int home_page_state_bg=0x7f0600c0;
  public static final int home_page_table_border=0x7f0600c1;
  public static final int home_report_bg=0x7f0600c2;
  public static final int home_report_color=0x7f0600c3;
  public static final int homeblack=0x7f0600c4;
  public static final int homepagerorangeshape=0x7f0600c5;
  public static final int homepagerredshape=0x7f0600c6;
  public static final int homepagershape=0x7f0600c7;
  /**
   * Two-digit suffixes keep character order matching numeric order here: lable_01 is 0x7f0600c8
   * and lable_10 is 0x7f0600d1, nine steps later.
   */
  public static final int lable_01=0x7f0600c8;
  public static final int lable_02=0x7f0600c9;
  public static final int lable_03=0x7f0600ca;
  public static final int lable_04=0x7f0600cb;
  public static final int lable_05=0x7f0600cc;
  public static final int lable_06=0x7f0600cd;
  public static final int lable_07=0x7f0600ce;
  public static final int lable_08=0x7f0600cf;
  public static final int lable_09=0x7f0600d0;
  public static final int lable_10=0x7f0600d1;
  public static final int light_grey=0x7f0600d2;
  public static final int lineColor=0x7f0600d3;
  public static final int lv_qc_code=0x7f0600d4;
  public static final int mask_color=0x7f0600d5;
  /**
   * Character order is not numeric order for unpadded numbers. material_grey_100 (0xdc) and
   * material_grey_300 (0xdd) come before material_grey_50 (0xde) because '5' sorts above '3', and
   * material_grey_600 follows at 0xdf.
   */
  public static final int material_blue_grey_800=0x7f0600d6;
  public static final int material_blue_grey_900=0x7f0600d7;
  public static final int material_blue_grey_950=0x7f0600d8;
  public static final int material_cursor_color=0x7f0600d9;
  public static final int material_deep_teal_200=0x7f0600da;
  public static final int material_deep_teal_500=0x7f0600db;
  public static final int material_grey_100=0x7f0600dc;
  public static final int material_grey_300=0x7f0600dd;
  public static final int material_grey_50=0x7f0600de;
  public static final int material_grey_600=0x7f0600df;
  public static final int material_grey_800=0x7f0600e0;
  public static final int material_grey_850=0x7f0600e1;
  public static final int material_grey_900=0x7f0600e2;
  public static final int material_on_background_disabled=0x7f0600e3;
  public static final int material_on_background_emphasis_high_type=0x7f0600e4;
  public static final int material_on_background_emphasis_medium=0x7f0600e5;
  public static final int material_on_primary_disabled=0x7f0600e6;
  public static final int material_on_primary_emphasis_high_type=0x7f0600e7;
  public static final int material_on_primary_emphasis_medium=0x7f0600e8;
  public static final int material_on_surface_disabled=0x7f0600e9;
  public static final int material_on_surface_emphasis_high_type=0x7f0600ea;
  public static final int material_on_surface_emphasis_medium=0x7f0600eb;
  public static final int material_on_surface_stroke=0x7f0600ec;
  public static final int material_slider_active_tick_marks_color=0x7f0600ed;
  public static final int material_slider_active_track_color=0x7f0600ee;
  public static final int material_slider_halo_color=0x7f0600ef;
  public static final int material_slider_inactive_tick_marks_color=0x7f0600f0;
  public static final int material_slider_inactive_track_color=0x7f0600f1;
  public static final int material_slider_thumb_color=0x7f0600f2;
  public static final int material_timepicker_button_background=0x7f0600f3;
  public static final int material_timepicker_button_stroke=0x7f0600f4;
  public static final int material_timepicker_clock_text_color=0x7f0600f5;
  public static final int material_timepicker_clockface=0x7f0600f6;
  public static final int material_timepicker_modebutton_tint=0x7f0600f7;
  /**
   * The mtrl_ fields run from 0xf8 here to mtrl_textinput_hovered_box_stroke_color at 0x12a. Their
   * values cross from 0x7f0600ff to 0x7f060100, so the offset is a plain integer count.
   */
  public static final int mtrl_btn_bg_color_selector=0x7f0600f8;
  public static final int mtrl_btn_ripple_color=0x7f0600f9;
  public static final int mtrl_btn_stroke_color_selector=0x7f0600fa;
  public static final int mtrl_btn_text_btn_bg_color_selector=0x7f0600fb;
  public static final int mtrl_btn_text_btn_ripple_color=0x7f0600fc;
  public static final int mtrl_btn_text_color_disabled=0x7f0600fd;
  public static final int mtrl_btn_text_color_selector=0x7f0600fe;
  public static final int mtrl_btn_transparent_bg_color=0x7f0600ff;
  /**
   * Worked carry: mtrl_btn_transparent_bg_color is 0x7f0600ff and adding one gives 0x7f060100, so
   * the low sixteen bits keep counting past 255 without disturbing the 0x7f06 high half.
   */
  public static final int mtrl_calendar_item_stroke_color=0x7f060100;
  public static final int mtrl_calendar_selected_range=0x7f060101;
  public static final int mtrl_card_view_foreground=0x7f060102;
  public static final int mtrl_card_view_ripple=0x7f060103;
  public static final int mtrl_chip_background_color=0x7f060104;
  public static final int mtrl_chip_close_icon_tint=0x7f060105;
  public static final int mtrl_chip_surface_color=0x7f060106;
  public static final int mtrl_chip_text_color=0x7f060107;
  public static final int mtrl_choice_chip_background_color=0x7f060108;
  public static final int mtrl_choice_chip_ripple_color=0x7f060109;
  public static final int mtrl_choice_chip_text_color=0x7f06010a;
  public static final int mtrl_error=0x7f06010b;
  public static final int mtrl_fab_bg_color_selector=0x7f06010c;
  public static final int mtrl_fab_icon_text_color_selector=0x7f06010d;
  public static final int mtrl_fab_ripple_color=0x7f06010e;
  public static final int mtrl_filled_background_color=0x7f06010f;
  public static final int mtrl_filled_icon_tint=0x7f060110;
  public static final int mtrl_filled_stroke_color=0x7f060111;
  public static final int mtrl_indicator_text_color=0x7f060112;
  public static final int mtrl_navigation_bar_colored_item_tint=0x7f060113;
  public static final int mtrl_navigation_bar_colored_ripple_color=0x7f060114;
  public static final int mtrl_navigation_bar_item_tint=0x7f060115;
  public static final int mtrl_navigation_bar_ripple_color=0x7f060116;
  public static final int mtrl_navigation_item_background_color=0x7f060117;
  public static final int mtrl_navigation_item_icon_tint=0x7f060118;
  public static final int mtrl_navigation_item_text_color=0x7f060119;
  public static final int mtrl_on_primary_text_btn_text_color_selector=0x7f06011a;
  public static final int mtrl_on_surface_ripple_color=0x7f06011b;
  public static final int mtrl_outlined_icon_tint=0x7f06011c;
  public static final int mtrl_outlined_stroke_color=0x7f06011d;
  public static final int mtrl_popupmenu_overlay_color=0x7f06011e;
  public static final int mtrl_scrim_color=0x7f06011f;
  public static final int mtrl_tabs_colored_ripple_color=0x7f060120;
  public static final int mtrl_tabs_icon_color_selector=0x7f060121;
  public static final int mtrl_tabs_icon_color_selector_colored=0x7f060122;
  public static final int mtrl_tabs_legacy_text_color_selector=0x7f060123;
  public static final int mtrl_tabs_ripple_color=0x7f060124;
  public static final int mtrl_text_btn_text_color_selector=0x7f060125;
  public static final int mtrl_textinput_default_box_stroke_color=0x7f060126;
  public static final int mtrl_textinput_disabled_color=0x7f060127;
  public static final int mtrl_textinput_filled_box_default_background_color=0x7f060128;
  public static final int mtrl_textinput_focused_box_stroke_color=0x7f060129;
  public static final int mtrl_textinput_hovered_box_stroke_color=0x7f06012a;
  public static final int no_color=0x7f06012b;
  public static final int notification_action_color_filter=0x7f06012c;
  public static final int notification_icon_bg_color=0x7f06012d;
  public static final int notification_material_background_media_default_color=0x7f06012e;
  /**
   * order1 to order8 take offsets 0x12f to 0x136. The order_ names follow because digits sort
   * below underscore, so order_bg1 gets 0x137 and order_tc2 ends the group at 0x13b.
   */
  public static final int order1=0x7f06012f;
  public static final int order2=0x7f060130;
  public static final int order3=0x7f060131;
  public static final int order4=0x7f060132;
  public static final int order5=0x7f060133;
  public static final int order6=0x7f060134;
  public static final int order7=0x7f060135;
  public static final int order8=0x7f060136;
  public static final int order_bg1=0x7f060137;
  public static final int order_bg2=0x7f060138;
  public static final int order_paid_money_bg=0x7f060139;
  public static final int order_tc1=0x7f06013a;
  public static final int order_tc2=0x7f06013b;
  public static final int pl_color=0x7f06013c;
  public static final int possible_result_points=0x7f06013d;
  public static final int primary_dark_material_dark=0x7f06013e;
  public static final int primary_dark_material_light=0x7f06013f;
  public static final int primary_material_dark=0x7f060140;
  public static final int primary_material_light=0x7f060141;
  public static final int primary_text_default_material_dark=0x7f060142;
  public static final int primary_text_default_material_light=0x7f060143;
  public static final int primary_text_disabled_material_dark=0x7f060144;
  public static final int primary_text_disabled_material_light=0x7f060145;
  public static final int privatesettingbackground=0x7f060146;
  public static final int quality_focused_color=0x7f060147;
  public static final int radiobutton_themeable_attribute_color=0x7f060148;
  public static final int red_envelopes=0x7f060149;
  public static final int red_envelopes_bg=0x7f06014a;
  public static final int report_bg=0x7f06014b;
  public static final int reservationhave=0x7f06014c;
  public static final int result_view=0x7f06014d;
  public static final int ripple_material_dark=0x7f06014e;
  public static final int ripple_material_light=0x7f06014f;
  public static final int scanpay=0x7f060150;
  public static final int scanwechat=0x7f060151;
  public static final int scanxyk=0x7f060152;
  public static final int screenColor=0x7f060153;
  public static final int secondary_text_default_material_dark=0x7f060154;
  public static final int secondary_text_default_material_light=0x7f060155;
  public static final int secondary_text_disabled_material_dark=0x7f060156;
  public static final int secondary_text_disabled_material_light=0x7f060157;
  public static final int selector_selected_theme_normal_grey=0x7f060158;
  /**
   * The servertask entries, numbered 1 to 6, take offsets 0x159 to 0x15e, and serverwork1 and
   * serverwork2 follow at 0x15f and 0x160 since 't' precedes 'w'.
   */
  public static final int servertask1=0x7f060159;
  public static final int servertask2=0x7f06015a;
  public static final int servertask3=0x7f06015b;
  public static final int servertask4=0x7f06015c;
  public static final int servertask5=0x7f06015d;
  public static final int servertask6=0x7f06015e;
  public static final int serverwork1=0x7f06015f;
  public static final int serverwork2=0x7f060160;
  /**
   * The part after sevenColor decides the order, capitals first: Orange, Red, Yellow and Zi take
   * 0x161 to 0x164, then the lowercase blue, lv and qing take 0x165 to 0x167.
   */
  public static final int sevenColorOrange=0x7f060161;
  public static final int sevenColorRed=0x7f060162;
  public static final int sevenColorYellow=0x7f060163;
  public static final int sevenColorZi=0x7f060164;
  public static final int sevenColorblue=0x7f060165;
  public static final int sevenColorlv=0x7f060166;
  public static final int sevenColorqing=0x7f060167;
  public static final int share_card_background=0x7f060168;
  public static final int sign_bg0=0x7f060169;
  public static final int sign_bg1=0x7f06016a;
  public static final int sign_bg2=0x7f06016b;
  public static final int sign_bg3=0x7f06016c;
  public static final int sign_bg4=0x7f06016d;
  public static final int sign_bg5=0x7f06016e;
  public static final int switch_thumb_disabled_material_dark=0x7f06016f;
  public static final int switch_thumb_disabled_material_light=0x7f060170;
  public static final int switch_thumb_material_dark=0x7f060171;
  public static final int switch_thumb_material_light=0x7f060172;
  public static final int switch_thumb_normal_material_dark=0x7f060173;
  public static final int switch_thumb_normal_material_light=0x7f060174;
  /**
   * tab_order_line (0x175) precedes tabdark (0x176) because underscore sorts below 'd'.
   */
  public static final int tab_order_line=0x7f060175;
  public static final int tabdark=0x7f060176;
  public static final int test_mtrl_calendar_day=0x7f060177;
  public static final int test_mtrl_calendar_day_selected=0x7f060178;
  public static final int textblue=0x7f060179;
  public static final int tooltip_background_dark=0x7f06017a;
  public static final int tooltip_background_light=0x7f06017b;
  public static final int translucent=0x7f06017c;
  public static final int transparent=0x7f06017d;
  public static final int viewfinder_frame=0x7f06017e;
  public static final int viewfinder_laser=0x7f06017f;
  public static final int viewfinder_mask=0x7f060180;
  public static final int viewpagerlv=0x7f060181;
  public static final int viewpagerred=0x7f060182;
  /**
   * Only the capital after wechat orders these four: Added 0x183, Associated 0x184, Not_stalled
   * 0x185, Untreated 0x186.
   */
  public static final int wechatAdded=0x7f060183;
  public static final int wechatAssociated=0x7f060184;
  public static final int wechatNot_stalled=0x7f060185;
  public static final int wechatUntreated=0x7f060186;
  public static final int white=0x7f060187;
  public static final int white1=0x7f060188;
  /**
   * Last entry: white (0x187) and white1 (0x188) precede it, and its value 0x7f060189 has offset
   * 393, so the run holds 394 constants from offset 0 to 393 with no gap or repeat.
   */
  public static final int yellow=0x7f060189;

  /**
   * Being the only constructor and private, it blocks instantiation from outside the class, and
   * since the class has no instance members an object of it would carry nothing.
   */
  private R$color() {}
}
