/*
 * Navigation drawer fragment that lists gift lists loaded from ListsProvider through a cursor
 * loader and adapter, plus a fixed set of navigation buttons. Clicks are forwarded to the host
 * through NavigationDrawerCallbacks. The host must implement that interface, which onAttach
 * enforces, and must also be an AppCompatActivity and a HomeActivity, since the loader and binder
 * code cast to both. The host calls setUp once the views exist. setUp wires the DrawerLayout and
 * the toggle, and onConfigurationChanged and onOptionsItemSelected dereference that toggle.
 * Whether the user has ever opened the drawer is kept in default shared preferences, and the
 * drawer opens by itself until they have.
 */
package com.elvedex.android.christmasgifts.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import cw.CurrencyTextView;

import java.util.Currency;

import unnamed.AppLog;
import unnamed.HomeActivity;

/**
 * Displays the home screen navigation drawer.
 */
public class HomeNavigationDrawerFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final String LOG_TAG = "HomeNavigationDrawerFragment";
    public static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    public static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    /**
     * onCreateLoader and onLoadFinished act only on this id.
     */
    private static final int NAV_LISTS_LOADER_ID = 564561;
    /**
     * This array pairs by index with listViewIds: _id feeds the selected indicator, list_name the
     * name, people_count the people, gifts_count the gift count and spent the amount. The adapter
     * needs both arrays to stay the same length and order.
     */
    public static final String[] listColumns = new String[]{
            "_id",
            "list_name",
            "people_count",
            "gifts_count",
            "spent"
    };

    public static final int[] listViewIds = new int[]{
            R.id.listSelectedIndicator,
            R.id.listName,
            R.id.listPeople,
            R.id.listGiftsCount,
            R.id.listSpent
    };

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    public NavigationDrawerCallbacks callbacks;

    /**
     * Handle toggle actions on the Nav drawer
     */
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public View drawerView;
    public ListView listView;
    public SimpleCursorAdapter listAdapter;

    /**
     * This mirrors the PREF_USER_LEARNED_DRAWER preference and is set true the first time the
     * drawer opens fully.
     */
    public boolean drawerLearned;
    /**
     * This is true when the fragment was restored from saved state, which stops setUp from opening
     * the drawer automatically.
     */
    public boolean hasSavedState;
    public int selectedPosition = 0;
    /**
     * The currency is read once in onCreate and applied to every spent cell the binder formats.
     */
    public Currency currency;
    public ChristmasGiftsApp appContext;

    public HomeNavigationDrawerFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Any host that does not implement the callbacks fails here at attach time, instead of
            // at the first click.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        drawerLearned = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean(PREF_USER_LEARNED_DRAWER, false);
        // The position is reset first, then replaced by the saved value when restoring.
        selectedPosition = 0;

        if (savedInstanceState != null) {
            // Bundle.getInt yields 0 when the key is missing, matching the default above.
            selectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            hasSavedState = true;
        }

        appContext = (ChristmasGiftsApp) getActivity().getApplicationContext();
        currency = appContext.getCurrency();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = null;
        String sortExpression = null;

        // Only this loader id gets the lists info uri and a sort order, which puts the highest
        // list_id first.
        if (id == NAV_LISTS_LOADER_ID) {
            uri = ListsProvider.infoUri;
            sortExpression = "list_id DESC";
        }

        return new CursorLoader(getActivity(),
                uri,
                null,
                null,
                null,
                sortExpression
        );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Building the menu while the drawer is open shows the action bar title area with an empty
        // title.
        if (drawerLayout != null && isDrawerOpen()) {
            enableActionBarToggle();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.home_navigation_drawer_inc, container, false);
        listView = vg.findViewById(R.id.lists);
        // The cursor starts as null and is swapped in by onLoadFinished when the loader delivers.
        listAdapter = new SimpleCursorAdapter(getActivity(),
                R.layout.home_lists_list_item,
                null,
                listColumns,
                listViewIds, 0);
        listAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                // Returning true marks a view as bound here. Returning false lets
                // SimpleCursorAdapter apply its default text binding, which is how the name,
                // people and gift count views are filled.
                boolean done = true;
                switch (view.getId()) {
                    case R.id.listSelectedIndicator:
                        // The indicator view receives the _id column. It is visible only for the
                        // host's current list, and INVISIBLE keeps its layout space so rows stay
                        // aligned.
                        long listId = cursor.getLong(columnIndex);
                        AppLog.debug(LOG_TAG, "List id " + listId + " Current : " + ((HomeActivity) getActivity()).getCurrentListId());
                        if (listId == ((HomeActivity) getActivity()).getCurrentListId()) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case R.id.listSpent:
                        CurrencyTextView ctv = (CurrencyTextView) view;
                        ctv.setCurrency(currency);
                        // The spent column is read as a float and formatted with the app currency.
                        ctv.setValue(cursor.getFloat(columnIndex));
                        break;

                    default:
                        done = false;
                        break;
                }

                return done;
            }
        });
        listView.setAdapter(listAdapter);
        // Each newly created view starts the loader, or restarts it if it already exists, so the
        // new adapter is filled.
        initLoader(NAV_LISTS_LOADER_ID, null);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnItemLongClickListener(onItemLongClickListener);

        vg.findViewById(R.id.actionBuy).setOnClickListener(onNavClickListener);
        vg.findViewById(R.id.actionViewLists).setOnClickListener(onNavClickListener);
        vg.findViewById(R.id.actionStatistics).setOnClickListener(onNavClickListener);
        vg.findViewById(R.id.actionBackup).setOnClickListener(onNavClickListener);
        vg.findViewById(R.id.actionSettings).setOnClickListener(onNavClickListener);
        vg.findViewById(R.id.actionAbout).setOnClickListener(onNavClickListener);
        vg.findViewById(R.id.actionHelp).setOnClickListener(onNavClickListener);

        return vg;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing this drops the reference to the detached activity. The click listeners read it
        // through getCallbacks.
        callbacks = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home/up item that opens and closes the drawer; other items fall
        // through.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition);
    }

    public final ActionBar getToolbarActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // getActivity is null while the fragment is detached, and so is the returned action bar
        // then.
        if (activity != null) {
            return activity.getSupportActionBar();
        }
        return null;
    }

    public boolean isDrawerOpen() {
        // This is false before setUp has supplied the DrawerLayout.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == NAV_LISTS_LOADER_ID) {
            listAdapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        listAdapter.swapCursor(null);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // The drawer view is looked up in the activity by the fragment's id. isDrawerOpen and
        // openDrawer use it.
        drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        ActionBar actionBar = getToolbarActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Both accessibility descriptions for opening and closing use the same EmptyString
        // resource.
        drawerToggle = new ActionBarDrawerToggle(getActivity(),
                this.drawerLayout,
                R.string.EmptyString,  /* "open drawer" description */
                R.string.EmptyString  /* "close drawer" description */) {

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Drawer events can arrive when the fragment is no longer added. getActivity would
                // then be null for the calls below.
                if (!isAdded()) {
                    return;
                }

                // If the user hasn't 'learned' about the drawer, do so now.
                if (!drawerLearned) {
                    drawerLearned = true;
                    // apply writes the preference asynchronously, while the in-memory flag is
                    // already true.
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putBoolean(PREF_USER_LEARNED_DRAWER, drawerLearned)
                            .apply();
                }

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!isAdded()) {
                    return;
                }

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer,
        // per the navigation drawer design guidelines.
        if (!drawerLearned && !hasSavedState) {
            // On the very first launch the drawer is opened once to show it, unless the fragment
            // is being restored.
            this.drawerLayout.openDrawer(drawerView);
        }

        // Defer code dependent on restoration of previous instance state.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // syncState is posted to the layout's queue so it runs after DrawerLayout has
                // restored its open or closed state.
                drawerToggle.syncState();
            }
        });

        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    public void initLoader(int id, final Bundle args) {
        AppCompatActivity host = (AppCompatActivity) getActivity();
        LoaderManager lm = host.getSupportLoaderManager();
        // getLoader returns null when no loader with this id exists yet. Restarting instead of
        // initialising forces a fresh query.
        Loader<Object> loader = lm.getLoader(id);
        if (loader == null) {
            lm.initLoader(id, args, this);
            log("Init loader");
        } else {
            lm.restartLoader(id, args, this);
            log("Restart loader");
        }
    }

    private void log(String message) {
        AppLog.debug(LOG_TAG, message);
    }

    private NavigationDrawerCallbacks getCallbacks() {
        return callbacks;
    }

    /**
     * Per the navigation drawer design guidelines, updates the action bar to show the global app
     * 'context', rather than just what's in the current screen.
     */
    public final void enableActionBarToggle() {
        ActionBar actionBar = getToolbarActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            // With the title shown and set to null, the action bar displays no screen-specific
            // title.
            actionBar.setTitle(null);
        }
    }

    public void closeDrawerDeferred() {
        if (drawerLayout == null) {
            return;
        }

        // The close is posted so it runs after the current click handling returns.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * This Handler binds to the looper of the thread that constructs the fragment, normally the
     * main thread.
     */
    public Handler uiHandler = new Handler();

    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            closeDrawerDeferred();
            // id is the row's _id column from the cursor, which the host receives as the list id.
            getCallbacks().onListItemSelected(position, id);
            // Rebinding the rows makes the selected indicator follow the host's current list,
            // since the binder compares each row against getCurrentListId.
            listAdapter.notifyDataSetChanged();
        }
    };

    public AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The host's return value decides whether the long click is consumed.
            return getCallbacks().onListItemLongClick(position, id);
        }
    };

    public View.OnClickListener onNavClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            closeDrawerDeferred();
            // The clicked view's resource id, such as R.id.actionSettings, serves as the
            // navigation item id.
            getCallbacks().onNavigationItemSelected(view.getId());
        }
    };

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public static interface NavigationDrawerCallbacks {
        /**
         * Called when an nav item is selected.
         */
        void onNavigationItemSelected(int itemId);

        /**
         * Called when item is selected from list
         */
        void onListItemSelected(int pos, long listId);

        /**
         * Called when an item is long-clicked
         */
        boolean onListItemLongClick(int pos, long listId);
    }
}
