package com.zendero.consumer.app;

/**
 * Holds the integer IDs of the app's string resources, one public static field per entry. The
 * fields are not final, so they are not compile-time constants: they cannot be used as switch case
 * labels, and assigning to one changes what every later lookup through it returns. IDs are unique
 * in this class and rise with the field order, from 2131951616 here to 2131952150 at the end.
 */
public final class R$string {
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
  private R$string() {}
}
