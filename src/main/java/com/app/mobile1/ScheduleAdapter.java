/*
 * Binds a mixed list of basketball schedule rows. The constructor maps each item type to a layout:
 * 0 title, 1 started, 2 not started, 3 time node, 4 hot. The full convert binds a whole row by
 * type, and the payload convert redraws only the status text of started rows when the time-change
 * payload arrives. scoreType, highlighted and the shared clickHelper are handed to every match
 * widget, so a change to highlighted shows on rows bound afterwards.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.data.MatchScoreRootBean;
import com.fennevo.mobile.kqd.data.MatchTimeBean;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreBasketHadStartView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreBasketHotItemView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreBasketNotStartView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreBasketTopHotView;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreBasketTopView;

import java.util.List;

public class ScheduleAdapter extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {


    /**
     * Compared case-insensitively with each payload's toString().
     */
    public static String CHANGE_TIME_PAYLOAD = "ChangeTime";

    public int scoreType;
    /**
     * 8.5 dp in pixels, used as the right-corner radius of the league color block.
     */
    public float itemSpacing = 0;
    public boolean highlighted;
    public OddsColorHelper clickHelper = new OddsColorHelper();

    public ScheduleAdapter(int scoreType, List<ItemTyped> list) {
        super(list);
        this.scoreType = scoreType;
        addItemType(1, R.layout.item_basket_score_started);
        addItemType(4, R.layout.item_basket_score_hot);
        addItemType(2, R.layout.item_basket_score_not_started);
        addItemType(0, R.layout.item_basket_score_root);
        addItemType(3, R.layout.item_basket_score_time);
        this.itemSpacing = ViewUtils2.INSTANCE.dipToPx(8.5f);
    }

    @Override
    public void convert(BaseViewHolder2 holder, ItemTyped bean, int position) {
        // Each case checks the bean class before casting; a bean of the wrong class leaves the row
        // unbound.
        switch (bean.getItemType()) {
            case 1: { // 已开赛
                if (!(bean instanceof MatchScheduleScoreBean)) return;
                holder.addOnClickListener(R.id.ll_match_content);
                MatchScheduleScoreBean content = (MatchScheduleScoreBean) bean;
                ((ScoreBasketTopView) holder.getView(R.id.view_score_top)).bind(
                        content.match, holder, scoreType, highlighted, 1);
                ((ScoreBasketHadStartView) holder.getView(R.id.view_score_had_start))
                        .bindData(content.match, holder, scoreType, 1, clickHelper);
                applyLeagueColorStyle(holder, content);
                break;
            }
            case 2: { // 未开赛
                if (!(bean instanceof MatchScheduleScoreBean)) return;
                holder.addOnClickListener(R.id.ll_match_content);
                MatchScheduleScoreBean content = (MatchScheduleScoreBean) bean;
                ((ScoreBasketTopView) holder.getView(R.id.view_score_top)).bind(
                        content.match, holder, scoreType, highlighted, 2);
                ((ScoreBasketNotStartView) holder.getView(R.id.view_score_not_start))
                        .bindData(content.match, holder, scoreType, 2, clickHelper);
                applyLeagueColorStyle(holder, content);
                break;
            }
            case 4: { // 热门
                if (!(bean instanceof MatchScheduleScoreBean)) return;
                holder.addOnClickListener(R.id.ll_match_content);
                // Hot rows use the hot widgets, pass 1 like started rows, and get no league color
                // block.
                MatchScheduleScoreBean mScoreBean = (MatchScheduleScoreBean) bean;
                ((ScoreBasketTopHotView) holder.getView(R.id.view_score_top)).bind(
                        mScoreBean.match, holder, scoreType, highlighted, 1);
                ((ScoreBasketHotItemView) holder.getView(R.id.view_score_hot_item))
                        .bindData(mScoreBean.match, holder, scoreType, 1, clickHelper);
                break;
            }
            case 0: { // 标题
                // Title and time-node rows only set the text of tv_value.
                if (!(bean instanceof MatchScoreRootBean)) return;
                holder.setText(R.id.tv_value, ((MatchScoreRootBean) bean).getValue());
                break;
            }
            case 3: { // 时间节点
                if (!(bean instanceof MatchTimeBean)) return;
                holder.setText(R.id.tv_value, ((MatchTimeBean) bean).getValue());
                break;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder2 helper, ItemTyped item, int position, List<Object> payloads) {
        // Returns at once when ListUtils reports no payloads; only type-1 rows react to a payload.
        if (ListUtils.isEmpty(payloads)) return;
        Logger3.log("======>>>> 篮球局部刷新 payload  " + payloads);
        switch (item.getItemType()) {
            case 1: {
                if (!(item instanceof MatchScheduleScoreBean)) return;
                for (Object payload : payloads) {
                    // Every matching payload in the list sets the status text again, so duplicates
                    // repeat the same work.
                    if (CHANGE_TIME_PAYLOAD.equalsIgnoreCase(payload.toString())) {
                        MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                        ScoreBasketHadStartView startView = (ScoreBasketHadStartView) helper.getView(R.id.view_score_had_start);
                        // Skips the update when getView finds no status view in this row.
                        if (startView != null) {
                            startView.setStatusText(scoreBean.match, 1);
                        }
                    }
                }
                break;
            }
        }
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * 设置联赛背景样式，输入正确的颜色，输出联赛色块背景
     */
    public final void applyLeagueColorStyle(BaseViewHolder2 helper, MatchScheduleScoreBean mItem) {
        // Left corners stay square and right corners are rounded by itemSpacing; the fill is the
        // league color text parsed by TextFormatUtils, with the color_league_default resource as
        // the fallback.
        new DrawableBuilder().setShape(0)
                .setTopLeftRadius(0)
                .setBottomLeftRadius(0)
                .setTopRightRadius(itemSpacing)
                .setBottomRightRadius(itemSpacing)
                .setSolidColor(TextFormatUtils.parseColorOrDefault(mItem.match.getLeagueColor(),
                        ColorUtils4.getColor(mContext, R.color.color_league_default)))
                .applyTo(helper.getView(R.id.view_league_color));
    }

}
