/*
 * Maps animator resource names to literal int identifiers in a final class with a private
 * constructor. The values ascend in declaration order from 2130837504 to 2130837535 with no
 * repeats.
 */
package com.pelmenix.ebike.ble;

public final class R$animator {
  public static final int design_appbar_state_list_animator = 2130837504;
  
  public static final int design_fab_hide_motion_spec = 2130837505;
  
  public static final int design_fab_show_motion_spec = 2130837506;
  
  public static final int mtrl_btn_state_list_anim = 2130837523;
  
  public static final int mtrl_btn_unelevated_state_list_anim = 2130837524;
  
  public static final int mtrl_card_state_list_anim = 2130837525;
  
  public static final int mtrl_chip_state_list_anim = 2130837526;
  
  public static final int mtrl_extended_fab_hide_motion_spec = 2130837529;
  
  public static final int mtrl_extended_fab_show_motion_spec = 2130837530;
  
  public static final int mtrl_extended_fab_state_list_animator = 2130837531;
  
  public static final int mtrl_fab_hide_motion_spec = 2130837532;
  
  public static final int mtrl_fab_show_motion_spec = 2130837533;
  
  public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837534;
  
  public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837535;

  /**
   * The only constructor is private, so the class is read solely through its static fields.
   */
  private R$animator() {}
}
