/*
 * Holds fixed int identifiers in nested static classes, grouped by the kind of name they carry:
 * styles and themes, two separate drawable groups, layouts, view ids and colors. Nothing here
 * computes anything; a caller reads a field and gets one of three kinds of value: a literal
 * written beside the field, a value put in by the class's static block, or, in part of Id, the
 * value of the same-named R.id field. The nested classes share no state and need no call order.
 * The kind of value still matters to callers. A field with a literal initializer is a compile-time
 * constant that javac copies into every class that reads it. A field filled in a static block is
 * read at run time, and the first such read makes its class run that block. Some names occur in
 * two nested classes with different values, so callers must name the class as well as the field.
 */
package dranodor;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, so every id is reached
 * through a nested class, for example AppResources.Layout.item_card, which yields 2131361985.
 */
public final class AppResources {
	/**
	 * Style and theme ids written in decimal. The order of the listing and the order of the values
	 * often differ. For example, Base_ThemeOverlay_AppCompat (2131624015) appears above
	 * Base_Theme_AppCompat (2131624001). Code must not step from one field to the next expecting
	 * the value to rise by one. One field, CommonDialog, has no initializer and gets its value in
	 * the static block at the end of the class. The rest are compile-time constants.
	 */
	public static final class ResourceIds {
		/**
		 * This is the lowest value in the class, 2131623936, which is 0x7f0e0000 in hex. The
		 * values then mostly rise by one down the list. There are gaps: AppTheme holds 2131623943
		 * and the next value, on Base_AlertDialog_AppCompat, is 2131623945.
		 */
		public static final int AddrSearchNoAction = 2131623936;
		public static final int AlertDialog_AppCompat = 2131623937;
		public static final int AlertDialog_AppCompat_Light = 2131623938;
		public static final int Animation_AppCompat_Dialog = 2131623939;
		public static final int Animation_AppCompat_DropDownUp = 2131623940;
		public static final int Animation_AppCompat_Tooltip = 2131623941;
		public static final int Animation_Design_BottomSheetDialog = 2131623942;
		/**
		 * AppTheme is 2131623943, and the next field down skips to 2131623945. A new entry with an
		 * unused number could fill such a gap without shifting any existing value.
		 */
		public static final int AppTheme = 2131623943;
		public static final int Base_AlertDialog_AppCompat = 2131623945;
		public static final int Base_AlertDialog_AppCompat_Light = 2131623946;
		public static final int Base_Animation_AppCompat_Dialog = 2131623947;
		public static final int Base_Animation_AppCompat_DropDownUp = 2131623948;
		public static final int Base_Animation_AppCompat_Tooltip = 2131623949;
		public static final int Base_CardView = 2131623950;
		/**
		 * The two dialog-title entries are listed in reverse of their values.
		 * Base_DialogWindowTitleBackground_AppCompat holds 2131623952, yet it sits above
		 * Base_DialogWindowTitle_AppCompat, which holds 2131623951. Values must be looked up by
		 * name, never inferred from position.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 2131623952;
		public static final int Base_DialogWindowTitle_AppCompat = 2131623951;
		/**
		 * Base_TextAppearance_AppCompat starts a run from 2131623953 to 2131624000 on
		 * Base_TextAppearance_Widget_AppCompat_Toolbar_Title. Along that run the values climb by
		 * one in listing order.
		 */
		public static final int Base_TextAppearance_AppCompat = 2131623953;
		public static final int Base_TextAppearance_AppCompat_Body1 = 2131623954;
		public static final int Base_TextAppearance_AppCompat_Body2 = 2131623955;
		public static final int Base_TextAppearance_AppCompat_Button = 2131623956;
		public static final int Base_TextAppearance_AppCompat_Caption = 2131623957;
		public static final int Base_TextAppearance_AppCompat_Display1 = 2131623958;
		public static final int Base_TextAppearance_AppCompat_Display2 = 2131623959;
		public static final int Base_TextAppearance_AppCompat_Display3 = 2131623960;
		public static final int Base_TextAppearance_AppCompat_Display4 = 2131623961;
		public static final int Base_TextAppearance_AppCompat_Headline = 2131623962;
		public static final int Base_TextAppearance_AppCompat_Inverse = 2131623963;
		public static final int Base_TextAppearance_AppCompat_Large = 2131623964;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131623965;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131623966;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131623967;
		public static final int Base_TextAppearance_AppCompat_Medium = 2131623968;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131623969;
		public static final int Base_TextAppearance_AppCompat_Menu = 2131623970;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 2131623971;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131623972;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131623973;
		public static final int Base_TextAppearance_AppCompat_Small = 2131623974;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131623975;
		public static final int Base_TextAppearance_AppCompat_Subhead = 2131623976;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131623977;
		public static final int Base_TextAppearance_AppCompat_Title = 2131623978;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131623979;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 2131623980;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131623981;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131623982;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131623983;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131623984;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131623985;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131623986;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131623987;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131623988;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131623989;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131623990;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131623991;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131623992;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131623993;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131623994;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131623995;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131623996;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131623997;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131623998;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131623999;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131624000;
		/**
		 * The seven Base_ThemeOverlay_ entries hold 2131624015 through 2131624021, yet they are
		 * listed above the Base_Theme_ entries, which hold the lower values 2131624001 through
		 * 2131624014.
		 */
		public static final int Base_ThemeOverlay_AppCompat = 2131624015;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131624016;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 2131624017;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131624018;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131624019;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131624020;
		public static final int Base_ThemeOverlay_AppCompat_Light = 2131624021;
		/**
		 * Within Base_Theme_, DialogWhenLarge (2131624007) is listed before Dialog_Alert
		 * (2131624004), Dialog_FixedSize (2131624005) and Dialog_MinWidth (2131624006). The same
		 * happens in the Light group below, where DialogWhenLarge holds 2131624014 and the Dialog_
		 * variants hold 2131624011 to 2131624013.
		 */
		public static final int Base_Theme_AppCompat = 2131624001;
		public static final int Base_Theme_AppCompat_CompactMenu = 2131624002;
		public static final int Base_Theme_AppCompat_Dialog = 2131624003;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131624007;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 2131624004;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131624005;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131624006;
		public static final int Base_Theme_AppCompat_Light = 2131624008;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131624009;
		public static final int Base_Theme_AppCompat_Light_Dialog = 2131624010;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131624014;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131624011;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131624012;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131624013;
		/**
		 * Base_V11_ThemeOverlay_AppCompat_Dialog holds 2131624024 but comes before
		 * Base_V11_Theme_AppCompat_Dialog (2131624022). The Base_V21 and Base_V7 groups further
		 * down repeat this pattern: their ThemeOverlay holds 2131624032 and 2131624046 while their
		 * Theme_ entries start lower.
		 */
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 2131624024;
		public static final int Base_V11_Theme_AppCompat_Dialog = 2131624022;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131624023;
		/**
		 * The Base_V12, Base_V14, Base_V21, Base_V22, Base_V23 and Base_V26 entries run from
		 * 2131624025 to 2131624041. Apart from the ThemeOverlay swaps noted above, they take their
		 * numbers in the order shown.
		 */
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131624025;
		public static final int Base_V12_Widget_AppCompat_EditText = 2131624026;
		public static final int Base_V14_Widget_Design_AppBarLayout = 2131624027;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131624032;
		public static final int Base_V21_Theme_AppCompat = 2131624028;
		public static final int Base_V21_Theme_AppCompat_Dialog = 2131624029;
		public static final int Base_V21_Theme_AppCompat_Light = 2131624030;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131624031;
		public static final int Base_V21_Widget_Design_AppBarLayout = 2131624033;
		public static final int Base_V22_Theme_AppCompat = 2131624034;
		public static final int Base_V22_Theme_AppCompat_Light = 2131624035;
		public static final int Base_V23_Theme_AppCompat = 2131624036;
		public static final int Base_V23_Theme_AppCompat_Light = 2131624037;
		public static final int Base_V26_Theme_AppCompat = 2131624038;
		public static final int Base_V26_Theme_AppCompat_Light = 2131624039;
		public static final int Base_V26_Widget_AppCompat_Toolbar = 2131624040;
		public static final int Base_V26_Widget_Design_AppBarLayout = 2131624041;
		/**
		 * Base_V7_ThemeOverlay_AppCompat_Dialog is 2131624046, listed above
		 * Base_V7_Theme_AppCompat (2131624042). After these, the Base_V7 widget entries resume at
		 * 2131624047.
		 */
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131624046;
		public static final int Base_V7_Theme_AppCompat = 2131624042;
		public static final int Base_V7_Theme_AppCompat_Dialog = 2131624043;
		public static final int Base_V7_Theme_AppCompat_Light = 2131624044;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131624045;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131624047;
		public static final int Base_V7_Widget_AppCompat_EditText = 2131624048;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 2131624049;
		/**
		 * Base_Widget_AppCompat_ActionBar opens a run starting at 2131624050 that reaches
		 * Base_Widget_Design_TabLayout at 2131624108. Only the ButtonBar pair below breaks the
		 * match between listing order and value order.
		 */
		public static final int Base_Widget_AppCompat_ActionBar = 2131624050;
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131624051;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131624052;
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131624053;
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131624054;
		public static final int Base_Widget_AppCompat_ActionButton = 2131624055;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131624056;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131624057;
		public static final int Base_Widget_AppCompat_ActionMode = 2131624058;
		public static final int Base_Widget_AppCompat_ActivityChooserView = 2131624059;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131624060;
		public static final int Base_Widget_AppCompat_Button = 2131624061;
		/**
		 * Base_Widget_AppCompat_ButtonBar (2131624067) and its AlertDialog variant (2131624068)
		 * are listed above the five Button_ entries, which hold 2131624062 through 2131624066. The
		 * later Widget_AppCompat_ block lists its ButtonBar pair after the Button_ entries, where
		 * the values also come after them.
		 */
		public static final int Base_Widget_AppCompat_ButtonBar = 2131624067;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131624068;
		public static final int Base_Widget_AppCompat_Button_Borderless = 2131624062;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131624063;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131624064;
		public static final int Base_Widget_AppCompat_Button_Colored = 2131624065;
		public static final int Base_Widget_AppCompat_Button_Small = 2131624066;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131624069;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131624070;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131624071;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131624072;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131624073;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131624074;
		public static final int Base_Widget_AppCompat_EditText = 2131624075;
		public static final int Base_Widget_AppCompat_ImageButton = 2131624076;
		public static final int Base_Widget_AppCompat_Light_ActionBar = 2131624077;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131624078;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131624079;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131624080;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131624081;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131624082;
		public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131624083;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131624084;
		public static final int Base_Widget_AppCompat_ListMenuView = 2131624085;
		public static final int Base_Widget_AppCompat_ListPopupWindow = 2131624086;
		public static final int Base_Widget_AppCompat_ListView = 2131624087;
		public static final int Base_Widget_AppCompat_ListView_DropDown = 2131624088;
		public static final int Base_Widget_AppCompat_ListView_Menu = 2131624089;
		public static final int Base_Widget_AppCompat_PopupMenu = 2131624090;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131624091;
		public static final int Base_Widget_AppCompat_PopupWindow = 2131624092;
		public static final int Base_Widget_AppCompat_ProgressBar = 2131624093;
		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131624094;
		public static final int Base_Widget_AppCompat_RatingBar = 2131624095;
		public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131624096;
		public static final int Base_Widget_AppCompat_RatingBar_Small = 2131624097;
		public static final int Base_Widget_AppCompat_SearchView = 2131624098;
		public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131624099;
		public static final int Base_Widget_AppCompat_SeekBar = 2131624100;
		public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131624101;
		public static final int Base_Widget_AppCompat_Spinner = 2131624102;
		public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131624103;
		public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131624104;
		public static final int Base_Widget_AppCompat_Toolbar = 2131624105;
		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131624106;
		public static final int Base_Widget_Design_AppBarLayout = 2131624107;
		public static final int Base_Widget_Design_TabLayout = 2131624108;
		/**
		 * CardHintView continues directly from Base_Widget_Design_TabLayout, going from 2131624108
		 * to 2131624109. From here the names use a different casing style but share the same
		 * numbering run.
		 */
		public static final int CardHintView = 2131624109;
		public static final int CardTabLayout = 2131624110;
		public static final int CardValueView = 2131624111;
		public static final int CardView = 2131624112;
		public static final int CardView_Dark = 2131624113;
		public static final int CardView_Light = 2131624114;
		public static final int CheckBox = 2131624115;
		/**
		 * ConsultHintTv holds 2131624117, although CheckBox just above holds 2131624115. The value
		 * between them, 2131624116, belongs to CommonDialog, which is declared further down and
		 * assigned in the static block.
		 */
		public static final int ConsultHintTv = 2131624117;
		public static final int ConsultLl = 2131624118;
		/**
		 * DatePicker is 2131624121. The run then continues through the Doc entries up to
		 * DocTeamNameIv at 2131624134.
		 */
		public static final int DatePicker = 2131624121;
		public static final int DocAttentionIv = 2131624122;
		public static final int DocCardTv = 2131624123;
		public static final int DocGradeTagTv = 2131624124;
		public static final int DocPrescribeTagTv = 2131624125;
		public static final int DocQueryTabConditionLl = 2131624126;
		public static final int DocQueryTabIndicatorTv = 2131624127;
		public static final int DocQueryTabRl = 2131624128;
		public static final int DocQueryTabValueConditionBaseTv = 2131624130;
		public static final int DocQueryTabValueConditionTv = 2131624131;
		public static final int DocQueryTabValueTv = 2131624132;
		public static final int DocTabValueTv = 2131624133;
		public static final int DocTeamNameIv = 2131624134;
		/**
		 * The values jump from 2131624134 on DocTeamNameIv to 2131624156 here. Line10View is
		 * listed before LineView because the digit '1' sorts before 'V' in these names.
		 */
		public static final int Line10View = 2131624156;
		public static final int LineView = 2131624157;
		public static final int LineViewDA = 2131624158;
		public static final int LineViewF = 2131624159;
		public static final int LineViewF1 = 2131624160;
		public static final int LineViewF5 = 2131624161;
		public static final int ListView = 2131624162;
		public static final int MeDocTagTv = 2131624163;
		/**
		 * MyRatingBar is 2131624167. Compared with MeDocTagTv (2131624163) just above, three
		 * numbers are skipped.
		 */
		public static final int MyRatingBar = 2131624167;
		public static final int NoActionBar = 2131624168;
		public static final int NurseMemberTagTv = 2131624169;
		public static final int PageIndicatorSmall = 2131624171;
		public static final int PatCardModifyPopTv = 2131624172;
		/**
		 * PickerThemeFullScreen is 2131624177. The Platform_ entries that follow use 2131624178 to
		 * 2131624191 in the order they are listed.
		 */
		public static final int PickerThemeFullScreen = 2131624177;
		public static final int Platform_AppCompat = 2131624178;
		public static final int Platform_AppCompat_Light = 2131624179;
		public static final int Platform_ThemeOverlay_AppCompat = 2131624180;
		public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131624181;
		public static final int Platform_ThemeOverlay_AppCompat_Light = 2131624182;
		public static final int Platform_V11_AppCompat = 2131624183;
		public static final int Platform_V11_AppCompat_Light = 2131624184;
		public static final int Platform_V14_AppCompat = 2131624185;
		public static final int Platform_V14_AppCompat_Light = 2131624186;
		public static final int Platform_V21_AppCompat = 2131624187;
		public static final int Platform_V21_AppCompat_Light = 2131624188;
		public static final int Platform_V25_AppCompat = 2131624189;
		public static final int Platform_V25_AppCompat_Light = 2131624190;
		public static final int Platform_Widget_AppCompat_Spinner = 2131624191;
		/**
		 * PopupAnimation (2131624192) and PopupView_text (2131624193) are next to each other. The
		 * Registration entries below start at 2131624195.
		 */
		public static final int PopupAnimation = 2131624192;
		public static final int PopupView_text = 2131624193;
		public static final int RegistrationBtnTv = 2131624195;
		public static final int RegistrationHintLl = 2131624196;
		public static final int RegistrationHintTv = 2131624197;
		public static final int RegistrationTagTv = 2131624198;
		/**
		 * The RtlOverlay_ entries occupy 2131624199 to 2131624210 in listing order, and the two
		 * RtlUnderlay_ entries take 2131624211 and 2131624212.
		 */
		public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131624199;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131624200;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131624201;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131624202;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131624203;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131624204;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131624205;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131624206;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131624207;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131624208;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131624209;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131624210;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131624211;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131624212;
		/**
		 * SpaceView through TagView hold 2131624213 to 2131624216. TextAppearance_AppCompat below
		 * starts at 2131624218.
		 */
		public static final int SpaceView = 2131624213;
		public static final int Start_NoActionBar = 2131624214;
		public static final int Start_NoActionBar_Lucency = 2131624215;
		public static final int TagView = 2131624216;
		/**
		 * TextAppearance_AppCompat opens a run that is cut in two. The entries here stop at
		 * Notification (2131624238). The run resumes further down with Notification_Info at
		 * 2131624239, after the ThemeOverlay, Theme_ and Theme_Design entries.
		 */
		public static final int TextAppearance_AppCompat = 2131624218;
		public static final int TextAppearance_AppCompat_Body1 = 2131624219;
		public static final int TextAppearance_AppCompat_Body2 = 2131624220;
		public static final int TextAppearance_AppCompat_Button = 2131624221;
		public static final int TextAppearance_AppCompat_Caption = 2131624222;
		public static final int TextAppearance_AppCompat_Display1 = 2131624223;
		public static final int TextAppearance_AppCompat_Display2 = 2131624224;
		public static final int TextAppearance_AppCompat_Display3 = 2131624225;
		public static final int TextAppearance_AppCompat_Display4 = 2131624226;
		public static final int TextAppearance_AppCompat_Headline = 2131624227;
		public static final int TextAppearance_AppCompat_Inverse = 2131624228;
		public static final int TextAppearance_AppCompat_Large = 2131624229;
		public static final int TextAppearance_AppCompat_Large_Inverse = 2131624230;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131624231;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131624232;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131624233;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131624234;
		public static final int TextAppearance_AppCompat_Medium = 2131624235;
		public static final int TextAppearance_AppCompat_Medium_Inverse = 2131624236;
		public static final int TextAppearance_AppCompat_Menu = 2131624237;
		/**
		 * This is the last value before the listing switches to the theme groups. The next higher
		 * number, 2131624239, is on TextAppearance_AppCompat_Notification_Info, lower in the
		 * class.
		 */
		public static final int TextAppearance_AppCompat_Notification = 2131624238;

        /**
         * CommonDialog is a blank final with no initializer. The static block at the end of
         * ResourceIds sets it to 2131624116. Because of that it is not a compile-time constant.
         * Readers fetch it at run time, so it cannot be used as a switch case label. The first
         * read of it makes ResourceIds run its static initialization. Changing its value in the
         * block does not require recompiling the readers.
         */
        public final static int CommonDialog;
        /**
         * The ThemeOverlay_AppCompat entries hold 2131624325 through 2131624331. They come last in
         * the combined run that starts with Theme_AppCompat at 2131624298, even though they are
         * listed first.
         */
        public static final int ThemeOverlay_AppCompat = 2131624325;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131624326;
        public static final int ThemeOverlay_AppCompat_Dark = 2131624327;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131624328;
        public static final int ThemeOverlay_AppCompat_Dialog = 2131624329;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131624330;
        public static final int ThemeOverlay_AppCompat_Light = 2131624331;

        /**
         * Theme_AppCompat starts that combined run at 2131624298. The run goes through the
         * Theme_AppCompat_ entries to 2131624318, then Theme_Design to 2131624324, then the
         * ThemeOverlay entries above to 2131624331.
         */
        public static final int Theme_AppCompat = 2131624298;
        public static final int Theme_AppCompat_CompactMenu = 2131624299;
        public static final int Theme_AppCompat_DayNight = 2131624300;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131624301;
        public static final int Theme_AppCompat_DayNight_Dialog = 2131624302;
        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge (2131624305) is listed above Dialog_Alert
         * (2131624303) and Dialog_MinWidth (2131624304). The non-DayNight and Light groups below
         * repeat this ordering.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131624305;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131624303;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131624304;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 2131624306;
        public static final int Theme_AppCompat_Dialog = 2131624307;
        public static final int Theme_AppCompat_DialogWhenLarge = 2131624310;
        public static final int Theme_AppCompat_Dialog_Alert = 2131624308;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131624309;
        public static final int Theme_AppCompat_Light = 2131624311;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131624312;
        public static final int Theme_AppCompat_Light_Dialog = 2131624313;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131624316;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131624314;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131624315;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131624317;
        public static final int Theme_AppCompat_NoActionBar = 2131624318;

        /**
         * The Theme_Design entries take 2131624319 to 2131624324, continuing right after
         * Theme_AppCompat_NoActionBar at 2131624318.
         */
        public static final int Theme_Design = 2131624319;
        public static final int Theme_Design_BottomSheetDialog = 2131624320;
        public static final int Theme_Design_Light = 2131624321;
        public static final int Theme_Design_Light_BottomSheetDialog = 2131624322;
        public static final int Theme_Design_Light_NoActionBar = 2131624323;
        public static final int Theme_Design_NoActionBar = 2131624324;

        /**
         * The TextAppearance_AppCompat run picks up here at 2131624239, one past Notification at
         * 2131624238. It then climbs by one through the Notification, SearchResult, size and
         * Widget entries down to 2131624275.
         */
        public static final int TextAppearance_AppCompat_Notification_Info = 2131624239;
        public static final int TextAppearance_AppCompat_Notification_Info_Media = 2131624240;
		public static final int TextAppearance_AppCompat_Notification_Line2 = 2131624241;

		public static final int TextAppearance_AppCompat_Notification_Line2_Media = 2131624242;

		public static final int TextAppearance_AppCompat_Notification_Media = 2131624243;

		public static final int TextAppearance_AppCompat_Notification_Time = 2131624244;

		public static final int TextAppearance_AppCompat_Notification_Time_Media = 2131624245;

		public static final int TextAppearance_AppCompat_Notification_Title = 2131624246;

		public static final int TextAppearance_AppCompat_Notification_Title_Media = 2131624247;

		public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131624248;

		public static final int TextAppearance_AppCompat_SearchResult_Title = 2131624249;

		public static final int TextAppearance_AppCompat_Small = 2131624250;

		public static final int TextAppearance_AppCompat_Small_Inverse = 2131624251;

		public static final int TextAppearance_AppCompat_Subhead = 2131624252;

		public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131624253;

		public static final int TextAppearance_AppCompat_Title = 2131624254;

		public static final int TextAppearance_AppCompat_Title_Inverse = 2131624255;

		/**
		 * TextAppearance_AppCompat_Tooltip holds 2131624256. The Widget_ text appearances below
		 * continue from 2131624257.
		 */
		public static final int TextAppearance_AppCompat_Tooltip = 2131624256;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131624257;

		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131624258;

		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131624259;

		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131624260;

		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131624261;

		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131624262;

		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131624263;

		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131624264;

		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131624265;

		public static final int TextAppearance_AppCompat_Widget_Button = 2131624266;

		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131624267;

		public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131624268;

		public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131624269;

		public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131624270;

		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131624271;

		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131624272;

		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131624273;

		public static final int TextAppearance_AppCompat_Widget_Switch = 2131624274;

		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131624275;

		/**
		 * TextAppearance_Compat_Notification begins at 2131624276, directly after
		 * TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 2131624275. Its ten entries end
		 * at 2131624285.
		 */
		public static final int TextAppearance_Compat_Notification = 2131624276;

		public static final int TextAppearance_Compat_Notification_Info = 2131624277;

		public static final int TextAppearance_Compat_Notification_Info_Media = 2131624278;

		public static final int TextAppearance_Compat_Notification_Line2 = 2131624279;

		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624280;

		public static final int TextAppearance_Compat_Notification_Media = 2131624281;

		public static final int TextAppearance_Compat_Notification_Time = 2131624282;

		public static final int TextAppearance_Compat_Notification_Time_Media = 2131624283;

		public static final int TextAppearance_Compat_Notification_Title = 2131624284;

		public static final int TextAppearance_Compat_Notification_Title_Media = 2131624285;

		/**
		 * The TextAppearance_Design_ entries hold 2131624286 to 2131624292. The three
		 * TextAppearance_Widget_ entries after them finish at 2131624295, just below
		 * Theme_AppCompat's 2131624298.
		 */
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131624286;

		public static final int TextAppearance_Design_Counter = 2131624287;

		public static final int TextAppearance_Design_Counter_Overflow = 2131624288;

		public static final int TextAppearance_Design_Error = 2131624289;

		public static final int TextAppearance_Design_Hint = 2131624290;

		public static final int TextAppearance_Design_Snackbar_Message = 2131624291;

		public static final int TextAppearance_Design_Tab = 2131624292;

		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131624293;

		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131624294;

		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131624295;

		/**
		 * TitlePageIndicator is 2131624332, one above the last ThemeOverlay value.
		 * TransparentActivity skips to 2131624334. VerticalView and WaitingDialog follow at
		 * 2131624335 and 2131624336.
		 */
		public final static int TitlePageIndicator = 2131624332;
        public final static int TransparentActivity = 2131624334;
        public final static int VerticalView = 2131624335;
        public final static int WaitingDialog = 2131624336;

        /**
         * Widget_AppCompat_ActionBar starts at 2131624337, right after WaitingDialog. The Widget_
         * entries run in listing order to Widget_Design_TextInputLayout at 2131624421.
         */
        public static final int Widget_AppCompat_ActionBar = 2131624337;
		public static final int Widget_AppCompat_ActionBar_Solid = 2131624338;

		public static final int Widget_AppCompat_ActionBar_TabBar = 2131624339;

		public static final int Widget_AppCompat_ActionBar_TabText = 2131624340;

		public static final int Widget_AppCompat_ActionBar_TabView = 2131624341;

		public static final int Widget_AppCompat_ActionButton = 2131624342;

		public static final int Widget_AppCompat_ActionButton_CloseMode = 2131624343;

		public static final int Widget_AppCompat_ActionButton_Overflow = 2131624344;

		public static final int Widget_AppCompat_ActionMode = 2131624345;

		public static final int Widget_AppCompat_ActivityChooserView = 2131624346;

		public static final int Widget_AppCompat_AutoCompleteTextView = 2131624347;

		public static final int Widget_AppCompat_Button = 2131624348;

		public static final int Widget_AppCompat_Button_Borderless = 2131624349;

		public static final int Widget_AppCompat_Button_Borderless_Colored = 2131624350;

		public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131624351;

		public static final int Widget_AppCompat_Button_Colored = 2131624352;

		public static final int Widget_AppCompat_Button_Small = 2131624353;

		/**
		 * Here ButtonBar (2131624354) comes after Button_Small (2131624353), so listing and values
		 * agree, unlike the Base_Widget_ group higher up.
		 */
		public static final int Widget_AppCompat_ButtonBar = 2131624354;

		public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131624355;

		public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131624356;

		public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131624357;

		public static final int Widget_AppCompat_CompoundButton_Switch = 2131624358;

		/**
		 * Widget_AppCompat_DrawerArrowToggle holds 2131624359 and DropDownItem_Spinner holds
		 * 2131624360, so the run goes straight on with no gap.
		 */
		public static final int Widget_AppCompat_DrawerArrowToggle = 2131624359;
		public static final int Widget_AppCompat_DropDownItem_Spinner = 2131624360;

		public static final int Widget_AppCompat_EditText = 2131624361;

		public static final int Widget_AppCompat_ImageButton = 2131624362;

		/**
		 * The Widget_AppCompat_Light_ entries occupy 2131624363 through 2131624384. The non-Light
		 * ListMenuView then continues at 2131624385.
		 */
		public static final int Widget_AppCompat_Light_ActionBar = 2131624363;

		public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131624364;

		public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131624365;

		public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131624366;

		public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131624367;

		public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131624368;

		public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131624369;

		public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131624370;

		public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131624371;

		public static final int Widget_AppCompat_Light_ActionButton = 2131624372;

		public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131624373;

		public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131624374;

		public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131624375;

		public static final int Widget_AppCompat_Light_ActivityChooserView = 2131624376;

		public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131624377;

		public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131624378;

		public static final int Widget_AppCompat_Light_ListPopupWindow = 2131624379;

		public static final int Widget_AppCompat_Light_ListView_DropDown = 2131624380;

		public static final int Widget_AppCompat_Light_PopupMenu = 2131624381;

		public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131624382;

		public static final int Widget_AppCompat_Light_SearchView = 2131624383;

		public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131624384;

		public static final int Widget_AppCompat_ListMenuView = 2131624385;
		public static final int Widget_AppCompat_ListPopupWindow = 2131624386;

		public static final int Widget_AppCompat_ListView = 2131624387;

		public static final int Widget_AppCompat_ListView_DropDown = 2131624388;

		public static final int Widget_AppCompat_ListView_Menu = 2131624389;

		public static final int Widget_AppCompat_PopupMenu = 2131624390;

		public static final int Widget_AppCompat_PopupMenu_Overflow = 2131624391;

		public static final int Widget_AppCompat_PopupWindow = 2131624392;

		public static final int Widget_AppCompat_ProgressBar = 2131624393;

		public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131624394;

		public static final int Widget_AppCompat_RatingBar = 2131624395;

		public static final int Widget_AppCompat_RatingBar_Indicator = 2131624396;

		public static final int Widget_AppCompat_RatingBar_Small = 2131624397;

		public static final int Widget_AppCompat_SearchView = 2131624398;

		public static final int Widget_AppCompat_SearchView_ActionBar = 2131624399;

		public static final int Widget_AppCompat_SeekBar = 2131624400;

		public static final int Widget_AppCompat_SeekBar_Discrete = 2131624401;

		public static final int Widget_AppCompat_Spinner = 2131624402;

		public static final int Widget_AppCompat_Spinner_DropDown = 2131624403;

		public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131624404;

		public static final int Widget_AppCompat_Spinner_Underlined = 2131624405;

		public static final int Widget_AppCompat_TextView_SpinnerItem = 2131624406;

		public static final int Widget_AppCompat_Toolbar = 2131624407;

		public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131624408;

		/**
		 * The two Widget_Compat_ notification entries (2131624409 and 2131624410) sit between the
		 * AppCompat widgets and the Widget_Design_ entries, which take 2131624411 onward.
		 */
		public static final int Widget_Compat_NotificationActionContainer = 2131624409;

		public static final int Widget_Compat_NotificationActionText = 2131624410;

		public static final int Widget_Design_AppBarLayout = 2131624411;

		public static final int Widget_Design_BottomNavigationView = 2131624412;

		public static final int Widget_Design_BottomSheet_Modal = 2131624413;

		public static final int Widget_Design_CollapsingToolbar = 2131624414;

		public static final int Widget_Design_CoordinatorLayout = 2131624415;

		public static final int Widget_Design_FloatingActionButton = 2131624416;

		public static final int Widget_Design_NavigationView = 2131624417;

		public static final int Widget_Design_ScrimInsetsFrameLayout = 2131624418;

		public static final int Widget_Design_Snackbar = 2131624419;

		public static final int Widget_Design_TabLayout = 2131624420;

		public static final int Widget_Design_TextInputLayout = 2131624421;
		/**
		 * anim_activity at 2131624422 begins the entries with lower-case names. It continues
		 * directly from Widget_Design_TextInputLayout at 2131624421.
		 */
		public final static int anim_activity = 2131624422;

        /**
         * bottomRl is 2131624423. The lower-case entries below skip some numbers:
         * date_picker_dialog is 2131624426 and mdocHomeFunctionTv is 2131624428.
         */
        public final static int bottomRl = 2131624423;
        public final static int chat_text_date_style = 2131624424;

        public final static int countTv = 2131624425;
        public final static int date_picker_dialog = 2131624426;

        /**
         * mdocHomeFunctionTv (2131624428) and mdocHomeHosTv (2131624429) are adjacent.
         * patPageIndicator below then jumps to 2131624435.
         */
        public final static int mdocHomeFunctionTv = 2131624428;
        public final static int mdocHomeHosTv = 2131624429;

        public final static int patPageIndicator = 2131624435;

        /**
         * plus_editview is 2131624437 and shareTv is 2131624439. Names in this tail mix underscore
         * and camel-case styles, so spell them exactly as declared.
         */
        public final static int plus_editview = 2131624437;
        public final static int shareTv = 2131624439;

        /**
         * wordNormal, at 2131624443, is the highest value written as a literal in this class.
         */
        public final static int wordNormal = 2131624443;

        static {
            // This line runs once, when ResourceIds is initialized, for example on the first read
            // of CommonDialog. Reading one of the literal fields above does not trigger it,
            // because javac has already copied those constant values into the reader. The
            // assignment must happen exactly once; dropping it, or assigning CommonDialog a second
            // time, stops the class from compiling.
            CommonDialog = 2131624116;
        }
    }

    /**
     * A second set of drawable ids, written in hex. Its values run from 0x7f0b0002 to 0x7f0b01a4,
     * which is 2131427330 to 2131427748, so they cannot collide with the values in DrawableIds.
     * The listing opens with the upper part, drag_handle (0x7f0b0051) through zan_true
     * (0x7f0b01a4), and ends with the lower part, addr_add (0x7f0b0002) through doc_tag_grade
     * (0x7f0b004f). Fields without an initializer take their values from the static block at the
     * end.
     */
    public static final class DrawableIds2 {

        /**
         * drag_handle to drag_video use 0x7f0b0051 to 0x7f0b0055 in order. The next field,
         * express_card_a, jumps to 0x7f0b0060.
         */
        public static final int drag_handle                         = 0x7f0b0051;
        public static final int drag_pic                            = 0x7f0b0052;
        public static final int drag_text                           = 0x7f0b0053;
        public static final int drag_video                          = 0x7f0b0054;
        public static final int drag_voice                          = 0x7f0b0055;
        /**
         * express_card_a through express_uncheck take 0x7f0b0060 to 0x7f0b0064. home_action_button
         * then moves on to 0x7f0b0068.
         */
        public static final int express_card_a                      = 0x7f0b0060;
        public static final int express_card_b                      = 0x7f0b0061;
        public static final int express_card_c                      = 0x7f0b0062;
        public static final int express_check                       = 0x7f0b0063;
        public static final int express_uncheck                     = 0x7f0b0064;
        public static final int home_action_button                  = 0x7f0b0068;
        public static final int home_consult_fast                   = 0x7f0b0069;
        /**
         * hos_arrows_right_blue is 0x7f0b0073, a jump from home_consult_fast at 0x7f0b0069.
         * hos_floor, next, skips again to 0x7f0b0080.
         */
        public static final int hos_arrows_right_blue               = 0x7f0b0073;
        public static final int hos_floor                           = 0x7f0b0080;
        /**
         * hos_fuyuan_pic is blank here, and the static block below sets it to 0x7f0b0081. That
         * value falls between hos_floor (0x7f0b0080) and hos_map (0x7f0b0083). Because it is
         * assigned in the block, it is not a compile-time constant and cannot serve as a case
         * label.
         */
        public static final int hos_fuyuan_pic;
        public static final int hos_map                             = 0x7f0b0083;
        public static final int hot_query                           = 0x7f0b0087;
        /**
         * ic_close to ic_enable_sound_ext use 0x7f0b0088 through 0x7f0b008d in listing order,
         * starting right after hot_query at 0x7f0b0087.
         */
        public static final int ic_close                            = 0x7f0b0088;
        public static final int ic_close_ext                        = 0x7f0b0089;
        public static final int ic_disable_sound                    = 0x7f0b008a;
        public static final int ic_disable_sound_ext                = 0x7f0b008b;
        public static final int ic_enable_sound                     = 0x7f0b008c;
        public static final int ic_enable_sound_ext                 = 0x7f0b008d;
        /**
         * ic_launcher gets 0x7f0b008e from the static block. It sits between ic_enable_sound_ext
         * (0x7f0b008d) and ic_launcher_round (0x7f0b008f), so listing order and value order still
         * agree. Reading it first initializes DrawableIds2.
         */
        public static final int ic_launcher;
        public static final int ic_launcher_round                   = 0x7f0b008f;
        public static final int ic_success                          = 0x7f0b0090;
        public static final int ic_warning                          = 0x7f0b0091;
        public static final int icon_en                             = 0x7f0b0092;
        public static final int icon_geo                            = 0x7f0b0093;
        public static final int icon_st                             = 0x7f0b0094;
        /**
         * DrawableIds also declares icon_tag, with the unrelated value 2131165396. Always write
         * the class name: importing both classes' members statically would make a bare icon_tag
         * ambiguous.
         */
        public static final int icon_tag                            = 0x7f0b0095;
        public static final int image_select_default                = 0x7f0b0096;
        public static final int image_select_false                  = 0x7f0b0097;
        public static final int image_select_file                   = 0x7f0b0098;
        public static final int image_select_true                   = 0x7f0b0099;
        public static final int images_select_camera                = 0x7f0b009a;
        /**
         * launch is 0x7f0b009d, three past images_select_camera (0x7f0b009a). The loading_ entries
         * then continue from 0x7f0b009e.
         */
        public static final int launch                              = 0x7f0b009d;
        public static final int loading_empty_express               = 0x7f0b009e;
        public static final int loading_empty_express_complete      = 0x7f0b009f;
        public static final int loading_failure                     = 0x7f0b00a0;
        public static final int loading_fixation                    = 0x7f0b00a1;
        public static final int loading_tailor                      = 0x7f0b00a2;
        /**
         * loagding_empty, spelled exactly like this, is set to 0x7f0b00a3 in the static block.
         * That is one above loading_tailor (0x7f0b00a2). map_addr_search, next in the list, is
         * 0x7f0b00a7.
         */
        public static final int loagding_empty;
        /**
         * The map_ entries run from 0x7f0b00a7 to 0x7f0b00b3 in listing order. The mbase_ entries
         * continue directly from 0x7f0b00b4.
         */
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
        /**
         * The mbase_ entries span 0x7f0b00b4 to 0x7f0b00c1, and the four mcard_ entries take
         * 0x7f0b00c2 to 0x7f0b00c5.
         */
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
        /**
         * mdoc_ack_back is 0x7f0b00d7, a jump from mcard_cancel at 0x7f0b00c5. From here the mdoc_
         * entries mostly climb by one.
         */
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
         * These four consult drawables are blank and get 0x7f0b00e2 through 0x7f0b00e5 in the
         * static block. They fill the space between mdoc_cloud_image (0x7f0b00e1) and
         * mdoc_home_10_fun (0x7f0b00e6).
         */
        public static final int mdoc_consult_img_false;
        public static final int mdoc_consult_img_true;
        public static final int mdoc_consult_video_img_false;
        public static final int mdoc_consult_video_img_true;
        /**
         * The number inside a name does not predict its value. mdoc_home_10_fun through
         * mdoc_home_19_fun come first, at 0x7f0b00e6 to 0x7f0b00f3, and mdoc_home_1_fun then holds
         * 0x7f0b00f4. So the entry named 1 has a larger value than the one named 19.
         */
        public static final int mdoc_home_10_fun                    = 0x7f0b00e6;
        public static final int mdoc_home_11_fun                    = 0x7f0b00e7;
        public static final int mdoc_home_12_fun                    = 0x7f0b00e8;
        public static final int mdoc_home_13_fun                    = 0x7f0b00e9;
        /**
         * The _no variants of 13 to 16 each take the value one above their plain entry. For
         * example, mdoc_home_13_fun is 0x7f0b00e9 and mdoc_home_13_fun_no is 0x7f0b00ea.
         */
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
        /**
         * mdoc_home_1_fun (0x7f0b00f4) is followed by 23 and 24, then 2 through 9, up to
         * 0x7f0b00fe. Values again follow the text order of the names, not their numbers.
         */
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
         * The three tab-title fields are blank and are set to 0x7f0b010a, 0x7f0b010b and
         * 0x7f0b010c. They land between mdoc_home_search (0x7f0b0109) and mdoc_home_tag_left
         * (0x7f0b010d).
         */
        public static final int mdoc_home_tab_title1_true;
        public static final int mdoc_home_tab_title2_true;
        public static final int mdoc_home_tab_title3_true;
        public static final int mdoc_home_tag_left                  = 0x7f0b010d;
        public static final int mdoc_home_tag_right                 = 0x7f0b010e;
        /**
         * mdoc_home_tj gets 0x7f0b010f from the static block, one above mdoc_home_tag_right
         * (0x7f0b010e) and one below mdoc_item_my_service_bg (0x7f0b0110).
         */
        public static final int mdoc_home_tj;
        public static final int mdoc_item_my_service_bg             = 0x7f0b0110;
        public static final int mdoc_jk                             = 0x7f0b0111;
        public static final int mdoc_jk_mach                        = 0x7f0b0112;
        public static final int mdoc_know_more                      = 0x7f0b0113;
        public static final int mdoc_know_voice_bg                  = 0x7f0b0114;
        /**
         * mdoc_know_voice_pro_bg is set to 0x7f0b0115, filling the place after mdoc_know_voice_bg
         * (0x7f0b0114) and before mdoc_net_nurse_main1 (0x7f0b0116).
         */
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
        /**
         * mdoc_play_know_3 gets 0x7f0b011f and mdoc_plus_img gets 0x7f0b0120. This continues the
         * run from mdoc_play_know_2 (0x7f0b011e) up to mdoc_prescription1 (0x7f0b0121).
         */
        public static final int mdoc_play_know_3;
        public static final int mdoc_plus_img;
        public static final int mdoc_prescription1                  = 0x7f0b0121;
        public static final int mdoc_prescription2                  = 0x7f0b0122;
        public static final int mdoc_prescription3                  = 0x7f0b0123;
        public static final int mdoc_prescription4                  = 0x7f0b0124;
        /**
         * mdoc_register_img_false, mdoc_register_img_true and mdoc_review_img are set to
         * 0x7f0b0125 through 0x7f0b0127 in that order. mdoc_zan_false then continues at
         * 0x7f0b0128.
         */
        public static final int mdoc_register_img_false;
        public static final int mdoc_register_img_true;
        public static final int mdoc_review_img;
        public static final int mdoc_zan_false                      = 0x7f0b0128;
        public static final int mdoc_zan_true                       = 0x7f0b0129;
        /**
         * The mpat_ entries begin at 0x7f0b0141, a jump from mdoc_zan_true at 0x7f0b0129.
         */
        public static final int mpat_chat_msg_line                  = 0x7f0b0141;
        public static final int mpat_consult_continued_img          = 0x7f0b0142;
        public static final int mpat_edit_address                   = 0x7f0b0143;
        public static final int mpat_idcard                         = 0x7f0b0144;
        public static final int mroom_arrows_right                  = 0x7f0b0145;
        /**
         * option_false is 0x7f0b014c and option_true is 0x7f0b014f, so the two are not adjacent
         * values even though they are adjacent in the list.
         */
        public static final int option_false                        = 0x7f0b014c;
        public static final int option_true                         = 0x7f0b014f;
        public static final int play_voice_left_1                   = 0x7f0b0155;
        public static final int play_voice_left_2                   = 0x7f0b0156;
        /**
         * play_voice_left_3 gets 0x7f0b0157 in the static block, after left_1 and left_2
         * (0x7f0b0155, 0x7f0b0156). The right_ set mirrors this, with right_3 set to 0x7f0b015a.
         */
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
         * The four reservation_service fields are all blank and become 0x7f0b0178 to 0x7f0b017b.
         * The next literal, share_save, is 0x7f0b0186.
         */
        public static final int reservation_service1;
        public static final int reservation_service2;
        public static final int reservation_service3;
        public static final int reservation_service4;
        public static final int share_save                          = 0x7f0b0186;
        public static final int share_scan                          = 0x7f0b0187;
        public static final int share_wx_friend                     = 0x7f0b0188;
        public static final int share_wx_friend_circle              = 0x7f0b0189;
        /**
         * success_appointment1 through 4 take 0x7f0b018b to 0x7f0b018e, and the tab_condition_
         * pair follows at 0x7f0b018f and 0x7f0b0190.
         */
        public static final int success_appointment1                = 0x7f0b018b;
        public static final int success_appointment2                = 0x7f0b018c;
        public static final int success_appointment3                = 0x7f0b018d;
        public static final int success_appointment4                = 0x7f0b018e;
        public static final int tab_condition_false                 = 0x7f0b018f;
        public static final int tab_condition_true                  = 0x7f0b0190;
        /**
         * wx_circle jumps to 0x7f0b01a1 from tab_condition_true at 0x7f0b0190. The last four
         * entries end at 0x7f0b01a4.
         */
        public static final int wx_circle                           = 0x7f0b01a1;
        public static final int wx_friends                          = 0x7f0b01a2;
        public static final int zan_false                           = 0x7f0b01a3;
        /**
         * zan_true, at 0x7f0b01a4, is the highest value in DrawableIds2. A new id placed after it
         * would not collide with any value listed in this class.
         */
        public static final int zan_true                            = 0x7f0b01a4;

        /**
         * The lower part of the range starts here, with addr_add at 0x7f0b0002, even though it
         * comes after the upper part in the listing.
         */
        public static final int addr_add                            = 0x7f0b0002;
        public static final int app_warning                         = 0x7f0b0003;
        public static final int arrow_right                         = 0x7f0b0004;
        public static final int arrows_right                        = 0x7f0b0007;
        public static final int arrows_right_black                  = 0x7f0b0008;
        /**
         * back is blank and is set to 0x7f0b0009, filling the space between arrows_right_black
         * (0x7f0b0008) and back_close (0x7f0b000a).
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
        /**
         * default_dept_image gets 0x7f0b0029 and default_doc_head gets 0x7f0b002b from the static
         * block. No field listed here holds 0x7f0b002a between them.
         */
        public static final int default_dept_image;
        public static final int default_doc_head;
        public static final int default_doc_man                     = 0x7f0b002c;
        public static final int default_doc_woman                   = 0x7f0b002d;
        public static final int default_head_pat_man                = 0x7f0b002e;
        public static final int default_head_pat_woman              = 0x7f0b002f;
        public static final int default_hot_dept                    = 0x7f0b0030;
        /**
         * default_image gets 0x7f0b0031, between default_hot_dept (0x7f0b0030) and
         * default_image_add (0x7f0b0032).
         */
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
         * doc_consult_image is set to 0x7f0b0042, right after doc_card_report_false (0x7f0b0041)
         * and before doc_consult_phone (0x7f0b0043).
         */
        public static final int doc_consult_image;
        public static final int doc_consult_phone                   = 0x7f0b0043;
        /**
         * doc_consult_plus and doc_consult_review are blank and become 0x7f0b0044 and 0x7f0b0045.
         * doc_consult_video below becomes 0x7f0b0047, on the other side of doc_consult_team
         * (0x7f0b0046).
         */
        public static final int doc_consult_plus;
        public static final int doc_consult_review;
        public static final int doc_consult_team                    = 0x7f0b0046;
        public static final int doc_consult_video;
        public static final int doc_history_del                     = 0x7f0b0048;
        /**
         * Id also declares doc_history_empty. Id's copy takes the value of R.id.doc_history_empty,
         * while this one is the literal 0x7f0b0049. The two are unrelated, so code must qualify
         * which one it means.
         */
        public static final int doc_history_empty                   = 0x7f0b0049;
        /**
         * doc_score gets 0x7f0b004a from the static block, between doc_history_empty (0x7f0b0049)
         * and doc_search (0x7f0b004b).
         */
        public static final int doc_score;
        public static final int doc_search                          = 0x7f0b004b;
        /**
         * doc_serve_phone, doc_serve_pic and doc_serve_plus are assigned 0x7f0b004c to 0x7f0b004e.
         * doc_tag_grade closes the class at 0x7f0b004f.
         */
        public static final int doc_serve_phone;
        public static final int doc_serve_pic;
        public static final int doc_serve_plus;
        public static final int doc_tag_grade                       = 0x7f0b004f;

        // These ids are assigned here rather than inline, so they are not compile-time constants
        static {
            // The assignments run in the order written, once, when DrawableIds2 is initialized.
            // None of them reads another field, so their order among themselves does not matter.
            // Each blank final declared above has to be assigned here exactly once, or the class
            // does not compile.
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
            reservation_service1 = 0x7f0b0178;
            reservation_service2 = 0x7f0b0179;
            reservation_service3 = 0x7f0b017a;
            reservation_service4 = 0x7f0b017b;
        }
    }

	/**
	 * Layout ids written in decimal, from 2131361792 (0x7f0a0000) on abc_action_bar_title_item up
	 * to 2131362275 on view_progress. Fields listed without a value get theirs from the static
	 * block at the end of the class. Such fields cannot be switch case labels, and reading one
	 * first initializes Layout.
	 */
	public final static class Layout {
		/**
		 * The abc_ entries take consecutive values from 2131361792 to 2131361818, in listing
		 * order.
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
		/**
		 * action_bar_doc_query and action_bar_doc_tag are blank and become 2131361819 and
		 * 2131361820, continuing straight on from abc_select_dialog_material (2131361818).
		 */
		public static final int action_bar_doc_query;
		public static final int action_bar_doc_tag;
		/**
		 * activity_compare is 2131361825. Between it and action_bar_doc_tag (2131361820) the
		 * values skip four numbers.
		 */
		public static final int activity_compare = 2131361825;
		public static final int activity_crop = 2131361827;
		/**
		 * activity_doc_evaluates is set to 2131361828, between activity_crop (2131361827) and
		 * activity_express (2131361829).
		 */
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
		/**
		 * activity_mdoc_query and activity_mdoc_search are set to 2131361854 and 2131361855, and
		 * activity_pat_chat to 2131361861. The literal activity_preview next is 2131361868.
		 */
		public static final int activity_mdoc_query;
		public static final int activity_mdoc_search;
		public static final int activity_pat_chat;
		public static final int activity_preview = 2131361868;
		public static final int activity_webview = 2131361880;
		/**
		 * The bd_ocr_ and design_ layouts continue consecutively from 2131361881 to 2131361898.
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
		public static final int design_menu_item_action_area = 2131361891;
		public static final int design_navigation_item = 2131361892;
		public static final int design_navigation_item_header = 2131361893;
		public static final int design_navigation_item_separator = 2131361894;
		public static final int design_navigation_item_subheader = 2131361895;
		public static final int design_navigation_menu = 2131361896;
		public static final int design_navigation_menu_item = 2131361897;
		public static final int design_text_input_password_icon = 2131361898;
		/**
		 * dialog_doc_share gets 2131361900. dialog_not_opened below is 2131361902.
		 */
		public static final int dialog_doc_share;
		public static final int dialog_not_opened = 2131361902;
		public static final int footer_loading_small = 2131361904;
		/**
		 * hos_item_option becomes 2131361960, hot_dept_item 2131361982 and item_art_plate
		 * 2131361983, so item_birth_year (2131361984) follows on directly from the last of these.
		 */
		public static final int hos_item_option;
		public static final int hot_dept_item;
		public static final int item_art_plate;
		public static final int item_birth_year = 2131361984;
		public static final int item_card = 2131361985;
		public static final int item_card_bound = 2131361986;
		public static final int item_card_bound_rest = 2131361987;
		public static final int item_card_bounds = 2131361988;
		/**
		 * item_chat is assigned 2131361989. The literal neighbours item_chat_left (2131361993) and
		 * item_chat_right (2131361995) are not adjacent to it.
		 */
		public static final int item_chat;
		public static final int item_chat_left = 2131361993;
		public static final int item_chat_right = 2131361995;
		/**
		 * item_doc gets 2131362007 from the static block. item_doc_attention gets 2131362008 and
		 * item_estimated_cost gets 2131362010, and then item_express continues at 2131362011.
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
		/**
		 * item_lately_chat_doc, item_new and item_nurse are assigned 2131362026, 2131362028 and
		 * 2131362029. item_option_time below continues at 2131362030.
		 */
		public static final int item_lately_chat_doc;
		public static final int item_new;
		public static final int item_nurse;
		public static final int item_option_time = 2131362030;
		/**
		 * item_query_doc_history is set to 2131362040 and item_tab further down to 2131362045,
		 * around the literals item_refresh_chat (2131362043) and item_refresh_header (2131362044).
		 */
		public static final int item_query_doc_history;
		public static final int item_refresh_chat = 2131362043;
		public static final int item_refresh_header = 2131362044;
		public static final int item_tab;
		/**
		 * The macrd_, map_ and mbase_ layouts run from 2131362061 in listing order. Several blank
		 * mbase_ fields are interleaved with them.
		 */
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
		/**
		 * mbase_item_option_condition becomes 2131362080, between mbase_item_keyboard (2131362079)
		 * and mbase_popup_addr (2131362081).
		 */
		public static final int mbase_item_option_condition;
		public static final int mbase_popup_addr = 2131362081;
		public static final int mbase_popup_certificates = 2131362082;
		public static final int mbase_popup_date_picker = 2131362083;
		public static final int mbase_popup_item_certificate = 2131362084;
		public static final int mbase_popup_sex = 2131362085;
		public static final int mbase_popupview_option_photo = 2131362086;
		public static final int mbase_view_images_layout = 2131362087;
		/**
		 * mbase_view_list gets 2131362088, and mbase_view_list_swipe and mbase_view_rc get
		 * 2131362090 and 2131362091. These surround the literals mbase_view_list_more (2131362089)
		 * and mbase_view_rc_swipe (2131362092).
		 */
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
		/**
		 * The twenty-five blank mdoc_activity_ fields, down to mdoc_actviity_success_appointment,
		 * receive 2131362128 through 2131362152 in the order they are listed. mdoc_card_doc then
		 * continues the sequence at 2131362153.
		 */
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
		/**
		 * mdoc_card_doc is a literal, 2131362153, in the middle of blank fields. It is the one
		 * entry in this area whose value is a compile-time constant.
		 */
		public static final int mdoc_card_doc = 2131362153;
		/**
		 * mdoc_doc_query, mdoc_foot_doc_history and mdoc_hos_new_details become 2131362154 to
		 * 2131362156. mdoc_item_chat_msg_head, a literal, takes 2131362157.
		 */
		public static final int mdoc_doc_query;
		public static final int mdoc_foot_doc_history;
		public static final int mdoc_hos_new_details;
		public static final int mdoc_item_chat_msg_head = 2131362157;
		/**
		 * The eighteen blank mdoc_item_ fields from consult to service_type_details get 2131362158
		 * through 2131362175 in listing order.
		 */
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
		/**
		 * mdoc_layout_home_tab, tab1 and tab2 are assigned 2131362176 to 2131362178. tab3 below is
		 * a literal 2131362179, and tab4 is assigned 2131362180. So only tab3 of this group can
		 * act as a constant expression.
		 */
		public static final int mdoc_layout_home_tab;
		public static final int mdoc_layout_home_tab1;
		public static final int mdoc_layout_home_tab2;
		public static final int mdoc_layout_home_tab3 = 2131362179;
		public static final int mdoc_layout_home_tab4;
		/**
		 * The mdoc_page_ fields, mdoc_pages and mdoc_popup_estimated_cost are set to 2131362181
		 * through 2131362186. The literal mdoc_tab_home follows at 2131362187.
		 */
		public static final int mdoc_page_home;
		public static final int mdoc_page_information;
		public static final int mdoc_page_nurse_order;
		public static final int mdoc_page_photo;
		public static final int mdoc_pages;
		public static final int mdoc_popup_estimated_cost;
		public static final int mdoc_tab_home = 2131362187;
		/**
		 * mdoc_tab_msg_new becomes 2131362188, one above mdoc_tab_home and one below
		 * mdoc_view_voice (2131362189).
		 */
		public static final int mdoc_tab_msg_new;
		public static final int mdoc_view_voice = 2131362189;
		/**
		 * The mmap_ layouts take 2131362192 to 2131362198. mocr_activity_main jumps to 2131362206.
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
		 * The eight lorrizo_ entries hold 2131362208 to 2131362215 in listing order, and
		 * mpatcatd_item_his_hos_card_details continues at 2131362216.
		 */
		public static final int lorrizo_activity_card_his_hos = 2131362208;
		public static final int lorrizo_activity_card_his_hos_details = 2131362209;
		public static final int lorrizo_activity_card_new_hos_acc = 2131362210;
		public static final int lorrizo_item_his_cardtype = 2131362211;
		public static final int lorrizo_item_his_hos = 2131362212;
		public static final int lorrizo_item_his_hos_card = 2131362213;
		public static final int lorrizo_item_pat_card = 2131362214;
		public static final int lorrizo_popup_pat_card = 2131362215;
		public static final int mpatcatd_item_his_hos_card_details = 2131362216;
		/**
		 * The notification_ layouts run without gaps from 2131362228 to 2131362242.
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
		/**
		 * pager_doc_mine_page is assigned 2131362244 and pager_main_doc 2131362246, on either side
		 * of the literal pager_image (2131362245).
		 */
		public static final int pager_doc_mine_page;
		public static final int pager_image = 2131362245;
		public static final int pager_main_doc;
		/**
		 * popup_consult becomes 2131362252 and popup_tabs 2131362255. popup_view_option_dept below
		 * becomes 2131362258, one above the literal popup_view_list (2131362257).
		 */
		public static final int popup_consult;
		public static final int popup_tabs;
		public static final int popup_view_list = 2131362257;
		public static final int popup_view_option_dept;
		public static final int pupop_share = 2131362260;
		public static final int select_dialog_item_material = 2131362261;
		public static final int select_dialog_multichoice_material = 2131362262;
		public static final int select_dialog_singlechoice_material = 2131362263;
		public static final int support_simple_spinner_dropdown_item = 2131362264;
		/**
		 * tab_doc_card is set to 2131362265, after support_simple_spinner_dropdown_item
		 * (2131362264) and before tooltip (2131362267).
		 */
		public static final int tab_doc_card;
		public static final int tooltip = 2131362267;
		public static final int update_version_dialog = 2131362269;
		/**
		 * view_progress, at 2131362275, is the highest value in Layout.
		 */
		public static final int view_progress = 2131362275;

		static {
			// Runs once when Layout is initialized, assigning each blank layout field declared
			// above; a second assignment to any of them would not compile. Because these values
			// live here and not at the declarations, changing one needs no recompilation of the
			// classes that read it.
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

	public final static class Id {
		/**
		 * View ids come in four forms, in this order: decimal literals such as action0 =
		 * 2131230733 (0x7f08000d); hex literals from cancel_iv on; a few decimal literals again
		 * from mdoc_nj_iv on; and, near the end, fields taken from R.id. The blank fields in this
		 * class are filled from R.id in the static block.
		 */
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
		/**
		 * actionbar is 2131230754 and actions is 2131230755. activity_chooser_view_content then
		 * skips to 2131230757.
		 */
		public static final int actionbar = 2131230754;

		public static final int actions = 2131230755;
		public static final int activity_chooser_view_content = 2131230757;
		/**
		 * add is 2131230761, and the add and addr fields up to addres_lv continue one by one to
		 * 2131230773.
		 */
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
		public static final int adr_option_cancel_tv = 2131230778;
		public static final int adr_option_confirm_tv = 2131230779;
		public static final int album_button = 2131230783;
		public static final int alertTitle = 2131230784;
		public static final int all = 2131230785;
		public static final int always = 2131230788;
		public static final int arrow_iv = 2131230797;
		public static final int async = 2131230810;
		public static final int auto = 2131230812;
		public static final int avatar_iv = 2131230813;
		public static final int background_rt = 2131230816;
		public static final int baidu_tv = 2131230817;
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
		/**
		 * cancel_button, 2131230850, is 0x7f080082 in hex. The hex block that starts on the next
		 * field carries on from here.
		 */
		public static final int cancel_button = 2131230850;


        /**
         * cancel_iv at 0x7f080084 continues the decimal run above. 0x7f080083, the value between
         * cancel_button and cancel_iv, is not used by either of them.
         */
        public static final int cancel_iv = 0x7f080084;
        public static final int cancel_tv = 0x7f080085;
        public static final int card_bound_tv = 0x7f080086;
        public static final int card_head_text_tv = 0x7f080089;
        public static final int card_id_ll = 0x7f08008a;
        public static final int card_il = 0x7f08008b;
        public static final int card_ll = 0x7f08008d;
        public static final int card_lv = 0x7f08008e;
        public static final int card_next_tv = 0x7f080091;
        public static final int card_number_et = 0x7f080092;
        public static final int card_number_tv = 0x7f080093;
        public static final int card_number_type_tv = 0x7f080094;
        public static final int card_phone_tv = 0x7f080095;
        public static final int card_rl = 0x7f080099;
        public static final int card_tv = 0x7f08009c;
        public static final int card_type_ll = 0x7f08009d;
        public static final int card_type_lv = 0x7f08009e;
        public static final int card_type_tv = 0x7f0800a0;
        /**
         * center is 0x7f0800a9, a jump from card_type_tv at 0x7f0800a0.
         */
        public static final int center = 0x7f0800a9;
        public static final int cert_type_ll = 0x7f0800ac;
        public static final int certificate_type_tv = 0x7f0800ad;
        public static final int chains = 0x7f0800b0;
        public static final int chat_et = 0x7f0800b5;
        public static final int chat_keyboard_ll = 0x7f0800b8;
        public static final int chat_layout = 0x7f0800b9;
        public static final int chat_more_iv = 0x7f0800ba;
        public static final int chat_progressbar = 0x7f0800bf;
        public static final int chat_record_tv = 0x7f0800c0;
        public static final int chat_send_art_tv = 0x7f0800c1;
        public static final int chat_send_camera_tv = 0x7f0800c2;
        public static final int chat_send_iamge_tv = 0x7f0800c3;
        public static final int chat_send_report_tv = 0x7f0800c5;
        public static final int chat_send_tv = 0x7f0800c6;
        public static final int chat_type_iv = 0x7f0800cb;
        /**
         * checkbox is 0x7f0800e6, a gap of more than twenty after chat_type_iv at 0x7f0800cb.
         */
        public static final int checkbox = 0x7f0800e6;
        public static final int children_tv = 0x7f0800e7;
        public static final int chronometer = 0x7f0800f0;
        public static final int close_button = 0x7f0800f3;
        public static final int code_context_tv = 0x7f0800f4;
        public static final int code_iv = 0x7f0800f7;
        public static final int code_name_tv = 0x7f0800fa;
        public static final int code_view = 0x7f0800fd;
        public static final int collapseActionView = 0x7f0800fe;
        public static final int collectBtn = 0x7f080100;
        public static final int compareBtn = 0x7f080101;
        public static final int compare_btn = 0x7f080102;
        public static final int confirm_button = 0x7f08010b;
        public static final int confirm_new_tv = 0x7f08010c;
        public static final int confirm_result_container = 0x7f08010e;
        public static final int consult_ill_ll = 0x7f08011d;
        public static final int consult_iv = 0x7f080125;
        public static final int consult_line_view = 0x7f080126;
        public static final int consult_name_tv = 0x7f080129;
        public static final int consult_review_iv = 0x7f080132;
        public static final int consult_video_name_tv = 0x7f080149;
        public static final int consult_vidoe_iv = 0x7f08014f;
        public static final int container = 0x7f08015a;
        public static final int content = 0x7f08015b;
        public static final int contentPanel = 0x7f08015c;
        public static final int content_date_tv = 0x7f08015d;
        public static final int content_ll = 0x7f08015e;
        public static final int coordinator = 0x7f080165;
        public static final int count_num_tv = 0x7f08016a;
        public static final int crop_container = 0x7f080170;
        public static final int crop_mask_view = 0x7f080171;
        public static final int crop_view = 0x7f080172;
        public static final int crop_view_container = 0x7f080173;
        public static final int custom = 0x7f080174;
        public static final int customPanel = 0x7f080175;
        public static final int date_tv = 0x7f08017a;
        public static final int decode = 0x7f08017d;
        public static final int decode_failed = 0x7f08017e;
        public static final int decode_succeeded = 0x7f08017f;
        public static final int decor_content_parent = 0x7f080180;
        public static final int default_activity_button = 0x7f080181;
        /**
         * design_bottom_sheet is 0x7f080198. From here the design_ and detect_ fields climb by one
         * to 0x7f0801ac.
         */
        public static final int design_bottom_sheet = 0x7f080198;
        public static final int design_menu_item_action_area = 0x7f080199;
        public static final int design_menu_item_action_area_stub = 0x7f08019a;
        public static final int design_menu_item_text = 0x7f08019b;
        public static final int design_navigation_view = 0x7f08019c;
        public static final int detect_bottom_tips = 0x7f08019f;
        public static final int detect_close = 0x7f0801a0;
        public static final int detect_face_round = 0x7f0801a1;
        public static final int detect_result_image_layout = 0x7f0801a2;
        public static final int detect_root_layout = 0x7f0801a3;
        public static final int detect_sound = 0x7f0801a4;
        public static final int detect_success_image = 0x7f0801a5;
        public static final int detect_surface_layout = 0x7f0801a6;
        public static final int detect_surface_overlay = 0x7f0801a7;
        public static final int detect_surface_overlay_image = 0x7f0801a8;
        public static final int detect_surface_overlay_layout = 0x7f0801a9;
        public static final int detect_surface_view = 0x7f0801aa;
        public static final int detect_tips = 0x7f0801ab;
        public static final int detect_top_tips = 0x7f0801ac;
        public static final int dialog_back_tv = 0x7f0801af;
        public static final int dialog_msg_tv = 0x7f0801b0;
        public static final int dialog_number_tv = 0x7f0801b1;
        public static final int dialog_state_iv = 0x7f0801b2;
        public static final int dialog_state_tv = 0x7f0801b3;
        public static final int disableHome = 0x7f0801b4;
        public static final int dismiss_cb = 0x7f0801b8;
        public static final int display_image_view = 0x7f0801b9;
        /**
         * doc_fl is a hex literal, 0x7f0801cc. Many of the doc_ fields after it carry no value
         * here and take theirs from R.id in the static block.
         */
        public static final int doc_fl = 0x7f0801cc;
        /**
         * doc_prescribe_tag_tv has no initializer. The static block sets it to whatever
         * R.id.doc_prescribe_tag_tv holds when Id is initialized. It is therefore read at run time
         * and cannot be a case label, and its number is not written in this class.
         */
        public static final int doc_prescribe_tag_tv;
        public static final int doc_qrcode_iv;
        public static final int doc_say_context_tv;
        public static final int doc_say_title_tv;
        public static final int doc_search_empty_tv;
        public static final int doc_serve_1_tv;
        public static final int doc_serve_2_tv;
        public static final int doc_serve_3_tv;
        public static final int doc_serve_4_tv;
        public static final int doc_serve_ll;
        public static final int doc_service_evaluate_tv;
        public static final int doc_service_number_tv;
        public static final int doc_tag_empty_tv;
        public static final int doc_tag_grade_tv;
        public static final int doc_tag_member_tv;
        public static final int doc_tag_tv;
        public static final int doc_time_tv;
        public static final int doc_title_tv;
        public static final int doc_work_tv;
        public static final int doctor_history_tv;
        /**
         * dpv_day through dpv_year hold 0x7f080202 to 0x7f080206, in that order. dpv_month
         * (0x7f080205) sorts before dpv_year by name and also holds the lower value.
         */
        public static final int dpv_day = 0x7f080202;
        public static final int dpv_hour = 0x7f080203;
        public static final int dpv_minute = 0x7f080204;
        public static final int dpv_month = 0x7f080205;
        public static final int dpv_year = 0x7f080206;
        public static final int drug_number_tv = 0x7f08020c;
        /**
         * dynamic_rc and dynamic_tv are blank and get R.id's values in the static block.
         * edit_query, a hex literal 0x7f08021d, sits between them and the next blank group.
         */
        public static final int dynamic_rc;
        public static final int dynamic_tv;
        public static final int edit_query = 0x7f08021d;
        public static final int ellipsis_tv;
        public static final int empty_no_doc_tv;
        public static final int empty_tv;
        /**
         * end (0x7f080222) and end_padder (0x7f080223) are literals in a group whose other members
         * come from R.id.
         */
        public static final int end = 0x7f080222;
        public static final int end_padder = 0x7f080223;
        public static final int end_service_time_tv;
        public static final int end_time_ll;
        public static final int end_time_text_tv;
        public static final int end_time_tv;
        public static final int estimate_date_text_tv;
        public static final int estimate_date_tv;
        public static final int estimated_const_iv;
        public static final int estimated_cost_lv;
        public static final int estimated_cost_tv;
        /**
         * expand_activities_button and expanded_menu are 0x7f080247 and 0x7f080249. The express_
         * literals then continue from 0x7f08024d to 0x7f080255.
         */
        public static final int expand_activities_button = 0x7f080247;
        public static final int expanded_menu = 0x7f080249;
        public static final int expected_time_ll;
        public static final int expected_time_tv;
        public static final int express_btn_ll = 0x7f08024d;
        public static final int express_complete_tv = 0x7f08024e;
        public static final int express_hint_tv = 0x7f080250;
        public static final int express_logistics_tv = 0x7f080251;
        public static final int express_name_tv = 0x7f080252;
        public static final int express_number_rl = 0x7f080253;
        public static final int express_number_tv = 0x7f080254;
        public static final int express_serice_tv = 0x7f080255;
        public static final int file_name_tv = 0x7f080256;
        public static final int file_size_tv = 0x7f080257;
        public static final int fill = 0x7f080258;
        public static final int fixed = 0x7f08025b;
        public static final int fl = 0x7f08025c;
        /**
         * floatAction_btn has no literal. The static block copies R.id.floatAction_btn into it, so
         * Id must be initialized before its value is seen.
         */
        public static final int floatAction_btn;
        public static final int foot_load = 0x7f080261;
        public static final int foot_view;
        public static final int footer_rl = 0x7f080263;
        public static final int forever = 0x7f080264;
        public static final int friends_tv = 0x7f080268;
        public static final int gaode_tv = 0x7f08026b;
        public static final int ghost_view = 0x7f08026c;
        public static final int gps_info_tv;
        public static final int grade_context_tv;
        public static final int grade_rb;
        public static final int grade_source_tv;
        public static final int grade_time_tv;
        public static final int group_msg_tv;
        public static final int group_view;
        public static final int head_image_iv;
        public static final int health_information_iv;
        public static final int health_record = 0x7f080283;
        public static final int health_record_iv;
        public static final int hint_tv = 0x7f080287;
        public static final int his_card_name_tv = 0x7f080288;
        /**
         * home (0x7f080298) and homeAsUp (0x7f080299) are adjacent literals. The four home_ fields
         * after them are blank.
         */
        public static final int home = 0x7f080298;
        public static final int homeAsUp = 0x7f080299;
        public static final int home_tab_layout;
        public static final int home_text_banner_ll;
        public static final int home_text_banner_view;
        public static final int home_view_pager;
        public static final int hos_acc_et = 0x7f08029f;
        public static final int hos_acc_ll = 0x7f0802a0;
        public static final int hos_banner_rl;
        public static final int hos_card_bound_tv = 0x7f0802a3;
        public static final int hos_card_id_tv = 0x7f0802a4;
        public static final int hos_card_rv = 0x7f0802a5;
        public static final int hos_floor_rl;
        public static final int hos_iv;
        public static final int hos_ll = 0x7f0802ae;
        public static final int hos_map_rl;
        public static final int hos_msg_tv;
        public static final int hos_name_tv = 0x7f0802b1;
        public static final int hospital_adr_tv;
        public static final int hospital_level_tv;
        public static final int hospital_name_tv;
        public static final int hot_department_rv;
        public static final int hot_service_rv;
        public static final int hot_service_tv;
        /**
         * icon and icon_group are 0x7f0802c4 and 0x7f0802c5. The image fields below run from
         * 0x7f0802cb to 0x7f0802d2.
         */
        public static final int icon = 0x7f0802c4;
        public static final int icon_group = 0x7f0802c5;
        public static final int idnumber_et = 0x7f0802c7;
        public static final int ifRoom = 0x7f0802c8;
        public static final int image = 0x7f0802cb;
        public static final int imageIv1 = 0x7f0802cc;
        public static final int imageIv2 = 0x7f0802cd;
        public static final int image_add_iv = 0x7f0802ce;
        public static final int image_fl = 0x7f0802cf;
        public static final int image_gv = 0x7f0802d0;
        public static final int image_vp = 0x7f0802d2;
        public static final int images_view;
        public static final int img_progress = 0x7f0802d4;
        public static final int immediate_appointment_cb;
        public static final int info = 0x7f0802d8;
        public static final int information_iv = 0x7f0802d9;
        public static final int information_msg_tv = 0x7f0802da;
        public static final int information_time_tv = 0x7f0802db;
        public static final int information_title_tv = 0x7f0802dc;
        public static final int information_type_tv = 0x7f0802dd;
        public static final int input_text_rl = 0x7f0802df;
        public static final int italic = 0x7f0802e1;
        /**
         * The item_ fields in this stretch are mostly blank and filled from R.id. The hex literals
         * among them, item_file_iv (0x7f0802ee) to item_image_tv (0x7f0802f6), keep fixed values.
         */
        public static final int item_chat_msg_head_il;
        public static final int item_chat_msg_left_il;
        public static final int item_chat_msg_right_il;
        public static final int item_file_iv = 0x7f0802ee;
        public static final int item_file_select_iv = 0x7f0802ef;
        public static final int item_image_iv = 0x7f0802f4;
        public static final int item_image_select_iv = 0x7f0802f5;
        public static final int item_image_tv = 0x7f0802f6;
        public static final int item_left_hend_iv;
        public static final int item_left_msg_iv;
        public static final int item_left_msg_tv;
        public static final int item_left_send_time_tv;
        public static final int item_left_voice_length_tv;
        public static final int item_left_voice_rl;
        public static final int item_left_voice_tv;
        public static final int item_ll;
        public static final int item_msg_left_ll;
        public static final int item_msg_right_ll;
        /**
         * item_net_order is a literal, 0x7f080309. The item_review_ and item_right_ fields around
         * it take their values from R.id.
         */
        public static final int item_net_order = 0x7f080309;
        public static final int item_review_details_left_tv;
        public static final int item_review_left_ll;
        public static final int item_review_msg_left_tv;
        public static final int item_review_title_text_left_tv;
        public static final int item_right_hend_iv;
        public static final int item_right_msg_iv;
        public static final int item_right_msg_tv;
        public static final int item_right_progress_rl;
        public static final int item_right_send_fail_tv;
        public static final int item_right_send_time_tv;
        public static final int item_right_voice_length_tv;
        public static final int item_right_voice_rl;
        public static final int item_right_voice_tv;
        public static final int item_send_pb;
        public static final int item_service_ll = 0x7f08031e;
        public static final int item_touch_helper_previous_elevation = 0x7f080321;
        /**
         * iv1 through iv4 hold 0x7f080326 to 0x7f080329 in order.
         */
        public static final int iv1 = 0x7f080326;
        public static final int iv2 = 0x7f080327;
        public static final int iv3 = 0x7f080328;
        public static final int iv4 = 0x7f080329;
        public static final int iv_back;
        public static final int know_search_rl;
        public static final int know_voice_pro_iv;
        public static final int largeLabel = 0x7f080331;
        /**
         * layout is blank and gets R.id.layout in the static block. layoutBottom and
         * layoutCompare, next, are literals 0x7f080333 and 0x7f080334.
         */
        public static final int layout;
        public static final int layoutBottom = 0x7f080333;
        public static final int layoutCompare = 0x7f080334;
        public static final int left = 0x7f080335;
        public static final int light_button = 0x7f080336;
        public static final int lin_view;
        public static final int line;
        public static final int line1 = 0x7f080339;
        public static final int line3 = 0x7f08033a;
        public static final int line_space_view = 0x7f080341;
        public static final int line_view;
        public static final int listMode = 0x7f080345;
        public static final int list_item = 0x7f080346;
        public static final int list_lv;
        /**
         * The liveness_ literals run from 0x7f080348 to 0x7f080354, parallel to the detect_ group
         * earlier.
         */
        public static final int liveness_bottom_tips = 0x7f080348;
        public static final int liveness_close = 0x7f080349;
        public static final int liveness_face_round = 0x7f08034a;
        public static final int liveness_result_image_layout = 0x7f08034b;
        public static final int liveness_root_layout = 0x7f08034c;
        public static final int liveness_sound = 0x7f08034d;
        public static final int liveness_success_image = 0x7f08034e;
        public static final int liveness_surface_layout = 0x7f08034f;
        public static final int liveness_surface_overlay = 0x7f080350;
        public static final int liveness_surface_overlay_layout = 0x7f080351;
        public static final int liveness_surface_view = 0x7f080352;
        public static final int liveness_tips = 0x7f080353;
        public static final int liveness_top_tips = 0x7f080354;
        public static final int loading_layout;
        public static final int location_area_ll = 0x7f080364;
        public static final int location_area_tv = 0x7f080365;
        public static final int lv;
        public static final int ly_myinfo_changeaddress = 0x7f08037a;
        public static final int ly_myinfo_changeaddress_child = 0x7f08037b;
        public static final int mag_voice_il;
        public static final int main_consult_tv;
        public static final int main_me_tv;
        public static final int main_service_tv;
        public static final int man_tv = 0x7f08038a;
        public static final int mannul_input_btn = 0x7f08038b;
        /**
         * mapView is blank and copied from R.id.mapView. map_view further down is a separate
         * literal, 0x7f08039d, so the two spellings refer to distinct fields.
         */
        public static final int mapView;
        public static final int map_layout = 0x7f08038d;
        public static final int map_me_location_iv = 0x7f08038e;
        public static final int map_msg_rl = 0x7f08038f;
        public static final int map_msg_tv = 0x7f080390;
        public static final int map_navigation_tv = 0x7f080391;
        public static final int map_poi_bank_rl = 0x7f080392;
        public static final int map_poi_dining_rl = 0x7f080393;
        public static final int map_poi_drug_rl = 0x7f080394;
        public static final int map_poi_hotel_rl = 0x7f080395;
        public static final int map_poi_jyz_rl = 0x7f080396;
        public static final int map_tag_iv = 0x7f080397;
        public static final int map_tag_top_iv = 0x7f080398;
        public static final int map_trip_big_car_rl = 0x7f080399;
        public static final int map_trip_bike_rl = 0x7f08039a;
        public static final int map_trip_small_car_rl = 0x7f08039b;
        public static final int map_trip_walk_rl = 0x7f08039c;
        public static final int map_view = 0x7f08039d;
        public static final int masked = 0x7f08039e;
        /**
         * max_editext and the mdco_ fields that follow are blank and are filled from R.id in the
         * static block. The mdco_ spelling differs from the mdoc_ fields below, and both must be
         * used exactly as written.
         */
        public static final int max_editext;
        public static final int mdco_article_card_ll;
        public static final int mdco_card_article_rv;
        public static final int mdco_card_consult_rv;
        public static final int mdco_card_know_rv;
        public static final int mdco_consult_card_ll;
        public static final int mdco_doc_iv;
        public static final int mdco_know_card_ll;
        public static final int mdco_matters_needing_attention_tv;
        public static final int mdco_service_introduce_ll;
        public static final int mdoc_article_all_tv;
        public static final int mdoc_article_more_tv;
        public static final int mdoc_article_title_tv;
        public static final int mdoc_card_back_iv;
        /**
         * mdoc_card_ll is a literal, 0x7f0803af, which is 2131231663 in decimal. It sits among
         * mdoc_ fields whose values come from R.id.
         */
        public static final int mdoc_card_ll = 0x7f0803af;
        public static final int mdoc_card_name_tv;
        public static final int mdoc_cloud_image_ll;
        public static final int mdoc_code_iv;
        public static final int mdoc_details_view;
        public static final int mdoc_doc_attention_tv;
        public static final int mdoc_doc_dept_tv;
        public static final int mdoc_doc_grade_more_ll;
        public static final int mdoc_doc_grade_more_tv;
        public static final int mdoc_doc_grade_tv;
        public static final int mdoc_doc_hos_tv;
        public static final int mdoc_doc_name_tv;
        public static final int mdoc_doc_service_tv;
        public static final int mdoc_doc_tag_tv;
        public static final int mdoc_doc_time_tv;
        public static final int mdoc_doc_title_tv;
        public static final int mdoc_good_view;
        public static final int mdoc_home_all_tv;
        public static final int mdoc_home_article_rc;
        public static final int mdoc_home_article_rl;
        public static final int mdoc_home_consult_fast_rl;
        public static final int mdoc_home_continuation_ll;
        /**
         * mdoc_home_doc_iv is the literal 0x7f0803c5, which is 2131231685 in decimal. The
         * mdoc_home_ fields around it are blank.
         */
        public static final int mdoc_home_doc_iv = 0x7f0803c5;
        public static final int mdoc_home_doc_ll;
        /**
         * The mdoc_home_funN_tv fields are all filled from R.id. No mdoc_home_fun18_tv is
         * declared, so code that loops over the numbered fields cannot assume an unbroken set from
         * 1 to 24.
         */
        public static final int mdoc_home_fun10_tv;
        public static final int mdoc_home_fun11_tv;
        public static final int mdoc_home_fun12_tv;
        public static final int mdoc_home_fun13_tv;
        public static final int mdoc_home_fun14_tv;
        public static final int mdoc_home_fun15_tv;
        public static final int mdoc_home_fun16_tv;
        public static final int mdoc_home_fun17_tv;
        public static final int mdoc_home_fun19_tv;
        public static final int mdoc_home_fun1_tv;
        public static final int mdoc_home_fun20_tv;
        public static final int mdoc_home_fun21_tv;
        public static final int mdoc_home_fun22_tv;
        public static final int mdoc_home_fun23_tv;
        public static final int mdoc_home_fun24_tv;

    // View resource identifiers.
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
         * From here some literals switch back to decimal. mdoc_nj_iv is 2131231732, which is
         * 0x7f0803f4, so it stays in the same numeric range as the hex literals above and lies
         * above mdoc_home_doc_iv (0x7f0803c5).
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
         * mdoc_rl is 2131231754. The nearby decimal triples follow the same pattern as nj:
         * mdoc_sz_ takes 2131231758 to 2131231760, and mdoc_tj_ takes 2131231762 to 2131231764.
         */
        public static final int mdoc_rl = 2131231754;
        public static final int mdoc_service_introduce_tv;
        public static final int mdoc_suitable_crowd_ll;
        public static final int mdoc_suitable_crowd_tv;
        public static final int mdoc_sz_iv = 2131231758;
        public static final int mdoc_sz_msg1_tv = 2131231759;
        public static final int mdoc_sz_name_tv = 2131231760;
        public static final int mdoc_sz_rl;
        public static final int mdoc_tj_iv = 2131231762;
        public static final int mdoc_tj_msg1_tv = 2131231763;
        public static final int mdoc_tj_name_tv = 2131231764;
        public static final int mdoc_tj_rl;
        /**
         * mdoc_view is 2131231766. The mdoc_ward_ triple that follows holds 2131231767 to
         * 2131231769.
         */
        public static final int mdoc_view = 2131231766;
        public static final int mdoc_ward_iv = 2131231767;
        public static final int mdoc_ward_msg1_tv = 2131231768;
        public static final int mdoc_ward_name_tv = 2131231769;
        public static final int mdoc_ward_rl;
        /**
         * media_actions is 2131231771. Further down, message jumps to 2131231790.
         */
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
         * msg_tv through msg_tv3 hold 2131231809 to 2131231812, and multiply is 2131231813.
         */
        public static final int msg_tv = 2131231809;
        public static final int msg_tv1 = 2131231810;
        public static final int msg_tv2 = 2131231811;
        public static final int msg_tv3 = 2131231812;
        public static final int multiply = 2131231813;
        public static final int name_tv = 2131231822;
        public static final int navigation_header_container = 2131231826;
        /**
         * nested_scroll_view is blank and comes from R.id. never, just below, is a decimal
         * literal, 2131231829.
         */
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
        /**
         * none (2131231839) and normal (2131231840) come right before the three notification_
         * literals, 2131231841 to 2131231843.
         */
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
        /**
         * oneself_tv is 2131231872. It is preceded by a long blank nurse_ and nursing_ group, all
         * set from R.id.
         */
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
        /**
         * other_tv is 2131231974. The order_ fields before it are blank and take their numbers
         * from R.id.
         */
        public static final int other_tv = 2131231974;
        public static final int overlay_view = 2131231979;
        public static final int packed = 2131231980;
        public static final int parallax = 2131231983;
        public static final int parent = 2131231984;
        public static final int parentPanel = 2131231985;
        public static final int parent_matrix = 2131231986;
        public static final int parent_tv = 2131231987;
        /**
         * The pat_ literals climb from pat_age_lt at 2131231991 with gaps, up to pat_type_tv at
         * 2131232067. A few pat_ fields in between are blank.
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
        /**
         * pay_wait_seconds_tv is 2131232084, and the pay_wx_, pay_yb_ and pay_zfb_ pairs continue
         * from 2131232085 to 2131232090.
         */
        public static final int pay_wait_seconds_tv = 2131232084;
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
        /**
         * The preview_ literals hold 2131232170 through 2131232175 in listing order.
         */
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
        /**
         * rc is blank and comes from R.id.rc, while the recycler-related neighbours recyclerView
         * and refreshLayout are blank too. refresh_layout, a distinct literal, is 2131232246.
         */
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
         * scoreTv (2131232299) and score_tv (2131232300) are two distinct fields, told apart only
         * by their spelling.
         */
        public static final int scoreTv = 2131232299;
        public static final int score_tv = 2131232300;
        public static final int screen = 2131232301;
        public static final int scrollIndicatorDown = 2131232303;
        public static final int scrollIndicatorUp = 2131232304;
        public static final int scrollView = 2131232305;
        /**
         * scroll_view is blank and copied from R.id. The literal scrollView just above,
         * 2131232305, is a different field.
         */
        public static final int scroll_view;
        public static final int scrollable = 2131232307;
        /**
         * The search_ literals run from 2131232309 to 2131232319. search_tv is blank, and
         * search_voice_btn resumes at 2131232321.
         */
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
        /**
         * service_description_costmoney_tv is a literal, 2131232341. Every other field from
         * service_address_tv down to service_tv has no literal here and gets its value from R.id.
         */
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
        /**
         * src_atop, src_in and src_over hold 2131232393 to 2131232395, and start is 2131232396.
         */
        public static final int src_atop = 2131232393;
        public static final int src_in = 2131232394;
        public static final int src_over = 2131232395;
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
        /**
         * Each tab_condition_N_ll has a literal value (2131232427, 2131232429, 2131232431). The
         * matching tab_condition_N_tv fields take whatever R.id holds, so their numbers are not
         * written in this class.
         */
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
        /**
         * temp (2131232470) and tempValue (2131232471) are adjacent literals.
         */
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
        /**
         * time is 2131232490 and time_cancel_tv 2131232491. time_ll and time_tv are blank.
         */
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
        /**
         * tv is blank and copied from R.id.tv. tv1 through tv4, below, are literals 2131232539 to
         * 2131232542.
         */
        public static final int tv;
        public static final int tv1 = 2131232539;
        public static final int tv2 = 2131232540;
        public static final int tv3 = 2131232541;
        public static final int tv4 = 2131232542;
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
        /**
         * The user_ literals run from user_addr_delete_tv at 2131232616, with some gaps, to
         * user_phone_tv at 2131232633.
         */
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
        /**
         * view and view_line are blank. view_offset_helper, below, is the literal 2131232659, and
         * the view_ and voice_ fields after it are blank again.
         */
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
        /**
         * withText to wx_friends_tv are decimal literals, 2131232682 to 2131232690, which close
         * the literal part of Id.
         */
        public static final int withText = 2131232682;
        public static final int woman_tv = 2131232683;
        public static final int wrap = 2131232684;
        public static final int wrap_content = 2131232685;
        public static final int wv_address_area = 2131232686;
        public static final int wv_address_city = 2131232687;
        public static final int wv_address_province = 2131232688;
        public static final int wx_circle_tv = 2131232689;
        public static final int wx_friends_tv = 2131232690;

    	/**
    	 * From here each field is initialized from the R.id field of the same name instead of a
    	 * number. Java runs these initializers, and the static block below, in the order they
    	 * appear when Id is initialized. Whether a copy counts as a compile-time constant depends
    	 * only on whether the R.id field it reads is a constant variable.
    	 */
    	public static final int address_ll1 = R.id.address_ll1;
        public static final int address_ll2 = R.id.address_ll2;
        public static final int address_tv = R.id.address_tv;
        public static final int agree_tv = R.id.agree_tv;
        public static final int all_nurse_tv = R.id.all_nurse_tv;
        public static final int all_nursing_tv = R.id.all_nursing_tv;
        public static final int application_time_tv = R.id.application_time_tv;
        public static final int appointment_num_tv = R.id.appointment_num_tv;
        public static final int art_bar_ll = R.id.art_bar_ll;
        public static final int art_read_number_tv = R.id.art_read_number_tv;
        public static final int art_recommand_tv = R.id.art_recommand_tv;
        public static final int art_search_rl = R.id.art_search_rl;
        public static final int art_tag_tv = R.id.art_tag_tv;
        public static final int art_time_tv = R.id.art_time_tv;
        public static final int art_title_tv = R.id.art_title_tv;
        public static final int article_title_tv = R.id.article_title_tv;
        public static final int average_reply_time_cb = R.id.average_reply_time_cb;
        /**
         * back_iv copies R.id.back_iv. It is a different field from DrawableIds2.back, which is
         * set to 0x7f0b0009.
         */
        public static final int back_iv = R.id.back_iv;
        public static final int banner_rl = R.id.banner_rl;
        public static final int bar_doc_tag_tv = R.id.bar_doc_tag_tv;
        public static final int bar_layout = R.id.bar_layout;
        public static final int bar_left_tv = R.id.bar_left_tv;
        public static final int bar_right_tv = R.id.bar_right_tv;
        public static final int bar_title_tv = R.id.bar_title_tv;
        public static final int block_name_tv = R.id.block_name_tv;
        /**
         * The card_ fields here take their values from R.id. They are separate from the hex card_
         * literals higher up in Id, such as card_tv (0x7f08009c).
         */
        public static final int card_details_left_tv = R.id.card_details_left_tv;
        public static final int card_details_right_tv = R.id.card_details_right_tv;
        public static final int card_left_rl = R.id.card_left_rl;
        public static final int card_msg_left_tv = R.id.card_msg_left_tv;
        public static final int card_msg_right_tv = R.id.card_msg_right_tv;
        public static final int card_price_left_tv = R.id.card_price_left_tv;
        public static final int card_price_right_tv = R.id.card_price_right_tv;
        public static final int card_right_rl = R.id.card_right_rl;
        public static final int card_title_left_tv = R.id.card_title_left_tv;
        public static final int card_title_right_tv = R.id.card_title_right_tv;
        public static final int chat_key_board_layout = R.id.chat_key_board_layout;
        public static final int chat_msg_tv = R.id.chat_msg_tv;
        public static final int chat_msg_unread_tv = R.id.chat_msg_unread_tv;
        public static final int chat_popup_in = R.id.chat_popup_in;
        public static final int chat_time_tv = R.id.chat_time_tv;
        public static final int chiled_msg_tv = R.id.chiled_msg_tv;
        public static final int chiled_view = R.id.chiled_view;
        public static final int collapsing_tool = R.id.collapsing_tool;
        public static final int compile_et = R.id.compile_et;
        public static final int con_image_card = R.id.con_image_card;
        public static final int con_review_card = R.id.con_review_card;
        public static final int con_video_card = R.id.con_video_card;
        public static final int confirm_appointment_tv = R.id.confirm_appointment_tv;
        public static final int consul_dept_price_tv = R.id.consul_dept_price_tv;
        public static final int consult_confirm_tv = R.id.consult_confirm_tv;
        public static final int consult_dept_tv = R.id.consult_dept_tv;
        public static final int consult_hos_agreement_cb = R.id.consult_hos_agreement_cb;
        public static final int consult_hos_agreement_tv = R.id.consult_hos_agreement_tv;
        public static final int consult_ill_et = R.id.consult_ill_et;
        public static final int consult_ill_tv = R.id.consult_ill_tv;
        public static final int consult_image_hint1_tv = R.id.consult_image_hint1_tv;
        public static final int consult_image_hint2_tv = R.id.consult_image_hint2_tv;
        public static final int consult_image_hint3_tv = R.id.consult_image_hint3_tv;
        public static final int consult_image_option_tv = R.id.consult_image_option_tv;
        public static final int consult_image_price_tv = R.id.consult_image_price_tv;
        public static final int consult_msg_et = R.id.consult_msg_et;
        public static final int consult_msg_tv = R.id.consult_msg_tv;
        public static final int consult_price_tv = R.id.consult_price_tv;
        public static final int consult_review_hint1_tv = R.id.consult_review_hint1_tv;
        public static final int consult_review_hint2_tv = R.id.consult_review_hint2_tv;
        public static final int consult_review_hint3_tv = R.id.consult_review_hint3_tv;
        public static final int consult_review_name_tv = R.id.consult_review_name_tv;
        public static final int consult_review_option_tv = R.id.consult_review_option_tv;
        public static final int consult_review_price_tv = R.id.consult_review_price_tv;
        public static final int consult_review_text_ll = R.id.consult_review_text_ll;
        public static final int consult_review_text_tv = R.id.consult_review_text_tv;
        public static final int consult_rl = R.id.consult_rl;
        public static final int consult_text_ll = R.id.consult_text_ll;
        public static final int consult_text_tv = R.id.consult_text_tv;
        public static final int consult_tv = R.id.consult_tv;
        public static final int consult_type_tv = R.id.consult_type_tv;
        public static final int consult_video_hint1_tv = R.id.consult_video_hint1_tv;
        public static final int consult_video_hint2_tv = R.id.consult_video_hint2_tv;
        public static final int consult_video_hint3_tv = R.id.consult_video_hint3_tv;
        public static final int consult_video_option_tv = R.id.consult_video_option_tv;
        public static final int consult_video_price_tv = R.id.consult_video_price_tv;
        public static final int consult_video_text_ll = R.id.consult_video_text_ll;
        public static final int consult_video_text_tv = R.id.consult_video_text_tv;
        public static final int consult_video_tv = R.id.consult_video_tv;
        public static final int consumables_fee_count_tv = R.id.consumables_fee_count_tv;
        public static final int consumables_ll = R.id.consumables_ll;
        public static final int consumables_lv = R.id.consumables_lv;
        public static final int consumables_name_tv = R.id.consumables_name_tv;
        public static final int consumables_num_tv = R.id.consumables_num_tv;
        public static final int consumables_pay_iv = R.id.consumables_pay_iv;
        public static final int consumables_pay_state_cb = R.id.consumables_pay_state_cb;
        public static final int consumables_unit_tv = R.id.consumables_unit_tv;
        public static final int content_lt = R.id.content_lt;
        public static final int content_tv = R.id.content_tv;
        public static final int context_tv = R.id.context_tv;
        public static final int costs_pay_state_cb = R.id.costs_pay_state_cb;
        public static final int costs_project_lv = R.id.costs_project_lv;
        public static final int costs_project_name_tv = R.id.costs_project_name_tv;
        public static final int costs_project_title_tv = R.id.costs_project_title_tv;
        public static final int del_history_iv = R.id.del_history_iv;
        public static final int dept_icon_iv = R.id.dept_icon_iv;
        public static final int dept_item_lv = R.id.dept_item_lv;
        public static final int dept_lv = R.id.dept_lv;
        public static final int dept_name_tv = R.id.dept_name_tv;
        public static final int dept_tv = R.id.dept_tv;
        public static final int disagree_tv = R.id.disagree_tv;
        public static final int disease_tv = R.id.disease_tv;
        public static final int doc_avter_iv = R.id.doc_avter_iv;
        public static final int doc_card_focus_tv = R.id.doc_card_focus_tv;
        public static final int doc_card_ll = R.id.doc_card_ll;
        public static final int doc_card_share_tv = R.id.doc_card_share_tv;
        public static final int doc_consult_all_tv = R.id.doc_consult_all_tv;
        public static final int doc_consult_title_tv = R.id.doc_consult_title_tv;
        public static final int doc_date_tv = R.id.doc_date_tv;
        public static final int doc_dept_name_tv = R.id.doc_dept_name_tv;
        public static final int doc_dept_tv = R.id.doc_dept_tv;
        public static final int doc_focus_tv = R.id.doc_focus_tv;
        public static final int doc_good_text_tv = R.id.doc_good_text_tv;
        public static final int doc_good_tv = R.id.doc_good_tv;
        public static final int doc_grade_rb = R.id.doc_grade_rb;
        public static final int doc_head_iv = R.id.doc_head_iv;
        public static final int doc_head_rl = R.id.doc_head_rl;
        /**
         * Id.doc_history_empty copies R.id.doc_history_empty, while DrawableIds2.doc_history_empty
         * is the literal 0x7f0b0049. Code using both must name the class each time.
         */
        public static final int doc_history_empty = R.id.doc_history_empty;
        public static final int doc_hos_name_tv = R.id.doc_hos_name_tv;
        public static final int doc_hos_tv = R.id.doc_hos_tv;
        public static final int doc_ic = R.id.doc_ic;
        public static final int doc_introduction_text_tv = R.id.doc_introduction_text_tv;
        public static final int doc_iv = R.id.doc_iv;
        public static final int doc_list_history_lv = R.id.doc_list_history_lv;
        public static final int doc_list_rv = R.id.doc_list_rv;
        public static final int doc_msg_tv = R.id.doc_msg_tv;
        public static final int doc_name_tv = R.id.doc_name_tv;
        public static final int doc_notice_text_tv = R.id.doc_notice_text_tv;
        public static final int doc_number_tv = R.id.doc_number_tv;
        public static final int doc_rl = R.id.doc_rl;

        static {
            // The static block fills the fields that were declared without a value, copying each
            // from the R.id field with the same name. It runs once, after the R.id-based
            // initializers above. Every read of one of these fields after that returns the copied
            // number.
            doc_prescribe_tag_tv = R.id.doc_prescribe_tag_tv;
            doc_qrcode_iv = R.id.doc_qrcode_iv;
            doc_say_context_tv = R.id.doc_say_context_tv;
            doc_say_title_tv = R.id.doc_say_title_tv;
            doc_search_empty_tv = R.id.doc_search_empty_tv;
            doc_serve_1_tv = R.id.doc_serve_1_tv;
            doc_serve_2_tv = R.id.doc_serve_2_tv;
            doc_serve_3_tv = R.id.doc_serve_3_tv;
            doc_serve_4_tv = R.id.doc_serve_4_tv;
            doc_serve_ll = R.id.doc_serve_ll;
            doc_service_evaluate_tv = R.id.doc_service_evaluate_tv;
            doc_service_number_tv = R.id.doc_service_number_tv;
            doc_tag_empty_tv = R.id.doc_tag_empty_tv;
            doc_tag_grade_tv = R.id.doc_tag_grade_tv;
            doc_tag_member_tv = R.id.doc_tag_member_tv;
            doc_tag_tv = R.id.doc_tag_tv;
            doc_time_tv = R.id.doc_time_tv;
            doc_title_tv = R.id.doc_title_tv;
            doc_work_tv = R.id.doc_work_tv;
            doctor_history_tv = R.id.doctor_history_tv;
            dynamic_rc = R.id.dynamic_rc;
            dynamic_tv = R.id.dynamic_tv;
            ellipsis_tv = R.id.ellipsis_tv;
            empty_no_doc_tv = R.id.empty_no_doc_tv;
            empty_tv = R.id.empty_tv;
            end_service_time_tv = R.id.end_service_time_tv;
            end_time_ll = R.id.end_time_ll;
            end_time_text_tv = R.id.end_time_text_tv;
            end_time_tv = R.id.end_time_tv;
            estimate_date_text_tv = R.id.estimate_date_text_tv;
            estimate_date_tv = R.id.estimate_date_tv;
            estimated_const_iv = R.id.estimated_const_iv;
            estimated_cost_lv = R.id.estimated_cost_lv;
            estimated_cost_tv = R.id.estimated_cost_tv;
            expected_time_ll = R.id.expected_time_ll;
            expected_time_tv = R.id.expected_time_tv;
            floatAction_btn = R.id.floatAction_btn;
            foot_view = R.id.foot_view;
            gps_info_tv = R.id.gps_info_tv;
            grade_context_tv = R.id.grade_context_tv;
            grade_rb = R.id.grade_rb;
            grade_source_tv = R.id.grade_source_tv;
            grade_time_tv = R.id.grade_time_tv;
            group_msg_tv = R.id.group_msg_tv;
            group_view = R.id.group_view;
            head_image_iv = R.id.head_image_iv;
            health_information_iv = R.id.health_information_iv;
            health_record_iv = R.id.health_record_iv;
            home_tab_layout = R.id.home_tab_layout;
            home_text_banner_ll = R.id.home_text_banner_ll;
            home_text_banner_view = R.id.home_text_banner_view;
            home_view_pager = R.id.home_view_pager;
            hos_banner_rl = R.id.hos_banner_rl;
            hos_floor_rl = R.id.hos_floor_rl;
            hos_iv = R.id.hos_iv;
            hos_map_rl = R.id.hos_map_rl;
            hos_msg_tv = R.id.hos_msg_tv;
            hospital_adr_tv = R.id.hospital_adr_tv;
            hospital_level_tv = R.id.hospital_level_tv;
            hospital_name_tv = R.id.hospital_name_tv;
            hot_department_rv = R.id.hot_department_rv;
            hot_service_rv = R.id.hot_service_rv;
            hot_service_tv = R.id.hot_service_tv;
            images_view = R.id.images_view;
            immediate_appointment_cb = R.id.immediate_appointment_cb;
            item_chat_msg_head_il = R.id.item_chat_msg_head_il;
            item_chat_msg_left_il = R.id.item_chat_msg_left_il;
            item_chat_msg_right_il = R.id.item_chat_msg_right_il;
            item_left_hend_iv = R.id.item_left_hend_iv;
            item_left_msg_iv = R.id.item_left_msg_iv;
            item_left_msg_tv = R.id.item_left_msg_tv;
            item_left_send_time_tv = R.id.item_left_send_time_tv;
            item_left_voice_length_tv = R.id.item_left_voice_length_tv;
            item_left_voice_rl = R.id.item_left_voice_rl;
            item_left_voice_tv = R.id.item_left_voice_tv;
            item_ll = R.id.item_ll;
            item_msg_left_ll = R.id.item_msg_left_ll;
            item_msg_right_ll = R.id.item_msg_right_ll;
            item_review_details_left_tv = R.id.item_review_details_left_tv;
            item_review_left_ll = R.id.item_review_left_ll;
            item_review_msg_left_tv = R.id.item_review_msg_left_tv;
            item_review_title_text_left_tv = R.id.item_review_title_text_left_tv;
            item_right_hend_iv = R.id.item_right_hend_iv;
            item_right_msg_iv = R.id.item_right_msg_iv;
            item_right_msg_tv = R.id.item_right_msg_tv;
            item_right_progress_rl = R.id.item_right_progress_rl;
            item_right_send_fail_tv = R.id.item_right_send_fail_tv;
            item_right_send_time_tv = R.id.item_right_send_time_tv;
            item_right_voice_length_tv = R.id.item_right_voice_length_tv;
            item_right_voice_rl = R.id.item_right_voice_rl;
            item_right_voice_tv = R.id.item_right_voice_tv;
            item_send_pb = R.id.item_send_pb;
            iv_back = R.id.iv_back;
            know_search_rl = R.id.know_search_rl;
            know_voice_pro_iv = R.id.know_voice_pro_iv;
            layout = R.id.layout;
            lin_view = R.id.lin_view;
            line = R.id.line;
            line_view = R.id.line_view;
            list_lv = R.id.list_lv;
            loading_layout = R.id.loading_layout;
            lv = R.id.lv;
            mag_voice_il = R.id.mag_voice_il;
            main_consult_tv = R.id.main_consult_tv;
            main_me_tv = R.id.main_me_tv;
            main_service_tv = R.id.main_service_tv;
            mapView = R.id.mapView;
            max_editext = R.id.max_editext;
            mdco_article_card_ll = R.id.mdco_article_card_ll;
            mdco_card_article_rv = R.id.mdco_card_article_rv;
            mdco_card_consult_rv = R.id.mdco_card_consult_rv;
            mdco_card_know_rv = R.id.mdco_card_know_rv;
            mdco_consult_card_ll = R.id.mdco_consult_card_ll;
            mdco_doc_iv = R.id.mdco_doc_iv;
            mdco_know_card_ll = R.id.mdco_know_card_ll;
            mdco_matters_needing_attention_tv = R.id.mdco_matters_needing_attention_tv;
            mdco_service_introduce_ll = R.id.mdco_service_introduce_ll;
            mdoc_article_all_tv = R.id.mdoc_article_all_tv;
            mdoc_article_more_tv = R.id.mdoc_article_more_tv;
            mdoc_article_title_tv = R.id.mdoc_article_title_tv;
            mdoc_card_back_iv = R.id.mdoc_card_back_iv;
            mdoc_card_name_tv = R.id.mdoc_card_name_tv;
            mdoc_cloud_image_ll = R.id.mdoc_cloud_image_ll;
            mdoc_code_iv = R.id.mdoc_code_iv;
            mdoc_details_view = R.id.mdoc_details_view;
            mdoc_doc_attention_tv = R.id.mdoc_doc_attention_tv;
            mdoc_doc_dept_tv = R.id.mdoc_doc_dept_tv;
            mdoc_doc_grade_more_ll = R.id.mdoc_doc_grade_more_ll;
            mdoc_doc_grade_more_tv = R.id.mdoc_doc_grade_more_tv;
            mdoc_doc_grade_tv = R.id.mdoc_doc_grade_tv;
            mdoc_doc_hos_tv = R.id.mdoc_doc_hos_tv;
            mdoc_doc_name_tv = R.id.mdoc_doc_name_tv;
            mdoc_doc_service_tv = R.id.mdoc_doc_service_tv;
            mdoc_doc_tag_tv = R.id.mdoc_doc_tag_tv;
            mdoc_doc_time_tv = R.id.mdoc_doc_time_tv;
            mdoc_doc_title_tv = R.id.mdoc_doc_title_tv;
            mdoc_good_view = R.id.mdoc_good_view;
            mdoc_home_all_tv = R.id.mdoc_home_all_tv;
            mdoc_home_article_rc = R.id.mdoc_home_article_rc;
            mdoc_home_article_rl = R.id.mdoc_home_article_rl;
            mdoc_home_consult_fast_rl = R.id.mdoc_home_consult_fast_rl;
            mdoc_home_continuation_ll = R.id.mdoc_home_continuation_ll;
            mdoc_home_doc_ll = R.id.mdoc_home_doc_ll;
            mdoc_home_fun10_tv = R.id.mdoc_home_fun10_tv;
            mdoc_home_fun11_tv = R.id.mdoc_home_fun11_tv;
            mdoc_home_fun12_tv = R.id.mdoc_home_fun12_tv;
            mdoc_home_fun13_tv = R.id.mdoc_home_fun13_tv;
            mdoc_home_fun14_tv = R.id.mdoc_home_fun14_tv;
            mdoc_home_fun15_tv = R.id.mdoc_home_fun15_tv;
            mdoc_home_fun16_tv = R.id.mdoc_home_fun16_tv;
            mdoc_home_fun17_tv = R.id.mdoc_home_fun17_tv;
            mdoc_home_fun19_tv = R.id.mdoc_home_fun19_tv;
            mdoc_home_fun1_tv = R.id.mdoc_home_fun1_tv;
            mdoc_home_fun20_tv = R.id.mdoc_home_fun20_tv;
            mdoc_home_fun21_tv = R.id.mdoc_home_fun21_tv;
            mdoc_home_fun22_tv = R.id.mdoc_home_fun22_tv;
            mdoc_home_fun23_tv = R.id.mdoc_home_fun23_tv;
            mdoc_home_fun24_tv = R.id.mdoc_home_fun24_tv;
            mdoc_home_fun2_tv = R.id.mdoc_home_fun2_tv;
            mdoc_home_fun3_tv = R.id.mdoc_home_fun3_tv;
            mdoc_home_fun4_tv = R.id.mdoc_home_fun4_tv;
            mdoc_home_fun5_tv = R.id.mdoc_home_fun5_tv;
            mdoc_home_fun6_tv = R.id.mdoc_home_fun6_tv;
            mdoc_home_fun7_tv = R.id.mdoc_home_fun7_tv;
            mdoc_home_fun8_tv = R.id.mdoc_home_fun8_tv;
            mdoc_home_fun9_tv = R.id.mdoc_home_fun9_tv;
            mdoc_home_hot_doc_rl = R.id.mdoc_home_hot_doc_rl;
            mdoc_home_hot_rc = R.id.mdoc_home_hot_rc;
            mdoc_home_know_card = R.id.mdoc_home_know_card;
            mdoc_home_know_ll = R.id.mdoc_home_know_ll;
            mdoc_home_know_more_tv = R.id.mdoc_home_know_more_tv;
            mdoc_home_know_rv = R.id.mdoc_home_know_rv;
            mdoc_home_know_tv = R.id.mdoc_home_know_tv;
            mdoc_home_net_nurse_ll = R.id.mdoc_home_net_nurse_ll;
            mdoc_home_network_ll = R.id.mdoc_home_network_ll;
            mdoc_home_pres_ll = R.id.mdoc_home_pres_ll;
            mdoc_home_recommend_rc = R.id.mdoc_home_recommend_rc;
            mdoc_home_recommend_rl = R.id.mdoc_home_recommend_rl;
            mdoc_home_reg_ll = R.id.mdoc_home_reg_ll;
            mdoc_hot_more_tv = R.id.mdoc_hot_more_tv;
            mdoc_ill_time_tv = R.id.mdoc_ill_time_tv;
            mdoc_know_all_tv = R.id.mdoc_know_all_tv;
            mdoc_know_more_iv = R.id.mdoc_know_more_iv;
            mdoc_know_title_tv = R.id.mdoc_know_title_tv;
            mdoc_know_voice_pro_iv = R.id.mdoc_know_voice_pro_iv;
            mdoc_nj_rl = R.id.mdoc_nj_rl;
            mdoc_notice_card_ll = R.id.mdoc_notice_card_ll;
            mdoc_notice_stop_card_ll = R.id.mdoc_notice_stop_card_ll;
            mdoc_notice_stop_time_tv = R.id.mdoc_notice_stop_time_tv;
            mdoc_notice_stop_tv = R.id.mdoc_notice_stop_tv;
            mdoc_notice_title_tv = R.id.mdoc_notice_title_tv;
            mdoc_notice_tv = R.id.mdoc_notice_tv;
            mdoc_photo_1_iv = R.id.mdoc_photo_1_iv;
            mdoc_photo_1_rl = R.id.mdoc_photo_1_rl;
            mdoc_photo_2_iv = R.id.mdoc_photo_2_iv;
            mdoc_photo_2_rl = R.id.mdoc_photo_2_rl;
            mdoc_photo_3_iv = R.id.mdoc_photo_3_iv;
            mdoc_photo_3_rl = R.id.mdoc_photo_3_rl;
            mdoc_photo_4_rl = R.id.mdoc_photo_4_rl;
            mdoc_photo_all_tv = R.id.mdoc_photo_all_tv;
            mdoc_photo_card_ll = R.id.mdoc_photo_card_ll;
            mdoc_photo_tv = R.id.mdoc_photo_tv;
            mdoc_photos_ll = R.id.mdoc_photos_ll;
            mdoc_recommend_more_tv = R.id.mdoc_recommend_more_tv;
            mdoc_service_introduce_tv = R.id.mdoc_service_introduce_tv;
            mdoc_suitable_crowd_ll = R.id.mdoc_suitable_crowd_ll;
            mdoc_suitable_crowd_tv = R.id.mdoc_suitable_crowd_tv;
            mdoc_sz_rl = R.id.mdoc_sz_rl;
            mdoc_tj_rl = R.id.mdoc_tj_rl;
            mdoc_ward_rl = R.id.mdoc_ward_rl;
            medical_staff_tv = R.id.medical_staff_tv;
            money_tv = R.id.money_tv;
            more_iv = R.id.more_iv;
            msg_content_tv = R.id.msg_content_tv;
            msg_praise_tv = R.id.msg_praise_tv;
            msg_prompt_tv = R.id.msg_prompt_tv;
            msg_sees_tv = R.id.msg_sees_tv;
            msg_time_tv = R.id.msg_time_tv;
            nested_scroll_view = R.id.nested_scroll_view;
            new_msg_tv = R.id.new_msg_tv;
            new_read_tv = R.id.new_read_tv;
            new_tag_tv = R.id.new_tag_tv;
            new_title_tv = R.id.new_title_tv;
            next_tv = R.id.next_tv;
            no_nurse_tv = R.id.no_nurse_tv;
            nurse_dept_tv = R.id.nurse_dept_tv;
            nurse_empty_iv = R.id.nurse_empty_iv;
            nurse_head_iv = R.id.nurse_head_iv;
            nurse_info_tv = R.id.nurse_info_tv;
            nurse_introduction_text_tv = R.id.nurse_introduction_text_tv;
            nurse_ll = R.id.nurse_ll;
            nurse_name_iv = R.id.nurse_name_iv;
            nurse_name_tv = R.id.nurse_name_tv;
            nurse_rl = R.id.nurse_rl;
            nursing_cardview = R.id.nursing_cardview;
            nursing_fl = R.id.nursing_fl;
            nursing_head_image_iv = R.id.nursing_head_image_iv;
            nursing_images_view = R.id.nursing_images_view;
            nursing_info_tv = R.id.nursing_info_tv;
            nursing_iv = R.id.nursing_iv;
            nursing_name_tv = R.id.nursing_name_tv;
            nursing_pat_date_tv = R.id.nursing_pat_date_tv;
            nursing_pat_name_tv = R.id.nursing_pat_name_tv;
            nursing_person_tv = R.id.nursing_person_tv;
            nursing_records_ll = R.id.nursing_records_ll;
            nursing_remarks_tv = R.id.nursing_remarks_tv;
            nursing_rv = R.id.nursing_rv;
            nursing_tv = R.id.nursing_tv;
            option_dept_ll = R.id.option_dept_ll;
            option_dept_tv = R.id.option_dept_tv;
            option_like_ll = R.id.option_like_ll;
            option_like_tv = R.id.option_like_tv;
            order_cancel_cb = R.id.order_cancel_cb;
            order_cardview = R.id.order_cardview;
            order_cb1 = R.id.order_cb1;
            order_cb2 = R.id.order_cb2;
            order_cb3 = R.id.order_cb3;
            order_cb4 = R.id.order_cb4;
            order_cb5 = R.id.order_cb5;
            order_fl = R.id.order_fl;
            order_info_cb = R.id.order_info_cb;
            order_operating_ll = R.id.order_operating_ll;
            order_rv = R.id.order_rv;
            order_select_cb = R.id.order_select_cb;
            order_state_info_tv = R.id.order_state_info_tv;
            order_state_tv = R.id.order_state_tv;
            order_unselect_cb = R.id.order_unselect_cb;
            pat_date_tv = R.id.pat_date_tv;
            pat_head_iv = R.id.pat_head_iv;
            pat_info_ll2 = R.id.pat_info_ll2;
            pat_info_tv = R.id.pat_info_tv;
            pat_info_tv1 = R.id.pat_info_tv1;
            pat_info_tv2 = R.id.pat_info_tv2;
            pat_name_iv = R.id.pat_name_iv;
            pat_name_tv = R.id.pat_name_tv;
            pay_tv = R.id.pay_tv;
            photo_1_iv = R.id.photo_1_iv;
            photo_2_iv = R.id.photo_2_iv;
            photo_3_iv = R.id.photo_3_iv;
            photo_4_iv = R.id.photo_4_iv;
            photo_iv = R.id.photo_iv;
            plus_tv = R.id.plus_tv;
            prescription_rl1 = R.id.prescription_rl1;
            prescription_rl2 = R.id.prescription_rl2;
            prescription_rl3 = R.id.prescription_rl3;
            price_tv = R.id.price_tv;
            project_content_tv = R.id.project_content_tv;
            project_fee_tv = R.id.project_fee_tv;
            project_name_tv = R.id.project_name_tv;
            protocol_name_tv = R.id.protocol_name_tv;
            query_search_rl = R.id.query_search_rl;
            rc = R.id.rc;
            read_num_tv = R.id.read_num_tv;
            receipt_name_tv = R.id.receipt_name_tv;
            recommend_cb = R.id.recommend_cb;
            recyclerView = R.id.recyclerView;
            refreshLayout = R.id.refreshLayout;
            register_tv = R.id.register_tv;
            return_top_tv = R.id.return_top_tv;
            review_tv = R.id.review_tv;
            scroll_view = R.id.scroll_view;
            search_tv = R.id.search_tv;
            select_address_tv = R.id.select_address_tv;
            select_tv = R.id.select_tv;
            select_view = R.id.select_view;
            service_address_tv = R.id.service_address_tv;
            service_consumables_fl = R.id.service_consumables_fl;
            service_context_tv = R.id.service_context_tv;
            service_costs_fl = R.id.service_costs_fl;
            service_costs_pay_iv = R.id.service_costs_pay_iv;
            service_data_ll = R.id.service_data_ll;
            service_description_money_tv = R.id.service_description_money_tv;
            service_description_money_tv2 = R.id.service_description_money_tv2;
            service_description_name_tv = R.id.service_description_name_tv;
            service_description_pictures_img = R.id.service_description_pictures_img;
            service_description_technology_tv = R.id.service_description_technology_tv;
            service_details_cb = R.id.service_details_cb;
            service_doc_name_tv = R.id.service_doc_name_tv;
            service_fee_count_tv = R.id.service_fee_count_tv;
            service_info_ll = R.id.service_info_ll;
            service_iv = R.id.service_iv;
            service_map_ll = R.id.service_map_ll;
            service_name_tv = R.id.service_name_tv;
            service_project_ll = R.id.service_project_ll;
            service_project_lv = R.id.service_project_lv;
            service_rv = R.id.service_rv;
            service_text_tv = R.id.service_text_tv;
            service_time_tv = R.id.service_time_tv;
            service_title_tv = R.id.service_title_tv;
            service_tv = R.id.service_tv;
            share_save_iv_tv = R.id.share_save_iv_tv;
            share_wx_friend_circle_tv = R.id.share_wx_friend_circle_tv;
            share_wx_friend_tv = R.id.share_wx_friend_tv;
            sign_out_tv = R.id.sign_out_tv;
            space_view = R.id.space_view;
            sr = R.id.sr;
            start_service_time_tv = R.id.start_service_time_tv;
            start_time_ll = R.id.start_time_ll;
            start_time_text_tv = R.id.start_time_text_tv;
            start_time_tv = R.id.start_time_tv;
            success_tv = R.id.success_tv;
            swipe_refresh = R.id.swipe_refresh;
            tab_1_fl = R.id.tab_1_fl;
            tab_1_iv = R.id.tab_1_iv;
            tab_1_rl = R.id.tab_1_rl;
            tab_1_tv = R.id.tab_1_tv;
            tab_2_fl = R.id.tab_2_fl;
            tab_2_iv = R.id.tab_2_iv;
            tab_2_rl = R.id.tab_2_rl;
            tab_2_tv = R.id.tab_2_tv;
            tab_3_fl = R.id.tab_3_fl;
            tab_3_iv = R.id.tab_3_iv;
            tab_3_rl = R.id.tab_3_rl;
            tab_3_tv = R.id.tab_3_tv;
            tab_condition_1_tv = R.id.tab_condition_1_tv;
            tab_condition_2_tv = R.id.tab_condition_2_tv;
            tab_condition_3_tv = R.id.tab_condition_3_tv;
            tab_condition_ll = R.id.tab_condition_ll;
            tab_count_tv = R.id.tab_count_tv;
            tab_layout = R.id.tab_layout;
            tab_layout_view = R.id.tab_layout_view;
            tab_line_1_tv = R.id.tab_line_1_tv;
            tab_line_2_tv = R.id.tab_line_2_tv;
            tab_line_3_tv = R.id.tab_line_3_tv;
            tab_value_1_tv = R.id.tab_value_1_tv;
            tab_value_2_tv = R.id.tab_value_2_tv;
            tab_value_3_tv = R.id.tab_value_3_tv;
            tabs_all_tv = R.id.tabs_all_tv;
            tad_tag_tv = R.id.tad_tag_tv;
            tad_tv = R.id.tad_tv;
            tag_tv = R.id.tag_tv;
            textView4 = R.id.textView4;
            time_ll = R.id.time_ll;
            time_tv = R.id.time_tv;
            title_name_tv = R.id.title_name_tv;
            title_tv = R.id.title_tv;
            total_cost_ll = R.id.total_cost_ll;
            total_cost_tv = R.id.total_cost_tv;
            tv = R.id.tv;
            unread_tv = R.id.unread_tv;
            view = R.id.view;
            view_line = R.id.view_line;
            view_page = R.id.view_page;
            view_pager = R.id.view_pager;
            view_pager_indicator = R.id.view_pager_indicator;
            view_rv = R.id.view_rv;
            view_sl = R.id.view_sl;
            voice_play_iv = R.id.voice_play_iv;
            voice_play_length_tv = R.id.voice_play_length_tv;
            voice_play_msg_tv = R.id.voice_play_msg_tv;
            vp = R.id.vp;
            webFly = R.id.webFly;
            web_msg_tv = R.id.web_msg_tv;
            web_tag_tv = R.id.web_tag_tv;
            web_time_tv = R.id.web_time_tv;
            web_title_ll = R.id.web_title_ll;
            web_title_tv = R.id.web_title_tv;
            web_view = R.id.web_view;
            // webview and web_view are separate fields, copied from R.id.webview and R.id.web_view
            // respectively.
            webview = R.id.webview;
        }
    }

    /**
     * A drawable id set separate from DrawableIds2, written in decimal and listed in no numeric or
     * name order. Its values run from 2131165190 (abc_ab_share_pack_mtrl_alpha) to 2131165536
     * (white_btn), and the two ranges do not meet. Five fields are blank and are assigned in the
     * static block at the end.
     */
    public static final class DrawableIds {

        /**
         * notification_template_icon_bg (2131165471) and notification_template_icon_low_bg
         * (2131165472) are consecutive values. Most of their notification_ relatives are scattered
         * through the listing.
         */
        public static final int notification_template_icon_bg = 2131165471;

        public static final int notification_template_icon_low_bg = 2131165472;

        public static final int tooltip_frame_light = 2131165530;

        /**
         * The notification_bg family holds consecutive values even though the listing scatters it:
         * notification_bg is 2131165464, then bg_low 2131165465, bg_low_normal 2131165466,
         * bg_low_pressed 2131165467, bg_normal 2131165468 and bg_normal_pressed 2131165469.
         */
        public static final int notification_bg = 2131165464;

        public static final int mcard_card_rest_bound_bg = 2131165413;

        /**
         * abc_textfield_default_mtrl_alpha is 2131165268. Its relatives
         * abc_textfield_activated_mtrl_alpha (2131165267) and the search variants (2131165269 to
         * 2131165271) appear far apart in the listing.
         */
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
         * mdoc_nurse_positioning_bg2 is blank and the static block sets it to 2131165434. The bg1
         * field further down gets 2131165433, so the two are adjacent values despite their
         * positions.
         */
        public static final int mdoc_nurse_positioning_bg2;

        public static final int abc_cab_background_top_material = 2131165204;

        public static final int express_btn_bg = 2131165356;

        public static final int tab_doc_query_condition = 2131165522;

        public static final int mdoc_consult_type = 2131165425;

        public static final int mdoc_rart_recommend = 2131165438;

        public static final int bd_ocr_hint_align_bank_card = 2131165289;

        public static final int abc_dialog_material_background = 2131165207;

        /**
         * notification_bg_low, 2131165465, is one above notification_bg at 2131165464, even though
         * many unrelated entries separate them in the listing.
         */
        public static final int notification_bg_low = 2131165465;

        /**
         * The abc_btn_*_to_on_ animation frames pair up with adjacent values. For example, the
         * radio frames 000 and 015 are 2131165199 and 2131165200, and the check frames are
         * 2131165194 and 2131165195.
         */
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
         * mdoc_nurse_positioning_bg1 has no initializer. It is set to 2131165433 in the static
         * block, one below bg2.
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
         * play_voice_left is blank and becomes 2131165482 in the static block. It is a different
         * field from the DrawableIds2 entries play_voice_left_1 to play_voice_left_3, which live
         * in the 0x7f0b0155 range.
         */
        public static final int play_voice_left;

        public static final int abc_item_background_holo_light = 2131165229;

        public static final int bd_ocr_take_photo_highlight = 2131165299;

        public static final int mdoc_home_tab_div = 2131165430;

        public static final int abc_ratingbar_small_material = 2131165245;

        /**
         * The sound_volume_ entries are spread across the listing out of order but hold
         * consecutive values: _1 is 2131165512, _2 2131165513, _3 2131165514, _4 2131165515, _5
         * 2131165516, _6 2131165517 and _7 2131165518.
         */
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
         * mdoc_play_know_left is blank and the static block sets it to 2131165436.
         */
        public static final int mdoc_play_know_left;

        public static final int tag_know_circular = 2131165523;

        /**
         * This icon_tag is 2131165396 and DrawableIds2.icon_tag is 0x7f0b0095. The shared name
         * gives no shared value, so code must name the class.
         */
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

        /**
         * white_btn, 2131165536, is the highest value in DrawableIds, even though it is listed in
         * the middle.
         */
        public static final int white_btn = 2131165536;

        public static final int sound_volume_4 = 2131165515;

        public static final int sound_volume_1 = 2131165512;

        public static final int sound_volume_2 = 2131165513;

        public static final int abc_list_pressed_holo_light = 2131165234;

        public static final int tab_circle_red = 2131165521;

        /**
         * play_voice_right gets 2131165483 from the static block, one above play_voice_left.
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

        /**
         * abc_ab_share_pack_mtrl_alpha, 2131165190, is the lowest value in this class. In hex it
         * is 0x7f070006.
         */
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

        public static final int starpress = 2131165520;

        // Assigned here rather than inline, so these are not compile-time constants.
        static {
            // Runs once when DrawableIds is initialized. The values it assigns to the two
            // positioning backgrounds, 2131165433 and 2131165434, sit one below and one above
            // mdoc_nurse_tag_team_member_bg (2131165435) when counted from the lower side.
            mdoc_nurse_positioning_bg1 = 2131165433;
            mdoc_nurse_positioning_bg2 = 2131165434;
            mdoc_play_know_left = 2131165436;
            play_voice_left = 2131165482;
            play_voice_right = 2131165483;
        }
    }

    /**
     * Color ids in decimal, listed in no particular order. They span 2131034112 (DatePickerColor,
     * which is 0x7f050000) to 2131034269 (white). One field, mbaseHomophony1, is blank and gets
     * its value in the static block at the end.
     */
    public static final class ColorIds {

        /**
         * abc_tint_btn_checkable is 2131034131, and the other abc_tint_ entries (edittext,
         * seek_thumb, spinner, switch_track, default) fill 2131034132 to 2131034136 from scattered
         * positions.
         */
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

        /**
         * transparent50 (2131034266) is one above transparent (2131034265), which is declared
         * further down.
         */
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

        public static final int colorff = 2131034174;

        public static final int abc_primary_text_material_dark = 2131034123;

        public static final int background_material_light = 2131034144;

        /**
         * mbaseHomophony1 is blank and is set to 2131034217 in the static block. That places it
         * between material_grey_900 (2131034216) and mbase_tab_color (2131034218). It is not a
         * compile-time constant, so it cannot serve as a case label, and reading it first
         * initializes ColorIds.
         */
        public static final int mbaseHomophony1;

        public static final int color_red = 2131034166;

        public static final int colorPrimary = 2131034164;

        public static final int colorf5 = 2131034172;

        public static final int cardview_light_background = 2131034154;

        /**
         * The short color names hold nearby values: color00 is 2131034158, color33 2131034159,
         * color66 2131034160 and color99 2131034162. No field listed here holds 2131034161.
         */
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
         * DatePickerColor, 2131034112, is the lowest value in ColorIds.
         */
        public static final int DatePickerColor = 2131034112;

        public static final int secondary_text_disabled_material_light = 2131034253;

        public static final int background_floating_material_light = 2131034142;

        public static final int secondary_text_default_material_light = 2131034251;

        public static final int bright_foreground_inverse_material_dark = 2131034147;

        public static final int design_fab_shadow_end_color = 2131034177;

        /**
         * white, 2131034269, is the highest value in ColorIds.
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

        /**
         * Value order follows the text of the names, not the number inside them. material_grey_100
         * is 2131034210, material_grey_300 is 2131034211, and material_grey_50 is 2131034212. So
         * grey_50 holds a larger id than grey_300.
         */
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

        /**
         * material_grey_900, 2131034216, is the last of the grey entries. The blank
         * mbaseHomophony1 takes the next value.
         */
        public static final int material_grey_900 = 2131034216;

        public static final int mdoc_card_tab_text = 2131034220;

        public static final int primary_text_disabled_material_light = 2131034243;

        // Assigned here rather than inline, so this is not a compile-time constant.
        static {
            // This line runs once, when ColorIds is first initialized, and sets the one blank
            // field to 2131034217. Editing this value changes what readers see without recompiling
            // them, unlike the literal fields above.
            mbaseHomophony1 = 2131034217;
        }
    }
}
