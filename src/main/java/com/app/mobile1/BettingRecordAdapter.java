/*
 * Binds each bet record to a list row: order number and time, sport icon, match score and teams,
 * bet type with its odds index, chosen side, stake, and a result line that depends on the
 * settlement state. convert fills the row from one BtingInfo and calls setOrderEnabled or
 * setOrderDisabled to set up the order view. The listener given to setOnCanOrderListener is
 * attached only inside setOrderEnabled, so it reaches only rows bound after it is set.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.live.data.entity.BtingInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.Match;
import com.fennevo.mobile.widget.PowerTextView;
import com.fennevo.mobile.widget.TwoTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collections;

public class BettingRecordAdapter extends BaseQuickAdapter2<BtingInfo, BaseViewHolder2> {

    /**
     * Shows at most two decimals and drops trailing zeros, so 85.00 prints as "85" and 92.5 as
     * "92.5".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Shared by every enabled order view; it reads the bet from the view's tag_first tag.
     */
    public View.OnClickListener canOrderListener;

    public BettingRecordAdapter() {
        // Starts with an empty list; records are supplied later through the base adapter.
        super(LayoutIds.item_betting_record, Collections.<BtingInfo>emptyList());
    }

    @Override
    public void convert(BaseViewHolder2 holder, BtingInfo item, int position) {
        holder.setText(IdRes3.tv_order_no, "订单号：" + item.getBttingNo());
        holder.setText(IdRes3.tv_order_time, item.getBttingTime());
        //获取当前item的textView
        PowerTextView mLeagueName = (PowerTextView) holder.getView(IdRes3.tv_league_name);
        TextView mResult = (TextView) holder.getView(IdRes3.tv_result);
        PowerTextView mHomeName = (PowerTextView) holder.getView(IdRes3.tv_home_name);
        PowerTextView mAwayName = (PowerTextView) holder.getView(IdRes3.tv_away_name);
        TwoTextView mBettingType = (TwoTextView) holder.getView(IdRes3.tv_betting_type);
        TwoTextView mOrderInfo = (TwoTextView) holder.getView(IdRes3.tv_order_info);
        TwoTextView mMoneyInfo = (TwoTextView) holder.getView(IdRes3.tv_money_info);
        TwoTextView mResultInfo = (TwoTextView) holder.getView(IdRes3.tv_result_info);
        ImageView mWinStatus = (ImageView) holder.getView(IdRes3.iv_win_status);
        final TextView mOrder = (TextView) holder.getView(IdRes3.tv_order);

        // The stake label is the currency name followed by "额度".
        mMoneyInfo.setText1(StringConstants.CURRENCY_NAME + "额度");
        mResult.setTypeface(FontManager.getTypeface());
        // Sport id 1 gets the football icon and a 44dp score width, and 2 gets the basketball icon
        // and 56dp; any other id changes neither.
        if (String.valueOf(item.getSportId()).equals("1")) {
            mLeagueName.setDrawableLeft(ColorUtil.getDrawable(mLeagueName.getContext(), DrawableIds.ic_football));
            ViewGroup.LayoutParams layoutParams = mResult.getLayoutParams();
            layoutParams.width = mResult.getResources().getDimensionPixelSize(DimenIds2.dp_44);
            mResult.setLayoutParams(layoutParams);
        } else if (String.valueOf(item.getSportId()).equals("2")) {
            mLeagueName.setDrawableLeft(ColorUtil.getDrawable(mLeagueName.getContext(), DrawableIds.ic_basketball));
            ViewGroup.LayoutParams layoutParams = mResult.getLayoutParams();
            layoutParams.width = mResult.getResources().getDimensionPixelSize(DimenIds2.dp_56);
            mResult.setLayoutParams(layoutParams);
        }
        // With no match, the score, team and league views are cleared.
        if (item.getMatch() != null) {
            Match match = item.getMatch();
            mResult.setText(new StringBuilder()
                    .append(match.getHomeTeamScore())
                    .append("-")
                    .append(match.getAwayTeamScore()));
            mHomeName.setDrawableRight(match.getHomeTeamLogo());
            mHomeName.setText(match.getHomeTeamName());
            mAwayName.setDrawableLeft(match.getAwayTeamLogo());
            mAwayName.setText(match.getAwayTeamName());
            if (match.getTournament() != null) {
                mLeagueName.setText(match.getTournament().getCnName());
            } else {
                // A match without a tournament clears the league text instead of keeping a
                // previous value.
                mLeagueName.setText(null);
            }

        } else {
            mResult.setText(null);
            // Removes the team logos that the match branch sets as compound drawables.
            mHomeName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mHomeName.setText(null);
            mAwayName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mAwayName.setText(null);
            mLeagueName.setText(null);
        }

        // Type ids 1, 2 and 3 are labelled "【初】" and show no score suffix; every other id is
        // labelled "【即】".
        boolean isInit = TextUtils.equals(item.getTypeId(), "2") || TextUtils.equals(item.getTypeId(), "3") || TextUtils.equals(item.getTypeId(), "1");
        holder.setText(IdRes3.tv_index_type, isInit ? "【初】" : "【即】");
        // The type id and the betting item are switched on as Strings, so both must be non-null.
        switch (item.getTypeId()) {
            case "2":
            case "128": {
                // For types 128, 122 and 121 the bet's score is appended in full-width
                // parentheses, e.g. "（1-0）".
                mBettingType.setText1(DetailsIndexCache.fullCourtFirst + (isInit ? "" : String.format("（%s）", item.getBttingScore())));
                mBettingType.setText2(null);
                break;
            }
            case "3":
            case "122": {
                mBettingType.setText1("全场大/小" + (isInit ? "" : String.format("（%s）", item.getBttingScore())));
                String index = item.getOdsIndex();
                mBettingType.setText2(index);
                break;
            }
            case "1":
            case "121": {
                mBettingType.setText1(DetailsIndexCache.fullCourtSecond + (isInit ? "" : String.format("（%s）", item.getBttingScore())));
                String index = item.getOdsIndex();
                // An index bet on "客队" is flipped with negateIndex so it is shown from that side.
                if ("客队".equals(item.getBttingItem())) {
                    index = ParseUtils.negateIndex(index);
                }
                // Positive indexes get an explicit sign: "0.5" becomes "+0.5", while "-0.5" and
                // "0" stay as they are.
                if (!index.contains("-") && !index.equals("0")) {
                    index = "+" + index;
                }
                mBettingType.setText2(index);
                break;
            }
            default: {
                mBettingType.setText1(null);
                mBettingType.setText2(null);
                break;
            }
        }
        String bettingItem;
        // Maps "负" and "客队" to "客胜", and "胜" and "主队" to "主胜"; any other item is shown unchanged.
        switch (item.getBttingItem()) {
            case "负":
            case "客队":
                bettingItem = "客胜";
                break;
            case "胜":
            case "主队":
                bettingItem = "主胜";
                break;
            default:
                bettingItem = item.getBttingItem();
                break;
        }
        mOrderInfo.setText1(bettingItem);
        mOrderInfo.setText2("@ " + item.getOd().toString());
        mMoneyInfo.setText2(item.getBttingAmountString());
        // Status "2" is the settled case: it shows the win-status icon and hides the order view
        // with its listener removed.
        if (TextUtils.equals(item.getSt(), "2")) {
            mWinStatus.setVisibility(View.VISIBLE);
            mOrder.setVisibility(View.GONE);
            mOrder.setOnClickListener(null);
            int drawable = DrawableIds.ic_draw;
            // The sign of the settled amount picks colour and icon: above zero is a win, below
            // zero a loss, and exactly zero keeps the draw defaults.
            if (item.getStAmount() > 0) {
                mResultInfo.updateTextColor2(ColorRes4.color_win, false);
                drawable = DrawableIds.ic_win;
            } else if (item.getStAmount() < 0) {
                mResultInfo.updateTextColor2(ColorRes4.color_lose, false);
                drawable = DrawableIds.ic_lose;
            } else {
                mResultInfo.updateTextColor2(ColorRes4.color_draw, false);
            }
            mWinStatus.setImageResource(drawable);
            mResultInfo.setText1(StringConstants.settledLabel);
            mResultInfo.setText2(ParseUtils.formatAmount(item.getStAmount()));
        } else if (TextUtils.equals(item.getSt(), "1")) {
            mWinStatus.setVisibility(View.GONE);
            mOrder.setVisibility(View.GONE);
            if (TextUtils.equals(item.getMatchStatus(), "1")) {
                setOrderEnabled(mOrder, item);
            } else {
                setOrderDisabled(mOrder);
            }
            mResultInfo.updateTextColor2(ColorRes4.color_win, false);
            mResultInfo.setText1(StringConstants.estimatedLabel);
            // The estimated gain is stake × (odds − 1), e.g. stake 100 at odds 1.85 gives 100 ×
            // 0.85 = 85, shown as "+85".
            mResultInfo.setText2("+" + decimalFormat.format(item.getBttingAmount().multiply(item.getOd().subtract(new BigDecimal(1)))));
        } else {
            mWinStatus.setVisibility(View.GONE);
            mOrder.setVisibility(View.GONE);
            setOrderDisabled(mOrder);
            mResultInfo.updateTextColor2(ColorRes4.color_win, false);
            mResultInfo.setText1(StringConstants.estimatedLabel);
            mResultInfo.setText2("+" + decimalFormat.format(item.getBttingAmount().multiply(item.getOd().subtract(new BigDecimal(1)))));
        }

        // Bet type 1 is marked with the single-bet icon; every other value gets the multiple-bet
        // icon.
        if (item.getBttingType() == 1) {
            mResultInfo.setLeftDrawable(DrawableIds.ic_bet_single);
        } else {
            mResultInfo.setLeftDrawable(DrawableIds.ic_bet_multiple);
        }
    }

    /**
     * Removes the click listener before disabling, so a reused view cannot still fire for an
     * earlier bet.
     */
    public final void setOrderDisabled(TextView orderView) {
        orderView.setOnClickListener(null);
        orderView.setTextColor(ColorUtil.getColor(orderView.getContext(), ColorRes4.color_order_disabled));
        orderView.setEnabled(false);
    }

    /**
     * The bet is tagged only when a listener exists; without one the view is enabled and coloured
     * but does nothing when tapped.
     */
    public final void setOrderEnabled(TextView orderView, BtingInfo item) {
        orderView.setEnabled(true);
        if (canOrderListener != null) {
            orderView.setTag(IdRes3.tag_first, item);
            orderView.setOnClickListener(canOrderListener);
        }
        orderView.setTextColor(ColorUtil.getColor(orderView.getContext(), ColorRes4.color_order_enabled));
    }

    /**
     * Takes effect only for rows bound afterwards, since the listener is attached during convert.
     */
    public void setOnCanOrderListener(View.OnClickListener onClickListener) {
        canOrderListener = onClickListener;
    }
}
