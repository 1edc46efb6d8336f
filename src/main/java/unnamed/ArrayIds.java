/*
 * Integer ids for the app's string-array resources, one public constant per array. Every field
 * except one is a compile-time constant, which the compiler copies into callers and which can
 * label a switch case. admobTestDevices is assigned in the static initializer instead, so it is
 * read from this class at run time and cannot be a case label.
 */
package unnamed;

public final class ArrayIds
{
	public static final int AutoBackupIntervals = 2130903040;
	public static final int BackupStorages = 2130903041;
	public static final int ImportExportCSVSeparators = 2130903042;
	public static final int ImportExportDateFormats = 2130903043;
	public static final int ImportExportFileFormats = 2130903044;
	public static final int YesNo = 2130903045;
	public static final int admobTestDevices;
	public static final int backup_country_codes = 2130903047;
	public static final int backup_country_names = 2130903048;
	public static final int recurrence_freq = 2130903049;
	public static final int repeat_by_nth_fri = 2130903050;
	public static final int repeat_by_nth_mon = 2130903051;
	public static final int repeat_by_nth_sat = 2130903052;
	public static final int repeat_by_nth_sun = 2130903053;
	public static final int repeat_by_nth_thurs = 2130903054;
	public static final int repeat_by_nth_tues = 2130903055;
	public static final int repeat_by_nth_wed = 2130903056;
	public static final int timezone_rename_ids = 2130903057;
	public static final int timezone_rename_labels = 2130903058;

	static
	{
		admobTestDevices = 2130903046;
	}
}
