/*
 * Base activity for edit forms that sets up a toolbar whose home button cancels, plus an options
 * menu with OK, delete and help actions. Subclasses supply onSave and may override onDelete and
 * getLayoutId. The deleteVisible and helpVisible flags are read when the menu is built, and the
 * menu is kept in a field so setDeleteVisible can change it later. Back, the cancel item and the
 * home button all finish the activity with RESULT_CANCELED. showProgress and dismissProgress share
 * one lazily created progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

public abstract class FormBaseActivity extends AppCompatActivity {
    
    /**
     * Set in onCreateOptionsMenu; null before that, so setDeleteVisible only stores the flag until
     * the menu exists.
     */
    public Menu menu = null;
    /**
     * Read by onCreateOptionsMenu, so these must be set before the menu is built, or changed
     * through setDeleteVisible afterwards.
     */
    public boolean deleteVisible = false;
    public boolean helpVisible = false;
    
    public ProgressDialog progressDialog;
    
    /**
     * Stores the flag for the next menu build and, if the menu already exists, applies it to the
     * delete item at once.
     */
    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
        if (menu != null)
            menu.findItem(ViewIdResources.actionDelete).setVisible(deleteVisible);
    }
    
    /**
     * Subclasses may override this; the layout needs a view with id formToolbar, because
     * setupToolbar builds the action bar from it.
     */
    public int getLayoutId() {
        return LayoutIds.form_base_activity;
    }
    
    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }
    
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ViewIdResources.formToolbar);
        setSupportActionBar(toolbar);
        
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        
        // The home button shows the cancel icon and, through onOptionsItemSelected, cancels the
        // form.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setHomeAsUpIndicator(DrawableIds.ic_action_cancel); 
    }
    
    public void onCancel() {
        finishWithResult(RESULT_CANCELED, null);
    }
    
    /**
     * Back acts like Cancel: the activity finishes with RESULT_CANCELED and no data.
     */
    @Override
    public void onBackPressed() {
        finishWithResult(RESULT_CANCELED, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must be set before setupToolbar, which looks up the toolbar inside it.
        setContentView(getLayoutId());
        
        findViewById(ViewIdResources.layout_root);
        
        setupToolbar();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only on API level 15 is the menu wrapped, so that each added item has its private field
        // mEmulateProviderVisibilityOverride set to false by reflection; any failure there is only
        // printed, and the item is returned unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            menu = new MenuWrapper(menu) {
                public final MenuItem disableProviderVisibilityOverride(MenuItem item) {
                    try {
                        Field field = item.getClass().getDeclaredField("mEmulateProviderVisibilityOverride");
                        field.setAccessible(true);
                        field.set(item, false);
                    }
                    catch (Throwable exception) {
                        exception.printStackTrace();
                    }
                    return item;
                }

                @Override
                public MenuItem add(CharSequence title) {
                    MenuItem item = super.add(title);
                    return this.disableProviderVisibilityOverride(item);
                }

                @Override
                public MenuItem add(int titleRes) {
                    MenuItem item = super.add(titleRes);
                    return this.disableProviderVisibilityOverride(item);
                }

                @Override
                public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
                    MenuItem item = super.add(groupId, itemId, order, title);
                    return this.disableProviderVisibilityOverride(item);
                }

                @Override
                public MenuItem add(int groupId, int itemId, int order, int titleRes) {
                    MenuItem item = super.add(groupId, itemId, order, titleRes);
                    return this.disableProviderVisibilityOverride(item);
                }
            };
        }
        // Keeps the wrapped menu when one was made, so later visibility changes go through the
        // same object.
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.form_actionbar_activity, menu);
        
        // With neither delete nor help shown, the first item loses its icon and the second is
        // hidden; getItem(1) needs at least two inflated items.
        if (!deleteVisible && !helpVisible) {
            menu.getItem(0).setIcon(null);
            menu.getItem(1).setVisible(false);
        }
        
        // A missing delete or help item makes findItem return null; the resulting
        // NullPointerException is swallowed, so menu creation still succeeds.
        try {
            
            menu.findItem(ViewIdResources.actionDelete).setVisible(deleteVisible);
            menu.findItem(ViewIdResources.actionHelp).setVisible(helpVisible);
        } catch (NullPointerException e) {}
        
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar options
        int id = item.getItemId();
        AppLog.debug("FormBaseActivity", "Action " + id);
        // OK saves, delete deletes, and both the cancel item and the home button cancel; the
        // superclass handler still runs afterwards for every item.
        if (id == ViewIdResources.actionOK) {
            onSave();
        } else if (id == ViewIdResources.actionDelete) {
            onDelete();
        } else if (id == ViewIdResources.actionCancel || id == android.R.id.home) {
            onCancel();
        } else {
            AppLog.debug("Unknown option item selected ");
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    public void onDelete() {};
    
    public abstract void onSave();
    
    /**
     * Creates the dialog on first use, indeterminate and not cancelable, and shows the same dialog
     * again on later calls.
     */
    public void showProgress() {
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(this, null,
                    getString(StringResources.FormActivitySaveProgressMsg), true, false);
        else
            progressDialog.show();
    }
    
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
