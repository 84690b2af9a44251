/*
 * Pairs a tag id with its content text and an isChcek flag. The flag is false on a new instance,
 * is read by isChcek and is written by setChcek.
 */
package com.fennevo.mobile.kqd2.model.entity;

import java.io.Serializable;

public class RecTagBean implements Serializable {
    private String id;
    private String content;
    private boolean isChcek;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public boolean isChcek() {
        return isChcek;
    }

    public void setChcek(boolean chcek) {
        isChcek = chcek;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

}
