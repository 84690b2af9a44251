/*
 * Renders one list that mixes four row kinds, picked by each MatchLibRankDataModel's item type:
 * value headers (1), points headers (2), team or player rows (3) and a footer note (4). convert
 * checks the type in separate blocks. Header blocks rebuild a strip of TextOrderView columns, and
 * only value headers whose source is not 1 forward column taps to funClick. Rows open the team
 * detail route. The footer either shows a fixed unit note or links to Activity1_singleInstance1,
 * and its text comes from getRankingName, so setRankingName must run before the footer is bound.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.MatchLibRankDataModel;
import com.fennevo.mobile.kqd.ui.a.activity.Activity1_singleInstance1;
import com.fennevo.mobile.kqd.ui.detail.widget.TextOrderView;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.Router;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.ViewIds4;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * 联赛库-积分榜&明星球员&明星球队&身价榜（同适配器不同兼容）
 */
public class MatchLibRankAdapter extends MultiItemAdapter<MatchLibRankDataModel, BaseViewHolder2> {

    /**
     * Starts empty, in which case getRankingName returns only the suffix "的排名".
     */
    private String rankingName = "";

    /**
     * funClick stays null with this constructor, so value-header columns get a null status
     * listener. Both constructors register the same four type-to-layout mappings.
     */
    public MatchLibRankAdapter(@Nullable List<MatchLibRankDataModel> data,int source) {
        super(data);
        this.source = source;
        addItemType(1, LayoutIds6.item_rank_value_header);//身价
        addItemType(2, LayoutIds6.item_rank_points_header);//积分
        addItemType(3, LayoutIds6.item_rank_row);//明星球员&球队
        addItemType(4, LayoutIds6.item_rank_note);//单位说明
    }

    /**
     * Keeps funClick, which receives the column callbacks passed to each TextOrderView through
     * setOnStatusChangeListener.
     */
    public MatchLibRankAdapter(@Nullable List<MatchLibRankDataModel> data, int source, Function2<Integer, Integer, Integer> funClick) {
        super(data);
        this.source = source;
        this.funClick = funClick;
        addItemType(1, LayoutIds6.item_rank_value_header);//身价
        addItemType(2, LayoutIds6.item_rank_points_header);//积分
        addItemType(3, LayoutIds6.item_rank_row);//明星球员&球队
        addItemType(4, LayoutIds6.item_rank_note);//单位说明
    }

    /**
     * When 1, every header column gets status 0 and no listener, whatever the item type.
     */
    public int source;

    /**
     * 头布局状态切换更新
     */
    public Function2<Integer, Integer, Integer> funClick;

    /**
     * The type checks are separate ifs rather than else-ifs, so each type runs only its own block.
     * datas is still declared for every type but filled only for types 1 and 2.
     */
    @Override
    public void convert(BaseViewHolder2 helper, MatchLibRankDataModel item, int position) {
        if (item.getItemType() == 3) {//明星球员&球队
            ImageLoader.loadImageNoFade(mContext, item.getLogo(), (ImageView) helper.itemView.findViewById(ViewIds4.iv_logo));
            ((TextView) helper.itemView.findViewById(ViewIds4.tv_name)).setText(item.getName());
            ((TextView) helper.itemView.findViewById(ViewIds4.tv_index)).setText(item.getIndex() + "");
            ((TextView) helper.itemView.findViewById(ViewIds4.tv_value1)).setText(item.getValue1());
            ((TextView) helper.itemView.findViewById(ViewIds4.tv_value2)).setText(item.getValue2());
            ((TextView) helper.itemView.findViewById(ViewIds4.tv_value3)).setText(item.getValue3());

            // value3Color holds a color resource id, and null falls back to text_value_default.
            // After this, the parent of tv_value3 is striped by position parity: position 3 gets
            // bg_primary and position 4 gets bg_secondary.
            if (item.getValue3Color() != null) {
                ((TextView) helper.itemView.findViewById(ViewIds4.tv_value3)).setTextColor(mContext.getResources().getColor(item.getValue3Color()));
            } else {
                ((TextView) helper.itemView.findViewById(ViewIds4.tv_value3)).setTextColor(mContext.getResources().getColor(ColorRes7.text_value_default));
            }

            ((LinearLayout) helper.itemView.findViewById(ViewIds4.tv_value3).getParent()).setBackgroundColor(position % 2 == 1 ? ColorUtils3.getColor(mContext, ColorRes7.bg_primary) : ColorUtils3.getColor(mContext, ColorRes7.bg_secondary));

            // Set again on every bind because holders are recycled, so the captured item always
            // matches the row shown. sportId and teamId go to the detail route as serializable
            // extras.
            helper.getView(ViewIds4.layout_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId",item.getSportId()).withSerializable("teamId",item.getTeamId()).navigation(mContext);
                }
            });
        }
        if (item.getItemType() == 4) {//单位说明
            // Page index 1 shows the fixed currency note. INVISIBLE hides the link but keeps its
            // space in the layout, whereas other pages show it.
            if (item.getPageIndex() == 1) {
                ((TextView) helper.itemView.findViewById(ViewIds4.tv_description)).setText("身价单位为欧元，M=百万欧元、B=十亿欧元");
                ((TextView) helper.itemView.findViewById(ViewIds4.tv_full_ranking)).setVisibility(View.INVISIBLE);
            } else {
                // With rankingName "积分榜", which lacks "排名", content becomes "#为球队在积分榜的排名，点击查看".
                String content = "#为球队在" + getRankingName() + "，点击查看";
                // Two font spans are joined, a colored prompt followed by colored link text.
                // Html.fromHtml turns them into styled spans for one TextView.
                String AllRankString = "<font color=\"" + "#8D9288" + "\">" + content + "</font>";
                String clickString = "<font color=\"" + "#079B33" + "\">" + "完整排名</font>";
                AllRankString = AllRankString + clickString;
                ((TextView) helper.itemView.findViewById(ViewIds4.tv_description)).setText(Html.fromHtml(AllRankString));
                ((TextView) helper.itemView.findViewById(ViewIds4.tv_full_ranking)).setVisibility(View.VISIBLE);
                ((TextView) helper.itemView.findViewById(ViewIds4.tv_full_ranking)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isCountry equal to 1 selects TYPE_FIFA, and any other value selects
                        // TYPE_FOOTBALL. The result is passed as the int extra "type".
                        int type = item.getIsCountry()==1? Activity1_singleInstance1.SportType.TYPE_FIFA :
                                Activity1_singleInstance1.SportType.TYPE_FOOTBALL;
                        Router.getInstance().build("/SCORE/Activity1_singleInstance1")
                                .withInt("type", type)
                                .navigation(mContext);


                    }
                });
            }
        }
        // Stays null for types 3 and 4. The loop below runs only for types 1 and 2, which both
        // assign three titles.
        String[] datas = null;
        if (item.getItemType() == 2) {
            datas = new String[]{"积分", "上期积分", "排名变动"};
        }
        if (item.getItemType() == 1) {
            datas = new String[]{"球员数", "总身价", "平均身价"};
        }


        if (item.getItemType() == 1 || item.getItemType() == 2) {
            LinearLayout layout_root = (LinearLayout) helper.getView(ViewIds4.layout_rank_header);
            // Clearing first stops a recycled header from stacking a second set of columns.
            layout_root.removeAllViews();
            int index = 0;
            // Scales 83 design units out of a 375-wide design. Multiplying before the integer
            // division keeps precision: 1080 px gives 89640 / 375 = 239.
            int width = (ScreenUtils.getScreenWidth(mContext) * 83) / 375;
            for (String str : datas) {
                TextOrderView textOrderView = new TextOrderView(mContext);
                textOrderView.setItemWidth(width);
                textOrderView.setIndex(index);
                textOrderView.setText(str);

                // Only a value header (type 1) with source other than 1 is sortable. The column at
                // statausIndex takes statausValue, the others take 1, and funClick is attached.
                // Points headers, and any header when source is 1, get a fixed status 0.
                if (source != 1 && item.getItemType() != 2) {
                    if (item.getStatausIndex() == index) {
                        textOrderView.setStatue(item.getStatausValue());
                    } else {
                        textOrderView.setStatue(1);
                    }
                    textOrderView.setOnStatusChangeListener(funClick);
                } else {
                    textOrderView.setStatue(0);
                }

                // Called after width, index, text and status are all set.
                textOrderView.bindViews();
                layout_root.addView(textOrderView);
                index++;
            }
        }
    }

    /**
     * 获取榜单名称
     */
    public String getRankingName() {
        // A name already containing "排名" is returned unchanged. Otherwise "的排名" is appended, so
        // "积分榜" becomes "积分榜的排名" and an empty name becomes "的排名".
        if (!TextUtils.isEmpty(rankingName) && rankingName.contains("排名")) {
            return rankingName;
        } else {
            return rankingName + "的排名";
        }
    }

    /**
     * Does not notify the adapter, so only footer rows bound after this call show the new name.
     */
    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

}
