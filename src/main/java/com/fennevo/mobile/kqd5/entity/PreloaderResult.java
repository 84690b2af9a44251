/*
 * Wraps the outcome of a preload request as a status code plus optional data, message and extra
 * object. The three static builders set the code to success, error or timeout. isSucceed tests
 * only for the success code.
 */
package com.fennevo.mobile.kqd5.entity;

/**
 * 预加载请求结果类
 */

public class PreloaderResult<T> {

    /**
     * Error and timeout are negative and success is 0. Since 0 is also the default of an int
     * field, a result made with new and no setCode counts as succeeded.
     */
    public static final int LOAD_ERROR = -1;
    public static final int LOAD_SUCCESS = 0;
    public static final int LOAD_TIMEOUT = -2;

    private int code;
    private T data;
    private Object extObj;
    private String msg;

    /**
     * Error and timeout results get an empty message rather than null. A success result leaves msg
     * null.
     */
    public static PreloaderResult buildErrorObj() {
        PreloaderResult item = new PreloaderResult<>();
        item.setCode(LOAD_ERROR);
        item.setMsg("");
        return item;
    }

    // 请求成功，其中 data 为返回结果
    public static <T> PreloaderResult<T> buildSucceedObj(T data) {
        PreloaderResult item = new PreloaderResult<>();
        item.setCode(LOAD_SUCCESS);
        item.setData(data);
        return item;
    }

    public static PreloaderResult buildTimeoutObj() {
        PreloaderResult item = new PreloaderResult<>();
        item.setCode(LOAD_TIMEOUT);
        item.setMsg("");
        return item;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public Object getExtObj() {
        return extObj;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucceed() {
        return code == LOAD_SUCCESS;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setExtObj(Object extObj) {
        this.extObj = extObj;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "PreloaderResult{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", extObj=" + extObj +
                '}';
    }
}
