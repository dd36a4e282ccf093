/*
 * Declares a flat table of named int constants, one per string entry, whose values ascend from
 * 2131820554 at the top to 2131821390 at the bottom in the same order as the names. There are no
 * methods and no mutable state: callers read a field by name and pass the number on, so the
 * contract is that each name keeps its value and no two names share one. Every field is a static
 * final int set from a literal, so the Java compiler copies the number into each class that reads
 * it. Changing a value here has no effect on callers compiled earlier until they are rebuilt.
 */
package com.pelmenix.ebike.module.main;

/**
 * The dollar sign is an ordinary identifier character, so Java source refers to this top-level
 * class exactly as R$string. Being final, it cannot be subclassed, which means no subtype can add
 * fields that shadow these names. Since the values ascend strictly from top to bottom, no two
 * fields hold the same number. They can therefore sit together as case labels in one switch
 * without a duplicate-label compile error.
 */
public final class R$string {
  /**
   * The abc_ group is a gap-free run from 2131820554 to 2131820580. That is 27 values for 27
   * fields, so adding or removing a name in the middle would shift every later number in the run.
   * Names sort character by character, with the underscore before lowercase letters. For example,
   * abc_activity_chooser_view_see_all (…558) comes before
   * abc_activitychooserview_choose_application (…559), because '_' sorts before 'c' at the point
   * where the two names first differ.
   */
  public static final int abc_action_bar_home_description = 2131820554;
  public static final int abc_action_bar_up_description = 2131820555;
  public static final int abc_action_menu_overflow_description = 2131820556;
  public static final int abc_action_mode_done = 2131820557;
  public static final int abc_activity_chooser_view_see_all = 2131820558;
  public static final int abc_activitychooserview_choose_application = 2131820559;
  /**
   * abc_capital_off (…560) precedes abc_capital_on (…561) because 'f' sorts before 'n'. The order
   * follows the spelling of the names, not any pairing of meaning between the two entries.
   */
  public static final int abc_capital_off = 2131820560;
  public static final int abc_capital_on = 2131820561;
  /**
   * The nine *_shortcut_label entries from abc_menu_alt through abc_menu_sym hold consecutive
   * values 2131820562 to 2131820570. abc_prepend_shortcut_label then follows at …571 with no gap.
   */
  public static final int abc_menu_alt_shortcut_label = 2131820562;
  public static final int abc_menu_ctrl_shortcut_label = 2131820563;
  public static final int abc_menu_delete_shortcut_label = 2131820564;
  public static final int abc_menu_enter_shortcut_label = 2131820565;
  public static final int abc_menu_function_shortcut_label = 2131820566;
  public static final int abc_menu_meta_shortcut_label = 2131820567;
  public static final int abc_menu_shift_shortcut_label = 2131820568;
  public static final int abc_menu_space_shortcut_label = 2131820569;
  public static final int abc_menu_sym_shortcut_label = 2131820570;
  public static final int abc_prepend_shortcut_label = 2131820571;
  /**
   * abc_search_hint (…572) sorts ahead of the abc_searchview_ entries (…573 to …577) because the
   * underscore after "search" comes before 'v'.
   */
  public static final int abc_search_hint = 2131820572;
  public static final int abc_searchview_description_clear = 2131820573;
  public static final int abc_searchview_description_query = 2131820574;
  public static final int abc_searchview_description_search = 2131820575;
  public static final int abc_searchview_description_submit = 2131820576;
  public static final int abc_searchview_description_voice = 2131820577;
  /**
   * The shorter name abc_shareactionprovider_share_with (…578) sorts before
   * abc_shareactionprovider_share_with_application (…579) because a name that is a prefix of
   * another comes first.
   */
  public static final int abc_shareactionprovider_share_with = 2131820578;
  public static final int abc_shareactionprovider_share_with_application = 2131820579;
  public static final int abc_toolbar_collapse_description = 2131820580;

  /**
   * androidx_startup (…581) continues directly from abc_toolbar_collapse_description (…580), so
   * the numbering carries on across the change of prefix without a break.
   */
  public static final int androidx_startup = 2131820581;

  /**
   * app_name (…582) and app_name_letter (…583) are separate constants. main_app_name (…775) and
   * my_app_name (…939) lower down are also distinct numbers, so code that reads one of these four
   * names never receives the value of another.
   */
  public static final int app_name = 2131820582;

  public static final int app_name_letter = 2131820583;

  /**
   * appbar_scrolling_view_behavior (…584) sorts after app_name_letter because 'b' follows '_' at
   * the fourth character.
   */
  public static final int appbar_scrolling_view_behavior = 2131820584;

  /**
   * The four autoloadding_ entries run from …585 to …588 and are followed at once by the
   * base_dialog_ entries (…589 to …592). The spelling of these names must be kept exactly, because
   * the field name is the only link between a caller and its value.
   */
  public static final int autoloadding_failure = 2131820585;

  public static final int autoloadding_loadding = 2131820586;

  public static final int autoloadding_no_data = 2131820587;

  public static final int autoloadding_zhunbei = 2131820588;

  public static final int base_dialog_cancel = 2131820589;

  public static final int base_dialog_confirm = 2131820590;

  public static final int base_dialog_loadding = 2131820591;

  public static final int base_dialog_progress_title = 2131820592;

  /**
   * bottom_sheet_behavior (…593) precedes the bottomsheet_ entries (…594 to …598) because after
   * "bottom" the underscore sorts before 's'. A later x_bottom_sheet_behavior at …1370 is a
   * separate constant with its own value.
   */
  public static final int bottom_sheet_behavior = 2131820593;

  public static final int bottomsheet_action_collapse = 2131820594;

  public static final int bottomsheet_action_expand = 2131820595;

  public static final int bottomsheet_action_expand_halfway = 2131820596;

  public static final int bottomsheet_drag_handle_clicked = 2131820597;

  public static final int bottomsheet_drag_handle_content_description = 2131820598;

  /**
   * The numbering skips 2131820599 between bottomsheet_drag_handle_content_description (…598) and
   * this field (…600). Any lookup of …599 by value within this class finds no field.
   */
  public static final int character_counter_content_description = 2131820600;

  public static final int character_counter_overflowed_content_description = 2131820601;

  public static final int character_counter_pattern = 2131820602;

  public static final int clear_text_end_icon_content_description = 2131820603;

  /**
   * The com_facebook_ group is a contiguous run from 2131820604 to 2131820626: 23 values for 23
   * fields, sorted by the rest of each name, such as like_button before loading before loginview.
   */
  public static final int com_facebook_device_auth_instructions = 2131820604;

  public static final int com_facebook_image_download_unknown_error = 2131820605;

  public static final int com_facebook_internet_permission_error_message = 2131820606;

  public static final int com_facebook_internet_permission_error_title = 2131820607;

  public static final int com_facebook_like_button_liked = 2131820608;

  public static final int com_facebook_like_button_not_liked = 2131820609;

  public static final int com_facebook_loading = 2131820610;

  public static final int com_facebook_loginview_cancel_action = 2131820611;

  public static final int com_facebook_loginview_log_in_button = 2131820612;

  /**
   * com_facebook_loginview_log_in_button (…612) sorts before its _continue (…613) and _long (…614)
   * variants because it is a prefix of both, and 'c' comes before 'l'.
   */
  public static final int com_facebook_loginview_log_in_button_continue = 2131820613;

  public static final int com_facebook_loginview_log_in_button_long = 2131820614;

  public static final int com_facebook_loginview_log_out_action = 2131820615;

  public static final int com_facebook_loginview_log_out_button = 2131820616;

  public static final int com_facebook_loginview_logged_in_as = 2131820617;

  public static final int com_facebook_loginview_logged_in_using_facebook = 2131820618;

  public static final int com_facebook_send_button_text = 2131820619;

  public static final int com_facebook_share_button_text = 2131820620;

  public static final int com_facebook_smart_device_instructions = 2131820621;

  public static final int com_facebook_smart_device_instructions_or = 2131820622;

  public static final int com_facebook_smart_login_confirmation_cancel = 2131820623;

  public static final int com_facebook_smart_login_confirmation_continue_as = 2131820624;

  public static final int com_facebook_smart_login_confirmation_title = 2131820625;

  public static final int com_facebook_tooltip_default = 2131820626;

  /**
   * The common_google_play_services_ entries span 2131820627 to 2131820641, which is 15
   * consecutive values. common_open_on_phone (…642) and the two common_signin_ entries (…643,
   * …644) follow with no gap.
   */
  public static final int common_google_play_services_enable_button = 2131820627;

  public static final int common_google_play_services_enable_text = 2131820628;

  public static final int common_google_play_services_enable_title = 2131820629;

  public static final int common_google_play_services_install_button = 2131820630;

  public static final int common_google_play_services_install_text = 2131820631;

  public static final int common_google_play_services_install_title = 2131820632;

  public static final int common_google_play_services_notification_channel_name = 2131820633;

  public static final int common_google_play_services_notification_ticker = 2131820634;

  public static final int common_google_play_services_unknown_issue = 2131820635;

  public static final int common_google_play_services_unsupported_text = 2131820636;

  public static final int common_google_play_services_update_button = 2131820637;

  public static final int common_google_play_services_update_text = 2131820638;

  public static final int common_google_play_services_update_title = 2131820639;

  public static final int common_google_play_services_updating_text = 2131820640;

  public static final int common_google_play_services_wear_update_text = 2131820641;

  public static final int common_open_on_phone = 2131820642;

  public static final int common_signin_button_text = 2131820643;

  public static final int common_signin_button_text_long = 2131820644;

  /**
   * Value 2131820645 has no field, so the customactivityoncrash_ run starts at …646 and ends at
   * …650. Then …651 is also skipped before define_roundedimageview at …652.
   */
  public static final int customactivityoncrash_error_activity_close_app = 2131820646;

  public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 2131820647;

  public static final int customactivityoncrash_error_activity_error_details_copy = 2131820648;

  public static final int customactivityoncrash_error_activity_error_occurred_explanation = 2131820649;

  public static final int customactivityoncrash_error_activity_restart_app = 2131820650;

  public static final int define_roundedimageview = 2131820652;

  /**
   * The device_camera_ group is a contiguous run of 42 values, 2131820653 to 2131820694. The three
   * resolution names sort by their first digit, not by size: 1080p (…653) comes before 480p (…654)
   * before 720p (…655), because '1' < '4' < '7'.
   */
  public static final int device_camera_1080p = 2131820653;

  public static final int device_camera_480p = 2131820654;

  public static final int device_camera_720p = 2131820655;

  public static final int device_camera_add_aeye_camera = 2131820656;

  public static final int device_camera_add_aeye_confirm_hotspot = 2131820657;

  public static final int device_camera_aeye_camera = 2131820658;

  public static final int device_camera_aeye_photos = 2131820659;

  public static final int device_camera_camera_sn = 2131820660;

  public static final int device_camera_connection_status = 2131820661;

  public static final int device_camera_dis = 2131820662;

  public static final int device_camera_dis_camera = 2131820663;

  public static final int device_camera_firmware_version = 2131820664;

  public static final int device_camera_forget = 2131820665;

  public static final int device_camera_forget_camera = 2131820666;

  public static final int device_camera_forget_camera_name = 2131820667;

  public static final int device_camera_format_title = 2131820668;

  public static final int device_camera_generate_qr = 2131820669;

  public static final int device_camera_hardware_version = 2131820670;

  public static final int device_camera_hidden = 2131820671;

  public static final int device_camera_my_hotspot = 2131820672;

  public static final int device_camera_name = 2131820673;

  /**
   * device_camera_pairing (…674) precedes device_camera_pairing2 (…675) as its prefix. The
   * trailing digit is only part of the name; nothing in this class links the two values.
   */
  public static final int device_camera_pairing = 2131820674;

  public static final int device_camera_pairing2 = 2131820675;

  public static final int device_camera_password = 2131820676;

  public static final int device_camera_please_turn = 2131820677;

  public static final int device_camera_please_wait = 2131820678;

  public static final int device_camera_set_up_hotspot = 2131820679;

  public static final int device_camera_ssid = 2131820680;

  public static final int device_camera_start_pairing = 2131820681;

  public static final int device_camera_state_connected = 2131820682;

  public static final int device_camera_state_dis_connected = 2131820683;

  public static final int device_camera_tips_dis_camera = 2131820684;

  public static final int device_camera_tips_disconnect = 2131820685;

  public static final int device_camera_tips_forget_camera = 2131820686;

  public static final int device_camera_tips_scan_qr = 2131820687;

  public static final int device_camera_tips_standby_mode = 2131820688;

  /**
   * device_camera_tips_step1 (…689) and device_camera_tips_step2 (…690) are adjacent because no
   * other tips_ name sorts between "step1" and "step2".
   */
  public static final int device_camera_tips_step1 = 2131820689;

  public static final int device_camera_tips_step2 = 2131820690;

  public static final int device_camera_tips_video_format = 2131820691;

  public static final int device_camera_tips_wait_qr = 2131820692;

  public static final int device_camera_today = 2131820693;

  public static final int device_camera_wifi_mac_address = 2131820694;

  /**
   * The twelve device_hrm_ entries occupy 2131820695 to 2131820706. device_tips_delete_device
   * (…707) follows, since "tips" sorts after "hrm".
   */
  public static final int device_hrm_all_devices = 2131820695;

  public static final int device_hrm_connect_available_sensorss = 2131820696;

  public static final int device_hrm_connect_my_sensors = 2131820697;

  public static final int device_hrm_connect_title = 2131820698;

  public static final int device_hrm_easy_mode = 2131820699;

  public static final int device_hrm_easy_mode_desc = 2131820700;

  public static final int device_hrm_heart_rate = 2131820701;

  public static final int device_hrm_select_heart_rate = 2131820702;

  public static final int device_hrm_select_type_title = 2131820703;

  public static final int device_hrm_title = 2131820704;

  public static final int device_hrm_workout_mode = 2131820705;

  public static final int device_hrm_workout_mode_desc = 2131820706;

  public static final int device_tips_delete_device = 2131820707;

  /**
   * dfu_channel_name (…708) and dokit_log (…709) are followed by a skipped value, 2131820710,
   * before easy_video_error at …711.
   */
  public static final int dfu_channel_name = 2131820708;

  public static final int dokit_log = 2131820709;

  /**
   * The seven easy_video_ entries run from …711 to …717. The three tips_not_wifi names sit in
   * prefix order: the base name first, then _cancel, then _confirm.
   */
  public static final int easy_video_error = 2131820711;

  public static final int easy_video_no_url = 2131820712;

  public static final int easy_video_replay = 2131820713;

  public static final int easy_video_retry = 2131820714;

  public static final int easy_video_tips_not_wifi = 2131820715;

  public static final int easy_video_tips_not_wifi_cancel = 2131820716;

  public static final int easy_video_tips_not_wifi_confirm = 2131820717;

  public static final int error_a11y_label = 2131820718;

  public static final int error_icon_content_description = 2131820719;

  /**
   * The nine exo_download_ entries hold 2131820720 to 2131820728. Value …729 is then skipped
   * before exposed_dropdown_menu_content_description at …730.
   */
  public static final int exo_download_completed = 2131820720;

  public static final int exo_download_description = 2131820721;

  public static final int exo_download_downloading = 2131820722;

  public static final int exo_download_failed = 2131820723;

  public static final int exo_download_notification_channel_name = 2131820724;

  public static final int exo_download_paused = 2131820725;

  public static final int exo_download_paused_for_network = 2131820726;

  public static final int exo_download_paused_for_wifi = 2131820727;

  public static final int exo_download_removing = 2131820728;

  public static final int exposed_dropdown_menu_content_description = 2131820730;

  public static final int fab_transformation_scrim_behavior = 2131820731;

  public static final int fab_transformation_sheet_behavior = 2131820732;

  /**
   * fcm_fallback_notification_channel_label (…733) is followed by the widest hole in this class:
   * values 2131820734 through 2131820738, five in all, have no field.
   * hide_bottom_view_on_scroll_behavior resumes at …739.
   */
  public static final int fcm_fallback_notification_channel_label = 2131820733;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820739;

  public static final int icon_content_description = 2131820740;

  public static final int ijkplayer_dummy = 2131820741;

  public static final int item_view_role_description = 2131820742;

  /**
   * The four jg_channel_name_p_ entries (…743 to …746) are ordered default, high, low, min, which
   * is alphabetical. Code that needs them ranked by some level cannot rely on their numeric order
   * for that.
   */
  public static final int jg_channel_name_p_default = 2131820743;

  public static final int jg_channel_name_p_high = 2131820744;

  public static final int jg_channel_name_p_low = 2131820745;

  public static final int jg_channel_name_p_min = 2131820746;

  /**
   * The nine library_roundedimageview_ entries run from 2131820747 to 2131820755. Within them,
   * author precedes authorWebsite and isOpenSource: the shorter prefix comes first, and the
   * uppercase 'W' continues the name rather than starting a new sort key.
   */
  public static final int library_roundedimageview_author = 2131820747;

  public static final int library_roundedimageview_authorWebsite = 2131820748;

  public static final int library_roundedimageview_isOpenSource = 2131820749;

  public static final int library_roundedimageview_libraryDescription = 2131820750;

  public static final int library_roundedimageview_libraryName = 2131820751;

  public static final int library_roundedimageview_libraryVersion = 2131820752;

  public static final int library_roundedimageview_libraryWebsite = 2131820753;

  public static final int library_roundedimageview_licenseId = 2131820754;

  public static final int library_roundedimageview_repositoryLink = 2131820755;

  /**
   * The four loadswitch_ entries (…756 to …759) are followed by a skipped value, 2131820760,
   * before login_error at …761.
   */
  public static final int loadswitch_button = 2131820756;

  public static final int loadswitch_empty_text = 2131820757;

  public static final int loadswitch_error_code = 2131820758;

  public static final int loadswitch_retry_text = 2131820759;

  public static final int login_error = 2131820761;

  public static final int login_old_password = 2131820762;

  public static final int login_password = 2131820763;

  /**
   * The m3_sys_motion_easing_ entries cover eleven consecutive values, 2131820764 to 2131820774.
   * The material_motion_easing_ entries further down (…866 to …870) are separate constants even
   * where the final word matches, such as emphasized at …764 and …868.
   */
  public static final int m3_sys_motion_easing_emphasized = 2131820764;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820765;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820766;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131820767;

  public static final int m3_sys_motion_easing_legacy = 2131820768;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131820769;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131820770;

  public static final int m3_sys_motion_easing_linear = 2131820771;

  public static final int m3_sys_motion_easing_standard = 2131820772;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131820773;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131820774;

  /**
   * The main_ prefix spans 2131820775 to 2131820826 without a gap, in subgroups: the
   * bike_setting_crm_ entries (…778 to …795, 18 fields), geofence (…798 to …806), nav (…807 to
   * …819), router (…820 to …824) and vbox_info (…825, …826).
   */
  public static final int main_app_name = 2131820775;

  public static final int main_bike_location_share_hour = 2131820776;

  public static final int main_bike_location_share_title = 2131820777;

  public static final int main_bike_setting_crm = 2131820778;

  public static final int main_bike_setting_crm_assistance = 2131820779;

  public static final int main_bike_setting_crm_chart_current = 2131820780;

  public static final int main_bike_setting_crm_chart_title = 2131820781;

  public static final int main_bike_setting_crm_chart_x_title = 2131820782;

  public static final int main_bike_setting_crm_chart_y_title = 2131820783;

  /**
   * main_bike_setting_crm_eco (…784) sorts before main_bike_setting_crm_eco_plus (…785) as its
   * prefix. The same holds for tour (…793) before tour_boost (…794) before tour_plus (…795),
   * because 'b' < 'p'.
   */
  public static final int main_bike_setting_crm_eco = 2131820784;

  public static final int main_bike_setting_crm_eco_plus = 2131820785;

  public static final int main_bike_setting_crm_failed = 2131820786;

  public static final int main_bike_setting_crm_is_save = 2131820787;

  public static final int main_bike_setting_crm_max_power = 2131820788;

  public static final int main_bike_setting_crm_max_torque = 2131820789;

  public static final int main_bike_setting_crm_no_use = 2131820790;

  public static final int main_bike_setting_crm_riding_modes = 2131820791;

  public static final int main_bike_setting_crm_tips = 2131820792;

  public static final int main_bike_setting_crm_tour = 2131820793;

  public static final int main_bike_setting_crm_tour_boost = 2131820794;

  public static final int main_bike_setting_crm_tour_plus = 2131820795;

  /**
   * main_bind_bike_tips3 (…796) and main_bind_bike_tips5 (…797) are adjacent values. The digits in
   * the names are not continued by any tips4 field, so the numbers themselves carry no sequence
   * meaning.
   */
  public static final int main_bind_bike_tips3 = 2131820796;

  public static final int main_bind_bike_tips5 = 2131820797;

  public static final int main_geofence = 2131820798;

  public static final int main_geofence_add = 2131820799;

  public static final int main_geofence_delete_tips = 2131820800;

  public static final int main_geofence_edit = 2131820801;

  public static final int main_geofence_latitude = 2131820802;

  public static final int main_geofence_longitude = 2131820803;

  public static final int main_geofence_name = 2131820804;

  public static final int main_geofence_name_tips = 2131820805;

  public static final int main_geofence_save = 2131820806;

  public static final int main_nav_address_error = 2131820807;

  /**
   * main_nav_choose (…808) and main_nav_choose2 (…809) are distinct constants ordered by prefix,
   * like the pairing and pairing2 entries earlier.
   */
  public static final int main_nav_choose = 2131820808;

  public static final int main_nav_choose2 = 2131820809;

  public static final int main_nav_directions = 2131820810;

  public static final int main_nav_fastest = 2131820811;

  public static final int main_nav_favor = 2131820812;

  public static final int main_nav_home = 2131820813;

  public static final int main_nav_recent = 2131820814;

  public static final int main_nav_remove_place = 2131820815;

  public static final int main_nav_save = 2131820816;

  public static final int main_nav_search_hint = 2131820817;

  public static final int main_nav_tips_delete = 2131820818;

  public static final int main_nav_work = 2131820819;

  public static final int main_router_avg_heart_rate = 2131820820;

  public static final int main_router_max_heart_rate = 2131820821;

  public static final int main_router_min = 2131820822;

  public static final int main_router_time_in_heart_rate_zones = 2131820823;

  public static final int main_router_zone = 2131820824;

  public static final int main_vbox_info_offline_time = 2131820825;

  public static final int main_vbox_info_online_time = 2131820826;

  /**
   * The mapbox_ group runs from 2131820827 to 2131820859, 33 values for 33 fields. Uppercase
   * letters inside names such as attributionErrorNoBrowser sort before lowercase ones, which
   * places mapbox_attributionTelemetry… ahead of mapbox_attributionsDialogTitle.
   */
  public static final int mapbox_attributionErrorNoBrowser = 2131820827;

  public static final int mapbox_attributionTelemetryMessage = 2131820828;

  public static final int mapbox_attributionTelemetryNegative = 2131820829;

  public static final int mapbox_attributionTelemetryNeutral = 2131820830;

  public static final int mapbox_attributionTelemetryPositive = 2131820831;

  public static final int mapbox_attributionTelemetryTitle = 2131820832;

  public static final int mapbox_attributionsDialogTitle = 2131820833;

  public static final int mapbox_compassContentDescription = 2131820834;

  public static final int mapbox_drop_in_arrived = 2131820835;

  public static final int mapbox_drop_in_dropped_pin = 2131820836;

  public static final int mapbox_end_navigation = 2131820837;

  public static final int mapbox_eta_format = 2131820838;

  public static final int mapbox_free_drive_session = 2131820839;

  public static final int mapbox_muted = 2131820840;

  public static final int mapbox_myLocationViewContentDescription = 2131820841;

  public static final int mapbox_navigation_is_starting = 2131820842;

  public static final int mapbox_recenter = 2131820843;

  public static final int mapbox_route_follow = 2131820844;

  public static final int mapbox_route_overview = 2131820845;

  public static final int mapbox_stop_session = 2131820846;

  public static final int mapbox_telemetryImproveMap = 2131820847;

  public static final int mapbox_telemetryLink = 2131820848;

  public static final int mapbox_telemetrySettings = 2131820849;

  public static final int mapbox_trip_progress_text_divider_landscape = 2131820850;

  /**
   * The six mapbox_unit_ entries (…851 to …856) are ordered feet, hr, kilometers, meters, miles,
   * min by spelling alone. meters (…854) precedes miles (…855) because 'e' < 'i'.
   */
  public static final int mapbox_unit_feet = 2131820851;

  public static final int mapbox_unit_hr = 2131820852;

  public static final int mapbox_unit_kilometers = 2131820853;

  public static final int mapbox_unit_meters = 2131820854;

  public static final int mapbox_unit_miles = 2131820855;

  public static final int mapbox_unit_min = 2131820856;

  public static final int mapbox_unmuted = 2131820857;

  public static final int mapbox_warning_attribution_disabled = 2131820858;

  public static final int mapbox_warning_logo_disabled = 2131820859;

  /**
   * The material_ entries occupy 2131820860 to 2131820879. The timepicker_ subgroup (…873 to …879)
   * puts am before clock_mode_description before hour, by spelling.
   */
  public static final int material_clock_display_divider = 2131820860;

  public static final int material_clock_toggle_content_description = 2131820861;

  public static final int material_hour_selection = 2131820862;

  public static final int material_hour_suffix = 2131820863;

  public static final int material_minute_selection = 2131820864;

  public static final int material_minute_suffix = 2131820865;

  public static final int material_motion_easing_accelerated = 2131820866;

  public static final int material_motion_easing_decelerated = 2131820867;

  public static final int material_motion_easing_emphasized = 2131820868;

  public static final int material_motion_easing_linear = 2131820869;

  public static final int material_motion_easing_standard = 2131820870;

  public static final int material_slider_range_end = 2131820871;

  public static final int material_slider_range_start = 2131820872;

  public static final int material_timepicker_am = 2131820873;

  public static final int material_timepicker_clock_mode_description = 2131820874;

  public static final int material_timepicker_hour = 2131820875;

  public static final int material_timepicker_minute = 2131820876;

  public static final int material_timepicker_pm = 2131820877;

  public static final int material_timepicker_select_time = 2131820878;

  public static final int material_timepicker_text_input_mode_description = 2131820879;

  /**
   * max_speed (…880) and its variant max_speed_no_value (…881) are separate values. Code choosing
   * between them must select the field explicitly, since nothing here derives one from the other.
   */
  public static final int max_speed = 2131820880;

  public static final int max_speed_no_value = 2131820881;

  public static final int me_emergency_contacts = 2131820882;

  /**
   * The mtrl_ group is the longest fully contiguous run near the middle: 56 values from 2131820883
   * to 2131820938 for 56 fields, spanning the badge, checkbox, chip, picker, switch and timepicker
   * names.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820883;

  public static final int mtrl_checkbox_button_icon_path_checked = 2131820884;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2131820885;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131820886;

  public static final int mtrl_checkbox_button_icon_path_name = 2131820887;

  public static final int mtrl_checkbox_button_path_checked = 2131820888;

  public static final int mtrl_checkbox_button_path_group_name = 2131820889;

  public static final int mtrl_checkbox_button_path_name = 2131820890;

  public static final int mtrl_checkbox_button_path_unchecked = 2131820891;

  public static final int mtrl_checkbox_state_description_checked = 2131820892;

  public static final int mtrl_checkbox_state_description_indeterminate = 2131820893;

  public static final int mtrl_checkbox_state_description_unchecked = 2131820894;

  public static final int mtrl_chip_close_icon_content_description = 2131820895;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131820896;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820897;

  /**
   * The mtrl_picker_ entries sort a11y_next_month (…898) before a11y_prev_month (…899) and cancel
   * (…901) before confirm (…902). The order is set entirely by the characters of the names.
   */
  public static final int mtrl_picker_a11y_next_month = 2131820898;

  public static final int mtrl_picker_a11y_prev_month = 2131820899;

  public static final int mtrl_picker_announce_current_selection = 2131820900;

  public static final int mtrl_picker_cancel = 2131820901;

  public static final int mtrl_picker_confirm = 2131820902;

  public static final int mtrl_picker_date_header_selected = 2131820903;

  public static final int mtrl_picker_date_header_title = 2131820904;

  public static final int mtrl_picker_date_header_unselected = 2131820905;

  public static final int mtrl_picker_day_of_week_column_header = 2131820906;

  public static final int mtrl_picker_invalid_format = 2131820907;

  public static final int mtrl_picker_invalid_format_example = 2131820908;

  public static final int mtrl_picker_invalid_format_use = 2131820909;

  public static final int mtrl_picker_invalid_range = 2131820910;

  public static final int mtrl_picker_navigate_to_year_description = 2131820911;

  public static final int mtrl_picker_out_of_range = 2131820912;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820913;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820914;

  public static final int mtrl_picker_range_header_selected = 2131820915;

  public static final int mtrl_picker_range_header_title = 2131820916;

  public static final int mtrl_picker_range_header_unselected = 2131820917;

  public static final int mtrl_picker_save = 2131820918;

  public static final int mtrl_picker_text_input_date_hint = 2131820919;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820920;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820921;

  public static final int mtrl_picker_text_input_day_abbr = 2131820922;

  public static final int mtrl_picker_text_input_month_abbr = 2131820923;

  public static final int mtrl_picker_text_input_year_abbr = 2131820924;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820925;

  public static final int mtrl_picker_toggle_to_day_selection = 2131820926;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820927;

  public static final int mtrl_picker_toggle_to_year_selection = 2131820928;

  public static final int mtrl_switch_thumb_group_name = 2131820929;

  public static final int mtrl_switch_thumb_path_checked = 2131820930;

  public static final int mtrl_switch_thumb_path_morphing = 2131820931;

  public static final int mtrl_switch_thumb_path_name = 2131820932;

  public static final int mtrl_switch_thumb_path_pressed = 2131820933;

  public static final int mtrl_switch_thumb_path_unchecked = 2131820934;

  public static final int mtrl_switch_track_decoration_path = 2131820935;

  public static final int mtrl_switch_track_path = 2131820936;

  public static final int mtrl_timepicker_cancel = 2131820937;

  public static final int mtrl_timepicker_confirm = 2131820938;

  /**
   * my_app_name (…939) is followed by a skipped value, 2131820940, so the okhttp_message_ run
   * begins at …941.
   */
  public static final int my_app_name = 2131820939;

  /**
   * The fifteen okhttp_message_ entries hold 2131820941 to 2131820955. data_error (…945) comes
   * before data_error2 (…946) as its prefix, and the names are kept exactly as spelled because
   * callers bind to them.
   */
  public static final int okhttp_message_bad_method = 2131820941;

  public static final int okhttp_message_call_error = 2131820942;

  public static final int okhttp_message_canceled = 2131820943;

  public static final int okhttp_message_common = 2131820944;

  public static final int okhttp_message_data_error = 2131820945;

  public static final int okhttp_message_data_error2 = 2131820946;

  public static final int okhttp_message_forbidden = 2131820947;

  public static final int okhttp_message_internal_error = 2131820948;

  public static final int okhttp_message_no_conect = 2131820949;

  public static final int okhttp_message_no_find = 2131820950;

  public static final int okhttp_message_redirrect = 2131820951;

  public static final int okhttp_message_socket_error = 2131820952;

  public static final int okhttp_message_time_out = 2131820953;

  public static final int okhttp_message_unknown = 2131820954;

  public static final int okhttp_message_unknown_network = 2131820955;

  /**
   * Value 2131820956 has no field, so other_splash_skip sits at …957.
   * password_toggle_content_description (…958) and the four path_password_ entries (…959 to …962)
   * follow without a gap.
   */
  public static final int other_splash_skip = 2131820957;

  public static final int password_toggle_content_description = 2131820958;

  public static final int path_password_eye = 2131820959;

  public static final int path_password_eye_mask_strike_through = 2131820960;

  public static final int path_password_eye_mask_visible = 2131820961;

  public static final int path_password_strike_through = 2131820962;

  /**
   * The nine permission_ entries span …963 to …971. permission_location (…965) precedes
   * permission_location_back (…966) and permission_location_title (…967) by prefix and then by 'b'
   * < 't'.
   */
  public static final int permission_ble = 2131820963;

  public static final int permission_denied = 2131820964;

  public static final int permission_location = 2131820965;

  public static final int permission_location_back = 2131820966;

  public static final int permission_location_title = 2131820967;

  public static final int permission_rationale = 2131820968;

  public static final int permission_rationale_allow_all = 2131820969;

  public static final int permission_rationale_title = 2131820970;

  public static final int permission_share_file = 2131820971;

  /**
   * The photo_ group runs from 2131820972 to 2131821004, 33 contiguous values. Its action_, crop_,
   * error_, folder_, msg_, permission_ and title_ subgroups each sit together because they share
   * the text after "photo_".
   */
  public static final int photo_action_button_string = 2131820972;

  public static final int photo_action_done = 2131820973;

  public static final int photo_action_select = 2131820974;

  public static final int photo_action_yulan = 2131820975;

  public static final int photo_action_yulan_button_string = 2131820976;

  public static final int photo_crop_cancel = 2131820977;

  public static final int photo_crop_done = 2131820978;

  public static final int photo_crop_pick_error = 2131820979;

  public static final int photo_crop_saving = 2131820980;

  public static final int photo_crop_title = 2131820981;

  public static final int photo_crop_wait = 2131820982;

  public static final int photo_error_image_not_exist = 2131820983;

  public static final int photo_error_no_permission = 2131820984;

  public static final int photo_folder_all = 2131820985;

  public static final int photo_folder_all_image_and_video = 2131820986;

  public static final int photo_folder_all_video = 2131820987;

  public static final int photo_folder_camera = 2131820988;

  public static final int photo_folder_screenshots = 2131820989;

  public static final int photo_folder_weixin = 2131820990;

  public static final int photo_msg_amount_limit = 2131820991;

  public static final int photo_msg_no_camera = 2131820992;

  public static final int photo_msg_video_duration_limit = 2131820993;

  public static final int photo_permission_dialog_cancel = 2131820994;

  public static final int photo_permission_dialog_ok = 2131820995;

  public static final int photo_permission_dialog_title = 2131820996;

  public static final int photo_permission_rationale = 2131820997;

  public static final int photo_permission_rationale_camera = 2131820998;

  public static final int photo_permission_rationale_write_storage = 2131820999;

  public static final int photo_tip_take_photo = 2131821000;

  public static final int photo_title = 2131821001;

  public static final int photo_title_all_image_and_video = 2131821002;

  public static final int photo_title_all_video = 2131821003;

  public static final int photo_title_image = 2131821004;

  /**
   * pickerview_negative (…1005) and pickerview_positive (…1006) lead into the eight places_
   * entries (…1007 to …1014). These are followed by two skipped values, 2131821015 and 2131821016.
   */
  public static final int pickerview_negative = 2131821005;

  public static final int pickerview_positive = 2131821006;

  public static final int places_autocomplete_clear_button = 2131821007;

  public static final int places_autocomplete_label = 2131821008;

  public static final int places_autocomplete_no_results_for_query = 2131821009;

  public static final int places_autocomplete_search_hint = 2131821010;

  public static final int places_cancel = 2131821011;

  public static final int places_powered_by_google = 2131821012;

  public static final int places_search_error = 2131821013;

  public static final int places_try_again = 2131821014;

  /**
   * search_menu_title (…1017), snackbar_action (…1018) and status_bar_notification_info_overflow
   * (…1019) are followed by one more skipped value, 2131821020, before the ui_ entries begin.
   */
  public static final int search_menu_title = 2131821017;

  public static final int snackbar_action = 2131821018;

  public static final int status_bar_notification_info_overflow = 2131821019;

  /**
   * The ui_ prefix covers 2131821021 through 2131821366 with no hole. The four ui_function_
   * entries come first (…1021 to …1024), then ui_page_ and finally ui_showmessage_.
   */
  public static final int ui_function_discovery = 2131821021;

  public static final int ui_function_ebike = 2131821022;

  public static final int ui_function_me = 2131821023;

  public static final int ui_function_riding = 2131821024;

  public static final int ui_page_about_official_website = 2131821025;

  public static final int ui_page_app_update_check = 2131821026;

  /**
   * The ui_page_ble_ebike_code_ entries are 24 consecutive values, 2131821027 to 2131821050, one
   * per two-character suffix. The suffix is only part of each field name: nothing in this class
   * converts an incoming code into one of these fields, so any such lookup must name the field
   * directly.
   */
  public static final int ui_page_ble_ebike_code_01 = 2131821027;

  public static final int ui_page_ble_ebike_code_11 = 2131821028;

  public static final int ui_page_ble_ebike_code_13 = 2131821029;

  public static final int ui_page_ble_ebike_code_15 = 2131821030;

  public static final int ui_page_ble_ebike_code_18 = 2131821031;

  public static final int ui_page_ble_ebike_code_20 = 2131821032;

  public static final int ui_page_ble_ebike_code_22 = 2131821033;

  public static final int ui_page_ble_ebike_code_25 = 2131821034;

  public static final int ui_page_ble_ebike_code_32 = 2131821035;

  public static final int ui_page_ble_ebike_code_40 = 2131821036;

  public static final int ui_page_ble_ebike_code_41 = 2131821037;

  public static final int ui_page_ble_ebike_code_43 = 2131821038;

  public static final int ui_page_ble_ebike_code_51 = 2131821039;

  public static final int ui_page_ble_ebike_code_52 = 2131821040;

  public static final int ui_page_ble_ebike_code_80 = 2131821041;

  public static final int ui_page_ble_ebike_code_90 = 2131821042;

  public static final int ui_page_ble_ebike_code_92 = 2131821043;

  /**
   * ui_page_ble_ebike_code_A1 (…1044) follows …_92 (…1043) because digits sort before uppercase
   * letters. For the same reason, _A7 (…1046) precedes _C2 (…1047), and _E5 (…1050) ends the run.
   */
  public static final int ui_page_ble_ebike_code_A1 = 2131821044;

  public static final int ui_page_ble_ebike_code_A6 = 2131821045;

  public static final int ui_page_ble_ebike_code_A7 = 2131821046;

  public static final int ui_page_ble_ebike_code_C2 = 2131821047;

  public static final int ui_page_ble_ebike_code_D0 = 2131821048;

  public static final int ui_page_ble_ebike_code_E0 = 2131821049;

  public static final int ui_page_ble_ebike_code_E5 = 2131821050;

  /**
   * The eight ui_page_bluetooth_ entries run from …1051 to …1058, and the eight
   * ui_page_diagnosis_report_ entries follow from …1059 to …1066.
   */
  public static final int ui_page_bluetooth_authorization_bluetooth = 2131821051;

  public static final int ui_page_bluetooth_change_bluetooth = 2131821052;

  public static final int ui_page_bluetooth_connect_bluetooth = 2131821053;

  public static final int ui_page_bluetooth_disconnect_bluetooth = 2131821054;

  public static final int ui_page_bluetooth_please_connect_bluetooth = 2131821055;

  public static final int ui_page_bluetooth_status_connected = 2131821056;

  public static final int ui_page_bluetooth_status_scanning = 2131821057;

  public static final int ui_page_bluetooth_turnon_bluetooth = 2131821058;

  public static final int ui_page_diagnosis_report_error_code = 2131821059;

  public static final int ui_page_diagnosis_report_error_information = 2131821060;

  public static final int ui_page_diagnosis_report_error_name = 2131821061;

  public static final int ui_page_diagnosis_report_find_my_dealers = 2131821062;

  public static final int ui_page_diagnosis_report_level = 2131821063;

  public static final int ui_page_diagnosis_report_report_issue = 2131821064;

  public static final int ui_page_diagnosis_report_title = 2131821065;

  public static final int ui_page_diagnosis_report_you_can_try = 2131821066;

  public static final int ui_page_discover_twiter = 2131821067;

  public static final int ui_page_discovery_tab_more = 2131821068;

  public static final int ui_page_discovery_tab_news = 2131821069;

  /**
   * The ui_page_ebike_ group is a contiguous run of 121 values, 2131821070 to 2131821190, covering
   * battery, details, ota, settings and vbox subgroups among others.
   */
  public static final int ui_page_ebike_addebike = 2131821070;

  public static final int ui_page_ebike_addebike_tips = 2131821071;

  public static final int ui_page_ebike_back_light_setting = 2131821072;

  /**
   * ui_page_ebike_battery (…1073) comes first, then battery_1 to battery_3 (…1074 to …1076), then
   * battery_current (…1077). The digit suffixes sort before the lowercase word suffixes.
   */
  public static final int ui_page_ebike_battery = 2131821073;

  public static final int ui_page_ebike_battery_1 = 2131821074;

  public static final int ui_page_ebike_battery_2 = 2131821075;

  public static final int ui_page_ebike_battery_3 = 2131821076;

  public static final int ui_page_ebike_battery_current = 2131821077;

  public static final int ui_page_ebike_battery_health_degree = 2131821078;

  public static final int ui_page_ebike_battery_last_charge = 2131821079;

  public static final int ui_page_ebike_battery_manufacturer = 2131821080;

  public static final int ui_page_ebike_battery_model = 2131821081;

  public static final int ui_page_ebike_battery_sn = 2131821082;

  public static final int ui_page_ebike_battery_soc = 2131821083;

  public static final int ui_page_ebike_battery_status = 2131821084;

  public static final int ui_page_ebike_battery_voltage = 2131821085;

  public static final int ui_page_ebike_bind_connect_timeout = 2131821086;

  public static final int ui_page_ebike_bind_error = 2131821087;

  public static final int ui_page_ebike_boot_version = 2131821088;

  public static final int ui_page_ebike_capacity_left = 2131821089;

  public static final int ui_page_ebike_charging = 2131821090;

  public static final int ui_page_ebike_connect = 2131821091;

  public static final int ui_page_ebike_cycle_count = 2131821092;

  public static final int ui_page_ebike_day_with = 2131821093;

  public static final int ui_page_ebike_details_acceleration = 2131821094;

  public static final int ui_page_ebike_details_avg_cadence = 2131821095;

  public static final int ui_page_ebike_details_avg_speed = 2131821096;

  public static final int ui_page_ebike_details_calorie = 2131821097;

  public static final int ui_page_ebike_details_deceleration = 2131821098;

  public static final int ui_page_ebike_details_foot_haibao_qr = 2131821099;

  public static final int ui_page_ebike_details_foot_tip = 2131821100;

  public static final int ui_page_ebike_details_max_cadence = 2131821101;

  public static final int ui_page_ebike_details_max_speed = 2131821102;

  public static final int ui_page_ebike_details_performance = 2131821103;

  public static final int ui_page_ebike_details_power_output = 2131821104;

  public static final int ui_page_ebike_details_riding_modes = 2131821105;

  public static final int ui_page_ebike_details_share_next = 2131821106;

  public static final int ui_page_ebike_details_share_preview = 2131821107;

  public static final int ui_page_ebike_details_sharp_turn = 2131821108;

  public static final int ui_page_ebike_details_trip_time = 2131821109;

  public static final int ui_page_ebike_display = 2131821110;

  public static final int ui_page_ebike_display_sn = 2131821111;

  public static final int ui_page_ebike_display_status = 2131821112;

  public static final int ui_page_ebike_error = 2131821113;

  public static final int ui_page_ebike_error_code = 2131821114;

  public static final int ui_page_ebike_error_code_no = 2131821115;

  public static final int ui_page_ebike_full_capacity = 2131821116;

  public static final int ui_page_ebike_hardware_version = 2131821117;

  public static final int ui_page_ebike_healthy = 2131821118;

  public static final int ui_page_ebike_location_address = 2131821119;

  public static final int ui_page_ebike_location_title = 2131821120;

  public static final int ui_page_ebike_maintenance = 2131821121;

  public static final int ui_page_ebike_maintenance_sub = 2131821122;

  public static final int ui_page_ebike_manufacutre_date = 2131821123;

  public static final int ui_page_ebike_message_notifications = 2131821124;

  public static final int ui_page_ebike_motor = 2131821125;

  public static final int ui_page_ebike_motor_sn = 2131821126;

  public static final int ui_page_ebike_motor_status = 2131821127;

  public static final int ui_page_ebike_my_device = 2131821128;

  public static final int ui_page_ebike_myroutes = 2131821129;

  public static final int ui_page_ebike_not_connected = 2131821130;

  public static final int ui_page_ebike_offline = 2131821131;

  /**
   * ui_page_ebike_ota_failed1 (…1132) and ui_page_ebike_ota_failed2 (…1133) are adjacent distinct
   * values. The rest of the ota_ subgroup continues through …1139.
   */
  public static final int ui_page_ebike_ota_failed1 = 2131821132;

  public static final int ui_page_ebike_ota_failed2 = 2131821133;

  public static final int ui_page_ebike_ota_firmware_update = 2131821134;

  public static final int ui_page_ebike_ota_latest_version = 2131821135;

  public static final int ui_page_ebike_ota_retry = 2131821136;

  public static final int ui_page_ebike_ota_success = 2131821137;

  public static final int ui_page_ebike_ota_update_all = 2131821138;

  public static final int ui_page_ebike_ota_updating = 2131821139;

  public static final int ui_page_ebike_other_devices = 2131821140;

  public static final int ui_page_ebike_parking = 2131821141;

  public static final int ui_page_ebike_please_select = 2131821142;

  public static final int ui_page_ebike_protocal = 2131821143;

  public static final int ui_page_ebike_riding = 2131821144;

  public static final int ui_page_ebike_settings = 2131821145;

  public static final int ui_page_ebike_settings_alarm_info = 2131821146;

  public static final int ui_page_ebike_settings_bike_info = 2131821147;

  public static final int ui_page_ebike_settings_dialog_model = 2131821148;

  public static final int ui_page_ebike_settings_dialog_name = 2131821149;

  public static final int ui_page_ebike_settings_dialog_select_model = 2131821150;

  public static final int ui_page_ebike_settings_dialog_title = 2131821151;

  /**
   * The ui_page_ebike_settings_ subgroup covers …1145 through …1163.
   * ui_page_ebike_settings_unit_type (…1161) precedes its _imperial (…1162) and _metric (…1163)
   * variants, which sort by 'i' < 'm'.
   */
  public static final int ui_page_ebike_settings_ebike_name = 2131821152;

  public static final int ui_page_ebike_settings_firmware_update = 2131821153;

  public static final int ui_page_ebike_settings_gsgi = 2131821154;

  public static final int ui_page_ebike_settings_info_frame_number = 2131821155;

  public static final int ui_page_ebike_settings_info_max_speed = 2131821156;

  public static final int ui_page_ebike_settings_info_walk_speed = 2131821157;

  public static final int ui_page_ebike_settings_info_wheel_diameter = 2131821158;

  public static final int ui_page_ebike_settings_next_service_turn = 2131821159;

  public static final int ui_page_ebike_settings_speed_limit = 2131821160;

  public static final int ui_page_ebike_settings_unit_type = 2131821161;

  public static final int ui_page_ebike_settings_unit_type_imperial = 2131821162;

  public static final int ui_page_ebike_settings_unit_type_metric = 2131821163;

  public static final int ui_page_ebike_software_version = 2131821164;

  public static final int ui_page_ebike_temperature = 2131821165;

  public static final int ui_page_ebike_title = 2131821166;

  public static final int ui_page_ebike_total_routes = 2131821167;

  public static final int ui_page_ebike_unknownlocation = 2131821168;

  /**
   * The ui_page_ebike_vbox_ subgroup holds 21 consecutive values, 2131821169 to 2131821189. The
   * version_ entries are ordered ble, boot, gd, hardware, opencpu, title by spelling, and
   * ui_page_ebike_vbox_versions (…1189) closes the subgroup.
   */
  public static final int ui_page_ebike_vbox = 2131821169;

  public static final int ui_page_ebike_vbox_active_date = 2131821170;

  public static final int ui_page_ebike_vbox_battery_cycle_life = 2131821171;

  public static final int ui_page_ebike_vbox_battery_last_charge = 2131821172;

  public static final int ui_page_ebike_vbox_battery_voltage = 2131821173;

  public static final int ui_page_ebike_vbox_data_package = 2131821174;

  public static final int ui_page_ebike_vbox_expired_date = 2131821175;

  public static final int ui_page_ebike_vbox_iccid = 2131821176;

  public static final int ui_page_ebike_vbox_imei = 2131821177;

  public static final int ui_page_ebike_vbox_meid = 2131821178;

  public static final int ui_page_ebike_vbox_model = 2131821179;

  public static final int ui_page_ebike_vbox_protocol = 2131821180;

  public static final int ui_page_ebike_vbox_status = 2131821181;

  public static final int ui_page_ebike_vbox_vbox_sn = 2131821182;

  public static final int ui_page_ebike_vbox_version_ble = 2131821183;

  public static final int ui_page_ebike_vbox_version_boot = 2131821184;

  public static final int ui_page_ebike_vbox_version_gd = 2131821185;

  public static final int ui_page_ebike_vbox_version_hardware = 2131821186;

  public static final int ui_page_ebike_vbox_version_opencpu = 2131821187;

  public static final int ui_page_ebike_vbox_version_title = 2131821188;

  public static final int ui_page_ebike_vbox_versions = 2131821189;

  public static final int ui_page_ebike_warning = 2131821190;

  /**
   * The twelve ui_page_feedback_ entries run from …1191 to …1202. ui_page_find_dealers (…1203) and
   * its _empty variant (…1204) follow directly.
   */
  public static final int ui_page_feedback = 2131821191;

  public static final int ui_page_feedback_content_hint = 2131821192;

  public static final int ui_page_feedback_details_hint = 2131821193;

  public static final int ui_page_feedback_details_send = 2131821194;

  public static final int ui_page_feedback_details_title = 2131821195;

  public static final int ui_page_feedback_exit_tips_content = 2131821196;

  public static final int ui_page_feedback_exit_tips_title = 2131821197;

  public static final int ui_page_feedback_hint = 2131821198;

  public static final int ui_page_feedback_history = 2131821199;

  public static final int ui_page_feedback_select_items = 2131821200;

  public static final int ui_page_feedback_select_items_hint = 2131821201;

  public static final int ui_page_feedback_submit = 2131821202;

  public static final int ui_page_find_dealers = 2131821203;

  public static final int ui_page_find_dealers_empty = 2131821204;

  /**
   * The ui_page_login_ entries are 19 contiguous values, 2131821205 to 2131821223. acknowledge_1
   * to acknowledge_3 sit first because 'a' leads, and forgot_password (…1211) precedes
   * forgot_password2 (…1212) as its prefix.
   */
  public static final int ui_page_login_acknowledge_1 = 2131821205;

  public static final int ui_page_login_acknowledge_2 = 2131821206;

  public static final int ui_page_login_acknowledge_3 = 2131821207;

  public static final int ui_page_login_bind_email = 2131821208;

  public static final int ui_page_login_create_account = 2131821209;

  public static final int ui_page_login_email = 2131821210;

  public static final int ui_page_login_forgot_password = 2131821211;

  public static final int ui_page_login_forgot_password2 = 2131821212;

  public static final int ui_page_login_get_code = 2131821213;

  public static final int ui_page_login_or_sign_up_with = 2131821214;

  public static final int ui_page_login_password = 2131821215;

  public static final int ui_page_login_reenter_password = 2131821216;

  public static final int ui_page_login_reset_code = 2131821217;

  public static final int ui_page_login_reset_password = 2131821218;

  public static final int ui_page_login_signin = 2131821219;

  public static final int ui_page_login_signup = 2131821220;

  public static final int ui_page_login_username = 2131821221;

  public static final int ui_page_login_vertified_code = 2131821222;

  public static final int ui_page_login_visitor = 2131821223;

  /**
   * The ui_page_me_ entries span …1224 to …1257. The my_profile_ subgroup (…1230 to …1238) lists
   * age, email, female, gender, male, name, nick_name, weight, which is alphabetical rather than
   * grouped by topic.
   */
  public static final int ui_page_me_about = 2131821224;

  public static final int ui_page_me_about_version = 2131821225;

  public static final int ui_page_me_clear_cache = 2131821226;

  public static final int ui_page_me_help_guide = 2131821227;

  public static final int ui_page_me_language = 2131821228;

  public static final int ui_page_me_logout = 2131821229;

  public static final int ui_page_me_my_profile = 2131821230;

  public static final int ui_page_me_my_profile_age = 2131821231;

  public static final int ui_page_me_my_profile_email = 2131821232;

  public static final int ui_page_me_my_profile_female = 2131821233;

  public static final int ui_page_me_my_profile_gender = 2131821234;

  public static final int ui_page_me_my_profile_male = 2131821235;

  public static final int ui_page_me_my_profile_name = 2131821236;

  public static final int ui_page_me_my_profile_nick_name = 2131821237;

  public static final int ui_page_me_my_profile_weight = 2131821238;

  public static final int ui_page_me_my_qr = 2131821239;

  public static final int ui_page_me_online_support = 2131821240;

  public static final int ui_page_me_qr = 2131821241;

  public static final int ui_page_me_save = 2131821242;

  public static final int ui_page_me_settings = 2131821243;

  public static final int ui_page_me_settings_easy_mode = 2131821244;

  public static final int ui_page_me_settings_easy_mode_tips = 2131821245;

  public static final int ui_page_me_settings_heart_rate_training = 2131821246;

  public static final int ui_page_me_settings_lower_heart_rate = 2131821247;

  public static final int ui_page_me_settings_select_heart_rate = 2131821248;

  public static final int ui_page_me_settings_upper_heart_rate = 2131821249;

  public static final int ui_page_me_settings_workout_mode = 2131821250;

  public static final int ui_page_me_settings_workout_mode_tips = 2131821251;

  /**
   * The five ui_page_me_sos_ entries (…1252 to …1256) precede ui_page_me_username_hint (…1257),
   * which ends the ui_page_me_ range.
   */
  public static final int ui_page_me_sos_country_code = 2131821252;

  public static final int ui_page_me_sos_name = 2131821253;

  public static final int ui_page_me_sos_new_contact = 2131821254;

  public static final int ui_page_me_sos_no_contacts = 2131821255;

  public static final int ui_page_me_sos_phone_number = 2131821256;

  public static final int ui_page_me_username_hint = 2131821257;

  /**
   * The ui_page_privacy_ entries run from …1258 to …1265. dialog_tips (…1264) precedes
   * dialog_tips2 (…1265) by prefix.
   */
  public static final int ui_page_privacy = 2131821258;

  public static final int ui_page_privacy_activity_tracking = 2131821259;

  public static final int ui_page_privacy_activity_tracking_tips = 2131821260;

  public static final int ui_page_privacy_delete_accout = 2131821261;

  public static final int ui_page_privacy_delete_activties = 2131821262;

  public static final int ui_page_privacy_dialog_delet_permanently = 2131821263;

  public static final int ui_page_privacy_dialog_tips = 2131821264;

  public static final int ui_page_privacy_dialog_tips2 = 2131821265;

  /**
   * The ui_page_riding_ group holds 28 contiguous values, 2131821266 to 2131821293. statistics
   * (…1274) and statistics_edit (…1275) come before the stats_ entries because "stati" sorts
   * before "stats" ('i' < 's').
   */
  public static final int ui_page_riding_activity_tracking = 2131821266;

  public static final int ui_page_riding_camera = 2131821267;

  public static final int ui_page_riding_edit = 2131821268;

  public static final int ui_page_riding_navigation = 2131821269;

  public static final int ui_page_riding_pause = 2131821270;

  public static final int ui_page_riding_resume = 2131821271;

  public static final int ui_page_riding_select_bluetooth = 2131821272;

  public static final int ui_page_riding_start = 2131821273;

  public static final int ui_page_riding_statistics = 2131821274;

  public static final int ui_page_riding_statistics_edit = 2131821275;

  public static final int ui_page_riding_stats_altitude = 2131821276;

  public static final int ui_page_riding_stats_avg_speed = 2131821277;

  public static final int ui_page_riding_stats_cadence = 2131821278;

  public static final int ui_page_riding_stats_calorie = 2131821279;

  public static final int ui_page_riding_stats_odo = 2131821280;

  public static final int ui_page_riding_stats_route_time = 2131821281;

  public static final int ui_page_riding_stats_route_trip = 2131821282;

  public static final int ui_page_riding_stats_trip = 2131821283;

  public static final int ui_page_riding_status = 2131821284;

  public static final int ui_page_riding_status_human_power = 2131821285;

  public static final int ui_page_riding_status_motor_power = 2131821286;

  public static final int ui_page_riding_stop = 2131821287;

  public static final int ui_page_riding_trend = 2131821288;

  public static final int ui_page_riding_trend_cadence = 2131821289;

  public static final int ui_page_riding_trend_edit = 2131821290;

  public static final int ui_page_riding_trend_heart_rate = 2131821291;

  public static final int ui_page_riding_trend_power = 2131821292;

  public static final int ui_page_riding_trend_speed = 2131821293;

  /**
   * The ui_page_setting_ entries (…1294 to …1299) use the singular "setting", so they sort after
   * ui_page_riding_ and apart from the ui_page_me_settings_ entries at …1243 to …1251.
   */
  public static final int ui_page_setting_auto_lock = 2131821294;

  public static final int ui_page_setting_auto_unlock = 2131821295;

  public static final int ui_page_setting_day_night = 2131821296;

  public static final int ui_page_setting_notificat = 2131821297;

  public static final int ui_page_setting_notificat_ebike = 2131821298;

  public static final int ui_page_setting_notificat_news = 2131821299;

  public static final int ui_page_share_title = 2131821300;

  public static final int ui_page_showmessage_cannot_switch_ebike = 2131821301;

  /**
   * The ui_page_tips_ entries run from …1302 to …1316. user_protocols (…1313) precedes _agree,
   * _not_used and _title (…1314 to …1316) by prefix and then by spelling.
   */
  public static final int ui_page_tips_cancel = 2131821302;

  public static final int ui_page_tips_delete = 2131821303;

  public static final int ui_page_tips_failed = 2131821304;

  public static final int ui_page_tips_ok = 2131821305;

  public static final int ui_page_tips_select_age = 2131821306;

  public static final int ui_page_tips_select_date = 2131821307;

  public static final int ui_page_tips_select_weight = 2131821308;

  public static final int ui_page_tips_success = 2131821309;

  public static final int ui_page_tips_update = 2131821310;

  public static final int ui_page_tips_update_notes = 2131821311;

  public static final int ui_page_tips_update_title = 2131821312;

  public static final int ui_page_tips_user_protocols = 2131821313;

  public static final int ui_page_tips_user_protocols_agree = 2131821314;

  public static final int ui_page_tips_user_protocols_not_used = 2131821315;

  public static final int ui_page_tips_user_protocols_title = 2131821316;

  public static final int ui_page_title_privacy_policy = 2131821317;

  public static final int ui_page_title_terms_of_use = 2131821318;

  /**
   * The ui_showmessage_ group holds 48 contiguous values, 2131821319 to 2131821366. Within it,
   * cmd_fail (…1331) precedes cmd_fail_ebike_poweroff (…1332) and cmd_fail_vbox_offline (…1333),
   * and cmd_timeout (…1334) follows them.
   */
  public static final int ui_showmessage_app_update = 2131821319;

  public static final int ui_showmessage_app_update_download = 2131821320;

  public static final int ui_showmessage_app_update_download_fail = 2131821321;

  public static final int ui_showmessage_app_update_latest = 2131821322;

  public static final int ui_showmessage_bike_info_no_jump = 2131821323;

  public static final int ui_showmessage_bind_bike_model = 2131821324;

  public static final int ui_showmessage_bind_bike_name = 2131821325;

  public static final int ui_showmessage_bind_load_failed = 2131821326;

  public static final int ui_showmessage_ble_authorization = 2131821327;

  public static final int ui_showmessage_ble_connect = 2131821328;

  public static final int ui_showmessage_ble_turnon = 2131821329;

  public static final int ui_showmessage_cache_size = 2131821330;

  public static final int ui_showmessage_cmd_fail = 2131821331;

  public static final int ui_showmessage_cmd_fail_ebike_poweroff = 2131821332;

  public static final int ui_showmessage_cmd_fail_vbox_offline = 2131821333;

  public static final int ui_showmessage_cmd_timeout = 2131821334;

  public static final int ui_showmessage_delete = 2131821335;

  public static final int ui_showmessage_exit = 2131821336;

  public static final int ui_showmessage_exit_login = 2131821337;

  public static final int ui_showmessage_got_it = 2131821338;

  public static final int ui_showmessage_gps_open = 2131821339;

  /**
   * The seven ui_showmessage_login_ entries occupy …1340 to …1346, ordered check_acknowledge,
   * failed, then the five input_ names.
   */
  public static final int ui_showmessage_login_check_acknowledge = 2131821340;

  public static final int ui_showmessage_login_failed = 2131821341;

  public static final int ui_showmessage_login_input_code = 2131821342;

  public static final int ui_showmessage_login_input_email = 2131821343;

  public static final int ui_showmessage_login_input_password = 2131821344;

  public static final int ui_showmessage_login_input_reenter_password = 2131821345;

  public static final int ui_showmessage_login_input_username = 2131821346;

  public static final int ui_showmessage_map_install = 2131821347;

  public static final int ui_showmessage_no_login = 2131821348;

  public static final int ui_showmessage_notifica_keep = 2131821349;

  public static final int ui_showmessage_please_login = 2131821350;

  public static final int ui_showmessage_power_saving = 2131821351;

  public static final int ui_showmessage_privacy_delete_accout = 2131821352;

  public static final int ui_showmessage_privacy_delete_activitise = 2131821353;

  public static final int ui_showmessage_push_invalid_jump = 2131821354;

  public static final int ui_showmessage_push_parameter_error = 2131821355;

  public static final int ui_showmessage_reconnect_fail = 2131821356;

  public static final int ui_showmessage_riding_cancel = 2131821357;

  public static final int ui_showmessage_riding_continue = 2131821358;

  public static final int ui_showmessage_share_failed = 2131821359;

  public static final int ui_showmessage_share_save_success = 2131821360;

  public static final int ui_showmessage_sos_input_name = 2131821361;

  public static final int ui_showmessage_sos_input_phone = 2131821362;

  public static final int ui_showmessage_sos_select_countrycode = 2131821363;

  public static final int ui_showmessage_tips = 2131821364;

  public static final int ui_showmessage_unbind = 2131821365;

  public static final int ui_showmessage_vbox_offline = 2131821366;

  /**
   * user_tips_nickname (…1367) is followed by two skipped values, 2131821368 and 2131821369,
   * before x_bottom_sheet_behavior at …1370.
   */
  public static final int user_tips_nickname = 2131821367;

  public static final int x_bottom_sheet_behavior = 2131821370;

  /**
   * The eighteen xweb_ entries span 2131821371 to 2131821388. xweb_leave (…1383) precedes
   * xweb_leave_app_and_go_other_page (…1384) as its prefix.
   */
  public static final int xweb_camera = 2131821371;

  public static final int xweb_cancel = 2131821372;

  public static final int xweb_click_open = 2131821373;

  public static final int xweb_coming_soon_download = 2131821374;

  public static final int xweb_current_downloading_progress = 2131821375;

  public static final int xweb_default_page_error = 2131821376;

  public static final int xweb_download = 2131821377;

  public static final int xweb_download_fail = 2131821378;

  public static final int xweb_download_task_has_been_exist = 2131821379;

  public static final int xweb_file_chooser = 2131821380;

  public static final int xweb_file_download = 2131821381;

  public static final int xweb_honeycomblow = 2131821382;

  public static final int xweb_leave = 2131821383;

  public static final int xweb_leave_app_and_go_other_page = 2131821384;

  public static final int xweb_loading = 2131821385;

  public static final int xweb_max_file_length_limit = 2131821386;

  public static final int xweb_tips = 2131821387;

  public static final int xweb_trickter = 2131821388;

  /**
   * xzxing_light_off (…1389) and xzxing_light_open (…1390) are the last two constants. The top
   * value 2131821390 sits 15662257 below Integer.MAX_VALUE (2147483647), so every value here is
   * positive and fits in an int without overflow.
   */
  public static final int xzxing_light_off = 2131821389;

  public static final int xzxing_light_open = 2131821390;

  /**
   * The private, empty constructor keeps the class uninstantiable from outside, so the constants
   * can only be read statically as R$string.name.
   */
  private R$string() {
  }
}
