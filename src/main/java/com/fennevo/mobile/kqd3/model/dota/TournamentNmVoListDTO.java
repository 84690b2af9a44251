package com.fennevo.mobile.kqd3.model.dota;

import java.util.List;

public class TournamentNmVoListDTO {
    private List<DotaDataMatch> matchList;
    private String id;
    private String name;
    private String logoUrl;

    public List<DotaDataMatch> getMatchList() {
        return matchList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
