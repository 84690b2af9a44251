/*
 * Pairs an int code with an image URL string. The no-argument constructor leaves code at 0 and
 * imgUrl null, while the two-argument form sets both at once.
 */
package com.fennevo.mobile.common.data.bean;

public class ULResult {

    private int code;
    private String imgUrl;

    public ULResult() {
    }

    public ULResult(int code, String imgUrl) {
        this.code = code;
        this.imgUrl = imgUrl;
    }

    public int getCode() {
        return code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "ULResult{" +
                "code=" + code +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
