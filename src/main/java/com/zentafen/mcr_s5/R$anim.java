/*
 * Holds int identifiers for the app's animation resources, which code passes to Android resource
 * APIs to load or apply an animation; the class has no behavior and is never instantiated.
 */
package com.zentafen.mcr_s5;

public final class R$anim {
    /**
     * Each ID follows Android's 0xPPTTEEEE layout: package byte 0x7f marks the app's own
     * resources, type byte 0x01 is shared by every entry in this class, and the low 16 bits are
     * the entry index, counting up from 0x0000 here to 0x002d at start_fullscreen.
     */
    public static final int abc_fade_in=0x7f010000;
    public static final int abc_fade_out=0x7f010001;
    public static final int abc_grow_fade_in_from_bottom=0x7f010002;
    public static final int abc_popup_enter=0x7f010003;
    public static final int abc_popup_exit=0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom=0x7f010005;
    public static final int abc_slide_in_bottom=0x7f010006;
    public static final int abc_slide_in_top=0x7f010007;
    public static final int abc_slide_out_bottom=0x7f010008;
    public static final int abc_slide_out_top=0x7f010009;
    public static final int abc_tooltip_enter=0x7f01000a;
    public static final int abc_tooltip_exit=0x7f01000b;
    /**
     * Values rise in the same alphabetical order as the names, so abc_tooltip_exit at 0x000b is
     * followed by anim_pop_in at 0x000c.
     */
    public static final int anim_pop_in=0x7f01000c;
    public static final int anim_pop_out=0x7f01000d;
    public static final int anim_popwin_bottom_enter=0x7f01000e;
    public static final int anim_popwin_bottom_exit=0x7f01000f;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation=0x7f010010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation=0x7f010011;
    public static final int btn_checkbox_to_checked_icon_null_animation=0x7f010012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f010013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f010014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation=0x7f010015;
    public static final int btn_radio_to_off_mtrl_dot_group_animation=0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f010018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation=0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation=0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f01001b;
    public static final int design_bottom_sheet_slide_in=0x7f01001c;
    public static final int design_bottom_sheet_slide_out=0x7f01001d;
    public static final int design_snackbar_in=0x7f01001e;
    public static final int design_snackbar_out=0x7f01001f;
    public static final int dialog_enter=0x7f010020;
    public static final int dialog_exit=0x7f010021;
    public static final int drop_mask_in=0x7f010022;
    public static final int drop_mask_out=0x7f010023;
    public static final int drop_menu_in=0x7f010024;
    public static final int drop_menu_out=0x7f010025;
    public static final int fragment_fast_out_extra_slow_in=0x7f010026;
    public static final int mtrl_bottom_sheet_slide_in=0x7f010027;
    public static final int mtrl_bottom_sheet_slide_out=0x7f010028;
    public static final int mtrl_card_lowers_interpolator=0x7f010029;
    public static final int popup_bottom_in=0x7f01002a;
    public static final int popup_bottom_out=0x7f01002b;
    public static final int quit_fullscreen=0x7f01002c;
    public static final int start_fullscreen=0x7f01002d;

    /**
     * These fields are static final int constants, so Java copies their values into each class
     * that uses them, and a changed value only takes effect once those classes are recompiled; the
     * private constructor keeps the class from being instantiated.
     */
    private R$anim() {}
}
