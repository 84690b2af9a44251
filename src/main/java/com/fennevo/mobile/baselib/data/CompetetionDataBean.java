package com.fennevo.mobile.baselib.data;

import com.app.mobile1.ExpandableNode;
import com.app.mobile1.MultiTypeItem;
import com.app.mobile1.PlayerPosition;
import com.app.mobile1.TreeNode2;

import java.util.ArrayList;
import java.util.List;

/**
 * 电竞战队的资料和数据页。getRcvDataType 把各部分排成列表：1 数据统计，2 对比图，3 英雄数据，4 地图数据。
 */
public class CompetetionDataBean {
    public int id;
    public String teamName;
    public String logoUrl;
    public int worldRank;
    public int tournamentRank;
    public String countryName;
    public String region;
    public String establishDate;
    public String playerAge;
    public String totalEarnings;
    public int isFollow; // 1 已关注
    public List<TeamPlayer> players;
    public List<DataItem> statistics;
    public List<DataItem> graph;
    public List<HeroRankingBean> heroList;
    public List<MapData> mapList;

    public String getCompetetionTeamName() {
        return teamName;
    }

    /**
     * 页头的选手列表。
     */
    public DataType getHeadViewData() {
        DataType head = new DataType(0);
        head.players = players;
        return head;
    }

    /**
     * CS:GO 显示地图数据，其它项目显示英雄数据；没有数据的部分不出现。
     */
    public List<DataType> getRcvDataType(int sportId) {
        List<DataType> types = new ArrayList<>();
        if (statistics != null && !statistics.isEmpty()) {
            DataType type = new DataType(1);
            type.list = statistics;
            types.add(type);
        }
        if (graph != null && !graph.isEmpty()) {
            DataType type = new DataType(2);
            type.teamName = teamName;
            type.list = graph;
            types.add(type);
        }
        if (sportId == MatchEnum.CS.code) {
            if (mapList != null && !mapList.isEmpty()) {
                DataType type = new DataType(4);
                type.mapList = new ArrayList<TreeNode2>(mapList);
                types.add(type);
            }
        } else if (heroList != null && !heroList.isEmpty()) {
            DataType type = new DataType(3);
            type.heroList = heroList;
            types.add(type);
        }
        return types;
    }

    public static class DataType implements MultiTypeItem {
        private final int itemType;
        public String teamName;
        public List<DataItem> list;
        public List<HeroRankingBean> heroList;
        public List<TreeNode2> mapList;
        public List<TeamPlayer> players;

        public DataType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * 一项数据：firstValue 为名称，secondValue 为本队的值，thirdValue 为对比的值。
     */
    public static class DataItem {
        public String firstValue;
        public String secondValue;
        public String thirdValue;
    }

    /**
     * 一张地图，展开后是它的详细数据 MapDataChild。recentRecords 为近期战绩。
     */
    public static class MapData extends ExpandableNode {
        public String mapName;
        public String mapLogo;
        public String adMapWR;
        public int mapUseCount;
        public String recentRecords;
        public MapDataChild detail;

        @Override
        public List<TreeNode2> getChildNode() {
            List<TreeNode2> children = new ArrayList<>();
            if (detail != null) {
                children.add(detail);
            }
            return children;
        }
    }

    public static class MapDataChild extends TreeNode2 {
        public String pround; // 场均回合
        public String pistolWR; // 手枪局胜率
        public String win5Rate; // 先胜五轮
        public float ctRate;
        public float trate;

        @Override
        public List<TreeNode2> getChildNode() {
            return null;
        }
    }

    public static class TeamPlayer {
        public int id;
        public int teamId;
        public String playerName;
        public String picUrl;
        public int position;

        public String getPlayerName() {
            return playerName;
        }

        /**
         * 位置名称：英雄联盟为上单、打野……，其它为一号位、二号位……
         */
        public String getPostionDes(boolean isLol) {
            return PlayerPosition.typeOfValue(position, isLol);
        }
    }
}
