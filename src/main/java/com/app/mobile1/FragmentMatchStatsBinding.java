package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennevo.mobile.common.widget.PointsView;
import com.fennevo.mobile.common.widget.RecordDetails;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.common.widget.SelectorView;
import com.fennevo.mobile.widget.PeriodResultView;
import com.fennevo.mobile.widget.PowerTextView;
import com.fennevo.mobile.widget.RangeSeekBar;

/**
 * Views of the team statistics page (res/layout/fragment_match_stats.xml).
 */
public final class FragmentMatchStatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final PowerTextView tvGoalHostName;
  @NonNull
  public final PowerTextView tvGoalGuestName;
  @NonNull
  public final SelectorView goalSideSelector;
  @NonNull
  public final TextView tvGoalPeriod;
  @NonNull
  public final RangeSeekBar goalPeriodSeekBar;
  @NonNull
  public final TextView tvHostTotalGoal;
  @NonNull
  public final TextView tvGuestTotalGoal;
  @NonNull
  public final PeriodResultView hostGoalDistribute;
  @NonNull
  public final PeriodResultView guestGoalDistribute;
  @NonNull
  public final PowerTextView tvIntegralHostName;
  @NonNull
  public final PowerTextView tvIntegralGuestName;
  @NonNull
  public final PointsView integralGoalsPoints;
  @NonNull
  public final PointsView integralLoseGoalsPoints;
  @NonNull
  public final PowerTextView tvRecentHostName;
  @NonNull
  public final PowerTextView tvRecentGuestName;
  @NonNull
  public final SelectorView recentSideSelector;
  @NonNull
  public final SelectorView recentScopeSelector;
  @NonNull
  public final Selector matchCountTab;
  @NonNull
  public final PointsView winDrawLosePoints;
  @NonNull
  public final PointsView winRatePoints;
  @NonNull
  public final PointsView asiaRatePoints;
  @NonNull
  public final PointsView dxRatePoints;
  @NonNull
  public final PointsView scoreRatePoints;
  @NonNull
  public final PointsView recentGoalsPoints;
  @NonNull
  public final PointsView recentLoseGoalsPoints;
  @NonNull
  public final PointsView shotsOnGoalPoints;
  @NonNull
  public final PointsView goalKicksPoints;
  @NonNull
  public final PointsView penaltiesPoints;
  @NonNull
  public final RecordDetails winRecordDetails;
  @NonNull
  public final RecordDetails asiaRecordDetails;
  @NonNull
  public final RecordDetails dxRecordDetails;

  private FragmentMatchStatsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvGoalHostName = rootView.findViewById(R.id.tv_goal_host_name);
    tvGoalGuestName = rootView.findViewById(R.id.tv_goal_guest_name);
    goalSideSelector = rootView.findViewById(R.id.goal_side_selector);
    tvGoalPeriod = rootView.findViewById(R.id.tv_goal_period);
    goalPeriodSeekBar = rootView.findViewById(R.id.goal_period_seek_bar);
    tvHostTotalGoal = rootView.findViewById(R.id.tv_host_total_goal);
    tvGuestTotalGoal = rootView.findViewById(R.id.tv_guest_total_goal);
    hostGoalDistribute = rootView.findViewById(R.id.host_goal_distribute);
    guestGoalDistribute = rootView.findViewById(R.id.guest_goal_distribute);
    tvIntegralHostName = rootView.findViewById(R.id.tv_integral_host_name);
    tvIntegralGuestName = rootView.findViewById(R.id.tv_integral_guest_name);
    integralGoalsPoints = rootView.findViewById(R.id.integral_goals_points);
    integralLoseGoalsPoints = rootView.findViewById(R.id.integral_lose_goals_points);
    tvRecentHostName = rootView.findViewById(R.id.tv_recent_host_name);
    tvRecentGuestName = rootView.findViewById(R.id.tv_recent_guest_name);
    recentSideSelector = rootView.findViewById(R.id.recent_side_selector);
    recentScopeSelector = rootView.findViewById(R.id.recent_scope_selector);
    matchCountTab = rootView.findViewById(R.id.match_count_tab);
    winDrawLosePoints = rootView.findViewById(R.id.win_draw_lose_points);
    winRatePoints = rootView.findViewById(R.id.win_rate_points);
    asiaRatePoints = rootView.findViewById(R.id.asia_rate_points);
    dxRatePoints = rootView.findViewById(R.id.dx_rate_points);
    scoreRatePoints = rootView.findViewById(R.id.score_rate_points);
    recentGoalsPoints = rootView.findViewById(R.id.recent_goals_points);
    recentLoseGoalsPoints = rootView.findViewById(R.id.recent_lose_goals_points);
    shotsOnGoalPoints = rootView.findViewById(R.id.shots_on_goal_points);
    goalKicksPoints = rootView.findViewById(R.id.goal_kicks_points);
    penaltiesPoints = rootView.findViewById(R.id.penalties_points);
    winRecordDetails = rootView.findViewById(R.id.win_record_details);
    asiaRecordDetails = rootView.findViewById(R.id.asia_record_details);
    dxRecordDetails = rootView.findViewById(R.id.dx_record_details);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchStatsBinding bind(@NonNull View rootView) {
    return new FragmentMatchStatsBinding((LinearLayout) rootView);
  }
}
