/*
 * Shows a tournament's standings as a list and its knockout bracket as cards placed on a canvas.
 * The cards sit over a bitmap of connector lines. initArguments reads the game type, tournament id
 * and detail flag, and initView binds the views and builds the list adapter. requestIntegralData
 * then asks the view model for standings and stages. The stages observer builds one tab per stage,
 * and selecting a tab asks for that stage's bracket data. The bracket observer groups and sorts
 * the bracket entries. addPromotionViews positions them through layoutPromotions, the container is
 * sized, and drawConnectorLines paints lines into a bitmap of that size, so sizing must come
 * before drawing.
 */
package com.app.mobile1;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.ZoomLayout;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd3.model.MatchIntegral;
import com.fennevo.mobile.kqd3.model.MatchIntegralData;
import com.fennevo.mobile.kqd3.model.MatchIntegralPromotion;
import com.fennevo.mobile.kqd3.model.MatchIntegralStage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchIntegralFragment extends BaseListFragment {
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public IntegralAdapter integralAdapter;
    public PlaceholderView dataPlaceholder;
    public MatchIntegralViewModel viewModel;
    public FrameLayout promotionContainer;

    /**
     * Game type code from the "typeName" argument. It goes to every view model load and to the
     * match router, and the CS code switches on the CS-only bracket fallback and the adapter's CS
     * mode.
     */
    public int matchType;
    /**
     * Read from the "isDetailActivity" argument, and true if the bundle lacks that key.
     */
    public boolean detailActivity;
    public LinearLayout leftTab;
    public LinearLayout rightTab;
    public TextView leftTabText;
    public TextView rightTabText;
    /**
     * Tournament id from the arguments, passed to every load, including the per-stage bracket
     * load.
     */
    public String tournamentId;

    /**
     * The bundle keys written here must match the keys initArguments reads back.
     */
    public static MatchIntegralFragment newInstance(int typeName, String tournamentId, boolean isDetailActivity) {
        Bundle args = new Bundle();
        args.putInt("typeName", typeName);
        args.putString("tournamentId", tournamentId);
        args.putBoolean("isDetailActivity", isDetailActivity);
        MatchIntegralFragment fragment = new MatchIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Walks the stage tabs, highlights the one at index i and greys the rest, and loads the
     * bracket data only for the highlighted tab's stage and part ids. Children with no stage tag
     * are skipped but still count toward the index. An index past the last tab highlights nothing
     * and loads nothing.
     */
    public void selectStage(int i) {
        LinearLayout tabLayout = findViewById(IdRes3.jed);
        for (int i1 = 0; i1 < tabLayout.getChildCount(); i1++) {
            TextView tv = (TextView) tabLayout.getChildAt(i1);
            MatchIntegralStage tag = (MatchIntegralStage) tv.getTag();
            if (tag == null) continue;
            if (i1 == i) {
                tv.setTextColor(ColorUtil.getColor(tv.getContext(), ColorRes3.qg));
                tv.setBackgroundResource(DrawableRes4.w2);
                viewModel.loadPvpData(matchType, tag.getId(), tournamentId, tag.getPartId());
            } else {
                tv.setTextColor(ColorUtil.getColor(tv.getContext(), ColorRes3.tx));
                tv.setBackgroundColor(ColorUtil.getColor(tv.getContext(), ColorRes3.n1));
            }
        }
    }

    // Places each promotion from the matches that feed into it, falling back to earlier columns or a grid slot.
    public void layoutPromotions(List<MatchIntegralPromotion> promotions, List<MatchIntegralPromotion> originalPromotions, List<List<Object>> form, int pvpLinesHeight) {
        // Column pitch is a third of the screen width, for example 360 px on a 1080 px screen.
        // Each column step to the right moves a card by this much.
        int perWidth = ScreenUtils.getScreenWidth(getActivity()) / 3;

        // Promotions arrive sorted by column then row, so cards in earlier columns already have
        // coordinates when later ones look them up.
        for (int i = 0; i < promotions.size(); i++) {

            MatchIntegralPromotion promotion = promotions.get(i);
            int num = promotion.getNum();

            List<int[]> list = new ArrayList<>();
            int sumX = 0, sumY = 0, rounds = 0;

            // Each line entry is [sourceNum, [targetNum, ...]] with numbers held as Double, so
            // they are cast and truncated to int. Only the first target number is read.
            for (int j = 0; j < form.size(); j++) {
                List<Object> fm = form.get(j);

                int num1 = ((Double) fm.get(0)).intValue();
                int num2 = ((ArrayList<Double>) fm.get(1)).get(0).intValue();

                MatchIntegralPromotion promotionOne = null;
                // When the entry points at the current promotion, its source is looked up by
                // number in the full list across all sequence types, not just this group.
                if (num2 == num) {
                    for (int k = 0; k < originalPromotions.size(); k++) {
                        if (originalPromotions.get(k).getNum() == num1) {
                            promotionOne = originalPromotions.get(k);
                            break;
                        }
                    }

                }
                // A source with x or y still zero has not been placed yet, so it cannot anchor
                // this card and is ignored.
                if (promotionOne == null || (promotionOne.getX() == 0 || promotionOne.getY() == 0)) {
                    continue;
                }

                list.add(new int[]{promotionOne.getX(), promotionOne.getY()});
                sumX += promotionOne.getX();
                sumY += promotionOne.getY();
                // Only the column gap to the last accepted source is kept, and it sets how many
                // columns right of the sources' average the card goes.
                rounds = promotion.getColumnNum() - promotionOne.getColumnNum();
            }

            // No line data gave a placed source, so the code looks for feeders by column and by
            // winner instead.
            if (list.size() <= 0) {
                int columnNum = promotion.getColumnNum();
                List<MatchIntegralPromotion> selectPromotions = new ArrayList<>();
                int span = 1;

                // Steps back one column at a time until a column holds promotions of the same
                // sequence type, or of any type when this one is type 0. For example, at column 4
                // with column 3 empty and column 2 populated, it stops with span 2. Column 1 has
                // nothing before it and is never searched.
                while (columnNum != 1) {
                    int selectColumn = columnNum - span;
                    if (selectColumn < 1) {
                        break;
                    }

                    for (MatchIntegralPromotion selectPromotion : originalPromotions) {
                        if (selectPromotion.getColumnNum() == selectColumn && (selectPromotion.getSequenceType() == promotion.getSequenceType() || promotion.getSequenceType() == 0)) {
                            selectPromotions.add(selectPromotion);
                        }
                    }
                    if (selectPromotions.size() > 0) {
                        break;
                    }
                    span++;
                }

                for (MatchIntegralPromotion selectPromotion : selectPromotions) {

                    if (selectPromotion.getSequenceType() != promotion.getSequenceType() && promotion.getSequenceType() != 0) {
                        continue;
                    }
                    // The winner is the home team only on a strictly higher score, so a tie picks
                    // the away team. A feeder is kept when its winner appears in this match, and
                    // type 0 keeps every candidate.
                    String home = selectPromotion.getHomeTeamScore() > selectPromotion.getAwayTeamScore() ? selectPromotion.getHomeTeamName() : selectPromotion.getAwayTeamName();
                    if ((!TextUtils.isEmpty(home) && (home.equals(promotion.getHomeTeamName()) || home.equals(promotion.getAwayTeamName()))) || promotion.getSequenceType() == 0) {
                        list.add(new int[]{selectPromotion.getX(), selectPromotion.getY()});
                        sumX += selectPromotion.getX();
                        sumY += selectPromotion.getY();
                        rounds = promotion.getColumnNum() - selectPromotion.getColumnNum();
                    }
                }

                // For CS only, a match still without feeders and missing a team name takes every
                // promotion one column earlier in the same group as its sources.
                if (MatchEnum.CS.code == matchType) {
                    if (list.size() == 0 && (TextUtils.isEmpty(promotion.getHomeTeamName()) || TextUtils.isEmpty(promotion.getAwayTeamName()))) {

                        int localRounds = promotion.getColumnNum();
                        List<MatchIntegralPromotion> previousPromotions = new ArrayList<>();
                        for (int j = 0; j < promotions.size(); j++) {
                            if ((promotions.get(j).getColumnNum() + 1) == localRounds) {
                                previousPromotions.add(promotions.get(j));
                            }
                        }
                        for (int j = 0; j < previousPromotions.size(); j++) {
                            rounds = promotion.getColumnNum() - previousPromotions.get(j).getColumnNum();
                            list.add(new int[]{previousPromotions.get(j).getX(), previousPromotions.get(j).getY()});
                            sumX += previousPromotions.get(j).getX();
                            sumY += previousPromotions.get(j).getY();
                        }

                    }
                }

                // Sources are averaged with integer division and shifted right by rounds columns.
                // For example, sources at (20,100) and (20,300) with rounds 1 and pitch 360 give
                // (380,200). The source list is stored as the form so connector lines get drawn.
                if (list.size() > 0) {
                    promotion.setX(sumX / list.size() + rounds * perWidth);
                    promotion.setY(sumY / list.size());
                    promotion.setForm(list);

                } else {
                    // Grid fallback: x is 10dp plus one pitch per column after the first. y is the
                    // group top plus 40dp plus 96dp per row below the first sorted promotion's
                    // row. No form is set here, so this card gets no connector lines from this
                    // pass.
                    promotion.setX(AppContext2.getDimensionPixelSize(DimenRes3.dp_10) + (promotion.getColumnNum() - 1) * perWidth);
                    promotion.setY(pvpLinesHeight + AppContext2.getDimensionPixelSize(DimenRes3.dp_40) + (promotion.getRowNum() - promotions.get(0).getRowNum()) * AppContext2.getDimensionPixelSize(DimenRes3.dp_96));
                }
            } else {
                // Same averaging as the fallback branch, for sources found through the line data.
                promotion.setX(sumX / list.size() + rounds * perWidth);
                promotion.setY(sumY / list.size());
                promotion.setForm(list);

            }

        }
    }

    @Override
    public void initData() {
        requestIntegralData();
    }

    @Override
    public void initObservers() {

        // On success the adapter's list is replaced rather than appended; null or empty data shows
        // the empty state instead.
        viewModel.integrals.observe(this, new ResultObserver2<List<MatchIntegral>>() {
            @Override
            public void onSuccess(List<MatchIntegral> data) {
                MatchIntegralFragment.this.hidePlaceholderLoading();
                MatchIntegralFragment.this.finishRefresh();
                if (data == null || data.isEmpty()) {
                    MatchIntegralFragment.this.showEmptyState();
                } else {
                    MatchIntegralFragment.this.integralAdapter.getData().clear();
                    MatchIntegralFragment.this.integralAdapter.addData(data);

                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                MatchIntegralFragment.this.hidePlaceholderLoading();
                MatchIntegralFragment.this.finishRefresh();
                // The error placeholder appears only when the observer's last value is Boolean
                // false. Otherwise, loading and refresh indicators are cleared and the current
                // content stays.
                if (getLastValue() instanceof Boolean && !((Boolean) getLastValue())) {
                    MatchIntegralFragment.this.showPlaceholderError(ErrorMessageUtils.format(message));
                }
            }
        });
        // Stages arrive separately from standings. Their handler rebuilds the tabs, which in turn
        // starts the bracket load.
        viewModel.stages.observe(this, this::onStagesLoaded);

        viewModel.integralData.observe(this, this::onPromotionsLoaded);
    }

    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tournamentId = arguments.getString("tournamentId");
            matchType = arguments.getInt("typeName");
            // newInstance always writes this key, so the true default only matters for bundles
            // built elsewhere.
            detailActivity = arguments.getBoolean("isDetailActivity", true);

        }
    }

    @Override
    public void setupListeners() {
        // These listeners use views looked up directly, so they need the layout to be inflated
        // already.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        findViewById(IdRes3.jef).setOnClickListener(this::onZoomInClick);
        findViewById(IdRes3.jet).setOnClickListener(this::onZoomOutClick);
        findViewById(IdRes3.je3).setOnClickListener(this::onLeftTabClick);
        findViewById(IdRes3.jem).setOnClickListener(this::onRightTabClick);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.k0;
    }

    /**
     * Reloads standings and stages, turns off load-more, and returns the view to the right tab,
     * the bracket.
     */
    @Override
    public void onRefresh() {
        showPlaceholderLoading();
        initData();
        setLoadMoreEnabled(false);
        switchTab(false);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchIntegralViewModel.class);
    }

    /**
     * initRecyclerView reads matchType, so initArguments has to have run first or the adapter's CS
     * flag is taken from the default 0.
     */
    @Override
    public void initView() {
        refreshLayout = findViewById(IdRes3.jyk);
        recyclerView = findViewById(IdRes3.jy3);
        placeholderView = findViewById(IdRes3.jy5);
        dataPlaceholder = findViewById(IdRes3.j0i);
        leftTab = findViewById(IdRes3.je3);
        rightTab = findViewById(IdRes3.jem);
        leftTabText = findViewById(IdRes3.je5);
        rightTabText = findViewById(IdRes3.j78);
        promotionContainer = findViewById(IdRes3.je6);
        bindRefreshListeners();
        initRecyclerView();
    }


    @Override
    public void onResumeLoad() {
        initData();
    }

    @Override
    public void onUserInvisible() {

    }

    private void onLeftTabClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        switchTab(true);
    }

    private void onRightTabClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        switchTab(false);
    }

    private void onRetryClick(View v) {
        showPlaceholderLoading();
        initData();
    }

    private void onZoomInClick(View v) {
        ZoomLayout zoomLayout = findViewById(IdRes3.jeb);
        zoomLayout.zoomIn();
    }

    private void onZoomOutClick(View v) {
        ZoomLayout zoomLayout = findViewById(IdRes3.jeb);
        zoomLayout.zoomOut();
    }

    /**
     * Rebuilds the stage tabs from scratch on each result. The scroll strip is hidden when there
     * is only one stage. A null result or an empty list falls through to the empty message.
     */
    private void onStagesLoaded(Resource<List<MatchIntegralStage>> result) {
        hidePlaceholderLoading();
        dataPlaceholder.hide();
        if (result != null) {
            LinearLayout tabLayout = findViewById(IdRes3.jed);
            HorizontalScrollView scrollView = findViewById(IdRes3.jeo);
            tabLayout.removeAllViews();
            List<MatchIntegralStage> data = result.getData();
            if (data != null && !data.isEmpty()) {
                if (result.getData().size() <= 1) {
                    scrollView.setVisibility(View.GONE);
                } else {
                    scrollView.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < result.getData().size(); i++) {
                    TextView tab = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppContext2.getDimensionPixelSize(DimenRes3.dp_24));
                    layoutParams.setMarginStart(AppContext2.getDimensionPixelSize(DimenRes3.dp_8));
                    tab.setLayoutParams(layoutParams);
                    tab.setPadding(AppContext2.getDimensionPixelSize(DimenRes3.dp_8), AppContext2.getDimensionPixelSize(DimenRes3.dp_2), AppContext2.getDimensionPixelSize(DimenRes3.dp_8), AppContext2.getDimensionPixelSize(DimenRes3.dp_2));
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext2.getDimensionPixelSize(DimenRes3.sp_12));
                    MatchIntegralStage stage = result.getData().get(i);
                    // Chinese names are used when present and English ones otherwise. The part
                    // name is appended after a dash only when it is non-empty.
                    String name = TextUtils.isEmpty(stage.getNameZh()) ? stage.getNameEn() : stage.getNameZh();
                    String partName = TextUtils.isEmpty(stage.getPartNameZh()) ? stage.getPartNameEn() : stage.getPartNameZh();
                    tab.setText(name + (TextUtils.isEmpty(partName) ? "" : "-" + partName));
                    tab.setSingleLine(true);

                    // The stage object is stored as the tab's tag, and selectStage reads it back
                    // to get the ids for the bracket load.
                    tab.setTag(result.getData().get(i));
                    tab.setGravity(Gravity.CENTER);

                    tabLayout.addView(tab);
                    // A final copy of the loop index for the click lambda to capture.
                    int index = i;
                    tab.setOnClickListener((v) -> onStageClick(index, v));
                }

                if (result.getData().size() > 0) {
                    // Selecting the first stage also starts its bracket load.
                    selectStage(0);

                }
                return;
            }
        }
        dataPlaceholder.showEmpty("暂无数据");
    }

    private void onStageClick(int i, View view) {

        selectStage(i);
    }

    /**
     * A null result shows the empty message. Null data returns with the old cards already removed
     * but the previous line bitmap still set as the background.
     */
    private void onPromotionsLoaded(Resource<MatchIntegralData> result) {

        hidePlaceholderLoading();
        dataPlaceholder.hide();

        if (result == null) {
            dataPlaceholder.showEmpty("暂无数据");
            return;
        }
        promotionContainer.removeAllViews();
        MatchIntegralData matchIntegralData = result.getData();

        if (matchIntegralData == null) {
            return;
        }

        // Buckets promotions by sequence type; only types 1, 2 and 0 get cards below.
        Map<Integer, List<MatchIntegralPromotion>> wrapper = new HashMap<>();
        List<MatchIntegralPromotion> promotions = matchIntegralData.getPvpList();

        List<List<Object>> form = matchIntegralData.getPvpLineList();

        if (promotions == null || promotions.isEmpty()) return;

        // Group promotions by sequence type
        for (int i = 0; i < promotions.size(); i++) {
            MatchIntegralPromotion promotion = promotions.get(i);
            if (!wrapper.containsKey(promotion.getSequenceType())) {
                List<MatchIntegralPromotion> list1 = new ArrayList<>();
                list1.add(promotion);
                wrapper.put(promotion.getSequenceType(), list1);
            } else {
                wrapper.get(promotion.getSequenceType()).add(promotion);
            }
        }

        for (Integer key : wrapper.keySet()
        ) {
            // Column-then-row order lets layoutPromotions place feeders before the matches that
            // reference them.
            Collections.sort(wrapper.get(key), (left, right) -> comparePromotionPosition(left, right));
        }

        // Running y for the bracket, starting 8dp from the top.
        int pvpLinesHeight = DensityUtil.dp2px(8.0F);

        List<MatchIntegralPromotion> groupOne = wrapper.get(1);

        if (groupOne != null && groupOne.size() > 0) {
            // Type 1 starts at 8dp. The returned value is its lowest card bottom, which becomes
            // the next group's top.
            pvpLinesHeight = addPromotionViews(groupOne, promotions, form, pvpLinesHeight);

        }

        List<MatchIntegralPromotion> groupTwo = wrapper.get(2);

        if (groupTwo != null && groupTwo.size() > 0) {
            // Type 2 starts 28dp below type 1's lowest card, or at 36dp when type 1 is absent.
            pvpLinesHeight = addPromotionViews(wrapper.get(2), promotions, form, pvpLinesHeight + DensityUtil.dp2px(28.0F));
        }

        List<MatchIntegralPromotion> groupZero = wrapper.get(0);
        if (groupZero != null && groupZero.size() > 0) {
            // Type 0 is laid out from 8dp again, independently of the other groups. Its lowest
            // bottom is added to, not substituted for, the running height used to size the
            // container.
            pvpLinesHeight += addPromotionViews(wrapper.get(0), promotions, form, DensityUtil.dp2px(8.0F));
        }

        // The rightmost x over the full list gives the canvas width. Promotions of other sequence
        // types keep whatever x they arrived with.
        int maxWidth = 0;

        for (int i = 0; i < matchIntegralData.getPvpList().size(); i++) {
            if (maxWidth < matchIntegralData.getPvpList().get(i).getX()) {
                maxWidth = matchIntegralData.getPvpList().get(i).getX();
            }
        }

        // Adds 120dp of room past the rightmost card and never goes narrower than the screen.
        int width = maxWidth + DensityUtil.dp2px(120.0F);

        if (width < ScreenUtils.getScreenWidth(getContext())) {
            width = ScreenUtils.getScreenWidth(getContext());
        }

        // The container gets an extra dp_100 wide and dp_200 tall. drawConnectorLines reads
        // exactly these layout params to size its bitmap, so this must come first.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width + AppContext2.getDimensionPixelSize(DimenRes3.dp_100), pvpLinesHeight + AppContext2.getDimensionPixelSize(DimenRes3.dp_200));
        promotionContainer.setLayoutParams(layoutParams);

        List<MatchIntegralPromotion> all = new ArrayList<>();
        if (groupOne != null) all.addAll(groupOne);
        if (groupTwo != null) all.addAll(groupTwo);
        if (groupZero != null) all.addAll(groupZero);
        // Lines are drawn only for the three laid-out groups.
        drawConnectorLines(all);

    }

    /**
     * Orders by column ascending, then by row ascending; equal positions compare as 0, so
     * Collections.sort keeps their input order.
     */
    public static int comparePromotionPosition(MatchIntegralPromotion left, MatchIntegralPromotion right) {

        if (left.getColumnNum() < right.getColumnNum()) {
            return -1;
        } else if (left.getColumnNum() > right.getColumnNum()) {
            return 1;
        } else {
            if (left.getRowNum() < right.getRowNum()) {
                return -1;
            } else if (left.getRowNum() > right.getRowNum()) {
                return 1;
            }
            return 0;
        }

    }

    // Adds a card per promotion and returns the lowest bottom edge reached.
    public int addPromotionViews(List<MatchIntegralPromotion> promotions, List<MatchIntegralPromotion> originalPromotions, List<List<Object>> form, int pvpLinesHeight) {

        // Coordinates must be computed before the cards are built, because each card's margins
        // come from getX and getY.
        layoutPromotions(promotions, originalPromotions, form, pvpLinesHeight);

        int perWidth = ScreenUtils.getScreenWidth(getActivity()) / 3;

        // Tracks the lowest card bottom in the group and returns 0 for an empty list.
        int pvpLinesHeight1 = 0;

        for (int i = 0; i < promotions.size(); i++) {

            MatchIntegralPromotion promotion = promotions.get(i);
            RelativeLayout itemView = (RelativeLayout) View.inflate(getContext(), LayoutRes3.kh, null);
            RelativeLayout rlPromotionName = itemView.findViewById(IdRes3.gb);
            TextView tvHomeName = itemView.findViewById(IdRes3.jew);
            TextView tvAwayName = itemView.findViewById(IdRes3.jey);
            TextView tvHomeScore = itemView.findViewById(IdRes3.jeg);
            TextView tvAwayScore = itemView.findViewById(IdRes3.je2);
            TextView tvPromotion = itemView.findViewById(IdRes3.jel);
            TextView tvPromotionTwo = itemView.findViewById(IdRes3.je7);

            ImageLoader.loadImage(getActivity(), promotion.getHomeTeamLogo(), itemView.findViewById(IdRes3.jex));
            ImageLoader.loadImage(getActivity(), promotion.getAwayTeamLogo(), itemView.findViewById(IdRes3.jec));
            tvHomeName.setText(promotion.getHomeTeamName());
            tvAwayName.setText(promotion.getAwayTeamName());
            tvHomeScore.setText(String.valueOf(promotion.getHomeTeamScore()));
            tvAwayScore.setText(String.valueOf(promotion.getAwayTeamScore()));

            // Home win: the promotion label shows on the first label, the away score is coloured
            // qg, and the two marker views jea and jen get opposite selected states.
            if (promotion.getHomeTeamScore() > promotion.getAwayTeamScore()) {
                if (!TextUtils.isEmpty(promotion.getPromotionName())) {
                    tvPromotion.setVisibility(View.VISIBLE);
                    tvPromotion.setText(promotion.getPromotionName());

                }
                tvAwayScore.setTextColor(ColorUtil.getColor(tvAwayScore.getContext(), ColorRes3.qg));
                tvHomeScore.setTextColor(AppContext2.getColor(ColorRes3.ky));
                itemView.findViewById(IdRes3.jea).setSelected(false);
                itemView.findViewById(IdRes3.jen).setSelected(true);
            } else if (promotion.getHomeTeamScore() < promotion.getAwayTeamScore()) {
                tvPromotionTwo.setVisibility(TextUtils.isEmpty(promotion.getPromotionName()) ? View.GONE : View.VISIBLE);
                tvPromotionTwo.setText(promotion.getPromotionName());
                tvHomeScore.setTextColor(ColorUtil.getColor(tvAwayScore.getContext(), ColorRes3.qg));
                tvAwayScore.setTextColor(AppContext2.getColor(ColorRes3.ky));
                itemView.findViewById(IdRes3.jea).setSelected(true);
                itemView.findViewById(IdRes3.jen).setSelected(false);
            } else {
                // Draw: the label shows only at 0-0 with a name, both scores share one colour, and
                // neither marker is selected.
                if (promotion.getHomeTeamScore() == 0 && !TextUtils.isEmpty(promotion.getPromotionName())) {
                    tvPromotion.setVisibility(View.VISIBLE);
                    tvPromotion.setText(promotion.getPromotionName());
                }
                tvAwayScore.setTextColor(ColorUtil.getColor(tvAwayScore.getContext(), ColorRes3.qg));
                tvHomeScore.setTextColor(ColorUtil.getColor(tvAwayScore.getContext(), ColorRes3.qg));
                itemView.findViewById(IdRes3.jea).setSelected(false);
                itemView.findViewById(IdRes3.jen).setSelected(false);

            }

            // The match time is parsed and reformatted as "MM-dd HH:mm"; a missing time clears the
            // text.
            if (!StringUtils5.isEmpty(promotion.getMatchTime())) {
                ((TextView) itemView.findViewById(IdRes3.jeu)).setText(DateFormatter.format(DateFormatter.parse(promotion.getMatchTime()), "MM-dd HH:mm"));
            } else {
                ((TextView) itemView.findViewById(IdRes3.jeu)).setText("");
            }

            itemView.setOnClickListener((v) -> onPromotionClick(promotion, v));

            // Cards are one pitch wide minus 20dp and placed absolutely through their left and top
            // margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(perWidth - DensityUtil.dp2px(20.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(promotion.getX(), promotion.getY(), DensityUtil.dp2px(10.0F), DensityUtil.dp2px(10.0F));
            itemView.setLayoutParams(layoutParams);
            promotionContainer.addView(itemView);

            // A promotion with a Chinese round name adds a 24dp header at the group's top y and
            // the card's x. Cards in the same column therefore stack their headers at one spot.
            if (!TextUtils.isEmpty(promotion.getRoundNameZh())) {
                LinearLayout roundLayout = (LinearLayout) View.inflate(getContext(), LayoutRes3.ki, null);
                TextView roundName = roundLayout.findViewById(IdRes3.jes);
                roundName.setText(promotion.getRoundNameZh());

                LinearLayout.LayoutParams roundLayoutParams = new LinearLayout.LayoutParams(perWidth - DensityUtil.dp2px(20.0F), DensityUtil.dp2px(24.0F));
                roundLayoutParams.setMargins(promotion.getX(), pvpLinesHeight, DensityUtil.dp2px(10.0F), DensityUtil.dp2px(10.0F));
                roundLayout.setLayoutParams(roundLayoutParams);
                promotionContainer.addView(roundLayout);
            }

            // A card is counted as 56dp tall when finding the group's lowest bottom edge.
            if (pvpLinesHeight1 < promotion.getY() + DensityUtil.dp2px(56.0F)) {
                pvpLinesHeight1 = promotion.getY() + DensityUtil.dp2px(56.0F);
            }

        }

        return pvpLinesHeight1;

    }

    /**
     * A match id of 0 means there is no match to open, so the click does nothing.
     */
    private void onPromotionClick(MatchIntegralPromotion matchIntegralPromotion, View view) {
        if (matchIntegralPromotion.getMatchId() == 0) return;
        MatchRouter.openDetailActivity(getActivity(), matchType, String.valueOf(matchIntegralPromotion.getMatchId()), "", false);
    }

    /**
     * The parameter shadows the field of the same name, so the left tab view is reached through
     * this.leftTab.
     */
    public final void switchTab(boolean leftTab) {
        if (leftTab) {
            this.leftTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.b8));
            rightTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.bz));
            leftTabText.setTextColor(getResources().getColor(ColorRes3.white));
            rightTabText.setTextColor(ColorUtil.getColor(context, ColorRes3.tx));

        } else {
            rightTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.b8));
            this.leftTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.bz));
            rightTabText.setTextColor(getResources().getColor(ColorRes3.white));
            leftTabText.setTextColor(getResources().getColor(ColorRes3.tx));
        }
        // The left tab shows the table (jep) and the right tab the bracket with its zoom buttons (jej); exactly one is visible.
        findViewById(IdRes3.jep).setVisibility(leftTab ? View.VISIBLE : View.GONE);
        findViewById(IdRes3.jej).setVisibility(leftTab ? View.GONE : View.VISIBLE);
    }

    // Draws the bracket lines into a bitmap used as the container background.
    public void drawConnectorLines(List<MatchIntegralPromotion> promotions) {
        promotionContainer.setDrawingCacheEnabled(true);
        // The bitmap matches the container's layout-param size, which onPromotionsLoaded sets to
        // positive pixel values just before the call.
        Bitmap bitmap = Bitmap.createBitmap(promotionContainer.getLayoutParams().width, promotionContainer.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(ColorUtil.getColor(promotionContainer.getContext(), ColorRes3.k5));
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(1);
        for (MatchIntegralPromotion promotion : promotions) {
            // Promotions with neither team id set are skipped unless hasLine is set.
            if (promotion.getAwayTeamId() == 0 && promotion.getHomeTeamId() == 0 && !promotion.isHasLine()) {
                continue;
            }
            // Lines come only from the form list. layoutPromotions sets it whenever a card is
            // placed from its sources, with one line per source.
            if (promotion.getForm() != null && promotion.getForm().size() > 0) {
                for (int i = 0; i < promotion.getForm().size(); i++) {

                    // A line starts 100dp right of the source card's x and ends 5dp left of the
                    // target card's x plus 10 px, both 28dp plus dp_8 below the card tops.
                    int startX = DensityUtil.dp2px(100.0F) + promotion.getForm().get(i)[0];
                    int startY = DensityUtil.dp2px(28.0F) + promotion.getForm().get(i)[1] + AppContext2.getDimensionPixelSize(DimenRes3.dp_8);
                    int endX = DensityUtil.dp2px(-5.0F) + promotion.getX() + 10;
                    int endY = DensityUtil.dp2px(28.0F) + promotion.getY() + AppContext2.getDimensionPixelSize(DimenRes3.dp_8);
                    // Cards on the same row get one straight segment. Otherwise an elbow goes
                    // through the midpoint x: for start (400,150) and end (700,350) it draws
                    // (400,150)-(550,150), (550,150)-(550,350) and (550,350)-(700,350).
                    if (startY == endY) {
                        canvas.drawLine(startX, startY, endX, endY, paint);
                    } else {
                        // Elbow: across to the midpoint, down to the target row, then across
                        canvas.drawLine(startX, startY, startX + (endX - startX) / 2, startY, paint);
                        canvas.drawLine(startX + (endX - startX) / 2, startY, startX + (endX - startX) / 2, endY, paint);
                        canvas.drawLine(startX + (endX - startX) / 2, endY, endX, endY, paint);
                    }
                }
            }
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        // Each load replaces the previous background bitmap with a new one.
        promotionContainer.setBackground(bitmapDrawable);
    }

    public final void initRecyclerView() {
        // The adapter is told whether the game type is CS; the RecyclerView uses a vertical linear
        // layout manager.
        integralAdapter = new IntegralAdapter(getContext(), matchType == MatchEnum.CS.code);
        recyclerView.setAdapter(integralAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Glide image requests pause while the list scrolls and resume once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });

    }

    /**
     * Standings and stages load together, and the stages result later starts the bracket load
     * through selectStage(0).
     */
    public final void requestIntegralData() {
        viewModel.loadIntegrals(matchType, tournamentId);
        viewModel.loadStages(matchType, tournamentId);
    }


}
