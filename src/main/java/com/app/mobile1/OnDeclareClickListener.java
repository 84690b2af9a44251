/*
 * Click handler for the team detail page that opens the declaration screen with team id, logo and
 * sport id. It acts only once the fragment's shared view model holds base info with a non-empty
 * logo; otherwise the click does nothing.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;

public class OnDeclareClickListener implements View.OnClickListener {
    private final TeamDetailFragment fragment;

    public OnDeclareClickListener(TeamDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.viewModel.baseInfoState != null
                && !TextUtils.isEmpty(fragment.viewModel.baseInfoState.getValidValue().getLogoUrl())) {
            Router.getInstance().build("/SCORE/PrivacyMyDeclareActivity").
                    withSerializable("teamId", fragment.teamId).
                    withSerializable("logo", fragment.viewModel.baseInfoState.getValidValue().getLogoUrl()).
                    withSerializable("sportId", fragment.sportId).
                    navigation(fragment.context);
        }
    }
}
