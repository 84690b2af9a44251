package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.common.data.bean.MtlBallType;
import com.fennevo.mobile.kqd2.model.entity.MatchInfoBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialOddViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishMatchViewModel;
import com.fennevo.mobile.kqd2.model.entity.OddInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One match of a prediction being published: league and time, the two teams with their ranks,
 * and the odds of the chosen play type to pick from. Picks are written back to the match's
 * view model, which the publish screen reads through getData.
 */
public class MaterialPublishMatchView extends LinearLayout {
    public TextView leagueView;
    public TextView teamsView;
    public MaterialOddView oddView;
    public MaterialPublishMatchViewModel data;

    public MaterialPublishMatchView(Context context) {
        this(context, null);
    }

    public MaterialPublishMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        leagueView = new TextView(context);
        teamsView = new TextView(context);
        oddView = new MaterialOddView(context);
        addView(leagueView);
        addView(teamsView);
        addView(oddView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MaterialPublishMatchViewModel getData() {
        return data;
    }

    public void bindMatch(MaterialPublishMatchViewModel viewModel, boolean multi, String homeRank, String awayRank) {
        MatchInfoBean match = viewModel.getMatch();
        if (match != null) {
            leagueView.setText(match.getLeagueName() + " " + match.getMatchTime());
            teamsView.setText(withRank(homeRank, match.getHostTeamName()) + " VS " + withRank(awayRank, match.getGuestTeamName()));
        }
        updateMatch(viewModel, multi);
    }

    private static String withRank(String rank, String name) {
        return TextUtils.isEmpty(rank) ? name : "[" + rank + "]" + name;
    }

    /**
     * Shows the play odd as three options. With handicap and over/under the middle one is the
     * line and can't be picked; win/draw/lose offers all three. One match allows two picks, a
     * parlay one pick per match. Earlier picks stay selected.
     */
    public void updateMatch(MaterialPublishMatchViewModel viewModel, boolean multi) {
        data = viewModel;
        OddInfoBean odd = viewModel.getPlayOdd();
        List<MaterialOddViewModel> models = new ArrayList<>();
        if (odd != null) {
            String playType = viewModel.getPlayType();
            String[] titles;
            boolean middleSelectable = false;
            String middle = odd.getOvalue();
            if (MtlBallType.PlayType.YP.equals(playType)) {
                titles = new String[]{MtlBallType.HeadType.HOST, "", MtlBallType.HeadType.GEUST};
            } else if (MtlBallType.PlayType.DXQ.equals(playType)) {
                titles = new String[]{MtlBallType.HeadType.BIG, "", MtlBallType.HeadType.SMALL};
            } else {
                titles = new String[]{MtlBallType.HeadType.WIN, MtlBallType.HeadType.DRAW, MtlBallType.HeadType.LOSE};
                middleSelectable = true;
                middle = odd.getValueForTypeX();
            }
            String[] values = {odd.getValueForType1(), middle, odd.getValueForType2()};
            for (int i = 0; i < 3; i++) {
                boolean selectable = i != 1 || middleSelectable;
                models.add(new MaterialOddViewModel(i, titles[i].trim(), values[i] == null ? "" : values[i],
                        selectable, selectable && isSelected(viewModel, i), !TextUtils.isEmpty(values[i])));
            }
        }
        oddView.setData(models, multi ? 1 : 2);
        oddView.setOnSelectListener(viewModel::setSelectOdd);
        viewModel.setSelectOdd(oddView.getSelectList());
    }

    private static boolean isSelected(MaterialPublishMatchViewModel viewModel, int index) {
        if (viewModel.getSelectOdd() == null) return false;
        for (MaterialOddViewModel model : viewModel.getSelectOdd()) {
            if (model.getIndex() == index) return true;
        }
        return false;
    }
}
