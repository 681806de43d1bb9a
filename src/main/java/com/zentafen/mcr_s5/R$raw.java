/*
 * Holds a single int constant, 0x7f100000, under the name beep.
 */
package com.zentafen.mcr_s5;

public final class R$raw {
  public static final int beep = 0x7f100000;

  private R$raw() {}
}
