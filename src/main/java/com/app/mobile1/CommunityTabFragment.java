package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd1.data.ZoneParams;

/**
 * The community tab of a personal page: the zone post list of that user.
 */
public class CommunityTabFragment extends ZonePostListFragment {

    public static CommunityTabFragment newInstance(PersonalInfo personalInfo) {
        CommunityTabFragment fragment = new CommunityTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", new ZoneParams().setUserId(personalInfo == null ? null : personalInfo.getId()));
        fragment.setArguments(args);
        return fragment;
    }
}
