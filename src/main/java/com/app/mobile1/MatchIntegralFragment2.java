/*
 * Shows a standings table in a RecyclerView and reloads it through
 * MatchIntegralViewModel.loadBasketballIntegral with groupId, leagueId and the current
 * sportTabType. The float tab chooses the split stored in sportTabType, and tab selection, retry,
 * reloadData and initData all trigger that load. The basketballIntegral observer replaces the
 * adapter data and sets the tab button text. For values 1 and 10 it also adds a footer with a
 * promotion legend and rule text from basketballExtend. initArguments must run before the rest,
 * and setupListeners uses the views and adapter that initView assigns.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.BasketBallExendBean;
import com.fennevo.mobile.baselib.api.data.IntegralBasketballUseData;
import com.fennevo.mobile.baselib.api.data.IntegralUseData;
import com.fennevo.mobile.baselib.api.data.Promotion;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.IntegralBasketAdapter;
import com.fennevo.mobile.kqd.ui.match.widget.MatchFloatTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchIntegralFragment2 extends BaseFragment6 {

    public SmartRefreshLayout refreshLayout;

    public String groupId;
    public String leagueId;

    /**
     * Split code sent with each load. The tab listener sets 1 to 5 for football tabs and 1 to 3
     * for basketball tabs, and the observer reads it to pick the button text and decide on the
     * footer.
     */
    public int sportTabType = 1;

    public PlaceholderView placeholderView;

    public int pageNumber;
    public MatchIntegralViewModel viewModel;

    public BaseQuickAdapter2<IntegralBasketballUseData.IntegralBean, BaseViewHolder2> adapter;

    public Button tabButton;
    public MatchFloatTab floatTab;

    public LifecycleHandler handler;


    /**
     * These argument keys must match the ones read in initArguments.
     */
    public static MatchIntegralFragment2 newInstance(String groupId, String leagueId) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_GROUP_ID", groupId);
        args.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        MatchIntegralFragment2 fragment = new MatchIntegralFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.fragment_match_integral;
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
    public void initArguments() {
        viewModel = getViewModel(MatchIntegralViewModel.class);
        handler = new LifecycleHandler(this);

        // Expects the Bundle that newInstance sets; an id is null if its key is absent.
        Bundle arguments = getArguments();
        groupId = arguments.getString("MATCH_LIB_GROUP_ID");
        leagueId = arguments.getString("MATCH_LIB_LEAGUE_ID");
    }

    @Override
    public void initView() {
        this.refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refresh_layout);
        initRefreshLayout();
        refreshLayout.setEnableLoadMore(false);

        this.placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        RecyclerView recyclerView = (RecyclerView) findViewById(IdRes2.recycler_view);
        // The adapter is stored in the field here because setupListeners and the observer use it.
        recyclerView.setAdapter(adapter = createAdapter());

        this.tabButton = (Button) findViewById(IdRes2.tab_button);
        this.floatTab = (MatchFloatTab) findViewById(IdRes2.float_tab);
        this.floatTab.setSportType(2);

        hideFloatTabDelayed();

        // Dragging passes the float tab, 100 ms and pageNumber to ViewAnimator.fadeOut, reaching
        // idle calls hideFloatTabDelayed, and other states are ignored.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ViewAnimator.fadeOut(floatTab, 100L, pageNumber);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        hideFloatTabDelayed();
                        break;
                    default:
                }

            }
        });
    }

    /**
     * Passes the float tab and 400 ms to ViewAnimator.fadeIn; called from initView, initData,
     * scroll idle and tab button clicks.
     */
    public final void hideFloatTabDelayed() {
        ViewAnimator.fadeIn(floatTab, 400L);
    }

    public final BaseQuickAdapter2<IntegralBasketballUseData.IntegralBean, BaseViewHolder2> createAdapter() {
        // Starts with an empty list; the observer fills it with setNewData.
        return new IntegralBasketAdapter(new ArrayList<>(), getContext());
    }

    @Override
    public void onViewCreated(View parent) {

    }

    public int delayMillis = 5000;

    @Override
    public void setupListeners() {

        tabButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clicks are ignored while the button is GONE.
                if (tabButton.getVisibility() == View.GONE) {
                    return;
                }
                hideFloatTabDelayed();
            }
        });

        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnFloatTabSelectedListener() {
            @Override
            public void onTabSelected(String sportType, int tabCode) {
                MatchEnum matchEnum;
                // Codes are compared in order against the MatchEnum entries, and a match sets
                // sportTabType and the button text. An unmatched code leaves both unchanged and
                // still reloads with the previous sportTabType.
                if (tabCode == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    matchEnum = MatchEnum.MATCH_FOOTBALL_ALL;
                    sportTabType = 1;
                } else if (tabCode == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    matchEnum = MatchEnum.MATCH_FOOTBALL_HOST;
                    sportTabType = 2;
                } else if (tabCode == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    matchEnum = MatchEnum.MATCH_FOOTBALL_AWAY;
                    sportTabType = 3;
                } else if (tabCode == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    matchEnum = MatchEnum.MATCH_FOOTBALL_HALF_UP;
                    sportTabType = 4;
                } else if (tabCode == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    matchEnum = MatchEnum.MATCH_FOOTBALL_HALF_DOWN;
                    sportTabType = 5;
                } else if (tabCode == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    matchEnum = MatchEnum.MATCH_BASKETBALL_ALL;
                    sportTabType = 1;
                } else if (tabCode == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    matchEnum = MatchEnum.MATCH_BASKETBALL_HOST;
                    sportTabType = 2;
                } else if (tabCode == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    matchEnum = MatchEnum.MATCH_BASKETBALL_AWAY;
                    sportTabType = 3;
                } else {
                    showPlaceholderLoading();
                    viewModel.loadBasketballIntegral(groupId, leagueId, sportTabType);
                    return;
                }

                tabButton.setText(matchEnum.desc);
                showPlaceholderLoading();
                viewModel.loadBasketballIntegral(groupId, leagueId, sportTabType);
            }
        });

        // 手动重试
        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The retry reloads the table with the current sportTabType.
                showPlaceholderLoading();
                viewModel.loadBasketballIntegral(groupId, leagueId, sportTabType);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Any exception here, such as an out-of-range position or a failed cast, is
                // printed and swallowed, and every path ends without further action.
                try {
                    IntegralUseData.IntegralBean integralBean = (IntegralUseData.IntegralBean) adapter.getData().get(position);
                    if (null == integralBean) {
                        return;
                    }
                    if (TextUtils.isEmpty(integralBean.getTeamId())) {
                        return;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        viewModel.basketballIntegral.observe(this, new Observer<Resource<IntegralBasketballUseData>>() {
            @Override
            public void onChanged(Resource<IntegralBasketballUseData> resource) {

                // Loading indicators and the refresh header are cleared for every result before
                // success is checked.
                dismissLoadingDialog();
                hidePlaceholder();
                refreshLayout.closeHeaderOrFooter();

                if (resource.isSuccessed()) {
                    IntegralBasketballUseData data = resource.getData();
                    if (null != data) {

                        // Old footers are removed after the new list is set, so a footer is
                        // present only when this result adds one.
                        adapter.setNewData(data.getIntegralList());
                        adapter.removeAllFooterView();

                        // only the "all" tabs get the promotion footer
                        if (sportTabType == 1) {
                            tabButton.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                        } else if (sportTabType == 2) {
                            tabButton.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                            return;
                        } else if (sportTabType == 3) {
                            tabButton.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                            return;
                        } else if (sportTabType == 4) {
                            tabButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                            return;
                        } else if (sportTabType == 5) {
                            tabButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                            return;
                        } else if (sportTabType == 10) {
                            tabButton.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                        } else if (sportTabType == 11) {
                            tabButton.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                            return;
                        } else if (sportTabType == 12) {
                            tabButton.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                            return;
                        } else {
                            return;
                        }

                        // Reached only for sportTabType 1 or 10; every other value returns above,
                        // after setting the button text for 2 to 5, 11 and 12.
                        addPromotionFooter(data.getDesc());

                    } else {
                        // A successful result with null data shows the empty message instead of
                        // the list.
                        showPlaceholderMessage("暂无数据~");
                    }
                } else {
                    showPlaceholderError(resource.getErrorMsg());
                }
            }
        });
    }

    public final void addPromotionFooter(List<Promotion> promotion) {
        // A null or empty list adds no footer and registers no rule observer.
        if (null == promotion || promotion.size() == 0) {
            return;
        }
        View footerView = View.inflate(context, LayoutRes3.footer_integral_promotion, null);
        RecyclerView recyclerView = footerView.findViewById(IdRes2.promotion_list);
        recyclerView.setAdapter(new BaseQuickAdapter2<Promotion, BaseViewHolder2>(LayoutRes3.item_integral_promotion, promotion) {
            @Override
            public void convert(BaseViewHolder2 helper, Promotion item, int position) {
                ImageView imageView = helper.getView(IdRes2.promotion_color);
                try {
                    // An unparsable colour string is printed and the filter is skipped for that
                    // row.
                    imageView.setColorFilter(Color.parseColor(item.getPromotionColour()));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                TextView textView = helper.getView(IdRes2.promotion_name);
                textView.setText(item.getPromotionCnName());
            }
        });

        TextView rankingRuleView = footerView.findViewById(IdRes2.ranking_rule);
        TextView textView = footerView.findViewById(IdRes2.rule_title);
        // Requires the host activity to be SFootBSPsActivity; the rule title is its title text
        // followed by a fixed suffix.
        String titleText = ((SFootBSPsActivity) getActivity()).getTitleText();
        textView.setText(titleText + "赛制规则");

        // Observers of earlier footers are removed before the new footer's observer is registered.
        // It writes only into its own footer's rule view. An empty Chinese rule falls back to the English one.
        viewModel.basketballExtend.removeObservers(this);
        viewModel.basketballExtend.observe(this, new Observer<BasketBallExendBean>() {
            @Override
            public void onChanged(BasketBallExendBean bean) {
                String cnRankingRule = bean.getCnRankingRule();
                if (TextUtils.isEmpty(cnRankingRule)) {
                    cnRankingRule = bean.getEnRankingRule();
                }
                // A null rule becomes an empty string before HTML parsing.
                rankingRuleView.setText(Html.fromHtml(cnRankingRule == null ? "" : cnRankingRule));
            }
        });

        adapter.addFooterView(footerView);
    }


    @Override
    public void reloadData() {
        // Unlike initData, this shows the loading placeholder and also requests the extend data
        // that fills the footer's rule text.
        showPlaceholderLoading();
        viewModel.loadBasketballIntegral(groupId, leagueId, sportTabType);
        viewModel.loadBasketballExtend(leagueId);
    }

    @Override
    public void initData() {
        hideFloatTabDelayed();
        // Only the table is requested here, without showing the loading placeholder.
        viewModel.loadBasketballIntegral(groupId, leagueId, sportTabType);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

}
