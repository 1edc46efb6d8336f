package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;

import com.elvedex.android.christmasgifts.R;

public class TabsPagerAdapter extends FragmentPagerAdapterBase
{
    public String[] titles;
    public Context context;

    public TabsPagerAdapter(StatisticsFragment3 frag, FragmentManagerBase fm)
    {
        super(fm);

        titles = null;

        context = frag.A();
        titles = new String[] { frag.getString(R.string.CurrentList), frag.getString(R.string.StatPerList), frag.getString(R.string.People), frag.getString(R.string.Store)};
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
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
}
