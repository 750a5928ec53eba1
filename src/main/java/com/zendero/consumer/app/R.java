package com.zendero.consumer.app;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int close_enter_anim = 2130772002;
        public static int close_exit_anim = 2130772003;
        public static int enter_anim = 2130772008;
        public static int exit_anim = 2130772009;
        public static int fade_in = 2130772010;
        public static int fragment_fade_in = 2130772011;
        public static int fragment_fade_out = 2130772012;
        public static int scale = 2130772023;
        public static int slide_in_up = 2130772024;
        public static int slide_out_down = 2130772025;
        public static int top_in = 2130772026;
        public static int top_out = 2130772027;

        private anim() {
        }
    }

    public static final class array {
        public static int avocadoTextViewColor = 2130903040;
        public static int gender_options = 2130903041;
        public static int material_colors = 2130903042;
        public static int sms_sender = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static int backgroundColor = 2130968645;
        public static int bgColor = 2130968673;
        public static int cs_circle = 2130968902;
        public static int cs_clip = 2130968903;
        public static int cs_clip_background = 2130968904;
        public static int cs_clip_bottom = 2130968905;
        public static int cs_clip_left = 2130968906;
        public static int cs_clip_right = 2130968907;
        public static int cs_clip_top = 2130968908;
        public static int cs_corner = 2130968909;
        public static int cs_corner_bottom_left = 2130968910;
        public static int cs_corner_bottom_right = 2130968911;
        public static int cs_corner_overlay = 2130968912;
        public static int cs_corner_overlay_color = 2130968913;
        public static int cs_corner_top_left = 2130968914;
        public static int cs_corner_top_right = 2130968915;
        public static int cs_shadow_color = 2130968916;
        public static int cs_shadow_size = 2130968917;
        public static int cs_shadow_size_bottom = 2130968918;
        public static int cs_shadow_size_left = 2130968919;
        public static int cs_shadow_size_right = 2130968920;
        public static int cs_shadow_size_top = 2130968921;
        public static int custom_layout = 2130968935;
        public static int fgColor = 2130969041;
        public static int fgColorEnd = 2130969042;
        public static int fgColorStart = 2130969043;
        public static int focusable = 2130969068;
        public static int isRounded = 2130969145;
        public static int max = 2130969447;
        public static int min = 2130969461;
        public static int percent = 2130969577;
        public static int progressColor = 2130969622;
        public static int startAngle = 2130969779;
        public static int strokeWidth = 2130969796;
        public static int unit = 2130969962;
        public static int value = 2130969967;

        private attr() {
        }
    }

    public static final class color {
        public static int available_zones_under_line = 2131099677;
        public static int bottomsheet_blackground = 2131099683;
        public static int box_stroke_color = 2131099684;
        public static int box_stroke_color_disable = 2131099685;
        public static int bright_terms_text_color = 2131099692;
        public static int button_background = 2131099727;
        public static int button_shadow = 2131099730;
        public static int button_shadow_light = 2131099731;
        public static int close_soon_pickup_time = 2131099746;
        public static int colorAccent = 2131099747;
        public static int colorPrimary = 2131099750;
        public static int colorPrimaryDark = 2131099751;
        public static int color_black = 2131099753;
        public static int color_blue = 2131099754;
        public static int color_bright_white = 2131099755;
        public static int color_fifth_black = 2131099756;
        public static int color_fourth_black = 2131099757;
        public static int color_fourth_red = 2131099758;
        public static int color_green = 2131099759;
        public static int color_light_term_text_color = 2131099760;
        public static int color_red = 2131099761;
        public static int color_second_black = 2131099762;
        public static int color_second_green = 2131099763;
        public static int color_second_red = 2131099764;
        public static int color_second_white = 2131099765;
        public static int color_third_black = 2131099766;
        public static int color_third_green = 2131099767;
        public static int color_third_red = 2131099768;
        public static int color_white = 2131099769;
        public static int color_white_mask = 2131099770;
        public static int defaultOutlineAmbientShadowColor = 2131099784;
        public static int defaultOutlineSpotShadowColor = 2131099785;
        public static int default_shadow_color = 2131099788;
        public static int default_shadowback_color = 2131099789;
        public static int description = 2131099790;
        public static int dialog_text_color_blue = 2131099832;
        public static int dialog_text_color_red = 2131099833;
        public static int digit_color = 2131099835;
        public static int dinn_point_item_date_title_color = 2131099840;
        public static int dinn_point_item_title_color = 2131099841;
        public static int dinn_point_subtitle_color = 2131099842;
        public static int dinncash_currency_color = 2131099843;
        public static int disable_next_text = 2131099844;
        public static int disable_step1_text = 2131099845;
        public static int discover_bottom_line_shadow = 2131099847;
        public static int discover_item_title_color = 2131099848;
        public static int dollar_color = 2131099849;
        public static int edit_text_hint_color = 2131099853;
        public static int edit_text_text_color = 2131099854;
        public static int error_color = 2131099855;
        public static int extension_go_back = 2131099858;
        public static int fav_food_currency_mask = 2131099859;
        public static int fav_food_name_mask = 2131099860;
        public static int fav_food_price_mask = 2131099861;
        public static int fav_food_sold_out_price = 2131099862;
        public static int food_detail_move_next_text_behaviour = 2131099863;
        public static int food_item_green = 2131099864;
        public static int food_item_red = 2131099865;
        public static int grey_background_under_line_color = 2131099869;
        public static int ic_launcher_background = 2131099872;
        public static int independent_under_line_color = 2131099873;
        public static int item_currency_text = 2131099874;
        public static int item_note_hint_color = 2131099875;
        public static int item_option_text = 2131099876;
        public static int item_qty_text = 2131099877;
        public static int location_edit_text = 2131099879;
        public static int menu_item_background = 2131099923;
        public static int menu_title_label = 2131099924;
        public static int navigation_bar_color = 2131099976;
        public static int navigation_bar_color_dark = 2131099977;
        public static int navigation_bar_color_white = 2131099978;
        public static int navigation_bar_unselect_text = 2131099979;
        public static int normal_button_background = 2131099980;
        public static int normal_button_text = 2131099981;
        public static int order_banner_text = 2131099985;
        public static int order_process_background = 2131099986;
        public static int order_status_unselected = 2131099987;
        public static int order_status_wait = 2131099988;
        public static int page_button = 2131099989;
        public static int page_message = 2131099990;
        public static int passcode_gary = 2131099991;
        public static int passcode_yellow = 2131099992;
        public static int paywith_hint_color = 2131099999;
        public static int place_order_fee = 2131100007;
        public static int point_bonus_background = 2131100025;
        public static int point_positive = 2131100026;
        public static int product_removed_name = 2131100036;
        public static int product_removed_note = 2131100037;
        public static int profile_background = 2131100038;
        public static int profile_edit_color = 2131100039;
        public static int profile_edittext_color = 2131100040;
        public static int profile_item_subtitle_color = 2131100041;
        public static int recover_account_under_line = 2131100386;
        public static int recovery_label_color = 2131100387;
        public static int recovery_text_color = 2131100388;
        public static int red_count_down_color = 2131100389;
        public static int referral_invitation_hint = 2131100390;
        public static int referral_item_text = 2131100391;
        public static int referral_item_text_mask = 2131100392;
        public static int referral_mobile_number_hint = 2131100393;
        public static int reject_order_background = 2131100394;
        public static int restaurant_mrt_station_color = 2131100395;
        public static int restaurant_mrt_station_text_color = 2131100396;
        public static int restaurant_too_far_bg = 2131100397;
        public static int running_out_button_background = 2131100403;
        public static int running_out_button_text = 2131100404;
        public static int scrollbar_color = 2131100405;
        public static int see_more_color = 2131100410;
        public static int selectedItem = 2131100411;
        public static int selectedText = 2131100412;
        public static int snack_bar = 2131100413;
        public static int standard_text = 2131100414;
        public static int subTitle = 2131100415;
        public static int success_order_background = 2131100416;
        public static int tab_divider_color = 2131100423;
        public static int terms_text_color = 2131100424;
        public static int txt_choose_option = 2131100432;
        public static int unselectedItem = 2131100458;
        public static int unselected_text_color = 2131100459;
        public static int update_mail_label = 2131100460;
        public static int update_mail_next = 2131100461;
        public static int update_mail_next_mask = 2131100462;
        public static int update_mail_step1_label = 2131100463;
        public static int update_mail_step1_label_mask = 2131100464;
        public static int update_mail_text_mask = 2131100465;
        public static int update_mail_title = 2131100466;
        public static int update_mail_title_mask = 2131100467;
        public static int update_mail_under_line = 2131100468;
        public static int update_mail_under_line_mask = 2131100469;
        public static int update_mobile_text = 2131100470;
        public static int verify_email_resend = 2131100471;
        public static int viewfinder_corner = 2131100472;
        public static int white_background_under_line_color = 2131100486;
        public static int why_should_i_bright_color = 2131100487;
        public static int why_should_i_level_1 = 2131100488;
        public static int yellowButton = 2131100489;
        public static int yellow_button_currency_inactive_text = 2131100490;
        public static int yellow_button_currency_text = 2131100491;
        public static int yellow_button_text = 2131100492;
        public static int yellow_hollow_button_stroke = 2131100493;
        public static int yellow_hollow_button_text = 2131100494;

        private color() {
        }
    }
}
