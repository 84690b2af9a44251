/*
 * Multi-type adapter for a team's competition info list, in which each bean's titleType picks both
 * the layout and how convert fills it. Type 0 is a plain info row, 1 the competition honours
 * title, 2 an honour row with a rank badge, 3 the transfer records title with in/out tabs, and 4 a
 * transfer row. The transferType field links types 3 and 4: binding a type-3 title stores the
 * selected tab, and type-4 rows bound afterwards read it to choose which team names and dates to
 * show.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.kqd3.model.CompetetionTeamInfoBean;

public class TeamInfoAdapter extends com.chad.library.adapternew.base.BaseMultiItemQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {
    /**
     * Starts at 0, so transfer rows bound before any type-3 title show the incoming side.
     */
    public int transferType;

    public TeamInfoAdapter() {
        super(null);
        // Taps on the honour action and on both transfer tabs are reported as child clicks.
        addChildClickViewIds(IdRes2.layoutHonorAction, IdRes2.tabTransferIn, IdRes2.tabTransferOut);
        addItemType(0, LayoutRes2.itemTeamInfo);
        addItemType(2, LayoutRes2.itemTeamInfo);
        addItemType(1, LayoutRes2.itemTeamInfoTitle);
        addItemType(3, LayoutRes2.itemTeamInfoTitle);
        addItemType(4, LayoutRes2.itemTeamTransfer);
    }

    @Override
    public void convert(BaseViewHolder helper, CompetetionTeamInfoBean itemBean) {
        switch (itemBean.titleType) {
            case 0:
                helper.setImageResource(IdRes2.ivIcon, itemBean.leftDrawable);
                helper.setText(IdRes2.tvLeft, itemBean.leftText);
                helper.setText(IdRes2.tvMiddle, "");
                helper.setText(IdRes2.tvRight, itemBean.rightText);
                // Rows whose left text contains the highlight keyword get the highlight colour in
                // both modes; other rows get the night or day text colour.
                if (AppConfig.getInstance().isNightMode()) {
                    helper.setTextColor(IdRes2.tvRight, ColorUtils3.getColor(getContext(), itemBean.leftText.contains(StringConstants.HIGHLIGHT_KEYWORD) ? ColorRes3.colorHighlight : ColorRes3.colorTextNight));
                } else {
                    helper.setTextColor(IdRes2.tvRight, ColorUtils3.getColor(getContext(), itemBean.leftText.contains(StringConstants.HIGHLIGHT_KEYWORD) ? ColorRes3.colorHighlight : ColorRes3.colorTextDay));
                }
                helper.setBackgroundResource(IdRes2.layoutBackground, itemBean.leftText.contains(StringConstants.HIGHLIGHT_KEYWORD) ? DrawableRes4.bgHighlight : DrawableRes4.bgNormal);
                break;
            case 1:
                helper.setText(IdRes2.tvTitle, "赛事荣誉");
                helper.setGone(IdRes2.layoutHonorAction, false);
                helper.setGone(IdRes2.layoutTransferTabs, true);
                break;
            case 3:
                helper.setText(IdRes2.tvTitle, "转会记录");
                helper.setGone(IdRes2.layoutHonorAction, true);
                helper.setGone(IdRes2.layoutTransferTabs, false);
                transferType = itemBean.transfer;
                helper.getView(IdRes2.tabTransferIn).setSelected(itemBean.transfer == 0);
                helper.getView(IdRes2.tabTransferOut).setSelected(itemBean.transfer == 1);
                break;

            case 2:
                // Strips ASCII letters and both ASCII and full-width parentheses, so "2nd" becomes
                // "2" and "(12)" becomes "12".
                String place = itemBean.ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
                // If nothing is left after stripping, this row sets no left text, icon or
                // background.
                if (!TextUtils.isEmpty(place)) {
                    // For a range such as "3-4", only the first number counts, giving rank 3.
                    int rank = NumberUtils.toInt(place.contains("-") ? place.split("-")[0] : place);
                    // Ranks of 4 and above, and -1, get the generic icon and normal background;
                    // ranks 1 to 3 get their own pair; any other value sets only the text.
                    if (rank >= 4 || rank == -1) {
                        helper.setText(IdRes2.tvLeft, itemBean.ranking);
                        helper.setBackgroundResource(IdRes2.layoutBackground, DrawableRes4.bgNormal);
                        helper.setImageResource(IdRes2.ivIcon, DrawableRes4.icRankOther);
                    } else {
                        helper.setText(IdRes2.tvLeft, itemBean.ranking);
                        switch (rank) {
                            case 1:
                                helper.setBackgroundResource(IdRes2.layoutBackground, DrawableRes4.bgRankFirst);
                                helper.setImageResource(IdRes2.ivIcon, DrawableRes4.icRankFirst);
                                break;
                            case 2:
                                helper.setBackgroundResource(IdRes2.layoutBackground, DrawableRes4.bgRankSecond);
                                helper.setImageResource(IdRes2.ivIcon, DrawableRes4.icRankSecond);
                                break;
                            case 3:
                                helper.setBackgroundResource(IdRes2.layoutBackground, DrawableRes4.bgRankThird);
                                helper.setImageResource(IdRes2.ivIcon, DrawableRes4.icRankThird);
                                break;

                        }
                    }
                }

                helper.setText(IdRes2.tvMiddle, itemBean.middleText);
                helper.setText(IdRes2.tvRight, formatHonorTime(itemBean.honorTime));
                helper.setTextColor(IdRes2.tvRight, Color.parseColor("#999999"));
                break;
            case 4:
                helper.setText(IdRes2.tvPlayerName, itemBean.leftText);
                helper.setText(IdRes2.tvPosition, itemBean.postion);
                ImageLoader.loadCircleImage(getContext(),itemBean.playerLogo,(ImageView)helper.getView(IdRes2.ivIcon));
                // Incoming transfers show the team the player came from and the join date;
                // outgoing transfers show the destination team and the leave date.
                helper.setText(IdRes2.tvRight, transferType == 0 ? itemBean.fromTeamName : itemBean.toTeamName);
                helper.setText(IdRes2.tvDate, formatDate(transferType == 0 ? itemBean.joinTime : itemBean.leaveTime));
                break;
        }
    }

    public final String formatDate(String date) {
        // Empty text, or the word null in any letter case, gives an empty string; otherwise only
        // the part before the first space is kept.
        if (TextUtils.isEmpty(date) || date.equalsIgnoreCase("null")) return "";
        if (date.contains(" ")) {
            return date.split(" ")[0];
        }
        return date;
    }

    public final String formatHonorTime(String time) {
        if (TextUtils.isEmpty(time) || time.equalsIgnoreCase("null")) return "";
        // Only a value containing a space is trimmed: the part after the space is dropped, then
        // everything up to the first dash, so "a-b-c d" becomes "b-c". A value without a space
        // comes back unchanged.
        if (time.contains(" ")) {
            time = time.split(" ")[0];
            if (time.contains("-")) {
                time = time.substring(time.indexOf("-") + 1);
            }
        }
        return time;
    }
}
