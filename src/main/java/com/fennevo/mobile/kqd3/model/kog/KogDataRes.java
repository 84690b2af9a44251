package com.fennevo.mobile.kqd3.model.kog;

import java.util.List;

public class KogDataRes {
    private KogDataRes.History hostAwayHis;
    private KogDataRes.History hostHis;
    private KogDataRes.History awayHis;

    public KogDataRes.History getHostAwayHis() {
        return hostAwayHis;
    }

    public KogDataRes.History getHostHis() {
        return hostHis;
    }

    public KogDataRes.History getAwayHis() {
        return awayHis;
    }

    public static class History {
        private List<KogData> hisData;
        private String winCount;
        private String loseCount;
        private String avgCount;
        private String wRate;

        public List<KogData> getHisData() {
            return hisData;
        }

        public String getWinCount() {
            return winCount;
        }

        public String getLoseCount() {
            return loseCount;
        }

        public String getAvgCount() {
            return avgCount;
        }

        public String getWRate() {
            return wRate;
        }
    }
}
