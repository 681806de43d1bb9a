/*
 * Holds int identifiers for the app's array resources, type byte 0x03, indexed 0x0000 to 0x0006 in
 * name order; the arrays' contents are looked up through these IDs.
 */
package com.zentafen.mcr_s5;

public final class R$array {
    public static final int setting_customer_push_title=0x7f030000;
    public static final int setting_customer_push_type=0x7f030001;
    public static final int setting_jxts_codes=0x7f030002;
    public static final int setting_push_one_codes=0x7f030003;
    public static final int setting_push_three_codes=0x7f030004;
    public static final int setting_push_title=0x7f030005;
    public static final int setting_push_type=0x7f030006;

    private R$array() {}
}
