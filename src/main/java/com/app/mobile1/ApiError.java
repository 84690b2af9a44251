package com.app.mobile1;

/**
 * One item of a request's stream. A download emits progress items and then one finished item
 * that holds the result. A failed request is described by its code and message (see ApiError2).
 */
public class ApiError<T> {
    public int progress;
    public long currentSize;
    public long totalSize;
    public T result;
    public int code;
    public String message;

    public ApiError() {
    }

    public ApiError(T result) {
        this.result = result;
    }

    public ApiError(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public void offsetCurrent(long offset) {
        currentSize += offset;
    }

    public void offsetTotal(long offset) {
        totalSize += offset;
    }

    public void updateProgress() {
        progress = (int) (currentSize * 100 / totalSize);
    }

    /**
     * Only the last item of a download carries the result.
     */
    public boolean isFinished() {
        return result != null;
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public T getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }
}
