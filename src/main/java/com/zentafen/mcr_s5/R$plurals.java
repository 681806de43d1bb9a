/*
 * Seven int constants, 0x7f0f0000 to 0x7f0f0006 in name order; their upper half 0x7f0f differs
 * from the mipmap set's 0x7f0e, so no value repeats across them.
 */
package com.zentafen.mcr_s5;

public final class R$plurals {
  public static final int album_check_album_limit = 0x7f0f0000;

  public static final int album_check_album_limit_camera = 0x7f0f0001;

  public static final int album_check_image_limit = 0x7f0f0002;

  public static final int album_check_image_limit_camera = 0x7f0f0003;

  public static final int album_check_video_limit = 0x7f0f0004;

  public static final int album_check_video_limit_camera = 0x7f0f0005;

  public static final int mtrl_badge_content_description = 0x7f0f0006;

  private R$plurals() {}
}
