package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevo.mobile.R;
import com.fennevo.mobile.main.widget.BtTypeSelector;
import com.fennevo.mobile.widget.PowerTextView;

/**
 * Holds the views of the betting layout. Every one is required, so none is null.
 */
public final class BettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final PowerTextView leagueText;
    @NonNull
    public final PowerTextView hostTeamText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final PowerTextView guestTeamText;
    @NonNull
    public final TextView playTypeText;
    @NonNull
    public final TextView placeTypeText;
    @NonNull
    public final TextView selectionText;
    @NonNull
    public final TextView oddsValueText;
    @NonNull
    public final TextView oddsLabel;
    @NonNull
    public final PowerTextView acceptOddsText;
    @NonNull
    public final TextView modeTitleText;
    @NonNull
    public final TextView quickModeButton;
    @NonNull
    public final TextView modeLabel;
    @NonNull
    public final BtTypeSelector diamondSelector;
    @NonNull
    public final BtTypeSelector ticketSelector;
    @NonNull
    public final TextView ticketTipText;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final View restoreButton;
    @NonNull
    public final TextView expectedAmountText;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final LinearLayout confirmButton;
    @NonNull
    public final ImageView confirmIcon;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final View loadingAnchor;

    public BettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        leagueText = find(rootView, R.id.betting_league_text);
        hostTeamText = find(rootView, R.id.betting_host_team_text);
        scoreText = find(rootView, R.id.betting_score_text);
        guestTeamText = find(rootView, R.id.betting_guest_team_text);
        playTypeText = find(rootView, R.id.betting_play_type_text);
        placeTypeText = find(rootView, R.id.betting_place_type_text);
        selectionText = find(rootView, R.id.betting_selection_text);
        oddsValueText = find(rootView, R.id.betting_odds_value_text);
        oddsLabel = find(rootView, R.id.betting_odds_label);
        acceptOddsText = find(rootView, R.id.betting_accept_odds_text);
        modeTitleText = find(rootView, R.id.betting_mode_title_text);
        quickModeButton = find(rootView, R.id.betting_quick_mode_button);
        modeLabel = find(rootView, R.id.betting_mode_label);
        diamondSelector = find(rootView, R.id.betting_diamond_selector);
        ticketSelector = find(rootView, R.id.betting_ticket_selector);
        ticketTipText = find(rootView, R.id.betting_ticket_tip_text);
        amountInput = find(rootView, R.id.betting_amount_input);
        restoreButton = find(rootView, R.id.betting_restore_button);
        expectedAmountText = find(rootView, R.id.betting_expected_amount_text);
        submitButton = find(rootView, R.id.betting_submit_button);
        confirmButton = find(rootView, R.id.betting_confirm_button);
        confirmIcon = find(rootView, R.id.betting_confirm_icon);
        confirmText = find(rootView, R.id.betting_confirm_text);
        loadingAnchor = find(rootView, R.id.betting_loading_anchor);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BettingBinding inflate(@NonNull LayoutInflater inflater) {
        return new BettingBinding((LinearLayout) inflater.inflate(R.layout.fragment_betting, null, false));
    }

    /**
     * A missing view throws, naming its id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
