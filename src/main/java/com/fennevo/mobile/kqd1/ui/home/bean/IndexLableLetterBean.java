package com.fennevo.mobile.kqd1.ui.home.bean;

import java.io.Serializable;

/**
 * A label that can be picked: type "1" player, "2" league team, "3" cup team, "4" league.
 * check is the local pick state.
 */
public class IndexLableLetterBean implements Serializable {

    public String id;
    public String lable;
    public String picUrl;
    public String type;
    public boolean check;

    public boolean isCheck() {
        return check;
    }

    public String getLable() {
        return lable;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
