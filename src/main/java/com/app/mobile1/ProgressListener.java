package com.app.mobile1;

/**
 * 下载进度：百分比、已读字节数与总字节数
 */
public interface ProgressListener {
    void onProgress(int progress, long bytesRead, long contentLength);
}
