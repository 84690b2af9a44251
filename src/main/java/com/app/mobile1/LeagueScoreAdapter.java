/*
 * Renders a match list whose league header rows expand and collapse the matches under them. The
 * constructor maps each numeric item type to a layout, and convert switches on the same numbers to
 * bind each row. Match rows of types 1, 2 and 20 read the stored "f_score_model" setting to choose
 * between the standard row and a model data view; types 1 and 20 also read "f_Axis" to show a live
 * event strip. A header click calls toggleLeague. That either removes the league's matches from
 * the data, or sorts them and inserts them right after the header, with matching item
 * notifications.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.match.LeagueListItem;
import com.fennevo.mobile.baselib.data.match.MatchEventBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.data.MatchScoreRootBean;
import com.fennevo.mobile.kqd.data.MatchTimeBean;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreFootHadStartItemView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreFootHadStartItemView2;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreFootHostStartView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreFootHotItemView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreFootHotNotStartView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreFootNotStartView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreFootTopView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreFootTopView2;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreListEventLayout;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreModelItemDataView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LeagueScoreAdapter extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {

    public int sportType;
    public Paint textPaint;
    /**
     * Passed to every top-view bind; true whenever displayType is not -1, or after
     * setExpandMode(true).
     */
    public boolean expandMode;
    /**
     * -1 means no display type; the value is also forwarded to the top views on each bind.
     */
    public int displayType = -1;
    public View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    public LeagueScoreAdapter(int sportType, List<ItemTyped> data, Context context) {
        // Delegates with displayType -1, which leaves expandMode false.
        this(sportType, data, context, -1);
    }

    public LeagueScoreAdapter(int sportType, List<ItemTyped> data, Context context, int displayType) {
        super(data);
        this.sportType = sportType;
        this.displayType = displayType;
        textPaint = new Paint();
        textPaint.setTextSize(ResourceUtils.getDimension(DimenIds.sp_14));
        // These keys must equal the items' getItemType values and the case labels in convert; type
        // 10 is the header that toggleLeague expands.
        addItemType(10, LayoutIds6.item_league_header);//联赛
        addItemType(1, LayoutIds6.item_score_started);//已开始赛事
        addItemType(4, LayoutIds6.item_score_hot_started);//热门已开始赛事
        addItemType(2, LayoutIds6.item_score_not_started);//未开始赛事
        addItemType(5, LayoutIds6.item_score_hot_not_started);//热门未开始赛事
        addItemType(0, LayoutIds6.item_score_root);//根节点
        addItemType(3, LayoutIds6.item_score_time);//时间节点
        addItemType(20, LayoutIds6.item_score_started_v2);//足球新节点

        if (displayType != -1) {
            setExpandMode(true);
        }
    }

    @Override
    public void convert(final BaseViewHolder2 helper, ItemTyped item, int position) {
        System.out.println("item.getItemType = " + item.getItemType());
        // An item whose class fails its case's instanceof check is left unbound, and a type with
        // no case gets no binding.
        switch (item.getItemType()) {
            // Root and time nodes both write their value into tv_group_value of their own layouts.
            case 0:
                if ((item instanceof MatchScoreRootBean)) {
                    helper.setText(ViewIds4.tv_group_value, ((MatchScoreRootBean) item).getValue());
                }
                break;
            case 3:
                if ((item instanceof MatchTimeBean)) {
                    helper.setText(ViewIds4.tv_group_value, ((MatchTimeBean) item).getValue());
                }
                break;
            case 20://新样式
                if (item instanceof MatchScheduleScoreBean) {
                    // The new-style row uses the second top view and the second started view;
                    // otherwise it follows the same steps as type 1.
                    MatchScheduleListItemBean matchScheduleListItemBean = ((MatchScheduleScoreBean) item)
                            .getMatch();
                    ((ScoreFootTopView2) helper.getView(ViewIds4.score_top_view2)).bind(matchScheduleListItemBean, helper,
                            sportType, displayType, expandMode, 1);
                    ScoreFootHadStartItemView2 scoreItem = helper.getView(ViewIds4.score_started_view2);
                    ScoreModelItemDataView scoreItemModel = helper.getView(ViewIds4.score_model_view);

                    // A stored model above 0 shows the model data view and hides the standard row;
                    // 0, the default when nothing is stored, does the reverse. Both visibilities
                    // are set on every bind because a recycled holder keeps the state of its
                    // previous row.
                    int model = KvStorage.getIntOr("f_score_model", 0);


                    if (model > 0) {
                        ViewUtils2.INSTANCE.setVisible(scoreItem, false);
                        ViewUtils2.INSTANCE.setVisible(scoreItemModel, true);

                        ScoreModelItemDataView scoreModelItemDataView = helper.getView(ViewIds4.score_model_view);
                        if (scoreModelItemDataView != null) {
                            scoreModelItemDataView.bind(matchScheduleListItemBean,sportType);
                        }

                    } else {
                        scoreItem.bind(matchScheduleListItemBean, helper, sportType, 1);
                        ViewUtils2.INSTANCE.setVisible(scoreItem, true);
                        ViewUtils2.INSTANCE.setVisible(scoreItemModel, false);
                    }

                    helper.addOnClickListener(ViewIds4.item_click_area, ViewIds4.item_action_view);
                    ScoreListEventLayout scoreListEvent =  (ScoreListEventLayout) helper.getView(ViewIds4.score_event_layout);
                    if (scoreListEvent != null) {
                        // The strip shows only for a playing match with focus equal to 1 while
                        // f_Axis, default true, is on. The event is looked up by matchId and kept
                        // on the bean.
                        boolean isShowEvent = KvStorage.getBooleanOr("f_Axis", true);
                        if (matchScheduleListItemBean.isPlaying() && matchScheduleListItemBean.focus == 1 && isShowEvent) {
                            matchScheduleListItemBean.matchEventBean = MatchEventManager.getInstance().getMatchEvent(matchScheduleListItemBean.matchId);
                            MatchEventBean matchEventBean = matchScheduleListItemBean.matchEventBean;
                            scoreListEvent.setVisibility(View.VISIBLE);
                            scoreListEvent.setData(matchScheduleListItemBean.hostTeamLogo, matchScheduleListItemBean.guestTeamLogo, matchScheduleListItemBean.matchId, matchScheduleListItemBean.timePlayed, matchEventBean);

                            // && binds tighter than ||, so the strip is hidden again when there is
                            // no event, or when both the guest and host lists are empty; one
                            // non-empty side keeps it.
                            if (matchEventBean == null || ListUtils.isEmpty(matchEventBean.guestEvents) && ListUtils.isEmpty(matchEventBean.hostEvents)) {
                                scoreListEvent.setVisibility(View.GONE);
                            }
                        } else {
                            scoreListEvent.setVisibility(View.GONE);
                        }
                    }
                    // Each match type that binds ends with the score description from ScoreHelper.
                    ScoreHelper.bindScoreDescription(matchScheduleListItemBean, helper, mContext);
                    break;
                } else {
                    break;
                }
            case 1://赛事开始，主队节点，计时，比分
                if ((item instanceof MatchScheduleScoreBean)) {
                    MatchScheduleListItemBean matchScheduleListItemBean = ((MatchScheduleScoreBean) item)
                            .getMatch();
                    ((ScoreFootTopView) helper.getView(ViewIds4.score_top_view)).bind(matchScheduleListItemBean, helper, sportType, displayType, expandMode, 1);  // 赛事，比分，计时

                    // The cast requires the view at score_started_view to be a
                    // ScoreFootHadStartItemView, while scoreItem keeps the ScoreFootHostStartView
                    // supertype for the shared bind and visibility calls.
                    ScoreFootHostStartView scoreItem = (ScoreFootHadStartItemView) helper.getView(ViewIds4.score_started_view);
                    ScoreModelItemDataView scoreItemModel = helper.getView(ViewIds4.score_model_view);

                    int model = KvStorage.getIntOr("f_score_model", 0);
                    if (model > 0) {

                        ViewUtils2.INSTANCE.setVisible(scoreItem, false);
                        ViewUtils2.INSTANCE.setVisible(scoreItemModel, true);

                        ScoreModelItemDataView scoreModelItemDataView = helper.getView(ViewIds4.score_model_view);
                        if (scoreModelItemDataView != null) {
                            scoreModelItemDataView.bind(matchScheduleListItemBean,sportType);
                        }

                    } else {
                        scoreItem.bind(matchScheduleListItemBean, helper, sportType, 1);
                        ViewUtils2.INSTANCE.setVisible(scoreItem, true);
                        ViewUtils2.INSTANCE.setVisible(scoreItemModel, false);
                    }

                    helper.addOnClickListener(ViewIds4.item_click_area, ViewIds4.item_action_view);
                    ScoreListEventLayout scoreListEvent =  (ScoreListEventLayout) helper.getView(ViewIds4.score_event_layout);
                    if (scoreListEvent != null) {
                        boolean isShowEvent = KvStorage.getBooleanOr("f_Axis", true);
                        if (matchScheduleListItemBean.isPlaying() && matchScheduleListItemBean.focus == 1 && isShowEvent) {
                            matchScheduleListItemBean.matchEventBean = MatchEventManager.getInstance().getMatchEvent(matchScheduleListItemBean.matchId);
                            MatchEventBean matchEventBean = matchScheduleListItemBean.matchEventBean;
                            scoreListEvent.setVisibility(View.VISIBLE);
                            scoreListEvent.setData(matchScheduleListItemBean.hostTeamLogo, matchScheduleListItemBean.guestTeamLogo, matchScheduleListItemBean.matchId, matchScheduleListItemBean.timePlayed, matchEventBean);

                            if (matchEventBean == null || ListUtils.isEmpty(matchEventBean.guestEvents) && ListUtils.isEmpty(matchEventBean.hostEvents)) {
                                scoreListEvent.setVisibility(View.GONE);
                            }
                        } else {
                            scoreListEvent.setVisibility(View.GONE);
                        }
                    }
                    ScoreHelper.bindScoreDescription(matchScheduleListItemBean, helper, mContext);
                    break;
                } else {
                    break;
                }
            case 2://赛事未开始，头部
                // Not-started rows follow the model switch but have no event strip.
                if ((item instanceof MatchScheduleScoreBean)) {
                    MatchScheduleListItemBean matchScheduleListItemBean = ((MatchScheduleScoreBean) item)
                            .getMatch();
                    ((ScoreFootTopView) helper.getView(ViewIds4.score_top_view)).bind(matchScheduleListItemBean, helper, sportType, displayType, expandMode, 1);

                    ScoreFootHostStartView scoreItem = (ScoreFootNotStartView) helper.getView(ViewIds4.score_not_started_view);
                    ScoreModelItemDataView scoreItemModel = helper.getView(ViewIds4.score_model_view);

                    int model = KvStorage.getIntOr("f_score_model", 0);
                    if (model > 0) {
                        ViewUtils2.INSTANCE.setVisible(scoreItem, false);
                        ViewUtils2.INSTANCE.setVisible(scoreItemModel, true);

                        ScoreModelItemDataView scoreModelItemDataView = helper.getView(ViewIds4.score_model_view);
                        if (scoreModelItemDataView != null) {
                            scoreModelItemDataView.bind(matchScheduleListItemBean,sportType);
                        }

                    } else {
                        // The last argument is 1 for started rows (types 1, 4, 20) and 2 for
                        // not-started rows (types 2, 5); the top views always get 1.
                        scoreItem.bind(matchScheduleListItemBean, helper, sportType, 2);
                        ViewUtils2.INSTANCE.setVisible(scoreItem, true);
                        ViewUtils2.INSTANCE.setVisible(scoreItemModel, false);
                    }
                    helper.addOnClickListener(ViewIds4.item_click_area, ViewIds4.item_action_view);
                    ScoreHelper.bindScoreDescription(matchScheduleListItemBean, helper, mContext);
                }
                break;
            case 4://热门赛事节点       计时，比分
                // Hot rows here and in type 5 skip the model switch and the event strip, and
                // always bind the hot views.
                if (item instanceof MatchScheduleScoreBean) {
                    MatchScheduleListItemBean matchScheduleListItemBean = ((MatchScheduleScoreBean) item).getMatch();


                    ((ScoreFootTopView) helper.getView(ViewIds4.score_top_view)).bind(matchScheduleListItemBean, helper, sportType, displayType, expandMode, 1);
                    ScoreFootHotItemView scoreItem = helper.getView(ViewIds4.score_started_view);
                    scoreItem.bind(matchScheduleListItemBean, helper, sportType, 1);

                    helper.addOnClickListener(ViewIds4.item_click_area, ViewIds4.item_action_view);
                    ScoreHelper.bindScoreDescription(matchScheduleListItemBean, helper, mContext);

                }
                break;
            case 5://热门赛事未开始节点       计时，比分
                if (item instanceof MatchScheduleScoreBean) {
                    MatchScheduleListItemBean matchScheduleListItemBean = ((MatchScheduleScoreBean) item).getMatch();
                    ((ScoreFootTopView) helper.getView(ViewIds4.score_top_view)).bind(matchScheduleListItemBean, helper, sportType, displayType, expandMode, 1);
                    ScoreFootHotNotStartView scoreItem = helper.getView(ViewIds4.score_not_started_view);
                    scoreItem.bind(matchScheduleListItemBean, helper, sportType, 2);
                    helper.addOnClickListener(ViewIds4.item_click_area, ViewIds4.item_action_view);
                    ScoreHelper.bindScoreDescription(matchScheduleListItemBean, helper, mContext);
                }
                break;
            case 10:

                if (item instanceof LeagueListItem) {
                    LeagueListItem leagueListItem = (LeagueListItem) item;

                    //联赛
                    helper.setText(ViewIds4.tv_league_name, leagueListItem.getAllLeagueName());
                    TextView juNumberTextView = (TextView) helper.getView(ViewIds4.tv_match_count);
                    String juNumberStr = "";
                    // 只有大于1场时显示场次，其余为空
                    if (leagueListItem.itemList.size() > 1) {
                        juNumberStr = leagueListItem.itemList.size() + "场";

                    }
                    // A league holding 3 matches shows "3场"; with 1 or 0 the label is cleared,
                    // which also wipes text left by a recycled header.
                    juNumberTextView.setText(juNumberStr);
                    ImageView iconImageView = (ImageView) helper.getView(ViewIds4.iv_league_logo);
                    ImageLoader.loadCoverImage(mContext,
                            leagueListItem.getLeagueLogo(), iconImageView);
                    ImageView open_arrow = (ImageView) helper.getView(ViewIds4.iv_open_arrow);
                    // The arrow reflects isOpen at bind time; toggleLeague flips the flag and
                    // calls notifyItemChanged on the header, so this runs again.
                    open_arrow.setImageResource(leagueListItem.isOpen ? DrawableIds6.ic_arrow_open : DrawableIds6.ic_arrow_close);

                    // The listener is set again on each bind, replacing the one from the header's
                    // previous row.
                    helper.getView(ViewIds4.league_header).setOnClickListener(v -> onLeagueClick(leagueListItem, v));
                }
                break;
        }
    }

    private void onLeagueClick(LeagueListItem leagueListItem, View v) {
        toggleLeague(leagueListItem);
    }

    /**
     * When open, the league's matches are expected to sit directly after its header, because both
     * paths notify the range starting at the header position plus 1 with itemList.size() rows.
     */
    public final void toggleLeague(LeagueListItem leagueListItem) {
        if (leagueListItem.isOpen) { // 如果已经展开，则执行关闭操作
            leagueListItem.isOpen = false;
            List<ItemTyped> data = getData();
            // List.remove(Object) drops the first equal element, so each child is found by
            // equality. Removal comes before the header lookup, so pos is the index after removal.
            for (Map.Entry<Integer, MatchScheduleScoreBean> entry : leagueListItem.itemList.entrySet()) {
                data.remove(entry.getValue());
            }
            int pos = data.indexOf(leagueListItem);
            // If the header is not in the data, the flag and any removals still take effect, but
            // no notification is sent.
            if (pos != -1) {
                notifyItemChanged(pos);
                notifyItemRangeRemoved(pos + 1, leagueListItem.itemList.size());
            }
        } else { // 如果未展开，则执行展开操作
            leagueListItem.isOpen = true;
            // The map values are copied into a list so they can be sorted before insertion.
            List<MatchScheduleScoreBean> list = new ArrayList<>();
            for (Map.Entry<Integer, MatchScheduleScoreBean> entry : leagueListItem.itemList.entrySet()) {
                list.add(entry.getValue());
            }
            // Status 2 comes first, then 1, then 3, then other statuses by value; equal statuses
            // go by ascending matchTime. For example, statuses 3, 2, 1 sort to 2, 1, 3, and two
            // status-1 matches at times 1500 and 1000 sort as 1000 then 1500.
            Collections.sort(list, new Comparator<MatchScheduleScoreBean>() {
                @Override
                public int compare(MatchScheduleScoreBean o1, MatchScheduleScoreBean o2) {
                    long result;
                    if (o1.getMatch().getStatus() == o2.getMatch().getStatus()) {
                        result = o1.match.matchTime - o2.match.matchTime;
                    } else {
                        if (o1.getMatch().getStatus() == 2) {
                            return -1;
                        }
                        if (o2.getMatch().getStatus() == 2) {
                            return 1;
                        }
                        if (o1.getMatch().getStatus() == 1) {
                            return -1;
                        }
                        if (o2.getMatch().getStatus() == 1) {
                            return 1;
                        }
                        if (o1.getMatch().getStatus() == 3) {
                            return -1;
                        }
                        if (o2.getMatch().getStatus() == 3) {
                            return 1;
                        }
                        // Two different statuses that are both outside 1, 2 and 3 compare by
                        // status value.
                        return Integer.compare(o1.getMatch().getStatus(), o2.getMatch().getStatus());
                    }
                    return (int) result;
                }
            });
            // When the header is missing nothing is inserted, though isOpen is already true.
            int pos = getData().indexOf(leagueListItem);
            if (pos != -1) {
                notifyItemChanged(pos);
                // Inserting at pos + 1 puts the matches directly under their header, which the
                // collapse path's range notification relies on.
                getData().addAll(pos + 1, list);
                notifyItemRangeInserted(pos + 1, leagueListItem.itemList.size());
            }
        }
    }

    /**
     * Only stores the flag; rows already bound keep the old value until they are bound again.
     */
    public void setExpandMode(boolean v) {
        this.expandMode = v;
    }

}
