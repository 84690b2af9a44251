/*
 * Shows a titled RecyclerView holding a two-level, expandable list of per-map team statistics.
 * setDataList takes top-level map nodes, collapses each one and passes the list to MapAdapter. The
 * adapter uses getItemType to route each node to a provider. MapData rows show the logo, map name,
 * win rate, use count and recent-result icons. MapDataChild rows show average rounds, pistol and
 * first-to-five rates, and a two-sided rate bar. A click on either kind of row toggles expansion
 * at its adapter position, which shows or hides the child rows.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.baselib.data.CompetetionDataBean;
import com.fennevo.mobile.common.widget.RateProgress;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.BaseQuickAdapterWrapper;
import com.app.mobile1.DensityUtil;
import com.app.mobile1.DrawableRes4;
import com.app.mobile1.IdRes2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.TreeNode2;

import java.util.List;

public class CompetetionTeamDataMapHeadLayout extends LinearLayout {

    public TextView titleView;
    public RecyclerView recyclerView;

    /**
     * Created in setupRecyclerView during construction. setDataList relies on it being non-null.
     */
    public MapAdapter adapter;


    public CompetetionTeamDataMapHeadLayout(Context context) {
        super(context);
        initView();
    }

    public CompetetionTeamDataMapHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompetetionTeamDataMapHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    public final void initView() {

        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_team_data_map_head, this, true);

        recyclerView = findViewById(IdRes2.rv_map_list);

        titleView = findViewById(IdRes2.tv_title);
        titleView.setText("地图数据");

        setupRecyclerView();
    }

    /**
     * Must run after recyclerView has been looked up in initView. The default LinearLayoutManager
     * stacks rows vertically.
     */
    public final void setupRecyclerView() {
        // 设置适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MapAdapter();
        recyclerView.setAdapter(adapter);

    }

    /**
     * Every top-level element must be a MapData, or the cast throws ClassCastException. Collapsing
     * each one first means only map rows show at the start. A null or empty list skips that loop
     * and is passed straight to the adapter.
     */
    public void setDataList(List<TreeNode2> list) {

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CompetetionDataBean.MapData node = (CompetetionDataBean.MapData) list.get(i);
                node.setExpanded(false);
            }
        }

        adapter.setList(list);
    }


    /**
     * View types 1 and 2 returned by the providers must match the values getItemType returns for each node
     * class.
     */
    public static class MapAdapter extends BaseNodeAdapter {


        /**
         * Binds the top-level map row, view type 1.
         */
        public static class MapItemProvider extends BaseQuickAdapterWrapper {

            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return LayoutRes2.item_map_data;
            }

            @Override
            public void convert(BaseViewHolder helper, TreeNode2 treeNode) {
                CompetetionDataBean.MapData data = (CompetetionDataBean.MapData) treeNode;

                ImageLoader.loadCroppedImage(getContext(), data.mapLogo, (ImageView) helper.getView(IdRes2.iv_map_logo), 0, 12, false);

                helper.setText(IdRes2.tv_map_win_rate, "地图" + AppConfig2.winRateLabel + "：" + data.adMapWR + "%");
                helper.setText(IdRes2.tv_map_name, data.mapName);

                // The %d conversion needs mapUseCount to be an integral type. Otherwise
                // String.format throws IllegalFormatConversionException.
                helper.setText(IdRes2.tv_map_use_count, String.format("使用次数：%d", data.mapUseCount));

                ViewGroup insertViewGroup = helper.getView(IdRes2.ll_recent_records);
                // Runs on every bind. Rows are recycled, so the record icons are rebuilt each time
                // rather than kept.
                addRecentRecords(insertViewGroup, data.recentRecords);
            }

            /**
             * i is the adapter position of the clicked row. The base adapter inserts or removes
             * that node's children.
             */
            @Override
            public void onClick(BaseViewHolder baseViewHolder, View view, TreeNode2 treeNode, int i) {
                // 点击展开或收起
                getBaseQuickAdapter().expandOrCollapse(i);
            }


            /**
             * Clears any icons left from a previous bind before adding new ones. If recentRecords
             * is null or empty, the container simply stays empty.
             */
            public final void addRecentRecords(ViewGroup viewGroup, String recentRecords) {
                viewGroup.removeAllViews();

                if (!TextUtils.isEmpty(recentRecords) && recentRecords.length() > 0) {
                    viewGroup.setBackgroundResource(DrawableRes4.bg_recent_records);

                    TextView titleView = createTitleView();

                    viewGroup.addView(titleView);
                    boolean flag;
                    // 多条战绩以逗号分隔
                    if (recentRecords.contains(",")) {
                        // One icon is added per comma-separated entry, in order. An entry that
                        // parses to 0 counts as a win. For example, "0,1,0" gives win, lose, win
                        // icons after the title label.
                        String[] split = recentRecords.split(",");
                        for (int i = 0; i < split.length; i++) {
                            flag = NumberUtils.parseInt(split[i]) == 0;
                            ImageView resultIcon = createResultIcon(flag);
                            viewGroup.addView(resultIcon);
                        }
                    } else {
                        // A single entry follows the same rule: 0 gives the win icon, and anything
                        // else gives the lose icon.
                        flag = NumberUtils.parseInt(recentRecords) == 0 ? true : false;
                        ImageView resultIcon = createResultIcon(flag);
                        viewGroup.addView(resultIcon);
                    }
                }
            }

            /**
             * Builds the small grey 10sp label that leads the row of result icons.
             */
            public final TextView createTitleView() {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                textView.setTextColor(Color.parseColor("#bbbbbb"));
                textView.setText("近期战绩");

                textView.setLayoutParams(params);
                return textView;
            }

            /**
             * The 5dp left margin spaces each icon from the previous view in the row.
             */
            public final ImageView createResultIcon(boolean isWin) {
                ImageView recordIcon = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.leftMargin = DensityUtil.dpToPx(5.0F); // 5dp左间距

                recordIcon.setImageResource(isWin ? DrawableRes4.ic_record_win : DrawableRes4.ic_record_lose);
                recordIcon.setLayoutParams(params);
                return recordIcon;
            }
        }


        /**
         * Binds the detail row under an expanded map, view type 2.
         */
        public static class MapChildProvider extends BaseQuickAdapterWrapper {

            @Override
            public int getItemViewType() {
                return 2;
            }

            @Override
            public int getLayoutId() {
                return LayoutRes2.item_map_data_child;
            }

            @Override
            public void convert(BaseViewHolder helper, TreeNode2 node) {
                CompetetionDataBean.MapDataChild childData = (CompetetionDataBean.MapDataChild) node;
                helper.setText(IdRes2.tv_avg_rounds, buildColoredText(
                        "场均回合:",
                        Color.parseColor("#a9a7bc"),
                        childData.pround,
                        Color.parseColor("#222222")
                ));

                helper.setText(IdRes2.tv_pistol_win_rate, buildColoredText(
                        "手枪局" + AppConfig2.winRateLabel + ":",
                        Color.parseColor("#a9a7bc"),
                        childData.pistolWR + "%",
                        Color.parseColor("#222222")
                ));

                helper.setText(IdRes2.tv_win_five_rounds, buildColoredText(
                        "先胜五轮:",
                        Color.parseColor("#a9a7bc"),
                        childData.win5Rate + "%",
                        Color.parseColor("#222222")
                ));

                // 两方比率都为0时显示灰色
                RateProgress rateProgress = helper.getView(IdRes2.rate_progress);
                // When both side rates are zero, both bar segments get the same light grey, so the
                // bar reads as empty.
                if (childData.ctRate == 0 && childData.trate == 0) {
                    rateProgress.setColors(0xFFF6F7F9, 0xFFF6F7F9);
                } else {
                    rateProgress.setColors(0xFFFAC865, 0xFF4185FF);
                }
                // The progress is ctRate's share of the two rates, scaled to 0 to 100. With
                // floating-point rates, 60 and 40 give 0.6 and then a progress of 60.
                float f = childData.ctRate / (childData.ctRate + childData.trate);
                float v1 = f * 100;
                rateProgress.setRatePress(v1);

                // Produces text such as "60%/40%": the ctRate part in blue, a grey slash, then the
                // trate part appended in orange.
                helper.setText(IdRes2.tv_side_rate, buildColoredText(
                        childData.ctRate + "%", Color.parseColor("#4185ff"), "/", Color.parseColor("#a9a7bc")
                ).append(SpanUtils2.colored(childData.trate + "%", Color.parseColor("#fac865"))));

            }

            @Override
            public void onClick(BaseViewHolder baseViewHolder, View view, TreeNode2 treeNode, int i) {
                // 点击展开或收起
                getBaseQuickAdapter().expandOrCollapse(i);
            }


            /**
             * Returns the builder rather than a String, so callers can append further spans, as
             * the side-rate text does.
             */
            public final SpannableStringBuilder buildColoredText(
                    String text1, int color1,
                    String text2, int color2
            ) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(SpanUtils2.colored(text1, color1))
                        .append(SpanUtils2.colored(text2, color2));
                return ssb;
            }
        }


        /**
         * Registers one provider per view type. Each node is matched to a provider through the
         * number getItemType returns.
         */
        public MapAdapter() {
            addItemProvider(new MapItemProvider());
            addItemProvider(new MapChildProvider());
        }

        /**
         * MapData nodes are first-level rows and MapDataChild nodes are their detail rows. Any
         * other node class gets -1, which matches no registered provider.
         */
        @Override
        public int getItemType(List<? extends TreeNode2> list, int position) {
            TreeNode2 treeNode = list.get(position);
            // 地图为一级节点，详情为二级节点
            if (treeNode instanceof CompetetionDataBean.MapData) {
                return 1;
            } else if (treeNode instanceof CompetetionDataBean.MapDataChild) {
                return 2;
            } else {
                return -1;
            }
        }
    }


}
