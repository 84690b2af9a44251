/*
 * Bundles the three pieces of a football league page, the match schedule list, the numeric summary
 * and the info summary, into one object that can be handed on whole. The constructor and setters
 * store the references as given, with no copying and no null checks.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialisation of this object also writes the list and the three referenced objects, so each
 * must be serializable. If any is not, writing fails with NotSerializableException.
 */
public class MatchLibFootballBean implements Serializable {

    private List<MatchPlanBean> matchPlanBeans;
    private SoccerSurveyDigital soccerSurveyDigital;
    private SoccerSurveyInfo soccerSurveyInfo;

    public MatchLibFootballBean(List<MatchPlanBean> matchPlanBeans, SoccerSurveyDigital soccerSurveyDigital, SoccerSurveyInfo soccerSurveyInfo) {
        this.matchPlanBeans = matchPlanBeans;
        this.soccerSurveyDigital = soccerSurveyDigital;
        this.soccerSurveyInfo = soccerSurveyInfo;
    }

    public List<MatchPlanBean> getMatchPlanBeans() {
        return matchPlanBeans;
    }

    public SoccerSurveyDigital getSoccerSurveyDigital() {
        return soccerSurveyDigital;
    }

    public SoccerSurveyInfo getSoccerSurveyInfo() {
        return soccerSurveyInfo;
    }

    public void setMatchPlanBeans(List<MatchPlanBean> matchPlanBeans) {
        this.matchPlanBeans = matchPlanBeans;
    }

    public void setSoccerSurveyDigital(SoccerSurveyDigital soccerSurveyDigital) {
        this.soccerSurveyDigital = soccerSurveyDigital;
    }

    public void setSoccerSurveyInfo(SoccerSurveyInfo soccerSurveyInfo) {
        this.soccerSurveyInfo = soccerSurveyInfo;
    }

}
