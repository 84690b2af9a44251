package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

public class CommonSurveyInfoTeam implements Serializable {
    public int teamId;
    public String teamName;
    public String teamLogo;
    public int championNum;
}
