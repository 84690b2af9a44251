/*
 * Player profile screen built on the shared tab layout. launch starts it with the player id as an
 * extra, initViews reads that id back and creates the AuthRepository, and loadData sends the id to
 * the player-info endpoint. On success the player is stored, the header stats, photo and name are
 * filled, and setupTabs builds three tabs from that player. On failure the loading dialog is
 * dismissed and an error message is shown.
 */
package com.fennevo.mobile.kqd1.ui.profile.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd1.ui.profile.data.Player;
import com.app.mobile1.AliasInfoFragment;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.AuthRepository;
import com.app.mobile1.BaseFragment6;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.PlayerInfoFragment;
import com.app.mobile1.PlayerTabFragment;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThBiPhActivity extends ProfileBaseActivity {
    public MultTextView infoStatsView;
    public MultTextView bodyStatsView;
    public ImageView photoView;
    public TextView nameView;

    /**
     * Null until the first successful response in loadData.
     */
    public Player player;

    public AuthRepository requester;

    public String playerId;

    public static void launch(Context context,String playerId,String cnName) {
        // An empty or null id opens nothing, so the screen never starts without a player to
        // request.
        if(TextUtils.isEmpty(playerId)) {
            return;
        }

        Intent intent = new Intent(context,ThBiPhActivity.class);
        intent.putExtra("playerId",playerId);

        context.startActivity(intent);
    }

    @Override
    public List<BaseFragment6> createFragments() {
        List<BaseFragment6> list = new ArrayList<>();
        // The order must match getTitles: alias, then player data, then player info.
        list.add(AliasInfoFragment.newInstance(player.getCnAlias()));
        list.add(PlayerTabFragment.newInstance(playerId));
        list.add(PlayerInfoFragment.newInstance(player));

        return list;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutRes4.layout_player_header;
    }

    @Override
    public String[] getTitles() {
        return new String[] {
                ResourceUtils.getString(StringRes6.tab_player_alias),
                ResourceUtils.getString(StringRes6.tab_player_data),
                ResourceUtils.getString(StringRes6.tab_player_info)
        };
    }

    @Override
    public void initViews() {
        super.initViews();
        // loadData sends this id as its only parameter, so it must be read before the first load.
        playerId = getIntent().getStringExtra("playerId");
        requester = new AuthRepository();
        infoStatsView = findViewById(ViewIds5.tv_stat_labels);
        bodyStatsView = findViewById(ViewIds5.tv_player_stats);
        photoView = findViewById(ViewIds5.iv_player_photo);
        nameView = findViewById(ViewIds5.tv_player_name);

        infoStatsView.setTexts(ResourceUtils.getString(StringRes6.label_height),
                ResourceUtils.getString(StringRes6.label_weight),ResourceUtils.getString(StringRes6.label_nationality));
    }

    @Override
    public void loadData() {
        // This screen uses a loading dialog rather than the page placeholder, so both callbacks
        // below dismiss it first.
        showLoadingDialog();

        Map<String,String> params = new HashMap<>();
        params.put("playerId",playerId);

        requester.getRequest(AuthRepository.PLAYER_INFO, params, Player.class, new ApiCallback<Player>(this) {
            @Override
            public void onSuccess(Player  response) {
                dismissLoading();
                if(response == null) {
                    showEmptyMessage(ResourceUtils.getString(StringRes6.empty_data));
                }else {
                    player = response;

                    // For example, height 180 and weight 75 show as "180cm" and "75kg" beside the
                    // nationality.
                    bodyStatsView.setTexts(response.getHeight()+"cm",
                            response.getWeight()+"kg",
                            response.getNationality());

                    ImageLoader.loadPlaceholderImage(ThBiPhActivity.this.getBaseContext(),response.getPicUrl(),photoView);
                    nameView.setText(response.getCnName());
                    // The tabs are built only after player is set, because createFragments
                    // dereferences it.
                    setupTabs();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissLoading();
                showErrorMessage(ResourceUtils.getString(StringRes6.load_failed));
            }
        });
    }
}
