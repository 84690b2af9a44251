/*
 * Binds each row of a match's odds index list: host and guest team names with logos, a line value,
 * and two rows of odds cells, cells 1–3 filled by bindEuropeOdds and cells 4–6, which the code's
 * comments mark as in-play, by bindOdds. A cell is unlocked and priced only when the shared
 * matchItem has the status its binder expects, 1 for the first row and 2 for the second, and that
 * price exists; otherwise it is locked. Price moves flash a cell for three seconds. Tapping a cell
 * that has a bet option posts a BtingRequest on the "KEY_GS_BT" bus, or opens login when no user
 * is signed in. setMatchItem must be called before rows bind for teams and prices to show.
 */
package com.app.mobile1;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.data.entity.BtingRequest;
import com.fennevo.mobile.baselib.data.live.data.entity.DetailsIndexItem;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.widget.GlideDrawableLoader;
import com.fennevo.mobile.widget.PowerTextView;
import com.fennevo.mobile.widget.TwoTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * 足球 篮球 明细适配器
 */
public class MatchDetailsIndexAdapter extends BaseQuickAdapter2<DetailsIndexItem, BaseViewHolder2> {
    /**
     * One value shared by every row. While it is null, draw-cell visibility is left as laid out,
     * team names and logos are not set, every odds cell is locked, and bet requests go out without
     * sport and match ids.
     */
    public MatchItemBean matchItem;
    /**
     * Every createImageLoader() call returns a new Glide-backed loader with the team-logo placeholder, so no
     * two callers share one loader instance.
     */
    public PowerTextView.ImageLoaderFactory imageLoaderFactory = new PowerTextView.ImageLoaderFactory() {
        @Override
        public PowerTextView.ImageLoader createImageLoader() {
            GlideDrawableLoader glideDrawableLoader = new GlideDrawableLoader();
            glideDrawableLoader.setPlaceholderResId(ResourceIds5.ic_team_logo_placeholder);
            return glideDrawableLoader;
        }
    };

    /**
     * The list starts empty. View types 0 and 1 share one row layout and type 2 uses another;
     * convert binds all three the same way, so each layout must hold every view that convert uses
     * without a null check.
     */
    public MatchDetailsIndexAdapter() {
        super(Collections.emptyList());

        int itemViewId = LayoutIds.item_details_index;
        addItemType(0, itemViewId);
        addItemType(1, itemViewId);
        addItemType(2, LayoutIds.item_details_index_type2);
    }


    @Override
    public void convert(BaseViewHolder2 helper, DetailsIndexItem item, int position) {

        // Cells 3 and 6 are null-checked wherever they are used, and bindBetClick skips a missing
        // cell; the arrow, team views, value views, the other cells and the bottom check box
        // layout are used directly.
        ImageView ivArrow = helper.getView(IdRes3.iv_arrow);
        PowerTextView ptvHostTeam = helper.getView(IdRes3.ptv_host_team);
        PowerTextView ptvGuestTeam = helper.getView(IdRes3.ptv_guest_team);
        TextView tvValue = helper.getView(IdRes3.tv_value);
        TextView tvValue2 = helper.getView(IdRes3.tv_value2);
        TwoTextView twTvDetails1 = helper.getView(IdRes3.tw_details_1);
        TwoTextView twTvDetails2 = helper.getView(IdRes3.tw_details_2);
        TwoTextView twTvDetails3 = helper.getView(IdRes3.tw_details_3);
        TextView textView = helper.getView(IdRes3.tv_click);
        TwoTextView twTvDetails4 = helper.getView(IdRes3.tw_details_4);
        TwoTextView twTvDetails5 = helper.getView(IdRes3.tw_details_5);
        TwoTextView twTvDetails6 = helper.getView(IdRes3.tw_details_6);
        View bottomCheckBoxLayout = helper.getView(IdRes3.ll_bottom_check_box);
        // Set on each bind so the logos given to setDrawableRight and setDrawableLeft below load
        // through fresh Glide loaders with the placeholder.
        ptvGuestTeam.setImageLoaderFactory(imageLoaderFactory);
        ptvHostTeam.setImageLoaderFactory(imageLoaderFactory);

        if (matchItem != null) {

            // sportId is compared through String.valueOf, so the check works whatever its numeric
            // type. Sport "1" shows both draw cells and sport "2" hides them; any other sport
            // leaves their visibility as the reused row last had it.
            if (String.valueOf(matchItem.sportId).equals("1")) {
                if (twTvDetails3 != null) {
                    twTvDetails3.setVisibility(View.VISIBLE);
                }

                if (twTvDetails6 != null) {
                    twTvDetails6.setVisibility(View.VISIBLE);
                }

            } else if (String.valueOf(matchItem.sportId).equals("2")) {
                //篮球

                if (twTvDetails3 != null) {
                    twTvDetails3.setVisibility(View.GONE);
                }

                if (twTvDetails6 != null) {
                    twTvDetails6.setVisibility(View.GONE);
                }
            }

        }

        tvValue.setTypeface(FontManager.getTypeface());
        helper.setText(IdRes3.tv_play_name, item.playName);

        // Fills cells 4–6, then bindEuropeOdds fills cells 1–3; both run before the switch below
        // attaches click handlers, and both lock every cell when item.data is null.
        bindOdds(twTvDetails4, twTvDetails5, twTvDetails6, item);

        bindEuropeOdds(twTvDetails1, twTvDetails2, twTvDetails3, item);

        //竞彩数据设置
        if (item.data != null) {

            if (!TextUtils.isEmpty(item.data.ovalue)) {
                // Every "-" is removed, so "-0.5" shows as "0.5"; TextUtils.isEmpty treats null
                // and "" alike, and both show "-".
                tvValue.setText(item.data.ovalue.replace("-", ""));
            } else {
                //为空 给个默认值
                tvValue.setText("-");
            }

            // Type ids come in pairs that bind identically: "1" and "121", "2" and "128", "3" and
            // "122". Either way, cells 1–3 are tagged with the first id of the pair and cells 4–6
            // with the second, and the line value is passed as the odds index. A null bet item
            // removes the cell's click handler, as done for the draw cells of handicap and
            // over/under types.
            switch (item.data.getTypeId()) {

                case "1":
                    //主胜
                    bindBetClick(twTvDetails1, "主队", StringConstants.PLAY_TYPE_HANDICAP, "1", item.data.getOvalue());
                    //客胜
                    bindBetClick(twTvDetails2, "客队", StringConstants.PLAY_TYPE_HANDICAP, "1", item.data.getOvalue());

                    //平
                    bindBetClick(twTvDetails3, null, null, null, null);

                    //滚球赔率开始
                    bindBetClick(twTvDetails4, "主队", StringConstants.PLAY_TYPE_HANDICAP, "121", item.data.getOvalue());
                    bindBetClick(twTvDetails5, "客队", StringConstants.PLAY_TYPE_HANDICAP, "121", item.data.getOvalue());

                    //平
                    bindBetClick(twTvDetails6, null, null, null, null);
                    break;
                case "2":

                    // The play type is read from DetailsIndexCache.firstTitle at bind time, so a
                    // later change to it only reaches rows bound afterwards.
                    bindBetClick(twTvDetails1, "胜", DetailsIndexCache.firstTitle, "2", item.data.getOvalue());
                    bindBetClick(twTvDetails2, "负", DetailsIndexCache.firstTitle, "2", item.data.getOvalue());
                    bindBetClick(twTvDetails3, "平", DetailsIndexCache.firstTitle, "2", item.data.getOvalue());
                    //滚球
                    bindBetClick(twTvDetails4, "胜", DetailsIndexCache.firstTitle, "128", item.data.getOvalue());
                    bindBetClick(twTvDetails5, "负", DetailsIndexCache.firstTitle, "128", item.data.getOvalue());
                    bindBetClick(twTvDetails6, "平", DetailsIndexCache.firstTitle, "128", item.data.getOvalue());
                    break;
                case "3":
                    //大小
                    bindBetClick(twTvDetails1, "大", StringConstants.PLAY_TYPE_OVER_UNDER, "3", item.data.getOvalue());
                    bindBetClick(twTvDetails2, "小", StringConstants.PLAY_TYPE_OVER_UNDER, "3", item.data.getOvalue());
                    bindBetClick(twTvDetails3, null, null, null, null);
                    //滚球
                    bindBetClick(twTvDetails4, "大", StringConstants.PLAY_TYPE_OVER_UNDER, "122", item.data.getOvalue());
                    bindBetClick(twTvDetails5, "小", StringConstants.PLAY_TYPE_OVER_UNDER, "122", item.data.getOvalue());
                    bindBetClick(twTvDetails6, null, null, null, null);
                    break;

                case "121":
                    //主胜
                    bindBetClick(twTvDetails1, "主队", StringConstants.PLAY_TYPE_HANDICAP, "1", item.data.getOvalue());
                    //客胜
                    bindBetClick(twTvDetails2, "客队", StringConstants.PLAY_TYPE_HANDICAP, "1", item.data.getOvalue());

                    //平
                    bindBetClick(twTvDetails3, null, null, null, null);

                    //滚球赔率开始
                    bindBetClick(twTvDetails4, "主队", StringConstants.PLAY_TYPE_HANDICAP, "121", item.data.getOvalue());
                    bindBetClick(twTvDetails5, "客队", StringConstants.PLAY_TYPE_HANDICAP, "121", item.data.getOvalue());

                    //平
                    bindBetClick(twTvDetails6, null, null, null, null);
                    break;

                case "122":
                    //大小
                    bindBetClick(twTvDetails1, "大", StringConstants.PLAY_TYPE_OVER_UNDER, "3", item.data.getOvalue());
                    bindBetClick(twTvDetails2, "小", StringConstants.PLAY_TYPE_OVER_UNDER, "3", item.data.getOvalue());
                    bindBetClick(twTvDetails3, null, null, null, null);
                    //滚球
                    bindBetClick(twTvDetails4, "大", StringConstants.PLAY_TYPE_OVER_UNDER, "122", item.data.getOvalue());
                    bindBetClick(twTvDetails5, "小", StringConstants.PLAY_TYPE_OVER_UNDER, "122", item.data.getOvalue());
                    bindBetClick(twTvDetails6, null, null, null, null);
                    break;

                case "128":
                    bindBetClick(twTvDetails1, "胜", DetailsIndexCache.firstTitle, "2", item.data.getOvalue());
                    bindBetClick(twTvDetails2, "负", DetailsIndexCache.firstTitle, "2", item.data.getOvalue());
                    bindBetClick(twTvDetails3, "平", DetailsIndexCache.firstTitle, "2", item.data.getOvalue());
                    //滚球
                    bindBetClick(twTvDetails4, "胜", DetailsIndexCache.firstTitle, "128", item.data.getOvalue());
                    bindBetClick(twTvDetails5, "负", DetailsIndexCache.firstTitle, "128", item.data.getOvalue());
                    bindBetClick(twTvDetails6, "平", DetailsIndexCache.firstTitle, "128", item.data.getOvalue());
                    break;

                default:
                    // Unknown type ids leave all six cells without a click handler, so none of
                    // them can place a bet.
                    bindBetClick(twTvDetails1, null, null, null, null);
                    bindBetClick(twTvDetails2, null, null, null, null);
                    bindBetClick(twTvDetails3, null, null, null, null);
                    bindBetClick(twTvDetails4, null, null, null, null);
                    bindBetClick(twTvDetails5, null, null, null, null);
                    bindBetClick(twTvDetails6, null, null, null, null);
                    break;
            }

        }

        //主队
        if (matchItem != null) {
            // The host logo sits to the right of its name and the guest logo to the left of its
            // own.
            ptvHostTeam.setDrawableRight(matchItem.hostTeamLogo);
            ptvHostTeam.setText(matchItem.getHostTeamFullName());
            //客队
            ptvGuestTeam.setDrawableLeft(matchItem.guestTeamLogo);
            ptvGuestTeam.setText(matchItem.getGuestTeamFullName());
        }

        //箭头点击
        boolean hideDraw = matchItem != null && String.valueOf(matchItem.sportId).equals("2");
        // Replaced on every bind, so hideDraw always follows the sport of the current matchItem.
        ivArrow.setOnClickListener((View.OnClickListener) v -> toggleDetailViews(ptvHostTeam, ivArrow, ptvGuestTeam, tvValue, tvValue2, twTvDetails1, twTvDetails2, hideDraw ? null : twTvDetails3, textView, twTvDetails4, twTvDetails5, hideDraw ? null : twTvDetails6, bottomCheckBoxLayout, v));

    }

    /**
     * 处理布局的显示和隐藏
     */
    public static void toggleDetailViews(PowerTextView hostTeamTextView,
                                         ImageView arrowImageView,
                                         PowerTextView guestTeamTextView,
                                         TextView valueTextView,
                                         TextView valueTextView2,
                                         TwoTextView homeTeamPayoutTextView,
                                         TwoTextView awayTeamPayoutTextView,
                                         TwoTextView drawText,
                                         TextView clickTextView,
                                         TwoTextView liveHomeTeamPayoutTextView,
                                         TwoTextView liveAwayTeamPayoutTextView,
                                         TwoTextView liveDrawText,
                                         View bottomCheckBoxLayout,
                                         View clickedView) {
        // State is read from the host team view, not stored: if it is visible, every listed view
        // and the bottom check box layout become GONE and the arrow shows the collapsed icon;
        // otherwise all become VISIBLE with the expanded icon. Null draw cells are skipped and
        // keep their current visibility.
        int visibility;

        if (hostTeamTextView.getVisibility() == View.VISIBLE) {
            // Hide components
            arrowImageView.setImageDrawable(ColorUtil.getDrawable(arrowImageView.getContext(), DrawableIds.ic_arrow_collapsed));
            visibility = View.GONE;
            hostTeamTextView.setVisibility(visibility);
            guestTeamTextView.setVisibility(visibility);
            valueTextView.setVisibility(visibility);
            valueTextView2.setVisibility(visibility);
            homeTeamPayoutTextView.setVisibility(visibility);
            awayTeamPayoutTextView.setVisibility(visibility);

            // Check if drawText is not null before setting visibility
            if (drawText != null) {
                drawText.setVisibility(visibility);
            }

            clickTextView.setVisibility(visibility);
            liveHomeTeamPayoutTextView.setVisibility(visibility);
            liveAwayTeamPayoutTextView.setVisibility(visibility);

            // Check if liveDrawText is not null before setting visibility
            if (liveDrawText != null) {
                liveDrawText.setVisibility(visibility);
            }
        } else {
            // Show components
            arrowImageView.setImageDrawable(ColorUtil.getDrawable(arrowImageView.getContext(), DrawableIds.ic_arrow_expanded));
            visibility = View.VISIBLE;
            hostTeamTextView.setVisibility(visibility);
            guestTeamTextView.setVisibility(visibility);
            valueTextView.setVisibility(visibility);
            valueTextView2.setVisibility(visibility);
            homeTeamPayoutTextView.setVisibility(visibility);
            awayTeamPayoutTextView.setVisibility(visibility);

            // Check if drawText is not null before setting visibility
            if (drawText != null) {
                drawText.setVisibility(visibility);
            }

            clickTextView.setVisibility(visibility);
            liveHomeTeamPayoutTextView.setVisibility(visibility);
            liveAwayTeamPayoutTextView.setVisibility(visibility);

            // Check if liveDrawText is not null before setting visibility
            if (liveDrawText != null) {
                liveDrawText.setVisibility(visibility);
            }
        }

        // Set visibility for bottomCheckBoxLayout
        bottomCheckBoxLayout.setVisibility(visibility);
    }

    /**
     * Restores a flashed cell to the normal text colour, no right icon and the normal background.
     * It holds the cell only weakly, does nothing if the cell has been collected by run time, and
     * logs rather than throws any failure.
     */
    public static class ResetOdsRunnable implements Runnable {
        public WeakReference<TwoTextView> viewRef;

        public ResetOdsRunnable(TwoTextView textView) {
            viewRef = new WeakReference<>(textView);
        }

        @Override
        public void run() {
            try {
                if (viewRef != null && viewRef.get() != null) {
                    TwoTextView textView = viewRef.get();
                    textView.updateTextColor2(ColorRes4.odds_normal, false);
                    textView.updateRightDrawable(0, false);
                    textView.setBackgroundResource(DrawableIds.bg_odds_normal);
                }
            } catch (Exception e) {
                Log.e("ResetOdsUiAction", "run() error ", e);
            }
        }
    }

    /**
     * Sets each cell's label (text1) first, then its price (text2) and lock state. Label rules go
     * in order: type "122" gets the over and under labels; otherwise a non-empty value2 makes a
     * handicap pair; otherwise type "128" gets the home win, away win and draw labels; otherwise
     * both labels are cleared. So a "128" row with value2 set shows handicap labels. Only
     * matchStatus 2 unlocks cells.
     */
    public final void bindOdds(TwoTextView statusTextView1, TwoTextView statusTextView2, TwoTextView statusTextView3, DetailsIndexItem item) {
        // With no data every cell is locked and no label is touched.
        if (item.data == null) {
            statusTextView1.lock();
            statusTextView2.lock();
            if (statusTextView3 != null) {
                statusTextView3.lock();
            }
        } else {
            String awayTeamPayout;
            String drawMatchResult = null;
            String homeTeamPayout;
            if ("122".equals(item.data.getTypeId())) {
                // 大小投注
                homeTeamPayout = AppConfig2.OVER_LABEL;
                statusTextView1.setText1(homeTeamPayout);
                awayTeamPayout = AppConfig2.UNDER_LABEL;
                statusTextView2.setText1(awayTeamPayout);
            } else if (!TextUtils.isEmpty(item.data.getValue2())) {
                // 让球
                awayTeamPayout = item.data.getOvalue();
                // Prefix positive values with "+"
                if (!awayTeamPayout.contains("-") && !awayTeamPayout.equals("0")) {
                    awayTeamPayout = "+" + awayTeamPayout;
                }
                statusTextView1.setText1(awayTeamPayout);

                drawMatchResult = item.data.getValue2();
                // Prefix positive values with "+"
                if (drawMatchResult.contains("-") || drawMatchResult.equals("0")) {
                    // value2 gets the same treatment, so "0.25" shows as "+0.25" in cell 2.
                    awayTeamPayout = drawMatchResult;
                } else {
                    awayTeamPayout = "+" + drawMatchResult;
                }
                statusTextView2.setText1(awayTeamPayout);
            } else if ("128".equals(item.data.getTypeId())
            ) {
                statusTextView1.setText1("主胜");
                statusTextView2.setText1("客胜");
                if (statusTextView3 != null) {
                    statusTextView3.setText1("平");
                }
            } else {
                // drawMatchResult is still null on this path, so cells 1 and 2 both get a null
                // label.
                homeTeamPayout = null;
                statusTextView1.setText1(homeTeamPayout);
                statusTextView2.setText1(drawMatchResult);
            }

            //滚球
            if (matchItem != null) {
                // A cell unlocks only while matchStatus is 2 and its price is present; it then
                // shows the price and may flash. Any other status locks it, whatever the data.
                if (matchItem.matchStatus == 2) {
                    if (item.data.valueForType1 == null) {
                        statusTextView1.lock();
                    } else {
                        statusTextView1.unlock();
                        statusTextView1.setText2(item.data.getValueForType1ForEurope());
                        flashOdsChange(statusTextView1, item.data.getHomeOdsChange());

                    }

                } else {
                    statusTextView1.lock();
                }

                if (matchItem.matchStatus == 2) {

                    if (item.data.valueForType2 == null) {
                        statusTextView2.lock();
                    } else {

                        statusTextView2.unlock();
                        statusTextView2.setText2(item.data.getValueForType2ForEurope());
                        flashOdsChange(statusTextView2, item.data.getAwayOdsChange());

                    }
                } else {
                    statusTextView2.lock();

                }

                // Cell 3 takes its price from getValueForTypeX, while cells 1 and 2 use the
                // ForEurope getters.
                if (statusTextView3 != null) {
                    if (matchItem.matchStatus == 2) {

                        if (item.data.valueForTypeX == null) {
                            statusTextView3.lock();
                        } else {

                            statusTextView3.unlock();
                            statusTextView3.setText2(item.data.getValueForTypeX());
                            flashOdsChange(statusTextView3, item.data.getDrawOdsChange());

                        }
                    } else {
                        statusTextView3.lock();

                    }
                }


            } else {
                // Without a matchItem the labels set above stay, but every cell is locked.
                statusTextView1.lock();
                statusTextView2.lock();
                if (statusTextView3 != null) {
                    statusTextView3.lock();
                }
            }


        }

    }


    /**
     * Mirrors bindOdds for cells 1–3 with other triggers: type "3" gets literal over and under
     * labels, type "2" the home win, away win and draw labels, and only matchStatus 1 unlocks a
     * cell. As in bindOdds, over/under is checked before value2, and value2 before the win labels.
     */
    public final void bindEuropeOdds(TwoTextView statusTextView1, TwoTextView statusTextView2, TwoTextView statusTextView3, DetailsIndexItem item) {

        if (item.data == null) {
            statusTextView1.lock();
            statusTextView2.lock();
            if (statusTextView3 != null) {
                statusTextView3.lock();
            }
        } else {

            String awayTeamPayout = null;
            if ("3".equals(item.data.getTypeId())) {
                // 大小投注
                statusTextView1.setText1("大");
                awayTeamPayout = "小";
                statusTextView2.setText1(awayTeamPayout);
            } else if (!TextUtils.isEmpty(item.data.getValue2())) {
                // 让球
                awayTeamPayout = item.data.getOvalue();
                // Prefix positive values with "+"
                if (!awayTeamPayout.contains("-") && !awayTeamPayout.equals("0")) {
                    awayTeamPayout = "+" + awayTeamPayout;
                }
                statusTextView1.setText1(awayTeamPayout);

                String drawMatchResult = item.data.getValue2();
                // Prefix positive values with "+"
                if (drawMatchResult.contains("-") || drawMatchResult.equals("0")) {
                    awayTeamPayout = drawMatchResult;
                } else {
                    awayTeamPayout = "+" + drawMatchResult;
                }

                statusTextView2.setText1(awayTeamPayout);
            } else if ("2".equals(item.data.getTypeId())
            ) {
                statusTextView1.setText1("主胜");
                statusTextView2.setText1("客胜");
                if (statusTextView3 != null) {
                    statusTextView3.setText1("平");
                }
            } else {
                // awayTeamPayout is still null on this path, so both labels are cleared.
                statusTextView1.setText1(null);
                statusTextView2.setText1(awayTeamPayout);
            }

            if (matchItem != null) {
                if (matchItem.matchStatus == 1) {
                    if (item.data.valueForType1 == null) {
                        statusTextView1.lock();
                    } else {
                        statusTextView1.unlock();
                        statusTextView1.setText2(item.data.getValueForType1ForEurope());
                        flashOdsChange(statusTextView1, item.data.getHomeOdsChange());

                    }

                } else {
                    statusTextView1.lock();
                }

                if (matchItem.matchStatus == 1) {

                    if (item.data.valueForType2 == null) {
                        statusTextView2.lock();
                    } else {

                        statusTextView2.unlock();
                        statusTextView2.setText2(item.data.getValueForType2ForEurope());
                        flashOdsChange(statusTextView2, item.data.getAwayOdsChange());

                    }
                } else {
                    statusTextView2.lock();

                }

                if (statusTextView3 != null) {
                    if (matchItem.matchStatus == 1) {

                        if (item.data.valueForTypeX == null) {
                            statusTextView3.lock();
                        } else {

                            statusTextView3.unlock();
                            statusTextView3.setText2(item.data.getValueForTypeX());
                            flashOdsChange(statusTextView3, item.data.getDrawOdsChange());

                        }
                    } else {
                        statusTextView3.lock();

                    }
                }

            } else {
                statusTextView1.lock();
                statusTextView2.lock();
                if (statusTextView3 != null) {
                    statusTextView3.lock();
                }
            }


        }
    }

    /**
     * 1 runs the down flash and -1 the up flash; 0 and any other value leave the cell, and any
     * flash already under way, untouched.
     */
    public final void flashOdsChange(TwoTextView statusTextView, int statusChange) {
        switch (statusChange) {
            case 1:
                //降低闪烁
                flashOdsDown(statusTextView);

                break;
            case -1:
                //增加闪烁
                flashOdsUp(statusTextView);
                break;
            case 0:
                //无闪烁
                break;
            default:
                break;
        }

    }

    /**
     * 赔率上升
     */
    public final void flashOdsUp(TwoTextView textView) {
        // The pending reset lives in the tag_first tag. Cancelling it before posting a new one
        // restarts the three-second window: changes at 0 s and 2 s reset the cell at 5 s, not at 3
        // s.
        Object tag = textView.getTag(IdRes3.tag_first);
        if (tag instanceof ResetOdsRunnable) {
            // 取消赔率恢复
            textView.removeCallbacks((Runnable) tag);
        }
        textView.updateTextColor2(ColorRes4.odds_up, false);
        textView.updateRightDrawable(DrawableIds.ic_odds_up, false);
        textView.setBackgroundResource(DrawableIds.bg_odds_up);
        // 延时恢复
        ResetOdsRunnable resetOdsRunnable = new ResetOdsRunnable(textView);
        // Stored after posting so the next flash on this cell can find and cancel it.
        textView.postDelayed(resetOdsRunnable, 3000);
        textView.setTag(IdRes3.tag_first, resetOdsRunnable);
    }

    /**
     * 赔率下降
     */
    public final void flashOdsDown(TwoTextView textView) {
        // Same cancel-and-restart rule as flashOdsUp, with the down colour, icon and background.
        Object tag = textView.getTag(IdRes3.tag_first);
        if (tag instanceof ResetOdsRunnable) {
            // 取消赔率恢复
            textView.removeCallbacks((Runnable) tag);
        }
        textView.updateTextColor2(ColorRes4.odds_down, false);
        textView.updateRightDrawable(DrawableIds.ic_odds_down, false);
        textView.setBackgroundResource(DrawableIds.bg_odds_down);

        // 延时恢复
        ResetOdsRunnable resetOdsRunnable = new ResetOdsRunnable(textView);
        textView.postDelayed(resetOdsRunnable, 3000);
        textView.setTag(IdRes3.tag_first, resetOdsRunnable);
    }


    /**
     * The tags hold the bet option, play type, type id and odds index for postBetRequest to read
     * at tap time. A null cell is ignored; a null bet item removes the click handler but leaves
     * the earlier tags, which nothing reads without a handler.
     */
    public final void bindBetClick(TwoTextView twTextView, String betItem, String playType, String typeId, String oddsType) {
        if (twTextView == null) {
            return;
        }
        View.OnClickListener onClickListener;
        if (betItem == null) {
            onClickListener = null;
        } else {
            //投注选项
            twTextView.setTag(IdRes3.tag_second, betItem);
            twTextView.setTag(IdRes3.tag_third, playType);
            twTextView.setTag(IdRes3.tag_fourth, typeId);
            twTextView.setTag(IdRes3.tag_fifth, oddsType);
            onClickListener = v -> postBetRequest(v);
        }
        twTextView.setOnClickListener(onClickListener);
    }


    /**
     * Login comes first, so a signed-out tap only opens login and posts nothing. The price is read
     * from the cell's current text2 at tap time, so it reflects the latest update; sport and match
     * ids are added only when matchItem is set. Views that are not TwoTextView are ignored.
     */
    private void postBetRequest(View view) {

        if (!isLoggedIn()) {

            navigateToLogin(view);
            return;
        }

        if (view instanceof TwoTextView) {
            TwoTextView twoTextView = (TwoTextView) view;
            BtingRequest bettingRequest = new BtingRequest();
            bettingRequest.setBttingItem((String) twoTextView.getTag(IdRes3.tag_second));
            bettingRequest.setOdIndex((String) twoTextView.getTag(IdRes3.tag_fifth));
            bettingRequest.setOd(twoTextView.getText2());
            bettingRequest.setPlayType((String) twoTextView.getTag(IdRes3.tag_third));
            bettingRequest.setTypeId((String) twoTextView.getTag(IdRes3.tag_fourth));
            //传递赛事
            if (matchItem != null) {
                bettingRequest.setSportId(matchItem.getSportId());
                bettingRequest.setMatchId(matchItem.getMatchId());
            }

            // Goes to whatever observes "KEY_GS_BT" with BtingRequest; this adapter only posts and
            // gets no reply.
            LiveEventBus.get("KEY_GS_BT", BtingRequest.class).post(bettingRequest);


        }

    }


    public final boolean isLoggedIn() {
        // A user counts as signed in exactly when UserSession holds user info.
        return UserSession.getUserInfo() != null;
    }

    public void setMatchItem(MatchItemBean matchItem) {
        // Only stores the reference; rows already bound keep their old state until they are bound
        // again.
        this.matchItem = matchItem;
    }

    //跳转登录
    public final void navigateToLogin(View view) {
        // The cast requires the cell's context to be an Activity; 3000 is passed along with it to
        // the route call.
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity) view.getContext(), 3000);
    }

}
