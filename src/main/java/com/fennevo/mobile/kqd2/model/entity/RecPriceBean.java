/*
 * Pairs a price option's id and price text with an isCheck selection flag. The flag is false on a
 * new instance and is written by setCheck.
 */
package com.fennevo.mobile.kqd2.model.entity;

import java.io.Serializable;

public class RecPriceBean implements Serializable{
    private String id;
    private String price;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
