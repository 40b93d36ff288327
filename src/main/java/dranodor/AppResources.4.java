package dranodor;

/**
 * Resource identifier constants of the application: layout identifiers and
 * general view identifiers.
 */
public final class AppResources {

	/**
	 * Layout identifiers all share the prefix 0x7F0A0000. For example, 2131361792 is 0x7F0A0000,
	 * entry 0, and activity_compare at 2131361825 is 0x7F0A0021, entry 33. Fields are listed in
	 * name order, so the entry index rises down the list. Gaps such as 2131361821 to 2131361824
	 * are entries that have no field in this class.
	 */
	public final static class Layout {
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
		/**
		 * This field and every other one declared without an initializer is a blank final assigned
		 * in the static block below. Such a field is not a compile-time constant. It cannot be
		 * used as a switch case label or an annotation argument, and readers get its value when
		 * the class initializes rather than having it inlined at the call site. Giving it an
		 * initializer here would make it a constant again, and the matching assignment in the
		 * static block would then have to be removed.
		 */
		public static final int action_bar_doc_query;
		public static final int action_bar_doc_tag;
		/**
		 * Fields with an initializer are compile-time constants. Other classes may have copied the
		 * number into their own compiled code, so changing it here has no effect on those classes
		 * until they are recompiled.
		 */
		public static final int activity_compare = 2131361825;
		public static final int activity_crop = 2131361827;
		public static final int activity_doc_evaluates;
		public static final int activity_express = 2131361829;
		public static final int activity_express_addr = 2131361830;
		public static final int activity_express_addr_create = 2131361831;
		public static final int activity_express_addr_option = 2131361832;
		public static final int activity_express_addrs = 2131361833;
		public static final int activity_face_detect = 2131361834;
		public static final int activity_face_detect_v3100 = 2131361835;
		public static final int activity_face_liveness = 2131361836;
		public static final int activity_face_liveness_v3100 = 2131361837;
		public static final int activity_face_online_check = 2131361838;
		public static final int activity_idcard_layout = 2131361840;
		public static final int activity_image_select = 2131361841;
		public static final int activity_informations = 2131361842;
		public static final int activity_mdoc_query;
		public static final int activity_mdoc_search;
		public static final int activity_pat_chat;
		public static final int activity_preview = 2131361868;
		public static final int activity_webview = 2131361880;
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
		public static final int design_menu_item_action_area = 2131361891;
		public static final int design_navigation_item = 2131361892;
		public static final int design_navigation_item_header = 2131361893;
		public static final int design_navigation_item_separator = 2131361894;
		public static final int design_navigation_item_subheader = 2131361895;
		public static final int design_navigation_menu = 2131361896;
		public static final int design_navigation_menu_item = 2131361897;
		public static final int design_text_input_password_icon = 2131361898;
		public static final int dialog_doc_share;
		public static final int dialog_not_opened = 2131361902;
		public static final int footer_loading_small = 2131361904;
		public static final int hos_item_option;
		public static final int hot_dept_item;
		public static final int item_art_plate;
		public static final int item_birth_year = 2131361984;
		public static final int item_card = 2131361985;
		public static final int item_card_bound = 2131361986;
		public static final int item_card_bound_rest = 2131361987;
		public static final int item_card_bounds = 2131361988;
		public static final int item_chat;
		public static final int item_chat_left = 2131361993;
		public static final int item_chat_right = 2131361995;
		/**
		 * The blank line before the next field separates nothing; item_doc and item_doc_attention
		 * are adjacent entries, 2131362007 and 2131362008.
		 */
		public static final int item_doc;

		public static final int item_doc_attention;
		public static final int item_estimated_cost;
		public static final int item_express = 2131362011;
		public static final int item_express_addr = 2131362012;
		public static final int item_express_addr_option = 2131362013;
		public static final int item_file_image = 2131362014;
		public static final int item_health_information = 2131362016;
		public static final int item_hos_floor_tag_chiled = 2131362023;
		public static final int item_hos_floor_tag_group = 2131362024;
		public static final int item_image = 2131362025;
		public static final int item_lately_chat_doc;
		public static final int item_new;
		public static final int item_nurse;
		public static final int item_option_time = 2131362030;
		public static final int item_query_doc_history;
		public static final int item_refresh_chat = 2131362043;
		public static final int item_refresh_header = 2131362044;
		public static final int item_tab;
		public static final int macrd_activity_card_buond = 2131362061;
		public static final int macrd_activity_card_update = 2131362062;
		public static final int map_activity_map_web = 2131362063;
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
		public static final int mbase_item_option_condition;
		public static final int mbase_popup_addr = 2131362081;
		public static final int mbase_popup_certificates = 2131362082;
		public static final int mbase_popup_date_picker = 2131362083;
		public static final int mbase_popup_item_certificate = 2131362084;
		public static final int mbase_popup_sex = 2131362085;
		public static final int mbase_popupview_option_photo = 2131362086;
		public static final int mbase_view_images_layout = 2131362087;
		public static final int mbase_view_list;
		public static final int mbase_view_list_more = 2131362089;
		public static final int mbase_view_list_swipe;
		public static final int mbase_view_rc;
		public static final int mbase_view_rc_swipe = 2131362092;
		public static final int mbase_view_sound_state = 2131362093;
		public static final int mbses_item_image_add = 2131362094;
		public static final int mcard_activity_bound_room = 2131362095;
		public static final int mcard_activity_card_add = 2131362096;
		public static final int mcard_activity_card_bound_rest = 2131362097;
		public static final int mcard_activity_card_details = 2131362098;
		public static final int mcard_layout_card_details = 2131362099;
		public static final int mcard_popup_card_type = 2131362100;
		public static final int mcard_popup_card_unbound = 2131362101;
		public static final int mcard_popup_modify_pat = 2131362102;
		public static final int mcard_popup_option_card = 2131362103;
		public static final int mdoc_activity_art_detail;
		public static final int mdoc_activity_article_plate;
		public static final int mdoc_activity_articles;
		public static final int mdoc_activity_card;
		public static final int mdoc_activity_confirm_appointment;
		public static final int mdoc_activity_consult_apply;
		public static final int mdoc_activity_funs;
		public static final int mdoc_activity_hos_block;
		public static final int mdoc_activity_hos_details;
		public static final int mdoc_activity_hos_floor;
		public static final int mdoc_activity_hospita_blocks_web;
		public static final int mdoc_activity_know_detail;
		public static final int mdoc_activity_know_plate;
		public static final int mdoc_activity_my_service;
		public static final int mdoc_activity_net_nurse;
		public static final int mdoc_activity_nurse_protocol;
		public static final int mdoc_activity_nurse_service;
		public static final int mdoc_activity_order_details;
		public static final int mdoc_activity_order_location;
		public static final int mdoc_activity_photo_update;
		public static final int mdoc_activity_prescription;
		public static final int mdoc_activity_reservation_service;
		public static final int mdoc_activity_select_service_type;
		public static final int mdoc_activity_service_introduction;
		public static final int mdoc_actviity_success_appointment;
		public static final int mdoc_card_doc = 2131362153;
		public static final int mdoc_doc_query;
		public static final int mdoc_foot_doc_history;
		public static final int mdoc_hos_new_details;
		public static final int mdoc_item_chat_msg_head = 2131362157;
		public static final int mdoc_item_consult;
		public static final int mdoc_item_doc;
		public static final int mdoc_item_grade;
		public static final int mdoc_item_home_article;
		public static final int mdoc_item_hos_block;
		public static final int mdoc_item_hos_floor;
		public static final int mdoc_item_hot_service;
		public static final int mdoc_item_know;
		public static final int mdoc_item_loop_dynamic;
		public static final int mdoc_item_module;
		public static final int mdoc_item_my_service;
		public static final int mdoc_item_net_order;
		public static final int mdoc_item_nursing_main;
		public static final int mdoc_item_order_details_consumables;
		public static final int mdoc_item_order_details_costs;
		public static final int mdoc_item_photo;
		public static final int mdoc_item_service_type;
		public static final int mdoc_item_service_type_details;
		public static final int mdoc_layout_home_tab;
		public static final int mdoc_layout_home_tab1;
		public static final int mdoc_layout_home_tab2;
		/**
		 * This tab layout is a constant, while its neighbours tab, tab1, tab2 and tab4 are blank
		 * finals assigned in the static block. Code that needs a constant expression can use this
		 * field but not those.
		 */
		public static final int mdoc_layout_home_tab3 = 2131362179;
		public static final int mdoc_layout_home_tab4;
		public static final int mdoc_page_home;
		public static final int mdoc_page_information;
		public static final int mdoc_page_nurse_order;
		public static final int mdoc_page_photo;
		public static final int mdoc_pages;
		public static final int mdoc_popup_estimated_cost;
		public static final int mdoc_tab_home = 2131362187;
		public static final int mdoc_tab_msg_new;
		public static final int mdoc_view_voice = 2131362189;
		public static final int mmap_activity = 2131362192;
		public static final int mmap_activity_addr_option_map = 2131362193;
		public static final int mmap_activity_poi = 2131362194;
		public static final int mmap_activity_search_address = 2131362195;
		public static final int mmap_item_address_option = 2131362196;
		public static final int mmap_item_option_addr = 2131362197;
		public static final int mmap_popup_navigation_app = 2131362198;
		public static final int mocr_activity_main = 2131362206;
		public static final int mpat_layout_real_name = 2131362207;
		public static final int lorrizo_activity_card_his_hos = 2131362208;
		public static final int lorrizo_activity_card_his_hos_details = 2131362209;
		public static final int lorrizo_activity_card_new_hos_acc = 2131362210;
		public static final int lorrizo_item_his_cardtype = 2131362211;
		public static final int lorrizo_item_his_hos = 2131362212;
		public static final int lorrizo_item_his_hos_card = 2131362213;
		public static final int lorrizo_item_pat_card = 2131362214;
		public static final int lorrizo_popup_pat_card = 2131362215;
		public static final int mpatcatd_item_his_hos_card_details = 2131362216;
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
		public static final int pager_doc_mine_page;
		public static final int pager_image = 2131362245;
		public static final int pager_main_doc;
		public static final int popup_consult;
		public static final int popup_tabs;
		public static final int popup_view_list = 2131362257;
		public static final int popup_view_option_dept;
		public static final int pupop_share = 2131362260;
		public static final int select_dialog_item_material = 2131362261;
		public static final int select_dialog_multichoice_material = 2131362262;
		public static final int select_dialog_singlechoice_material = 2131362263;
		public static final int support_simple_spinner_dropdown_item = 2131362264;
		public static final int tab_doc_card;
		public static final int tooltip = 2131362267;
		public static final int update_version_dialog = 2131362269;
		public static final int view_progress = 2131362275;

		static {
			// Java's definite-assignment rules require every blank final in Layout to be assigned
			// exactly once in this block. Leaving one out, or assigning one twice, is a compile
			// error. The values continue the same 0x7F0A numbering as the initialized fields. For
			// example, action_bar_doc_query at 2131361819 is entry 27, which falls between
			// abc_select_dialog_material at entry 26 and activity_compare at entry 33.
			action_bar_doc_query = 2131361819;
			action_bar_doc_tag = 2131361820;
			activity_doc_evaluates = 2131361828;
			activity_mdoc_query = 2131361854;
			activity_mdoc_search = 2131361855;
			activity_pat_chat = 2131361861;
			dialog_doc_share = 2131361900;
			hos_item_option = 2131361960;
			hot_dept_item = 2131361982;
			item_art_plate = 2131361983;
			item_chat = 2131361989;
			item_doc = 2131362007;
			item_doc_attention = 2131362008;
			item_estimated_cost = 2131362010;
			item_lately_chat_doc = 2131362026;
			item_new = 2131362028;
			item_nurse = 2131362029;
			item_query_doc_history = 2131362040;
			item_tab = 2131362045;
			mbase_item_option_condition = 2131362080;
			mbase_view_list = 2131362088;
			mbase_view_list_swipe = 2131362090;
			mbase_view_rc = 2131362091;
			mdoc_activity_art_detail = 2131362128;
			mdoc_activity_article_plate = 2131362129;
			mdoc_activity_articles = 2131362130;
			mdoc_activity_card = 2131362131;
			mdoc_activity_confirm_appointment = 2131362132;
			mdoc_activity_consult_apply = 2131362133;
			mdoc_activity_funs = 2131362134;
			mdoc_activity_hos_block = 2131362135;
			mdoc_activity_hos_details = 2131362136;
			mdoc_activity_hos_floor = 2131362137;
			mdoc_activity_hospita_blocks_web = 2131362138;
			mdoc_activity_know_detail = 2131362139;
			mdoc_activity_know_plate = 2131362140;
			mdoc_activity_my_service = 2131362141;
			mdoc_activity_net_nurse = 2131362142;
			mdoc_activity_nurse_protocol = 2131362143;
			mdoc_activity_nurse_service = 2131362144;
			mdoc_activity_order_details = 2131362145;
			mdoc_activity_order_location = 2131362146;
			mdoc_activity_photo_update = 2131362147;
			mdoc_activity_prescription = 2131362148;
			mdoc_activity_reservation_service = 2131362149;
			mdoc_activity_select_service_type = 2131362150;
			mdoc_activity_service_introduction = 2131362151;
			mdoc_actviity_success_appointment = 2131362152;
			mdoc_doc_query = 2131362154;
			mdoc_foot_doc_history = 2131362155;
			mdoc_hos_new_details = 2131362156;
			mdoc_item_consult = 2131362158;
			mdoc_item_doc = 2131362159;
			mdoc_item_grade = 2131362160;
			mdoc_item_home_article = 2131362161;
			mdoc_item_hos_block = 2131362162;
			mdoc_item_hos_floor = 2131362163;
			mdoc_item_hot_service = 2131362164;
			mdoc_item_know = 2131362165;
			mdoc_item_loop_dynamic = 2131362166;
			mdoc_item_module = 2131362167;
			mdoc_item_my_service = 2131362168;
			mdoc_item_net_order = 2131362169;
			mdoc_item_nursing_main = 2131362170;
			mdoc_item_order_details_consumables = 2131362171;
			mdoc_item_order_details_costs = 2131362172;
			mdoc_item_photo = 2131362173;
			mdoc_item_service_type = 2131362174;
			mdoc_item_service_type_details = 2131362175;
			mdoc_layout_home_tab = 2131362176;
			mdoc_layout_home_tab1 = 2131362177;
			mdoc_layout_home_tab2 = 2131362178;
			// There is no assignment for mdoc_layout_home_tab3 here because that field already has
			// an initializer. A field that is both initialized and assigned in this block does not
			// compile.
			mdoc_layout_home_tab4 = 2131362180;
			mdoc_page_home = 2131362181;
			mdoc_page_information = 2131362182;
			mdoc_page_nurse_order = 2131362183;
			mdoc_page_photo = 2131362184;
			mdoc_pages = 2131362185;
			mdoc_popup_estimated_cost = 2131362186;
			mdoc_tab_msg_new = 2131362188;
			pager_doc_mine_page = 2131362244;
			pager_main_doc = 2131362246;
			popup_consult = 2131362252;
			popup_tabs = 2131362255;
			popup_view_option_dept = 2131362258;
			tab_doc_card = 2131362265;
		}
	}
	/**
	 * View identifiers use a different type byte than layouts. action0 at 2131230733 is
	 * 0x7F08000D, so the type byte is 0x08 and the entry index is 13. The same number can
	 * therefore never name both a layout and a view. Passing a value from Layout where an Id is
	 * expected compiles, because both are plain ints, but it finds no view.
	 */
	public final static class Id {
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

		/**
		 * As in Layout, fields are in name order and entry numbers rise down the list. A skipped
		 * number, such as 2131230756 between actions and activity_chooser_view_content, is an
		 * entry that has no field here.
		 */
		public static final int actions = 2131230755;
		public static final int activity_chooser_view_content = 2131230757;
		public static final int add = 2131230761;
		public static final int add_account_number = 2131230762;
		public static final int add_hos_num = 2131230763;
		public static final int add_hos_tv = 2131230764;
		public static final int add_pat_tv = 2131230765;
		public static final int addr_add_ll = 2131230766;
		public static final int addr_city_tv = 2131230767;
		public static final int addr_option_iv = 2131230768;
		public static final int addr_option_tv = 2131230769;
		public static final int addr_search_ll = 2131230770;
		public static final int addr_title_rl = 2131230771;
		public static final int addr_tv = 2131230772;
		public static final int addres_lv = 2131230773;
		/**
		 * This field and the other Id fields declared without a value are blank finals. Because Id
		 * has no static block that assigns them, the class as shown does not compile until each
		 * one is given a value exactly once, either inline or in a static initializer.
		 */
		public static final int address_ll1;
		public static final int address_ll2;
		public static final int address_tv;
		public static final int adr_option_cancel_tv = 2131230778;
		public static final int adr_option_confirm_tv = 2131230779;
		/**
		 * Same as above: agree_tv is a blank final and needs a single assignment before Id
		 * compiles.
		 */
		public static final int agree_tv;
		public static final int album_button = 2131230783;
		public static final int alertTitle = 2131230784;
		public static final int all = 2131230785;
		public static final int all_nurse_tv;
		public static final int all_nursing_tv;
		public static final int always = 2131230788;
		public static final int application_time_tv;
		public static final int appointment_num_tv;
		public static final int arrow_iv = 2131230797;
		public static final int art_bar_ll;
		public static final int art_read_number_tv;
		public static final int art_recommand_tv;
		public static final int art_search_rl;
		public static final int art_tag_tv;
		public static final int art_time_tv;
		public static final int art_title_tv;
		public static final int article_title_tv;
		public static final int async = 2131230810;
		public static final int auto = 2131230812;
		public static final int avatar_iv = 2131230813;
		/**
		 * The blank finals in Id, this one included, are not constant expressions once they are
		 * assigned. They cannot appear as case labels in a switch over a clicked view's
		 * identifier, so code that branches on them must use if-else comparisons.
		 */
		public static final int average_reply_time_cb;
		public static final int back_iv;
		public static final int background_rt = 2131230816;
		public static final int baidu_tv = 2131230817;
		public static final int banner_rl;
		public static final int bar_doc_tag_tv;
		public static final int bar_layout;
		public static final int bar_left_tv;
		public static final int bar_right_tv;
		public static final int bar_title_tv;
		public static final int basic = 2131230824;
		public static final int beginning = 2131230826;
		public static final int block_name_tv;
		public static final int blocking = 2131230830;
		public static final int bottom = 2131230831;
		public static final int bottom_rl = 2131230832;
		/**
		 * btn_left_tv and btn_right_tv sit on consecutive entries, 2131230835 and 2131230836. Code
		 * must still refer to each by name. Adding or subtracting from one identifier to reach
		 * another breaks as soon as an entry is added or removed in between.
		 */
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

	}
}
