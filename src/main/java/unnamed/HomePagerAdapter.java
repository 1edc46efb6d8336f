/*
 * Pager adapter for the five home tabs. getItem builds a fresh fragment for a position, and TITLES
 * gives that position's title in the same order. The count comes from TITLES, so a new tab needs
 * both a title entry and a matching case in getItem.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elvedex.android.christmasgifts.R;

/**
 * The tabs of the home screen: budget, people, gifts, closet and to-do.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    public static final int[] TITLES = {R.string.Budget, R.string.People, R.string.Gifts, R.string.InCloset, R.string.ToDoList};

    /**
     * Used only to resolve the title strings.
     */
    public Fragment fragment;

    public HomePagerAdapter(Fragment fragment, FragmentManager fragmentManager) {
        // FragmentPagerAdapter keeps created fragments in the manager and calls getItem only for
        // positions it has no fragment for.
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeContentBudgetFragment();
            case 1:
                return new HomePeopleFragment();
            case 2:
                return new HomeGiftsFragment();
            case 3:
                return InClosetFragment.newInstance();
            // Position 4, and any position past it, gets the to-do page.
            default:
                return new HomeTodoFragment();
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
