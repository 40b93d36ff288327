package dranodor;

/**
 * Holds int identifiers grouped by kind, drawables in one nested class and colors in the other.
 * Every field is static and final. Most are compile-time constants, which Java copies into any
 * class that reads them when that class is compiled. If a value here changes, every class that
 * reads such a field must be recompiled, or it keeps the old number.
 */
public final class AppResources {

    /**
     * Drawable identifiers. In the shown code they run from 2131165190
     * (abc_ab_share_pack_mtrl_alpha) up to 2131165536 (white_btn). Declaration order is unordered
     * and has no meaning; nothing here reads the fields by position.
     */
    public static final class DrawableIds {

        public static final int notification_template_icon_bg = 2131165471;

        public static final int notification_template_icon_low_bg = 2131165472;

        public static final int tooltip_frame_light = 2131165530;

        public static final int notification_bg = 2131165464;

        public static final int mcard_card_rest_bound_bg = 2131165413;

        public static final int abc_textfield_default_mtrl_alpha = 2131165268;

        public static final int bd_ocr_gallery = 2131165288;

        public static final int bd_ocr_round_corner = 2131165298;

        public static final int abc_popup_background_mtrl_mult = 2131165242;

        public static final int mdoc_tab_board_true = 2131165442;

        public static final int ground_overlay = 2131165360;

        public static final int abc_tab_indicator_mtrl_alpha = 2131165259;

        public static final int mdoc_tab_board_false = 2131165441;

        public static final int abc_cab_background_internal_bg = 2131165203;

        public static final int abc_spinner_mtrl_am_alpha = 2131165254;

        public static final int chat_gray = 2131165320;

        public static final int circle_select_true = 2131165327;

        public static final int mdoc_card_consult_false_bg = 2131165420;

        public static final int abc_btn_borderless_material = 2131165192;

        /**
         * A blank final, assigned once in the static block below. Because it has no initializer it
         * is not a compile-time constant: readers fetch it when the class initializes and do not
         * inline it, and it cannot be used as a switch case label.
         */
        public static final int mdoc_nurse_positioning_bg2;

        public static final int abc_cab_background_top_material = 2131165204;

        public static final int express_btn_bg = 2131165356;

        public static final int tab_doc_query_condition = 2131165522;

        public static final int mdoc_consult_type = 2131165425;

        public static final int mdoc_rart_recommend = 2131165438;

        public static final int bd_ocr_hint_align_bank_card = 2131165289;

        public static final int abc_dialog_material_background = 2131165207;

        public static final int notification_bg_low = 2131165465;

        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;

        public static final int sound_proceed_bg = 2131165510;

        public static final int abc_action_bar_item_background_material = 2131165191;

        public static final int mmap_msg_bg = 2131165447;

        public static final int dialog_not_opened_confirm_bg = 2131165342;

        public static final int mdoc_art_tag_bg = 2131165418;

        public static final int mcard_code_btn_false = 2131165414;

        public static final int mdoc_card_data_bg = 2131165422;

        public static final int attention_bg = 2131165280;

        public static final int sound_cancel = 2131165509;

        public static final int mdoc_nurse_tag_team_member_bg = 2131165435;

        public static final int notify_panel_notification_icon_bg = 2131165474;

        public static final int abc_ic_clear_material = 2131165211;

        public static final int bd_ocr_hint_align_id_card = 2131165290;

        /**
         * A blank final like mdoc_nurse_positioning_bg2, set in the static block below. Java
         * requires exactly one assignment before initialization ends, so removing that assignment
         * fails compilation.
         */
        public static final int mdoc_nurse_positioning_bg1;

        public static final int mcard_code_true = 2131165415;

        public static final int tooltip_frame_dark = 2131165529;

        public static final int abc_tab_indicator_material = 2131165258;

        public static final int mdoc_tag_bg = 2131165443;

        public static final int express_check_select = 2131165357;

        public static final int bd_ocr_confirm = 2131165287;

        public static final int abc_text_select_handle_left_mtrl_light = 2131165262;

        public static final int doc_card_share_bg = 2131165345;

        public static final int tag_news_circular = 2131165524;

        public static final int mdoc_evaluate_bg = 2131165426;

        public static final int bd_ocr_reset = 2131165296;

        public static final int mdoc_is_zan = 2131165431;

        public static final int doc_tag_prescriber_bg = 2131165349;

        public static final int rect = 2131165499;

        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165263;

        public static final int abc_control_background_material = 2131165206;

        public static final int abc_seekbar_track_material = 2131165253;

        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;

        public static final int abc_vector_test = 2131165272;

        public static final int doc_card_consult_btn_bg = 2131165344;

        public static final int mdoc_card_consult_bg = 2131165419;

        public static final int doc_tag_bg = 2131165348;

        public static final int abc_spinner_textfield_background_material = 2131165255;

        public static final int abc_ic_star_black_48dp = 2131165223;

        public static final int mdoc_consult_txt_bg = 2131165424;

        public static final int notification_tile_bg = 2131165473;

        public static final int mdoc_tag_shade = 2131165446;

        public static final int ordet_state_more = 2131165480;

        public static final int mcard_his_hos_bg = 2131165416;

        public static final int abc_edit_text_material = 2131165208;

        public static final int mbase_wheel_bg = 2131165410;

        public static final int progress_indeterminte_layer = 2131165492;

        public static final int design_snackbar_background = 2131165338;

        public static final int bd_ocr_cancel = 2131165285;

        public static final int mdoc_card_tag = 2131165423;

        public static final int mdoc_art_delete = 2131165417;

        public static final int abc_seekbar_tick_mark_material = 2131165252;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;

        public static final int bd_ocr_close = 2131165286;

        public static final int abc_text_select_handle_right_mtrl_light = 2131165266;

        public static final int mdoc_selecte_art_condition = 2131165439;

        public static final int abc_ic_ab_back_material = 2131165209;

        public static final int progress_indeterminte_layer_refresh = 2131165493;

        public static final int mdoc_query_search_bg = 2131165437;

        public static final int abc_text_select_handle_middle_mtrl_light = 2131165264;

        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;

        public static final int abc_text_cursor_material = 2131165260;

        public static final int bd_ocr_id_card_locator_front = 2131165293;

        public static final int bd_ocr_take_photo_selector = 2131165301;

        public static final int notification_action_background = 2131165463;

        public static final int abc_textfield_activated_mtrl_alpha = 2131165267;

        public static final int bg_tips_no = 2131165312;

        public static final int notification_bg_low_normal = 2131165466;

        public static final int bd_ocr_light_on = 2131165295;

        public static final int mbase_wheel_val = 2131165411;

        public static final int abc_btn_default_mtrl_shape = 2131165197;

        public static final int abc_btn_colored_material = 2131165196;

        /**
         * A blank final set in the static block, so it is read at run time rather than inlined
         * into callers.
         */
        public static final int play_voice_left;

        public static final int abc_item_background_holo_light = 2131165229;

        public static final int bd_ocr_take_photo_highlight = 2131165299;

        public static final int mdoc_home_tab_div = 2131165430;

        public static final int abc_ratingbar_small_material = 2131165245;

        public static final int sound_volume_3 = 2131165514;

        public static final int design_fab_background = 2131165334;

        public static final int mdoc_tag_dept = 2131165444;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;

        public static final int sound_proceed_phone = 2131165511;

        public static final int abc_seekbar_thumb_material = 2131165251;

        public static final int progres_circle = 2131165490;

        public static final int abc_switch_track_mtrl_alpha = 2131165257;

        public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241;

        public static final int bd_ocr_rotate = 2131165297;

        public static final int dialog_bg = 2131165341;

        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;

        public static final int abc_ratingbar_indicator_material = 2131165243;

        public static final int mdoc_selecte_tab_board = 2131165440;

        public static final int bd_ocr_hint_align_id_card_back = 2131165291;

        public static final int option_zan = 2131165476;

        public static final int abc_scrubber_track_mtrl_alpha = 2131165250;

        public static final int abc_item_background_holo_dark = 2131165228;

        public static final int sound_volume_6 = 2131165517;

        public static final int mdoc_home_search_bg = 2131165429;

        /**
         * A blank final set in the static block. Switch statements cannot use it as a case label;
         * compare with if/else instead.
         */
        public static final int mdoc_play_know_left;

        public static final int tag_know_circular = 2131165523;

        public static final int icon_tag = 2131165396;

        public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;

        public static final int mmap_search_controls_bg = 2131165449;

        public static final int avd_show_password = 2131165282;

        public static final int abc_ic_search_api_material = 2131165220;

        public static final int green_4_bg = 2131165359;

        public static final int mmap_navigation_bg = 2131165448;

        public static final int abc_list_pressed_holo_dark = 2131165233;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;

        public static final int mbase_app_update_bg = 2131165407;

        public static final int abc_cab_background_top_mtrl_alpha = 2131165205;

        public static final int abc_ic_star_black_16dp = 2131165221;

        public static final int bg_tips = 2131165311;

        public static final int abc_ic_go_search_api_material = 2131165213;

        public static final int notification_bg_low_pressed = 2131165467;

        public static final int notification_bg_normal = 2131165468;

        public static final int abc_scrubber_primary_mtrl_alpha = 2131165249;

        public static final int sound_volume_7 = 2131165518;

        public static final int abc_ic_menu_overflow_material = 2131165216;

        public static final int doc_card_text_bg = 2131165346;

        public static final int avd_hide_password = 2131165281;

        public static final int notification_icon_background = 2131165470;

        public static final int ordet_state_cancel = 2131165479;

        public static final int progress = 2131165491;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;

        public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;

        public static final int abc_btn_radio_material = 2131165198;

        public static final int bd_ocr_id_card_locator_back = 2131165292;

        public static final int abc_list_longpressed_holo = 2131165232;

        public static final int mcard_btn_bg = 2131165412;

        public static final int mdoc_home_hos_bg = 2131165428;

        public static final int doc_tag_time_bg = 2131165351;

        public static final int abc_switch_thumb_material = 2131165256;

        public static final int white_btn = 2131165536;

        public static final int sound_volume_4 = 2131165515;

        public static final int sound_volume_1 = 2131165512;

        public static final int sound_volume_2 = 2131165513;

        public static final int abc_list_pressed_holo_light = 2131165234;

        public static final int tab_circle_red = 2131165521;

        /**
         * A blank final set in the static block alongside play_voice_left.
         */
        public static final int play_voice_right;

        public static final int mmap_search_controls_new_bg = 2131165450;

        public static final int abc_ic_star_half_black_16dp = 2131165224;

        public static final int abc_ic_star_half_black_36dp = 2131165225;

        public static final int doc_tag_team_bg = 2131165350;

        public static final int circle_rating_bar_full = 2131165325;

        public static final int rating_bar_small = 2131165498;

        public static final int abc_list_divider_mtrl_alpha = 2131165230;

        public static final int rating_bar_big = 2131165497;

        public static final int design_bottom_navigation_item_background = 2131165333;

        public static final int mdoc_home_consult_bg = 2131165427;

        public static final int sound_volume_5 = 2131165516;

        public static final int abc_ic_voice_search_api_material = 2131165227;

        public static final int bar_search_bg = 2131165284;

        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246;

        public static final int abc_list_selector_holo_dark = 2131165239;

        public static final int abc_text_select_handle_left_mtrl_dark = 2131165261;

        public static final int starnormal = 2131165519;

        public static final int abc_btn_check_material = 2131165193;

        public static final int abc_list_selector_background_transition_holo_dark = 2131165235;

        public static final int bd_ocr_take_photo_normal = 2131165300;

        public static final int notification_bg_normal_pressed = 2131165469;

        public static final int design_ic_visibility = 2131165335;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;

        public static final int abc_list_selector_disabled_holo_dark = 2131165237;

        public static final int design_password_eye = 2131165337;

        public static final int mbase_pay_check_select = 2131165409;

        public static final int abc_list_selector_background_transition_holo_light = 2131165236;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;

        public static final int abc_ratingbar_material = 2131165244;

        public static final int abc_text_select_handle_right_mtrl_dark = 2131165265;

        public static final int abc_ic_star_half_black_48dp = 2131165226;

        public static final int abc_list_selector_disabled_holo_light = 2131165238;

        public static final int chat_left = 2131165321;

        public static final int chat_send_btn = 2131165323;

        public static final int bd_ocr_light_off = 2131165294;

        public static final int chat_right = 2131165322;

        public static final int abc_list_focused_holo = 2131165231;

        public static final int mbase_pay_bg = 2131165408;

        public static final int navigation_empty_icon = 2131165462;

        public static final int design_ic_visibility_off = 2131165336;

        public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;

        public static final int abc_ic_star_black_36dp = 2131165222;

        public static final int abc_list_selector_holo_light = 2131165240;

        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165269;

        public static final int abc_textfield_search_default_mtrl_alpha = 2131165270;

        public static final int abc_textfield_search_material = 2131165271;

        public static final int banner_circle_icon = 2131165283;

        public static final int chat_et_bg = 2131165315;

        public static final int circle_select_false = 2131165326;

        public static final int mdoc_card_consult_true_bg = 2131165421;

        public static final int mdoc_notics_stop_time_bg = 2131165432;

        public static final int mdoc_tag_know = 2131165445;

        public static final int mpat_chat_msg_card = 2131165451;

        /**
         * This is the last inline constant of the class. Any new blank final declared above needs
         * a matching assignment in the block below.
         */
        public static final int starpress = 2131165520;

        // Assigned here rather than inline, so these are not compile-time constants.
        static {
            // Each blank final must be assigned here exactly once. A second assignment, or a
            // missing one, is a compile error. The values continue the same range as the inline
            // constants: 2131165433 and 2131165434 sit between mdoc_notics_stop_time_bg
            // (2131165432) and mdoc_nurse_tag_team_member_bg (2131165435).
            mdoc_nurse_positioning_bg1 = 2131165433;
            mdoc_nurse_positioning_bg2 = 2131165434;
            // 2131165436 falls between mdoc_nurse_tag_team_member_bg (2131165435) and
            // mdoc_query_search_bg (2131165437).
            mdoc_play_know_left = 2131165436;
            // 2131165482 and 2131165483 are consecutive numbers, one for each voice direction.
            play_voice_left = 2131165482;
            play_voice_right = 2131165483;
        }
    }

    /**
     * Color identifiers, in a range separate from the drawables. In the shown code they run from
     * 2131034112 (DatePickerColor) to 2131034269 (white). The same inlining rule applies: callers
     * of the constant fields hold copies of these numbers until they are recompiled.
     */
    public static final class ColorIds {

        public static final int abc_tint_btn_checkable = 2131034131;

        public static final int abc_search_url_text_normal = 2131034126;

        public static final int abc_hint_foreground_material_dark = 2131034118;

        public static final int highlighted_text_material_light = 2131034198;

        public static final int abc_primary_text_material_light = 2131034124;

        public static final int cardview_shadow_end_color = 2131034155;

        public static final int tooltip_background_dark = 2131034263;

        public static final int possible_result_points = 2131034235;

        public static final int green_btn = 2131034195;

        public static final int setectcc = 2131034254;

        public static final int abc_btn_colored_borderless_text_material = 2131034115;

        public static final int bright_foreground_material_dark = 2131034149;

        public static final int bright_foreground_disabled_material_dark = 2131034145;

        public static final int doc_query_tab_color = 2131034191;

        public static final int design_fab_stroke_end_inner_color = 2131034180;

        public static final int button_material_dark = 2131034151;

        public static final int mbase_tab_color = 2131034218;

        public static final int material_grey_850 = 2131034215;

        public static final int error_color_material = 2131034192;

        public static final int switch_thumb_material_dark = 2131034257;

        public static final int secondary_text_disabled_material_dark = 2131034252;

        public static final int mcard_code_text = 2131034219;

        public static final int mdoc_tab_msg_new_color = 2131034221;

        public static final int foreground_material_light = 2131034194;

        public static final int design_fab_stroke_top_inner_color = 2131034182;

        public static final int transparent50 = 2131034266;

        public static final int design_tint_password_toggle = 2131034185;

        public static final int abc_secondary_text_material_dark = 2131034129;

        public static final int abc_tint_edittext = 2131034133;

        public static final int material_grey_800 = 2131034214;

        public static final int design_bottom_navigation_shadow_color = 2131034175;

        public static final int tab_board_color = 2131034261;

        public static final int design_snackbar_background_color = 2131034184;

        public static final int bright_foreground_disabled_material_light = 2131034146;

        public static final int cardview_shadow_start_color = 2131034156;

        public static final int abc_search_url_text_pressed = 2131034127;

        public static final int abc_hint_foreground_material_light = 2131034119;

        public static final int cardview_dark_background = 2131034153;

        public static final int primary_text_default_material_dark = 2131034240;

        public static final int abc_color_highlight_material = 2131034117;

        /**
         * colorff, color00, color33, color66 and color99 are only names. The numbers here identify
         * entries; they are not the color values themselves.
         */
        public static final int colorff = 2131034174;

        public static final int abc_primary_text_material_dark = 2131034123;

        public static final int background_material_light = 2131034144;

        /**
         * A blank final assigned in the static block at the end of the class. It is therefore not
         * a compile-time constant and cannot serve as a switch case label.
         */
        public static final int mbaseHomophony1;

        public static final int color_red = 2131034166;

        public static final int colorPrimary = 2131034164;

        public static final int colorf5 = 2131034172;

        public static final int cardview_light_background = 2131034154;

        public static final int color66 = 2131034160;

        public static final int transparent = 2131034265;

        public static final int abc_primary_text_disable_only_material_dark = 2131034121;

        public static final int highlighted_text_material_dark = 2131034197;

        public static final int color00 = 2131034158;

        public static final int primary_dark_material_light = 2131034237;

        public static final int switch_thumb_disabled_material_light = 2131034256;

        public static final int result_view = 2131034244;

        public static final int bright_foreground_material_light = 2131034150;

        /**
         * This is the lowest number in the color range, 2131034112.
         */
        public static final int DatePickerColor = 2131034112;

        public static final int secondary_text_disabled_material_light = 2131034253;

        public static final int background_floating_material_light = 2131034142;

        public static final int secondary_text_default_material_light = 2131034251;

        public static final int bright_foreground_inverse_material_dark = 2131034147;

        public static final int design_fab_shadow_end_color = 2131034177;

        /**
         * This is the highest number in the color range, 2131034269.
         */
        public static final int white = 2131034269;

        public static final int accent_material_dark = 2131034137;

        public static final int abc_btn_colored_text_material = 2131034116;

        public static final int color33 = 2131034159;

        public static final int notification_action_color_filter = 2131034226;

        public static final int colorAccent = 2131034163;

        public static final int foreground_material_dark = 2131034193;

        public static final int ripple_material_dark = 2131034245;

        public static final int switch_thumb_normal_material_light = 2131034260;

        public static final int abc_search_url_text_selected = 2131034128;

        public static final int notification_icon_bg_color = 2131034227;

        public static final int viewfinder_mask = 2131034268;

        public static final int material_grey_50 = 2131034212;

        public static final int switch_thumb_disabled_material_dark = 2131034255;

        public static final int primary_text_disabled_material_dark = 2131034242;

        public static final int abc_tint_seek_thumb = 2131034134;

        public static final int switch_thumb_material_light = 2131034258;

        public static final int material_grey_600 = 2131034213;

        public static final int color99 = 2131034162;

        public static final int viewfinder_laser = 2131034267;

        public static final int dim_foreground_material_dark = 2131034188;

        public static final int dim_foreground_disabled_material_dark = 2131034186;

        public static final int colorPrimaryDark = 2131034165;

        public static final int tooltip_background_light = 2131034264;

        public static final int design_fab_stroke_top_outer_color = 2131034183;

        public static final int material_blue_grey_950 = 2131034207;

        public static final int material_deep_teal_500 = 2131034209;

        public static final int abc_search_url_text = 2131034125;

        public static final int abc_background_cache_hint_selector_material_light = 2131034114;

        public static final int material_blue_grey_800 = 2131034205;

        public static final int design_fab_shadow_mid_color = 2131034178;

        public static final int dim_foreground_material_light = 2131034189;

        public static final int material_blue_grey_900 = 2131034206;

        public static final int switch_thumb_normal_material_dark = 2131034259;

        public static final int primary_dark_material_dark = 2131034236;

        public static final int abc_secondary_text_material_light = 2131034130;

        public static final int abc_input_method_navigation_guard = 2131034120;

        public static final int abc_tint_spinner = 2131034135;

        public static final int design_fab_shadow_start_color = 2131034179;

        public static final int material_deep_teal_200 = 2131034208;

        public static final int notification_material_background_media_default_color = 2131034228;

        public static final int accent_material_light = 2131034138;

        public static final int ripple_material_light = 2131034246;

        public static final int material_grey_100 = 2131034210;

        public static final int abc_tint_default = 2131034132;

        public static final int abc_tint_switch_track = 2131034136;

        public static final int dim_foreground_disabled_material_light = 2131034187;

        public static final int primary_text_default_material_light = 2131034241;

        public static final int button_material_light = 2131034152;

        public static final int primary_material_light = 2131034239;

        public static final int secondary_text_default_material_dark = 2131034250;

        public static final int background_floating_material_dark = 2131034141;

        public static final int abc_primary_text_disable_only_material_light = 2131034122;

        public static final int material_grey_300 = 2131034211;

        public static final int bright_foreground_inverse_material_light = 2131034148;

        public static final int primary_material_dark = 2131034238;

        public static final int design_error = 2131034176;

        public static final int background_material_dark = 2131034143;

        public static final int abc_background_cache_hint_selector_material_dark = 2131034113;

        public static final int design_fab_stroke_end_outer_color = 2131034181;

        public static final int material_grey_900 = 2131034216;

        public static final int mdoc_card_tab_text = 2131034220;

        public static final int primary_text_disabled_material_light = 2131034243;

        // Assigned here rather than inline, so this is not a compile-time constant.
        static {
            // This is the only assignment mbaseHomophony1 receives, and Java requires exactly one.
            // The value 2131034217 lies between material_grey_900 (2131034216) and mbase_tab_color
            // (2131034218).
            mbaseHomophony1 = 2131034217;
        }
    }
}
