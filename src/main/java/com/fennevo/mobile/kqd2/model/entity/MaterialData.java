package com.fennevo.mobile.kqd2.model.entity;

public class MaterialData {
    private String userId;
    private String id;
    private MaterialDetailAuthor authorVo;

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }

    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public static class MaterialMatchData {
        private String matchId;
        private String leagueName;
        private String hostTeamName;
        private String guestTeamName;
        private long matchTime;
        private int matchStatus;
        private String hostTeamScore;
        private String guestTeamScore;

        public String getMatchId() {
            return matchId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getHostTeamName() {
            return hostTeamName;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public long getMatchTime() {
            return matchTime;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public String getHostTeamScore() {
            return hostTeamScore;
        }

        public String getGuestTeamScore() {
            return guestTeamScore;
        }
    }
}
