/*
 * Shared constants with no logic, held in one interface: the SharedPreferences file name and
 * stored-setting keys, fixed identifier strings, broadcast actions, click-type tags, hex colour
 * strings, URLs and a few int options. Every field is a compile-time constant that the compiler
 * copies into each caller, so callers compiled against an old value keep it until they are
 * rebuilt. For any constant used as a storage key, changing its string leaves data saved under the
 * old string unread. Several names share one value, such as "video", and a string comparison
 * cannot tell those names apart.
 */
package com.sollevo.en.grammar.jetpack.common;

/**
 * Fields of an interface are implicitly public static final; they can be read as
 * ComDefinConstant.NAME or unqualified in any class that implements the interface.
 */
public interface ComDefinConstant {

    // SharedPreferences name
    String SETTING_PARAM_NAME = "settingParam";

    /**
     * Key strings for the user name, password and login date; the value of each key is just the
     * constant name in lower case.
     */
    String PARAM_USER_NAME_KEY = "param_user_name_key";
    String PARAM_USER_PASSWORD_KEY = "param_user_password_key";
    String PARAM_LOGIN_SUCC_DATE = "param_login_succ_date";


    /**
     * Plain https URL with no path; it is the only URL here not on the dictionary site used
     * further down.
     */
    String beian_icp_url = "https://beian.miit.gov.cn";


    String param_user_agreement = "param_user_agreement";

    // 视频播放方式
    String player_qiniu = "player_qiniu";
    /**
     * One of two play-mode values, alongside player_qiniu; callers compare against these exact
     * strings.
     */
    String player_mediaplayer = "player_mediaplayer";

    // QQ 浏览器包名
    String qq_browser_package = "com.tencent.mtt";

    // 视频播放跳转浏览器
    String video_play_jump_browser = "player_browser";
    // 视频播放 AgentWeb 播放
    String video_play_agentweb = "player_agentweb";

    // X5 播放
    String video_play_tencentx5 = "player_tencentx5";
    // 视频播放方式
    String shared_per_video_play_jump_type = "video_play_jump_type";


    // 我的书写 背景对象
    String objectid_writing_bg = "mJ3FlSSl";

    // 主频道配置
    String objectid_main_data_all = "mh69KXXe";
    /**
     * The objectid_ values are opaque identifier strings of eight or ten characters; nothing here
     * gives them structure, so copy them exactly.
     */
    String objectid_all_classify_degree_courses_free = "vUwkP225";

    String objectid_main_grid_item_course = "dChLP001";
    String objectid_phonetic_xml_ll = "Y0xN1FFI";

    // 一键完整分类、主频道显示
    String objectid_classify_and_grids_all = "oZWIN224";

    String objectid_main_new_ver_dev_sett = "172jnNNd";

    // 今日更新
    String objectid_main_today_update = "3SPioBBf";
    /**
     * A setting key, unlike the objectid_ strings around it.
     */
    String shared_is_show_down_dialog = "is_show_down_dialog";

    // 语法大纲
    String objectid_grammar_outline = "23df935427";

    // 推荐开关
    String shared_recommend_switch = "recommend_switch";

    // 0基础英语
    String objectid_zero_content = "US9BnUUY";
    String objectid_zero_learn_images = "72Uma229";
    String objectid_zero_learn_courses = "2j9TPCCc";

    // 课程类型
    String course_type_video = "video";
    /**
     * Same string as main_top_banner_clicktype_video and courseVideoType, so a comparison against
     * any one of them also matches the others.
     */
    String course_type_audio = "audio";

    String objectid_sett_course_all_objectId = "37e038824c";

    /**
     * Both key values match their constant names, unlike most keys in this interface.
     */
    String shared_per_zfb_hb_day = "shared_per_zfb_hb_day";
    String gra_point_today_date = "gra_point_today_date";

    // 上次学习时间
    String learned_last_time_str = "learnedLastTime";

    // 资源下载
    String objectid_resource_download = "ZESdvSSn";

    String objectid_check_vip_number = "73KAnbbA";

    // 主页顶部 banner 点击类型
    String main_top_banner_clicktype_video = "video";
    /**
     * Banner click types "video" and "voice"; the "video" value is shared with the course-type
     * constants.
     */
    String main_top_banner_clicktype_voice = "voice";

    String objectid_ebook_vip_strategy = "j3CU0KKL";

    // 主频道网格按钮点击类型
    String main_grid_clicktype_words = "words";
    /**
     * Each grid click type has a different value; a new type needs a string not already used in
     * this group, or a comparison will match two buttons.
     */
    String main_grid_clicktype_mall = "mall";
    String main_grid_clicktype_search = "search";
    String main_grid_clicktype_down_resource = "down_resource";
    String main_grid_clicktype_zero = "zero";
    String main_grid_clicktype_chapters = "chapters";
    String main_grid_clicktype_collection = "collection";
    String main_grid_clicktype_wordsbook = "wordsbook";
    String main_grid_clicktype_phonetic = "phonetic";
    String main_grid_clicktype_spoken = "spoken";
    String main_grid_clicktype_mywrite = "mywrite";


    // 主页 banner
    String objectid_zfb_hb = "Dbv4B55B";
    /**
     * More opaque identifiers, kept exactly as written.
     */
    String objectid_star_doc_class = "Ox0PKAAK";
    String objectid_zero_slow_english_banner = "QC8Rk44k";
    String objectid_main_zero_phonetic_banner = "E3HC2112";
    //主页banner
    String objectid_main_net_disk_banner = "06eed6c99d";


    /**
     * Identifier string, separate from the banner group above.
     */
    String objectid_main_learn = "unDiLLLf";

    // 单词分类
    String objectid_word_classify = "wiBkfWWJ";

    // 阅读播放、暂停状态切换的广播action
    String broadcast_reading_play_pause = "broadcast_reading_play_pause";

    // 书写内容有更新时通知列表页面修改状态
    String broadcast_update_write_list = "broadcast_update_write_list";
    // 课程收藏 objectId json
    String shared_pub_all_course_collect_objectid_json = "pub_all_course_collect_objectid_json";

    /**
     * Second key that differs from the collect key above only by the "_old" suffix, so the two
     * keep separate stored values.
     */
    String shared_pub_all_course_collect_objectid_json_old = "pub_all_course_collect_objectid_json_old";

    // 我的书写内容存储
    String shared_per_save_writing_content = "shared_per_save_writing_content";

    // 阅读内容对齐方式
    String shared_reading_content_align = "reading_content_align";
    // 阅读内容播放次数
    String shared_reading_content_play_num = "reading_content_play_num";

    // 单词学习 要学习的单词数
    String shared_word_learn_num = "word_learn_num";
    // 单词学习数量选项
    int  shared_word_learn_num_20 = 20;
    /**
     * With the 20 on the line above, these are the three word counts offered for the
     * shared_word_learn_num setting.
     */
    int  shared_word_learn_num_50 = 50;
    int  shared_word_learn_num_100 = 100;

    // 单词学习 要学习的单词的类型
    String shared_word_class_level = "word_class_level";

    // 单词学习 列表点击播放的类型
    String shared_word_play_type = "word_play_type";

    // 单词学习 已学习数量
    String shared_word_learned_count = "shared_word_learned_count";

    // 单词学习 列表对象
    String shared_word_classify_entity = "word_classify_entity";
    // 单词学习 模式
    String shared_word_learn_model = "word_learn_model";

    /**
     * Dialog-shown flag key, paired with the word_mastered value below.
     */
    String shared_word_mastered_dialog_show = "word_mastered_dialog_show";
    /**
     * Plain tag value "word_mastered", not a preference key.
     */
    String word_mastered = "word_mastered";

    /**
     * Same pattern as the mastered pair: a dialog-shown key and then its tag value.
     */
    String shared_word_notebook_dialog_show = "word_notebook_dialog_show";
    String word_notebook = "word_notebook";

    /**
     * Tag value with no matching dialog key.
     */
    String word_review = "word_review";

    /**
     * 听力播放循环方式 - 循环
     */
    String PLAY_CIRCULATION_TYPE_ALL = "ALL";
    /**
     * 听力播放循环方式 - 单一
     */
    String PLAY_CIRCULATION_TYPE_SINGLE = "SINGLE";
    /**
     * 听力播放 非循环
     */
    String PLAY_CIRCULATION_TYPE_NON = "NON";

    /**
     * The three PLAY_CIRCULATION_TYPE_ values above ("ALL", "SINGLE", "NON") are the choices for
     * this key.
     */
    String SHAREDPRE_PLAYCIRCULATIONTYPE = "playcirculationtype";


    // 由哪里进入点击查询单词内容
    String words_from_wordsactivity = "wordsActivity";


    // 翻译搜索URL
    String translate_search_url = "https://m.iciba.com/a";
    // 单词搜索URL
    String word_search_url = "https://m.iciba.com/a";
    // 词典URL
    String word_bing_dictionary_url = "https://m.iciba.com/";

    // 课程视频类型
    String courseVideoType = "video";

    /**
     * 沉浸模式悬浮按钮所处的屏幕左右位置
     */
    String shared_per_course_immersive_fab_side = "course_immersive_fab_side";
    /**
     * 沉浸模式悬浮按钮 Y 比例
     */
    String shared_per_course_immersive_fab_y_ratio = "course_immersive_fab_y_ratio";
    /**
     * 文本课程显示主题
     */
    String shared_per_course_reader_theme = "course_reader_theme";
    /**
     * 文本课程主题字体
     */
    String shared_per_course_reader_font = "course_reader_font";
    /**
     * 文本课程显示字体大小
     */
    String shared_per_course_reader_txt_text_size = "course_reader_txt_text_size";
    /**
     * 文本课程显示行间距
     */
    String shared_per_course_reader_txt_line_spacing = "course_reader_txt_line_spacing";


    /**
     * 阅读字体大小
     */
    String shared_per_reading_text_size = "reading_text_size";
    /**
     * 阅读字体颜色
     */
    String shared_per_reading_text_color = "reading_text_color";
    /**
     * 阅读字体
     */
    String shared_per_reading_text_font = "reading_text_font";
    /**
     * 阅读行间距
     */
    String shared_per_reading_line_spacing = "reading_line_spacing";

    /**
     * 音标学习
     */
    String phonetic_type_learn = "learn";
    /**
     * With phonetic_type_learn, one of the two values for the shared_per_phonetic_type setting
     * below.
     */
    String phonetic_type_play = "play";

    /**
     * Key for the phonetic learn/play value.
     */
    String shared_per_phonetic_type = "phonetic_type";


    /**
     * 音频播放深色主题
     */
    String shared_per_voice_mp3_dark_theme = "voice_mp3_dark_theme";

    // 播放器选择
    String shared_player_selected = "player_selected";

    // 歌词颜色
    String lrc_pub_title_color = "#707070";
    /**
     * The inline colour comments, not the names, describe these values; each is a six-digit
     * #RRGGBB string.
     */
    String lrc_deepskyblue_color = "#ffaa44"; // 橙色
    String lrc_skyblue_color = "#569fd0"; // 蓝色
    String lrc_seagreen_color = "#698e6f"; // 绿色
    String lrc_gray_color = "#75714c"; // 暗黄
    /**
     * Default lyric colour, with no inline comment.
     */
    String lrc_def_color = "#acadb1";

    // 歌词行间距、选中文字大小、颜色
    String shared_per_lrc_line_spacing = "lrc_line_spacing";
    /**
     * Lyric display keys; the text-colour key value has no "lrc_" prefix, unlike its neighbours.
     */
    String shared_per_lrc_select_text_size = "lrc_select_text_size";
    String shared_per_lrc_select_text_color = "select_text_color";


    /**
     * Another #RRGGBB string, separate from the lyric colours.
     */
    String pub_title_blue2_color = "#55626f"; // 蓝色

    /**
     * Both values end in an underscore, unlike the other keys here; keep the underscore when
     * editing.
     */
    String shared_gra_reading_knowledge_num = "reading_knowledge_num_";
    String shared_gra_exams_num = "gra_exams_num_";
    /**
     * Learning-history key, without a trailing underscore.
     */
    String shared_gra_learn_history = "gra_learn_history";
    // 语法题答案索引
    String shared_gra_question_answer_index = "gra_question_answer_index";

    // 语法知识点当前学习位置
    String gra_point_list_position = "gra_point_list_position";

    /**
     * General string constant whose value is the same as its name.
     */
    String TAG = "TAG";
    // 进入应用次数
    String INTO_APP_NUMBER = "into_app_number";
    /**
     * The value "new_user_number" does not carry the _3 that ends the constant name.
     */
    String shared_per_new_user_number_3 = "new_user_number";


    /**
     * Source tags "lrc" and "reading" for the text-adjust dialog; each must differ from the other
     * for a comparison to pick the right caller.
     */
    String LrcTextAdjustDialog_FromType_lrc = "lrc";

    /**
     * Second source value for the same dialog.
     */
    String LrcTextAdjustDialog_FromType_reading = "reading";


    // 通知权限
    String shared_notification_permission_requested = "notification_permission_requested";
    /**
     * Second notification-permission flag key, separate from the requested flag above.
     */
    String shared_notification_permission_user_cancelled = "notification_permission_user_cancelled";


    /**
     * Classify tag string with mixed case; string comparison is case-sensitive.
     */
    String classify_tag_music_a = "Music_a";


    /**
     * Opaque identifiers, copied exactly.
     */
    String objectid_ebooks = "vTmjFddw";
    String objectid_video_down_course_list = "2xzpg99D";
    // 阅读列表位置
    String reading_list_position = "reading_list_position";
    /**
     * A base key plus three suffixed variants, one per reading level; the date keys below follow
     * the same four-key pattern.
     */
    String reading_list_position_classic = "reading_list_position_classic";
    String reading_list_position_zhongji = "reading_list_position_zhongji";
    String reading_list_position_jinjie = "reading_list_position_jinjie";
    // 进入阅读页面的日期
    String reading_today_date = "reading_today_date";
    /**
     * Date-key variants that mirror the position keys above.
     */
    String reading_today_date_classic = "reading_today_date_classic";
    String reading_today_date_zhongji = "reading_today_date_zhongji";
    String reading_today_date_jinjie = "reading_today_date_jinjie";

    // 主页使用教程
    String objectid_main_usage_tutorial = "6Cy0B99n";
    /**
     * Counter key for the tutorial, used with the int threshold of 3 on the next line.
     */
    String shared_main_usage_tutorial_close_count = "main_usage_tutorial_close_count";
    /**
     * Int threshold of 3 held next to the close-count key.
     */
    int main_usage_tutorial_close_permanent_count = 3;

    // 阅读等级
    String reading_class_level = "reading_class_level";
    /**
     * VIP 促销结束时间（毫秒）
     */
    String shared_vip_promo_end_time_ms = "shared_vip_promo_end_time_ms";

    /**
     * Identifier strings used as values, not as preference keys.
     */
    String objectid_myspace_vip = "D6E72002";
    String objectid_myspace_onlike_kefu = "iL5V888U";

    // 音频播放状态记录
    String shared_audio_current_course_objectid = "shared_audio_current_course_objectid";
    /**
     * Audio state keys; each value equals its constant name.
     */
    String shared_audio_current_duration = "shared_audio_current_duration";
    String shared_audio_current_index = "shared_audio_current_index";
    String shared_audio_current_position = "shared_audio_current_position";
    String shared_audio_current_title = "shared_audio_current_title";
    String shared_audio_is_playing = "shared_audio_is_playing";
}
