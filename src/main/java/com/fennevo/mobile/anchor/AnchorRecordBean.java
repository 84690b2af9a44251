package com.fennevo.mobile.anchor;

public class AnchorRecordBean {
    private long id;
    private String title;
    private String recordImg;
    private String leagueId;
    private RecordAddrBean recordAddr;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRecordImg() {
        return recordImg;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public RecordAddrBean getRecordAddr() {
        return recordAddr;
    }

    public static class RecordAddrBean {
        private String canPlayUrl;

        public String getCanPlayUrl() {
            return canPlayUrl;
        }
    }
}
