/*
 * Shows a three-tab pager (zone, reservations, records) for the profile passed in through the
 * fragment arguments. initArguments reads the serialized profile and the anchor id, initView finds
 * the tab strip and pager, and setupTabs pairs the titles with child pages built from shared
 * parameters. Two lifecycle-bound event-bus observers, registered in setupListeners, handle post
 * and comment events. When the profile belongs to the signed-in user, they raise a counter on the
 * profile, rebind the tab titles and ask the adapter to refresh. Visibility hints received by this
 * fragment are passed on to the page currently shown.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.kqd1.data.AnchorZoneParams;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.PersonalInfo;

import java.util.Arrays;
import java.util.List;

public class AnchorZoneTabFragment extends BaseFragment6 {

    public PersonalInfo personalInfo;
    public String anchorId;
    public List<String> tabTitles;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TabFragmentPagerAdapter adapter;

    /**
     * Stores the profile and anchor id in the argument bundle, which Android keeps across fragment
     * recreation; initArguments reads them back under the same two keys.
     */
    public static AnchorZoneTabFragment newInstance(PersonalInfo personalInfo, String anchorId) {
        AnchorZoneTabFragment fragment = new AnchorZoneTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        bundle.putString("anchorId", anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupListeners() {
        observeReplyTie();
        observeLikePublicComment();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle arguments = getArguments();
        // A missing bundle is replaced by an empty one, so a fragment built without newInstance
        // still ends up with a default profile and a null anchorId.
        if (arguments == null) {
            arguments = new Bundle();
        }
        this.personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        this.anchorId = arguments.getString("anchorId");
        // A default PersonalInfo keeps the personalInfo.getId() calls in buildFragments from
        // failing on a null profile.
        if (this.personalInfo == null) {
            this.personalInfo = new PersonalInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_anchor_zone_tab;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so the title and page lists can
     * be read and replaced but not grown or shrunk.
     */
    public final <T> List<T> toList(T... objs) {
        return Arrays.asList(objs);
    }

    //作者 评论
    public final void observeReplyTie() {
        // The observer is tied to this fragment's lifecycle; each author-reply event goes through
        // refreshTabsOnPost.
        LiveEventBus.get("key_author_replay_tie", CommunityPostList.class).observe(this, streamVideoComment -> {
            refreshTabsOnPost(streamVideoComment);
        });
    }

    //公共的评论点赞
    public final void observeLikePublicComment() {
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class).observe(this, new Observer<CommunityPostList>() {
            @Override
            public void onChanged(CommunityPostList streamVideoComment) {
                // Null events are dropped; otherwise this does the same rebind as
                // refreshTabsOnPost, but through buildCommentTitles, so it is the comment count
                // that grows.
                if (streamVideoComment == null) return;

                // Only the signed-in user's own zone reacts, and only after setupTabs has created
                // the adapter.
                if (isCurrentUser()) {
                    if (adapter != null) {
                        tabTitles = buildCommentTitles();
                        if (tabLayout != null && viewPager != null) {
                            tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * For the user's own profile this raises postCount through buildPostTitles, hands the new
     * titles to the tab strip and tells the adapter its data changed; other profiles and null
     * events are ignored.
     */
    private void refreshTabsOnPost(CommunityPostList streamVideoComment) {
        if (streamVideoComment == null) return;

        if (isCurrentUser()) {
            if (adapter != null) {
                tabTitles = buildPostTitles();
                if (tabLayout != null && viewPager != null) {
                    tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The returned titles do not depend on the count; the call's effect is that the profile's
     * postCount grows by one each time, for example 4 becomes 5. The first title reads as the
     * user's own zone for the signed-in user and as the anchor zone otherwise.
     */
    public final List<String> buildPostTitles() {
        if (personalInfo == null) {
            return toList(new String[]{getString(isCurrentUser() ? StringRes6.tab_my_zone : StringRes6.tab_anchor_zone), getString(StringRes6.tab_reservation),
                    getString(StringRes6.tab_record)});
        } else {
            int postCount = personalInfo.getPostCount();
            personalInfo.setPostCount(postCount + 1);
        }

        return toList(new String[]{getString(isCurrentUser() ? StringRes6.tab_my_zone : StringRes6.tab_anchor_zone), getString(StringRes6.tab_reservation),
                getString(StringRes6.tab_record)});

    }

    /**
     * Same as buildPostTitles, but each call raises commentCount by one instead.
     */
    public final List<String> buildCommentTitles() {
        if (personalInfo == null) {
            return toList(new String[]{getString(isCurrentUser() ? StringRes6.tab_my_zone : StringRes6.tab_anchor_zone), getString(StringRes6.tab_reservation),
                    getString(StringRes6.tab_record)});

        } else {
            int commentCount = personalInfo.getCommentCount();
            personalInfo.setCommentCount(commentCount + 1);
        }

        return toList(new String[]{getString(isCurrentUser() ? StringRes6.tab_my_zone : StringRes6.tab_anchor_zone), getString(StringRes6.tab_reservation),
                getString(StringRes6.tab_record)});
    }

    /**
     * The three parameter sets share anchorId, the profile's user id and this fragment's hashCode
     * as the parent marker. Their index of 0, 1 or 2 matches the tab position, and only the
     * reservation set carries from "zone".
     */
    public final List<Fragment> buildFragments() {
        AnchorZoneParams params = new AnchorZoneParams();
        params.setAnchorId(anchorId);
        params.setUserId(personalInfo.getId());
        params.setIndex(0);
        params.setParentHashCode(hashCode());

        AnchorZoneParams params2 = new AnchorZoneParams();
        params2.setAnchorId(anchorId);
        params2.setFrom("zone");
        params2.setUserId(personalInfo.getId());
        params2.setIndex(1);
        params2.setParentHashCode(hashCode());

        AnchorZoneParams params3 = new AnchorZoneParams();
        params3.setAnchorId(anchorId);
        params3.setUserId(personalInfo.getId());
        params3.setIndex(2);
        params3.setParentHashCode(hashCode());

        // The reservation page is looked up through Router by route path and cast to Fragment,
        // while the other two pages are created directly.
        List<Fragment> fragments = toList(new Fragment[]{BaseListFragment3.newInstance(params),
                (Fragment) Router.getInstance().build("/LIVE/AnchorReservationRcvFragment")
                        .withSerializable("params", params2).navigation(),
                AnchorRecordFragment.newInstance(params3)
        });

        return fragments;
    }

    /**
     * Both branches return the same three titles; only the first label depends on isCurrentUser.
     */
    public List<String> buildDefaultTitles() {
        if (personalInfo == null) {
            return toList(new String[]{getString(isCurrentUser() ? StringRes6.tab_my_zone : StringRes6.tab_anchor_zone), getString(StringRes6.tab_reservation),
                    getString(StringRes6.tab_record)});
        }

        return toList(new String[]{getString(isCurrentUser() ? StringRes6.tab_my_zone : StringRes6.tab_anchor_zone), getString(StringRes6.tab_reservation),
                getString(StringRes6.tab_record)});
    }

    @Override
    public void initView() {
        // The views must be found before setupTabs, which uses them without null checks.
        tabLayout = (SlidingTabLayout) findViewById(ViewIds5.tab_layout);
        viewPager = (ViewPager) findViewById(ViewIds5.view_pager);
        setupTabs();
    }

    public final void setupTabs() {
        tabTitles = buildDefaultTitles();
        final List<Fragment> fragments = buildFragments();
        // If either list is empty, nothing is bound and adapter stays null.
        if (!isNotEmpty(tabTitles)
                || !isNotEmpty(fragments)) {
            return;
        }

        // Titles and pages must line up one to one. Otherwise adapter stays null, and the event
        // refreshes and the visibility forwarding then do nothing.
        if (tabTitles.size() == fragments.size()) {
            adapter = new TabFragmentPagerAdapter(getChildFragmentManager(),
                    fragments);

            viewPager.setAdapter(adapter);
            // With three pages the offscreen limit is 2, so all pages stay alive while switching
            // tabs.
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
            viewPager.setCurrentItem(0);
            tabLayout.setSnapOnTabClick(true);
            tabLayout.setViewPager(viewPager, tabTitles);

            tabLayout.setGradientIndicatorDrawable(DrawableRes3.tab_indicator_gradient);
        }
    }

    public final boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public void onViewCreated(View mRootView) {
    }

    /**
     * The session id is turned into a string before comparing, so a user id of 42 matches a
     * profile id of "42", and a null profile id never matches.
     */
    public final boolean isCurrentUser() {
        if (personalInfo != null) {
            String userId = personalInfo.getId();
            return String.valueOf(UserSession.getUserId()).equals(userId);
        }
        return false;
    }

    //将可见状态同步给当前页面
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only the current page gets the hint, and only when its index lies from 0 to one below
        // the adapter's page count.
        super.setUserVisibleHint(isVisibleToUser);
        if (adapter != null) {
            if (viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                if (adapter.getCount() > currentItem && currentItem > -1) {
                    Fragment fragment = adapter.getItem(currentItem);
                    if (fragment != null) {
                        fragment.setUserVisibleHint(isVisibleToUser);
                    }
                }
            }
        }
    }
}
