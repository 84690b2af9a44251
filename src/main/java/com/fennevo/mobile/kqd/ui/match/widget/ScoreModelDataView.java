/*
 * Shows three rows of three odds values for one match. bind picks what to show from the score
 * model setting. In mode 1, a match that is neither playing nor waiting shows opening values from
 * _2, _1 and _3. A live or waiting match shows in-play values instead, preferring _128, _121 and
 * _122, and compares each value with the odds from this match's previous bind, held in the shared
 * static cache. A value that changed flashes green (lower) or red (higher) for five seconds. In
 * mode 2 the first and last rows are blanked and the middle row is filled from _9 or _130.
 * initViews, which each constructor calls, must run before bind can set any text.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.MatchOdsBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 赔率数据展示View
 */
public class ScoreModelDataView extends LinearLayout {

    /**
     * Odds from the most recent bind. getDX92 and getDX130 read this field, so bind assigns it
     * before calling them.
     */
    public MatchOdsBean odds;
    public TextView ftHomeText;
    public TextView ftDrawText;
    public TextView ftAwayText;
    public TextView htHomeText;
    public TextView htDrawText;
    public TextView htAwayText;
    public TextView ouOverText;
    public TextView ouUnderText;
    public TextView ouLineText;

    /**
     * Shared by every instance and keyed by match id. It holds the odds passed to the last bind of
     * each match so the next bind can compare against them. The shown code only adds or replaces
     * entries.
     */
    public static Map<Integer, MatchOdsBean> oddsCache = new HashMap<>();
    /**
     * Prints at most two decimals and drops trailing zeros, for example 2.0f gives "2", 2.50f
     * gives "2.5" and 2.25f gives "2.25".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.##");

    public ScoreModelDataView(Context context) {
        super(context);
        initViews(context);
    }

    public ScoreModelDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ScoreModelDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Fills the nine text views for one list item. It reads the cached previous odds before the
     * cache is overwritten at the end, so the comparison always sees the last bind of the same
     * match id.
     */
    public void bind(MatchScheduleListItemBean dataItem, int headerCount) {
        odds = dataItem.adO;
        // Must be read before the put at the end of bind, otherwise the previous and current odds
        // would be the same object and nothing would highlight.
        MatchOdsBean beforeOds = oddsCache.get(dataItem.getMatchId());
        if (AppSwitches.scoreSettings.getScoreModel() == 1) {
            boolean isNotPlayingState = !dataItem.isPlaying() && !dataItem.isWaiting();
            if (isNotPlayingState) {
                String[] _0x = extractOdds0X(odds == null ? null : odds._2);
                String[] sx0 = extractSlashOdds0(odds == null ? null : odds._1);
                // This local array named odds hides the field, so the field is reached through
                // this.odds. odds[...] in the lines below refers to the array.
                String[] odds = extractOddsRaw(this.odds == null ? null : this.odds._3);
                ftHomeText.setText(_0x[0]);
                ftDrawText.setText(_0x[1]);
                ftAwayText.setText(_0x[2]);
                htHomeText.setText(sx0[0]);
                htDrawText.setText(sx0[1]);
                htAwayText.setText(sx0[2]);
                ouOverText.setText(odds[0]);
                ouLineText.setText(odds[1]);
                ouUnderText.setText(odds[2]);
            } else {
                // Each group prefers the in-play item (_128, _121, _122) and falls back to the
                // opening one (_2, _1, _3) when it is null. The previous odds go through the same
                // choice and extractor, so both sides of every comparison come from the same kind
                // of field.
                String[] _x = extractOddsX(odds == null ? null : odds._128 == null ? odds._2 : odds._128);
                String[] _xbe = extractOddsX(beforeOds == null ? null : beforeOds._128 == null ? beforeOds._2 : beforeOds._128);
                String[] sx = extractSlashOdds(odds == null ? null : odds._121 == null ? odds._1 : odds._121);
                String[] sxbe = extractSlashOdds(beforeOds == null ? null : beforeOds._121 == null ? beforeOds._1 : beforeOds._121);
                String[] cx = extractOddsWithNum(odds == null ? null : odds._122 == null ? odds._3 : odds._122);
                String[] cxbe = extractOddsWithNum(beforeOds == null ? null : beforeOds._122 == null ? beforeOds._3 : beforeOds._122);
                // Each call shows the current value and compares it with the previous value at the
                // same index.
                setTextWithHighlight(ftHomeText, _xbe[0], _x[0]);
                setTextWithHighlight(ftDrawText, _xbe[1], _x[1]);
                setTextWithHighlight(ftAwayText, _xbe[2], _x[2]);
                setTextWithHighlight(htHomeText, sxbe[0], sx[0]);
                setTextWithHighlight(htDrawText, sxbe[1], sx[1]);
                setTextWithHighlight(htAwayText, sxbe[2], sx[2]);
                setTextWithHighlight(ouOverText, cxbe[0], cx[0]);
                setTextWithHighlight(ouLineText, cxbe[1], cx[1]);
                setTextWithHighlight(ouUnderText, cxbe[2], cx[2]);

            }
        } else if (AppSwitches.scoreSettings.getScoreModel() == 2) {
            boolean isLive = dataItem.isPlaying() || dataItem.isWaiting();
            if (!isLive) {
                ftHomeText.setText("");
                ftDrawText.setText("");
                ftAwayText.setText("");
                // Not live: takes the opening fields of _9.
                String[] halfOdds = getDX92();
                htHomeText.setText(halfOdds[0]);
                htDrawText.setText(halfOdds[1]);
                htAwayText.setText(halfOdds[2]);
            } else {
                ftHomeText.setText("");
                ftDrawText.setText("");
                ftAwayText.setText("");
                // Live: takes the current fields of _130.
                String[] live130 = getDX130();
                htHomeText.setText(live130[0]);
                htDrawText.setText(live130[1]);
                htAwayText.setText(live130[2]);
            }
            // In mode 2 the over/under row is cleared in both branches.
            ouOverText.setText("");
            ouLineText.setText("");
            ouUnderText.setText("");
        }
        // Stored whatever the mode, even when odds is null. In that case the next bind's previous
        // arrays are all empty strings, so no highlight can fire.
        oddsCache.put(dataItem.getMatchId(), odds);
    }

    /**
     * Always sets value. It only flashes when a non-empty previous value differs as a string and
     * both sides parse as floats. For example, previous "1.85" and current "1.70" turn the text
     * green, and the reverse turns it red. A parse failure is caught and logged after the text is
     * already set.
     */
    public void setTextWithHighlight(TextView textView, String beOdds, String value) {
        if (beOdds == null) beOdds = "";
        if (value == null) value = "";
        textView.setText(value);
        if (!TextUtils.isEmpty(beOdds) && !beOdds.equals(value)) {
            try {
                Float previousNum = Float.parseFloat(beOdds);
                Float currentNum = Float.parseFloat(value);
                // The tag keeps the colour seen before the first flash and is never overwritten. A
                // second change within the five seconds therefore still restores the first colour,
                // not a flash colour.
                if (textView.getTag() == null) {
                    textView.setTag(textView.getCurrentTextColor());
                }
                final int oriTextColor = (int) textView.getTag();
                // Strings that differ but parse equal, such as "1.9" and "1.90", fall to the else
                // branch and show red.
                if (previousNum > currentNum) {
                    textView.setTextColor(0xFF00FF00);
                } else {
                    textView.setTextColor(0xFFFF0000);
                }
                // 延迟5秒后恢复原色
                new Handler().postDelayed(() -> restoreTextColor(textView, oriTextColor), 5000);
            } catch (Exception e) {
                Log.d("ScoreModeDataView", e.getMessage());
            }
        }
    }

    /**
     * Runs from the delayed callback and puts back the colour saved in the tag.
     */
    public static void restoreTextColor(TextView textView, int originalColor) {
        textView.setTextColor(originalColor);
    }



    /**
     * Inflates with this as the parent, so the returned view is this layout and the lookups below
     * find the nine children.
     */
    public final void initViews(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds6.layout_score_model_data, this);
        ftHomeText = view.findViewById(ViewIds4.tv_ft_home);
        ftDrawText = view.findViewById(ViewIds4.tv_ft_draw);
        ftAwayText = view.findViewById(ViewIds4.tv_ft_away);
        htHomeText = view.findViewById(ViewIds4.tv_ht_home);
        htDrawText = view.findViewById(ViewIds4.tv_ht_draw);
        htAwayText = view.findViewById(ViewIds4.tv_ht_away);
        ouOverText = view.findViewById(ViewIds4.tv_ou_over);
        ouLineText = view.findViewById(ViewIds4.tv_ou_line);
        ouUnderText = view.findViewById(ViewIds4.tv_ou_under);

    }

    /**
     * Opening 1/X/2 values from the value0 fields. A null item gives three empty strings.
     */
    public final String[] extractOdds0X(MatchOdsItemBean matchOdsItemBean) {
        String[] array = new String[]{"", "", ""};
        if (matchOdsItemBean != null) {
            array[0] = nullToEmpty(matchOdsItemBean.value0ForType1); // 主隊
            array[1] = nullToEmpty(matchOdsItemBean.value0ForTypeX); // 和局
            array[2] = nullToEmpty(matchOdsItemBean.value0ForType2); // 客隊
        }
        return array;
    }

    /**
     * Opening values with the slash-form line in the middle.
     */
    public final String[] extractSlashOdds0(MatchOdsItemBean matchOdsItemBean) {
        String[] array = new String[]{"", "", ""};
        if (matchOdsItemBean != null) {
            array[0] = nullToEmpty(matchOdsItemBean.value0ForType1); // 主隊
            array[1] = nullToEmpty(matchOdsItemBean.ovalue0Slash); // 讓球
            array[2] = nullToEmpty(matchOdsItemBean.value0ForType2); // 客隊
        }
        return array;
    }

    /**
     * Current values of _9, with the numeric line formatted through formatFloat.
     */
    public final String[] extractOdds92(MatchOdsBean odds) {
        String[] array = new String[]{"", "", ""};
        if (odds == null) {
            return array;
        }
        MatchOdsItemBean matchOdsItemBean = odds._9;
        if (matchOdsItemBean != null) {
            array[0] = nullToEmpty(matchOdsItemBean.valueForType1); // 主隊
            array[1] = formatFloat(matchOdsItemBean.ovalueNum); // 讓
            array[2] = nullToEmpty(matchOdsItemBean.valueForType2); // 客隊
        }
        return array;
    }

    /**
     * Current values with the slash-form line in the middle.
     */
    public final String[] extractSlashOdds(MatchOdsItemBean matchOdsItemBean) {
        String[] array = new String[]{"", "", ""};
        if (matchOdsItemBean != null) {
            array[0] = nullToEmpty(matchOdsItemBean.valueForType1); // 主隊
            array[1] = nullToEmpty(matchOdsItemBean.ovalueSlash); // 得讓在这裏
            array[2] = nullToEmpty(matchOdsItemBean.valueForType2); // 客隊
        }
        return array;
    }

    /**
     * Current values with the numeric line formatted, for example 2.5f gives "2.5".
     */
    public final String[] extractOddsWithNum(MatchOdsItemBean matchOdsItemBean) {
        String[] array = new String[]{"", "", ""};
        if (matchOdsItemBean != null) {
            array[0] = nullToEmpty(matchOdsItemBean.valueForType1); // 主隊
            array[1] = formatFloat(matchOdsItemBean.ovalueNum); // 大小球/让
            array[2] = nullToEmpty(matchOdsItemBean.valueForType2); // 客隊
        }
        return array;
    }

    /**
     * Opening values with the raw line string in the middle.
     */
    public final String[] extractOddsRaw(MatchOdsItemBean matchOdsItemBean) {
        String[] array = new String[]{"", "", ""};
        if (matchOdsItemBean != null) {
            array[0] = nullToEmpty(matchOdsItemBean.value0ForType1); // 主隊
            array[1] = nullToEmpty(matchOdsItemBean.ovalue0); // 大小球
            array[2] = nullToEmpty(matchOdsItemBean.value0ForType2); // 客隊
        }
        return array;
    }

    /**
     * Current 1/X/2 values.
     */
    public final String[] extractOddsX(MatchOdsItemBean matchOdsItemBean) {
        String[] array = new String[]{"", "", ""};
        if (matchOdsItemBean != null) {
            array[0] = nullToEmpty(matchOdsItemBean.valueForType1); // 主隊
            array[1] = nullToEmpty(matchOdsItemBean.valueForTypeX); // 和局
            array[2] = nullToEmpty(matchOdsItemBean.valueForType2); // 客隊
        }
        return array;
    }

    /**
     * Reads the odds field, so it gives meaningful results only after bind has assigned it.
     */
    private String[] getDX92() {
        String[] array = new String[]{"", "", ""};
        if (odds == null) {
            return array;
        }
        MatchOdsItemBean matchOdsItemBean = odds._9;
        if (matchOdsItemBean != null) {
            array[0] = nullToEmpty(matchOdsItemBean.value0ForType1); // 主隊
            array[1] = formatFloat(matchOdsItemBean.ovalue0Num); // 讓
            array[2] = nullToEmpty(matchOdsItemBean.value0ForType2); // 客隊
        }
        return array;
    }

    /**
     * Same shape as getDX92, but reads the current fields of _130.
     */
    private String[] getDX130() {
        String[] array = new String[]{"", "", ""};
        if (odds == null) {
            return array;
        }
        MatchOdsItemBean matchOdsItemBean = odds._130;
        if (matchOdsItemBean != null) {
            array[0] = nullToEmpty(matchOdsItemBean.valueForType1); // 主隊
            array[1] = formatFloat(matchOdsItemBean.ovalueNum); // 讓
            array[2] = nullToEmpty(matchOdsItemBean.valueForType2); // 客隊
        }
        return array;
    }

    /**
     * Returns an empty string if formatting throws.
     */
    public static String formatFloat(float value) {
        try {
            return decimalFormat.format(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lets callers pass null fields straight to setText.
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
