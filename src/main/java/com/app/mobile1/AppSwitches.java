package com.app.mobile1;

/**
 * The football score settings of this session: list mode, sort, language, odds type and company,
 * and the switches of the score alerts. AppInitializer loads them from storage at start; the
 * settings screens change them.
 */
public class AppSwitches {
    public static final ScoreSettingsValues scoreSettings = new ScoreSettingsValues();

    public static class ScoreSettingsValues {
        public boolean footballMode = true;
        public boolean showLeague = true;
        public boolean focusOnly;
        public int scoreModel;
        public boolean matchSort = true;
        public boolean matchRankShow;
        public boolean matchRedYellowShow = true;
        public int language = 1;
        public boolean redCardPopups = true;
        public boolean scoreVoice;
        public boolean scorePromptRange = true;
        public boolean cornerKickWarn = true;
        public boolean yellowCardWarn;
        public int matchRemind = 3;
        public String indexType = "1";
        public int oddCompanyId = 31;
        public boolean goalVoice;
        public boolean goalVibration;
        public boolean redVoice;
        public boolean redVibration;
        public boolean axis;
        public boolean attMatchPush;
        public boolean dataTracking = true;

        public boolean isFootballMode() {
            return footballMode;
        }

        public boolean isShowLeague() {
            return showLeague;
        }

        public boolean isFocusOnly() {
            return focusOnly;
        }

        public int getScoreModel() {
            return scoreModel;
        }

        public void setScoreModel(int scoreModel) {
            this.scoreModel = scoreModel;
        }

        public boolean isMatchSort() {
            return matchSort;
        }

        public void setMatchSort(boolean matchSort) {
            this.matchSort = matchSort;
        }

        public boolean isMatchRankShow() {
            return matchRankShow;
        }

        public void setMatchRankShow(boolean matchRankShow) {
            this.matchRankShow = matchRankShow;
        }

        public boolean isMatchRedYellowShow() {
            return matchRedYellowShow;
        }

        public void setMatchRedYellowShow(boolean matchRedYellowShow) {
            this.matchRedYellowShow = matchRedYellowShow;
        }

        public int getLanguage() {
            return language;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setRedCardPopups(boolean redCardPopups) {
            this.redCardPopups = redCardPopups;
        }

        public boolean isScoreVoice() {
            return scoreVoice;
        }

        public void setScoreVoice(boolean scoreVoice) {
            this.scoreVoice = scoreVoice;
        }

        public boolean isScorePromptRange() {
            return scorePromptRange;
        }

        public void setScorePromptRange(boolean scorePromptRange) {
            this.scorePromptRange = scorePromptRange;
        }

        public boolean isCornerKickWarn() {
            return cornerKickWarn;
        }

        public void setCornerKickWarn(boolean cornerKickWarn) {
            this.cornerKickWarn = cornerKickWarn;
        }

        public boolean isYellowCardWarn() {
            return yellowCardWarn;
        }

        public void setYellowCardWarn(boolean yellowCardWarn) {
            this.yellowCardWarn = yellowCardWarn;
        }

        public void setMatchRemind(int matchRemind) {
            this.matchRemind = matchRemind;
        }

        public String getIndexType() {
            return indexType;
        }

        public void setIndexType(String indexType) {
            this.indexType = indexType;
        }

        public int getOddCompanyId() {
            return oddCompanyId;
        }

        public void setOddCompanyId(int oddCompanyId) {
            this.oddCompanyId = oddCompanyId;
        }

        public void setGoalVoice(boolean goalVoice) {
            this.goalVoice = goalVoice;
        }

        public boolean isGoalVibration() {
            return goalVibration;
        }

        public void setGoalVibration(boolean goalVibration) {
            this.goalVibration = goalVibration;
        }

        public boolean isRedVoice() {
            return redVoice;
        }

        public void setRedVoice(boolean redVoice) {
            this.redVoice = redVoice;
        }

        public boolean isRedVibration() {
            return redVibration;
        }

        public void setRedVibration(boolean redVibration) {
            this.redVibration = redVibration;
        }

        public void setAxis(boolean axis) {
            this.axis = axis;
        }

        public void setAttMatchPush(boolean attMatchPush) {
            this.attMatchPush = attMatchPush;
        }

        public void setDataTracking(boolean dataTracking) {
            this.dataTracking = dataTracking;
        }
    }
}
