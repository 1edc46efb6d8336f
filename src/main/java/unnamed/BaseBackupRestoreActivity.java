/*
 * Runs a backup and restore screen in which two spinners choose where a backup is written and
 * where a restore is read from. Each button handler switches on the selected position: 0 is
 * internal storage, 1 is external storage through a file picker once the write permission is
 * granted, 2 is Google Drive and only shows a disabled warning, and 3 is Dropbox. Each branch that
 * does work ends by running a backup task on an AsyncTask built with the BackupHelper that
 * subclasses supply through createBackupManager. requestType records whether the last action was a
 * restore or a backup, so the shared sign-in and activity-result callbacks know which path to
 * continue. Permission prompts go through EasyPermissions, which receives the results forwarded
 * from onRequestPermissionsResult.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseBackupRestoreActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the Google sign-in intent; onActivityResult sends results with this code to
     * handleSignInResult.
     */
    private static final int RC_SIGN_IN = 100;

    /**
     * The backup and restore permission requests use separate codes, so that once permission is
     * granted EasyPermissions reruns the matching annotated method, startBackupToSDCard or
     * startRestoreFromSDCard.
     */
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_BACKUP = 213;

    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_RESTORE = 545;

    /**
     * Request code for the Dropbox file picker; onActivityResult hands its result to a
     * DropboxBackupTask with useLocalFile set.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 1500;

    private static final String TAG = "BaseBackupRestoreActivity";

    /**
     * Google drive API client Helper.
     */
    public DriveService driveService;

    /**
     * Backup manager.
     */
    public BackupHelper backupManager;

    /** 1 = restore, 2 = backup. */
    public int requestType;

    /**
     * destSpinner chooses the backup target and srcSpinner the restore source; both are bound in
     * setupToolbarAndSpinners, and their positions 0 to 3 select the branches of the switch
     * statements below.
     */
    public Spinner destSpinner;
    public Spinner srcSpinner;

    /**
     * While true, both button handlers show a work-in-progress toast and return; picker callbacks,
     * permission grants and back presses set it to false.
     */
    public boolean busy;

    /**
     * Stores the last chosen storage position so that both spinners start on it the next time the
     * screen opens.
     */
    public BackupPreferences storagePrefs;

    /**
     * Only the destination spinner gets this listener, so the saved position follows the backup
     * choice and a change of restore source is not stored.
     */
    public AdapterView.OnItemSelectedListener storageSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // set backup storage for next run ...
            storagePrefs.setBackupStorage(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to backup, so a callback that branches on requestType before any button press
        // follows the backup path.
        requestType = 2;
        // The preferences and the backup manager must exist before setupToolbarAndSpinners runs,
        // because that method reads storagePrefs to preselect the spinners.
        storagePrefs = new BackupPreferences(this);
        backupManager = createBackupManager();
        busy = false;

        // Layout
        setContentView(LayoutIds.backuprestore_activity);

        // setup toolbar & navigation bar
        setupToolbarAndSpinners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so EasyPermissions can report back through onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        // The activity is left through the normal back handling only when idle; in every case busy
        // is then cleared and restartApp relaunches the app's launch activity.
        if (!busy) {
            super.onBackPressed();
        }
        busy = false;
        restartApp();
    }

    /*
     * Backup/restore methods
     */

    /**
     * Start backup with the selected destination.
     */
    public void onBackupNowButtonClick(View ignored) {
        if (busy) {
            Toast.makeText(BaseBackupRestoreActivity.this, StringResources.WorkInProgress,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Recorded before the dispatch so that later callbacks which branch on requestType treat
        // this action as a backup.
        requestType = 2;
        // check where we must save backup
        switch (destSpinner.getSelectedItemPosition()) {
            // Positions follow the spinner entries: 0 internal, 1 external card, 2 Drive (only a
            // warning), 3 Dropbox; any other value is only logged.
            case 0:
                startBackupToInternal();
                break;
            case 1:
                startBackupToSDCard();
                break;
            case 2:
                // gdrive
                Toast.makeText(BaseBackupRestoreActivity.this, StringResources.WarnGDriveDisabled,
                        Toast.LENGTH_LONG).show();
                break;
            case 3:
                // dropbox
                startDropboxBackup();
                break;
            default:
                AppLog.debug(TAG, "Unknown storage requested !!! " + destSpinner.getSelectedItemPosition());
        }
    }

    /**
     * Start restore with the selected source.
     */
    public void onRestoreNowButtonClick(View ignored) {
        if (busy) {
            Toast.makeText(BaseBackupRestoreActivity.this, StringResources.WorkInProgress,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The restore runs only after confirmation: any button other than the negative one, for
        // example the positive one, goes on to restoreFromSelectedStorage.
        requestType = 1;
        DialogHelper.createCancelableDialog(BaseBackupRestoreActivity.this,
                StringResources.BackupResotreConfirmMsg, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // do nothing
                                AppLog.debug(TAG, "Restore canceled...");
                                break;
                            default:
                                restoreFromSelectedStorage();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Handler when home has been entered
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow restarts the application through the application object, which must
        // be a RestartApplication or the cast throws, and then closes this screen; other menu
        // items return false.
        if (itemId == android.R.id.home) {
            ((RestartApplication) getApplicationContext()).restartApp();
            finish();
            return true;
        }
        return false;
    }

    /*
     * Drive methods
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.debug(TAG, "On activity result #" + requestCode + " " + resultCode);
        switch (requestCode) {
            case RC_SIGN_IN:
                // A sign-in result is handled only when it is RESULT_OK and carries a non-null
                // intent; a cancelled sign-in returns silently.
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data == null) {
                    return;
                }
                handleSignInResult(data);
                break;
            // Result of the Drive file intent started by openFilePicker; it is only logged.
            case 101:
                if (resultCode == RESULT_OK && data != null) {
                    AppLog.debug(TAG, data.toString());
                }
                break;
            // Dropbox picker result: on RESULT_OK the picked path goes to a DropboxBackupTask with
            // useLocalFile set; on cancel or failure only a warning is logged.
            case REQUEST_CODE_FILE_PICKER:
                if (resultCode == RESULT_OK) {
                    FilePicker.Result pickerResult = new FilePicker.Result(data);
                    AppLog.debug("main", "Link to selected file: " + pickerResult.getPath());
                    AsyncTask<DropboxBackupTask.BackupParams, BackupProgress, String> task = new DropboxBackupTask(BaseBackupRestoreActivity.this,
                            backupManager);
                    DropboxBackupTask.BackupParams params = new DropboxBackupTask.BackupParams();
                    params.useLocalFile = true;
                    params.path = pickerResult.getPath();
                    task.execute(params);
                } else {
                    AppLog.warn(TAG, "Oops... Failed or was cancelled by the user.");
                }
                break;
            default:
                // Request codes not handled here go to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /*
     * Private methods
     */

    public abstract BackupHelper createBackupManager();

    /**
     * Drive counts as connected once handleSignInResult has built a DriveService; a sign-in
     * failure sets it back to null.
     */
    public final boolean isDriveConnected() {
        return driveService != null;
    }

    /**
     * Start system sign-in on drive.
     */
    public final void startDriveSignIn() {
        AppLog.debug(TAG, "Requesting sign-in");
        // Asks for the account email and the Drive per-file scope; the same scope string is given
        // to the credential in handleSignInResult.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        builder.requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"));
        GoogleSignInOptions signInOptions = builder.build();
        // The result of the sign-in Intent is handled in onActivityResult.
        startActivityForResult(GoogleSignIn.getClient(this, signInOptions).getSignInIntent(), RC_SIGN_IN);
    }

    /**
     * Opens a file picker through the Drive service.
     */
    public final void openFilePicker() {
        // Create intent to show the file picker and listen (via onActivityResult) for the user to
        // select a file.
        try {
            // Expects driveService to be set; in this class it is called only from
            // ensureDriveThenPickFile, after the connection check.
            startActivityForResult(driveService.createFileIntent("*/*", null), 101);
        } catch (ActivityNotFoundException e) {
            AppLog.toast("No file browser found on your device !");
        }
    }

    /**
     * Starts sign-in when Drive is not connected and does nothing when it is already connected.
     */
    public final void ensureDriveConnected() {
        if (!isDriveConnected()) {
            AppLog.debug(TAG, "Not connected to google drive...");
            startDriveSignIn();
        }
    }

    /**
     * Drive restore entry point: when not connected it signs in first, and handleSignInResult
     * comes back here with requestType 1 so that the picker opens after sign-in.
     */
    public final void ensureDriveThenPickFile() {
        if (!isDriveConnected()) {
            AppLog.debug(TAG, "Not connected to google drive...");
            startDriveSignIn();
        } else {
            openFilePicker();
        }
    }

    /**
     * Handles the {@code result} of a completed sign-in activity initiated from {@link
     * #startDriveSignIn()}.
     */
    public final void handleSignInResult(Intent result) {
        // The success and failure listeners run asynchronously when the sign-in task completes,
        // not during this call.
        Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(result);
        signInTask.addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
            @Override
            public void onSuccess(GoogleSignInAccount googleAccount) {
                AppLog.debug(TAG, "Signed in as " + googleAccount.getEmail());

                // Use the authenticated account to sign in to the Drive service.
                GoogleAccountCredential credential =
                        GoogleAccountCredential.usingOAuth2(
                                BaseBackupRestoreActivity.this,
                                Collections.singleton("https://www.googleapis.com/auth/drive.file"));
                credential.setSelectedAccount(googleAccount.getAccount());
                // Builds a Drive client from the credential, using the Android-compatible HTTP
                // transport and Gson JSON parsing, and then wraps it so that isDriveConnected
                // becomes true.
                Drive googleDriveService =
                        new Drive.Builder(
                                AndroidHttp.newCompatibleTransport(),
                                new GsonFactory(),
                                credential)
                                .setApplicationName("Drive API Migration")
                                .build();

                // The DriveClient instance
                driveService = new DriveService(googleDriveService);

                // Continues the action that triggered sign-in; driveService is set at this point,
                // so a restore (1) goes straight to the file picker.
                switch (requestType) {
                    case 1:
                        // restore
                        ensureDriveThenPickFile();
                        break;
                    case 2:
                        // backup into
                        ensureDriveConnected();
                        break;
                }
            }
        });
        signInTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                AppLog.error(TAG, "Unable to sign in.", exception);
                // Clearing the service keeps isDriveConnected false, so the next Drive action asks
                // for sign-in again.
                driveService = null;
            }
        });
    }

    /**
     * Internal backup gets a generated file name and no File, unlike the external-card path, which
     * passes the directory the user picked.
     */
    public final void startBackupToInternal() {
        AsyncTask<BackupOnSdCardTask.BackupParams, BackupProgress, String> task = new BackupOnSdCardTask(this,
                backupManager);
        BackupOnSdCardTask.BackupParams params = new BackupOnSdCardTask.BackupParams();
        params.fileName = backupManager.createBackupFileName();
        params.file = null;
        task.execute(params);
    }

    /**
     * Do check permissions then open file picker.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_BACKUP)
    private void startBackupToSDCard() {
        // Without the permission, EasyPermissions asks the user and shows a rationale; once it is
        // granted, the AfterPermissionGranted annotation runs this method again, and this time it
        // takes the else branch.
        if (!EasyPermissions.hasPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            EasyPermissions.requestPermissions(this,
                    getString(StringResources.BackupRationaleExternalStoragePermission),
                    REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_BACKUP,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        } else {
            AppLog.debug(TAG, "Writing on external storage is allowed :)");
            // Call file picker
            FilePickerDialog dialog = new FilePickerDialog(this, 2, backupCallback);
            dialog.setDirectory(backupManager.getDocumentsPath());
            dialog.show();
        }
    }

    @AfterPermissionGranted(REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_RESTORE)
    private void startRestoreFromSDCard() {
        if (!EasyPermissions.hasPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            EasyPermissions.requestPermissions(this,
                    getString(StringResources.BackupRationaleExternalStoragePermission),
                    REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_RESTORE,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        } else {
            AppLog.debug(TAG, "Writing on external storage is allowed :)");
            // Call file picker to select which file to import ...
            FilePickerDialog dialog = new FilePickerDialog(this, 0, restoreCallback);
            dialog.setDirectory(backupManager.getDocumentsPath());
            dialog.setFilter(backupManager.createBackupFilter());
            dialog.show();
        }
    }

    public final void startDropboxBackup() {
        // Start by getting the OAuth 2 access token (if it does not exist)
        String accessToken = DropboxAuth.getAccessToken();
        AppLog.debug(TAG, "Start backup on Dropbox...");
        // Without a stored token only authentication starts and no backup runs on this call; the
        // backup runs only on a call made while a token is present.
        if (accessToken == null) {
            // request user to grant us permission to push data
            AppLog.debug(TAG, "Start authentication ...");
            DropboxAuth.startAuthentication(this, backupManager.getBackupName());
        } else {
            AppLog.debug(TAG, "User authenticated, start backup process ...");
            // authentication is OK, we have a valid token for the given user.
            AsyncTask<DropboxBackupTask.BackupParams, BackupProgress, String> task = new DropboxBackupTask(BaseBackupRestoreActivity.this,
                    backupManager);
            DropboxBackupTask.BackupParams params = new DropboxBackupTask.BackupParams();
            // Unlike the picker result in onActivityResult, this names a new backup file and
            // leaves useLocalFile unset.
            params.filename = backupManager.createBackupFileName();
            task.execute(params);
        }
    }

    public final void restoreFromSelectedStorage() {
        // Uses the same position mapping as the backup switch; values outside 0 to 3 do nothing.
        switch (srcSpinner.getSelectedItemPosition()) {
            case 0:
                showRestoreChooser();
                break;
            case 1:
                startRestoreFromSDCard();
                break;
            case 2:
                Toast.makeText(BaseBackupRestoreActivity.this, StringResources.WarnGDriveDisabled,
                        Toast.LENGTH_LONG).show();
                break;
            case 3:
                // dropbox
                startRestoreFromDropbox();
                break;
        }
    }

    /**
     * Pick a backup file from the Dropbox account, or start authentication when no token is available.
     */
    public final void startRestoreFromDropbox() {
        String accessToken = DropboxAuth.getAccessToken();
        // With a token, opens the Dropbox picker for file content, and the choice comes back to
        // onActivityResult under REQUEST_CODE_FILE_PICKER; without one, only authentication
        // starts, using the application context.
        if (accessToken != null) {
            FilePicker picker = new FilePicker(backupManager.getBackupName());
            picker.setType(FilePicker.Type.FILE_CONTENT);
            picker.start(this, REQUEST_CODE_FILE_PICKER);
        } else {
            DropboxAuth.startAuthentication(this.getApplicationContext(), backupManager.getBackupName());
        }
    }

    public final void setupToolbarAndSpinners() {
        // Set up the toolbar.
        Toolbar toolbar = (Toolbar) findViewById(ViewIdResources.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(StringResources.BackupRestoreTitle);
        // set spinner selection according to last known backup/restore (store in config)
        destSpinner = (Spinner) findViewById(ViewIdResources.backupDestStorage);
        srcSpinner = (Spinner) findViewById(ViewIdResources.backupSrcStorage);
        // Both spinners start on the last saved destination, for example 3 after a Dropbox backup,
        // so the restore source defaults to the same storage.
        int selection = storagePrefs.getBackupStorage();
        destSpinner.setSelection(selection);
        destSpinner.setOnItemSelectedListener(storageSelectedListener);
        srcSpinner.setSelection(selection);
    }

    public final void showRestoreChooser() {
        // find last backup, then show a chooser.
        String[] backupFiles = backupManager.listBackupFiles(BaseBackupRestoreActivity.this);
        final File backupDir = backupManager.getBackupDirectory(BaseBackupRestoreActivity.this);
        // When there are no backups, no dialog or message is shown.
        if (backupFiles.length > 0) {
            String[] transformedItems = new String[backupFiles.length];
            for (int i = 0; i < backupFiles.length; i++) {
                transformedItems[i] = (String) DateFormat.format(
                        getString(StringResources.format_datetime),
                        backupManager.parseBackupTime(backupFiles[i], backupDir));
            }
            // The listener restores by the original file name at the clicked index, so label i
            // always maps back to backupFiles[i].
            final String[] backupNames = backupFiles;
            AlertDialog.Builder select = new AlertDialog.Builder(BaseBackupRestoreActivity.this);
            select.setTitle(StringResources.BackupChooseBackupToRestore);
            select.setItems(transformedItems, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AsyncTask<BackupOnSdCardTask.BackupParams, BackupProgress, String> task = new BackupOnSdCardTask(
                            BaseBackupRestoreActivity.this, backupManager);
                    BackupOnSdCardTask.BackupParams params = new BackupOnSdCardTask.BackupParams();
                    params.restore = true;
                    params.fileName = backupNames[which];
                    task.execute(params);
                }
            });
            AlertDialog alert = select.create();
            alert.show();
        }
    }

    public final void restartApp() {
        Context baseContext = getBaseContext();
        Intent launchIntent = baseContext.getPackageManager()
                .getLaunchIntentForPackage(baseContext.getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP makes the launch activity clear any activities above it when it
        // is already in the task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        baseContext.startActivity(launchIntent);
    }

    /*
     * Callbacks (permissions)
     */

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any grant clears busy; the operation itself continues in the method marked with
        // AfterPermissionGranted.
        busy = false;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The app settings dialog is offered only when the user has chosen never to be asked
        // again; ordinary denials are ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /*
     * Callbacks (backup/restore)
     */

    public final FilePickerDialog.PickerCallback backupCallback = new FilePickerDialog.PickerCallback() {

        // The chosen path becomes the target File, and the backup file name is freshly generated
        // by the helper.
        @Override
        public void onValidate(String path, String name) {
            AsyncTask<BackupOnSdCardTask.BackupParams, BackupProgress, String> task = new BackupOnSdCardTask(
                    BaseBackupRestoreActivity.this, backupManager);
            BackupOnSdCardTask.BackupParams params = new BackupOnSdCardTask.BackupParams();
            params.fileName = backupManager.createBackupFileName();
            params.file = new File(path, "");
            task.execute(params);
            busy = false;
        }

        @Override
        public void onCancel() {
            busy = false;
        }
    };

    public final FilePickerDialog.PickerCallback restoreCallback = new FilePickerDialog.PickerCallback() {

        // Restores the picked file: name is the selected file and path is its location, and both
        // are passed with restore set.
        @Override
        public void onValidate(String path, String name) {
            AsyncTask<BackupOnSdCardTask.BackupParams, BackupProgress, String> task = new BackupOnSdCardTask(
                    BaseBackupRestoreActivity.this, backupManager);
            BackupOnSdCardTask.BackupParams params = new BackupOnSdCardTask.BackupParams();
            AppLog.debug(TAG, path + " " + name);
            params.restore = true;
            params.fileName = name;
            params.file = new File(path);
            task.execute(params);
            busy = false;
        }

        @Override
        public void onCancel() {
            busy = false;
        }
    };
}
