/*
 * Turns a list of raw odds strings into a response whose map is keyed by match id. Each raw string
 * is split on commas into entries, and each entry on the pipe into fields. The first field has the
 * form "part:id", and the later fields feed a MatchOdsItemBean. parseOdds puts each item into a
 * bean slot chosen by its typeId, and buildResponse stores one bean per raw string under that
 * bean's matchId.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.baselib.data.match.MatchOdsBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;

import java.util.HashMap;
import java.util.List;

/**
 * 赔率数据解析
 */
public class MatchOddsParser {

    /**
     * buildResponse iterates this list; if that throws, the exception is caught and dataList is
     * left unset.
     */
    public List<String> rawOdds;

    public MatchOddsParser(List<String> rawOdds) {
        this.rawOdds = rawOdds;
    }

    /**
     * A null or empty string yields a bean with no items. Items whose typeId is none of the eight
     * handled values are dropped, and a repeated typeId overwrites the earlier item in that slot.
     */
    public final MatchOdsBean parseOdds(String rawOdd) {
        MatchOdsBean mainBean = new MatchOdsBean();
        if (!TextUtils.isEmpty(rawOdd)) {
            String[] matches = StringParseUtils.splitString(rawOdd, ",");
            if (matches != null && matches.length > 0) {
                for (String match : matches) {
                    MatchOdsItemBean item = parseOddsItem(match, mainBean);
                    if (item != null) {
                        if (item.typeId == 1) {
                            mainBean._1 = item;
                        } else if (item.typeId == 2) {
                            mainBean._2 = item;
                        } else if (item.typeId == 3) {
                            mainBean._3 = item;
                        } else if (item.typeId == 121) {
                            mainBean._121 = item;
                        } else if (item.typeId == 128) {
                            mainBean._128 = item;
                        } else if (item.typeId == 122) {
                            mainBean._122 = item;
                        } else if (item.typeId == 9) {
                            mainBean._9 = item;
                        } else if (item.typeId == 130) {
                            mainBean._130 = item;
                        }
                    }
                }
            }
        }
        return mainBean;
    }

    public final MatchOdsItemBean parseOddsItem(String match, MatchOdsBean mainBean) {
        if (!TextUtils.isEmpty(match)) {
            String[] fields = StringParseUtils.splitString(match, "\\|");
            if (fields != null && fields.length > 0) {
                // Fewer than 13 fields, or a first field with no colon, throws an index exception
                // that is caught here; null is returned and parseOdds skips the entry. Fields 14
                // and 15 are optional: a missing 14th becomes null, a missing 15th becomes "".
                try {
                    String[] v = StringParseUtils.splitString(fields[0], ":");
                    // The value before the colon is parsed but not kept; only the part after it
                    // becomes matchId, as "a:7" gives 7.
                    StringParseUtils.parseIntSafe(v[0]);
                    int matchId = StringParseUtils.parseIntSafe(v[1]);

                    String floatField2 = fields[1];
                    String stringField3 = fields[2];
                    float floatField4 = StringParseUtils.parseFloatSafe(fields[3]);
                    float floatField5 = StringParseUtils.parseFloatSafe(fields[4]);
                    int intField6 = StringParseUtils.parseIntSafe(fields[5]);
                    String stringField7 = fields[6];
                    String stringField8 = fields[7];
                    String stringField9 = fields[8];
                    String stringField10 = fields[9];
                    String stringField11 = fields[10];
                    String stringField12 = fields[11];
                    String stringField13 = fields[12];
                    String stringField14 = fields.length > 13 ? fields[13] : null;
                    String stringField15 = fields.length > 14 ? fields[14] : "";

                    // Create the MatchOdsItemBean instance
                    MatchOdsItemBean itemBean = new MatchOdsItemBean(
                            floatField2, stringField3, stringField9, stringField7, stringField10,
                            stringField8, floatField5, intField6, floatField4, stringField13,
                            stringField14, stringField11, stringField12, stringField15
                    );
                    // Written only when an entry parses fully, and each successful entry
                    // overwrites it, so the bean ends with the id of its last good entry.
                    mainBean.matchId = matchId;
                    return itemBean;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return null;
    }

    public MatchListOdsResponse buildResponse() {
        MatchListOdsResponse response = new MatchListOdsResponse();
        HashMap<Integer, MatchOdsBean> mMap = new HashMap<>();

        try {
            for (String rawOdd : rawOdds) {
                MatchOdsBean mainBean = parseOdds(rawOdd);
                // Strings with the same id replace each other, so the last one wins. Strings with
                // no good entry all land under the matchId a new bean starts with.
                mMap.put(mainBean.matchId, mainBean);
            }
            response.dataList = mMap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }
}
