package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.kqd1.ui.profile.data.Player;

/**
 * Shows the player handed to newInstance: name, height, weight and nationality, one a line.
 */
public class PlayerInfoFragment extends BaseFragment6 {
    public Player player;

    public static PlayerInfoFragment newInstance(Player player) {
        PlayerInfoFragment fragment = new PlayerInfoFragment();
        fragment.player = player;
        return fragment;
    }

    @Override
    public View createFallbackView() {
        TextView infoView = new TextView(getActivity());
        if (player != null) {
            infoView.setText(player.getCnName() + "\n" + player.getHeight() + "cm\n"
                    + player.getWeight() + "kg\n" + player.getNationality());
        }
        return infoView;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initData() {
    }
}
