/*
 * Base screen for a tabbed match page. initData reads matchId, anchorId and screenWidth from the
 * fragment arguments, then calls the subclass's loadData. Subclasses fetch their data and call
 * setupViewPager, which asks initFragments to fill the shared titles and fragments lists, attaches
 * them to the pager and sizes the tabs evenly across the width. The placeholder view shows loading
 * and error states, and its retry button calls loadData again. setupViewPager relies on the
 * tabLayout and viewPager fields that initView assigns, so initView must have run first.
 */
package com.app.mobile1;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.data.MatchItemBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabFragment extends BaseFragment6 {

    public PlaceholderView placeholderView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public MatchViewModel viewModel;
    public String matchId;
    public String anchorId;
    public MatchItemBean matchItem = null;
    public int screenWidth;

    public int mode = 0;

    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.jmz;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        BaseBundle bundle = getArguments();
        if (bundle != null){
            matchId = bundle.getString("matchId");
            anchorId = bundle.getString("anchorId");
            // A missing screenWidth reads as 0, and setupViewPager then replaces it with the
            // device screen width.
            screenWidth = bundle.getInt("screenWidth");
        }
        loadData();
    }

    @Override
    public void initArguments() {
        super.initArguments();
        viewModel = getViewModel(MatchViewModel.class);
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.ce);
        tabLayout = (SlidingTabLayout) findChildView(R.id.jka);
        tabLayout.setSnapOnTabClick(true);
        viewPager = (ViewPager) findViewById(R.id.dk);
        // This limit is provisional: setupViewPager replaces it once the real number of fragments
        // is known.
        viewPager.setOffscreenPageLimit(2);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePlaceholderLoading();
                loadData();
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Codes 200 and 100200 show the given message in the error state; any other code shows an
     * empty message.
     */
    public void onRequestResult(int code, String message){
        showPlaceholderLoading();
        if (code == 200 || code == 100200){
            showPlaceholderError(message);
        }else {
            showPlaceholderError("");
        }
    }

    public abstract void loadData();

    public void setupViewPager(){
        initFragments();
        TabFragmentPagerAdapter adapter1 = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter1);
        // Keeps every page alive: with 4 fragments, the 3 pages around the current one stay
        // loaded.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        if (screenWidth <= 0) {
            screenWidth = ScreenUtils.getScreenWidth(getContext());
        }
        try {
            // Tabs share the width equally, e.g. 1080 px over 3 titles gives 360 px per tab.
            // Exceptions from tab setup are printed, not thrown, so the remaining steps still run.
            tabLayout.setTabWidth(screenWidth * 1F / titles.size());
            tabLayout.setViewPager(viewPager, titles);
            ViewTracker.INSTANCE.attachShockListener(tabLayout);
        }catch (Exception e){
            e.printStackTrace();
        }
        // When a subclass has set matchItem, its id replaces the matchId read from the arguments,
        // stored as a string.
        if (matchItem != null){
            matchId = matchItem.getMatchId() + "";
        }
        showPlaceholderLoading();
    }

    public abstract void initFragments();

    public boolean isModeOne(){
        return 1 == mode;
    }

    /**
     * Returns 0 when matchId is not a number, and also when it is null, since Integer.parseInt
     * throws NumberFormatException for null.
     */
    public int getMatchIdInt(){
        int matchIdInt = 0;
        try {
            matchIdInt = Integer.parseInt(matchId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return matchIdInt;
    }
}
