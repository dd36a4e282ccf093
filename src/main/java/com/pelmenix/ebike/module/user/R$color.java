/*
 * Gives each color resource used by this module a fixed int identifier, held in a public static
 * final field, so that code can name a color by its field instead of by a bare number. Every
 * member is a constant; the class has no state and no behaviour. The values are Android resource
 * identifiers that a Resources or Context color lookup turns into an actual color. Most fields are
 * listed in name order with rising values. The last ten are declared out of order, but each value
 * still falls into the place its name would take in that sorted run.
 */
package com.pelmenix.ebike.module.user;

/**
 * Final, and its only constructor is private, so it cannot be subclassed or instantiated and its
 * fields are only ever read statically. Each field is a compile-time constant with a literal
 * initializer, so javac copies the number into every class that reads it. A changed value here
 * reaches a caller only when that caller is recompiled too.
 */
public final class R$color {
    /**
     * From here to the field yellow, names are sorted by plain character code, and the values rise
     * by one per step wherever no entry was moved to the end. Uppercase letters sort before
     * lowercase, so SwipeRefreshLayout_1, at 2131099648, comes before every abc_ name and holds
     * the lowest value in the class.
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
    public static final int abc_decor_view_status_guard = 2131099657;
    public static final int abc_decor_view_status_guard_light = 2131099658;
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
    public static final int accent_material_dark = 2131099677;
    public static final int accent_material_light = 2131099678;
    public static final int activity_backgound = 2131099679;
    public static final int activity_backgound_dark = 2131099680;
    public static final int activity_backgound_light = 2131099681;
    public static final int androidx_core_ripple_material_light = 2131099682;
    public static final int androidx_core_secondary_text_default_material_light = 2131099683;
    public static final int background_floating_material_dark = 2131099684;
    public static final int background_floating_material_light = 2131099685;
    public static final int background_material_dark = 2131099686;
    public static final int background_material_light = 2131099687;
    public static final int battery_progress_def = 2131099688;
    public static final int battery_progress_offline = 2131099689;
    public static final int black = 2131099690;
    public static final int black_28 = 2131099691;
    public static final int black_33 = 2131099692;
    public static final int black_4b = 2131099693;
    public static final int black_t50 = 2131099694;
    public static final int black_t90 = 2131099695;
    public static final int ble_black = 2131099696;
    public static final int ble_color_boost = 2131099697;
    public static final int ble_color_eco = 2131099698;
    public static final int ble_color_eco_plus = 2131099699;
    public static final int ble_color_error = 2131099700;
    public static final int ble_color_healthy = 2131099701;
    public static final int ble_color_offline = 2131099702;
    public static final int ble_color_tour = 2131099703;
    public static final int ble_color_tour_plus = 2131099704;
    public static final int ble_color_warning = 2131099705;
    public static final int blue = 2131099706;
    public static final int bright_foreground_disabled_material_dark = 2131099707;
    public static final int bright_foreground_disabled_material_light = 2131099708;
    public static final int bright_foreground_inverse_material_dark = 2131099709;
    public static final int bright_foreground_inverse_material_light = 2131099710;
    public static final int bright_foreground_material_dark = 2131099711;
    public static final int bright_foreground_material_light = 2131099712;
    public static final int browser_actions_bg_grey = 2131099713;
    public static final int browser_actions_divider_color = 2131099714;
    public static final int browser_actions_text_color = 2131099715;
    public static final int browser_actions_title_color = 2131099716;
    public static final int button_material_dark = 2131099717;
    public static final int button_material_light = 2131099718;
    public static final int cardview_dark_background = 2131099719;
    public static final int cardview_light_background = 2131099720;
    public static final int cardview_shadow_end_color = 2131099721;
    public static final int cardview_shadow_start_color = 2131099722;
    public static final int circle_progress_color = 2131099723;
    /**
     * colorAccent sorts ahead of every color_ name because 'A' has a lower character code than
     * '_'. For the same reason the colorBottomNavigation, colorOn and colorText fields all precede
     * color_0063ff.
     */
    public static final int colorAccent = 2131099724;
    public static final int colorAccentDark = 2131099725;
    public static final int colorAccentLight = 2131099726;
    public static final int colorBottomNavigationAccent = 2131099727;
    public static final int colorBottomNavigationActiveColored = 2131099728;
    public static final int colorBottomNavigationInactive = 2131099729;
    public static final int colorBottomNavigationInactiveColored = 2131099730;
    public static final int colorBottomNavigationNotification = 2131099731;
    public static final int colorBottomNavigationPrimary = 2131099732;
    public static final int colorBottomNavigationPrimaryDark = 2131099733;
    public static final int colorBottomNavigationSelectedBackground = 2131099734;
    public static final int colorError = 2131099735;
    public static final int colorOnError = 2131099736;
    public static final int colorOnExitSign = 2131099737;
    public static final int colorOnPrimary = 2131099738;
    public static final int colorOnPrimaryVariant = 2131099739;
    public static final int colorOnSecondary = 2131099740;
    public static final int colorOnSecondaryVariant = 2131099741;
    public static final int colorOnSurface = 2131099742;
    /**
     * The value skips from colorOnSurface = 2131099742 to colorPrimaryDark = 2131099744. The
     * missing 2131099743 belongs to colorPrimary, which is declared near the end of the class and
     * sorts exactly into this slot.
     */
    public static final int colorPrimaryDark = 2131099744;
    public static final int colorPrimaryVariant = 2131099745;
    public static final int colorSecondary = 2131099746;
    public static final int colorSecondaryVariant = 2131099747;
    public static final int colorSurface = 2131099748;
    public static final int colorTextBlack = 2131099749;
    public static final int colorTextBlackLight = 2131099750;
    public static final int colorTextGold = 2131099751;
    public static final int colorTextGray = 2131099752;
    public static final int colorTextGrayDark = 2131099753;
    public static final int colorTextGrayLight = 2131099754;
    public static final int colorTextGreen = 2131099755;
    public static final int colorTextHint = 2131099756;
    public static final int colorTextOrange = 2131099757;
    public static final int colorTextPink = 2131099758;
    public static final int colorTextRed = 2131099759;
    public static final int colorTextWhite = 2131099760;
    /**
     * color_0063ff = 2131099761 is followed by color_00ba21 = 2131099763. The skipped 2131099762
     * is held by color_00EEB5 further down, because '6' < 'E' < 'b' in character-code order.
     */
    public static final int color_0063ff = 2131099761;
    public static final int color_00ba21 = 2131099763;
    public static final int color_13A7EC = 2131099764;
    public static final int color_1D9BF0 = 2131099765;
    public static final int color_1E1E1E = 2131099766;
    public static final int color_3C = 2131099767;
    public static final int color_4467AD = 2131099768;
    public static final int color_4676ED = 2131099769;
    public static final int color_4CD964 = 2131099770;
    public static final int color_575759 = 2131099771;
    public static final int color_585858 = 2131099772;
    public static final int color_6b9ce4 = 2131099773;
    public static final int color_71EB26 = 2131099774;
    /**
     * The step from color_71EB26 = 2131099774 to color_888888 = 2131099776 leaves out 2131099775,
     * which is taken by color_785252 near the end of the class.
     */
    public static final int color_888888 = 2131099776;
    public static final int color_8E8E93 = 2131099777;
    public static final int color_9b9b9b = 2131099778;
    /**
     * Uppercase-digit suffixes sort before lowercase ones, so the color_AA and color_FF names all
     * come before color_e7f6f7. That is why the lowercase-suffixed group starts only at
     * 2131099800.
     */
    public static final int color_AA08A0C3 = 2131099779;
    public static final int color_AA6BD18A = 2131099780;
    public static final int color_AA740683 = 2131099781;
    public static final int color_AAB93941 = 2131099782;
    public static final int color_AAD10672 = 2131099783;
    public static final int color_AAD19A09 = 2131099784;
    public static final int color_AAD22007 = 2131099785;
    public static final int color_AAD22295 = 2131099786;
    /**
     * color_AAD22295 = 2131099786 and color_E73B39 = 2131099788 bracket 2131099787, which belongs
     * to color_DD2526, declared out of order below.
     */
    public static final int color_E73B39 = 2131099788;
    public static final int color_FB3A2F = 2131099789;
    public static final int color_FE0235 = 2131099790;
    public static final int color_FF08A0C3 = 2131099791;
    public static final int color_FF5000 = 2131099792;
    public static final int color_FF740683 = 2131099793;
    public static final int color_FF7C02 = 2131099794;
    public static final int color_FF9500 = 2131099795;
    public static final int color_FF9F10 = 2131099796;
    public static final int color_FFB93941 = 2131099797;
    public static final int color_FFCC00 = 2131099798;
    public static final int color_FFD10672 = 2131099799;
    public static final int color_e7f6f7 = 2131099800;
    public static final int color_efefef = 2131099801;
    public static final int color_f5f5f5 = 2131099802;
    public static final int color_f6f6f6 = 2131099803;
    public static final int color_fa5623 = 2131099804;
    public static final int color_use_order_bag = 2131099805;
    public static final int color_welcom_bg = 2131099806;
    public static final int color_welcom_black = 2131099807;
    public static final int com_facebook_blue = 2131099808;
    public static final int com_facebook_button_background_color = 2131099809;
    public static final int com_facebook_button_background_color_disabled = 2131099810;
    public static final int com_facebook_button_background_color_pressed = 2131099811;
    public static final int com_facebook_button_text_color = 2131099812;
    public static final int com_facebook_device_auth_text = 2131099813;
    public static final int com_facebook_likeboxcountview_border_color = 2131099814;
    public static final int com_facebook_likeboxcountview_text_color = 2131099815;
    public static final int com_facebook_likeview_text_color = 2131099816;
    public static final int com_facebook_primary_button_disabled_text_color = 2131099817;
    public static final int com_facebook_primary_button_pressed_text_color = 2131099818;
    public static final int com_facebook_primary_button_text_color = 2131099819;
    public static final int com_smart_login_code = 2131099820;
    public static final int common_google_signin_btn_text_dark = 2131099821;
    public static final int common_google_signin_btn_text_dark_default = 2131099822;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099823;
    public static final int common_google_signin_btn_text_dark_focused = 2131099824;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099825;
    public static final int common_google_signin_btn_text_light = 2131099826;
    public static final int common_google_signin_btn_text_light_default = 2131099827;
    public static final int common_google_signin_btn_text_light_disabled = 2131099828;
    public static final int common_google_signin_btn_text_light_focused = 2131099829;
    public static final int common_google_signin_btn_text_light_pressed = 2131099830;
    public static final int common_google_signin_btn_tint = 2131099831;
    public static final int crop_background_color = 2131099832;
    public static final int crop_selector_focused = 2131099833;
    public static final int crop_selector_pressed = 2131099834;
    public static final int crop_text_color = 2131099835;
    public static final int design_bottom_navigation_shadow_color = 2131099836;
    public static final int design_box_stroke_color = 2131099837;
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
    public static final int design_fab_shadow_end_color = 2131099865;
    public static final int design_fab_shadow_mid_color = 2131099866;
    public static final int design_fab_shadow_start_color = 2131099867;
    public static final int design_fab_stroke_end_inner_color = 2131099868;
    public static final int design_fab_stroke_end_outer_color = 2131099869;
    public static final int design_fab_stroke_top_inner_color = 2131099870;
    public static final int design_fab_stroke_top_outer_color = 2131099871;
    public static final int design_icon_tint = 2131099872;
    public static final int design_snackbar_background_color = 2131099873;
    public static final int design_textinput_error_color_light = 2131099874;
    public static final int dialog_background = 2131099875;
    public static final int dialog_background_dark = 2131099876;
    public static final int dialog_background_light = 2131099877;
    public static final int dialog_load_back_color = 2131099878;
    public static final int dialog_load_circle_color = 2131099879;
    public static final int dialog_load_title_color = 2131099880;
    public static final int dialog_progress_text_color = 2131099881;
    public static final int dialog_select_cancel_text_color = 2131099882;
    public static final int dim_foreground_disabled_material_dark = 2131099883;
    public static final int dim_foreground_disabled_material_light = 2131099884;
    public static final int dim_foreground_material_dark = 2131099885;
    public static final int dim_foreground_material_light = 2131099886;
    public static final int easy_video_loadding_bg_line_color = 2131099887;
    public static final int easy_video_loadding_line_color = 2131099888;
    public static final int edit_line_main = 2131099889;
    public static final int error_color_material_dark = 2131099890;
    public static final int error_color_material_light = 2131099891;
    public static final int feedback_item_bg = 2131099892;
    /**
     * feedback_item_bg = 2131099892 is followed by 2131099894. The 2131099893 in between is
     * feedback_item_div, declared at the very end.
     */
    public static final int foreground_material_dark = 2131099894;
    public static final int foreground_material_light = 2131099895;
    public static final int glide_placeholder_color = 2131099896;
    public static final int gray_66 = 2131099897;
    public static final int gray_83 = 2131099898;
    public static final int gray_92 = 2131099899;
    /**
     * gray_92 = 2131099899 jumps to gray_aa = 2131099901. The skipped 2131099900 is gray_99,
     * declared near the end.
     */
    public static final int gray_aa = 2131099901;
    public static final int gray_c4 = 2131099902;
    public static final int gray_cc = 2131099903;
    public static final int gray_d8 = 2131099904;
    public static final int gray_dd = 2131099905;
    public static final int gray_e5 = 2131099906;
    public static final int gray_ee = 2131099907;
    public static final int gray_f0 = 2131099908;
    public static final int gray_f4 = 2131099909;
    public static final int green = 2131099910;
    public static final int highlighted_text_material_dark = 2131099911;
    public static final int highlighted_text_material_light = 2131099912;
    public static final int home_action_def = 2131099913;
    public static final int home_action_stroke = 2131099914;
    public static final int home_address_color = 2131099915;
    /**
     * home_address_color = 2131099915 and home_card_color_fan = 2131099917 leave 2131099916 for
     * home_card_color. That name is a prefix of the _fan name, so it sorts first and is declared
     * later in the class.
     */
    public static final int home_card_color_fan = 2131099917;
    public static final int home_card_color_pressed = 2131099918;
    public static final int icon_def_color = 2131099919;
    public static final int icon_def_color_3c = 2131099920;
    public static final int icon_def_color_3c_92 = 2131099921;
    public static final int icon_def_color_black_92 = 2131099922;
    public static final int icon_def_color_fan = 2131099923;
    public static final int icon_def_color_fan_3c = 2131099924;
    public static final int icon_def_color_header = 2131099925;
    public static final int icon_def_color_header2 = 2131099926;
    public static final int icon_def_placeholder = 2131099927;
    public static final int icon_riding_camera = 2131099928;
    public static final int icon_riding_camera_nav = 2131099929;
    public static final int icon_trend_edit = 2131099930;
    public static final int lib_shadow_default = 2131099931;
    public static final int lib_shadow_default_bg = 2131099932;
    public static final int line_color = 2131099933;
    public static final int load_and_retry_button_color = 2131099934;
    public static final int load_and_retry_button_strokecolor = 2131099935;
    public static final int load_and_retry_circle_color = 2131099936;
    public static final int load_and_retry_load_title_color = 2131099937;
    public static final int load_and_retry_text_color = 2131099938;
    public static final int loopview_dividerColor = 2131099939;
    public static final int loopview_noselect_textColor = 2131099940;
    public static final int loopview_select_textColor = 2131099941;
    public static final int m3_appbar_overlay_color = 2131099942;
    public static final int m3_assist_chip_icon_tint_color = 2131099943;
    public static final int m3_assist_chip_stroke_color = 2131099944;
    public static final int m3_button_background_color_selector = 2131099945;
    public static final int m3_button_foreground_color_selector = 2131099946;
    public static final int m3_button_outline_color_selector = 2131099947;
    public static final int m3_button_ripple_color = 2131099948;
    public static final int m3_button_ripple_color_selector = 2131099949;
    public static final int m3_calendar_item_disabled_text = 2131099950;
    public static final int m3_calendar_item_stroke_color = 2131099951;
    public static final int m3_card_foreground_color = 2131099952;
    public static final int m3_card_ripple_color = 2131099953;
    public static final int m3_card_stroke_color = 2131099954;
    public static final int m3_checkbox_button_icon_tint = 2131099955;
    public static final int m3_checkbox_button_tint = 2131099956;
    public static final int m3_chip_assist_text_color = 2131099957;
    public static final int m3_chip_background_color = 2131099958;
    public static final int m3_chip_ripple_color = 2131099959;
    public static final int m3_chip_stroke_color = 2131099960;
    public static final int m3_chip_text_color = 2131099961;
    public static final int m3_dark_default_color_primary_text = 2131099962;
    public static final int m3_dark_default_color_secondary_text = 2131099963;
    public static final int m3_dark_highlighted_text = 2131099964;
    public static final int m3_dark_hint_foreground = 2131099965;
    public static final int m3_dark_primary_text_disable_only = 2131099966;
    public static final int m3_default_color_primary_text = 2131099967;
    public static final int m3_default_color_secondary_text = 2131099968;
    public static final int m3_dynamic_dark_default_color_primary_text = 2131099969;
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131099970;
    public static final int m3_dynamic_dark_highlighted_text = 2131099971;
    public static final int m3_dynamic_dark_hint_foreground = 2131099972;
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131099973;
    public static final int m3_dynamic_default_color_primary_text = 2131099974;
    public static final int m3_dynamic_default_color_secondary_text = 2131099975;
    public static final int m3_dynamic_highlighted_text = 2131099976;
    public static final int m3_dynamic_hint_foreground = 2131099977;
    public static final int m3_dynamic_primary_text_disable_only = 2131099978;
    public static final int m3_efab_ripple_color_selector = 2131099979;
    public static final int m3_elevated_chip_background_color = 2131099980;
    public static final int m3_fab_efab_background_color_selector = 2131099981;
    public static final int m3_fab_efab_foreground_color_selector = 2131099982;
    public static final int m3_fab_ripple_color_selector = 2131099983;
    public static final int m3_filled_icon_button_container_color_selector = 2131099984;
    public static final int m3_highlighted_text = 2131099985;
    public static final int m3_hint_foreground = 2131099986;
    public static final int m3_icon_button_icon_color_selector = 2131099987;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131099988;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131099989;
    public static final int m3_navigation_bar_ripple_color_selector = 2131099990;
    public static final int m3_navigation_item_background_color = 2131099991;
    public static final int m3_navigation_item_icon_tint = 2131099992;
    public static final int m3_navigation_item_ripple_color = 2131099993;
    public static final int m3_navigation_item_text_color = 2131099994;
    public static final int m3_popupmenu_overlay_color = 2131099995;
    public static final int m3_primary_text_disable_only = 2131099996;
    public static final int m3_radiobutton_button_tint = 2131099997;
    public static final int m3_radiobutton_ripple_tint = 2131099998;
    public static final int m3_ref_palette_black = 2131099999;
    /**
     * Numeric suffixes sort as text, not as numbers. neutral100 therefore sits between neutral10
     * and neutral20 and gets 2131100002, not the highest value of its series. The same holds for
     * every palette series below, such as primary100 = 2131100028 coming right after primary10 =
     * 2131100027.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 2131100000;
    public static final int m3_ref_palette_dynamic_neutral10 = 2131100001;
    public static final int m3_ref_palette_dynamic_neutral100 = 2131100002;
    public static final int m3_ref_palette_dynamic_neutral20 = 2131100003;
    public static final int m3_ref_palette_dynamic_neutral30 = 2131100004;
    public static final int m3_ref_palette_dynamic_neutral40 = 2131100005;
    public static final int m3_ref_palette_dynamic_neutral50 = 2131100006;
    public static final int m3_ref_palette_dynamic_neutral60 = 2131100007;
    public static final int m3_ref_palette_dynamic_neutral70 = 2131100008;
    public static final int m3_ref_palette_dynamic_neutral80 = 2131100009;
    public static final int m3_ref_palette_dynamic_neutral90 = 2131100010;
    public static final int m3_ref_palette_dynamic_neutral95 = 2131100011;
    public static final int m3_ref_palette_dynamic_neutral99 = 2131100012;
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100013;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100014;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100015;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100016;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100017;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100018;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100019;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100020;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100021;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100022;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100023;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100024;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100025;
    public static final int m3_ref_palette_dynamic_primary0 = 2131100026;
    public static final int m3_ref_palette_dynamic_primary10 = 2131100027;
    public static final int m3_ref_palette_dynamic_primary100 = 2131100028;
    public static final int m3_ref_palette_dynamic_primary20 = 2131100029;
    public static final int m3_ref_palette_dynamic_primary30 = 2131100030;
    public static final int m3_ref_palette_dynamic_primary40 = 2131100031;
    public static final int m3_ref_palette_dynamic_primary50 = 2131100032;
    public static final int m3_ref_palette_dynamic_primary60 = 2131100033;
    public static final int m3_ref_palette_dynamic_primary70 = 2131100034;
    public static final int m3_ref_palette_dynamic_primary80 = 2131100035;
    public static final int m3_ref_palette_dynamic_primary90 = 2131100036;
    public static final int m3_ref_palette_dynamic_primary95 = 2131100037;
    public static final int m3_ref_palette_dynamic_primary99 = 2131100038;
    public static final int m3_ref_palette_dynamic_secondary0 = 2131100039;
    public static final int m3_ref_palette_dynamic_secondary10 = 2131100040;
    public static final int m3_ref_palette_dynamic_secondary100 = 2131100041;
    public static final int m3_ref_palette_dynamic_secondary20 = 2131100042;
    public static final int m3_ref_palette_dynamic_secondary30 = 2131100043;
    public static final int m3_ref_palette_dynamic_secondary40 = 2131100044;
    public static final int m3_ref_palette_dynamic_secondary50 = 2131100045;
    public static final int m3_ref_palette_dynamic_secondary60 = 2131100046;
    public static final int m3_ref_palette_dynamic_secondary70 = 2131100047;
    public static final int m3_ref_palette_dynamic_secondary80 = 2131100048;
    public static final int m3_ref_palette_dynamic_secondary90 = 2131100049;
    public static final int m3_ref_palette_dynamic_secondary95 = 2131100050;
    public static final int m3_ref_palette_dynamic_secondary99 = 2131100051;
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131100052;
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131100053;
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131100054;
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131100055;
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131100056;
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131100057;
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131100058;
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131100059;
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131100060;
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131100061;
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131100062;
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131100063;
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131100064;
    public static final int m3_ref_palette_error0 = 2131100065;
    public static final int m3_ref_palette_error10 = 2131100066;
    public static final int m3_ref_palette_error100 = 2131100067;
    public static final int m3_ref_palette_error20 = 2131100068;
    public static final int m3_ref_palette_error30 = 2131100069;
    public static final int m3_ref_palette_error40 = 2131100070;
    public static final int m3_ref_palette_error50 = 2131100071;
    public static final int m3_ref_palette_error60 = 2131100072;
    public static final int m3_ref_palette_error70 = 2131100073;
    public static final int m3_ref_palette_error80 = 2131100074;
    public static final int m3_ref_palette_error90 = 2131100075;
    public static final int m3_ref_palette_error95 = 2131100076;
    public static final int m3_ref_palette_error99 = 2131100077;
    public static final int m3_ref_palette_neutral0 = 2131100078;
    public static final int m3_ref_palette_neutral10 = 2131100079;
    public static final int m3_ref_palette_neutral100 = 2131100080;
    public static final int m3_ref_palette_neutral20 = 2131100081;
    public static final int m3_ref_palette_neutral30 = 2131100082;
    public static final int m3_ref_palette_neutral40 = 2131100083;
    public static final int m3_ref_palette_neutral50 = 2131100084;
    public static final int m3_ref_palette_neutral60 = 2131100085;
    public static final int m3_ref_palette_neutral70 = 2131100086;
    public static final int m3_ref_palette_neutral80 = 2131100087;
    public static final int m3_ref_palette_neutral90 = 2131100088;
    public static final int m3_ref_palette_neutral95 = 2131100089;
    public static final int m3_ref_palette_neutral99 = 2131100090;
    public static final int m3_ref_palette_neutral_variant0 = 2131100091;
    public static final int m3_ref_palette_neutral_variant10 = 2131100092;
    public static final int m3_ref_palette_neutral_variant100 = 2131100093;
    public static final int m3_ref_palette_neutral_variant20 = 2131100094;
    public static final int m3_ref_palette_neutral_variant30 = 2131100095;
    public static final int m3_ref_palette_neutral_variant40 = 2131100096;
    public static final int m3_ref_palette_neutral_variant50 = 2131100097;
    public static final int m3_ref_palette_neutral_variant60 = 2131100098;
    public static final int m3_ref_palette_neutral_variant70 = 2131100099;
    public static final int m3_ref_palette_neutral_variant80 = 2131100100;
    public static final int m3_ref_palette_neutral_variant90 = 2131100101;
    public static final int m3_ref_palette_neutral_variant95 = 2131100102;
    public static final int m3_ref_palette_neutral_variant99 = 2131100103;
    public static final int m3_ref_palette_primary0 = 2131100104;
    public static final int m3_ref_palette_primary10 = 2131100105;
    public static final int m3_ref_palette_primary100 = 2131100106;
    public static final int m3_ref_palette_primary20 = 2131100107;
    public static final int m3_ref_palette_primary30 = 2131100108;
    public static final int m3_ref_palette_primary40 = 2131100109;
    public static final int m3_ref_palette_primary50 = 2131100110;
    public static final int m3_ref_palette_primary60 = 2131100111;
    public static final int m3_ref_palette_primary70 = 2131100112;
    public static final int m3_ref_palette_primary80 = 2131100113;
    public static final int m3_ref_palette_primary90 = 2131100114;
    public static final int m3_ref_palette_primary95 = 2131100115;
    public static final int m3_ref_palette_primary99 = 2131100116;
    public static final int m3_ref_palette_secondary0 = 2131100117;
    public static final int m3_ref_palette_secondary10 = 2131100118;
    public static final int m3_ref_palette_secondary100 = 2131100119;
    public static final int m3_ref_palette_secondary20 = 2131100120;
    public static final int m3_ref_palette_secondary30 = 2131100121;
    public static final int m3_ref_palette_secondary40 = 2131100122;
    public static final int m3_ref_palette_secondary50 = 2131100123;
    public static final int m3_ref_palette_secondary60 = 2131100124;
    public static final int m3_ref_palette_secondary70 = 2131100125;
    public static final int m3_ref_palette_secondary80 = 2131100126;
    public static final int m3_ref_palette_secondary90 = 2131100127;
    public static final int m3_ref_palette_secondary95 = 2131100128;
    public static final int m3_ref_palette_secondary99 = 2131100129;
    public static final int m3_ref_palette_tertiary0 = 2131100130;
    public static final int m3_ref_palette_tertiary10 = 2131100131;
    public static final int m3_ref_palette_tertiary100 = 2131100132;
    public static final int m3_ref_palette_tertiary20 = 2131100133;
    public static final int m3_ref_palette_tertiary30 = 2131100134;
    public static final int m3_ref_palette_tertiary40 = 2131100135;
    public static final int m3_ref_palette_tertiary50 = 2131100136;
    public static final int m3_ref_palette_tertiary60 = 2131100137;
    public static final int m3_ref_palette_tertiary70 = 2131100138;
    public static final int m3_ref_palette_tertiary80 = 2131100139;
    public static final int m3_ref_palette_tertiary90 = 2131100140;
    public static final int m3_ref_palette_tertiary95 = 2131100141;
    public static final int m3_ref_palette_tertiary99 = 2131100142;
    public static final int m3_ref_palette_white = 2131100143;
    public static final int m3_selection_control_ripple_color_selector = 2131100144;
    public static final int m3_simple_item_ripple_color = 2131100145;
    public static final int m3_slider_active_track_color = 2131100146;
    public static final int m3_slider_halo_color = 2131100147;
    public static final int m3_slider_inactive_track_color = 2131100148;
    public static final int m3_slider_thumb_color = 2131100149;
    public static final int m3_switch_thumb_tint = 2131100150;
    public static final int m3_switch_track_tint = 2131100151;
    public static final int m3_sys_color_dark_background = 2131100152;
    public static final int m3_sys_color_dark_error = 2131100153;
    public static final int m3_sys_color_dark_error_container = 2131100154;
    public static final int m3_sys_color_dark_inverse_on_surface = 2131100155;
    public static final int m3_sys_color_dark_inverse_primary = 2131100156;
    public static final int m3_sys_color_dark_inverse_surface = 2131100157;
    public static final int m3_sys_color_dark_on_background = 2131100158;
    public static final int m3_sys_color_dark_on_error = 2131100159;
    public static final int m3_sys_color_dark_on_error_container = 2131100160;
    public static final int m3_sys_color_dark_on_primary = 2131100161;
    public static final int m3_sys_color_dark_on_primary_container = 2131100162;
    public static final int m3_sys_color_dark_on_secondary = 2131100163;
    public static final int m3_sys_color_dark_on_secondary_container = 2131100164;
    public static final int m3_sys_color_dark_on_surface = 2131100165;
    public static final int m3_sys_color_dark_on_surface_variant = 2131100166;
    public static final int m3_sys_color_dark_on_tertiary = 2131100167;
    public static final int m3_sys_color_dark_on_tertiary_container = 2131100168;
    public static final int m3_sys_color_dark_outline = 2131100169;
    public static final int m3_sys_color_dark_primary = 2131100170;
    public static final int m3_sys_color_dark_primary_container = 2131100171;
    public static final int m3_sys_color_dark_secondary = 2131100172;
    public static final int m3_sys_color_dark_secondary_container = 2131100173;
    public static final int m3_sys_color_dark_surface = 2131100174;
    public static final int m3_sys_color_dark_surface_variant = 2131100175;
    public static final int m3_sys_color_dark_tertiary = 2131100176;
    public static final int m3_sys_color_dark_tertiary_container = 2131100177;
    public static final int m3_sys_color_dynamic_dark_background = 2131100178;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100179;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100180;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100181;
    public static final int m3_sys_color_dynamic_dark_on_background = 2131100182;
    public static final int m3_sys_color_dynamic_dark_on_primary = 2131100183;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100184;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100185;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100186;
    public static final int m3_sys_color_dynamic_dark_on_surface = 2131100187;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100188;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100189;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100190;
    public static final int m3_sys_color_dynamic_dark_outline = 2131100191;
    public static final int m3_sys_color_dynamic_dark_primary = 2131100192;
    public static final int m3_sys_color_dynamic_dark_primary_container = 2131100193;
    public static final int m3_sys_color_dynamic_dark_secondary = 2131100194;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100195;
    public static final int m3_sys_color_dynamic_dark_surface = 2131100196;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100197;
    public static final int m3_sys_color_dynamic_dark_tertiary = 2131100198;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100199;
    public static final int m3_sys_color_dynamic_light_background = 2131100200;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100201;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100202;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100203;
    public static final int m3_sys_color_dynamic_light_on_background = 2131100204;
    public static final int m3_sys_color_dynamic_light_on_primary = 2131100205;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100206;
    public static final int m3_sys_color_dynamic_light_on_secondary = 2131100207;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100208;
    public static final int m3_sys_color_dynamic_light_on_surface = 2131100209;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100210;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100211;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100212;
    public static final int m3_sys_color_dynamic_light_outline = 2131100213;
    public static final int m3_sys_color_dynamic_light_primary = 2131100214;
    public static final int m3_sys_color_dynamic_light_primary_container = 2131100215;
    public static final int m3_sys_color_dynamic_light_secondary = 2131100216;
    public static final int m3_sys_color_dynamic_light_secondary_container = 2131100217;
    public static final int m3_sys_color_dynamic_light_surface = 2131100218;
    public static final int m3_sys_color_dynamic_light_surface_variant = 2131100219;
    public static final int m3_sys_color_dynamic_light_tertiary = 2131100220;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100221;
    public static final int m3_sys_color_light_background = 2131100222;
    public static final int m3_sys_color_light_error = 2131100223;
    public static final int m3_sys_color_light_error_container = 2131100224;
    public static final int m3_sys_color_light_inverse_on_surface = 2131100225;
    public static final int m3_sys_color_light_inverse_primary = 2131100226;
    public static final int m3_sys_color_light_inverse_surface = 2131100227;
    public static final int m3_sys_color_light_on_background = 2131100228;
    public static final int m3_sys_color_light_on_error = 2131100229;
    public static final int m3_sys_color_light_on_error_container = 2131100230;
    public static final int m3_sys_color_light_on_primary = 2131100231;
    public static final int m3_sys_color_light_on_primary_container = 2131100232;
    public static final int m3_sys_color_light_on_secondary = 2131100233;
    public static final int m3_sys_color_light_on_secondary_container = 2131100234;
    public static final int m3_sys_color_light_on_surface = 2131100235;
    public static final int m3_sys_color_light_on_surface_variant = 2131100236;
    public static final int m3_sys_color_light_on_tertiary = 2131100237;
    public static final int m3_sys_color_light_on_tertiary_container = 2131100238;
    public static final int m3_sys_color_light_outline = 2131100239;
    public static final int m3_sys_color_light_primary = 2131100240;
    public static final int m3_sys_color_light_primary_container = 2131100241;
    public static final int m3_sys_color_light_secondary = 2131100242;
    public static final int m3_sys_color_light_secondary_container = 2131100243;
    public static final int m3_sys_color_light_surface = 2131100244;
    public static final int m3_sys_color_light_surface_variant = 2131100245;
    public static final int m3_sys_color_light_tertiary = 2131100246;
    public static final int m3_sys_color_light_tertiary_container = 2131100247;
    public static final int m3_tabs_icon_color = 2131100248;
    public static final int m3_tabs_ripple_color = 2131100249;
    public static final int m3_text_button_background_color_selector = 2131100250;
    public static final int m3_text_button_foreground_color_selector = 2131100251;
    public static final int m3_text_button_ripple_color_selector = 2131100252;
    public static final int m3_textfield_filled_background_color = 2131100253;
    public static final int m3_textfield_indicator_text_color = 2131100254;
    public static final int m3_textfield_input_text_color = 2131100255;
    public static final int m3_textfield_label_color = 2131100256;
    public static final int m3_textfield_stroke_color = 2131100257;
    public static final int m3_timepicker_button_background_color = 2131100258;
    public static final int m3_timepicker_button_ripple_color = 2131100259;
    public static final int m3_timepicker_button_text_color = 2131100260;
    public static final int m3_timepicker_clock_text_color = 2131100261;
    public static final int m3_timepicker_display_background_color = 2131100262;
    public static final int m3_timepicker_display_ripple_color = 2131100263;
    public static final int m3_timepicker_display_stroke_color = 2131100264;
    public static final int m3_timepicker_display_text_color = 2131100265;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100266;
    public static final int m3_timepicker_secondary_text_button_text_color = 2131100267;
    public static final int m3_tonal_button_ripple_color_selector = 2131100268;
    public static final int map_img_mark = 2131100269;
    public static final int map_remain_mileage = 2131100270;
    public static final int mapbox_blue = 2131100271;
    public static final int mapbox_current_speed_color = 2131100272;
    public static final int mapbox_exit_background_border_color = 2131100273;
    public static final int mapbox_exit_background_color = 2131100274;
    public static final int mapbox_exit_drawable_color = 2131100275;
    public static final int mapbox_exit_text_color = 2131100276;
    public static final int mapbox_gray = 2131100277;
    public static final int mapbox_gray_dark = 2131100278;
    public static final int mapbox_left_colorPrimary = 2131100279;
    public static final int mapbox_location_layer_blue = 2131100280;
    public static final int mapbox_location_layer_gray = 2131100281;
    public static final int mapbox_main_maneuver_background_color = 2131100282;
    public static final int mapbox_mute_unmute_drawable_color = 2131100283;
    public static final int mapbox_notification_blue = 2131100284;
    public static final int mapbox_notification_turn_icon_color = 2131100285;
    public static final int mapbox_notification_turn_icon_shadow_color = 2131100286;
    public static final int mapbox_primary_maneuver_text_color = 2131100287;
    public static final int mapbox_recenter_drawable_color = 2131100288;
    public static final int mapbox_route_overview_drawable_color = 2131100289;
    public static final int mapbox_secondary_maneuver_text_color = 2131100290;
    public static final int mapbox_speed_info_background_color = 2131100291;
    public static final int mapbox_speed_info_border_color = 2131100292;
    public static final int mapbox_speed_limit_text_color = 2131100293;
    public static final int mapbox_speed_limit_view_background = 2131100294;
    public static final int mapbox_speed_limit_view_mutcd_border = 2131100295;
    public static final int mapbox_speed_limit_view_vienna_border = 2131100296;
    public static final int mapbox_status_view_background = 2131100297;
    public static final int mapbox_status_view_foreground = 2131100298;
    public static final int mapbox_step_distance_text_color = 2131100299;
    public static final int mapbox_sub_maneuver_background_color = 2131100300;
    public static final int mapbox_sub_maneuver_text_color = 2131100301;
    public static final int mapbox_trip_progress_divider_color = 2131100302;
    public static final int mapbox_trip_progress_text_color = 2131100303;
    public static final int mapbox_trip_progress_view_background_color = 2131100304;
    public static final int mapbox_turn_icon_color = 2131100305;
    public static final int mapbox_turn_icon_shadow_color = 2131100306;
    public static final int mapbox_upcoming_maneuver_background_color = 2131100307;
    public static final int material_blue_grey_800 = 2131100308;
    public static final int material_blue_grey_900 = 2131100309;
    public static final int material_blue_grey_950 = 2131100310;
    public static final int material_cursor_color = 2131100311;
    public static final int material_deep_teal_200 = 2131100312;
    public static final int material_deep_teal_500 = 2131100313;
    public static final int material_divider_color = 2131100314;
    public static final int material_dynamic_neutral0 = 2131100315;
    public static final int material_dynamic_neutral10 = 2131100316;
    public static final int material_dynamic_neutral100 = 2131100317;
    public static final int material_dynamic_neutral20 = 2131100318;
    public static final int material_dynamic_neutral30 = 2131100319;
    public static final int material_dynamic_neutral40 = 2131100320;
    public static final int material_dynamic_neutral50 = 2131100321;
    public static final int material_dynamic_neutral60 = 2131100322;
    public static final int material_dynamic_neutral70 = 2131100323;
    public static final int material_dynamic_neutral80 = 2131100324;
    public static final int material_dynamic_neutral90 = 2131100325;
    public static final int material_dynamic_neutral95 = 2131100326;
    public static final int material_dynamic_neutral99 = 2131100327;
    public static final int material_dynamic_neutral_variant0 = 2131100328;
    public static final int material_dynamic_neutral_variant10 = 2131100329;
    public static final int material_dynamic_neutral_variant100 = 2131100330;
    public static final int material_dynamic_neutral_variant20 = 2131100331;
    public static final int material_dynamic_neutral_variant30 = 2131100332;
    public static final int material_dynamic_neutral_variant40 = 2131100333;
    public static final int material_dynamic_neutral_variant50 = 2131100334;
    public static final int material_dynamic_neutral_variant60 = 2131100335;
    public static final int material_dynamic_neutral_variant70 = 2131100336;
    public static final int material_dynamic_neutral_variant80 = 2131100337;
    public static final int material_dynamic_neutral_variant90 = 2131100338;
    public static final int material_dynamic_neutral_variant95 = 2131100339;
    public static final int material_dynamic_neutral_variant99 = 2131100340;
    public static final int material_dynamic_primary0 = 2131100341;
    public static final int material_dynamic_primary10 = 2131100342;
    public static final int material_dynamic_primary100 = 2131100343;
    public static final int material_dynamic_primary20 = 2131100344;
    public static final int material_dynamic_primary30 = 2131100345;
    public static final int material_dynamic_primary40 = 2131100346;
    public static final int material_dynamic_primary50 = 2131100347;
    public static final int material_dynamic_primary60 = 2131100348;
    public static final int material_dynamic_primary70 = 2131100349;
    public static final int material_dynamic_primary80 = 2131100350;
    public static final int material_dynamic_primary90 = 2131100351;
    public static final int material_dynamic_primary95 = 2131100352;
    public static final int material_dynamic_primary99 = 2131100353;
    public static final int material_dynamic_secondary0 = 2131100354;
    public static final int material_dynamic_secondary10 = 2131100355;
    public static final int material_dynamic_secondary100 = 2131100356;
    public static final int material_dynamic_secondary20 = 2131100357;
    public static final int material_dynamic_secondary30 = 2131100358;
    public static final int material_dynamic_secondary40 = 2131100359;
    public static final int material_dynamic_secondary50 = 2131100360;
    public static final int material_dynamic_secondary60 = 2131100361;
    public static final int material_dynamic_secondary70 = 2131100362;
    public static final int material_dynamic_secondary80 = 2131100363;
    public static final int material_dynamic_secondary90 = 2131100364;
    public static final int material_dynamic_secondary95 = 2131100365;
    public static final int material_dynamic_secondary99 = 2131100366;
    public static final int material_dynamic_tertiary0 = 2131100367;
    public static final int material_dynamic_tertiary10 = 2131100368;
    public static final int material_dynamic_tertiary100 = 2131100369;
    public static final int material_dynamic_tertiary20 = 2131100370;
    public static final int material_dynamic_tertiary30 = 2131100371;
    public static final int material_dynamic_tertiary40 = 2131100372;
    public static final int material_dynamic_tertiary50 = 2131100373;
    public static final int material_dynamic_tertiary60 = 2131100374;
    public static final int material_dynamic_tertiary70 = 2131100375;
    public static final int material_dynamic_tertiary80 = 2131100376;
    public static final int material_dynamic_tertiary90 = 2131100377;
    public static final int material_dynamic_tertiary95 = 2131100378;
    public static final int material_dynamic_tertiary99 = 2131100379;
    public static final int material_grey_100 = 2131100380;
    public static final int material_grey_300 = 2131100381;
    public static final int material_grey_50 = 2131100382;
    public static final int material_grey_600 = 2131100383;
    public static final int material_grey_800 = 2131100384;
    public static final int material_grey_850 = 2131100385;
    public static final int material_grey_900 = 2131100386;
    public static final int material_harmonized_color_error = 2131100387;
    public static final int material_harmonized_color_error_container = 2131100388;
    public static final int material_harmonized_color_on_error = 2131100389;
    public static final int material_harmonized_color_on_error_container = 2131100390;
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
    public static final int material_slider_active_tick_marks_color = 2131100401;
    public static final int material_slider_active_track_color = 2131100402;
    public static final int material_slider_halo_color = 2131100403;
    public static final int material_slider_inactive_tick_marks_color = 2131100404;
    public static final int material_slider_inactive_track_color = 2131100405;
    public static final int material_slider_thumb_color = 2131100406;
    public static final int material_timepicker_button_background = 2131100407;
    public static final int material_timepicker_button_stroke = 2131100408;
    public static final int material_timepicker_clock_text_color = 2131100409;
    public static final int material_timepicker_clockface = 2131100410;
    public static final int material_timepicker_modebutton_tint = 2131100411;
    public static final int md_btn_selected = 2131100412;
    public static final int md_btn_selected_dark = 2131100413;
    public static final int md_disabled_text_dark_theme = 2131100414;
    public static final int md_disabled_text_light_theme = 2131100415;
    public static final int md_divider_dark_theme = 2131100416;
    public static final int md_divider_light_theme = 2131100417;
    public static final int md_list_item_textcolor = 2131100418;
    public static final int message_color = 2131100419;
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
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100447;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100448;
    public static final int mtrl_navigation_bar_item_tint = 2131100449;
    public static final int mtrl_navigation_bar_ripple_color = 2131100450;
    public static final int mtrl_navigation_item_background_color = 2131100451;
    public static final int mtrl_navigation_item_icon_tint = 2131100452;
    public static final int mtrl_navigation_item_text_color = 2131100453;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100454;
    public static final int mtrl_on_surface_ripple_color = 2131100455;
    public static final int mtrl_outlined_icon_tint = 2131100456;
    public static final int mtrl_outlined_stroke_color = 2131100457;
    public static final int mtrl_popupmenu_overlay_color = 2131100458;
    public static final int mtrl_scrim_color = 2131100459;
    public static final int mtrl_switch_thumb_icon_tint = 2131100460;
    public static final int mtrl_switch_thumb_tint = 2131100461;
    public static final int mtrl_switch_track_decoration_tint = 2131100462;
    public static final int mtrl_switch_track_tint = 2131100463;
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
    public static final int nav_active_color = 2131100475;
    public static final int news_bg = 2131100476;
    public static final int notification_action_color_filter = 2131100477;
    public static final int notification_icon_bg_color = 2131100478;
    public static final int notification_material_background_media_default_color = 2131100479;
    public static final int ph_category_bg = 2131100480;
    public static final int ph_category_btn_text_color = 2131100481;
    public static final int ph_check_selected_color = 2131100482;
    public static final int ph_check_unselected_color = 2131100483;
    public static final int ph_commit_def_bg = 2131100484;
    public static final int ph_commit_enable_bg = 2131100485;
    public static final int ph_default_text_color = 2131100486;
    public static final int ph_folder_popup_bg = 2131100487;
    public static final int ph_lookphoto_bottom_line = 2131100488;
    public static final int ph_minirecycle_select_color = 2131100489;
    public static final int ph_ok_text_color = 2131100490;
    public static final int ph_ok_text_color_no = 2131100491;
    public static final int ph_space_color = 2131100492;
    public static final int ph_yulam_mini_stroke_color = 2131100493;
    public static final int photo_browse = 2131100494;
    public static final int pickerview_topbar_bg = 2131100495;
    public static final int pickerview_topbar_button_negative = 2131100496;
    public static final int pickerview_topbar_button_positive = 2131100497;
    public static final int pickerview_topbar_title = 2131100498;
    public static final int places_autocomplete_error_button = 2131100499;
    public static final int places_autocomplete_error_message = 2131100500;
    public static final int places_autocomplete_fullscreen_background = 2131100501;
    public static final int places_autocomplete_list_background = 2131100502;
    public static final int places_autocomplete_prediction_primary_text = 2131100503;
    public static final int places_autocomplete_prediction_primary_text_highlight = 2131100504;
    public static final int places_autocomplete_prediction_secondary_text = 2131100505;
    public static final int places_autocomplete_progress_tint = 2131100506;
    public static final int places_autocomplete_search_hint = 2131100507;
    public static final int places_autocomplete_search_text = 2131100508;
    public static final int places_autocomplete_separator = 2131100509;
    public static final int places_text_black_alpha_26 = 2131100510;
    public static final int places_text_black_alpha_87 = 2131100511;
    public static final int places_text_white_alpha_26 = 2131100512;
    public static final int places_text_white_alpha_87 = 2131100513;
    public static final int places_ui_default_primary = 2131100514;
    public static final int places_ui_default_primary_dark = 2131100515;
    public static final int primary_dark_material_dark = 2131100517;
    public static final int primary_dark_material_light = 2131100518;
    public static final int primary_material_dark = 2131100519;
    public static final int primary_material_light = 2131100520;
    public static final int primary_text_default_material_dark = 2131100521;
    public static final int primary_text_default_material_light = 2131100522;
    public static final int primary_text_disabled_material_dark = 2131100523;
    public static final int primary_text_disabled_material_light = 2131100524;
    /**
     * In these series a two-digit suffix such as 50 sorts after 400 because '5' > '4'. So
     * quantum_amber50 = 2131100529 lies between quantum_amber400 = 2131100528 and quantum_amber500
     * = 2131100530, and the A-suffixed shades follow all of the numeric ones.
     */
    public static final int quantum_amber100 = 2131100525;
    public static final int quantum_amber200 = 2131100526;
    public static final int quantum_amber300 = 2131100527;
    public static final int quantum_amber400 = 2131100528;
    public static final int quantum_amber50 = 2131100529;
    public static final int quantum_amber500 = 2131100530;
    public static final int quantum_amber600 = 2131100531;
    public static final int quantum_amber700 = 2131100532;
    public static final int quantum_amber800 = 2131100533;
    public static final int quantum_amber900 = 2131100534;
    public static final int quantum_amberA100 = 2131100535;
    public static final int quantum_amberA200 = 2131100536;
    public static final int quantum_amberA400 = 2131100537;
    public static final int quantum_amberA700 = 2131100538;
    public static final int quantum_black_100 = 2131100539;
    public static final int quantum_black_divider = 2131100540;
    public static final int quantum_black_hint_text = 2131100541;
    public static final int quantum_black_secondary_text = 2131100542;
    public static final int quantum_black_text = 2131100543;
    public static final int quantum_bluegrey100 = 2131100544;
    public static final int quantum_bluegrey200 = 2131100545;
    public static final int quantum_bluegrey300 = 2131100546;
    public static final int quantum_bluegrey400 = 2131100547;
    public static final int quantum_bluegrey50 = 2131100548;
    public static final int quantum_bluegrey500 = 2131100549;
    public static final int quantum_bluegrey600 = 2131100550;
    public static final int quantum_bluegrey700 = 2131100551;
    public static final int quantum_bluegrey800 = 2131100552;
    public static final int quantum_bluegrey900 = 2131100553;
    public static final int quantum_bluegrey950 = 2131100554;
    public static final int quantum_brown = 2131100555;
    public static final int quantum_brown100 = 2131100556;
    public static final int quantum_brown200 = 2131100557;
    public static final int quantum_brown300 = 2131100558;
    public static final int quantum_brown400 = 2131100559;
    public static final int quantum_brown50 = 2131100560;
    public static final int quantum_brown500 = 2131100561;
    public static final int quantum_brown600 = 2131100562;
    public static final int quantum_brown700 = 2131100563;
    public static final int quantum_brown800 = 2131100564;
    public static final int quantum_brown900 = 2131100565;
    public static final int quantum_cyan = 2131100566;
    public static final int quantum_cyan100 = 2131100567;
    public static final int quantum_cyan200 = 2131100568;
    public static final int quantum_cyan300 = 2131100569;
    public static final int quantum_cyan400 = 2131100570;
    public static final int quantum_cyan50 = 2131100571;
    public static final int quantum_cyan500 = 2131100572;
    public static final int quantum_cyan600 = 2131100573;
    public static final int quantum_cyan700 = 2131100574;
    public static final int quantum_cyan800 = 2131100575;
    public static final int quantum_cyan900 = 2131100576;
    public static final int quantum_cyanA100 = 2131100577;
    public static final int quantum_cyanA200 = 2131100578;
    public static final int quantum_cyanA400 = 2131100579;
    public static final int quantum_cyanA700 = 2131100580;
    public static final int quantum_deeporange = 2131100581;
    public static final int quantum_deeporange100 = 2131100582;
    public static final int quantum_deeporange200 = 2131100583;
    public static final int quantum_deeporange300 = 2131100584;
    public static final int quantum_deeporange400 = 2131100585;
    public static final int quantum_deeporange50 = 2131100586;
    public static final int quantum_deeporange500 = 2131100587;
    public static final int quantum_deeporange600 = 2131100588;
    public static final int quantum_deeporange700 = 2131100589;
    public static final int quantum_deeporange800 = 2131100590;
    public static final int quantum_deeporange900 = 2131100591;
    public static final int quantum_deeporangeA100 = 2131100592;
    public static final int quantum_deeporangeA200 = 2131100593;
    public static final int quantum_deeporangeA400 = 2131100594;
    public static final int quantum_deeporangeA700 = 2131100595;
    public static final int quantum_deeppurple = 2131100596;
    public static final int quantum_deeppurple100 = 2131100597;
    public static final int quantum_deeppurple200 = 2131100598;
    public static final int quantum_deeppurple300 = 2131100599;
    public static final int quantum_deeppurple400 = 2131100600;
    public static final int quantum_deeppurple50 = 2131100601;
    public static final int quantum_deeppurple500 = 2131100602;
    public static final int quantum_deeppurple600 = 2131100603;
    public static final int quantum_deeppurple700 = 2131100604;
    public static final int quantum_deeppurple800 = 2131100605;
    public static final int quantum_deeppurple900 = 2131100606;
    public static final int quantum_deeppurpleA100 = 2131100607;
    public static final int quantum_deeppurpleA200 = 2131100608;
    public static final int quantum_deeppurpleA400 = 2131100609;
    public static final int quantum_deeppurpleA700 = 2131100610;
    public static final int quantum_error_dark = 2131100611;
    public static final int quantum_error_light = 2131100612;
    public static final int quantum_googblue = 2131100613;
    public static final int quantum_googblue100 = 2131100614;
    public static final int quantum_googblue200 = 2131100615;
    public static final int quantum_googblue300 = 2131100616;
    public static final int quantum_googblue400 = 2131100617;
    public static final int quantum_googblue50 = 2131100618;
    public static final int quantum_googblue500 = 2131100619;
    public static final int quantum_googblue600 = 2131100620;
    public static final int quantum_googblue700 = 2131100621;
    public static final int quantum_googblue800 = 2131100622;
    public static final int quantum_googblue900 = 2131100623;
    public static final int quantum_googblueA100 = 2131100624;
    public static final int quantum_googblueA200 = 2131100625;
    public static final int quantum_googblueA400 = 2131100626;
    public static final int quantum_googblueA700 = 2131100627;
    public static final int quantum_googgreen = 2131100628;
    public static final int quantum_googgreen100 = 2131100629;
    public static final int quantum_googgreen200 = 2131100630;
    public static final int quantum_googgreen300 = 2131100631;
    public static final int quantum_googgreen400 = 2131100632;
    public static final int quantum_googgreen50 = 2131100633;
    public static final int quantum_googgreen500 = 2131100634;
    public static final int quantum_googgreen600 = 2131100635;
    public static final int quantum_googgreen700 = 2131100636;
    public static final int quantum_googgreen800 = 2131100637;
    public static final int quantum_googgreen900 = 2131100638;
    public static final int quantum_googgreenA100 = 2131100639;
    public static final int quantum_googgreenA200 = 2131100640;
    public static final int quantum_googgreenA400 = 2131100641;
    public static final int quantum_googgreenA700 = 2131100642;
    public static final int quantum_googred = 2131100643;
    public static final int quantum_googred100 = 2131100644;
    public static final int quantum_googred200 = 2131100645;
    public static final int quantum_googred300 = 2131100646;
    public static final int quantum_googred400 = 2131100647;
    public static final int quantum_googred50 = 2131100648;
    public static final int quantum_googred500 = 2131100649;
    public static final int quantum_googred600 = 2131100650;
    public static final int quantum_googred700 = 2131100651;
    public static final int quantum_googred800 = 2131100652;
    public static final int quantum_googred900 = 2131100653;
    public static final int quantum_googredA100 = 2131100654;
    public static final int quantum_googredA200 = 2131100655;
    public static final int quantum_googredA400 = 2131100656;
    public static final int quantum_googredA700 = 2131100657;
    public static final int quantum_googyellow = 2131100658;
    public static final int quantum_googyellow100 = 2131100659;
    public static final int quantum_googyellow200 = 2131100660;
    public static final int quantum_googyellow300 = 2131100661;
    public static final int quantum_googyellow400 = 2131100662;
    public static final int quantum_googyellow50 = 2131100663;
    public static final int quantum_googyellow500 = 2131100664;
    public static final int quantum_googyellow600 = 2131100665;
    public static final int quantum_googyellow700 = 2131100666;
    public static final int quantum_googyellow800 = 2131100667;
    public static final int quantum_googyellow900 = 2131100668;
    public static final int quantum_googyellowA100 = 2131100669;
    public static final int quantum_googyellowA200 = 2131100670;
    public static final int quantum_googyellowA400 = 2131100671;
    public static final int quantum_googyellowA700 = 2131100672;
    public static final int quantum_grey = 2131100673;
    public static final int quantum_grey100 = 2131100674;
    public static final int quantum_grey200 = 2131100675;
    public static final int quantum_grey300 = 2131100676;
    public static final int quantum_grey400 = 2131100677;
    public static final int quantum_grey50 = 2131100678;
    public static final int quantum_grey500 = 2131100679;
    public static final int quantum_grey600 = 2131100680;
    public static final int quantum_grey700 = 2131100681;
    public static final int quantum_grey800 = 2131100682;
    public static final int quantum_grey900 = 2131100683;
    public static final int quantum_greyblack1000 = 2131100684;
    public static final int quantum_greywhite1000 = 2131100685;
    public static final int quantum_indigo = 2131100686;
    public static final int quantum_indigo100 = 2131100687;
    public static final int quantum_indigo200 = 2131100688;
    public static final int quantum_indigo300 = 2131100689;
    public static final int quantum_indigo400 = 2131100690;
    public static final int quantum_indigo50 = 2131100691;
    public static final int quantum_indigo500 = 2131100692;
    public static final int quantum_indigo600 = 2131100693;
    public static final int quantum_indigo700 = 2131100694;
    public static final int quantum_indigo800 = 2131100695;
    public static final int quantum_indigo900 = 2131100696;
    public static final int quantum_indigoA100 = 2131100697;
    public static final int quantum_indigoA200 = 2131100698;
    public static final int quantum_indigoA400 = 2131100699;
    public static final int quantum_indigoA700 = 2131100700;
    public static final int quantum_lightblue = 2131100701;
    public static final int quantum_lightblue100 = 2131100702;
    public static final int quantum_lightblue200 = 2131100703;
    public static final int quantum_lightblue300 = 2131100704;
    public static final int quantum_lightblue400 = 2131100705;
    public static final int quantum_lightblue50 = 2131100706;
    public static final int quantum_lightblue500 = 2131100707;
    public static final int quantum_lightblue600 = 2131100708;
    public static final int quantum_lightblue700 = 2131100709;
    public static final int quantum_lightblue800 = 2131100710;
    public static final int quantum_lightblue900 = 2131100711;
    public static final int quantum_lightblueA100 = 2131100712;
    public static final int quantum_lightblueA200 = 2131100713;
    public static final int quantum_lightblueA400 = 2131100714;
    public static final int quantum_lightblueA700 = 2131100715;
    public static final int quantum_lightgreen = 2131100716;
    public static final int quantum_lightgreen100 = 2131100717;
    public static final int quantum_lightgreen200 = 2131100718;
    public static final int quantum_lightgreen300 = 2131100719;
    public static final int quantum_lightgreen400 = 2131100720;
    public static final int quantum_lightgreen50 = 2131100721;
    public static final int quantum_lightgreen500 = 2131100722;
    public static final int quantum_lightgreen600 = 2131100723;
    public static final int quantum_lightgreen700 = 2131100724;
    public static final int quantum_lightgreen800 = 2131100725;
    public static final int quantum_lightgreen900 = 2131100726;
    public static final int quantum_lightgreenA100 = 2131100727;
    public static final int quantum_lightgreenA200 = 2131100728;
    public static final int quantum_lightgreenA400 = 2131100729;
    public static final int quantum_lightgreenA700 = 2131100730;
    public static final int quantum_lime = 2131100731;
    public static final int quantum_lime100 = 2131100732;
    public static final int quantum_lime200 = 2131100733;
    public static final int quantum_lime300 = 2131100734;
    public static final int quantum_lime400 = 2131100735;
    public static final int quantum_lime50 = 2131100736;
    public static final int quantum_lime500 = 2131100737;
    public static final int quantum_lime600 = 2131100738;
    public static final int quantum_lime700 = 2131100739;
    public static final int quantum_lime800 = 2131100740;
    public static final int quantum_lime900 = 2131100741;
    public static final int quantum_limeA100 = 2131100742;
    public static final int quantum_limeA200 = 2131100743;
    public static final int quantum_limeA400 = 2131100744;
    public static final int quantum_limeA700 = 2131100745;
    public static final int quantum_orange = 2131100746;
    public static final int quantum_orange100 = 2131100747;
    public static final int quantum_orange200 = 2131100748;
    public static final int quantum_orange300 = 2131100749;
    public static final int quantum_orange400 = 2131100750;
    public static final int quantum_orange50 = 2131100751;
    public static final int quantum_orange500 = 2131100752;
    public static final int quantum_orange600 = 2131100753;
    public static final int quantum_orange700 = 2131100754;
    public static final int quantum_orange800 = 2131100755;
    public static final int quantum_orange900 = 2131100756;
    public static final int quantum_orangeA100 = 2131100757;
    public static final int quantum_orangeA200 = 2131100758;
    public static final int quantum_orangeA400 = 2131100759;
    public static final int quantum_orangeA700 = 2131100760;
    public static final int quantum_pink = 2131100761;
    public static final int quantum_pink100 = 2131100762;
    public static final int quantum_pink200 = 2131100763;
    public static final int quantum_pink300 = 2131100764;
    public static final int quantum_pink400 = 2131100765;
    public static final int quantum_pink50 = 2131100766;
    public static final int quantum_pink500 = 2131100767;
    public static final int quantum_pink600 = 2131100768;
    public static final int quantum_pink700 = 2131100769;
    public static final int quantum_pink800 = 2131100770;
    public static final int quantum_pink900 = 2131100771;
    public static final int quantum_pinkA100 = 2131100772;
    public static final int quantum_pinkA200 = 2131100773;
    public static final int quantum_pinkA400 = 2131100774;
    public static final int quantum_pinkA700 = 2131100775;
    public static final int quantum_purple = 2131100776;
    public static final int quantum_purple100 = 2131100777;
    public static final int quantum_purple200 = 2131100778;
    public static final int quantum_purple300 = 2131100779;
    public static final int quantum_purple400 = 2131100780;
    public static final int quantum_purple50 = 2131100781;
    public static final int quantum_purple500 = 2131100782;
    public static final int quantum_purple600 = 2131100783;
    public static final int quantum_purple700 = 2131100784;
    public static final int quantum_purple800 = 2131100785;
    public static final int quantum_purple900 = 2131100786;
    public static final int quantum_purpleA100 = 2131100787;
    public static final int quantum_purpleA200 = 2131100788;
    public static final int quantum_purpleA400 = 2131100789;
    public static final int quantum_purpleA700 = 2131100790;
    public static final int quantum_teal = 2131100791;
    public static final int quantum_teal100 = 2131100792;
    public static final int quantum_teal200 = 2131100793;
    public static final int quantum_teal300 = 2131100794;
    public static final int quantum_teal400 = 2131100795;
    public static final int quantum_teal50 = 2131100796;
    public static final int quantum_teal500 = 2131100797;
    public static final int quantum_teal600 = 2131100798;
    public static final int quantum_teal700 = 2131100799;
    public static final int quantum_teal800 = 2131100800;
    public static final int quantum_teal900 = 2131100801;
    public static final int quantum_tealA100 = 2131100802;
    public static final int quantum_tealA200 = 2131100803;
    public static final int quantum_tealA400 = 2131100804;
    public static final int quantum_tealA700 = 2131100805;
    public static final int quantum_vanillablue100 = 2131100806;
    public static final int quantum_vanillablue200 = 2131100807;
    public static final int quantum_vanillablue300 = 2131100808;
    public static final int quantum_vanillablue400 = 2131100809;
    public static final int quantum_vanillablue50 = 2131100810;
    public static final int quantum_vanillablue500 = 2131100811;
    public static final int quantum_vanillablue600 = 2131100812;
    public static final int quantum_vanillablue700 = 2131100813;
    public static final int quantum_vanillablue800 = 2131100814;
    public static final int quantum_vanillablue900 = 2131100815;
    public static final int quantum_vanillablueA100 = 2131100816;
    public static final int quantum_vanillablueA200 = 2131100817;
    public static final int quantum_vanillablueA400 = 2131100818;
    public static final int quantum_vanillablueA700 = 2131100819;
    public static final int quantum_vanillagreen100 = 2131100820;
    public static final int quantum_vanillagreen200 = 2131100821;
    public static final int quantum_vanillagreen300 = 2131100822;
    public static final int quantum_vanillagreen400 = 2131100823;
    public static final int quantum_vanillagreen50 = 2131100824;
    public static final int quantum_vanillagreen500 = 2131100825;
    public static final int quantum_vanillagreen600 = 2131100826;
    public static final int quantum_vanillagreen700 = 2131100827;
    public static final int quantum_vanillagreen800 = 2131100828;
    public static final int quantum_vanillagreen900 = 2131100829;
    public static final int quantum_vanillagreenA100 = 2131100830;
    public static final int quantum_vanillagreenA200 = 2131100831;
    public static final int quantum_vanillagreenA400 = 2131100832;
    public static final int quantum_vanillagreenA700 = 2131100833;
    public static final int quantum_vanillared100 = 2131100834;
    public static final int quantum_vanillared200 = 2131100835;
    public static final int quantum_vanillared300 = 2131100836;
    public static final int quantum_vanillared400 = 2131100837;
    public static final int quantum_vanillared50 = 2131100838;
    public static final int quantum_vanillared500 = 2131100839;
    public static final int quantum_vanillared600 = 2131100840;
    public static final int quantum_vanillared700 = 2131100841;
    public static final int quantum_vanillared800 = 2131100842;
    public static final int quantum_vanillared900 = 2131100843;
    public static final int quantum_vanillaredA100 = 2131100844;
    public static final int quantum_vanillaredA200 = 2131100845;
    public static final int quantum_vanillaredA400 = 2131100846;
    public static final int quantum_vanillaredA700 = 2131100847;
    public static final int quantum_white_100 = 2131100848;
    public static final int quantum_white_divider = 2131100849;
    public static final int quantum_white_hint_text = 2131100850;
    public static final int quantum_white_secondary_text = 2131100851;
    public static final int quantum_white_text = 2131100852;
    public static final int quantum_yellow = 2131100853;
    public static final int quantum_yellow100 = 2131100854;
    public static final int quantum_yellow200 = 2131100855;
    public static final int quantum_yellow300 = 2131100856;
    public static final int quantum_yellow400 = 2131100857;
    public static final int quantum_yellow50 = 2131100858;
    public static final int quantum_yellow500 = 2131100859;
    public static final int quantum_yellow600 = 2131100860;
    public static final int quantum_yellow700 = 2131100861;
    public static final int quantum_yellow800 = 2131100862;
    public static final int quantum_yellow900 = 2131100863;
    public static final int quantum_yellowA100 = 2131100864;
    public static final int quantum_yellowA200 = 2131100865;
    public static final int quantum_yellowA400 = 2131100866;
    public static final int quantum_yellowA700 = 2131100867;
    public static final int red = 2131100868;
    public static final int riding_action_paush = 2131100869;
    public static final int riding_action_paush_pressed = 2131100870;
    public static final int riding_text_color = 2131100871;
    public static final int ripple_material_dark = 2131100872;
    public static final int ripple_material_light = 2131100873;
    public static final int routes_time_color = 2131100874;
    public static final int rsbColorSeekBarDefault = 2131100875;
    public static final int rsbColorThumbBorder = 2131100876;
    public static final int rsbColorThumbDefault = 2131100877;
    public static final int rsbColorThumbPressed = 2131100878;
    public static final int secondary_text_default_material_dark = 2131100879;
    public static final int secondary_text_default_material_light = 2131100880;
    public static final int secondary_text_disabled_material_dark = 2131100881;
    public static final int secondary_text_disabled_material_light = 2131100882;
    public static final int select_bike_add = 2131100883;
    public static final int select_bike_bg = 2131100884;
    public static final int select_bike_item_bg = 2131100885;
    public static final int select_color = 2131100886;
    public static final int shimmer_color = 2131100887;
    public static final int statusColorCustom = 2131100888;
    public static final int statusColorCustomDark = 2131100889;
    public static final int statusColorCustomLight = 2131100890;
    public static final int super_toast_color_confirm = 2131100891;
    public static final int super_toast_color_error = 2131100892;
    public static final int super_toast_color_info = 2131100893;
    public static final int super_toast_color_warning = 2131100894;
    public static final int supertoolbar_backgroung_color = 2131100895;
    public static final int switch_thumb_disabled_material_dark = 2131100896;
    public static final int switch_thumb_disabled_material_light = 2131100897;
    public static final int switch_thumb_material_dark = 2131100898;
    public static final int switch_thumb_material_light = 2131100899;
    public static final int switch_thumb_normal_material_dark = 2131100900;
    public static final int switch_thumb_normal_material_light = 2131100901;
    public static final int textPrimary = 2131100902;
    public static final int text_black = 2131100903;
    /**
     * text_black = 2131100903 is followed by 2131100905 here. The 2131100904 between them is
     * text_color, declared below, which sorts after text_black and before its own _66 extension.
     */
    public static final int text_color_66 = 2131100905;
    public static final int text_color_66_2 = 2131100906;
    public static final int text_color_char = 2131100907;
    public static final int text_color_dark = 2131100908;
    public static final int text_color_light = 2131100909;
    public static final int toast_black_bg_color = 2131100910;
    public static final int toast_black_text_color = 2131100911;
    public static final int toast_white_bg_color = 2131100912;
    public static final int toast_white_text_color = 2131100913;
    public static final int tooltip_background_dark = 2131100914;
    public static final int tooltip_background_light = 2131100915;
    /**
     * tooltip_background_light = 2131100915 and this field's 2131100918 leave two values,
     * 2131100916 and 2131100917, which belong to translucent and white, both declared further
     * down.
     */
    public static final int xieyi_def = 2131100918;
    public static final int yellow = 2131100919;
    /**
     * The fields from here to the end break the sorted listing, but each fills a gap left above,
     * so no two fields in the class share a value. This one, 2131100904, falls between text_black
     * = 2131100903 and text_color_66 = 2131100905. A new constant must not reuse any value already
     * present, or two names would resolve to the same resource.
     */
    public static final int text_color = 2131100904;
    /**
     * 2131099787 fits between color_AAD22295 = 2131099786 and color_E73B39 = 2131099788, matching
     * where 'D' sorts between 'A' and 'E'.
     */
    public static final int color_DD2526 = 2131099787;
    /**
     * 2131099916 sits between home_address_color = 2131099915 and home_card_color_fan =
     * 2131099917.
     */
    public static final int home_card_color = 2131099916;
    /**
     * 2131100916 is the value right after tooltip_background_light = 2131100915, in line with
     * translucent sorting just after the tooltip names.
     */
    public static final int translucent = 2131100916;
    /**
     * 2131100917 lies between translucent = 2131100916 and xieyi_def = 2131100918, so it is the
     * last value before the x names.
     */
    public static final int white = 2131100917;
    /**
     * 2131099775 lies between color_71EB26 = 2131099774 and color_888888 = 2131099776, the spot
     * where the 78 suffix sorts.
     */
    public static final int color_785252 = 2131099775;
    /**
     * 2131099743 falls between colorOnSurface = 2131099742 and colorPrimaryDark = 2131099744,
     * since colorPrimary is a prefix of colorPrimaryDark and so sorts first.
     */
    public static final int colorPrimary = 2131099743;
    /**
     * 2131099762 lies between color_0063ff = 2131099761 and color_00ba21 = 2131099763, following
     * the character-code order '6' < 'E' < 'b'.
     */
    public static final int color_00EEB5 = 2131099762;
    /**
     * 2131099900 falls between gray_92 = 2131099899 and gray_aa = 2131099901.
     */
    public static final int gray_99 = 2131099900;
    /**
     * 2131099893 sits between feedback_item_bg = 2131099892 and foreground_material_dark =
     * 2131099894, since 'd' follows 'b' after the shared feedback_item_ prefix.
     */
    public static final int feedback_item_div = 2131099893;

    /**
     * Private and empty, so no instance can be created outside the class. The class is used only
     * through its static constants.
     */
    private R$color() {
    }
}
