/*
 * Runs a backup or a restore off the UI thread while a spinner dialog shows progress, then reports
 * the outcome in a dialog. doInBackground works through a temporary file in the cache directory.
 * For a backup, backupHelper.backup fills it and encryptFile writes it to the destination. For a
 * restore, decryptFile fills it from the named file and backupHelper.restore reads it. The task
 * passes itself as the ProgressListener, so helper callbacks become publishProgress calls that
 * onProgressUpdate handles on the UI thread. The result is null on success or a localized error
 * message, which onPostExecute shows after dismissing the dialog that onPreExecute created.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;

import java.io.File;

public class BackupOnSdCardTask extends AsyncTask<BackupOnSdCardTask.BackupParams, BackupProgress, String>
		implements ProgressListener {
	public BackupHelper backupHelper;
	public Context context;

	/**
	 * Created in onPreExecute, which runs before doInBackground. onProgressUpdate and
	 * onPostExecute use it on the UI thread.
	 */
	public ProgressDialog progressDialog;

	public BackupOnSdCardTask(Context context, BackupHelper backupHelper) {
		this.context = context;
		this.backupHelper = backupHelper;
	}

	@Override
	public String doInBackground(BackupParams... args) {
		// Only the first params object is read, and calling with none throws.
		BackupParams params = args[0];
		AppLog.debug("BackupOnSDCardAsyncTask", "> Do in background, params : "
				+ params.toString());

		publishProgress(new BackupProgress(StringResources.BackupInitMessage, 0));

		File tempFile = null;
		File backupFile = null;
		// A value of 0 means no error. Any other value is a string resource id, turned into the
		// returned message at the end.
		int errorStringId = 0;

		try {
			File destDir = params.file;
			boolean manageBackupFiles = false;

			// No destination given: use the default directory and rotate old backups afterwards
			if (params.file == null) {
				params.file = backupHelper.getBackupDirectory(context);
				destDir = params.file;
				manageBackupFiles = true;
			}

			if (params.file != null && params.fileName != null) {
				// The fixed cache file is deleted in the finally block whatever the outcome.
				tempFile = new File(context.getCacheDir(), "backup.tmp");
			} else {
				errorStringId = StringResources.BackupErrorInvalidParams;
				AppLog.warn("BackupOnSDCardAsyncTask",
						"File name and/or path is null ! " + args.toString());
				// This return still passes through finally, but tempFile is still null here, so
				// nothing is deleted.
				return context.getString(errorStringId);
			}
			AppLog.debug("BackupOnSDCardAsyncTask",
					"Temporary file " + tempFile.toString());

			if (params.restore) { // restore
				backupFile = new File(destDir, params.fileName);
				if (backupFile.exists()) {
					backupHelper.decryptFile(backupFile, tempFile);
					errorStringId = backupHelper.restore(tempFile, this);
				} else {
					errorStringId = StringResources.BackupErrorRestoreFileNotFound;
				}
			} else { // backup
				// A nonzero id skips the copy and the rotation, and that id becomes the task
				// result.
				errorStringId = backupHelper.backup(tempFile, this);

				if (errorStringId == 0) {
					AppLog.debug("BackupOnSDCardAsyncTask",
							"Backup succeeded");

					if (!destDir.exists()) {
						AppLog.debug("BackupOnSDCardAsyncTask",
								"> Destination dir ["
										+ destDir.getAbsolutePath()
										+ "] does not exists !");
						// mkdirs also creates any missing parent directories.
						destDir.mkdirs();
					}

					backupFile = new File(destDir, params.fileName);
					AppLog.debug("BackupOnSDCardAsyncTask",
							"Move cached file to "
									+ backupFile.getAbsolutePath());

					boolean ok = backupHelper.encryptFile(tempFile, backupFile);

					if (!ok) {
						AppLog.debug("BackupOnSDCardAsyncTask", "... failed :(");
					} else {
						AppLog.debug("BackupOnSDCardAsyncTask", "... done");
					}

					// Rotation happens only when the default directory was chosen, so an explicit
					// destination is never pruned.
					if (manageBackupFiles) {
						AppLog.debug("BackupOnSDCardAsyncTask", "Rotate backup files");
						backupHelper.pruneOldBackups(params.file);
					}

				}
			}
		} catch (Exception exc) {
			// Remove a partially written backup file
			if (!params.restore && backupFile != null) {
				// backupFile is set only once the destination path is built, so an exception
				// inside backupHelper.backup leaves nothing to delete here.
				backupFile.delete();
			}

			publishProgress(new BackupProgress(
					StringResources.BackupErrorException, 0));

			errorStringId = StringResources.BackupErrorException;
		} finally {
			if (tempFile != null) {
				tempFile.delete();
			}
		}

		// For example, a successful backup leaves errorStringId at 0 and returns null, so
		// onPostExecute shows the BackupFinished message.
		return errorStringId != 0 ? context.getString(errorStringId) : null;
	}

	@Override
	public void onPostExecute(String result) {
		AppLog.debug("BackupOnSDCardAsyncTask", "ON POST EXECUTE : "
				+ (result == null ? "NULL" : result));
		progressDialog.dismiss();

		if (result == null) {
			DialogHelper.createMessageDialog(context,
					StringResources.BackupFinished).show();
		} else {
			DialogHelper.createTextDialog(context, result).show();
		}
	}

	@Override
	public void onPreExecute() {
		progressDialog = new ProgressDialog(new ContextThemeWrapper(context,
				StyleIds.DialogWhite));
		progressDialog.setMessage(context
				.getString(StringResources.BackupRestoreTitle));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
		// Keeps a tap outside the dialog from dismissing it while the work is still running.
		progressDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public void onProgressUpdate(BackupProgress... values) {
		BackupProgress update = values[0];

		if (update.hasMessage()) {
			progressDialog.setMessage(update.getMessage(context));
		}

		// -1 marks a status-only update from showMessage(int), which keeps the current progress.
		if (update.progress > -1) {
			progressDialog.setProgress(update.progress);
		}
	}

	@Override
	public void setProgress(int messageId, int progress) {
		// The helper calls these listener methods from the background thread. publishProgress
		// hands each update to onProgressUpdate on the UI thread.
		publishProgress(new BackupProgress(messageId, progress));
	}

	@Override
	public void showMessage(int messageId) {
		publishProgress(new BackupProgress(messageId, -1));
	}

	@Override
	public void showMessage(String message) {
		publishProgress(new BackupProgress(message));
	}

	/**
	 * A null file means the default backup directory. doInBackground writes that directory back
	 * into this object, so the caller's instance is changed.
	 */
	public static class BackupParams {
		public File file;

		public String fileName;

		public boolean restore = false;

		@Override
		public String toString() {
			return "{path:" + (file == null ? "NULL" : file) + ", filename:"
					+ (fileName == null ? "NULL" : fileName) + "}";
		}
	}

}
