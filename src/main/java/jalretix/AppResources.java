/*
 * Holds int id constants in four nested holder classes, for view, drawable, layout and string ids,
 * with no methods and no state. Callers read the fields directly. Each field is a static final int
 * set from a literal, so Java copies the value into every class that reads it at compile time, and
 * a changed value reaches only the callers that are recompiled. Each holder uses its own numeric
 * band: views 2131230733 to 2131232690, layouts 2131361792 to 2131362275, drawables 2131427331 to
 * 2131427746 and strings 2131558400 to 2131558621. Because these bands do not overlap, a constant
 * from one holder never equals a constant from another.
 */
package jalretix;

/**
 * 资源 id
 */
public final class AppResources {

    /**
     * View ids, running from 2131230733 (action0) to 2131232690 (wx_friends_tv). Blank lines group
     * the fields, but they are sorted neither by name nor by value, so search for a name before
     * adding one. A repeated name fails to compile. A repeated value compiles without complaint
     * and makes the two names impossible to tell apart wherever the ints are compared.
     */
    public static final class ViewId {

        //trtc
        public static final int rtc_entrance_main = 2131232291;
        /**
         * The entrance group ends at pv. These five ids are not consecutive (2131231275,
         * 2131230833, 2131231284, 2131231285, 2131232215), so none can be reached from another by
         * arithmetic.
         */
        public static final int entrance_ic_back = 2131231275;
        public static final int bt_enter_room = 2131230833;
        public static final int et_input_room_id = 2131231284;
        public static final int et_input_username = 2131231285;
        public static final int pv = 2131232215;

        /**
         * The trtc screen group. Values here cluster between 2131232524 and 2131232537 but are
         * declared out of numeric order.
         */
        public static final int trtc_ll_controller = 2131232529;
        public static final int trtc_ic_back = 2131232528;
        public static final int trtc_btn_log_info = 2131232524;
        /**
         * The video id is 2131232526 and the audio id below it is 2131232525, one less. The order
         * of the lines does not follow the order of the values, so do not infer one id from its
         * neighbour.
         */
        public static final int trtc_btn_mute_video = 2131232526;
        public static final int trtc_btn_mute_audio = 2131232525;
        public static final int trtc_btn_switch_camera = 2131232527;
        public static final int trtc_tv_room_number = 2131232537;
        public static final int trtc_tc_cloud_view_main = 2131232536;
        /**
         * The six numbered views hold consecutive values, 2131232530 through 2131232535. The main
         * view comes after them at 2131232536, not before them. Adding n-1 to trtc_tc_cloud_view_1
         * happens to land on view n for n from 1 to 6, but nothing in this class enforces that, so
         * naming each field is the only form that survives a renumbering.
         */
        public static final int trtc_tc_cloud_view_1 = 2131232530;
        public static final int trtc_tc_cloud_view_2 = 2131232531;
        public static final int trtc_tc_cloud_view_3 = 2131232532;
        public static final int trtc_tc_cloud_view_4 = 2131232533;
        public static final int trtc_tc_cloud_view_5 = 2131232534;
        public static final int trtc_tc_cloud_view_6 = 2131232535;
        public static final int ll_trtc_mute_video_default = 2131231585;
        /**
         * Distinct from surface_view further down: this one is 2131232411 and that one is
         * 2131232410. The two names differ only by an underscore, so picking the wrong one
         * compiles and yields a different id.
         */
        public static final int surfaceview = 2131232411;


        public static final int share_view = 2131232366;
        public static final int qrcode_view = 2131232216;
        public static final int ghost_view = 2131231340;

        /**
         * tempValue (2131232471) and temp (2131232470) are adjacent but separate ids. Swapping
         * them compiles and silently targets the other view.
         */
        public static final int tempValue = 2131232471;
        public static final int content = 2131231067;
        public static final int temp = 2131232470;

        public static final int image = 2131231435;
        public static final int txt_custom_content = 2131232594;

        /**
         * submit_area, search_button, search_bar and search_plate are not contiguous (2131232404,
         * 2131232311, 2131232310, 2131232318). The remaining search ids sit in the alphabetical
         * block at the end of this class.
         */
        public static final int submit_area = 2131232404;
        public static final int search_button = 2131232311;
        public static final int search_bar = 2131232310;
        public static final int search_plate = 2131232318;

        /**
         * search_src_text (2131232319) and search_close_btn (2131232313) fall between ids declared
         * later, such as search_edit_frame (2131232315) and search_voice_btn (2131232321).
         */
        public static final int search_src_text = 2131232319;
        public static final int search_close_btn = 2131232313;
        public static final int icon = 2131231428;
        public static final int title = 2131232499;

        public static final int action_bar = 2131230735;
        public static final int action_mode_bar_stub = 2131230749;

        /**
         * Generic names such as container, parent and content are plain ints like the others.
         * Their meaning comes only from the place where each value is matched.
         */
        public static final int container = 2131231066;
        public static final int surface_view = 2131232410;
        public static final int tv_cancel = 2131232583;
        public static final int tv_confirm = 2131232584;
        public static final int bar_title_tv = 2131230823;
        public static final int bar_right_tv = 2131230822;
        public static final int bar_left_tv = 2131230821;

        /**
         * empty_tv through refresh_progressbar mix values from distant parts of the band:
         * 2131231265, 2131232247, 2131231809, 2131232248.
         */
        public static final int empty_tv = 2131231265;
        public static final int refresh_msg_tv = 2131232247;
        public static final int msg_tv = 2131231809;
        public static final int refresh_progressbar = 2131232248;

        public static final int dialog_back_tv = 2131231151;
        public static final int parent_matrix = 2131231986;
        public static final int ly_myinfo_changeaddress_child = 2131231611;

        public static final int ly_myinfo_changeaddress = 2131231610;

        public static final int touch_outside = 2131232518;
        public static final int decor_content_parent = 2131231104;
        public static final int default_activity_button = 2131231105;
        public static final int expand_activities_button = 2131231303;
        public static final int image_fl = 2131231439;
        public static final int expanded_menu = 2131231305;

        /**
         * bottom_rl is 2131230832, which is one above bottom (2131230831) in the alphabetical
         * block at the end. These are separate ids.
         */
        public static final int bottom_rl = 2131230832;
        public static final int progress_il = 2131232185;



        public static final int view_rv = 2131232663;
        public static final int pin = 2131232115;

        public static final int view_sl = 2131232664;
        public static final int select_view = 2131232332;
        public static final int title_tv = 2131232504;

        public static final int web_view = 2131232680;

        public static final int view_offset_helper = 2131232659;
        public static final int adr_option_cancel_tv = 2131230778;
        public static final int adr_option_confirm_tv = 2131230779;

        /**
         * The dept ids are 2131231118, 2131231120 and 2131231123. The gaps between them are not
         * used by any field shown here.
         */
        public static final int rl = 2131232285;
        public static final int dept_item_lv = 2131231118;
        public static final int dept_lv = 2131231120;
        public static final int dept_tv = 2131231123;

        public static final int transition_position = 2131232521;
        public static final int transition_transform = 2131232523;

        /**
         * Together with the design_* and snackbar_* fields below, these are ids matched by number
         * like every other field. Renaming a field changes no value, and changing a value breaks
         * the match for callers that are not recompiled.
         */
        public static final int text_input_password_toggle = 2131232485;
        public static final int navigation_header_container = 2131231826;

        public static final int design_menu_item_action_area_stub = 2131231130;

        public static final int design_menu_item_text = 2131231131;
        public static final int design_menu_item_action_area = 2131231129;

        public static final int design_navigation_view = 2131231132;
        public static final int design_bottom_sheet = 2131231128;

        public static final int snackbar_text = 2131232379;
        public static final int snackbar_action = 2131232378;

        public static final int image_add_iv = 2131231438;

        public static final int time_tv = 2131232497;
        public static final int image_gv = 2131231440;
        public static final int image_vp = 2131231442;
        public static final int progress_circular = 2131232183;
        public static final int progress_horizontal = 2131232184;
        /**
         * decode is 2131231101. decode_failed (2131231102) and decode_succeeded (2131231103),
         * declared further down, directly follow it.
         */
        public static final int decode = 2131231101;

        public static final int parent = 2131231984;

        public static final int content_ll = 2131231070;
        public static final int date_tv = 2131231098;
        public static final int forever = 2131231332;
        public static final int certificate_type_tv = 2131230893;
        public static final int man_tv = 2131231626;
        public static final int woman_tv = 2131232683;
        public static final int more_ll = 2131231803;

        /**
         * In the pay group, each _rb/_rl pair differs by one: pay_wx_rb 2131232085 and pay_wx_rl
         * 2131232086, pay_yb_rb 2131232087 and pay_yb_rl 2131232088. pay_zfb_rb is 2131232089, and
         * its partner pay_zfb_rl (2131232090) is declared in the alphabetical block at the end,
         * not here.
         */
        public static final int pay_hint_tv = 2131232073;
        public static final int pay_tv = 2131232082;
        public static final int pay_wait_seconds_tv = 2131232084;
        public static final int pay_wx_rb = 2131232085;
        public static final int pay_wx_rl = 2131232086;
        public static final int pay_zfb_rb = 2131232089;
        public static final int pay_yb_rb = 2131232087;
        public static final int pay_yb_rl = 2131232088;

        public static final int phone_number_tv = 2131232100;
        public static final int code_context_tv = 2131230964;

        /**
         * The call_phone ids run close_iv 2131230844, iv 2131230845 and short_iv 2131230846, which
         * is the reverse of their declared order for the first two.
         */
        public static final int code_iv = 2131230967;
        public static final int call_phone_iv = 2131230845;
        public static final int call_phone_short_iv = 2131230846;
        public static final int call_phone_close_iv = 2131230844;

        /**
         * The update ids occupy 2131232609 to 2131232613 without a gap, in this order by value:
         * msg, other, pb, progress_tv, versions_tv. That differs from the declaration order.
         */
        public static final int update_msg_tv = 2131232609;
        public static final int update_other_tv = 2131232610;
        public static final int update_versions_tv = 2131232613;
        public static final int update_progress_tv = 2131232612;
        public static final int update_pb = 2131232611;

        public static final int camera_tv = 2131230847;
        public static final int cancel_tv = 2131230853;

        public static final int chains = 2131230896;

        /**
         * Short names such as left, right, start, end, top and bottom are each a separate int.
         * left (2131231541) has no numeric tie to start (2131232396), so check values, not names,
         * when two names look equivalent.
         */
        public static final int left = 2131231541;
        public static final int center = 2131230889;
        public static final int right = 2131232282;
        public static final int spread = 2131232390;
        public static final int spread_inside = 2131232391;
        public static final int packed = 2131231980;
        public static final int background_rt = 2131230816;

        /**
         * cancel_action is 2131230849 and action0 is 2131230733, the lowest value in this class.
         * Inserting a lower id would move the bottom edge of the band stated above.
         */
        public static final int cancel_action = 2131230849;
        public static final int action0 = 2131230733;
        public static final int right_icon = 2131232283;
        public static final int right_side = 2131232284;
        public static final int normal = 2131231840;
        public static final int blocking = 2131230830;

        /**
         * quit, decode_succeeded, decode_failed and restart_preview share the int type with every
         * view id, so passing one where the other is expected compiles without error.
         */
        public static final int quit = 2131232218;
        public static final int decode_succeeded = 2131231103;
        public static final int decode_failed = 2131231102;
        public static final int restart_preview = 2131232274;

        public static final int wx_friends_tv = 2131232690;
        public static final int wx_circle_tv = 2131232689;

        /**
         * The file ids are 2131231318 and 2131231319 for the two text fields, and 2131231471 for
         * item_file_select_iv, one above item_file_iv (2131231470).
         */
        public static final int file_name_tv = 2131231318;
        public static final int file_size_tv = 2131231319;
        public static final int item_file_select_iv = 2131231471;
        public static final int item_file_iv = 2131231470;
        public static final int preview_delete_complete_tv = 2131232172;

        /**
         * The date-picker ids are consecutive by value in the order day 2131231234, hour
         * 2131231235, minute 2131231236, month 2131231237, year 2131231238, even though the lines
         * list them hour, minute, day, month, year. The unit labels sit elsewhere at 2131232588
         * and 2131232589.
         */
        public static final int dpv_hour = 2131231235;
        public static final int tv_hour_unit = 2131232588;
        public static final int dpv_minute = 2131231236;
        public static final int tv_minute_unit = 2131232589;
        public static final int dpv_day = 2131231234;
        public static final int dpv_month = 2131231237;
        public static final int dpv_year = 2131231238;

        /**
         * preview_choose_iv is 2131232170, preview_choose_tv 2131232171,
         * preview_delete_complete_tv 2131232172, preview_iv 2131232174 and preview_tv 2131232175.
         * These ids are spread over three separate places in this class.
         */
        public static final int preview_tv = 2131232175;
        public static final int preview_choose_tv = 2131232171;
        public static final int preview_choose_iv = 2131232170;

        public static final int content_date_tv = 2131231069;
        public static final int pay_time_tv = 2131232081;

        public static final int line3 = 2131231546;

        public static final int ifRoom = 2131231432;


        public static final int refresh_time_tv = 2131232249;
        public static final int pat_num_tv = 2131232040;
        public static final int photo_tv = 2131232111;

        public static final int foot_load = 2131231329;

        public static final int progress_loading_loading = 2131232186;


        /**
         * The sound ids 2131232381 to 2131232383 are consecutive in the order cancel_ll,
         * proceed_ll, volume_iv.
         */
        public static final int sound_cancel_ll = 2131232381;
        public static final int sound_proceed_ll = 2131232382;
        public static final int sound_volume_iv = 2131232383;


        /**
         * The dialog ids are dialog_msg_tv 2131231152, dialog_number_tv 2131231153,
         * dialog_state_iv 2131231154 and dialog_state_tv 2131231155. dialog_back_tv (2131231151)
         * is declared earlier.
         */
        public static final int dialog_state_iv = 2131231154;
        public static final int dialog_state_tv = 2131231155;
        public static final int dialog_msg_tv = 2131231152;
        public static final int dialog_number_tv = 2131231153;
        public static final int opend_confirm_tv = 2131231875;


        public static final int version_info_tv = 2131232644;

        public static final int version_confirm_tv = 2131232643;
        public static final int version_msg_tv = 2131232645;


        /**
         * refresh_arrows_iv (2131232244) and refresh_hint_tv (2131232245) sit just below
         * refresh_msg_tv (2131232247), refresh_progressbar (2131232248) and refresh_time_tv
         * (2131232249). The value 2131232246 is not used by any field here.
         */
        public static final int refresh_arrows_iv = 2131232244;
        public static final int refresh_hint_tv = 2131232245;

        public static final int footer_rl = 2131231331;

        public static final int add = 2131230761;
        public static final int beginning = 2131230826;

        public static final int plus_remark_editview = 2131232118;

        public static final int ll_room_info = 2131231584;

        public static final int radio = 2131232219;

        /**
         * From here to the end of the class, the values rise on every line as the names advance,
         * from 2131230734 to 2131232688. Keep that order when inserting, so a new value can be
         * checked against its neighbours. The gaps are mostly held by fields declared above, such
         * as 2131230749 (action_mode_bar_stub) between action_mode_bar and
         * action_mode_close_button.
         */
        public static final int action_back = 2131230734;
        public static final int action_bar_activity_content = 2131230736;
        public static final int action_bar_container = 2131230737;
        public static final int action_bar_root = 2131230738;
        public static final int action_bar_spinner = 2131230739;
        public static final int action_bar_subtitle = 2131230740;
        public static final int action_bar_title = 2131230741;
        public static final int action_container = 2131230742;
        public static final int action_context_bar = 2131230743;
        public static final int action_divider = 2131230744;
        public static final int action_image = 2131230745;
        public static final int action_menu_divider = 2131230746;
        public static final int action_menu_presenter = 2131230747;
        public static final int action_mode_bar = 2131230748;
        public static final int action_mode_close_button = 2131230750;
        public static final int action_option = 2131230751;
        public static final int action_text = 2131230752;
        public static final int action_title = 2131230753;
        public static final int actionbar = 2131230754;
        public static final int actions = 2131230755;
        public static final int activity_chooser_view_content = 2131230757;
        /**
         * alertTitle (2131230784) sorts and numbers between action_text-style names and all, which
         * shows the block ignores letter case when ordering.
         */
        public static final int alertTitle = 2131230784;
        public static final int all = 2131230785;
        public static final int always = 2131230788;
        public static final int async = 2131230810;
        public static final int auto = 2131230812;
        public static final int basic = 2131230824;
        public static final int bottom = 2131230831;
        public static final int btn_all_tv = 2131230834;
        public static final int btn_left_tv = 2131230835;
        public static final int btn_right_tv = 2131230836;
        public static final int btn_tvs_rl = 2131230837;
        public static final int buttonPanel = 2131230839;
        /**
         * The chat ids run from 2131230901 to 2131230923 with gaps, such as 2131230916 between
         * chat_send_iamge_tv and chat_send_report_tv. Keep the names as spelled when referring to
         * them.
         */
        public static final int chat_et = 2131230901;
        public static final int chat_layout = 2131230905;
        public static final int chat_more_iv = 2131230906;
        public static final int chat_msg_tv = 2131230908;
        public static final int chat_progressbar = 2131230911;
        public static final int chat_record_tv = 2131230912;
        public static final int chat_send_art_tv = 2131230913;
        public static final int chat_send_camera_tv = 2131230914;
        public static final int chat_send_iamge_tv = 2131230915;
        public static final int chat_send_report_tv = 2131230917;
        public static final int chat_send_tv = 2131230918;
        public static final int chat_type_iv = 2131230923;
        public static final int checkbox = 2131230950;
        public static final int chronometer = 2131230960;
        public static final int collapseActionView = 2131230974;
        public static final int contentPanel = 2131231068;
        public static final int coordinator = 2131231077;
        public static final int count_num_tv = 2131231082;
        public static final int custom = 2131231092;
        public static final int customPanel = 2131231093;
        public static final int disableHome = 2131231156;
        public static final int dismiss_cb = 2131231160;
        public static final int edit_query = 2131231261;
        public static final int end = 2131231266;
        public static final int end_padder = 2131231267;
        public static final int fill = 2131231320;
        public static final int fixed = 2131231323;
        public static final int home = 2131231384;
        public static final int homeAsUp = 2131231385;
        public static final int icon_group = 2131231429;
        public static final int images_view = 2131231443;
        public static final int img_progress = 2131231444;
        public static final int info = 2131231448;
        public static final int italic = 2131231457;
        public static final int item_image_iv = 2131231476;
        public static final int item_image_select_iv = 2131231477;
        public static final int item_image_tv = 2131231478;
        public static final int item_touch_helper_previous_elevation = 2131231521;
        public static final int largeLabel = 2131231537;
        public static final int line1 = 2131231545;
        public static final int line_view = 2131231555;
        public static final int listMode = 2131231557;
        public static final int list_item = 2131231558;
        public static final int lv = 2131231609;
        public static final int masked = 2131231646;
        public static final int media_actions = 2131231771;
        public static final int message = 2131231790;
        public static final int middle = 2131231796;
        public static final int mini = 2131231797;
        public static final int multiply = 2131231813;
        public static final int never = 2131231829;
        public static final int none = 2131231839;
        public static final int notification_background = 2131231841;
        public static final int notification_main_column = 2131231842;
        public static final int notification_main_column_container = 2131231843;
        public static final int opend_msg_tv = 2131231876;
        public static final int parallax = 2131231983;
        public static final int parentPanel = 2131231985;
        /**
         * pay_zfb_rl (2131232090) is the partner of pay_zfb_rb (2131232089) in the pay group
         * above. Its place here follows the numeric order of the block.
         */
        public static final int pay_zfb_rl = 2131232090;
        public static final int preview_iv = 2131232174;
        public static final int rc = 2131232223;
        public static final int save_image_matrix = 2131232293;
        public static final int save_non_transition_alpha = 2131232294;
        public static final int save_scale_type = 2131232295;
        public static final int screen = 2131232301;
        public static final int scrollIndicatorDown = 2131232303;
        public static final int scrollIndicatorUp = 2131232304;
        public static final int scrollView = 2131232305;
        public static final int scrollable = 2131232307;
        public static final int search_badge = 2131232309;
        public static final int search_edit_frame = 2131232315;
        public static final int search_go_btn = 2131232316;
        public static final int search_mag_icon = 2131232317;
        public static final int search_voice_btn = 2131232321;
        public static final int select_dialog_listview = 2131232325;
        /**
         * Refer to share_cnacel_tv by this exact spelling. share_view (2131232366), declared
         * earlier, is two values above it.
         */
        public static final int share_cnacel_tv = 2131232364;
        public static final int shortcut = 2131232370;
        public static final int showCustom = 2131232371;
        public static final int showHome = 2131232372;
        public static final int showTitle = 2131232373;
        public static final int smallLabel = 2131232377;
        public static final int spacer = 2131232385;
        public static final int split_action_bar = 2131232388;
        public static final int sr = 2131232392;
        public static final int src_atop = 2131232393;
        public static final int src_in = 2131232394;
        public static final int src_over = 2131232395;
        public static final int start = 2131232396;
        public static final int status_bar_latest_event_content = 2131232402;
        public static final int submenuarrow = 2131232403;
        public static final int tabMode = 2131232413;
        public static final int text = 2131232474;
        public static final int text2 = 2131232475;
        public static final int textSpacerNoButtons = 2131232476;
        public static final int textSpacerNoTitle = 2131232477;
        public static final int text_layout = 2131232486;
        public static final int textinput_counter = 2131232487;
        public static final int textinput_error = 2131232488;
        public static final int time = 2131232490;
        public static final int titleDividerNoCustom = 2131232500;
        public static final int title_template = 2131232503;
        public static final int top = 2131232509;
        public static final int topPanel = 2131232510;
        /**
         * The transition ids are 2131232519, 2131232520 and 2131232522. The value 2131232521
         * between them is transition_position, declared earlier, and 2131232523 is
         * transition_transform.
         */
        public static final int transition_current_scene = 2131232519;
        public static final int transition_layout_save = 2131232520;
        public static final int transition_scene_layoutid_cache = 2131232522;
        public static final int uniform = 2131232603;
        public static final int up = 2131232607;
        public static final int useLogo = 2131232615;
        public static final int visible = 2131232665;
        public static final int web_msg_tv = 2131232675;
        public static final int web_title_ll = 2131232678;
        public static final int web_title_tv = 2131232679;
        public static final int withText = 2131232682;
        public static final int wrap = 2131232684;
        public static final int wrap_content = 2131232685;
        /**
         * The three address wheel ids are consecutive, 2131232686 to 2131232688, in the order
         * area, city, province.
         */
        public static final int wv_address_area = 2131232686;
        public static final int wv_address_city = 2131232687;
        public static final int wv_address_province = 2131232688;
    }

    /**
     * Drawable ids, from 2131427331 (app_warning) to 2131427746 (wx_friends). This band sits far
     * from the view band, so a drawable id can never equal a view id here. Both are plain ints,
     * though, so the compiler will not stop one from being passed where the other belongs.
     */
    public static final class DrawableRes {

        /**
         * The eight rtc drawables fill 2131427710 to 2131427717 with no gap, in name order:
         * camera_off, camera_on, ic_back, log_button, mic_off, mic_on, switch_camera,
         * user_portrait. The declaration order differs from that.
         */
        public static final int rtc_ic_back = 2131427712;
        public static final int rtc_user_portrait = 2131427717;
        public static final int rtc_camera_off = 2131427710;
        public static final int rtc_camera_on = 2131427711;
        public static final int rtc_mic_off = 2131427714;
        public static final int rtc_mic_on = 2131427715;
        public static final int rtc_log_button = 2131427713;
        public static final int rtc_switch_camera = 2131427716;

        public static final int doc_history_del = 2131427400;
        public static final int doc_history_empty = 2131427401;

        public static final int push = 2131427686;

        /**
         * The voice frames are consecutive: left 2131427669 to 2131427671 and right 2131427672 to
         * 2131427674. Each index is one above the previous frame, but refer to the frames by name
         * rather than by offset.
         */
        public static final int play_voice_left_1 = 2131427669;
        public static final int play_voice_left_2 = 2131427670;
        public static final int play_voice_left_3 = 2131427671;

        public static final int play_voice_right_1 = 2131427672;
        public static final int play_voice_right_2 = 2131427673;
        public static final int play_voice_right_3 = 2131427674;

        public static final int default_doc_woman = 2131427373;

        public static final int loagding_empty = 2131427491;
        public static final int image_select_default = 2131427478;
        public static final int images_select_camera = 2131427482;
        public static final int camera = 2131427347;
        public static final int ic_launcher = 2131427470;

        public static final int image_select_file = 2131427480;

        public static final int wx_friends = 2131427746;
        public static final int wx_circle = 2131427745;

        public static final int mbase_back_white = 2131427508;

        /**
         * The switch drawables fill 2131427516 to 2131427520 in the order switch, frame, mask,
         * pressed, unpressed. The view line drawable follows at 2131427521.
         */
        public static final int mbase_switch_pressed = 2131427519;
        public static final int mbase_switch_mask = 2131427518;
        public static final int mbase_switch_unpressed = 2131427520;
        public static final int mbase_switch = 2131427516;
        public static final int mbase_switch_frame = 2131427517;

        public static final int mbase_view_line = 2131427521;

        public static final int chat_more = 2131427351;
        public static final int chat_record = 2131427353;
        public static final int chat_keyboard = 2131427350;
        public static final int chat_type_camera = 2131427354;
        public static final int chat_type_image = 2131427355;

        public static final int loading_tailor = 2131427490;

        /**
         * The mbase_pay drawables fill 2131427509 to 2131427514 with no gap in the order alibaba,
         * await, check, uncheck, wei, yibao, while the lines list check and uncheck first.
         */
        public static final int mbase_pay_check = 2131427511;
        public static final int mbase_pay_uncheck = 2131427512;
        public static final int mbase_pay_alibaba = 2131427509;
        public static final int mbase_pay_wei = 2131427513;
        public static final int mbase_pay_yibao = 2131427514;
        public static final int mbase_pay_await = 2131427510;

        public static final int arrows_right_black = 2131427336;
        public static final int arrows_right = 2131427335;

        public static final int back = 2131427337;

        public static final int back_close = 2131427338;

        public static final int dialog_failed = 2131427387;
        public static final int dialog_succeed = 2131427388;

        public static final int launch = 2131427485;

        public static final int mbase_record = 2131427515;
        public static final int default_image = 2131427377;
        public static final int image_select_false = 2131427479;
        public static final int image_select_true = 2131427481;
        public static final int default_image_add = 2131427378;

        /**
         * default_dept_image (2131427369) and default_banner_image (2131427368) are adjacent by
         * value although declared apart. The default_* entries span 2131427368 to 2131427381.
         */
        public static final int default_dept_image= 2131427369;
        public static final int book_show_view = 2131427344;
        public static final int default_doc_head = 2131427371;

        public static final int default_doc_man = 2131427372;

        /**
         * The default_pat drawables run head 2131427379, man 2131427380, woman 2131427381. The
         * default_head_pat pair sits at 2131427374 and 2131427375.
         */
        public static final int default_pat_woman = 2131427381;
        public static final int default_pat_head = 2131427379;
        public static final int default_pat_man = 2131427380;

        public static final int default_banner_image = 2131427368;
        public static final int loading_failure = 2131427488;
        public static final int loading_fixation = 2131427489;
        public static final int app_warning = 2131427331;

        public static final int default_head_pat_man = 2131427374;
        public static final int default_head_pat_woman = 2131427375;

        public static final int progress_waiting_bg = 2131427685;

        public static final int refresh_arrows = 2131427697;
        public static final int refresh_loading = 2131427698;

        /**
         * The base_loading_up pair is 2131427341 for false and 2131427342 for true. This is the
         * reverse of the line order, so choose between them by name, not by position.
         */
        public static final int base_loading_up_true = 2131427342;
        public static final int base_loading_up_false = 2131427341;

    }

    /**
     * Layout ids, from 2131361792 (abc_action_bar_title_item) to 2131362275 (view_progress). This
     * band does not overlap the view, drawable or string bands.
     */
    public static final class LayoutRes {

        /**
         * activity_rtc (2131361875) is one below activity_rtc_entrance (2131361876). In the same
         * way, activity_video_action_5 (2131361879) is one above activity_video_action
         * (2131361878).
         */
        public static final int activity_rtc_entrance = 2131361876;
        public static final int activity_rtc = 2131361875;
        public static final int dialog_not_opened = 2131361902;
        public static final int activity_video_action = 2131361878;
        public static final int activity_video_action_5 = 2131361879;
        public static final int item_image = 2131362025;
        public static final int mbses_item_image_add = 2131362094;
        public static final int item_file_image = 2131362014;

        public static final int activity_crop = 2131361827;
        public static final int notification_action = 2131362228;
        public static final int notification_action_tombstone = 2131362229;
        public static final int notification_media_action = 2131362230;
        public static final int notification_media_cancel_action = 2131362231;
        /**
         * The notification template ids run from 2131362232 to 2131362242. The one value skipped
         * in this run, 2131362236, belongs to notification_template_custom_big, declared near the
         * end of this class.
         */
        public static final int notification_template_big_media = 2131362232;
        public static final int notification_template_big_media_custom = 2131362233;
        public static final int notification_template_big_media_narrow = 2131362234;
        public static final int notification_template_big_media_narrow_custom = 2131362235;
        public static final int notification_template_icon_group = 2131362237;
        public static final int notification_template_lines_media = 2131362238;
        public static final int notification_template_media = 2131362239;
        public static final int notification_template_media_custom = 2131362240;
        public static final int notification_template_part_chronometer = 2131362241;
        public static final int notification_template_part_time = 2131362242;

        public static final int activity_image_select = 2131361841;

        public static final int pager_image = 2131362245;

        public static final int activity_preview = 2131361868;

        public static final int view_progress = 2131362275;

        public static final int pupop_share = 2131362260;

        public static final int update_version_dialog = 2131362269;

        public static final int mbase_view_sound_state = 2131362093;

        public static final int mbase_popup_addr = 2131362081;

        public static final int footer_loading_small = 2131361904;
        public static final int mbase_view_list_more = 2131362089;
        public static final int mbase_view_list_swipe = 2131362090;
        public static final int mbase_view_list = 2131362088;
        public static final int mbase_view_rc_swipe = 2131362092;
        public static final int mbase_view_rc = 2131362091;
        public static final int item_refresh_header = 2131362044;
        public static final int item_refresh_chat = 2131362043;

        public static final int mbase_action_bar = 2131362064;

        /**
         * The mbase dialog and empty layouts are consecutive, 2131362072 to 2131362076. The popup
         * ids nearby run 2131362081 to 2131362086.
         */
        public static final int mbase_dialog_call_phone = 2131362072;
        public static final int mbase_dialog_complete = 2131362073;
        public static final int mbase_dialog_hint = 2131362074;
        public static final int mbase_dialog_waiting = 2131362075;
        public static final int mbase_empty_layout = 2131362076;

        public static final int mbase_popupview_option_photo = 2131362086;


        public static final int mbase_popup_date_picker = 2131362083;
        public static final int mbase_popup_sex = 2131362085;
        public static final int mbase_popup_item_certificate = 2131362084;
        public static final int mbase_popup_certificates = 2131362082;

        /**
         * mbase_activity_pay (2131362068) and pay_await (2131362069) sit between
         * mbase_activity_code (2131362067) and mbase_activity_webview (2131362070), which are
         * declared later.
         */
        public static final int mbase_activity_pay = 2131362068;
        public static final int mbase_activity_pay_await = 2131362069;

        public static final int popup_view_list = 2131362257;

        public static final int popup_view_option_dept = 2131362258;

        public static final int mbase_item_birth_year = 2131362077;

        public static final int mbase_activity_capture = 2131362066;
        public static final int mbase_view_images_layout = 2131362087;

        /**
         * The abc_ layouts fill 2131361792 to 2131361818, one value per line in the listed order.
         * Their 27 lines match the 27 values, so an insert in the middle has no free value.
         */
        public static final int abc_action_bar_title_item = 2131361792;
        public static final int abc_action_bar_up_container = 2131361793;
        public static final int abc_action_bar_view_list_nav_layout = 2131361794;
        public static final int abc_action_menu_item_layout = 2131361795;
        public static final int abc_action_menu_layout = 2131361796;
        public static final int abc_action_mode_bar = 2131361797;
        public static final int abc_action_mode_close_item_material = 2131361798;
        public static final int abc_activity_chooser_view = 2131361799;
        public static final int abc_activity_chooser_view_list_item = 2131361800;
        public static final int abc_alert_dialog_button_bar_material = 2131361801;
        public static final int abc_alert_dialog_material = 2131361802;
        public static final int abc_alert_dialog_title_material = 2131361803;
        public static final int abc_dialog_title_material = 2131361804;
        public static final int abc_expanded_menu_layout = 2131361805;
        public static final int abc_list_menu_item_checkbox = 2131361806;
        public static final int abc_list_menu_item_icon = 2131361807;
        public static final int abc_list_menu_item_layout = 2131361808;
        public static final int abc_list_menu_item_radio = 2131361809;
        public static final int abc_popup_menu_header_item_layout = 2131361810;
        public static final int abc_popup_menu_item_layout = 2131361811;
        public static final int abc_screen_content_include = 2131361812;
        public static final int abc_screen_simple = 2131361813;
        public static final int abc_screen_simple_overlay_action_mode = 2131361814;
        public static final int abc_screen_toolbar = 2131361815;
        public static final int abc_search_dropdown_item_icons_2line = 2131361816;
        public static final int abc_search_view = 2131361817;
        public static final int abc_select_dialog_material = 2131361818;

        public static final int tooltip = 2131362267;

        /**
         * The design_ layouts likewise fill 2131361885 to 2131361898 in line order. The mbase_*
         * fields that follow pick up at 2131362065 and rise line by line to 2131362080.
         */
        public static final int design_bottom_navigation_item = 2131361885;
        public static final int design_bottom_sheet_dialog = 2131361886;
        public static final int design_layout_snackbar = 2131361887;
        public static final int design_layout_snackbar_include = 2131361888;
        public static final int design_layout_tab_icon = 2131361889;
        public static final int design_layout_tab_text = 2131361890;
        public static final int design_menu_item_action_area = 2131361891;
        public static final int design_navigation_item = 2131361892;
        public static final int design_navigation_item_header = 2131361893;
        public static final int design_navigation_item_separator = 2131361894;
        public static final int design_navigation_item_subheader = 2131361895;
        public static final int design_navigation_menu = 2131361896;
        public static final int design_navigation_menu_item = 2131361897;
        public static final int design_text_input_password_icon = 2131361898;
        public static final int mbase_activity_app_update = 2131362065;
        public static final int mbase_activity_code = 2131362067;
        public static final int mbase_activity_webview = 2131362070;
        public static final int mbase_count_num_editview = 2131362071;
        public static final int mbase_item_hos_notice = 2131362078;
        public static final int mbase_item_keyboard = 2131362079;
        public static final int mbase_item_option_condition = 2131362080;
        /**
         * Fills 2131362236, the single gap in the notification template run declared above.
         */
        public static final int notification_template_custom_big = 2131362236;
        public static final int select_dialog_item_material = 2131362261;
        public static final int select_dialog_multichoice_material = 2131362262;
        public static final int select_dialog_singlechoice_material = 2131362263;
        public static final int support_simple_spinner_dropdown_item = 2131362264;

    }

    /**
     * String ids, from 2131558400 (abc_action_bar_home_description) to 2131558621
     * (status_bar_notification_info_overflow), in their own band apart from the other three
     * holders.
     */
    public static final class StringRes {

        public static final int rtc_permisson_error_tip = 2131558611;
        public static final int rtc_room_input_error_tip = 2131558612;

        /**
         * The gravity strings are numbered center 2131558479, left 2131558480, right 2131558481.
         * This differs from the left, center, right order of the lines.
         */
        public static final int gravity_left = 2131558480;
        public static final int gravity_center = 2131558479;
        public static final int gravity_right = 2131558481;

        public static final int character_counter_pattern = 2131558445;
        public static final int skill_support = 2131558620;
        public static final int camera_hint = 2131558442;
        public static final int image_loading_error = 2131558496;
        public static final int login_service_phone = 2131558516;

        public static final int login_service_phone_short = 2131558517;
        public static final int login_service_phone_short_hint = 2131558518;

        public static final int status_bar_notification_info_overflow = 2131558621;
        public static final int search_menu_title = 2131558614;
        public static final int image_all = 2131558495;
        public static final int login_service_time = 2131558519;

        /**
         * The login_service_time strings run 2131558519 for the unsuffixed one, then 2131558520
         * for _1 and 2131558521 for _2. The _short pair sits just below at 2131558517 and
         * 2131558518.
         */
        public static final int login_service_time_1 = 2131558520;
        public static final int login_service_time_2 = 2131558521;
        public static final int abc_search_hint = 2131558422;
        public static final int password_toggle_content_description = 2131558570;
        public static final int password_input = 2131558569;
        public static final int abc_activity_chooser_view_see_all = 2131558406;
        public static final int abc_activitychooserview_choose_application = 2131558407;
        public static final int abc_action_menu_overflow_description = 2131558404;
        public static final int abc_toolbar_collapse_description = 2131558430;
        public static final int abc_searchview_description_search = 2131558425;


        public static final int app_name = 2131558434;

        public static final int appbar_scrolling_view_behavior = 2131558435;
        public static final int bottom_sheet_behavior = 2131558441;
        /**
         * The four path_password strings fill 2131558571 to 2131558574 in the order eye,
         * eye_mask_strike_through, eye_mask_visible, strike_through, which the lines do not
         * follow.
         */
        public static final int path_password_eye = 2131558571;
        public static final int path_password_eye_mask_visible = 2131558573;
        public static final int path_password_eye_mask_strike_through = 2131558572;
        public static final int path_password_strike_through = 2131558574;

        public static final int abc_searchview_description_clear = 2131558423;

        /**
         * The abc_font_family strings fill 2131558410 to 2131558421, one per line in the listed
         * order.
         */
        public static final int abc_font_family_body_1_material = 2131558410;
        public static final int abc_font_family_body_2_material = 2131558411;
        public static final int abc_font_family_button_material = 2131558412;
        public static final int abc_font_family_caption_material = 2131558413;
        public static final int abc_font_family_display_1_material = 2131558414;
        public static final int abc_font_family_display_2_material = 2131558415;
        public static final int abc_font_family_display_3_material = 2131558416;
        public static final int abc_font_family_display_4_material = 2131558417;
        public static final int abc_font_family_headline_material = 2131558418;
        public static final int abc_font_family_menu_material = 2131558419;
        public static final int abc_font_family_subhead_material = 2131558420;
        public static final int abc_font_family_title_material = 2131558421;
        public static final int abc_searchview_description_query = 2131558424;

        public static final int abc_searchview_description_submit = 2131558426;
        public static final int abc_searchview_description_voice = 2131558427;

        public static final int abc_action_bar_home_subtitle_description_format = 2131558402;
        public static final int abc_shareactionprovider_share_with = 2131558428;
        public static final int abc_shareactionprovider_share_with_application = 2131558429;
        public static final int abc_capital_off = 2131558408;
        public static final int abc_capital_on = 2131558409;
        public static final int abc_action_bar_home_description = 2131558400;
        public static final int abc_action_bar_up_description = 2131558403;
        public static final int abc_action_mode_done = 2131558405;

        /**
         * abc_action_bar_home_description_format is 2131558401, directly after
         * abc_action_bar_home_description (2131558400), the lowest string id here.
         * image_select_max_error (2131558497) sits just above image_loading_error (2131558496).
         */
        public static final int abc_action_bar_home_description_format = 2131558401;
        public static final int image_select_max_error = 2131558497;

    }
}
