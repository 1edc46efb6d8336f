/*
 * Holds named int constants in a final class with static fields and no methods. Most values come
 * from their initializers, one is written as a sum, and five blank finals get their values in the
 * static block at the end. The values rise with declaration order and are all distinct, but they
 * are not consecutive. Nothing in the class reads them, so other code refers to them by name.
 */
package unnamed;

@SuppressWarnings({"WeakerAccess", "ResourceType", "unused"})
public final class ViewIds {

	// A static final int whose initializer is a constant expression is a compile-time constant, so
	// javac copies its value into every class that uses it. Changing a number here takes effect in
	// those classes only after they are recompiled.
	public static final int action0 = 2131296262;
	public static final int actionBtn = 2131296266;
	public static final int actionCancel = 2131296269;
	public static final int actionDelete = 2131296271;
	public static final int actionFeedback = 2131296275;
	public static final int actionHelp = 2131296276;
	public static final int actionOK = 2131296282;
	public static final int actionRate = 2131296287;
	public static final int actionWeb = 2131296297;
	// action_bar through actionsCardView and activity_chooser_view_content take the consecutive
	// values 2131296298 to 2131296317, one of the longer unbroken runs in the list.
	public static final int action_bar = 2131296298;
	public static final int action_bar_activity_content = 2131296299;
	public static final int action_bar_container = 2131296300;
	public static final int action_bar_root = 2131296301;
	public static final int action_bar_spinner = 2131296302;
	public static final int action_bar_subtitle = 2131296303;
	public static final int action_bar_title = 2131296304;
	public static final int action_container = 2131296305;
	public static final int action_context_bar = 2131296306;
	public static final int action_divider = 2131296307;
	public static final int action_image = 2131296308;
	public static final int action_menu_divider = 2131296309;
	public static final int action_menu_presenter = 2131296310;
	public static final int action_mode_bar = 2131296311;
	public static final int action_mode_bar_stub = 2131296312;
	public static final int action_mode_close_button = 2131296313;
	public static final int action_text = 2131296314;
	public static final int actions = 2131296315;
	public static final int actionsCardView = 2131296316;
	public static final int activity_chooser_view_content = 2131296317;
	public static final int add = 2131296319;
	public static final int addBtn = 2131296320;
	public static final int adjust_height = 2131296321;
	public static final int adjust_width = 2131296322;
	public static final int alertTitle = 2131296323;
	public static final int always = 2131296325;
	public static final int ampm_hitspace = 2131296326;
	public static final int ampm_label = 2131296327;
	public static final int animator = 2131296328;
	public static final int appBarLayout = 2131296329;
	public static final int appName = 2131296330;
	public static final int appsList = 2131296331;
	public static final int arc_left = 2131296332;
	public static final int arc_right = 2131296333;
	public static final int arc_top_left = 2131296334;
	public static final int arc_top_right = 2131296335;
	public static final int arrowUp = 2131296336;
	public static final int async = 2131296337;
	public static final int attachLog = 2131296338;
	public static final int auto = 2131296339;
	public static final int backupDestDir = 2131296341;
	public static final int backupDestDirBtn = 2131296342;
	public static final int backupDestStorage = 2131296343;
	public static final int backupSrcFile = 2131296344;
	public static final int backupSrcFileBtn = 2131296345;
	public static final int backupSrcStorage = 2131296346;
	public static final int beginning = 2131296347;
	public static final int betterpicker = 2131296348;
	public static final int blocking = 2131296349;
	public static final int bottom = 2131296350;
	// Values leave gaps between neighbours, here from 2131296350 for bottom to 2131296364, so no
	// constant can be found by adding an offset to another one.
	public static final int buttonPanel = 2131296364;
	public static final int calendar = 2131296366;
	public static final int cancel_action = 2131296367;
	public static final int cancel_button = 2131296368;
	public static final int center = 2131296370;
	public static final int center_view = 2131296373;
	public static final int changelog = 2131296374;
	public static final int checkbox = 2131296379;
	public static final int checkboxes = 2131296380;
	public static final int chronometer = 2131296381;
	public static final int clear_search = 2131296383;
	public static final int collapseActionView = 2131296387;
	public static final int container = 2131296391;
	public static final int content = 2131296392;
	public static final int contentPanel = 2131296393;
	public static final int coordinator = 2131296394 + 7;
	public static final int copyright = 2131296402;
	public static final int currency = 2131296405;

	public static final int custom = 2131296406;

	public static final int customPanel = 2131296408;

	public static final int customQuery = 2131296409;

	public static final int customQueryCardView = 2131296410;

	public static final int customWindowTitle = 2131296411;

	public static final int customWindowTitleIcon = 2131296412;

	public static final int customWindowTitleLayout = 2131296413;

	public static final int dark = 2131296414;

	public static final int date = 2131296415;

	public static final int date_keyboard = 2131296416;

	public static final int date_month_int = 2131296417;

	public static final int date_picker = 2131296418;

	public static final int date_picker_day = 2131296419;

	public static final int date_picker_header = 2131296420;

	public static final int date_picker_month = 2131296421;

	public static final int date_picker_month_and_day = 2131296422;

	public static final int date_picker_year = 2131296423;

	public static final int date_text = 2131296424;

	public static final int day_picker_selected_date_layout = 2131296425;

	// The thirteen dbx-prefixed fields take the consecutive values 2131296426 through 2131296438.
	// Only their place in the file ties them together, because nothing here treats them as a
	// group.
	public static final int dbx_bottom_bar = 2131296426;

	public static final int dbx_bottom_bar_cancel_button = 2131296427;

	public static final int dbx_bottom_bar_ok_button = 2131296428;

	public static final int dbx_bottom_space = 2131296429;

	public static final int dbx_button_bar = 2131296430;

	public static final int dbx_button_container = 2131296431;

	public static final int dbx_icon = 2131296432;

	public static final int dbx_install_main = 2131296433;

	public static final int dbx_install_sub = 2131296434;

	public static final int dbx_install_title = 2131296435;

	public static final int dbx_main_container = 2131296436;

	public static final int dbx_separator = 2131296437;

	public static final int dbx_top_space = 2131296438;

	public static final int decimal = 2131296439;

	public static final int decimal_separator = 2131296440;

	public static final int decor_content_parent = 2131296441;

	public static final int default_activity_button = 2131296442;

	public static final int delete = 2131296443;

	public static final int deleteBtn = 2131296444;

	public static final int design_bottom_sheet = 2131296446;

	public static final int design_menu_item_action_area = 2131296447;

	public static final int design_menu_item_action_area_stub = 2131296448;

	public static final int design_menu_item_text = 2131296449;

	public static final int design_navigation_view = 2131296450;

	public static final int dialogListFragmentDetails = 2131296451;

	public static final int dialogListFragmentList = 2131296452;

	public static final int dialogListFragmentProgress = 2131296453;

	public static final int disableHome = 2131296454;

	// discard is a blank final, and the static block assigns it 2131296455. It is therefore not a
	// compile-time constant: it cannot be used as a switch case label, and other classes read it
	// at run time, which initializes ViewIds on first use.
	public static final int discard;

	// divider at 2131296456 directly follows discard's value, so the value assigned later in the
	// static block keeps the ascending order of the list.
	public static final int divider = 2131296456;

	public static final int doBackupBtn = 2131296457;

	public static final int doRestoreBtn = 2131296458;

	public static final int done_button = 2131296460;

	public static final int dropBtn = 2131296464;

	public static final int edit_query = 2131296465;

	public static final int empty = 2131296466;

	public static final int empty_item = 2131296468;

	public static final int end = 2131296469;

	public static final int endCount = 2131296470;

	public static final int endDate = 2131296471;

	public static final int endGroup = 2131296472;

	public static final int endSpinner = 2131296473;

	public static final int end_padder = 2131296474;

	public static final int error = 2131296477;

	public static final int expand_activities_button = 2131296481;

	public static final int expanded_menu = 2131296482;

	public static final int expiration_picker = 2131296483;

	public static final int expiration_seperator = 2131296484;

	public static final int fakeFocus = 2131296487;

	public static final int feedbackButton = 2131296488;

	public static final int feedbackIntro = 2131296489;

	public static final int fileName = 2131296490;

	public static final int fill = 2131296491;

	public static final int filled = 2131296494;

	// The ordinal names sit apart from one another by name order, not in one numbered run: first
	// is 2131296499, fourth is 2131296509, second is 2131296764 and third is 2131296837.
	public static final int first = 2131296499;

	public static final int fixed = 2131296500;

	public static final int forever = 2131296502;

	public static final int formActionsOverflow = 2131296503;

	public static final int formContent = 2131296504;

	public static final int formFragment = 2131296505;

	public static final int formFragmentContainer = 2131296506;

	public static final int formProgress = 2131296507;

	public static final int formToolbar = 2131296508;

	public static final int fourth = 2131296509;

	public static final int freqSpinner = 2131296511;

	public static final int ghost_view = 2131296512;

	public static final int group_divider = 2131296533;

	public static final int header = 2131296534;

	public static final int hms_picker = 2131296535;

	public static final int hms_text = 2131296536;

	public static final int home = 2131296537;

	public static final int homeAsUp = 2131296538;

	public static final int horizontal_scroll_view = 2131296540;

	public static final int hour_space = 2131296541;

	public static final int hours = 2131296542;

	public static final int hours_label = 2131296543;

	public static final int hours_ones = 2131296544;

	public static final int hours_seperator = 2131296545;

	public static final int hours_tens = 2131296546;

	public static final int icon = 2131296547;

	public static final int icon_group = 2131296548;

	public static final int icon_only = 2131296549;

	public static final int ifRoom = 2131296551;

	// image is another blank final, set to 2131296552 in the static block, which fills the single
	// value between ifRoom at 2131296551 and info at 2131296553.
	public static final int image;

	public static final int info = 2131296553;

	public static final int input = 2131296555;

	public static final int interval = 2131296556;

	public static final int intervalGroup = 2131296557;

	public static final int intervalPostText = 2131296558;

	public static final int intervalPreText = 2131296559;

	public static final int intro = 2131296560;

	public static final int italic = 2131296561;

	public static final int item_touch_helper_previous_elevation = 2131296562;

	public static final int key_left = 2131296563;

	public static final int key_middle = 2131296564;

	public static final int key_right = 2131296565;

	public static final int keyboard_indicator = 2131296568;

	public static final int keyboard_pager = 2131296569;

	public static final int label = 2131296570;

	public static final int labeled = 2131296571;

	public static final int largeLabel = 2131296572;

	public static final int laterButton = 2131296573;

	public static final int layout_root = 2131296574;

	public static final int left = 2131296575;

	public static final int leftPane = 2131296577;

	public static final int light = 2131296578;

	public static final int line1 = 2131296579;

	public static final int line3 = 2131296580;

	public static final int list = 2131296581;

	public static final int listMode = 2131296586;

	public static final int list_item = 2131296591;

	public static final int location = 2131296593;

	public static final int logDate = 2131296594;

	public static final int logMessage = 2131296595;

	public static final int masked = 2131296596;

	public static final int media_actions = 2131296597;

	public static final int message = 2131296600;

	public static final int messageCardView = 2131296601;

	public static final int middle = 2131296602;

	public static final int middlePane = 2131296603;

	public static final int mini = 2131296604;

	public static final int minus_label = 2131296605;

	public static final int minutes = 2131296606;

	public static final int minutes_label = 2131296607;

	public static final int minutes_ones = 2131296608;

	public static final int minutes_space = 2131296609;

	public static final int minutes_tens = 2131296610;

	public static final int month = 2131296612;

	public static final int monthGroup = 2131296613;

	public static final int month_text_view = 2131296614;

	public static final int mtrl_child_content_container = 2131296615;

	public static final int mtrl_internal_children_alpha_tag = 2131296616;

	public static final int multiply = 2131296617;

	public static final int navigation_header_container = 2131296621;

	public static final int nbRecords = 2131296625;

	public static final int never = 2131296627;

	public static final int newDirBtn = 2131296628;

	public static final int nextBtn = 2131296632;

	public static final int none = 2131296633;

	public static final int normal = 2131296634;

	public static final int notification_background = 2131296638;

	public static final int notification_main_column = 2131296639;

	public static final int notification_main_column_container = 2131296640;

	public static final int number = 2131296641;

	public static final int number_picker = 2131296642;

	public static final int number_text = 2131296643;

	public static final int number_view_container = 2131296644;

	public static final int numbers_key = 2131296645;

	public static final int ok_cancel_buttons_layout = 2131296646;

	public static final int options = 2131296647;

	public static final int outline = 2131296648;

	public static final int paginationCardView = 2131296649;

	public static final int parallax = 2131296650;

	public static final int parentPanel = 2131296651;

	public static final int parent_matrix = 2131296652;

	public static final int path = 2131296654;

	public static final int pickdate = 2131296662;

	public static final int pin = 2131296663;

	// Adjacent entries can differ widely: pin is 2131296663 and postEndCount is 2131296694, 31
	// higher, so the number of fields says nothing about how wide the range of values is.
	public static final int postEndCount = 2131296694;

	public static final int previousBtn = 2131296695;

	public static final int progressBar = 2131296699;

	public static final int progress_circular = 2131296700;

	public static final int progress_horizontal = 2131296701;

	public static final int queryBtn = 2131296703;

	public static final int radio = 2131296704;

	public static final int rateButton = 2131296705;

	public static final int recordsCardView = 2131296706;

	public static final int refreshBtn = 2131296708;

	public static final int repeatMonthlyByNthDayOfMonth = 2131296710;

	public static final int repeatMonthlyByNthDayOfTheWeek = 2131296711;

	public static final int repeat_switch = 2131296712;

	public static final int right = 2131296713;

	public static final int rightPane = 2131296714;

	public static final int right_icon = 2131296715;

	public static final int right_side = 2131296716;

	public static final int roboto_black = 2131296717;

	public static final int roboto_blackitalic = 2131296718;

	public static final int roboto_bold = 2131296719;

	public static final int roboto_boldcondensed = 2131296720;

	public static final int roboto_boldcondenseditalic = 2131296721;

	public static final int roboto_condensed = 2131296722;

	public static final int roboto_condenseditalic = 2131296723;

	public static final int roboto_light = 2131296724;

	public static final int roboto_lightitalic = 2131296725;

	public static final int roboto_medium = 2131296726;

	public static final int roboto_mediumitalic = 2131296727;

	public static final int roboto_regular = 2131296728;

	public static final int roboto_regularitalic = 2131296729;

	public static final int roboto_thin = 2131296730;

	public static final int roboto_thinitalic = 2131296731;

	public static final int rootView = 2131296732;

	// rotateLeft and rotateRight are blank finals assigned 2131296733 and 2131296734 in the static
	// block, one apart, between rootView at 2131296732 and save.
	public static final int rotateLeft;

	public static final int rotateRight;

	// save is the last blank final; its static-block value, 2131296739, keeps it below
	// save_image_matrix at 2131296740 both in value and in file order.
	public static final int save;

	public static final int save_image_matrix = 2131296740;

	public static final int save_non_transition_alpha = 2131296741;

	public static final int save_scale_type = 2131296742;

	public static final int screen = 2131296744;

	public static final int scrollIndicatorDown = 2131296748;

	public static final int scrollIndicatorUp = 2131296749;

	public static final int scrollView = 2131296750;

	public static final int scrollable = 2131296751;

	public static final int searchBox = 2131296752;

	public static final int search_badge = 2131296754;

	public static final int search_bar = 2131296755;

	public static final int search_button = 2131296756;

	public static final int search_close_btn = 2131296757;

	public static final int search_edit_frame = 2131296758;

	public static final int search_go_btn = 2131296759;

	public static final int search_mag_icon = 2131296760;
	public static final int search_plate = 2131296761;
	public static final int search_src_text = 2131296762;
	public static final int search_voice_btn = 2131296763;
	public static final int second = 2131296764;
	public static final int seconds_label = 2131296765;
	public static final int seconds_ones = 2131296766;
	public static final int seconds_tens = 2131296767;
	public static final int select_dialog_listview = 2131296770;
	public static final int selected = 2131296771;
	public static final int separator = 2131296778;
	public static final int shortcut = 2131296779;
	public static final int showCustom = 2131296780;
	public static final int showHome = 2131296781;
	public static final int showTitle = 2131296782;
	public static final int smallLabel = 2131296785;
	public static final int snackbar_action = 2131296786;
	public static final int snackbar_text = 2131296787;
	public static final int spacer = 2131296792;
	public static final int spinner_item = 2131296795;
	public static final int splashIcon = 2131296796;
	public static final int splashMessage = 2131296797;
	public static final int splashProgress = 2131296798;
	public static final int splashTitle = 2131296799;
	public static final int split_action_bar = 2131296800;
	public static final int src_atop = 2131296801;
	public static final int src_in = 2131296802;
	public static final int src_over = 2131296803;
	public static final int standard = 2131296804;
	public static final int start = 2131296805;
	public static final int startBtn = 2131296806;
	public static final int status_bar_latest_event_content = 2131296809;
	public static final int stretch = 2131296811;
	public static final int subjectBug = 2131296812;
	public static final int subjectHelp = 2131296813;
	public static final int subjectQuestion = 2131296814;
	public static final int subjectSuggestion = 2131296815;
	public static final int subjects = 2131296816;
	public static final int submenuarrow = 2131296817;
	public static final int submit_area = 2131296818;
	public static final int tabMode = 2131296819;
	public static final int tableRows = 2131296821;
	public static final int tablesList = 2131296822;
	public static final int tabs = 2131296823;
	public static final int tag_transition_group = 2131296824;
	public static final int tag_unhandled_key_event_manager = 2131296825;
	public static final int tag_unhandled_key_listeners = 2131296826;
	public static final int text = 2131296828;
	public static final int text2 = 2131296829;
	public static final int textSpacerNoButtons = 2131296830;
	public static final int textSpacerNoTitle = 2131296831;
	public static final int text_input_password_toggle = 2131296833;
	public static final int textinput_counter = 2131296834;
	public static final int textinput_error = 2131296835;
	public static final int textinput_helper_text = 2131296836;
	public static final int third = 2131296837;
	public static final int time = 2131296839;
	public static final int time_display = 2131296840;
	public static final int time_display_background = 2131296841;
	public static final int time_offset = 2131296842;
	public static final int time_picker = 2131296843;
	public static final int time_picker_dialog = 2131296844;
	public static final int time_picker_error_holder = 2131296845;
	public static final int time_picker_header = 2131296846;
	public static final int time_zone = 2131296847;
	public static final int timer_time_text = 2131296848;
	public static final int timezonelist = 2131296849;
	public static final int title = 2131296850;
	public static final int titleDividerNoCustom = 2131296851;
	public static final int title_template = 2131296852;
	public static final int toolbar = 2131296858;
	public static final int toolbarViewStub = 2131296859;
	public static final int top = 2131296860;
	public static final int topPanel = 2131296861;
	public static final int touch_outside = 2131296871;
	public static final int transition_current_scene = 2131296872;
	public static final int transition_layout_save = 2131296873;
	public static final int transition_position = 2131296874;
	public static final int transition_scene_layoutid_cache = 2131296875;
	public static final int transition_transform = 2131296876;
	public static final int uniform = 2131296878;
	public static final int unit = 2131296879;
	public static final int unlabeled = 2131296880;
	public static final int up = 2131296881;
	public static final int useLogo = 2131296882;
	public static final int value = 2131296883;
	public static final int version = 2131296884;
	public static final int view_offset_helper = 2131296885;
	public static final int viewpager = 2131296886;
	public static final int visible = 2131296887;
	public static final int webview = 2131296888;
	public static final int weekGroup = 2131296889;
	public static final int weekGroup2 = 2131296890;
	public static final int whatsNewDlgWebView = 2131296891;
	public static final int wide = 2131296892;
	public static final int withText = 2131296893;
	public static final int wrap_content = 2131296894;
	// year_label holds the largest value, 2131296895, and action0 the smallest, 2131296262, so any
	// two values here differ by at most 633.
	public static final int year_label = 2131296895;

	static {
		// This block runs once during class initialization, after the field initializers above in
		// textual order. Each of the five blank finals must be definitely assigned exactly once
		// here, or compilation fails, and a field initializer above that read one of them by
		// simple name before this block would also be rejected.
		discard = 2131296455;
		image = 2131296552;
		// No statement in the block reads another field, and each stores one literal, so the order
		// of these assignments does not change any value.
		rotateLeft = 2131296733;
		rotateRight = 2131296734;
		save = 2131296739;
	}
}
