/*
 * Supplies the five to-do pages to a pager. getItem picks the fragment for a position, and TITLES
 * gives that page's title, so the order in TITLES must follow the switch in getItem. getCount is
 * TITLES.length.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elvedex.android.christmasgifts.R;

/**
 * The pages of the to-do list: missed, to buy, ordered, to wrap and done.
 */
public class TodoPagerAdapter extends FragmentPagerAdapter {
    public static final int[] TITLES = {R.string.Missed, R.string.ToBuy, R.string.Ordered, R.string.ToWrap, R.string.Done};

    public Fragment fragment;

    public TodoPagerAdapter(Fragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MissedTodoFragment.newInstance();
            case 1:
                return new ToDoToBuyFragment();
            case 2:
                return new ToDoOrderedFragment();
            case 3:
                return new ToDoToWrapFragment();
            default:
                // Any position from 4 up returns the done page.
                return new ToDoDoneFragment();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title string is resolved through the held fragment, so that fragment must be
        // attached when titles are asked for.
        return fragment.getString(TITLES[position]);
    }
}
