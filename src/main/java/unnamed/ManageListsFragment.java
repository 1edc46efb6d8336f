/*
 * Screen that lists gift lists from a content provider and lets the user edit or delete one
 * through a popup menu. onCreateView sets up the adapter and starts or restarts a cursor loader,
 * and the loader callbacks query the provider newest first and swap the results into the adapter.
 * Tapping a row stores its id in selectedListId and opens the popup, whose handler acts on that
 * stored id. Deletion is refused while the list is the application's current one.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import cw.CurrencyTextView;

public class ManageListsFragment extends Fragment implements HomeActivity.HomeFragment, LoaderManager.LoaderCallbacks<Cursor>, PopupMenu.OnMenuItemClickListener {
	public static final String[] FROM_COLUMNS = { 
			"list_name",
			"people_count",
			"gifts_count",
			"spent"
	};
	/**
	 * Each view id binds the column at the same index in FROM_COLUMNS, so the two arrays must stay
	 * in step.
	 */
	public static final int[] TO_VIEW_IDS = {
			R.id.listName,
			R.id.listPeople,
			R.id.listGiftsCount,
			R.id.listSpent
	};
	private static final int LISTS_LOADER_ID = 564591;
	
	public SimpleCursorAdapter cursorAdapter;
	public ListView listView;
	
	public ChristmasGiftsApp app;
	/**
	 * Set by the row click before the popup shows, and read when a popup item is chosen.
	 */
	public long selectedListId;
	
	public static ManageListsFragment newInstance() {
		ManageListsFragment fragment = new ManageListsFragment();
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The cast needs the fragment to be attached and the application class to be the app's own
		// class.
		app = (ChristmasGiftsApp) getActivity().getApplicationContext();
	}
	
	@Override
	public void onAccessGranted() {
	}

	@Override
	public void onAccessDenied() {
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// For any id other than the lists loader, uri stays null and a loader is built without a
		// uri.
		Uri uri = null;
		String orderBy = null;
		switch (id) {
		case LISTS_LOADER_ID:
			uri = ListsProvider.infoUri;
			// Highest list id first.
			orderBy = "list_id DESC";
			break;
		}
		return new CursorLoader(getActivity(), uri, null, null, null, orderBy);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuEdit:
			// Uses the framework fragment manager, not the support one.
			app.getAccessManager().showEditList(getActivity().getFragmentManager(), selectedListId);
			return true;
			
		case R.id.menuDelete:
			if (app.getCurrentListId() == selectedListId) {
				// The current list is not deleted; the user only sees a short notice.
				Toast.makeText(getActivity(), R.string.ListStillInUse, Toast.LENGTH_SHORT).show();
				return true;
			} else {
				// Confirmation and the deletion itself are left to AppHelper.
				AppHelper.confirmDeleteList(getContext(), selectedListId);
			}
			return true;
		}
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.manage_lists_fragment, container, false);
		
		listView = (ListView) rootView.findViewById(R.id.lists);
		// The cursor stays null until the loader delivers one.
		cursorAdapter = new SimpleCursorAdapter(getActivity(), R.layout.manage_lists_list_item, null, FROM_COLUMNS, TO_VIEW_IDS, 0);
		cursorAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
				// Only the spent column is bound by hand, as a float currency value; returning
				// false leaves every other view to the default text binding.
				if (view.getId() == R.id.listSpent) {
					CurrencyTextView spentView = (CurrencyTextView) view;
					spentView.setValue(cursor.getFloat(columnIndex));
					return true;
				}
				return false;
			}
		});
		listView.setAdapter(cursorAdapter);
		
		// Runs on every view creation, so a recreated view restarts the existing loader instead of
		// adding a second one.
		initLoader(LISTS_LOADER_ID, null);
		
		listView.setOnItemClickListener(itemClickListener );
		
		return rootView;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
		case LISTS_LOADER_ID:
			// swapCursor does not close the old cursor; the loader owns it.
			cursorAdapter.swapCursor(cursor);
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's reference before the loader closes its cursor.
		cursorAdapter.swapCursor(null);
	}

	@Override
	public void setupToolbar(ActionBar actionBar) {
		AppLog.debug("ManageListsFragment", "Change action bar title");
		actionBar.setTitle(R.string.ManageLists);
	}

	public void initLoader(int id, Bundle options) {
		// Uses the activity's loader manager, so the loader lives with the activity rather than
		// this fragment, and the activity must be an AppCompatActivity.
		LoaderManager manager = ((AppCompatActivity) getActivity()).getSupportLoaderManager();
		Loader<?> loader = manager.getLoader(id );
		if (loader == null) {
			manager.initLoader(id, options, this);
			AppLog.debug("ManageListsFragment", "Init loader");
		} else {
			manager.restartLoader(id, options, this);
			AppLog.debug("ManageListsFragment", "Restart loader");
		}
	}
	
	public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The row id that a cursor adapter reports comes from the cursor's _id column.
			selectedListId = id;
			
			PopupMenu popup = new PopupMenu(getActivity(), view);
			MenuInflater inflater = popup.getMenuInflater();
			inflater.inflate(R.menu.manage_lists_popup_menu, popup.getMenu());
			
			// The fragment itself handles the chosen menu item.
			popup.setOnMenuItemClickListener(ManageListsFragment.this);
			popup.show();
		}
	};
	
	@Override
	public boolean consumeBackPress() {
		// Back presses always pass through to the caller.
		return false;
	}
}
