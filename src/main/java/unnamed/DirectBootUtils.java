package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

public class DirectBootUtils {
	/**
	 * Before API 24 there is no locked state, so this starts true. It is volatile for the unlocked
	 * read outside the lock.
	 */
	public static volatile boolean unlocked = !isApi24OrLater();
	public static UserManager userManager;

	/*
	 * Returns true if the current SDK is API 24+ when DirectBoot was introduced.
	 */
	public static boolean isApi24OrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	}

	/**
	 * Returns true if the user is unlocked. Once the user has been seen unlocked, the result is
	 * remembered.
	 */
	@TargetApi(Build.VERSION_CODES.N)
	public static boolean checkUserUnlocked(Context context) {
		if (unlocked) {
			return true;
		}
		// Checked again under the lock so that only one thread queries UserManager.
		synchronized (DirectBootUtils.class) {
			if (unlocked) {
				return true;
			}

			// Only a positive result changes the cached state.
			unlocked = checkUserUnlockedNoCaching(context);
			return unlocked;
		}
	}

	/**
	 * Returns true if the current user is unlocked or not running, retrying once if the check
	 * fails.
	 *
	 * @see #checkUserUnlocked(Context)
	 */
	@TargetApi(Build.VERSION_CODES.N)
	public static boolean checkUserUnlockedNoCaching(Context context) {
		// At most two attempts. A NullPointerException drops the cached manager so the second
		// attempt fetches it again. If both attempts fail, the result is false.
		int retries = 2;
		boolean returnValue = false;
		for (int retry = 1; retry <= retries; ++retry) {
			if (DirectBootUtils.userManager == null) {
				DirectBootUtils.userManager = context.getSystemService(UserManager.class);
			}

			UserManager um = DirectBootUtils.userManager;
			// A missing UserManager is treated as unlocked.
			if (um == null) {
				// Assume it is unlocked.
				return true;
			}

			try {
				// A user that is not running counts as unlocked.
				returnValue = um.isUserUnlocked() || !um.isUserRunning(android.os.Process.myUserHandle());
				// If the Try passed, break out of the loop.
				break;
			} catch (NullPointerException e) {
				Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
				DirectBootUtils.userManager = null;
			}
		}

		if (returnValue) {
			// The manager is released after a positive result. A false result keeps it for the
			// next check.
			DirectBootUtils.userManager = null;
		}
		return returnValue;
	}

	/**
	 * Returns true before API 24, otherwise whether the user is unlocked.
	 */
	public static boolean isStorageAccessible(Context context) {
		return !isApi24OrLater() || checkUserUnlocked(context);
	}
}
