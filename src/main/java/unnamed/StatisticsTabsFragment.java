/*
 * Hosts the statistics screen: a view pager of four statistics pages with a tab strip linked to
 * it. onCreateView inflates the layout, gives the pager its adapter and then links the tabs. The
 * toolbar shows only the statistics title.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elvedex.android.christmasgifts.R;

public class StatisticsTabsFragment extends Fragment implements HomeActivity.HomeFragment {

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.statistics_fragment, container, false);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        setupViewPager();

        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // Tabs are linked after the pager is set up, since setupWithViewPager builds tabs from the
        // pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

        return rootView;
    }

    @Override
    public void setupToolbar(ActionBar actionBar) {
        // Only the title is set; the subtitle is left as it is.
        actionBar.setTitle(R.string.Statistics);
    }

    @Override
    public boolean consumeBackPress() {
        // Returning false leaves the back press to the host activity.
        return false;
    }

    /**
     * Access callbacks are required by HomeFragment but need no action here.
     */
    @Override
    public void onAccessGranted() {

    }

    @Override
    public void onAccessDenied() {

    }


    public void setupViewPager() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one, so they are kept and restored together with it.
        viewPager.setAdapter(new StatisticsPagerAdapter(this, getChildFragmentManager()));
    }

}
