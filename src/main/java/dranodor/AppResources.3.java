package dranodor;

/**
 * Holder for integer resource ids. Every field is a static final int, so callers read them as
 * plain constants and nothing here is ever created or changed at run time.
 */
public final class AppResources {

    /**
     * Each value follows the Android resource id layout: 0x7f in the top byte, the resource type
     * in the next byte (0x0b for every entry here), and the entry index in the low 16 bits. For
     * example, 0x7f0b0051 is entry 0x0051 of type 0x0b. All ids in this class share the 0x7f0b
     * prefix, so two fields only differ in their low 16 bits, and no two fields may hold the same
     * value.
     */
    public static final class DrawableIds2 {

        /**
         * This run is sorted by name and starts at entry 0x0051. The run near the end of the class
         * covers the lower entries 0x0002 to 0x004f. Both runs are sorted alphabetically, and the
         * values rise with the names. Gaps such as 0x0055 to 0x0060 are entries that have no field
         * in this class. Keep a new field in line with its value so the two stay easy to check
         * against each other.
         */
        public static final int drag_handle                         = 0x7f0b0051;
        public static final int drag_pic                            = 0x7f0b0052;
        public static final int drag_text                           = 0x7f0b0053;
        public static final int drag_video                          = 0x7f0b0054;
        public static final int drag_voice                          = 0x7f0b0055;
        public static final int express_card_a                      = 0x7f0b0060;
        public static final int express_card_b                      = 0x7f0b0061;
        public static final int express_card_c                      = 0x7f0b0062;
        public static final int express_check                       = 0x7f0b0063;
        public static final int express_uncheck                     = 0x7f0b0064;
        public static final int home_action_button                  = 0x7f0b0068;
        public static final int home_consult_fast                   = 0x7f0b0069;
        public static final int hos_arrows_right_blue               = 0x7f0b0073;
        public static final int hos_floor                           = 0x7f0b0080;
        /**
         * This field has no initializer. It is a blank final that is set once in the static block
         * below, which makes it a run-time constant rather than a compile-time one. Its value sits
         * between hos_floor (0x0080) and hos_map (0x0083), at 0x0081.
         */
        public static final int hos_fuyuan_pic;
        public static final int hos_map                             = 0x7f0b0083;
        public static final int hot_query                           = 0x7f0b0087;
        public static final int ic_close                            = 0x7f0b0088;
        public static final int ic_close_ext                        = 0x7f0b0089;
        public static final int ic_disable_sound                    = 0x7f0b008a;
        public static final int ic_disable_sound_ext                = 0x7f0b008b;
        public static final int ic_enable_sound                     = 0x7f0b008c;
        public static final int ic_enable_sound_ext                 = 0x7f0b008d;
        /**
         * Blank final, set to 0x7f0b008e in the static block. That value fills the slot between
         * ic_enable_sound_ext (0x008d) and ic_launcher_round (0x008f).
         */
        public static final int ic_launcher;
        public static final int ic_launcher_round                   = 0x7f0b008f;
        public static final int ic_success                          = 0x7f0b0090;
        public static final int ic_warning                          = 0x7f0b0091;
        public static final int icon_en                             = 0x7f0b0092;
        public static final int icon_geo                            = 0x7f0b0093;
        public static final int icon_st                             = 0x7f0b0094;
        public static final int icon_tag                            = 0x7f0b0095;
        public static final int image_select_default                = 0x7f0b0096;
        public static final int image_select_false                  = 0x7f0b0097;
        public static final int image_select_file                   = 0x7f0b0098;
        public static final int image_select_true                   = 0x7f0b0099;
        public static final int images_select_camera                = 0x7f0b009a;
        public static final int launch                              = 0x7f0b009d;
        public static final int loading_empty_express               = 0x7f0b009e;
        public static final int loading_empty_express_complete      = 0x7f0b009f;
        public static final int loading_failure                     = 0x7f0b00a0;
        public static final int loading_fixation                    = 0x7f0b00a1;
        public static final int loading_tailor                      = 0x7f0b00a2;
        /**
         * Blank final, set to 0x7f0b00a3 in the static block. Use the name exactly as spelled,
         * because callers bind to it.
         */
        public static final int loagding_empty;
        public static final int map_addr_search                     = 0x7f0b00a7;
        public static final int map_addr_search_down                = 0x7f0b00a8;
        public static final int map_me_location                     = 0x7f0b00a9;
        public static final int map_poi_bank                        = 0x7f0b00aa;
        public static final int map_poi_dining                      = 0x7f0b00ab;
        public static final int map_poi_drug                        = 0x7f0b00ac;
        public static final int map_poi_hotel                       = 0x7f0b00ad;
        public static final int map_poi_jyz                         = 0x7f0b00ae;
        public static final int map_tag_b                           = 0x7f0b00af;
        public static final int map_trip_big_car                    = 0x7f0b00b0;
        public static final int map_trip_bike                       = 0x7f0b00b1;
        public static final int map_trip_small_car                  = 0x7f0b00b2;
        public static final int map_trip_walk                       = 0x7f0b00b3;
        public static final int mbase_back_white                    = 0x7f0b00b4;
        public static final int mbase_pay_alibaba                   = 0x7f0b00b5;
        public static final int mbase_pay_await                     = 0x7f0b00b6;
        public static final int mbase_pay_check                     = 0x7f0b00b7;
        public static final int mbase_pay_uncheck                   = 0x7f0b00b8;
        public static final int mbase_pay_wei                       = 0x7f0b00b9;
        public static final int mbase_pay_yibao                     = 0x7f0b00ba;
        public static final int mbase_record                        = 0x7f0b00bb;
        public static final int mbase_switch                        = 0x7f0b00bc;
        public static final int mbase_switch_frame                  = 0x7f0b00bd;
        public static final int mbase_switch_mask                   = 0x7f0b00be;
        public static final int mbase_switch_pressed                = 0x7f0b00bf;
        public static final int mbase_switch_unpressed              = 0x7f0b00c0;
        public static final int mbase_view_line                     = 0x7f0b00c1;
        public static final int mcard_arrows_right                  = 0x7f0b00c2;
        public static final int mcard_arrows_right_h                = 0x7f0b00c3;
        public static final int mcard_arrows_right_more             = 0x7f0b00c4;
        public static final int mcard_cancel                        = 0x7f0b00c5;
        public static final int mdoc_ack_back                       = 0x7f0b00d7;
        public static final int mdoc_ack_white                      = 0x7f0b00d8;
        public static final int mdoc_arrows_right_home              = 0x7f0b00d9;
        public static final int mdoc_back_nurse                     = 0x7f0b00da;
        public static final int mdoc_back_top                       = 0x7f0b00db;
        public static final int mdoc_bk                             = 0x7f0b00dc;
        public static final int mdoc_card_grade_more                = 0x7f0b00dd;
        public static final int mdoc_card_head_bg                   = 0x7f0b00de;
        public static final int mdoc_card_report                    = 0x7f0b00df;
        public static final int mdoc_card_time                      = 0x7f0b00e0;
        public static final int mdoc_cloud_image                    = 0x7f0b00e1;
        /**
         * These four blank finals take 0x00e2 to 0x00e5 in the static block. That fills the gap
         * between mdoc_cloud_image (0x00e1) and mdoc_home_10_fun (0x00e6).
         */
        public static final int mdoc_consult_img_false;
        public static final int mdoc_consult_img_true;
        public static final int mdoc_consult_video_img_false;
        public static final int mdoc_consult_video_img_true;
        public static final int mdoc_home_10_fun                    = 0x7f0b00e6;
        public static final int mdoc_home_11_fun                    = 0x7f0b00e7;
        public static final int mdoc_home_12_fun                    = 0x7f0b00e8;
        public static final int mdoc_home_13_fun                    = 0x7f0b00e9;
        public static final int mdoc_home_13_fun_no                 = 0x7f0b00ea;
        public static final int mdoc_home_14_fun                    = 0x7f0b00eb;
        public static final int mdoc_home_14_fun_no                 = 0x7f0b00ec;
        public static final int mdoc_home_15_fun                    = 0x7f0b00ed;
        public static final int mdoc_home_15_fun_no                 = 0x7f0b00ee;
        public static final int mdoc_home_16_fun                    = 0x7f0b00ef;
        public static final int mdoc_home_16_fun_no                 = 0x7f0b00f0;
        public static final int mdoc_home_17_fun                    = 0x7f0b00f1;
        public static final int mdoc_home_18_fun                    = 0x7f0b00f2;
        public static final int mdoc_home_19_fun                    = 0x7f0b00f3;
        public static final int mdoc_home_1_fun                     = 0x7f0b00f4;
        public static final int mdoc_home_23_fun                    = 0x7f0b00f5;
        public static final int mdoc_home_24_fun                    = 0x7f0b00f6;
        public static final int mdoc_home_2_fun                     = 0x7f0b00f7;
        public static final int mdoc_home_3_fun                     = 0x7f0b00f8;
        public static final int mdoc_home_4_fun                     = 0x7f0b00f9;
        public static final int mdoc_home_5_fun                     = 0x7f0b00fa;
        public static final int mdoc_home_6_fun                     = 0x7f0b00fb;
        public static final int mdoc_home_7_fun                     = 0x7f0b00fc;
        public static final int mdoc_home_8_fun                     = 0x7f0b00fd;
        public static final int mdoc_home_9_fun                     = 0x7f0b00fe;
        public static final int mdoc_home_continuation              = 0x7f0b00ff;
        public static final int mdoc_home_doc                       = 0x7f0b0100;
        public static final int mdoc_home_msg                       = 0x7f0b0101;
        public static final int mdoc_home_net_nurse                 = 0x7f0b0102;
        public static final int mdoc_home_network                   = 0x7f0b0103;
        public static final int mdoc_home_news                      = 0x7f0b0104;
        public static final int mdoc_home_nj                        = 0x7f0b0105;
        public static final int mdoc_home_pres                      = 0x7f0b0106;
        public static final int mdoc_home_reg                       = 0x7f0b0107;
        public static final int mdoc_home_scan                      = 0x7f0b0108;
        public static final int mdoc_home_search                    = 0x7f0b0109;
        /**
         * The three tab title ids take 0x010a to 0x010c in the static block, and mdoc_home_tj
         * below takes 0x010f. Together they fill the gaps around the mdoc_home_tag_* entries.
         */
        public static final int mdoc_home_tab_title1_true;
        public static final int mdoc_home_tab_title2_true;
        public static final int mdoc_home_tab_title3_true;
        public static final int mdoc_home_tag_left                  = 0x7f0b010d;
        public static final int mdoc_home_tag_right                 = 0x7f0b010e;
        public static final int mdoc_home_tj;
        public static final int mdoc_item_my_service_bg             = 0x7f0b0110;
        public static final int mdoc_jk                             = 0x7f0b0111;
        public static final int mdoc_jk_mach                        = 0x7f0b0112;
        public static final int mdoc_know_more                      = 0x7f0b0113;
        public static final int mdoc_know_voice_bg                  = 0x7f0b0114;
        public static final int mdoc_know_voice_pro_bg;
        public static final int mdoc_net_nurse_main1                = 0x7f0b0116;
        public static final int mdoc_net_nurse_main2                = 0x7f0b0117;
        public static final int mdoc_net_nurse_main3                = 0x7f0b0118;
        public static final int mdoc_nurse_bg                       = 0x7f0b0119;
        public static final int mdoc_nurse_empty_bg                 = 0x7f0b011a;
        public static final int mdoc_nursing_img_true               = 0x7f0b011b;
        public static final int mdoc_paid_bg                        = 0x7f0b011c;
        public static final int mdoc_play_know_1                    = 0x7f0b011d;
        public static final int mdoc_play_know_2                    = 0x7f0b011e;
        public static final int mdoc_play_know_3;
        public static final int mdoc_plus_img;
        public static final int mdoc_prescription1                  = 0x7f0b0121;
        public static final int mdoc_prescription2                  = 0x7f0b0122;
        public static final int mdoc_prescription3                  = 0x7f0b0123;
        public static final int mdoc_prescription4                  = 0x7f0b0124;
        public static final int mdoc_register_img_false;
        public static final int mdoc_register_img_true;
        public static final int mdoc_review_img;
        public static final int mdoc_zan_false                      = 0x7f0b0128;
        public static final int mdoc_zan_true                       = 0x7f0b0129;
        public static final int mpat_chat_msg_line                  = 0x7f0b0141;
        public static final int mpat_consult_continued_img          = 0x7f0b0142;
        public static final int mpat_edit_address                   = 0x7f0b0143;
        public static final int mpat_idcard                         = 0x7f0b0144;
        public static final int mroom_arrows_right                  = 0x7f0b0145;
        /**
         * option_false and option_true are not adjacent, at 0x014c and 0x014f. The entries in
         * between have no field here.
         */
        public static final int option_false                        = 0x7f0b014c;
        public static final int option_true                         = 0x7f0b014f;
        public static final int play_voice_left_1                   = 0x7f0b0155;
        public static final int play_voice_left_2                   = 0x7f0b0156;
        public static final int play_voice_left_3;
        public static final int play_voice_right_1                  = 0x7f0b0158;
        public static final int play_voice_right_2                  = 0x7f0b0159;
        public static final int play_voice_right_3;
        public static final int popup_card_consult                  = 0x7f0b015e;
        public static final int popup_card_review_consult_select    = 0x7f0b015f;
        public static final int popup_card_video_consult_select     = 0x7f0b0160;
        public static final int progress_waiting_bg                 = 0x7f0b0165;
        public static final int push                                = 0x7f0b0166;
        public static final int rating_bar_big_empty                = 0x7f0b016a;
        public static final int rating_bar_big_full                 = 0x7f0b016b;
        public static final int rating_bar_big_half                 = 0x7f0b016c;
        public static final int rating_bar_small_empty              = 0x7f0b016d;
        public static final int rating_bar_small_full               = 0x7f0b016e;
        public static final int rating_bar_small_half               = 0x7f0b016f;
        public static final int refresh_arrows                      = 0x7f0b0171;
        public static final int refresh_loading                     = 0x7f0b0172;
        /**
         * These four blank finals get the consecutive values 0x0178 to 0x017b in the static block.
         * They lie well below share_save (0x0186), so numeric order and source order differ at
         * this point.
         */
        public static final int reservation_service1;
        public static final int reservation_service2;
        public static final int reservation_service3;
        public static final int reservation_service4;
        public static final int share_save                          = 0x7f0b0186;
        public static final int share_scan                          = 0x7f0b0187;
        public static final int share_wx_friend                     = 0x7f0b0188;
        public static final int share_wx_friend_circle              = 0x7f0b0189;
        public static final int success_appointment1                = 0x7f0b018b;
        public static final int success_appointment2                = 0x7f0b018c;
        public static final int success_appointment3                = 0x7f0b018d;
        public static final int success_appointment4                = 0x7f0b018e;
        public static final int tab_condition_false                 = 0x7f0b018f;
        public static final int tab_condition_true                  = 0x7f0b0190;
        public static final int wx_circle                           = 0x7f0b01a1;
        public static final int wx_friends                          = 0x7f0b01a2;
        public static final int zan_false                           = 0x7f0b01a3;
        public static final int zan_true                            = 0x7f0b01a4;

        /**
         * Second alphabetical run, covering entries 0x0002 to 0x004f. It belongs to the same class
         * and follows the same uniqueness rule as the fields above it.
         */
        public static final int addr_add                            = 0x7f0b0002;
        public static final int app_warning                         = 0x7f0b0003;
        public static final int arrow_right                         = 0x7f0b0004;
        public static final int arrows_right                        = 0x7f0b0007;
        public static final int arrows_right_black                  = 0x7f0b0008;
        /**
         * Blank final, set to 0x7f0b0009 in the static block. That is the slot between
         * arrows_right_black (0x0008) and back_close (0x000a).
         */
        public static final int back;
        public static final int back_close                          = 0x7f0b000a;
        public static final int banner_backview                     = 0x7f0b000c;
        public static final int base_loading_up_false               = 0x7f0b000d;
        public static final int base_loading_up_true                = 0x7f0b000e;
        public static final int bg_face_round                       = 0x7f0b000f;
        public static final int book_show_view                      = 0x7f0b0010;
        public static final int camera                              = 0x7f0b0013;
        public static final int card_share_icon                     = 0x7f0b0015;
        public static final int chat_keyboard                       = 0x7f0b0016;
        public static final int chat_more                           = 0x7f0b0017;
        public static final int chat_record                         = 0x7f0b0019;
        public static final int chat_type_camera                    = 0x7f0b001a;
        public static final int chat_type_image                     = 0x7f0b001b;
        public static final int consult_select                      = 0x7f0b0020;
        public static final int consult_unselect                    = 0x7f0b0021;
        public static final int default_banner_image                = 0x7f0b0028;
        public static final int default_dept_image;
        public static final int default_doc_head;
        public static final int default_doc_man                     = 0x7f0b002c;
        public static final int default_doc_woman                   = 0x7f0b002d;
        public static final int default_head_pat_man                = 0x7f0b002e;
        public static final int default_head_pat_woman              = 0x7f0b002f;
        public static final int default_hot_dept                    = 0x7f0b0030;
        public static final int default_image;
        public static final int default_image_add                   = 0x7f0b0032;
        public static final int default_pat_head                    = 0x7f0b0033;
        public static final int default_pat_man                     = 0x7f0b0034;
        public static final int default_pat_woman                   = 0x7f0b0035;
        public static final int dialog_failed                       = 0x7f0b003b;
        public static final int dialog_succeed                      = 0x7f0b003c;
        public static final int doc_card_plus_false                 = 0x7f0b003d;
        public static final int doc_card_plus_true                  = 0x7f0b003e;
        public static final int doc_card_registration_false         = 0x7f0b003f;
        public static final int doc_card_registration_true          = 0x7f0b0040;
        public static final int doc_card_report_false               = 0x7f0b0041;
        /**
         * Several doc_consult_* and doc_serve_* ids are blank finals. Their values in the static
         * block interleave with the inline ones, for example doc_consult_image 0x0042 next to
         * doc_consult_phone 0x0043.
         */
        public static final int doc_consult_image;
        public static final int doc_consult_phone                   = 0x7f0b0043;
        public static final int doc_consult_plus;
        public static final int doc_consult_review;
        public static final int doc_consult_team                    = 0x7f0b0046;
        public static final int doc_consult_video;
        public static final int doc_history_del                     = 0x7f0b0048;
        public static final int doc_history_empty                   = 0x7f0b0049;
        public static final int doc_score;
        public static final int doc_search                          = 0x7f0b004b;
        public static final int doc_serve_phone;
        public static final int doc_serve_pic;
        public static final int doc_serve_plus;
        public static final int doc_tag_grade                       = 0x7f0b004f;

        // These ids are assigned here rather than inline, so they are not compile-time constants
        static {
            // Each blank final has to be assigned exactly once, here and nowhere else. If one is
            // missing or assigned twice, the class fails to compile. Because these are not
            // compile-time constants, they cannot be used as switch case labels or as annotation
            // values, while the inline fields can. Before any of these fields is read from another
            // class, that read triggers the class initialization that runs this block.
            back = 0x7f0b0009;
            default_dept_image = 0x7f0b0029;
            default_doc_head = 0x7f0b002b;
            default_image = 0x7f0b0031;
            doc_consult_image = 0x7f0b0042;
            doc_consult_plus = 0x7f0b0044;
            doc_consult_review = 0x7f0b0045;
            doc_consult_video = 0x7f0b0047;
            doc_score = 0x7f0b004a;
            doc_serve_phone = 0x7f0b004c;
            doc_serve_pic = 0x7f0b004d;
            doc_serve_plus = 0x7f0b004e;
            hos_fuyuan_pic = 0x7f0b0081;
            ic_launcher = 0x7f0b008e;
            loagding_empty = 0x7f0b00a3;
            mdoc_consult_img_false = 0x7f0b00e2;
            mdoc_consult_img_true = 0x7f0b00e3;
            mdoc_consult_video_img_false = 0x7f0b00e4;
            mdoc_consult_video_img_true = 0x7f0b00e5;
            mdoc_home_tab_title1_true = 0x7f0b010a;
            mdoc_home_tab_title2_true = 0x7f0b010b;
            mdoc_home_tab_title3_true = 0x7f0b010c;
            mdoc_home_tj = 0x7f0b010f;
            mdoc_know_voice_pro_bg = 0x7f0b0115;
            mdoc_play_know_3 = 0x7f0b011f;
            mdoc_plus_img = 0x7f0b0120;
            mdoc_register_img_false = 0x7f0b0125;
            mdoc_register_img_true = 0x7f0b0126;
            mdoc_review_img = 0x7f0b0127;
            play_voice_left_3 = 0x7f0b0157;
            play_voice_right_3 = 0x7f0b015a;
            // Four consecutive entries, 0x0178 through 0x017b. A new id placed in this range would
            // collide with one of them.
            reservation_service1 = 0x7f0b0178;
            reservation_service2 = 0x7f0b0179;
            reservation_service3 = 0x7f0b017a;
            reservation_service4 = 0x7f0b017b;
        }
    }
}
