package com.fennevo.mobile.kqd3.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One team's league statistics. Each row of the team table is a list of DataItems whose type is
 * the column index that LeagueTeamRankingFragment.compareRanking sorts by; every sport shows
 * its own columns, in the same order for titles and rows.
 */
public class CompetitionTeamRankingBean {
    public String teamId;
    public String teamName;
    public String teamLogo;
    public int matchCount;
    public float kda;
    public float adWR;
    public float firstBloodRate;
    public float firstTowerRate;
    public float fiveKillRate;
    public float tenKillRate;
    public float ptime;
    public float ptowers;
    public float pbreakLine;
    public float adWRFive;
    public float adWRTen;
    public float drakesControlRate;
    public float pnashors;
    public float nashorsControlRate;

    private static final String[] TITLES = {"场次", "KDA", "胜率", "一血率", "一塔率", "五杀率", "十杀率",
            "场均时长", "场均推塔", "场均破路", "先五杀胜率", "先十杀胜率", "控龙率", "场均大龙", "大龙控制率"};
    private static final List<Integer> DOTA = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11);
    private static final List<Integer> CSGO = Arrays.asList(0, 2);
    private static final List<Integer> LOL = Arrays.asList(0, 1, 2, 3, 4, 7, 8, 12, 13, 14);
    private static final List<Integer> KOG = Arrays.asList(0, 1, 2, 3, 4, 7, 8, 9);

    /** One cell: type is the column, and the values depend on where it is shown. */
    public static class DataItem {
        public int type;
        public String fistValue;
        public String secondValue;

        public DataItem(int type, String fistValue, String secondValue) {
            this.type = type;
            this.fistValue = fistValue;
            this.secondValue = secondValue;
        }
    }

    private static List<DataItem> titles(List<Integer> columns) {
        List<DataItem> list = new ArrayList<>();
        for (int column : columns) {
            list.add(new DataItem(column, TITLES[column], null));
        }
        return list;
    }

    public static List<DataItem> getDotaTitleList() {
        return titles(DOTA);
    }

    public static List<DataItem> getCsgoTitleList() {
        return titles(CSGO);
    }

    public static List<DataItem> getLolTitleList() {
        return titles(LOL);
    }

    public static List<DataItem> getKogTitleList() {
        return titles(KOG);
    }

    private float value(int column) {
        float[] values = {matchCount, kda, adWR, firstBloodRate, firstTowerRate, fiveKillRate, tenKillRate,
                ptime, ptowers, pbreakLine, adWRFive, adWRTen, drakesControlRate, pnashors, nashorsControlRate};
        return values[column];
    }

    private List<DataItem> row(List<Integer> columns) {
        List<DataItem> list = new ArrayList<>();
        for (int column : columns) {
            String text = column == 0 ? String.valueOf(matchCount) : String.format(Locale.US, "%.2f", value(column));
            list.add(new DataItem(column, text, null));
        }
        return list;
    }

    public List<DataItem> getDotaRowList() {
        return row(DOTA);
    }

    public List<DataItem> getCsgoRowList() {
        return row(CSGO);
    }

    public List<DataItem> getLolRowList() {
        return row(LOL);
    }

    public List<DataItem> getKogRowList() {
        return row(KOG);
    }

    /** The row's head: the team's logo and name. */
    public DataItem getLeftItem() {
        return new DataItem(-1, teamLogo, teamName);
    }
}
