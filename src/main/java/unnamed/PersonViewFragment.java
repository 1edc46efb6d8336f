/*
 * Hosts a tabbed pager for one person. onCreateView reads the person id from the arguments and
 * gives it to a pager adapter, which builds one child fragment per tab from that id, and the tab
 * bar follows the pager. The HomeFragment hooks do nothing here: the toolbar is not changed, back
 * presses are not consumed and access results are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvedex.android.christmasgifts.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Screen 1003, a person: their gifts on the current list, then their gifts and their ideas from the
 * other lists, one page each.
 */
public class PersonViewFragment extends Fragment implements HomeActivity.HomeFragment {

    public static class PersonViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length sets the tab count, and its order must match the positions handled in
         * getItem.
         */
        public static final int[] TITLES = {R.string.Gifts, R.string.PreviousGifts, R.string.PreviousIdeas};

        /**
         * Kept only to resolve the tab titles as strings.
         */
        public Fragment fragment;
        public long personId;

        public PersonViewPagerAdapter(Fragment fragment, FragmentManager fragmentManager, long personId) {
            super(fragmentManager);
            this.fragment = fragment;
            this.personId = personId;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return PersonGiftsFragment.newInstance(personId);
                case 1:
                    return PreviousGiftsFragment.newInstance(personId);
                // Every position from 2 upward lands here, though getCount limits positions to 0
                // through 2.
                default:
                    return PersonPreviousGiftsFragment.newInstance(personId);
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragment.getString(TITLES[position]);
        }
    }

    public long personId;

    public static PersonViewFragment newInstance(long personId) {
        PersonViewFragment fragment = new PersonViewFragment();
        Bundle args = new Bundle(1);
        args.putLong("personId", personId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tabs_pager, container, false);
        // With no default given, a missing argument reads as 0.
        personId = getArguments().getLong("personId");
        ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager ties the pages to this fragment, so they are removed along
        // with it.
        pager.setAdapter(new PersonViewPagerAdapter(this, getChildFragmentManager(), personId));
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return view;
    }

    @Override
    public void setupToolbar(ActionBar actionBar) {
        // The gifts page sets the person's name as the title once it is loaded.
    }

    @Override
    public boolean consumeBackPress() {
        // Returning false leaves the back press to the host.
        return false;
    }

    @Override
    public void onAccessGranted() {
    }

    @Override
    public void onAccessDenied() {
    }
}
