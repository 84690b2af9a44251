/*
 * Holds a boolean flag and two counts, num and maxNum, which the constructor sets together and the
 * setters can change later. The class does not relate num to maxNum, so any comparison between
 * them is left to callers.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

public class AttentionResultBean implements Serializable {
    private boolean flag;
    private int maxNum;
    private int num;

    public AttentionResultBean(boolean flag, int maxNum, int num) {
        this.flag = flag;
        this.maxNum = maxNum;
        this.num = num;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getNum() {
        return num;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
