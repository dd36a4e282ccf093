/*
 * Maps animation resource names to integer identifiers, each a public static final int with a
 * literal initializer, inside a final class that cannot be created. Because every field is a
 * compile-time constant, javac copies its number into any class that reads it, so a changed value
 * reaches callers only after they are recompiled.
 */
package com.pelmenix.ebike.ble;

/**
 * Final, with the private constructor at the bottom, so no code can subclass or instantiate it; it
 * is used only through its static fields.
 */
public final class R$anim {
  /**
   * Values rise in declaration order and none repeats: this run climbs by one per field from
   * 2130771968 here to abc_tooltip_exit at 2130771979, twelve fields in all.
   */
  public static final int abc_fade_in = 2130771968;
  
  public static final int abc_fade_out = 2130771969;
  
  public static final int abc_grow_fade_in_from_bottom = 2130771970;
  
  public static final int abc_popup_enter = 2130771971;
  
  public static final int abc_popup_exit = 2130771972;
  
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;
  
  public static final int abc_slide_in_bottom = 2130771974;
  
  public static final int abc_slide_in_top = 2130771975;
  
  public static final int abc_slide_out_bottom = 2130771976;
  
  public static final int abc_slide_out_top = 2130771977;
  
  public static final int abc_tooltip_enter = 2130771978;
  
  public static final int abc_tooltip_exit = 2130771979;
  
  public static final int base_dialog_enter = 2130771987;
  
  public static final int base_dialog_exit = 2130771988;
  
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;
  
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;
  
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;
  
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;
  
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;
  
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;
  
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;
  
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;
  
  public static final int design_bottom_sheet_slide_in = 2130772002;
  
  public static final int design_bottom_sheet_slide_out = 2130772003;
  
  public static final int design_snackbar_in = 2130772004;
  
  public static final int design_snackbar_out = 2130772005;
  
  /**
   * The plain, 150 and 500 enter variants take the consecutive ids 2130772006, 2130772007 and
   * 2130772008, so each name refers to its own resource and none aliases another.
   */
  public static final int dialog_anim_bottom_form_top_enter = 2130772006;
  
  public static final int dialog_anim_bottom_form_top_enter150 = 2130772007;
  
  public static final int dialog_anim_bottom_form_top_enter500 = 2130772008;
  
  public static final int dialog_anim_bottom_form_top_exit = 2130772009;
  
  public static final int dialog_anim_bottom_form_top_exit150 = 2130772010;
  
  public static final int dialog_anim_bottom_form_top_exit500 = 2130772011;
  
  public static final int dialog_anim_scale_enter = 2130772012;
  
  public static final int dialog_anim_scale_exit = 2130772013;
  
  public static final int dialog_form_botton_to_top = 2130772014;
  
  public static final int dialog_form_top_to_botton = 2130772015;
  
  public static final int dialog_progress_anim_enter = 2130772016;
  
  public static final int dialog_progress_anim_exit = 2130772017;
  
  public static final int mtrl_bottom_sheet_slide_in = 2130772033;
  
  public static final int mtrl_bottom_sheet_slide_out = 2130772034;
  
  public static final int mtrl_card_lowers_interpolator = 2130772035;

  /**
   * Private and empty, so only code inside the class could construct it, and none does.
   */
  private R$anim() {}
}
