package com.fennevo.mobile.kqd3.model;

import java.util.List;

public class CompetitionTeamMemberBean {
    public String teamId;
    public List<CompetitionTeamMemberBean.Players> players;
    public String teamLogo;
    private String competetionTeamName;

    public String getCompetetionTeamName() {
        return competetionTeamName;
    }

    public static class Players {
        public String logo;
        private String playerName;

        public String getPlayerName() {
            return playerName;
        }
    }
}
