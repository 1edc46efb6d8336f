package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AppLog {

	/** Context used to display Toast. */
	public static Context context;

	/** Tag to easily catch App logs in Android log system. */
	public static String tag = "Log";

	/** Will enable/disable debug-related logging operations. */
	public static boolean debugEnabled;

	/** Will enable/disable Toast display of debug logs. */
	public static boolean toastEnabled;
	
	/** Used by {@link #debug(String)} to define if log should be written in file */
	public static boolean fileLogEnabled;

	/**
	 * Initialize AppLog facility
	 * 
	 * @param ctx
	 *            : the current app Activity, should never change !
	 * @param tag
	 *            : Tag to be used in Android system logs
	 * @param debug
	 *            : set to FALSE to disable debug logs (skipped)
	 * @param toast
	 *            : set to FALSE to skip Toast printing operation
	 * @param logInFile
	 *            : set to TRUE to also write debug logs in a file
	 * @param h
	 *            : default uncaught exception handler to install, ignored if null
	 */
	public static void init(Context ctx, String tag, boolean debug, boolean toast, boolean logInFile, Thread.UncaughtExceptionHandler h) {
		// These are shared static fields; each call to init overwrites all of them.
		AppLog.context = ctx;
		AppLog.tag = tag;
		AppLog.debugEnabled = debug;
		AppLog.toastEnabled = toast;
		AppLog.fileLogEnabled = logInFile;

		// A null handler leaves the current default handler in place.
		if (h != null) {
			Thread.setDefaultUncaughtExceptionHandler(h);
		}
	}

	public static String formatMessage(String msg, Throwable t) {
		// t must not be null. Its message is added in brackets only when present, so "Load failed"
		// with "timeout" gives "Load failed [timeout]".
		msg = msg + (t.getMessage() != null ? " [" + t.getMessage() + "]" : "");
		return msg;
	}

	/**
	 * Log an error with the default tag
	 * 
	 * @param msg
	 *            : the error message
	 */
	public static void error(String msg) {
		Log.e(tag, msg);
	}

	/**
	 * Log an error with the default tag and a {@link Throwable}
	 * 
	 * @param msg
	 *            : the error message
	 * @param t
	 *            : the Exception to be logged
	 */
	public static void error(String msg, Throwable t) {
		Log.e(tag, formatMessage(msg, t), t);
	}

	/**
	 * Log an error with a custom tag.
	 * 
	 * @param tag
	 *            : custom tag to write in Log
	 * @param msg
	 *            : the error message
	 */
	public static void error(String tag, String msg) {
		// Custom tags are prefixed with the global one, so tag "Log" and "Db" give "Log/Db".
		Log.e(AppLog.tag+"/"+tag, msg);
	}

	/**
	 * Log an error with a custom tag and a {@link Throwable}
	 * 
	 * @param tag
	 *            : custom tag to write in Log
	 * @param msg
	 *            : the error message
	 * @param t
	 *            : the Exception to be logged
	 */
	public static void error(String tag, String msg, Throwable t) {
		Log.e(AppLog.tag+"/"+tag, formatMessage(msg, t), t);
	}

	/**
	 * Log warning message with default tag
	 * 
	 * @param msg
	 *            : the warning message
	 */
	public static void warn(String msg) {
		Log.w(tag, msg);
	}

	/**
	 * Log warning message with default tag and a {@link Throwable}
	 * 
	 * @param msg
	 *            : the warning message
	 * @param t
	 *            : the Exception to be logged
	 */
	public static void warn(String msg, Throwable t) {
		Log.w(tag, formatMessage(msg, t), t);
	}

	/**
	 * Log warning message with a custom tag.
	 * 
	 * @param tag
	 *            : custom tag to write in Log
	 * @param msg
	 *            : the error message
	 */
	public static void warn(String tag, String msg) {
		Log.w(AppLog.tag+"/"+tag, msg);
	}

	/**
	 * Log an info message with a custom tag.
	 * 
	 * @param tag
	 *            : custom tag to write in Log
	 * @param msg
	 *            : the info message
	 */
	public static void info(String tag, String msg) {
		Log.i(AppLog.tag+"/"+tag, msg);
	}

	/**
	 * Ignores debugEnabled and toastEnabled, and needs context set by init.
	 */
	public static void toast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Log DEBUG message, automatic filter if debug disabled
	 * 
	 * @param msg
	 *            : the debug message
	 */
	public static void debug(String msg) {
		// File writing and Toast happen only here; debug(String, String) writes only to the system
		// log.
		if (debugEnabled) {
			Log.d(tag, msg);
			if (fileLogEnabled == true) {
				writeToFile(Log.DEBUG, msg);
			}
			if (toastEnabled) {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Log DEBUG message with custom tag, automatic filter if debug disabled
	 * 
	 * @param tag
	 *            : custom tag to write in Log
	 * @param msg
	 *            : the debug message
	 */
	public static void debug(String tag, String msg) {
		if (debugEnabled) {
			Log.d(AppLog.tag+"/"+tag, msg);
		}
	}

	public static String formatTime(long ts) {
		return DateFormat.format("kk:mm:ss zzzz", ts).toString();
	}

	public static void dumpCursor(Cursor cursor, String msg) {
		AppLog.dumpCursor(AppLog.tag, cursor, msg);
	}

	/**
	 * Log all {@link Cursor}'s data and contextual information, does nothing unless debug is enabled.
	 * 
	 * @param tag
	 *            : custom tag to write in Log
	 * @param cursor
	 *            : the cursor to be dumped
	 * @param msg
	 *            : an optional debug message
	 */
	public static void dumpCursor(String tag, Cursor cursor, String msg) {
		if (!debugEnabled) { return; }
		try {
			int size = cursor.getCount();
			int cols = cursor.getColumnCount();
			debug(tag, ">>>> " + (msg != null ? msg + ": " : "") + "Cursor size (" + size + ", " + cols + ")");
			int originalPos = cursor.getPosition();
			cursor.moveToFirst();

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			long milli = 0;

			for (int index = 0; index < size; index++) {
				debug(tag, "> Row #" + index);
				for (int colIndex = 0; colIndex < cols; colIndex++) {
					try {
						String colName = cursor.getColumnName(colIndex);
						String colValue = cursor.getString(colIndex);
						// Any column whose name contains "date" is also read as epoch milliseconds
						// and shown in UTC; for example, 0 gives "1970-01-01 00:00:00 / UTC".
						if (colName.contains("date")) {
							milli = cursor.getLong(colIndex);
							colValue += " [" + dateFormat.format(new Date(milli)) + " / UTC]";
						}
						debug(tag, "  |_ #" + colIndex + " {" + colName + ": " + colValue + "}");
					} catch (Exception e) {
						error(tag, "  |_ #" + colIndex + "  " + (cursor.isNull(colIndex) ? "NULL" : "NOT NULL") + " /!\\ " + e.getMessage());
					}
				}
				cursor.moveToNext();
			}
			// Puts the cursor back where the caller left it, since the dump moved it to the first
			// row and then past the last.
			cursor.moveToPosition(originalPos);
			// This uses the default tag through debug(String), so unlike the row lines it may also
			// go to the file and a Toast.
			debug("<<<< END CURSOR");
		} catch (Exception e) {
			warn(tag, (msg != null ? msg + ": " : "") + "Cursor seems to be NULL.");
		}
	}

	/**
	 * Write a message to a log file in the external storage directory. <br>
	 * 
	 * While file is less than 1MB, it will append to the end of the file. <br>
	 * Otherwise, the file will be erased and restart from 0 (so will be 'cleared' out automatically before becoming too long). <br>
	 * 
	 * Every line will be like this: "timestamp {tab} message"
	 * 
	 * @param logLevel
	 *            The log level (DEBUG = 3, ERROR = 6, INFO = 4, WARN = 5, VERBOSE =2), not written to the file
	 * @param logText
	 *            The log text to write in a file
	 */
	public static void writeToFile(final int logLevel, final String logText) {

		boolean append = true; // write at the end of the file by default

		// Check if external storage is currently mounted
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			try {

				// Check directory
				File writeDirectory = Environment.getExternalStorageDirectory();

				// Prepare log file and erase if file is too big (over 1Mb)
				File log = new File(writeDirectory, ("log-" + AppLog.tag + ".txt").toLowerCase());
				// The limit is 1024 * 1024 = 1,048,576 bytes. Above it, the FileWriter is opened
				// without append, which truncates the file, so it restarts holding only this line.
				// A missing file has length 0 and is created on the first write.
				if (log.length() > 1024 * 1024)
					append = false;

				if (writeDirectory.canWrite()) { // Write down
					FileWriter logWriter = new FileWriter(log, append);
					BufferedWriter out = new BufferedWriter(logWriter);
					try {
						String timeStamp = DateFormat.format("MMM dd kk:mm:ss", Calendar.getInstance().getTimeInMillis()).toString();
						out.write(timeStamp + "\t" + logText);
						out.newLine();
					} finally {
						out.close();
					}
				} else { // skipping
					Log.d(AppLog.tag, "[" + writeDirectory.toString() + "] is not writable !");
				}
			} catch (IOException ioex) {
				Log.d(AppLog.tag, "IO exception while trying to write log file !", ioex);
			}
		} else {
			Log.d(AppLog.tag, "Store media not mounted !!! Can't write log file :(");
		}
	}
}
