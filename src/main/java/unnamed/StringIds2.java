/*
 * Maps readable field names to fixed int ids, so other code can name a piece of UI text by field
 * name instead of by a bare number. Every field is public, static and final, so callers can read
 * the values but never reassign them. All but two fields get their value in their own declaration.
 * CropImage and WarnBitmapIsNull are declared without a value, and the static block at the end of
 * the class fills them in. The class has no methods and no instance state, so callers need no
 * setup and no particular order of calls.
 */
package unnamed;

/**
 * String resource ids used by the app.
 */
public final class StringIds2
{
    /**
     * Each field set in its declaration with a literal is a compile-time constant. The Java
     * compiler copies such a value into every class that reads it, so a class compiled against an
     * older value keeps that old number until it is recompiled. If any value here changes, rebuild
     * every user of this class as well. These constants can also serve as switch case labels.
     */
    public static final int ACRACrashDialogCommentPrompt = 2131689472;
    public static final int ACRACrashDialogOkToast = 2131689473;
    public static final int ACRACrashDialogText = 2131689474;
    public static final int ACRACrashDialogTitle = 2131689475;
    public static final int ACRACrashToastText = 2131689476;
    /**
     * The values rise down the list, but not by one each time. About is 2131689477 and the next
     * field, Add, is 2131689487, a step of ten. The numbers skipped in between are not defined
     * here. Code must never compute one id from another by adding an offset. It must always name
     * the field it wants.
     */
    public static final int About = 2131689477;
    public static final int AboutActivityFeedbackBtn = 2131689478;
    public static final int AboutActivityIntro = 2131689479;
    public static final int AboutActivityOurApps = 2131689480;
    public static final int AboutActivityRateAppBtn = 2131689481;
    public static final int AboutActivityWebsiteBtn = 2131689482;
    public static final int AboutActivityWhatsNew = 2131689483;
    public static final int Add = 2131689487;
    public static final int Allow = 2131689489;
    public static final int AppName = 2131689491;
    public static final int Apply = 2131689494;
    public static final int Ascending = 2131689495;
    public static final int AutoBackup = 2131689497;
    public static final int AutoBackupMinInterval = 2131689498;
    public static final int Back = 2131689502;
    /**
     * The messages in this group are told apart only by field name. The numbers alone carry no
     * meaning, such as whether one belongs to backup or to restore. A caller that reports a
     * failure must pick the matching field itself, for example BackupErrorRestoreFileNotFound
     * (2131689513) rather than BackupErrorUnableToOpenFile (2131689519).
     */
    public static final int Backup = 2131689504;
    public static final int BackupChooseBackupToRestore = 2131689505;
    public static final int BackupDestDir = 2131689506;
    public static final int BackupDestStorage = 2131689507;
    public static final int BackupEndingMessage = 2131689508;
    public static final int BackupErrorException = 2131689509;
    public static final int BackupErrorIOException = 2131689510;
    public static final int BackupErrorInvalidParams = 2131689511;
    public static final int BackupErrorRestoreException = 2131689512;
    public static final int BackupErrorRestoreFileNotFound = 2131689513;
    public static final int BackupErrorRestoreIOException = 2131689514;
    public static final int BackupErrorRestoreInvalidParams = 2131689515;
    public static final int BackupErrorSrcFileRequired = 2131689516;
    public static final int BackupErrorUnableToCreateDestFile = 2131689517;
    public static final int BackupErrorUnableToOpenBackupDir = 2131689518;
    public static final int BackupErrorUnableToOpenFile = 2131689519;
    public static final int BackupErrorUnableToSaveFile = 2131689520;
    public static final int BackupFinished = 2131689521;
    public static final int BackupInProgress = 2131689524;
    public static final int BackupInitMessage = 2131689525;
    public static final int BackupNow = 2131689527;
    public static final int BackupRationaleExternalStoragePermission = 2131689530;
    /**
     * The field name is used exactly as written. Renaming it would break every reference to it in
     * other code.
     */
    public static final int BackupResotreConfirmMsg = 2131689531;
    public static final int BackupRestoreInProgress = 2131689532;
    public static final int BackupRestoreTitle = 2131689533;
    public static final int BackupSrcStorage = 2131689534;
    public static final int BackupSucceeded = 2131689535;
    public static final int Buy = 2131689538;
    public static final int BuyFullVersion = 2131689539;
    public static final int BuyFullVersionDefaultMessage = 2131689540;
    public static final int Camera = 2131689543;
    public static final int ChooseFileFormat = 2131689547;
    public static final int Clear = 2131689548;
    public static final int Close = 2131689549;
    public static final int ConnectToDrive = 2131689553;
    public static final int Connected = 2131689554;
    public static final int ConnectionFailed = 2131689555;
    public static final int Continue = 2131689556;
    /**
     * CropImage is a blank final: it has no value here and is set once in the static block below,
     * to 2131689558. Because it is not a compile-time constant, readers load it at run time
     * instead of copying the number in. It therefore cannot be a switch case label. Reading it
     * from another class also makes the class initialize first, if it has not already. Its value
     * sits between Continue (2131689556) and Currency (2131689559), in line with the rising order
     * around it.
     */
    public static final int CropImage;
    public static final int Currency = 2131689559;
    public static final int Customize = 2131689561;
    public static final int DbDeleteSucceeded = 2131689562;
    public static final int DbInsertSucceeded = 2131689563;
    public static final int DbUpdateSucceeded = 2131689564;
    public static final int DebugMenu = 2131689565;
    public static final int DefineDateTime = 2131689566;
    public static final int Delete = 2131689567;
    public static final int Descending = 2131689571;
    public static final int Description = 2131689572;
    public static final int Discard = 2131689573;
    public static final int Done = 2131689574;
    public static final int Dropbox = 2131689575;
    public static final int Duplicate = 2131689576;
    public static final int Edit = 2131689577;
    public static final int EmptyList = 2131689581;
    /**
     * This field holds an int id like the others, not text. The text it stands for is not stored
     * in this class.
     */
    public static final int EmptyString = 2131689583;
    public static final int EnableAutoBackup = 2131689584;
    public static final int Estimated = 2131689588;
    public static final int Exit = 2131689589;
    public static final int Export = 2131689590;
    public static final int ExportOptions = 2131689591;
    public static final int ExternalStoragePermRequestExplanation = 2131689592;
    public static final int FeatureAvailableSoonMessage = 2131689593;
    public static final int FeedbackDialogAttachLog = 2131689594;
    public static final int FeedbackDialogHelpMessageHint = 2131689595;
    public static final int FeedbackDialogHelpTitle = 2131689596;
    public static final int FeedbackDialogIntro = 2131689597;
    public static final int FeedbackDialogMessageHint = 2131689598;
    public static final int FeedbackDialogMinMessageLen = 2131689599;
    public static final int FeedbackDialogSubject = 2131689600;
    public static final int FeedbackDialogTitle = 2131689601;
    public static final int FeedbackSubjectBug = 2131689602;
    public static final int FeedbackSubjectOther = 2131689603;
    public static final int FeedbackSubjectQuestion = 2131689604;
    public static final int FeedbackSubjectSuggestion = 2131689605;
    public static final int FileFormatCSVDesc = 2131689606;
    public static final int FileFormatSample = 2131689607;
    public static final int FilePickerCreateFolderFailed = 2131689608;
    public static final int FilePickerDirectoryNotAccessible = 2131689609;
    public static final int FilePickerNewFolderNameHint = 2131689610;
    public static final int FilePickerNoStorageFound = 2131689611;
    public static final int FilePickerOpen = 2131689612;
    public static final int FilePickerSaveAs = 2131689613;
    public static final int FilePickerSelectDirectory = 2131689614;
    public static final int FilePickerStorageNotAccessible = 2131689615;
    public static final int Filter = 2131689616;
    public static final int Finished = 2131689624;
    public static final int FormActivitySaveProgressMsg = 2131689626;
    public static final int FormActivitySaveProgressTitle = 2131689627;
    public static final int FullVersion = 2131689628;
    public static final int FullVersionOnly = 2131689630;
    public static final int Gallery = 2131689633;
    public static final int Global = 2131689646;
    public static final int GoogleDrive = 2131689647;
    public static final int GotIt = 2131689648;
    public static final int Help = 2131689650;
    /**
     * The Import and ImportExport ids run in an unbroken series from 2131689661 onwards, with one
     * gap: 2131689662 is skipped between Import and ImportExport. A caller that steps through
     * these by arithmetic would land on an undefined number, so each must be named directly.
     */
    public static final int Import = 2131689661;
    public static final int ImportExport = 2131689663;
    public static final int ImportExportErrorInvalidParams = 2131689664;
    public static final int ImportExportMsgCreateFileFailed = 2131689665;
    public static final int ImportExportMsgCriticalError = 2131689666;
    public static final int ImportExportMsgFailed = 2131689667;
    public static final int ImportExportMsgFinished = 2131689668;
    public static final int ImportExportMsgIOError = 2131689669;
    public static final int ImportExportMsgInit = 2131689670;
    public static final int ImportExportMsgInvalidFile = 2131689671;
    public static final int ImportExportMsgNumberFormatError = 2131689672;
    public static final int ImportExportMsgOpInProgress = 2131689673;
    public static final int ImportExportMsgParseError = 2131689674;
    public static final int ImportExportMsgSQLiteError = 2131689675;
    public static final int ImportExportMsgSucceeded = 2131689676;
    public static final int ImportFromFree = 2131689677;
    public static final int ImportOptions = 2131689678;
    /**
     * Despite its name, KwhConversionFactor holds an id (2131689681), not a conversion factor. Any
     * factor it refers to has to be looked up by that id. Using this int directly in a calculation
     * would be wrong.
     */
    public static final int KwhConversionFactor = 2131689681;
    public static final int Loading = 2131689689;
    public static final int Missed = 2131689694;
    public static final int MobileStorage = 2131689695;
    public static final int MobileStorageInternal = 2131689696;
    public static final int Modify = 2131689697;
    public static final int No = 2131689706;
    public static final int NoItemsFound = 2131689710;
    public static final int NoThanks = 2131689715;
    public static final int None = 2131689716;
    public static final int NotConnectedToCloudService = 2131689717;
    public static final int Note = 2131689719;
    public static final int Notes = 2131689720;
    public static final int Open = 2131689722;
    public static final int OptionalHint = 2131689723;
    public static final int Overview = 2131689726;
    public static final int Password = 2131689728;
    public static final int PermissionsAskAgain = 2131689730;
    public static final int PermsRationaleAskAgain = 2131689731;
    public static final int PermsRationaleCamera = 2131689732;
    public static final int Preferences = 2131689740;
    public static final int RateDlgFeedbackBtnMessage = 2131689758;
    public static final int RateDlgHeaderTitle = 2131689759;
    public static final int RateDlgRateAppBtnMessage = 2131689760;
    public static final int RateMyAppDialogMaybeLater = 2131689761;
    public static final int RateMyAppDialogMaybeLaterMessage = 2131689762;
    public static final int RateMyAppDialogMessage = 2131689763;
    public static final int RateMyAppDialogNeedsWork = 2131689764;
    public static final int RateMyAppDialogNeedsWorkMailBody = 2131689765;
    public static final int RateMyAppDialogNeedsWorkMailSubject = 2131689766;
    public static final int RateMyAppDialogNeedsWorkMessage = 2131689767;
    public static final int RateMyAppDialogNoThanksMessage = 2131689768;
    public static final int RateMyAppDialogOurApplication = 2131689769;
    public static final int RateMyAppDialogRateNow = 2131689770;
    public static final int RateMyAppDialogRateNowMessage = 2131689771;
    public static final int Release = 2131689774;
    public static final int Required = 2131689776;
    public static final int Reset = 2131689777;
    public static final int RestartApp = 2131689778;
    public static final int Restore = 2131689779;
    public static final int RestoreNow = 2131689784;
    public static final int RotateLeft = 2131689788;
    public static final int RotateRight = 2131689789;
    public static final int Save = 2131689790;
    public static final int Search = 2131689791;
    public static final int Send = 2131689793;
    public static final int Share = 2131689797;
    public static final int SplashUpdateAppMessage = 2131689811;
    public static final int StartExport = 2131689812;
    public static final int StartImport = 2131689813;
    public static final int Statistics = 2131689815;
    public static final int TaskCompleted = 2131689818;
    public static final int UnlockFeatures = 2131689827;
    public static final int Validate = 2131689828;
    public static final int Value = 2131689829;
    public static final int Version = 2131689830;
    /**
     * WarnBitmapIsNull is the second blank final in this class. The static block sets it to
     * 2131689831, which falls between Version (2131689830) and WarnCriticalError (2131689832). It
     * follows the same rules as CropImage: it is read at run time, it cannot be a case label, and
     * first access from another class initializes this class.
     */
    public static final int WarnBitmapIsNull;
    public static final int WarnCriticalError = 2131689832;
    public static final int WarnDatabaseError = 2131689833;
    public static final int WarnDelResultError = 2131689834;
    public static final int WarnGDriveDisabled = 2131689835;
    public static final int WarnInvalidApplicationState = 2131689839;
    public static final int WarnMarketAppNotFound = 2131689840;
    public static final int WarnNoAppFoundToHandleAction = 2131689841;
    public static final int WarnNoMailAppsInstalled = 2131689842;
    public static final int WhatsNewDialogTitle = 2131689844;
    public static final int WhatsNewOkButton = 2131689845;
    public static final int WorkInProgress = 2131689848;
    public static final int Year = 2131689850;
    public static final int Yes = 2131689851;
    /**
     * The lower-case names start here, and the numbers keep rising from the upper-case block
     * before them. Yes is 2131689851 and this field is 2131689853. Upper- and lower-case names
     * share one run of numbers, so a value never appears twice across the two blocks.
     */
    public static final int abc_action_bar_home_description = 2131689853;
    public static final int abc_action_bar_up_description = 2131689854;
    public static final int abc_action_menu_overflow_description = 2131689855;
    public static final int abc_action_mode_done = 2131689856;
    public static final int abc_activity_chooser_view_see_all = 2131689857;
    public static final int abc_activitychooserview_choose_application = 2131689858;
    public static final int abc_capital_off = 2131689859;
    public static final int abc_capital_on = 2131689860;
    public static final int abc_font_family_body_1_material = 2131689861;
    public static final int abc_font_family_body_2_material = 2131689862;
    public static final int abc_font_family_button_material = 2131689863;
    public static final int abc_font_family_caption_material = 2131689864;
    public static final int abc_font_family_display_1_material = 2131689865;
    public static final int abc_font_family_display_2_material = 2131689866;
    public static final int abc_font_family_display_3_material = 2131689867;
    public static final int abc_font_family_display_4_material = 2131689868;
    public static final int abc_font_family_headline_material = 2131689869;
    public static final int abc_font_family_menu_material = 2131689870;
    public static final int abc_font_family_subhead_material = 2131689871;
    public static final int abc_font_family_title_material = 2131689872;
    public static final int abc_menu_alt_shortcut_label = 2131689873;
    public static final int abc_menu_ctrl_shortcut_label = 2131689874;
    public static final int abc_menu_delete_shortcut_label = 2131689875;
    public static final int abc_menu_enter_shortcut_label = 2131689876;
    public static final int abc_menu_function_shortcut_label = 2131689877;
    public static final int abc_menu_meta_shortcut_label = 2131689878;
    public static final int abc_menu_shift_shortcut_label = 2131689879;
    public static final int abc_menu_space_shortcut_label = 2131689880;
    public static final int abc_menu_sym_shortcut_label = 2131689881;
    public static final int abc_prepend_shortcut_label = 2131689882;
    public static final int abc_search_hint = 2131689883;
    public static final int abc_searchview_description_clear = 2131689884;
    public static final int abc_searchview_description_query = 2131689885;
    public static final int abc_searchview_description_search = 2131689886;
    public static final int abc_searchview_description_submit = 2131689887;
    public static final int abc_searchview_description_voice = 2131689888;
    public static final int abc_shareactionprovider_share_with = 2131689889;
    public static final int abc_shareactionprovider_share_with_application = 2131689890;
    public static final int abc_toolbar_collapse_description = 2131689891;
    public static final int acessibility_recurrence_choose_end_date_description = 2131689892;
    /**
     * Fields named multiplier, typeface, behavior or pattern still hold plain ids, such as
     * 2131689902 here. The number, text or class name each one stands for must be looked up by
     * that id. Doing arithmetic with these ints would give meaningless results.
     */
    public static final int ampm_circle_radius_multiplier = 2131689902;
    public static final int appbar_scrolling_view_behavior = 2131689904;
    public static final int bottom_sheet_behavior = 2131689905;
    public static final int character_counter_content_description = 2131689927;
    public static final int character_counter_pattern = 2131689928;
    public static final int circle_radius_multiplier = 2131689929;
    public static final int circle_radius_multiplier_24HourMode = 2131689930;
    public static final int common_google_play_services_enable_button = 2131689931;
    public static final int common_google_play_services_enable_text = 2131689932;
    public static final int common_google_play_services_enable_title = 2131689933;
    public static final int common_google_play_services_install_button = 2131689934;
    public static final int common_google_play_services_install_text = 2131689935;
    public static final int common_google_play_services_install_title = 2131689936;
    public static final int common_google_play_services_notification_channel_name = 2131689937;
    public static final int common_google_play_services_notification_ticker = 2131689938;
    public static final int common_google_play_services_unknown_issue = 2131689939;
    public static final int common_google_play_services_unsupported_text = 2131689940;
    public static final int common_google_play_services_update_button = 2131689941;
    public static final int common_google_play_services_update_text = 2131689942;
    public static final int common_google_play_services_update_title = 2131689943;
    public static final int common_google_play_services_updating_text = 2131689944;
    public static final int common_google_play_services_wear_update_text = 2131689945;
    public static final int common_open_on_phone = 2131689946;
    public static final int common_signin_button_text = 2131689947;
    public static final int common_signin_button_text_long = 2131689948;
    public static final int dash = 2131689949;
    public static final int day = 2131689950;
    public static final int day_c = 2131689951;
    public static final int day_of_week_label_typeface = 2131689952;
    public static final int day_picker_description = 2131689953;
    public static final int day_short = 2131689954;
    public static final int days = 2131689955;
    public static final int dbx_install = 2131689956;
    public static final int dbx_install_button_cancel = 2131689957;
    public static final int dbx_install_button_ok = 2131689958;
    public static final int dbx_install_main = 2131689959;
    public static final int dbx_install_sub = 2131689960;
    public static final int dbx_update = 2131689961;
    public static final int dbx_update_button_ok = 2131689962;
    public static final int dbx_update_main = 2131689963;
    public static final int dbx_update_sub = 2131689964;
    public static final int deleted_key = 2131689965;
    public static final int done_label = 2131689966;
    /**
     * These two fields hold ids only (2131689967 and 2131689968). Whatever text they point to is
     * not in this class. Code that needs that text must look it up by the id.
     */
    public static final int dropbox_access_token = 2131689967;
    public static final int dropbox_app_key = 2131689968;
    public static final int endByDate = 2131689969;
    public static final int every_weekday = 2131689970;
    public static final int expiration_picker_seperator = 2131689971;
    public static final int fab_transformation_scrim_behavior = 2131689972;
    public static final int fab_transformation_sheet_behavior = 2131689973;
    public static final int format_date = 2131689974;
    public static final int format_date_year_month = 2131689975;
    public static final int format_datetime = 2131689976;
    public static final int format_time = 2131689977;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689978;
    public static final int hint_time_zone_search = 2131689979;
    public static final int hms_picker_hours_label = 2131689980;
    public static final int hms_picker_minutes_label = 2131689981;
    public static final int hms_picker_seconds_label = 2131689982;
    public static final int hour = 2131689983;
    public static final int hour_picker_description = 2131689984;
    public static final int hour_short = 2131689985;
    public static final int hours = 2131689986;
    public static final int hours_label = 2131689987;
    public static final int hours_label_description = 2131689988;
    public static final int item_is_selected = 2131689989;
    public static final int max_error = 2131689990;
    public static final int max_time_error = 2131689991;
    public static final int min_error = 2131689992;
    public static final int min_max_error = 2131689993;
    public static final int min_time_error = 2131689994;
    public static final int minute_picker_description = 2131689995;
    public static final int minutes_label = 2131689996;
    public static final int minutes_label_description = 2131689997;
    public static final int month = 2131689998;
    public static final int month_c = 2131689999;
    /**
     * The series crosses a round number here without any break: month_c is 2131689999, monthly is
     * 2131690000 and months is 2131690001. This shows that nothing in this class depends on the
     * digits of a value. Only the order and the uniqueness of the numbers matter.
     */
    public static final int monthly = 2131690000;
    public static final int months = 2131690001;
    public static final int mtrl_chip_close_icon_content_description = 2131690002;
    public static final int no_results_found = 2131690003;
    public static final int not_used = 2131690004;
    public static final int number_delete = 2131690005;
    public static final int number_picker_minus_label = 2131690006;
    public static final int number_picker_plus_minus = 2131690007;
    public static final int number_picker_seperator = 2131690008;
    public static final int numbers_radius_multiplier_inner = 2131690009;
    public static final int numbers_radius_multiplier_normal = 2131690010;
    public static final int numbers_radius_multiplier_outer = 2131690011;
    public static final int palestine_display_name = 2131690012;
    public static final int password_toggle_content_description = 2131690013;
    /**
     * Like the fields around them, the path_password fields are ids from the same series
     * (2131690014 to 2131690017). Their names are used as they stand.
     */
    public static final int path_password_eye = 2131690014;
    public static final int path_password_eye_mask_strike_through = 2131690015;
    public static final int path_password_eye_mask_visible = 2131690016;
    public static final int path_password_strike_through = 2131690017;
    public static final int picker_cancel = 2131690018;
    public static final int picker_set = 2131690019;
    /**
     * The step from picker_set (2131690019) to radial_numbers_typeface (2131690030) skips ten
     * values. None of the skipped values is defined here. This is another reason callers must
     * never derive ids by counting from a known field.
     */
    public static final int radial_numbers_typeface = 2131690030;
    public static final int rationale_ask_again = 2131690031;
    public static final int recurrence_end_continously = 2131690032;
    public static final int recurrence_end_count_label = 2131690033;
    public static final int recurrence_end_date = 2131690034;
    public static final int recurrence_end_date_label = 2131690035;
    public static final int recurrence_month_pattern_by_day = 2131690036;
    public static final int sans_serif = 2131690045;
    public static final int save_label = 2131690046;
    public static final int search_menu_title = 2131690047;
    public static final int searchview_description_clear = 2131690048;
    public static final int seconds_label = 2131690049;
    public static final int seconds_label_description = 2131690050;
    public static final int select_day = 2131690051;
    public static final int select_hours = 2131690052;
    public static final int select_minutes = 2131690053;
    public static final int select_year = 2131690054;
    public static final int selection_radius_multiplier = 2131690055;
    public static final int status_bar_notification_info_overflow = 2131690056;
    public static final int switch_off = 2131690057;
    public static final int switch_on = 2131690058;
    public static final int text_size_multiplier_inner = 2131690059;
    public static final int text_size_multiplier_normal = 2131690060;
    public static final int text_size_multiplier_outer = 2131690061;
    /**
     * Names that contain digits, such as time_picker_00_label and time_picker_30_label, are plain
     * field names. The digits do not encode the value. These two are 2131690062 and 2131690063.
     */
    public static final int time_picker_00_label = 2131690062;
    public static final int time_picker_30_label = 2131690063;
    public static final int time_picker_ampm_label = 2131690064;
    public static final int time_picker_time_seperator = 2131690065;
    public static final int time_placeholder = 2131690066;
    public static final int time_separator = 2131690067;
    public static final int timer_delete = 2131690068;
    public static final int title_settings_dialog = 2131690069;
    public static final int week = 2131690073;
    public static final int weeks = 2131690074;
    public static final int year = 2131690075;
    public static final int year_c = 2131690076;
    public static final int year_picker_description = 2131690077;
    public static final int yearly_plain = 2131690078;
    /**
     * years is the last field, with 2131690079, the highest value in the class. A new field added
     * at the end keeps the rising order only if its value is higher than this one.
     */
    public static final int years = 2131690079;

    /**
     * The static block runs once, when the class is initialized. That happens on first use of the
     * class, for example when another class reads CropImage or WarnBitmapIsNull. Reading one of
     * the inline constants does not trigger it, because those numbers were already copied into the
     * reader. The compiler requires each blank final to be assigned exactly once before this block
     * ends. Leaving one out, or assigning it twice, is a compile error.
     */
    static
    {
        // This assignment gives CropImage its only value. It must stay inside the static block,
        // because a static final field cannot be assigned anywhere else once its declaration has
        // no value.
        CropImage = 2131689558;
        // This is the second and last blank-final assignment. After it runs, both fields keep this
        // value for as long as the class stays loaded.
        WarnBitmapIsNull = 2131689831;
    }
}
