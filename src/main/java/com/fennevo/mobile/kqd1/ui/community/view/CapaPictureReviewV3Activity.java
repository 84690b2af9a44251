/*
 * Shows a two-tab screen (person news and community posts) with a back icon that closes it.
 * start() passes the wanted tab position under the "INDEXT" extra, and initViews reads it back and
 * builds the pager. The titles and fragments lists are filled in the same order, so position 0 and
 * position 1 match in both.
 */
package com.fennevo.mobile.kqd1.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.CommunityPostListFragment;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.PersonNewsFragment2;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.StringRes6;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.StatusBarStyler;

import java.util.ArrayList;

public class CapaPictureReviewV3Activity extends SystemBarActivity {
   public ImageView backIcon;
   public SlidingTabLayout tabLayout;
   public ViewPager viewPager;
   public ArrayList<String> titles = new ArrayList<>();
   public ArrayList<Fragment> fragments = new ArrayList<>();
   public int initialIndex;

   /**
    * The index should be 0 or 1, the two tabs that initViews builds. The extra key must stay the
    * same as the one initViews reads.
    */
   public static void  start(Context context,int index){
       Intent intent = new Intent(context, CapaPictureReviewV3Activity.class);
       intent.putExtra("INDEXT",index);
       context.startActivity(intent);
   }

    @Override
    public void initData() {

    }

    @Override
    public void applyStatusBar() {
        // The status bar is made transparent and its icons are not set to dark. The
        // status_bar_view spacer, sized in initViews, stands in the space the bar covers.
        StatusBarStyler.with(this).statusBarColor(ColorRes2.transparent).navigationBarColor(getStatusBarColor())
              .statusBarDarkFont(false).init();
    }

    @Override
    public int getLayoutId() {
           return LayoutRes4.activity_capa_picture_review;
    }

    @Override
    public void bindEvents() {

    }


    @Override
    public void initViews() {
        // Falls back to the first tab when the activity was launched without the extra.
        initialIndex = getIntent().getIntExtra("INDEXT",0);
       View  statusBar = findViewTyped(ViewIds5.status_bar_view);
       // The spacer's height is set at runtime to the device's status bar height; for example, a
       // 72 px bar gives a 72 px spacer.
       int h =  StatusBarUtils.getStatusBarHeight(this);
       ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
       layoutParams.height = h;
       statusBar.setLayoutParams(layoutParams);
       backIcon = (ImageView)findViewById(ViewIds5.iv_back);
       tabLayout = (SlidingTabLayout)findViewById(ViewIds5.tab_layout);
       viewPager = (ViewPager)findViewById(ViewIds5.view_pager);

       backIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });
        titles.add(getString(StringRes6.tab_person_news));
        titles.add(getString(StringRes6.tab_community_posts));
        // Fragments are added in the same order as titles, so adapter page i shows the tab titled
        // titles[i].
        fragments.add(PersonNewsFragment2.newInstance("",true,0,hashCode()));
        fragments.add(CommunityPostListFragment.newInstance());
       TabFragmentPagerAdapter mAdapter =
               new TabFragmentPagerAdapter(getSupportFragmentManager(),
                       fragments);
       viewPager.setAdapter(mAdapter);
       tabLayout.setViewPager(viewPager, titles);
       // The tab strip and the pager are both moved to the start index, so the highlighted tab and
       // the shown page agree.
       tabLayout.setCurrentTab(initialIndex);
       viewPager.setCurrentItem(initialIndex);
    }

    @Override
    public void onViewClick(View view) {

    }


}
