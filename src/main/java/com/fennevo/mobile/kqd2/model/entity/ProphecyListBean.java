package com.fennevo.mobile.kqd2.model.entity;

public class ProphecyListBean {
    public static class RankingBean {
        private String responseRate;
        private String continuousRed;
        public String sumCount;
        public String winCount;
        public String userId;
        public String headImgUrl;
        private String nickname;
        private String platformLabel;
        private String levelLabel;
        private int newCount;
        public boolean isAttention;
        private String wRate;
        private String continuousRedStr;

        public String getResponseRate() {
            return responseRate;
        }

        public String getContinuousRed() {
            return continuousRed;
        }

        public String getSumCount() {
            return sumCount;
        }

        public String getWinCount() {
            return winCount;
        }

        public String getUserId() {
            return userId;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPlatformLabel() {
            return platformLabel;
        }

        public String getLevelLabel() {
            return levelLabel;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getWRate() {
            return wRate;
        }

        public String getContinuousRedStr() {
            return continuousRedStr;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setAttention(boolean attention) {
            this.isAttention = attention;
        }
    }
}
