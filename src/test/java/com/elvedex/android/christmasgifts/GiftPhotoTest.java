/*
 * Tests of a gift's photo in the editor: picking from the gallery, taking one with the camera,
 * clearing it, and asking for storage permission. The gallery is served by a ContentProvider
 * registered under the "media" authority, which returns one chosen file path. A camera is made
 * available through a ResolveInfo added to the package manager. After a pick or capture, crop runs
 * the started CropImage activity and hands its result code back. The cropped picture is read from
 * GiftEditor.tempFile, and on save it is copied to the gifts directory under the md5 of its bytes,
 * with a thumbnail stored in the gift row.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.droid4you.util.cropimage.CropImage;
import com.elvedex.android.christmasgifts.app.GiftEditor;
import com.elvedex.android.christmasgifts.app.GiftEditorLite;
import com.elvedex.android.christmasgifts.content.GiftsProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppHelper;
import unnamed.HashUtils;

@RunWith(RobolectricTestRunner.class)
public class GiftPhotoTest {
    /**
     * One permission array, reused for granting, denying and feeding permission results.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The gallery's media store: the picked picture's path in its "_data" column. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Set by the test before registration; every query returns it whatever URI or projection
         * is asked for.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One column, MediaStore.Images.Media.DATA, holding the single picked path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a plain green JPEG of the given size at quality 90, making the parent directories
     * first.
     */
    static void writePicture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Runs the crop activity the editor started and hands its result back. */
    static void crop(GiftEditorLite editor) throws Exception {
        // The editor starts the crop for a result; the activity runs through setup, and only its
        // result code comes back, with null data.
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CropImage.class.getName(), cropIntent.getComponent().getClassName());
        CropImage crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), null);
        Launcher.settle();
    }

    /** Gallery, crop, save: the picture lands in the gifts folder under its md5 name, its thumbnail in the gift. */
    @Test
    public void galleryPictureIsCroppedAndCopiedUnderItsMd5Name() throws Exception {
        Activity home = Launcher.launch(false).get();
        // Granted up front, so the gallery opens at once without a permission request.
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        File picked = new File(home.getCacheDir(), "holiday.jpg");
        writePicture(picked, 800, 600);
        MediaStoreStandIn.path = picked.getAbsolutePath();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");

        home.findViewById(R.id.actionNewGift).performClick();
        ActivityController<GiftEditorLite> controller = Launcher.startNextActivity(home, GiftEditorLite.class);
        GiftEditorLite editor = controller.get();
        editor.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The provider ignores the URI, so this media id only has to parse.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        crop(editor);
        File cropped = GiftEditor.tempFile;
        // The expected file name is the md5 of the cropped file's bytes plus ".jpg", computed
        // before saving.
        String name = HashUtils.md5(Files.readAllBytes(cropped.toPath())) + ".jpg";
        // a rotation keeps the picture
        editor = controller.recreate().get();
        Launcher.settle();
        Launcher.type(editor, R.id.person, "Alice");
        Launcher.type(editor, R.id.description, "Book");
        Launcher.save(editor, "gift-editor-photo");

        shadowOf(editor).clickMenuItem(R.id.actionOK);
        Launcher.settle();
        assertTrue(editor.isFinishing());
        Cursor gift = GiftsData.resolver().query(GiftsProvider.giftsUri, new String[]{"gift_photo_filename", "gift_thumb"}, null, null, null);
        assertTrue(gift.moveToFirst());
        assertEquals(name, gift.getString(0));
        // The thumbnail blob must decode as a bitmap.
        assertNotNull(BitmapFactory.decodeByteArray(gift.getBlob(1), 0, gift.getBlob(1).length));
        gift.close();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the width and height of the saved file are read.
        size.inJustDecodeBounds = true;
        // The height limit decides the scale: 480/720 = 2/3 is smaller than 640/720, so both sides
        // become 720 × 2/3 = 480.
        BitmapFactory.decodeStream(Files.newInputStream(new File(AppHelper.getGiftsDirectory(home), name).toPath()), null, size);
        // the crop's 720x720 square, shrunk to fit 640x480
        assertEquals(480, size.outWidth);
        assertEquals(480, size.outHeight);
    }

    /** Camera: refused without a camera app; with one, it writes the file the crop then squares. Clear drops it. */
    @Test
    public void cameraPictureThenCleared() throws Exception {
        Activity home = Launcher.launch(false).get();
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        home.findViewById(R.id.actionNewGift).performClick();
        GiftEditorLite editor = Launcher.startNextActivity(home, GiftEditorLite.class).get();
        Launcher.type(editor, R.id.person, "Alice");
        Launcher.type(editor, R.id.description, "Book");
        editor.findViewById(R.id.btnCamera).performClick();
        // With nothing able to handle ACTION_IMAGE_CAPTURE, the button only shows a toast.
        assertEquals(editor.getString(R.string.WarnNoAppFoundToHandleAction), ShadowToast.getTextOfLatestToast());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the next click start the capture.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        editor.findViewById(R.id.btnCamera).performClick();
        Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture names an output file through EXTRA_OUTPUT.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The test writes the picture where the camera would: a portrait 600x800 JPEG in
        // GiftEditor.tempFile.
        writePicture(GiftEditor.tempFile, 600, 800);
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
        crop(editor);
        // After the crop, the editor holds a picture in pickedPhoto.
        assertTrue(editor.pickedPhoto.hasImage());

        // Clear drops the picture, so the saved gift has no filename and no thumbnail.
        editor.findViewById(R.id.btnClear).performClick();
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        Launcher.settle();
        Cursor gift = GiftsData.resolver().query(GiftsProvider.giftsUri, new String[]{"gift_photo_filename", "gift_thumb"}, null, null, null);
        assertTrue(gift.moveToFirst());
        assertNull(gift.getString(0));
        assertNull(gift.getBlob(1));
        gift.close();
    }

    /** No storage permission: asked for, with the rationale when due; granted, the gallery opens; denied for good, the settings. */
    @Test
    public void storagePermissionIsAskedFor() throws Exception {
        Activity home = Launcher.launch(false).get();
        home.findViewById(R.id.actionNewGift).performClick();
        ActivityController<GiftEditorLite> controller = Launcher.startNextActivity(home, GiftEditorLite.class);
        GiftEditorLite editor = controller.get();
        editor.findViewById(R.id.btnGallery).performClick();
        // Without the permission, the gallery click requests it with request code 231 instead of
        // opening.
        assertEquals(231, shadowOf(editor).getLastRequestedPermission().requestCode);
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        // The grant is recorded before the result is delivered by hand, so the editor's recheck
        // sees it and opens the gallery.
        editor.onRequestPermissionsResult(231, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());

        shadowOf(home.getApplication()).denyPermissions(STORAGE);
        // With a rationale due, the camera click shows the storage rationale in
        // RationaleDialogFragmentCompat.
        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        editor.findViewById(R.id.btnCamera).performClick();
        Launcher.settle();
        assertNotNull(Launcher.findText(((androidx.fragment.app.DialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("RationaleDialogFragmentCompat")).getDialog().getWindow().getDecorView(),
                editor.getString(R.string.PermsRationaleExternalStorage)));

        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        // A denial while no rationale is due counts as denied for good, so the easypermissions
        // settings dialog activity is started.
        editor.onRequestPermissionsResult(546, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        Launcher.settle();
        assertEquals("pub.devrel.easypermissions.AppSettingsDialogHolderActivity",
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
