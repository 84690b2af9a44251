/*
 * Binds four kinds of match rows into one list, choosing the layout and the binding branch by view
 * type. Type 0 shows a timed event line with period text, score and a team-coloured marker. Type 1
 * shows a row of period tabs whose clicks go to a replaceable resolver callback. Type 2 shows a
 * statistics comparison, and type 4 shows both teams' names and logos. Each branch casts the item
 * to the bean class its type implies, so an item's view type must match its class.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.BasketballMatchStatistics;
import com.fennevo.mobile.baselib.api.data.MatchPhraseBean;
import com.fennevo.mobile.baselib.widget.MatchCompareView;
import com.fennevo.mobile.common.im.entity.EventPhraseBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class MatchEventAdapter3 extends BaseQuickAdapter2<ItemTyped, BaseViewHolder2> {
    /**
     * The default resolver ignores its argument and returns 0; setTypeResolver replaces it. Tab
     * clicks reach it through onSubItemClicked, which drops the returned value.
     */
    public Function1<Integer, Integer> typeResolver = MatchEventAdapter3::returnZero;

    private void onSubItemClicked(int type, View v) {
        typeResolver.invoke(type);
    }

    public static Integer returnZero(Integer type) {
        return 0;
    }


    public void setTypeResolver(Function1<Integer, Integer> resolver) {
        this.typeResolver = resolver;
    }

    /**
     * Registers layouts for view types 0, 1, 2 and 4 only. An item reporting any other type has no
     * registered layout here, and convert leaves it unbound through the default branch.
     */
    public MatchEventAdapter3(List<ItemTyped> data) {
        super(data);
        addItemType(0, LayoutRes.j31);
        addItemType(1, LayoutRes.j3q);
        addItemType(2, LayoutRes.jo6);
        addItemType(4, LayoutRes.j58);
    }

    @Override
    public void convert(BaseViewHolder2 helper, ItemTyped item, int pos) {
        switch (helper.getItemViewType()) {
            case 0: {
                // The time is cut at its first dot, so "12:34.5" is shown as "12:34". A null time
                // gives an empty string after the period text.
                MatchPhraseBean article = (MatchPhraseBean) item;
                ((TextView) helper.getView(IdRes2.z))

                        .setText(getPeriodText(article.getPeriod()) + " " + (article.getTime() == null ? "" : article.getTime().split("\\.")[0]));
                ((TextView) helper.getView(IdRes2.jdf))
                        .setText(article.getHostScore() + "-" + article.getGuestScore());
                ((TextView) helper.getView(IdRes2.i0))
                        .setText(article.getCnText());
                // Team 1 gets the blue marker, and any other team value gets the red one.
                if (article.getTeam() == 1) {
                    helper.getView(IdRes2.czd).setBackgroundColor(Color.parseColor("#647aef"));

                } else {
                    helper.getView(IdRes2.czd).setBackgroundColor(Color.parseColor("#ff4343"));

                }
                View line = helper.getView(IdRes2.o);
                // The divider is made invisible rather than gone, so rows keep the same height
                // whether or not it shows. Only the row at adapter position 1 shows it.
                if (pos == 1) {
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.INVISIBLE);
                }
            }
            break;
            case 1: {
                LinearLayout llLayout;
                MatchPhraseBean article = (MatchPhraseBean) item;
                llLayout = helper.getView(IdRes2.czb);

                // All tab views are hidden first, because a recycled row may still show tabs from
                // an earlier item with more select items.
                for (int i = 0; i < llLayout.getChildCount(); i++) {
                    llLayout.getChildAt(i).setVisibility(View.GONE);
                }
                // Each select item takes the child view at the same index, so the layout must hold
                // at least as many TextView children as there are select items.
                for (int i = 0; i < article.getSelectItems().size(); i++) {
                    TextView tv = (TextView) llLayout.getChildAt(i);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(getPeriodText(article.getSelectItems().get(i)));
                    // The tab whose value equals the selected index gets the highlighted drawable
                    // and white text. The others get a transparent background and grey text.
                    if (article.getSelectItems().get(i) == article.getSelectIndex()) {
                        tv.setBackgroundResource(DrawableRes.dc);
                        tv.setTextColor(Color.WHITE);
                    } else {
                        tv.setBackgroundColor(Color.argb(0, 0, 0, 0));
                        tv.setTextColor(Color.parseColor("#8D9288"));
                    }
                    // The value is copied into a local variable so the click lambda keeps this
                    // tab's value and not the loop variable.
                    int type = article.getSelectItems().get(i);
                    tv.setOnClickListener(v -> onSubItemClicked(type, v));
                }


            }
            break;

            case 2: {
                View background = helper.getView(IdRes2.dbc);
                BasketballMatchStatistics article = (BasketballMatchStatistics) item;
                MatchCompareView matchCompareView = helper.getView(IdRes2.ch3);
                matchCompareView.setData(article.getData());
                // The footer view and the alternate background apply only at position
                // getItemCount() - 3. With 10 items, that is position 7.
                helper.getView(IdRes2.ch5).setVisibility(pos != getItemCount() - 3 ?
                        View.GONE : View.VISIBLE);
                background.setBackground(pos == getItemCount() - 3 ?
                        ColorUtil.getDrawable(mContext, DrawableRes.cjx) :
                        ColorUtil.getDrawable(mContext, DrawableRes.cja));
            }
            break;

            case 4: {
                EventPhraseBean eventPhrase = (EventPhraseBean) item;
                ImageView homeIcon = helper.getView(IdRes2.chv);
                TextView homeTeamName = helper.getView(IdRes2.c7k);
                ImageView awayIcon = helper.getView(IdRes2.chk);
                TextView awayTeamName = helper.getView(IdRes2.c73);
                String homeTeam = eventPhrase.getHostTeamName();
                String homeLogo = eventPhrase.getHostTeamLogo();
                String awayTeam = eventPhrase.getGuestTeamName();
                String awayLogo = eventPhrase.getGuestTeamLogo();
                // Both logos are loaded asynchronously through ImageLoader, so the names are set
                // first and the icons fill in later.
                ImageLoader.loadCoverImage(this.mContext, homeLogo, homeIcon);
                ImageLoader.loadCoverImage(this.mContext, awayLogo, awayIcon);
                homeTeamName.setText(homeTeam );
                awayTeamName.setText(awayTeam );
            }
            break;
            default:

                break;
        }
    }


    /**
     * Periods 1 to 4 join three strings, where only the middle string changes. Periods 5 to 9 and
     * 101 each map to a single string. Any other value, including 0 or negative numbers, falls
     * back to the default string.
     */
    public final String getPeriodText(int period) {
        int period2 = period;
        StringBuilder periodText;
        periodText = new StringBuilder();
        switch (period2) {
            case 1:
                periodText.append(AppContext2.getString(StringRes2.ew))
                        .append(AppContext2.getString(StringRes2.eg))
                        .append(AppContext2.getString(StringRes2.e2));
                break;
            case 2:
                periodText.append(AppContext2.getString(StringRes2.ew))
                        .append(AppContext2.getString(StringRes2.en))
                        .append(AppContext2.getString(StringRes2.e2));
                break;
            case 3:
                periodText.append(AppContext2.getString(StringRes2.ew))
                        .append(AppContext2.getString(StringRes2.ec))
                        .append(AppContext2.getString(StringRes2.e2));
                break;
            case 4:
                periodText.append(AppContext2.getString(StringRes2.ew))
                        .append(AppContext2.getString(StringRes2.ey))
                        .append(AppContext2.getString(StringRes2.e2));
                break;
            case 5:
                periodText.append(AppContext2.getString(StringRes2.e8));
                break;
            case 6:
                periodText.append(AppContext2.getString(StringRes2.ez));
                break;
            case 7:
                periodText.append(AppContext2.getString(StringRes2.el));
                break;
            case 8:
                periodText.append(AppContext2.getString(StringRes2.e7));
                break;
            case 9:
                periodText.append(AppContext2.getString(StringRes2.eu));
                break;
            case 101:
                periodText.append(AppContext2.getString(StringRes2.e0));
                break;
            default:
                periodText.append(AppContext2.getString(StringRes2.es));
                break;
        }
        return periodText.toString();
    }
}
