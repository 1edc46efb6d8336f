/*
 * Abstract base activity for the home screen: a toolbar, a navigation drawer and one content
 * fragment in R.id.container, which switchFragment swaps using numeric screen ids labelled in its
 * switch. An optional password guards the current list. checkAccess runs before back handling,
 * menu items and actions, and on denial it notifies the current fragment and shows the password
 * dialog, whose success, cancel and failure callbacks set the granted flag. onPause sets a
 * persisted flag so the next onResume checks access again. The options menu is rebuilt from
 * currentFragmentId and the drawer state, and menu, drawer and button clicks all end in
 * performAction.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.app.About;
import com.elvedex.android.christmasgifts.app.HomeNavigationDrawerFragment;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import java.lang.reflect.Field;
import java.util.Calendar;

public abstract class HomeActivity extends AppCompatActivity implements PasswordCheckDialogFragment.PasswordCheckListener, HomeNavigationDrawerFragment.NavigationDrawerCallbacks
{

  /**
   * Read from preferences in onCreate, set true in onPause and false at the end of onResume; each
   * change is saved to preferences as well.
   */
  public boolean checkAccessOnResume;
  /**
   * Home-screen back presses in the current snackbar cycle; the snackbar callback resets it to 0
   * on every dismissal.
   */
  public int backPressCount = 0;
  public ChristmasGiftsApp appState;
  public View rootLayout;
  public ActionBar actionBar;
  public AccessManager accessManager;
  public AppPreferences preferences;
  /**
   * Built on the first home back press and then reused, so its callback is registered only once.
   */
  public Snackbar backSnackbar;
  /**
   * Screen id of the fragment in the container. It is 0 until the first switchFragment, which is
   * why the call to 1002 in onCreate is never skipped.
   */
  public int currentFragmentId;
  public HomeNavigationDrawerFragment navigationDrawer;
  // Holds the helper, and with it the WebView of the page it prints, until that page has loaded.
  public PrintHelper printHelper;

  /**
   * Password accepted: grants access, closes the dialog, lets the current fragment react and then
   * shows the start-up dialog.
   */
  @Override
  public void onSuccess(PasswordCheckDialogFragment dialog)
  {

    this.appState.setAccessGranted(true);
    dialog.dismiss();
    Toast.makeText(this, R.string.AccessGrantedMessage, Toast.LENGTH_SHORT).show();
    currentFragment().onAccessGranted();
    this.accessManager.showStartupDialog(this);

  }

  /**
   * Cancelling the dialog denies access and finishes the activity, so the list cannot be reached
   * without the password.
   */
  @Override
  public void onCancel(PasswordCheckDialogFragment dialog)
  {

    this.appState.setAccessGranted(false);
    Toast.makeText(this, R.string.AccessDeniedMessage, Toast.LENGTH_SHORT).show();
    dialog.dismiss();
    finish();

  }

  /**
   * Unlike onCancel, the dialog is not dismissed and the activity stays open; only the fragment is
   * told of the denial.
   */
  @Override
  public void onFailure(PasswordCheckDialogFragment dialog)
  {

    this.appState.setAccessGranted(false);
    Toast.makeText(this, R.string.AccessDeniedMessage, Toast.LENGTH_SHORT).show();
    currentFragment().onAccessDenied();

  }

  /**
   * Returns true when no password is set or access is currently allowed. Otherwise it marks access
   * as not granted, notifies the fragment, shows the password dialog and returns false, which
   * callers treat as a signal to stop.
   */
  public boolean checkAccess()
  {

    AppLog.debug("HomeBase", "Check access...");
    if (!this.appState.hasPassword())
    {
      AppLog.debug("HomeBase", "  > No password set !");
      // With no password the granted flag is left as it is.
      return true;
    }

    if (this.appState.isAccessAllowed())
    {
      AppLog.debug("HomeBase", "  > Access granted !");
      this.appState.setAccessGranted(true);
      return true;
    }
    else
    {
      AppLog.debug("HomeBase", "  > Access denied !");
      // A long toast here; the other denial toasts are short.
      Toast.makeText(this, R.string.AccessDeniedMessage, Toast.LENGTH_LONG).show();
      this.appState.setAccessGranted(false);
      currentFragment().onAccessDenied();
      this.accessManager.showPasswordDialog(this);
      return false;
    }

  }

  /**
   * Unlike checkAccess, it skips the hasPassword test and, on success, shows the start-up dialog
   * instead of setting the granted flag.
   */
  public boolean checkAccessOnCreate()
  {

    AppLog.debug("HomeBase", "Check access on create ...");
    if (!this.appState.isAccessAllowed())
    {
      AppLog.debug("HomeBase", "Access denied ! Show password dialog...");
      this.accessManager.showPasswordDialog(this);
      return false;
    }
    else
    {
      AppLog.debug("HomeBase", "Access granted ! Show start-up dialog...");
      this.accessManager.showStartupDialog(this);
      return true;
    }

  }

  public long getCurrentListId()
  {
    return this.appState.getCurrentListId();
  }

  @Override
  public void onBackPressed()
  {

    AppLog.debug("HomeBase", "ON BACK PRESSED");
    // While the dialog tagged PasswordCheckDialog is found, back finishes the activity before any
    // access check or fragment handling.
    if (getFragmentManager().findFragmentByTag("PasswordCheckDialog") != null)
    {
      finish();
      return;
    }
    else
    {
      AppLog.debug("HomeBase", this.currentFragmentId + " = 1002");
      // When access is denied, checkAccess has already shown the password dialog, so back does
      // nothing more.
      if (!checkAccess()) return;
      // The fragment gets the first chance; returning true from consumeBackPress stops all further
      // handling.
      if (currentFragment().consumeBackPress())
      {
        AppLog.debug("HomeBase", "Current fragment catched the back pressed ! Do nothing...");
        return;
      }
      else if (this.currentFragmentId == 1002)
      {
        AppLog.debug("HomeBase", "Back pressed from home fragment...");
        // Two-press cycle: press 1 (count 1) shows the snackbar, and press 2 (count 2) dismisses
        // it. onDismissed, seeing 2, then locks the list if a password exists and finishes
        // otherwise. If the snackbar times out after one press, onDismissed sees 1 and only
        // resets. A press that finds the count above 2 does nothing.
        backPressCount++;
        if (backPressCount != 2)
        {
          if (backPressCount < 2)
          {
            AppLog.debug("HomeBase", "Show snackbar !");
            if (this.backSnackbar == null)
            {
              Snackbar snackbar = Snackbar.make((View) this.toolbar.getParent(), R.string.BackPressedLockListMessage, Snackbar.LENGTH_SHORT);
              snackbar.addCallback(new Snackbar.Callback()
              {
                @Override
                public void onDismissed(Snackbar snackbar, int event)
                {
                  super.onDismissed(snackbar, event);
                  AppLog.debug("HomeBase", "Snackbar dismissed ! Back pressed count " + HomeActivity.this.backPressCount);
                  if (HomeActivity.this.backPressCount == 2)
                  {
                    if (getAppState(HomeActivity.this).hasPassword())
                    {
                      AppLog.debug("HomeBase", "  > Lock list");
                      HomeActivity.this.lockList();
                    }
                    else
                    {
                      AppLog.debug("HomeBase", "  > Exit app");
                      HomeActivity.this.finish();
                    }
                  }
                  // Reset on every dismissal, whether by timeout or by the second press, so the
                  // next press starts a new cycle.
                  HomeActivity.this.backPressCount = 0;
                }

                @Override
                public void onShown(Snackbar snackbar)
                {
                }
              });

              this.backSnackbar = snackbar;
            }
            if (!this.backSnackbar.isShown())
              this.backSnackbar.show();
          }
        }
        else
        {
          AppLog.debug("HomeBase", "Back pressed count " + this.backPressCount);
          // The lock or exit is left to onDismissed, which this dismissal triggers with the count
          // still at 2.
          if (this.backSnackbar != null && this.backSnackbar.isShown())
          {
            AppLog.debug("HomeBase", "Dismiss snackbar");
            this.backSnackbar.dismiss();
          }
          return;
        }
      }
      else
      {
        // From any other screen, back returns to home.
        switchFragment(1002, 0L);
      }

    }
  }

  public static ChristmasGiftsApp getAppState(HomeActivity activity)
  {
    return activity.appState;
  }

  @Override
  public void onCreate(Bundle args)
  {

    // Order matters here. Preferences must exist before resolveListId, and initViews must set
    // actionBar before updateToolbar. The drawer must be set up before switchFragment, whose
    // invalidateOptionsMenu leads to a menu build that reads navigationDrawer.
    super.onCreate(args);
    AppLog.debug("HomeBase", "ON CREATE");

    new TextStyler(this).applyStyle("ChristmasGifts-Default");

    preferences = AppPreferences.getInstance(this);
    checkAccessOnResume = preferences.isCheckAccessOnResume();
    // The application object must be ChristmasGiftsApp, or this cast throws.
    appState = (ChristmasGiftsApp) this.getApplicationContext();
    accessManager = appState.getAccessManager();

    // The resolved list becomes current before any fragment is created.
    appState.setCurrentListId(this.resolveListId());
    setContentView(R.layout.home_activity_new);
    rootLayout = findViewById(R.id.homeRootLayout);
    this.initViews();
    this.updateToolbar();
    navigationDrawer = (HomeNavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
    navigationDrawer.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
    switchFragment(1002, 0L);

  }

  /**
   * Keeps the saved list id if exactly one list row has it; otherwise it falls back to the highest
   * list_id and saves that. Example: a saved id 7 that was deleted, with lists 3 and 5 present,
   * yields 5 and stores 5. With no lists at all it yields 0, and the stored id is reset to 0 only
   * when the fallback query returns no cursor.
   */
  public long resolveListId()
  {

    long listId = preferences.getLastListId();
    if (listId > 0L)
    {
      // Any count other than 1, or a null cursor, clears the id so the fallback below runs.
      final Cursor cursor = getContentResolver().query(ListsProvider.listsUri, new String[]{"list_id"}, "list_id=" + listId, null, null);
      if (cursor != null)
      {
        if (cursor.getCount() != 1) listId = 0L;
        cursor.close();
      }
      else
      {
        listId = 0L;
      }

    }

    // Fall back to the last list
    if (listId == 0L)
    {

      // Descending order puts the highest list_id first.
      Cursor cursor = getContentResolver().query(ListsProvider.listsUri, new String[]{"list_id"}, null, null, "list_id DESC");
      if (cursor != null)
      {
        if (cursor.moveToFirst())
        {
          listId = cursor.getLong(0);
          preferences.setLastListId(listId);
        }
        cursor.close();
      }
      else
      {
        preferences.setLastListId(0L);
      }

    }

    return listId;

  }

  /**
   * Reads the container each time. It is null until a committed transaction has placed a fragment
   * there, and right after switchFragment commits it may still be the old fragment.
   */
  public HomeFragment currentFragment()
  {
    return (HomeFragment) this.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  public View getRootLayout()
  {
    return rootLayout;
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu)
  {

    Menu finalMenu = menu;
    // Only on API 15 (ICE_CREAM_SANDWICH_MR1) is the menu wrapped, so that each item added through
    // it gets its private mEmulateProviderVisibilityOverride field set to false by reflection.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    {
      finalMenu = new MenuWrapper(menu)
      {
        public final MenuItem disableVisibilityOverride(MenuItem menuItem)
        {
          try
          {
            Field field = menuItem.getClass().getDeclaredField("mEmulateProviderVisibilityOverride");
            field.setAccessible(true);
            field.set(menuItem, false);
          }
          catch (Throwable th)
          {
            // Reflection errors are only printed; the item is returned either way, so menu
            // building continues.
            th.printStackTrace();
          }
          return menuItem;
        }

        @Override
        public MenuItem add(CharSequence charSequence)
        {
          return disableVisibilityOverride(super.add(charSequence));
        }

        @Override
        public MenuItem add(int titleRes)
        {
          return disableVisibilityOverride(super.add(titleRes));
        }

        @Override
        public MenuItem add(int groupId, int itemId, int order, CharSequence charSequence)
        {
          return disableVisibilityOverride(super.add(groupId, itemId, order, charSequence));
        }

        @Override
        public MenuItem add(int groupId, int itemId, int order, int titleRes)
        {
          return disableVisibilityOverride(super.add(groupId, itemId, order, titleRes));
        }
      };
    }

    // With the drawer open only the drawer menu is shown, and neither the screen's items nor the
    // fragment's are added.
    if (!navigationDrawer.isDrawerOpen())
    {

      // Inflate the menu; this adds items to the action bar if it is present.
      MenuInflater inflater = getMenuInflater();
      switch (currentFragmentId)
      {
        case 1002:
        {
          inflater.inflate(R.menu.home_fragment, finalMenu);
          final MenuItem lockItem = finalMenu.findItem(R.id.actionLock);
          if (lockItem != null)
          {
            // Closed-lock icon when a password exists, open lock otherwise.
            lockItem.setIcon(appState.hasPassword() ? R.drawable.ic_lock_white_24dp : R.drawable.ic_lock_open_white_24dp);
          }
          // Only home keeps the drawer indicator. Other screens turn it off, and their toolbar
          // home button is then handled in onOptionsItemSelected, which goes back to home.
          navigationDrawer.drawerToggle.setDrawerIndicatorEnabled(true);
          break;
        }
        case 1003:
        {
          inflater.inflate(R.menu.person_gifts_fragment, finalMenu);
          finalMenu.findItem(R.id.actionShareAll);
          navigationDrawer.drawerToggle.setDrawerIndicatorEnabled(false);
          break;
        }
        // Screens 1004 and 1006 add no items of their own.
        case 1004:
          navigationDrawer.drawerToggle.setDrawerIndicatorEnabled(false);
          break;
        case 1005:

          inflater.inflate(R.menu.statistics_fragment, finalMenu);
          navigationDrawer.drawerToggle.setDrawerIndicatorEnabled(false);
          break;
        case 1006:
          navigationDrawer.drawerToggle.setDrawerIndicatorEnabled(false);
          break;
        case 1007:
          inflater.inflate(R.menu.incloset_fragment, finalMenu);
          navigationDrawer.drawerToggle.setDrawerIndicatorEnabled(false);
          break;
        case 1008:
          inflater.inflate(R.menu.manage_lists_fragment, finalMenu);
          navigationDrawer.drawerToggle.setDrawerIndicatorEnabled(false);
          break;
        default:
          break;
      }

      this.updateToolbar();
      try
      {
        final Fragment baseFragment = (Fragment) this.currentFragment();
        // Only a HomeContentFragment adds its items here; any exception from it is ignored, so the
        // activity's own items still appear.
        if (baseFragment instanceof HomeContentFragment)
          baseFragment.onCreateOptionsMenu(finalMenu, inflater);
      }
      catch (Exception e)
      {
        // Ignore
      }
    }
    else
    {
      this.getMenuInflater().inflate(R.menu.home_drawer_open, finalMenu);
    }

    return super.onCreateOptionsMenu(finalMenu);
  }

  public void onHomeMenuClick(View v)
  {
    this.performAction(v.getId(), null);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {

    int id = item.getItemId();
    AppLog.info("HomeBase", "Options item selected #" + id + " : " + item.getTitle() + " / List id #" + appState.getCurrentListId());

    // Returning true marks the item handled, so nothing runs while access is denied.
    if (!checkAccess()) return true;

    if (id == android.R.id.home)
    {

      if (currentFragmentId != 1002)
      {

        AppLog.debug("HomeBase", "Go to the home fragment...");
        switchFragment(1002, 0L);
        return true;

      }

    }
    else
    {

      // Ids that performAction does not know go to the current fragment's own handler.
      boolean done = performAction(item.getItemId(), item);
      if (!done)
      {
        final Fragment fragment = (Fragment) this.currentFragment();
        if (fragment != null)
          return fragment.onOptionsItemSelected(item);
      }

    }

    return super.onOptionsItemSelected(item);

  }

  @Override
  public void onPause()
  {
    // Saving the flag as well means an activity recreated later reads true in onCreate and checks
    // access on its first onResume.
    super.onPause();
    AppLog.debug("HomeBase", "onPause : Set check access on resume to TRUE");
    checkAccessOnResume = true;
    preferences.setCheckAccessOnResume(true);
  }

  public void onProgressBoxClick(View v)
  {
    switchFragment(1004, 0L);
  }

  @Override
  public void onResume()
  {

    super.onResume();
    AppLog.debug("HomeBase", "ON RESUME");
    // Access is checked only when a pause set the flag; either way the flag is cleared and saved
    // afterwards.
    if (checkAccessOnResume)
    {
      AppLog.debug("HomeBase", "Check access onResume : YES");
      if (!appState.isAccessAllowed())
      {
        AppLog.debug("HomeBase", "  > ACCESS DENIED !");
        this.currentFragment().onAccessDenied();
        this.accessManager.showPasswordDialog(HomeActivity.this);
      }
    }
    else
    {
      AppLog.debug("HomeBase", "  > ACCESS GRANTED !");
    }
    checkAccessOnResume = false;
    preferences.setCheckAccessOnResume(false);

  }

  public Toolbar toolbar;

  /**
   * Must run before updateToolbar and setTitles, which both use actionBar.
   */
  public final void initViews()
  {
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();
  }

  public boolean isAccessGranted()
  {
    return this.appState.isAccessAllowed();
  }

  public void showHome()
  {
    this.switchFragment(1002, 0L);
  }

  public abstract SettingsFragment createSettingsFragment(long listId);

  public void lockList()
  {
    AppLog.debug("HomeBase", "Lock list");
    requestListLock(this.preferences);
  }

  /**
   * The title display is enabled first. The fragment's setupToolbar may then set its own title,
   * and with no fragment yet the bar is left as it is.
   */
  public final void updateToolbar()
  {
    actionBar.setDisplayShowTitleEnabled(true);
    final HomeFragment baseFragment = this.currentFragment();
    if (baseFragment != null)
      baseFragment.setupToolbar(actionBar);
  }

  public void confirmSetUpNextList()
  {
    DialogHelper.createCancelableDialog(this, R.string.ConfirmSetUpNextListMsg, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        // Only the positive button acts.
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
          final ContentValues values = new ContentValues();
          // The new list is named with the current calendar year, stored as a number.
          values.put("list_name", Calendar.getInstance().get(Calendar.YEAR));
          final Uri.Builder uriBuilder = ListsProvider.listsUri.buildUpon();
          uriBuilder.appendQueryParameter("import_persons", "true");
          final Uri result = getContentResolver().insert(uriBuilder.build(), values);
          // The new id is the last path segment of the returned URI, so a URI ending in 12 gives
          // list 12; an id of 0 or less shows the database error toast.
          final long newListId = Long.parseLong(result.getLastPathSegment());
          if (newListId > 0)
          {
            HomeActivity.getAppState(HomeActivity.this).setCurrentListId(newListId);
            preferences.setLastListId(newListId);
            // The lists manager stays open if it is showing; otherwise home shows the new list.
            if (!(currentFragment() instanceof ManageListsFragment))
              onListItemSelected(0, newListId);
          }
          else
          {
            Toast.makeText(HomeActivity.this, R.string.WarnDatabaseError, Toast.LENGTH_LONG).show();
          }
        }
      }
    }).show();
  }

  public void setCurrentTab(int screenId, int tabIndex)
  {
    // Packs the two as screen * 100 + tab. Screen 1002 with tab 3 gives 100203, the value
    // performAction checks; the default 100200 is screen 1002, tab 0.
    currentTab = (screenId * 100 + tabIndex);
  }

  /**
   * Drawer positions are passed to performAction and matched against the same ids as menu items.
   */
  @Override
  public void onNavigationItemSelected(int position)
  {
    this.performAction(position, null);
  }

  @Override
  public boolean onListItemLongClick(int position, long id)
  {
    // Returning true marks the long click as consumed.
    AppHelper.confirmDeleteList(this, id);
    return true;
  }

  /**
   * Read in performAction to tell whether a new gift goes to the closet.
   */
  public int currentTab = 100200;

  public void requestListLock(AppPreferences preferences)
  {

    AppLog.debug("HomeBase", "Lock list called ...");
    // Without a stored password nothing can be locked: access stays granted and a toast says so.
    if (preferences.getPassword() == null)
    {
      appState.setAccessGranted(true);
      Toast.makeText(this, R.string.NoPasswordDefined, Toast.LENGTH_SHORT).show();
      return;
    }

    AppLog.debug("HomeBase", "Lock list requested !");
    // Otherwise access is revoked, the fragment is notified and the password dialog is shown, as
    // on a failed check.
    appState.setAccessGranted(false);
    currentFragment().onAccessDenied();
    AppLog.debug("HomeBase", "Show check access dialog...");
    accessManager.showPasswordDialog(HomeActivity.this);
  }

  public void setTitles(String title, String subtitle)
  {
    actionBar.setTitle(title);
    actionBar.setSubtitle(subtitle);
  }

  /**
   * Returns true when the id was handled, and also when access is denied so that callers stop. It
   * returns false for unknown ids, letting onOptionsItemSelected pass the item to the fragment.
   * item is null when called from a view click or the drawer.
   */
  public boolean performAction(int id, MenuItem item)
  {
    AppLog.debug("HomeBase", "Do action CORE");
    if (!checkAccess())
    {
      // Access denied : do not perform the action !
      AppLog.debug("HomeBase", "Access denied ... do nothing !");
      return true;
    }

    if (id == R.id.actionLock)
    {
      this.lockList();

    }
    else if (id == R.id.actionPrintToBuyList || id == R.id.actionPrintWhoWhatList || id == R.id.actionPrintIdeasList)
    {
      // Each print request creates a new PrintHelper, which replaces any earlier one in the field.
      printHelper = new PrintHelper(this);
      switch (id)
      {
        case R.id.actionPrintIdeasList:
          printHelper.showIdeasDialog();
          break;
        case R.id.actionPrintToBuyList:
          printHelper.printToBuyList();
          break;
        case R.id.actionPrintWhoWhatList:
          printHelper.showTakenByDialog();
          break;
      }

    }
    else if (id == R.id.actionNewPerson)
    {
      accessManager.showPersonEditor(getFragmentManager(), 0, appState.getCurrentListId());

    }
    else if (id == R.id.actionNewGift)
    {
      // The fifth argument is inCloset: on the closet tab (100203) a new gift goes to
      // the closet, as the closet button's gifts below always do.
      boolean inCloset = (currentTab == 100203);
      accessManager.showGiftEditor(this, 0, 0, appState.getCurrentListId(), inCloset, false);

    }
    else if (id == R.id.actionNewInClosetGift)
    {
      accessManager.showGiftEditor(this, 0, 0, appState.getCurrentListId(), true, false);

    }
    else if (id == R.id.actionToDoList)
    {
      onProgressBoxClick(null);

    }
    else if (id == R.id.actionCloset)
    {
      switchFragment(1007, 0L);

    }
    else if (id == R.id.actionStatistics)
    {
      this.switchFragment(1005, 0L);

    }
    else if (id == R.id.actionViewLists)
    {
      this.switchFragment(1008, 0L);
    }
    else if (id == R.id.actionBackup)
    {
      accessManager.showBackup(this);
    }
    else if (id == R.id.actionSettings)
    {
      switchFragment(1006, 0L);

    }
    else if (id == R.id.actionAbout)
    {
      startActivity(new Intent(this, About.class));
      return true;

    }
    else if (id == R.id.actionHelp)
    {
      FeedbackSender.showDocument(this, "doc:christmasgifts:start");

    }
    else if (id == R.id.actionImport)
    {
      accessManager.showImport(this);
    }
    else if (id == R.id.actionShareAll || id == R.id.actionShareIdeas)
    {
      accessManager.share(this, (ShareActionProvider) MenuItemCompat.getActionProvider(item), appState.getCurrentListId(), (id == R.id.actionShareIdeas));

    }
    else if (id == R.id.actionSetUpNextList)
    {
      confirmSetUpNextList();

    }
    else
    {

      return false;

    }

    return true;
  }

  @Override
  public void onListItemSelected(int position, long id)
  {
    // Stores the list in both app state and preferences, so resolveListId restores this list next
    // time.
    AppLog.debug("HomeBase", ">>>> Change list to " + id);
    appState.setCurrentListId(id);
    preferences.setLastListId(id);
    HomeFragment fragment = currentFragment();
    // If no HomeContentFragment is showing, it switches to home and then sets the list name as the
    // title with no subtitle, overriding what setupToolbar set during the switch. Otherwise the
    // content fragment reloads and refreshes the toolbar.
    if (fragment == null || !(fragment instanceof HomeContentFragment))
    {
      this.showHome();
      this.setTitles(appState.getListName(this, id), null);
    }
    else
    {
      ((HomeContentFragment) fragment).onCurrentListChanged();
      fragment.setupToolbar(actionBar);
    }
  }

  public void showGiftList(long personId)
  {
    switchFragment(1003, personId);
  }

  public final void switchFragment(int id, long param)
  {

    // Asking for the screen already shown does nothing, so its fragment and state are kept.
    if (this.currentFragmentId == id) return;
    HomeFragment fragment = null;
    final FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();

    // The id is set before the transaction and set back if the commit below is rejected.
    int previousId = this.currentFragmentId;
    // Set before the switch because the switch reads the field. The catch restores the old id if
    // replace or commit throws IllegalStateException, for instance when the activity state has
    // already been saved.
    this.currentFragmentId = id;
    try
    {

      switch (this.currentFragmentId)
      {

        case 1002: // Home

          ft.setCustomAnimations(R.anim.from_left_slide_in, R.anim.from_left_slide_out);
          fragment = HomeContentFragment.newInstance();
          // The subclass hook runs before the home fragment is committed.
          this.onHomeFragmentSelected();
          break;

        case 1003: // Person gifts

          ft.setCustomAnimations(R.anim.from_right_slide_in, R.anim.from_right_slide_out);
          fragment = PersonViewFragment.newInstance(param);
          break;

        case 1004: // To do list

          ft.setCustomAnimations(R.anim.from_right_slide_in, R.anim.from_right_slide_out);
          fragment = (HomeFragment) ToDoFragment.newInstance();
          break;

        case 1005: // Statistics

          ft.setCustomAnimations(R.anim.from_right_slide_in, R.anim.from_right_slide_out);
          fragment = accessManager.createStatisticsFragment();
          break;
        case 1006: // Settings

          ft.setCustomAnimations(R.anim.from_right_slide_in, R.anim.from_right_slide_out);
          fragment = createSettingsFragment(appState.getCurrentListId());
          break;
        case 1007: // In closet

          ft.setCustomAnimations(R.anim.from_right_slide_in, R.anim.from_right_slide_out);
          fragment = (HomeFragment) InClosetFragment.newInstance();
          break;
        case 1008: // Lists Manager

          ft.setCustomAnimations(R.anim.from_right_slide_in, R.anim.from_right_slide_out);
          fragment = ManageListsFragment.newInstance();
          break;
        default:
          AppLog.error("HomeBase", "Ooops ! Fragment id not found !!!");
          break;
      }

      ft.replace(R.id.container, (Fragment) fragment);
      ft.commit();
      // commit only schedules the transaction, so the new fragment's toolbar setup is called on it
      // directly rather than through currentFragment().
      fragment.setupToolbar(this.actionBar);

    }
    catch (IllegalStateException e)
    {
      // The transaction is not allowed in the current state
      this.currentFragmentId = previousId;
    }
    // Runs even after a rollback, so the menu is rebuilt for whichever id is current.
    invalidateOptionsMenu();

  }

  public abstract void onHomeFragmentSelected();

  /**
   * Contract for every fragment placed in the container; currentFragment casts the container's
   * fragment to it.
   */
  public interface HomeFragment
  {
    void setupToolbar(ActionBar actionBar);

    /**
     * True means the fragment handled back, and the activity does nothing else.
     */
    boolean consumeBackPress();

    void onAccessGranted();

    /**
     * Called when access is revoked or a password check fails.
     */
    void onAccessDenied();
  }

}
