/*
 * Shows the signed-in user's own content as swipeable tabs built from their personal info.
 * bindEvents and initData both use the view model, so onPostInit must create it before they run.
 * bindEvents starts the load when a user is signed in. The observer set in initData hides the
 * placeholder and then builds the tabs, shows an empty state, or shows an error whose retry
 * reloads. setupTabs always adds a posts tab first, then adds dynamic, material and headline tabs
 * from the anchor, prophecy-author and editor flags.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd1.data.AnchorZoneParams;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.IdRes4;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.PersonalInfoViewModel;
import com.app.mobile1.Resource;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;

public class EmceePreDropGoodActivity extends SystemBarActivity {
    //标题栏
    public CommonTitleBar titleBar;
    //占位
    public PlaceholderView placeholderView;
    public RelativeLayout tabContainer;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Parallel lists: the fragment at each index is the page for the title at the same index, so
     * setupTabs always adds to both together.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public TabFragmentPagerAdapter pagerAdapter;

    /**
     * Created in onPostInit; bindEvents, initData and the retry listener all use it directly.
     */
    public PersonalInfoViewModel viewModel;

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_emcee_pre_drop_good;
    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(IdRes4.title_bar);
        placeholderView = (PlaceholderView) findViewById(IdRes4.placeholder_view);
        tabContainer = (RelativeLayout) findViewById(IdRes4.rl_tab_container);
        tabLayout = (SlidingTabLayout) findViewById(IdRes4.tab_layout);

        viewPager = (ViewPager) findViewById(IdRes4.view_pager);
    }

    @Override
    public void bindEvents() {

        // Nothing is loaded when there is no signed-in user, so the page keeps whatever
        // placeholder state it had.
        UserInfo userInfo = UserSession.getUserInfo();
        if(userInfo != null){
            showPageLoading();
            viewModel.loadPersonalInfo(userInfo.getUid());
        }

    }

    @Override
    public void initData() {

        titleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));

        viewModel.personalInfo.observe(this, new Observer<Resource<PersonalInfo>>() {
            @Override
            public void onChanged(final Resource<PersonalInfo> resource) {

                // The loading placeholder is hidden first, whatever the outcome, and then replaced
                // by the tabs, the empty view or the error view.
                hidePlaceholder();
                if(resource.isSuccessed()){
                    if(resource.getData() != null){
                        PersonalInfo mPersonalInfo = resource.getData();
                        setupTabs(mPersonalInfo);
                    }else {
                        showNoData();
                    }
                }else{
                      // The error view is shown with an empty message; its retry action is set up
                      // below.
                      showErrorMessage("");
                }
            }

        });

        // Retry repeats the load from bindEvents, again only when a user is signed in.
        setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UserInfo userInfo = UserSession.getUserInfo();

                if(userInfo != null) {
                    showPageLoading();
                    viewModel.loadPersonalInfo(userInfo.getUid());
                }
            }
        });
    }

    private void onTitleBarClick(View v, int action, String extra) {
        // Action codes 1 and 2 close the screen; other codes are ignored.
        if(action == 2 || action == 1){
            finish();
        }
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(PersonalInfoViewModel.class);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }


    /**
     * The posts page gets its ZoneParams through a Bundle set as fragment arguments, while the
     * other pages get theirs through router extras. The params passed to the posts, dynamic and
     * headline pages carry this activity's hashCode as the parent hash code.
     */
    public final void setupTabs(PersonalInfo mPersonalInfo) {

            // the tab bar is only shown when there is more than the posts tab
            if(mPersonalInfo.isAnchor() || mPersonalInfo.getIsEditor() != 0 || mPersonalInfo.getIsProphecyAuthor() != 0){
                // The bar is shown when the editor or prophecy-author flag is non-zero, but the
                // matching extra tabs need the value 1. So a flag of 2, with no anchor status,
                // shows the bar over the posts tab alone.
                tabContainer.setVisibility(View.VISIBLE);
                // Titles embed the count; for example, a post count of 12 gives "帖子(12)".
                titles.add("帖子("+ mPersonalInfo.getPostCount() +")");
                Fragment personalPosts = (Fragment) ArouterHelper.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation();
                Bundle bundle3 = new Bundle();
                ZoneParams params1 = new ZoneParams();
                params1.setUserId(mPersonalInfo.getUserId() + "");
                params1.setParentHashCode(hashCode());
                bundle3.putSerializable("params",params1);
                personalPosts.setArguments(bundle3);
                fragments.add(personalPosts);
                if(mPersonalInfo.isAnchor()){
                    titles.add("动态("+ mPersonalInfo.getDynamicCount()+")");
                    AnchorZoneParams params = new AnchorZoneParams();
                    params.setAnchorId(mPersonalInfo.getAnchorId());
                    params.setUserId(mPersonalInfo.getUserId() + "");
                    params.setIndex(0);
                    params.setParentHashCode(hashCode());
                    Fragment liveZoneDynamicFragment = (Fragment) ArouterHelper.getInstance().build("/LIVEzone/AnchorDynamicFragment").withSerializable("params",params).navigation();
                    fragments.add(liveZoneDynamicFragment);
                }
                if(mPersonalInfo.getIsProphecyAuthor() == 1){
                    titles.add("有料("+ mPersonalInfo.getInformationCount() +")");
                    // The material page receives a new PersonalInfo that holds only the user id,
                    // not the loaded object.
                    PersonalInfo params = new PersonalInfo();
                    params.setUserId(mPersonalInfo.getUserId());
                    Fragment materialPublishFragment = (Fragment) ArouterHelper.getInstance().build("/INFORMATION/MaterialPublishFragment").withSerializable("personalInfo",params).navigation();
                    fragments.add(materialPublishFragment);
                }
                if(mPersonalInfo.getIsEditor() == 1){
                    titles.add("头条("+ mPersonalInfo.getArticleCount() +")");
                    Fragment infoZonePublishFragment = (Fragment) ArouterHelper.getInstance().build("/INFORMATION/InfoZonePublishFragment")
                            .withString("personal_user_id", mPersonalInfo.getUserId() + "")
                            .withInt("type", -1)
                            .withInt("index", 0)
                            .withInt("parentHashCode", hashCode())
                            .navigation();

                    fragments.add(infoZonePublishFragment);
                }
            }else{
                // Without any of the flags, the tab strip is hidden and the pager holds only the
                // posts page.
                tabContainer.setVisibility(View.GONE);
                titles.add("帖子("+ mPersonalInfo.getPostCount() +")");
                Fragment personalPostsFragment = (Fragment) ArouterHelper.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation();
                Bundle bundle3 = new Bundle();
                ZoneParams params1 = new ZoneParams();
                params1.setUserId(mPersonalInfo.getUserId() + "");
                params1.setParentHashCode(hashCode());
                bundle3.putSerializable("params",params1);
                personalPostsFragment.setArguments(bundle3);
                fragments.add(personalPostsFragment);
            }

        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager,titles);

        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            // Hiding a tab needs no action here.
            @Override
            public void onHide(int position) {

            }

            @Override
            public void onShow(int position) {
                // Every tap on a tab, the current one too, notifies ViewTracker.
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }
}
