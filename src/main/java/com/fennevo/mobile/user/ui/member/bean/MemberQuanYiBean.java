package com.fennevo.mobile.user.ui.member.bean;

import java.util.List;

public class MemberQuanYiBean {
    private int currentLevel;
    private int currentLevelValue;
    private int currentLevelMinValue;
    private int nextLevelMinValue;
    private int remainValue;
    private List<PrivilegeDetailsBean> privilegeDetails;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentLevelValue() {
        return currentLevelValue;
    }

    public int getCurrentLevelMinValue() {
        return currentLevelMinValue;
    }

    public int getNextLevelMinValue() {
        return nextLevelMinValue;
    }

    public int getRemainValue() {
        return remainValue;
    }

    public List<PrivilegeDetailsBean> getPrivilegeDetails() {
        return privilegeDetails;
    }

    public static class PrivilegeDetailsBean {
        private int level;
        private int levelMinValue;
        private List<PrivilegeNameToValuesBean> privilegeNameToValues;

        public int getLevel() {
            return level;
        }

        public int getLevelMinValue() {
            return levelMinValue;
        }

        public List<PrivilegeNameToValuesBean> getPrivilegeNameToValues() {
            return privilegeNameToValues;
        }

        public static class PrivilegeNameToValuesBean {
            private String privilegeName;
            private String privilegeValue;

            public String getPrivilegeName() {
                return privilegeName;
            }

            public String getPrivilegeValue() {
                return privilegeValue;
            }
        }
    }
}
