package com.fennevo.mobile.kqd1.ui.profile.data;

public class ClubBasicsInfoBean {
    private ClubBasicsInfoBean.TeamBean team;
    private ClubBasicsInfoBean.TeamRankBean teamRank;
    private String recentRecords;

    public ClubBasicsInfoBean.TeamBean getTeam() {
        return team;
    }

    public ClubBasicsInfoBean.TeamRankBean getTeamRank() {
        return teamRank;
    }

    public String getRecentRecords() {
        return recentRecords;
    }

    public static class TeamBean {
        private String establishDate;
        private String address;
        private String stadiumName;
        private String cnAlias;
        private String cnName;

        public String getEstablishDate() {
            return establishDate;
        }

        public String getAddress() {
            return address;
        }

        public String getStadiumName() {
            return stadiumName;
        }

        public String getCnAlias() {
            return cnAlias;
        }

        public String getCnName() {
            return cnName;
        }
    }

    public static class TeamRankBean {
        private String logo;
        private int win;
        private int draw;
        private int lost;
        private String teamRank;

        public String getLogo() {
            return logo;
        }

        public int getWin() {
            return win;
        }

        public int getDraw() {
            return draw;
        }

        public int getLost() {
            return lost;
        }

        public String getTeamRank() {
            return teamRank;
        }
    }
}
