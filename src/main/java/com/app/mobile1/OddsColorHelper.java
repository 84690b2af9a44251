/*
 * Tracks the last odds pushed for each match and turns changes into text colors that revert after
 * five seconds. compareOdds checks new values against the entry stored under the match id and
 * returns one color per slot. updateTag then overwrites that entry, so it must run after
 * compareOdds, or the comparison sees its own values. highlightTextView keeps the pending revert
 * Runnable in the view's tag, and resetTextColor cancels it.
 */
package com.app.mobile1;

import android.widget.TextView;

import com.fennevo.mobile.baselib.data.match.MatchOdsTag;

import java.util.HashMap;
import java.util.Map;

/**
 * 赔率变化颜色提示帮助类
 */

public class OddsColorHelper {
    public Map<String, MatchOdsTag> oddsTags = new HashMap<>();

    /**
     * A nonzero color is shown now and set back to -93952 after 5000 ms, and any revert still
     * pending is cancelled first. Color 0 sets -93952 only while the tag is null. The Runnable
     * stays in the tag after it runs, so once a view has been highlighted this branch leaves it
     * alone until resetTextColor clears the tag.
     */
    public void highlightTextView(final TextView textView, int color) {
        if (textView != null && color != 0) {
            //需要变化颜色
            textView.setTextColor(color);
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (textView != null) {
                        textView.setTextColor(-93952);
                    }
                }
            };
            Object oldTag = textView.getTag();
            if (oldTag instanceof Runnable) {
                textView.removeCallbacks((Runnable) oldTag);
            }
            textView.postDelayed(runnable, 5000);
            // This replaces any earlier tag. An earlier pending revert is removed above.
            textView.setTag(runnable);
        } else if (textView != null && color == 0) {
            Object tag = textView.getTag();
            if (tag == null) {
                textView.setTextColor(-93952);
            }
        }

    }

    /**
     * Type 2 compares v1 with valueForType2 into slot 0, and v3 with valueForType1 into slot 2.
     * Types 1 and 3 compare v2 with value into slot 1. A slot stays 0 when there is no entry, the
     * stored type differs, either side is Double.MIN_VALUE after parsing, or the values are equal.
     */
    public int[] compareOdds(int matchId, int oddType, String v1, String v2, String v3) {
        //返回三个位置的提示颜色，0 表示无变化
        final int[] ints = new int[3];
        ints[0] = 0;
        ints[1] = 0;
        ints[2] = 0;
        final MatchOdsTag lastOdds = oddsTags.get(matchId + "");
        if (lastOdds == null) {
            return ints;
        }

        if (lastOdds.getOddType() != oddType) {
            return ints;
        }

        if (oddType == 1) {
            double dv0 = NumberUtils.parseDoubleOrDefault(lastOdds.getValue(), Double.MIN_VALUE);
            double dv1 = NumberUtils.parseDoubleOrDefault(v2, Double.MIN_VALUE);

            if (dv0 == Double.MIN_VALUE || dv1 == Double.MIN_VALUE || dv0 == dv1) {
                return ints;
            }
            // Type 1 gives -892575 when the value dropped, the reverse of types 2 and 3. Stored
            // 1.90 and new 1.85 give -892575 here, but 253143124 under type 3.
            ints[1] = (dv0 - dv1) > 0 ? -892575 : 253143124;
            Logger3.log("0xmatchhPush2", "v0=" + dv0 + "/v1=" + dv1);
        } else if (oddType == 2) {
            double dv0 = NumberUtils.parseDoubleOrDefault(lastOdds.getValueForType2(), Double.MIN_VALUE);
            double dv1 = NumberUtils.parseDoubleOrDefault(v1, Double.MIN_VALUE);

            if (dv0 != Double.MIN_VALUE && dv1 != Double.MIN_VALUE && dv0 != dv1) {
                ints[0] = (dv1 - dv0) > 0 ? -892575 : 253143124;
            }

            double dv00 = NumberUtils.parseDoubleOrDefault(lastOdds.getValueForType1(), Double.MIN_VALUE);
            double dv10 = NumberUtils.parseDoubleOrDefault(v3, Double.MIN_VALUE);

            if (dv00 != Double.MIN_VALUE && dv10 != Double.MIN_VALUE && dv00 != dv10) {
                ints[2] = (dv10 - dv00) > 0 ? -892575 : 253143124;
            }
            Logger3.log("0xmatchhPush2", "v0=" + dv0 + "/v1=" + dv1 + "/vv0=" + dv00 + "/vv1=" + dv10);
        } else if (oddType == 3) {
            double dv0 = NumberUtils.parseDoubleOrDefault(lastOdds.getValue(), Double.MIN_VALUE);
            double dv1 = NumberUtils.parseDoubleOrDefault(v2, Double.MIN_VALUE);

            if (dv0 == Double.MIN_VALUE || dv1 == Double.MIN_VALUE || dv0 == dv1) {
                return ints;
            }
            ints[1] = (dv1 - dv0) > 0 ? -892575 : 253143124;
            Logger3.log("0xmatchhPush2", "v0=" + dv0 + "/v1=" + dv1);

        }
        return ints;
    }


    /**
     * Stores v1, v2 and v3 in the same fields compareOdds reads them from, and creates the entry
     * keyed by the match id string on first use.
     */
    public void updateTag(int matchId, int oddType, String v1, String v2, String v3) {
        MatchOdsTag lastOdds = oddsTags.get(matchId + "");
        if (lastOdds == null) {
            lastOdds = new MatchOdsTag();
            oddsTags.put(matchId + "", lastOdds);
        }

        lastOdds.setMatchId(matchId + "");
        lastOdds.setOddType(oddType);
        lastOdds.setValueForType2(v1);
        lastOdds.setValueForType1(v3);
        lastOdds.setValue(v2);
    }


    public void resetTextColor(TextView textView) {
        if (textView != null) {
            //先清Runnable
            Object t = textView.getTag();
            if (t != null && (t instanceof Runnable)) {
                try {
                    textView.removeCallbacks((Runnable) t);
                    textView.setTag(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            textView.setTextColor(-93952);
        }
    }
}
