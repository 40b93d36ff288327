package dranodor;

/**
 * Holds no state and has no instances. It only groups the nested table of int ids, and code
 * elsewhere reads the fields statically.
 */
public final class AppResources {
	/**
	 * Maps names to int ids. Most values rise by exactly one from name to name, but the table does
	 * not guarantee that. Some numbers are skipped, and some entries are listed out of numeric
	 * order. Callers should use the field names and never do arithmetic on the values.
	 */
	public static final class ResourceIds {
		/**
		 * Each of these is a compile-time constant, so Java copies the value into every class that
		 * reads it. Changing a number here has no effect on those classes until they are
		 * recompiled as well.
		 */
		public static final int AddrSearchNoAction = 2131623936;
		public static final int AlertDialog_AppCompat = 2131623937;
		public static final int AlertDialog_AppCompat_Light = 2131623938;
		public static final int Animation_AppCompat_Dialog = 2131623939;
		public static final int Animation_AppCompat_DropDownUp = 2131623940;
		public static final int Animation_AppCompat_Tooltip = 2131623941;
		public static final int Animation_Design_BottomSheetDialog = 2131623942;
		public static final int AppTheme = 2131623943;
		/**
		 * The values jump from 2131623943 to 2131623945, so 2131623944 belongs to no name in this
		 * table. Code that loops over the range and expects every number to have a name would meet
		 * a hole here.
		 */
		public static final int Base_AlertDialog_AppCompat = 2131623945;
		public static final int Base_AlertDialog_AppCompat_Light = 2131623946;
		public static final int Base_Animation_AppCompat_Dialog = 2131623947;
		public static final int Base_Animation_AppCompat_DropDownUp = 2131623948;
		public static final int Base_Animation_AppCompat_Tooltip = 2131623949;
		public static final int Base_CardView = 2131623950;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 2131623952;
		/**
		 * The numbers do not follow the name order. This entry is 2131623951, one below the line
		 * above it (2131623952). Sorting or renumbering by name would swap the two values, and any
		 * stored or compared id would then point at the other entry.
		 */
		public static final int Base_DialogWindowTitle_AppCompat = 2131623951;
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
		 * This overlay group starts at 2131624015, after the Base_Theme_ group below it
		 * (2131624001 to 2131624014). Listing order is alphabetical, not numeric, so the smallest
		 * value in a group can come after a larger one.
		 */
		public static final int Base_ThemeOverlay_AppCompat = 2131624015;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131624016;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 2131624017;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131624018;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131624019;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131624020;
		public static final int Base_ThemeOverlay_AppCompat_Light = 2131624021;
		/**
		 * The theme values 2131624001 to 2131624014 run in sequence here. Two entries break the
		 * listing order: DialogWhenLarge is 2131624007, numbered after the three Dialog_ entries
		 * (2131624004 to 2131624006).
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
		 * In each versioned group the ThemeOverlay entry is listed first but has the highest
		 * number. For example, this one is 2131624024, above the Theme entries 2131624022 and
		 * 2131624023 below it.
		 */
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 2131624024;
		public static final int Base_V11_Theme_AppCompat_Dialog = 2131624022;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131624023;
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
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131624046;
		public static final int Base_V7_Theme_AppCompat = 2131624042;
		public static final int Base_V7_Theme_AppCompat_Dialog = 2131624043;
		public static final int Base_V7_Theme_AppCompat_Light = 2131624044;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131624045;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131624047;
		public static final int Base_V7_Widget_AppCompat_EditText = 2131624048;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 2131624049;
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
		 * ButtonBar entries take 2131624067 and 2131624068, after the Button_ entries listed below
		 * them (2131624062 to 2131624066). Any change to one group's numbering has to take the
		 * other into account.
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
		public static final int CardHintView = 2131624109;
		public static final int CardTabLayout = 2131624110;
		public static final int CardValueView = 2131624111;
		public static final int CardView = 2131624112;
		public static final int CardView_Dark = 2131624113;
		public static final int CardView_Light = 2131624114;
		public static final int CheckBox = 2131624115;
		/**
		 * Unlike the other fields, this one has no value in its declaration. Whatever int it holds
		 * must be assigned elsewhere in the class before use.
		 */
		public static final int CommonDialog;
		/**
		 * Here the values jump from 2131624115 to 2131624117. The gap fits the one field above
		 * that is declared without a number.
		 */
		public static final int ConsultHintTv = 2131624117;
		public static final int ConsultLl = 2131624118;
		/**
		 * The numbers 2131624119 and 2131624120 are skipped here, so DatePicker starts at
		 * 2131624121.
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
		 * The numbers jump from 2131624134 to 2131624156, so 21 values in between belong to no
		 * name in this table.
		 */
		public static final int Line10View = 2131624156;
		public static final int LineView = 2131624157;
		public static final int LineViewDA = 2131624158;
		public static final int LineViewF = 2131624159;
		public static final int LineViewF1 = 2131624160;
		public static final int LineViewF5 = 2131624161;
		public static final int ListView = 2131624162;
		public static final int MeDocTagTv = 2131624163;
		public static final int MyRatingBar = 2131624167;
		public static final int NoActionBar = 2131624168;
		public static final int NurseMemberTagTv = 2131624169;
		public static final int PageIndicatorSmall = 2131624171;
		public static final int PatCardModifyPopTv = 2131624172;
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
		public static final int PopupAnimation = 2131624192;
		public static final int PopupView_text = 2131624193;
		public static final int RegistrationBtnTv = 2131624195;
		public static final int RegistrationHintLl = 2131624196;
		public static final int RegistrationHintTv = 2131624197;
		public static final int RegistrationTagTv = 2131624198;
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
		public static final int SpaceView = 2131624213;
		public static final int Start_NoActionBar = 2131624214;
		public static final int Start_NoActionBar_Lucency = 2131624215;
		public static final int TagView = 2131624216;
		/**
		 * The number 2131624217 is skipped before this group, which starts at 2131624218.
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
		public static final int TextAppearance_AppCompat_Notification = 2131624238;
	}

}
