/*
 * Supplies fixed int ids for drawables, layouts and views, grouped into three static nested
 * classes so each is read as AppResources.DrawableIds.x, LayoutIds.x or ViewIds.x without any
 * instance. Nothing here computes or mutates anything: every field is static final. Most fields
 * are initialised on their declaration and so are compile-time constants that javac copies into
 * calling classes. The rest are blank finals set in each nested class's closing static block, so
 * callers fetch them at run time after that class is initialised. The three groups occupy
 * separate, non-overlapping numeric ranges, so no value belongs to two groups.
 */
package app.resources;

/**
 * Android resource ids for drawables, layouts and views.
 */
public final class AppResources {

    /**
     * Image ids, ascending from 2131427330 (hex 0x7F0B0002) at addr_add to 2131427746 (0x7F0B01A2)
     * at wx_friends. Every value shares the 0x7F0B high half, which under the platform's package,
     * type and entry id layout places them all in one package and one resource type, with only the
     * low 16 bits varying. Each nested class is initialised on its own, so touching a field here
     * never runs the static block of LayoutIds or ViewIds.
     */
    public static final class DrawableIds {

        /**
         * Initialised on its own line, so this is a constant variable: the compiler writes
         * 2131427330 directly into each class that reads it, and such a read does not even trigger
         * initialisation of DrawableIds. Changing the number reaches those callers only after they
         * are recompiled, and a stale build keeps the old id.
         */
        public static final int addr_add = 2131427330;

        public static final int app_warning = 2131427331;

        /**
         * The value steps from 2131427331 for app_warning to 2131427335 here, so adjacent fields
         * are not a fixed distance apart. Pick an image by its field and not by adding an offset
         * to another id: 2131427331 + 1 is not the value of any field here.
         */
        public static final int arrows_right = 2131427335;

        public static final int arrows_right_black = 2131427336;

        public static final int back = 2131427337;

        public static final int back_close = 2131427338;

        public static final int base_loading_up_false = 2131427341;

        /**
         * Pairs with base_loading_up_false at 2131427341. The two differ by exactly one, but the
         * class sets no rule that keeps such pairs adjacent, so code that chooses between them by
         * a boolean has to name both fields.
         */
        public static final int base_loading_up_true = 2131427342;

        public static final int bg_face_round = 2131427343;

        public static final int book_show_view = 2131427344;

        public static final int camera = 2131427347;

        public static final int chat_keyboard = 2131427350;

        public static final int chat_more = 2131427351;

        public static final int chat_record = 2131427353;

        public static final int chat_type_camera = 2131427354;

        public static final int chat_type_image = 2131427355;

        /**
         * After chat_type_image at 2131427355 the next value is 2131427368, a gap of 13, which
         * again shows the ids are sparse within this range.
         */
        public static final int default_banner_image = 2131427368;

        public static final int default_dept_image = 2131427369;

        public static final int default_doc_head = 2131427371;

        public static final int default_doc_man = 2131427372;

        public static final int default_doc_woman = 2131427373;

        public static final int default_head_pat_man = 2131427374;

        public static final int default_head_pat_woman = 2131427375;

        public static final int default_image = 2131427377;

        public static final int default_image_add = 2131427378;

        public static final int default_pat_head = 2131427379;

        public static final int default_pat_man = 2131427380;

        public static final int default_pat_woman = 2131427381;

        /**
         * The failed and succeed images are consecutive at 2131427387 and 2131427388. Like every
         * constant in this class, each can be used directly as a case label when switching over a
         * drawable id.
         */
        public static final int dialog_failed = 2131427387;

        public static final int dialog_succeed = 2131427388;

        public static final int doc_history_del = 2131427400;

        public static final int doc_history_empty = 2131427401;

        /**
         * The three express card images take 2131427424 to 2131427426, and express_check and
         * express_uncheck continue the run at 2131427427 and 2131427428, after a jump of 23 from
         * doc_history_empty at 2131427401.
         */
        public static final int express_card_a = 2131427424;

        public static final int express_card_b = 2131427425;

        public static final int express_card_c = 2131427426;

        public static final int express_check = 2131427427;

        public static final int express_uncheck = 2131427428;

        /**
         * The close, sound and launcher images form an unbroken run from 2131427464 here to
         * ic_launcher_round at 2131427471, each plain name followed directly by its _ext or _round
         * partner.
         */
        public static final int ic_close = 2131427464;

        public static final int ic_close_ext = 2131427465;

        public static final int ic_disable_sound = 2131427466;

        public static final int ic_disable_sound_ext = 2131427467;

        public static final int ic_enable_sound = 2131427468;

        public static final int ic_enable_sound_ext = 2131427469;

        public static final int ic_launcher = 2131427470;

        public static final int ic_launcher_round = 2131427471;

        public static final int ic_success = 2131427472;

        public static final int ic_warning = 2131427473;

        public static final int icon_en = 2131427474;

        public static final int icon_geo = 2131427475;

        public static final int icon_st = 2131427476;

        public static final int icon_tag = 2131427477;

        public static final int image_select_default = 2131427478;

        public static final int image_select_false = 2131427479;

        public static final int image_select_file = 2131427480;

        public static final int image_select_true = 2131427481;

        public static final int images_select_camera = 2131427482;

        public static final int launch = 2131427485;

        /**
         * Blank final: it has no initialiser here, and its only value, 2131427486, is assigned in
         * the static block at the end of DrawableIds. It is therefore not a constant expression,
         * so it cannot appear as a switch case label or as an annotation value. A read from
         * another class loads the field at run time, first initialising DrawableIds if that has
         * not yet happened.
         */
        public static final int loading_empty_express;

        /**
         * Set to 2131427487 in the static block. Together with loading_empty_express it fills the
         * two values between launch (2131427485) and loading_failure (2131427488), so value order
         * still matches declaration order across both kinds of field.
         */
        public static final int loading_empty_express_complete;

        public static final int loading_failure = 2131427488;

        public static final int loading_fixation = 2131427489;

        public static final int loading_tailor = 2131427490;

        public static final int loagding_empty = 2131427491;

        public static final int map_addr_search = 2131427495;

        public static final int map_addr_search_down = 2131427496;

        public static final int map_me_location = 2131427497;

        /**
         * The five point-of-interest images run consecutively from 2131427498 to 2131427502, and
         * map_tag_b and the four map_trip images carry the run on to 2131427507.
         */
        public static final int map_poi_bank = 2131427498;

        public static final int map_poi_dining = 2131427499;

        public static final int map_poi_drug = 2131427500;

        public static final int map_poi_hotel = 2131427501;

        public static final int map_poi_jyz = 2131427502;

        public static final int map_tag_b = 2131427503;

        public static final int map_trip_big_car = 2131427504;

        public static final int map_trip_bike = 2131427505;

        public static final int map_trip_small_car = 2131427506;

        public static final int map_trip_walk = 2131427507;

        /**
         * The mbase images occupy the unbroken run 2131427508 to 2131427521, and the mcard images
         * continue it from 2131427522 to 2131427525.
         */
        public static final int mbase_back_white = 2131427508;

        public static final int mbase_pay_alibaba = 2131427509;

        public static final int mbase_pay_await = 2131427510;

        public static final int mbase_pay_check = 2131427511;

        public static final int mbase_pay_uncheck = 2131427512;

        public static final int mbase_pay_wei = 2131427513;

        public static final int mbase_pay_yibao = 2131427514;

        public static final int mbase_record = 2131427515;

        public static final int mbase_switch = 2131427516;

        public static final int mbase_switch_frame = 2131427517;

        public static final int mbase_switch_mask = 2131427518;

        public static final int mbase_switch_pressed = 2131427519;

        public static final int mbase_switch_unpressed = 2131427520;

        public static final int mbase_view_line = 2131427521;

        public static final int mcard_arrows_right = 2131427522;

        public static final int mcard_arrows_right_h = 2131427523;

        public static final int mcard_arrows_right_more = 2131427524;

        public static final int mcard_cancel = 2131427525;

        /**
         * Values jump here from 2131427525 for mcard_cancel to 2131427650, a gap of 125 and the
         * widest between neighbours in this class. A range test such as id >= addr_add && id <=
         * wx_friends would therefore accept many numbers that match no field here.
         */
        public static final int mpat_consult_continued_img = 2131427650;

        public static final int mpat_edit_address = 2131427651;

        /**
         * Blank final, given 2131427652 in the static block: the single value between
         * mpat_edit_address (2131427651) and mroom_arrows_right (2131427653).
         */
        public static final int mpat_idcard;

        public static final int mroom_arrows_right = 2131427653;

        /**
         * The left frames run from 2131427669 to 2131427671 and the right frames from 2131427672
         * to 2131427674, six consecutive ids. That run is a property of the current numbers only:
         * stepping through frames by incrementing an id would break if one value moved, while
         * listing the six fields by name would not.
         */
        public static final int play_voice_left_1 = 2131427669;

        public static final int play_voice_left_2 = 2131427670;

        public static final int play_voice_left_3 = 2131427671;

        public static final int play_voice_right_1 = 2131427672;

        public static final int play_voice_right_2 = 2131427673;

        public static final int play_voice_right_3 = 2131427674;

        /**
         * After play_voice_right_3 at 2131427674 the values resume at 2131427685, then continue to
         * push at 2131427686 and the refresh images at 2131427697 and 2131427698.
         */
        public static final int progress_waiting_bg = 2131427685;

        public static final int push = 2131427686;

        public static final int refresh_arrows = 2131427697;

        public static final int refresh_loading = 2131427698;

        public static final int wx_circle = 2131427745;

        public static final int wx_friends = 2131427746;

        static {
            // Runs exactly once, when the JVM first initialises DrawableIds, and gives each blank
            // final its single value. Javac rejects the class if any blank final is left
            // unassigned or is assigned twice. The block holds only literal assignments, so it
            // cannot throw. Class initialisation is synchronised by the JVM, so a second thread
            // that reads these fields waits for the block to finish rather than seeing the default
            // 0.
            loading_empty_express = 2131427486;
            loading_empty_express_complete = 2131427487;
            mpat_idcard = 2131427652;
        }

    }

    /**
     * Layout ids, ascending from 2131361792 (hex 0x7F0A0000) at abc_action_bar_title_item to
     * 2131362275 (0x7F0A01E3) at view_progress, all under the 0x7F0A high half. The whole range
     * lies above every ViewIds value and below every DrawableIds value, so no layout id here
     * equals a view or drawable id.
     */
    public static final class LayoutIds {

        /**
         * This is the lowest layout id, and its low 16 bits are zero. From here through
         * abc_select_dialog_material (2131361818) the values are consecutive, 27 ids with no gap,
         * before they jump to 2131361825 at activity_compare.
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

        public static final int activity_compare = 2131361825;

        public static final int activity_crop = 2131361827;

        /**
         * Blank final, set to 2131361829 in this class's static block. It sits between
         * activity_crop (2131361827) and activity_express_addr (2131361830). With the three blank
         * express fields that follow, it forms the unbroken run 2131361829 to 2131361833, which
         * mixes constant and blank declarations.
         */
        public static final int activity_express;

        public static final int activity_express_addr = 2131361830;

        /**
         * Like the other blank fields, this one cannot be used in a switch over layout ids. case
         * LayoutIds.activity_express_addr compiles because that field is a constant, while case
         * LayoutIds.activity_express_addr_create is rejected because its value exists only after
         * the static block runs.
         */
        public static final int activity_express_addr_create;

        public static final int activity_express_addr_option;

        public static final int activity_express_addrs;

        /**
         * The four face layouts and activity_face_online_check run consecutively from 2131361834
         * to 2131361838, continuing directly from the express run that ends at 2131361833.
         */
        public static final int activity_face_detect = 2131361834;

        public static final int activity_face_detect_v3100 = 2131361835;

        public static final int activity_face_liveness = 2131361836;

        public static final int activity_face_liveness_v3100 = 2131361837;

        public static final int activity_face_online_check = 2131361838;

        public static final int activity_idcard_layout = 2131361840;

        public static final int activity_image_select = 2131361841;

        public static final int activity_preview = 2131361868;

        /**
         * The four bd_ocr layouts take 2131361881 to 2131361884, and the design layouts carry on
         * without a gap from 2131361885 to 2131361898.
         */
        public static final int bd_ocr_activity_camera = 2131361881;

        public static final int bd_ocr_confirm_result = 2131361882;

        public static final int bd_ocr_crop = 2131361883;

        public static final int bd_ocr_take_picture = 2131361884;

        public static final int design_bottom_navigation_item = 2131361885;

        public static final int design_bottom_sheet_dialog = 2131361886;

        public static final int design_layout_snackbar = 2131361887;

        public static final int design_layout_snackbar_include = 2131361888;

        public static final int design_layout_tab_icon = 2131361889;

        public static final int design_layout_tab_text = 2131361890;

        /**
         * Shares its simple name with ViewIds.design_menu_item_action_area, whose value is
         * 2131231129 rather than 2131361891. Static-importing both leaves the bare name ambiguous,
         * which javac rejects, so keep the nested-class prefix to choose the right one.
         */
        public static final int design_menu_item_action_area = 2131361891;

        public static final int design_navigation_item = 2131361892;

        public static final int design_navigation_item_header = 2131361893;

        public static final int design_navigation_item_separator = 2131361894;

        public static final int design_navigation_item_subheader = 2131361895;

        public static final int design_navigation_menu = 2131361896;

        public static final int design_navigation_menu_item = 2131361897;

        public static final int design_text_input_password_icon = 2131361898;

        public static final int dialog_not_opened = 2131361902;

        public static final int footer_loading_small = 2131361904;

        /**
         * Blank final set to 2131361985, one below item_card_bound (2131361986). The card item
         * layouts then continue through item_card_bounds at 2131361988.
         */
        public static final int item_card;

        public static final int item_card_bound = 2131361986;

        public static final int item_card_bound_rest = 2131361987;

        public static final int item_card_bounds = 2131361988;

        /**
         * Blank final set to 2131362011. The constant item_express_addr at 2131362012 and the
         * blank item_express_addr_option at 2131362013 follow it, so the three express item ids
         * are consecutive although only the middle one is inlined into callers.
         */
        public static final int item_express;

        public static final int item_express_addr = 2131362012;

        public static final int item_express_addr_option;

        public static final int item_file_image = 2131362014;

        public static final int item_image = 2131362025;

        public static final int item_option_time;

        public static final int item_refresh_chat = 2131362043;

        public static final int item_refresh_header = 2131362044;

        public static final int macrd_activity_card_buond = 2131362061;

        public static final int macrd_activity_card_update;

        public static final int map_activity_map_web = 2131362063;

        /**
         * From map_activity_map_web at 2131362063, the map, mbase, mbses and mcard layouts form
         * one unbroken run up to 2131362103, with blank finals interleaved among the constants.
         */
        public static final int mbase_action_bar = 2131362064;

        public static final int mbase_activity_app_update = 2131362065;

        public static final int mbase_activity_capture = 2131362066;

        public static final int mbase_activity_code = 2131362067;

        public static final int mbase_activity_pay = 2131362068;

        public static final int mbase_activity_pay_await = 2131362069;

        public static final int mbase_activity_webview = 2131362070;

        public static final int mbase_count_num_editview = 2131362071;

        public static final int mbase_dialog_call_phone = 2131362072;

        public static final int mbase_dialog_complete = 2131362073;

        public static final int mbase_dialog_hint = 2131362074;

        public static final int mbase_dialog_waiting = 2131362075;

        public static final int mbase_empty_layout = 2131362076;

        public static final int mbase_item_birth_year = 2131362077;

        public static final int mbase_item_hos_notice = 2131362078;

        public static final int mbase_item_keyboard = 2131362079;

        public static final int mbase_item_option_condition = 2131362080;

        public static final int mbase_popup_addr = 2131362081;

        public static final int mbase_popup_certificates = 2131362082;

        public static final int mbase_popup_date_picker = 2131362083;

        public static final int mbase_popup_item_certificate = 2131362084;

        public static final int mbase_popup_sex = 2131362085;

        public static final int mbase_popupview_option_photo = 2131362086;

        public static final int mbase_view_images_layout = 2131362087;

        public static final int mbase_view_list = 2131362088;

        /**
         * Blank final set to 2131362089, between mbase_view_list (2131362088) and
         * mbase_view_list_swipe (2131362090). mbase_view_rc below follows the same pattern at
         * 2131362091, between 2131362090 and mbase_view_rc_swipe at 2131362092.
         */
        public static final int mbase_view_list_more;

        public static final int mbase_view_list_swipe = 2131362090;

        public static final int mbase_view_rc;

        public static final int mbase_view_rc_swipe = 2131362092;

        public static final int mbase_view_sound_state = 2131362093;

        public static final int mbses_item_image_add = 2131362094;

        /**
         * The mcard layouts span 2131362095 to 2131362103. All but two are blank finals set in the
         * static block. mcard_activity_card_bound_rest (2131362097) and mcard_layout_card_details
         * (2131362099) are constants, so only those two can serve as case labels or be inlined
         * into callers.
         */
        public static final int mcard_activity_bound_room;

        public static final int mcard_activity_card_add;

        public static final int mcard_activity_card_bound_rest = 2131362097;

        public static final int mcard_activity_card_details;

        public static final int mcard_layout_card_details = 2131362099;

        public static final int mcard_popup_card_type;

        public static final int mcard_popup_card_unbound;

        public static final int mcard_popup_modify_pat;

        public static final int mcard_popup_option_card;

        /**
         * After mcard_popup_option_card at 2131362103 the layout ids resume at 2131362192, a gap
         * of 89. The seven mmap layouts then run consecutively to 2131362198.
         */
        public static final int mmap_activity = 2131362192;

        public static final int mmap_activity_addr_option_map = 2131362193;

        public static final int mmap_activity_poi = 2131362194;

        public static final int mmap_activity_search_address = 2131362195;

        public static final int mmap_item_address_option = 2131362196;

        public static final int mmap_item_option_addr = 2131362197;

        public static final int mmap_popup_navigation_app = 2131362198;

        public static final int mocr_activity_main = 2131362206;

        public static final int mpat_layout_real_name = 2131362207;

        /**
         * The lorrizo and mpatcatd layouts take 2131362208 to 2131362216, directly after
         * mpat_layout_real_name at 2131362207. Here the values follow declaration order rather
         * than the alphabetical order of the names, so sorting these fields by name does not sort
         * them by id.
         */
        public static final int lorrizo_activity_card_his_hos;

        public static final int lorrizo_activity_card_his_hos_details;

        public static final int lorrizo_activity_card_new_hos_acc;

        public static final int lorrizo_item_his_cardtype;

        public static final int lorrizo_item_his_hos;

        public static final int lorrizo_item_his_hos_card;

        public static final int lorrizo_item_pat_card;

        public static final int lorrizo_popup_pat_card;

        public static final int mpatcatd_item_his_hos_card_details;

        /**
         * The notification layouts occupy the unbroken run 2131362228 to 2131362242, fifteen ids,
         * all of them constants.
         */
        public static final int notification_action = 2131362228;

        public static final int notification_action_tombstone = 2131362229;

        public static final int notification_media_action = 2131362230;

        public static final int notification_media_cancel_action = 2131362231;

        public static final int notification_template_big_media = 2131362232;

        public static final int notification_template_big_media_custom = 2131362233;

        public static final int notification_template_big_media_narrow = 2131362234;

        public static final int notification_template_big_media_narrow_custom = 2131362235;

        public static final int notification_template_custom_big = 2131362236;

        public static final int notification_template_icon_group = 2131362237;

        public static final int notification_template_lines_media = 2131362238;

        public static final int notification_template_media = 2131362239;

        public static final int notification_template_media_custom = 2131362240;

        public static final int notification_template_part_chronometer = 2131362241;

        public static final int notification_template_part_time = 2131362242;

        public static final int pager_image = 2131362245;

        public static final int popup_view_list = 2131362257;

        public static final int popup_view_option_dept = 2131362258;

        public static final int pupop_share = 2131362260;

        public static final int select_dialog_item_material = 2131362261;

        public static final int select_dialog_multichoice_material = 2131362262;

        public static final int select_dialog_singlechoice_material = 2131362263;

        public static final int support_simple_spinner_dropdown_item = 2131362264;

        public static final int tooltip = 2131362267;

        public static final int update_version_dialog = 2131362269;

        /**
         * Highest layout id, 2131362275 (0x7F0A01E3).
         */
        public static final int view_progress = 2131362275;

        static {
            // Assigns each blank final of LayoutIds once, in the same ascending value order as the
            // declarations above. Reading any one of them from elsewhere triggers initialisation
            // of LayoutIds and so runs this whole block first. Reading a constant field of
            // LayoutIds does not.
            activity_express = 2131361829;
            activity_express_addr_create = 2131361831;
            activity_express_addr_option = 2131361832;
            activity_express_addrs = 2131361833;
            item_card = 2131361985;
            item_express = 2131362011;
            item_express_addr_option = 2131362013;
            item_option_time = 2131362030;
            macrd_activity_card_update = 2131362062;
            mbase_view_list_more = 2131362089;
            mbase_view_rc = 2131362091;
            mcard_activity_bound_room = 2131362095;
            mcard_activity_card_add = 2131362096;
            mcard_activity_card_details = 2131362098;
            mcard_popup_card_type = 2131362100;
            mcard_popup_card_unbound = 2131362101;
            mcard_popup_modify_pat = 2131362102;
            mcard_popup_option_card = 2131362103;
            lorrizo_activity_card_his_hos = 2131362208;
            lorrizo_activity_card_his_hos_details = 2131362209;
            lorrizo_activity_card_new_hos_acc = 2131362210;
            lorrizo_item_his_cardtype = 2131362211;
            lorrizo_item_his_hos = 2131362212;
            lorrizo_item_his_hos_card = 2131362213;
            lorrizo_item_pat_card = 2131362214;
            lorrizo_popup_pat_card = 2131362215;
            mpatcatd_item_his_hos_card_details = 2131362216;
        }

    }

    /**
     * View ids, ascending from 2131230733 (hex 0x7F08000D) at action0 to 2131232690 (0x7F0807B2)
     * at wx_friends_tv, all under the 0x7F08 high half and below every layout and drawable id
     * here. View ids are compared with ==. Because the blank fields here are not constants, a
     * handler that dispatches on them must use if/else tests rather than switch cases.
     */
    public static final class ViewIds {

        public static final int action0 = 2131230733;

        public static final int action_back = 2131230734;

        public static final int action_bar = 2131230735;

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

        public static final int action_mode_bar_stub = 2131230749;

        public static final int action_mode_close_button = 2131230750;

        public static final int action_option = 2131230751;

        public static final int action_text = 2131230752;

        public static final int action_title = 2131230753;

        public static final int actionbar = 2131230754;

        public static final int actions = 2131230755;

        public static final int activity_chooser_view_content = 2131230757;

        /**
         * add, at 2131230761, is followed by five blank finals, add_account_number through
         * addr_add_ll, at 2131230762 to 2131230766. Then come the constant addr_city_tv at
         * 2131230767 and two more blanks at 2131230768 and 2131230769, so the id sequence is
         * continuous even though the two kinds of declaration alternate.
         */
        public static final int add = 2131230761;

        /**
         * Blank final: its value 2131230762 exists only after the static block of ViewIds runs.
         * The compiler does not copy it into callers, so a change to it in that block reaches them
         * without recompiling them.
         */
        public static final int add_account_number;

        public static final int add_hos_num;

        public static final int add_hos_tv;

        public static final int add_pat_tv;

        public static final int addr_add_ll;

        public static final int addr_city_tv = 2131230767;

        public static final int addr_option_iv;

        public static final int addr_option_tv;

        public static final int addr_search_ll = 2131230770;

        public static final int addr_title_rl = 2131230771;

        public static final int addr_tv = 2131230772;

        public static final int addres_lv = 2131230773;

        public static final int adr_option_cancel_tv = 2131230778;

        public static final int adr_option_confirm_tv = 2131230779;

        public static final int album_button = 2131230783;

        public static final int alertTitle = 2131230784;

        public static final int all = 2131230785;

        public static final int always = 2131230788;

        public static final int arrow_iv;

        public static final int async = 2131230810;

        public static final int auto = 2131230812;

        public static final int avatar_iv = 2131230813;

        public static final int background_rt = 2131230816;

        public static final int baidu_tv = 2131230817;

        /**
         * The three bar view ids are consecutive, 2131230821 to 2131230823, and the btn view ids
         * that follow run from 2131230834 to 2131230837.
         */
        public static final int bar_left_tv = 2131230821;

        public static final int bar_right_tv = 2131230822;

        public static final int bar_title_tv = 2131230823;

        public static final int basic = 2131230824;

        public static final int beginning = 2131230826;

        public static final int blocking = 2131230830;

        public static final int bottom = 2131230831;

        public static final int bottom_rl = 2131230832;

        public static final int btn_all_tv = 2131230834;

        public static final int btn_left_tv = 2131230835;

        public static final int btn_right_tv = 2131230836;

        public static final int btn_tvs_rl = 2131230837;

        public static final int buttonPanel = 2131230839;

        public static final int call_phone_close_iv = 2131230844;

        public static final int call_phone_iv = 2131230845;

        public static final int call_phone_short_iv = 2131230846;

        public static final int camera_tv = 2131230847;

        public static final int camera_view = 2131230848;

        public static final int cancel_action = 2131230849;

        public static final int cancel_button = 2131230850;

        public static final int cancel_iv;

        public static final int cancel_tv;

        public static final int card_bound_tv;

        public static final int card_head_text_tv;

        public static final int card_id_ll;

        /**
         * card_ll (2131230861) is a constant, unlike its neighbours card_id_ll (2131230858) and
         * card_lv (2131230862), which are blank finals. So switch (id) { case ViewIds.card_ll: ...
         * } compiles, but adding case ViewIds.card_lv: beside it fails with a constant-expression
         * error.
         */
        public static final int card_ll = 2131230861;

        public static final int card_lv;

        public static final int card_next_tv;

        public static final int card_number_et;

        public static final int card_number_tv;

        public static final int card_number_type_tv;

        public static final int card_phone_tv;

        public static final int card_rl;

        public static final int card_tv;

        public static final int card_type_ll;

        public static final int card_type_lv;

        public static final int card_type_tv;

        public static final int center = 2131230889;

        public static final int cert_type_ll;

        public static final int certificate_type_tv = 2131230893;

        public static final int chains = 2131230896;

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

        public static final int children_tv;

        public static final int chronometer = 2131230960;

        public static final int close_button = 2131230963;

        public static final int code_context_tv = 2131230964;

        public static final int code_iv = 2131230967;

        public static final int code_name_tv = 2131230970;

        public static final int code_view;

        public static final int collapseActionView = 2131230974;

        public static final int collectBtn = 2131230976;

        public static final int compareBtn = 2131230977;

        public static final int compare_btn = 2131230978;

        public static final int confirm_button = 2131230987;

        public static final int confirm_new_tv;

        public static final int confirm_result_container = 2131230990;

        public static final int container = 2131231066;

        public static final int content = 2131231067;

        public static final int contentPanel = 2131231068;

        public static final int content_date_tv = 2131231069;

        public static final int content_ll = 2131231070;

        public static final int coordinator = 2131231077;

        public static final int count_num_tv = 2131231082;

        public static final int crop_container = 2131231088;

        public static final int crop_mask_view = 2131231089;

        public static final int crop_view = 2131231090;

        public static final int crop_view_container = 2131231091;

        public static final int custom = 2131231092;

        public static final int customPanel = 2131231093;

        public static final int date_tv = 2131231098;

        public static final int decode = 2131231101;

        public static final int decode_failed = 2131231102;

        public static final int decode_succeeded = 2131231103;

        public static final int decor_content_parent = 2131231104;

        public static final int default_activity_button = 2131231105;

        public static final int dept_item_lv = 2131231118;

        public static final int dept_lv = 2131231120;

        public static final int dept_tv = 2131231123;

        public static final int design_bottom_sheet = 2131231128;

        public static final int design_menu_item_action_area = 2131231129;

        public static final int design_menu_item_action_area_stub = 2131231130;

        public static final int design_menu_item_text = 2131231131;

        public static final int design_navigation_view = 2131231132;

        /**
         * The detect view ids run without a gap from 2131231135 to 2131231148, and the liveness
         * ids further down run from 2131231560 to 2131231572. detect_close and liveness_close
         * differ by 425 (2131231136 and 2131231561), but detect_surface_view and
         * liveness_surface_view differ by 424 (2131231146 and 2131231570), because the detect
         * group also holds detect_surface_overlay_image. No single offset maps one group onto the
         * other.
         */
        public static final int detect_bottom_tips = 2131231135;

        public static final int detect_close = 2131231136;

        public static final int detect_face_round = 2131231137;

        public static final int detect_result_image_layout = 2131231138;

        public static final int detect_root_layout = 2131231139;

        public static final int detect_sound = 2131231140;

        public static final int detect_success_image = 2131231141;

        public static final int detect_surface_layout = 2131231142;

        public static final int detect_surface_overlay = 2131231143;

        public static final int detect_surface_overlay_image = 2131231144;

        public static final int detect_surface_overlay_layout = 2131231145;

        public static final int detect_surface_view = 2131231146;

        public static final int detect_tips = 2131231147;

        public static final int detect_top_tips = 2131231148;

        public static final int dialog_back_tv = 2131231151;

        public static final int dialog_msg_tv = 2131231152;

        public static final int dialog_number_tv = 2131231153;

        public static final int dialog_state_iv = 2131231154;

        public static final int dialog_state_tv = 2131231155;

        public static final int disableHome = 2131231156;

        public static final int dismiss_cb = 2131231160;

        public static final int display_image_view = 2131231161;

        public static final int dpv_day = 2131231234;

        public static final int dpv_hour = 2131231235;

        public static final int dpv_minute = 2131231236;

        public static final int dpv_month = 2131231237;

        public static final int dpv_year = 2131231238;

        public static final int drug_number_tv;

        public static final int edit_query = 2131231261;

        public static final int empty_tv = 2131231265;

        public static final int end = 2131231266;

        public static final int end_padder = 2131231267;

        public static final int expand_activities_button = 2131231303;

        public static final int expanded_menu = 2131231305;

        /**
         * The express view ids lie between 2131231309 and 2131231317, skipping 2131231311. All
         * eight are blank finals set in the static block, so none of them can be a switch case
         * label.
         */
        public static final int express_btn_ll;

        public static final int express_complete_tv;

        public static final int express_hint_tv;

        public static final int express_logistics_tv;

        public static final int express_name_tv;

        public static final int express_number_rl;

        public static final int express_number_tv;

        public static final int express_serice_tv;

        public static final int file_name_tv = 2131231318;

        public static final int file_size_tv = 2131231319;

        public static final int fill = 2131231320;

        public static final int fixed = 2131231323;

        public static final int foot_load = 2131231329;

        public static final int footer_rl = 2131231331;

        public static final int forever = 2131231332;

        public static final int friends_tv;

        public static final int gaode_tv = 2131231339;

        public static final int ghost_view = 2131231340;

        public static final int hint_tv = 2131231367;

        public static final int his_card_name_tv;

        public static final int home = 2131231384;

        public static final int homeAsUp = 2131231385;

        public static final int hos_acc_et;

        public static final int hos_acc_ll;

        public static final int hos_card_bound_tv = 2131231395;

        public static final int hos_card_id_tv = 2131231396;

        public static final int hos_card_rv;

        public static final int hos_ll;

        public static final int hos_name_tv;

        public static final int icon = 2131231428;

        public static final int icon_group = 2131231429;

        public static final int idnumber_et = 2131231431;

        public static final int ifRoom = 2131231432;

        public static final int image = 2131231435;

        public static final int imageIv1 = 2131231436;

        public static final int imageIv2 = 2131231437;

        public static final int image_add_iv = 2131231438;

        public static final int image_fl = 2131231439;

        public static final int image_gv = 2131231440;

        public static final int image_vp = 2131231442;

        public static final int images_view = 2131231443;

        public static final int img_progress = 2131231444;

        public static final int info = 2131231448;

        public static final int input_text_rl;

        public static final int italic = 2131231457;

        public static final int item_file_iv = 2131231470;

        public static final int item_file_select_iv = 2131231471;

        public static final int item_image_iv = 2131231476;

        public static final int item_image_select_iv = 2131231477;

        public static final int item_image_tv = 2131231478;

        public static final int item_touch_helper_previous_elevation = 2131231521;

        public static final int largeLabel = 2131231537;

        public static final int layoutBottom = 2131231539;

        public static final int layoutCompare = 2131231540;

        public static final int left = 2131231541;

        public static final int light_button = 2131231542;

        /**
         * Blank final set to 2131231544, one below the constant line1 (2131231545).
         */
        public static final int line;

        public static final int line1 = 2131231545;

        public static final int line3 = 2131231546;

        public static final int line_space_view = 2131231553;

        public static final int line_view;

        public static final int listMode = 2131231557;

        public static final int list_item = 2131231558;

        public static final int liveness_bottom_tips = 2131231560;

        public static final int liveness_close = 2131231561;

        public static final int liveness_face_round = 2131231562;

        public static final int liveness_result_image_layout = 2131231563;

        public static final int liveness_root_layout = 2131231564;

        public static final int liveness_sound = 2131231565;

        public static final int liveness_success_image = 2131231566;

        public static final int liveness_surface_layout = 2131231567;

        public static final int liveness_surface_overlay = 2131231568;

        public static final int liveness_surface_overlay_layout = 2131231569;

        public static final int liveness_surface_view = 2131231570;

        public static final int liveness_tips = 2131231571;

        public static final int liveness_top_tips = 2131231572;

        public static final int location_area_ll = 2131231588;

        /**
         * Blank final set to 2131231589, directly after the constant location_area_ll at
         * 2131231588.
         */
        public static final int location_area_tv;

        public static final int lv;

        public static final int ly_myinfo_changeaddress = 2131231610;

        public static final int ly_myinfo_changeaddress_child = 2131231611;

        public static final int man_tv = 2131231626;

        public static final int mannul_input_btn = 2131231627;

        public static final int map_layout = 2131231629;

        public static final int map_me_location_iv = 2131231630;

        public static final int map_msg_rl = 2131231631;

        public static final int map_msg_tv = 2131231632;

        public static final int map_navigation_tv = 2131231633;

        public static final int map_poi_bank_rl = 2131231634;

        public static final int map_poi_dining_rl = 2131231635;

        public static final int map_poi_drug_rl = 2131231636;

        public static final int map_poi_hotel_rl = 2131231637;

        public static final int map_poi_jyz_rl = 2131231638;

        public static final int map_tag_iv = 2131231639;

        public static final int map_tag_top_iv = 2131231640;

        public static final int map_trip_big_car_rl = 2131231641;

        public static final int map_trip_bike_rl = 2131231642;

        public static final int map_trip_small_car_rl = 2131231643;

        public static final int map_trip_walk_rl = 2131231644;

        public static final int map_view = 2131231645;

        public static final int masked = 2131231646;

        public static final int media_actions = 2131231771;

        public static final int message = 2131231790;

        public static final int middle = 2131231796;

        public static final int mini = 2131231797;

        public static final int modify_phone_ll;

        public static final int more_ll = 2131231803;

        public static final int msg_tv = 2131231809;

        public static final int multiply = 2131231813;

        public static final int name_tv = 2131231822;

        public static final int navigation_header_container = 2131231826;

        public static final int never = 2131231829;

        public static final int next_btn = 2131231834;

        public static final int no_real_name_cb;

        public static final int none = 2131231839;

        public static final int normal = 2131231840;

        public static final int notification_background = 2131231841;

        public static final int notification_main_column = 2131231842;

        public static final int notification_main_column_container = 2131231843;

        public static final int oneself_tv;

        public static final int online_faceliveness_tip_tv = 2131231874;

        public static final int opend_confirm_tv = 2131231875;

        public static final int opend_msg_tv = 2131231876;

        public static final int other_tv;

        public static final int overlay_view = 2131231979;

        public static final int packed = 2131231980;

        public static final int parallax = 2131231983;

        public static final int parent = 2131231984;

        public static final int parentPanel = 2131231985;

        public static final int parent_matrix = 2131231986;

        public static final int parent_tv;

        public static final int pat_age_lt;

        public static final int pat_age_tv;

        public static final int pat_birth_tv;

        public static final int pat_card_add_tv;

        public static final int pat_card_id_tv;

        /**
         * pat_card_number_tv is a constant (2131231998) between the blank pat_card_id_tv
         * (2131231997) and pat_card_type_tv (2131232000). Changing its value requires every
         * reading class to be recompiled, while changing theirs does not.
         */
        public static final int pat_card_number_tv = 2131231998;

        public static final int pat_card_type_tv;

        public static final int pat_card_type_txt_tv;

        public static final int pat_code_et;

        public static final int pat_data_tv;

        public static final int pat_id_num_tv;

        public static final int pat_id_tv;

        public static final int pat_idcard_et;

        public static final int pat_ill_tv;

        public static final int pat_info_ll;

        public static final int pat_me_tv;

        public static final int pat_name_et;

        public static final int pat_name_tv;

        public static final int pat_num_tv = 2131232040;

        public static final int pat_phone_et;

        public static final int pat_phone_tv;

        /**
         * pat_sex_lt is a constant at 2131232059, while the nearby pat_sex_tv is blank and set to
         * 2131232063 in the static block.
         */
        public static final int pat_sex_lt = 2131232059;

        public static final int pat_sex_tv;

        public static final int pat_type_tv;

        public static final int pay_hint_tv = 2131232073;

        public static final int pay_time_tv = 2131232081;

        public static final int pay_tv = 2131232082;

        public static final int pay_wait_seconds_tv = 2131232084;

        /**
         * The payment view ids come in adjacent pairs, from 2131232085 and 2131232086 for
         * pay_wx_rb and pay_wx_rl, through pay_zfb_rb and pay_zfb_rl at 2131232089 and 2131232090.
         */
        public static final int pay_wx_rb = 2131232085;

        public static final int pay_wx_rl = 2131232086;

        public static final int pay_yb_rb = 2131232087;

        public static final int pay_yb_rl = 2131232088;

        public static final int pay_zfb_rb = 2131232089;

        public static final int pay_zfb_rl = 2131232090;

        public static final int phone_number_tv = 2131232100;

        public static final int phone_text_tv = 2131232103;

        public static final int photo_tv = 2131232111;

        public static final int pin = 2131232115;

        public static final int plus_remark_editview = 2131232118;

        public static final int poi_type_ll = 2131232123;

        public static final int popup_modify_view;

        public static final int preview_choose_iv = 2131232170;

        public static final int preview_choose_tv = 2131232171;

        public static final int preview_delete_complete_tv = 2131232172;

        public static final int preview_image = 2131232173;

        public static final int preview_iv = 2131232174;

        public static final int preview_tv = 2131232175;

        public static final int progress_circular = 2131232183;

        public static final int progress_horizontal = 2131232184;

        public static final int progress_il = 2131232185;

        public static final int progress_loading_loading = 2131232186;

        public static final int qrcode_view = 2131232216;

        public static final int quit = 2131232218;

        public static final int radio = 2131232219;

        public static final int rc;

        public static final int real_name_cb;

        public static final int real_name_ll;

        public static final int refresh_arrows_iv = 2131232244;

        public static final int refresh_hint_tv = 2131232245;

        public static final int refresh_msg_tv = 2131232247;

        public static final int refresh_progressbar = 2131232248;

        public static final int refresh_time_tv = 2131232249;

        public static final int relative_tv;

        public static final int restart_preview = 2131232274;

        public static final int result_tip_tv = 2131232275;

        public static final int retry_btn = 2131232277;

        public static final int right = 2131232282;

        public static final int right_icon = 2131232283;

        public static final int right_side = 2131232284;

        public static final int rl = 2131232285;

        public static final int rotate_button = 2131232289;

        public static final int save_image_matrix = 2131232293;

        public static final int save_non_transition_alpha = 2131232294;

        public static final int save_scale_type = 2131232295;

        public static final int scan_input_btn = 2131232296;

        public static final int scanning_iv;

        public static final int scanning_tv;

        public static final int scoreTv = 2131232299;

        public static final int score_tv = 2131232300;

        public static final int screen = 2131232301;

        public static final int scrollIndicatorDown = 2131232303;

        public static final int scrollIndicatorUp = 2131232304;

        public static final int scrollView = 2131232305;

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

        public static final int search_voice_btn = 2131232321;

        public static final int selBtn = 2131232322;

        public static final int select_dialog_listview = 2131232325;

        public static final int select_view = 2131232332;

        public static final int set_default_address_iv;

        public static final int share_cnacel_tv = 2131232364;

        public static final int share_view = 2131232366;

        public static final int shortcut = 2131232370;

        public static final int showCustom = 2131232371;

        public static final int showHome = 2131232372;

        public static final int showTitle = 2131232373;

        public static final int smallLabel = 2131232377;

        public static final int snackbar_action = 2131232378;

        public static final int snackbar_text = 2131232379;

        public static final int sound_cancel_ll = 2131232381;

        public static final int sound_proceed_ll = 2131232382;

        public static final int sound_volume_iv = 2131232383;

        public static final int space_view;

        public static final int spacer = 2131232385;

        public static final int split_action_bar = 2131232388;

        public static final int spouse_tv;

        public static final int spread = 2131232390;

        public static final int spread_inside = 2131232391;

        public static final int sr = 2131232392;

        public static final int src_atop = 2131232393;

        public static final int src_in = 2131232394;

        public static final int src_over = 2131232395;

        public static final int start = 2131232396;

        public static final int status_bar_latest_event_content = 2131232402;

        public static final int submenuarrow = 2131232403;

        public static final int submit_area = 2131232404;

        public static final int surface_view = 2131232410;

        public static final int tabMode = 2131232413;

        public static final int take_addr_tv;

        public static final int take_name_tv;

        public static final int take_photo_button = 2131232467;

        public static final int take_picture_container = 2131232468;

        public static final int temp = 2131232470;

        public static final int tempValue = 2131232471;

        public static final int tenx_tv = 2131232472;

        public static final int text = 2131232474;

        public static final int text2 = 2131232475;

        public static final int textSpacerNoButtons = 2131232476;

        public static final int textSpacerNoTitle = 2131232477;

        public static final int text_input_password_toggle = 2131232485;

        public static final int text_layout = 2131232486;

        public static final int textinput_counter = 2131232487;

        public static final int textinput_error = 2131232488;

        public static final int time = 2131232490;

        public static final int time_cancel_tv;

        public static final int time_title_tv;

        public static final int time_tv;

        public static final int tip_tv = 2131232498;

        public static final int title = 2131232499;

        public static final int titleDividerNoCustom = 2131232500;

        public static final int title_template = 2131232503;

        public static final int title_tv;

        public static final int top = 2131232509;

        public static final int topPanel = 2131232510;

        public static final int touch_outside = 2131232518;

        public static final int transition_current_scene = 2131232519;

        public static final int transition_layout_save = 2131232520;

        public static final int transition_position = 2131232521;

        public static final int transition_scene_layoutid_cache = 2131232522;

        public static final int transition_transform = 2131232523;

        public static final int tv_cancel = 2131232583;

        public static final int tv_confirm = 2131232584;

        public static final int tv_hour_unit = 2131232588;

        public static final int tv_minute_unit = 2131232589;

        public static final int txt_custom_content = 2131232594;

        public static final int type_1_tv;

        public static final int type_2_tv;

        public static final int type_cancel_tv;

        public static final int uniform = 2131232603;

        public static final int up = 2131232607;

        public static final int update_address_tv;

        public static final int update_msg_tv = 2131232609;

        public static final int update_other_tv = 2131232610;

        public static final int update_pb = 2131232611;

        public static final int update_progress_tv = 2131232612;

        public static final int update_versions_tv = 2131232613;

        public static final int useLogo = 2131232615;

        public static final int user_addr_delete_tv = 2131232616;

        public static final int user_addr_details_et;

        public static final int user_addr_option_tv = 2131232618;

        public static final int user_addr_tv;

        public static final int user_addr_update_tv = 2131232620;

        public static final int user_commit_tv;

        public static final int user_name_et;

        public static final int user_name_tv;

        public static final int user_phone_et;

        public static final int user_phone_tv;

        public static final int username_et = 2131232639;

        public static final int validate_btn = 2131232640;

        public static final int version_confirm_tv = 2131232643;

        public static final int version_info_tv = 2131232644;

        public static final int version_msg_tv = 2131232645;

        public static final int view_offset_helper = 2131232659;

        /**
         * view_pager, view_pager_indicator and view_rv are blank finals at 2131232661, 2131232662
         * and 2131232663, followed by the constant view_sl at 2131232664.
         */
        public static final int view_pager;

        public static final int view_pager_indicator;

        public static final int view_rv;

        public static final int view_sl = 2131232664;

        public static final int visible = 2131232665;

        public static final int web_msg_tv = 2131232675;

        public static final int web_title_ll = 2131232678;

        public static final int web_title_tv = 2131232679;

        public static final int web_view = 2131232680;

        public static final int withText = 2131232682;

        public static final int woman_tv = 2131232683;

        public static final int wrap = 2131232684;

        public static final int wrap_content = 2131232685;

        /**
         * The three wv_address view ids run consecutively from 2131232686 to 2131232688, and the
         * two wx view ids close the range at 2131232689 and 2131232690.
         */
        public static final int wv_address_area = 2131232686;

        public static final int wv_address_city = 2131232687;

        public static final int wv_address_province = 2131232688;

        public static final int wx_circle_tv = 2131232689;

        /**
         * Highest view id, 2131232690 (0x7F0807B2).
         */
        public static final int wx_friends_tv = 2131232690;

        static {
            // Assigns each blank final of ViewIds exactly once, and, as in the other two classes,
            // the assignments appear in ascending value order. The block runs on first use of
            // ViewIds, before any read of these fields returns, so callers never see them before
            // they hold these numbers.
            add_account_number = 2131230762;
            add_hos_num = 2131230763;
            add_hos_tv = 2131230764;
            add_pat_tv = 2131230765;
            addr_add_ll = 2131230766;
            addr_option_iv = 2131230768;
            addr_option_tv = 2131230769;
            arrow_iv = 2131230797;
            cancel_iv = 2131230852;
            cancel_tv = 2131230853;
            card_bound_tv = 2131230854;
            card_head_text_tv = 2131230857;
            card_id_ll = 2131230858;
            card_lv = 2131230862;
            card_next_tv = 2131230865;
            card_number_et = 2131230866;
            card_number_tv = 2131230867;
            card_number_type_tv = 2131230868;
            card_phone_tv = 2131230869;
            card_rl = 2131230873;
            card_tv = 2131230876;
            card_type_ll = 2131230877;
            card_type_lv = 2131230878;
            card_type_tv = 2131230880;
            cert_type_ll = 2131230892;
            children_tv = 2131230951;
            code_view = 2131230973;
            confirm_new_tv = 2131230988;
            drug_number_tv = 2131231244;
            express_btn_ll = 2131231309;
            express_complete_tv = 2131231310;
            express_hint_tv = 2131231312;
            express_logistics_tv = 2131231313;
            express_name_tv = 2131231314;
            express_number_rl = 2131231315;
            express_number_tv = 2131231316;
            express_serice_tv = 2131231317;
            friends_tv = 2131231336;
            his_card_name_tv = 2131231368;
            hos_acc_et = 2131231391;
            hos_acc_ll = 2131231392;
            hos_card_rv = 2131231397;
            hos_ll = 2131231406;
            hos_name_tv = 2131231409;
            input_text_rl = 2131231455;
            line = 2131231544;
            line_view = 2131231555;
            location_area_tv = 2131231589;
            lv = 2131231609;
            modify_phone_ll = 2131231798;
            no_real_name_cb = 2131231837;
            oneself_tv = 2131231872;
            other_tv = 2131231974;
            parent_tv = 2131231987;
            pat_age_lt = 2131231991;
            pat_age_tv = 2131231992;
            pat_birth_tv = 2131231995;
            pat_card_add_tv = 2131231996;
            pat_card_id_tv = 2131231997;
            pat_card_type_tv = 2131232000;
            pat_card_type_txt_tv = 2131232001;
            pat_code_et = 2131232004;
            pat_data_tv = 2131232009;
            pat_id_num_tv = 2131232016;
            pat_id_tv = 2131232017;
            pat_idcard_et = 2131232018;
            pat_ill_tv = 2131232023;
            pat_info_ll = 2131232025;
            pat_me_tv = 2131232033;
            pat_name_et = 2131232036;
            pat_name_tv = 2131232038;
            pat_phone_et = 2131232052;
            pat_phone_tv = 2131232053;
            pat_sex_tv = 2131232063;
            pat_type_tv = 2131232067;
            popup_modify_view = 2131232124;
            rc = 2131232223;
            real_name_cb = 2131232228;
            real_name_ll = 2131232229;
            relative_tv = 2131232261;
            scanning_iv = 2131232297;
            scanning_tv = 2131232298;
            set_default_address_iv = 2131232361;
            space_view = 2131232384;
            spouse_tv = 2131232389;
            take_addr_tv = 2131232463;
            take_name_tv = 2131232466;
            time_cancel_tv = 2131232491;
            time_title_tv = 2131232496;
            time_tv = 2131232497;
            title_tv = 2131232504;
            type_1_tv = 2131232595;
            type_2_tv = 2131232596;
            type_cancel_tv = 2131232597;
            update_address_tv = 2131232608;
            user_addr_details_et = 2131232617;
            user_addr_tv = 2131232619;
            user_commit_tv = 2131232621;
            user_name_et = 2131232627;
            user_name_tv = 2131232629;
            user_phone_et = 2131232632;
            user_phone_tv = 2131232633;
            view_pager = 2131232661;
            view_pager_indicator = 2131232662;
            view_rv = 2131232663;
        }

    }

}
