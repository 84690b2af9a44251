/*
 * Pairs a name and an id so that a picker wheel can show the entry. Both getters pass the stored
 * values through StringUtils2.normalize, while the setters store raw values.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.WheelItem;
import com.app.mobile1.StringUtils2;

public class CompanyWheel implements WheelItem {

    public CompanyWheel(String bookName, String bookId) {
        this.bookName = bookName;
        this.bookId = bookId;
    }

    /**
     * bookName : 名称
     */
    @SerializedName("bookName")
    private String bookName;
    /**
     * bookId : id
     */
    @SerializedName("bookId")
    private String bookId;

    public String getBookId() {
        return StringUtils2.normalize(bookId);
    }

    public String getBookName() {
        return StringUtils2.normalize(bookName);
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Returns the same normalized result as getBookName, so the wheel label and the name getter
     * always agree.
     */
    @Override
    public String getWheelText() {
        return getBookName();
    }
}
