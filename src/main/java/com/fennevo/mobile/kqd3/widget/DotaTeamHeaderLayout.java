/*
 * Binds a team-versus-team header with four blocks. A team block holds two logos and names, a
 * player block has the same shape, a centre block holds four description lines per side, and a
 * recycler list shows percentage rows. Each setter fills one block from its model and does nothing
 * when the model or its key view is missing. setTeam and setCenter also hide their block when the
 * model says it should not be shown. The list receives its adapter from outside through
 * setPercentAdapter, the only place percentAdapter is assigned.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd3.model.MatchDesc;
import com.fennevo.mobile.kqd3.model.MatchDescRes;
import com.fennevo.mobile.kqd3.model.MatchDescTeam;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes2;

public class DotaTeamHeaderLayout extends LinearLayout {
    public ConstraintLayout teamContainer;
    public ConstraintLayout centerContainer;
    public TextView playerLeftName;
    public TextView playerRightName;
    public TextView teamLeftName;
    public TextView teamRightName;
    public ImageView teamLeftLogo;
    public ImageView teamRightLogo;
    public ImageView playerLeftLogo;
    public ImageView playerRightLogo;
    public TextView matchDesc0Host;
    public TextView matchDesc0Away;
    public TextView matchDesc1Host;
    public TextView matchDesc1Away;
    public TextView matchDesc2Host;
    public TextView matchDesc2Away;
    public TextView matchDesc3Host;
    public TextView matchDesc3Away;
    public RecyclerView percentRecycler;
    /**
     * Stays null until setPercentAdapter succeeds, so getPercentRcvAdapter returns null before
     * then.
     */
    public BaseQuickAdapter2 percentAdapter;

    public DotaTeamHeaderLayout(Context context) {
        super(context);
        initViews();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor. The four label views are used only here to set their fixed
     * captions, so no field keeps them.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_dota_team_header, this);

        teamContainer = findViewById(IdRes3.cl_team);
        centerContainer = findViewById(IdRes3.cl_center);

        teamLeftLogo = findViewById(IdRes3.iv_team_left_logo);
        teamLeftName = findViewById(IdRes3.tv_team_left_name);
        teamRightLogo = findViewById(IdRes3.iv_team_right_logo);
        teamRightName = findViewById(IdRes3.tv_team_right_name);

        playerLeftLogo = findViewById(IdRes3.iv_player_left_logo);
        playerLeftName = findViewById(IdRes3.tv_player_left_name);
        playerRightLogo = findViewById(IdRes3.iv_player_right_logo);
        playerRightName = findViewById(IdRes3.tv_player_right_name);

        TextView shortNameLabel = findViewById(IdRes3.tv_short_name_label);
        TextView fullNameLabel = findViewById(IdRes3.tv_full_name_label);
        TextView locationName = findViewById(IdRes3.tv_region_label);
        TextView leagueName = findViewById(IdRes3.tv_division_label);

        matchDesc0Host = findViewById(IdRes3.tv_host_desc0);
        matchDesc1Host = findViewById(IdRes3.tv_host_desc1);
        matchDesc2Host = findViewById(IdRes3.tv_host_desc2);
        matchDesc3Host = findViewById(IdRes3.tv_host_desc3);

        matchDesc0Away = findViewById(IdRes3.tv_away_desc0);
        matchDesc1Away = findViewById(IdRes3.tv_away_desc1);
        matchDesc2Away = findViewById(IdRes3.tv_away_desc2);
        matchDesc3Away = findViewById(IdRes3.tv_away_desc3);

        percentRecycler = findViewById(IdRes3.rv_percent);

        shortNameLabel.setText("战队简称");
        fullNameLabel.setText("战队全称");
        locationName.setText("所在地区");
        leagueName.setText("所在赛区");
    }

    public BaseQuickAdapter2 getPercentRcvAdapter() {
        return percentAdapter;
    }

    /**
     * When isShowCenter is false, hides the centre block and stops without touching the texts, so
     * they keep their last values. A null host or away is replaced with a new MatchDesc, so that
     * side is filled from the empty object instead of being skipped.
     */
    public void setCenter(MatchDescRes matchDesc) {
        if (matchDesc == null || centerContainer == null) {
            return;
        }
        if (!matchDesc.isShowCenter()) {
            centerContainer.setVisibility(View.GONE);
            return;
        }
        centerContainer.setVisibility(View.VISIBLE);
        MatchDesc left = matchDesc.getHost();
        MatchDesc right = matchDesc.getAway();
        if (left == null) {
            left = new MatchDesc();
        }
        if (right == null) {
            right = new MatchDesc();
        }

        matchDesc0Host.setText(left.getDesc0());
        matchDesc1Host.setText(left.getDesc1());
        matchDesc2Host.setText(left.getDesc2());
        matchDesc3Host.setText(left.getDesc3());

        matchDesc0Away.setText(right.getDesc0());
        matchDesc1Away.setText(right.getDesc1());
        matchDesc2Away.setText(right.getDesc2());
        matchDesc3Away.setText(right.getDesc3());
    }

    /**
     * Shows the list and attaches the adapter before setting the layout manager. A null adapter or
     * a missing list leaves everything untouched. Calling it again replaces the stored adapter and
     * creates a new vertical LinearLayoutManager.
     */
    public void setPercentAdapter(BaseQuickAdapter2 adapter) {
        if (percentRecycler == null || adapter == null) {
            return;
        }
        percentRecycler.setVisibility(View.VISIBLE);
        this.percentAdapter = adapter;
        percentRecycler.setAdapter(adapter);
        percentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The player block has no show flag. It is filled whenever team is non-null and the left name
     * view exists.
     */
    public void setPlayer(MatchDescTeam team) {
        if (team == null || playerLeftName == null) {
            return;
        }
        ImageLoader.loadAvatarImage(getContext(), team.getLeftUrl(), playerLeftLogo);
        playerLeftName.setText(team.getLeftName());

        ImageLoader.loadAvatarImage(this.getContext(), team.getRightUrl(), playerRightLogo);
        playerRightName.setText(team.getRightName());
    }

    /**
     * Takes the same MatchDescTeam shape as setPlayer. When isShowTeam is false, it hides the team
     * block and leaves the previous logos and names in place.
     */
    public void setTeam(MatchDescTeam team) {
        if (teamContainer == null || team == null) {
            return;
        }
        if (!team.isShowTeam()) {
            teamContainer.setVisibility(View.GONE);
            return;
        }
        teamContainer.setVisibility(View.VISIBLE);
        ImageLoader.loadAvatarImage(getContext(), team.getLeftUrl(), teamLeftLogo);
        teamLeftName.setText(team.getLeftName());

        ImageLoader.loadAvatarImage(getContext(), team.getRightUrl(), teamRightLogo);
        teamRightName.setText(team.getRightName());
    }
}
