/*
 * Runs either a Dropbox backup or a restore from a local file off the UI thread while a spinner
 * dialog is shown. BackupParams picks the mode. With useLocalFile false, the helper writes a
 * temporary backup that is then encrypted and uploaded; with it true, the given file is decrypted
 * and restored. The task passes itself to the helper as the ProgressListener, so progress calls
 * become publishProgress updates applied on the UI thread. doInBackground returns null or an error
 * message for onPostExecute to show.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DropboxBackupTask extends AsyncTask<DropboxBackupTask.BackupParams, BackupProgress, String> implements ProgressListener
{
    public Context context;
    public ProgressDialog progressDialog;
    
    /**
     * Remote file name in backup mode. It also names the encrypted copy in the cache directory,
     * which the cleanup deletes.
     */
    public String backupPath;
    public BackupHelper backupHelper;
    
    /**
     * Restoring from a local file (useLocalFile true) needs path; backup mode needs filename.
     * validateParams checks only the field the chosen mode uses.
     */
    public static class BackupParams
    {
        public boolean useLocalFile = false;
        public Uri path;
        public String filename;
        
        /**
         * Gives null-tolerant text for logging, e.g. {path:NULL, filename:notes.bak} in backup
         * mode.
         */
        @Override
        public String toString()
        {
            StringBuilder builder = new StringBuilder();
            
            builder.append("{path:") 
                   .append((path == null) ? "NULL" : path.toString())
                   .append(", filename:")
                   .append((filename == null) ? "NULL" : filename)
                   .append("}");
            
            return builder.toString();
        }
    }
    
    public DropboxBackupTask(Activity context, BackupHelper backupHelper)
    {
        this.context = context;

        this.backupHelper = backupHelper;
    }

    @Override
    public void onPreExecute()
    {
        // The dialog is themed through a wrapper around the context and is indeterminate;
        // setCanceledOnTouchOutside(false) keeps an outside tap from cancelling it.
        ContextThemeWrapper cw = new ContextThemeWrapper(context, StyleIds.DialogWhite);
        progressDialog = new ProgressDialog(cw);
        progressDialog.setMessage(context.getString(StringResources.BackupRestoreTitle));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
    }
    
    @Override
    public String doInBackground (BackupParams... backupParams)
    {
        // errorCode holds a string resource id, with 0 meaning success; each stage overwrites it,
        // and the last value decides the result.
        int errorCode = 0;

        // Only the first parameter is read.
        BackupParams backupParameters = backupParams[0];

        AppLog.debug("BaseBackupOnDropboxTask", "> Do in background, params : " + backupParameters.toString());
        publishProgress(new BackupProgress (StringResources.BackupInitMessage, 0));

        // Example: useLocalFile true with a null path yields BackupErrorInvalidParams, which skips
        // all file work and returns that message.
        errorCode = this.validateParams(backupParameters);
        if (errorCode == 0)
        {
            File tempFile = null;
            DbxClientV2 dropboxClient = backupHelper.getDropboxClient();

            // Backup mode only picks names here; the backup itself happens in the second block
            // below, after the restore branch.
            if (backupParameters.useLocalFile == false)
            {
                backupPath = backupParameters.filename;
                tempFile = new File (this.context.getCacheDir(), "backup.tmp");
            }
            else
            {
                File backupFile = new File (backupParameters.path.getPath());
                AppLog.debug("BaseBackupOnDropboxTask", "Backup file path : " + backupParameters.path.getPath());

                if (backupFile.exists())
                {
                    try
                    {
                        tempFile = new File (this.context.getCacheDir(), "backup.tmp");

                        AppLog.debug("BaseBackupOnDropboxTask", "Create XML document...");
                        // Restore decrypts the chosen file into the cache temp file and restores
                        // from it; the finally block deletes the decrypted copy whether restore
                        // succeeds or throws.
                        backupHelper.decryptFile(backupFile, tempFile);

                        AppLog.debug("BaseBackupOnDropboxTask", "Do restore...");
                        errorCode = backupHelper.restore (tempFile, this);
                    }
                    catch (DbxException e)
                    {
                        AppLog.error("BaseBackupOnDropboxTask", "Dbx Exception during backup !!!", e);
                        errorCode = StringResources.BackupErrorException;
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        errorCode = StringResources.BackupErrorException;
                    }
                    finally
                    {
                        if (tempFile != null)
                        {
                            tempFile.delete();
                        }
                    }
                }
                else
                {
                    errorCode = StringResources.BackupErrorRestoreFileNotFound;
                }
            }

            // Only when backup has to be performed
            if (false == backupParameters.useLocalFile)
            {
                // The helper writes backup.tmp, which is encrypted under the cache file named
                // backupPath and uploaded to the root; e.g. filename notes.bak becomes /notes.bak,
                // replacing any existing file.
                try
                {
                    AppLog.debug("BaseBackupOnDropboxTask", "Temporary file " + tempFile.toString());
                    errorCode = backupHelper.backup(tempFile, this);

                    if (errorCode == 0)
                    {
                        AppLog.debug("BaseBackupOnDropboxTask", "Backup succeeded, upload in dropbox");
                        // Encrypted as the other backups are, since the restore decrypts it
                        File encryptedFile = new File(this.context.getCacheDir(), backupPath);
                        backupHelper.encryptFile(tempFile, encryptedFile);
                        FileInputStream inputStream = new FileInputStream(encryptedFile);
                        // The stream is closed in its own finally, so a failed upload does not
                        // leave the encrypted file open when it is deleted.
                        try
                        {
                            UploadBuilder fileUploader = dropboxClient.files().upload("/" + backupPath);
                            fileUploader.withMode(WriteMode.OVERWRITE);
                            fileUploader.uploadFrom(inputStream);
                        }
                        finally
                        {
                            inputStream.close();
                        }

                        AppLog.debug("BaseBackupOnDropboxTask", "Upload Status : " + "Success");
                    }
                }
                catch (DbxException e)
                {
                    AppLog.error("BaseBackupOnDropboxTask", "Dbx Exception during backup !!!", e);
                    errorCode = StringResources.BackupErrorException;
                }
                catch(IOException e)
                {
                        e.printStackTrace();
                        errorCode = StringResources.BackupErrorException;
                }
                finally
                {
                        // Both cache files are deleted on every outcome, including a backup error
                        // that skipped encryption.
                        if (tempFile != null)
                        {
                                tempFile.delete();
                        }
                        new File(this.context.getCacheDir(), backupPath).delete();
                }
            }
        }
        else
        {
            AppLog.warn("BaseBackupOnDropboxTask", "Invalid parameters !" + backupParams.toString());
        }

        // Converts the resource id to text with the context; null tells onPostExecute the run
        // succeeded.
        return (errorCode != 0) ? context.getString(errorCode) : null;
    }
    
    public final int validateParams(BackupParams params)
    {
        // Requires path when restoring from a local file and filename otherwise; returns 0 or the
        // invalid-params message id.
        if ((params.useLocalFile && (params.path == null))
         || (!params.useLocalFile && (params.filename == null)))
        {
            return  StringResources.BackupErrorInvalidParams;
        }

        return 0;
    }
    
    @Override
    public void setProgress(int messageId, int progress)
    {
        publishProgress(new BackupProgress(messageId, progress));
    }
    
    @Override
    public void showMessage(int messageId)
    {
        // Message-only update; -1 is passed as the progress value.
        publishProgress(new BackupProgress(messageId, -1));
    }
    
    @Override
    public void showMessage(String message)
    {
        publishProgress(new BackupProgress(message));
    }

    @Override
    public void onProgressUpdate(BackupProgress... progress)
    {
        // Only the first update is applied. The message is replaced only when the update carries
        // one, but the progress value is always set.
        BackupProgress progressInfo = progress[0];
        if (progressInfo.hasMessage())
        {
            progressDialog.setMessage(progressInfo.getMessage(context) );
        }
        progressDialog.setProgress(progressInfo.progress);
    }

    @Override
    public void onPostExecute (String result)
    {
        // Dismisses the spinner before showing the result: BackupFinished on success, the error
        // text otherwise.
        progressDialog.dismiss();

        if (result == null)
        {
            DialogHelper.createMessageDialog(context, StringResources.BackupFinished).show();
        }
        else
        {
            DialogHelper.createTextDialog(context, result).show();
        }
    }
}
