package com.fennevo.mobile.baselib.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 战队数据中一个英雄的统计。比率字段为 0 到 1 的小数，ptime 为场均时长（秒）。
 * 表格的第 i 列对应 DataItem.type == i：0 场次，1 胜率，2 出场率，3 禁用次数，4 禁用率，5 KDA，
 * 6 一血率，7 一塔率，8 五杀率，9 十杀率，10 场均时长，11 场均击杀，12 场均助攻，13 场均死亡。
 */
public class HeroRankingBean {
    private static final String[] TITLES = {"场次", "胜率", "出场率", "禁用次数", "禁用率", "KDA", "一血率",
            "一塔率", "五杀率", "十杀率", "场均时长", "场均击杀", "场均助攻", "场均死亡"};

    public String heroName;
    public String heroLogo;
    public int matchCount;
    public double adWR;
    public double useRate;
    public int banCount;
    public double banRate;
    public double kda;
    public double firstBloodRate;
    public double firstTowerRate;
    public double fiveKillRate;
    public double tenKillRate;
    public double ptime;
    public double kpr;
    public double apr;
    public double dpr;

    /**
     * 表头，每列一项。王者荣耀与其它项目使用相同的列。
     */
    public static List<DataItem> getTitleList(boolean isKog, boolean unused) {
        List<DataItem> titles = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            titles.add(new DataItem(i, TITLES[i], null));
        }
        return titles;
    }

    /**
     * 本英雄一行的各列，顺序与 getTitleList 相同；比率转成百分数，时长为毫秒。
     */
    public List<DataItem> getRowList(boolean isKog, boolean unused) {
        List<DataItem> row = new ArrayList<>();
        row.add(new DataItem(0, String.valueOf(matchCount), null));
        row.add(new DataItem(1, percent(adWR), null));
        row.add(new DataItem(2, percent(useRate), null));
        row.add(new DataItem(3, String.valueOf(banCount), null));
        row.add(new DataItem(4, percent(banRate), null));
        row.add(new DataItem(5, oneDecimal(kda), oneDecimal(kpr) + "/" + oneDecimal(dpr) + "/" + oneDecimal(apr)));
        row.add(new DataItem(6, percent(firstBloodRate), null));
        row.add(new DataItem(7, percent(firstTowerRate), null));
        row.add(new DataItem(8, percent(fiveKillRate), null));
        row.add(new DataItem(9, percent(tenKillRate), null));
        row.add(new DataItem(10, String.valueOf((long) (ptime * 1000)), null));
        row.add(new DataItem(11, oneDecimal(kpr), null));
        row.add(new DataItem(12, oneDecimal(apr), null));
        row.add(new DataItem(13, oneDecimal(dpr), null));
        return row;
    }

    /**
     * 行首：fistValue 为英雄头像地址，secondValue 为英雄名。
     */
    public DataItem getLeftItem() {
        return new DataItem(-1, heroLogo, heroName);
    }

    private static String percent(double rate) {
        return oneDecimal(rate * 100);
    }

    private static String oneDecimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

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
}
