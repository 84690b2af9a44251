package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.kqd1.ui.profile.data.Player;

/**
 * Shows the player handed to newInstance: name, height, weight and nationality, one a line.
 */
public class PlayerInfoFragment extends AliasInfoFragment {

    public static PlayerInfoFragment newInstance(Player player) {
        PlayerInfoFragment fragment = new PlayerInfoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ALIAS, player == null ? "" : player.getCnName() + "\n" + player.getHeight() + "cm\n"
                + player.getWeight() + "kg\n" + player.getNationality());
        fragment.setArguments(args);
        return fragment;
    }
}
