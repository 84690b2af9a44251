/*
 * Parses caret-delimited text lines into static match records keyed by match id. It wraps the
 * resulting map in a list response. parseSafely runs the parser over the lines given to the
 * constructor and turns any exception into a null result.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListStaticInfoResponse;

import java.util.HashMap;
import java.util.List;

public class MatchStaticInfoParser {
    /**
     * parseSafely reads this list, while parseLines takes its own argument, so a caller of
     * parseLines can parse a different list.
     */
    public List<String> lines;

    public MatchStaticInfoParser(List<String> lines) {
        this.lines = lines;
    }

    public final MatchListStaticInfoResponse parseLines(List<String> lines) {
        HashMap<Integer, MatchStaticInfoEntity> matchStaticInfos = new HashMap<>();
        // A fresh entity is made for each line, so fields a short line does not reach keep the
        // entity's defaults.
        for (String line : lines) {
            MatchStaticInfoEntity result = new MatchStaticInfoEntity();
            // The caret is escaped because the separator is used as a regular expression pattern.
            String[] tokens = StringParseUtils.splitString(line, "\\^");
            // A line that splits to null is skipped entirely and adds no map entry.
            if (tokens == null) {
                continue;
            }
            // Fields are assigned by position, each only if the line has that many tokens. A line
            // "10^3^EPL" sets matchId 10, countryId 3 and enLeagueName "EPL", and leaves
            // everything after that unset.
            if (tokens.length > 0) {
                // Numeric tokens go through parseIntSafe, while text fields take the raw token as
                // is.
                result.matchId = StringParseUtils.parseIntSafe(tokens[0]);
            }
            if (tokens.length > 1) {
                result.countryId = StringParseUtils.parseIntSafe(tokens[1]);
            }
            if (tokens.length > 2) {
                result.enLeagueName = tokens[2];
            }
            if (tokens.length > 3) {
                result.leagueName = tokens[3];
            }
            if (tokens.length > 4) {
                result.tcLeagueName = tokens[4];
            }
            if (tokens.length > 5) {
                result.leagueLevelColor = tokens[5];
            }
            if (tokens.length > 6) {
                result.leagueLogo = tokens[6];
            }
            if (tokens.length > 7) {
                result.level = StringParseUtils.parseIntSafe(tokens[7]);
            }
            if (tokens.length > 8) {
                result.seasonId = StringParseUtils.parseIntSafe(tokens[8]);
            }
            if (tokens.length > 9) {
                result.groupId = StringParseUtils.parseIntSafe(tokens[9]);
            }
            if (tokens.length > 10) {
                result.tennisType = StringParseUtils.parseIntSafe(tokens[10]);
            }
            if (tokens.length > 11) {
                result.fontColor = tokens[11];
            }
            if (tokens.length > 12) {
                result.hasHot = StringParseUtils.parseIntSafe(tokens[12]);
            }
            if (tokens.length > 13) {
                result.enHostTeamName = tokens[13];
            }
            if (tokens.length > 14) {
                result.tcHostTeamName = tokens[14];
            }
            if (tokens.length > 15) {
                result.hostTeamLogo = tokens[15];
            }
            if (tokens.length > 16) {
                result.enGuestTeamName = tokens[16];
            }
            if (tokens.length > 17) {
                result.tcGuestTeamName = tokens[17];
            }
            if (tokens.length > 18) {
                result.guestTeamLogo = tokens[18];
            }
            if (tokens.length > 19) {
                result.hostTeamRank = tokens[19];
            }
            if (tokens.length > 20) {
                result.guestTeamRank = tokens[20];
            }
            if (tokens.length > 21) {
                result.aniUrl = tokens[21];
            }
            // Records are keyed by match id, so when two lines share an id, the later line
            // replaces the earlier one.
            matchStaticInfos.put(result.matchId, result);
        }
        return new MatchListStaticInfoResponse(matchStaticInfos);
    }

    /**
     * Any exception thrown while parsing, such as from a null line list, is printed and reported
     * as a null response. Callers must check for null.
     */
    public MatchListStaticInfoResponse parseSafely() {
        MatchListStaticInfoResponse response;
        try {
            response = parseLines(lines);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

}
