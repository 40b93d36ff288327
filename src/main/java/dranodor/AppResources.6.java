package dranodor;

/**
 * Holds resource identifiers as int constants. The class is final and only groups nested holders;
 * nothing in it is meant to be instantiated or extended.
 */
public final class AppResources {

    // View resource identifiers.
    public static final class Id {
        public static final int mdoc_home_fun2_tv;
        public static final int mdoc_home_fun3_tv;
        public static final int mdoc_home_fun4_tv;
        public static final int mdoc_home_fun5_tv;
        public static final int mdoc_home_fun6_tv;
        public static final int mdoc_home_fun7_tv;
        public static final int mdoc_home_fun8_tv;
        public static final int mdoc_home_fun9_tv;
        public static final int mdoc_home_hot_doc_rl;
        public static final int mdoc_home_hot_rc;
        public static final int mdoc_home_know_card;
        public static final int mdoc_home_know_ll;
        public static final int mdoc_home_know_more_tv;
        public static final int mdoc_home_know_rv;
        public static final int mdoc_home_know_tv;
        public static final int mdoc_home_net_nurse_ll;
        public static final int mdoc_home_network_ll;
        public static final int mdoc_home_pres_ll;
        public static final int mdoc_home_recommend_rc;
        public static final int mdoc_home_recommend_rl;
        public static final int mdoc_home_reg_ll;
        public static final int mdoc_hot_more_tv;
        public static final int mdoc_ill_time_tv;
        public static final int mdoc_know_all_tv;
        public static final int mdoc_know_more_iv;
        public static final int mdoc_know_title_tv;
        public static final int mdoc_know_voice_pro_iv;
        /**
         * The assigned values rise in the same order as the field names, which are sorted
         * alphabetically. For example, mdoc_nj_iv, mdoc_nj_msg1_tv and mdoc_nj_name_tv are
         * 2131231732, 2131231733 and 2131231734, one apart in name order. A new entry placed by
         * name would therefore fall between the numbers of its neighbours.
         */
        public static final int mdoc_nj_iv = 2131231732;
        public static final int mdoc_nj_msg1_tv = 2131231733;
        public static final int mdoc_nj_name_tv = 2131231734;
        public static final int mdoc_nj_rl;
        public static final int mdoc_notice_card_ll;
        public static final int mdoc_notice_stop_card_ll;
        public static final int mdoc_notice_stop_time_tv;
        public static final int mdoc_notice_stop_tv;
        public static final int mdoc_notice_title_tv;
        public static final int mdoc_notice_tv;
        public static final int mdoc_photo_1_iv;
        public static final int mdoc_photo_1_rl;
        public static final int mdoc_photo_2_iv;
        public static final int mdoc_photo_2_rl;
        public static final int mdoc_photo_3_iv;
        public static final int mdoc_photo_3_rl;
        public static final int mdoc_photo_4_rl;
        public static final int mdoc_photo_all_tv;
        public static final int mdoc_photo_card_ll;
        public static final int mdoc_photo_tv;
        public static final int mdoc_photos_ll;
        public static final int mdoc_recommend_more_tv;
        /**
         * The jump from 2131231734 to 2131231754 matches the named fields listed between them.
         * Each view identifier takes its own slot, so no two fields here share a value, and
         * lookups by id rely on that.
         */
        public static final int mdoc_rl = 2131231754;
        public static final int mdoc_service_introduce_tv;
        public static final int mdoc_suitable_crowd_ll;
        public static final int mdoc_suitable_crowd_tv;
        /**
         * The three groups sz, tj and ward (below) follow the same pattern: iv, msg1_tv and
         * name_tv take consecutive values, and the matching _rl field follows right after. For
         * example, mdoc_sz_name_tv is 2131231760 and mdoc_tj_iv is 2131231762, which leaves
         * 2131231761 in between for mdoc_sz_rl by name order.
         */
        public static final int mdoc_sz_iv = 2131231758;
        public static final int mdoc_sz_msg1_tv = 2131231759;
        public static final int mdoc_sz_name_tv = 2131231760;
        public static final int mdoc_sz_rl;
        public static final int mdoc_tj_iv = 2131231762;
        public static final int mdoc_tj_msg1_tv = 2131231763;
        public static final int mdoc_tj_name_tv = 2131231764;
        public static final int mdoc_tj_rl;
        public static final int mdoc_view = 2131231766;
        public static final int mdoc_ward_iv = 2131231767;
        public static final int mdoc_ward_msg1_tv = 2131231768;
        public static final int mdoc_ward_name_tv = 2131231769;
        public static final int mdoc_ward_rl;
        public static final int media_actions = 2131231771;
        public static final int medical_staff_tv;
        public static final int message = 2131231790;
        public static final int middle = 2131231796;
        public static final int mini = 2131231797;
        public static final int modify_phone_ll = 2131231798;
        public static final int money_tv;
        public static final int more_iv;
        public static final int more_ll = 2131231803;
        public static final int msg_content_tv;
        public static final int msg_praise_tv;
        public static final int msg_prompt_tv;
        public static final int msg_sees_tv;
        public static final int msg_time_tv;
        /**
         * msg_tv, msg_tv1, msg_tv2 and msg_tv3 are separate identifiers (2131231809 through
         * 2131231812), not an indexed series. Code that needs them by position has to map each
         * index to its field explicitly.
         */
        public static final int msg_tv = 2131231809;
        public static final int msg_tv1 = 2131231810;
        public static final int msg_tv2 = 2131231811;
        public static final int msg_tv3 = 2131231812;
        public static final int multiply = 2131231813;
        public static final int name_tv = 2131231822;
        public static final int navigation_header_container = 2131231826;
        public static final int nested_scroll_view;
        public static final int never = 2131231829;
        public static final int new_msg_tv;
        public static final int new_read_tv;
        public static final int new_tag_tv;
        public static final int new_title_tv;
        public static final int next_btn = 2131231834;
        public static final int next_tv;
        public static final int no_nurse_tv;
        public static final int no_real_name_cb = 2131231837;
        public static final int none = 2131231839;
        public static final int normal = 2131231840;
        public static final int notification_background = 2131231841;
        public static final int notification_main_column = 2131231842;
        public static final int notification_main_column_container = 2131231843;
        public static final int nurse_dept_tv;
        public static final int nurse_empty_iv;
        public static final int nurse_head_iv;
        public static final int nurse_info_tv;
        public static final int nurse_introduction_text_tv;
        public static final int nurse_ll;
        public static final int nurse_name_iv;
        public static final int nurse_name_tv;
        public static final int nurse_rl;
        public static final int nursing_cardview;
        public static final int nursing_fl;
        public static final int nursing_head_image_iv;
        public static final int nursing_images_view;
        public static final int nursing_info_tv;
        public static final int nursing_iv;
        public static final int nursing_name_tv;
        public static final int nursing_pat_date_tv;
        public static final int nursing_pat_name_tv;
        public static final int nursing_person_tv;
        public static final int nursing_records_ll;
        public static final int nursing_remarks_tv;
        public static final int nursing_rv;
        public static final int nursing_tv;
        public static final int oneself_tv = 2131231872;
        public static final int online_faceliveness_tip_tv = 2131231874;
        public static final int opend_confirm_tv = 2131231875;
        public static final int opend_msg_tv = 2131231876;
        public static final int operation_rl = 2131231878;
        public static final int option_dept_ll;
        public static final int option_dept_tv;
        public static final int option_like_ll;
        public static final int option_like_tv;
        public static final int order_cancel_cb;
        public static final int order_cardview;
        public static final int order_cb1;
        public static final int order_cb2;
        public static final int order_cb3;
        public static final int order_cb4;
        public static final int order_cb5;
        public static final int order_fl;
        public static final int order_info_cb;
        public static final int order_operating_ll;
        public static final int order_rv;
        public static final int order_select_cb;
        public static final int order_state_info_tv;
        public static final int order_state_tv;
        public static final int order_unselect_cb;
        public static final int other_tv = 2131231974;
        public static final int overlay_view = 2131231979;
        public static final int packed = 2131231980;
        public static final int parallax = 2131231983;
        public static final int parent = 2131231984;
        public static final int parentPanel = 2131231985;
        public static final int parent_matrix = 2131231986;
        public static final int parent_tv = 2131231987;
        /**
         * Suffixes such as _lt, _tv, _et and _ll differ between otherwise similar names, for
         * example pat_age_lt and pat_age_tv. They are distinct identifiers with different values
         * (2131231991 and 2131231992), so picking the wrong one finds a different view or none.
         */
        public static final int pat_age_lt = 2131231991;
        public static final int pat_age_tv = 2131231992;
        public static final int pat_birth_tv = 2131231995;
        public static final int pat_card_add_tv = 2131231996;
        public static final int pat_card_id_tv = 2131231997;
        public static final int pat_card_number_tv = 2131231998;
        public static final int pat_card_type_tv = 2131232000;
        public static final int pat_card_type_txt_tv = 2131232001;
        public static final int pat_code_et = 2131232004;
        public static final int pat_data_tv = 2131232009;
        public static final int pat_date_tv;
        public static final int pat_head_iv;
        public static final int pat_id_num_tv = 2131232016;
        public static final int pat_id_tv = 2131232017;
        public static final int pat_idcard_et = 2131232018;
        public static final int pat_ill_tv = 2131232023;
        public static final int pat_info_ll = 2131232025;
        public static final int pat_info_ll1 = 2131232026;
        public static final int pat_info_ll2;
        public static final int pat_info_tv;
        public static final int pat_info_tv1;
        public static final int pat_info_tv2;
        public static final int pat_me_tv = 2131232033;
        public static final int pat_name_et = 2131232036;
        public static final int pat_name_iv;
        public static final int pat_name_tv;
        public static final int pat_num_tv = 2131232040;
        public static final int pat_phone_et = 2131232052;
        public static final int pat_phone_tv = 2131232053;
        public static final int pat_sex_lt = 2131232059;
        public static final int pat_sex_tv = 2131232063;
        public static final int pat_type_tv = 2131232067;
        public static final int pay_hint_tv = 2131232073;
        public static final int pay_time_tv = 2131232081;
        public static final int pay_tv;
        public static final int pay_wait_seconds_tv = 2131232084;
        /**
         * The pay_*_rb and pay_*_rl identifiers come in pairs with adjacent values, for example
         * 2131232085 and 2131232086. Code that handles one member of a pair usually has to handle
         * its partner too, so keep both in step when changing either.
         */
        public static final int pay_wx_rb = 2131232085;
        public static final int pay_wx_rl = 2131232086;
        public static final int pay_yb_rb = 2131232087;
        public static final int pay_yb_rl = 2131232088;
        public static final int pay_zfb_rb = 2131232089;
        public static final int pay_zfb_rl = 2131232090;
        public static final int phone_number_tv = 2131232100;
        public static final int phone_text_tv = 2131232103;
        public static final int photo_1_iv;
        public static final int photo_2_iv;
        public static final int photo_3_iv;
        public static final int photo_4_iv;
        public static final int photo_iv;
        public static final int photo_tv = 2131232111;
        public static final int pin = 2131232115;
        public static final int plus_remark_editview = 2131232118;
        public static final int plus_tv;
        public static final int poi_type_ll = 2131232123;
        public static final int popup_modify_view = 2131232124;
        public static final int prescription_rl1;
        public static final int prescription_rl2;
        public static final int prescription_rl3;
        public static final int preview_choose_iv = 2131232170;
        public static final int preview_choose_tv = 2131232171;
        public static final int preview_delete_complete_tv = 2131232172;
        public static final int preview_image = 2131232173;
        public static final int preview_iv = 2131232174;
        public static final int preview_tv = 2131232175;
        public static final int price_tv;
        public static final int progress_circular = 2131232183;
        public static final int progress_horizontal = 2131232184;
        public static final int progress_il = 2131232185;
        public static final int progress_loading_loading = 2131232186;
        public static final int project_content_tv;
        public static final int project_fee_tv;
        public static final int project_name_tv;
        public static final int protocol_name_tv;
        public static final int qrcode_view = 2131232216;
        public static final int query_search_rl;
        public static final int quit = 2131232218;
        public static final int radio = 2131232219;
        public static final int rc;
        public static final int read_num_tv;
        public static final int real_name_cb = 2131232228;
        public static final int real_name_ll = 2131232229;
        public static final int receipt_name_tv;
        public static final int recommend_cb;
        public static final int recyclerView;
        public static final int refreshLayout;
        public static final int refresh_arrows_iv = 2131232244;
        public static final int refresh_hint_tv = 2131232245;
        public static final int refresh_layout = 2131232246;
        public static final int refresh_msg_tv = 2131232247;
        public static final int refresh_progressbar = 2131232248;
        public static final int refresh_time_tv = 2131232249;
        public static final int register_tv;
        public static final int relative_tv = 2131232261;
        public static final int restart_preview = 2131232274;
        public static final int result_tip_tv = 2131232275;
        public static final int retry_btn = 2131232277;
        public static final int return_top_tv;
        public static final int review_tv;
        public static final int right = 2131232282;
        public static final int right_icon = 2131232283;
        public static final int right_side = 2131232284;
        public static final int rl = 2131232285;
        public static final int root_ll = 2131232288;
        public static final int rotate_button = 2131232289;
        public static final int save_image_matrix = 2131232293;
        public static final int save_non_transition_alpha = 2131232294;
        public static final int save_scale_type = 2131232295;
        public static final int scan_input_btn = 2131232296;
        public static final int scanning_iv = 2131232297;
        public static final int scanning_tv = 2131232298;
        /**
         * scoreTv (2131232299) and score_tv (2131232300) differ only in casing and underscores,
         * yet they are different identifiers. The same applies to scrollView and scroll_view, and
         * to refreshLayout and refresh_layout. Use the exact spelling the layout uses.
         */
        public static final int scoreTv = 2131232299;
        public static final int score_tv = 2131232300;
        public static final int screen = 2131232301;
        public static final int scrollIndicatorDown = 2131232303;
        public static final int scrollIndicatorUp = 2131232304;
        public static final int scrollView = 2131232305;
        public static final int scroll_view;
        public static final int scrollable = 2131232307;
        public static final int search_badge = 2131232309;
        public static final int search_bar = 2131232310;
        public static final int search_button = 2131232311;
        public static final int search_city_tv = 2131232312;
        public static final int search_close_btn = 2131232313;
        public static final int search_ed = 2131232314;
        public static final int search_edit_frame = 2131232315;
        public static final int search_go_btn = 2131232316;
        public static final int search_mag_icon = 2131232317;
        public static final int search_plate = 2131232318;
        public static final int search_src_text = 2131232319;
        public static final int search_tv;
        public static final int search_voice_btn = 2131232321;
        public static final int selBtn = 2131232322;
        public static final int select_address_tv;
        public static final int select_dialog_listview = 2131232325;
        public static final int select_tv;
        public static final int select_view;
        public static final int service_address_tv;
        public static final int service_consumables_fl;
        public static final int service_context_tv;
        public static final int service_costs_fl;
        public static final int service_costs_pay_iv;
        public static final int service_data_ll;
        public static final int service_description_costmoney_tv = 2131232341;
        public static final int service_description_money_tv;
        public static final int service_description_money_tv2;
        public static final int service_description_name_tv;
        public static final int service_description_pictures_img;
        public static final int service_description_technology_tv;
        public static final int service_details_cb;
        public static final int service_doc_name_tv;
        public static final int service_fee_count_tv;
        public static final int service_info_ll;
        public static final int service_iv;
        public static final int service_map_ll;
        public static final int service_name_tv;
        public static final int service_project_ll;
        public static final int service_project_lv;
        public static final int service_rv;
        public static final int service_text_tv;
        public static final int service_time_tv;
        public static final int service_title_tv;
        public static final int service_tv;
        public static final int set_default_address_iv = 2131232361;
        public static final int share_cnacel_tv = 2131232364;
        public static final int share_save_iv_tv;
        public static final int share_view = 2131232366;
        public static final int share_wx_friend_circle_tv;
        public static final int share_wx_friend_tv;
        public static final int shortcut = 2131232370;
        public static final int showCustom = 2131232371;
        public static final int showHome = 2131232372;
        public static final int showTitle = 2131232373;
        public static final int sign_out_tv;
        public static final int smallLabel = 2131232377;
        public static final int snackbar_action = 2131232378;
        public static final int snackbar_text = 2131232379;
        public static final int sound_cancel_ll = 2131232381;
        public static final int sound_proceed_ll = 2131232382;
        public static final int sound_volume_iv = 2131232383;
        public static final int space_view;
        public static final int spacer = 2131232385;
        public static final int split_action_bar = 2131232388;
        public static final int spouse_tv = 2131232389;
        public static final int spread = 2131232390;
        public static final int spread_inside = 2131232391;
        public static final int sr;
        public static final int src_atop = 2131232393;
        public static final int src_in = 2131232394;
        public static final int src_over = 2131232395;
        /**
         * Names such as start, top, right, up, none, normal, wrap and spread are identifiers like
         * the others here, not enum values. Their only meaning comes from where a layout or
         * attribute refers to them.
         */
        public static final int start = 2131232396;
        public static final int start_service_time_tv;
        public static final int start_time_ll;
        public static final int start_time_text_tv;
        public static final int start_time_tv;
        public static final int status_bar_latest_event_content = 2131232402;
        public static final int submenuarrow = 2131232403;
        public static final int submit_area = 2131232404;
        public static final int success_tv;
        public static final int surface_view = 2131232410;
        public static final int swipe_refresh;
        public static final int tabMode = 2131232413;
        public static final int tab_1_fl;
        public static final int tab_1_iv;
        public static final int tab_1_rl;
        public static final int tab_1_tv;
        public static final int tab_2_fl;
        public static final int tab_2_iv;
        public static final int tab_2_rl;
        public static final int tab_2_tv;
        public static final int tab_3_fl;
        public static final int tab_3_iv;
        public static final int tab_3_rl;
        public static final int tab_3_tv;
        public static final int tab_condition_1_ll = 2131232427;
        public static final int tab_condition_1_tv;
        public static final int tab_condition_2_ll = 2131232429;
        public static final int tab_condition_2_tv;
        public static final int tab_condition_3_ll = 2131232431;
        public static final int tab_condition_3_tv;
        public static final int tab_condition_ll;
        public static final int tab_count_tv;
        public static final int tab_layout;
        public static final int tab_layout_view;
        public static final int tab_line_1_tv;
        public static final int tab_line_2_tv;
        public static final int tab_line_3_tv;
        public static final int tab_value_1_tv;
        public static final int tab_value_2_tv;
        public static final int tab_value_3_tv;
        public static final int tabs_all_tv;
        public static final int tad_iv = 2131232451;
        public static final int tad_tag_tv;
        public static final int tad_tv;
        public static final int tag_tv;
        public static final int take_addr_tv = 2131232463;
        public static final int take_name_tv = 2131232466;
        public static final int take_photo_button = 2131232467;
        public static final int take_picture_container = 2131232468;
        public static final int temp = 2131232470;
        public static final int tempValue = 2131232471;
        public static final int tenx_tv = 2131232472;
        public static final int text = 2131232474;
        public static final int text2 = 2131232475;
        public static final int textSpacerNoButtons = 2131232476;
        public static final int textSpacerNoTitle = 2131232477;
        public static final int textView1 = 2131232479;
        public static final int textView2 = 2131232480;
        public static final int textView3 = 2131232481;
        public static final int textView4;
        public static final int text_input_password_toggle = 2131232485;
        public static final int text_layout = 2131232486;
        public static final int textinput_counter = 2131232487;
        public static final int textinput_error = 2131232488;
        public static final int time = 2131232490;
        public static final int time_cancel_tv = 2131232491;
        public static final int time_ll;
        public static final int time_title_tv = 2131232496;
        public static final int time_tv;
        public static final int tip_tv = 2131232498;
        public static final int title = 2131232499;
        public static final int titleDividerNoCustom = 2131232500;
        public static final int title_name_tv;
        public static final int title_template = 2131232503;
        public static final int title_tv;
        public static final int toolbar = 2131232508;
        public static final int top = 2131232509;
        public static final int topPanel = 2131232510;
        public static final int total_cost_ll;
        public static final int total_cost_tv;
        public static final int touch_outside = 2131232518;
        public static final int transition_current_scene = 2131232519;
        public static final int transition_layout_save = 2131232520;
        public static final int transition_position = 2131232521;
        public static final int transition_scene_layoutid_cache = 2131232522;
        public static final int transition_transform = 2131232523;
        public static final int tv;
        /**
         * tv1 through tv4 take consecutive values from 2131232539, while tv sits in the same group
         * by name. Consecutive numbering makes ranges possible, but any code that depends on the
         * numbers being contiguous breaks as soon as an entry is added between them.
         */
        public static final int tv1 = 2131232539;
        public static final int tv2 = 2131232540;
        public static final int tv3 = 2131232541;
        public static final int tv4 = 2131232542;
        /**
         * tv_cancel and tv_confirm are 2131232583 and 2131232584. Click handlers that switch on
         * view ids have to compare against these constants rather than against raw numbers,
         * because the values follow name order and can move whenever the set of names changes.
         */
        public static final int tv_cancel = 2131232583;
        public static final int tv_confirm = 2131232584;
        public static final int tv_hour_unit = 2131232588;
        public static final int tv_minute_unit = 2131232589;
        public static final int txt_custom_content = 2131232594;
        public static final int type_1_tv = 2131232595;
        public static final int type_2_tv = 2131232596;
        public static final int type_cancel_tv = 2131232597;
        public static final int uniform = 2131232603;
        public static final int unread_tv;
        public static final int up = 2131232607;
        public static final int update_address_tv = 2131232608;
        public static final int update_msg_tv = 2131232609;
        public static final int update_other_tv = 2131232610;
        public static final int update_pb = 2131232611;
        public static final int update_progress_tv = 2131232612;
        public static final int update_versions_tv = 2131232613;
        public static final int useLogo = 2131232615;
        public static final int user_addr_delete_tv = 2131232616;
        public static final int user_addr_details_et = 2131232617;
        public static final int user_addr_option_tv = 2131232618;
        public static final int user_addr_tv = 2131232619;
        public static final int user_addr_update_tv = 2131232620;
        public static final int user_commit_tv = 2131232621;
        public static final int user_name_et = 2131232627;
        public static final int user_name_tv = 2131232629;
        public static final int user_phone_et = 2131232632;
        public static final int user_phone_tv = 2131232633;
        public static final int username_et = 2131232639;
        public static final int validate_btn = 2131232640;
        public static final int version_confirm_tv = 2131232643;
        public static final int version_info_tv = 2131232644;
        public static final int version_msg_tv = 2131232645;
        public static final int view;
        public static final int view_line;
        public static final int view_offset_helper = 2131232659;
        public static final int view_page;
        public static final int view_pager;
        public static final int view_pager_indicator;
        public static final int view_rv;
        public static final int view_sl;
        public static final int visible = 2131232665;
        public static final int voice_play_iv;
        public static final int voice_play_length_tv;
        public static final int voice_play_msg_tv;
        public static final int vp;
        public static final int webFly;
        public static final int web_msg_tv;
        public static final int web_tag_tv;
        public static final int web_time_tv;
        public static final int web_title_ll;
        public static final int web_title_tv;
        public static final int web_view;
        public static final int webview;
        public static final int withText = 2131232682;
        public static final int woman_tv = 2131232683;
        public static final int wrap = 2131232684;
        public static final int wrap_content = 2131232685;
        /**
         * The wv_address_area, wv_address_city and wv_address_province values are consecutive in
         * alphabetical order (area, city, province). That is not the order of the address
         * hierarchy, so any ordering between these views has to come from code, not from their
         * ids.
         */
        public static final int wv_address_area = 2131232686;
        public static final int wv_address_city = 2131232687;
        public static final int wv_address_province = 2131232688;
        public static final int wx_circle_tv = 2131232689;
        public static final int wx_friends_tv = 2131232690;
    }
}
