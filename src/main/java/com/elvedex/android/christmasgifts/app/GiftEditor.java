/*
 * Runs a form for creating or editing one gift record through the app's content providers.
 * onCreate checks access, reads the intent extras (gift id, person, list and the closet, assign
 * and idea flags) and builds the views in initViews; when editing, it then loads the stored row
 * and fillFromCursor copies it into those views. Photos come from the camera or the gallery behind
 * a storage-permission check, go through a square crop activity and end in pickedPhoto, with the
 * static tempFile holding the capture or crop output across activity results and recreation.
 * onSave validates the form, copies a changed photo in the background, and then saveGift inserts
 * or updates the ContentValues built by buildContentValues. The person field's tag carries the
 * selected person id from setupPersonInput and showSelectedPerson to validateForm and
 * buildContentValues.
 */
package com.elvedex.android.christmasgifts.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.droid4you.util.cropimage.CropImage;
import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.InClosetProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.christmasgifts.content.PersonsProvider;

import cw.BitmapImageView;
import cw.PickedImageView;

import java.io.File;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import unnamed.Gift;
import unnamed.FormBaseActivity;
import unnamed.KeyListenerFactory;
import unnamed.DialogHelper;
import unnamed.AppLog;
import unnamed.HashUtils;
import unnamed.ImagePickHelper;
import unnamed.ToolBox;
import unnamed.AutoCompleteAdapter;
import unnamed.FeedbackSender;
import unnamed.SpinnerItem;
import unnamed.AppHelper;
import unnamed.PhotoCopyTask;

/**
 * Implements the EasyPermissions callbacks so the camera and gallery starters can ask for storage
 * permission and be run again once it is granted.
 */
public class GiftEditor extends FormBaseActivity implements EasyPermissions.PermissionCallbacks
{
    //================================================================================================================//
    //  CONSTANTES & VARIABLES                                                                                        //
    //================================================================================================================//
    private static final String TAG = "GiftEditor";

    //================================================================================================================//
    //  VARIABLES D'INSTANCE                                                                                          //
    //================================================================================================================//
    public ContentResolver resolver;
    /**
     * Application object: it decides whether access is allowed and supplies the current list id
     * and the currency shown next to the price.
     */
    public ChristmasGiftsApp app;
    public EditText priceInput;
    public AutoCompleteTextView storeInput;
    public AutoCompleteTextView descriptionInput;
    public AutoCompleteTextView takenByInput;
    public AutoCompleteTextView personInput;
    public EditText noteInput;
    public PickedImageView pickedPhoto;
    public ViewGroup photoContainer;
    public Spinner statusSpinner;
    /**
     * 0 means a new gift that saveGift inserts; a positive id means an existing row that is
     * loaded, can be deleted and is updated on save.
     */
    public long giftId;
    /**
     * Person to preselect in the person field; 0 means none, and showSelectedPerson resets it to 0
     * when the adapter has no such person.
     */
    public long personId;
    /**
     * List written as gift_list_id and used when linking a new or chosen person; it defaults to
     * the app's current list.
     */
    public long listId;
    /**
     * Closet mode hides the person and taken-by fields, removes three statuses, shifts the status
     * index by 2, writes person 0, and sends saves to the closet URI.
     */
    public boolean inCloset;
    /**
     * When an extra sets this to true, inCloset is forced to false, yet saveGift still writes to
     * the closet URI.
     */
    public boolean assign;
    /**
     * Idea mode locks the status spinner on its first entry; pendingSave is read by the image
     * listener to rerun onSave after an image load.
     */
    public boolean idea, pendingSave = false;
    public Dialog deleteDialog;
    public boolean photoBusy;
    public boolean photoSupported = true;
    /**
     * Static, so one path is shared by every instance; it holds the camera capture or crop output
     * and is kept in the saved state under "tempFile".
     */
    public static File tempFile;
    //------------------------------------------------------------------------------------------------------------------------------------------------//

    //================================================================================================================//
    //  METHODES                                                                                                      //
    //================================================================================================================//
    @Override
    public int getLayoutId()
    {
        return R.layout.gift_editor_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Get and check application
        resolver = getContentResolver();
        app = (ChristmasGiftsApp) getApplicationContext();
        // When access is refused, the grant is cleared and the activity finishes before any field
        // or view is set up; the return keeps initViews from running.
        if (!app.isAccessAllowed()) {
            Toast.makeText(this, R.string.AccessDeniedMessage, Toast.LENGTH_LONG).show();
            app.setAccessGranted(false);
            finish();
            return;
        }

        // Initialize internals
        personId = 0;
        // Defaults that the extras below may override; without extras, giftId keeps its field
        // default of 0.
        listId = app.getCurrentListId();
        inCloset = false;
        assign = false;
        idea = false;
        Bundle args = getIntent().getExtras();
        if (args != null)
        {
            // Get gift ID
            giftId = args.getLong("giftId", 0L);

            // Get optional parameters
            if (args.containsKey("personId"))
            {
                personId = args.getLong("personId", 0);
            }
            if (args.containsKey("listId"))
            {
                // The current list id is used as the fallback if the stored value cannot be read
                // as a long.
                listId = args.getLong("listId", listId);
            }
            if (args.containsKey("inCloset"))
            {
                inCloset = args.getBoolean("inCloset", inCloset);
            }
            if (args.containsKey("assign"))
            {
                assign = args.getBoolean("assign", assign);
                // The idea flag is only read when an assign key is present; otherwise idea stays
                // false.
                if (args.containsKey("idea"))
                {
                    idea = args.getBoolean("idea", idea);
                }
                // This runs after inCloset was read, so assign wins: extras with inCloset=true and
                // assign=true leave inCloset false, and saveGift still picks the closet URI
                // because assign is true.
                if (assign)
                {
                    inCloset = false;
                }
            }
        }

        // Validate
        if (giftId == 0 && listId <= 0) {
            Toast.makeText(this, R.string.WarnInvalidApplicationState, Toast.LENGTH_LONG).show();
            FeedbackSender.logError(
                    "Invalid arguments passed : gift #" + giftId + " person #" + personId + " list #" + listId + " !",
                    null);
            finish();
        }

        // Initialize views
        initViews(savedInstanceState);

        // If editing, get fill from existing gift
        if (giftId > 0) {
            // The single row is fetched by appending the gift id to the gifts URI; its columns are
            // later read by position in fillFromCursor.
            Cursor cursor = resolver.query(
                    Uri.withAppendedPath(GiftsProvider.giftsUri, String.valueOf(giftId)), null, null,
                    null, null);
            if (cursor != null && cursor.moveToFirst())
            {
                fillFromCursor(cursor);
                cursor.close();
                // The delete action is only offered once an existing row has been loaded.
                super.setDeleteVisible(true);
            } else {
                // The cursor is closed on the empty path as well, and the form finishes because
                // there is nothing to edit.
                if (cursor != null) cursor.close();
                Toast.makeText(this, "Unable to retreive this gift from database !", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        // Validate photo support
        photoSupported = AppHelper.ensureNoMediaDirectory(this);

        // Check saved state
        if (savedInstanceState != null)
        {
            AppLog.debug(TAG, ">>>>> onCreate savedInstanceState not NULL");
            // Restores the temp path after recreation, so a camera or crop result that arrives
            // afterwards still finds its file.
            if (savedInstanceState.containsKey("tempFile"))
            {
                AppLog.debug(TAG, " > tempFile is " + (tempFile == null ? "NULL" : "not null"));
                AppLog.debug(TAG, " > get tempFile from saved state");
                AppLog.debug(TAG, " > " + savedInstanceState.getString("tempFile"));
                tempFile = new File(savedInstanceState.getString("tempFile"));
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // Remove temporary photo file once the form closes; a rotation restores it from the saved state
        if (isFinishing()) deleteTempFile();

        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Keeps the camera or crop target path so onCreate can rebuild tempFile after a rotation.
        if (tempFile != null)
        {
            AppLog.debug(TAG, " > save tempFile in state");
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }

        // Only a changed photo is persisted, as "imageFile"; initViews hands that path back to
        // pickedPhoto when the activity is recreated.
        if (pickedPhoto.isModified())
        {
            File file = pickedPhoto.getFullSizeImageFile();
            if (file != null)
            {
                outState.putString("imageFile", file.getAbsolutePath());
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSave()
    {
        // Validate form & go
        if (validateForm())
        {
            // The progress indicator stays up until saveGift dismisses it, which may happen after
            // the background copy.
            showProgress();

            // Copy the photo first if it changed; a cleared photo has nothing to copy
            if (pickedPhoto.isModified() && pickedPhoto.hasImage())
            {
                AppLog.debug(TAG, "Photo has changed... update !");

                // Prepare background task
                PhotoCopyTask task = new PhotoCopyTask(new PhotoCopyTask.Listener()
                {
                    @Override
                    public void onFinished()
                    {
                        saveGift();
                    }
                });

                // Prepare args
                File src = pickedPhoto.getFullSizeImageFile();
                // The destination is named by buildPhotoFilename, which is also the value
                // buildContentValues stores in gift_photo_filename, so the row refers to this
                // copied file.
                File dest = new File(new File(AppHelper.getGiftsDirectory(this)).getAbsolutePath() + "//" + buildPhotoFilename());
                AppLog.debug(TAG, " > Src  : " + src.getAbsolutePath());
                AppLog.debug(TAG, " > Dest : " + dest.getAbsolutePath());

                // Execute task
                PhotoCopyTask.Params param = new PhotoCopyTask.Params(src, dest);
                // The copy is limited to 640 by 480 and is allowed to replace an existing file of
                // the same name.
                param.setMaxSize(640, 480);
                param.setOverwrite(true);
                task.execute(param);
            } else {
                saveGift();
            }
        }
    }

    /**
     * EasyPermissions calls this method again once request 546 is granted; the code must match the
     * one passed to requestPermissions below.
     */
    @AfterPermissionGranted(546)
    private void startCameraActivity()
    {
        if (hasStoragePermission())
        {
            // Create temp image file
            createTempFile();

            // Start camera app
            AppLog.debug(TAG, getPackageName());
            try
            {
                // Request code 100 makes onActivityResult crop this same temp file.
                startActivityForResult(ImagePickHelper.createCameraIntent(this, tempFile), 100);
            }
            // Without a camera app ImagePickHelper gives no intent, and starting it throws
            // NullPointerException.
            catch (ActivityNotFoundException | NullPointerException exc)
            {
                Toast.makeText(GiftEditor.this, R.string.WarnNoAppFoundToHandleAction, Toast.LENGTH_LONG).show();
                // The empty temp file is removed because no capture will fill it.
                deleteTempFile();
            }
            catch (IllegalArgumentException exc)
            {
                Toast.makeText(GiftEditor.this, R.string.WarnCriticalError, Toast.LENGTH_LONG).show();
                deleteTempFile();
                // An invalid argument from building or starting the camera intent is logged, and
                // the user only sees a generic error toast.
                AppLog.error(TAG, "", exc);
            }
        }
        else {
            EasyPermissions.requestPermissions(this, getString(R.string.PermsRationaleExternalStorage), 546,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE });
        }
    }

    /**
     * Run again by EasyPermissions after request 231 is granted; it pairs with the
     * requestPermissions call below.
     */
    @AfterPermissionGranted(231)
    private void startImagePickerActivity()
    {
        if (hasStoragePermission())
        {
            // Start gallery picker
            Intent i = ImagePickHelper.createPickImageIntent(false, false);
            try
            {
                // Request code 101 makes onActivityResult resolve the picked image and crop it.
                startActivityForResult(i, 101);
            }
            catch (ActivityNotFoundException exc)
            {
                Toast.makeText(GiftEditor.this, R.string.WarnNoAppFoundToHandleAction, Toast.LENGTH_LONG).show();
            }
        }
        else {
            EasyPermissions.requestPermissions(this, getString(R.string.PermsRationaleExternalStorage), 231,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE });
        }
    }

    /**
     * Replaces the shared temp file with a new photo file from AppHelper, deleting the previous
     * file on disk first.
     */
    public final void createTempFile()
    {
        deleteTempFile();

        tempFile = AppHelper.createPhotoFile(this);
    }

    /**
     * Only the file on disk is removed; the field keeps its path, so later code may still
     * reference it.
     */
    public final void deleteTempFile()
    {
        if (tempFile != null)
        {
            if (tempFile.exists()) tempFile.delete();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed results are ignored, so a camera temp file stays on disk until the
        // next createTempFile or a finishing onDestroy.
        if (resultCode == Activity.RESULT_OK)
        {
            try
            {
                switch (requestCode)
                {
                    case 100:
                        // Launch cropping process
                        startCropImage(tempFile.getAbsolutePath(), null);
                        break;

                    case 101:
                        // Set preview to full size image & start cropping activity to
                        // comply with ratio requirements
                        if (data != null)
                        {
                            // The preview first shows the original gallery image; the crop result
                            // later replaces it with tempFile, so a cancelled crop leaves the
                            // uncropped image in place.
                            pickedPhoto.setImagePathName(ImagePickHelper.getImagePath(getContentResolver(), data.getData()));

                            createTempFile();
                            startCropImage(ImagePickHelper.getImagePath(getContentResolver(), data.getData()), tempFile.getAbsolutePath());
                        }
                        break;

                    // Camera crops and gallery crops both use this request code, and both end with
                    // tempFile as the preview image.
                    case EDIT_PICKED_IMAGE_REQUEST_CODE:
                        // Editor has done his job, set result path on the picked photo view
                        pickedPhoto.setImagePathName(tempFile.getAbsolutePath());
                        break;

                    default:
                        // Unknown request
                        AppLog.toast("Unknown request code !!!!!");
                }
            }
            catch (Exception e)
            {
                // Any exception while handling the result, including a null tempFile or an image
                // path that cannot be resolved, leads to this help dialog instead of a crash.
                new AlertDialog.Builder(this).setTitle(null)
                .setMessage(Html.fromHtml(
                        "The app encountered an error, we really want to fix this issue but we can't reproduce it. Try using the camera in portrait mode. Then what can you do ?<br/><br/>" +
                        "First of all update the app. Contact us at <b>support@helpdesk.example</b> or press the <i>Help</i> " +
                        "button below to give us more information about this issue (screenshots, what you did ...etc.)." +
                        "<br/><br/>We really apologize for this inconvenience and thank you for your help."
                    ))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.Help, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        FeedbackSender.showFeedbackDialog(getFragmentManager(), 1);
                    }
                })
                .create().show();
            }
        }
    }

    @Override
    public void onDelete()
    {
        // Only the positive button deletes; on success the dialog is dismissed before finishing,
        // and on failure a toast shows while the form stays open.
        deleteDialog = DialogHelper.createCancelableDialog(this, R.string.DeleteGiftConfirmMsg,  new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dlg, int button)
                {
                    if (button == AlertDialog.BUTTON_POSITIVE)
                    {
                        if (AppHelper.deleteGift(GiftEditor.this, getContentResolver(), giftId))
                        {
                            deleteDialog.dismiss();
                            finish();
                        } else {
                            Toast.makeText(GiftEditor.this, R.string.WarnDelResultError, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        deleteDialog.show();
    }

    /**
     * Maps the form to gift columns. The person, status and photo columns depend on the mode and
     * on whether the photo changed, and this must run after validateForm has set the person tag.
     */
    public final ContentValues buildContentValues()
    {
        ContentValues values = new ContentValues();

        values.put("gift_list_id", listId);

        // Store
        values.put("gift_store", storeInput.getText().toString());

        // Description
        values.put("gift_desc", descriptionInput.getText().toString());

        // Note
        if (noteInput.getText().length() > 0) {
            values.put("gift_note", noteInput.getText().toString());
        } else {
            values.putNull("gift_note");
        }

        // Paid price (nullable)
        float price = ToolBox.parseFloatValue(priceInput.getText().toString());
        // A price of 0 or below is stored as NULL, so entering 0 clears any stored paid price.
        if (price > 0.0f) {
            values.put("gift_paid_price", price);
        } else {
            values.putNull("gift_paid_price");
        }

        // Photo
        if (pickedPhoto.isModified())
        {
            // Photo must be saved separately in background thread
            // We just save values
            byte[] thumb = pickedPhoto.getThumb();
            // Without a thumbnail, both photo columns are set to NULL; with one, the filename
            // matches the file that onSave copies.
            if (thumb != null) {
                values.put("gift_photo_filename", buildPhotoFilename());
                values.put("gift_thumb", thumb);
            } else {
                values.putNull("gift_photo_filename");
                values.putNull("gift_thumb");
            }
        }

        // Status
        if (!inCloset)
        {
            // The status comes from the selected item id, which for the plain ArrayAdapter equals
            // its position in the full status list.
            Gift gift = Gift.fromStatus((int) statusSpinner.getSelectedItemId());
            // The tag must hold a Long here: showSelectedPerson, the suggestion click, the text
            // watcher and validateForm all store Long values.
            values.put("gift_person_id", (Long) personInput.getTag());
            values.put("gift_bought", gift.getBoughtFlag());
            values.put("gift_is_idea", gift.getIdeaFlag());
            values.put("gift_wrapped", gift.getWrappedFlag());
            if (gift.isTakenBy())
            {
                // When the status takes a taker but the field is empty, the NotSet string is
                // stored instead of NULL.
                values.put("gift_taken_by", takenByInput.getText().length() > 0 ? takenByInput.getText().toString() : getString(R.string.NotSet));
            } else {
                values.putNull("gift_taken_by");
            }
        } else {
            // The closet spinner lost entries 0 and 1, so adding 2 maps its position back to the
            // full list: closet position 0 is status 2 and position 3 is status 5.
            Gift gift = Gift.fromStatus((int) statusSpinner.getSelectedItemId() + 2);
            // Closet gifts never carry a person, an idea flag or a taker.
            values.put("gift_person_id", 0);
            values.put("gift_bought", gift.getBoughtFlag());
            values.put("gift_is_idea", 0);
            values.put("gift_wrapped", gift.getWrappedFlag());
            values.putNull("gift_taken_by");
        }

        return values;
    }

    /**
     * The name is the MD5 of the image bytes plus the image's extension, so the same bytes always
     * give the same name; onSave and buildContentValues both call this and therefore agree. It
     * returns null when there is no image.
     */
    public final String buildPhotoFilename()
    {
        // Use image checksum as photo filename
        // Photo must be saved in the photo directory separately before actual gift record
        // is saved

        if (pickedPhoto.hasImage())
        {
            return HashUtils.md5(pickedPhoto.getImageBytes(false)) + pickedPhoto.getFilenameExtension();
        } else {
            return null;
        }
    }

    public final boolean hasStoragePermission()
    {
        // Both the camera and the gallery paths check the same single permission.
        return EasyPermissions.hasPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE });
    }

    public final void loadDescriptionSuggestions()
    {
        // DISTINCT is passed inside the projection so each stored description appears once; null
        // and empty values are skipped, so rows "Book", "Book" and "" give the single suggestion
        // "Book".
        Cursor cursor = resolver.query(GiftsProvider.giftsUri, new String[] { "DISTINCT gift_desc" }, null, null, null);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String desc = cursor.getString(0);
                if (desc != null && !desc.isEmpty()) {
                    adapter.add(desc);
                }
            }
            cursor.close();
        }

        descriptionInput.setAdapter(adapter);
    }

    public final void loadStoreSuggestions()
    {
        // Same pattern as the description suggestions, applied to the stores of every gift.
        Cursor cursor = resolver.query(GiftsProvider.giftsUri, new String[] { "DISTINCT gift_store" }, null, null, null);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String store = cursor.getString(0);
                if (store != null && !store.isEmpty()) {
                    adapter.add(store);
                }
            }
            cursor.close();
        }

        storeInput.setAdapter(adapter);
    }

    public final void loadTakenBySuggestions()
    {
        // Same pattern again, for the distinct non-empty taken-by names.
        Cursor cursor = resolver.query(GiftsProvider.giftsUri, new String[] { "DISTINCT gift_taken_by" }, null, null, null);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String takenBy = cursor.getString(0);
                if (takenBy != null && !takenBy.isEmpty()) {
                    adapter.add(takenBy);
                }
            }
            cursor.close();
        }

        takenByInput.setAdapter(adapter);
    }

    public final void setupPersonInput()
    {
        // Setup person inputs
        personInput.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Choosing a suggestion stores its id, which the adapter built from pers_id, as
                // the selected person.
                personInput.setTag(id);
            }
        });
        personInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Typing, on any keyboard, resets the selected person; a chosen suggestion sets it
                // again after its text. A text restored before the field has focus keeps it.
                if (personInput.isFocused()) personInput.setTag(0L);
            }
        });

        // Get all persons
        Cursor cursor = resolver.query(PersonsProvider.personsUri, new String[] {
                "pers_id",
                "pers_name"
            }, null, null, null);

        // Build person adapter
        AutoCompleteAdapter adapter = AutoCompleteAdapter.fromCursor(
            this,
            cursor,
            "pers_id",
            "pers_name");

        // Set the adapter
        personInput.setAdapter(adapter);
    }

    public final void showSelectedPerson()
    {
        if (personId > 0)
        {
            // Finds the label for personId. An id the adapter cannot locate throws
            // IndexOutOfBoundsException, and personId then falls back to 0.
            AutoCompleteAdapter adapter = (AutoCompleteAdapter) personInput.getAdapter();
            try
            {
                SpinnerItem item = adapter.getItem(adapter.getPositionById(personId));
                personInput.setText(item.label);
                // Setting the text makes the field filter its suggestions, so the dropdown is
                // closed right away.
                personInput.dismissDropDown();
            } catch (IndexOutOfBoundsException exc) {
                // Person does not exist !
                personId = 0;
            }
        }
        // The tag is always set here, even to 0, so the Long cast in validateForm and
        // buildContentValues finds a value.
        personInput.setTag(personId);
    }

    /**
     * Inserts a person with the given name and reads the new id from the last segment of the
     * returned URI; only a positive id is linked to the current list, and that id is returned (0
     * or below means no person).
     */
    public final long createPerson(String name)
    {
        ContentValues values = new ContentValues(1);
        values.put("pers_name", name);

        // Insert the new person in the database
        Uri uri = resolver.insert(PersonsProvider.personsUri, values);
        long newPersonId = Long.valueOf(uri.getLastPathSegment());
        if (newPersonId > 0)
        {
            // Person created, now link
            values = new ContentValues(1);
            values.put("plist_person_id", newPersonId);
            values.put("plist_list_id", listId);
            // The link row goes to the list-persons URI of the current list, so the new person
            // belongs to the list the gift is saved in.
            resolver.insert(Uri.withAppendedPath(ListsProvider.personsUri, String.valueOf(listId)), values);
        }

        return newPersonId;
    }

    /**
     * Returns true when the person is, or has just been, linked to the current list. For example,
     * a count of 0 inserts a link and returns true if the link id is positive. Any exception is
     * logged and gives false.
     */
    public final boolean ensurePersonInList(long personId)
    {
        boolean exists = false;

        try
        {
            // Check if person exists in current list
            // COUNT(*) always returns one row. A count of 0 means the person exists but is not
            // linked to this list yet.
            Cursor cursor = resolver.query(
                    ContentUris.withAppendedId(ListsProvider.personsUri, listId),
                    new String[] { "COUNT(*)" },
                    "plist_person_id=" + personId, null, null);
            if (cursor.moveToNext())
            {
                // Only a zero count needs a new link; any other count already shows a link for
                // this list.
                if (cursor.getInt(0) == 0)
                {
                    // No person linked to this list with the given id !!!!
                    // We must link this person and list
                    ContentValues values = new ContentValues(1);
                    values.put("plist_person_id", personId);
                    values.put("plist_list_id", listId);

                    Uri uri = resolver.insert(ContentUris.withAppendedId(ListsProvider.personsUri, listId), values);
                    // A non-positive id in the returned URI means the link was not created, so the
                    // form is rejected.
                    if (Long.valueOf(uri.getLastPathSegment()) <= 0)
                    {
                        // Link failed
                        return false;
                    }
                }

                exists = true;
            }
        } catch (Exception exc) {
            AppLog.error(TAG, "Listing person failed", exc);
        }

        return exists;
    }

    /**
     * Checks run in order and the first failure focuses its field, shows an error and returns
     * false. The person step runs first and may already insert a person and a list link before the
     * description check rejects the form.
     */
    public final boolean validateForm()
    {
        // Some checks
        if (!inCloset)
        {
            // Check current person
            long id = (long) personInput.getTag();
            if (id == 0L)
            {
                // A name typed without picking a suggestion has tag 0, so it goes to createPerson
                // as a new person.
                if (personInput.getText().length() > 0)
                {
                    // User want MAYBE to create a new person
                    long newPersonId = createPerson(personInput.getText().toString());
                    if (newPersonId > 0)
                    {
                        personInput.setTag(newPersonId);
                    } else {
                        personInput.requestFocus();
                        personInput.setError(getString(R.string.WarnGiftPersonRequired));

                        return false;
                    }
                } else {
                    personInput.requestFocus();
                    personInput.setError(getString(R.string.WarnGiftPersonRequired));

                    return false;
                }
            } else if (!ensurePersonInList(id)) {
                personInput.requestFocus();
                personInput.setError(getString(R.string.WarnGiftPersonRequired));

                return false;
            }
        }

        // Description cannot be empty
        if (descriptionInput.getText().length() == 0)
        {
            descriptionInput.requestFocus();
            descriptionInput.setError(getString(R.string.WarnGiftDescriptionRequired));

            return false;
        }

        return true;
    }

    /**
     * Writes the form through the provider: an insert when giftId is 0, an update when it is
     * positive. It finishes the activity on success, keeps the form open with a toast on failure,
     * and always dismisses the progress shown by onSave.
     */
    public final void saveGift()
    {
        // Prepare values & uris
        ContentValues values = buildContentValues();
        // Closet and assign modes both write to the closet URI; all other gifts go to the gifts
        // URI.
        Uri uri = inCloset || assign ? InClosetProvider.closetUri : GiftsProvider.giftsUri, updateUri;
        boolean ok = false;

        if (giftId == 0)
        {
            // Addition
            updateUri = resolver.insert(uri, values);
            Long id = 0L;
            try
            {
                // The new id is read from the returned URI; a non-numeric last segment leaves id
                // at 0, and the save counts as failed.
                id = Long.parseLong(updateUri.getLastPathSegment());
            } catch (NumberFormatException ignore) {}
            ok = id > 0L;
        }
        else if (giftId > 0)
        {
            // Update
            updateUri = Uri.withAppendedPath(uri, String.valueOf(giftId));

            // An update counts as successful only if at least one row changed.
            ok = resolver.update(updateUri, values, null, null) > 0;
        }

        // Result ?
        if (ok)
        {
            Toast.makeText(this, R.string.GiftAddedWithSuccess, Toast.LENGTH_SHORT).show();

            // Edition finished
            finish();
        }
        else
        {
            Toast.makeText(this, R.string.WarnGiftUpdateError, Toast.LENGTH_LONG).show();
        }
        dismissProgress();
    }

    public final void fillFromCursor(Cursor cursor)
    {
        // Person ID
        personId = cursor.getLong(6);
        if (!inCloset)
        {
            // The person lookup needs the adapter set up in setupPersonInput, which closet mode
            // never creates.
            showSelectedPerson();
        }

        // Store
        storeInput.setText(cursor.getString(3));
        storeInput.dismissDropDown();

        // Description
        descriptionInput.setText(cursor.getString(1));
        descriptionInput.dismissDropDown();

        // Paid price
        priceInput.setText(cursor.isNull(2)
                                ? null
                                : NumberFormat.getInstance().format(cursor.getFloat(2)));

        // Status
        Gift gift = Gift.fromCursor(cursor);
        if (!inCloset) {
            statusSpinner.setSelection(gift.getStatusPosition());
            // Taken by
            takenByInput.setText(cursor.getString(7));
        } else {
            // Subtracting 2 mirrors the +2 in buildContentValues for the closet spinner, which
            // lacks the first two statuses.
            statusSpinner.setSelection(gift.getStatusPosition() - 2);
        }

        // Note
        noteInput.setText(cursor.getString(8));

        // Photo
        if (!cursor.isNull(9))
        {
            // A thumbnail means a stored photo file, and its name is resolved inside the gifts
            // directory.
            String filename = cursor.getString(10);
            File imgFile = new File(AppHelper.getGiftsDirectory(this), filename);
            pickedPhoto.setImage(imgFile, cursor.getBlob(9));
        } else {
            AppLog.debug("No thumb for this gift");
        }
    }

    /**
     * Finds and wires every input, loads the suggestions, and adapts the status and person fields
     * to closet or idea mode. It relies on inCloset and idea being read from the extras already,
     * and it wires the photo controls only when photo support is enabled.
     */
    public final void initViews(Bundle savedState)
    {
        // Currency
        Currency currency = app.getCurrency();
        TextView tv = findViewById(R.id.currency);
        tv.setText(currency.getCurrencyCode());

        // Initialize inputs
        priceInput = findViewById(R.id.price);
        // The price field accepts only the characters allowed by the number key listener from
        // KeyListenerFactory.
        priceInput.setKeyListener(KeyListenerFactory.createNumberKeyListener(false, true));
        storeInput = findViewById(R.id.store);
        loadStoreSuggestions();
        takenByInput = findViewById(R.id.takenBy);
        loadTakenBySuggestions();
        noteInput = findViewById(R.id.note);
        descriptionInput = findViewById(R.id.description);
        loadDescriptionSuggestions();

        // Status
        ArrayAdapter<SpinnerItem> adapter = Gift.createStatusAdapter(this);
        statusSpinner = findViewById(R.id.giftStatus);
        statusSpinner.setAdapter(adapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
                {
                    if (id == 6) { // Only this status shows the taken-by input
                        ((ViewGroup) takenByInput.getParent()).setVisibility(View.VISIBLE);
                        takenByInput.requestFocus();
                    } else {
                        ((ViewGroup) takenByInput.getParent()).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView)
                {
                }
            });
        personInput = findViewById(R.id.person);
        if (!inCloset)
        {
            setupPersonInput();
            showSelectedPerson();
        } else {
            // Closet mode changes the action bar title and shows the up arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.InCloset);

            // Remove statuses not available for closet gifts
            adapter.remove(adapter.getItem(6));
            adapter.remove(adapter.getItem(1));
            adapter.remove(adapter.getItem(0));
            statusSpinner.setSelection(0);

            // Hide person inputs
            ((View) personInput.getParent()).setVisibility(View.GONE);
            ((View) takenByInput.getParent()).setVisibility(View.GONE);
        }

        // Initialize photo container
        photoContainer = findViewById(R.id.photoView);
        // Tapping the full-size overlay hides it and drops its bitmap, freeing the loaded image.
        photoContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                photoContainer.setVisibility(View.GONE);
                ImageView iv = (ImageView) photoContainer.getChildAt(0);
                iv.setImageBitmap(null);
            }
        });

        // Initialize picked image preview
        pickedPhoto = findViewById(R.id.photo);
        pickedPhoto.setDefaultImageRes(R.drawable.default_gift_photo);
        pickedPhoto.showDefaultImage();
        // If instance state has been saved, restore picked image...
        if (photoSupported)
        {
            // Restores a changed photo kept by onSaveInstanceState, so a rotation does not lose
            // it.
            if (savedState != null && savedState.containsKey("imageFile"))
            {
                // There is already a photo file available
                pickedPhoto.setImagePathName(savedState.getString("imageFile"));
            }

            // Preview photo on click
            pickedPhoto.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The full-size preview opens only when the picked image has a file behind it.
                    File file = pickedPhoto.getFullSizeImageFile();
                    if (file != null)
                    {
                        // Show photo container
                        photoContainer.setVisibility(View.VISIBLE);
                        BitmapImageView iv = (BitmapImageView) photoContainer.getChildAt(0);
                        iv.loadFile(file);
                    }
                }
            });

            // Clear button
            ImageButton b = findViewById(R.id.btnClear);
            b.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Clearing marks the photo as changed, so on save buildContentValues nulls
                    // both photo columns and no copy runs.
                    pickedPhoto.clear();
                }
            });

            // Camera button
            b = findViewById(R.id.btnCamera);
            b.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startCameraActivity();
                }
            });

            // Gallery button
            b = findViewById(R.id.btnGallery);
            b.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startImagePickerActivity();
                }
            });
        }

        // Idea mode runs last, so it overrides the closet selection and locks the spinner on its
        // first status.
        if (idea)
        {
            statusSpinner.setSelection(0);
            statusSpinner.setEnabled(false);
        }
    }
    //------------------------------------------------------------------------------------------------------------------------------------------------//

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions matches the grant to the @AfterPermissionGranted method with the same
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        AppLog.debug(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // Handle permission denials
        // If a permission is permanently denied we send user to Settings screen
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
        {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Starts the crop activity with a square 1:1 aspect ratio and a 720 by 720 output; its result
     * comes back under EDIT_PICKED_IMAGE_REQUEST_CODE.
     */
    public final void startCropImage(String srcImagePath, String destImagePath)
    {
        AppLog.debug("Start crop image : " + srcImagePath + " => " + (destImagePath == null ? "NULL" : destImagePath));
        try
        {
            Intent intent = new Intent(this, CropImage.class);
            intent.putExtra("image-path", srcImagePath);
            intent.putExtra("scale", true);

            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputPath is only set for gallery crops; the camera path passes null.
            if (destImagePath != null) {
                intent.putExtra("outputPath", destImagePath);
            }
            intent.putExtra("outputX", 720);
            intent.putExtra("outputY", 720);
            intent.putExtra("noFaceDetection", false);

            startActivityForResult(intent, EDIT_PICKED_IMAGE_REQUEST_CODE);
        }
        catch (Exception exc)
        {
            // A failure to start the crop is only logged, so the user sees no message and the
            // preview stays unchanged.
            AppLog.warn("Unable to start crop image activity !", exc);
        }
    }

    /**
     * 102 differs from the camera (100) and gallery (101) codes, so onActivityResult can tell the
     * three results apart.
     */
    private static final int EDIT_PICKED_IMAGE_REQUEST_CODE = 102;

    //================================================================================================================//
    //  PickedImageView listener                                                                                      //
    //================================================================================================================//
    public GiftEditor()
    {
        // While an image loads, photoBusy is true; when loading ends, a pending save runs onSave
        // and then clears pendingSave.
        new PickedImageView.Listener()
        {
            @Override
            public void onImageLoadStart()
            {
                photoBusy = true;
            }

            @Override
            public void onImageLoadEnd()
            {
                photoBusy = false;

                // Pending save ?
                if (pendingSave)
                {
                    onSave();

                    pendingSave = false;
                }
            }
        };
    }
}
