/*
 * Holds fixed integer identifiers in three nested holder classes, each a flat list of public
 * static final int fields with hexadecimal literal values. There is no logic, no mutable state and
 * no call order: other code reads each value by qualified name, such as Resources.Id.title. Within
 * each nested class, every value shares one upper 16-bit prefix, and the values rise strictly from
 * the first field to the last. So no two fields in the file hold the same number, either within a
 * class or across classes.
 */
package app.res;

/**
 * Serves only as a namespace for the nested classes. Being final, it cannot be subclassed. With no
 * declared constructor it gets the implicit public no-argument one, but an instance would carry no
 * state, so nothing needs to create it.
 */
public final class Resources {
    /**
     * Holds 67 constants whose values all begin with 0x7f0b. They run from 0x7f0b0003 for
     * app_warning to 0x7f0b01a2 for wx_friends in strictly rising order. Because the fields are
     * listed alphabetically, name order and value order agree. Numbers inside that span that no
     * field uses, such as 0x7f0b0004 through 0x7f0b0006, have no name in this class.
     */
    public static final class Drawable2 {
        /**
         * Like every field in this file, this is a constant variable. Java copies its value into
         * each class that reads it when that class is compiled, so if a value here changes, a
         * caller compiled earlier keeps the old number until it is recompiled. The same rule lets
         * any of these fields serve as a case label in a switch on an int.
         */
        public static final int app_warning=0x7f0b0003;
        public static final int arrows_right=0x7f0b0007;
        public static final int arrows_right_black=0x7f0b0008;
        public static final int back=0x7f0b0009;
        public static final int back_close=0x7f0b000a;
        /**
         * The false and true variants sit at adjacent values, 0x7f0b000d and 0x7f0b000e. That
         * adjacency rests only on these two literals; nothing in the class enforces it, so
         * reaching one field by adding 1 to the other holds only while both literals stay as
         * written.
         */
        public static final int base_loading_up_false=0x7f0b000d;
        public static final int base_loading_up_true=0x7f0b000e;
        public static final int book_show_view=0x7f0b0010;
        public static final int camera=0x7f0b0013;
        public static final int chat_keyboard=0x7f0b0016;
        public static final int chat_more=0x7f0b0017;
        public static final int chat_record=0x7f0b0019;
        public static final int chat_type_camera=0x7f0b001a;
        public static final int chat_type_image=0x7f0b001b;
        /**
         * The default_ entries span 0x7f0b0028 to 0x7f0b0035 but are not contiguous. For example,
         * 0x7f0b002a and 0x7f0b0030 are unused, so default_dept_image plus one does not equal
         * default_doc_head (0x7f0b0029 + 1 = 0x7f0b002a, not 0x7f0b002b).
         */
        public static final int default_banner_image=0x7f0b0028;
        public static final int default_dept_image=0x7f0b0029;
        public static final int default_doc_head=0x7f0b002b;
        public static final int default_doc_man=0x7f0b002c;
        public static final int default_doc_woman=0x7f0b002d;
        public static final int default_head_pat_man=0x7f0b002e;
        public static final int default_head_pat_woman=0x7f0b002f;
        public static final int default_image=0x7f0b0031;
        public static final int default_image_add=0x7f0b0032;
        public static final int default_pat_head=0x7f0b0033;
        public static final int default_pat_man=0x7f0b0034;
        public static final int default_pat_woman=0x7f0b0035;
        public static final int dialog_failed=0x7f0b003b;
        public static final int dialog_succeed=0x7f0b003c;
        public static final int doc_history_del=0x7f0b0048;
        public static final int doc_history_empty=0x7f0b0049;
        public static final int ic_launcher=0x7f0b008e;
        /**
         * The five image_select and images_select entries occupy the consecutive values 0x7f0b0096
         * through 0x7f0b009a. images_select_camera comes last because the letter s after image
         * sorts after the underscore.
         */
        public static final int image_select_default=0x7f0b0096;
        public static final int image_select_false=0x7f0b0097;
        public static final int image_select_file=0x7f0b0098;
        public static final int image_select_true=0x7f0b0099;
        public static final int images_select_camera=0x7f0b009a;
        public static final int launch=0x7f0b009d;
        public static final int loading_failure=0x7f0b00a0;
        public static final int loading_fixation=0x7f0b00a1;
        public static final int loading_tailor=0x7f0b00a2;
        public static final int loagding_empty=0x7f0b00a3;
        /**
         * The fourteen mbase_ entries fill 0x7f0b00b4 through 0x7f0b00c1 with no gaps, one value
         * per name in alphabetical order.
         */
        public static final int mbase_back_white=0x7f0b00b4;
        public static final int mbase_pay_alibaba=0x7f0b00b5;
        public static final int mbase_pay_await=0x7f0b00b6;
        public static final int mbase_pay_check=0x7f0b00b7;
        public static final int mbase_pay_uncheck=0x7f0b00b8;
        public static final int mbase_pay_wei=0x7f0b00b9;
        public static final int mbase_pay_yibao=0x7f0b00ba;
        public static final int mbase_record=0x7f0b00bb;
        public static final int mbase_switch=0x7f0b00bc;
        public static final int mbase_switch_frame=0x7f0b00bd;
        public static final int mbase_switch_mask=0x7f0b00be;
        public static final int mbase_switch_pressed=0x7f0b00bf;
        public static final int mbase_switch_unpressed=0x7f0b00c0;
        public static final int mbase_view_line=0x7f0b00c1;
        /**
         * The six play_voice entries are consecutive, 0x7f0b0155 through 0x7f0b015a. The left
         * frames come first, so play_voice_left_3 + 1 equals play_voice_right_1 (0x7f0b0157 + 1 =
         * 0x7f0b0158). Counting past the third frame therefore lands on the other side's sequence,
         * not on a fourth frame.
         */
        public static final int play_voice_left_1=0x7f0b0155;
        public static final int play_voice_left_2=0x7f0b0156;
        public static final int play_voice_left_3=0x7f0b0157;
        public static final int play_voice_right_1=0x7f0b0158;
        public static final int play_voice_right_2=0x7f0b0159;
        public static final int play_voice_right_3=0x7f0b015a;
        public static final int progress_waiting_bg=0x7f0b0165;
        public static final int push=0x7f0b0166;
        public static final int refresh_arrows=0x7f0b0171;
        public static final int refresh_loading=0x7f0b0172;
        /**
         * This drawable is a separate constant from Id.wx_circle_tv (0x7f0b01a1 here, 0x7f0807b1
         * there). Since both are plain ints, passing one where the other is meant still compiles
         * but names a different entry.
         */
        public static final int wx_circle=0x7f0b01a1;
        public static final int wx_friends=0x7f0b01a2;
    }

    /**
     * Holds 323 constants, all beginning with 0x7f08 and rising strictly from action0 at
     * 0x7f08000d to wx_friends_tv at 0x7f0807b2. The lower half of the last value, 0x07b2, is 1970
     * in decimal, yet only 323 names exist, so most numbers in the span are unnamed here. Shifting
     * a value right by 16 bits tells the groups apart: 0x7f08000d >>> 16 is 0x7f08, against 0x7f0b
     * for Drawable2 and 0x7f0a for Layout.
     */
    public static final class Id {
        /**
         * The action_ and actions entries from action0 to actions are contiguous, 23 names on
         * 0x7f08000d through 0x7f080023. After actions the sequence skips 0x7f080024 and resumes
         * at 0x7f080025.
         */
        public static final int action0=0x7f08000d;
        public static final int action_back=0x7f08000e;
        public static final int action_bar=0x7f08000f;
        public static final int action_bar_activity_content=0x7f080010;
        public static final int action_bar_container=0x7f080011;
        public static final int action_bar_root=0x7f080012;
        public static final int action_bar_spinner=0x7f080013;
        public static final int action_bar_subtitle=0x7f080014;
        public static final int action_bar_title=0x7f080015;
        public static final int action_container=0x7f080016;
        public static final int action_context_bar=0x7f080017;
        public static final int action_divider=0x7f080018;
        public static final int action_image=0x7f080019;
        public static final int action_menu_divider=0x7f08001a;
        public static final int action_menu_presenter=0x7f08001b;
        public static final int action_mode_bar=0x7f08001c;
        public static final int action_mode_bar_stub=0x7f08001d;
        public static final int action_mode_close_button=0x7f08001e;
        public static final int action_option=0x7f08001f;
        public static final int action_text=0x7f080020;
        public static final int action_title=0x7f080021;
        public static final int actionbar=0x7f080022;
        public static final int actions=0x7f080023;
        public static final int activity_chooser_view_content=0x7f080025;
        public static final int add=0x7f080029;
        public static final int adr_option_cancel_tv=0x7f08003a;
        public static final int adr_option_confirm_tv=0x7f08003b;
        /**
         * Names are ordered by character code rather than ignoring case: adr_option_confirm_tv
         * (0x7f08003b) precedes alertTitle (0x7f080040), which precedes all (0x7f080041), because
         * e sorts before l.
         */
        public static final int alertTitle=0x7f080040;
        public static final int all=0x7f080041;
        public static final int always=0x7f080044;
        public static final int async=0x7f08005a;
        public static final int auto=0x7f08005c;
        public static final int background_rt=0x7f080060;
        public static final int bar_left_tv=0x7f080065;
        public static final int bar_right_tv=0x7f080066;
        public static final int bar_title_tv=0x7f080067;
        public static final int basic=0x7f080068;
        public static final int beginning=0x7f08006a;
        public static final int blocking=0x7f08006e;
        public static final int bottom=0x7f08006f;
        public static final int bottom_rl=0x7f080070;
        public static final int btn_all_tv=0x7f080072;
        public static final int btn_left_tv=0x7f080073;
        public static final int btn_right_tv=0x7f080074;
        public static final int btn_tvs_rl=0x7f080075;
        public static final int buttonPanel=0x7f080077;
        public static final int call_phone_close_iv=0x7f08007c;
        public static final int call_phone_iv=0x7f08007d;
        public static final int call_phone_short_iv=0x7f08007e;
        public static final int camera_tv=0x7f08007f;
        public static final int cancel_action=0x7f080081;
        public static final int cancel_tv=0x7f080085;
        public static final int center=0x7f0800a9;
        public static final int certificate_type_tv=0x7f0800ad;
        public static final int chains=0x7f0800b0;
        public static final int chat_et=0x7f0800b5;
        public static final int chat_layout=0x7f0800b9;
        public static final int chat_more_iv=0x7f0800ba;
        public static final int chat_msg_tv=0x7f0800bc;
        public static final int chat_progressbar=0x7f0800bf;
        public static final int chat_record_tv=0x7f0800c0;
        public static final int chat_send_art_tv=0x7f0800c1;
        public static final int chat_send_camera_tv=0x7f0800c2;
        public static final int chat_send_iamge_tv=0x7f0800c3;
        public static final int chat_send_report_tv=0x7f0800c5;
        public static final int chat_send_tv=0x7f0800c6;
        public static final int chat_type_iv=0x7f0800cb;
        public static final int checkbox=0x7f0800e6;
        public static final int chronometer=0x7f0800f0;
        public static final int code_context_tv=0x7f0800f4;
        public static final int code_iv=0x7f0800f7;
        public static final int collapseActionView=0x7f0800fe;
        public static final int container=0x7f08015a;
        /**
         * Ordering by character code puts uppercase letters before the underscore. So content is
         * 0x7f08015b, contentPanel is 0x7f08015c and content_date_tv is 0x7f08015d, even though
         * contentPanel looks like it should sort after content_date_tv.
         */
        public static final int content=0x7f08015b;
        public static final int contentPanel=0x7f08015c;
        public static final int content_date_tv=0x7f08015d;
        public static final int content_ll=0x7f08015e;
        public static final int coordinator=0x7f080165;
        public static final int count_num_tv=0x7f08016a;
        public static final int custom=0x7f080174;
        public static final int customPanel=0x7f080175;
        public static final int date_tv=0x7f08017a;
        public static final int decode=0x7f08017d;
        public static final int decode_failed=0x7f08017e;
        public static final int decode_succeeded=0x7f08017f;
        public static final int decor_content_parent=0x7f080180;
        public static final int default_activity_button=0x7f080181;
        public static final int dept_item_lv=0x7f08018e;
        public static final int dept_lv=0x7f080190;
        public static final int dept_tv=0x7f080193;
        public static final int design_bottom_sheet=0x7f080198;
        /**
         * This simple name also appears in Layout, with value 0x7f0a0063 there and 0x7f080199
         * here. The two constants are unrelated numbers. If code statically imports both nested
         * classes on demand, an unqualified use of this name is ambiguous and will not compile, so
         * it must be written with its class.
         */
        public static final int design_menu_item_action_area=0x7f080199;
        public static final int design_menu_item_action_area_stub=0x7f08019a;
        public static final int design_menu_item_text=0x7f08019b;
        public static final int design_navigation_view=0x7f08019c;
        public static final int dialog_back_tv=0x7f0801af;
        public static final int dialog_msg_tv=0x7f0801b0;
        public static final int dialog_number_tv=0x7f0801b1;
        public static final int dialog_state_iv=0x7f0801b2;
        public static final int dialog_state_tv=0x7f0801b3;
        public static final int disableHome=0x7f0801b4;
        public static final int dismiss_cb=0x7f0801b8;
        /**
         * The five dpv_ entries are consecutive, but in alphabetical rather than calendar order:
         * day 0x7f080202, hour 0x7f080203, minute 0x7f080204, month 0x7f080205, year 0x7f080206.
         * Counting from the year value toward smaller units would not visit month, then day.
         */
        public static final int dpv_day=0x7f080202;
        public static final int dpv_hour=0x7f080203;
        public static final int dpv_minute=0x7f080204;
        public static final int dpv_month=0x7f080205;
        public static final int dpv_year=0x7f080206;
        public static final int edit_query=0x7f08021d;
        public static final int empty_tv=0x7f080221;
        public static final int end=0x7f080222;
        public static final int end_padder=0x7f080223;
        public static final int expand_activities_button=0x7f080247;
        public static final int expanded_menu=0x7f080249;
        public static final int file_name_tv=0x7f080256;
        public static final int file_size_tv=0x7f080257;
        public static final int fill=0x7f080258;
        public static final int fixed=0x7f08025b;
        public static final int foot_load=0x7f080261;
        public static final int footer_rl=0x7f080263;
        public static final int forever=0x7f080264;
        public static final int ghost_view=0x7f08026c;
        public static final int home=0x7f080298;
        public static final int homeAsUp=0x7f080299;
        public static final int icon=0x7f0802c4;
        public static final int icon_group=0x7f0802c5;
        public static final int ifRoom=0x7f0802c8;
        public static final int image=0x7f0802cb;
        public static final int image_add_iv=0x7f0802ce;
        public static final int image_fl=0x7f0802cf;
        public static final int image_gv=0x7f0802d0;
        public static final int image_vp=0x7f0802d2;
        public static final int images_view=0x7f0802d3;
        public static final int img_progress=0x7f0802d4;
        public static final int info=0x7f0802d8;
        public static final int information_iv=0x7f0802d9;
        public static final int information_msg_tv=0x7f0802da;
        public static final int information_time_tv=0x7f0802db;
        public static final int information_title_tv=0x7f0802dc;
        public static final int information_type_tv=0x7f0802dd;
        public static final int italic=0x7f0802e1;
        public static final int item_file_iv=0x7f0802ee;
        public static final int item_file_select_iv=0x7f0802ef;
        public static final int item_image_iv=0x7f0802f4;
        public static final int item_image_select_iv=0x7f0802f5;
        public static final int item_image_tv=0x7f0802f6;
        public static final int item_touch_helper_previous_elevation=0x7f080321;
        public static final int largeLabel=0x7f080331;
        public static final int left=0x7f080335;
        public static final int line1=0x7f080339;
        public static final int line3=0x7f08033a;
        public static final int line_view=0x7f080343;
        public static final int listMode=0x7f080345;
        public static final int list_item=0x7f080346;
        public static final int lv=0x7f080379;
        public static final int ly_myinfo_changeaddress=0x7f08037a;
        public static final int ly_myinfo_changeaddress_child=0x7f08037b;
        public static final int man_tv=0x7f08038a;
        public static final int masked=0x7f08039e;
        public static final int media_actions=0x7f08041b;
        public static final int message=0x7f08042e;
        public static final int middle=0x7f080434;
        public static final int mini=0x7f080435;
        public static final int more_ll=0x7f08043b;
        public static final int msg_tv=0x7f080441;
        public static final int multiply=0x7f080445;
        public static final int navigation_header_container=0x7f080452;
        public static final int never=0x7f080455;
        public static final int none=0x7f08045f;
        public static final int normal=0x7f080460;
        public static final int notification_background=0x7f080461;
        public static final int notification_main_column=0x7f080462;
        public static final int notification_main_column_container=0x7f080463;
        public static final int opend_confirm_tv=0x7f080483;
        public static final int opend_msg_tv=0x7f080484;
        public static final int packed=0x7f0804ec;
        public static final int parallax=0x7f0804ef;
        public static final int parent=0x7f0804f0;
        public static final int parentPanel=0x7f0804f1;
        public static final int parent_matrix=0x7f0804f2;
        public static final int pat_num_tv=0x7f080528;
        public static final int pay_hint_tv=0x7f080549;
        public static final int pay_time_tv=0x7f080551;
        public static final int pay_tv=0x7f080552;
        public static final int pay_wait_seconds_tv=0x7f080554;
        /**
         * The six pay_ radio and row entries for wx, yb and zfb are consecutive, 0x7f080555
         * through 0x7f08055a. Each rb value is immediately followed by its rl partner, so
         * pay_wx_rb + 1 equals pay_wx_rl.
         */
        public static final int pay_wx_rb=0x7f080555;
        public static final int pay_wx_rl=0x7f080556;
        public static final int pay_yb_rb=0x7f080557;
        public static final int pay_yb_rl=0x7f080558;
        public static final int pay_zfb_rb=0x7f080559;
        public static final int pay_zfb_rl=0x7f08055a;
        public static final int phone_number_tv=0x7f080564;
        public static final int photo_tv=0x7f08056f;
        public static final int pin=0x7f080573;
        public static final int plus_remark_editview=0x7f080576;
        public static final int preview_choose_iv=0x7f0805aa;
        public static final int preview_choose_tv=0x7f0805ab;
        public static final int preview_delete_complete_tv=0x7f0805ac;
        public static final int preview_iv=0x7f0805ae;
        public static final int preview_tv=0x7f0805af;
        public static final int progress_circular=0x7f0805b7;
        public static final int progress_horizontal=0x7f0805b8;
        public static final int progress_il=0x7f0805b9;
        public static final int progress_loading_loading=0x7f0805ba;
        public static final int qrcode_view=0x7f0805d8;
        public static final int quit=0x7f0805da;
        public static final int radio=0x7f0805db;
        public static final int rc=0x7f0805df;
        public static final int refresh_arrows_iv=0x7f0805f4;
        public static final int refresh_hint_tv=0x7f0805f5;
        public static final int refresh_msg_tv=0x7f0805f7;
        public static final int refresh_progressbar=0x7f0805f8;
        public static final int refresh_time_tv=0x7f0805f9;
        public static final int restart_preview=0x7f080612;
        public static final int right=0x7f08061a;
        public static final int right_icon=0x7f08061b;
        public static final int right_side=0x7f08061c;
        public static final int rl=0x7f08061d;
        public static final int save_image_matrix=0x7f080625;
        public static final int save_non_transition_alpha=0x7f080626;
        public static final int save_scale_type=0x7f080627;
        public static final int screen=0x7f08062d;
        public static final int scrollIndicatorDown=0x7f08062f;
        public static final int scrollIndicatorUp=0x7f080630;
        public static final int scrollView=0x7f080631;
        public static final int scrollable=0x7f080633;
        /**
         * The search_ entries range from 0x7f080635 to 0x7f080641 with holes. 0x7f080638,
         * 0x7f08063a and 0x7f080640 carry no name, so the group cannot be walked by incrementing
         * from search_badge.
         */
        public static final int search_badge=0x7f080635;
        public static final int search_bar=0x7f080636;
        public static final int search_button=0x7f080637;
        public static final int search_close_btn=0x7f080639;
        public static final int search_edit_frame=0x7f08063b;
        public static final int search_go_btn=0x7f08063c;
        public static final int search_mag_icon=0x7f08063d;
        public static final int search_plate=0x7f08063e;
        public static final int search_src_text=0x7f08063f;
        public static final int search_voice_btn=0x7f080641;
        public static final int select_dialog_listview=0x7f080645;
        public static final int select_view=0x7f08064c;
        public static final int share_cnacel_tv=0x7f08066c;
        public static final int share_view=0x7f08066e;
        public static final int shortcut=0x7f080672;
        public static final int showCustom=0x7f080673;
        public static final int showHome=0x7f080674;
        public static final int showTitle=0x7f080675;
        public static final int smallLabel=0x7f080679;
        public static final int snackbar_action=0x7f08067a;
        public static final int snackbar_text=0x7f08067b;
        public static final int sound_cancel_ll=0x7f08067d;
        public static final int sound_proceed_ll=0x7f08067e;
        public static final int sound_volume_iv=0x7f08067f;
        public static final int space_view=0x7f080680;
        public static final int spacer=0x7f080681;
        public static final int split_action_bar=0x7f080684;
        public static final int spread=0x7f080686;
        public static final int spread_inside=0x7f080687;
        public static final int sr=0x7f080688;
        public static final int src_atop=0x7f080689;
        public static final int src_in=0x7f08068a;
        public static final int src_over=0x7f08068b;
        public static final int start=0x7f08068c;
        public static final int status_bar_latest_event_content=0x7f080692;
        public static final int submenuarrow=0x7f080693;
        public static final int submit_area=0x7f080694;
        public static final int surface_view=0x7f08069a;
        public static final int tabMode=0x7f08069d;
        public static final int temp=0x7f0806d6;
        public static final int tempValue=0x7f0806d7;
        public static final int text=0x7f0806da;
        public static final int text2=0x7f0806db;
        public static final int textSpacerNoButtons=0x7f0806dc;
        public static final int textSpacerNoTitle=0x7f0806dd;
        public static final int text_input_password_toggle=0x7f0806e5;
        public static final int text_layout=0x7f0806e6;
        public static final int textinput_counter=0x7f0806e7;
        public static final int textinput_error=0x7f0806e8;
        public static final int time=0x7f0806ea;
        public static final int time_tv=0x7f0806f1;
        public static final int title=0x7f0806f3;
        public static final int titleDividerNoCustom=0x7f0806f4;
        public static final int title_template=0x7f0806f7;
        public static final int title_tv=0x7f0806f8;
        public static final int top=0x7f0806fd;
        public static final int topPanel=0x7f0806fe;
        public static final int touch_outside=0x7f080706;
        public static final int transition_current_scene=0x7f080707;
        public static final int transition_layout_save=0x7f080708;
        public static final int transition_position=0x7f080709;
        public static final int transition_scene_layoutid_cache=0x7f08070a;
        public static final int transition_transform=0x7f08070b;
        public static final int tv_cancel=0x7f080747;
        public static final int tv_confirm=0x7f080748;
        public static final int tv_hour_unit=0x7f08074c;
        public static final int tv_minute_unit=0x7f08074d;
        public static final int txt_custom_content=0x7f080752;
        public static final int uniform=0x7f08075b;
        public static final int up=0x7f08075f;
        public static final int update_msg_tv=0x7f080761;
        public static final int update_other_tv=0x7f080762;
        public static final int update_pb=0x7f080763;
        public static final int update_progress_tv=0x7f080764;
        public static final int update_versions_tv=0x7f080765;
        public static final int useLogo=0x7f080767;
        public static final int version_confirm_tv=0x7f080783;
        public static final int version_info_tv=0x7f080784;
        public static final int version_msg_tv=0x7f080785;
        public static final int view_offset_helper=0x7f080793;
        public static final int view_pager=0x7f080795;
        public static final int view_pager_indicator=0x7f080796;
        public static final int view_rv=0x7f080797;
        public static final int view_sl=0x7f080798;
        public static final int visible=0x7f080799;
        public static final int web_msg_tv=0x7f0807a3;
        public static final int web_title_ll=0x7f0807a6;
        public static final int web_title_tv=0x7f0807a7;
        public static final int web_view=0x7f0807a8;
        public static final int withText=0x7f0807aa;
        public static final int woman_tv=0x7f0807ab;
        public static final int wrap=0x7f0807ac;
        public static final int wrap_content=0x7f0807ad;
        public static final int wv_address_area=0x7f0807ae;
        public static final int wv_address_city=0x7f0807af;
        public static final int wv_address_province=0x7f0807b0;
        /**
         * The last two entries, wx_circle_tv at 0x7f0807b1 and wx_friends_tv at 0x7f0807b2, close
         * the strictly rising sequence. This class's values stay below 0x7f080800.
         */
        public static final int wx_circle_tv=0x7f0807b1;
        public static final int wx_friends_tv=0x7f0807b2;
    }

    /**
     * Holds 110 constants, all beginning with 0x7f0a. They rise strictly from
     * abc_action_bar_title_item at 0x7f0a0000 to view_progress at 0x7f0a01e3. That first field is
     * the only value in the file whose lower 16 bits are zero. Every value in the file is below
     * 0x80000000, so each is a positive int, and signed comparison of any two keeps the listed
     * order.
     */
    public static final class Layout {
        /**
         * The abc_ entries fill 0x7f0a0000 through 0x7f0a001a without gaps, 27 names on 27 values.
         * The next name, activity_crop, jumps to 0x7f0a0023, leaving 0x7f0a001b through 0x7f0a0022
         * unnamed here.
         */
        public static final int abc_action_bar_title_item=0x7f0a0000;
        public static final int abc_action_bar_up_container=0x7f0a0001;
        public static final int abc_action_bar_view_list_nav_layout=0x7f0a0002;
        public static final int abc_action_menu_item_layout=0x7f0a0003;
        public static final int abc_action_menu_layout=0x7f0a0004;
        public static final int abc_action_mode_bar=0x7f0a0005;
        public static final int abc_action_mode_close_item_material=0x7f0a0006;
        public static final int abc_activity_chooser_view=0x7f0a0007;
        public static final int abc_activity_chooser_view_list_item=0x7f0a0008;
        public static final int abc_alert_dialog_button_bar_material=0x7f0a0009;
        public static final int abc_alert_dialog_material=0x7f0a000a;
        public static final int abc_alert_dialog_title_material=0x7f0a000b;
        public static final int abc_dialog_title_material=0x7f0a000c;
        public static final int abc_expanded_menu_layout=0x7f0a000d;
        public static final int abc_list_menu_item_checkbox=0x7f0a000e;
        public static final int abc_list_menu_item_icon=0x7f0a000f;
        public static final int abc_list_menu_item_layout=0x7f0a0010;
        public static final int abc_list_menu_item_radio=0x7f0a0011;
        public static final int abc_popup_menu_header_item_layout=0x7f0a0012;
        public static final int abc_popup_menu_item_layout=0x7f0a0013;
        public static final int abc_screen_content_include=0x7f0a0014;
        public static final int abc_screen_simple=0x7f0a0015;
        public static final int abc_screen_simple_overlay_action_mode=0x7f0a0016;
        public static final int abc_screen_toolbar=0x7f0a0017;
        public static final int abc_search_dropdown_item_icons_2line=0x7f0a0018;
        public static final int abc_search_view=0x7f0a0019;
        public static final int abc_select_dialog_material=0x7f0a001a;
        public static final int activity_crop=0x7f0a0023;
        public static final int activity_image_select=0x7f0a0031;
        public static final int activity_informations=0x7f0a0032;
        public static final int activity_preview=0x7f0a004c;
        public static final int activity_webview=0x7f0a0058;
        /**
         * The fourteen design_ entries cover 0x7f0a005d through 0x7f0a006a with no gaps. Among
         * them is design_menu_item_action_area at 0x7f0a0063, which shares its name, but not its
         * value, with the field of that name in Id.
         */
        public static final int design_bottom_navigation_item=0x7f0a005d;
        public static final int design_bottom_sheet_dialog=0x7f0a005e;
        public static final int design_layout_snackbar=0x7f0a005f;
        public static final int design_layout_snackbar_include=0x7f0a0060;
        public static final int design_layout_tab_icon=0x7f0a0061;
        public static final int design_layout_tab_text=0x7f0a0062;
        public static final int design_menu_item_action_area=0x7f0a0063;
        public static final int design_navigation_item=0x7f0a0064;
        public static final int design_navigation_item_header=0x7f0a0065;
        public static final int design_navigation_item_separator=0x7f0a0066;
        public static final int design_navigation_item_subheader=0x7f0a0067;
        public static final int design_navigation_menu=0x7f0a0068;
        public static final int design_navigation_menu_item=0x7f0a0069;
        public static final int design_text_input_password_icon=0x7f0a006a;
        public static final int dialog_not_opened=0x7f0a006e;
        public static final int footer_loading_small=0x7f0a0070;
        public static final int item_file_image=0x7f0a00de;
        public static final int item_health_information=0x7f0a00e0;
        public static final int item_image=0x7f0a00e9;
        public static final int item_refresh_chat=0x7f0a00fb;
        public static final int item_refresh_header=0x7f0a00fc;
        /**
         * The entries from mbase_action_bar to mbses_item_image_add form one unbroken run, 31
         * names on 0x7f0a0110 through 0x7f0a012e. mbses_item_image_add ends the run because it
         * sorts after every mbase_ name.
         */
        public static final int mbase_action_bar=0x7f0a0110;
        public static final int mbase_activity_app_update=0x7f0a0111;
        public static final int mbase_activity_capture=0x7f0a0112;
        public static final int mbase_activity_code=0x7f0a0113;
        public static final int mbase_activity_pay=0x7f0a0114;
        public static final int mbase_activity_pay_await=0x7f0a0115;
        public static final int mbase_activity_webview=0x7f0a0116;
        public static final int mbase_count_num_editview=0x7f0a0117;
        public static final int mbase_dialog_call_phone=0x7f0a0118;
        public static final int mbase_dialog_complete=0x7f0a0119;
        public static final int mbase_dialog_hint=0x7f0a011a;
        public static final int mbase_dialog_waiting=0x7f0a011b;
        public static final int mbase_empty_layout=0x7f0a011c;
        public static final int mbase_item_birth_year=0x7f0a011d;
        public static final int mbase_item_hos_notice=0x7f0a011e;
        public static final int mbase_item_keyboard=0x7f0a011f;
        public static final int mbase_item_option_condition=0x7f0a0120;
        public static final int mbase_popup_addr=0x7f0a0121;
        public static final int mbase_popup_certificates=0x7f0a0122;
        public static final int mbase_popup_date_picker=0x7f0a0123;
        public static final int mbase_popup_item_certificate=0x7f0a0124;
        public static final int mbase_popup_sex=0x7f0a0125;
        public static final int mbase_popupview_option_photo=0x7f0a0126;
        public static final int mbase_view_images_layout=0x7f0a0127;
        public static final int mbase_view_list=0x7f0a0128;
        public static final int mbase_view_list_more=0x7f0a0129;
        public static final int mbase_view_list_swipe=0x7f0a012a;
        public static final int mbase_view_rc=0x7f0a012b;
        public static final int mbase_view_rc_swipe=0x7f0a012c;
        public static final int mbase_view_sound_state=0x7f0a012d;
        public static final int mbses_item_image_add=0x7f0a012e;
        /**
         * The fifteen notification_ entries fill 0x7f0a01b4 through 0x7f0a01c2 with no gaps. The
         * next name, pager_image, skips to 0x7f0a01c5.
         */
        public static final int notification_action=0x7f0a01b4;
        public static final int notification_action_tombstone=0x7f0a01b5;
        public static final int notification_media_action=0x7f0a01b6;
        public static final int notification_media_cancel_action=0x7f0a01b7;
        public static final int notification_template_big_media=0x7f0a01b8;
        public static final int notification_template_big_media_custom=0x7f0a01b9;
        public static final int notification_template_big_media_narrow=0x7f0a01ba;
        public static final int notification_template_big_media_narrow_custom=0x7f0a01bb;
        public static final int notification_template_custom_big=0x7f0a01bc;
        public static final int notification_template_icon_group=0x7f0a01bd;
        public static final int notification_template_lines_media=0x7f0a01be;
        public static final int notification_template_media=0x7f0a01bf;
        public static final int notification_template_media_custom=0x7f0a01c0;
        public static final int notification_template_part_chronometer=0x7f0a01c1;
        public static final int notification_template_part_time=0x7f0a01c2;
        public static final int pager_image=0x7f0a01c5;
        public static final int popup_view_list=0x7f0a01d1;
        public static final int popup_view_option_dept=0x7f0a01d2;
        public static final int pupop_share=0x7f0a01d4;
        /**
         * The three select_dialog_ entries and support_simple_spinner_dropdown_item are
         * consecutive, 0x7f0a01d5 through 0x7f0a01d8. After them come tooltip at 0x7f0a01db,
         * update_version_dialog at 0x7f0a01dd and view_progress at 0x7f0a01e3, the highest value
         * in this class.
         */
        public static final int select_dialog_item_material=0x7f0a01d5;
        public static final int select_dialog_multichoice_material=0x7f0a01d6;
        public static final int select_dialog_singlechoice_material=0x7f0a01d7;
        public static final int support_simple_spinner_dropdown_item=0x7f0a01d8;
        public static final int tooltip=0x7f0a01db;
        public static final int update_version_dialog=0x7f0a01dd;
        public static final int view_progress=0x7f0a01e3;
    }
}
