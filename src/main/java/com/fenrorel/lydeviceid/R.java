package com.fenrorel.lydeviceid;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int font = 2130903575;
        public static int fontProviderAuthority = 2130903577;
        public static int fontProviderCerts = 2130903578;
        public static int fontProviderFetchStrategy = 2130903579;
        public static int fontProviderFetchTimeout = 2130903580;
        public static int fontProviderPackage = 2130903581;
        public static int fontProviderQuery = 2130903582;
        public static int fontStyle = 2130903584;
        public static int fontWeight = 2130903586;

        private attr() {
        }
    }

    public static final class bool {
        public static int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131034757;
        public static int notification_icon_bg_color = 2131034758;
        public static int notification_material_background_media_default_color = 2131034759;
        public static int primary_text_default_material_dark = 2131034764;
        public static int ripple_material_light = 2131034770;
        public static int secondary_text_default_material_dark = 2131034771;
        public static int secondary_text_default_material_light = 2131034772;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099761;
        public static int compat_button_inset_vertical_material = 2131099762;
        public static int compat_button_padding_horizontal_material = 2131099763;
        public static int compat_button_padding_vertical_material = 2131099764;
        public static int compat_control_corner_material = 2131099765;
        public static int notification_action_icon_size = 2131100245;
        public static int notification_action_text_size = 2131100246;
        public static int notification_big_circle_margin = 2131100247;
        public static int notification_content_margin_start = 2131100248;
        public static int notification_large_icon_height = 2131100249;
        public static int notification_large_icon_width = 2131100250;
        public static int notification_main_column_padding_top = 2131100251;
        public static int notification_media_narrow_margin = 2131100252;
        public static int notification_right_icon_size = 2131100253;
        public static int notification_right_side_padding_top = 2131100254;
        public static int notification_small_icon_background_padding = 2131100255;
        public static int notification_small_icon_size_as_large = 2131100256;
        public static int notification_subtext_size = 2131100257;
        public static int notification_top_pad = 2131100258;
        public static int notification_top_pad_large_text = 2131100259;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131165519;
        public static int notification_bg = 2131165520;
        public static int notification_bg_low = 2131165521;
        public static int notification_bg_low_normal = 2131165522;
        public static int notification_bg_low_pressed = 2131165523;
        public static int notification_bg_normal = 2131165524;
        public static int notification_bg_normal_pressed = 2131165525;
        public static int notification_icon_background = 2131165527;
        public static int notification_template_icon_bg = 2131165528;
        public static int notification_template_icon_low_bg = 2131165529;
        public static int notification_tile_bg = 2131165530;
        public static int notify_panel_notification_icon_bg = 2131165531;

        private drawable() {
        }
    }

    public static final class id {
        public static int action0 = 2131230768;
        public static int action_container = 2131230779;
        public static int action_divider = 2131230782;
        public static int action_image = 2131230784;
        public static int action_text = 2131230791;
        public static int actions = 2131230792;
        public static int async = 2131231059;
        public static int blocking = 2131231075;
        public static int cancel_action = 2131231093;
        public static int chronometer = 2131231111;
        public static int end_padder = 2131231193;
        public static int forever = 2131231215;
        public static int icon = 2131231235;
        public static int icon_group = 2131231236;
        public static int info = 2131231246;
        public static int italic = 2131231252;
        public static int line1 = 2131231263;
        public static int line3 = 2131231264;
        public static int media_actions = 2131231292;
        public static int normal = 2131231351;
        public static int notification_background = 2131231353;
        public static int notification_main_column = 2131231354;
        public static int notification_main_column_container = 2131231355;
        public static int right_icon = 2131231397;
        public static int right_side = 2131231398;
        public static int status_bar_latest_event_content = 2131231467;
        public static int text = 2131231494;
        public static int text2 = 2131231495;
        public static int time = 2131231511;
        public static int title = 2131231512;

        private id() {
        }
    }

    public static final class integer {
        public static int cancel_button_image_alpha = 2131296260;
        public static int google_play_services_version = 2131296264;
        public static int status_bar_notification_info_maxnum = 2131296309;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131427559;
        public static int notification_action_tombstone = 2131427560;
        public static int notification_media_action = 2131427561;
        public static int notification_media_cancel_action = 2131427562;
        public static int notification_template_big_media = 2131427563;
        public static int notification_template_big_media_custom = 2131427564;
        public static int notification_template_big_media_narrow = 2131427565;
        public static int notification_template_big_media_narrow_custom = 2131427566;
        public static int notification_template_custom_big = 2131427567;
        public static int notification_template_icon_group = 2131427568;
        public static int notification_template_lines_media = 2131427569;
        public static int notification_template_media = 2131427570;
        public static int notification_template_media_custom = 2131427571;
        public static int notification_template_part_chronometer = 2131427572;
        public static int notification_template_part_time = 2131427573;

        private layout() {
        }
    }

    public static final class string {
        public static int common_google_play_services_unknown_issue = 2131755216;
        public static int status_bar_notification_info_overflow = 2131755355;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131820982;
        public static int TextAppearance_Compat_Notification_Info = 2131820983;
        public static int TextAppearance_Compat_Notification_Info_Media = 2131820984;
        public static int TextAppearance_Compat_Notification_Line2 = 2131820985;
        public static int TextAppearance_Compat_Notification_Line2_Media = 2131820986;
        public static int TextAppearance_Compat_Notification_Media = 2131820987;
        public static int TextAppearance_Compat_Notification_Time = 2131820988;
        public static int TextAppearance_Compat_Notification_Time_Media = 2131820989;
        public static int TextAppearance_Compat_Notification_Title = 2131820990;
        public static int TextAppearance_Compat_Notification_Title_Media = 2131820991;
        public static int Widget_Compat_NotificationActionContainer = 2131821339;
        public static int Widget_Compat_NotificationActionText = 2131821340;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] FontFamily = new int[]{2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903575, 2130903584, 2130903585, 2130903586, 2130904226};
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;

        private styleable() {
        }
    }
}
