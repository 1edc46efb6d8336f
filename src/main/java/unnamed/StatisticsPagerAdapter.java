/*
 * Supplies the four statistics pages and their tab titles. The titles are read from string
 * resources once, when the adapter is built, and every getPageTitle call wraps one of them in a
 * span with the app's default font. Each page is a new fragment made for its position. getCount,
 * the titles array and the switch in getItem must all agree on four pages.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elvedex.android.christmasgifts.R;

public class StatisticsPagerAdapter extends FragmentPagerAdapter
{
    public String[] titles;
    public Context context;

    public StatisticsPagerAdapter(StatisticsTabsFragment frag, FragmentManager fm)
    {
        super(fm);

        titles = null;

        // Read at construction, so the fragment must already be attached, as it is when built from
        // its onCreateView.
        context = frag.getContext();
        titles = new String[] { frag.getString(R.string.CurrentList), frag.getString(R.string.StatPerList), frag.getString(R.string.People), frag.getString(R.string.Store)};
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // A new styler on each call does not reload the font, since loaded typefaces stay in
        // TextStyler's shared map.
        TextStyler ts = new TextStyler(context);
        SpannableString t = new SpannableString(titles[position]);
        Typeface type = ts.getTypeface("ChristmasGifts-Default");
        t.setSpan(new CustomTypefaceSpan(type), 0, t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return t;
    }

    @Override
    public int getCount()
    {
        return 4;
    }

    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                return new CurrentListChartsFragment();
            case 1:
                return new PerListStatisticsFragment();
            case 2:
                return new PeopleStatisticsFragment();
            // Position 3 and any higher position fall to the store page.
            default:
                return new StoreStatisticsFragment();
        }
    }
}
