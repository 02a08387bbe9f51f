/*
 * Holds integer identifiers for layout resources as public static final fields, one per layout,
 * for code that inflates or refers to a layout by number. No method reads or changes them, and
 * every field is final, so each is set once when the class is initialized. Most fields have a
 * constant initializer and are compile-time constants, so compilers copy their values into the
 * classes that use them. The eight fumi_ fields without one get their values in the static block
 * and are read from this class at run time. In declaration order, with the static-block values
 * slotted in, the numbers rise strictly, so no two fields share an identifier.
 */
package pro.elrevio.fumiad;

/**
 * Final, so it cannot be subclassed; all of its state is static, so code reaches the identifiers
 * through the class name and never needs an instance.
 */
public final class R$layout {

    /**
     * The abc_ identifiers run from 2131492876 here to 2131492903 at abc_tooltip, each one above
     * the last: 28 consecutive values for these 28 fields.
     */
    public static final int abc_action_bar_title_item = 2131492876;
    public static final int abc_action_bar_up_container = 2131492877;
    public static final int abc_action_menu_item_layout = 2131492878;
    public static final int abc_action_menu_layout = 2131492879;
    public static final int abc_action_mode_bar = 2131492880;
    public static final int abc_action_mode_close_item_material = 2131492881;
    public static final int abc_activity_chooser_view = 2131492882;
    public static final int abc_activity_chooser_view_list_item = 2131492883;
    public static final int abc_alert_dialog_button_bar_material = 2131492884;
    public static final int abc_alert_dialog_material = 2131492885;
    public static final int abc_alert_dialog_title_material = 2131492886;
    public static final int abc_cascading_menu_item_layout = 2131492887;
    public static final int abc_dialog_title_material = 2131492888;
    public static final int abc_expanded_menu_layout = 2131492889;
    public static final int abc_list_menu_item_checkbox = 2131492890;
    public static final int abc_list_menu_item_icon = 2131492891;
    public static final int abc_list_menu_item_layout = 2131492892;
    public static final int abc_list_menu_item_radio = 2131492893;
    public static final int abc_popup_menu_header_item_layout = 2131492894;
    public static final int abc_popup_menu_item_layout = 2131492895;
    public static final int abc_screen_content_include = 2131492896;
    public static final int abc_screen_simple = 2131492897;
    public static final int abc_screen_simple_overlay_action_mode = 2131492898;
    public static final int abc_screen_toolbar = 2131492899;
    public static final int abc_search_dropdown_item_icons_2line = 2131492900;
    public static final int abc_search_view = 2131492901;
    public static final int abc_select_dialog_material = 2131492902;
    public static final int abc_tooltip = 2131492903;
    /**
     * custom_dialog is 2131492959, which is 56 above abc_tooltip's 2131492903, so values here are
     * ordered but not contiguous, and an entry's number cannot be worked out from its neighbour's.
     */
    public static final int custom_dialog = 2131492959;
    /**
     * A blank final: with no initializer here, the static block must assign it exactly once or the
     * class does not compile. Because it is not a constant variable, it cannot be a switch case
     * label or an annotation value, and callers read its current value from this class rather than
     * a copy made when they were compiled.
     */
    public static final int fumi_activity_web;
    public static final int fumi_activity_zhike_quan_ping;
    /**
     * fumi_dialog_ad is 2131493048, one above the value the static block gives
     * fumi_activity_zhike_quan_ping (2131493047), so the constant and blank-final fumi_ fields
     * form one unbroken run from 2131493046 to 2131493057.
     */
    public static final int fumi_dialog_ad = 2131493048;
    public static final int fumi_dialog_ad_no_time = 2131493049;
    public static final int fumi_splash_dialog = 2131493050;
    /**
     * These six blank finals take 2131493051 through 2131493056 in the static block, filling the
     * space between fumi_splash_dialog (2131493050) and fumi_view_splash_zhike (2131493057); the
     * assignment there, not this declaration, decides each value.
     */
    public static final int fumi_view_csj_splash;
    public static final int fumi_view_gdt_splash;
    public static final int fumi_view_jump;
    public static final int fumi_view_jump_alpha;
    public static final int fumi_view_splash_native;
    public static final int fumi_view_splash_new;
    public static final int fumi_view_splash_zhike = 2131493057;
    /**
     * The notification_ entries take six consecutive values, 2131493108 to 2131493113, after a gap
     * of 51 above fumi_view_splash_zhike.
     */
    public static final int notification_action = 2131493108;
    public static final int notification_action_tombstone = 2131493109;
    public static final int notification_template_custom_big = 2131493110;
    public static final int notification_template_icon_group = 2131493111;
    public static final int notification_template_part_chronometer = 2131493112;
    public static final int notification_template_part_time = 2131493113;
    /**
     * The three select_dialog_ entries are consecutive (2131493153 to 2131493155), and
     * support_simple_spinner_dropdown_item follows 27 higher at 2131493182.
     */
    public static final int select_dialog_item_material = 2131493153;
    public static final int select_dialog_multichoice_material = 2131493154;
    public static final int select_dialog_singlechoice_material = 2131493155;
    public static final int support_simple_spinner_dropdown_item = 2131493182;
    /**
     * From here to ttdownloader_item_permission the values are consecutive, 2131493187 through
     * 2131493266: 80 identifiers for these 80 fields. Names that differ only in a suffix, such as
     * the _h and _v pairs, still get separate numbers.
     */
    public static final int tt_activity_full_image_model_173_h = 2131493187;
    public static final int tt_activity_full_image_model_173_v = 2131493188;
    public static final int tt_activity_full_image_model_33_h = 2131493189;
    public static final int tt_activity_full_image_model_33_v = 2131493190;
    public static final int tt_activity_full_image_model_3_178_h = 2131493191;
    public static final int tt_activity_full_image_model_3_178_v = 2131493192;
    public static final int tt_activity_full_image_model_3_191_h = 2131493193;
    public static final int tt_activity_full_image_model_3_191_v = 2131493194;
    public static final int tt_activity_full_video_default_style = 2131493195;
    public static final int tt_activity_full_video_new_bar_style = 2131493196;
    public static final int tt_activity_full_video_no_bar_style = 2131493197;
    public static final int tt_activity_lite_web_layout = 2131493198;
    public static final int tt_activity_middle_page = 2131493199;
    public static final int tt_activity_reward_and_full_endcard = 2131493200;
    public static final int tt_activity_reward_and_full_video_bar = 2131493201;
    public static final int tt_activity_reward_and_full_video_new_bar = 2131493202;
    public static final int tt_activity_ttlandingpage = 2131493203;
    public static final int tt_activity_ttlandingpage_playable = 2131493204;
    public static final int tt_activity_video_scroll_landingpage = 2131493205;
    public static final int tt_activity_videolandingpage = 2131493206;
    public static final int tt_adinfo_dialog_layout = 2131493207;
    public static final int tt_app_detail_dialog = 2131493208;
    public static final int tt_app_detail_full_dialog = 2131493209;
    public static final int tt_app_detail_full_dialog_list_head = 2131493210;
    public static final int tt_app_detail_listview_item = 2131493211;
    public static final int tt_app_privacy_dialog = 2131493212;
    public static final int tt_appdownloader_notification_layout = 2131493213;
    public static final int tt_backup_ad2 = 2131493214;
    public static final int tt_backup_banner_layout1 = 2131493215;
    public static final int tt_backup_banner_layout2 = 2131493216;
    public static final int tt_backup_banner_layout3 = 2131493217;
    public static final int tt_backup_draw = 2131493218;
    public static final int tt_backup_feed_horizontal = 2131493219;
    public static final int tt_backup_feed_img_group = 2131493220;
    public static final int tt_backup_feed_img_small = 2131493221;
    public static final int tt_backup_feed_vertical = 2131493222;
    public static final int tt_backup_feed_video = 2131493223;
    public static final int tt_backup_full_reward = 2131493224;
    public static final int tt_backup_insert_layout1 = 2131493225;
    public static final int tt_backup_insert_layout2 = 2131493226;
    public static final int tt_backup_insert_layout3 = 2131493227;
    public static final int tt_backup_splash = 2131493228;
    public static final int tt_browser_download_layout = 2131493229;
    public static final int tt_browser_titlebar = 2131493230;
    public static final int tt_browser_titlebar_for_dark = 2131493231;
    public static final int tt_common_download_dialog = 2131493232;
    public static final int tt_custom_dialog_layout = 2131493233;
    public static final int tt_dialog_listview_item = 2131493234;
    public static final int tt_dislike_comment_layout = 2131493235;
    public static final int tt_dislike_dialog_layout = 2131493236;
    public static final int tt_insert_ad_layout = 2131493237;
    public static final int tt_install_dialog_layout = 2131493238;
    public static final int tt_interaction_style_16_9_h = 2131493239;
    public static final int tt_interaction_style_16_9_v = 2131493240;
    public static final int tt_interaction_style_1_1 = 2131493241;
    public static final int tt_interaction_style_2_3 = 2131493242;
    public static final int tt_interaction_style_2_3_h = 2131493243;
    public static final int tt_interaction_style_3_2 = 2131493244;
    public static final int tt_interaction_style_3_2_h = 2131493245;
    public static final int tt_interaction_style_9_16_h = 2131493246;
    public static final int tt_interaction_style_9_16_v = 2131493247;
    public static final int tt_native_video_ad_view = 2131493248;
    public static final int tt_native_video_img_cover_layout = 2131493249;
    public static final int tt_playable_loading_layout = 2131493250;
    public static final int tt_playable_view_layout = 2131493251;
    public static final int tt_reward_play_again_dialog_layout = 2131493252;
    public static final int tt_splash_icon_view = 2131493253;
    public static final int tt_splash_view = 2131493254;
    public static final int tt_top_reward_dislike_2 = 2131493255;
    public static final int tt_video_ad_cover_layout = 2131493256;
    public static final int tt_video_detail_layout = 2131493257;
    public static final int tt_video_draw_btn_layout = 2131493258;
    public static final int tt_video_play_layout_for_live = 2131493259;
    public static final int tt_video_traffic_tip = 2131493260;
    public static final int tt_video_traffic_tips_layout = 2131493261;
    public static final int ttdownloader_activity_app_detail_info = 2131493262;
    public static final int ttdownloader_activity_app_privacy_policy = 2131493263;
    public static final int ttdownloader_dialog_appinfo = 2131493264;
    public static final int ttdownloader_dialog_select_operation = 2131493265;
    /**
     * At 2131493266 this is the largest value in the class; every value assigned in the static
     * block lies below it.
     */
    public static final int ttdownloader_item_permission = 2131493266;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // The JVM runs these assignments once, in textual order, when the class is first
        // initialized, and reading one of these fields from another class triggers that
        // initialization, so such callers see these values rather than the default 0.
        fumi_activity_web = 2131493046;
        fumi_activity_zhike_quan_ping = 2131493047;
        fumi_view_csj_splash = 2131493051;
        fumi_view_gdt_splash = 2131493052;
        fumi_view_jump = 2131493053;
        fumi_view_jump_alpha = 2131493054;
        fumi_view_splash_native = 2131493055;
        fumi_view_splash_new = 2131493056;
    }

    /**
     * Empty public constructor; an instance carries no state, since every field is static.
     */
    public R$layout() {
    }
}
