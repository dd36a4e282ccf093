/*
 * Maps color resource names to the integer IDs that the Android resource system uses to look them
 * up, with one public static final int per name, inside a class that cannot be instantiated. Every
 * value has the form 0x7f06XXXX. In the platform's resource ID layout, the top byte is the
 * package, the next byte is the resource type shared by every entry here, and the low sixteen bits
 * are the entry index. Entry indexes follow a byte-wise sort of the names, not the order in which
 * the fields are declared. Callers pass these IDs to resource lookups, which return the color
 * defined for the current configuration.
 */
package com.pelmenix.ebike.module.main;

/**
 * The class is final and declares only a private constructor, so it works purely as a namespace of
 * constants: other classes can neither subclass it nor create instances. The dollar sign is a
 * legal Java identifier character, so code reaches members as R$color.black and so on. All 1271
 * fields are compile-time constants, which matters for any edit here: javac copies their values
 * into every class that reads them, so a changed number takes effect only in callers that are
 * compiled again afterwards.
 */
public final class R$color {
  /**
   * Entry index 0 and the lowest ID in the class. It comes before the abc_ names because the sort
   * compares character codes, and uppercase S (0x53) is below lowercase a (0x61). The suffixes 1
   * to 4 map to 0x7f060000 through 0x7f060003 in step only because single-digit suffixes sort the
   * same way numerically and lexically. A _10 name would sort between _1 and _2.
   */
  public static final int SwipeRefreshLayout_1 = 0x7f060000;

  public static final int SwipeRefreshLayout_2 = 0x7f060001;

  public static final int SwipeRefreshLayout_3 = 0x7f060002;

  public static final int SwipeRefreshLayout_4 = 0x7f060003;

  /**
   * The abc_ names occupy entry indexes 4 through 28 (0x04 to 0x1c) with no break in the values.
   * The hex tail alone identifies an entry. For example, 0x7f060004 is entry 4 of this type, and a
   * logged 0x7f06001a points back to abc_tint_seek_thumb without any other table.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060004;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060005;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060006;

  public static final int abc_btn_colored_text_material = 0x7f060007;

  public static final int abc_color_highlight_material = 0x7f060008;

  public static final int abc_decor_view_status_guard = 0x7f060009;

  public static final int abc_decor_view_status_guard_light = 0x7f06000a;

  public static final int abc_hint_foreground_material_dark = 0x7f06000b;

  public static final int abc_hint_foreground_material_light = 0x7f06000c;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000d;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000e;

  /**
   * Dark and light variants of a name sit on consecutive IDs, with dark first because d sorts
   * before l. Here 0x7f06000f is followed by 0x7f060010: entry 15 is followed by entry 16. The
   * carry into the next hex digit looks like a jump from f to 10 if the digits are misread as
   * decimal.
   */
  public static final int abc_primary_text_material_dark = 0x7f06000f;

  public static final int abc_primary_text_material_light = 0x7f060010;

  /**
   * The bare abc_search_url_text (0x11) comes before its _normal, _pressed and _selected forms
   * (0x12 to 0x14), because a name that is a prefix of another sorts ahead of it. The bare name
   * and its suffixed forms are four separate resources, and nothing in these constants links one
   * to the others.
   */
  public static final int abc_search_url_text = 0x7f060011;

  public static final int abc_search_url_text_normal = 0x7f060012;

  public static final int abc_search_url_text_pressed = 0x7f060013;

  public static final int abc_search_url_text_selected = 0x7f060014;

  public static final int abc_secondary_text_material_dark = 0x7f060015;

  public static final int abc_secondary_text_material_light = 0x7f060016;

  public static final int abc_tint_btn_checkable = 0x7f060017;

  public static final int abc_tint_default = 0x7f060018;

  public static final int abc_tint_edittext = 0x7f060019;

  public static final int abc_tint_seek_thumb = 0x7f06001a;

  public static final int abc_tint_spinner = 0x7f06001b;

  public static final int abc_tint_switch_track = 0x7f06001c;

  /**
   * accent_material_dark (0x1d) and accent_material_light (0x1e) follow the same dark-then-light
   * step of one. A caller that chooses between them by theme must still name each constant;
   * neither ID is derived from the other anywhere in this class.
   */
  public static final int accent_material_dark = 0x7f06001d;

  public static final int accent_material_light = 0x7f06001e;

  /**
   * The three activity_backgound IDs run 0x1f, 0x20 and 0x21 for the bare, _dark and _light names.
   * Getting the dark ID by adding one to the bare ID matches today's numbers only by accident of
   * the sort. Any new name that falls between them would shift the indexes, and the arithmetic
   * would then quietly return a different resource.
   */
  public static final int activity_backgound = 0x7f06001f;

  public static final int activity_backgound_dark = 0x7f060020;

  public static final int activity_backgound_light = 0x7f060021;

  public static final int androidx_core_ripple_material_light = 0x7f060022;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060023;

  public static final int background_floating_material_dark = 0x7f060024;

  public static final int background_floating_material_light = 0x7f060025;

  public static final int background_material_dark = 0x7f060026;

  public static final int background_material_light = 0x7f060027;

  /**
   * The two battery_progress entries are distinct resources at entries 40 and 41 (0x28 and 0x29).
   * A view that switches between them passes one or the other constant to the same lookup; the
   * constants themselves carry no state.
   */
  public static final int battery_progress_def = 0x7f060028;

  public static final int battery_progress_offline = 0x7f060029;

  /**
   * black sorts ahead of black_28, black_33, black_4b, black_t50 and black_t90, which take 0x2a to
   * 0x2f, because the bare name is a prefix of the others. The suffixes are only parts of the
   * names. black_28, for example, holds 0x7f06002b, and nothing in that value comes from the
   * suffix.
   */
  public static final int black = 0x7f06002a;

  public static final int black_28 = 0x7f06002b;

  public static final int black_33 = 0x7f06002c;

  public static final int black_4b = 0x7f06002d;

  public static final int black_t50 = 0x7f06002e;

  public static final int black_t90 = 0x7f06002f;

  /**
   * The ble_ entries span 0x30 to 0x39, ten consecutive IDs. ble_color_eco (0x32) is followed
   * directly by ble_color_eco_plus (0x33), and ble_color_tour (0x37) by ble_color_tour_plus
   * (0x38), because each shorter name is a prefix of the longer one. Any mapping from a value to
   * one of these colors has to list the constants explicitly, since their order is only that of
   * the names.
   */
  public static final int ble_black = 0x7f060030;

  public static final int ble_color_boost = 0x7f060031;

  public static final int ble_color_eco = 0x7f060032;

  public static final int ble_color_eco_plus = 0x7f060033;

  public static final int ble_color_error = 0x7f060034;

  public static final int ble_color_healthy = 0x7f060035;

  public static final int ble_color_offline = 0x7f060036;

  public static final int ble_color_tour = 0x7f060037;

  public static final int ble_color_tour_plus = 0x7f060038;

  public static final int ble_color_warning = 0x7f060039;

  /**
   * blue at 0x3a comes after all the ble_ names: at the third character, u (0x75) sorts above e
   * (0x65), so the five-letter ble_ prefix does not place these names next to one another.
   */
  public static final int blue = 0x7f06003a;

  public static final int bright_foreground_disabled_material_dark = 0x7f06003b;

  public static final int bright_foreground_disabled_material_light = 0x7f06003c;

  public static final int bright_foreground_inverse_material_dark = 0x7f06003d;

  public static final int bright_foreground_inverse_material_light = 0x7f06003e;

  public static final int bright_foreground_material_dark = 0x7f06003f;

  public static final int bright_foreground_material_light = 0x7f060040;

  public static final int browser_actions_bg_grey = 0x7f060041;

  public static final int browser_actions_divider_color = 0x7f060042;

  public static final int browser_actions_text_color = 0x7f060043;

  public static final int browser_actions_title_color = 0x7f060044;

  public static final int button_material_dark = 0x7f060045;

  public static final int button_material_light = 0x7f060046;

  /**
   * The four cardview_ entries run 0x47 to 0x4a. cardview_shadow_end_color (0x49) comes before
   * cardview_shadow_start_color (0x4a) purely because e sorts before s. Code that needs them in
   * start-then-end order must name each one rather than rely on the ID order.
   */
  public static final int cardview_dark_background = 0x7f060047;

  public static final int cardview_light_background = 0x7f060048;

  public static final int cardview_shadow_end_color = 0x7f060049;

  public static final int cardview_shadow_start_color = 0x7f06004a;

  public static final int circle_progress_color = 0x7f06004b;

  /**
   * colorAccent through colorTextWhite fill 0x4c to 0x70 and come before every color_ name. In
   * these camel-case names the character after color is an uppercase letter, and uppercase letters
   * sort below the underscore (0x5f). colorAccent, colorAccentDark and colorAccentLight follow the
   * same bare, dark, light pattern as the lowercase trios, since D sorts before L.
   */
  public static final int colorAccent = 0x7f06004c;

  public static final int colorAccentDark = 0x7f06004d;

  public static final int colorAccentLight = 0x7f06004e;

  /**
   * The eight colorBottomNavigation names take 0x4f to 0x56. Accent precedes ActiveColored because
   * c sorts before t, and Inactive precedes InactiveColored because the first name is a prefix of
   * the second. The positions come from spelling alone.
   */
  public static final int colorBottomNavigationAccent = 0x7f06004f;

  public static final int colorBottomNavigationActiveColored = 0x7f060050;

  public static final int colorBottomNavigationInactive = 0x7f060051;

  public static final int colorBottomNavigationInactiveColored = 0x7f060052;

  public static final int colorBottomNavigationNotification = 0x7f060053;

  public static final int colorBottomNavigationPrimary = 0x7f060054;

  public static final int colorBottomNavigationPrimaryDark = 0x7f060055;

  public static final int colorBottomNavigationSelectedBackground = 0x7f060056;

  public static final int colorError = 0x7f060057;

  public static final int colorOnError = 0x7f060058;

  public static final int colorOnExitSign = 0x7f060059;

  /**
   * colorOnPrimary (0x5a) and colorPrimary (0x5f) are five IDs apart, while colorOnSecondary
   * (0x5c) and colorSecondary (0x62) are six apart. Pairing an On name with its base name
   * therefore means naming both constants, because no fixed offset links them.
   */
  public static final int colorOnPrimary = 0x7f06005a;

  public static final int colorOnPrimaryVariant = 0x7f06005b;

  public static final int colorOnSecondary = 0x7f06005c;

  public static final int colorOnSecondaryVariant = 0x7f06005d;

  public static final int colorOnSurface = 0x7f06005e;

  public static final int colorPrimary = 0x7f06005f;

  public static final int colorPrimaryDark = 0x7f060060;

  public static final int colorPrimaryVariant = 0x7f060061;

  public static final int colorSecondary = 0x7f060062;

  public static final int colorSecondaryVariant = 0x7f060063;

  public static final int colorSurface = 0x7f060064;

  /**
   * The colorText names run 0x65 to 0x70. colorTextBlack (0x65) is followed by colorTextBlackLight
   * (0x66), and colorTextGray (0x68) by colorTextGrayDark and colorTextGrayLight. The same prefix
   * rule that orders the lowercase trios applies here to camel-case suffixes.
   */
  public static final int colorTextBlack = 0x7f060065;

  public static final int colorTextBlackLight = 0x7f060066;

  public static final int colorTextGold = 0x7f060067;

  public static final int colorTextGray = 0x7f060068;

  public static final int colorTextGrayDark = 0x7f060069;

  public static final int colorTextGrayLight = 0x7f06006a;

  public static final int colorTextGreen = 0x7f06006b;

  public static final int colorTextHint = 0x7f06006c;

  public static final int colorTextOrange = 0x7f06006d;

  public static final int colorTextPink = 0x7f06006e;

  public static final int colorTextRed = 0x7f06006f;

  public static final int colorTextWhite = 0x7f060070;

  /**
   * Declaration order and value order part ways here. color_00EEB5 is declared first but holds
   * 0x7f060072, while color_0063ff, declared two fields later, holds 0x7f060071. The byte-wise
   * sort compares 6 (0x36) with E (0x45) at the third character after color_, so color_0063ff gets
   * the lower index. Reading down the declarations to find the next ID can therefore land on the
   * wrong name.
   */
  public static final int color_00EEB5 = 0x7f060072;

  public static final int color_00ba21 = 0x7f060073;

  public static final int color_0063ff = 0x7f060071;

  public static final int color_13A7EC = 0x7f060074;

  public static final int color_1D9BF0 = 0x7f060075;

  public static final int color_1E1E1E = 0x7f060076;

  public static final int color_3C = 0x7f060077;

  public static final int color_4467AD = 0x7f060078;

  public static final int color_4676ED = 0x7f060079;

  public static final int color_4CD964 = 0x7f06007a;

  public static final int color_575759 = 0x7f06007b;

  public static final int color_585858 = 0x7f06007c;

  public static final int color_6b9ce4 = 0x7f06007d;

  public static final int color_71EB26 = 0x7f06007e;

  public static final int color_785252 = 0x7f06007f;

  public static final int color_888888 = 0x7f060080;

  public static final int color_8E8E93 = 0x7f060081;

  public static final int color_9b9b9b = 0x7f060082;

  /**
   * Names shaped like color_AA08A0C3 still hold resource IDs, here 0x7f060083, not the eight hex
   * digits that appear in the name. Passing the constant straight to a method that takes a packed
   * color int, such as View.setBackgroundColor, would treat the ID number itself as the color. The
   * ID has to go through a lookup such as Context.getColor first, which returns the color defined
   * for the entry.
   */
  public static final int color_AA08A0C3 = 0x7f060083;

  public static final int color_AA6BD18A = 0x7f060084;

  public static final int color_AA740683 = 0x7f060085;

  public static final int color_AAB93941 = 0x7f060086;

  public static final int color_AAD10672 = 0x7f060087;

  public static final int color_AAD19A09 = 0x7f060088;

  public static final int color_AAD22007 = 0x7f060089;

  public static final int color_AAD22295 = 0x7f06008a;

  public static final int color_DD2526 = 0x7f06008b;

  public static final int color_E73B39 = 0x7f06008c;

  public static final int color_FB3A2F = 0x7f06008d;

  public static final int color_FE0235 = 0x7f06008e;

  /**
   * Within the uppercase hex names, comparison runs character by character. color_FF08A0C3 (0x8f)
   * precedes color_FF5000 (0x90) because 0 sorts before 5 at the third character. The differing
   * lengths of the names play no part once a character differs.
   */
  public static final int color_FF08A0C3 = 0x7f06008f;

  public static final int color_FF5000 = 0x7f060090;

  public static final int color_FF740683 = 0x7f060091;

  public static final int color_FF7C02 = 0x7f060092;

  public static final int color_FF9500 = 0x7f060093;

  public static final int color_FF9F10 = 0x7f060094;

  public static final int color_FFB93941 = 0x7f060095;

  public static final int color_FFCC00 = 0x7f060096;

  public static final int color_FFD10672 = 0x7f060097;

  /**
   * Every uppercase hex name comes before the lowercase ones. color_FFD10672 holds 0x97, and
   * color_e7f6f7 follows at 0x98, because lowercase e (0x65) sorts above uppercase F (0x46).
   * color_6b9ce4 (0x7d) is an exception only in appearance: it is placed among the digit-led names
   * by its first character, 6.
   */
  public static final int color_e7f6f7 = 0x7f060098;

  public static final int color_efefef = 0x7f060099;

  public static final int color_f5f5f5 = 0x7f06009a;

  public static final int color_f6f6f6 = 0x7f06009b;

  public static final int color_fa5623 = 0x7f06009c;

  /**
   * color_use_order_bag (0x9d) and the two color_welcom_ entries (0x9e and 0x9f) close the color_
   * run. u and w sort above the digits and the letters that start the hex-style names. The next
   * entry, com_facebook_blue at 0xa0, begins a new prefix.
   */
  public static final int color_use_order_bag = 0x7f06009d;

  public static final int color_welcom_bg = 0x7f06009e;

  public static final int color_welcom_black = 0x7f06009f;

  /**
   * The twelve com_facebook_ entries occupy 0xa0 through 0xab.
   * com_facebook_button_background_color (0xa1) precedes its _disabled and _pressed forms (0xa2
   * and 0xa3) because the bare name is their prefix, just as with the lowercase dark and light
   * trios.
   */
  public static final int com_facebook_blue = 0x7f0600a0;

  public static final int com_facebook_button_background_color = 0x7f0600a1;

  public static final int com_facebook_button_background_color_disabled = 0x7f0600a2;

  public static final int com_facebook_button_background_color_pressed = 0x7f0600a3;

  public static final int com_facebook_button_text_color = 0x7f0600a4;

  public static final int com_facebook_device_auth_text = 0x7f0600a5;

  public static final int com_facebook_likeboxcountview_border_color = 0x7f0600a6;

  public static final int com_facebook_likeboxcountview_text_color = 0x7f0600a7;

  public static final int com_facebook_likeview_text_color = 0x7f0600a8;

  public static final int com_facebook_primary_button_disabled_text_color = 0x7f0600a9;

  public static final int com_facebook_primary_button_pressed_text_color = 0x7f0600aa;

  public static final int com_facebook_primary_button_text_color = 0x7f0600ab;

  /**
   * com_smart_login_code (0xac) sorts after com_facebook_ and before common_. At the fourth
   * character the underscore (0x5f) sits below m (0x6d), so every com_ name comes before any
   * common_ name, whatever follows.
   */
  public static final int com_smart_login_code = 0x7f0600ac;

  /**
   * The eleven common_google_signin_btn_ entries run 0xad to 0xb7. First come five text_dark names
   * (bare, default, disabled, focused, pressed), then five text_light names in the same order,
   * then tint at 0xb7. Within each group of five the bare name comes first and the suffixed forms
   * follow alphabetically.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f0600ad;

  public static final int common_google_signin_btn_text_dark_default = 0x7f0600ae;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0600af;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0600b0;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0600b1;

  public static final int common_google_signin_btn_text_light = 0x7f0600b2;

  public static final int common_google_signin_btn_text_light_default = 0x7f0600b3;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f0600b4;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0600b5;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f0600b6;

  public static final int common_google_signin_btn_tint = 0x7f0600b7;

  /**
   * The four crop_ entries take 0xb8 to 0xbb, ordered background, selector_focused,
   * selector_pressed, text.
   */
  public static final int crop_background_color = 0x7f0600b8;

  public static final int crop_selector_focused = 0x7f0600b9;

  public static final int crop_selector_pressed = 0x7f0600ba;

  public static final int crop_text_color = 0x7f0600bb;

  /**
   * The design_ names fill 0xbc to 0xe2. The design_dark_default_color_ entries (0xbe to 0xca)
   * come before the design_default_color_ entries (0xcb to 0xd7) because da sorts before de. As a
   * result, design_dark_default_color_primary (0xc5) and design_default_color_primary (0xd2) are
   * thirteen apart. That gap equals the number of names between them and is not a rule to compute
   * with.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f0600bc;

  public static final int design_box_stroke_color = 0x7f0600bd;

  public static final int design_dark_default_color_background = 0x7f0600be;

  public static final int design_dark_default_color_error = 0x7f0600bf;

  public static final int design_dark_default_color_on_background = 0x7f0600c0;

  public static final int design_dark_default_color_on_error = 0x7f0600c1;

  public static final int design_dark_default_color_on_primary = 0x7f0600c2;

  public static final int design_dark_default_color_on_secondary = 0x7f0600c3;

  public static final int design_dark_default_color_on_surface = 0x7f0600c4;

  public static final int design_dark_default_color_primary = 0x7f0600c5;

  public static final int design_dark_default_color_primary_dark = 0x7f0600c6;

  public static final int design_dark_default_color_primary_variant = 0x7f0600c7;

  public static final int design_dark_default_color_secondary = 0x7f0600c8;

  public static final int design_dark_default_color_secondary_variant = 0x7f0600c9;

  public static final int design_dark_default_color_surface = 0x7f0600ca;

  public static final int design_default_color_background = 0x7f0600cb;

  public static final int design_default_color_error = 0x7f0600cc;

  public static final int design_default_color_on_background = 0x7f0600cd;

  public static final int design_default_color_on_error = 0x7f0600ce;

  public static final int design_default_color_on_primary = 0x7f0600cf;

  public static final int design_default_color_on_secondary = 0x7f0600d0;

  public static final int design_default_color_on_surface = 0x7f0600d1;

  public static final int design_default_color_primary = 0x7f0600d2;

  public static final int design_default_color_primary_dark = 0x7f0600d3;

  public static final int design_default_color_primary_variant = 0x7f0600d4;

  public static final int design_default_color_secondary = 0x7f0600d5;

  public static final int design_default_color_secondary_variant = 0x7f0600d6;

  public static final int design_default_color_surface = 0x7f0600d7;

  public static final int design_error = 0x7f0600d8;

  /**
   * The fab shadow entries come out end, mid, start (0xd9 to 0xdb) in alphabetical order, and the
   * stroke entries follow as end_inner, end_outer, top_inner, top_outer. Code that needs them in
   * any other order must list them explicitly.
   */
  public static final int design_fab_shadow_end_color = 0x7f0600d9;

  public static final int design_fab_shadow_mid_color = 0x7f0600da;

  public static final int design_fab_shadow_start_color = 0x7f0600db;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600dc;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600dd;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600de;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600df;

  public static final int design_icon_tint = 0x7f0600e0;

  public static final int design_snackbar_background_color = 0x7f0600e1;

  public static final int design_textinput_error_color_light = 0x7f0600e2;

  /**
   * dialog_background and its _dark and _light forms take 0xe3 to 0xe5 in the bare, dark, light
   * pattern. The dialog_load_, dialog_progress_ and dialog_select_ entries follow at 0xe6 to 0xea,
   * each a separate resource.
   */
  public static final int dialog_background = 0x7f0600e3;

  public static final int dialog_background_dark = 0x7f0600e4;

  public static final int dialog_background_light = 0x7f0600e5;

  public static final int dialog_load_back_color = 0x7f0600e6;

  public static final int dialog_load_circle_color = 0x7f0600e7;

  public static final int dialog_load_title_color = 0x7f0600e8;

  public static final int dialog_progress_text_color = 0x7f0600e9;

  public static final int dialog_select_cancel_text_color = 0x7f0600ea;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600eb;

  public static final int dim_foreground_disabled_material_light = 0x7f0600ec;

  public static final int dim_foreground_material_dark = 0x7f0600ed;

  public static final int dim_foreground_material_light = 0x7f0600ee;

  /**
   * The two easy_video_loadding_ entries (0xef and 0xf0) place bg_line_color before line_color,
   * because b sorts before l at the first character after the shared prefix.
   */
  public static final int easy_video_loadding_bg_line_color = 0x7f0600ef;

  public static final int easy_video_loadding_line_color = 0x7f0600f0;

  public static final int edit_line_main = 0x7f0600f1;

  public static final int error_color_material_dark = 0x7f0600f2;

  public static final int error_color_material_light = 0x7f0600f3;

  public static final int feedback_item_bg = 0x7f0600f4;

  public static final int feedback_item_div = 0x7f0600f5;

  public static final int foreground_material_dark = 0x7f0600f6;

  public static final int foreground_material_light = 0x7f0600f7;

  public static final int glide_placeholder_color = 0x7f0600f8;

  /**
   * The gray_ entries run 0xf9 to 0x105, and gray_99 (0xfc) precedes gray_aa (0xfd) because digits
   * sort below letters. gray_cc at 0x7f0600ff is followed by gray_d8 at 0x7f060100. The entry
   * index passes 255 into a third hex digit while the type byte stays 0x06, since the entry field
   * is sixteen bits wide.
   */
  public static final int gray_66 = 0x7f0600f9;

  public static final int gray_83 = 0x7f0600fa;

  public static final int gray_92 = 0x7f0600fb;

  public static final int gray_99 = 0x7f0600fc;

  public static final int gray_aa = 0x7f0600fd;

  public static final int gray_c4 = 0x7f0600fe;

  public static final int gray_cc = 0x7f0600ff;

  public static final int gray_d8 = 0x7f060100;

  public static final int gray_dd = 0x7f060101;

  public static final int gray_e5 = 0x7f060102;

  public static final int gray_ee = 0x7f060103;

  public static final int gray_f0 = 0x7f060104;

  public static final int gray_f4 = 0x7f060105;

  public static final int green = 0x7f060106;

  public static final int highlighted_text_material_dark = 0x7f060107;

  public static final int highlighted_text_material_light = 0x7f060108;

  /**
   * The home_ entries run 0x109 to 0x10e. home_card_color (0x10c) precedes home_card_color_fan
   * (0x10d) and home_card_color_pressed (0x10e), and each of the three is a separate resource with
   * its own ID.
   */
  public static final int home_action_def = 0x7f060109;

  public static final int home_action_stroke = 0x7f06010a;

  public static final int home_address_color = 0x7f06010b;

  public static final int home_card_color = 0x7f06010c;

  public static final int home_card_color_fan = 0x7f06010d;

  public static final int home_card_color_pressed = 0x7f06010e;

  /**
   * The icon_def_color family, 0x10f to 0x116, shows how prefix sorting interleaves suffixes. The
   * order is bare, _3c, _3c_92, _black_92, _fan, _fan_3c, _header, _header2. Each longer name
   * lands right after the shortest name it extends, so _3c_92 sits between _3c and _black_92.
   */
  public static final int icon_def_color = 0x7f06010f;

  public static final int icon_def_color_3c = 0x7f060110;

  public static final int icon_def_color_3c_92 = 0x7f060111;

  public static final int icon_def_color_black_92 = 0x7f060112;

  public static final int icon_def_color_fan = 0x7f060113;

  public static final int icon_def_color_fan_3c = 0x7f060114;

  public static final int icon_def_color_header = 0x7f060115;

  public static final int icon_def_color_header2 = 0x7f060116;

  public static final int icon_def_placeholder = 0x7f060117;

  public static final int icon_riding_camera = 0x7f060118;

  public static final int icon_riding_camera_nav = 0x7f060119;

  public static final int icon_trend_edit = 0x7f06011a;

  public static final int lib_shadow_default = 0x7f06011b;

  public static final int lib_shadow_default_bg = 0x7f06011c;

  public static final int line_color = 0x7f06011d;

  /**
   * The five load_and_retry_ entries take 0x11e to 0x122. button_color precedes
   * button_strokecolor, then circle, load_title and text follow in alphabetical order.
   */
  public static final int load_and_retry_button_color = 0x7f06011e;

  public static final int load_and_retry_button_strokecolor = 0x7f06011f;

  public static final int load_and_retry_circle_color = 0x7f060120;

  public static final int load_and_retry_load_title_color = 0x7f060121;

  public static final int load_and_retry_text_color = 0x7f060122;

  /**
   * The three loopview_ entries take 0x123 to 0x125. dividerColor comes first, and
   * noselect_textColor precedes select_textColor because n sorts before s.
   */
  public static final int loopview_dividerColor = 0x7f060123;

  public static final int loopview_noselect_textColor = 0x7f060124;

  public static final int loopview_select_textColor = 0x7f060125;

  /**
   * The m3_ names form the largest single prefix in this class. They run from
   * m3_appbar_overlay_color at 0x126 (entry 294) to m3_tonal_button_ripple_color_selector at 0x26c
   * (entry 620), 327 IDs in all.
   */
  public static final int m3_appbar_overlay_color = 0x7f060126;

  public static final int m3_assist_chip_icon_tint_color = 0x7f060127;

  public static final int m3_assist_chip_stroke_color = 0x7f060128;

  public static final int m3_button_background_color_selector = 0x7f060129;

  public static final int m3_button_foreground_color_selector = 0x7f06012a;

  public static final int m3_button_outline_color_selector = 0x7f06012b;

  public static final int m3_button_ripple_color = 0x7f06012c;

  public static final int m3_button_ripple_color_selector = 0x7f06012d;

  public static final int m3_calendar_item_disabled_text = 0x7f06012e;

  public static final int m3_calendar_item_stroke_color = 0x7f06012f;

  public static final int m3_card_foreground_color = 0x7f060130;

  public static final int m3_card_ripple_color = 0x7f060131;

  public static final int m3_card_stroke_color = 0x7f060132;

  public static final int m3_checkbox_button_icon_tint = 0x7f060133;

  public static final int m3_checkbox_button_tint = 0x7f060134;

  public static final int m3_chip_assist_text_color = 0x7f060135;

  public static final int m3_chip_background_color = 0x7f060136;

  public static final int m3_chip_ripple_color = 0x7f060137;

  public static final int m3_chip_stroke_color = 0x7f060138;

  public static final int m3_chip_text_color = 0x7f060139;

  public static final int m3_dark_default_color_primary_text = 0x7f06013a;

  public static final int m3_dark_default_color_secondary_text = 0x7f06013b;

  public static final int m3_dark_highlighted_text = 0x7f06013c;

  public static final int m3_dark_hint_foreground = 0x7f06013d;

  public static final int m3_dark_primary_text_disable_only = 0x7f06013e;

  public static final int m3_default_color_primary_text = 0x7f06013f;

  public static final int m3_default_color_secondary_text = 0x7f060140;

  /**
   * The m3_dynamic_dark_ entries (0x141 to 0x145) and the m3_dynamic_ text entries (0x146 to
   * 0x14a) pair by name with non-dynamic ones, but the distances vary. m3_dark_highlighted_text is
   * 0x13c against 0x143 for its dynamic form, seven higher. m3_highlighted_text is 0x151 against
   * 0x148, nine lower. Matching a pair needs both constants named.
   */
  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060141;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060142;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f060143;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f060144;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060145;

  public static final int m3_dynamic_default_color_primary_text = 0x7f060146;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f060147;

  public static final int m3_dynamic_highlighted_text = 0x7f060148;

  public static final int m3_dynamic_hint_foreground = 0x7f060149;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f06014a;

  public static final int m3_efab_ripple_color_selector = 0x7f06014b;

  public static final int m3_elevated_chip_background_color = 0x7f06014c;

  public static final int m3_fab_efab_background_color_selector = 0x7f06014d;

  public static final int m3_fab_efab_foreground_color_selector = 0x7f06014e;

  public static final int m3_fab_ripple_color_selector = 0x7f06014f;

  public static final int m3_filled_icon_button_container_color_selector = 0x7f060150;

  public static final int m3_highlighted_text = 0x7f060151;

  public static final int m3_hint_foreground = 0x7f060152;

  public static final int m3_icon_button_icon_color_selector = 0x7f060153;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060154;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060155;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f060156;

  public static final int m3_navigation_item_background_color = 0x7f060157;

  public static final int m3_navigation_item_icon_tint = 0x7f060158;

  public static final int m3_navigation_item_ripple_color = 0x7f060159;

  public static final int m3_navigation_item_text_color = 0x7f06015a;

  public static final int m3_popupmenu_overlay_color = 0x7f06015b;

  public static final int m3_primary_text_disable_only = 0x7f06015c;

  public static final int m3_radiobutton_button_tint = 0x7f06015d;

  public static final int m3_radiobutton_ripple_tint = 0x7f06015e;

  /**
   * m3_ref_palette_black at 0x15f opens the palette run and sorts before the dynamic_ families
   * because b precedes d.
   */
  public static final int m3_ref_palette_black = 0x7f06015f;

  /**
   * Each tonal family has thirteen entries whose suffixes run 0, 10, 100, 20, 30, 40, 50, 60, 70,
   * 80, 90, 95, 99 in byte-wise order. Here neutral0 is 0x160, neutral10 is 0x161, neutral100 is
   * 0x162 and neutral20 is 0x163. Stepping through tones by adding to an ID reaches 100 third, not
   * last, so tone lookups need an explicit list of constants.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060160;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060161;

  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060162;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060163;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060164;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060165;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060166;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060167;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060168;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060169;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f06016a;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f06016b;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f06016c;

  /**
   * The neutral_variant family repeats the thirteen-entry layout at 0x16d to 0x179, directly after
   * neutral99 at 0x16c. At the character after neutral, every digit sorts below the underscore, so
   * all the plain neutral entries come first.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06016d;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06016e;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06016f;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060170;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060171;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060172;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060173;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060174;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060175;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060176;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060177;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060178;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060179;

  /**
   * The dynamic primary, secondary and tertiary families start at 0x17a, 0x187 and 0x194, thirteen
   * apart. The same tone in neighbouring families therefore differs by 13. For example,
   * dynamic_primary40 is 0x17f and dynamic_secondary40 is 0x18c, each five past the start of its
   * family. The distance holds only inside this run of equal-sized families.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 0x7f06017a;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f06017b;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f06017c;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f06017d;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f06017e;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f06017f;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f060180;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f060181;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f060182;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f060183;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f060184;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f060185;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f060186;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060187;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060188;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060189;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06018a;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06018b;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06018c;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06018d;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f06018e;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f06018f;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060190;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060191;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060192;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060193;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060194;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060195;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060196;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060197;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060198;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f060199;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06019a;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06019b;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06019c;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06019d;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f06019e;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f06019f;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f0601a0;

  /**
   * The non-dynamic palettes start with error at 0x1a1, then neutral at 0x1ae, neutral_variant at
   * 0x1bb, primary at 0x1c8, secondary at 0x1d5 and tertiary at 0x1e2, thirteen entries each. The
   * dynamic run above has five families and no error family, so the two runs cannot share one list
   * of family names.
   */
  public static final int m3_ref_palette_error0 = 0x7f0601a1;

  public static final int m3_ref_palette_error10 = 0x7f0601a2;

  public static final int m3_ref_palette_error100 = 0x7f0601a3;

  public static final int m3_ref_palette_error20 = 0x7f0601a4;

  public static final int m3_ref_palette_error30 = 0x7f0601a5;

  public static final int m3_ref_palette_error40 = 0x7f0601a6;

  public static final int m3_ref_palette_error50 = 0x7f0601a7;

  public static final int m3_ref_palette_error60 = 0x7f0601a8;

  public static final int m3_ref_palette_error70 = 0x7f0601a9;

  public static final int m3_ref_palette_error80 = 0x7f0601aa;

  public static final int m3_ref_palette_error90 = 0x7f0601ab;

  public static final int m3_ref_palette_error95 = 0x7f0601ac;

  public static final int m3_ref_palette_error99 = 0x7f0601ad;

  public static final int m3_ref_palette_neutral0 = 0x7f0601ae;

  public static final int m3_ref_palette_neutral10 = 0x7f0601af;

  public static final int m3_ref_palette_neutral100 = 0x7f0601b0;

  public static final int m3_ref_palette_neutral20 = 0x7f0601b1;

  public static final int m3_ref_palette_neutral30 = 0x7f0601b2;

  public static final int m3_ref_palette_neutral40 = 0x7f0601b3;

  public static final int m3_ref_palette_neutral50 = 0x7f0601b4;

  public static final int m3_ref_palette_neutral60 = 0x7f0601b5;

  public static final int m3_ref_palette_neutral70 = 0x7f0601b6;

  public static final int m3_ref_palette_neutral80 = 0x7f0601b7;

  public static final int m3_ref_palette_neutral90 = 0x7f0601b8;

  public static final int m3_ref_palette_neutral95 = 0x7f0601b9;

  public static final int m3_ref_palette_neutral99 = 0x7f0601ba;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f0601bb;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f0601bc;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f0601bd;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f0601be;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f0601bf;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f0601c0;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f0601c1;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f0601c2;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f0601c3;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f0601c4;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f0601c5;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f0601c6;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f0601c7;

  public static final int m3_ref_palette_primary0 = 0x7f0601c8;

  public static final int m3_ref_palette_primary10 = 0x7f0601c9;

  public static final int m3_ref_palette_primary100 = 0x7f0601ca;

  public static final int m3_ref_palette_primary20 = 0x7f0601cb;

  public static final int m3_ref_palette_primary30 = 0x7f0601cc;

  public static final int m3_ref_palette_primary40 = 0x7f0601cd;

  public static final int m3_ref_palette_primary50 = 0x7f0601ce;

  public static final int m3_ref_palette_primary60 = 0x7f0601cf;

  public static final int m3_ref_palette_primary70 = 0x7f0601d0;

  public static final int m3_ref_palette_primary80 = 0x7f0601d1;

  public static final int m3_ref_palette_primary90 = 0x7f0601d2;

  public static final int m3_ref_palette_primary95 = 0x7f0601d3;

  public static final int m3_ref_palette_primary99 = 0x7f0601d4;

  public static final int m3_ref_palette_secondary0 = 0x7f0601d5;

  public static final int m3_ref_palette_secondary10 = 0x7f0601d6;

  public static final int m3_ref_palette_secondary100 = 0x7f0601d7;

  public static final int m3_ref_palette_secondary20 = 0x7f0601d8;

  public static final int m3_ref_palette_secondary30 = 0x7f0601d9;

  public static final int m3_ref_palette_secondary40 = 0x7f0601da;

  public static final int m3_ref_palette_secondary50 = 0x7f0601db;

  public static final int m3_ref_palette_secondary60 = 0x7f0601dc;

  public static final int m3_ref_palette_secondary70 = 0x7f0601dd;

  public static final int m3_ref_palette_secondary80 = 0x7f0601de;

  public static final int m3_ref_palette_secondary90 = 0x7f0601df;

  public static final int m3_ref_palette_secondary95 = 0x7f0601e0;

  public static final int m3_ref_palette_secondary99 = 0x7f0601e1;

  public static final int m3_ref_palette_tertiary0 = 0x7f0601e2;

  public static final int m3_ref_palette_tertiary10 = 0x7f0601e3;

  public static final int m3_ref_palette_tertiary100 = 0x7f0601e4;

  public static final int m3_ref_palette_tertiary20 = 0x7f0601e5;

  public static final int m3_ref_palette_tertiary30 = 0x7f0601e6;

  public static final int m3_ref_palette_tertiary40 = 0x7f0601e7;

  public static final int m3_ref_palette_tertiary50 = 0x7f0601e8;

  public static final int m3_ref_palette_tertiary60 = 0x7f0601e9;

  public static final int m3_ref_palette_tertiary70 = 0x7f0601ea;

  public static final int m3_ref_palette_tertiary80 = 0x7f0601eb;

  public static final int m3_ref_palette_tertiary90 = 0x7f0601ec;

  public static final int m3_ref_palette_tertiary95 = 0x7f0601ed;

  public static final int m3_ref_palette_tertiary99 = 0x7f0601ee;

  /**
   * m3_ref_palette_white at 0x1ef closes the palette run that m3_ref_palette_black opened at
   * 0x15f. The two plain palette names are 144 entries apart.
   */
  public static final int m3_ref_palette_white = 0x7f0601ef;

  public static final int m3_selection_control_ripple_color_selector = 0x7f0601f0;

  public static final int m3_simple_item_ripple_color = 0x7f0601f1;

  public static final int m3_slider_active_track_color = 0x7f0601f2;

  public static final int m3_slider_halo_color = 0x7f0601f3;

  public static final int m3_slider_inactive_track_color = 0x7f0601f4;

  public static final int m3_slider_thumb_color = 0x7f0601f5;

  public static final int m3_switch_thumb_tint = 0x7f0601f6;

  public static final int m3_switch_track_tint = 0x7f0601f7;

  /**
   * The m3_sys_color_dark_ set has 26 entries, 0x1f8 to 0x211. The four error-related names
   * (error, error_container, on_error and on_error_container) are among them and spread through
   * the alphabetical run rather than grouped together.
   */
  public static final int m3_sys_color_dark_background = 0x7f0601f8;

  public static final int m3_sys_color_dark_error = 0x7f0601f9;

  public static final int m3_sys_color_dark_error_container = 0x7f0601fa;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0601fb;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f0601fc;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f0601fd;

  public static final int m3_sys_color_dark_on_background = 0x7f0601fe;

  public static final int m3_sys_color_dark_on_error = 0x7f0601ff;

  public static final int m3_sys_color_dark_on_error_container = 0x7f060200;

  public static final int m3_sys_color_dark_on_primary = 0x7f060201;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f060202;

  public static final int m3_sys_color_dark_on_secondary = 0x7f060203;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f060204;

  public static final int m3_sys_color_dark_on_surface = 0x7f060205;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f060206;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f060207;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f060208;

  public static final int m3_sys_color_dark_outline = 0x7f060209;

  public static final int m3_sys_color_dark_primary = 0x7f06020a;

  public static final int m3_sys_color_dark_primary_container = 0x7f06020b;

  public static final int m3_sys_color_dark_secondary = 0x7f06020c;

  public static final int m3_sys_color_dark_secondary_container = 0x7f06020d;

  public static final int m3_sys_color_dark_surface = 0x7f06020e;

  public static final int m3_sys_color_dark_surface_variant = 0x7f06020f;

  public static final int m3_sys_color_dark_tertiary = 0x7f060210;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f060211;

  /**
   * The m3_sys_color_dynamic_dark_ set has 22 entries, 0x212 to 0x227. It has no error,
   * error_container, on_error or on_error_container names, so code that maps each dark name to a
   * dynamic one has no dynamic constant to use for those four.
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f060212;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060213;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060214;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060215;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f060216;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f060217;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060218;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f060219;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06021a;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f06021b;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f06021c;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f06021d;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f06021e;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f06021f;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f060220;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060221;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060222;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060223;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f060224;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060225;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060226;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060227;

  /**
   * The m3_sys_color_dynamic_light_ set mirrors the dynamic dark one with the same 22 names, at
   * 0x228 to 0x23d. The same suffix is therefore exactly 22 higher than in the dynamic dark set:
   * dynamic_dark_primary is 0x220 and dynamic_light_primary is 0x236.
   */
  public static final int m3_sys_color_dynamic_light_background = 0x7f060228;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060229;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f06022a;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f06022b;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f06022c;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f06022d;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f06022e;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f06022f;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060230;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060231;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060232;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060233;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060234;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f060235;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f060236;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f060237;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f060238;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060239;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f06023a;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f06023b;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f06023c;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f06023d;

  /**
   * The m3_sys_color_light_ set has the same 26 names as the dark set, at 0x23e to 0x257. Between
   * dark_primary (0x20a) and light_primary (0x250) lie the 44 dynamic entries plus the dark and
   * light set offsets, so the gap is 70, not 26.
   */
  public static final int m3_sys_color_light_background = 0x7f06023e;

  public static final int m3_sys_color_light_error = 0x7f06023f;

  public static final int m3_sys_color_light_error_container = 0x7f060240;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f060241;

  public static final int m3_sys_color_light_inverse_primary = 0x7f060242;

  public static final int m3_sys_color_light_inverse_surface = 0x7f060243;

  public static final int m3_sys_color_light_on_background = 0x7f060244;

  public static final int m3_sys_color_light_on_error = 0x7f060245;

  public static final int m3_sys_color_light_on_error_container = 0x7f060246;

  public static final int m3_sys_color_light_on_primary = 0x7f060247;

  public static final int m3_sys_color_light_on_primary_container = 0x7f060248;

  public static final int m3_sys_color_light_on_secondary = 0x7f060249;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f06024a;

  public static final int m3_sys_color_light_on_surface = 0x7f06024b;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f06024c;

  public static final int m3_sys_color_light_on_tertiary = 0x7f06024d;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f06024e;

  public static final int m3_sys_color_light_outline = 0x7f06024f;

  public static final int m3_sys_color_light_primary = 0x7f060250;

  public static final int m3_sys_color_light_primary_container = 0x7f060251;

  public static final int m3_sys_color_light_secondary = 0x7f060252;

  public static final int m3_sys_color_light_secondary_container = 0x7f060253;

  public static final int m3_sys_color_light_surface = 0x7f060254;

  public static final int m3_sys_color_light_surface_variant = 0x7f060255;

  public static final int m3_sys_color_light_tertiary = 0x7f060256;

  public static final int m3_sys_color_light_tertiary_container = 0x7f060257;

  public static final int m3_tabs_icon_color = 0x7f060258;

  public static final int m3_tabs_ripple_color = 0x7f060259;

  public static final int m3_text_button_background_color_selector = 0x7f06025a;

  public static final int m3_text_button_foreground_color_selector = 0x7f06025b;

  public static final int m3_text_button_ripple_color_selector = 0x7f06025c;

  public static final int m3_textfield_filled_background_color = 0x7f06025d;

  public static final int m3_textfield_indicator_text_color = 0x7f06025e;

  public static final int m3_textfield_input_text_color = 0x7f06025f;

  public static final int m3_textfield_label_color = 0x7f060260;

  public static final int m3_textfield_stroke_color = 0x7f060261;

  /**
   * The m3_timepicker_ entries run 0x262 to 0x26b. The button_, clock_, display_ and
   * secondary_text_button_ groups follow one another alphabetically.
   */
  public static final int m3_timepicker_button_background_color = 0x7f060262;

  public static final int m3_timepicker_button_ripple_color = 0x7f060263;

  public static final int m3_timepicker_button_text_color = 0x7f060264;

  public static final int m3_timepicker_clock_text_color = 0x7f060265;

  public static final int m3_timepicker_display_background_color = 0x7f060266;

  public static final int m3_timepicker_display_ripple_color = 0x7f060267;

  public static final int m3_timepicker_display_stroke_color = 0x7f060268;

  public static final int m3_timepicker_display_text_color = 0x7f060269;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f06026a;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f06026b;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f06026c;

  /**
   * map_img_mark (0x26d) and map_remain_mileage (0x26e) come before every mapbox_ name, because
   * the underscore after map sorts below b.
   */
  public static final int map_img_mark = 0x7f06026d;

  public static final int map_remain_mileage = 0x7f06026e;

  /**
   * The 37 mapbox_ entries run from 0x26f to 0x293. mapbox_gray (0x275) precedes mapbox_gray_dark
   * (0x276), and mapbox_location_layer_blue precedes mapbox_location_layer_gray, by the same
   * prefix and alphabet rules as the rest of the class.
   */
  public static final int mapbox_blue = 0x7f06026f;

  public static final int mapbox_current_speed_color = 0x7f060270;

  public static final int mapbox_exit_background_border_color = 0x7f060271;

  public static final int mapbox_exit_background_color = 0x7f060272;

  public static final int mapbox_exit_drawable_color = 0x7f060273;

  public static final int mapbox_exit_text_color = 0x7f060274;

  public static final int mapbox_gray = 0x7f060275;

  public static final int mapbox_gray_dark = 0x7f060276;

  public static final int mapbox_left_colorPrimary = 0x7f060277;

  public static final int mapbox_location_layer_blue = 0x7f060278;

  public static final int mapbox_location_layer_gray = 0x7f060279;

  public static final int mapbox_main_maneuver_background_color = 0x7f06027a;

  public static final int mapbox_mute_unmute_drawable_color = 0x7f06027b;

  public static final int mapbox_notification_blue = 0x7f06027c;

  public static final int mapbox_notification_turn_icon_color = 0x7f06027d;

  public static final int mapbox_notification_turn_icon_shadow_color = 0x7f06027e;

  public static final int mapbox_primary_maneuver_text_color = 0x7f06027f;

  public static final int mapbox_recenter_drawable_color = 0x7f060280;

  public static final int mapbox_route_overview_drawable_color = 0x7f060281;

  public static final int mapbox_secondary_maneuver_text_color = 0x7f060282;

  public static final int mapbox_speed_info_background_color = 0x7f060283;

  public static final int mapbox_speed_info_border_color = 0x7f060284;

  public static final int mapbox_speed_limit_text_color = 0x7f060285;

  public static final int mapbox_speed_limit_view_background = 0x7f060286;

  public static final int mapbox_speed_limit_view_mutcd_border = 0x7f060287;

  public static final int mapbox_speed_limit_view_vienna_border = 0x7f060288;

  public static final int mapbox_status_view_background = 0x7f060289;

  public static final int mapbox_status_view_foreground = 0x7f06028a;

  public static final int mapbox_step_distance_text_color = 0x7f06028b;

  public static final int mapbox_sub_maneuver_background_color = 0x7f06028c;

  public static final int mapbox_sub_maneuver_text_color = 0x7f06028d;

  public static final int mapbox_trip_progress_divider_color = 0x7f06028e;

  public static final int mapbox_trip_progress_text_color = 0x7f06028f;

  public static final int mapbox_trip_progress_view_background_color = 0x7f060290;

  public static final int mapbox_turn_icon_color = 0x7f060291;

  public static final int mapbox_turn_icon_shadow_color = 0x7f060292;

  public static final int mapbox_upcoming_maneuver_background_color = 0x7f060293;

  /**
   * The material_ names begin at 0x294 with blue_grey_800, 900 and 950. These three suffixes
   * happen to sort the same way numerically and lexically because they have equal length.
   */
  public static final int material_blue_grey_800 = 0x7f060294;

  public static final int material_blue_grey_900 = 0x7f060295;

  public static final int material_blue_grey_950 = 0x7f060296;

  public static final int material_cursor_color = 0x7f060297;

  public static final int material_deep_teal_200 = 0x7f060298;

  public static final int material_deep_teal_500 = 0x7f060299;

  public static final int material_divider_color = 0x7f06029a;

  /**
   * material_dynamic_ holds the same five thirteen-entry families as m3_ref_palette_dynamic_, here
   * from 0x29b to 0x2db (65 entries). material_dynamic_neutral0 is 0x29b, while
   * m3_ref_palette_dynamic_neutral0 is 0x160. The two sets are separate resources with unrelated
   * IDs.
   */
  public static final int material_dynamic_neutral0 = 0x7f06029b;

  public static final int material_dynamic_neutral10 = 0x7f06029c;

  public static final int material_dynamic_neutral100 = 0x7f06029d;

  public static final int material_dynamic_neutral20 = 0x7f06029e;

  public static final int material_dynamic_neutral30 = 0x7f06029f;

  public static final int material_dynamic_neutral40 = 0x7f0602a0;

  public static final int material_dynamic_neutral50 = 0x7f0602a1;

  public static final int material_dynamic_neutral60 = 0x7f0602a2;

  public static final int material_dynamic_neutral70 = 0x7f0602a3;

  public static final int material_dynamic_neutral80 = 0x7f0602a4;

  public static final int material_dynamic_neutral90 = 0x7f0602a5;

  public static final int material_dynamic_neutral95 = 0x7f0602a6;

  public static final int material_dynamic_neutral99 = 0x7f0602a7;

  public static final int material_dynamic_neutral_variant0 = 0x7f0602a8;

  public static final int material_dynamic_neutral_variant10 = 0x7f0602a9;

  public static final int material_dynamic_neutral_variant100 = 0x7f0602aa;

  public static final int material_dynamic_neutral_variant20 = 0x7f0602ab;

  public static final int material_dynamic_neutral_variant30 = 0x7f0602ac;

  public static final int material_dynamic_neutral_variant40 = 0x7f0602ad;

  public static final int material_dynamic_neutral_variant50 = 0x7f0602ae;

  public static final int material_dynamic_neutral_variant60 = 0x7f0602af;

  public static final int material_dynamic_neutral_variant70 = 0x7f0602b0;

  public static final int material_dynamic_neutral_variant80 = 0x7f0602b1;

  public static final int material_dynamic_neutral_variant90 = 0x7f0602b2;

  public static final int material_dynamic_neutral_variant95 = 0x7f0602b3;

  public static final int material_dynamic_neutral_variant99 = 0x7f0602b4;

  public static final int material_dynamic_primary0 = 0x7f0602b5;

  public static final int material_dynamic_primary10 = 0x7f0602b6;

  public static final int material_dynamic_primary100 = 0x7f0602b7;

  public static final int material_dynamic_primary20 = 0x7f0602b8;

  public static final int material_dynamic_primary30 = 0x7f0602b9;

  public static final int material_dynamic_primary40 = 0x7f0602ba;

  public static final int material_dynamic_primary50 = 0x7f0602bb;

  public static final int material_dynamic_primary60 = 0x7f0602bc;

  public static final int material_dynamic_primary70 = 0x7f0602bd;

  public static final int material_dynamic_primary80 = 0x7f0602be;

  public static final int material_dynamic_primary90 = 0x7f0602bf;

  public static final int material_dynamic_primary95 = 0x7f0602c0;

  public static final int material_dynamic_primary99 = 0x7f0602c1;

  public static final int material_dynamic_secondary0 = 0x7f0602c2;

  public static final int material_dynamic_secondary10 = 0x7f0602c3;

  public static final int material_dynamic_secondary100 = 0x7f0602c4;

  public static final int material_dynamic_secondary20 = 0x7f0602c5;

  public static final int material_dynamic_secondary30 = 0x7f0602c6;

  public static final int material_dynamic_secondary40 = 0x7f0602c7;

  public static final int material_dynamic_secondary50 = 0x7f0602c8;

  public static final int material_dynamic_secondary60 = 0x7f0602c9;

  public static final int material_dynamic_secondary70 = 0x7f0602ca;

  public static final int material_dynamic_secondary80 = 0x7f0602cb;

  public static final int material_dynamic_secondary90 = 0x7f0602cc;

  public static final int material_dynamic_secondary95 = 0x7f0602cd;

  public static final int material_dynamic_secondary99 = 0x7f0602ce;

  public static final int material_dynamic_tertiary0 = 0x7f0602cf;

  public static final int material_dynamic_tertiary10 = 0x7f0602d0;

  public static final int material_dynamic_tertiary100 = 0x7f0602d1;

  public static final int material_dynamic_tertiary20 = 0x7f0602d2;

  public static final int material_dynamic_tertiary30 = 0x7f0602d3;

  public static final int material_dynamic_tertiary40 = 0x7f0602d4;

  public static final int material_dynamic_tertiary50 = 0x7f0602d5;

  public static final int material_dynamic_tertiary60 = 0x7f0602d6;

  public static final int material_dynamic_tertiary70 = 0x7f0602d7;

  public static final int material_dynamic_tertiary80 = 0x7f0602d8;

  public static final int material_dynamic_tertiary90 = 0x7f0602d9;

  public static final int material_dynamic_tertiary95 = 0x7f0602da;

  public static final int material_dynamic_tertiary99 = 0x7f0602db;

  /**
   * The greys come out as material_grey_100 (0x2dc), 300 (0x2dd), 50 (0x2de), then 600, 800, 850
   * and 900. 50 sorts after 300 because 5 is compared against 3 first. Moving from one grey ID to
   * the next does not follow the numeric order of the suffixes.
   */
  public static final int material_grey_100 = 0x7f0602dc;

  public static final int material_grey_300 = 0x7f0602dd;

  public static final int material_grey_50 = 0x7f0602de;

  public static final int material_grey_600 = 0x7f0602df;

  public static final int material_grey_800 = 0x7f0602e0;

  public static final int material_grey_850 = 0x7f0602e1;

  public static final int material_grey_900 = 0x7f0602e2;

  /**
   * The four material_harmonized_color_ entries take 0x2e3 to 0x2e6. Each container form follows
   * the name it extends.
   */
  public static final int material_harmonized_color_error = 0x7f0602e3;

  public static final int material_harmonized_color_error_container = 0x7f0602e4;

  public static final int material_harmonized_color_on_error = 0x7f0602e5;

  public static final int material_harmonized_color_on_error_container = 0x7f0602e6;

  /**
   * The material_on_ entries run 0x2e7 to 0x2f0, grouped background, primary, surface. Within each
   * group, disabled precedes emphasis_high_type and emphasis_medium, and
   * material_on_surface_stroke (0x2f0) ends the run.
   */
  public static final int material_on_background_disabled = 0x7f0602e7;

  public static final int material_on_background_emphasis_high_type = 0x7f0602e8;

  public static final int material_on_background_emphasis_medium = 0x7f0602e9;

  public static final int material_on_primary_disabled = 0x7f0602ea;

  public static final int material_on_primary_emphasis_high_type = 0x7f0602eb;

  public static final int material_on_primary_emphasis_medium = 0x7f0602ec;

  public static final int material_on_surface_disabled = 0x7f0602ed;

  public static final int material_on_surface_emphasis_high_type = 0x7f0602ee;

  public static final int material_on_surface_emphasis_medium = 0x7f0602ef;

  public static final int material_on_surface_stroke = 0x7f0602f0;

  public static final int material_slider_active_tick_marks_color = 0x7f0602f1;

  public static final int material_slider_active_track_color = 0x7f0602f2;

  public static final int material_slider_halo_color = 0x7f0602f3;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0602f4;

  public static final int material_slider_inactive_track_color = 0x7f0602f5;

  public static final int material_slider_thumb_color = 0x7f0602f6;

  public static final int material_timepicker_button_background = 0x7f0602f7;

  public static final int material_timepicker_button_stroke = 0x7f0602f8;

  public static final int material_timepicker_clock_text_color = 0x7f0602f9;

  public static final int material_timepicker_clockface = 0x7f0602fa;

  public static final int material_timepicker_modebutton_tint = 0x7f0602fb;

  /**
   * The seven md_ entries take 0x2fc to 0x302. md_btn_selected precedes md_btn_selected_dark, and
   * each _dark_theme name precedes its _light_theme name.
   */
  public static final int md_btn_selected = 0x7f0602fc;

  public static final int md_btn_selected_dark = 0x7f0602fd;

  public static final int md_disabled_text_dark_theme = 0x7f0602fe;

  public static final int md_disabled_text_light_theme = 0x7f0602ff;

  public static final int md_divider_dark_theme = 0x7f060300;

  public static final int md_divider_light_theme = 0x7f060301;

  public static final int md_list_item_textcolor = 0x7f060302;

  public static final int message_color = 0x7f060303;

  /**
   * The mtrl_ names run from mtrl_btn_bg_color_selector at 0x304 to
   * mtrl_textinput_hovered_box_stroke_color at 0x33a, 55 entries.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f060304;

  public static final int mtrl_btn_ripple_color = 0x7f060305;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060306;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060307;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060308;

  public static final int mtrl_btn_text_color_disabled = 0x7f060309;

  public static final int mtrl_btn_text_color_selector = 0x7f06030a;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06030b;

  public static final int mtrl_calendar_item_stroke_color = 0x7f06030c;

  public static final int mtrl_calendar_selected_range = 0x7f06030d;

  public static final int mtrl_card_view_foreground = 0x7f06030e;

  public static final int mtrl_card_view_ripple = 0x7f06030f;

  public static final int mtrl_chip_background_color = 0x7f060310;

  public static final int mtrl_chip_close_icon_tint = 0x7f060311;

  public static final int mtrl_chip_surface_color = 0x7f060312;

  public static final int mtrl_chip_text_color = 0x7f060313;

  public static final int mtrl_choice_chip_background_color = 0x7f060314;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060315;

  public static final int mtrl_choice_chip_text_color = 0x7f060316;

  public static final int mtrl_error = 0x7f060317;

  public static final int mtrl_fab_bg_color_selector = 0x7f060318;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f060319;

  public static final int mtrl_fab_ripple_color = 0x7f06031a;

  public static final int mtrl_filled_background_color = 0x7f06031b;

  public static final int mtrl_filled_icon_tint = 0x7f06031c;

  public static final int mtrl_filled_stroke_color = 0x7f06031d;

  public static final int mtrl_indicator_text_color = 0x7f06031e;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f06031f;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060320;

  public static final int mtrl_navigation_bar_item_tint = 0x7f060321;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f060322;

  public static final int mtrl_navigation_item_background_color = 0x7f060323;

  public static final int mtrl_navigation_item_icon_tint = 0x7f060324;

  public static final int mtrl_navigation_item_text_color = 0x7f060325;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060326;

  public static final int mtrl_on_surface_ripple_color = 0x7f060327;

  public static final int mtrl_outlined_icon_tint = 0x7f060328;

  public static final int mtrl_outlined_stroke_color = 0x7f060329;

  public static final int mtrl_popupmenu_overlay_color = 0x7f06032a;

  public static final int mtrl_scrim_color = 0x7f06032b;

  public static final int mtrl_switch_thumb_icon_tint = 0x7f06032c;

  public static final int mtrl_switch_thumb_tint = 0x7f06032d;

  public static final int mtrl_switch_track_decoration_tint = 0x7f06032e;

  public static final int mtrl_switch_track_tint = 0x7f06032f;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060330;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060331;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060332;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060333;

  public static final int mtrl_tabs_ripple_color = 0x7f060334;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060335;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060336;

  public static final int mtrl_textinput_disabled_color = 0x7f060337;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060338;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060339;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06033a;

  /**
   * nav_active_color (0x33b), news_bg (0x33c) and the three notification_ entries (0x33d to 0x33f)
   * sit between the mtrl_ and ph_ runs by plain alphabetical order.
   */
  public static final int nav_active_color = 0x7f06033b;

  public static final int news_bg = 0x7f06033c;

  public static final int notification_action_color_filter = 0x7f06033d;

  public static final int notification_icon_bg_color = 0x7f06033e;

  public static final int notification_material_background_media_default_color = 0x7f06033f;

  /**
   * The fourteen ph_ entries run 0x340 to 0x34d. ph_ok_text_color (0x34a) precedes
   * ph_ok_text_color_no (0x34b) because it is the shorter prefix.
   */
  public static final int ph_category_bg = 0x7f060340;

  public static final int ph_category_btn_text_color = 0x7f060341;

  public static final int ph_check_selected_color = 0x7f060342;

  public static final int ph_check_unselected_color = 0x7f060343;

  public static final int ph_commit_def_bg = 0x7f060344;

  public static final int ph_commit_enable_bg = 0x7f060345;

  public static final int ph_default_text_color = 0x7f060346;

  public static final int ph_folder_popup_bg = 0x7f060347;

  public static final int ph_lookphoto_bottom_line = 0x7f060348;

  public static final int ph_minirecycle_select_color = 0x7f060349;

  public static final int ph_ok_text_color = 0x7f06034a;

  public static final int ph_ok_text_color_no = 0x7f06034b;

  public static final int ph_space_color = 0x7f06034c;

  public static final int ph_yulam_mini_stroke_color = 0x7f06034d;

  public static final int photo_browse = 0x7f06034e;

  /**
   * The four pickerview_topbar_ entries take 0x34f to 0x352. button_negative precedes
   * button_positive, and title comes last.
   */
  public static final int pickerview_topbar_bg = 0x7f06034f;

  public static final int pickerview_topbar_button_negative = 0x7f060350;

  public static final int pickerview_topbar_button_positive = 0x7f060351;

  public static final int pickerview_topbar_title = 0x7f060352;

  /**
   * The seventeen places_ entries run 0x353 to 0x363. The places_text_ entries put black before
   * white and alpha_26 before alpha_87 within each.
   */
  public static final int places_autocomplete_error_button = 0x7f060353;

  public static final int places_autocomplete_error_message = 0x7f060354;

  public static final int places_autocomplete_fullscreen_background = 0x7f060355;

  public static final int places_autocomplete_list_background = 0x7f060356;

  public static final int places_autocomplete_prediction_primary_text = 0x7f060357;

  public static final int places_autocomplete_prediction_primary_text_highlight = 0x7f060358;

  public static final int places_autocomplete_prediction_secondary_text = 0x7f060359;

  public static final int places_autocomplete_progress_tint = 0x7f06035a;

  public static final int places_autocomplete_search_hint = 0x7f06035b;

  public static final int places_autocomplete_search_text = 0x7f06035c;

  public static final int places_autocomplete_separator = 0x7f06035d;

  public static final int places_text_black_alpha_26 = 0x7f06035e;

  public static final int places_text_black_alpha_87 = 0x7f06035f;

  public static final int places_text_white_alpha_26 = 0x7f060360;

  public static final int places_text_white_alpha_87 = 0x7f060361;

  public static final int places_ui_default_primary = 0x7f060362;

  public static final int places_ui_default_primary_dark = 0x7f060363;

  /**
   * The values step from 0x7f060363 straight to 0x7f060365 here, so entry indexes are not a
   * gap-free run. Counting fields to predict an ID gives a number one too low beyond this point.
   */
  public static final int primary_dark_material_dark = 0x7f060365;

  public static final int primary_dark_material_light = 0x7f060366;

  public static final int primary_material_dark = 0x7f060367;

  public static final int primary_material_light = 0x7f060368;

  public static final int primary_text_default_material_dark = 0x7f060369;

  public static final int primary_text_default_material_light = 0x7f06036a;

  public static final int primary_text_disabled_material_dark = 0x7f06036b;

  public static final int primary_text_disabled_material_light = 0x7f06036c;

  /**
   * Among the quantum_ shade names, quantum_amber100 is 0x36d and quantum_amber50 (0x371) lands
   * after amber400 (0x370). quantum_amberA100 (0x377) follows amber900 (0x376) because A (0x41)
   * sorts above 9 (0x39). This family has no bare quantum_amber entry, so its fourteen IDs start
   * with amber100.
   */
  public static final int quantum_amber100 = 0x7f06036d;

  public static final int quantum_amber200 = 0x7f06036e;

  public static final int quantum_amber300 = 0x7f06036f;

  public static final int quantum_amber400 = 0x7f060370;

  public static final int quantum_amber50 = 0x7f060371;

  public static final int quantum_amber500 = 0x7f060372;

  public static final int quantum_amber600 = 0x7f060373;

  public static final int quantum_amber700 = 0x7f060374;

  public static final int quantum_amber800 = 0x7f060375;

  public static final int quantum_amber900 = 0x7f060376;

  public static final int quantum_amberA100 = 0x7f060377;

  public static final int quantum_amberA200 = 0x7f060378;

  public static final int quantum_amberA400 = 0x7f060379;

  public static final int quantum_amberA700 = 0x7f06037a;

  /**
   * The five quantum_black_ entries (0x37b to 0x37f) put black_100 first, because a digit sorts
   * below any letter, and then divider, hint_text, secondary_text and text.
   */
  public static final int quantum_black_100 = 0x7f06037b;

  public static final int quantum_black_divider = 0x7f06037c;

  public static final int quantum_black_hint_text = 0x7f06037d;

  public static final int quantum_black_secondary_text = 0x7f06037e;

  public static final int quantum_black_text = 0x7f06037f;

  /**
   * The bluegrey family has eleven entries, 0x380 to 0x38a, with 950 after 900 and no A-suffixed
   * names.
   */
  public static final int quantum_bluegrey100 = 0x7f060380;

  public static final int quantum_bluegrey200 = 0x7f060381;

  public static final int quantum_bluegrey300 = 0x7f060382;

  public static final int quantum_bluegrey400 = 0x7f060383;

  public static final int quantum_bluegrey50 = 0x7f060384;

  public static final int quantum_bluegrey500 = 0x7f060385;

  public static final int quantum_bluegrey600 = 0x7f060386;

  public static final int quantum_bluegrey700 = 0x7f060387;

  public static final int quantum_bluegrey800 = 0x7f060388;

  public static final int quantum_bluegrey900 = 0x7f060389;

  public static final int quantum_bluegrey950 = 0x7f06038a;

  /**
   * quantum_brown (0x38b) is a bare name followed by ten shades, 100 through 900 with 50 after
   * 400, ending at brown900 (0x395). There are no A-suffixed names here, unlike amber.
   */
  public static final int quantum_brown = 0x7f06038b;

  public static final int quantum_brown100 = 0x7f06038c;

  public static final int quantum_brown200 = 0x7f06038d;

  public static final int quantum_brown300 = 0x7f06038e;

  public static final int quantum_brown400 = 0x7f06038f;

  public static final int quantum_brown50 = 0x7f060390;

  public static final int quantum_brown500 = 0x7f060391;

  public static final int quantum_brown600 = 0x7f060392;

  public static final int quantum_brown700 = 0x7f060393;

  public static final int quantum_brown800 = 0x7f060394;

  public static final int quantum_brown900 = 0x7f060395;

  /**
   * Families with a bare name, ten shades and four A-shades take fifteen IDs. quantum_cyan is
   * 0x396 and quantum_cyanA700 is 0x3a4. deeporange, deeppurple, googblue, googgreen, googred,
   * googyellow, indigo, lightblue, lightgreen, lime, orange, pink, purple, teal and yellow share
   * this size.
   */
  public static final int quantum_cyan = 0x7f060396;

  public static final int quantum_cyan100 = 0x7f060397;

  public static final int quantum_cyan200 = 0x7f060398;

  public static final int quantum_cyan300 = 0x7f060399;

  public static final int quantum_cyan400 = 0x7f06039a;

  public static final int quantum_cyan50 = 0x7f06039b;

  public static final int quantum_cyan500 = 0x7f06039c;

  public static final int quantum_cyan600 = 0x7f06039d;

  public static final int quantum_cyan700 = 0x7f06039e;

  public static final int quantum_cyan800 = 0x7f06039f;

  public static final int quantum_cyan900 = 0x7f0603a0;

  public static final int quantum_cyanA100 = 0x7f0603a1;

  public static final int quantum_cyanA200 = 0x7f0603a2;

  public static final int quantum_cyanA400 = 0x7f0603a3;

  public static final int quantum_cyanA700 = 0x7f0603a4;

  public static final int quantum_deeporange = 0x7f0603a5;

  public static final int quantum_deeporange100 = 0x7f0603a6;

  public static final int quantum_deeporange200 = 0x7f0603a7;

  public static final int quantum_deeporange300 = 0x7f0603a8;

  public static final int quantum_deeporange400 = 0x7f0603a9;

  public static final int quantum_deeporange50 = 0x7f0603aa;

  public static final int quantum_deeporange500 = 0x7f0603ab;

  public static final int quantum_deeporange600 = 0x7f0603ac;

  public static final int quantum_deeporange700 = 0x7f0603ad;

  public static final int quantum_deeporange800 = 0x7f0603ae;

  public static final int quantum_deeporange900 = 0x7f0603af;

  public static final int quantum_deeporangeA100 = 0x7f0603b0;

  public static final int quantum_deeporangeA200 = 0x7f0603b1;

  public static final int quantum_deeporangeA400 = 0x7f0603b2;

  public static final int quantum_deeporangeA700 = 0x7f0603b3;

  public static final int quantum_deeppurple = 0x7f0603b4;

  public static final int quantum_deeppurple100 = 0x7f0603b5;

  public static final int quantum_deeppurple200 = 0x7f0603b6;

  public static final int quantum_deeppurple300 = 0x7f0603b7;

  public static final int quantum_deeppurple400 = 0x7f0603b8;

  public static final int quantum_deeppurple50 = 0x7f0603b9;

  public static final int quantum_deeppurple500 = 0x7f0603ba;

  public static final int quantum_deeppurple600 = 0x7f0603bb;

  public static final int quantum_deeppurple700 = 0x7f0603bc;

  public static final int quantum_deeppurple800 = 0x7f0603bd;

  public static final int quantum_deeppurple900 = 0x7f0603be;

  public static final int quantum_deeppurpleA100 = 0x7f0603bf;

  public static final int quantum_deeppurpleA200 = 0x7f0603c0;

  public static final int quantum_deeppurpleA400 = 0x7f0603c1;

  public static final int quantum_deeppurpleA700 = 0x7f0603c2;

  /**
   * quantum_error_dark (0x3c3) and quantum_error_light (0x3c4) are a lone pair between the
   * deeppurple and googblue families.
   */
  public static final int quantum_error_dark = 0x7f0603c3;

  public static final int quantum_error_light = 0x7f0603c4;

  public static final int quantum_googblue = 0x7f0603c5;

  public static final int quantum_googblue100 = 0x7f0603c6;

  public static final int quantum_googblue200 = 0x7f0603c7;

  public static final int quantum_googblue300 = 0x7f0603c8;

  public static final int quantum_googblue400 = 0x7f0603c9;

  public static final int quantum_googblue50 = 0x7f0603ca;

  public static final int quantum_googblue500 = 0x7f0603cb;

  public static final int quantum_googblue600 = 0x7f0603cc;

  public static final int quantum_googblue700 = 0x7f0603cd;

  public static final int quantum_googblue800 = 0x7f0603ce;

  public static final int quantum_googblue900 = 0x7f0603cf;

  public static final int quantum_googblueA100 = 0x7f0603d0;

  public static final int quantum_googblueA200 = 0x7f0603d1;

  public static final int quantum_googblueA400 = 0x7f0603d2;

  public static final int quantum_googblueA700 = 0x7f0603d3;

  public static final int quantum_googgreen = 0x7f0603d4;

  public static final int quantum_googgreen100 = 0x7f0603d5;

  public static final int quantum_googgreen200 = 0x7f0603d6;

  public static final int quantum_googgreen300 = 0x7f0603d7;

  public static final int quantum_googgreen400 = 0x7f0603d8;

  public static final int quantum_googgreen50 = 0x7f0603d9;

  public static final int quantum_googgreen500 = 0x7f0603da;

  public static final int quantum_googgreen600 = 0x7f0603db;

  public static final int quantum_googgreen700 = 0x7f0603dc;

  public static final int quantum_googgreen800 = 0x7f0603dd;

  public static final int quantum_googgreen900 = 0x7f0603de;

  public static final int quantum_googgreenA100 = 0x7f0603df;

  public static final int quantum_googgreenA200 = 0x7f0603e0;

  public static final int quantum_googgreenA400 = 0x7f0603e1;

  public static final int quantum_googgreenA700 = 0x7f0603e2;

  public static final int quantum_googred = 0x7f0603e3;

  public static final int quantum_googred100 = 0x7f0603e4;

  public static final int quantum_googred200 = 0x7f0603e5;

  public static final int quantum_googred300 = 0x7f0603e6;

  public static final int quantum_googred400 = 0x7f0603e7;

  public static final int quantum_googred50 = 0x7f0603e8;

  public static final int quantum_googred500 = 0x7f0603e9;

  public static final int quantum_googred600 = 0x7f0603ea;

  public static final int quantum_googred700 = 0x7f0603eb;

  public static final int quantum_googred800 = 0x7f0603ec;

  public static final int quantum_googred900 = 0x7f0603ed;

  public static final int quantum_googredA100 = 0x7f0603ee;

  public static final int quantum_googredA200 = 0x7f0603ef;

  public static final int quantum_googredA400 = 0x7f0603f0;

  public static final int quantum_googredA700 = 0x7f0603f1;

  public static final int quantum_googyellow = 0x7f0603f2;

  public static final int quantum_googyellow100 = 0x7f0603f3;

  public static final int quantum_googyellow200 = 0x7f0603f4;

  public static final int quantum_googyellow300 = 0x7f0603f5;

  public static final int quantum_googyellow400 = 0x7f0603f6;

  public static final int quantum_googyellow50 = 0x7f0603f7;

  public static final int quantum_googyellow500 = 0x7f0603f8;

  public static final int quantum_googyellow600 = 0x7f0603f9;

  public static final int quantum_googyellow700 = 0x7f0603fa;

  public static final int quantum_googyellow800 = 0x7f0603fb;

  public static final int quantum_googyellow900 = 0x7f0603fc;

  public static final int quantum_googyellowA100 = 0x7f0603fd;

  public static final int quantum_googyellowA200 = 0x7f0603fe;

  public static final int quantum_googyellowA400 = 0x7f0603ff;

  public static final int quantum_googyellowA700 = 0x7f060400;

  /**
   * quantum_grey (0x401) is followed by ten shades up to grey900 (0x40b). Then come greyblack1000
   * (0x40c) and greywhite1000 (0x40d), placed after grey900 because the letter after grey sorts
   * above every digit.
   */
  public static final int quantum_grey = 0x7f060401;

  public static final int quantum_grey100 = 0x7f060402;

  public static final int quantum_grey200 = 0x7f060403;

  public static final int quantum_grey300 = 0x7f060404;

  public static final int quantum_grey400 = 0x7f060405;

  public static final int quantum_grey50 = 0x7f060406;

  public static final int quantum_grey500 = 0x7f060407;

  public static final int quantum_grey600 = 0x7f060408;

  public static final int quantum_grey700 = 0x7f060409;

  public static final int quantum_grey800 = 0x7f06040a;

  public static final int quantum_grey900 = 0x7f06040b;

  public static final int quantum_greyblack1000 = 0x7f06040c;

  public static final int quantum_greywhite1000 = 0x7f06040d;

  public static final int quantum_indigo = 0x7f06040e;

  public static final int quantum_indigo100 = 0x7f06040f;

  public static final int quantum_indigo200 = 0x7f060410;

  public static final int quantum_indigo300 = 0x7f060411;

  public static final int quantum_indigo400 = 0x7f060412;

  public static final int quantum_indigo50 = 0x7f060413;

  public static final int quantum_indigo500 = 0x7f060414;

  public static final int quantum_indigo600 = 0x7f060415;

  public static final int quantum_indigo700 = 0x7f060416;

  public static final int quantum_indigo800 = 0x7f060417;

  public static final int quantum_indigo900 = 0x7f060418;

  public static final int quantum_indigoA100 = 0x7f060419;

  public static final int quantum_indigoA200 = 0x7f06041a;

  public static final int quantum_indigoA400 = 0x7f06041b;

  public static final int quantum_indigoA700 = 0x7f06041c;

  public static final int quantum_lightblue = 0x7f06041d;

  public static final int quantum_lightblue100 = 0x7f06041e;

  public static final int quantum_lightblue200 = 0x7f06041f;

  public static final int quantum_lightblue300 = 0x7f060420;

  public static final int quantum_lightblue400 = 0x7f060421;

  public static final int quantum_lightblue50 = 0x7f060422;

  public static final int quantum_lightblue500 = 0x7f060423;

  public static final int quantum_lightblue600 = 0x7f060424;

  public static final int quantum_lightblue700 = 0x7f060425;

  public static final int quantum_lightblue800 = 0x7f060426;

  public static final int quantum_lightblue900 = 0x7f060427;

  public static final int quantum_lightblueA100 = 0x7f060428;

  public static final int quantum_lightblueA200 = 0x7f060429;

  public static final int quantum_lightblueA400 = 0x7f06042a;

  public static final int quantum_lightblueA700 = 0x7f06042b;

  public static final int quantum_lightgreen = 0x7f06042c;

  public static final int quantum_lightgreen100 = 0x7f06042d;

  public static final int quantum_lightgreen200 = 0x7f06042e;

  public static final int quantum_lightgreen300 = 0x7f06042f;

  public static final int quantum_lightgreen400 = 0x7f060430;

  public static final int quantum_lightgreen50 = 0x7f060431;

  public static final int quantum_lightgreen500 = 0x7f060432;

  public static final int quantum_lightgreen600 = 0x7f060433;

  public static final int quantum_lightgreen700 = 0x7f060434;

  public static final int quantum_lightgreen800 = 0x7f060435;

  public static final int quantum_lightgreen900 = 0x7f060436;

  public static final int quantum_lightgreenA100 = 0x7f060437;

  public static final int quantum_lightgreenA200 = 0x7f060438;

  public static final int quantum_lightgreenA400 = 0x7f060439;

  public static final int quantum_lightgreenA700 = 0x7f06043a;

  public static final int quantum_lime = 0x7f06043b;

  public static final int quantum_lime100 = 0x7f06043c;

  public static final int quantum_lime200 = 0x7f06043d;

  public static final int quantum_lime300 = 0x7f06043e;

  public static final int quantum_lime400 = 0x7f06043f;

  public static final int quantum_lime50 = 0x7f060440;

  public static final int quantum_lime500 = 0x7f060441;

  public static final int quantum_lime600 = 0x7f060442;

  public static final int quantum_lime700 = 0x7f060443;

  public static final int quantum_lime800 = 0x7f060444;

  public static final int quantum_lime900 = 0x7f060445;

  public static final int quantum_limeA100 = 0x7f060446;

  public static final int quantum_limeA200 = 0x7f060447;

  public static final int quantum_limeA400 = 0x7f060448;

  public static final int quantum_limeA700 = 0x7f060449;

  public static final int quantum_orange = 0x7f06044a;

  public static final int quantum_orange100 = 0x7f06044b;

  public static final int quantum_orange200 = 0x7f06044c;

  public static final int quantum_orange300 = 0x7f06044d;

  public static final int quantum_orange400 = 0x7f06044e;

  public static final int quantum_orange50 = 0x7f06044f;

  public static final int quantum_orange500 = 0x7f060450;

  public static final int quantum_orange600 = 0x7f060451;

  public static final int quantum_orange700 = 0x7f060452;

  public static final int quantum_orange800 = 0x7f060453;

  public static final int quantum_orange900 = 0x7f060454;

  public static final int quantum_orangeA100 = 0x7f060455;

  public static final int quantum_orangeA200 = 0x7f060456;

  public static final int quantum_orangeA400 = 0x7f060457;

  public static final int quantum_orangeA700 = 0x7f060458;

  public static final int quantum_pink = 0x7f060459;

  public static final int quantum_pink100 = 0x7f06045a;

  public static final int quantum_pink200 = 0x7f06045b;

  public static final int quantum_pink300 = 0x7f06045c;

  public static final int quantum_pink400 = 0x7f06045d;

  public static final int quantum_pink50 = 0x7f06045e;

  public static final int quantum_pink500 = 0x7f06045f;

  public static final int quantum_pink600 = 0x7f060460;

  public static final int quantum_pink700 = 0x7f060461;

  public static final int quantum_pink800 = 0x7f060462;

  public static final int quantum_pink900 = 0x7f060463;

  public static final int quantum_pinkA100 = 0x7f060464;

  public static final int quantum_pinkA200 = 0x7f060465;

  public static final int quantum_pinkA400 = 0x7f060466;

  public static final int quantum_pinkA700 = 0x7f060467;

  public static final int quantum_purple = 0x7f060468;

  public static final int quantum_purple100 = 0x7f060469;

  public static final int quantum_purple200 = 0x7f06046a;

  public static final int quantum_purple300 = 0x7f06046b;

  public static final int quantum_purple400 = 0x7f06046c;

  public static final int quantum_purple50 = 0x7f06046d;

  public static final int quantum_purple500 = 0x7f06046e;

  public static final int quantum_purple600 = 0x7f06046f;

  public static final int quantum_purple700 = 0x7f060470;

  public static final int quantum_purple800 = 0x7f060471;

  public static final int quantum_purple900 = 0x7f060472;

  public static final int quantum_purpleA100 = 0x7f060473;

  public static final int quantum_purpleA200 = 0x7f060474;

  public static final int quantum_purpleA400 = 0x7f060475;

  public static final int quantum_purpleA700 = 0x7f060476;

  public static final int quantum_teal = 0x7f060477;

  public static final int quantum_teal100 = 0x7f060478;

  public static final int quantum_teal200 = 0x7f060479;

  public static final int quantum_teal300 = 0x7f06047a;

  public static final int quantum_teal400 = 0x7f06047b;

  public static final int quantum_teal50 = 0x7f06047c;

  public static final int quantum_teal500 = 0x7f06047d;

  public static final int quantum_teal600 = 0x7f06047e;

  public static final int quantum_teal700 = 0x7f06047f;

  public static final int quantum_teal800 = 0x7f060480;

  public static final int quantum_teal900 = 0x7f060481;

  public static final int quantum_tealA100 = 0x7f060482;

  public static final int quantum_tealA200 = 0x7f060483;

  public static final int quantum_tealA400 = 0x7f060484;

  public static final int quantum_tealA700 = 0x7f060485;

  /**
   * The vanilla families have no bare name. quantum_vanillablue100 starts at 0x486 and the blue
   * family ends with vanillablueA700 at 0x493, fourteen entries, and the green and red families
   * repeat that size.
   */
  public static final int quantum_vanillablue100 = 0x7f060486;

  public static final int quantum_vanillablue200 = 0x7f060487;

  public static final int quantum_vanillablue300 = 0x7f060488;

  public static final int quantum_vanillablue400 = 0x7f060489;

  public static final int quantum_vanillablue50 = 0x7f06048a;

  public static final int quantum_vanillablue500 = 0x7f06048b;

  public static final int quantum_vanillablue600 = 0x7f06048c;

  public static final int quantum_vanillablue700 = 0x7f06048d;

  public static final int quantum_vanillablue800 = 0x7f06048e;

  public static final int quantum_vanillablue900 = 0x7f06048f;

  public static final int quantum_vanillablueA100 = 0x7f060490;

  public static final int quantum_vanillablueA200 = 0x7f060491;

  public static final int quantum_vanillablueA400 = 0x7f060492;

  public static final int quantum_vanillablueA700 = 0x7f060493;

  public static final int quantum_vanillagreen100 = 0x7f060494;

  public static final int quantum_vanillagreen200 = 0x7f060495;

  public static final int quantum_vanillagreen300 = 0x7f060496;

  public static final int quantum_vanillagreen400 = 0x7f060497;

  public static final int quantum_vanillagreen50 = 0x7f060498;

  public static final int quantum_vanillagreen500 = 0x7f060499;

  public static final int quantum_vanillagreen600 = 0x7f06049a;

  public static final int quantum_vanillagreen700 = 0x7f06049b;

  public static final int quantum_vanillagreen800 = 0x7f06049c;

  public static final int quantum_vanillagreen900 = 0x7f06049d;

  public static final int quantum_vanillagreenA100 = 0x7f06049e;

  public static final int quantum_vanillagreenA200 = 0x7f06049f;

  public static final int quantum_vanillagreenA400 = 0x7f0604a0;

  public static final int quantum_vanillagreenA700 = 0x7f0604a1;

  public static final int quantum_vanillared100 = 0x7f0604a2;

  public static final int quantum_vanillared200 = 0x7f0604a3;

  public static final int quantum_vanillared300 = 0x7f0604a4;

  public static final int quantum_vanillared400 = 0x7f0604a5;

  public static final int quantum_vanillared50 = 0x7f0604a6;

  public static final int quantum_vanillared500 = 0x7f0604a7;

  public static final int quantum_vanillared600 = 0x7f0604a8;

  public static final int quantum_vanillared700 = 0x7f0604a9;

  public static final int quantum_vanillared800 = 0x7f0604aa;

  public static final int quantum_vanillared900 = 0x7f0604ab;

  public static final int quantum_vanillaredA100 = 0x7f0604ac;

  public static final int quantum_vanillaredA200 = 0x7f0604ad;

  public static final int quantum_vanillaredA400 = 0x7f0604ae;

  public static final int quantum_vanillaredA700 = 0x7f0604af;

  /**
   * The five quantum_white_ entries (0x4b0 to 0x4b4) mirror the quantum_black_ names at 0x37b to
   * 0x37f. Matching names are 309 apart, a distance that holds only because both sets use the same
   * five suffixes.
   */
  public static final int quantum_white_100 = 0x7f0604b0;

  public static final int quantum_white_divider = 0x7f0604b1;

  public static final int quantum_white_hint_text = 0x7f0604b2;

  public static final int quantum_white_secondary_text = 0x7f0604b3;

  public static final int quantum_white_text = 0x7f0604b4;

  public static final int quantum_yellow = 0x7f0604b5;

  public static final int quantum_yellow100 = 0x7f0604b6;

  public static final int quantum_yellow200 = 0x7f0604b7;

  public static final int quantum_yellow300 = 0x7f0604b8;

  public static final int quantum_yellow400 = 0x7f0604b9;

  public static final int quantum_yellow50 = 0x7f0604ba;

  public static final int quantum_yellow500 = 0x7f0604bb;

  public static final int quantum_yellow600 = 0x7f0604bc;

  public static final int quantum_yellow700 = 0x7f0604bd;

  public static final int quantum_yellow800 = 0x7f0604be;

  public static final int quantum_yellow900 = 0x7f0604bf;

  public static final int quantum_yellowA100 = 0x7f0604c0;

  public static final int quantum_yellowA200 = 0x7f0604c1;

  public static final int quantum_yellowA400 = 0x7f0604c2;

  public static final int quantum_yellowA700 = 0x7f0604c3;

  /**
   * red at 0x4c4 follows every quantum_ name: q sorts before r, and red is the first r name.
   */
  public static final int red = 0x7f0604c4;

  /**
   * riding_action_paush (0x4c5) precedes riding_action_paush_pressed (0x4c6), and
   * riding_text_color follows at 0x4c7.
   */
  public static final int riding_action_paush = 0x7f0604c5;

  public static final int riding_action_paush_pressed = 0x7f0604c6;

  public static final int riding_text_color = 0x7f0604c7;

  public static final int ripple_material_dark = 0x7f0604c8;

  public static final int ripple_material_light = 0x7f0604c9;

  public static final int routes_time_color = 0x7f0604ca;

  /**
   * The four rsbColor entries (0x4cb to 0x4ce) follow routes_time_color because o sorts before s
   * at the second character. Inside the group, SeekBarDefault precedes the three Thumb names.
   */
  public static final int rsbColorSeekBarDefault = 0x7f0604cb;

  public static final int rsbColorThumbBorder = 0x7f0604cc;

  public static final int rsbColorThumbDefault = 0x7f0604cd;

  public static final int rsbColorThumbPressed = 0x7f0604ce;

  public static final int secondary_text_default_material_dark = 0x7f0604cf;

  public static final int secondary_text_default_material_light = 0x7f0604d0;

  public static final int secondary_text_disabled_material_dark = 0x7f0604d1;

  public static final int secondary_text_disabled_material_light = 0x7f0604d2;

  public static final int select_bike_add = 0x7f0604d3;

  public static final int select_bike_bg = 0x7f0604d4;

  public static final int select_bike_item_bg = 0x7f0604d5;

  public static final int select_color = 0x7f0604d6;

  public static final int shimmer_color = 0x7f0604d7;

  /**
   * statusColorCustom, statusColorCustomDark and statusColorCustomLight take 0x4d8 to 0x4da, the
   * camel-case form of the bare, dark, light trio.
   */
  public static final int statusColorCustom = 0x7f0604d8;

  public static final int statusColorCustomDark = 0x7f0604d9;

  public static final int statusColorCustomLight = 0x7f0604da;

  /**
   * The four super_toast_color_ entries (confirm, error, info, warning) take 0x4db to 0x4de.
   * supertoolbar_backgroung_color comes next at 0x4df because the underscore after super sorts
   * below t.
   */
  public static final int super_toast_color_confirm = 0x7f0604db;

  public static final int super_toast_color_error = 0x7f0604dc;

  public static final int super_toast_color_info = 0x7f0604dd;

  public static final int super_toast_color_warning = 0x7f0604de;

  public static final int supertoolbar_backgroung_color = 0x7f0604df;

  public static final int switch_thumb_disabled_material_dark = 0x7f0604e0;

  public static final int switch_thumb_disabled_material_light = 0x7f0604e1;

  public static final int switch_thumb_material_dark = 0x7f0604e2;

  public static final int switch_thumb_material_light = 0x7f0604e3;

  public static final int switch_thumb_normal_material_dark = 0x7f0604e4;

  public static final int switch_thumb_normal_material_light = 0x7f0604e5;

  /**
   * textPrimary (0x4e6) precedes text_black (0x4e7) because uppercase P (0x50) sorts below the
   * underscore (0x5f).
   */
  public static final int textPrimary = 0x7f0604e6;

  public static final int text_black = 0x7f0604e7;

  public static final int text_color = 0x7f0604e8;

  /**
   * text_color_66 (0x4e9) and text_color_66_2 (0x4ea) are two separate resources. The longer name
   * follows the shorter one it extends.
   */
  public static final int text_color_66 = 0x7f0604e9;

  public static final int text_color_66_2 = 0x7f0604ea;

  public static final int text_color_char = 0x7f0604eb;

  public static final int text_color_dark = 0x7f0604ec;

  public static final int text_color_light = 0x7f0604ed;

  /**
   * The four toast_ entries take 0x4ee to 0x4f1, ordered black_bg, black_text, white_bg,
   * white_text.
   */
  public static final int toast_black_bg_color = 0x7f0604ee;

  public static final int toast_black_text_color = 0x7f0604ef;

  public static final int toast_white_bg_color = 0x7f0604f0;

  public static final int toast_white_text_color = 0x7f0604f1;

  public static final int tooltip_background_dark = 0x7f0604f2;

  public static final int tooltip_background_light = 0x7f0604f3;

  public static final int translucent = 0x7f0604f4;

  public static final int white = 0x7f0604f5;

  public static final int xieyi_def = 0x7f0604f6;

  /**
   * The highest ID in the class, 0x7f0604f7, which is entry 1271. With 1271 fields spread over
   * indexes 0 to 1271, at least one index in that range goes to no field here.
   */
  public static final int yellow = 0x7f0604f7;

  /**
   * The sole constructor is private, so only this class could create an instance, and it never
   * does. Every member is static and reached through the class name.
   */
  private R$color() {}
}
