/*
 * Holds a flat table that maps drawable names to int identifiers, one public static field per
 * drawable, with no methods and no behaviour of its own. Code elsewhere reads a field by name to
 * get the number for an image or shape. Every value starts with 0x7f08. Down the listing the
 * numbers rise in the same order as the alphabetically sorted names, so no two fields share a
 * value. The entries do not depend on one another, so they can be read in any order, and the
 * fields are the only state.
 */
package com.bytedance.gromore;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated, and
 * every member is reached statically as R$drawable.name. The '$' is an ordinary legal character in
 * a Java identifier here. This is a top-level class, not a nested one, and it must be imported or
 * qualified by that exact name.
 */
public final class R$drawable {
  /**
   * None of these fields is final, so each is a plain static variable rather than a compile-time
   * constant. The value is read from the class at each use instead of being copied into the
   * calling code. Any code in any package may assign a new value. The fields cannot serve as case
   * labels in a switch statement. The class checks nothing, so a mistyped number compiles without
   * complaint.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
  public static int abc_action_bar_item_background_material = 0x7f080007;
  public static int abc_btn_borderless_material = 0x7f080008;
  public static int abc_btn_check_material = 0x7f080009;
  /**
   * Numbers skip in places: abc_btn_check_material just above is 0x7f080009 and this field is
   * 0x7f08000b, so 0x7f08000a has no field in this class. Code should not derive one identifier
   * from a neighbour by adding one, because a gap like this breaks that arithmetic.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
  public static int abc_btn_colored_material = 0x7f08000d;
  public static int abc_btn_default_mtrl_shape = 0x7f08000e;
  public static int abc_btn_radio_material = 0x7f08000f;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
  public static int abc_cab_background_internal_bg = 0x7f080015;
  public static int abc_cab_background_top_material = 0x7f080016;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f080017;
  public static int abc_control_background_material = 0x7f080018;
  public static int abc_dialog_material_background = 0x7f080019;
  public static int abc_edit_text_material = 0x7f08001a;
  public static int abc_ic_ab_back_material = 0x7f08001b;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;
  public static int abc_ic_clear_material = 0x7f08001d;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;
  public static int abc_ic_go_search_api_material = 0x7f08001f;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080021;
  public static int abc_ic_menu_overflow_material = 0x7f080022;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080025;
  public static int abc_ic_search_api_material = 0x7f080026;
  public static int abc_ic_voice_search_api_material = 0x7f080027;
  public static int abc_item_background_holo_dark = 0x7f080028;
  public static int abc_item_background_holo_light = 0x7f080029;
  public static int abc_list_divider_material = 0x7f08002a;
  public static int abc_list_divider_mtrl_alpha = 0x7f08002b;
  public static int abc_list_focused_holo = 0x7f08002c;
  public static int abc_list_longpressed_holo = 0x7f08002d;
  public static int abc_list_pressed_holo_dark = 0x7f08002e;
  public static int abc_list_pressed_holo_light = 0x7f08002f;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080030;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080031;
  public static int abc_list_selector_disabled_holo_dark = 0x7f080032;
  public static int abc_list_selector_disabled_holo_light = 0x7f080033;
  public static int abc_list_selector_holo_dark = 0x7f080034;
  public static int abc_list_selector_holo_light = 0x7f080035;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;
  public static int abc_popup_background_mtrl_mult = 0x7f080037;
  public static int abc_ratingbar_indicator_material = 0x7f080038;
  public static int abc_ratingbar_material = 0x7f080039;
  public static int abc_ratingbar_small_material = 0x7f08003a;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08003b;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003c;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003d;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f08003e;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f08003f;
  public static int abc_seekbar_thumb_material = 0x7f080040;
  public static int abc_seekbar_tick_mark_material = 0x7f080041;
  public static int abc_seekbar_track_material = 0x7f080042;
  public static int abc_spinner_mtrl_am_alpha = 0x7f080043;
  public static int abc_spinner_textfield_background_material = 0x7f080044;
  /**
   * The numbering skips again here. abc_spinner_textfield_background_material is 0x7f080044 and
   * this field is 0x7f080047, so 0x7f080045 and 0x7f080046 have no field.
   */
  public static int abc_switch_thumb_material = 0x7f080047;
  public static int abc_switch_track_mtrl_alpha = 0x7f080048;
  public static int abc_tab_indicator_material = 0x7f080049;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f08004a;
  public static int abc_text_cursor_material = 0x7f08004b;
  /**
   * This field is 0x7f08004e, three past abc_text_cursor_material at 0x7f08004b. It sits above the
   * abc_textfield entries because the underscore character (0x5F) sorts before the letter f
   * (0x66). A new name added to this block must follow the same character ordering to keep the
   * values rising.
   */
  public static int abc_text_select_handle_middle_mtrl_dark = 0x7f08004e;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static int abc_textfield_search_material = 0x7f080054;
  public static int abc_vector_test = 0x7f080055;
  /**
   * The jump from abc_vector_test at 0x7f080055 to 0x7f0801d9 here leaves a wide span of numbers
   * with no field in this class. The group boundaries further down are uneven:
   * notify_panel_notification_icon_bg follows notification_tile_bg after a gap of four, while the
   * ttdownloader_ entries follow the tt_ entries with no gap at all.
   */
  public static int live_loading_anim = 0x7f0801d9;
  public static int live_loading_background = 0x7f0801da;
  public static int notification_action_background = 0x7f0802c1;
  public static int notification_bg = 0x7f0802c2;
  public static int notification_bg_low = 0x7f0802c3;
  public static int notification_bg_low_normal = 0x7f0802c4;
  public static int notification_bg_low_pressed = 0x7f0802c5;
  public static int notification_bg_normal = 0x7f0802c6;
  public static int notification_bg_normal_pressed = 0x7f0802c7;
  public static int notification_icon_background = 0x7f0802c8;
  /**
   * notification_icon_background is 0x7f0802c8 and this entry is 0x7f0802d1, so the eight numbers
   * 0x7f0802c9 through 0x7f0802d0 have no field here.
   */
  public static int notification_template_icon_bg = 0x7f0802d1;
  public static int notification_template_icon_low_bg = 0x7f0802d2;
  public static int notification_tile_bg = 0x7f0802d3;
  public static int notify_panel_notification_icon_bg = 0x7f0802d7;
  public static int tooltip_frame_dark = 0x7f080493;
  public static int tooltip_frame_light = 0x7f080494;
  /**
   * The tt_ entries form the longest run, 145 fields from 0x7f080498 here to 0x7f080528 at
   * tt_wriggle_union_white. Because the values are distinct and rising, that run has no gaps:
   * neighbours differ by exactly one, as with tt_ad_logo at 0x7f080499 and tt_ad_logo_backup at
   * 0x7f08049a. The numbers 0x7f080495 to 0x7f080497, between tooltip_frame_light and this field,
   * are unused.
   */
  public static int tt_ad_download_progress_bar_horizontal = 0x7f080498;
  public static int tt_ad_logo = 0x7f080499;
  public static int tt_ad_logo_backup = 0x7f08049a;
  public static int tt_ad_logo_new = 0x7f08049b;
  public static int tt_ad_logo_small = 0x7f08049c;
  public static int tt_ad_skip_btn_bg = 0x7f08049d;
  public static int tt_adapter_baidu_logo = 0x7f08049e;
  public static int tt_adapter_gdt_logo = 0x7f08049f;
  public static int tt_adapter_ks_logo = 0x7f0804a0;
  public static int tt_adl_action_bg = 0x7f0804a1;
  public static int tt_adl_action_new_bg = 0x7f0804a2;
  public static int tt_adl_download_progress_bar_horizontal = 0x7f0804a3;
  public static int tt_adl_download_progress_bar_horizontal_new = 0x7f0804a4;
  public static int tt_adl_install_action_bg = 0x7f0804a5;
  public static int tt_app_detail_back_btn = 0x7f0804a6;
  public static int tt_app_detail_black = 0x7f0804a7;
  public static int tt_app_detail_info = 0x7f0804a8;
  public static int tt_appdownloader_action_bg = 0x7f0804a9;
  public static int tt_appdownloader_action_new_bg = 0x7f0804aa;
  public static int tt_appdownloader_ad_detail_download_progress = 0x7f0804ab;
  public static int tt_appdownloader_detail_download_success_bg = 0x7f0804ac;
  public static int tt_appdownloader_download_progress_bar_horizontal = 0x7f0804ad;
  public static int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0804ae;
  public static int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0804af;
  public static int tt_arrow_down = 0x7f0804b0;
  public static int tt_arrow_left = 0x7f0804b1;
  public static int tt_arrow_right = 0x7f0804b2;
  public static int tt_arrow_up = 0x7f0804b3;
  public static int tt_back_video = 0x7f0804b4;
  public static int tt_blue_hand = 0x7f0804b5;
  public static int tt_browser_progress_style = 0x7f0804b6;
  public static int tt_close_btn = 0x7f0804b7;
  public static int tt_close_move_details_normal = 0x7f0804b8;
  public static int tt_copy_privacy_url_btn = 0x7f0804b9;
  public static int tt_coupon_bg = 0x7f0804ba;
  public static int tt_dislike_icon = 0x7f0804bb;
  /**
   * tt_dislike_icon2 at 0x7f0804bc comes before tt_dislike_icon_inter_night at 0x7f0804bd because
   * the digit 2 sorts before the underscore. The ordering is by character codes, not by how the
   * names read.
   */
  public static int tt_dislike_icon2 = 0x7f0804bc;
  public static int tt_dislike_icon_inter_night = 0x7f0804bd;
  public static int tt_dislike_icon_night = 0x7f0804be;
  public static int tt_download_btn_bg = 0x7f0804bf;
  public static int tt_download_dialog_btn_bg = 0x7f0804c0;
  public static int tt_ecomm_page_backup_img = 0x7f0804c1;
  public static int tt_ecomm_page_btn_bg = 0x7f0804c2;
  public static int tt_ecomm_page_line = 0x7f0804c3;
  public static int tt_enlarge_video = 0x7f0804c4;
  public static int tt_forward_video = 0x7f0804c5;
  public static int tt_ic_back_light = 0x7f0804c6;
  public static int tt_ic_top_again_bg = 0x7f0804c7;
  public static int tt_ic_top_arrow_right = 0x7f0804c8;
  public static int tt_icon_live_video = 0x7f0804c9;
  public static int tt_im_fs_handle = 0x7f0804ca;
  public static int tt_im_fs_tip = 0x7f0804cb;
  public static int tt_live_ad_loading_btn_status = 0x7f0804cc;
  public static int tt_live_ad_status_icon = 0x7f0804cd;
  public static int tt_live_avatar_bg = 0x7f0804ce;
  public static int tt_live_feed_status_icon = 0x7f0804cf;
  public static int tt_live_icon_red = 0x7f0804d0;
  public static int tt_live_loading = 0x7f0804d1;
  public static int tt_live_video_loading_progress = 0x7f0804d2;
  public static int tt_lu_backup_img = 0x7f0804d3;
  public static int tt_mute = 0x7f0804d4;
  public static int tt_new_pause_video = 0x7f0804d5;
  public static int tt_new_play_video = 0x7f0804d6;
  public static int tt_normalscreen_loading = 0x7f0804d7;
  public static int tt_open_app_detail_download_btn_bg = 0x7f0804d8;
  public static int tt_open_app_detail_list_item = 0x7f0804d9;
  public static int tt_play_movebar_textpage = 0x7f0804da;
  public static int tt_playable_btn_bk = 0x7f0804db;
  public static int tt_playable_game_icon = 0x7f0804dc;
  public static int tt_ratingbar_empty_star2 = 0x7f0804dd;
  public static int tt_ratingbar_full_star2 = 0x7f0804de;
  public static int tt_refreshing_video_textpage = 0x7f0804df;
  public static int tt_refreshing_video_textpage_normal = 0x7f0804e0;
  public static int tt_refreshing_video_textpage_pressed = 0x7f0804e1;
  public static int tt_retain_gift = 0x7f0804e2;
  public static int tt_reward_auth_gold_icon = 0x7f0804e3;
  public static int tt_reward_box_time_bg = 0x7f0804e4;
  public static int tt_reward_browse_multi_icon = 0x7f0804e5;
  public static int tt_reward_chest_box = 0x7f0804e6;
  public static int tt_reward_chest_btn_bg = 0x7f0804e7;
  public static int tt_reward_chest_gift2 = 0x7f0804e8;
  public static int tt_reward_chest_gift_open2 = 0x7f0804e9;
  public static int tt_reward_chest_tip = 0x7f0804ea;
  public static int tt_reward_coin = 0x7f0804eb;
  public static int tt_reward_dislike_icon = 0x7f0804ec;
  public static int tt_reward_full_feedback = 0x7f0804ed;
  public static int tt_reward_full_mute = 0x7f0804ee;
  public static int tt_reward_full_unmute = 0x7f0804ef;
  public static int tt_right_arrow = 0x7f0804f0;
  public static int tt_saas_close = 0x7f0804f1;
  public static int tt_shadow_fullscreen_top = 0x7f0804f2;
  public static int tt_shop_page_red_bag = 0x7f0804f3;
  public static int tt_shop_page_return = 0x7f0804f4;
  public static int tt_shrink_fullscreen = 0x7f0804f5;
  public static int tt_shrink_video = 0x7f0804f6;
  public static int tt_skip_btn = 0x7f0804f7;
  public static int tt_splash_ad_backup_bg = 0x7f0804f8;
  public static int tt_splash_ad_backup_btn_bg = 0x7f0804f9;
  public static int tt_splash_arrow = 0x7f0804fa;
  public static int tt_splash_card_btn_bg = 0x7f0804fb;
  public static int tt_splash_card_close = 0x7f0804fc;
  public static int tt_splash_card_feedback_bg = 0x7f0804fd;
  public static int tt_splash_card_shake = 0x7f0804fe;
  public static int tt_splash_click_bar_go = 0x7f0804ff;
  public static int tt_splash_hand = 0x7f080500;
  public static int tt_splash_hand2 = 0x7f080501;
  public static int tt_splash_hand3 = 0x7f080502;
  public static int tt_splash_mute = 0x7f080503;
  public static int tt_splash_rock = 0x7f080504;
  public static int tt_splash_shake_hand = 0x7f080505;
  public static int tt_splash_slide_right_bg = 0x7f080506;
  public static int tt_splash_slide_right_circle = 0x7f080507;
  /**
   * tt_splash_slide_up_10 at 0x7f080508 precedes tt_splash_slide_up_arrow at 0x7f080509 because
   * the digit 1 sorts before the letter a. The number inside the name plays no part in the value
   * it gets.
   */
  public static int tt_splash_slide_up_10 = 0x7f080508;
  public static int tt_splash_slide_up_arrow = 0x7f080509;
  public static int tt_splash_slide_up_bg = 0x7f08050a;
  public static int tt_splash_slide_up_circle = 0x7f08050b;
  public static int tt_splash_slide_up_finger = 0x7f08050c;
  public static int tt_splash_twist = 0x7f08050d;
  public static int tt_splash_unlock_btn_bg = 0x7f08050e;
  public static int tt_splash_unlock_icon_empty = 0x7f08050f;
  public static int tt_splash_unlock_image_arrow = 0x7f080510;
  public static int tt_splash_unlock_image_go = 0x7f080511;
  public static int tt_splash_unmute = 0x7f080512;
  public static int tt_star = 0x7f080513;
  public static int tt_star_empty_bg = 0x7f080514;
  public static int tt_star_full_bg = 0x7f080515;
  public static int tt_star_thick = 0x7f080516;
  public static int tt_stop_movebar_textpage = 0x7f080517;
  public static int tt_suggestion_logo = 0x7f080518;
  public static int tt_tooltip_people = 0x7f080519;
  public static int tt_ugen_back = 0x7f08051a;
  public static int tt_ugen_close = 0x7f08051b;
  public static int tt_ugen_logo = 0x7f08051c;
  public static int tt_ugen_muted = 0x7f08051d;
  public static int tt_ugen_rating_star = 0x7f08051e;
  public static int tt_ugen_unmuted = 0x7f08051f;
  public static int tt_unmute = 0x7f080520;
  public static int tt_user = 0x7f080521;
  public static int tt_video_close_drawable = 0x7f080522;
  public static int tt_video_loading_progress_bar = 0x7f080523;
  public static int tt_white_hand = 0x7f080524;
  public static int tt_white_righterbackicon_titlebar = 0x7f080525;
  public static int tt_white_slide_up = 0x7f080526;
  public static int tt_wriggle_union = 0x7f080527;
  public static int tt_wriggle_union_white = 0x7f080528;
  /**
   * The ttdownloader_ entries continue straight on from tt_wriggle_union_white at 0x7f080528. They
   * sort after every tt_ name because the underscore sorts before the letter d. Together the two
   * groups fill every number from 0x7f080498 to 0x7f080533, 156 fields for 156 values, so there is
   * no free slot inside that range for a new entry.
   */
  public static int ttdownloader_bg_appinfo_btn = 0x7f080529;
  public static int ttdownloader_bg_appinfo_dialog = 0x7f08052a;
  public static int ttdownloader_bg_button_blue_corner = 0x7f08052b;
  public static int ttdownloader_bg_kllk_btn1 = 0x7f08052c;
  public static int ttdownloader_bg_kllk_btn2 = 0x7f08052d;
  public static int ttdownloader_bg_transparent = 0x7f08052e;
  public static int ttdownloader_bg_white_corner = 0x7f08052f;
  public static int ttdownloader_dash_line = 0x7f080530;
  public static int ttdownloader_icon_back_arrow = 0x7f080531;
  public static int ttdownloader_icon_download = 0x7f080532;
  public static int ttdownloader_icon_yes = 0x7f080533;

  /**
   * The private, empty constructor stops code outside the class from creating instances. Since
   * every member is static, an instance would hold nothing anyway.
   */
  private R$drawable() {}
}
