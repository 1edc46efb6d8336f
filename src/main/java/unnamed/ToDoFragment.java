package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;

import cw.BitmapImageView;

import java.io.File;

public class ToDoFragment extends Fragment implements HomeActivity.HomeFragment, TodoList.Host {

    public static Fragment newInstance() {
        final ToDoFragment fragment = new ToDoFragment();
        // An empty arguments Bundle is still set, so getArguments() returns a Bundle rather than
        // null.
        Bundle args = new Bundle(1);
        fragment.setArguments(args);

        return fragment;
    }

    public ViewPager viewPager = null;
    public TodoPagerAdapter pagerAdapter = null;

    @Override
    public boolean consumeBackPress() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            default:
                break;
        }

        AppLog.debug("ToDoFragment", "On options item selected !");
        return super.onOptionsItemSelected(item);
    }

    public ChristmasGiftsApp app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object is cast to the app's own Application subclass and initialized
        // before any view is built.
        app = (ChristmasGiftsApp) getActivity().getApplicationContext();
        app.initialize();

        getArguments();
    }

    @Override
    public void onAccessGranted() {
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAccessDenied() {
        // INVISIBLE hides the pager but keeps its space in the layout, unlike GONE.
        viewPager.setVisibility(View.INVISIBLE);
    }

    public ViewGroup photoViewContainer;

    public void setupViewPager() {
        pagerAdapter = new TodoPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With no activity attached, the resulting NullPointerException is caught; because
                // the tab is reported first, a failure there also skips saving the position.
                try {
                    ((HomeActivity) getActivity()).setCurrentTab(1004, position);

                    // Saving the state so we can restore it later
                    AppPreferences.getInstance(getActivity()).setToDoTab(position);

                } catch (NullPointerException ignored) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Static accessor for the overlay container, which is null until onCreateView runs.
     */
    public static ViewGroup getPhotoView(ToDoFragment homeFragment) {
        return homeFragment.photoViewContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.todo_fragment, container, false);
        ((HomeActivity) getActivity()).setTitles(getString(R.string.ToDoList), null);

        photoViewContainer = view.findViewById(R.id.photoView);
        // Closing the overlay also clears the bitmap, so the image view stops holding it.
        photoViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoViewContainer.setVisibility(View.GONE);
                ((ImageView) photoViewContainer.getChildAt(0)).setImageBitmap(null);
            }
        });

        viewPager = view.findViewById(R.id.viewpager);
        setupViewPager();

        final TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Called after the adapter is set, since TabLayout builds its tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewPager);

        // Restores the saved tab after the page listener is attached.
        viewPager.setCurrentItem(AppPreferences.getInstance(getActivity()).getToDoTab());

        return view;
    }

    public View.OnClickListener photoClickListener;

    @Override
    public View.OnClickListener getPhotoClickListener() {
        return photoClickListener;
    }

    public ToDoFragment() {
        // getActivity() and photoViewContainer are read at click time, not here, because neither
        // is available while the constructor runs.
        photoClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String picturePath = (String) v.getTag();
                // The clicked view's tag holds a path relative to the gifts directory; a view with
                // no tag does nothing.
                if (picturePath == null) return;

                final File picture = new File(AppHelper.getGiftsDirectory(getActivity()), picturePath);

                // Child 0 must be a BitmapImageView; the overlay's close listener also casts it to
                // ImageView.
                photoViewContainer.setVisibility(View.VISIBLE);
                ((BitmapImageView) photoViewContainer.getChildAt(0)).loadFile(picture);
            }
        };
    }

    @Override
    public void setupToolbar(ActionBar actionBar) {
        actionBar.setTitle(R.string.ToDoList);
    }
}
