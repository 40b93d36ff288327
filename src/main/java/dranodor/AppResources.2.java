package dranodor;

// Holds the nested ResourceIds class, which declares style resource ID constants
// for dialogs, text appearances, themes and widgets.
public final class AppResources {

    /**
     * Every constant here is a public static final int. All but CommonDialog get their value in
     * the declaration, so they are compile-time constants. Java copies compile-time constant
     * values into every class that reads them. After changing a value, recompile those classes
     * too, or they keep the old number.
     */
    public static final class ResourceIds {
        /**
         * This field has no initializer, so it is not a compile-time constant. It is a blank
         * final, and the static block at the end of the class sets it exactly once. Callers read
         * it at run time rather than copying it. It cannot be used as a case label in a switch,
         * unlike the other constants here.
         */
        public final static int CommonDialog;
        /**
         * The ThemeOverlay values run one apart, 2131624325 through 2131624331. They sit just
         * after the Theme_Design values, which end at 2131624324. They are listed before the Theme
         * group, so source order here does not follow numeric order.
         */
        public static final int ThemeOverlay_AppCompat = 2131624325;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131624326;
        public static final int ThemeOverlay_AppCompat_Dark = 2131624327;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131624328;
        public static final int ThemeOverlay_AppCompat_Dialog = 2131624329;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131624330;
        public static final int ThemeOverlay_AppCompat_Light = 2131624331;

        /**
         * Within a group, the declaration order is not always ascending by value. Do not assume
         * the next line holds the next number when adding or renumbering an entry.
         */
        public static final int Theme_AppCompat = 2131624298;
        public static final int Theme_AppCompat_CompactMenu = 2131624299;
        public static final int Theme_AppCompat_DayNight = 2131624300;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131624301;
        public static final int Theme_AppCompat_DayNight_Dialog = 2131624302;
        /**
         * DialogWhenLarge is 2131624305 but appears before Dialog_Alert (2131624303) and
         * Dialog_MinWidth (2131624304). The same pattern repeats for the plain and Light variants
         * below. Any code that derives one ID from another by adding an offset would have to use
         * the numbers, not this layout.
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
         * Theme_Design values continue the Theme_AppCompat run: 2131624318 is followed by
         * 2131624319. The two groups together form one unbroken block up to 2131624324.
         */
        public static final int Theme_Design = 2131624319;
        public static final int Theme_Design_BottomSheetDialog = 2131624320;
        public static final int Theme_Design_Light = 2131624321;
        public static final int Theme_Design_Light_BottomSheetDialog = 2131624322;
        public static final int Theme_Design_Light_NoActionBar = 2131624323;
        public static final int Theme_Design_NoActionBar = 2131624324;

        /**
         * The TextAppearance values climb by one from 2131624239 to 2131624295. Blank lines
         * between them carry no meaning. The block stops at 2131624295, while the Theme group
         * starts at 2131624298, so 2131624296 and 2131624297 are not assigned in this class.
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
		 * From here on, consecutive names do not always get consecutive numbers.
		 * TitlePageIndicator is 2131624332 and TransparentActivity is 2131624334, so 2131624333 is
		 * not declared here. Reusing a skipped number for a new constant could collide with an ID
		 * defined elsewhere.
		 */
		public final static int TitlePageIndicator = 2131624332;
        public final static int TransparentActivity = 2131624334;
        public final static int VerticalView = 2131624335;
        public final static int WaitingDialog = 2131624336;

        /**
         * The Widget values climb by one from 2131624337 to 2131624421 without a gap. Inserting a
         * new entry in the middle would shift every later number and break any stored or
         * compiled-in copies.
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

		public static final int Widget_AppCompat_ButtonBar = 2131624354;

		public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131624355;

		public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131624356;

		public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131624357;

		public static final int Widget_AppCompat_CompoundButton_Switch = 2131624358;

		public static final int Widget_AppCompat_DrawerArrowToggle = 2131624359;
		public static final int Widget_AppCompat_DropDownItem_Spinner = 2131624360;

		public static final int Widget_AppCompat_EditText = 2131624361;

		public static final int Widget_AppCompat_ImageButton = 2131624362;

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
		 * These lower-case names continue the numbering after the last Widget entry. anim_activity
		 * takes 2131624422 and bottomRl takes 2131624423. Like the rest, they are plain int values
		 * with no type checking. Passing one where a different kind of ID is expected compiles
		 * without complaint.
		 */
		public final static int anim_activity = 2131624422;

        public final static int bottomRl = 2131624423;
        public final static int chat_text_date_style = 2131624424;

        public final static int countTv = 2131624425;
        public final static int date_picker_dialog = 2131624426;

        /**
         * The numbers in this tail group are not contiguous. For example, date_picker_dialog is
         * 2131624426 and mdocHomeFunctionTv is 2131624428. Keep each existing value as it is
         * rather than closing the gaps.
         */
        public final static int mdocHomeFunctionTv = 2131624428;
        public final static int mdocHomeHosTv = 2131624429;

        public final static int patPageIndicator = 2131624435;

        public final static int plus_editview = 2131624437;
        public final static int shareTv = 2131624439;

        public final static int wordNormal = 2131624443;

        static {
            // CommonDialog is the one value set here instead of in its declaration. Its number,
            // 2131624116, lies well below every other ID in this class. It runs when ResourceIds
            // is first initialized. Any reference to CommonDialog triggers that initialization and
            // sees the assigned value. Reads of the compile-time constants above do not trigger
            // it, because those values are copied into the reader.
            CommonDialog = 2131624116;
        }
    }

}
