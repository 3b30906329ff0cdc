package com.sollevo.en.grammar;

public final class R {

    public static final class Id {

        private Id() {
        }

        public static int voice_down_layout = 0x7f0a0588;

        public static int voice_down_text = 0x7f0a0589;

        public static int voice_img_layout = 0x7f0a058a;

        public static int voice_num_text = 0x7f0a058b;

        public static int voice_time_text = 0x7f0a058c;

        public static int voice_title = 0x7f0a058d;

        public static int voice_v_type_text = 0x7f0a058e;

        public static int voise_playint_icon = 0x7f0a058f;

        public static int webViewContainer = 0x7f0a0591;

        public static int web_parent_layout = 0x7f0a0593;

        public static int wordInput = 0x7f0a0599;

        public static int wordText = 0x7f0a059a;

        public static int word_accent_bar = 0x7f0a059b;

        public static int word_classes = 0x7f0a059c;

        public static int word_definition = 0x7f0a059d;

        public static int word_detail_scroll = 0x7f0a059e;

        public static int word_example = 0x7f0a059f;

        public static int word_example_play = 0x7f0a05a0;

        public static int word_example_play1 = 0x7f0a05a1;

        public static int word_example_play2 = 0x7f0a05a2;

        public static int word_example_play3 = 0x7f0a05a3;

        public static int word_example_translate = 0x7f0a05a4;

        public static int word_learn_new_layout = 0x7f0a05a5;

        public static int word_morpheme = 0x7f0a05a6;

        public static int word_next_btn = 0x7f0a05a7;

        public static int word_options_recyclerview = 0x7f0a05a8;

        public static int word_phonetic_play = 0x7f0a05a9;

        public static int word_phonetic_text = 0x7f0a05aa;

        public static int word_phrase = 0x7f0a05ab;

        public static int word_phrase2 = 0x7f0a05ac;

        public static int word_phrase_pronunciation = 0x7f0a05ad;

        public static int word_phrase_pronunciation2 = 0x7f0a05ae;

        public static int word_phrase_translate = 0x7f0a05af;

        public static int word_phrase_translate2 = 0x7f0a05b0;

        public static int word_review_layout = 0x7f0a05b1;

        public static int words_info_footer = 0x7f0a05b2;

        public static int words_paraphrase_layout = 0x7f0a05b3;

        public static int words_recycleview = 0x7f0a05b4;

        public static int writeImg = 0x7f0a05b9;

        public static int write_layout = 0x7f0a05ba;

        public static int writing_action_bar = 0x7f0a05bb;

        public static int writing_btn_layout = 0x7f0a05bc;

        public static int writing_comment_divider = 0x7f0a05bd;

        public static int writing_dateTime_text = 0x7f0a05be;

        public static int writing_icon_img = 0x7f0a05bf;

        public static int writing_info_edit = 0x7f0a05c0;

        public static int writing_info_text = 0x7f0a05c1;

        public static int writing_maxnum_text = 0x7f0a05c2;

        public static int writing_nodata_view = 0x7f0a05c3;

        public static int writing_nologin_view = 0x7f0a05c4;

        public static int writing_pullToRefreshScrollView = 0x7f0a05c5;

        public static int writing_recyclerView = 0x7f0a05c6;

        public static int writing_submit = 0x7f0a05c7;

        public static int writing_title_edit = 0x7f0a05c8;

        public static int writing_title_header = 0x7f0a05c9;

        public static int writing_title_text = 0x7f0a05ca;

        public static int wx_pay_layout = 0x7f0a05cb;

        public static int wx_pay_select_img = 0x7f0a05cc;

        public static int zeroLearnTitle = 0x7f0a05d2;

        public static int zero_iamge = 0x7f0a05d4;

        public static int zfb_hb_btn = 0x7f0a05d5;

        public static int zfb_hb_img_view = 0x7f0a05d6;

        public static int zhanwei_view = 0x7f0a05d7;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_about_us_j = 0x7f0d001c;

        public static int activity_beian = 0x7f0d001e;

        public static int activity_classify = 0x7f0d001f;

        public static int activity_course_list_j = 0x7f0d0020;

        public static int activity_disclaimer_j = 0x7f0d0021;

        public static int activity_down_resource_list = 0x7f0d0022;

        public static int activity_down_resource_list_kactivity = 0x7f0d0023;

        public static int activity_ebook_upload = 0x7f0d0024;

        public static int activity_en_level = 0x7f0d0025;

        public static int activity_en_net_disk = 0x7f0d0026;

        public static int activity_gra_answer_sort = 0x7f0d0027;

        public static int activity_gra_knowledge = 0x7f0d0028;

        public static int activity_gra_knowledge_content = 0x7f0d0029;

        public static int activity_gra_question = 0x7f0d002a;

        public static int activity_gra_question_collects = 0x7f0d002b;

        public static int activity_grammar_point = 0x7f0d002c;

        public static int activity_grammar_point_list = 0x7f0d002d;

        public static int activity_into_j = 0x7f0d002f;

        public static int activity_jubao = 0x7f0d0030;

        public static int activity_jubaoctivity = 0x7f0d0031;

        public static int activity_main_tab_j = 0x7f0d0032;

        public static int activity_media_player_example = 0x7f0d0033;

        public static int activity_my_vocabulary_book = 0x7f0d0034;

        public static int activity_phonetic_j = 0x7f0d0035;

        public static int activity_read_detail = 0x7f0d0036;

        public static int activity_read_ebook_content = 0x7f0d0037;

        public static int activity_read_ebook_pdf = 0x7f0d0038;

        public static int activity_recommend_switch_j = 0x7f0d0039;

        public static int activity_resource_collects = 0x7f0d003a;

        public static int activity_resource_detail = 0x7f0d003b;

        public static int activity_user_log_off_j = 0x7f0d003c;

        public static int activity_user_update_j = 0x7f0d003d;

        public static int activity_video_chapter_playjson_j = 0x7f0d003e;

        public static int activity_vip_j = 0x7f0d003f;

        public static int activity_voice_chapters_j = 0x7f0d0040;

        public static int activity_voice_chapters_json = 0x7f0d0041;

        public static int activity_voice_content_media3 = 0x7f0d0042;

        public static int activity_web_view_video_full_j = 0x7f0d0043;

        public static int activity_web_view_video_j = 0x7f0d0044;

        public static int activity_webview_load_j = 0x7f0d0045;

        public static int activity_word_search_web = 0x7f0d0046;

        public static int activity_words = 0x7f0d0047;

        public static int activity_words_classfy = 0x7f0d0048;

        public static int activity_words_info = 0x7f0d0049;

        public static int activity_words_learn = 0x7f0d004a;

        public static int activity_writing_j = 0x7f0d004b;

        public static int activity_zero_learn_j = 0x7f0d004c;

        public static int adapter_class_info_bmob_item_j = 0x7f0d004d;

        public static int adapter_class_info_item_j = 0x7f0d004e;

        public static int adapter_classify_bmob_item_j = 0x7f0d004f;

        public static int adapter_classify_item_j = 0x7f0d0050;

        public static int adapter_course_list_item = 0x7f0d0051;

        public static int adapter_grammar_knowledge_content_item_j = 0x7f0d0052;

        public static int adapter_grammar_knowledge_item2_j = 0x7f0d0053;

        public static int adapter_grammar_knowledge_item_j = 0x7f0d0054;

        public static int adapter_grammar_outline_item_j = 0x7f0d0055;

        public static int adapter_grid_course_item_j = 0x7f0d0056;

        public static int adapter_main_collection_course_item = 0x7f0d0057;

        public static int adapter_mall_level_item = 0x7f0d0058;

        public static int adapter_phonetic_item_j = 0x7f0d0059;

        public static int adapter_phonetic_learn_item_j = 0x7f0d005a;

        public static int adapter_popularize_item_j = 0x7f0d005b;

        public static int adapter_question_collect_list_item = 0x7f0d005c;

        public static int adapter_reading_contents_item = 0x7f0d005d;

        public static int adapter_reading_grammar_layout = 0x7f0d005e;

        public static int adapter_reading_words_item = 0x7f0d005f;

        public static int adapter_share_award_item_j = 0x7f0d0060;

        public static int adapter_vip_item_j = 0x7f0d0061;

        public static int adapter_word_classify_item = 0x7f0d0062;

        public static int adapter_word_option_item = 0x7f0d0063;

        public static int adapter_words_item = 0x7f0d0064;

        public static int app_ver_update_j = 0x7f0d0066;

        public static int chapters_item_j = 0x7f0d006b;

        public static int comments_item_j = 0x7f0d006c;

        public static int complete_dialog = 0x7f0d006d;

        public static int custom_dialog_j = 0x7f0d0071;

        public static int dialog_add_vocabulary_word = 0x7f0d0081;

        public static int dialog_course_content_reader_adjust = 0x7f0d0082;

        public static int dialog_down_yun_layout_j = 0x7f0d0083;

        public static int dialog_lrc_text_adjust_layout = 0x7f0d0084;

        public static int dialog_mall_level_info = 0x7f0d0085;

        public static int dialog_pub_layout_j = 0x7f0d0086;

        public static int dialog_reward_ad_guide = 0x7f0d0087;

        public static int dialog_sleep_timer = 0x7f0d0088;

        public static int fragment_all_level_course = 0x7f0d0093;

        public static int fragment_classify_bmob_j = 0x7f0d0094;

        public static int fragment_classify_j = 0x7f0d0095;

        public static int fragment_down_resource_list = 0x7f0d0096;

        public static int fragment_ebook_epub_reader = 0x7f0d0097;

        public static int fragment_ebook_pdf_reader = 0x7f0d0098;

        public static int fragment_english_reading = 0x7f0d0099;

        public static int fragment_grammar_j = 0x7f0d009a;

        public static int fragment_main_j = 0x7f0d009b;

        public static int fragment_main_tab_layout_j = 0x7f0d009c;

        public static int fragment_myspace_j = 0x7f0d009d;

        public static int fragment_reading_layout = 0x7f0d009e;

        public static int fragment_star_popularize_j = 0x7f0d009f;

        public static int fragment_star_tab_layout_j = 0x7f0d00a0;

        public static int fragment_writing_j = 0x7f0d00a1;

        public static int grammar_point_list_item = 0x7f0d00a4;

        public static int item_english_reading_class = 0x7f0d00a9;

        public static int item_english_reading_resource = 0x7f0d00aa;

        public static int item_main_tab_ebook = 0x7f0d00ab;

        public static int item_main_tab_xuehaoke = 0x7f0d00ac;

        public static int item_my_vocabulary_book_tab = 0x7f0d00ad;

        public static int item_my_vocabulary_book_word = 0x7f0d00ae;

        public static int item_resource_class = 0x7f0d00af;

        public static int item_resource_collect = 0x7f0d00b0;

        public static int item_resource_download = 0x7f0d00b1;

        public static int item_resource_media_image = 0x7f0d00b2;

        public static int item_resource_media_video = 0x7f0d00b3;

        public static int item_word_example_layout = 0x7f0d00b4;

        public static int item_word_paraphrase_layout = 0x7f0d00b5;

        public static int item_word_phrase_layout = 0x7f0d00b6;

        public static int item_writing_recyclerview_j = 0x7f0d00b7;

        public static int login_view_j = 0x7f0d00b9;

        public static int lrc_item_j = 0x7f0d00ba;

        public static int main_grid_item_j = 0x7f0d00bb;

        public static int main_tab_btn_j = 0x7f0d00bc;

        public static int main_today_update_item_j = 0x7f0d00bd;

        public static int media_player_view = 0x7f0d00d6;

        public static int mp3_cotent_play_layout = 0x7f0d00d7;

        public static int mp3_example_play_layout = 0x7f0d00d8;

        public static int page_resource_list = 0x7f0d010a;

        public static int popwindow_vedio_recycle_item_j = 0x7f0d010b;

        public static int popwindow_vedio_recyclerview_j = 0x7f0d010c;

        public static int progress_dialog = 0x7f0d0110;

        public static int pub_line_btn_layout_j = 0x7f0d0111;

        public static int pub_loading_dialog_j = 0x7f0d0112;

        public static int pub_loading_view_j = 0x7f0d0113;

        public static int pub_title_layout_j = 0x7f0d0114;

        public static int reading_class_dialog = 0x7f0d0115;

        public static int register_view_j = 0x7f0d011c;

        public static int update_pwd_view_j = 0x7f0d0139;

        public static int user_agreement_view_j = 0x7f0d013a;

        public static int video_chapter_json_item_j = 0x7f0d013b;

        public static int view_lrc_j = 0x7f0d013c;

        public static int writing_comments_dialog_j = 0x7f0d013d;

        public static int writing_info_dialog_j = 0x7f0d013e;

        public static int xui_adapter_radius_image = 0x7f0d0158;

        public static int zero_learn_course_item_j = 0x7f0d0181;

        public static int zero_learn_imgs_item_j = 0x7f0d0182;

        public static int zfb_hb_dialog_j = 0x7f0d0183;
    }

    public static final class raw {
        private raw() {
        }

        public static int keep = 0x7f110000;
    }

    public static final class string {

        public static int about_beian_info = 0x7f120029;

        public static int about_us = 0x7f12002a;

        public static int about_us_app_slogan = 0x7f12002b;

        public static int about_us_copyright = 0x7f12002c;

        public static int about_us_section_legal = 0x7f12002d;

        public static int about_us_version_prefix = 0x7f12002e;

        public static int activity_mywriting_title = 0x7f12002f;

        public static int activity_user_icon_title = 0x7f120030;

        public static int add_class_btn = 0x7f120032;

        public static int ali_pay_title = 0x7f12004f;

        public static int answer_show_str = 0x7f120054;

        public static int answer_sort_mode_hint = 0x7f120055;

        public static int answer_sort_random_des = 0x7f120056;

        public static int answer_sort_random_title = 0x7f120057;

        public static int answer_sort_reset = 0x7f120058;

        public static int answer_sort_sequence = 0x7f120059;

        public static int answer_sort_sequence_des = 0x7f12005a;

        public static int answer_sort_title = 0x7f12005b;

        public static int app_name = 0x7f12005c;

        public static int app_vip_des = 0x7f12005d;

        public static int audio_course_all_str = 0x7f12005f;

        public static int audio_course_chapter_str = 0x7f120060;

        public static int audio_course_title_str = 0x7f120061;

        public static int audio_timer_left_minutes = 0x7f120062;

        public static int audio_timer_str = 0x7f120063;

        public static int audio_title = 0x7f120064;

        public static int audio_title_des = 0x7f120065;

        public static int base64_error = 0x7f120066;

        public static int bd_disk_str = 0x7f120067;

        public static int bd_register_user = 0x7f120068;

        public static int beian_gongan_info = 0x7f120069;

        public static int beian_gongan_info2 = 0x7f12006a;

        public static int beian_gongan_title = 0x7f12006b;

        public static int beian_header_desc = 0x7f12006c;

        public static int beian_info = 0x7f12006d;

        public static int beian_query_action = 0x7f12006e;

        public static int beian_query_title = 0x7f12006f;

        public static int beian_title = 0x7f120070;

        public static int bookstory_text = 0x7f12007f;

        public static int btn_back = 0x7f120086;

        public static int btn_cancel = 0x7f120087;

        public static int btn_confirm = 0x7f120088;

        public static int btn_no_prompt = 0x7f120089;

        public static int btn_save_draft_str = 0x7f12008a;

        public static int btn_send_str = 0x7f12008b;

        public static int btn_update_submit_str = 0x7f12008c;

        public static int btn_user_log_off = 0x7f12008d;

        public static int btn_write_send_success = 0x7f12008e;

        public static int cancel_btn_text = 0x7f120096;

        public static int cant_open_weburl_str = 0x7f120097;

        public static int chanpter_new_collection_btn = 0x7f120098;

        public static int chanpter_new_collection_btn2 = 0x7f120099;

        public static int chanpter_new_collection_cannel_btn = 0x7f12009a;

        public static int chanpter_new_play_btn = 0x7f12009b;

        public static int chanpter_total_txt = 0x7f12009c;

        public static int chanpter_total_txt2 = 0x7f12009d;

        public static int chapter_banner_collect_books = 0x7f12009e;

        public static int chapter_banner_ebook = 0x7f12009f;

        public static int chapter_banner_grammar_point = 0x7f1200a0;

        public static int chapter_banner_learn_class = 0x7f1200a1;

        public static int chapter_banner_learn_english = 0x7f1200a2;

        public static int chapter_banner_lingjichu_learn = 0x7f1200a3;

        public static int chapter_banner_lrc_500g = 0x7f1200a4;

        public static int chapter_banner_lrc_collect = 0x7f1200a5;

        public static int chapter_banner_lrc_grammar = 0x7f1200a6;

        public static int chapter_banner_lrc_music = 0x7f1200a7;

        public static int chapter_banner_lrc_nce = 0x7f1200a8;

        public static int chapter_banner_lrc_phonetic = 0x7f1200a9;

        public static int chapter_banner_lrc_share = 0x7f1200aa;

        public static int chapter_banner_lrc_voa = 0x7f1200ab;

        public static int chapter_banner_phonetic = 0x7f1200ac;

        public static int chapter_banner_recommend_class = 0x7f1200ad;

        public static int chapter_banner_today_newclass = 0x7f1200ae;

        public static int chapter_banner_training_welfare = 0x7f1200af;

        public static int chapter_banner_word_exercise = 0x7f1200b0;

        public static int chapter_new_all_text = 0x7f1200b1;

        public static int chapter_new_top_title_text = 0x7f1200b2;

        public static int chapter_video_conllection = 0x7f1200b3;

        public static int chapter_video_down = 0x7f1200b4;

        public static int chapter_video_full_screen = 0x7f1200b5;

        public static int chapter_video_selected_jump_type = 0x7f1200b6;

        public static int chapter_voice_collection_title = 0x7f1200b7;

        public static int chapters_conllect_btn = 0x7f1200b8;

        public static int chapters_playall_btn = 0x7f1200b9;

        public static int chapters_title = 0x7f1200ba;

        public static int class_type_brand = 0x7f1200bf;

        public static int class_type_grammar = 0x7f1200c0;

        public static int class_type_spoken = 0x7f1200c1;

        public static int class_type_word = 0x7f1200c2;

        public static int class_type_writing = 0x7f1200c3;

        public static int classify_copyright_info = 0x7f1200c4;

        public static int clean_word_learn_data = 0x7f1200c5;

        public static int click_to_skip = 0x7f1200c7;

        public static int collect_books_is_empty = 0x7f1200cb;

        public static int collection_is_empty = 0x7f1200cc;

        public static int comment_award_btn = 0x7f1200cd;

        public static int content_lrc_current_class = 0x7f1200ce;

        public static int content_lrc_txt_adjust = 0x7f1200cf;

        public static int copy_qq_num = 0x7f1200d0;

        public static int copy_wx_num = 0x7f1200d2;

        public static int copyright_info = 0x7f1200d3;

        public static int copyright_title = 0x7f1200d4;

        public static int course_immersive_toggle_desc = 0x7f1200d5;

        public static int course_reader_font_puhui = 0x7f1200d6;

        public static int course_reader_font_serif = 0x7f1200d7;

        public static int course_reader_font_shuhei = 0x7f1200d8;

        public static int course_reader_font_siyuan = 0x7f1200d9;

        public static int course_reader_font_title = 0x7f1200da;

        public static int course_reader_font_zcool = 0x7f1200db;

        public static int daily_update = 0x7f1200e1;

        public static int date_example = 0x7f1200e2;

        public static int date_format1 = 0x7f1200e3;

        public static int del_collects_tet = 0x7f120107;

        public static int dialg_title_hint = 0x7f120109;

        public static int dialog_cancel = 0x7f12010b;

        public static int dialog_checkvip_hint = 0x7f12010c;

        public static int dialog_checkvip_title = 0x7f12010d;

        public static int dialog_clearn_data = 0x7f12010e;

        public static int dialog_copy_text_btn = 0x7f12010f;

        public static int dialog_del_all_end_text = 0x7f120110;

        public static int dialog_del_all_text = 0x7f120111;

        public static int dialog_down_bd_des = 0x7f120112;

        public static int dialog_down_bd_title = 0x7f120113;

        public static int dialog_exit = 0x7f120114;

        public static int dialog_getdata_text = 0x7f120115;

        public static int dialog_init_text = 0x7f120116;

        public static int dialog_loadx5_fail = 0x7f120117;

        public static int dialog_no_longer_prompt = 0x7f120118;

        public static int dialog_open_gps_title = 0x7f120119;

        public static int dialog_open_permission = 0x7f12011a;

        public static int dialog_open_permission_fail = 0x7f12011b;

        public static int dialog_select_play_video_type_title = 0x7f12011c;

        public static int dialog_submit = 0x7f12011d;

        public static int dialog_submit_btn = 0x7f12011e;

        public static int dialog_sure_delete_writing_item = 0x7f12011f;

        public static int dialog_text_adjust_color = 0x7f120120;

        public static int dialog_text_adjust_size = 0x7f120121;

        public static int dialog_text_adjust_title = 0x7f120122;

        public static int dialog_title = 0x7f120123;

        public static int dialog_voice_permission_des = 0x7f120124;

        public static int dialog_voice_permission_title = 0x7f120125;

        public static int disclaimer_activity_title = 0x7f120126;

        public static int disclaimer_content_title = 0x7f120127;

        public static int disclaimer_contents = 0x7f120128;

        public static int disclaimer_header_desc = 0x7f120129;

        public static int disclaimer_section_content = 0x7f12012a;

        public static int down_500_title = 0x7f12012b;

        public static int down_already_btn = 0x7f12012c;

        public static int down_dec_text = 0x7f12012d;

        public static int down_num_str = 0x7f12012e;

        public static int down_num_str_k = 0x7f12012f;

        public static int down_study_00 = 0x7f120130;

        public static int down_study_01 = 0x7f120131;

        public static int down_study_02 = 0x7f120132;

        public static int down_study_03 = 0x7f120133;

        public static int down_study_04 = 0x7f120134;

        public static int down_study_05 = 0x7f120135;

        public static int down_study_06 = 0x7f120136;

        public static int down_study_07 = 0x7f120137;

        public static int down_study_step_title = 0x7f120138;

        public static int down_text = 0x7f120139;

        public static int downloading_text = 0x7f12013a;

        public static int ebook_action_share = 0x7f12013c;

        public static int ebook_action_translate = 0x7f12013d;

        public static int ebook_activity_title = 0x7f12013e;

        public static int ebook_annotation_copied = 0x7f12013f;

        public static int ebook_annotation_copy = 0x7f120140;

        public static int ebook_annotation_delete = 0x7f120141;

        public static int ebook_annotation_empty = 0x7f120142;

        public static int ebook_annotation_highlight = 0x7f120143;

        public static int ebook_annotation_note = 0x7f120144;

        public static int ebook_annotation_underline = 0x7f120145;

        public static int ebook_bookmark_added = 0x7f120146;

        public static int ebook_bookmark_delete = 0x7f120147;

        public static int ebook_bookmark_empty = 0x7f120148;

        public static int ebook_bookmark_position_unknown = 0x7f120149;

        public static int ebook_bookmark_removed = 0x7f12014a;

        public static int ebook_default_book_name = 0x7f12014b;

        public static int ebook_default_pdf_url = 0x7f12014c;

        public static int ebook_download_failure = 0x7f12014d;

        public static int ebook_epub_open_failure = 0x7f12014e;

        public static int ebook_exit_confirm = 0x7f12014f;

        public static int ebook_file_format_unsupported = 0x7f120150;

        public static int ebook_file_name_empty = 0x7f120151;

        public static int ebook_file_url_empty = 0x7f120152;

        public static int ebook_font_accessible_dfa = 0x7f120153;

        public static int ebook_font_default = 0x7f120154;

        public static int ebook_font_family = 0x7f120155;

        public static int ebook_font_sans_serif = 0x7f120156;

        public static int ebook_font_serif = 0x7f120157;

        public static int ebook_font_settings_title = 0x7f120158;

        public static int ebook_font_size = 0x7f120159;

        public static int ebook_letter_spacing = 0x7f12015a;

        public static int ebook_line_height = 0x7f12015b;

        public static int ebook_loading_book = 0x7f12015c;

        public static int ebook_loading_file = 0x7f12015d;

        public static int ebook_loading_timeout = 0x7f12015e;

        public static int ebook_night_mode_off = 0x7f12015f;

        public static int ebook_night_mode_on = 0x7f120160;

        public static int ebook_note_added = 0x7f120161;
    }
}
