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
    }

}
