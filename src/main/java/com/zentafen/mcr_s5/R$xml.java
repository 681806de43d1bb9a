/*
 * Holds eleven int constants, one per xml entry name, sorted in character order with values rising
 * by one from 0x7f140000 to 0x7f14000a, and a private constructor prevents any instance of the
 * class from being created.
 */
package com.zentafen.mcr_s5;

public final class R$xml {
  public static final int album_camera_provider=0x7f140000;
  public static final int file_paths=0x7f140001;
  public static final int jpush_file_paths=0x7f140002;
  public static final int network_security_config=0x7f140003;
  public static final int provider_paths=0x7f140004;
  public static final int standalone_badge=0x7f140005;
  public static final int standalone_badge_gravity_bottom_end=0x7f140006;
  public static final int standalone_badge_gravity_bottom_start=0x7f140007;
  public static final int standalone_badge_gravity_top_start=0x7f140008;
  public static final int standalone_badge_offset=0x7f140009;
  public static final int x5webview_file_paths=0x7f14000a;

  private R$xml() {}
}
