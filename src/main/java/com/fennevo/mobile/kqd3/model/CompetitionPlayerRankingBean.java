package com.fennevo.mobile.kqd3.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One player's league statistics. The ranking table shows one row of DataItems per player; a
 * DataItem's type is the column index that PlayerRankingFragment.compareRankings sorts by.
 * Each sport shows its own set of columns, in the same order for titles and rows.
 */
public class CompetitionPlayerRankingBean {
    public String playerId;
    public String playerName;
    public String playerLogo;
    public float score;
    public int position;
    public float kda;
    public int matchCount;
    public float warRate;
    public float kpr;
    public float apr;
    public float dpr;
    public float gpm;
    public float pminHarm;
    public float xpm;
    public float killSoldier;
    public float pfrontKillSoldier;
    public float poppoSiteKillSoldier;
    public float kast;

    private static final String[] TITLES = {"KDA", "场次", "参团率", "场均击杀", "场均助攻", "场均死亡",
            "分均经济", "分均伤害", "分均经验", "分均补刀", "正补", "反补", "KAST"};
    private static final List<Integer> DOTA = Arrays.asList(0, 1, 2, 6, 7, 8, 9, 10, 11);
    private static final List<Integer> CSGO = Arrays.asList(1, 3, 4, 5, 12);
    private static final List<Integer> LOL = Arrays.asList(0, 1, 2, 6, 7, 9);
    private static final List<Integer> KOG = Arrays.asList(0, 1, 2, 6, 7);

    /** One cell: type is the column, and the values depend on where it is shown. */
    public static class DataItem {
        public int type;
        public String fistValue;
        public String secondValue;
        public String thirdValue;

        public DataItem(int type, String fistValue, String secondValue, String thirdValue) {
            this.type = type;
            this.fistValue = fistValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
        }
    }

    public int getPosition() {
        return position;
    }

    private static List<DataItem> titles(List<Integer> columns) {
        List<DataItem> list = new ArrayList<>();
        for (int column : columns) {
            list.add(new DataItem(column, TITLES[column], null, null));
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

    private static String format(float value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    /** Column 0 shows the KDA with the match count under it; rates are in percent. */
    private DataItem cell(int column) {
        switch (column) {
            case 0: return new DataItem(0, format(kda), matchCount + "场", null);
            case 1: return new DataItem(1, String.valueOf(matchCount), null, null);
            case 2: return new DataItem(2, format(warRate), null, null);
            case 3: return new DataItem(3, format(kpr), null, null);
            case 4: return new DataItem(4, format(apr), null, null);
            case 5: return new DataItem(5, format(dpr), null, null);
            case 6: return new DataItem(6, format(gpm), null, null);
            case 7: return new DataItem(7, format(pminHarm), null, null);
            case 8: return new DataItem(8, format(xpm), null, null);
            case 9: return new DataItem(9, format(killSoldier), null, null);
            case 10: return new DataItem(10, format(pfrontKillSoldier), null, null);
            case 11: return new DataItem(11, format(poppoSiteKillSoldier), null, null);
            default: return new DataItem(12, format(kast), null, null);
        }
    }

    private List<DataItem> row(List<Integer> columns) {
        List<DataItem> list = new ArrayList<>();
        for (int column : columns) {
            list.add(cell(column));
        }
        return list;
    }

    public List<DataItem> getOotaRowList() {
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

    /** The row's head: logo, name and score; LOL shows its score without decimals. */
    public DataItem getLeftItem(boolean lol) {
        return new DataItem(-1, playerLogo, playerName, lol ? String.valueOf(Math.round(score)) : format(score));
    }
}
