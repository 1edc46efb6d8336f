/*
 * Shows the to-do pages in a ViewPager with a bottom menu, plus a full-screen photo overlay.
 * onCreateView inflates the layout, finds the bottom menu and the pager, and calls setUpPager.
 * setUpPager builds the adapter and adds a page listener; that listener checks the matching menu
 * item and saves the page index to AppPreferences. onCreateView ends by restoring that saved
 * index. A menu tap only moves the pager, and the menu item is checked as a result of the page
 * change. photoClickListener fills and shows photoView, and a tap on photoView hides it again, so
 * onCreateView must have run before any photo click.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;

import cw.BitmapImageView;

import java.io.File;

/**
 * The pager adapter receives this fragment as its first argument.
 */
public class HomeTodoFragment extends Fragment implements TodoList.Host {
    /**
     * The view fields stay null until onCreateView runs, and the listeners below read them without
     * checks.
     */
    public BottomNavigationView bottomNavigation;
    public ViewPager viewPager;
    public ViewGroup photoView;
    public TodoPagerAdapter pagerAdapter;
    /**
     * Set in onCreate from the activity's application context, which comes before onCreateView in
     * the lifecycle.
     */
    public ChristmasGiftsApp app;

    /**
     * The adapter is created here and set on the pager; the listener keeps the bottom menu in step
     * with the shown page.
     */
    public void setUpPager() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        this.pagerAdapter = new TodoPagerAdapter(this, this.getChildFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        // Only onPageSelected does any work; the two scroll callbacks are empty.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Null until the first page change, so the first change unchecks menu item 0 instead.
            public MenuItem prevMenuItem;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                if (this.prevMenuItem != null) {
                    this.prevMenuItem.setChecked(false);
                } else {
                    // Example: on the first change to page 2, nothing is stored yet, so item 0 is
                    // unchecked and item 2 is checked.
                    HomeTodoFragment.this.bottomNavigation.getMenu().getItem(0).setChecked(false);
                }

                // Page index is used directly as menu index, so the menu needs at least as many
                // items as the adapter has pages.
                HomeTodoFragment.this.bottomNavigation.getMenu().getItem(position).setChecked(true);
                // Stored so that the next change unchecks exactly this item.
                this.prevMenuItem = HomeTodoFragment.this.bottomNavigation.getMenu().getItem(position);

                // A NullPointerException is swallowed, in which case the page is not saved.
                try {
                    AppPreferences.getInstance(HomeTodoFragment.this.getActivity()).setCurrentTodoPage(position);
                } catch (NullPointerException err) {
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context must be a ChristmasGiftsApp instance, otherwise the cast throws
        // ClassCastException.
        this.app = (ChristmasGiftsApp) getActivity().getApplicationContext();
        // Runs before onCreateView, so the app is initialized before any page is built.
        this.app.initialize();
        getArguments();
    }

    public View.OnClickListener getPhotoClickListener() {
        // Returns the same listener instance on every call.
        return photoClickListener;
    }

    public View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the gift's photo file name; without a tag the click does nothing.
            String photoFileName = (String) v.getTag();
            // A tag that is not a String fails at the cast above with ClassCastException.
            if (photoFileName != null) {
                // The photo file lies inside the gifts directory.
                File file = new File(AppHelper.getGiftsDirectory(HomeTodoFragment.this.getActivity()),
                        photoFileName);

                // The overlay's first child must be a BitmapImageView.
                photoView.setVisibility(View.VISIBLE);
                ((BitmapImageView) photoView.getChildAt(0)).loadFile(file);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the returned view itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.home_content_todo_fragment,
                container,
                false);

        // Must be set before the page listener first fires, which can happen at the page restore
        // at the end of this method.
        bottomNavigation = rootView.findViewById(R.id.bottomNavigation);

        //Navigate between panels
        this.viewPager = rootView.findViewById(R.id.viewpager);
        // viewPager must be assigned first because the adapter is set on it.
        this.setUpPager();

        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // An id not listed below leaves the current page unchanged.
                switch (item.getItemId()) {
                    // Menu ids map to pages 0 to 4 in this order and must match the adapter's page
                    // order.
                    case R.id.todoMissed:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.todoToBuy:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.todoOrdered:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.todoToWrap:
                        viewPager.setCurrentItem(3);
                        break;
                    case R.id.todoDone:
                        viewPager.setCurrentItem(4);
                        break;
                }
                // Returning false leaves the tapped item unselected here; the page change listener
                // checks the item instead.
                return false;
            }
        });

        // Found after setup; only the click listeners read it, and they run later.
        photoView = (ViewGroup) rootView.findViewById(R.id.photoView);
        // Tapping the overlay hides it and clears the bitmap so the image is no longer held.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
                ((ImageView) photoView.getChildAt(0)).setImageBitmap(null);
            }
        });

        // Restores the saved page; this runs after setUpPager so the adapter is already set.
        viewPager.setCurrentItem(AppPreferences.getInstance(getActivity()).getCurrentTodoPage());

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only logs here; the superclass's result is returned unchanged.
        AppLog.debug("HomeContentToDoFragment", "On options item selected !");


        return super.onOptionsItemSelected(item);
    }
}
