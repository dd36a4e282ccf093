/*
 * A table of named int identifiers that are fixed for the life of the program. The class holds
 * only public static final int fields and a private constructor, so it has no instance state and
 * no methods. Most fields are compile-time constants, which javac copies into any class that reads
 * them. A smaller set of login and message fields are declared blank and assigned in the static
 * initializer, so they are read from this class at run time. In listed order the values rise, and
 * the statically assigned values fill the slots their declarations sit in.
 */
package com.pelmenix.ebike.module.login;

/**
 * A final class with only a private constructor can be neither extended nor instantiated from
 * outside, so the fields are reached through the class name. With no setters and every field
 * final, the table is read-only once initialization finishes.
 */
public final class R$string {
  /**
   * Every initialized field from here down is a constant variable, a final primitive set from a
   * literal. A switch case label may use it, and javac writes its value into the bytecode of each
   * class that reads it. Changing a value here therefore has no effect on an already compiled
   * reader until that reader is recompiled too.
   */
  public static final int abc_action_bar_home_description = 0x7f11000a;

  public static final int abc_action_bar_up_description = 0x7f11000b;

  public static final int abc_action_menu_overflow_description = 0x7f11000c;

  public static final int abc_action_mode_done = 0x7f11000d;

  public static final int abc_activity_chooser_view_see_all = 0x7f11000e;

  public static final int abc_activitychooserview_choose_application = 0x7f11000f;

  public static final int abc_capital_off = 0x7f110010;

  public static final int abc_capital_on = 0x7f110011;

  public static final int abc_menu_alt_shortcut_label = 0x7f110012;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110013;

  public static final int abc_menu_delete_shortcut_label = 0x7f110014;

  public static final int abc_menu_enter_shortcut_label = 0x7f110015;

  public static final int abc_menu_function_shortcut_label = 0x7f110016;

  public static final int abc_menu_meta_shortcut_label = 0x7f110017;

  public static final int abc_menu_shift_shortcut_label = 0x7f110018;

  public static final int abc_menu_space_shortcut_label = 0x7f110019;

  public static final int abc_menu_sym_shortcut_label = 0x7f11001a;

  public static final int abc_prepend_shortcut_label = 0x7f11001b;

  public static final int abc_search_hint = 0x7f11001c;

  public static final int abc_searchview_description_clear = 0x7f11001d;

  public static final int abc_searchview_description_query = 0x7f11001e;

  public static final int abc_searchview_description_search = 0x7f11001f;

  public static final int abc_searchview_description_submit = 0x7f110020;

  public static final int abc_searchview_description_voice = 0x7f110021;

  public static final int abc_shareactionprovider_share_with = 0x7f110022;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110023;

  public static final int abc_toolbar_collapse_description = 0x7f110024;

  /**
   * The listing is ordered by name and the values rise with it, but some steps skip a value, for
   * example 0x7f110036 to 0x7f110038 just above. Nothing in this class depends on the values being
   * contiguous.
   */
  public static final int androidx_startup = 0x7f110025;

  public static final int app_name = 0x7f110026;

  public static final int app_name_letter = 0x7f110027;

  public static final int appbar_scrolling_view_behavior = 0x7f110028;

  public static final int autoloadding_failure = 0x7f110029;

  public static final int autoloadding_loadding = 0x7f11002a;

  public static final int autoloadding_no_data = 0x7f11002b;

  public static final int autoloadding_zhunbei = 0x7f11002c;

  public static final int base_dialog_cancel = 0x7f11002d;

  public static final int base_dialog_confirm = 0x7f11002e;

  public static final int base_dialog_loadding = 0x7f11002f;

  public static final int base_dialog_progress_title = 0x7f110030;

  public static final int bottom_sheet_behavior = 0x7f110031;

  public static final int bottomsheet_action_collapse = 0x7f110032;

  public static final int bottomsheet_action_expand = 0x7f110033;

  public static final int bottomsheet_action_expand_halfway = 0x7f110034;

  public static final int bottomsheet_drag_handle_clicked = 0x7f110035;

  public static final int bottomsheet_drag_handle_content_description = 0x7f110036;

  /**
   * The skip at this entry leaves 0x7f110037 unused in this table. A new field should take a value
   * that no other field here uses, so two names never resolve to the same number.
   */
  public static final int character_counter_content_description = 0x7f110038;

  public static final int character_counter_overflowed_content_description = 0x7f110039;

  public static final int character_counter_pattern = 0x7f11003a;

  public static final int clear_text_end_icon_content_description = 0x7f11003b;

  public static final int com_facebook_device_auth_instructions = 0x7f11003c;

  public static final int com_facebook_image_download_unknown_error = 0x7f11003d;

  public static final int com_facebook_internet_permission_error_message = 0x7f11003e;

  public static final int com_facebook_internet_permission_error_title = 0x7f11003f;

  public static final int com_facebook_like_button_liked = 0x7f110040;

  public static final int com_facebook_like_button_not_liked = 0x7f110041;

  public static final int com_facebook_loading = 0x7f110042;

  public static final int com_facebook_loginview_cancel_action = 0x7f110043;

  public static final int com_facebook_loginview_log_in_button = 0x7f110044;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f110045;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f110046;

  public static final int com_facebook_loginview_log_out_action = 0x7f110047;

  public static final int com_facebook_loginview_log_out_button = 0x7f110048;

  public static final int com_facebook_loginview_logged_in_as = 0x7f110049;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f11004a;

  public static final int com_facebook_send_button_text = 0x7f11004b;

  public static final int com_facebook_share_button_text = 0x7f11004c;

  public static final int com_facebook_smart_device_instructions = 0x7f11004d;

  public static final int com_facebook_smart_device_instructions_or = 0x7f11004e;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f11004f;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f110050;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f110051;

  public static final int com_facebook_tooltip_default = 0x7f110052;

  public static final int common_google_play_services_enable_button = 0x7f110053;

  public static final int common_google_play_services_enable_text = 0x7f110054;

  public static final int common_google_play_services_enable_title = 0x7f110055;

  public static final int common_google_play_services_install_button = 0x7f110056;

  public static final int common_google_play_services_install_text = 0x7f110057;

  public static final int common_google_play_services_install_title = 0x7f110058;

  public static final int common_google_play_services_notification_channel_name = 0x7f110059;

  public static final int common_google_play_services_notification_ticker = 0x7f11005a;

  public static final int common_google_play_services_unknown_issue = 0x7f11005b;

  public static final int common_google_play_services_unsupported_text = 0x7f11005c;

  public static final int common_google_play_services_update_button = 0x7f11005d;

  public static final int common_google_play_services_update_text = 0x7f11005e;

  public static final int common_google_play_services_update_title = 0x7f11005f;

  public static final int common_google_play_services_updating_text = 0x7f110060;

  public static final int common_google_play_services_wear_update_text = 0x7f110061;

  public static final int common_open_on_phone = 0x7f110062;

  public static final int common_signin_button_text = 0x7f110063;

  public static final int common_signin_button_text_long = 0x7f110064;

  public static final int customactivityoncrash_error_activity_close_app = 0x7f110066;

  public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 0x7f110067;

  public static final int customactivityoncrash_error_activity_error_details_copy = 0x7f110068;

  public static final int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f110069;

  public static final int customactivityoncrash_error_activity_restart_app = 0x7f11006a;

  public static final int define_roundedimageview = 0x7f11006c;

  public static final int device_camera_1080p = 0x7f11006d;

  public static final int device_camera_480p = 0x7f11006e;

  public static final int device_camera_720p = 0x7f11006f;

  public static final int device_camera_add_aeye_camera = 0x7f110070;

  public static final int device_camera_add_aeye_confirm_hotspot = 0x7f110071;

  public static final int device_camera_aeye_camera = 0x7f110072;

  public static final int device_camera_aeye_photos = 0x7f110073;

  public static final int device_camera_camera_sn = 0x7f110074;

  public static final int device_camera_connection_status = 0x7f110075;

  public static final int device_camera_dis = 0x7f110076;

  public static final int device_camera_dis_camera = 0x7f110077;

  public static final int device_camera_firmware_version = 0x7f110078;

  public static final int device_camera_forget = 0x7f110079;

  public static final int device_camera_forget_camera = 0x7f11007a;

  public static final int device_camera_forget_camera_name = 0x7f11007b;

  public static final int device_camera_format_title = 0x7f11007c;

  public static final int device_camera_generate_qr = 0x7f11007d;

  public static final int device_camera_hardware_version = 0x7f11007e;

  public static final int device_camera_hidden = 0x7f11007f;

  public static final int device_camera_my_hotspot = 0x7f110080;

  public static final int device_camera_name = 0x7f110081;

  public static final int device_camera_pairing = 0x7f110082;

  public static final int device_camera_pairing2 = 0x7f110083;

  public static final int device_camera_password = 0x7f110084;

  public static final int device_camera_please_turn = 0x7f110085;

  public static final int device_camera_please_wait = 0x7f110086;

  public static final int device_camera_set_up_hotspot = 0x7f110087;

  public static final int device_camera_ssid = 0x7f110088;

  public static final int device_camera_start_pairing = 0x7f110089;

  public static final int device_camera_state_connected = 0x7f11008a;

  public static final int device_camera_state_dis_connected = 0x7f11008b;

  public static final int device_camera_tips_dis_camera = 0x7f11008c;

  public static final int device_camera_tips_disconnect = 0x7f11008d;

  public static final int device_camera_tips_forget_camera = 0x7f11008e;

  public static final int device_camera_tips_scan_qr = 0x7f11008f;

  public static final int device_camera_tips_standby_mode = 0x7f110090;

  public static final int device_camera_tips_step1 = 0x7f110091;

  public static final int device_camera_tips_step2 = 0x7f110092;

  public static final int device_camera_tips_video_format = 0x7f110093;

  public static final int device_camera_tips_wait_qr = 0x7f110094;

  public static final int device_camera_today = 0x7f110095;

  public static final int device_camera_wifi_mac_address = 0x7f110096;

  public static final int device_hrm_all_devices = 0x7f110097;

  public static final int device_hrm_connect_available_sensorss = 0x7f110098;

  public static final int device_hrm_connect_my_sensors = 0x7f110099;

  public static final int device_hrm_connect_title = 0x7f11009a;

  public static final int device_hrm_easy_mode = 0x7f11009b;

  public static final int device_hrm_easy_mode_desc = 0x7f11009c;

  public static final int device_hrm_heart_rate = 0x7f11009d;

  public static final int device_hrm_select_heart_rate = 0x7f11009e;

  public static final int device_hrm_select_type_title = 0x7f11009f;

  public static final int device_hrm_title = 0x7f1100a0;

  public static final int device_hrm_workout_mode = 0x7f1100a1;

  public static final int device_hrm_workout_mode_desc = 0x7f1100a2;

  public static final int device_tips_delete_device = 0x7f1100a3;

  public static final int dfu_channel_name = 0x7f1100a4;

  public static final int dokit_log = 0x7f1100a5;

  public static final int easy_video_error = 0x7f1100a7;

  public static final int easy_video_no_url = 0x7f1100a8;

  public static final int easy_video_replay = 0x7f1100a9;

  public static final int easy_video_retry = 0x7f1100aa;

  public static final int easy_video_tips_not_wifi = 0x7f1100ab;

  public static final int easy_video_tips_not_wifi_cancel = 0x7f1100ac;

  public static final int easy_video_tips_not_wifi_confirm = 0x7f1100ad;

  public static final int error_a11y_label = 0x7f1100ae;

  public static final int error_icon_content_description = 0x7f1100af;

  public static final int exo_download_completed = 0x7f1100b0;

  public static final int exo_download_description = 0x7f1100b1;

  public static final int exo_download_downloading = 0x7f1100b2;

  public static final int exo_download_failed = 0x7f1100b3;

  public static final int exo_download_notification_channel_name = 0x7f1100b4;

  public static final int exo_download_paused = 0x7f1100b5;

  public static final int exo_download_paused_for_network = 0x7f1100b6;

  public static final int exo_download_paused_for_wifi = 0x7f1100b7;

  public static final int exo_download_removing = 0x7f1100b8;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100ba;

  public static final int fab_transformation_scrim_behavior = 0x7f1100bb;

  public static final int fab_transformation_sheet_behavior = 0x7f1100bc;

  public static final int fcm_fallback_notification_channel_label = 0x7f1100bd;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100c3;

  public static final int icon_content_description = 0x7f1100c4;

  public static final int ijkplayer_dummy = 0x7f1100c5;

  public static final int item_view_role_description = 0x7f1100c6;

  public static final int jg_channel_name_p_default = 0x7f1100c7;

  public static final int jg_channel_name_p_high = 0x7f1100c8;

  public static final int jg_channel_name_p_low = 0x7f1100c9;

  public static final int jg_channel_name_p_min = 0x7f1100ca;

  public static final int library_roundedimageview_author = 0x7f1100cb;

  public static final int library_roundedimageview_authorWebsite = 0x7f1100cc;

  public static final int library_roundedimageview_isOpenSource = 0x7f1100cd;

  public static final int library_roundedimageview_libraryDescription = 0x7f1100ce;

  public static final int library_roundedimageview_libraryName = 0x7f1100cf;

  public static final int library_roundedimageview_libraryVersion = 0x7f1100d0;

  public static final int library_roundedimageview_libraryWebsite = 0x7f1100d1;

  public static final int library_roundedimageview_licenseId = 0x7f1100d2;

  public static final int library_roundedimageview_repositoryLink = 0x7f1100d3;

  public static final int loadswitch_button = 0x7f1100d4;

  public static final int loadswitch_empty_text = 0x7f1100d5;

  public static final int loadswitch_error_code = 0x7f1100d6;

  public static final int loadswitch_retry_text = 0x7f1100d7;

  /**
   * login_app_name (0x7f1100d8) and login_error (0x7f1100d9) are ordinary constants, so javac
   * inlines them. login_old_password, declared just below them, is not inlined.
   */
  public static final int login_app_name = 0x7f1100d8;

  public static final int login_error = 0x7f1100d9;

  /**
   * A blank final field with no initializer here. The static block later assigns it 0x7f1100da,
   * which falls between login_error (0x7f1100d9) and login_password (0x7f1100db). Because its
   * value is not a constant expression, it cannot be a switch case label. Reading it from another
   * class also makes this class initialize first, and that read returns the current value rather
   * than a copy made at compile time.
   */
  public static final int login_old_password;

  /**
   * This is a constant again, so readers get 0x7f1100db at compile time. Unlike login_old_password
   * just above, reading it does not trigger class initialization.
   */
  public static final int login_password = 0x7f1100db;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1100dc;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1100dd;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1100de;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1100df;

  public static final int m3_sys_motion_easing_legacy = 0x7f1100e0;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1100e1;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1100e2;

  public static final int m3_sys_motion_easing_linear = 0x7f1100e3;

  public static final int m3_sys_motion_easing_standard = 0x7f1100e4;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1100e5;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1100e6;

  public static final int main_bike_location_share_hour = 0x7f1100e8;

  public static final int main_bike_location_share_title = 0x7f1100e9;

  public static final int main_bike_setting_crm = 0x7f1100ea;

  public static final int main_bike_setting_crm_assistance = 0x7f1100eb;

  public static final int main_bike_setting_crm_chart_current = 0x7f1100ec;

  public static final int main_bike_setting_crm_chart_title = 0x7f1100ed;

  public static final int main_bike_setting_crm_chart_x_title = 0x7f1100ee;

  public static final int main_bike_setting_crm_chart_y_title = 0x7f1100ef;

  public static final int main_bike_setting_crm_eco = 0x7f1100f0;

  public static final int main_bike_setting_crm_eco_plus = 0x7f1100f1;

  public static final int main_bike_setting_crm_failed = 0x7f1100f2;

  public static final int main_bike_setting_crm_is_save = 0x7f1100f3;

  public static final int main_bike_setting_crm_max_power = 0x7f1100f4;

  public static final int main_bike_setting_crm_max_torque = 0x7f1100f5;

  public static final int main_bike_setting_crm_no_use = 0x7f1100f6;

  public static final int main_bike_setting_crm_riding_modes = 0x7f1100f7;

  public static final int main_bike_setting_crm_tips = 0x7f1100f8;

  public static final int main_bike_setting_crm_tour = 0x7f1100f9;

  public static final int main_bike_setting_crm_tour_boost = 0x7f1100fa;

  public static final int main_bike_setting_crm_tour_plus = 0x7f1100fb;

  public static final int main_bind_bike_tips3 = 0x7f1100fc;

  public static final int main_bind_bike_tips5 = 0x7f1100fd;

  public static final int main_geofence = 0x7f1100fe;

  public static final int main_geofence_add = 0x7f1100ff;

  public static final int main_geofence_delete_tips = 0x7f110100;

  public static final int main_geofence_edit = 0x7f110101;

  public static final int main_geofence_latitude = 0x7f110102;

  public static final int main_geofence_longitude = 0x7f110103;

  public static final int main_geofence_name = 0x7f110104;

  public static final int main_geofence_name_tips = 0x7f110105;

  public static final int main_geofence_save = 0x7f110106;

  public static final int main_nav_address_error = 0x7f110107;

  public static final int main_nav_choose = 0x7f110108;

  public static final int main_nav_choose2 = 0x7f110109;

  public static final int main_nav_directions = 0x7f11010a;

  public static final int main_nav_fastest = 0x7f11010b;

  public static final int main_nav_favor = 0x7f11010c;

  public static final int main_nav_home = 0x7f11010d;

  public static final int main_nav_recent = 0x7f11010e;

  public static final int main_nav_remove_place = 0x7f11010f;

  public static final int main_nav_save = 0x7f110110;

  public static final int main_nav_search_hint = 0x7f110111;

  public static final int main_nav_tips_delete = 0x7f110112;

  public static final int main_nav_work = 0x7f110113;

  public static final int main_router_avg_heart_rate = 0x7f110114;

  public static final int main_router_max_heart_rate = 0x7f110115;

  public static final int main_router_min = 0x7f110116;

  public static final int main_router_time_in_heart_rate_zones = 0x7f110117;

  public static final int main_router_zone = 0x7f110118;

  public static final int main_vbox_info_offline_time = 0x7f110119;

  public static final int main_vbox_info_online_time = 0x7f11011a;

  public static final int mapbox_attributionErrorNoBrowser = 0x7f11011b;

  public static final int mapbox_attributionTelemetryMessage = 0x7f11011c;

  public static final int mapbox_attributionTelemetryNegative = 0x7f11011d;

  public static final int mapbox_attributionTelemetryNeutral = 0x7f11011e;

  public static final int mapbox_attributionTelemetryPositive = 0x7f11011f;

  public static final int mapbox_attributionTelemetryTitle = 0x7f110120;

  public static final int mapbox_attributionsDialogTitle = 0x7f110121;

  public static final int mapbox_compassContentDescription = 0x7f110122;

  public static final int mapbox_drop_in_arrived = 0x7f110123;

  public static final int mapbox_drop_in_dropped_pin = 0x7f110124;

  public static final int mapbox_end_navigation = 0x7f110125;

  public static final int mapbox_eta_format = 0x7f110126;

  public static final int mapbox_free_drive_session = 0x7f110127;

  public static final int mapbox_muted = 0x7f110128;

  public static final int mapbox_myLocationViewContentDescription = 0x7f110129;

  public static final int mapbox_navigation_is_starting = 0x7f11012a;

  public static final int mapbox_recenter = 0x7f11012b;

  public static final int mapbox_route_follow = 0x7f11012c;

  public static final int mapbox_route_overview = 0x7f11012d;

  public static final int mapbox_stop_session = 0x7f11012e;

  public static final int mapbox_telemetryImproveMap = 0x7f11012f;

  public static final int mapbox_telemetryLink = 0x7f110130;

  public static final int mapbox_telemetrySettings = 0x7f110131;

  public static final int mapbox_trip_progress_text_divider_landscape = 0x7f110132;

  public static final int mapbox_unit_feet = 0x7f110133;

  public static final int mapbox_unit_hr = 0x7f110134;

  public static final int mapbox_unit_kilometers = 0x7f110135;

  public static final int mapbox_unit_meters = 0x7f110136;

  public static final int mapbox_unit_miles = 0x7f110137;

  public static final int mapbox_unit_min = 0x7f110138;

  public static final int mapbox_unmuted = 0x7f110139;

  public static final int mapbox_warning_attribution_disabled = 0x7f11013a;

  public static final int mapbox_warning_logo_disabled = 0x7f11013b;

  public static final int material_clock_display_divider = 0x7f11013c;

  public static final int material_clock_toggle_content_description = 0x7f11013d;

  public static final int material_hour_selection = 0x7f11013e;

  public static final int material_hour_suffix = 0x7f11013f;

  public static final int material_minute_selection = 0x7f110140;

  public static final int material_minute_suffix = 0x7f110141;

  public static final int material_motion_easing_accelerated = 0x7f110142;

  public static final int material_motion_easing_decelerated = 0x7f110143;

  public static final int material_motion_easing_emphasized = 0x7f110144;

  public static final int material_motion_easing_linear = 0x7f110145;

  public static final int material_motion_easing_standard = 0x7f110146;

  public static final int material_slider_range_end = 0x7f110147;

  public static final int material_slider_range_start = 0x7f110148;

  public static final int material_timepicker_am = 0x7f110149;

  public static final int material_timepicker_clock_mode_description = 0x7f11014a;

  public static final int material_timepicker_hour = 0x7f11014b;

  public static final int material_timepicker_minute = 0x7f11014c;

  public static final int material_timepicker_pm = 0x7f11014d;

  public static final int material_timepicker_select_time = 0x7f11014e;

  public static final int material_timepicker_text_input_mode_description = 0x7f11014f;

  public static final int max_speed = 0x7f110150;

  public static final int max_speed_no_value = 0x7f110151;

  public static final int me_emergency_contacts = 0x7f110152;

  public static final int mtrl_badge_numberless_content_description = 0x7f110153;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f110154;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f110155;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f110156;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f110157;

  public static final int mtrl_checkbox_button_path_checked = 0x7f110158;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f110159;

  public static final int mtrl_checkbox_button_path_name = 0x7f11015a;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f11015b;

  public static final int mtrl_checkbox_state_description_checked = 0x7f11015c;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f11015d;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f11015e;

  public static final int mtrl_chip_close_icon_content_description = 0x7f11015f;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110160;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110161;

  public static final int mtrl_picker_a11y_next_month = 0x7f110162;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110163;

  public static final int mtrl_picker_announce_current_selection = 0x7f110164;

  public static final int mtrl_picker_cancel = 0x7f110165;

  public static final int mtrl_picker_confirm = 0x7f110166;

  public static final int mtrl_picker_date_header_selected = 0x7f110167;

  public static final int mtrl_picker_date_header_title = 0x7f110168;

  public static final int mtrl_picker_date_header_unselected = 0x7f110169;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11016a;

  public static final int mtrl_picker_invalid_format = 0x7f11016b;

  public static final int mtrl_picker_invalid_format_example = 0x7f11016c;

  public static final int mtrl_picker_invalid_format_use = 0x7f11016d;

  public static final int mtrl_picker_invalid_range = 0x7f11016e;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f11016f;

  public static final int mtrl_picker_out_of_range = 0x7f110170;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110171;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110172;

  public static final int mtrl_picker_range_header_selected = 0x7f110173;

  public static final int mtrl_picker_range_header_title = 0x7f110174;

  public static final int mtrl_picker_range_header_unselected = 0x7f110175;

  public static final int mtrl_picker_save = 0x7f110176;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110177;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110178;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110179;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11017a;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11017b;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11017c;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11017d;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11017e;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11017f;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110180;

  public static final int mtrl_switch_thumb_group_name = 0x7f110181;

  public static final int mtrl_switch_thumb_path_checked = 0x7f110182;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f110183;

  public static final int mtrl_switch_thumb_path_name = 0x7f110184;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f110185;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f110186;

  public static final int mtrl_switch_track_decoration_path = 0x7f110187;

  public static final int mtrl_switch_track_path = 0x7f110188;

  public static final int mtrl_timepicker_cancel = 0x7f110189;

  public static final int mtrl_timepicker_confirm = 0x7f11018a;

  public static final int my_app_name = 0x7f11018b;

  public static final int okhttp_message_bad_method = 0x7f11018d;

  public static final int okhttp_message_call_error = 0x7f11018e;

  public static final int okhttp_message_canceled = 0x7f11018f;

  public static final int okhttp_message_common = 0x7f110190;

  public static final int okhttp_message_data_error = 0x7f110191;

  public static final int okhttp_message_data_error2 = 0x7f110192;

  public static final int okhttp_message_forbidden = 0x7f110193;

  public static final int okhttp_message_internal_error = 0x7f110194;

  public static final int okhttp_message_no_conect = 0x7f110195;

  public static final int okhttp_message_no_find = 0x7f110196;

  public static final int okhttp_message_redirrect = 0x7f110197;

  public static final int okhttp_message_socket_error = 0x7f110198;

  public static final int okhttp_message_time_out = 0x7f110199;

  public static final int okhttp_message_unknown = 0x7f11019a;

  public static final int okhttp_message_unknown_network = 0x7f11019b;

  public static final int other_splash_skip = 0x7f11019d;

  public static final int password_toggle_content_description = 0x7f11019e;

  public static final int path_password_eye = 0x7f11019f;

  public static final int path_password_eye_mask_strike_through = 0x7f1101a0;

  public static final int path_password_eye_mask_visible = 0x7f1101a1;

  public static final int path_password_strike_through = 0x7f1101a2;

  public static final int permission_ble = 0x7f1101a3;

  public static final int permission_denied = 0x7f1101a4;

  public static final int permission_location = 0x7f1101a5;

  public static final int permission_location_back = 0x7f1101a6;

  public static final int permission_location_title = 0x7f1101a7;

  public static final int permission_rationale = 0x7f1101a8;

  public static final int permission_rationale_allow_all = 0x7f1101a9;

  public static final int permission_rationale_title = 0x7f1101aa;

  public static final int permission_share_file = 0x7f1101ab;

  public static final int photo_action_button_string = 0x7f1101ac;

  public static final int photo_action_done = 0x7f1101ad;

  public static final int photo_action_select = 0x7f1101ae;

  public static final int photo_action_yulan = 0x7f1101af;

  public static final int photo_action_yulan_button_string = 0x7f1101b0;

  public static final int photo_crop_cancel = 0x7f1101b1;

  public static final int photo_crop_done = 0x7f1101b2;

  public static final int photo_crop_pick_error = 0x7f1101b3;

  public static final int photo_crop_saving = 0x7f1101b4;

  public static final int photo_crop_title = 0x7f1101b5;

  public static final int photo_crop_wait = 0x7f1101b6;

  public static final int photo_error_image_not_exist = 0x7f1101b7;

  public static final int photo_error_no_permission = 0x7f1101b8;

  public static final int photo_folder_all = 0x7f1101b9;

  public static final int photo_folder_all_image_and_video = 0x7f1101ba;

  public static final int photo_folder_all_video = 0x7f1101bb;

  public static final int photo_folder_camera = 0x7f1101bc;

  public static final int photo_folder_screenshots = 0x7f1101bd;

  public static final int photo_folder_weixin = 0x7f1101be;

  public static final int photo_msg_amount_limit = 0x7f1101bf;

  public static final int photo_msg_no_camera = 0x7f1101c0;

  public static final int photo_msg_video_duration_limit = 0x7f1101c1;

  public static final int photo_permission_dialog_cancel = 0x7f1101c2;

  public static final int photo_permission_dialog_ok = 0x7f1101c3;

  public static final int photo_permission_dialog_title = 0x7f1101c4;

  public static final int photo_permission_rationale = 0x7f1101c5;

  public static final int photo_permission_rationale_camera = 0x7f1101c6;

  public static final int photo_permission_rationale_write_storage = 0x7f1101c7;

  public static final int photo_tip_take_photo = 0x7f1101c8;

  public static final int photo_title = 0x7f1101c9;

  public static final int photo_title_all_image_and_video = 0x7f1101ca;

  public static final int photo_title_all_video = 0x7f1101cb;

  public static final int photo_title_image = 0x7f1101cc;

  public static final int pickerview_negative = 0x7f1101cd;

  public static final int pickerview_positive = 0x7f1101ce;

  public static final int places_autocomplete_clear_button = 0x7f1101cf;

  public static final int places_autocomplete_label = 0x7f1101d0;

  public static final int places_autocomplete_no_results_for_query = 0x7f1101d1;

  public static final int places_autocomplete_search_hint = 0x7f1101d2;

  public static final int places_cancel = 0x7f1101d3;

  public static final int places_powered_by_google = 0x7f1101d4;

  public static final int places_search_error = 0x7f1101d5;

  public static final int places_try_again = 0x7f1101d6;

  public static final int search_menu_title = 0x7f1101d9;

  public static final int snackbar_action = 0x7f1101da;

  public static final int status_bar_notification_info_overflow = 0x7f1101db;

  public static final int ui_function_discovery = 0x7f1101dd;

  public static final int ui_function_ebike = 0x7f1101de;

  public static final int ui_function_me = 0x7f1101df;

  public static final int ui_function_riding = 0x7f1101e0;

  public static final int ui_page_about_official_website = 0x7f1101e1;

  public static final int ui_page_app_update_check = 0x7f1101e2;

  public static final int ui_page_ble_ebike_code_01 = 0x7f1101e3;

  public static final int ui_page_ble_ebike_code_11 = 0x7f1101e4;

  public static final int ui_page_ble_ebike_code_13 = 0x7f1101e5;

  public static final int ui_page_ble_ebike_code_15 = 0x7f1101e6;

  public static final int ui_page_ble_ebike_code_18 = 0x7f1101e7;

  public static final int ui_page_ble_ebike_code_20 = 0x7f1101e8;

  public static final int ui_page_ble_ebike_code_22 = 0x7f1101e9;

  public static final int ui_page_ble_ebike_code_25 = 0x7f1101ea;

  public static final int ui_page_ble_ebike_code_32 = 0x7f1101eb;

  public static final int ui_page_ble_ebike_code_40 = 0x7f1101ec;

  public static final int ui_page_ble_ebike_code_41 = 0x7f1101ed;

  public static final int ui_page_ble_ebike_code_43 = 0x7f1101ee;

  public static final int ui_page_ble_ebike_code_51 = 0x7f1101ef;

  public static final int ui_page_ble_ebike_code_52 = 0x7f1101f0;

  public static final int ui_page_ble_ebike_code_80 = 0x7f1101f1;

  public static final int ui_page_ble_ebike_code_90 = 0x7f1101f2;

  public static final int ui_page_ble_ebike_code_92 = 0x7f1101f3;

  public static final int ui_page_ble_ebike_code_A1 = 0x7f1101f4;

  public static final int ui_page_ble_ebike_code_A6 = 0x7f1101f5;

  public static final int ui_page_ble_ebike_code_A7 = 0x7f1101f6;

  public static final int ui_page_ble_ebike_code_C2 = 0x7f1101f7;

  public static final int ui_page_ble_ebike_code_D0 = 0x7f1101f8;

  public static final int ui_page_ble_ebike_code_E0 = 0x7f1101f9;

  public static final int ui_page_ble_ebike_code_E5 = 0x7f1101fa;

  public static final int ui_page_bluetooth_authorization_bluetooth = 0x7f1101fb;

  public static final int ui_page_bluetooth_change_bluetooth = 0x7f1101fc;

  public static final int ui_page_bluetooth_connect_bluetooth = 0x7f1101fd;

  public static final int ui_page_bluetooth_disconnect_bluetooth = 0x7f1101fe;

  public static final int ui_page_bluetooth_please_connect_bluetooth = 0x7f1101ff;

  public static final int ui_page_bluetooth_status_connected = 0x7f110200;

  public static final int ui_page_bluetooth_status_scanning = 0x7f110201;

  public static final int ui_page_bluetooth_turnon_bluetooth = 0x7f110202;

  public static final int ui_page_diagnosis_report_error_code = 0x7f110203;

  public static final int ui_page_diagnosis_report_error_information = 0x7f110204;

  public static final int ui_page_diagnosis_report_error_name = 0x7f110205;

  public static final int ui_page_diagnosis_report_find_my_dealers = 0x7f110206;

  public static final int ui_page_diagnosis_report_level = 0x7f110207;

  public static final int ui_page_diagnosis_report_report_issue = 0x7f110208;

  public static final int ui_page_diagnosis_report_title = 0x7f110209;

  public static final int ui_page_diagnosis_report_you_can_try = 0x7f11020a;

  public static final int ui_page_discover_twiter = 0x7f11020b;

  public static final int ui_page_discovery_tab_more = 0x7f11020c;

  public static final int ui_page_discovery_tab_news = 0x7f11020d;

  public static final int ui_page_ebike_addebike = 0x7f11020e;

  public static final int ui_page_ebike_addebike_tips = 0x7f11020f;

  public static final int ui_page_ebike_back_light_setting = 0x7f110210;

  public static final int ui_page_ebike_battery = 0x7f110211;

  public static final int ui_page_ebike_battery_1 = 0x7f110212;

  public static final int ui_page_ebike_battery_2 = 0x7f110213;

  public static final int ui_page_ebike_battery_3 = 0x7f110214;

  public static final int ui_page_ebike_battery_current = 0x7f110215;

  public static final int ui_page_ebike_battery_health_degree = 0x7f110216;

  public static final int ui_page_ebike_battery_last_charge = 0x7f110217;

  public static final int ui_page_ebike_battery_manufacturer = 0x7f110218;

  public static final int ui_page_ebike_battery_model = 0x7f110219;

  public static final int ui_page_ebike_battery_sn = 0x7f11021a;

  public static final int ui_page_ebike_battery_soc = 0x7f11021b;

  public static final int ui_page_ebike_battery_status = 0x7f11021c;

  public static final int ui_page_ebike_battery_voltage = 0x7f11021d;

  public static final int ui_page_ebike_bind_connect_timeout = 0x7f11021e;

  public static final int ui_page_ebike_bind_error = 0x7f11021f;

  public static final int ui_page_ebike_boot_version = 0x7f110220;

  public static final int ui_page_ebike_capacity_left = 0x7f110221;

  public static final int ui_page_ebike_charging = 0x7f110222;

  public static final int ui_page_ebike_connect = 0x7f110223;

  public static final int ui_page_ebike_cycle_count = 0x7f110224;

  public static final int ui_page_ebike_day_with = 0x7f110225;

  public static final int ui_page_ebike_details_acceleration = 0x7f110226;

  public static final int ui_page_ebike_details_avg_cadence = 0x7f110227;

  public static final int ui_page_ebike_details_avg_speed = 0x7f110228;

  public static final int ui_page_ebike_details_calorie = 0x7f110229;

  public static final int ui_page_ebike_details_deceleration = 0x7f11022a;

  public static final int ui_page_ebike_details_foot_haibao_qr = 0x7f11022b;

  public static final int ui_page_ebike_details_foot_tip = 0x7f11022c;

  public static final int ui_page_ebike_details_max_cadence = 0x7f11022d;

  public static final int ui_page_ebike_details_max_speed = 0x7f11022e;

  public static final int ui_page_ebike_details_performance = 0x7f11022f;

  public static final int ui_page_ebike_details_power_output = 0x7f110230;

  public static final int ui_page_ebike_details_riding_modes = 0x7f110231;

  public static final int ui_page_ebike_details_share_next = 0x7f110232;

  public static final int ui_page_ebike_details_share_preview = 0x7f110233;

  public static final int ui_page_ebike_details_sharp_turn = 0x7f110234;

  public static final int ui_page_ebike_details_trip_time = 0x7f110235;

  public static final int ui_page_ebike_display = 0x7f110236;

  public static final int ui_page_ebike_display_sn = 0x7f110237;

  public static final int ui_page_ebike_display_status = 0x7f110238;

  public static final int ui_page_ebike_error = 0x7f110239;

  public static final int ui_page_ebike_error_code = 0x7f11023a;

  public static final int ui_page_ebike_error_code_no = 0x7f11023b;

  public static final int ui_page_ebike_full_capacity = 0x7f11023c;

  public static final int ui_page_ebike_hardware_version = 0x7f11023d;

  public static final int ui_page_ebike_healthy = 0x7f11023e;

  public static final int ui_page_ebike_location_address = 0x7f11023f;

  public static final int ui_page_ebike_location_title = 0x7f110240;

  public static final int ui_page_ebike_maintenance = 0x7f110241;

  public static final int ui_page_ebike_maintenance_sub = 0x7f110242;

  public static final int ui_page_ebike_manufacutre_date = 0x7f110243;

  public static final int ui_page_ebike_message_notifications = 0x7f110244;

  public static final int ui_page_ebike_motor = 0x7f110245;

  public static final int ui_page_ebike_motor_sn = 0x7f110246;

  public static final int ui_page_ebike_motor_status = 0x7f110247;

  public static final int ui_page_ebike_my_device = 0x7f110248;

  public static final int ui_page_ebike_myroutes = 0x7f110249;

  public static final int ui_page_ebike_not_connected = 0x7f11024a;

  public static final int ui_page_ebike_offline = 0x7f11024b;

  public static final int ui_page_ebike_ota_failed1 = 0x7f11024c;

  public static final int ui_page_ebike_ota_failed2 = 0x7f11024d;

  public static final int ui_page_ebike_ota_firmware_update = 0x7f11024e;

  public static final int ui_page_ebike_ota_latest_version = 0x7f11024f;

  public static final int ui_page_ebike_ota_retry = 0x7f110250;

  public static final int ui_page_ebike_ota_success = 0x7f110251;

  public static final int ui_page_ebike_ota_update_all = 0x7f110252;

  public static final int ui_page_ebike_ota_updating = 0x7f110253;

  public static final int ui_page_ebike_other_devices = 0x7f110254;

  public static final int ui_page_ebike_parking = 0x7f110255;

  public static final int ui_page_ebike_please_select = 0x7f110256;

  public static final int ui_page_ebike_protocal = 0x7f110257;

  public static final int ui_page_ebike_riding = 0x7f110258;

  public static final int ui_page_ebike_settings = 0x7f110259;

  public static final int ui_page_ebike_settings_alarm_info = 0x7f11025a;

  public static final int ui_page_ebike_settings_bike_info = 0x7f11025b;

  public static final int ui_page_ebike_settings_dialog_model = 0x7f11025c;

  public static final int ui_page_ebike_settings_dialog_name = 0x7f11025d;

  public static final int ui_page_ebike_settings_dialog_select_model = 0x7f11025e;

  public static final int ui_page_ebike_settings_dialog_title = 0x7f11025f;

  public static final int ui_page_ebike_settings_ebike_name = 0x7f110260;

  public static final int ui_page_ebike_settings_firmware_update = 0x7f110261;

  public static final int ui_page_ebike_settings_gsgi = 0x7f110262;

  public static final int ui_page_ebike_settings_info_frame_number = 0x7f110263;

  public static final int ui_page_ebike_settings_info_max_speed = 0x7f110264;

  public static final int ui_page_ebike_settings_info_walk_speed = 0x7f110265;

  public static final int ui_page_ebike_settings_info_wheel_diameter = 0x7f110266;

  public static final int ui_page_ebike_settings_next_service_turn = 0x7f110267;

  public static final int ui_page_ebike_settings_speed_limit = 0x7f110268;

  public static final int ui_page_ebike_settings_unit_type = 0x7f110269;

  public static final int ui_page_ebike_settings_unit_type_imperial = 0x7f11026a;

  public static final int ui_page_ebike_settings_unit_type_metric = 0x7f11026b;

  public static final int ui_page_ebike_software_version = 0x7f11026c;

  public static final int ui_page_ebike_temperature = 0x7f11026d;

  public static final int ui_page_ebike_title = 0x7f11026e;

  public static final int ui_page_ebike_total_routes = 0x7f11026f;

  public static final int ui_page_ebike_unknownlocation = 0x7f110270;

  public static final int ui_page_ebike_vbox = 0x7f110271;

  public static final int ui_page_ebike_vbox_active_date = 0x7f110272;

  public static final int ui_page_ebike_vbox_battery_cycle_life = 0x7f110273;

  public static final int ui_page_ebike_vbox_battery_last_charge = 0x7f110274;

  public static final int ui_page_ebike_vbox_battery_voltage = 0x7f110275;

  public static final int ui_page_ebike_vbox_data_package = 0x7f110276;

  public static final int ui_page_ebike_vbox_expired_date = 0x7f110277;

  public static final int ui_page_ebike_vbox_iccid = 0x7f110278;

  public static final int ui_page_ebike_vbox_imei = 0x7f110279;

  public static final int ui_page_ebike_vbox_meid = 0x7f11027a;

  public static final int ui_page_ebike_vbox_model = 0x7f11027b;

  public static final int ui_page_ebike_vbox_protocol = 0x7f11027c;

  public static final int ui_page_ebike_vbox_status = 0x7f11027d;

  public static final int ui_page_ebike_vbox_vbox_sn = 0x7f11027e;

  public static final int ui_page_ebike_vbox_version_ble = 0x7f11027f;

  public static final int ui_page_ebike_vbox_version_boot = 0x7f110280;

  public static final int ui_page_ebike_vbox_version_gd = 0x7f110281;

  public static final int ui_page_ebike_vbox_version_hardware = 0x7f110282;

  public static final int ui_page_ebike_vbox_version_opencpu = 0x7f110283;

  public static final int ui_page_ebike_vbox_version_title = 0x7f110284;

  public static final int ui_page_ebike_vbox_versions = 0x7f110285;

  public static final int ui_page_ebike_warning = 0x7f110286;

  public static final int ui_page_feedback = 0x7f110287;

  public static final int ui_page_feedback_content_hint = 0x7f110288;

  public static final int ui_page_feedback_details_hint = 0x7f110289;

  public static final int ui_page_feedback_details_send = 0x7f11028a;

  public static final int ui_page_feedback_details_title = 0x7f11028b;

  public static final int ui_page_feedback_exit_tips_content = 0x7f11028c;

  public static final int ui_page_feedback_exit_tips_title = 0x7f11028d;

  public static final int ui_page_feedback_hint = 0x7f11028e;

  public static final int ui_page_feedback_history = 0x7f11028f;

  public static final int ui_page_feedback_select_items = 0x7f110290;

  public static final int ui_page_feedback_select_items_hint = 0x7f110291;

  public static final int ui_page_feedback_submit = 0x7f110292;

  /**
   * ui_page_find_dealers_empty (0x7f110294) is the last constant before three blank fields. Those
   * three fields take 0x7f110295 through 0x7f110297 in the static block, and
   * ui_page_login_bind_email resumes the constants at 0x7f110298.
   */
  public static final int ui_page_find_dealers = 0x7f110293;

  public static final int ui_page_find_dealers_empty = 0x7f110294;

  /**
   * A blank final field assigned 0x7f110295 in the static block. Code in other classes that needs
   * a constant expression, such as a switch case label or an annotation element, cannot use it and
   * must compare it with if or equals logic instead.
   */
  public static final int ui_page_login_acknowledge_1;

  /**
   * A blank final field assigned 0x7f110296 in the static block, one above
   * ui_page_login_acknowledge_1. It follows the same run-time rules as that field.
   */
  public static final int ui_page_login_acknowledge_2;

  /**
   * A blank final field assigned 0x7f110297 in the static block. It ends the run of three that
   * ends just below ui_page_login_bind_email at 0x7f110298.
   */
  public static final int ui_page_login_acknowledge_3;

  public static final int ui_page_login_bind_email = 0x7f110298;

  /**
   * A constant at 0x7f110299. The next field, ui_page_login_email, takes 0x7f11029a from the
   * static block, so the sequence continues without a gap even though its value comes from
   * somewhere else in the file.
   */
  public static final int ui_page_login_create_account = 0x7f110299;

  /**
   * A blank final field assigned 0x7f11029a in the static block. The compiler requires a single
   * assignment on every path through that block, so deleting its assignment line, or assigning it
   * twice, stops the class from compiling.
   */
  public static final int ui_page_login_email;

  public static final int ui_page_login_forgot_password = 0x7f11029b;

  public static final int ui_page_login_forgot_password2 = 0x7f11029c;

  /**
   * A blank final field assigned 0x7f11029d in the static block. It sits between
   * ui_page_login_forgot_password2 (0x7f11029c) and ui_page_login_or_sign_up_with (0x7f11029e).
   */
  public static final int ui_page_login_get_code;

  public static final int ui_page_login_or_sign_up_with = 0x7f11029e;

  public static final int ui_page_login_password = 0x7f11029f;

  public static final int ui_page_login_reenter_password = 0x7f1102a0;

  /**
   * A blank final field assigned 0x7f1102a1 in the static block. It falls between
   * ui_page_login_reenter_password (0x7f1102a0) and ui_page_login_reset_password (0x7f1102a2).
   */
  public static final int ui_page_login_reset_code;

  public static final int ui_page_login_reset_password = 0x7f1102a2;

  public static final int ui_page_login_signin = 0x7f1102a3;

  public static final int ui_page_login_signup = 0x7f1102a4;

  /**
   * A blank final field assigned 0x7f1102a5 in the static block. It falls between
   * ui_page_login_signup (0x7f1102a4) and ui_page_login_vertified_code (0x7f1102a6).
   */
  public static final int ui_page_login_username;

  public static final int ui_page_login_vertified_code = 0x7f1102a6;

  public static final int ui_page_login_visitor = 0x7f1102a7;

  public static final int ui_page_me_about = 0x7f1102a8;

  public static final int ui_page_me_about_version = 0x7f1102a9;

  public static final int ui_page_me_clear_cache = 0x7f1102aa;

  public static final int ui_page_me_help_guide = 0x7f1102ab;

  public static final int ui_page_me_language = 0x7f1102ac;

  public static final int ui_page_me_logout = 0x7f1102ad;

  public static final int ui_page_me_my_profile = 0x7f1102ae;

  public static final int ui_page_me_my_profile_age = 0x7f1102af;

  public static final int ui_page_me_my_profile_email = 0x7f1102b0;

  public static final int ui_page_me_my_profile_female = 0x7f1102b1;

  public static final int ui_page_me_my_profile_gender = 0x7f1102b2;

  public static final int ui_page_me_my_profile_male = 0x7f1102b3;

  public static final int ui_page_me_my_profile_name = 0x7f1102b4;

  public static final int ui_page_me_my_profile_nick_name = 0x7f1102b5;

  public static final int ui_page_me_my_profile_weight = 0x7f1102b6;

  public static final int ui_page_me_my_qr = 0x7f1102b7;

  public static final int ui_page_me_online_support = 0x7f1102b8;

  public static final int ui_page_me_qr = 0x7f1102b9;

  public static final int ui_page_me_save = 0x7f1102ba;

  public static final int ui_page_me_settings = 0x7f1102bb;

  public static final int ui_page_me_settings_easy_mode = 0x7f1102bc;

  public static final int ui_page_me_settings_easy_mode_tips = 0x7f1102bd;

  public static final int ui_page_me_settings_heart_rate_training = 0x7f1102be;

  public static final int ui_page_me_settings_lower_heart_rate = 0x7f1102bf;

  public static final int ui_page_me_settings_select_heart_rate = 0x7f1102c0;

  public static final int ui_page_me_settings_upper_heart_rate = 0x7f1102c1;

  public static final int ui_page_me_settings_workout_mode = 0x7f1102c2;

  public static final int ui_page_me_settings_workout_mode_tips = 0x7f1102c3;

  public static final int ui_page_me_sos_country_code = 0x7f1102c4;

  public static final int ui_page_me_sos_name = 0x7f1102c5;

  public static final int ui_page_me_sos_new_contact = 0x7f1102c6;

  public static final int ui_page_me_sos_no_contacts = 0x7f1102c7;

  public static final int ui_page_me_sos_phone_number = 0x7f1102c8;

  public static final int ui_page_me_username_hint = 0x7f1102c9;

  public static final int ui_page_privacy = 0x7f1102ca;

  public static final int ui_page_privacy_activity_tracking = 0x7f1102cb;

  public static final int ui_page_privacy_activity_tracking_tips = 0x7f1102cc;

  public static final int ui_page_privacy_delete_accout = 0x7f1102cd;

  public static final int ui_page_privacy_delete_activties = 0x7f1102ce;

  public static final int ui_page_privacy_dialog_delet_permanently = 0x7f1102cf;

  public static final int ui_page_privacy_dialog_tips = 0x7f1102d0;

  public static final int ui_page_privacy_dialog_tips2 = 0x7f1102d1;

  public static final int ui_page_riding_activity_tracking = 0x7f1102d2;

  public static final int ui_page_riding_camera = 0x7f1102d3;

  public static final int ui_page_riding_edit = 0x7f1102d4;

  public static final int ui_page_riding_navigation = 0x7f1102d5;

  public static final int ui_page_riding_pause = 0x7f1102d6;

  public static final int ui_page_riding_resume = 0x7f1102d7;

  public static final int ui_page_riding_select_bluetooth = 0x7f1102d8;

  public static final int ui_page_riding_start = 0x7f1102d9;

  public static final int ui_page_riding_statistics = 0x7f1102da;

  public static final int ui_page_riding_statistics_edit = 0x7f1102db;

  public static final int ui_page_riding_stats_altitude = 0x7f1102dc;

  public static final int ui_page_riding_stats_avg_speed = 0x7f1102dd;

  public static final int ui_page_riding_stats_cadence = 0x7f1102de;

  public static final int ui_page_riding_stats_calorie = 0x7f1102df;

  public static final int ui_page_riding_stats_odo = 0x7f1102e0;

  public static final int ui_page_riding_stats_route_time = 0x7f1102e1;

  public static final int ui_page_riding_stats_route_trip = 0x7f1102e2;

  public static final int ui_page_riding_stats_trip = 0x7f1102e3;

  public static final int ui_page_riding_status = 0x7f1102e4;

  public static final int ui_page_riding_status_human_power = 0x7f1102e5;

  public static final int ui_page_riding_status_motor_power = 0x7f1102e6;

  public static final int ui_page_riding_stop = 0x7f1102e7;

  public static final int ui_page_riding_trend = 0x7f1102e8;

  public static final int ui_page_riding_trend_cadence = 0x7f1102e9;

  public static final int ui_page_riding_trend_edit = 0x7f1102ea;

  public static final int ui_page_riding_trend_heart_rate = 0x7f1102eb;

  public static final int ui_page_riding_trend_power = 0x7f1102ec;

  public static final int ui_page_riding_trend_speed = 0x7f1102ed;

  public static final int ui_page_setting_auto_lock = 0x7f1102ee;

  public static final int ui_page_setting_auto_unlock = 0x7f1102ef;

  public static final int ui_page_setting_day_night = 0x7f1102f0;

  public static final int ui_page_setting_notificat = 0x7f1102f1;

  public static final int ui_page_setting_notificat_ebike = 0x7f1102f2;

  public static final int ui_page_setting_notificat_news = 0x7f1102f3;

  public static final int ui_page_share_title = 0x7f1102f4;

  public static final int ui_page_showmessage_cannot_switch_ebike = 0x7f1102f5;

  public static final int ui_page_tips_cancel = 0x7f1102f6;

  public static final int ui_page_tips_delete = 0x7f1102f7;

  public static final int ui_page_tips_failed = 0x7f1102f8;

  public static final int ui_page_tips_ok = 0x7f1102f9;

  public static final int ui_page_tips_select_age = 0x7f1102fa;

  public static final int ui_page_tips_select_date = 0x7f1102fb;

  public static final int ui_page_tips_select_weight = 0x7f1102fc;

  public static final int ui_page_tips_success = 0x7f1102fd;

  public static final int ui_page_tips_update = 0x7f1102fe;

  public static final int ui_page_tips_update_notes = 0x7f1102ff;

  public static final int ui_page_tips_update_title = 0x7f110300;

  public static final int ui_page_tips_user_protocols = 0x7f110301;

  public static final int ui_page_tips_user_protocols_agree = 0x7f110302;

  public static final int ui_page_tips_user_protocols_not_used = 0x7f110303;

  public static final int ui_page_tips_user_protocols_title = 0x7f110304;

  public static final int ui_page_title_privacy_policy = 0x7f110305;

  public static final int ui_page_title_terms_of_use = 0x7f110306;

  public static final int ui_showmessage_app_update = 0x7f110307;

  public static final int ui_showmessage_app_update_download = 0x7f110308;

  public static final int ui_showmessage_app_update_download_fail = 0x7f110309;

  public static final int ui_showmessage_app_update_latest = 0x7f11030a;

  public static final int ui_showmessage_bike_info_no_jump = 0x7f11030b;

  public static final int ui_showmessage_bind_bike_model = 0x7f11030c;

  public static final int ui_showmessage_bind_bike_name = 0x7f11030d;

  public static final int ui_showmessage_bind_load_failed = 0x7f11030e;

  public static final int ui_showmessage_ble_authorization = 0x7f11030f;

  public static final int ui_showmessage_ble_connect = 0x7f110310;

  public static final int ui_showmessage_ble_turnon = 0x7f110311;

  public static final int ui_showmessage_cache_size = 0x7f110312;

  public static final int ui_showmessage_cmd_fail = 0x7f110313;

  public static final int ui_showmessage_cmd_fail_ebike_poweroff = 0x7f110314;

  public static final int ui_showmessage_cmd_fail_vbox_offline = 0x7f110315;

  public static final int ui_showmessage_cmd_timeout = 0x7f110316;

  public static final int ui_showmessage_delete = 0x7f110317;

  public static final int ui_showmessage_exit = 0x7f110318;

  /**
   * A blank final field assigned 0x7f110319 in the static block. It falls between
   * ui_showmessage_exit (0x7f110318) and ui_showmessage_got_it (0x7f11031a). Like the other blank
   * fields, its value reaches a reader only after this class has initialized.
   */
  public static final int ui_showmessage_exit_login;

  public static final int ui_showmessage_got_it = 0x7f11031a;

  public static final int ui_showmessage_gps_open = 0x7f11031b;

  /**
   * A blank final field assigned 0x7f11031c in the static block. It falls between
   * ui_showmessage_gps_open (0x7f11031b) and ui_showmessage_login_failed (0x7f11031d).
   */
  public static final int ui_showmessage_login_check_acknowledge;

  public static final int ui_showmessage_login_failed = 0x7f11031d;

  /**
   * This starts a run of five blank final fields, input_code through input_username. The static
   * block assigns them the consecutive values 0x7f11031e to 0x7f110322, one above
   * ui_showmessage_login_failed (0x7f11031d).
   */
  public static final int ui_showmessage_login_input_code;

  /**
   * A blank final field assigned 0x7f11031f in the static block, one above
   * ui_showmessage_login_input_code.
   */
  public static final int ui_showmessage_login_input_email;

  /**
   * A blank final field assigned 0x7f110320 in the static block. It is the middle entry of the
   * five-field input run.
   */
  public static final int ui_showmessage_login_input_password;

  /**
   * A blank final field assigned 0x7f110321 in the static block. It is the fourth entry of the
   * input run.
   */
  public static final int ui_showmessage_login_input_reenter_password;

  /**
   * A blank final field assigned 0x7f110322 in the static block. It ends the input run just before
   * ui_showmessage_map_install at 0x7f110323.
   */
  public static final int ui_showmessage_login_input_username;

  public static final int ui_showmessage_map_install = 0x7f110323;

  /**
   * A blank final field assigned 0x7f110324 in the static block. It falls between
   * ui_showmessage_map_install (0x7f110323) and ui_showmessage_notifica_keep (0x7f110325).
   */
  public static final int ui_showmessage_no_login;

  public static final int ui_showmessage_notifica_keep = 0x7f110325;

  public static final int ui_showmessage_please_login = 0x7f110326;

  public static final int ui_showmessage_power_saving = 0x7f110327;

  public static final int ui_showmessage_privacy_delete_accout = 0x7f110328;

  public static final int ui_showmessage_privacy_delete_activitise = 0x7f110329;

  public static final int ui_showmessage_push_invalid_jump = 0x7f11032a;

  public static final int ui_showmessage_push_parameter_error = 0x7f11032b;

  public static final int ui_showmessage_reconnect_fail = 0x7f11032c;

  public static final int ui_showmessage_riding_cancel = 0x7f11032d;

  public static final int ui_showmessage_riding_continue = 0x7f11032e;

  public static final int ui_showmessage_share_failed = 0x7f11032f;

  public static final int ui_showmessage_share_save_success = 0x7f110330;

  public static final int ui_showmessage_sos_input_name = 0x7f110331;

  public static final int ui_showmessage_sos_input_phone = 0x7f110332;

  public static final int ui_showmessage_sos_select_countrycode = 0x7f110333;

  /**
   * A blank final field assigned 0x7f110334 in the static block. It falls between
   * ui_showmessage_sos_select_countrycode (0x7f110333) and ui_showmessage_unbind (0x7f110335).
   */
  public static final int ui_showmessage_tips;

  public static final int ui_showmessage_unbind = 0x7f110335;

  public static final int ui_showmessage_vbox_offline = 0x7f110336;

  public static final int user_tips_nickname = 0x7f110337;

  /**
   * The values skip from user_tips_nickname (0x7f110337) to 0x7f11033a here. As with the earlier
   * gaps, only the named fields carry meaning in this table.
   */
  public static final int x_bottom_sheet_behavior = 0x7f11033a;

  public static final int xweb_camera = 0x7f11033b;

  public static final int xweb_cancel = 0x7f11033c;

  public static final int xweb_click_open = 0x7f11033d;

  public static final int xweb_coming_soon_download = 0x7f11033e;

  public static final int xweb_current_downloading_progress = 0x7f11033f;

  public static final int xweb_default_page_error = 0x7f110340;

  public static final int xweb_download = 0x7f110341;

  public static final int xweb_download_fail = 0x7f110342;

  public static final int xweb_download_task_has_been_exist = 0x7f110343;

  public static final int xweb_file_chooser = 0x7f110344;

  public static final int xweb_file_download = 0x7f110345;

  public static final int xweb_honeycomblow = 0x7f110346;

  public static final int xweb_leave = 0x7f110347;

  public static final int xweb_leave_app_and_go_other_page = 0x7f110348;

  public static final int xweb_loading = 0x7f110349;

  public static final int xweb_max_file_length_limit = 0x7f11034a;

  public static final int xweb_tips = 0x7f11034b;

  public static final int xweb_trickter = 0x7f11034c;

  public static final int xzxing_light_off = 0x7f11034d;

  public static final int xzxing_light_open = 0x7f11034e;

  static {
    // This block runs once, when the class is first initialized, and gives each blank final field
    // above its only value. Before it runs, a read of those fields through another path would see
    // 0. Lines may be reordered freely because no assignment depends on another. Every blank final
    // field must be assigned exactly once here, or the class will not compile.
    login_old_password = 0x7f1100da;
    ui_page_login_acknowledge_1 = 0x7f110295;
    ui_page_login_acknowledge_2 = 0x7f110296;
    ui_page_login_acknowledge_3 = 0x7f110297;
    ui_page_login_email = 0x7f11029a;
    ui_page_login_get_code = 0x7f11029d;
    ui_page_login_reset_code = 0x7f1102a1;
    ui_page_login_username = 0x7f1102a5;
    // The assignments below cover the message fields. Each value matches the slot its declaration
    // occupies between constant neighbors, for example 0x7f110319 between 0x7f110318 and
    // 0x7f11031a.
    ui_showmessage_exit_login = 0x7f110319;
    ui_showmessage_login_check_acknowledge = 0x7f11031c;
    ui_showmessage_login_input_code = 0x7f11031e;
    ui_showmessage_login_input_email = 0x7f11031f;
    ui_showmessage_login_input_password = 0x7f110320;
    ui_showmessage_login_input_reenter_password = 0x7f110321;
    ui_showmessage_login_input_username = 0x7f110322;
    ui_showmessage_no_login = 0x7f110324;
    // This is the last assignment, and no field is read inside the block. Once the block ends, all
    // the fields hold their final values for the rest of the run.
    ui_showmessage_tips = 0x7f110334;
  }

  /**
   * Being private, this constructor blocks instantiation from any other class, so the table can be
   * reached only through static field access.
   */
  private R$string() {}
}
