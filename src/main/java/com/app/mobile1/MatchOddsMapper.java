package com.app.mobile1;

import android.util.Log;

import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;

import java.util.List;

/**
 * @描述 赔率转换器
 **/
public class MatchOddsMapper implements ThrowingFunction<List<String>, MatchListOdsResponse> {

    public static MatchListOdsResponse emptyResponse() {
        MatchListOdsResponse emptyResponse = new MatchListOdsResponse();
        emptyResponse.setEmpty(true);
        return emptyResponse;
    }

    /**
     * Never returns null: null or empty input, a failed parse, or any exception gives a response
     * flagged empty.
     */
    @Override
    public MatchListOdsResponse apply(List<String> matchListOdsStrData) throws Exception {
        MatchListOdsResponse data = null;
        try {
            if (matchListOdsStrData == null || matchListOdsStrData.isEmpty()) {
                return emptyResponse();
            }
            data = new MatchOddsParser(matchListOdsStrData).buildResponse();
            // Only the _1 and _121 entries are reformatted; either may be null and is then
            // skipped.
            for (Integer key : data.dataList.keySet()) {
                MatchOdsItemBean hBean = data.dataList.get(key)._1;
                MatchOdsItemBean aBean = data.dataList.get(key)._121;

                if (hBean != null) {
                    hBean.ovalueSlash = OddsFormatter.format(hBean.ovalueSlash);
                    hBean.ovalue0Slash = OddsFormatter.format(hBean.ovalue0Slash);
                }
                if (aBean != null) {
                    aBean.ovalueSlash = OddsFormatter.format(aBean.ovalueSlash);
                    aBean.ovalue0Slash = OddsFormatter.format(aBean.ovalue0Slash);
                }
            }

        } catch (Exception e) {
            // The exception is logged and swallowed; if data was already built, it is returned
            // even if only partly reformatted.
            Logger3.log("scorelist--> MatchListOdsResponse, e=" + Log.getStackTraceString(e));
        }
        return data == null ? emptyResponse() : data;
    }

}
