package com.sollevo.en.grammar;

public final class R {

    public static final class drawable {
        public static int shape_grammar_quick_action_card = 2131231660;

        public static int shape_gray10_bg = 2131231661;

        public static int shape_gray20_bg_nor = 2131231662;

        public static int shape_gray20_bg_press = 2131231663;

        public static int shape_gray20_hollow_bg_nor = 2131231664;

        public static int shape_gray20_hollow_bg_pre = 2131231665;

        public static int shape_gray_hollow_bg_nor = 2131231666;

        public static int shape_green10_bg = 2131231667;

        public static int shape_green10_bg1 = 2131231668;

        public static int shape_green10_correct_bg = 2131231669;

        public static int shape_green10_hollow2_bg = 2131231670;

        public static int shape_green10_hollow_bg = 2131231671;

        public static int shape_green10_hollow_bg_nor = 2131231672;

        public static int shape_green10_hollow_bg_press = 2131231673;

        public static int shape_green20_bg2_nor = 2131231674;

        public static int shape_green20_bg2_pre = 2131231675;

        public static int shape_green20_bg3_nor = 2131231676;

        public static int shape_green20_bg3_pre = 2131231677;

        public static int shape_green20_bg_nor = 2131231678;

        public static int shape_green20_bg_pre = 2131231679;

        public static int shape_green2_10_hollow_bg = 2131231680;

        public static int shape_green2_20_bg = 2131231681;

        public static int shape_green2_hollow20 = 2131231682;

        public static int shape_jubao_input_bg = 2131231683;

        public static int shape_light_green10_bg = 2131231684;

        public static int shape_login_checkbox_checked = 2131231685;

        public static int shape_login_checkbox_unchecked = 2131231686;

        public static int shape_login_dialog_title_bg = 2131231687;

        public static int shape_logoff_warning_bg = 2131231688;

        public static int shape_main_collection_cover_overlay = 2131231689;

        public static int shape_main_collection_tag_chip = 2131231690;

        public static int shape_main_usage_tutorial_bg = 2131231691;

        public static int shape_morandi1_10_bg = 2131231692;

        public static int shape_morandi1_10_click_nor = 2131231693;

        public static int shape_morandi1_10_click_pre = 2131231694;

        public static int shape_morandi1_10_content_bg = 2131231695;

        public static int shape_morandi2_1_10_bg = 2131231696;

        public static int shape_morandi2_2_10_bg = 2131231697;

        public static int shape_morandi2_3_10_bg = 2131231698;

        public static int shape_myspace_card_bg = 2131231699;

        public static int shape_myspace_divider = 2131231700;

        public static int shape_myspace_header_bg = 2131231701;

        public static int shape_myspace_line_btn_press = 2131231702;

        public static int shape_myspace_login_icon_bg = 2131231703;

        public static int shape_myspace_section_chip_bg = 2131231704;

        public static int shape_myspace_update_badge_bg = 2131231705;

        public static int shape_net_disk_card_bg = 2131231706;

        public static int shape_net_disk_header_bg = 2131231707;

        public static int shape_net_disk_tip_bg = 2131231708;

        public static int shape_newver_dialog_bg = 2131231709;

        public static int shape_option10_bg = 2131231710;

        public static int shape_option10_bg_pre = 2131231711;

        public static int shape_phonetic_count_chip = 2131231712;

        public static int shape_phonetic_header_card = 2131231713;

        public static int shape_phonetic_item_nor = 2131231714;

        public static int shape_phonetic_item_play = 2131231715;

        public static int shape_phonetic_mode_chip_nor = 2131231716;

        public static int shape_phonetic_mode_chip_selected = 2131231717;

        public static int shape_phonetic_mode_toggle_bg = 2131231718;

        public static int shape_phonetic_section_card = 2131231719;

        public static int shape_pub_content10_bg = 2131231720;

        public static int shape_pub_content10_bg2 = 2131231721;

        public static int shape_pub_dialog_container = 2131231722;

        public static int shape_pub_dialog_header_bg = 2131231723;

        public static int shape_pub_title5_bg = 2131231724;

        public static int shape_public_main_btn = 2131231725;

        public static int shape_reading_answer_reveal_btn = 2131231726;

        public static int shape_reading_badge_primary = 2131231727;

        public static int shape_reading_badge_secondary = 2131231728;

        public static int shape_reading_class_item_bg = 2131231729;

        public static int shape_reading_class_item_selected = 2131231730;

        public static int shape_reading_color_dot_charcoal = 2131231731;

        public static int shape_reading_color_dot_ink_green = 2131231732;

        public static int shape_reading_color_dot_navy = 2131231733;

        public static int shape_reading_color_dot_theme_green = 2131231734;

        public static int shape_reading_color_dot_warm_brown = 2131231735;

        public static int shape_reading_color_swatch = 2131231736;

        public static int shape_reading_color_swatch_selected = 2131231737;

        public static int shape_reading_example_bg = 2131231738;

        public static int shape_reading_font_chip_normal = 2131231739;

        public static int shape_reading_font_chip_selected = 2131231740;

        public static int shape_reading_hint_banner = 2131231741;

        public static int shape_reading_item_card = 2131231742;

        public static int shape_reading_label_bg = 2131231743;

        public static int shape_reading_player_bar_bg = 2131231744;

        public static int shape_reading_section_card_bg = 2131231745;

        public static int shape_reading_theme_block_normal = 2131231746;

        public static int shape_reading_title_bg = 2131231747;

        public static int shape_recommend_switch_off_bg = 2131231748;

        public static int shape_recommend_switch_on_bg = 2131231749;

        public static int shape_red10_error_bg = 2131231750;

        public static int shape_red_radius20_bg = 2131231751;

        public static int shape_resource_class_bar_bg = 2131231752;

        public static int shape_resource_class_bar_gra_bg = 2131231753;

        public static int shape_resource_class_chip_normal = 2131231754;

        public static int shape_resource_class_chip_selected = 2131231755;

        public static int shape_resource_class_tab_selected_bg = 2131231756;

        public static int shape_resource_cover_bg = 2131231757;

        public static int shape_resource_detail_card = 2131231758;

        public static int shape_resource_detail_desc_bg = 2131231759;

        public static int shape_resource_detail_footer_text_bg = 2131231760;

        public static int shape_resource_detail_indicator_bg = 2131231761;

        public static int shape_resource_detail_link_bg = 2131231762;

        public static int shape_resource_detail_section_header_bg = 2131231763;

        public static int shape_resource_detail_title_bg = 2131231764;

        public static int shape_resource_detail_vip_hint_bg = 2131231765;

        public static int shape_resource_dot = 2131231766;

        public static int shape_resource_download_chip = 2131231767;

        public static int shape_resource_item_card = 2131231768;

        public static int shape_resource_meta_chip = 2131231769;

        public static int shape_seagreen10_bg = 2131231770;

        public static int shape_skyblue10_bg = 2131231771;

        public static int shape_sleep_timer_picker_bg = 2131231772;

        public static int shape_tab_color_radius20_bg = 2131231773;

        public static int shape_tab_color_radius20_press_bg = 2131231774;

        public static int shape_tabcolor10_hollow_bg = 2131231775;

        public static int shape_user_agreement_divider = 2131231776;

        public static int shape_user_agreement_scroll_bg = 2131231777;

        public static int shape_user_icon_avatar_edit_badge = 2131231778;

        public static int shape_user_icon_error_bg = 2131231779;

        public static int shape_user_icon_save_btn_nor = 2131231780;

        public static int shape_user_icon_save_btn_pre = 2131231781;

        public static int shape_user_icon_select_btn_nor = 2131231782;

        public static int shape_user_icon_select_btn_pre = 2131231783;

        public static int shape_user_icon_tips_bg = 2131231784;

        public static int shape_video_action_chip_accent = 2131231785;

        public static int shape_video_action_chip_outline = 2131231786;

        public static int shape_video_action_chip_primary = 2131231787;

        public static int shape_video_chapter_accent_bar = 2131231788;

        public static int shape_video_chapter_card_normal = 2131231789;

        public static int shape_video_chapter_card_playing = 2131231790;

        public static int shape_video_count_badge = 2131231791;

        public static int shape_video_learned_banner = 2131231792;

        public static int shape_video_playing_badge = 2131231793;

        public static int shape_video_playlist_handle = 2131231794;

        public static int shape_video_playlist_popup_bg = 2131231795;

        public static int shape_video_write_btn_bg = 2131231796;

        public static int shape_vip_cta_button = 2131231797;

        public static int shape_vip_pay_card = 2131231798;

        public static int shape_vocabulary_add_word_input_bg = 2131231799;

        public static int shape_vocabulary_book_action_bg = 2131231800;

        public static int shape_vocabulary_book_badge_mastered = 2131231801;

        public static int shape_vocabulary_book_badge_new = 2131231802;

        public static int shape_vocabulary_book_badge_reviewing = 2131231803;

        public static int shape_vocabulary_book_card_bg = 2131231804;

        public static int shape_vocabulary_book_circle_bg = 2131231805;

        public static int shape_vocabulary_book_note_bg = 2131231806;

        public static int shape_vocabulary_book_tab_bg = 2131231807;

        public static int shape_vocabulary_book_tab_selected = 2131231808;

        public static int shape_voice_learned_banner = 2131231809;

        public static int shape_voice_pure_mp3_bg = 2131231810;

        public static int shape_white10_bg = 2131231811;

        public static int shape_white10_press_bg = 2131231812;

        public static int shape_white20_bg = 2131231813;

        public static int shape_white20_press_bg = 2131231814;

        public static int shape_white5_bg = 2131231815;

        public static int shape_words_classify_card = 2131231816;

        public static int shape_words_classify_card_selected = 2131231817;

        public static int shape_words_classify_count_chip = 2131231818;

        public static int shape_words_classify_selected_badge = 2131231819;

        public static int shape_words_info_accent_bar = 2131231820;

        public static int shape_words_info_accent_dot = 2131231821;

        public static int shape_words_info_card = 2131231822;

        public static int shape_words_info_icon_bg = 2131231823;

        public static int shape_words_info_quick_icon_bg = 2131231824;

        public static int shape_words_info_review_btn_nor = 2131231825;

        public static int shape_words_info_review_btn_pre = 2131231826;

        public static int shape_words_info_setting_chip = 2131231827;

        public static int shape_words_info_stat_chip = 2131231828;

        public static int shape_words_learn_bing_card = 2131231829;

        public static int shape_words_learn_bottom_bar = 2131231830;

        public static int shape_words_learn_option_correct = 2131231831;

        public static int shape_words_learn_option_error = 2131231832;

        public static int shape_words_learn_option_nor = 2131231833;

        public static int shape_words_learn_option_pre = 2131231834;

        public static int shape_words_learn_phonetic_chip = 2131231835;

        public static int shape_words_learn_pos_chip = 2131231836;

        public static int shape_words_learn_primary_btn = 2131231837;

        public static int shape_words_learn_progress_chip = 2131231838;

        public static int shape_words_learn_section_tag = 2131231839;

        public static int shape_words_learn_toolbar_icon_bg = 2131231840;

        public static int shape_words_learn_word_card = 2131231841;

        public static int shape_words_list_header_bg = 2131231842;

        public static int shape_words_list_pos_chip = 2131231843;

        public static int shape_writing_editor_content_bg = 2131231844;

        public static int shape_writing_editor_input_bg = 2131231845;

        public static int shape_writing_empty_icon_bg = 2131231846;

        public static int shape_writing_hint_banner = 2131231847;

        public static int shape_writing_item_action_bar_bg = 2131231848;

        public static int shape_writing_item_card = 2131231849;

        public static int shape_writing_item_card_border = 2131231850;

        public static int shape_writing_item_card_fill = 2131231851;

        public static int shape_writing_item_comment_bg = 2131231852;

        public static int shape_writing_item_title_bg = 2131231853;

        public static int shape_writing_reply_content_bg = 2131231854;

        public static int shape_writing_section_title_bg = 2131231855;

        public static int shape_yellow10_bg = 2131231856;

        public static int shape_yellowish10_bg = 2131231857;

        public static int shape_yolk_yellow10_hollow_bg = 2131231858;

        public static int shareaward_loading = 2131231859;

        public static int shop = 2131231860;

        public static int slider_thumb_normal = 2131231861;

        public static int slider_thumb_pressed = 2131231862;

        public static int smile = 2131231863;

        public static int smile1 = 2131231864;

        public static int smile2 = 2131231865;

        public static int switch_toggle = 2131231874;

        public static int text_adjust = 2131231883;

        public static int text_adjust2 = 2131231884;

        public static int time2 = 2131231885;

        public static int time3 = 2131231886;

        public static int title2_2 = 2131231887;

        public static int title2_line = 2131231888;

        public static int title_vline = 2131231889;

        public static int toggle_img = 2131231890;

        public static int topbar_bg = 2131231893;

        public static int translucence = 2131231894;

        public static int translucence_btn = 2131231895;

        public static int umeng_common_gradient_orange = 2131232052;

        public static int update_icon = 2131232053;

        public static int user_default_icon3 = 2131232054;

        public static int user_icon4 = 2131232055;

        public static int vector_back_gray_btn = 2131232059;

        public static int vector_back_img = 2131232060;

        public static int vector_back_white_img = 2131232061;

        public static int vector_checked_green = 2131232062;

        public static int vector_ds_pay_radio_off = 2131232063;

        public static int vector_ds_pay_radio_on = 2131232064;

        public static int vector_ds_vip_crown = 2131232065;

        public static int vector_unchecked_gray = 2131232066;

        public static int vector_video_chapter_play = 2131232067;

        public static int vector_video_chapter_play_active = 2131232068;

        public static int vector_video_equalizer = 2131232069;

        public static int vector_video_equalizer_teal = 2131232070;

        public static int vector_video_equalizer_white = 2131232071;

        public static int vector_video_rhythm_frame0 = 2131232072;

        public static int vector_video_rhythm_frame1 = 2131232073;

        public static int vector_video_rhythm_frame2 = 2131232074;

        public static int vector_video_rhythm_frame3 = 2131232075;

        public static int vector_video_rhythm_frame4 = 2131232076;

        public static int vector_video_rhythm_frame5 = 2131232077;

        public static int vector_video_rhythm_frame6 = 2131232078;

        public static int vector_video_rhythm_frame7 = 2131232079;

        public static int vedio_next_btn = 2131232080;

        public static int vedio_pause_btn = 2131232081;

        public static int vedio_play_btn = 2131232082;

        public static int vedio_seek_bg = 2131232083;

        public static int vedio_select_btn = 2131232084;

        public static int vedio_shunxu_btn = 2131232085;

        public static int vedio_yp2 = 2131232086;

        public static int video_alreadydown = 2131232087;

        public static int video_icon2 = 2131232088;

        public static int vip_down_gray_icon = 2131232089;

        public static int vip_down_icon = 2131232090;

        public static int vip_icon = 2131232091;

        public static int vip_icon_writing2 = 2131232092;

        public static int vip_icon_writing_gray2 = 2131232093;

        public static int vip_mp3_gray_icon = 2131232094;

        public static int vip_mp3_icon = 2131232095;

        public static int vip_noad_gray_icon = 2131232096;

        public static int vip_noad_icon = 2131232097;

        public static int vip_pic_default_user = 2131232098;

        public static int vip_right = 2131232099;

        public static int vip_user_bg = 2131232100;

        public static int vip_vedio_gray_icon = 2131232101;

        public static int vip_vedio_icon = 2131232102;

        public static int vip_vv_item_img = 2131232103;

        public static int vrank_date_bg = 2131232104;

        public static int weixin_pay_icon = 2131232105;

        public static int wonder_dian = 2131232107;

        public static int word_info_logo3 = 2131232108;

        public static int write2 = 2131232109;

        public static int write_img = 2131232110;

        public static int writing_comment_jt_img = 2131232111;

        public static int writing_icon = 2131232112;

        public static int writing_icon2 = 2131232113;

        public static int writing_reply = 2131232114;

        public static int writing_reply_gray = 2131232115;

        public static int writing_zan = 2131232116;

        public static int writing_zan_gray = 2131232117;

        public static int wrong_img = 2131232118;

        public static int wx_logo_img = 2131232119;

        public static int xuehaoke_icon2 = 2131232125;

        public static int xuehaoke_icon2_gray = 2131232126;

        public static int zfb_hongbao = 2131232201;

        public static int zwt = 2131232202;

        private drawable() {
        }
    }

    public static final class font {
        public static int ali_puhuiti3 = 2131296256;

        public static int ali_shuheiti_bold = 2131296257;

        public static int source_hanserif_cn_bold = 2131296259;

        public static int zcool_ceyyt03 = 2131296260;

        private font() {
        }
    }

    public static final class Id {
        public static int about_app_icon = 2131361837;

        public static int about_beian_text = 2131361838;

        public static int about_version_chip = 2131361839;

        public static int about_version_text = 2131361840;

        public static int actionButton = 2131361877;

        public static int activity_main = 2131361903;

        public static int adapter_course_list_item_line = 2131361904;

        public static int addToBookButton = 2131361906;

        public static int addWordButton = 2131361907;

        public static int add_class_submit_btn = 2131361908;

        public static int add_class_text = 2131361909;

        public static int ali_pay_layout = 2131361912;

        public static int ali_pay_select_img = 2131361913;

        public static int answer_btn_layout = 2131361921;

        public static int answer_layout = 2131361922;

        public static int answer_random_layout = 2131361923;

        public static int answer_result_img = 2131361924;

        public static int answer_sequence_layout = 2131361925;

        public static int answer_show_view = 2131361926;

        public static int answer_text = 2131361927;

        public static int answer_zh_text = 2131361928;

        public static int app_name_text = 2131361931;

        public static int app_update_text = 2131361932;

        public static int app_ver_text = 2131361933;

        public static int arc_loading_view = 2131361935;

        public static int author_icon_image = 2131361940;

        public static int author_name_text = 2131361941;

        public static int author_text = 2131361942;

        public static int back = 2131361948;

        public static int backButton = 2131361949;

        public static int back_btn = 2131361950;

        public static int baidu_card = 2131361951;

        public static int baidu_content_text = 2131361952;

        public static int baidu_vip_hint_text = 2131361953;

        public static int banner_layout = 2131361958;

        public static int bd_learn_img = 2131361961;

        public static int beian_view = 2131361964;

        public static int book_desc_edit = 2131361976;

        public static int book_info_container = 2131361977;

        public static int book_name_text = 2131361978;

        public static int bottom_btn_container = 2131361981;

        public static int brandsearch_tbar = 2131361996;

        public static int btn_cancel = 2131362007;

        public static int btn_cancel_timer = 2131362008;

        public static int btn_confirm = 2131362009;

        public static int btn_download = 2131362011;

        public static int btn_next = 2131362012;

        public static int btn_play_pause = 2131362013;

        public static int btn_previous = 2131362014;

        public static int btn_repeat_shuffle = 2131362015;

        public static int btn_sleep_timer = 2131362016;

        public static int btn_test_scrolling = 2131362017;

        public static int btn_video_next = 2131362018;

        public static int button = 2131362019;

        public static int cancel_btn = 2131362038;

        public static int change_cover_btn = 2131362050;

        public static int change_name_btn = 2131362051;

        public static int chapter_all_layout = 2131362053;

        public static int chapter_all_num_text = 2131362054;

        public static int chapter_all_text = 2131362055;

        public static int chapter_card_root = 2131362056;

        public static int chapter_conllection_btn = 2131362057;

        public static int chapter_des_text = 2131362058;

        public static int chapter_item_layout = 2131362059;

        public static int chapter_json_recyclerView = 2131362060;

        public static int chapter_mall_list_layout = 2131362061;

        public static int chapter_playall_btn = 2131362062;

        public static int chapter_title_text = 2131362063;

        public static int chapter_top_imageview = 2131362064;

        public static int chapters_recyclerView = 2131362065;

        public static int check_btn = 2131362066;

        public static int check_update_dot = 2131362067;

        public static int class_container = 2131362080;

        public static int class_level = 2131362081;

        public static int class_number = 2131362082;

        public static int class_title = 2131362083;

        public static int class_title_text = 2131362084;

        public static int class_type = 2131362085;

        public static int classify_content_recyclerview = 2131362086;

        public static int classify_free_copyright_text = 2131362087;

        public static int classify_img = 2131362088;

        public static int classify_layout = 2131362089;

        public static int classify_recyclerview = 2131362090;

        public static int classify_tags_container = 2131362091;

        public static int classify_title_text = 2131362092;

        public static int clearInputButton = 2131362094;

        public static int click_knowledge_content = 2131362096;

        public static int click_knowledge_exercise = 2131362097;

        public static int click_net_disk_url = 2131362098;

        public static int close_view = 2131362102;

        public static int collect_books_is_empty = 2131362105;

        public static int collect_books_recyclerview = 2131362106;

        public static int collect_btn = 2131362107;

        public static int collect_list = 2131362108;

        public static int collection_arrow = 2131362109;

        public static int collection_is_empty = 2131362110;
    }
}
