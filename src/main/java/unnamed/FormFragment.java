/*
 * Base fragment for form screens whose action bar offers OK, cancel, delete and help. onAttach
 * uses the host activity as the result listener when it implements FormFragmentListener, and
 * otherwise installs a stub that only logs, so notifyResult has a target after attach. onCreate
 * turns the up button into a cancel icon and reads the mode and hide flag from the arguments.
 * onCreateOptionsMenu inflates the actions and shows delete or help according to the subclass
 * flags. onOptionsItemSelected sends OK to onOkAction, cancel or up to notifyResult, and delete to
 * onDeleteAction.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

public abstract class FormFragment extends Fragment {
	/**
	 * Stays -1 when there are no arguments, and is passed unchanged to the listener by
	 * notifyResult.
	 */
	public int formMode = -1;
	public boolean hideActions = false;
	public boolean showDelete = false;
	public boolean showHelp = false;

	public FormFragmentListener listener;

	public static interface FormFragmentListener
	{
		void onResult(int mode);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof FormFragmentListener) {
			listener = (FormFragmentListener)activity;
		} else {
			listener = new FormFragmentListener() {
				@Override
				public void onResult(int mode) {
                    AppLog.debug("FormFragmentEventListener not defined !");
				}
			};
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Assumes the host is an AppCompatActivity with a support action bar; otherwise the cast
		// or the calls on the bar throw.
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setCustomView(null);
		// Show back button on ActionBar
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The up arrow is shown as a cancel icon, which matches the handling of android.R.id.home
		// as cancel in onOptionsItemSelected.
		actionBar.setHomeAsUpIndicator(DrawableIds.ic_action_cancel);

		setHasOptionsMenu(true); // Fragment has menu

		Bundle args = getArguments();
		if (args != null) {
			formMode = args.getInt("", 0);
			hideActions = args.getBoolean("", false);
		}
	}

	public abstract void onOkAction();

	public void onDeleteAction() {}

	public void notifyResult() {
		listener.onResult(formMode);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (!hideActions) {
			// On API 15 only, the menu is wrapped so that every item added through any of the four
			// add overloads has its private mEmulateProviderVisibilityOverride field set to false
			// by reflection. If the reflection fails, the stack trace is printed and the item is
			// returned as is.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				// On API 15, clear the emulated provider visibility override of every added item
				menu = new MenuWrapper(menu) {
					public final MenuItem disableVisibilityOverride(MenuItem item) {
						try {
							Field mEmulateProviderVisibilityOverrideField = item.getClass().getDeclaredField("mEmulateProviderVisibilityOverride");
							mEmulateProviderVisibilityOverrideField.setAccessible(true);
							mEmulateProviderVisibilityOverrideField.set(item, Boolean.FALSE);
						} catch (Throwable e) {
							e.printStackTrace();
						}
						return item;
					}

					@Override
					public MenuItem add(int titleRes) {
						MenuItem item = super.add(titleRes);
						return disableVisibilityOverride(item);
					}

					@Override
					public MenuItem add(CharSequence title) {
						MenuItem item = super.add(title);
						return disableVisibilityOverride(item);
					}

					@Override
					public MenuItem add(int groupId, int itemId, int order, int titleRes) {
						MenuItem item = super.add(groupId, itemId, order, titleRes);
						return disableVisibilityOverride(item);
					}

					@Override
					public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
						MenuItem item = super.add(groupId, itemId, order, title);
						return disableVisibilityOverride(item);
					}
				};
			}
			// Inflation goes through the wrapper on API 15, which is why menu had to be reassigned
			// before this call.
			inflater.inflate(MenuResources.form_actionbar_activity, menu);

			// When neither delete nor help is shown, the first item loses its icon and the second
			// is hidden; this relies on the inflated menu having at least two items in that order.
			if (!showDelete && !showHelp) {
				MenuItem okItem = menu.getItem(0);
				okItem.setIcon(null);
				MenuItem deleteItem = menu.getItem(1);
				deleteItem.setVisible(false);
			}

			try {
				menu.findItem(ViewIdResources.actionDelete).setVisible(showDelete);
				menu.findItem(ViewIdResources.actionHelp).setVisible(showHelp);
			} catch (NullPointerException e) {
			}
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		int id = item.getItemId();
		if (id == ViewIdResources.actionOK) {
			onOkAction();
		} else if (id == ViewIdResources.actionCancel || id == android.R.id.home) {
			notifyResult();
		} else if (id == ViewIdResources.actionDelete) {
			onDeleteAction();
		} else {
            AppLog.debug("Unknown option item selected ");
		}

		// Returns the superclass result rather than true, even after an item has been handled
		// here.
		return super.onOptionsItemSelected(item);
	}

}
