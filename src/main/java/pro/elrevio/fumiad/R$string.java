/*
 * Holds integer identifiers for string resources as public static final int fields, one per
 * string, for code that looks up a string by number. Every field has a constant initializer, so
 * each is a compile-time constant: compilers copy the value into the classes that read it, and it
 * may appear in switch case labels and annotation values. Because of that copying, a value changed
 * here does not reach classes already compiled against the old one until they are rebuilt. The
 * values rise strictly in declaration order, so no two names share an identifier.
 */
package pro.elrevio.fumiad;

/**
 * Final, so it cannot be subclassed; nothing here depends on an instance, as every member but the
 * constructor is a static constant.
 */
public final class R$string {

    /**
     * The abc_ entries run from 2131755010 here to 2131755036 at abc_toolbar_collapse_description,
     * one apart in declaration order: 27 consecutive values for these 27 fields.
     */
    public static final int abc_action_bar_home_description = 2131755010;
    public static final int abc_action_bar_up_description = 2131755011;
    public static final int abc_action_menu_overflow_description = 2131755012;
    public static final int abc_action_mode_done = 2131755013;
    public static final int abc_activity_chooser_view_see_all = 2131755014;
    public static final int abc_activitychooserview_choose_application = 2131755015;
    public static final int abc_capital_off = 2131755016;
    public static final int abc_capital_on = 2131755017;
    public static final int abc_menu_alt_shortcut_label = 2131755018;
    public static final int abc_menu_ctrl_shortcut_label = 2131755019;
    public static final int abc_menu_delete_shortcut_label = 2131755020;
    public static final int abc_menu_enter_shortcut_label = 2131755021;
    public static final int abc_menu_function_shortcut_label = 2131755022;
    public static final int abc_menu_meta_shortcut_label = 2131755023;
    public static final int abc_menu_shift_shortcut_label = 2131755024;
    public static final int abc_menu_space_shortcut_label = 2131755025;
    public static final int abc_menu_sym_shortcut_label = 2131755026;
    public static final int abc_prepend_shortcut_label = 2131755027;
    public static final int abc_search_hint = 2131755028;
    public static final int abc_searchview_description_clear = 2131755029;
    public static final int abc_searchview_description_query = 2131755030;
    public static final int abc_searchview_description_search = 2131755031;
    public static final int abc_searchview_description_submit = 2131755032;
    public static final int abc_searchview_description_voice = 2131755033;
    public static final int abc_shareactionprovider_share_with = 2131755034;
    public static final int abc_shareactionprovider_share_with_application = 2131755035;
    public static final int abc_toolbar_collapse_description = 2131755036;
    /**
     * app_name is 2131755125, which is 89 above abc_toolbar_collapse_description's 2131755036, so
     * the list skips values and no entry's number can be found by adding an offset to its
     * neighbour's.
     */
    public static final int app_name = 2131755125;
    /**
     * The next steps are larger still: 2131755125 to 2131755757 is a jump of 632, the widest in
     * this class, and 2131755757 to 2131755864 is 107.
     */
    public static final int search_menu_title = 2131755757;
    public static final int status_bar_notification_info_overflow = 2131755864;
    /**
     * tt_00_00 opens the last run, 100 above status_bar_notification_info_overflow. From here to
     * tt_will_play the values are consecutive, 2131755964 through 2131756077: 114 identifiers for
     * these 114 fields.
     */
    public static final int tt_00_00 = 2131755964;
    public static final int tt_ad = 2131755965;
    public static final int tt_ad_logo_txt = 2131755966;
    public static final int tt_app_name = 2131755967;
    public static final int tt_app_privacy_dialog_title = 2131755968;
    /**
     * The tt_appdownloader_ group spans 2131755969 to 2131756017, 49 values for 49 fields, with no
     * other name between them.
     */
    public static final int tt_appdownloader_button_cancel_download = 2131755969;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131755970;
    public static final int tt_appdownloader_button_start_now = 2131755971;
    public static final int tt_appdownloader_download_percent = 2131755972;
    public static final int tt_appdownloader_download_remaining = 2131755973;
    public static final int tt_appdownloader_download_unknown_title = 2131755974;
    public static final int tt_appdownloader_duration_hours = 2131755975;
    public static final int tt_appdownloader_duration_minutes = 2131755976;
    public static final int tt_appdownloader_duration_seconds = 2131755977;
    public static final int tt_appdownloader_jump_unknown_source = 2131755978;
    public static final int tt_appdownloader_label_cancel = 2131755979;
    public static final int tt_appdownloader_label_cancel_directly = 2131755980;
    public static final int tt_appdownloader_label_ok = 2131755981;
    public static final int tt_appdownloader_label_reserve_wifi = 2131755982;
    public static final int tt_appdownloader_notification_download = 2131755983;
    public static final int tt_appdownloader_notification_download_complete_open = 2131755984;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131755985;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131755986;
    public static final int tt_appdownloader_notification_download_continue = 2131755987;
    public static final int tt_appdownloader_notification_download_delete = 2131755988;
    public static final int tt_appdownloader_notification_download_failed = 2131755989;
    public static final int tt_appdownloader_notification_download_install = 2131755990;
    public static final int tt_appdownloader_notification_download_open = 2131755991;
    public static final int tt_appdownloader_notification_download_pause = 2131755992;
    public static final int tt_appdownloader_notification_download_restart = 2131755993;
    public static final int tt_appdownloader_notification_download_resume = 2131755994;
    public static final int tt_appdownloader_notification_download_space_failed = 2131755995;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131755996;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131755997;
    public static final int tt_appdownloader_notification_downloading = 2131755998;
    /**
     * This entry is 2131755999 and the next is 2131756000; the change in digit count does not
     * break the run, as the two are still one apart.
     */
    public static final int tt_appdownloader_notification_install_finished_open = 2131755999;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131756000;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131756001;
    public static final int tt_appdownloader_notification_no_internet_error = 2131756002;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131756003;
    public static final int tt_appdownloader_notification_paused_in_background = 2131756004;
    public static final int tt_appdownloader_notification_pausing = 2131756005;
    public static final int tt_appdownloader_notification_prepare = 2131756006;
    public static final int tt_appdownloader_notification_request_btn_no = 2131756007;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131756008;
    public static final int tt_appdownloader_notification_request_message = 2131756009;
    public static final int tt_appdownloader_notification_request_title = 2131756010;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131756011;
    public static final int tt_appdownloader_resume_in_wifi = 2131756012;
    public static final int tt_appdownloader_tip = 2131756013;
    public static final int tt_appdownloader_wifi_recommended_body = 2131756014;
    public static final int tt_appdownloader_wifi_recommended_title = 2131756015;
    public static final int tt_appdownloader_wifi_required_body = 2131756016;
    public static final int tt_appdownloader_wifi_required_title = 2131756017;
    public static final int tt_auto_play_cancel_text = 2131756018;
    public static final int tt_cancel = 2131756019;
    public static final int tt_click_replay = 2131756020;
    /**
     * tt_comment_num (2131756021) and tt_comment_num_backup (2131756022) are separate identifiers
     * even though one name is a prefix of the other.
     */
    public static final int tt_comment_num = 2131756021;
    public static final int tt_comment_num_backup = 2131756022;
    public static final int tt_comment_score = 2131756023;
    public static final int tt_common_download_app_detail = 2131756024;
    public static final int tt_common_download_app_privacy = 2131756025;
    public static final int tt_common_download_cancel = 2131756026;
    public static final int tt_confirm_download = 2131756027;
    public static final int tt_confirm_download_have_app_name = 2131756028;
    public static final int tt_dislike_comment_hint = 2131756029;
    public static final int tt_dislike_feedback_repeat = 2131756030;
    public static final int tt_dislike_feedback_success = 2131756031;
    public static final int tt_dislike_header_tv_back = 2131756032;
    public static final int tt_dislike_header_tv_title = 2131756033;
    public static final int tt_dislike_other_suggest = 2131756034;
    public static final int tt_dislike_other_suggest_out = 2131756035;
    public static final int tt_dislike_submit = 2131756036;
    public static final int tt_download = 2131756037;
    public static final int tt_download_finish = 2131756038;
    public static final int tt_feedback = 2131756039;
    public static final int tt_full_screen_skip_tx = 2131756040;
    public static final int tt_image_download_apk = 2131756041;
    public static final int tt_install = 2131756042;
    public static final int tt_label_cancel = 2131756043;
    public static final int tt_label_ok = 2131756044;
    public static final int tt_no_network = 2131756045;
    public static final int tt_open_app_detail_developer = 2131756046;
    public static final int tt_open_app_detail_privacy = 2131756047;
    public static final int tt_open_app_detail_privacy_list = 2131756048;
    public static final int tt_open_app_name = 2131756049;
    public static final int tt_open_app_version = 2131756050;
    public static final int tt_open_landing_page_app_name = 2131756051;
    public static final int tt_permission_denied = 2131756052;
    public static final int tt_playable_btn_play = 2131756053;
    public static final int tt_quit = 2131756054;
    public static final int tt_request_permission_descript_external_storage = 2131756055;
    public static final int tt_request_permission_descript_location = 2131756056;
    public static final int tt_request_permission_descript_read_phone_state = 2131756057;
    public static final int tt_reward_feedback = 2131756058;
    public static final int tt_reward_screen_skip_tx = 2131756059;
    public static final int tt_splash_backup_ad_btn = 2131756060;
    public static final int tt_splash_backup_ad_title = 2131756061;
    public static final int tt_splash_click_bar_text = 2131756062;
    public static final int tt_splash_skip_tv_text = 2131756063;
    public static final int tt_tip = 2131756064;
    public static final int tt_unlike = 2131756065;
    /**
     * The three tt_video_bytesize entries take 2131756066, 2131756067 and 2131756068; a name that
     * differs only in its suffix still has its own number.
     */
    public static final int tt_video_bytesize = 2131756066;
    public static final int tt_video_bytesize_M = 2131756067;
    public static final int tt_video_bytesize_MB = 2131756068;
    public static final int tt_video_continue_play = 2131756069;
    public static final int tt_video_dial_phone = 2131756070;
    public static final int tt_video_dial_replay = 2131756071;
    public static final int tt_video_download_apk = 2131756072;
    public static final int tt_video_mobile_go_detail = 2131756073;
    public static final int tt_video_retry_des_txt = 2131756074;
    public static final int tt_video_without_wifi_tips = 2131756075;
    public static final int tt_web_title_default = 2131756076;
    /**
     * At 2131756077 this is the highest value in the class and closes the 114-value tt_ run.
     */
    public static final int tt_will_play = 2131756077;

    /**
     * Empty public constructor; an instance carries no state, since every field is static.
     */
    public R$string() {
    }
}
