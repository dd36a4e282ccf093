/*
 * Holds the single array resource identifier as a compile-time int constant.
 */
package com.pelmenix.ebike.ble;

public final class R$array {
  public static final int circle_default_color_sequence = 2130903040;

  private R$array() {}
}
