/*
 * Parses caret-separated text lines into per-match extension entities keyed by match id. The
 * constructor stores the lines, and getMatchExtends passes them to parseLines, returning null if
 * anything throws. Fields are read by position, and each one is guarded by a length check. A short
 * line fills only its leading fields and leaves the rest at the entity's defaults.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListExtendsResponse;

import java.util.HashMap;
import java.util.List;

/**
 * 比赛补充列表 解析类
 */
public class MatchExtendsParser {
    /**
     * The lines.
     */
    public List< String > lines;

    /**
     * Instantiates a new match extends parser.
     */
    public MatchExtendsParser(List< String > lines) {
        this.lines = lines;
    }

    /**
     * 解析字符串数组，生成 {@link MatchExtendsEntity }对象
     */
    public final MatchListExtendsResponse parseLines(List<String> lines) {
        // Keyed by matchId, so when two lines share an id the later line replaces the earlier one.
        HashMap<Integer, MatchExtendsEntity> matchEntitys = new HashMap<>();
        for (String line : lines) {
            MatchExtendsEntity data = new MatchExtendsEntity();
            // The separator is passed as an escaped caret, so a literal ^ splits the fields.
            String[] tmparray = StringParseUtils.splitString(line, "\\^");
            // A null split result skips the line, and no entity is stored for it.
            if (tmparray == null) continue;
            // With "12^1^a", only matchId 12, hasAnchor 1 and anchorId "a" are set.
            if (tmparray.length > 0) {
                //matchId
                data.matchId = StringParseUtils.parseIntSafe(tmparray[0]);
            }
            if (tmparray.length > 1) {
                //是否有主播解说
                data.hasAnchor = StringParseUtils.parseIntSafe(tmparray[1]);
            }
            if (tmparray.length > 2) {
                //主播ID
                data.anchorId = tmparray[2];
            }
            if (tmparray.length > 3) {
                //主播图像logo
                data.anchorImg = tmparray[3];
            }
            if (tmparray.length > 4) {
                //是否有资讯
                data.hasNews = StringParseUtils.parseIntSafe(tmparray[4]);
            }
            if (tmparray.length > 5) {
                //是否有提示
                data.hasTips = StringParseUtils.parseIntSafe(tmparray[5]);
            }
            if (tmparray.length > 6) {
                // 是否热门
                data.hasHot = StringParseUtils.parseIntSafe(tmparray[6]);
            }
            if (tmparray.length > 7) {
                //是否有直播
                data.hasLive = StringParseUtils.parseIntSafe(tmparray[7]);
            }
            if (tmparray.length > 8) {
                //是否有视频
                data.hasVid = StringParseUtils.parseIntSafe(tmparray[8]);
            }
            if (tmparray.length > 9) {
                //圆圈内 显示的内容
                data.jcRound = tmparray[9];
            }
            if (tmparray.length > 10) {
                // 热度
                data.hotValue = StringParseUtils.parseIntSafe(tmparray[10]);
            }
            // The entity is stored only after all present fields are filled.
            matchEntitys.put(data.matchId, data);
        }
        return new MatchListExtendsResponse(matchEntitys);
    }


    public MatchListExtendsResponse getMatchExtends() {
        MatchListExtendsResponse response = null;
        try {
            // A null lines list makes the for-each throw NullPointerException; that is caught
            // here, so callers must handle a null result.
            response = parseLines(lines);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
