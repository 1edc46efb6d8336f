/*
 * Drives the backup and restore screen end to end under Robolectric, from spinner choice through
 * permission prompts, pickers and choosers to the written or restored data. Each test opens the
 * screen with open(), picks a storage with select(), taps Backup now or Restore now and then
 * answers the dialogs that follow. Outcomes are checked three ways: the message dialog through
 * assertShown, files read back from disk, and a sorted text snapshot of all five tables taken by
 * dump() before and after. assertShown dismisses each message so that the next dialog looked up is
 * the newest one.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.elvedex.android.christmasgifts.app.backup.BackupRestoreActivity;
import com.elvedex.android.christmasgifts.content.BackupProvider;
import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.DropboxAuth;
import unnamed.Gift;
import unnamed.FilePicker;

/** The backup screen: backup and restore through internal storage, the SD card, Dropbox; Drive's warning. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * The permission string is spelled out, not taken from Manifest.permission; grant() and the
     * denial test compare it with what the screen asked for.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Robolectric builds a fresh application for each test, so files, preferences and database
     * rows written by one test do not reach the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    /**
     * Runs before every test, so every SD card path starts from a mounted state.
     */
    @Before
    public void setUp() {
        // The device's shared storage (the SD card) is there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    // ---- the screen (reached from the drawer: FreeVersionTest, HomeDrawerTest) ----

    /** Both spinners list the storages and start at the one last chosen; Up and Back start the app again. */
    @Test
    public void spinnersRememberStorageAndUpAndBackRestartTheApp() throws Exception {
        // The first open sees no stored choice, so the default position is checked here before
        // anything is changed.
        BackupRestoreActivity screen = open();
        Spinner dest = screen.findViewById(R.id.backupDestStorage);
        Spinner src = screen.findViewById(R.id.backupSrcStorage);
        assertEquals(Arrays.asList("Internal storage", "SD card", "Google Drive", "Dropbox"), entries(dest));
        assertEquals(entries(dest), entries(src));
        // Position 1 is "SD card", the default when nothing has been chosen yet.
        assertEquals(1, dest.getSelectedItemPosition());
        // Choosing Dropbox (position 3) on the destination spinner alone must be saved; the second
        // screen below checks that the choice comes back.
        dest.setSelection(3);
        Launcher.settle();

        BackupRestoreActivity again = open();
        assertEquals(3, ((Spinner) again.findViewById(R.id.backupDestStorage)).getSelectedItemPosition());
        // The source spinner also opens at 3 although only the destination was changed, so both
        // spinners read one remembered choice.
        assertEquals(3, ((Spinner) again.findViewById(R.id.backupSrcStorage)).getSelectedItemPosition());

        // The launch intent for the package is the activity that Up and Back are expected to start
        // again.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Up is the android.R.id.home menu item; it is tested on the second screen and Back on the
        // first, so each instance is finished only once.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
        assertEquals(launcher.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());

        // Back is sent as a down and up pair, the same as a real key press; the assertions after
        // it rely on the screen handling the complete press.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        assertEquals(launcher.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
    }

    // ---- backup now to internal storage ----

    /** The backup lands encrypted in the backups folder under prefix-yyyyMMdd_HHmm.bak; the newest five stay. */
    @Test
    public void backupToInternalStorageWritesEncryptedFileAndKeepsNewestFive() throws Exception {
        BackupRestoreActivity screen = open();
        File dir = screen.backupManager.getBackupDirectory(screen);
        // Six seed backups whose names differ only in the last day digit (1 to 6), so sorting the
        // names orders them oldest first.
        for (int i = 1; i <= 6; i++) {
            Files.write(new File(dir, "ChristmasGifts-2019120" + i + "_1000.bak").toPath(), new byte[]{1});
        }
        // Position 0 is internal storage, which needs no permission and no picker.
        select(screen, R.id.backupDestStorage, 0);
        // The name computed before the tap is the lower bound that assertNewName uses for the real
        // file's timestamp.
        String earliest = screen.backupManager.createBackupFileName();
        Launcher.tapText(screen, app.getString(R.string.BackupNow));

        ProgressDialog progress = null;
        // The progress dialog is found among all shown dialogs because the finish message is shown
        // after it and is the latest.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                progress = (ProgressDialog) dialog;
            }
        }
        assertNotNull(progress);
        // The progress dialog must already be closed once the finish message is up.
        assertFalse(progress.isShowing());
        assertShown(R.string.BackupFinished);

        String[] names = dir.list();
        Arrays.sort(names);
        // Six seeds plus the new file make seven; keeping five drops the two oldest, so the seed
        // with day digit 3 becomes the first name.
        assertEquals(5, names.length);
        assertEquals("ChristmasGifts-20191203_1000.bak", names[0]);
        // The new backup's name sorts after every seed, so it is the last of the five.
        String name = names[4];
        assertNewName(screen, earliest, name);
        byte[] stored = Files.readAllBytes(new File(dir, name).toPath());
        // Decoding with ISO-8859-1 maps every byte to one character, so a plain "lists" header
        // would show up in any byte stream; its absence shows the file is not stored as plain
        // text.
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("lists"));
        File plain = new File(app.getCacheDir(), "check.csv");
        screen.backupManager.decryptFile(new File(dir, name), plain);
        // After decryption the file starts with the lists table's header line followed by the row
        // with id 1.
        assertTrue(new String(Files.readAllBytes(plain.toPath()), StandardCharsets.UTF_8).startsWith(">,0,lists\n1,"));
        // The temporary file in the cache directory must not be left behind after a finished
        // backup.
        assertFalse(new File(app.getCacheDir(), "backup.tmp").exists());
    }

    /** A backups folder that cannot be written to ends in the error message, not in "Finished". */
    @Test
    public void backupThatCannotBeWrittenShowsError() throws Exception {
        BackupRestoreActivity screen = open();
        File dir = screen.backupManager.getBackupDirectory(screen);
        // The freshly opened backups folder is empty, so delete succeeds; assertTrue makes that a
        // precondition.
        assertTrue(dir.delete());
        // A regular file now sits at the folder's path, so writing a backup into it fails.
        Files.write(dir.toPath(), new byte[]{1});
        select(screen, R.id.backupDestStorage, 0);
        Launcher.tapText(screen, app.getString(R.string.BackupNow));
        assertShown(R.string.BackupErrorException);
    }

    // ---- the SD card ----

    /** Storage permission, then the folder picker: browse, new folder, refresh; the backup goes into the folder. */
    @Test
    public void backupToSdCardAsksPermissionThenWritesIntoChosenFolder() throws Exception {
        // A pre-existing subfolder gives the picker something to browse before any folder is
        // created.
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        assertTrue(new File(documents, "Old").mkdirs());
        BackupRestoreActivity screen = open();
        select(screen, R.id.backupDestStorage, 1);
        Launcher.tapText(screen, app.getString(R.string.BackupNow));
        // Before the permission is granted no picker dialog exists at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // grant passes 213 back with the granted result; the picker found next shows that the
        // backup path goes on from there.
        grant(screen, 213);

        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(Launcher.findText(picker.getWindow().getDecorView(), app.getString(R.string.FilePickerSelectDirectory)));
        ListView list = picker.findViewById(R.id.list);
        // The picker opens in the public Documents folder; folders are listed with a trailing
        // slash.
        assertEquals(Arrays.asList("Old/"), items(list));
        Launcher.tapRow(list, "Old/");
        // Inside Old there is only the parent row, while the starting folder has none.
        assertEquals(Arrays.asList(".."), items(list));
        // Going back up returns to Documents, so the new folder below is created there.
        Launcher.tapRow(list, "..");
        picker.findViewById(R.id.newDirBtn).performClick();
        android.app.AlertDialog newFolder = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) newFolder.findViewById(R.id.text)).setText("Gifts");
        newFolder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        File gifts = new File(documents, "Gifts");
        assertTrue(gifts.isDirectory());
        // Once created, the new folder becomes the picker's current path.
        assertEquals(gifts.getAbsolutePath(), ((android.widget.TextView) picker.findViewById(R.id.path)).getText().toString());
        // Sub is made on disk behind the picker's back; only the Refresh button makes it appear in
        // the list.
        assertTrue(new File(gifts, "Sub").mkdir());
        picker.findViewById(R.id.refreshBtn).performClick();
        assertEquals(Arrays.asList("..", "Sub/"), items(list));

        String earliest = screen.backupManager.createBackupFileName();
        // The picker's positive button confirms the current folder, Gifts, as the backup target.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertShown(R.string.BackupFinished);
        List<String> names = sorted(gifts.list());
        // Two entries: the new backup and Sub; "ChristmasGifts" sorts before "Sub", so the backup
        // comes first.
        assertEquals(2, names.size());
        assertNewName(screen, earliest, names.get(0));
        assertEquals("Sub", names.get(1));
    }

    /** Without the storage permission no picker opens and nothing is written. */
    @Test
    public void sdCardBackupWithPermissionDeniedWritesNothing() throws Exception {
        BackupRestoreActivity screen = open();
        select(screen, R.id.backupDestStorage, 1);
        Launcher.tapText(screen, app.getString(R.string.BackupNow));
        // The tap must have asked for the storage permission before anything else happens.
        assertEquals(WRITE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered with the same request code 213 that the granting test uses.
        screen.onRequestPermissionsResult(213, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        Launcher.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // Documents may not even exist, so a missing folder counts as zero entries.
        assertEquals(0, documents.exists() ? documents.list().length : 0);
    }

    // ---- restore ----

    /** Restore from the SD card: confirmation, the open picker lists the backups only, the data is replaced. */
    @Test
    public void restoreFromSdCardReplacesData() throws Exception {
        BackupRestoreActivity screen = open();
        long person = GiftsData.addPerson("Anna", "Family");
        // A gift with a price and a store is in place before the backup, so the restore has to
        // bring back gift fields, not only people.
        GiftsData.addGift(1, person, "Book", Gift.TOWRAP, "gift_paid_price", 12.5, "gift_store", "Shop");
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        // backupInto writes straight into Documents, skipping the backup picker and its permission
        // prompt.
        File backup = backupInto(screen, documents);
        // A file without the backup name pattern is added to show that the open picker filters it
        // out.
        Files.write(new File(documents, "notes.txt").toPath(), new byte[]{1});
        // The snapshot is taken after the backup and before the extra rows, so a restore that
        // replaces all data brings back exactly this state.
        List<String> before = dump();
        GiftsData.addGift(1, person, "Scarf", Gift.IDEA);
        GiftsData.addPerson("Ben", null);

        select(screen, R.id.backupSrcStorage, 1);
        Launcher.tapText(screen, app.getString(R.string.RestoreNow));
        // Restore asks for confirmation first; only a positive answer goes on to the permission
        // request.
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // Restore hands 545 back with the granted result, not the 213 used for backup.
        grant(screen, 545);
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(Launcher.findText(picker.getWindow().getDecorView(), app.getString(R.string.FilePickerOpen)));
        ListView list = picker.findViewById(R.id.list);
        // Only the backup is listed: notes.txt is hidden and no parent row is shown at the top
        // folder.
        assertEquals(Arrays.asList(backup.getName()), items(list));
        Launcher.tapRow(list, backup.getName());
        // Tapping a row copies its name into the file name field, which the positive button then
        // opens.
        assertEquals(backup.getName(), ((EditText) picker.findViewById(R.id.fileName)).getText().toString());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertShown(R.string.BackupFinished);
        // Scarf and Ben, added after the snapshot, are gone, and the earlier rows are back
        // unchanged.
        assertEquals(before, dump());
    }

    /**
     * A file that is not there, a foreign (plain) file and a damaged one each end in their error message,
     * and the data stays as it was; a cancelled confirmation restores nothing.
     */
    @Test
    public void restoreOfMissingForeignOrDamagedFileShowsErrorAndKeepsData() throws Exception {
        BackupRestoreActivity screen = open();
        GiftsData.addPerson("Anna", null);
        List<String> before = dump();
        File dir = screen.backupManager.getBackupDirectory(screen);
        File foreign = new File(dir, "ChristmasGifts-20201201_1000.bak");
        // A plain, unencrypted file under a valid backup name stands in for a foreign file.
        Files.write(foreign.toPath(), ">,0,lists\n7,Other,,\n".getBytes(StandardCharsets.UTF_8));
        File plain = new File(app.getCacheDir(), "damaged.csv");
        Files.write(plain.toPath(), "not,a backup\n".getBytes(StandardCharsets.UTF_8));
        // A readable text that is not a backup, encrypted the same way real backups are, stands in
        // for a damaged backup.
        screen.backupManager.encryptFile(plain, new File(dir, "ChristmasGifts-20201202_1000.bak"));
        select(screen, R.id.backupSrcStorage, 0);

        Launcher.tapText(screen, app.getString(R.string.RestoreNow));
        // Cancelling the confirmation must leave the data untouched and open no chooser.
        Launcher.answerLastDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, dump());

        // The chooser lists both bad files in the backups folder; rows 0 and 1 each must fail, so
        // their order does not matter.
        for (int which = 0; which < 2; which++) {
            Launcher.tapText(screen, app.getString(R.string.RestoreNow));
            Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
            // performItemClick is given no view, so the chooser's click handler is expected to
            // work from the position alone.
            chooser().getListView().performItemClick(null, which, which);
            Launcher.settle();
            assertShown(R.string.BackupErrorException);
            assertEquals(before, dump());
        }

        select(screen, R.id.backupSrcStorage, 1);
        Launcher.tapText(screen, app.getString(R.string.RestoreNow));
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        grant(screen, 545);
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) picker.findViewById(R.id.fileName)).setText("ChristmasGifts-20000101_0000.bak");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertShown(R.string.BackupErrorRestoreFileNotFound);
    }

    // ---- the round trip ----

    /** Everything put in, backed up to internal storage, changed, restored from the chooser comes back the same. */
    @Test
    public void roundTripThroughInternalStorageBringsAllDataBack() throws Exception {
        BackupRestoreActivity screen = open();
        long list2 = GiftsData.addList("Birthdays", "list_per_person_budget", 30.0, "list_overall_budget", 250.5);
        long anna = GiftsData.addPerson("Anna", "Family");
        long ben = GiftsData.addPerson("Ben", null);
        GiftsData.linkPerson(1, anna, 40.0);
        GiftsData.linkPerson(1, ben, null);
        GiftsData.linkPerson(list2, anna, 19.99);
        byte[] thumb = new byte[300];
        // Multiplying by 7 and casting to byte wraps around, so the thumbnail covers both negative
        // and positive bytes; for example 37 gives 259, stored as 3.
        for (int i = 0; i < thumb.length; i++) {
            thumb[i] = (byte) (i * 7);
        }
        // This description holds a comma and quotes and the note holds a newline, so the backup
        // format has to escape its separators.
        GiftsData.addGift(1, anna, "Book, \"signed\"", Gift.TOWRAP, "gift_paid_price", 12.5, "gift_store", "Shop", "gift_note", "Note\nline 2", "gift_thumb", thumb);
        GiftsData.addGift(1, ben, "Scarf", Gift.IDEA);
        // An empty store text checks the empty-versus-NULL case that dump folds together.
        GiftsData.addGift(list2, anna, "Cake", Gift.ORDERED, "gift_paid_price", 8.0, "gift_store", "");
        GiftsData.addGift(1, ben, "Gloves", Gift.TAKEN, "gift_taken_by", "Carl", "gift_wrapped", 1,
                "gift_estimated_price", 9.5, "gift_photo_filename", "abc.jpg");
        // A closet gift has no list or person, so the fifth table is covered too.
        GiftsData.addClosetGift("Spare mug", Gift.TOWRAP, "gift_paid_price", 6.0, "gift_thumb", thumb);
        List<String> before = dump();

        select(screen, R.id.backupDestStorage, 0);
        Launcher.tapText(screen, app.getString(R.string.BackupNow));
        assertShown(R.string.BackupFinished);

        // A whole list is deleted through its item URI, together with whatever the provider
        // removes with it.
        resolver.delete(Uri.withAppendedPath(ListsProvider.listsUri, String.valueOf(list2)), null, null);
        resolver.delete(GiftsProvider.giftsUri, "gift_desc='Scarf'", null);
        GiftsData.addGift(1, ben, "Socks", Gift.TOBUY, "gift_paid_price", 3.0);
        // The changes must really show in the snapshot, or the final equality would prove nothing.
        assertNotEquals(before, dump());

        select(screen, R.id.backupSrcStorage, 0);
        Launcher.tapText(screen, app.getString(R.string.RestoreNow));
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        AlertDialog chooser = chooser();
        // Only one backup was made in this fresh app, so the folder's first entry is the one the
        // chooser shows in row 0.
        String name = screen.backupManager.getBackupDirectory(screen).list()[0];
        // The chooser's row label is the backup time parsed from the file name, formatted as
        // yyyy-MM-dd HH:mm.
        String label = DateFormat.format("yyyy-MM-dd HH:mm",
                screen.backupManager.parseBackupTime(name, null)).toString();
        assertEquals(label, chooser.getListView().getAdapter().getItem(0));
        chooser.getListView().performItemClick(null, 0, 0);
        Launcher.settle();
        assertShown(R.string.BackupFinished);
        assertEquals(before, dump());
    }

    // ---- Dropbox ----

    /** Without a token the user authenticates first; then the backup is uploaded and restored from the chooser. */
    @Test
    public void dropboxAuthenticatesThenUploadsAndRestoresFromChooser() throws Exception {
        BackupRestoreActivity screen = open();
        long anna = GiftsData.addPerson("Anna", "Family");
        GiftsData.addGift(1, anna, "Book", Gift.TOWRAP, "gift_paid_price", 12.5, "gift_store", "Shop");
        List<String> before = dump();
        File account = new File(app.getFilesDir(), "dropbox");

        select(screen, R.id.backupDestStorage, 3);
        Launcher.tapText(screen, app.getString(R.string.BackupNow));
        // With no token, the first tap only authenticates: a token now exists but nothing has been
        // uploaded yet.
        assertNotNull(DropboxAuth.getAccessToken());
        assertFalse(account.exists());
        // The bound is taken after authentication, just before the tap that really uploads.
        String earliest = screen.backupManager.createBackupFileName();
        Launcher.tapText(screen, app.getString(R.string.BackupNow));
        assertShown(R.string.BackupFinished);
        // Uploaded files show up under the app's files directory in the dropbox folder.
        String[] uploaded = account.list();
        assertEquals(1, uploaded.length);
        assertNewName(screen, earliest, uploaded[0]);
        // As with internal storage, the uploaded bytes must not contain the plain lists header.
        assertFalse(new String(Files.readAllBytes(new File(account, uploaded[0]).toPath()), StandardCharsets.ISO_8859_1)
                .contains("lists"));

        // Ben is added after the snapshot, so a successful restore removes him again.
        GiftsData.addPerson("Ben", null);
        select(screen, R.id.backupSrcStorage, 3);
        pickFromDropbox(screen, 0);
        assertShown(R.string.BackupFinished);
        assertEquals(before, dump());
    }

    /**
     * Restore asks for authentication first too; an upload the server cannot store and a damaged file
     * picked in the chooser end in the error message, and the data stays.
     */
    @Test
    public void dropboxFailuresShowErrorAndKeepData() throws Exception {
        BackupRestoreActivity screen = open();
        GiftsData.addPerson("Anna", null);
        List<String> before = dump();
        select(screen, R.id.backupSrcStorage, 3);
        Launcher.tapText(screen, app.getString(R.string.RestoreNow));
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // Restore also authenticates first when no token is stored.
        assertNotNull(DropboxAuth.getAccessToken());
        // That first restore tap starts no chooser activity; the token alone is its result.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        File account = new File(app.getFilesDir(), "dropbox");
        // A regular file at the account path makes the upload fail.
        Files.write(account.toPath(), new byte[]{1});
        select(screen, R.id.backupDestStorage, 3);
        Launcher.tapText(screen, app.getString(R.string.BackupNow));
        assertShown(R.string.BackupErrorException);

        // The blocking file is swapped for a real folder so the chooser can list a file from it.
        assertTrue(account.delete() && account.mkdir());
        // A plain text under a valid backup name stands in for a damaged upload.
        Files.write(new File(account, "ChristmasGifts-20201201_1000.bak").toPath(), "not a backup".getBytes(StandardCharsets.UTF_8));
        pickFromDropbox(screen, 0);
        assertShown(R.string.BackupErrorException);
        assertEquals(before, dump());
    }

    // ---- Google Drive ----

    /** Drive is only a warning, for backup and for restore. */
    @Test
    public void googleDriveShowsItsWarning() throws Exception {
        BackupRestoreActivity screen = open();
        select(screen, R.id.backupDestStorage, 2);
        Launcher.tapText(screen, app.getString(R.string.BackupNow));
        // Backup to Drive shows only the warning toast.
        assertEquals(app.getString(R.string.WarnGDriveDisabled), ShadowToast.getTextOfLatestToast());
        // The toast record is cleared so the second check cannot pass on the first toast.
        ShadowToast.reset();
        select(screen, R.id.backupSrcStorage, 2);
        Launcher.tapText(screen, app.getString(R.string.RestoreNow));
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.WarnGDriveDisabled), ShadowToast.getTextOfLatestToast());
        // Restore from Drive shows the same warning and starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The backup screen, started with the intent AccessManager.showBackup builds. */
    private BackupRestoreActivity open() throws Exception {
        // setup() runs the activity through create, start and resume, so its views and spinners
        // exist when the controller hands it back.
        ActivityController<BackupRestoreActivity> controller = Robolectric.buildActivity(BackupRestoreActivity.class,
                new Intent(app, BackupRestoreActivity.class)).setup();
        Launcher.settle();
        return controller.get();
    }

    private static void select(Activity screen, int spinnerId, int position) throws Exception {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
        Launcher.settle();
    }

    private AlertDialog chooser() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is only accepted as the chooser if its title text is found in its window.
        assertNotNull(Launcher.findText(dialog.getWindow().getDecorView(), app.getString(R.string.BackupChooseBackupToRestore)));
        return dialog;
    }

    private void grant(Activity screen, int requestCode) throws Exception {
        // The screen must have asked for the write permission before it is granted.
        assertEquals(WRITE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The permission is granted on the application as well, so checks made after the callback
        // also find it.
        shadowOf(app).grantPermissions(WRITE);
        // The result is fed in directly, since Robolectric shows no real permission prompt.
        screen.onRequestPermissionsResult(requestCode, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Launcher.settle();
    }

    /** Restore now, OK, then the chooser's row `position`, whose result goes back to the screen. */
    private void pickFromDropbox(BackupRestoreActivity screen, int position) throws Exception {
        Launcher.tapText(screen, app.getString(R.string.RestoreNow));
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // The intent the screen started for a result is used to build the chooser activity itself.
        Intent start = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<FilePicker.ChooserActivity> chooser = Robolectric.buildActivity(FilePicker.ChooserActivity.class, start).setup();
        ListView rows = chooser.get().getListView();
        // The row view is passed in, unlike the dialog chooser clicks, which pass null.
        rows.performItemClick(rows.getChildAt(position), position, position);
        // A click on a row finishes the chooser with its result set.
        assertTrue(chooser.get().isFinishing());
        // Robolectric does not pass results between activities on its own, so the chooser's result
        // code and intent are handed back to the screen here.
        shadowOf(screen).receiveResult(start, shadowOf(chooser.get()).getResultCode(), shadowOf(chooser.get()).getResultIntent());
        Launcher.settle();
    }

    /** Writes a backup into dir through the SD card path's task. */
    private File backupInto(BackupRestoreActivity screen, File dir) throws Exception {
        // Calls the SD card folder picker's confirm callback directly with the folder, so no
        // picker or permission is involved.
        screen.backupCallback.onValidate(dir.getAbsolutePath(), null);
        Launcher.settle();
        assertShown(R.string.BackupFinished);
        // The backup filter keeps only backup names, so other files in dir are ignored.
        return dir.listFiles(screen.backupManager.createBackupFilter())[0];
    }

    /** name is prefix-yyyyMMdd_HHmm.bak for a time between earliest and now. */
    private static void assertNewName(BackupRestoreActivity screen, String earliest, String name) {
        // The failing name is given as the message so a mismatch shows which file broke it.
        assertTrue(name, name.matches("ChristmasGifts-\\d{8}_\\d{4}\\.bak"));
        // All names share one fixed-width layout, so comparing strings compares times; the upper
        // bound is computed now, after the write.
        assertTrue(name, name.compareTo(earliest) >= 0 && name.compareTo(screen.backupManager.createBackupFileName()) <= 0);
    }

    private void assertShown(int textId) {
        // Only the text is checked, not the dialog's type.
        assertTrue(Launcher.dialogShows(app.getString(textId)));
        // Dismissing keeps an old message from counting as the latest dialog in later checks.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /**
     * Items are read through toString, as the spinner adapter's item type is not assumed.
     */
    private static List<String> entries(Spinner spinner) {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            entries.add(spinner.getItemAtPosition(i).toString());
        }
        return entries;
    }

    /**
     * List items are cast to String, so the pickers are expected to supply plain names.
     */
    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add((String) list.getItemAtPosition(i));
        }
        return items;
    }

    private static List<String> sorted(String[] names) {
        // Sorts the given array in place; the returned list is a view of that same array.
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /**
     * Every row of the five tables, through the backup provider. Prices to the cent; an empty text is
     * NULL (the backup file holds one empty value for both).
     */
    private List<String> dump() {
        List<String> rows = new ArrayList<>();
        // Reading through the backup provider's URIs shows the rows as the backup sees them, all
        // five tables in a fixed order.
        Uri[] tables = {BackupProvider.listsUri, BackupProvider.personsUri, BackupProvider.personsListsUri,
                BackupProvider.giftsUri, BackupProvider.closetUri};
        for (Uri table : tables) {
            // Every column of every row is read, with no selection or sort order.
            Cursor c = resolver.query(table, null, null, null, null);
            while (c.moveToNext()) {
                // Each row starts with its table name, so equal rows from different tables stay
                // apart.
                StringBuilder row = new StringBuilder(table.getLastPathSegment());
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.append('|').append(c.getColumnName(i)).append('=');
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_FLOAT:
                            // Prices are rounded to two decimals, so 12.5 becomes "12.50" and
                            // rounding noise from a restore does not count as a change.
                            row.append(String.format("%.2f", c.getDouble(i)));
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            // Blobs are Base64 without line breaks so each row stays one string.
                            row.append(Base64.encodeToString(c.getBlob(i), Base64.NO_WRAP));
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            // NULL appends nothing, so it reads the same as an empty text.
                            break;
                        default:
                            row.append(c.getString(i));
                    }
                }
                rows.add(row.toString());
            }
            c.close();
        }
        // Natural sorting makes the snapshot independent of the order the provider returns rows.
        rows.sort(null);
        return rows;
    }
}
