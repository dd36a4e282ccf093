/*
 * Maps color resource names to integer identifiers in a final class that cannot be instantiated.
 * Most fields have literal initializers and are compile-time constants that javac inlines into any
 * class reading them. The ten ble_ fields are instead blank finals assigned in the static
 * initializer at the bottom; reading one triggers initialization of this class first, so callers
 * always get the assigned number from here rather than an inlined copy. Across both kinds the
 * values increase in declaration order and none repeats, the ble_ numbers fitting between
 * background_material_light and bright_foreground_disabled_material_dark.
 */
package com.pelmenix.ebike.ble;

/**
 * Final with a private constructor, so it serves only as a holder of static fields; nothing can
 * create or extend it.
 */
public final class R$color {
  /**
   * The four SwipeRefreshLayout_ fields take consecutive ids 2131099648 through 2131099651, the
   * lowest in the class; as constant expressions, a change to any of them takes effect in other
   * classes only once those are recompiled.
   */
  public static final int SwipeRefreshLayout_1 = 2131099648;
  
  public static final int SwipeRefreshLayout_2 = 2131099649;
  
  public static final int SwipeRefreshLayout_3 = 2131099650;
  
  public static final int SwipeRefreshLayout_4 = 2131099651;
  
  public static final int abc_background_cache_hint_selector_material_dark = 2131099652;
  
  public static final int abc_background_cache_hint_selector_material_light = 2131099653;
  
  public static final int abc_btn_colored_borderless_text_material = 2131099654;
  
  public static final int abc_btn_colored_text_material = 2131099655;
  
  public static final int abc_color_highlight_material = 2131099656;
  
  public static final int abc_hint_foreground_material_dark = 2131099659;
  
  public static final int abc_hint_foreground_material_light = 2131099660;
  
  public static final int abc_primary_text_disable_only_material_dark = 2131099661;
  
  public static final int abc_primary_text_disable_only_material_light = 2131099662;
  
  public static final int abc_primary_text_material_dark = 2131099663;
  
  public static final int abc_primary_text_material_light = 2131099664;
  
  public static final int abc_search_url_text = 2131099665;
  
  public static final int abc_search_url_text_normal = 2131099666;
  
  public static final int abc_search_url_text_pressed = 2131099667;
  
  public static final int abc_search_url_text_selected = 2131099668;
  
  public static final int abc_secondary_text_material_dark = 2131099669;
  
  public static final int abc_secondary_text_material_light = 2131099670;
  
  public static final int abc_tint_btn_checkable = 2131099671;
  
  public static final int abc_tint_default = 2131099672;
  
  public static final int abc_tint_edittext = 2131099673;
  
  public static final int abc_tint_seek_thumb = 2131099674;
  
  public static final int abc_tint_spinner = 2131099675;
  
  public static final int abc_tint_switch_track = 2131099676;
  
  /**
   * In dark/light pairs like this one the dark id is one below the light id, here 2131099677 and
   * 2131099678; the same holds for background_material_dark 2131099686 and
   * background_material_light 2131099687.
   */
  public static final int accent_material_dark = 2131099677;
  
  public static final int accent_material_light = 2131099678;
  
  public static final int androidx_core_ripple_material_light = 2131099682;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099683;
  
  public static final int background_floating_material_dark = 2131099684;
  
  public static final int background_floating_material_light = 2131099685;
  
  public static final int background_material_dark = 2131099686;
  
  public static final int background_material_light = 2131099687;
  
  /**
   * Declared without an initializer: each of these ten ble_ fields is a blank final, and Java
   * requires the static block below to assign every one exactly once before class initialization
   * ends, otherwise compilation fails.
   */
  public static final int ble_black;
  
  /**
   * Not a constant expression, so unlike the literal fields it cannot be used as a switch case
   * label or an annotation element value; callers read it from this class at run time instead of
   * carrying an inlined copy.
   */
  public static final int ble_color_boost;
  
  public static final int ble_color_eco;
  
  public static final int ble_color_eco_plus;
  
  public static final int ble_color_error;
  
  public static final int ble_color_healthy;
  
  public static final int ble_color_offline;
  
  public static final int ble_color_tour;
  
  public static final int ble_color_tour_plus;
  
  public static final int ble_color_warning;
  
  /**
   * The literal ids resume at 2131099707, just above ble_color_warning's 2131099705 from the
   * static block, so the ble_ values stay within the ascending order of the surrounding fields.
   */
  public static final int bright_foreground_disabled_material_dark = 2131099707;
  
  public static final int bright_foreground_disabled_material_light = 2131099708;
  
  public static final int bright_foreground_inverse_material_dark = 2131099709;
  
  public static final int bright_foreground_inverse_material_light = 2131099710;
  
  public static final int bright_foreground_material_dark = 2131099711;
  
  public static final int bright_foreground_material_light = 2131099712;
  
  public static final int button_material_dark = 2131099717;
  
  public static final int button_material_light = 2131099718;
  
  public static final int cardview_dark_background = 2131099719;
  
  public static final int cardview_light_background = 2131099720;
  
  public static final int cardview_shadow_end_color = 2131099721;
  
  public static final int cardview_shadow_start_color = 2131099722;
  
  /**
   * circle_progress_color at 2131099723 is followed by design_bottom_navigation_shadow_color at
   * 2131099836; the order stays ascending even where neighbouring ids are far apart.
   */
  public static final int circle_progress_color = 2131099723;
  
  public static final int design_bottom_navigation_shadow_color = 2131099836;
  
  public static final int design_box_stroke_color = 2131099837;
  
  /**
   * This design_dark_default_color_ run (2131099838 to 2131099850) and the design_default_color_
   * run after it (2131099851 to 2131099863) list the same thirteen suffixes in the same order, so
   * for example the two _primary fields, 2131099845 and 2131099858, differ by 13; each field must
   * still be read by name, since nothing in this class guarantees that offset.
   */
  public static final int design_dark_default_color_background = 2131099838;
  
  public static final int design_dark_default_color_error = 2131099839;
  
  public static final int design_dark_default_color_on_background = 2131099840;
  
  public static final int design_dark_default_color_on_error = 2131099841;
  
  public static final int design_dark_default_color_on_primary = 2131099842;
  
  public static final int design_dark_default_color_on_secondary = 2131099843;
  
  public static final int design_dark_default_color_on_surface = 2131099844;
  
  public static final int design_dark_default_color_primary = 2131099845;
  
  public static final int design_dark_default_color_primary_dark = 2131099846;
  
  public static final int design_dark_default_color_primary_variant = 2131099847;
  
  public static final int design_dark_default_color_secondary = 2131099848;
  
  public static final int design_dark_default_color_secondary_variant = 2131099849;
  
  public static final int design_dark_default_color_surface = 2131099850;
  
  public static final int design_default_color_background = 2131099851;
  
  public static final int design_default_color_error = 2131099852;
  
  public static final int design_default_color_on_background = 2131099853;
  
  public static final int design_default_color_on_error = 2131099854;
  
  public static final int design_default_color_on_primary = 2131099855;
  
  public static final int design_default_color_on_secondary = 2131099856;
  
  public static final int design_default_color_on_surface = 2131099857;
  
  public static final int design_default_color_primary = 2131099858;
  
  public static final int design_default_color_primary_dark = 2131099859;
  
  public static final int design_default_color_primary_variant = 2131099860;
  
  public static final int design_default_color_secondary = 2131099861;
  
  public static final int design_default_color_secondary_variant = 2131099862;
  
  public static final int design_default_color_surface = 2131099863;
  
  public static final int design_error = 2131099864;
  
  /**
   * The seven design_fab_ shadow and stroke colors hold consecutive ids 2131099865 through
   * 2131099871.
   */
  public static final int design_fab_shadow_end_color = 2131099865;
  
  public static final int design_fab_shadow_mid_color = 2131099866;
  
  public static final int design_fab_shadow_start_color = 2131099867;
  
  public static final int design_fab_stroke_end_inner_color = 2131099868;
  
  public static final int design_fab_stroke_end_outer_color = 2131099869;
  
  public static final int design_fab_stroke_top_inner_color = 2131099870;
  
  public static final int design_fab_stroke_top_outer_color = 2131099871;
  
  public static final int design_icon_tint = 2131099872;
  
  public static final int design_snackbar_background_color = 2131099873;
  
  /**
   * The five dialog_ colors hold consecutive ids 2131099878 through 2131099882.
   */
  public static final int dialog_load_back_color = 2131099878;
  
  public static final int dialog_load_circle_color = 2131099879;
  
  public static final int dialog_load_title_color = 2131099880;
  
  public static final int dialog_progress_text_color = 2131099881;
  
  public static final int dialog_select_cancel_text_color = 2131099882;
  
  public static final int dim_foreground_disabled_material_dark = 2131099883;
  
  public static final int dim_foreground_disabled_material_light = 2131099884;
  
  public static final int dim_foreground_material_dark = 2131099885;
  
  public static final int dim_foreground_material_light = 2131099886;
  
  public static final int error_color_material_dark = 2131099890;
  
  public static final int error_color_material_light = 2131099891;
  
  public static final int foreground_material_dark = 2131099894;
  
  public static final int foreground_material_light = 2131099895;
  
  public static final int highlighted_text_material_dark = 2131099911;
  
  public static final int highlighted_text_material_light = 2131099912;
  
  public static final int lib_shadow_default = 2131099931;
  
  public static final int lib_shadow_default_bg = 2131099932;
  
  public static final int material_blue_grey_800 = 2131100308;
  
  public static final int material_blue_grey_900 = 2131100309;
  
  public static final int material_blue_grey_950 = 2131100310;
  
  public static final int material_deep_teal_200 = 2131100312;
  
  public static final int material_deep_teal_500 = 2131100313;
  
  public static final int material_grey_100 = 2131100380;
  
  public static final int material_grey_300 = 2131100381;
  
  /**
   * Ordering follows the ids, not the numeric part of the names: material_grey_50 at 2131100382
   * comes after material_grey_300 at 2131100381.
   */
  public static final int material_grey_50 = 2131100382;
  
  public static final int material_grey_600 = 2131100383;
  
  public static final int material_grey_800 = 2131100384;
  
  public static final int material_grey_850 = 2131100385;
  
  public static final int material_grey_900 = 2131100386;
  
  public static final int material_on_background_disabled = 2131100391;
  
  public static final int material_on_background_emphasis_high_type = 2131100392;
  
  public static final int material_on_background_emphasis_medium = 2131100393;
  
  public static final int material_on_primary_disabled = 2131100394;
  
  public static final int material_on_primary_emphasis_high_type = 2131100395;
  
  public static final int material_on_primary_emphasis_medium = 2131100396;
  
  public static final int material_on_surface_disabled = 2131100397;
  
  public static final int material_on_surface_emphasis_high_type = 2131100398;
  
  public static final int material_on_surface_emphasis_medium = 2131100399;
  
  public static final int material_on_surface_stroke = 2131100400;
  
  /**
   * The six material_slider_ colors hold consecutive ids 2131100401 through 2131100406.
   */
  public static final int material_slider_active_tick_marks_color = 2131100401;
  
  public static final int material_slider_active_track_color = 2131100402;
  
  public static final int material_slider_halo_color = 2131100403;
  
  public static final int material_slider_inactive_tick_marks_color = 2131100404;
  
  public static final int material_slider_inactive_track_color = 2131100405;
  
  public static final int material_slider_thumb_color = 2131100406;
  
  /**
   * The mtrl_ fields from here to mtrl_indicator_text_color rise by exactly one each, 2131100420
   * through 2131100446, twenty-seven fields with no repeat.
   */
  public static final int mtrl_btn_bg_color_selector = 2131100420;
  
  public static final int mtrl_btn_ripple_color = 2131100421;
  
  public static final int mtrl_btn_stroke_color_selector = 2131100422;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100423;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131100424;
  
  public static final int mtrl_btn_text_color_disabled = 2131100425;
  
  public static final int mtrl_btn_text_color_selector = 2131100426;
  
  public static final int mtrl_btn_transparent_bg_color = 2131100427;
  
  public static final int mtrl_calendar_item_stroke_color = 2131100428;
  
  public static final int mtrl_calendar_selected_range = 2131100429;
  
  public static final int mtrl_card_view_foreground = 2131100430;
  
  public static final int mtrl_card_view_ripple = 2131100431;
  
  public static final int mtrl_chip_background_color = 2131100432;
  
  public static final int mtrl_chip_close_icon_tint = 2131100433;
  
  public static final int mtrl_chip_surface_color = 2131100434;
  
  public static final int mtrl_chip_text_color = 2131100435;
  
  public static final int mtrl_choice_chip_background_color = 2131100436;
  
  public static final int mtrl_choice_chip_ripple_color = 2131100437;
  
  public static final int mtrl_choice_chip_text_color = 2131100438;
  
  public static final int mtrl_error = 2131100439;
  
  public static final int mtrl_fab_bg_color_selector = 2131100440;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131100441;
  
  public static final int mtrl_fab_ripple_color = 2131100442;
  
  public static final int mtrl_filled_background_color = 2131100443;
  
  public static final int mtrl_filled_icon_tint = 2131100444;
  
  public static final int mtrl_filled_stroke_color = 2131100445;
  
  public static final int mtrl_indicator_text_color = 2131100446;
  
  public static final int mtrl_navigation_item_background_color = 2131100451;
  
  public static final int mtrl_navigation_item_icon_tint = 2131100452;
  
  public static final int mtrl_navigation_item_text_color = 2131100453;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100454;
  
  public static final int mtrl_outlined_icon_tint = 2131100456;
  
  public static final int mtrl_outlined_stroke_color = 2131100457;
  
  public static final int mtrl_popupmenu_overlay_color = 2131100458;
  
  public static final int mtrl_scrim_color = 2131100459;
  
  public static final int mtrl_tabs_colored_ripple_color = 2131100464;
  
  public static final int mtrl_tabs_icon_color_selector = 2131100465;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 2131100466;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 2131100467;
  
  public static final int mtrl_tabs_ripple_color = 2131100468;
  
  public static final int mtrl_text_btn_text_color_selector = 2131100469;
  
  public static final int mtrl_textinput_default_box_stroke_color = 2131100470;
  
  public static final int mtrl_textinput_disabled_color = 2131100471;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 2131100472;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100473;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100474;
  
  public static final int notification_action_color_filter = 2131100477;
  
  public static final int notification_icon_bg_color = 2131100478;
  
  public static final int primary_dark_material_dark = 2131100517;
  
  public static final int primary_dark_material_light = 2131100518;
  
  public static final int primary_material_dark = 2131100519;
  
  public static final int primary_material_light = 2131100520;
  
  public static final int primary_text_default_material_dark = 2131100521;
  
  public static final int primary_text_default_material_light = 2131100522;
  
  public static final int primary_text_disabled_material_dark = 2131100523;
  
  public static final int primary_text_disabled_material_light = 2131100524;
  
  public static final int ripple_material_dark = 2131100872;
  
  public static final int ripple_material_light = 2131100873;
  
  public static final int secondary_text_default_material_dark = 2131100879;
  
  public static final int secondary_text_default_material_light = 2131100880;
  
  public static final int secondary_text_disabled_material_dark = 2131100881;
  
  public static final int secondary_text_disabled_material_light = 2131100882;
  
  /**
   * The four super_toast_color_ ids run consecutively from 2131100891 to 2131100894, and the
   * toast_ colors further down continue the order at 2131100910 to 2131100913.
   */
  public static final int super_toast_color_confirm = 2131100891;
  
  public static final int super_toast_color_error = 2131100892;
  
  public static final int super_toast_color_info = 2131100893;
  
  public static final int super_toast_color_warning = 2131100894;
  
  public static final int switch_thumb_disabled_material_dark = 2131100896;
  
  public static final int switch_thumb_disabled_material_light = 2131100897;
  
  public static final int switch_thumb_material_dark = 2131100898;
  
  public static final int switch_thumb_material_light = 2131100899;
  
  public static final int switch_thumb_normal_material_dark = 2131100900;
  
  public static final int switch_thumb_normal_material_light = 2131100901;
  
  public static final int toast_black_bg_color = 2131100910;
  
  public static final int toast_black_text_color = 2131100911;
  
  public static final int toast_white_bg_color = 2131100912;
  
  public static final int toast_white_text_color = 2131100913;
  
  /**
   * The tooltip_background_dark and _light pair, 2131100914 and 2131100915, holds the highest ids
   * in the class; the largest ble_ value, 2131099705, is far below them.
   */
  public static final int tooltip_background_dark = 2131100914;
  
  public static final int tooltip_background_light = 2131100915;

  static {
    // Assignment order here follows neither declaration order nor id order; Java needs each blank
    // final set once, and nothing in this class reads these fields before the block ends, so the
    // order has no effect. For example ble_color_healthy gets 2131099701 first while the lowest
    // value, ble_black at 2131099696, is set last.
    ble_color_healthy = 2131099701;
    ble_color_eco = 2131099698;
    ble_color_eco_plus = 2131099699;
    ble_color_tour = 2131099703;
    ble_color_tour_plus = 2131099704;
    ble_color_boost = 2131099697;
    ble_color_warning = 2131099705;
    ble_color_error = 2131099700;
    ble_color_offline = 2131099702;
    // ble_black takes 2131099696, one below ble_color_boost's 2131099697; sorted by value the ten
    // ble_ ids run from 2131099696 through 2131099705 without repeats, in the alphabetical order
    // of their names.
    ble_black = 2131099696;
  }

  /**
   * Private and never called within the class, so no other class can construct one.
   */
  private R$color() {}
}
