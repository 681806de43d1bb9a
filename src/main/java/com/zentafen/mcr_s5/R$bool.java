/*
 * Holds int identifiers for three boolean resources, type byte 0x05, read through Android's
 * resource lookup.
 */
package com.zentafen.mcr_s5;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs=0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps=0x7f050001;
    public static final int mtrl_btn_textappearance_all_caps=0x7f050002;

    private R$bool() {}
}
