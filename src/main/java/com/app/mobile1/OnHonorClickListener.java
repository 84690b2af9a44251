/*
 * Click handler that switches the host pager to item index 3; the fragment's activity must be an
 * ExternalWebViewActivityV3, since it is cast without a check.
 */
package com.app.mobile1;

import android.view.View;

import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;

public class OnHonorClickListener implements View.OnClickListener {
    private final TeamDetailFragment fragment;

    public OnHonorClickListener(TeamDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ExternalWebViewActivityV3 teamMatchLibTabActivity3 = (ExternalWebViewActivityV3) fragment.getActivity();
        teamMatchLibTabActivity3.viewPager.setCurrentItem(3);
    }
}
