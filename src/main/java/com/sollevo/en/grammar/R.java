package com.sollevo.en.grammar;

public final class R {

    private R() {}

    public static final class anim {
        private anim() {}

        public static int dialog_slide_in_from_bottom = 2130772019;

        public static int dialog_slide_out_to_bottom = 2130772020;

        public static int frame_animation_play = 2130772039;

        public static int left_in = 2130772042;

        public static int left_out = 2130772043;

        public static int push_down_out = 2130772074;

        public static int push_up_in = 2130772075;

        public static int right_in = 2130772076;

        public static int right_out = 2130772077;

        public static int umeng_fb_slide_in_from_left = 2130772088;

        public static int umeng_fb_slide_in_from_right = 2130772089;

        public static int umeng_fb_slide_out_from_left = 2130772090;

        public static int umeng_fb_slide_out_from_right = 2130772091;
    }

    public static final class array {
        private array() {}

        public static int main_tab_names = 2130903041;

        public static int player_select_array = 2130903043;

        public static int question_answer_type = 2130903044;

        public static int star_tab_names = 2130903045;

        public static int star_tab_names_recommend = 2130903046;

        public static int video_play_jump_type = 2130903047;

        public static int words_learn_model_array = 2130903048;

        public static int words_learn_num_array = 2130903049;
    }

    public static final class attr {
        private attr() {}

        public static int adsize = 2130968655;

        public static int bImageViewDown = 2130968687;

        public static int bImageViewUp = 2130968688;

        public static int bottomLinearLayoutDownColor = 2130968775;

        public static int bottomLinearLayoutDownImg = 2130968776;

        public static int bottomLinearLayoutUpColor = 2130968777;

        public static int bottomLinearLayoutUpImg = 2130968778;

        public static int buttonDown = 2130968801;

        public static int buttonError = 2130968802;

        public static int buttonUp = 2130968810;

        public static int cornerRadius = 2130969044;

        public static int courseTitle = 2130969056;

        public static int courseTitleTextColor = 2130969057;

        public static int courseTitleTextSize = 2130969058;

        public static int currentTime = 2130969082;

        public static int currentTitle = 2130969083;

        public static int currentTitleTextColor = 2130969084;

        public static int currentTitleTextSize = 2130969085;

        public static int customdata = 2130969097;

        public static int def_color = 2130969118;

        public static int def_text_size = 2130969119;

        public static int divider_color = 2130969136;

        public static int divider_height = 2130969137;

        public static int downBg = 2130969138;

        public static int downColor = 2130969139;

        public static int fix_index = 2130969232;

        public static int imageViewDown = 2130969347;

        public static int imageViewUp = 2130969348;

        public static int isPlaying = 2130969383;

        public static int item_clickable = 2130969409;

        public static int keyword = 2130969414;

        public static int lineBtnIcon = 2130969513;

        public static int lineBtnText = 2130969514;

        public static int linearLayoutDownColor = 2130969517;

        public static int linearLayoutDownImg = 2130969518;

        public static int linearLayoutUpColor = 2130969519;

        public static int linearLayoutUpImg = 2130969520;

        public static int mainTitle = 2130969550;

        public static int mainTitleTextColor = 2130969551;

        public static int mainTitleTextSize = 2130969552;

        public static int maxProgress = 2130969588;

        public static int p_arc_endColor = 2130969816;

        public static int p_arc_showImage = 2130969817;

        public static int p_arc_startColor = 2130969818;

        public static int playerBackgroundColor = 2130969858;

        public static int pointer_color = 2130969860;

        public static int pointer_num = 2130969861;

        public static int pointer_speed = 2130969862;

        public static int pointer_width = 2130969863;

        public static int progress = 2130969875;

        public static int progressBackgroundColor = 2130969876;

        public static int progressColor = 2130969879;

        public static int progressThumbColor = 2130969880;

        public static int reLayoutDownBgColor = 2130969901;

        public static int reLayoutDownImg = 2130969902;

        public static int reLayoutUpBgColor = 2130969903;

        public static int reLayoutUpImg = 2130969904;

        public static int scroll_item_duration = 2130970192;

        public static int scroll_page_duration = 2130970193;

        public static int scroll_type = 2130970195;

        public static int scrollbars_enable = 2130970196;

        public static int selected_color = 2130970229;

        public static int selected_text_size = 2130970230;

        public static int showLrcIconLayout = 2130970246;

        public static int showTitleLayout = 2130970252;

        public static int show_id_tag = 2130970255;

        public static int show_selected_anim = 2130970259;

        public static int textBgColor = 2130970539;

        public static int textColor = 2130970540;

        public static int textSize = 2130970562;

        public static int timeTextColor = 2130970589;

        public static int timeTextSize = 2130970590;

        public static int titleText = 2130970604;

        public static int totalTime = 2130970619;

        public static int upBg = 2130970653;

        public static int upColor = 2130970654;
    }

    public static final class color {
        private color() {}

        public static int AliceBlue = 2131099648;

        public static int AntiqueWhite = 2131099649;

        public static int Aqua = 2131099650;

        public static int Auqamarin = 2131099651;

        public static int Azure = 2131099652;

        public static int Beige = 2131099653;

        public static int Bisque = 2131099654;

        public static int Black = 2131099655;

        public static int BlanchedAlmond = 2131099656;

        public static int Blue = 2131099657;

        public static int BlueViolet = 2131099658;

        public static int Brown = 2131099659;

        public static int BrulyWood = 2131099660;

        public static int CadetBlue = 2131099661;

        public static int Chartreuse = 2131099662;

        public static int Chocolate = 2131099663;

        public static int Coral = 2131099664;

        public static int CornflowerBlue = 2131099665;

        public static int CornflowerBlue2 = 2131099666;

        public static int Cornislk = 2131099667;

        public static int Crimson = 2131099668;

        public static int Cyan = 2131099669;

        public static int DarkBlue = 2131099670;

        public static int DarkCyan = 2131099671;

        public static int DarkGray = 2131099672;

        public static int DarkGreen = 2131099673;

        public static int DarkKhaki = 2131099674;

        public static int DarkMagenta = 2131099675;

        public static int DarkOrange = 2131099676;

        public static int DarkOrchid = 2131099677;

        public static int DarkRed = 2131099678;

        public static int DarkSalmon = 2131099679;

        public static int DarkSeaGreen = 2131099680;

        public static int DarkSlateBlue = 2131099681;

        public static int DarkSlateGray = 2131099682;

        public static int DarkTurquoise = 2131099683;

        public static int DarkVoilet = 2131099684;

        public static int DeepPink = 2131099685;

        public static int DeepSkyBlue = 2131099686;

        public static int DimGray = 2131099687;

        public static int DoderBlue = 2131099688;

        public static int FireBrick = 2131099689;

        public static int FloralWhite = 2131099690;

        public static int ForestGreen = 2131099691;

        public static int Fuchsia = 2131099692;

        public static int Gainsboro = 2131099693;

        public static int GhostWhite = 2131099694;

        public static int Gold = 2131099695;

        public static int GoldEnrod = 2131099696;

        public static int Gray = 2131099697;

        public static int Green = 2131099698;

        public static int GreenYellow = 2131099699;

        public static int Honeydew = 2131099700;

        public static int HotPink = 2131099701;

        public static int IndianRed = 2131099702;

        public static int Indigo = 2131099703;

        public static int Ivory = 2131099704;

        public static int Khaki = 2131099705;

        public static int Lavender = 2131099706;

        public static int LavenderBlush = 2131099707;

        public static int LawnGreen = 2131099708;

        public static int LemonChiffon = 2131099709;

        public static int LightBLue = 2131099710;

        public static int LightCoral = 2131099711;

        public static int LightCyan = 2131099712;

        public static int LightGoldenrodYellow = 2131099713;

        public static int LightGreen = 2131099714;

        public static int LightGrey = 2131099715;

        public static int LightPink = 2131099716;

        public static int LightSalmon = 2131099717;

        public static int LightSeaGreen = 2131099718;

        public static int LightSkyBlue = 2131099719;

        public static int LightSlateGray = 2131099720;

        public static int LightSteelBlue = 2131099721;

        public static int LightYellow = 2131099722;

        public static int Lime = 2131099723;

        public static int LimeGreen = 2131099724;

        public static int Linen = 2131099725;

        public static int Magenta = 2131099726;

        public static int Maroon = 2131099727;

        public static int MediumAquamarine = 2131099728;

        public static int MediumBlue = 2131099729;

        public static int MediumOrchid = 2131099730;

        public static int MediumPurple = 2131099731;

        public static int MediumSlateBlue = 2131099732;

        public static int MediumSpringGreen = 2131099733;

        public static int MediumTurquoise = 2131099734;

        public static int MediumVioletRed = 2131099735;

        public static int MidnightBlue = 2131099736;

        public static int MintCream = 2131099737;

        public static int MistyRose = 2131099738;

        public static int Moccasin = 2131099739;

        public static int NavajoWhite = 2131099740;

        public static int Navy = 2131099741;

        public static int OldLace = 2131099742;

        public static int Olive = 2131099743;

        public static int OliveDrab = 2131099744;

        public static int Orange = 2131099745;

        public static int OrangeRed = 2131099746;

        public static int Orchid = 2131099747;

        public static int PaleGodenrod = 2131099748;

        public static int PaleGreen = 2131099749;

        public static int PaleTurquoise = 2131099750;

        public static int PaleVioletRed = 2131099751;

        public static int PapayaWhip = 2131099752;

        public static int PeachPuff = 2131099753;

        public static int Peru = 2131099754;

        public static int Pink = 2131099755;

        public static int PowDerBlue = 2131099756;

        public static int Purple = 2131099757;

        public static int Red = 2131099758;

        public static int RosyBrown = 2131099759;

        public static int RoyalBlue = 2131099760;

        public static int SaddleBrown = 2131099761;

        public static int Salmon = 2131099762;

        public static int SandyBrown = 2131099763;

        public static int SeaGreen = 2131099764;

        public static int SeaShell = 2131099765;

        public static int Sienna = 2131099766;

        public static int Silver = 2131099767;

        public static int SkyBlue = 2131099768;

        public static int SlateBlue = 2131099769;

        public static int SlateGray = 2131099770;

        public static int Snow = 2131099771;

        public static int SpringGreen = 2131099772;

        public static int SteelBlue = 2131099773;

        public static int SteelBlue2 = 2131099774;

        public static int Tan = 2131099775;

        public static int Teal = 2131099776;

        public static int Thistle = 2131099777;

        public static int Tomato = 2131099778;

        public static int Turquoise = 2131099779;

        public static int Violet = 2131099780;

        public static int Wheat = 2131099781;

        public static int White = 2131099782;

        public static int WhiteSmoke = 2131099783;

        public static int Yellow = 2131099784;

        public static int background_holo_dark = 2131099816;

        public static int background_holo_light = 2131099817;

        public static int black = 2131099820;

        public static int brand_100 = 2131099821;

        public static int brand_200 = 2131099822;

        public static int brand_400 = 2131099823;

        public static int brand_50 = 2131099824;

        public static int brand_500 = 2131099825;

        public static int brand_600 = 2131099826;

        public static int brand_700 = 2131099827;

        public static int brand_grad_end = 2131099828;

        public static int brand_grad_start = 2131099829;

        public static int bright_foreground_disabled_holo_dark = 2131099830;

        public static int bright_foreground_disabled_holo_light = 2131099831;

        public static int bright_foreground_holo_dark = 2131099834;

        public static int bright_foreground_holo_light = 2131099835;

        public static int bright_foreground_inverse_holo_dark = 2131099836;

        public static int bright_foreground_inverse_holo_light = 2131099837;

        public static int chanper_banner_item_dec = 2131099860;

        public static int chanper_banner_item_line = 2131099861;

        public static int chanper_banner_title_dec = 2131099862;

        public static int chapter_bg_down_color = 2131099863;

        public static int chapter_bg_up_color = 2131099864;

        public static int chapter_inflater_rlayout_color1 = 2131099865;

        public static int chapter_inflater_rlayout_color2 = 2131099866;

        public static int chapter_title_text_down_color = 2131099867;

        public static int chapter_title_text_up_color = 2131099868;

        public static int class_info_mark_empty = 2131099870;

        public static int class_type_brand = 2131099871;

        public static int class_type_grammar = 2131099872;

        public static int class_type_spoken = 2131099873;

        public static int class_type_word = 2131099874;

        public static int class_type_writing = 2131099875;

        public static int class_window_btn_bg = 2131099876;

        public static int class_window_click_btn = 2131099877;

        public static int class_window_click_btn_bg = 2131099878;

        public static int click_book_bg0_press = 2131099879;

        public static int click_window_btn_pre = 2131099880;

        public static int colorAccent = 2131099881;

        public static int colorPrimary = 2131099882;

        public static int colorPrimaryDark = 2131099883;

        public static int color_blue_grey_content = 2131099884;

        public static int color_btn_yellow_nor = 2131099885;

        public static int color_btn_yellow_pre = 2131099886;

        public static int color_correct_1 = 2131099887;

        public static int color_correct_2 = 2131099888;

        public static int color_dark_brown_content = 2131099889;

        public static int color_error_1 = 2131099890;

        public static int color_error_2 = 2131099891;

        public static int color_gra_question_option_text = 2131099892;

        public static int color_green_content = 2131099893;

        public static int color_light_green_content = 2131099894;

        public static int color_morandi1_bg = 2131099895;

        public static int color_morandi1_click_nor = 2131099896;

        public static int color_morandi1_click_pre = 2131099897;

        public static int color_morandi1_contnet_bg = 2131099898;

        public static int color_morandi1_contnet_text = 2131099899;

        public static int color_morandi1_title = 2131099900;

        public static int color_morandi2_1 = 2131099901;

        public static int color_morandi2_1_2 = 2131099902;

        public static int color_morandi2_2 = 2131099903;

        public static int color_morandi2_3 = 2131099904;

        public static int color_morandi2_4 = 2131099905;

        public static int color_morandi2_5 = 2131099906;

        public static int color_words_complete_des = 2131099907;

        public static int color_words_complete_title = 2131099908;

        public static int color_yellowish = 2131099909;

        public static int color_yolk_yellow = 2131099910;

        public static int content_lrc_text_color = 2131099911;

        public static int course_lrc_default_color = 2131099913;

        public static int course_lrc_play_progress_default_color = 2131099914;

        public static int course_lrc_selected_color = 2131099915;

        public static int dim_foreground_disabled_holo_dark = 2131099979;

        public static int dim_foreground_disabled_holo_light = 2131099980;

        public static int dim_foreground_holo_dark = 2131099983;

        public static int dim_foreground_holo_light = 2131099984;

        public static int dim_foreground_inverse_disabled_holo_dark = 2131099985;

        public static int dim_foreground_inverse_disabled_holo_light = 2131099986;

        public static int dim_foreground_inverse_holo_dark = 2131099987;

        public static int dim_foreground_inverse_holo_light = 2131099988;

        public static int down_jt_color = 2131099991;

        public static int ds_bg_page = 2131099992;

        public static int ds_bg_sunken = 2131099993;

        public static int ds_border = 2131099994;

        public static int ds_border_strong = 2131099995;

        public static int ds_divider = 2131099996;

        public static int ds_error = 2131099997;

        public static int ds_error_bg = 2131099998;

        public static int ds_fill_pressed = 2131099999;

        public static int ds_immersive_bg = 2131100000;

        public static int ds_immersive_surface = 2131100001;

        public static int ds_immersive_text = 2131100002;

        public static int ds_immersive_text_secondary = 2131100003;

        public static int ds_info = 2131100004;

        public static int ds_info_bg = 2131100005;

        public static int ds_on_primary = 2131100006;

        public static int ds_pressed_overlay = 2131100007;

        public static int ds_primary = 2131100008;

        public static int ds_primary_container = 2131100009;

        public static int ds_primary_deep = 2131100010;

        public static int ds_primary_pressed = 2131100011;

        public static int ds_selected_bg = 2131100012;

        public static int ds_separator = 2131100013;

        public static int ds_separator_soft = 2131100014;

        public static int ds_success = 2131100015;

        public static int ds_success_bg = 2131100016;

        public static int ds_surface = 2131100017;

        public static int ds_surface_alt = 2131100018;

        public static int ds_text_disabled = 2131100019;

        public static int ds_text_primary = 2131100020;

        public static int ds_text_secondary = 2131100021;

        public static int ds_text_tertiary = 2131100022;

        public static int ds_vip_gold = 2131100023;

        public static int ds_vip_gold_bg = 2131100024;

        public static int ds_warning = 2131100025;

        public static int ds_warning_bg = 2131100026;

        public static int ebook_format_selected_bg = 2131100027;

        public static int ebook_format_unselected_bg = 2131100028;

        public static int ebook_format_unselected_text = 2131100029;

        public static int ebook_upload_deep_green = 2131100030;

        public static int ebook_upload_text_dark = 2131100031;

        public static int girl_list_content_color = 2131100044;

        public static int girl_list_content_title_color = 2131100045;

        public static int glacierblue = 2131100046;

        public static int global_tbar_title_color = 2131100047;

        public static int gold = 2131100048;

        public static int gra_content_des_text = 2131100049;

        public static int gra_content_example_bg = 2131100050;

        public static int gra_content_example_text = 2131100051;

        public static int gra_content_footer_text = 2131100052;

        public static int gra_content_translate_text = 2131100053;

        public static int gra_content_video_bg = 2131100054;

        public static int gra_question_analysis_bg = 2131100055;

        public static int gra_question_answer_bg = 2131100056;

        public static int gra_question_answer_border = 2131100057;

        public static int gra_question_btn_disabled_bg = 2131100058;

        public static int gra_question_btn_secondary_text = 2131100059;

        public static int gra_question_option_border_color = 2131100060;

        public static int gra_question_option_selected_bg = 2131100061;

        public static int gra_question_option_wrong_bg = 2131100062;

        public static int gra_question_option_wrong_border = 2131100063;

        public static int gra_question_option_wrong_text = 2131100064;

        public static int gra_question_page_bg = 2131100065;

        public static int gra_question_progress_bg = 2131100066;

        public static int gra_question_progress_text = 2131100067;

        public static int gra_question_radio_border_color = 2131100068;

        public static int gra_question_radio_wrong_color = 2131100069;

        public static int gray = 2131100070;

        public static int gray10_color = 2131100071;

        public static int gray11_color = 2131100072;

        public static int gray12_color = 2131100073;

        public static int gray1_color = 2131100074;

        public static int gray2_color = 2131100075;

        public static int gray3_color = 2131100076;

        public static int gray4_color = 2131100077;

        public static int gray5_color = 2131100078;

        public static int gray6_color = 2131100079;

        public static int gray7_color = 2131100080;

        public static int gray8_color = 2131100081;

        public static int gray9_color = 2131100082;

        public static int gray_deep = 2131100083;

        public static int green = 2131100084;

        public static int green2 = 2131100085;

        public static int green2_pre = 2131100086;

        public static int green3 = 2131100087;

        public static int green3_pre = 2131100088;

        public static int green_deep = 2131100089;

        public static int green_empty = 2131100090;

        public static int group_button_dialog_focused_holo_dark = 2131100091;

        public static int group_button_dialog_focused_holo_light = 2131100092;

        public static int group_button_dialog_pressed_holo_dark = 2131100093;

        public static int group_button_dialog_pressed_holo_light = 2131100094;

        public static int highlighted_text_holo_dark = 2131100095;

        public static int highlighted_text_holo_light = 2131100096;

        public static int hint_foreground_holo_dark = 2131100099;

        public static int hint_foreground_holo_light = 2131100100;

        public static int holo_blue_bright = 2131100101;

        public static int holo_blue_dark = 2131100102;

        public static int holo_blue_light = 2131100103;

        public static int holo_button_normal = 2131100104;

        public static int holo_button_pressed = 2131100105;

        public static int holo_control_activated = 2131100106;

        public static int holo_control_normal = 2131100107;

        public static int holo_gray_bright = 2131100108;

        public static int holo_gray_light = 2131100109;

        public static int holo_green_dark = 2131100110;

        public static int holo_green_light = 2131100111;

        public static int holo_light_button_normal = 2131100112;

        public static int holo_light_button_pressed = 2131100113;

        public static int holo_light_control_activated = 2131100114;

        public static int holo_light_control_normal = 2131100115;

        public static int holo_light_primary = 2131100116;

        public static int holo_light_primary_dark = 2131100117;

        public static int holo_orange_dark = 2131100118;

        public static int holo_orange_light = 2131100119;

        public static int holo_primary = 2131100120;

        public static int holo_primary_dark = 2131100121;

        public static int holo_purple = 2131100122;

        public static int holo_red_dark = 2131100123;

        public static int holo_red_light = 2131100124;

        public static int jest_more_bg = 2131100125;

        public static int link_text_holo_dark = 2131100126;

        public static int link_text_holo_light = 2131100127;

        public static int listview_item_text_color = 2131100128;

        public static int lrc_text_deepskyblue_color = 2131100129;

        public static int lrc_text_gray_color = 2131100130;

        public static int lrc_text_seagreen_color = 2131100131;

        public static int lrc_text_skyblue_color = 2131100132;

        public static int m_listen_bg = 2131100133;

        public static int m_listen_fg = 2131100134;

        public static int m_read_bg = 2131100135;

        public static int m_read_fg = 2131100136;

        public static int m_word_bg = 2131100137;

        public static int m_word_fg = 2131100138;

        public static int m_write_bg = 2131100139;

        public static int m_write_fg = 2131100140;

        public static int main_tab_text_btn_nor_color = 2131100141;

        public static int main_tab_text_btn_pre_color = 2131100142;

        public static int mp3_lesson_content_text_color = 2131100183;

        public static int myspace_level_color = 2131100247;

        public static int myspace_text_secondary = 2131100248;

        public static int myspace_user_icon_yuan_color = 2131100249;

        public static int myspace_vip_text_color = 2131100250;

        public static int phonetic_class_item_play_bg_color = 2131100254;

        public static int phonetic_play_text_color = 2131100255;

        public static int plum = 2131100258;

        public static int pub_background_line_color = 2131100267;

        public static int pub_content_bg2_color = 2131100268;

        public static int pub_content_bg_color = 2131100269;

        public static int pub_des_color = 2131100270;

        public static int pub_ea_color = 2131100271;

        public static int pub_editor_bg_color = 2131100272;

        public static int pub_loading_view_color = 2131100273;

        public static int pub_mark_color = 2131100274;

        public static int pub_option_nor_color = 2131100275;

        public static int pub_option_pre_color = 2131100276;

        public static int pub_tab_btn_press_color = 2131100277;

        public static int pub_title_blue2_color = 2131100278;

        public static int pub_title_blue_color = 2131100279;

        public static int pub_title_color = 2131100280;

        public static int public_bg2_color = 2131100281;

        public static int public_bg_color = 2131100282;

        public static int public_bg_content_color = 2131100283;

        public static int public_btn_cancel_nor_color = 2131100284;

        public static int public_btn_cancel_press_color = 2131100285;

        public static int public_btn_cancel_press_deep_color = 2131100286;

        public static int public_btn_gray_color = 2131100287;

        public static int public_content_des2_color = 2131100288;

        public static int public_content_des_color = 2131100289;

        public static int public_content_title_color = 2131100290;

        public static int public_listview_yinying_color = 2131100291;

        public static int public_mian_btn_color = 2131100292;

        public static int public_mian_btn_press_color = 2131100293;

        public static int public_title_text_color = 2131100294;

        public static int public_top_bg_color = 2131100295;

        public static int reading_action_text = 2131100299;

        public static int reading_badge_primary_bg = 2131100300;

        public static int reading_badge_secondary_bg = 2131100301;

        public static int reading_badge_secondary_text = 2131100302;

        public static int reading_card_border = 2131100303;

        public static int reading_class_item_selected_bg = 2131100304;

        public static int reading_empty_icon_bg = 2131100305;

        public static int reading_example_bg = 2131100306;

        public static int reading_hint_banner_bg = 2131100307;

        public static int reading_hint_banner_text = 2131100308;

        public static int reading_label_bg = 2131100309;

        public static int reading_page_bg = 2131100310;

        public static int reading_player_bar_bg = 2131100311;

        public static int reading_section_title_bg = 2131100312;

        public static int reading_seekbar_track = 2131100313;

        public static int reading_text_color_charcoal = 2131100314;

        public static int reading_text_color_ink_green = 2131100315;

        public static int reading_text_color_navy = 2131100316;

        public static int reading_text_color_theme_green = 2131100317;

        public static int reading_text_color_warm_brown = 2131100318;

        public static int reading_title_bg_end = 2131100319;

        public static int reading_title_bg_start = 2131100320;

        public static int reading_title_text = 2131100321;

        public static int red = 2131100322;

        public static int resource_class_bar_bg = 2131100323;

        public static int resource_class_bar_border = 2131100324;

        public static int resource_class_chip_normal_bg = 2131100325;

        public static int resource_class_chip_normal_border = 2131100326;

        public static int resource_class_chip_normal_text = 2131100327;

        public static int resource_class_chip_selected_text = 2131100328;

        public static int resource_cover_bg = 2131100329;

        public static int resource_detail_desc_bg = 2131100330;

        public static int resource_detail_footer_text = 2131100331;

        public static int resource_detail_link_bg = 2131100332;

        public static int resource_detail_section_header_bg = 2131100333;

        public static int resource_empty_text = 2131100334;

        public static int resource_item_card_bg = 2131100335;

        public static int resource_item_card_border = 2131100336;

        public static int resource_item_content_text = 2131100337;

        public static int resource_item_meta_accent = 2131100338;

        public static int resource_item_meta_text = 2131100339;

        public static int resource_item_title_text = 2131100340;

        public static int resource_meta_chip_bg = 2131100341;

        public static int resource_meta_chip_border = 2131100342;

        public static int resource_page_bg = 2131100343;

        public static int selector_ds_btn_primary_text = 2131100351;

        public static int selector_reading_en_zh_text = 2131100352;

        public static int selector_resource_class_tab_text = 2131100353;

        public static int share_award_bg_color = 2131100354;

        public static int share_award_btn_color = 2131100355;

        public static int share_award_btn_paress_color = 2131100356;

        public static int share_award_btn_text = 2131100357;

        public static int song_type_common_color = 2131100358;

        public static int song_type_select_color = 2131100359;

        public static int tbbook_list_title_color = 2131100376;

        public static int time_content_text_color = 2131100379;

        public static int top_btn_press_color = 2131100388;

        public static int transparent = 2131100389;

        public static int username_text_color = 2131100464;

        public static int vchapter_list_title_color = 2131100465;

        public static int video_chapter_accent_light = 2131100468;

        public static int video_chapter_card_bg = 2131100469;

        public static int video_chapter_card_border = 2131100470;

        public static int video_chapter_card_playing_bg = 2131100471;

        public static int video_chapter_card_playing_border = 2131100472;

        public static int video_chapter_chip_text = 2131100473;

        public static int video_chapter_meta_text = 2131100474;

        public static int video_chapter_page_bg = 2131100475;

        public static int video_chapter_toolbar_bg = 2131100476;

        public static int vip_countdown_bg = 2131100477;

        public static int vip_countdown_text = 2131100478;

        public static int vip_discount_bg = 2131100479;

        public static int vip_discount_text = 2131100480;

        public static int vip_gold_dark = 2131100481;

        public static int vip_gold_light = 2131100482;

        public static int vip_price_text = 2131100483;

        public static int vip_price_value_color = 2131100484;

        public static int vip_surface_end = 2131100485;

        public static int vip_surface_start = 2131100486;

        public static int vip_top_color = 2131100487;

        public static int vocabulary_book_mastered_bg = 2131100488;

        public static int vocabulary_book_mastered_color = 2131100489;

        public static int vocabulary_book_notebook_bg = 2131100490;

        public static int vocabulary_book_page_bg = 2131100491;

        public static int vocabulary_book_review_bg = 2131100492;

        public static int vocabulary_book_review_color = 2131100493;

        public static int vocabulary_book_tab_bg = 2131100494;

        public static int vocabulary_book_text_dark = 2131100495;

        public static int vocabulary_book_text_light = 2131100496;

        public static int vv_class_text_select_bg_color = 2131100497;

        public static int vv_class_text_select_color = 2131100498;

        public static int vv_vip_text_color = 2131100499;

        public static int white = 2131100500;

        public static int word_section_title_bg = 2131100501;

        public static int writing_action_bar_bg = 2131100502;

        public static int writing_action_text = 2131100503;

        public static int writing_action_text_pressed = 2131100504;

        public static int writing_card_border = 2131100505;

        public static int writing_comment_section_bg = 2131100506;

        public static int writing_empty_icon_bg = 2131100507;

        public static int writing_favorite_color = 2131100508;

        public static int writing_hint_banner_bg = 2131100509;

        public static int writing_hint_banner_text = 2131100510;

        public static int writing_page_bg = 2131100511;

        public static int writing_reply_bg = 2131100512;

        public static int writing_section_title_bg = 2131100513;

        public static int writing_title_bg_end = 2131100514;

        public static int writing_title_bg_start = 2131100515;

        public static int writing_title_text = 2131100516;

        public static int xiala_shuaxin_text_color = 2131100517;

        public static int ziyuan_text_color = 2131100595;
    }

    public static final class dimen {
        private dimen() {}

        public static int about_connect_intro_declare_size = 2131165265;

        public static int about_connect_intro_declare_title_size = 2131165266;

        public static int activity_horizontal_margin = 2131165268;

        public static int activity_vertical_margin = 2131165269;

        public static int bottom_tab_font_size = 2131165271;

        public static int bottom_tab_padding_drawable = 2131165272;

        public static int bottom_tab_padding_up = 2131165273;

        public static int chapter_title_text_size = 2131165279;

        public static int class_item_title_paddingLeft = 2131165281;

        public static int ds_btn_height = 2131165478;

        public static int ds_btn_height_sm = 2131165479;

        public static int ds_card_gap = 2131165480;

        public static int ds_card_padding = 2131165481;

        public static int ds_card_padding_neg = 2131165482;

        public static int ds_card_padding_v = 2131165483;

        public static int ds_chip_height = 2131165484;

        public static int ds_chip_width = 2131165485;

        public static int ds_chip_width_lg = 2131165486;

        public static int ds_chip_width_sm = 2131165487;

        public static int ds_elevation_1 = 2131165488;

        public static int ds_elevation_2 = 2131165489;

        public static int ds_elevation_3 = 2131165490;

        public static int ds_elevation_brand = 2131165491;

        public static int ds_elevation_card = 2131165492;

        public static int ds_icon_container = 2131165493;

        public static int ds_icon_size = 2131165494;

        public static int ds_icon_size_lg = 2131165495;

        public static int ds_input_height = 2131165496;

        public static int ds_list_gap = 2131165497;

        public static int ds_list_text_inset = 2131165498;

        public static int ds_list_text_inset_inner = 2131165499;

        public static int ds_list_text_inset_lg = 2131165500;

        public static int ds_page_margin = 2131165501;

        public static int ds_progress_height = 2131165502;

        public static int ds_separator_height = 2131165503;

        public static int ds_tab_height = 2131165504;

        public static int ds_title_bar_height = 2131165505;

        public static int ds_touch_min = 2131165506;

        public static int font_body_l = 2131165545;

        public static int font_body_m = 2131165546;

        public static int font_body_s = 2131165547;

        public static int font_caption = 2131165548;

        public static int font_display = 2131165549;

        public static int font_title_l = 2131165550;

        public static int font_title_m = 2131165551;

        public static int font_title_s = 2131165552;

        public static int girl_content_text_size = 2131165553;

        public static int girl_content_title_text_size = 2131165554;

        public static int global_backbtn_searchbtn_marginTop = 2131165555;

        public static int global_backbtn_searchbtn_marginTop2 = 2131165556;

        public static int global_margin_left = 2131165557;

        public static int global_tbar_back_text_paddingLeft = 2131165558;

        public static int global_tbar_title_size = 2131165559;

        public static int jest_list_marginleft = 2131165570;

        public static int lh_body_l_extra = 2131165571;

        public static int lh_body_m_extra = 2131165572;

        public static int lh_body_s_extra = 2131165573;

        public static int lh_caption_extra = 2131165574;

        public static int lh_display_extra = 2131165575;

        public static int lh_title_l_extra = 2131165576;

        public static int lh_title_m_extra = 2131165577;

        public static int lh_title_s_extra = 2131165578;

        public static int mall_class_recyleview_spacing = 2131165579;

        public static int mall_recyleview_spacing = 2131165580;

        public static int pub_item_title_size = 2131165854;

        public static int pub_page_title_size = 2131165855;

        public static int public_title_text_size = 2131165856;

        public static int radius_full = 2131165857;

        public static int radius_lg = 2131165858;

        public static int radius_md = 2131165859;

        public static int radius_sm = 2131165860;

        public static int radius_xs = 2131165861;

        public static int shubi_text_size = 2131165863;

        public static int space_10 = 2131165864;

        public static int space_12 = 2131165865;

        public static int space_16 = 2131165866;

        public static int space_2 = 2131165867;

        public static int space_20 = 2131165868;

        public static int space_24 = 2131165869;

        public static int space_32 = 2131165870;

        public static int space_4 = 2131165871;

        public static int space_8 = 2131165872;

        public static int wonderful_inflate_minHeight = 2131165906;

        public static int wonderful_inflate_paddingLeft = 2131165907;

        public static int wonderful_inflate_textSize = 2131165908;

        public static int ziyuan_text_size = 2131166041;
    }

    public static final class drawable {
        private drawable() {}

        public static int abc_text_select_handle_middle_mtrl_dark = 2131230798;

        public static int add = 2131230806;

        public static int add_1 = 2131230807;

        public static int add_img = 2131230808;

        public static int ali_pay_img = 2131230809;

        public static int align_center = 2131230810;

        public static int align_left = 2131230811;

        public static int animated_frames_play = 2131230812;

        public static int animated_frames_play_list = 2131230813;

        public static int animated_video_rhythm = 2131230814;

        public static int answer_sort_random_img = 2131230815;

        public static int answer_sort_sequence_img = 2131230816;

        public static int attention = 2131230817;

        public static int audio_play_0 = 2131230818;

        public static int audio_play_1 = 2131230819;

        public static int audio_play_2 = 2131230820;

        public static int audio_play_cd = 2131230821;

        public static int audio_play_gray0 = 2131230822;

        public static int audio_play_gray3 = 2131230823;

        public static int audio_play_icon_hand = 2131230824;

        public static int audioeffect_seekbar_bg = 2131230825;

        public static int back2 = 2131230828;

        public static int back3 = 2131230829;

        public static int back_nor = 2131230830;

        public static int back_press = 2131230831;

        public static int bar = 2131230832;

        public static int bd_learn_item_zw = 2131230833;

        public static int beian_gongan_icon = 2131230834;

        public static int bing2_img = 2131230835;

        public static int bing_img = 2131230836;

        public static int book1 = 2131230858;

        public static int book_bg0 = 2131230859;

        public static int book_bg0_press = 2131230860;

        public static int btn_cancel_input = 2131230861;

        public static int btn_light_n = 2131230866;

        public static int btn_next = 2131230867;

        public static int btn_titile_back_first_default = 2131230872;

        public static int btn_titile_back_first_default_1 = 2131230873;

        public static int cd_img = 2131230874;

        public static int chapter_new_img_bg = 2131230875;

        public static int check_box = 2131230876;

        public static int check_box_selected = 2131230877;

        public static int class_info_level_img = 2131230878;

        public static int class_info_level_img1 = 2131230879;

        public static int class_info_level_img_mark = 2131230880;

        public static int class_info_mark_img = 2131230881;

        public static int classify_lingjichu = 2131230882;

        public static int classify_more_img = 2131230883;

        public static int click_back_btn = 2131230884;

        public static int click_cancel20_btn = 2131230885;

        public static int click_ea10_hollow_btn = 2131230886;

        public static int click_gray20_button = 2131230887;

        public static int click_gray20_hollow_btn = 2131230888;

        public static int click_green20_button = 2131230889;

        public static int click_green20_button2 = 2131230890;

        public static int click_green20_button3 = 2131230891;

        public static int click_green20_hollow_btn = 2131230892;

        public static int click_morandi1_btn = 2131230893;

        public static int click_option10_btn = 2131230894;

        public static int click_tabcolor20_btn = 2131230895;

        public static int click_user_icon_save_btn = 2131230896;

        public static int click_user_icon_select_btn = 2131230897;

        public static int click_white10_btn = 2131230898;

        public static int click_white20_btn = 2131230899;

        public static int click_yellow10_btn = 2131230900;

        public static int close = 2131230901;

        public static int close1 = 2131230902;

        public static int collect_nor = 2131230903;

        public static int collected = 2131230904;

        public static int color_progressbar = 2131230905;

        public static int congratulation1 = 2131230906;

        public static int congratulation2 = 2131230907;

        public static int congratulation3 = 2131230908;

        public static int congratulation4 = 2131230909;

        public static int congratulation5 = 2131230910;

        public static int copyinfo_img = 2131230911;

        public static int course_bg_light_green_yuan = 2131230912;

        public static int course_bg_morandi1_yuan = 2131230913;

        public static int delete = 2131230926;

        public static int delete1 = 2131230927;

        public static int delete_icon = 2131230928;

        public static int delete_img = 2131230929;

        public static int desklrc_color_2 = 2131230935;

        public static int dialog_loading_gray_image = 2131230936;

        public static int dian = 2131230937;

        public static int doc_author = 2131230938;

        public static int doc_class = 2131230939;

        public static int doc_gongxiang = 2131230940;

        public static int doc_print = 2131230941;

        public static int doc_read_num = 2131230942;

        public static int doc_size = 2131230943;

        public static int doc_yuanchuang = 2131230944;

        public static int down2 = 2131230945;

        public static int down_free = 2131230946;

        public static int down_icon = 2131230947;

        public static int down_vip = 2131230948;

        public static int down_yun = 2131230949;

        public static int download = 2131230950;

        public static int download1 = 2131230951;

        public static int ebook_des_icon = 2131230952;

        public static int ebook_name_icon = 2131230953;

        public static int ebook_upload = 2131230954;

        public static int ebook_upload_banner_icon = 2131230955;

        public static int ebook_upload_bg = 2131230956;

        public static int ebook_upload_select_icon = 2131230957;

        public static int edit_icon = 2131230958;

        public static int file = 2131231044;

        public static int five_start = 2131231045;

        public static int g_icon = 2131231046;

        public static int gdt_ic_back = 2131231047;

        public static int gdt_ic_browse = 2131231048;

        public static int gdt_ic_download = 2131231049;

        public static int gdt_ic_enter_fullscreen = 2131231050;

        public static int gdt_ic_exit_fullscreen = 2131231051;

        public static int gdt_ic_pause = 2131231052;

        public static int gdt_ic_play = 2131231053;

        public static int gdt_ic_progress_thumb_normal = 2131231054;

        public static int gdt_ic_replay = 2131231055;

        public static int gdt_ic_seekbar_background = 2131231056;

        public static int gdt_ic_seekbar_progress = 2131231057;

        public static int gdt_ic_volume_off = 2131231058;

        public static int gdt_ic_volume_on = 2131231059;

        public static int gift200 = 2131231060;

        public static int gra_knowledge_icon = 2131231061;

        public static int gra_outline_icon2 = 2131231062;

        public static int grammar_icon = 2131231063;

        public static int grammar_icon2 = 2131231064;

        public static int grammar_knowledge_icon = 2131231065;

        public static int grammar_point = 2131231066;

        public static int gray_yuan = 2131231068;

        public static int green1_img = 2131231069;

        public static int green2_img = 2131231070;

        public static int home_btn_icon_category = 2131231071;

        public static int home_btn_icon_course = 2131231072;

        public static int home_btn_icon_fm = 2131231073;

        public static int home_btn_icon_ipa = 2131231074;

        public static int home_btn_icon_ling = 2131231075;

        public static int home_btn_icon_movie = 2131231076;

        public static int home_btn_icon_nce = 2131231077;

        public static int home_btn_icon_phonetic = 2131231078;

        public static int home_btn_icon_song = 2131231079;

        public static int home_btn_icon_word = 2131231080;

        public static int home_pic_video_big = 2131231081;

        public static int horizontalplay_pause_sel = 2131231082;

        public static int horizontalplay_play_sel = 2131231083;

        public static int ic_action_search = 2131231084;

        public static int ic_camera_edit = 2131231092;

        public static int ic_course_immersive_hide = 2131231094;

        public static int ic_course_immersive_show = 2131231095;

        public static int ic_ds_fullscreen = 2131231097;

        public static int ic_ds_report = 2131231098;

        public static int ic_ebook_bookmark = 2131231099;

        public static int ic_ebook_bookmark_border = 2131231100;

        public static int ic_ebook_format_size = 2131231101;

        public static int ic_ebook_nights_stay = 2131231102;

        public static int ic_ebook_palette = 2131231103;

        public static int ic_ebook_wb_sunny = 2131231104;

        public static int ic_gra_answer_sort_arrow = 2131231105;

        public static int ic_gra_answer_sort_random = 2131231106;

        public static int ic_gra_answer_sort_sequence = 2131231107;

        public static int ic_launcher = 2131231109;

        public static int ic_loading = 2131231110;

        public static int ic_login_check_mark = 2131231111;

        public static int ic_login_checkbox_checked = 2131231112;

        public static int ic_login_checkbox_unchecked = 2131231113;

        public static int ic_login_dialog_back = 2131231114;

        public static int ic_main_collection_chevron = 2131231115;

        public static int ic_main_collection_empty = 2131231116;

        public static int ic_main_collection_lesson = 2131231117;

        public static int ic_main_collection_level = 2131231118;

        public static int ic_main_collection_media = 2131231119;

        public static int ic_main_collection_video = 2131231120;

        public static int ic_msg_red_dot = 2131231121;

        public static int ic_music_note = 2131231126;

        public static int ic_myspace_chevron_right = 2131231127;

        public static int ic_pause = 2131231128;

        public static int ic_play = 2131231129;

        public static int ic_play_download = 2131231130;

        public static int ic_play_download_disable = 2131231131;

        public static int ic_play_downloaded = 2131231132;

        public static int ic_play_next = 2131231133;

        public static int ic_play_next_disable = 2131231134;

        public static int ic_play_pause = 2131231135;

        public static int ic_play_play = 2131231136;

        public static int ic_play_pre = 2131231137;

        public static int ic_play_pre_disable = 2131231138;

        // Grammar course resources

        public static int shape_course_reader_bottom_sheet_bg = 2131231575;

        public static int shape_course_font_chip_normal = 2131231572;

        public static int shape_course_font_chip_selected = 2131231573;

        public static int shape_course_immersive_fab_bg = 2131231574;

        public static int shape_course_reader_preview_bg = 2131231576;

        public static int shape_course_theme_selected_border = 2131231583;

        public static int shape_course_theme_light_bg = 2131231581;

        public static int shape_course_theme_sepia_bg = 2131231584;

        public static int shape_course_theme_green_bg = 2131231579;

        public static int shape_course_theme_dark_bg = 2131231577;

        public static int shape_course_theme_light_dot = 2131231582;

        public static int shape_course_theme_sepia_dot = 2131231585;

        public static int shape_course_theme_green_dot = 2131231580;

        public static int shape_course_theme_dark_dot = 2131231578;

        public static int ic_player_mode_all_press = 2131231139;

        public static int ic_player_queue_mode_all_pressed = 2131231140;

        public static int ic_player_queue_mode_random_pressed = 2131231141;

        public static int ic_player_queue_mode_single_pressed = 2131231142;

        public static int ic_resource_file_size = 2131231143;

        public static int ic_skip_next = 2131231144;

        public static int ic_skip_previous = 2131231145;

        public static int ic_sleep_timer_moon = 2131231146;

        public static int ic_user_agreement_shield = 2131231147;

        public static int ic_vocabulary_arrow_right = 2131231148;

        public static int ic_vocabulary_badge_mastered = 2131231149;

        public static int ic_vocabulary_badge_new = 2131231150;

        public static int ic_vocabulary_badge_reviewing = 2131231151;

        public static int ic_voice_mp3_theme_moon = 2131231152;

        public static int ic_voice_mp3_theme_sun = 2131231153;

        public static int icon_delete_normal = 2131231154;

        public static int icon_delete_pressed = 2131231155;

        public static int icon_more = 2131231156;

        public static int icon_more_pressed = 2131231157;

        public static int icon_play_mode_circle_normal = 2131231158;

        public static int icon_play_mode_circle_pressed = 2131231159;

        public static int icon_play_mode_circle_selected = 2131231160;

        public static int icon_play_mode_single_normal = 2131231161;

        public static int icon_play_mode_single_pressed = 2131231162;

        public static int icon_play_mode_single_selected = 2131231163;

        public static int icon_video_play_mode_default_normal = 2131231164;

        public static int img_list_moren = 2131231166;

        public static int img_loading = 2131231167;

        public static int img_right = 2131231168;

        public static int input_method_fullscreen_background_holo = 2131231169;

        public static int into_bottom = 2131231170;

        public static int into_content = 2131231171;

        public static int ipa_first_stop = 2131231172;

        public static int item_play2 = 2131231173;

        public static int jetpack_circulation_all = 2131231174;

        public static int jetpack_circulation_no = 2131231175;

        public static int jetpack_circulation_one = 2131231176;

        public static int jetpack_delete_img = 2131231177;

        public static int jetpack_down_img = 2131231178;

        public static int ji_img = 2131231179;

        public static int jiahao = 2131231180;

        public static int jiantou_right = 2131231181;

        public static int jiantou_right1 = 2131231182;

        public static int jiantou_right1_down = 2131231183;

        public static int jinrongicon_huiyuan = 2131231184;

        public static int jinrongicon_huiyuan_gray = 2131231185;

        public static int learn1 = 2131231186;

        public static int list = 2131231187;

        public static int list_selector_disabled_holo_dark = 2131231188;

        public static int list_selector_disabled_holo_light = 2131231189;

        public static int listen = 2131231190;

        public static int liulanqi_nor2 = 2131231191;

        public static int live_color_5 = 2131231192;

        public static int loading = 2131231195;

        public static int loading_2 = 2131231196;

        public static int mac_yuanchuang = 2131231197;

        public static int main_ebook_icon = 2131231198;

        public static int main_ebook_icon_gray = 2131231199;

        public static int mall_item_bg_yuan = 2131231200;

        public static int mall_level_info = 2131231201;

        public static int mark_yellow = 2131231202;

        public static int media3_ = 2131231222;

        public static int media3_device_eq = 2131231223;

        public static int media3_device_eq2 = 2131231224;

        public static int media3_download = 2131231225;

        public static int media3_listen = 2131231300;

        public static int media3_lrc = 2131231301;

        public static int media3_multiplier = 2131231302;

        public static int media3_multiplier_1 = 2131231303;

        public static int media3_multiplier_1_2x = 2131231304;

        public static int media3_multiplier_1x = 2131231305;

        public static int media3_multiplier_2x = 2131231306;

        public static int media3_next = 2131231307;

        public static int media3_pause = 2131231309;

        public static int media3_pause_circle = 2131231310;

        public static int media3_play = 2131231311;

        public static int media3_play_circle = 2131231312;

        public static int media3_previous = 2131231313;

        public static int media3_pulse = 2131231314;

        public static int media3_remind = 2131231315;

        public static int media3_repeat_all = 2131231316;

        public static int media3_singlecycle_all = 2131231317;

        public static int media3_singlecycle_one = 2131231318;

        public static int media3_singlecycle_random = 2131231319;

        public static int media_wave = 2131231321;

        public static int mediaplayer_control_progress_bg = 2131231322;

        public static int mediaplayer_control_progressbar = 2131231323;

        public static int mediaplayer_control_progressbar_buffering = 2131231324;

        public static int menu = 2131231325;

        public static int menu_item_down = 2131231326;

        public static int menu_item_down2 = 2131231327;

        public static int menu_item_down3 = 2131231328;

        public static int menu_item_up = 2131231329;

        public static int menu_item_up2 = 2131231330;

        public static int menu_item_up3 = 2131231331;

        public static int mini_year_month_picker_down = 2131231332;

        public static int mm_checkbox_mini = 2131231334;

        public static int mm_checkbox_mini_checked = 2131231335;

        public static int mm_checkbox_mini_normal = 2131231336;

        public static int more = 2131231337;

        public static int more1 = 2131231338;

        public static int more2 = 2131231339;

        public static int more3 = 2131231340;

        public static int more_song_6_allow = 2131231341;

        public static int music_bg002 = 2131231357;

        public static int music_bg3 = 2131231358;

        public static int music_pause_img2 = 2131231359;

        public static int music_play_img2 = 2131231360;

        public static int mv_next_normal = 2131231361;

        public static int mv_next_pressed = 2131231362;

        public static int mv_pause_normal = 2131231363;

        public static int mv_pause_pressed = 2131231364;

        public static int mv_play_normal = 2131231365;

        public static int mv_play_pressed = 2131231366;

        public static int mv_playlist_normal = 2131231367;

        public static int mv_playlist_pressed = 2131231368;

        public static int mv_volumn_track = 2131231369;

        public static int mv_volumn_trackbg = 2131231370;

        public static int my_btn_cache = 2131231371;

        public static int my_btn_note = 2131231372;

        public static int my_btn_rss = 2131231373;

        public static int my_btn_vip = 2131231374;

        public static int my_btn_vip_special = 2131231375;

        public static int my_space_233wx = 2131231376;

        public static int my_space_about_us = 2131231377;

        public static int my_space_add_class = 2131231378;

        public static int my_space_beian_info = 2131231379;

        public static int my_space_check_new_ver = 2131231380;

        public static int my_space_del_cache = 2131231381;

        public static int my_space_disclaimer = 2131231382;

        public static int my_space_hujiang = 2131231383;

        public static int my_space_jubao = 2131231384;

        public static int my_space_logoff = 2131231385;

        public static int my_space_online_kefu = 2131231386;

        public static int my_space_share = 2131231387;

        public static int my_space_share_app = 2131231388;

        public static int my_space_tengxunketang = 2131231389;

        public static int my_space_update_pwd = 2131231390;

        public static int my_space_wangyiketang = 2131231391;

        public static int my_space_xindongfang = 2131231392;

        public static int mymusic_button_press = 2131231393;

        public static int myspace_hezuo = 2131231394;

        public static int myspace_recommend = 2131231395;

        public static int n_next = 2131231396;

        public static int n_next_s = 2131231397;

        public static int n_play = 2131231398;

        public static int n_play_s = 2131231399;

        public static int n_pre = 2131231400;

        public static int n_pre_s = 2131231401;

        public static int n_stop = 2131231402;

        public static int n_stop_s = 2131231403;

        public static int navi_play_more = 2131231404;

        public static int navi_play_more_s = 2131231405;

        public static int navigation_bar_discovery_normal = 2131231406;

        public static int navigation_bar_discovery_press = 2131231407;

        public static int navigation_bar_novel_normal = 2131231408;

        public static int navigation_bar_novel_press = 2131231409;

        public static int navigation_bar_store_normal = 2131231410;

        public static int navigation_bar_store_press = 2131231411;

        public static int navigation_bar_user_normal = 2131231412;

        public static int navigation_bar_user_press = 2131231413;

        public static int navigationbar_bg = 2131231415;

        public static int navigationbar_bg1 = 2131231416;

        public static int new_app_info = 2131231417;

        public static int new_icon = 2131231418;

        public static int new_order_center_loading = 2131231419;

        public static int new_play_download = 2131231420;

        public static int new_ver2 = 2131231421;

        public static int news = 2131231422;

        public static int notbar_white_btn_start = 2131231424;

        public static int notification_next_normal = 2131231433;

        public static int notification_next_press = 2131231434;

        public static int notification_pause_normal = 2131231436;

        public static int notification_play_normal = 2131231437;

        public static int notification_play_normal2 = 2131231438;

        public static int notification_prev_normal = 2131231439;

        public static int notification_prev_press = 2131231440;

        public static int notify_btn_next_normal = 2131231444;

        public static int notify_btn_next_normal_al = 2131231445;

        public static int notify_content_download = 2131231446;

        public static int order_jiang = 2131231448;

        public static int order_jiang_gray = 2131231449;

        public static int order_sheng = 2131231450;

        public static int pausebtn_s = 2131231451;

        public static int phonetic_audio_normal = 2131231456;

        public static int phonetic_audio_play = 2131231457;

        public static int play = 2131231458;

        public static int play_anim = 2131231459;

        public static int play_rdi_playbar_ready = 2131231460;

        public static int play_rdi_volumebar_bg = 2131231461;

        public static int play_rdi_volumebar_red = 2131231462;

        public static int player_holder_bg = 2131231463;

        public static int player_img = 2131231464;

        public static int player_next_normal = 2131231465;

        public static int player_next_pressed = 2131231466;

        public static int player_pause_normal = 2131231467;

        public static int player_pause_pressed = 2131231468;

        public static int player_play_normal = 2131231469;

        public static int player_play_pressed = 2131231470;

        public static int player_pre_normal = 2131231471;

        public static int player_pre_pressed = 2131231472;

        public static int pro_audio_play = 2131231473;

        public static int pro_progress = 2131231474;

        public static int pro_seekbar = 2131231475;

        public static int pro_seekbar2 = 2131231476;

        public static int pro_seekbar_reading = 2131231477;

        public static int pro_seekbar_update = 2131231478;

        public static int pro_seekbar_wordinfo = 2131231479;

        public static int pro_vedio_ = 2131231480;

        public static int program_btn_download = 2131231481;

        public static int program_btn_subscribe_n = 2131231482;

        public static int program_pic_audio = 2131231483;

        public static int program_pic_time = 2131231484;

        public static int program_pic_unit_download = 2131231485;

        public static int program_pic_video = 2131231486;

        public static int progress_ebook_upload = 2131231487;

        public static int progress_gra_answer_sort = 2131231488;

        public static int progress_img12 = 2131231489;

        public static int public_jiantou_right = 2131231490;

        public static int public_jiantou_right2 = 2131231491;

        public static int pulldown_progress_handle = 2131231492;

        public static int push_icon_small = 2131231493;

        public static int question_error = 2131231494;

        public static int question_right = 2131231495;

        public static int rb_feed_back_check_600 = 2131231500;

        public static int rb_feedback_uncheck_600 = 2131231501;

        public static int read_go_icon3 = 2131231502;

        public static int read_go_icon6 = 2131231503;

        public static int read_starting_icon = 2131231504;

        public static int reading_class = 2131231505;

        public static int reddot = 2131231508;

        public static int review = 2131231509;

        public static int right_img = 2131231510;

        public static int ripple_classify_bmob_course_item = 2131231511;

        public static int ripple_ds_list_item = 2131231512;

        public static int ripple_phonetic_item = 2131231513;

        public static int ripple_words_classify_item = 2131231514;

        public static int ripple_words_learn_toolbar_icon = 2131231515;

        public static int rotate_circle = 2131231516;

        public static int screen_background_holo_dark = 2131231517;

        public static int screen_background_holo_light = 2131231518;

        public static int search = 2131231519;

        public static int seek = 2131231520;

        public static int seek_background = 2131231521;

        public static int seek_bg = 2131231522;

        public static int seek_bkg = 2131231523;

        public static int seek_progress = 2131231524;

        public static int seek_secondary = 2131231525;

        public static int seek_thumb = 2131231526;

        public static int select_icon = 2131231527;

        public static int selector_ds_btn_primary = 2131231528;

        public static int selector_ds_btn_secondary = 2131231529;

        public static int selector_ds_btn_soft = 2131231530;

        public static int selector_gra_answer_sort_card = 2131231531;

        public static int selector_gra_point_write_btn = 2131231532;

        public static int selector_gra_question_option_bg = 2131231533;

        public static int selector_gra_question_radio = 2131231534;

        public static int selector_jubao_submit_btn = 2131231535;

        public static int selector_login_checkbox = 2131231536;

        public static int selector_login_dialog_link_btn = 2131231537;

        public static int selector_logoff_submit_btn = 2131231538;

        public static int selector_myspace_line_btn = 2131231539;

        public static int selector_net_disk_open_btn = 2131231540;

        public static int selector_pub_dialog_cancel_btn = 2131231541;

        public static int selector_pub_dialog_submit_btn = 2131231542;

        public static int selector_pub_dialog_three_btn = 2131231543;

        public static int selector_reading_en_zh_chip = 2131231544;

        public static int selector_resource_class_tab = 2131231545;

        public static int selector_resource_detail_action_btn = 2131231546;

        public static int selector_resource_detail_footer_link = 2131231547;

        public static int selector_words_info_review_btn = 2131231548;

        public static int selector_words_learn_option_item = 2131231549;

        public static int selector_words_learn_primary_btn = 2131231550;

        public static int selector_writing_action_chip = 2131231551;

        public static int selector_writing_action_delete_chip = 2131231552;

        public static int settings_playtype = 2131231553;

        public static int shape_about_us_version_chip = 2131231554;

        public static int shape_alpha_black_20_bg = 2131231555;

        public static int shape_blue20_bg = 2131231556;

        public static int shape_blue20_bg2 = 2131231557;

        public static int shape_bottom_sheet_drag_handle = 2131231558;

        public static int shape_btn_yellow10_nor = 2131231559;

        public static int shape_btn_yellow10_pre = 2131231560;

        public static int shape_cancel10_bg = 2131231561;

        public static int shape_cancel20_bg = 2131231562;

        public static int shape_cancel20_bg_press = 2131231563;

        public static int shape_cancel20_deep_press = 2131231564;

        public static int shape_classify_bmob_accent_bar = 2131231565;

        public static int shape_classify_bmob_course_card = 2131231566;

        public static int shape_classify_bmob_icon_bg = 2131231567;

        public static int shape_classify_bmob_section_card = 2131231568;

        public static int shape_classify_bmob_type_chip = 2131231569;

        public static int shape_complete_dialog_icon_badge = 2131231570;

        public static int shape_complete_dialog_message_bg = 2131231571;

        public static int shape_dark_brown10_hollow_bg = 2131231586;

        public static int shape_deepskyblue10_bg = 2131231587;

        public static int shape_des10_hollow_bg = 2131231588;

        public static int shape_ds_accent_bar = 2131231589;

        public static int shape_ds_badge_success = 2131231590;

        public static int shape_ds_btn_outline = 2131231591;

        public static int shape_ds_btn_primary = 2131231592;

        public static int shape_ds_btn_primary_disabled = 2131231593;

        public static int shape_ds_btn_primary_pressed = 2131231594;

        public static int shape_ds_btn_secondary = 2131231595;

        public static int shape_ds_btn_secondary_pressed = 2131231596;

        public static int shape_ds_card = 2131231597;

        public static int shape_ds_card_brand = 2131231598;

        public static int shape_ds_card_brand_float = 2131231599;

        public static int shape_ds_card_float = 2131231600;

        public static int shape_ds_card_inner = 2131231601;

        public static int shape_ds_chip = 2131231602;

        public static int shape_ds_cover_round = 2131231603;

        public static int shape_ds_dot_error = 2131231604;

        public static int shape_ds_icon_bg = 2131231605;

        public static int shape_ds_icon_circle = 2131231606;

        public static int shape_ds_icon_circle_white = 2131231607;

        public static int shape_ds_input = 2131231608;

        public static int shape_ds_input_focused = 2131231609;

        public static int shape_ds_progress_bar = 2131231610;

        public static int shape_ds_progress_track = 2131231611;

        public static int shape_ds_scrim_bottom = 2131231612;

        public static int shape_ds_separator = 2131231613;

        public static int shape_ds_skeleton = 2131231614;

        public static int shape_ds_sunken = 2131231615;

        public static int shape_ds_title_bar_bg = 2131231616;

        public static int shape_ea10_hollow_bg = 2131231617;

        public static int shape_ea10_hollow_bg2 = 2131231618;

        public static int shape_ea10_hollow_bg2_pre = 2131231619;

        public static int shape_ea5_bg = 2131231620;

        public static int shape_ea5_hollow_bg = 2131231621;

        public static int shape_ebook_format_segment_selected = 2131231622;

        public static int shape_ebook_format_track = 2131231623;

        public static int shape_ebook_upload_back_bg = 2131231624;

        public static int shape_ebook_upload_banner_bg = 2131231625;

        public static int shape_ebook_upload_btn_bg = 2131231626;

        public static int shape_ebook_upload_card_bg = 2131231627;

        public static int shape_ebook_upload_change_bg = 2131231628;

        public static int shape_ebook_upload_confirm_disable_bg = 2131231629;

        public static int shape_ebook_upload_confirm_enable_bg = 2131231630;

        public static int shape_ebook_upload_cover_placeholder = 2131231631;

        public static int shape_ebook_upload_format_dot = 2131231632;

        public static int shape_ebook_upload_input_bg = 2131231633;

        public static int shape_ebook_upload_notice_bg = 2131231634;

        public static int shape_ebook_upload_select_btn_bg = 2131231635;

        public static int shape_ebook_upload_title_line = 2131231636;

        public static int shape_editor_bg10_bg = 2131231637;

        public static int shape_gra_answer_sort_card_bg = 2131231638;

        public static int shape_gra_answer_sort_card_pressed = 2131231639;

        public static int shape_gra_collects_clean_btn = 2131231640;

        public static int shape_gra_collects_knowledge_chip = 2131231641;

        public static int shape_gra_point_accent_bar = 2131231642;

        public static int shape_gra_point_chip_bg = 2131231643;

        public static int shape_gra_point_header_bg = 2131231644;

        public static int shape_gra_question_answer_bg = 2131231645;

        public static int shape_gra_question_option_bg = 2131231646;

        public static int shape_gra_question_option_bg_correct = 2131231647;

        public static int shape_gra_question_option_bg_pressed = 2131231648;

        public static int shape_gra_question_option_bg_selected = 2131231649;

        public static int shape_gra_question_option_bg_wrong = 2131231650;

        public static int shape_gra_question_radio_checked = 2131231651;

        public static int shape_gra_question_radio_correct = 2131231652;

        public static int shape_gra_question_radio_unchecked = 2131231653;

        public static int shape_gra_question_radio_wrong = 2131231654;

        public static int shape_grammar_chip_primary = 2131231655;

        public static int shape_grammar_chip_secondary = 2131231656;

        public static int shape_grammar_history_chip = 2131231657;

        public static int shape_grammar_outline_card = 2131231658;

        public static int shape_grammar_outline_icon_bg = 2131231659;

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
    }

    public static final class font {
        private font() {}

        public static int ali_puhuiti3 = 2131296256;

        public static int ali_shuheiti_bold = 2131296257;

        public static int source_hanserif_cn_bold = 2131296259;

        public static int zcool_ceyyt03 = 2131296260;
    }

    public static final class id {
        private id() {}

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

        public static int collection_meta_row = 2131362111;

        public static int collection_recyclerview = 2131362112;

        public static int color_charcoal_block = 2131362113;

        public static int color_charcoal_label = 2131362114;

        public static int color_charcoal_layout = 2131362115;

        public static int color_ink_green_block = 2131362116;

        public static int color_ink_green_label = 2131362117;

        public static int color_ink_green_layout = 2131362118;

        public static int color_navy_block = 2131362119;

        public static int color_navy_label = 2131362120;

        public static int color_navy_layout = 2131362121;

        public static int color_theme_green_block = 2131362122;

        public static int color_theme_green_label = 2131362123;

        public static int color_theme_green_layout = 2131362124;

        public static int color_warm_brown_block = 2131362125;

        public static int color_warm_brown_label = 2131362126;

        public static int color_warm_brown_layout = 2131362127;

        public static int comments_btn = 2131362128;

        public static int comments_text = 2131362129;

        public static int complete_dialog_header = 2131362130;

        public static int confirm_btn = 2131362132;

        public static int containerAd = 2131362138;

        public static int contentTxtView = 2131362141;

        public static int content_container = 2131362142;

        public static int content_loading = 2131362143;

        public static int content_title_text = 2131362144;

        public static int content_txt_scrollview = 2131362145;

        public static int content_view = 2131362146;

        public static int content_zh_gone_view = 2131362147;

        public static int content_zh_view = 2131362148;

        public static int contents_layout = 2131362149;

        public static int contents_recycleview = 2131362150;

        public static int copy_baidu_btn = 2131362156;

        public static int copy_kuake_btn = 2131362157;

        public static int copy_net_disk_url_btn = 2131362158;

        public static int copy_progress = 2131362159;

        public static int copy_wx_textview = 2131362160;

        public static int correct_btn = 2131362161;

        public static int courseImg = 2131362164;

        public static int courseRecyclerView = 2131362165;

        public static int course_all_layout = 2131362166;

        public static int course_img = 2131362167;

        public static int course_img_bg_yuan = 2131362168;

        public static int course_layout = 2131362169;

        public static int cover_image = 2131362170;

        public static int dataTime_text = 2131362179;

        public static int data_time_text = 2131362180;

        public static int dateText = 2131362181;

        public static int date_layout = 2131362182;

        public static int date_view = 2131362184;

        public static int del_btn = 2131362190;

        public static int desc_count_text = 2131362194;

        public static int detailButton = 2131362200;

        public static int dialogRoot = 2131362201;

        public static int dialog_down_des_text = 2131362203;

        public static int dialog_view = 2131362204;

        public static int disclaimer_contents_text = 2131362211;

        public static int disclaimer_title_divider = 2131362212;

        public static int disclaimer_title_text = 2131362213;

        public static int down_btn = 2131362218;

        public static int down_hint_text = 2131362219;

        public static int down_instructions_text = 2131362220;

        public static int down_progress_text = 2131362221;

        public static int down_yunpan_content_text = 2131362222;

        public static int ebook_epub_text = 2131362237;

        public static int ebook_format_selector = 2131362238;

        public static int ebook_pdf_text = 2131362239;

        public static int ebook_upload_banner = 2131362240;

        public static int ebook_upload_banner_btn = 2131362241;

        public static int ebook_upload_banner_desc = 2131362242;

        public static int ebook_upload_banner_icon = 2131362243;

        public static int editTextTextPersonName = 2131362244;

        public static int editTextTextPersonName2 = 2131362245;

        public static int empty_hint = 2131362251;

        public static int epub_navigator_container = 2131362259;

        public static int example_play_img = 2131362263;

        public static int fixNum = 2131362333;

        public static int font_puhui_btn = 2131362340;

        public static int font_section_layout = 2131362341;

        public static int font_serif_btn = 2131362342;

        public static int font_shuhei_btn = 2131362343;

        public static int font_zcool_btn = 2131362344;

        public static int forgot_password_btn = 2131362346;

        public static int forgot_password_info_text = 2131362347;

        public static int full_video_text = 2131362352;

        public static int go_read_image = 2131362358;

        public static int gra_answer_answered = 2131362360;

        public static int gra_answer_mark = 2131362361;

        public static int gra_answer_progress = 2131362362;

        public static int gra_answer_remain = 2131362363;

        public static int gra_collect_layout = 2131362364;

        public static int gra_collects_clean = 2131362365;

        public static int gra_collects_content_layout = 2131362366;

        public static int gra_collects_empty_layout = 2131362367;

        public static int gra_collects_recyclerview = 2131362368;

        public static int gra_feedback_error_text = 2131362369;

        public static int gra_learn_history_text = 2131362370;

        public static int gra_outline_layout = 2131362371;

        public static int gra_question_collect_text = 2131362372;

        public static int gra_question_title = 2131362373;

        public static int gra_video_layout = 2131362374;

        public static int gra_write_text = 2131362375;

        public static int grammar_knowledges_recyclerview = 2131362376;

        public static int grammar_point_date_text = 2131362377;

        public static int grammar_point_title_text = 2131362378;

        public static int grammar_recyclerview = 2131362379;

        public static int grammars_recycleview = 2131362380;

        public static int grid_item_image = 2131362384;

        public static int headerSection = 2131362402;

        public static int hint_writing_list_text = 2131362408;

        public static int home_banner_grammar_point_img = 2131362411;

        public static int imageView11 = 2131362424;

        public static int imageView12 = 2131362425;

        public static int imageView17 = 2131362426;

        public static int imageView18 = 2131362427;

        public static int imageView19 = 2131362428;

        public static int imageView22 = 2131362429;

        public static int imageView23 = 2131362430;

        public static int imageView24 = 2131362431;

        public static int imageView3 = 2131362432;

        public static int image_view = 2131362433;

        public static int images_layout = 2131362436;

        public static int immersive_toggle_btn = 2131362438;

        public static int into_bottom_img = 2131362443;

        public static int into_content_img = 2131362444;

        public static int into_content_layout = 2131362445;

        public static int isVideo_img = 2131362448;

        public static int item = 2131362451;

        public static int itemRoot = 2131362452;

        public static int item_comments_recycler = 2131362453;

        public static int jiantou_right = 2131362465;

        public static int jiantou_right_img = 2131362466;

        public static int jubao_type_content_violation = 2131362467;

        public static int jubao_type_functional_bug = 2131362468;

        public static int jubao_type_group = 2131362469;

        public static int jubao_type_product_suggestion = 2131362470;

        public static int knowledge_loading_text = 2131362473;

        public static int kuake_card = 2131362474;

        public static int kuake_content_text = 2131362475;

        public static int kuake_vip_hint_text = 2131362476;

        public static int label_loading = 2131362477;

        public static int layout_loading = 2131362480;

        public static int learnImage = 2131362481;

        public static int learn_model_layout = 2131362482;

        public static int learn_model_text = 2131362483;

        public static int learn_num_layout = 2131362484;

        public static int learn_num_text = 2131362485;

        public static int learn_progressBar = 2131362486;

        public static int learned_last_time_course_title = 2131362487;

        public static int lessonCount = 2131362493;

        public static int level_desc = 2131362494;

        public static int level_info_recyclerview = 2131362495;

        public static int level_title = 2131362496;

        public static int line_btn_img = 2131362500;

        public static int line_btn_right_text = 2131362501;

        public static int line_btn_text = 2131362502;

        public static int line_height_section_layout = 2131362503;

        public static int line_spacing_seekBar = 2131362504;

        public static int linearLayout2 = 2131362506;

        public static int linearLayout3 = 2131362507;

        public static int list_header_accent_bar = 2131362509;

        public static int ll_container = 2131362513;

        public static int loading = 2131362516;

        public static int login_btn = 2131362519;

        public static int logo_bg = 2131362520;

        public static int logout_btn = 2131362521;

        public static int lrc = 2131362522;

        public static int lrcListView = 2131362523;

        public static int lrcView = 2131362524;

        public static int lrc_icon_layout = 2131362525;

        public static int lrc_layout = 2131362526;

        public static int main = 2131362527;

        public static int mainGridRecycleView = 2131362528;

        public static int mainTablayout = 2131362529;

        public static int mainViewpager2 = 2131362530;

        public static int main_classify_title = 2131362531;

        public static int main_net_disk_imageview = 2131362532;

        public static int main_net_disk_layout = 2131362533;

        public static int main_tab_btn_layout = 2131362534;

        public static int main_tab_lesson_btn = 2131362535;

        public static int main_tab_music_btn = 2131362536;

        public static int main_tab_myspace_btn = 2131362537;

        public static int main_tab_vedio_btn = 2131362538;

        public static int main_tab_writinghot_img = 2131362539;

        public static int main_title = 2131362540;

        public static int main_top_banner = 2131362541;

        public static int main_viewpager2 = 2131362542;

        public static int mall_level_info_img = 2131362545;

        public static int media_player_view = 2131362587;

        public static int message = 2131362589;

        public static int mp3PlayImageView = 2131362605;

        public static int my_learn_mark_btn = 2131362631;

        public static int my_space_about_us_view = 2131362632;

        public static int my_space_beian_view = 2131362633;

        public static int my_space_disclaimer_view = 2131362634;

        public static int my_space_jubao_view = 2131362635;

        public static int my_space_logoff_view = 2131362636;

        public static int my_space_recommend = 2131362637;

        public static int my_space_update_pwd = 2131362638;

        public static int my_space_usage_tutorial = 2131362639;

        public static int nested_scroll_view = 2131362645;

        public static int net_disk_des_text = 2131362646;

        public static int net_disk_tip_text = 2131362647;

        public static int net_disk_title_text = 2131362648;

        public static int new_ver_development_layout = 2131362652;

        public static int next_button = 2131362653;

        public static int noteButton = 2131362661;

        public static int number_picker_minutes = 2131362667;

        public static int operation_bar = 2131362675;

        public static int option1 = 2131362676;

        public static int option2 = 2131362677;

        public static int option3 = 2131362678;

        public static int option4 = 2131362679;

        public static int option_layout = 2131362680;

        public static int options_group = 2131362684;

        public static int page = 2131362692;

        public static int password_edittext = 2131362699;

        public static int password_re_edittext = 2131362700;

        public static int pdf_navigator_container = 2131362704;

        public static int phoneticDes = 2131362708;

        public static int phoneticImage = 2131362709;

        public static int phoneticInfoRecyclerView = 2131362710;

        public static int phoneticLayout = 2131362711;

        public static int phoneticRecyclerView = 2131362712;

        public static int phoneticTitle = 2131362713;

        public static int phonetic_bugle_imageview = 2131362714;

        public static int phonetic_layout = 2131362715;

        public static int phonetic_learn_btn = 2131362716;

        public static int phonetic_text = 2131362717;

        public static int phontic_voice_btn = 2131362718;

        public static int photo = 2131362719;

        public static int play = 2131362722;

        public static int play_content_img = 2131362723;

        public static int player_select_img = 2131362724;

        public static int playing_badge = 2131362725;

        public static int playlist_count_text = 2131362726;

        public static int point_title = 2131362727;

        public static int popu_class_img = 2131362729;

        public static int popu_class_title = 2131362730;

        public static int popu_item_layout = 2131362731;

        public static int popu_partner_title = 2131362732;

        public static int popu_recyclerview = 2131362733;

        public static int preview_text = 2131362736;

        public static int previous_button = 2131362737;

        public static int privacy_policy = 2131362738;

        public static int privacy_policy_dec_text = 2131362739;

        public static int pro_dialog_message_text = 2131362741;

        public static int progress_bar = 2131362742;

        public static int progress_container = 2131362746;

        public static int progress_percent_text = 2131362748;

        public static int progress_view = 2131362749;

        public static int pub_back_btn = 2131362750;

        public static int pub_cancel_text = 2131362751;

        public static int pub_dialog_btn_container = 2131362752;

        public static int pub_dialog_header = 2131362753;

        public static int pub_dialog_message = 2131362754;

        public static int pub_dialog_three_text = 2131362755;

        public static int pub_dialog_title = 2131362756;

        public static int pub_submit_text = 2131362757;

        public static int pub_title_bar = 2131362758;

        public static int pub_title_layout = 2131362759;

        public static int pub_title_text = 2131362760;

        public static int pwd_original_edittext = 2131362761;

        public static int question_analysis_text = 2131362762;

        public static int question_answer_text = 2131362763;

        public static int question_text = 2131362764;

        public static int question_title = 2131362765;

        public static int question_translate_text = 2131362766;

        public static int reader_container = 2131362771;

        public static int reader_control_overlay = 2131362772;

        public static int reading_class_1_layout = 2131362773;

        public static int reading_class_2_layout = 2131362774;

        public static int reading_class_3_layout = 2131362775;

        public static int reading_class_4_layout = 2131362776;

        public static int reading_class_img = 2131362777;

        public static int reading_class_text = 2131362778;

        public static int reading_content_scroll = 2131362779;

        public static int reading_empty_text = 2131362780;

        public static int reading_layout = 2131362781;

        public static int recyclerView = 2131362786;

        public static int recycler_view = 2131362787;

        public static int recycleview = 2131362788;

        public static int refreshLayout = 2131362789;

        public static int refresh_load_data_text = 2131362790;

        public static int register_btn = 2131362791;

        public static int resourceTabLayout = 2131362794;

        public static int resourceViewPager = 2131362795;

        public static int resource_author_text = 2131362796;

        public static int resource_class_recycler_view = 2131362797;

        public static int resource_class_text = 2131362798;

        public static int resource_classify_text = 2131362799;

        public static int resource_content_text = 2131362800;

        public static int resource_cover_banner = 2131362801;

        public static int resource_dot = 2131362802;

        public static int resource_down_num_text = 2131362803;

        public static int resource_download_btn = 2131362804;

        public static int resource_empty_text = 2131362805;

        public static int resource_icon = 2131362806;

        public static int resource_media_image = 2131362807;

        public static int resource_media_indicator = 2131362808;

        public static int resource_media_pager = 2131362809;

        public static int resource_recycler_view = 2131362810;

        public static int resource_size_text = 2131362811;

        public static int resource_title_text = 2131362812;

        public static int resource_video_host = 2131362813;

        public static int resource_video_loading_layout = 2131362814;

        public static int resultContainer = 2131362815;

        public static int reward_ad_guide_cancel_btn = 2131362817;

        public static int reward_ad_guide_content = 2131362818;

        public static int reward_ad_guide_icon = 2131362819;

        public static int reward_ad_guide_watch_btn = 2131362820;

        public static int riv = 2131362827;

        public static int root_container = 2131362830;

        public static int root_scroll = 2131362831;

        public static int save_draft_btn = 2131362843;

        public static int scrollview = 2131362854;

        public static int searchButton = 2131362855;

        public static int search_btn = 2131362859;

        public static int seekBar = 2131362872;

        public static int seek_bar = 2131362873;

        public static int select_card = 2131362874;

        public static int select_file_btn = 2131362876;

        public static int smartRefresh = 2131362892;

        public static int smartRefreshLayout = 2131362893;

        public static int speaking_hint_view = 2131362900;

        public static int splash_container = 2131362904;

        public static int starTablayout = 2131362921;

        public static int starViewpager2 = 2131362922;

        public static int start_course_btn = 2131362927;

        public static int statusBadge = 2131362930;

        public static int statusIcon = 2131362931;

        public static int statusTabLayout = 2131362932;

        public static int statusText = 2131362933;

        public static int statusViewPager = 2131362934;

        public static int status_bar_holder = 2131362935;

        public static int studyCount = 2131362939;

        public static int submit_btn = 2131362943;

        public static int switch_btn = 2131362951;

        public static int tabText = 2131362954;

        public static int tab_btn = 2131362955;

        public static int tab_ebook_icon = 2131362956;

        public static int tab_textview = 2131362957;

        public static int tab_xuehaoke_icon = 2131362958;

        public static int tencent_webview = 2131362973;

        public static int textView17 = 2131362985;

        public static int textView18 = 2131362986;

        public static int textView19 = 2131362987;

        public static int textView2 = 2131362988;

        public static int textView20 = 2131362989;

        public static int textView21 = 2131362990;

        public static int textView22 = 2131362991;

        public static int textView23 = 2131362992;

        public static int textView24 = 2131362993;

        public static int textView25 = 2131362994;

        public static int textView26 = 2131362995;

        public static int textView27 = 2131362996;

        public static int textView28 = 2131362997;

        public static int textView29 = 2131362998;

        public static int textView30 = 2131362999;

        public static int textView31 = 2131363000;

        public static int textView32 = 2131363001;

        public static int textView33 = 2131363002;

        public static int textView34 = 2131363003;

        public static int textView35 = 2131363004;

        public static int textView36 = 2131363005;

        public static int textView37 = 2131363006;

        public static int textView38 = 2131363007;

        public static int textView39 = 2131363008;

        public static int textView40 = 2131363009;

        public static int textView41 = 2131363010;

        public static int textView42 = 2131363011;

        public static int textView43 = 2131363012;

        public static int textView44 = 2131363013;

        public static int textView45 = 2131363014;

        public static int textView46 = 2131363015;

        public static int textView48 = 2131363016;

        public static int text_sett_img = 2131363021;

        public static int textview = 2131363032;

        public static int theme_dark_block = 2131363033;

        public static int theme_dark_label = 2131363034;

        public static int theme_dark_layout = 2131363035;

        public static int theme_green_block = 2131363036;

        public static int theme_green_label = 2131363037;

        public static int theme_green_layout = 2131363038;

        public static int theme_light_block = 2131363039;

        public static int theme_light_label = 2131363040;

        public static int theme_light_layout = 2131363041;

        public static int theme_sepia_block = 2131363042;

        public static int theme_sepia_label = 2131363043;

        public static int theme_sepia_layout = 2131363044;

        public static int title = 2131363047;

        public static int titleText = 2131363049;

        public static int title_bar_container = 2131363052;

        public static int title_container = 2131363053;

        public static int title_layout = 2131363054;

        public static int title_text = 2131363056;

        public static int title_view = 2131363057;

        public static int toady_update_state_text = 2131363059;

        public static int today_update_recyclerview = 2131363063;

        public static int tv_course_title = 2131363112;

        public static int tv_current_time = 2131363113;

        public static int tv_current_title = 2131363114;

        public static int tv_learned_last_time_layout = 2131363122;

        public static int tv_learned_last_time_title = 2131363123;

        public static int tv_main_title = 2131363124;

        public static int tv_timer = 2131363130;

        public static int tv_tip_message = 2131363132;

        public static int tv_total_time = 2131363134;

        public static int txt_adjust_img = 2131363136;

        public static int update_btn = 2131363141;

        public static int update_cancel_btn = 2131363142;

        public static int update_icon_failure_text = 2131363143;

        public static int update_layout = 2131363144;

        public static int update_pwd_forgot = 2131363145;

        public static int update_submit_btn = 2131363146;

        public static int update_text_view = 2131363147;

        public static int update_writing_btn = 2131363148;

        public static int usage_instructions_text = 2131363149;

        public static int usage_tutorial_close_btn = 2131363150;

        public static int usage_tutorial_layout = 2131363151;

        public static int usage_tutorial_text = 2131363152;

        public static int user_agreement = 2131363154;

        public static int user_agreement_agree1 = 2131363155;

        public static int user_agreement_btn = 2131363156;

        public static int user_agreement_dont_agree_btn = 2131363157;

        public static int user_agreement_header = 2131363158;

        public static int user_agreement_info_text = 2131363159;

        public static int user_agreement_layout = 2131363160;

        public static int user_icon_img = 2131363161;

        public static int user_icon_save_text = 2131363162;

        public static int user_level_text = 2131363163;

        public static int user_logined_arrow = 2131363164;

        public static int user_logined_layout = 2131363165;

        public static int user_nologin_arrow = 2131363166;

        public static int user_nologin_icon = 2131363167;

        public static int user_nologin_icon_wrap = 2131363168;

        public static int user_nologin_layout = 2131363169;

        public static int username_edittext = 2131363170;

        public static int username_text = 2131363171;

        public static int username_vip_icon_img = 2131363172;

        public static int vchapter_conllection_btn = 2131363173;

        public static int vchapter_full_screen_btn = 2131363174;

        public static int vchapter_write_btn = 2131363175;

        public static int vedio_play_recyclerview = 2131363176;

        public static int video_layout = 2131363181;

        public static int vido_play_type_text = 2131363182;

        public static int view_layout = 2131363185;

        public static int vip_icon = 2131363196;

        public static int vip_noad_text = 2131363197;

        public static int vip_open_layout = 2131363198;

        public static int vip_pay_question_textview = 2131363199;

        public static int vip_sales_content_text = 2131363200;

        public static int vip_slogan_text = 2131363201;

        public static int vip_tag_image = 2131363202;

        public static int voice_course_level_text = 2131363205;

        public static int voice_course_type_text = 2131363206;

        public static int voice_down_img = 2131363207;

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
        private layout() {}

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
        private raw() {}

        public static int keep = 0x7f110000;
    }

    public static final class string {
        private string() {}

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
