/*
 * Carries the outcome of one load: data on success, or an error code and message on failure. It
 * also carries a tag the caller chooses and a noMore flag. The two bulk setters keep the success
 * fields consistent, while the single-field setters change only their own field.
 */
package com.app.mobile1;

public class Resource<T> {
    public T data;
    public String errorMsg;
    public int errorCode;
    public boolean successed = false;
    public Object tag;
    public boolean noMore;

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isSuccessed() {
        return successed;
    }

    /**
     * Marks success and clears any earlier error. A reused instance then never reports an old code
     * or message alongside new data.
     */
    public void setData(T data) {
        this.data = data;
        this.errorMsg = null;
        this.errorCode = 0;
        this.successed = true;
    }

    /**
     * Marks failure and drops earlier data, so getData() returns null after an error.
     */
    public void setError(int code, String errOrMsg) {
        this.errorCode = code;
        this.errorMsg = errOrMsg;
        this.data = null;
        this.successed = false;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Changes only the flag, leaving data and error fields as they were.
     */
    public void setSuccessed(boolean successed) {
        this.successed = successed;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public String toString() {
        // The printed label is LiveDataResult, and noMore is left out of the output.
        return "LiveDataResult{" +
                "data=" + data +
                ", errorMsg='" + errorMsg + '\'' +
                ", errorCode=" + errorCode +
                ", successed=" + successed +
                ", tag=" + tag +
                '}';
    }
}
