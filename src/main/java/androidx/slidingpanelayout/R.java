package androidx.slidingpanelayout;

public final class R {

    private R() {}

    public static final class attr {
        private attr() {}

        public static int alpha = 2130968664;
        public static int font = 2130969253;
        public static int fontProviderAuthority = 2130969256;
        public static int fontProviderCerts = 2130969257;
        public static int fontProviderFetchStrategy = 2130969259;
        public static int fontProviderFetchTimeout = 2130969260;
        public static int fontProviderPackage = 2130969261;
        public static int fontProviderQuery = 2130969262;
        public static int fontStyle = 2130969264;
        public static int fontVariationSettings = 2130969265;
        public static int fontWeight = 2130969266;
        public static int ttcIndex = 2130970651;
    }

    public static final class string {
        private string() {}

        public static int status_bar_notification_info_overflow = 2131887155;
    }

    public static final class layout {
        private layout() {}

        public static int notification_action = 2131558651;
        public static int notification_action_tombstone = 2131558652;
        public static int notification_template_custom_big = 2131558659;
        public static int notification_template_icon_group = 2131558660;
        public static int notification_template_part_chronometer = 2131558664;
        public static int notification_template_part_time = 2131558665;
    }

    public static final class integer {
        private integer() {}

        public static int status_bar_notification_info_maxnum = 2131427357;
    }

    public static final class id {
        private id() {}

        public static int action_container = 2131361889;
        public static int action_divider = 2131361891;
        public static int action_image = 2131361892;
        public static int action_text = 2131361898;
        public static int actions = 2131361901;
        public static int async = 2131361939;
        public static int blocking = 2131361968;
        public static int chronometer = 2131362076;
        public static int forever = 2131362345;
        public static int icon = 2131362417;
        public static int icon_group = 2131362418;
        public static int info = 2131362441;
        public static int italic = 2131362450;
        public static int line1 = 2131362498;
        public static int line3 = 2131362499;
        public static int normal = 2131362659;
        public static int notification_background = 2131362662;
        public static int notification_main_column = 2131362663;
        public static int notification_main_column_container = 2131362664;
        public static int right_icon = 2131362824;
        public static int right_side = 2131362825;
        public static int tag_transition_group = 2131362968;
        public static int tag_unhandled_key_event_manager = 2131362969;
        public static int tag_unhandled_key_listeners = 2131362970;
        public static int text = 2131362978;
        public static int text2 = 2131362979;
        public static int time = 2131363045;
        public static int title = 2131363047;
    }

    public static final class drawable {
        private drawable() {}

        public static int notification_action_background = 2131231425;
        public static int notification_bg = 2131231426;
        public static int notification_bg_low = 2131231427;
        public static int notification_bg_low_normal = 2131231428;
        public static int notification_bg_low_pressed = 2131231429;
        public static int notification_bg_normal = 2131231430;
        public static int notification_bg_normal_pressed = 2131231431;
        public static int notification_icon_background = 2131231432;
        public static int notification_template_icon_bg = 2131231441;
        public static int notification_template_icon_low_bg = 2131231442;
        public static int notification_tile_bg = 2131231443;
        public static int notify_panel_notification_icon_bg = 2131231447;
    }

    public static final class style {
        private style() {}

        public static int TextAppearance_Compat_Notification = 2131952127;
        public static int TextAppearance_Compat_Notification_Info = 2131952128;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952130;
        public static int TextAppearance_Compat_Notification_Time = 2131952133;
        public static int TextAppearance_Compat_Notification_Title = 2131952135;
        public static int Widget_Compat_NotificationActionContainer = 2131952380;
        public static int Widget_Compat_NotificationActionText = 2131952381;
    }

    public static final class styleable {
        private styleable() {}

        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130968664, 2130969419
        };
        public static int[] FontFamily = {
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263
        };
        public static int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969253, 2130969264, 2130969265, 2130969266, 2130970651
        };
        public static int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static int[] GradientColorItem = {
            16843173, 16844052
        };
    }

    public static final class color {
        private color() {}

        public static int notification_action_color_filter = 2131100251;
        public static int notification_icon_bg_color = 2131100252;
        public static int ripple_material_light = 2131100345;
        public static int secondary_text_default_material_light = 2131100347;
    }

    public static final class dimen {
        private dimen() {}

        public static int compat_button_inset_horizontal_material = 2131165283;
        public static int compat_button_inset_vertical_material = 2131165284;
        public static int compat_button_padding_horizontal_material = 2131165285;
        public static int compat_button_padding_vertical_material = 2131165286;
        public static int compat_control_corner_material = 2131165287;
        public static int compat_notification_large_icon_max_height = 2131165288;
        public static int compat_notification_large_icon_max_width = 2131165289;
        public static int notification_action_icon_size = 2131165837;
        public static int notification_action_text_size = 2131165838;
        public static int notification_big_circle_margin = 2131165839;
        public static int notification_content_margin_start = 2131165840;
        public static int notification_large_icon_height = 2131165841;
        public static int notification_large_icon_width = 2131165842;
        public static int notification_main_column_padding_top = 2131165843;
        public static int notification_media_narrow_margin = 2131165844;
        public static int notification_right_icon_size = 2131165845;
        public static int notification_right_side_padding_top = 2131165846;
        public static int notification_small_icon_background_padding = 2131165847;
        public static int notification_small_icon_size_as_large = 2131165848;
        public static int notification_subtext_size = 2131165849;
        public static int notification_top_pad = 2131165850;
        public static int notification_top_pad_large_text = 2131165851;
    }
}
