package com.app.mobile1;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 返回文件下载路径
 */
public class FileResponseParser implements ResponseParser<String> {
    public String destPath;

    public FileResponseParser(String destPath) {
        this.destPath = destPath;
    }

    @Override
    public String parseBody(Response response) throws IOException {
        ResponseBody body = ResponseBodyReader.getBody(response);
        Logger2.log(response, destPath);
        // A Content-Range header marks a partial body, and writeStreamToPath is told this through
        // isRange.
        boolean isRange = (response.header("Content-Range") != null);
        IoUtils.writeStreamToPath(body.byteStream(), destPath, isRange);
        // Returns the destination path, not the file content.
        return destPath;
    }
}
