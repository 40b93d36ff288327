/*
 * Groups integer resource identifiers into five nested holder classes for strings, images,
 * layouts, views and drawables, so other code can name a number instead of writing the literal.
 * Nothing here computes or looks anything up. Each field is a public static final int. Within one
 * nested class every value shares its upper four hex digits (0x7f0d strings, 0x7f0b images, 0x7f0a
 * layouts, 0x7f08 views, 0x7f07 drawables), so fields in different groups never hold the same
 * number. Most fields are initialized where declared; a few are blank finals set in a static block
 * at the end of their class, which changes how callers see them.
 */
package com.galnonix;

/**
 * Holds no fields or methods of its own and only scopes the five nested classes, so a reference
 * reads as AppResources.StringIds.app_name. The same simple name can therefore live in two groups
 * without clashing, as icon_tag does in ImageIds and DrawableIds. It declares no constructor, so
 * Java supplies a public no-argument one, but every member is static and none needs an instance.
 */
public final class AppResources {

    /**
     * String identifiers, spanning 0x7f0d0000 to 0x7f0d00dd. The low four hex digits rise down the
     * list but skip values, for example from 0x7f0d001e straight to 0x7f0d0022, so one identifier
     * cannot be derived from its neighbour by adding one. When adding a field, pick a 0x7f0d
     * number that no other field here uses. Nothing in the code checks for duplicates, and two
     * equal values compile without complaint.
     */
    public final static class StringIds {
        /**
         * In decimal, 0x7f0d0000 is 127 × 16777216 + 13 × 65536 = 2131558400. That is the form
         * that appears when the value goes through Integer.toString or string concatenation;
         * Integer.toHexString gives 7f0d0000. Every value in this file has top byte 0x7f, which is
         * below 0x80, so each one is a positive int.
         */
        public final static int abc_action_bar_home_description=0x7f0d0000;
        public final static int abc_action_bar_home_description_format=0x7f0d0001;
        public final static int abc_action_bar_home_subtitle_description_format=0x7f0d0002;
        public final static int abc_action_bar_up_description=0x7f0d0003;
        public final static int abc_action_menu_overflow_description=0x7f0d0004;
        public final static int abc_action_mode_done=0x7f0d0005;
        public final static int abc_activity_chooser_view_see_all=0x7f0d0006;
        public final static int abc_activitychooserview_choose_application=0x7f0d0007;
        public final static int abc_capital_off=0x7f0d0008;
        public final static int abc_capital_on=0x7f0d0009;
        /**
         * The twelve font-family fields form one unbroken run from 0x7f0d000a to 0x7f0d0015.
         * Lowercase hex letters here and uppercase ones in other groups mean the same thing,
         * because Java hex literals ignore letter case.
         */
        public final static int abc_font_family_body_1_material=0x7f0d000a;
        public final static int abc_font_family_body_2_material=0x7f0d000b;
        public final static int abc_font_family_button_material=0x7f0d000c;
        public final static int abc_font_family_caption_material=0x7f0d000d;
        public final static int abc_font_family_display_1_material=0x7f0d000e;
        public final static int abc_font_family_display_2_material=0x7f0d000f;
        public final static int abc_font_family_display_3_material=0x7f0d0010;
        public final static int abc_font_family_display_4_material=0x7f0d0011;
        public final static int abc_font_family_headline_material=0x7f0d0012;
        public final static int abc_font_family_menu_material=0x7f0d0013;
        public final static int abc_font_family_subhead_material=0x7f0d0014;
        public final static int abc_font_family_title_material=0x7f0d0015;
        public final static int abc_search_hint=0x7f0d0016;
        public final static int abc_searchview_description_clear=0x7f0d0017;
        public final static int abc_searchview_description_query=0x7f0d0018;
        public final static int abc_searchview_description_search=0x7f0d0019;
        public final static int abc_searchview_description_submit=0x7f0d001a;
        public final static int abc_searchview_description_voice=0x7f0d001b;
        public final static int abc_shareactionprovider_share_with=0x7f0d001c;
        public final static int abc_shareactionprovider_share_with_application=0x7f0d001d;
        public final static int abc_toolbar_collapse_description=0x7f0d001e;
        /**
         * Declared without a value, so this is a blank final that the static block below must
         * assign exactly once; omitting that assignment, or assigning twice, is a compile error.
         * Unlike its neighbours it is not a constant variable. It cannot appear as a switch case
         * label or an annotation element, and other classes read it at run time instead of copying
         * its number into their own bytecode.
         */
        public final static int app_name;
        /**
         * Holds 0x7f0d0023, directly after the 0x7f0d0022 that the static block gives app_name.
         * The list therefore stays in ascending order, even though app_name's value is written far
         * below its declaration.
         */
        public final static int appbar_scrolling_view_behavior=0x7f0d0023;
        /**
         * The low part jumps here from 0x23 to 0x29. The remaining fields keep rising (0x2a, 0x2d,
         * 0x4f and on up to 0xdd) in uneven steps, so a field's position in the list says nothing
         * about the size of its number.
         */
        public final static int bottom_sheet_behavior=0x7f0d0029;
        public final static int camera_hint=0x7f0d002a;
        public final static int character_counter_pattern=0x7f0d002d;
        public final static int gravity_center=0x7f0d004f;
        public final static int gravity_left=0x7f0d0050;
        public final static int gravity_right=0x7f0d0051;
        public final static int image_all=0x7f0d005f;
        public final static int image_loading_error=0x7f0d0060;
        public final static int image_select_max_error=0x7f0d0061;
        /**
         * The six login_service fields are consecutive, 0x7f0d0074 to 0x7f0d0079. A new string
         * numbered inside that run would collide with one of them.
         */
        public final static int login_service_phone=0x7f0d0074;
        public final static int login_service_phone_short=0x7f0d0075;
        public final static int login_service_phone_short_hint=0x7f0d0076;
        public final static int login_service_time=0x7f0d0077;
        public final static int login_service_time_1=0x7f0d0078;
        public final static int login_service_time_2=0x7f0d0079;
        /**
         * password_input through path_password_strike_through are six back-to-back values,
         * 0x7f0d00a9 to 0x7f0d00ae. Their adjacency comes only from these literals and nothing
         * here enforces it.
         */
        public final static int password_input=0x7f0d00a9;
        public final static int password_toggle_content_description=0x7f0d00aa;
        public final static int path_password_eye=0x7f0d00ab;
        public final static int path_password_eye_mask_strike_through=0x7f0d00ac;
        public final static int path_password_eye_mask_visible=0x7f0d00ad;
        public final static int path_password_strike_through=0x7f0d00ae;
        public final static int search_menu_title=0x7f0d00d6;
        public final static int skill_support=0x7f0d00dc;
        public final static int status_bar_notification_info_overflow=0x7f0d00dd;

        static {
            // Runs once, when StringIds is initialized, for example the first time code reads
            // app_name. Reading the constant fields above does not trigger it, because their
            // values are copied into callers at compile time. Changing 0x7f0d0022 here reaches
            // compiled callers without rebuilding them. Changing an initialized field above needs
            // every class that uses it recompiled, or those classes keep the old number.
            app_name=0x7f0d0022;
        }
    }

    /**
     * Image identifiers with prefix 0x7f0b. Low parts use uppercase hex letters such as 000A and
     * 00B0, which Java treats exactly like lowercase, and the space before = on each line has no
     * effect. As in StringIds, the numbers rise with gaps: app_warning at 0x0003 is followed by
     * arrows_right at 0x0007.
     */
    public final static class ImageIds {
        public final static int app_warning =0x7f0b0003;
        public final static int arrows_right =0x7f0b0007;
        public final static int arrows_right_black =0x7f0b0008;
        public final static int back =0x7f0b0009;
        /**
         * 0x7f0b000A has low part ten, one above back at 0x0009. Consecutive names get consecutive
         * numbers only where no other identifier lies between them, as base_loading_up_false at
         * 0x000D shows two lines below.
         */
        public final static int back_close =0x7f0b000A;
        public final static int base_loading_up_false =0x7f0b000D;
        public final static int base_loading_up_true =0x7f0b000E;
        public final static int book_show_view =0x7f0b0010;
        public final static int camera =0x7f0b0013;
        public final static int chat_keyboard =0x7f0b0016;
        public final static int chat_more =0x7f0b0017;
        public final static int chat_record =0x7f0b0019;
        public final static int chat_type_camera =0x7f0b001A;
        public final static int chat_type_image =0x7f0b001B;
        public final static int default_banner_image =0x7f0b0028;
        public final static int default_dept_image =0x7f0b0029;
        public final static int default_doc_head =0x7f0b002B;
        public final static int default_doc_man =0x7f0b002C;
        public final static int default_doc_woman =0x7f0b002D;
        public final static int default_head_pat_man =0x7f0b002E;
        public final static int default_head_pat_woman =0x7f0b002F;
        public final static int default_image =0x7f0b0031;
        public final static int default_image_add =0x7f0b0032;
        public final static int default_pat_head =0x7f0b0033;
        public final static int default_pat_man =0x7f0b0034;
        public final static int default_pat_woman =0x7f0b0035;
        public final static int dialog_failed =0x7f0b003B;
        public final static int dialog_succeed =0x7f0b003C;
        public final static int doc_history_del =0x7f0b0048;
        public final static int doc_history_empty =0x7f0b0049;
        public final static int ic_launcher =0x7f0b008E;
        /**
         * A blank final that the static block at the end of this class fills with 0x7f0b0092. That
         * lands between ic_launcher (0x8E) and icon_geo (0x93). Its value is fixed at class
         * initialization rather than in callers' bytecode, and it cannot be used where Java
         * requires a constant expression.
         */
        public final static int icon_en;
        public final static int icon_geo =0x7f0b0093;
        /**
         * Gets 0x7f0b0094 in the static block, filling the slot between icon_geo at 0x93 and
         * icon_tag at 0x95. The result is four consecutive values, 0x92 to 0x95, for icon_en,
         * icon_geo, icon_st and icon_tag.
         */
        public final static int icon_st;
        /**
         * DrawableIds also has a field named icon_tag, holding 0x7f0700d4. Code that
         * static-imports both groups must qualify which one it means; taking the wrong group
         * yields a valid-looking int carrying the other prefix.
         */
        public final static int icon_tag =0x7f0b0095;
        public final static int image_select_default =0x7f0b0096;
        public final static int image_select_false =0x7f0b0097;
        public final static int image_select_file =0x7f0b0098;
        public final static int image_select_true =0x7f0b0099;
        public final static int images_select_camera =0x7f0b009A;
        public final static int launch =0x7f0b009D;
        public final static int loading_failure =0x7f0b00A0;
        public final static int loading_fixation =0x7f0b00A1;
        public final static int loading_tailor =0x7f0b00A2;
        public final static int loagding_empty =0x7f0b00A3;
        public final static int map_addr_search =0x7f0b00A7;
        public final static int map_addr_search_down =0x7f0b00A8;
        public final static int map_me_location =0x7f0b00A9;
        public final static int map_poi_bank =0x7f0b00AA;
        public final static int map_poi_dining =0x7f0b00AB;
        public final static int map_poi_drug =0x7f0b00AC;
        public final static int map_poi_hotel =0x7f0b00AD;
        public final static int map_poi_jyz =0x7f0b00AE;
        public final static int map_tag_b =0x7f0b00AF;
        public final static int map_trip_big_car =0x7f0b00B0;
        public final static int map_trip_bike =0x7f0b00B1;
        public final static int map_trip_small_car =0x7f0b00B2;
        public final static int map_trip_walk =0x7f0b00B3;
        public final static int mbase_back_white =0x7f0b00B4;
        public final static int mbase_pay_alibaba =0x7f0b00B5;
        public final static int mbase_pay_await =0x7f0b00B6;
        public final static int mbase_pay_check =0x7f0b00B7;
        public final static int mbase_pay_uncheck =0x7f0b00B8;
        public final static int mbase_pay_wei =0x7f0b00B9;
        public final static int mbase_pay_yibao =0x7f0b00BA;
        public final static int mbase_record =0x7f0b00BB;
        public final static int mbase_switch =0x7f0b00BC;
        public final static int mbase_switch_frame =0x7f0b00BD;
        public final static int mbase_switch_mask =0x7f0b00BE;
        public final static int mbase_switch_pressed =0x7f0b00BF;
        public final static int mbase_switch_unpressed =0x7f0b00C0;
        public final static int mbase_view_line =0x7f0b00C1;
        /**
         * The left and right triples are six back-to-back numbers, 0x7f0b0155 to 0x7f0b015A, with
         * the left set first. Renumbering one member breaks that run, and nothing in this class
         * detects it.
         */
        public final static int play_voice_left_1 =0x7f0b0155;
        public final static int play_voice_left_2 =0x7f0b0156;
        public final static int play_voice_left_3 =0x7f0b0157;
        public final static int play_voice_right_1 =0x7f0b0158;
        public final static int play_voice_right_2 =0x7f0b0159;
        public final static int play_voice_right_3 =0x7f0b015A;
        /**
         * progress_waiting_bg at 0x165 and push at 0x166 sit right after a gap from 0x15A. The
         * refresh pair that follows starts again at 0x171.
         */
        public final static int progress_waiting_bg =0x7f0b0165;
        public final static int push =0x7f0b0166;
        public final static int refresh_arrows =0x7f0b0171;
        public final static int refresh_loading =0x7f0b0172;
        /**
         * wx_friends at 0x7f0b01A2, one line down, is the largest value in this class. A field
         * appended after it needs a higher low part to keep the ascending order, though that order
         * is never checked.
         */
        public final static int wx_circle =0x7f0b01A1;
        public final static int wx_friends =0x7f0b01A2;

        static {
            // Assigns the two ImageIds blank finals when the class is initialized. Both numbers
            // must stay distinct from every initialized field above; the compiler treats each as a
            // separate field and would accept a repeat.
            icon_en =0x7f0b0092;
            icon_st =0x7f0b0094;
        }
    }

    /**
     * Layout identifiers with prefix 0x7f0a, mixing lowercase (000a) and uppercase (004C, 010F)
     * hex digits to the same effect. Eight fields, map_activity_map_web and the seven mmap
     * entries, are blank finals set in the static block at the end of the class. All the other
     * fields are compile-time constants.
     */
    public final static class LayoutIds {
        /**
         * The abc layouts fill 0x7f0a0000 to 0x7f0a001a with no breaks. The next field,
         * activity_crop, jumps to 0x7f0a0023.
         */
        public final static int abc_action_bar_title_item=0x7f0a0000;
        public final static int abc_action_bar_up_container=0x7f0a0001;
        public final static int abc_action_bar_view_list_nav_layout=0x7f0a0002;
        public final static int abc_action_menu_item_layout=0x7f0a0003;
        public final static int abc_action_menu_layout=0x7f0a0004;
        public final static int abc_action_mode_bar=0x7f0a0005;
        public final static int abc_action_mode_close_item_material=0x7f0a0006;
        public final static int abc_activity_chooser_view=0x7f0a0007;
        public final static int abc_activity_chooser_view_list_item=0x7f0a0008;
        public final static int abc_alert_dialog_button_bar_material=0x7f0a0009;
        public final static int abc_alert_dialog_material=0x7f0a000a;
        public final static int abc_alert_dialog_title_material=0x7f0a000b;
        public final static int abc_dialog_title_material=0x7f0a000c;
        public final static int abc_expanded_menu_layout=0x7f0a000d;
        public final static int abc_list_menu_item_checkbox=0x7f0a000e;
        public final static int abc_list_menu_item_icon=0x7f0a000f;
        public final static int abc_list_menu_item_layout=0x7f0a0010;
        public final static int abc_list_menu_item_radio=0x7f0a0011;
        public final static int abc_popup_menu_header_item_layout=0x7f0a0012;
        public final static int abc_popup_menu_item_layout=0x7f0a0013;
        public final static int abc_screen_content_include=0x7f0a0014;
        public final static int abc_screen_simple=0x7f0a0015;
        public final static int abc_screen_simple_overlay_action_mode=0x7f0a0016;
        public final static int abc_screen_toolbar=0x7f0a0017;
        public final static int abc_search_dropdown_item_icons_2line=0x7f0a0018;
        public final static int abc_search_view=0x7f0a0019;
        public final static int abc_select_dialog_material=0x7f0a001a;
        public final static int activity_crop=0x7f0a0023;
        public final static int activity_image_select=0x7f0a0031;
        public final static int activity_preview=0x7f0a004C;
        /**
         * The design layouts run without a gap from 0x7f0a005D to 0x7f0a006A, fourteen values,
         * before dialog_not_opened jumps to 0x006E.
         */
        public final static int design_bottom_navigation_item=0x7f0a005D;
        public final static int design_bottom_sheet_dialog=0x7f0a005E;
        public final static int design_layout_snackbar=0x7f0a005F;
        public final static int design_layout_snackbar_include=0x7f0a0060;
        public final static int design_layout_tab_icon=0x7f0a0061;
        public final static int design_layout_tab_text=0x7f0a0062;
        public final static int design_menu_item_action_area=0x7f0a0063;
        public final static int design_navigation_item=0x7f0a0064;
        public final static int design_navigation_item_header=0x7f0a0065;
        public final static int design_navigation_item_separator=0x7f0a0066;
        public final static int design_navigation_item_subheader=0x7f0a0067;
        public final static int design_navigation_menu=0x7f0a0068;
        public final static int design_navigation_menu_item=0x7f0a0069;
        public final static int design_text_input_password_icon=0x7f0a006A;
        public final static int dialog_not_opened=0x7f0a006E;
        public final static int footer_loading_small=0x7f0a0070;
        public final static int item_file_image=0x7f0a00DE;
        public final static int item_image=0x7f0a00E9;
        public final static int item_refresh_chat=0x7f0a00FB;
        public final static int item_refresh_header=0x7f0a00FC;
        /**
         * A blank final that the static block sets to 0x7f0a010F. That is one below
         * mbase_action_bar at 0x7f0a0110, so it still sorts before the mbase run that follows.
         */
        public final static int map_activity_map_web;
        public final static int mbase_action_bar=0x7f0a0110;
        public final static int mbase_activity_app_update=0x7f0a0111;
        public final static int mbase_activity_capture=0x7f0a0112;
        public final static int mbase_activity_code=0x7f0a0113;
        public final static int mbase_activity_pay=0x7f0a0114;
        public final static int mbase_activity_pay_await=0x7f0a0115;
        public final static int mbase_activity_webview=0x7f0a0116;
        public final static int mbase_count_num_editview=0x7f0a0117;
        public final static int mbase_dialog_call_phone=0x7f0a0118;
        public final static int mbase_dialog_complete=0x7f0a0119;
        public final static int mbase_dialog_hint=0x7f0a011A;
        public final static int mbase_dialog_waiting=0x7f0a011B;
        public final static int mbase_empty_layout=0x7f0a011C;
        public final static int mbase_item_birth_year=0x7f0a011D;
        public final static int mbase_item_hos_notice=0x7f0a011E;
        public final static int mbase_item_keyboard=0x7f0a011F;
        public final static int mbase_item_option_condition=0x7f0a0120;
        public final static int mbase_popup_addr=0x7f0a0121;
        public final static int mbase_popup_certificates=0x7f0a0122;
        public final static int mbase_popup_date_picker=0x7f0a0123;
        public final static int mbase_popup_item_certificate=0x7f0a0124;
        public final static int mbase_popup_sex=0x7f0a0125;
        public final static int mbase_popupview_option_photo=0x7f0a0126;
        public final static int mbase_view_images_layout=0x7f0a0127;
        public final static int mbase_view_list=0x7f0a0128;
        public final static int mbase_view_list_more=0x7f0a0129;
        public final static int mbase_view_list_swipe=0x7f0a012A;
        public final static int mbase_view_rc=0x7f0a012B;
        public final static int mbase_view_rc_swipe=0x7f0a012C;
        public final static int mbase_view_sound_state=0x7f0a012D;
        /**
         * 0x7f0a012E closes the consecutive run that starts at mbase_action_bar: 0x110 through
         * 0x12E, thirty-one values on thirty-one lines.
         */
        public final static int mbses_item_image_add=0x7f0a012E;
        /**
         * This field and the six mmap fields after it are blank finals assigned 0x7f0a0190 to
         * 0x7f0a0196 in the static block. That places them between 0x12E above and
         * notification_action at 0x1B4. Because they are not constant variables, a switch cannot
         * use them as case labels, while comparing with == works for both kinds of field.
         */
        public final static int mmap_activity;
        public final static int mmap_activity_addr_option_map;
        public final static int mmap_activity_poi;
        public final static int mmap_activity_search_address;
        public final static int mmap_item_address_option;
        public final static int mmap_item_option_addr;
        public final static int mmap_popup_navigation_app;
        /**
         * The notification layouts are fifteen back-to-back values, 0x7f0a01B4 to 0x7f0a01C2, one
         * per line in declaration order.
         */
        public final static int notification_action=0x7f0a01B4;
        public final static int notification_action_tombstone=0x7f0a01B5;
        public final static int notification_media_action=0x7f0a01B6;
        public final static int notification_media_cancel_action=0x7f0a01B7;
        public final static int notification_template_big_media=0x7f0a01B8;
        public final static int notification_template_big_media_custom=0x7f0a01B9;
        public final static int notification_template_big_media_narrow=0x7f0a01BA;
        public final static int notification_template_big_media_narrow_custom=0x7f0a01BB;
        public final static int notification_template_custom_big=0x7f0a01BC;
        public final static int notification_template_icon_group=0x7f0a01BD;
        public final static int notification_template_lines_media=0x7f0a01BE;
        public final static int notification_template_media=0x7f0a01BF;
        public final static int notification_template_media_custom=0x7f0a01C0;
        public final static int notification_template_part_chronometer=0x7f0a01C1;
        public final static int notification_template_part_time=0x7f0a01C2;
        public final static int pager_image=0x7f0a01C5;
        public final static int popup_view_list=0x7f0a01D1;
        public final static int popup_view_option_dept=0x7f0a01D2;
        public final static int pupop_share=0x7f0a01D4;
        public final static int select_dialog_item_material=0x7f0a01D5;
        public final static int select_dialog_multichoice_material=0x7f0a01D6;
        public final static int select_dialog_singlechoice_material=0x7f0a01D7;
        public final static int support_simple_spinner_dropdown_item=0x7f0a01D8;
        /**
         * This tooltip is a layout identifier. tooltip_frame_dark and tooltip_frame_light in
         * DrawableIds are separate numbers with prefix 0x7f07.
         */
        public final static int tooltip=0x7f0a01DB;
        public final static int update_version_dialog=0x7f0a01DD;
        public final static int view_progress=0x7f0a01E3;

        static {
            // Sets the eight layout blank finals in declaration order. Each line must target a
            // field declared without an initializer. Giving one of them an initializer in its
            // declaration while keeping its line here is a compile error, because a final field
            // may be assigned only once.
            map_activity_map_web=0x7f0a010F;
            mmap_activity=0x7f0a0190;
            mmap_activity_addr_option_map=0x7f0a0191;
            mmap_activity_poi=0x7f0a0192;
            mmap_activity_search_address=0x7f0a0193;
            mmap_item_address_option=0x7f0a0194;
            mmap_item_option_addr=0x7f0a0195;
            mmap_popup_navigation_app=0x7f0a0196;
        }
    }

    /**
     * View identifiers with prefix 0x7f08, the largest group. Thirty fields are blank finals set
     * in the static block at its end, among them the addr, map and search entries, lv, name_tv,
     * line_view and web_view. Spaces around or before = on lines such as all, bottom and rc are
     * ignored by Java, so those fields are ordinary constants.
     */
    public final static class ViewIds {
        /**
         * Opens the view list at 0x7f08000d. The smallest low part in this class is 0x0d, so no
         * view field holds 0x7f080000.
         */
        public final static int action0=0x7f08000d;
        public final static int action_back=0x7f08000e;
        public final static int action_bar=0x7f08000f;
        public final static int action_bar_activity_content=0x7f080010;
        public final static int action_bar_container=0x7f080011;
        public final static int action_bar_root=0x7f080012;
        public final static int action_bar_spinner=0x7f080013;
        public final static int action_bar_subtitle=0x7f080014;
        public final static int action_bar_title=0x7f080015;
        public final static int action_container=0x7f080016;
        public final static int action_context_bar=0x7f080017;
        public final static int action_divider=0x7f080018;
        public final static int action_image=0x7f080019;
        public final static int action_menu_divider=0x7f08001a;
        public final static int action_menu_presenter=0x7f08001b;
        public final static int action_mode_bar=0x7f08001c;
        public final static int action_mode_bar_stub=0x7f08001d;
        public final static int action_mode_close_button=0x7f08001e;
        public final static int action_option=0x7f08001f;
        public final static int action_text=0x7f080020;
        public final static int action_title=0x7f080021;
        public final static int actionbar=0x7f080022;
        public final static int actions=0x7f080023;
        public final static int activity_chooser_view_content=0x7f080025;
        public final static int add=0x7f080029;
        /**
         * A blank final set to 0x7f08002F in the static block. It sorts before addr_search_ll
         * (0x32), addr_title_rl (0x33, a plain constant), addr_tv (0x34) and addres_lv (0x35), so
         * constants and blank finals interleave in one numeric sequence.
         */
        public final static int addr_city_tv;
        public final static int addr_search_ll;
        public final static int addr_title_rl=0x7f080033;
        public final static int addr_tv;
        public final static int addres_lv;
        public final static int adr_option_cancel_tv=0x7f08003A;
        public final static int adr_option_confirm_tv=0x7f08003B;
        public final static int alertTitle=0x7f080040;
        /**
         * A short generic name, like bottom, center, left, right, top and start below. It is an
         * ordinary int field, and all is not a Java keyword, so it needs no escaping.
         */
        public final static int all =0x7f080041;
        public final static int always=0x7f080044;
        public final static int async=0x7f08005A;
        public final static int auto=0x7f08005C;
        public final static int background_rt=0x7f080060;
        public final static int baidu_tv;
        public final static int bar_left_tv=0x7f080065;
        public final static int bar_right_tv=0x7f080066;
        public final static int bar_title_tv=0x7f080067;
        public final static int basic=0x7f080068;
        public final static int beginning=0x7f08006A;
        public final static int blocking=0x7f08006E;
        public final static int bottom =0x7f08006F;
        public final static int bottom_rl=0x7f080070;
        public final static int btn_all_tv=0x7f080072;
        public final static int btn_left_tv=0x7f080073;
        public final static int btn_right_tv=0x7f080074;
        public final static int btn_tvs_rl=0x7f080075;
        public final static int buttonPanel=0x7f080077;
        public final static int call_phone_close_iv=0x7f08007C;
        public final static int call_phone_iv=0x7f08007D;
        public final static int call_phone_short_iv=0x7f08007E;
        public final static int camera_tv =0x7f08007F;
        public final static int cancel_action=0x7f080081;
        public final static int cancel_tv=0x7f080085;
        public final static int center=0x7f0800A9;
        public final static int certificate_type_tv=0x7f0800AD;
        public final static int chains=0x7f0800B0;
        public final static int chat_et=0x7f0800B5;
        public final static int chat_layout =0x7f0800B9;
        public final static int chat_more_iv=0x7f0800BA;
        public final static int chat_msg_tv =0x7f0800BC;
        public final static int chat_progressbar=0x7f0800BF;
        public final static int chat_record_tv=0x7f0800C0;
        public final static int chat_send_art_tv=0x7f0800C1;
        public final static int chat_send_camera_tv =0x7f0800C2;
        public final static int chat_send_iamge_tv =0x7f0800C3;
        public final static int chat_send_report_tv=0x7f0800C5;
        public final static int chat_send_tv =0x7f0800C6;
        public final static int chat_type_iv =0x7f0800CB;
        public final static int checkbox=0x7f0800E6;
        public final static int chronometer=0x7f0800F0;
        public final static int code_context_tv=0x7f0800F4;
        public final static int code_iv=0x7f0800F7;
        public final static int collapseActionView=0x7f0800FE;
        public final static int container=0x7f08015A;
        public final static int content=0x7f08015B;
        public final static int contentPanel=0x7f08015C;
        public final static int content_date_tv =0x7f08015D;
        public final static int content_ll=0x7f08015E;
        public final static int coordinator=0x7f080165;
        public final static int count_num_tv=0x7f08016A;
        public final static int custom=0x7f080174;
        public final static int customPanel=0x7f080175;
        public final static int date_tv =0x7f08017A;
        public final static int decode=0x7f08017D;
        public final static int decode_failed=0x7f08017E;
        public final static int decode_succeeded=0x7f08017F;
        public final static int decor_content_parent=0x7f080180;
        public final static int default_activity_button=0x7f080181;
        public final static int dept_item_lv =0x7f08018E;
        public final static int dept_lv =0x7f080190;
        public final static int dept_tv =0x7f080193;
        public final static int design_bottom_sheet=0x7f080198;
        public final static int design_menu_item_action_area=0x7f080199;
        public final static int design_menu_item_action_area_stub=0x7f08019A;
        public final static int design_menu_item_text=0x7f08019B;
        public final static int design_navigation_view=0x7f08019C;
        public final static int dialog_back_tv=0x7f0801AF;
        public final static int dialog_msg_tv =0x7f0801B0;
        public final static int dialog_number_tv=0x7f0801B1;
        public final static int dialog_state_iv=0x7f0801B2;
        public final static int dialog_state_tv=0x7f0801B3;
        public final static int disableHome=0x7f0801B4;
        public final static int dismiss_cb=0x7f0801B8;
        /**
         * The five date-picker columns are consecutive, from dpv_day at 0x7f080202 to dpv_year at
         * 0x7f080206. They are listed alphabetically rather than by calendar order.
         */
        public final static int dpv_day=0x7f080202;
        public final static int dpv_hour=0x7f080203;
        public final static int dpv_minute=0x7f080204;
        public final static int dpv_month=0x7f080205;
        public final static int dpv_year=0x7f080206;
        public final static int edit_query=0x7f08021D;
        public final static int empty_tv=0x7f080221;
        public final static int end=0x7f080222;
        public final static int end_padder=0x7f080223;
        public final static int expand_activities_button=0x7f080247;
        public final static int expanded_menu=0x7f080249;
        public final static int file_name_tv =0x7f080256;
        public final static int file_size_tv =0x7f080257;
        public final static int fill=0x7f080258;
        public final static int fixed=0x7f08025B;
        public final static int foot_load =0x7f080261;
        public final static int footer_rl=0x7f080263;
        public final static int forever=0x7f080264;
        public final static int gaode_tv;
        public final static int ghost_view=0x7f08026C;
        public final static int home=0x7f080298;
        public final static int homeAsUp=0x7f080299;
        public final static int icon=0x7f0802C4;
        public final static int icon_group=0x7f0802C5;
        public final static int ifRoom=0x7f0802C8;
        public final static int image=0x7f0802CB;
        public final static int image_add_iv=0x7f0802CE;
        public final static int image_fl=0x7f0802CF;
        public final static int image_gv=0x7f0802D0;
        public final static int image_vp=0x7f0802D2;
        public final static int images_view=0x7f0802D3;
        public final static int img_progress=0x7f0802D4;
        public final static int info=0x7f0802D8;
        public final static int italic=0x7f0802E1;
        public final static int item_file_iv=0x7f0802EE;
        public final static int item_file_select_iv=0x7f0802EF;
        public final static int item_image_iv=0x7f0802F4;
        public final static int item_image_select_iv=0x7f0802F5;
        public final static int item_image_tv=0x7f0802F6;
        public final static int item_touch_helper_previous_elevation=0x7f080321;
        public final static int largeLabel=0x7f080331;
        public final static int left=0x7f080335;
        public final static int line1=0x7f080339;
        public final static int line3=0x7f08033A;
        public final static int line_view;
        public final static int listMode=0x7f080345;
        public final static int list_item=0x7f080346;
        /**
         * A blank final that the static block sets to 0x7f080379. That is just below
         * ly_myinfo_changeaddress at 0x7f08037A, declared on the next line.
         */
        public final static int lv;
        public final static int ly_myinfo_changeaddress=0x7f08037A;
        public final static int ly_myinfo_changeaddress_child=0x7f08037B;
        public final static int man_tv =0x7f08038A;
        /**
         * From map_layout to map_view, seventeen blank finals receive the consecutive values
         * 0x7f08038D to 0x7f08039D in the static block. They sit between man_tv (0x38A) and masked
         * (0x39E).
         */
        public final static int map_layout;
        public final static int map_me_location_iv;
        public final static int map_msg_rl;
        public final static int map_msg_tv;
        public final static int map_navigation_tv;
        public final static int map_poi_bank_rl;
        public final static int map_poi_dining_rl;
        public final static int map_poi_drug_rl;
        public final static int map_poi_hotel_rl;
        public final static int map_poi_jyz_rl;
        public final static int map_tag_iv;
        public final static int map_tag_top_iv;
        public final static int map_trip_big_car_rl;
        public final static int map_trip_bike_rl;
        public final static int map_trip_small_car_rl;
        public final static int map_trip_walk_rl;
        public final static int map_view;
        public final static int masked=0x7f08039E;
        public final static int media_actions=0x7f08041B;
        public final static int message=0x7f08042E;
        public final static int middle=0x7f080434;
        public final static int mini=0x7f080435;
        public final static int more_ll =0x7f08043B;
        public final static int msg_tv =0x7f080441;
        public final static int multiply=0x7f080445;
        public final static int name_tv;
        public final static int navigation_header_container=0x7f080452;
        public final static int never=0x7f080455;
        public final static int none=0x7f08045F;
        public final static int normal=0x7f080460;
        public final static int notification_background=0x7f080461;
        public final static int notification_main_column=0x7f080462;
        public final static int notification_main_column_container=0x7f080463;
        public final static int opend_confirm_tv=0x7f080483;
        public final static int opend_msg_tv=0x7f080484;
        public final static int packed=0x7f0804EC;
        public final static int parallax=0x7f0804EF;
        public final static int parent=0x7f0804F0;
        public final static int parentPanel=0x7f0804F1;
        public final static int parent_matrix=0x7f0804F2;
        public final static int pat_num_tv =0x7f080528;
        public final static int pay_hint_tv=0x7f080549;
        public final static int pay_time_tv=0x7f080551;
        public final static int pay_tv=0x7f080552;
        public final static int pay_wait_seconds_tv=0x7f080554;
        /**
         * The pay radio-button and row pairs are six consecutive numbers, 0x7f080555 to
         * 0x7f08055A, alternating rb and rl.
         */
        public final static int pay_wx_rb=0x7f080555;
        public final static int pay_wx_rl=0x7f080556;
        public final static int pay_yb_rb=0x7f080557;
        public final static int pay_yb_rl=0x7f080558;
        public final static int pay_zfb_rb=0x7f080559;
        public final static int pay_zfb_rl=0x7f08055A;
        public final static int phone_number_tv=0x7f080564;
        public final static int photo_tv =0x7f08056F;
        public final static int pin=0x7f080573;
        public final static int plus_remark_editview=0x7f080576;
        public final static int poi_type_ll =0x7f08057B;
        public final static int preview_choose_iv=0x7f0805AA;
        public final static int preview_choose_tv=0x7f0805AB;
        public final static int preview_delete_complete_tv=0x7f0805AC;
        public final static int preview_iv=0x7f0805AE;
        public final static int preview_tv=0x7f0805AF;
        public final static int progress_circular=0x7f0805B7;
        public final static int progress_horizontal=0x7f0805B8;
        public final static int progress_il=0x7f0805B9;
        public final static int progress_loading_loading=0x7f0805BA;
        public final static int qrcode_view=0x7f0805D8;
        public final static int quit=0x7f0805DA;
        public final static int radio=0x7f0805DB;
        /**
         * Despite the spaces around =, this is a normal constant with value 0x7f0805DF.
         */
        public final static int rc = 0x7f0805DF;
        public final static int refresh_arrows_iv=0x7f0805F4;
        public final static int refresh_hint_tv=0x7f0805F5;
        public final static int refresh_msg_tv=0x7f0805F7;
        public final static int refresh_progressbar=0x7f0805F8;
        public final static int refresh_time_tv=0x7f0805F9;
        public final static int restart_preview=0x7f080612;
        public final static int right=0x7f08061A;
        public final static int right_icon=0x7f08061B;
        public final static int right_side=0x7f08061C;
        public final static int rl=0x7f08061D;
        public final static int save_image_matrix=0x7f080625;
        public final static int save_non_transition_alpha=0x7f080626;
        public final static int save_scale_type=0x7f080627;
        public final static int screen=0x7f08062D;
        public final static int scrollIndicatorDown=0x7f08062F;
        public final static int scrollIndicatorUp=0x7f080630;
        public final static int scrollView=0x7f080631;
        public final static int scrollable=0x7f080633;
        public final static int search_badge=0x7f080635;
        public final static int search_bar=0x7f080636;
        public final static int search_button=0x7f080637;
        public final static int search_city_tv;
        public final static int search_close_btn=0x7f080639;
        public final static int search_ed;
        public final static int search_edit_frame=0x7f08063B;
        public final static int search_go_btn=0x7f08063C;
        public final static int search_mag_icon=0x7f08063D;
        public final static int search_plate=0x7f08063E;
        public final static int search_src_text=0x7f08063F;
        public final static int search_voice_btn=0x7f080641;
        public final static int select_dialog_listview=0x7f080645;
        public final static int select_view=0x7f08064C;
        public final static int share_cnacel_tv=0x7f08066C;
        public final static int share_view=0x7f08066E;
        public final static int shortcut=0x7f080672;
        public final static int showCustom=0x7f080673;
        public final static int showHome=0x7f080674;
        public final static int showTitle=0x7f080675;
        public final static int smallLabel=0x7f080679;
        public final static int snackbar_action=0x7f08067A;
        public final static int snackbar_text=0x7f08067B;
        public final static int sound_cancel_ll=0x7f08067D;
        public final static int sound_proceed_ll=0x7f08067E;
        public final static int sound_volume_iv=0x7f08067F;
        public final static int spacer=0x7f080681;
        public final static int split_action_bar=0x7f080684;
        public final static int spread=0x7f080686;
        public final static int spread_inside=0x7f080687;
        public final static int sr=0x7f080688;
        public final static int src_atop=0x7f080689;
        public final static int src_in=0x7f08068A;
        public final static int src_over=0x7f08068B;
        public final static int start=0x7f08068C;
        public final static int status_bar_latest_event_content=0x7f080692;
        public final static int submenuarrow=0x7f080693;
        public final static int submit_area=0x7f080694;
        public final static int surface_view=0x7f08069A;
        public final static int tabMode=0x7f08069D;
        public final static int temp=0x7f0806D6;
        public final static int tempValue=0x7f0806D7;
        /**
         * Assigned 0x7f0806D8 in the static block, between tempValue (0x6D7) and text (0x6DA).
         */
        public final static int tenx_tv;
        public final static int text=0x7f0806DA;
        public final static int text2=0x7f0806DB;
        public final static int textSpacerNoButtons=0x7f0806DC;
        public final static int textSpacerNoTitle=0x7f0806DD;
        public final static int text_input_password_toggle=0x7f0806E5;
        public final static int text_layout=0x7f0806E6;
        public final static int textinput_counter=0x7f0806E7;
        public final static int textinput_error=0x7f0806E8;
        public final static int time=0x7f0806EA;
        public final static int time_tv =0x7f0806F1;
        public final static int title=0x7f0806F3;
        public final static int titleDividerNoCustom=0x7f0806F4;
        public final static int title_template=0x7f0806F7;
        public final static int title_tv=0x7f0806F8;
        public final static int top=0x7f0806FD;
        public final static int topPanel=0x7f0806FE;
        public final static int touch_outside=0x7f080706;
        public final static int transition_current_scene=0x7f080707;
        public final static int transition_layout_save=0x7f080708;
        public final static int transition_position=0x7f080709;
        public final static int transition_scene_layoutid_cache=0x7f08070A;
        public final static int transition_transform=0x7f08070B;
        public final static int tv_cancel=0x7f080747;
        public final static int tv_confirm=0x7f080748;
        public final static int tv_hour_unit=0x7f08074C;
        public final static int tv_minute_unit=0x7f08074D;
        public final static int txt_custom_content=0x7f080752;
        public final static int uniform=0x7f08075B;
        public final static int up=0x7f08075F;
        public final static int update_msg_tv=0x7f080761;
        public final static int update_other_tv=0x7f080762;
        public final static int update_pb=0x7f080763;
        public final static int update_progress_tv=0x7f080764;
        public final static int update_versions_tv=0x7f080765;
        public final static int useLogo=0x7f080767;
        public final static int version_confirm_tv=0x7f080783;
        public final static int version_info_tv=0x7f080784;
        public final static int version_msg_tv=0x7f080785;
        public final static int view_offset_helper=0x7f080793;
        public final static int view_rv=0x7f080797;
        public final static int view_sl=0x7f080798;
        public final static int visible=0x7f080799;
        public final static int web_msg_tv=0x7f0807A3;
        public final static int web_title_ll=0x7f0807A6;
        public final static int web_title_tv=0x7f0807A7;
        /**
         * A blank final given 0x7f0807A8 in the static block. That falls between web_title_tv at
         * 0x7A7 and withText at 0x7AA.
         */
        public final static int web_view;
        public final static int withText=0x7f0807AA;
        public final static int woman_tv=0x7f0807AB;
        public final static int wrap=0x7f0807AC;
        public final static int wrap_content=0x7f0807AD;
        public final static int wv_address_area=0x7f0807AE;
        public final static int wv_address_city=0x7f0807AF;
        public final static int wv_address_province=0x7f0807B0;
        public final static int wx_circle_tv=0x7f0807B1;
        /**
         * 0x7f0807B2 is the largest view value here. ImageIds.wx_friends has a different number
         * even though the name is close, because the two groups use different prefixes.
         */
        public final static int wx_friends_tv=0x7f0807B2;

        static {
            // Initializes all thirty view blank finals the first time ViewIds is initialized. No
            // line reads another field, so the order of these lines has no effect. Every blank
            // final declared above must be assigned here exactly once, or the class does not
            // compile.
            addr_city_tv =0x7f08002F;
            addr_search_ll =0x7f080032;
            addr_tv =0x7f080034;
            addres_lv =0x7f080035;
            baidu_tv =0x7f080061;
            gaode_tv =0x7f08026B;
            line_view = 0x7f080343;
            lv = 0x7f080379;
            map_layout = 0x7f08038D;
            map_me_location_iv = 0x7f08038E;
            map_msg_rl = 0x7f08038F;
            map_msg_tv = 0x7f080390;
            map_navigation_tv = 0x7f080391;
            map_poi_bank_rl = 0x7f080392;
            map_poi_dining_rl = 0x7f080393;
            map_poi_drug_rl = 0x7f080394;
            map_poi_hotel_rl = 0x7f080395;
            map_poi_jyz_rl = 0x7f080396;
            map_tag_iv = 0x7f080397;
            map_tag_top_iv = 0x7f080398;
            map_trip_big_car_rl = 0x7f080399;
            map_trip_bike_rl = 0x7f08039A;
            map_trip_small_car_rl = 0x7f08039B;
            map_trip_walk_rl = 0x7f08039C;
            map_view = 0x7f08039D;
            name_tv = 0x7f08044E;
            search_city_tv = 0x7f080638;
            search_ed = 0x7f08063A;
            tenx_tv = 0x7f0806D8;
            // Each statement in this block assigns an int literal, so the block has no step that
            // can throw during class initialization.
            web_view = 0x7f0807A8;
        }
    }

    /**
     * Drawable identifiers with prefix 0x7f07. Only ground_overlay and icon_tag are blank finals,
     * set in the static block at the end; the rest are constants rising from 0x7f070006.
     */
    public final static class DrawableIds {
        /**
         * The abc drawables run without a break from 0x7f070006 to 0x7f070058, eighty-three values
         * on eighty-three lines. The next field, avd_hide_password, jumps to 0x7f070061.
         */
        public final static int abc_ab_share_pack_mtrl_alpha=0x7f070006;
        public final static int abc_action_bar_item_background_material=0x7f070007;
        public final static int abc_btn_borderless_material=0x7f070008;
        public final static int abc_btn_check_material=0x7f070009;
        public final static int abc_btn_check_to_on_mtrl_000=0x7f07000a;
        public final static int abc_btn_check_to_on_mtrl_015=0x7f07000b;
        public final static int abc_btn_colored_material=0x7f07000c;
        public final static int abc_btn_default_mtrl_shape=0x7f07000d;
        public final static int abc_btn_radio_material=0x7f07000e;
        public final static int abc_btn_radio_to_on_mtrl_000=0x7f07000f;
        public final static int abc_btn_radio_to_on_mtrl_015=0x7f070010;
        public final static int abc_btn_switch_to_on_mtrl_00001=0x7f070011;
        public final static int abc_btn_switch_to_on_mtrl_00012=0x7f070012;
        public final static int abc_cab_background_internal_bg=0x7f070013;
        public final static int abc_cab_background_top_material=0x7f070014;
        public final static int abc_cab_background_top_mtrl_alpha=0x7f070015;
        public final static int abc_control_background_material=0x7f070016;
        public final static int abc_dialog_material_background=0x7f070017;
        public final static int abc_edit_text_material=0x7f070018;
        public final static int abc_ic_ab_back_material=0x7f070019;
        public final static int abc_ic_arrow_drop_right_black_24dp=0x7f07001a;
        public final static int abc_ic_clear_material=0x7f07001b;
        public final static int abc_ic_commit_search_api_mtrl_alpha=0x7f07001c;
        public final static int abc_ic_go_search_api_material=0x7f07001d;
        public final static int abc_ic_menu_copy_mtrl_am_alpha=0x7f07001e;
        public final static int abc_ic_menu_cut_mtrl_alpha=0x7f07001f;
        public final static int abc_ic_menu_overflow_material=0x7f070020;
        public final static int abc_ic_menu_paste_mtrl_am_alpha=0x7f070021;
        public final static int abc_ic_menu_selectall_mtrl_alpha=0x7f070022;
        public final static int abc_ic_menu_share_mtrl_alpha=0x7f070023;
        public final static int abc_ic_search_api_material=0x7f070024;
        public final static int abc_ic_star_black_16dp=0x7f070025;
        public final static int abc_ic_star_black_36dp=0x7f070026;
        public final static int abc_ic_star_black_48dp=0x7f070027;
        public final static int abc_ic_star_half_black_16dp=0x7f070028;
        public final static int abc_ic_star_half_black_36dp=0x7f070029;
        public final static int abc_ic_star_half_black_48dp=0x7f07002a;
        public final static int abc_ic_voice_search_api_material=0x7f07002b;
        public final static int abc_item_background_holo_dark=0x7f07002c;
        public final static int abc_item_background_holo_light=0x7f07002d;
        public final static int abc_list_divider_mtrl_alpha=0x7f07002e;
        public final static int abc_list_focused_holo=0x7f07002f;
        public final static int abc_list_longpressed_holo=0x7f070030;
        public final static int abc_list_pressed_holo_dark=0x7f070031;
        public final static int abc_list_pressed_holo_light=0x7f070032;
        public final static int abc_list_selector_background_transition_holo_dark=0x7f070033;
        public final static int abc_list_selector_background_transition_holo_light=0x7f070034;
        public final static int abc_list_selector_disabled_holo_dark=0x7f070035;
        public final static int abc_list_selector_disabled_holo_light=0x7f070036;
        public final static int abc_list_selector_holo_dark=0x7f070037;
        public final static int abc_list_selector_holo_light=0x7f070038;
        public final static int abc_menu_hardkey_panel_mtrl_mult=0x7f070039;
        public final static int abc_popup_background_mtrl_mult=0x7f07003a;
        public final static int abc_ratingbar_indicator_material=0x7f07003b;
        public final static int abc_ratingbar_material=0x7f07003c;
        public final static int abc_ratingbar_small_material=0x7f07003d;
        public final static int abc_scrubber_control_off_mtrl_alpha=0x7f07003e;
        public final static int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003f;
        public final static int abc_scrubber_control_to_pressed_mtrl_005=0x7f070040;
        public final static int abc_scrubber_primary_mtrl_alpha=0x7f070041;
        public final static int abc_scrubber_track_mtrl_alpha=0x7f070042;
        public final static int abc_seekbar_thumb_material=0x7f070043;
        public final static int abc_seekbar_tick_mark_material=0x7f070044;
        public final static int abc_seekbar_track_material=0x7f070045;
        public final static int abc_spinner_mtrl_am_alpha=0x7f070046;
        public final static int abc_spinner_textfield_background_material=0x7f070047;
        public final static int abc_switch_thumb_material=0x7f070048;
        public final static int abc_switch_track_mtrl_alpha=0x7f070049;
        public final static int abc_tab_indicator_material=0x7f07004a;
        public final static int abc_tab_indicator_mtrl_alpha=0x7f07004b;
        public final static int abc_text_cursor_material=0x7f07004c;
        public final static int abc_text_select_handle_left_mtrl_dark=0x7f07004d;
        public final static int abc_text_select_handle_left_mtrl_light=0x7f07004e;
        public final static int abc_text_select_handle_middle_mtrl_dark=0x7f07004f;
        public final static int abc_text_select_handle_middle_mtrl_light=0x7f070050;
        public final static int abc_text_select_handle_right_mtrl_dark=0x7f070051;
        public final static int abc_text_select_handle_right_mtrl_light=0x7f070052;
        public final static int abc_textfield_activated_mtrl_alpha=0x7f070053;
        public final static int abc_textfield_default_mtrl_alpha=0x7f070054;
        public final static int abc_textfield_search_activated_mtrl_alpha=0x7f070055;
        public final static int abc_textfield_search_default_mtrl_alpha=0x7f070056;
        public final static int abc_textfield_search_material=0x7f070057;
        public final static int abc_vector_test=0x7f070058;
        public final static int avd_hide_password=0x7f070061;
        public final static int avd_show_password=0x7f070062;
        public final static int banner_circle_icon=0x7f070063;
        public final static int chat_et_bg=0x7f070083;
        public final static int chat_left=0x7f070089;
        public final static int chat_right=0x7f07008a;
        public final static int chat_send_btn=0x7f07008b;
        public final static int circle_rating_bar_full=0x7f07008d;
        public final static int circle_select_false=0x7f07008e;
        public final static int circle_select_true=0x7f07008f;
        public final static int design_bottom_navigation_item_background=0x7f070095;
        public final static int design_fab_background=0x7f070096;
        public final static int design_ic_visibility=0x7f070097;
        public final static int design_ic_visibility_off=0x7f070098;
        public final static int design_password_eye=0x7f070099;
        public final static int design_snackbar_background=0x7f07009a;
        public final static int dialog_bg=0x7f07009d;
        public final static int dialog_not_opened_confirm_bg=0x7f07009e;
        public final static int green_4_bg=0x7f0700af;
        /**
         * Set to 0x7f0700b0 in the static block, one above green_4_bg at 0x7f0700af declared just
         * before it.
         */
        public final static int ground_overlay;
        /**
         * A drawable id, 0x7f0700d4, distinct from ImageIds.icon_tag at 0x7f0b0095. This one is a
         * blank final and that one is a constant, so only the ImageIds field can serve as a switch
         * case label.
         */
        public final static int icon_tag;
        public final static int mbase_app_update_bg=0x7f0700df;
        public final static int mbase_pay_bg=0x7f0700e0;
        public final static int mbase_pay_check_select=0x7f0700e1;
        public final static int mbase_wheel_bg=0x7f0700e2;
        public final static int mbase_wheel_val=0x7f0700e3;
        public final static int mmap_msg_bg=0x7f070107;
        public final static int mmap_navigation_bg=0x7f070108;
        public final static int mmap_search_controls_bg=0x7f070109;
        public final static int mmap_search_controls_new_bg=0x7f07010a;
        public final static int navigation_empty_icon=0x7f070116;
        public final static int notification_action_background=0x7f070117;
        public final static int notification_bg=0x7f070118;
        public final static int notification_bg_low=0x7f070119;
        public final static int notification_bg_low_normal=0x7f07011a;
        public final static int notification_bg_low_pressed=0x7f07011b;
        public final static int notification_bg_normal=0x7f07011c;
        public final static int notification_bg_normal_pressed=0x7f07011d;
        public final static int notification_icon_background=0x7f07011e;
        public final static int notification_template_icon_bg=0x7f07011f;
        public final static int notification_template_icon_low_bg=0x7f070120;
        public final static int notification_tile_bg=0x7f070121;
        public final static int notify_panel_notification_icon_bg=0x7f070122;
        public final static int play_voice_left=0x7f07012a;
        public final static int play_voice_right=0x7f07012b;
        public final static int progres_circle=0x7f070132;
        public final static int progress=0x7f070133;
        /**
         * Written with an uppercase 0X prefix, which Java reads exactly as 0x. The value is
         * 0x7f070134, one above progress at 0x133, and the next line holds 0x135.
         */
        public final static int progress_indeterminte_layer=0X7f070134;
        public final static int progress_indeterminte_layer_refresh=0X7f070135;
        public final static int rating_bar_big=0x7f070139;
        public final static int sound_cancel=0x7f070145;
        public final static int sound_proceed_bg=0x7f070146;
        public final static int sound_proceed_phone=0x7f070147;
        /**
         * The seven sound_volume drawables are consecutive, 0x7f070148 to 0x7f07014e, numbered 1
         * to 7 in the same order.
         */
        public final static int sound_volume_1=0x7f070148;
        public final static int sound_volume_2=0x7f070149;
        public final static int sound_volume_3=0x7f07014a;
        public final static int sound_volume_4=0x7f07014b;
        public final static int sound_volume_5=0x7f07014c;
        public final static int sound_volume_6=0x7f07014d;
        public final static int sound_volume_7=0x7f07014e;
        public final static int starnormal=0x7f07014f;
        public final static int starpress=0x7f070150;
        public final static int tab_circle_red=0x7f070151;
        public final static int tooltip_frame_dark=0x7f070159;
        public final static int tooltip_frame_light=0x7f07015a;
        /**
         * 0x7f070160 is the highest drawable constant in this class.
         */
        public final static int white_btn=0x7f070160;

        static {
            // Assigns the two drawable blank finals. 0x7f0700b0 and 0x7f0700d4 must not repeat any
            // initialized field here. Because they are read at run time, editing them reaches
            // compiled callers without rebuilding those callers.
            ground_overlay=0x7f0700b0;
            icon_tag=0x7f0700d4;
        }
    }
}
