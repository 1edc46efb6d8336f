/*
 * Gives subclasses the shared file and data plumbing for backup and restore. Files are copied
 * through a cipher when getSalt returns non-null, and copied plainly otherwise. Backup files are
 * named by createBackupFileName as prefix, timestamp and extension. listBackupFiles and
 * pruneOldBackups read that timestamp back with parseBackupTime to order files oldest first. The
 * put and read helpers turn cursor columns into text and back into ContentValues, with the empty
 * string standing for SQL NULL. Subclasses supply backup, restore and the salt, password, prefix
 * and name.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

/**
 * This is the base class for Backup/Restore functions
 */

public abstract class BackupHelper implements BackupFormat {

	// Decrypt binary content (if a salt is defined)
	public void decryptFile(File encryptedFile, File decryptedFile) throws IOException {
		FileInputStream fis = new FileInputStream(encryptedFile);
		// decryptStream writes the result and picks the cipher or plain copy in the same way as
		// encryptFile.
		decryptStream(fis, decryptedFile);
	}

	// Encrypt binary content (if a salt is defined)
	public boolean encryptFile(File decryptedFile, File encryptedFile) throws IOException {
		FileInputStream fis = new FileInputStream(decryptedFile);

		// Touch the backup file
		if (!encryptedFile.exists()) {
			// Returns false without writing anything when the missing target cannot be created.
			if (!encryptedFile.createNewFile()) {
				return false;
			}
		}

		// Opening a FileOutputStream truncates any existing content of the target.
		FileOutputStream fos = new FileOutputStream(encryptedFile);
		byte[] buffer = new byte[8];
		int data;

		// Use encrypted stream if a salt is defined
		if (getSalt() != null) {
			// A new CryptoManager is built from the current salt and password on each call, so
			// decryption only works when both return the same values they had at encryption.
			CipherOutputStream cos = new CipherOutputStream(fos, new CryptoManager(getSalt(), getPassword()).createEncryptCipher());
			while ((data = fis.read(buffer)) != -1) {
				cos.write(buffer, 0, data);
			}

			cos.flush();
			// Closing the CipherOutputStream finishes the cipher, writing its final block, and
			// also closes fos.
			cos.close();
		} else {
			while ((data = fis.read(buffer)) != -1) {
				fos.write(buffer, 0, data);
			}
			fos.flush();
			fos.close();
		}
		fis.close();

		return (true);
	}

	public void decryptStream(InputStream inputStream, File decryptedFile) throws IOException {
		FileOutputStream fos =  new FileOutputStream(decryptedFile);
		byte[] buffer = new byte[8];
		int data;

		// Logs which of salt and password is missing; when both are set, only a single space is
		// logged.
		AppLog.debug("BaseBackupHelper", ((getSalt() == null) ? "Salt is NULL" : "")
						+ " " + ((getPassword() == null) ? "Password is NULL" : ""));

		// Use decrypting stream if a salt is defined
		if (getSalt() != null) {
			CipherInputStream cis = new CipherInputStream(inputStream, new CryptoManager(getSalt(), getPassword()).createDecryptCipher());
			while ((data = cis.read(buffer)) != -1) {
				fos.write(buffer, 0, data);
			}
			// Closing the CipherInputStream also closes the caller's inputStream.
			cis.close();
		} else {
			while ((data = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, data);
			}
		}
		fos.flush();
		fos.close();
	}

	public FilenameFilter createBackupFilter() {
		String filePrefix = getFilePrefix();

		return (new FilenameFilter() {
			@Override
			public boolean accept(File file, String name) {
				// With a null prefix, any name ending in the extension is accepted.
				return ((filePrefix == null) || (filePrefix != null && name.startsWith(filePrefix))) &&
						name.endsWith(getFileExtension());
			}
		});
	}

	// ==== Backup file methods ====

	public String[] listBackupFiles(Context context) {
		File directory = getBackupDirectory(context);
		FilenameFilter filter = createBackupFilter();

		String[] backupFiles = directory.list(filter);

		// Sort our files
		Arrays.sort(backupFiles, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				long timeLhs = parseBackupTime(lhs, directory);
				long timeRhs = parseBackupTime(rhs, directory);
				return ((timeLhs < timeRhs) ? (-1) : ((timeLhs == timeRhs) ? 0 : 1));
			}
		});

		return (backupFiles);
	}

	public long parseBackupTime(String fileName, File directory) {
		long timeInMillis = 0;
		try {
			Calendar instance = Calendar.getInstance();

			// take all that comes after the prefix
			String[] timestampPart = fileName.split("-")[1].split("." + getFileExtension());
			String exportTimeStamp = timestampPart[0];
			// Characters 0–4 are the year, 4–6 the month (made zero-based for Calendar), 6–8 the
			// day, 9–11 the hour and 11–13 the minute; character 8 is the underscore. Seconds and
			// milliseconds keep the values Calendar.getInstance gave them.
			instance.set(
					Integer.valueOf(exportTimeStamp.substring(0, 4)),
					Integer.valueOf(exportTimeStamp.substring(4, 6)) - 1,
					Integer.valueOf(exportTimeStamp.substring(6, 8)),
					Integer.valueOf(exportTimeStamp.substring(9, 11)),
					Integer.valueOf(exportTimeStamp.substring(11, 13)));
			timeInMillis = instance.getTimeInMillis();
		} catch (NumberFormatException e) {
			AppLog.error("BaseBackupHelper", "Invalid timestamp !", e);
		} catch (IndexOutOfBoundsException e) {
			AppLog.error("BaseBackupHelper", "Invalid filename !", e);
		}

		// We couldn't decode the time: fallback on file date
		if (timeInMillis == 0 && directory != null && directory.isDirectory()) {
			File file = new File(directory, fileName);
			timeInMillis = file.lastModified();
		}

		return (timeInMillis);
	}

	public File getBackupDirectory(Context context) {
		File externalFilesDir = null;
		try {
			// getExternalFilesDir can return null when external storage is unavailable, which
			// leads to the fallback path below.
			externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
		} catch (NoSuchFieldError e) {
			// Environment.DIRECTORY_DOCUMENTS does not exist
		}
		// Fall back on the application folder of the external storage
		String filename = (externalFilesDir != null) ? externalFilesDir.getAbsolutePath()
				: Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
						+ context.getPackageName() + "/";
		// File collapses the doubled separators, so this resolves to a backups folder under the
		// chosen base.
		File directory = new File(filename + "//backups//");
		// Ensure the directory exists
		if (!directory.exists()) {
			if (!directory.mkdirs()) {
				// When mkdirs fails, an app-private internal folder is used instead; getDir
				// creates it if needed.
				directory = context.getDir("backups", Context.MODE_PRIVATE);
			}
		}
		return (directory);
	}

	public boolean pruneOldBackups(File directory) {
		final File[] files = directory.listFiles(createBackupFilter());
		// Nothing is sorted or deleted while five or fewer backups match.
		if (files != null && files.length > 5) {
			Arrays.sort(files, new Comparator<File>() {
				@Override
				public int compare(File lhs, File rhs) {
					long timeLhs = parseBackupTime(lhs.getName(), directory);
					long timeRhs = parseBackupTime(rhs.getName(), directory);
					return ((timeLhs < timeRhs) ? (-1) : ((timeLhs == timeRhs) ? 0 : 1));
				}
			});
			// Keep only the 5 most recent backups
			for (int i = 0; i < (files.length - 5); i++) {
				AppLog.debug("BaseBackupHelper", files[i].getName());
				files[i].delete();
			}
		}
		return (true);
	}

	public String createBackupFileName() {
		// Yields "<prefix>-yyyyMMdd_HHmm.bak", the exact shape parseBackupTime and the filter
		// expect.
		return (String.format("%s-%s.%s",
				getFilePrefix(), DateFormat.format("yyyyMMdd_HHmm", Calendar.getInstance()), getFileExtension()));
	}

	// ==== Data helpers ====

	public void putText(ContentValues values, String columnName, String value) {
		// value must be non-null.
		if (value.isEmpty()) {
			values.putNull(columnName);
		} else {
			values.put(columnName, value);
		}
	}

	public void putDecimal(ContentValues values, String columnName, String value) {
		if (value.isEmpty()) {
			values.putNull(columnName);
		} else {
			// Float.valueOf throws NumberFormatException for text that is not a number.
			values.put(columnName, Float.valueOf(value));
		}
	}

	public void putBlob(ContentValues values, String columnName, String value) {
		if (value.isEmpty()) {
			values.putNull(columnName);
		} else {
			// The value must be Base64 text, as written by readBlob.
			values.put(columnName, Base64.decode(value, Base64.DEFAULT));
		}
	}

	public String readValue(Cursor dbCursor, String columnName, String defaultValue) {
		int columnIndex = dbCursor.getColumnIndex(columnName);
		try {
			if (!dbCursor.isNull(columnIndex)) {
				// Round-trips through Float, so "3" comes back as "3.0"; text that is not a number
				// yields defaultValue.
				return String.valueOf(Float.parseFloat(dbCursor.getString(columnIndex)));
			}
		} catch (NumberFormatException e) {
			// Nothing
		}
		return (defaultValue);
	}

	public String readFlag(Cursor dbCursor, String columnName, String defaultValue) {
		int columnIndex = dbCursor.getColumnIndex(columnName);
		try {
			if (!dbCursor.isNull(columnIndex)) {
				// Only whole-number text passes, so "1.0" yields defaultValue.
				return String.valueOf(Integer.parseInt(dbCursor.getString(columnIndex)));
			}
		} catch (NumberFormatException e) {
			// Nothing
		}
		return (defaultValue);
	}

	public String readBlob(Cursor dbCursor, String columnName, String defaultValue) {
		int columnIndex = dbCursor.getColumnIndex(columnName);
		try {
			if (!dbCursor.isNull(columnIndex)) {
				// Any failure while reading or encoding yields defaultValue.
				return Base64.encodeToString(dbCursor.getBlob(columnIndex), Base64.DEFAULT);
			}
		} catch (Exception e) {
			// Nothing
		}
		return (defaultValue);
	}

	public String getDocumentsPath() {
		File documentsFolder = StorageUtils.getPublicDirectory(Environment.DIRECTORY_DOCUMENTS, true);
		return (documentsFolder != null) ? documentsFolder.getAbsolutePath() : null;
	}

	public abstract int backup(File backupFile, ProgressListener progress);

	public abstract int restore(File backupFile, ProgressListener progress);

	// Return the salt used for encryption/decryption
	public abstract byte[] getSalt();

	// Return the password to be used for encryption/decryption
	public abstract String getPassword();

	// Return the file name prefix
	public abstract String getFilePrefix();

	/**
	 * Given without the dot; createBackupFileName adds the separator.
	 */
	public String getFileExtension() {
		return ("bak");
	}

	// Return the name of this backup
	public abstract String getBackupName();

	// Return the client of the Dropbox account that backups go to
	public abstract DbxClientV2 getDropboxClient();
}
