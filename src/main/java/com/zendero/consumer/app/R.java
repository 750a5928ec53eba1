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

    public static final class layout {
        public static int activity_authentication = 2131558428;
        public static int activity_cash = 2131558429;
        public static int activity_clipboard = 2131558430;
        public static int activity_dinn_cash_history = 2131558431;
        public static int activity_dinn_points = 2131558432;
        public static int activity_dinn_points_history = 2131558433;
        public static int activity_enter_location = 2131558434;
        public static int activity_favorite_restaurant = 2131558435;
        public static int activity_main = 2131558437;
        public static int activity_map = 2131558438;
        public static int activity_no_internet = 2131558440;
        public static int activity_order_detail = 2131558442;
        public static int activity_order_history = 2131558443;
        public static int activity_order_problem_report = 2131558444;
        public static int activity_payment_method = 2131558446;
        public static int activity_place_order = 2131558447;
        public static int activity_profile_details = 2131558448;
        public static int activity_referral_expired = 2131558449;
        public static int activity_referral_program = 2131558450;
        public static int activity_report_problem = 2131558451;
        public static int activity_restaurant = 2131558452;
        public static int activity_send_feedback = 2131558453;
        public static int activity_setting = 2131558454;
        public static int activity_splash_screen = 2131558456;
        public static int activity_tutorial = 2131558457;
        public static int activity_whyshould_i = 2131558458;
        public static int bottom_sheet_passcode = 2131558459;
        public static int bottom_sheet_shopping_cart = 2131558460;
        public static int custom_dialog = 2131558492;
        public static int custom_enter_location = 2131558493;
        public static int custom_snackbar_view = 2131558494;
        public static int dialog_ios = 2131558513;
        public static int dialog_ios_no_content = 2131558514;
        public static int dialog_ios_no_content_single_button = 2131558515;
        public static int dialog_ios_single_button = 2131558516;
        public static int dialog_ios_three_button = 2131558517;
        public static int dialog_ios_two_button = 2131558518;
        public static int dialog_somthing_went_wrong = 2131558520;
        public static int dinndin_edittext = 2131558521;
        public static int fragment_alert_pick_up_time = 2131558523;
        public static int fragment_available_zone_list = 2131558524;
        public static int fragment_celebrate = 2131558525;
        public static int fragment_clipboard = 2131558526;
        public static int fragment_close_app = 2131558527;
        public static int fragment_complete_profile = 2131558528;
        public static int fragment_confirm_collect = 2131558529;
        public static int fragment_confirm_correct_collect = 2131558530;
        public static int fragment_confirm_wrong_collect = 2131558531;
        public static int fragment_confrim_not_me_collect = 2131558532;
        public static int fragment_content_passcode = 2131558533;
        public static int fragment_curious = 2131558534;
        public static int fragment_day_7 = 2131558535;
        public static int fragment_delete_account = 2131558536;
        public static int fragment_dinn_cash_container = 2131558537;
        public static int fragment_dinn_cash_earn_history = 2131558538;
        public static int fragment_dinn_cash_spend_history = 2131558539;
        public static int fragment_dinn_points = 2131558540;
        public static int fragment_dinn_points_history = 2131558541;
        public static int fragment_dinn_result = 2131558542;
        public static int fragment_discover = 2131558543;
        public static int fragment_enter_location = 2131558544;
        public static int fragment_enter_otp = 2131558545;
        public static int fragment_enter_your_phone = 2131558546;
        public static int fragment_extension = 2131558547;
        public static int fragment_extension_confirm = 2131558548;
        public static int fragment_fav_content = 2131558549;
        public static int fragment_favorite_restaurant = 2131558550;
        public static int fragment_food_floating = 2131558551;
        public static int fragment_food_item = 2131558552;
        public static int fragment_food_option_floating = 2131558553;
        public static int fragment_go_to = 2131558554;
        public static int fragment_go_to_level_0 = 2131558555;
        public static int fragment_go_to_level_1 = 2131558556;
        public static int fragment_go_to_level_2 = 2131558557;
        public static int fragment_go_to_not_login = 2131558558;
        public static int fragment_go_to_referral_slot_finish = 2131558559;
        public static int fragment_holding_order = 2131558560;
        public static int fragment_l0_order_warning = 2131558561;
        public static int fragment_loading = 2131558562;
        public static int fragment_location_editor = 2131558563;
        public static int fragment_location_restaurant = 2131558564;
        public static int fragment_map_restaurant = 2131558565;
        public static int fragment_map_restaurant_alternative = 2131558566;
        public static int fragment_me_not_login = 2131558567;
        public static int fragment_mother_of_all = 2131558568;
        public static int fragment_multiple_frames = 2131558569;
        public static int fragment_navigation = 2131558570;
        public static int fragment_no_internet = 2131558571;
        public static int fragment_no_more_available_location = 2131558572;
        public static int fragment_order_detail = 2131558573;
        public static int fragment_order_detail_dot = 2131558574;
        public static int fragment_order_extension_content = 2131558575;
        public static int fragment_order_history = 2131558576;
        public static int fragment_order_report_problem = 2131558577;
        public static int fragment_order_statuslist = 2131558578;
        public static int fragment_order_stauts = 2131558579;
        public static int fragment_orders = 2131558580;
        public static int fragment_orders_level_0 = 2131558581;
        public static int fragment_orders_level_1 = 2131558582;
        public static int fragment_orders_level_2 = 2131558583;
        public static int fragment_orders_not_login = 2131558584;
        public static int fragment_orders_referral_slot_finish = 2131558585;
        public static int fragment_passcode = 2131558586;
        public static int fragment_payment_method = 2131558587;
        public static int fragment_payment_type_selection = 2131558588;
        public static int fragment_place_order = 2131558589;
        public static int fragment_place_order_container = 2131558590;
        public static int fragment_profile = 2131558591;
        public static int fragment_profile_image_menu = 2131558592;
        public static int fragment_recover_account = 2131558593;
        public static int fragment_referral_claim = 2131558594;
        public static int fragment_referral_expired = 2131558595;
        public static int fragment_referral_invite = 2131558596;
        public static int fragment_referral_invited = 2131558597;
        public static int fragment_referral_invited_phone = 2131558598;
        public static int fragment_referral_program = 2131558599;
        public static int fragment_referral_prompt = 2131558600;
        public static int fragment_referral_reminder = 2131558601;
        public static int fragment_referral_reward = 2131558602;
        public static int fragment_refresh = 2131558603;
        public static int fragment_report_problem = 2131558604;
        public static int fragment_restaturant_detail_dot = 2131558605;
        public static int fragment_restaurant_closing_soon = 2131558606;
        public static int fragment_restaurant_detail = 2131558607;
        public static int fragment_restaurant_menu_item = 2131558608;
        public static int fragment_restaurant_phone = 2131558609;
        public static int fragment_save_location = 2131558610;
        public static int fragment_send_feed_back = 2131558611;
        public static int fragment_setting = 2131558612;
        public static int fragment_sold_out_warning = 2131558613;
        public static int fragment_splash_screen = 2131558614;
        public static int fragment_test = 2131558615;
        public static int fragment_top_up_dincash = 2131558616;
        public static int fragment_tutorial = 2131558617;
        public static int fragment_tutorial_content = 2131558618;
        public static int fragment_tutorial_content_2 = 2131558619;
        public static int fragment_tutorial_content_3 = 2131558620;
        public static int fragment_tutorial_food_detail = 2131558621;
        public static int fragment_unread_order = 2131558622;
        public static int fragment_unread_orders = 2131558623;
        public static int fragment_update_mail = 2131558624;
        public static int fragment_update_phone = 2131558625;
        public static int fragment_update_profile = 2131558626;
        public static int fragment_verify_email = 2131558627;
        public static int fragment_why_go_to = 2131558628;
        public static int fragment_why_should_i = 2131558629;
        public static int item_available_location = 2131558630;
        public static int item_cash_history_month = 2131558631;
        public static int item_cash_redeem_history = 2131558632;
        public static int item_cash_reward_history = 2131558633;
        public static int item_cash_spend_history = 2131558634;
        public static int item_cash_topup_history = 2131558635;
        public static int item_clickable_order_info = 2131558636;
        public static int item_country_phone_code = 2131558637;
        public static int item_current_location = 2131558638;
        public static int item_dinn_card = 2131558639;
        public static int item_dinn_cash = 2131558640;
        public static int item_dinn_disable_card = 2131558641;
        public static int item_dinn_disable_cash = 2131558642;
        public static int item_dinn_empty_card = 2131558643;
        public static int item_dinn_empty_cash = 2131558644;
        public static int item_dinn_googlepay = 2131558645;
        public static int item_discover = 2131558646;
        public static int item_discover_bottom_button = 2131558647;
        public static int item_discover_empty = 2131558648;
        public static int item_discover_food = 2131558649;
        public static int item_discover_food_background = 2131558650;
        public static int item_discover_food_title = 2131558651;
        public static int item_discover_see_more = 2131558652;
        public static int item_discover_title = 2131558653;
        public static int item_empty_go_to = 2131558654;
        public static int item_extension_order_info = 2131558655;
        public static int item_fav_restaurant = 2131558656;
        public static int item_fav_restaurant_menu = 2131558657;
        public static int item_feedback_option_select = 2131558658;
        public static int item_feedback_option_unselect = 2131558659;
        public static int item_food_select_number_selected = 2131558660;
        public static int item_food_select_number_unselected = 2131558661;
        public static int item_food_selected = 2131558662;
        public static int item_food_unselected = 2131558663;
        public static int item_hint_empty_space = 2131558664;
        public static int item_load_more = 2131558665;
        public static int item_location_recent_title = 2131558666;
        public static int item_location_restaurant = 2131558667;
        public static int item_location_save_title = 2131558668;
        public static int item_location_view = 2131558669;
        public static int item_menu_empty = 2131558670;
        public static int item_nav_empty = 2131558671;
        public static int item_notificaiton_empty = 2131558672;
        public static int item_notification_content = 2131558673;
        public static int item_notification_title = 2131558674;
        public static int item_order = 2131558675;
        public static int item_order_accepted = 2131558676;
        public static int item_order_canceled = 2131558677;
        public static int item_order_collected = 2131558678;
        public static int item_order_content = 2131558679;
        public static int item_order_detail_option = 2131558680;
        public static int item_order_extension = 2131558681;
        public static int item_order_info = 2131558682;
        public static int item_order_process = 2131558683;
        public static int item_order_ready = 2131558684;
        public static int item_order_ready_overtime = 2131558685;
        public static int item_order_reject = 2131558686;
        public static int item_order_reject_no_compensated = 2131558687;
        public static int item_order_reject_with_point = 2131558688;
        public static int item_order_report_problem = 2131558689;
        public static int item_order_report_problem_title = 2131558690;
        public static int item_order_status = 2131558691;
        public static int item_order_total_price = 2131558692;
        public static int item_orders_title = 2131558693;
        public static int item_place_order_order_hint = 2131558694;
        public static int item_place_order_restaurant_hint = 2131558695;
        public static int item_point_history = 2131558696;
        public static int item_point_history_date = 2131558697;
        public static int item_point_history_month = 2131558698;
        public static int item_point_history_month_top = 2131558699;
        public static int item_points_option_selected = 2131558700;
        public static int item_points_option_unselected = 2131558701;
        public static int item_profile_cash = 2131558702;
        public static int item_profile_head = 2131558703;
        public static int item_profile_level = 2131558704;
        public static int item_profile_logout = 2131558705;
        public static int item_profile_new = 2131558706;
        public static int item_profile_normal = 2131558707;
        public static int item_profile_payment = 2131558708;
        public static int item_profile_point = 2131558709;
        public static int item_profile_subtitle = 2131558710;
        public static int item_profile_version = 2131558711;
        public static int item_referral_claim = 2131558712;
        public static int item_referral_expired = 2131558713;
        public static int item_referral_expired_history = 2131558714;
        public static int item_referral_invite_friend = 2131558715;
        public static int item_referral_ongoing = 2131558716;
        public static int item_referral_pending = 2131558717;
        public static int item_referral_reminder = 2131558718;
        public static int item_referral_successful = 2131558719;
        public static int item_report_order_no_option = 2131558720;
        public static int item_report_order_titile = 2131558721;
        public static int item_restaurant_food_item = 2131558722;
        public static int item_selection_spinner = 2131558723;
        public static int item_selection_spinner_selected = 2131558724;
        public static int item_shopping_cart = 2131558725;
        public static int item_shopping_cart_dinn_point = 2131558726;
        public static int item_soldout_warning = 2131558727;
        public static int item_top_up_option_unselected = 2131558728;
        public static int item_top_up_other_option_select = 2131558729;
        public static int item_top_up_other_option_unselect = 2131558730;
        public static int item_toup_up_option_selected = 2131558731;
        public static int item_unread_fail_reason = 2131558732;
        public static int item_why_should_i = 2131558733;
        public static int loading = 2131558743;
        public static int navigation_view = 2131558788;
        public static int number_picker_layout = 2131558804;
        public static int recyclerview = 2131558818;
        public static int snack_warning = 2131558822;
        public static int snackbar_limit_qty = 2131558823;
        public static int snackbar_location = 2131558824;
        public static int something_went_wrong_snackbar = 2131558825;
        public static int sub_fragment_celebrate_level0 = 2131558826;
        public static int sub_fragment_celebrate_level1 = 2131558827;
        public static int sub_fragment_celebrate_level2 = 2131558828;
        public static int sub_fragment_dinn_cash_history = 2131558829;
        public static int sub_fragment_order_histroy = 2131558830;
        public static int sub_history_order_upper = 2131558831;
        public static int sub_order_price_info = 2131558832;
        public static int sub_order_ready_hint = 2131558833;
        public static int sub_order_upper = 2131558834;
        public static int sub_restaurant_open_hours = 2131558835;
        public static int sub_shopping_cart_banner = 2131558836;
        public static int zxl_capture = 2131558866;

        private layout() {}
    }

    public static final class navigation {
        public static int auth = 2131755008;
        public static int bottom_bar = 2131755009;
        public static int nav_graph_start_discover = 2131755010;
        public static int nav_graph_start_goto = 2131755011;
        public static int nav_graph_start_orders = 2131755012;
        public static int profile = 2131755013;

        private navigation() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
        public static int ic_tray_icon = 2131689475;

        private mipmap() {}
    }

    public static final class raw {
        public static int check_again_black = 2131886113;
        public static int check_again_red = 2131886114;
        public static int check_again_white = 2131886115;
        public static int close_window = 2131886116;
        public static int zendero_bell = 2131886118;
        public static int gift_box = 2131886120;
        public static int loading_after_7s = 2131886122;
        public static int swing_location_icon = 2131886124;
        public static int time = 2131886125;
        public static int tutorial_2 = 2131886126;
        public static int tutorial_3 = 2131886127;
        public static int working_on_it = 2131886128;
        public static int yay_celebration = 2131886129;

        private raw() {}
    }

    /**
     * Holds the integer IDs of the app's string resources, one public static field per entry. The
     * fields are not final, so they are not compile-time constants: they cannot be used as switch case
     * labels, and assigning to one changes what every later lookup through it returns. IDs are unique
     * in this class and rise with the field order, from 2131951616 here to 2131952150 at the end.
     */
    public static final class string {
      /**
       * A field holds only the ID, never the text. The text is read through Resources.getString or
       * Context.getString, which throw Resources.NotFoundException when no resource exists for the ID.
       * Refer to the field by name instead of copying its number, so callers follow the field if its
       * value changes.
       */
      public static int AgreeAndcontinue = 2131951616;
  
      /**
       * Neighbouring entries can differ by exactly one (2131951616, then 2131951617). An ID shifted by
       * an offset can therefore land on an unrelated string instead of failing.
       */
      public static int MRT = 2131951617;
  
      public static int OK = 2131951618;
  
      /**
       * Java identifiers cannot start with a digit, so this name begins with an underscore and is
       * looked up as _6_digit_passcode.
       */
      public static int _6_digit_passcode = 2131951619;
  
      public static int _6_digit_passcode_do_not_match = 2131951620;
  
      /**
       * IDs rise but need not be consecutive: 2131951620 is followed by 2131951649. Nothing should
       * rely on a fixed stride between fields.
       */
      public static int add = 2131951649;
  
      public static int add_a_note = 2131951650;
  
      public static int add_exactly = 2131951651;
  
      public static int add_minimum = 2131951652;
  
      public static int add_to_go_to_list = 2131951653;
  
      public static int add_to_order = 2131951654;
  
      public static int all_orders_have_a_limit_of_8 = 2131951655;
  
      public static int app_name = 2131951658;
  
      public static int base64_place_api_id = 2131951660;
  
      public static int cancel = 2131951734;
  
      public static int cant_fulfill_accepted_first_line = 2131951735;
  
      public static int check_again = 2131951741;
  
      public static int choose_payment = 2131951743;
  
      public static int choose_payment_card = 2131951744;
  
      public static int choose_payment_dinncash = 2131951745;
  
      public static int choose_payment_googlepay = 2131951746;
  
      public static int choose_payment_method = 2131951747;
  
      public static int choose_payment_method_hint = 2131951748;
  
      public static int choose_size = 2131951749;
  
      public static int clipboard = 2131951778;
  
      public static int com_google_firebase_crashlytics_mapping_file_id = 2131951780;
  
      public static int complete_profile = 2131951799;
  
      public static int complete_your_profile_to_reach_level_1 = 2131951800;
  
      public static int completed = 2131951801;
  
      public static int confirm_correct_collect_confirmbutton_text = 2131951802;
  
      public static int confirm_correct_collect_wasmade_text = 2131951803;
  
      public static int continue_button = 2131951805;
  
      public static int continue_complete_account = 2131951806;
  
      public static int current_balance = 2131951808;
  
      public static int current_locale = 2131951809;
  
      public static int current_order = 2131951810;
  
      public static int current_phone_code = 2131951811;
  
      public static int date_of_birth_optional = 2131951812;
  
      /**
       * Both channel entries hold resource IDs, not the channel ID strings. Read the string through
       * Resources before passing it to the notification APIs.
       */
      public static int default_notification_channel_id = 2131951813;
  
      public static int default_notification_channel_id2 = 2131951814;
  
      public static int default_web_client_id = 2131951815;
  
      public static int delete_account = 2131951817;
  
      public static int dialog_another_time_button = 2131951818;
  
      public static int dialog_continue_button = 2131951821;
  
      public static int dialog_cool_button = 2131951822;
  
      public static int dialog_go_to_play_store = 2131951823;
  
      public static int dialog_keep_button = 2131951824;
  
      public static int dialog_maybe_later_button = 2131951825;
  
      public static int dialog_no_button = 2131951826;
  
      public static int dialog_okay_button = 2131951827;
  
      public static int dialog_remove_button = 2131951828;
  
      public static int dialog_replace_button = 2131951829;
  
      public static int dialog_sure_button = 2131951830;
  
      public static int dialog_text_dismiss = 2131951831;
  
      public static int dialog_understood_button = 2131951832;
  
      public static int dialog_yes_button = 2131951833;
  
      public static int dinn_cash = 2131951834;
  
      public static int dinn_cash_history = 2131951835;
  
      public static int dinn_point = 2131951836;
  
      public static int dinn_points = 2131951837;
  
      public static int dinn_points_history = 2131951838;
  
      public static int earn = 2131951839;
  
      public static int email_address = 2131951840;
  
      public static int empty_fcm_token = 2131951841;
  
      public static int enter_an_amount_greater_than_sgd_25 = 2131951842;
  
      public static int enter_mobile = 2131951843;
  
      public static int enter_otp = 2131951844;
  
      public static int enter_your_friend_s_mobile_number = 2131951845;
  
      public static int enter_your_friend_s_name = 2131951846;
  
      public static int enter_your_friend_s_name_to_create_the_qr_code = 2131951847;
  
      public static int extra_dinncash = 2131951859;
  
      public static int facebook_app_id = 2131951862;
  
      public static int fee = 2131951867;
  
      public static int firebase_database_url = 2131951868;
  
      public static int food_detail_0_qty = 2131951869;
  
      public static int food_detail_1_qty = 2131951870;
  
      public static int food_detail_limited_qty = 2131951871;
  
      public static int food_detail_over_qty = 2131951872;
  
      public static int food_detail_sold_out = 2131951873;
  
      public static int gcm_defaultSenderId = 2131951874;
  
      public static int gender = 2131951875;
  
      public static int get_dinn_cash = 2131951876;
  
      /**
       * Like every field here, the key entries hold only a resource number; the key text itself never
       * appears in this class.
       */
      public static int google_api_key = 2131951877;
  
      public static int google_app_id = 2131951878;
  
      public static int google_crash_reporting_api_key = 2131951879;
  
      public static int google_storage_bucket = 2131951880;
  
      public static int history = 2131951883;
  
      public static int holding_order_wait_button = 2131951884;
  
      public static int hour_label = 2131951885;
  
      public static int incomplete = 2131951888;
  
      public static int incorrect_information = 2131951889;
  
      public static int invalid_email = 2131951890;
  
      public static int invalid_mobile = 2131951891;
  
      public static int invalid_name = 2131951892;
  
      public static int invalid_passcode = 2131951893;
  
      public static int invalid_username = 2131951894;
  
      public static int it_seems_like_we_are_not_available_at_your_current_location_please_bear_with_us_while_we_work_on_inviting_more_restaurants_for_you = 2131951896;
  
      /**
       * item and items are two separate IDs. Nothing here picks one by quantity, so the caller must
       * choose which to show.
       */
      public static int item = 2131951897;
  
      public static int items = 2131951899;
  
      public static int level_0_member = 2131951901;
  
      public static int level_1_member = 2131951902;
  
      public static int level_2_member = 2131951903;
  
      public static int level_2_sub_text = 2131951904;
  
      public static int limit_reached = 2131951915;
  
      public static int limit_reached_sub_title = 2131951916;
  
      public static int limited_qty = 2131951917;
  
      public static int limited_quantity = 2131951918;
  
      public static int local_currency = 2131951919;
  
      public static int local_currency_plus = 2131951920;
  
      public static int log_out = 2131951921;
  
      public static int mapbox_access_token = 2131951922;
  
      public static int mobile_number = 2131951968;
  
      public static int move_to_saved_restaurants = 2131951969;
  
      public static int next_button = 2131952009;
  
      public static int no_fees = 2131952010;
  
      public static int notification_channel = 2131952013;
  
      public static int notification_title = 2131952014;
  
      public static int only_1_qty_remaining = 2131952015;
  
      public static int only_1_qty_remaining_for_none_of_the_items = 2131952016;
  
      public static int only_for_level_2 = 2131952017;
  
      public static int option_creditcard = 2131952018;
  
      public static int option_dinncash = 2131952019;
  
      public static int option_googlepay = 2131952020;
  
      public static int order_auto_reject_text = 2131952021;
  
      public static int order_before_accept_sold_out_text = 2131952022;
  
      public static int order_history = 2131952023;
  
      public static int order_no = 2131952024;
  
      public static int order_reject_with_point_level_0 = 2131952025;
  
      public static int order_reject_with_point_text = 2131952026;
  
      public static int order_unfulfill_level_0 = 2131952027;
  
      public static int other = 2131952028;
  
      public static int other_amount = 2131952029;
  
      public static int others = 2131952030;
  
      public static int otp_is_not_valid_please_use_a_new_otp = 2131952031;
  
      public static int page_title_orders = 2131952032;
  
      public static int passcode_not_match = 2131952033;
  
      public static int pay_in_currency = 2131952039;
  
      public static int pay_with_hint_above_level1 = 2131952040;
  
      public static int pay_with_hint_level0 = 2131952041;
  
      public static int place_order_zone_more_than_5km = 2131952046;
  
      public static int please_complete_the_6_digit = 2131952055;
  
      public static int please_complete_the_6_digit_passcode = 2131952056;
  
      public static int please_enter_a_valid_email_address = 2131952057;
  
      public static int please_enter_a_valid_mobile_number = 2131952058;
  
      public static int please_enter_the_OTP_we_have_sent_to_your_email_address_above = 2131952059;
  
      public static int please_enter_the_otp_we_have_sent_to_your_mobile_number_via_sms = 2131952060;
  
      public static int please_enter_your_name = 2131952061;
  
      public static int please_enter_your_new_email_address = 2131952062;
  
      public static int please_enter_your_new_phone_number = 2131952063;
  
      public static int please_select_a_valid_date_of_birth = 2131952064;
  
      public static int plus_extra_dinncash = 2131952065;
  
      public static int previous = 2131952066;
  
      public static int profile = 2131952068;
  
      public static int profile_name_label = 2131952069;
  
      public static int project_id = 2131952070;
  
      public static int receive_dinnpoints_22_p_after_you_have_nsuccessfully_completed_your_profile = 2131952072;
  
      public static int receive_dinnpoints_22_p_after_you_have_nsuccessfully_verified_your_email_address = 2131952073;
  
      public static int remaining_zero_fee_transaction = 2131952074;
  
      public static int remaining_zero_fee_transactions = 2131952075;
  
      public static int remove_from_go_to_page = 2131952076;
  
      public static int remove_from_go_to_page_content = 2131952077;
  
      public static int remove_from_restaurant_detail_page = 2131952078;
  
      public static int remove_from_restaurant_detail_page_content = 2131952079;
  
      public static int report_a_problem = 2131952080;
  
      public static int report_an_order = 2131952081;
  
      public static int report_subtitle = 2131952082;
  
      public static int resend = 2131952083;
  
      public static int restaurant_inactive = 2131952085;
  
      public static int restaurant_is_too_busy = 2131952086;
  
      public static int restaurant_is_too_busy_again = 2131952087;
  
      public static int see_less = 2131952091;
  
      public static int see_more = 2131952092;
  
      public static int send_report = 2131952095;
  
      public static int send_us_feedback = 2131952096;
  
      public static int settings = 2131952097;
  
      public static int show_location = 2131952098;
  
      public static int skip = 2131952100;
  
      public static int something_wrong = 2131952101;
  
      public static int spend = 2131952102;
  
      /**
       * Numbers inside a name like this belong to the identifier only. The amount the user sees comes
       * from the string resource, and editing that text leaves this field unchanged.
       */
      public static int spend_max_30_with_no_fee = 2131952103;
  
      public static int tap_to_see_the_order_detail = 2131952106;
  
      public static int tap_to_see_the_pickup_code = 2131952107;
  
      public static int timeout_please_try_again = 2131952109;
  
      public static int title_discover = 2131952112;
  
      public static int title_goto = 2131952114;
  
      public static int title_orders = 2131952115;
  
      public static int title_profile = 2131952116;
  
      public static int top_up = 2131952118;
  
      public static int top_up_button = 2131952119;
  
      public static int topup_amount_cannot_exceed = 2131952120;
  
      public static int topup_balance_cant_exceed_title = 2131952121;
  
      public static int topup_balance_limit_text = 2131952122;
  
      public static int topup_sgd_50 = 2131952123;
  
      public static int tutorial_check_location = 2131952124;
  
      public static int unfulfill_three_line = 2131952133;
  
      public static int unsave_all = 2131952134;
  
      public static int unsuccessful_please_try_again = 2131952135;
  
      public static int update_mobile_title = 2131952136;
  
      public static int verify = 2131952137;
  
      public static int verify_6_digit_passcode = 2131952138;
  
      public static int verify_your_email_address_to_reach_level_1 = 2131952140;
  
      public static int we_are_not_able_to_show_you_the_available_restaurants_that_are_close_to_you_turn_on_your_location_service_or_enter_your_location_to_see_the_available_restaurants_near_you = 2131952142;
  
      public static int we_are_working_on_it = 2131952143;
  
      public static int whats_app_us = 2131952144;
  
      public static int why_go_to = 2131952145;
  
      public static int why_should_i = 2131952146;
  
      public static int yes = 2131952147;
  
      public static int your_location = 2131952148;
  
      public static int your_order = 2131952149;
  
      public static int zone_more_than_5km = 2131952150;
  
      /**
       * The private constructor blocks instances; the class is used only through its static fields.
       */
      private string() {}
    }

    /**
     * Integer IDs of the app's style and theme resources. The fields are mutable statics, and the
     * private constructor blocks instances.
     */
    public static final class style {
      public static int Animation_WindowFade = 2132017161;
  
      public static int AppTheme = 2132017162;
  
      public static int AppTheme_ContentLoadingProgress = 2132017163;
  
      public static int BaseAppTheme = 2132017384;
  
      public static int BottomDialogSheet = 2132017386;
  
      public static int CustomTabText = 2132017398;
  
      public static int TabLayout_Theme = 2132017469;
  
      public static int TranAppTheme = 2132017702;
  
      public static int scrollbar_shape_style = 2132017945;
  
      public static int withoutActionBarAndAnimationScreenDialog = 2132017952;
  
      private style() {}
    }

    /**
     * Each int[] lists attribute IDs in ascending order, the order the styled-attribute lookup
     * expects. Each int field after it is the position of one attribute in that array, used to index
     * the TypedArray that obtainStyledAttributes returns.
     */
    public static final class styleable {
      public static int[] CSAttrs = new int[] { 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921 };
  
      public static int CSAttrs_cs_circle = 0;
  
      public static int CSAttrs_cs_clip = 1;
  
      public static int CSAttrs_cs_clip_background = 2;
  
      public static int CSAttrs_cs_clip_bottom = 3;
  
      public static int CSAttrs_cs_clip_left = 4;
  
      public static int CSAttrs_cs_clip_right = 5;
  
      public static int CSAttrs_cs_clip_top = 6;
  
      public static int CSAttrs_cs_corner = 7;
  
      public static int CSAttrs_cs_corner_bottom_left = 8;
  
      public static int CSAttrs_cs_corner_bottom_right = 9;
  
      public static int CSAttrs_cs_corner_overlay = 10;
  
      public static int CSAttrs_cs_corner_overlay_color = 11;
  
      public static int CSAttrs_cs_corner_top_left = 12;
  
      public static int CSAttrs_cs_corner_top_right = 13;
  
      public static int CSAttrs_cs_shadow_color = 14;
  
      public static int CSAttrs_cs_shadow_size = 15;
  
      public static int CSAttrs_cs_shadow_size_bottom = 16;
  
      public static int CSAttrs_cs_shadow_size_left = 17;
  
      public static int CSAttrs_cs_shadow_size_right = 18;
  
      /**
       * cs_shadow_size_top is index 19, the last slot of the 20-element array. A new attribute needs
       * its ID inserted in sorted order, and every index after it shifted by one.
       */
      public static int CSAttrs_cs_shadow_size_top = 19;
  
      /**
       * CSLayout holds the same 20 IDs in the same order as CSAttrs, so CSLayout_ and CSAttrs_ indexes
       * are interchangeable. Editing one array without the other breaks that.
       */
      public static int[] CSLayout = new int[] { 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921 };
  
      public static int CSLayout_cs_circle = 0;
  
      public static int CSLayout_cs_clip = 1;
  
      public static int CSLayout_cs_clip_background = 2;
  
      public static int CSLayout_cs_clip_bottom = 3;
  
      public static int CSLayout_cs_clip_left = 4;
  
      public static int CSLayout_cs_clip_right = 5;
  
      public static int CSLayout_cs_clip_top = 6;
  
      public static int CSLayout_cs_corner = 7;
  
      public static int CSLayout_cs_corner_bottom_left = 8;
  
      public static int CSLayout_cs_corner_bottom_right = 9;
  
      public static int CSLayout_cs_corner_overlay = 10;
  
      public static int CSLayout_cs_corner_overlay_color = 11;
  
      public static int CSLayout_cs_corner_top_left = 12;
  
      public static int CSLayout_cs_corner_top_right = 13;
  
      public static int CSLayout_cs_shadow_color = 14;
  
      public static int CSLayout_cs_shadow_size = 15;
  
      public static int CSLayout_cs_shadow_size_bottom = 16;
  
      public static int CSLayout_cs_shadow_size_left = 17;
  
      public static int CSLayout_cs_shadow_size_right = 18;
  
      public static int CSLayout_cs_shadow_size_top = 19;
  
      public static int[] ColorfulRingProgressView = new int[] { 2130968673, 2130969042, 2130969043, 2130969577, 2130969779, 2130969796 };
  
      public static int ColorfulRingProgressView_bgColor = 0;
  
      public static int ColorfulRingProgressView_fgColorEnd = 1;
  
      public static int ColorfulRingProgressView_fgColorStart = 2;
  
      public static int ColorfulRingProgressView_percent = 3;
  
      public static int ColorfulRingProgressView_startAngle = 4;
  
      public static int ColorfulRingProgressView_strokeWidth = 5;
  
      public static int[] NumberPicker = new int[] { 2130968935, 2130969068, 2130969447, 2130969461, 2130969962, 2130969967 };
  
      public static int NumberPicker_custom_layout = 0;
  
      public static int NumberPicker_focusable = 1;
  
      public static int NumberPicker_max = 2;
  
      public static int NumberPicker_min = 3;
  
      public static int NumberPicker_unit = 4;
  
      public static int NumberPicker_value = 5;
  
      public static int[] RoundedHorizontalProgress = new int[] { 2130968645, 2130969145, 2130969622 };
  
      public static int RoundedHorizontalProgress_backgroundColor = 0;
  
      public static int RoundedHorizontalProgress_isRounded = 1;
  
      public static int RoundedHorizontalProgress_progressColor = 2;
  
      /**
       * This array shares the bgColor, percent and startAngle IDs with ColorfulRingProgressView, yet
       * percent sits at index 2 here and 3 there. Indexes from one view cannot be used with the
       * other's TypedArray.
       */
      public static int[] SectorProgressView = new int[] { 2130968673, 2130969041, 2130969577, 2130969779 };
  
      public static int SectorProgressView_bgColor = 0;
  
      public static int SectorProgressView_fgColor = 1;
  
      public static int SectorProgressView_percent = 2;
  
      public static int SectorProgressView_startAngle = 3;
  
      private styleable() {}
    }
}
