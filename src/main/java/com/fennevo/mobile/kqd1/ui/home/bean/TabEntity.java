package com.fennevo.mobile.kqd1.ui.home.bean;

import java.util.List;

public class TabEntity {
    private List<TabEntity.CustomLablesBean> customLables;

    public List<TabEntity.CustomLablesBean> getCustomLables() {
        return customLables;
    }

    public static class CustomLablesBean {
        private String name;
        private String id;
        private int lableType;
        private String categoryId;
        private String mediaType;
        private String sportType;
        private String jumpUrl;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public int getLableType() {
            return lableType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getSportType() {
            return sportType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
