package com.app.mobile1;

/**
 * The club's season tab: the survey of the season handed to newInstance.
 */
public class ClubSeasonFragment extends SeasonMatchSurveyFragment {

    public static ClubSeasonFragment newInstance(String teamId, String seasonId) {
        ClubSeasonFragment fragment = new ClubSeasonFragment();
        fragment.setArguments(SeasonMatchSurveyFragment.newInstance(seasonId).getArguments());
        fragment.getArguments().putString("teamId", teamId);
        return fragment;
    }
}
