package com.fennevo.mobile.kqd2.model.entity;

import java.util.List;

public class MaterialPublishRule {
    private long qzLimit;
    private long qpLimit;
    private String platformLabel;
    private String levelLabel;
    private List<QzEntity> appProphecyRuleDTOList;

    public long getQzLimit() {
        return qzLimit;
    }

    public long getQpLimit() {
        return qpLimit;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public List<QzEntity> getAppProphecyRuleDTOList() {
        return appProphecyRuleDTOList;
    }

    /** One price step of the QZ selector and the author labels it needs. */
    public static class QzEntity {
        private int qzLimit;
        private int platformLabel;
        private int levelLabel;

        public int getQzLimit() {
            return qzLimit;
        }

        public int getPlatformLabel() {
            return platformLabel;
        }

        public int getLevelLabel() {
            return levelLabel;
        }
    }
}
