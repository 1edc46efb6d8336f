/*
 * Home screen fragment that shows the current list's pages in a tabbed ViewPager and keeps the
 * selected tab in AppPreferences so it survives rebuilds. onCreateView inflates the layout, builds
 * the adapter through setupPager(), links the TabLayout and restores the saved tab. A list change,
 * or the sort and filter dialog callbacks, drop the adapter, build a new one and then reselect the
 * saved tab. It casts its activity to HomeActivity and its application to the app class, so it
 * must be hosted there, and it shows or hides the pager as access is granted or denied.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;

public class HomeContentFragment extends Fragment implements HomeActivity.HomeFragment {

    /**
     * These fields are set in onCreateView, and the methods using them assume the view already
     * exists.
     */
    public ViewPager pager;
    public FloatingActionsMenu floatingMenu;
    public HomePagerAdapter adapter;

    public static HomeContentFragment newInstance() {
        return new HomeContentFragment();
    }


    /**
     * Detaching the adapter first lets the pager drop its old pages before setupPager() installs a
     * new adapter. The saved tab is reselected because the fresh adapter does not keep the
     * previous position.
     */
    public void onCurrentListChanged() {
        AppLog.debug("HomeContentFragmentNew", "On current list changed !");
        pager.setAdapter(null);
        setupPager();
        pager.setCurrentItem(AppPreferences.getInstance(getActivity()).getCurrentTab());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones not handled here, so every selection is
        // reported as consumed.
        switch (item.getItemId()) {
            case R.id.actionSortFilterList:
                int currentTab = pager.getCurrentItem();
                // Only tabs 1 and 2 offer options; tab 0 or 3, for example, falls through to the
                // snackbar.
                switch (currentTab) {
                    case 1: // People list
                        PeopleFilterDialogFragment.newInstance(AppPreferences.getInstance(getActivity()), sortPeopleListener).show(getActivity().getFragmentManager(), "SortPeopleListDialog");
                        break;
                    case 2: // Gifts list
                        GiftsSortDialogFragment.newInstance(AppPreferences.getInstance(getActivity()), sortGiftsListener).show(getActivity().getFragmentManager(), "SortGiftsListDialog");
                        break;
                    default:
                        Snackbar.make(pager, R.string.NoFilterOptionsAvailable, Snackbar.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
        return true;
    }

    @Override
    public void onAccessGranted() {
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAccessDenied() {
        // Denied access uses INVISIBLE, which keeps the pager's layout space, whereas onCreateView
        // hides it with GONE.
        pager.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setupToolbar(ActionBar actionBar) {
        // Any exception while reading the list name is swallowed and the title stays as it was.
        // The subtitle is cleared only if setting the title succeeded.
        try {
            actionBar.setTitle(((ChristmasGiftsApp) getActivity().getApplication()).getListName(getActivity(), ((ChristmasGiftsApp) getActivity().getApplication()).getCurrentListId()));
            actionBar.setSubtitle((CharSequence) null);
        } catch (Exception e) { }
    }

    @Override
    public boolean consumeBackPress() {
        // Returning false leaves back handling to the activity.
        return false;
    }
    /**
     * Both dialog listeners ignore their arguments. They recreate the adapter so the pages are
     * built again after the dialog changes its settings, then reselect the saved tab.
     */
    public GiftsSortDialogFragment.SortListener sortGiftsListener = new GiftsSortDialogFragment.SortListener() {
        @Override
        public void onSortChanged(int giftFilter) {
            pager.setAdapter(null);
            adapter = null;
            adapter = new HomePagerAdapter(HomeContentFragment.this, getChildFragmentManager());
            pager.setAdapter(adapter);
            pager.setCurrentItem(AppPreferences.getInstance(getActivity()).getCurrentTab());
        }
    };

    public PeopleFilterDialogFragment.FilterListener sortPeopleListener = new PeopleFilterDialogFragment.FilterListener() {
        @Override
        public void onFilterChanged(int sortField, int sortOrder, int filterOption, String group) {
            pager.setAdapter(null);
            adapter = null;
            adapter = new HomePagerAdapter(HomeContentFragment.this, getChildFragmentManager());
            pager.setAdapter(adapter);
            pager.setCurrentItem(AppPreferences.getInstance(getActivity()).getCurrentTab());
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.home_content_fragment_new, container, false);

        floatingMenu = view.findViewById(R.id.floatingMenu);
        // Get the contents ViewPager
        pager = view.findViewById(R.id.viewpager);
        setupPager();

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Runs after setupPager() so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(pager);

        // Hide viewpager here
        if (!((HomeActivity) getActivity()).isAccessGranted()) {
            AppLog.debug("HomeContentFragmentNew", "Access not granted ! Hide ViewPager ...");
            // GONE frees the pager's space until onAccessGranted makes it VISIBLE.
            pager.setVisibility(View.GONE);
        }
        HomeActivity activity = ((HomeActivity) getActivity());
        activity.setTitles(((ChristmasGiftsApp) activity.getApplicationContext()).getListName(getActivity(), activity.getCurrentListId()), null);
        // Restores the last tab saved by the page listener.
        pager.setCurrentItem(AppPreferences.getInstance(getActivity()).getCurrentTab());

        return view;
    }

    /**
     * Builds a new adapter on the child fragment manager, so the page fragments belong to this
     * fragment, then registers a listener that reacts to page selection.
     */
    public void setupPager() {
        // Create an adapter that knows which fragment should be shown on each page
        adapter = new HomePagerAdapter(HomeContentFragment.this, getChildFragmentManager());

        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any NullPointerException here, such as from the HomeActivity cast call after the
                // fragment has lost its activity, is dropped and the remaining steps are skipped.
                try {
                    // The tab is saved first so later rebuilds and the next onCreateView reopen
                    // it; the activity is then told of the change.
                    AppPreferences.getInstance(getActivity()).setCurrentTab(position);
                    ((HomeActivity)getActivity()).setCurrentTab(1002, position);
                    // Tab 4 hides the floating menu, and every other tab shows it.
                    if (position == 4)
                        floatingMenu.setVisibility(View.GONE);
                    else
                        floatingMenu.setVisibility(View.VISIBLE);
                } catch (NullPointerException e) { }
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        });
    }
}
