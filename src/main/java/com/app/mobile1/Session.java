package com.app.mobile1;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Serves one url to the media proxy's clients from its cache file. The first request downloads
 * the file; each request is answered with an HTTP response of the whole file, or of the part from
 * the client's range offset on.
 */
public class Session {
    public final SessionParams source;
    public final ConnectionParams cache;
    public volatile FileListener listener;
    public volatile boolean stopped;

    public Session(SessionParams source, ConnectionParams cache) {
        this.source = source;
        this.cache = cache;
    }

    public void registerCacheListener(FileListener listener) {
        this.listener = listener;
    }

    public void processRequest(ClientRequest request, Socket socket) throws IOException, DataException {
        download();
        File file = cache.file;
        long length = file.length();
        boolean partial = request.rangeOffset >= 0;
        long offset = partial ? Math.min(request.rangeOffset, length) : 0;
        StringBuilder headers = new StringBuilder(partial ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n")
                .append("Accept-Ranges: bytes\r\n")
                .append("Content-Length: ").append(length - offset).append("\r\n");
        if (partial) {
            headers.append("Content-Range: bytes ").append(offset).append('-').append(length - 1)
                    .append('/').append(length).append("\r\n");
        }
        String mime = source.infoStorage.get(source.url);
        if (mime != null) {
            headers.append("Content-Type: ").append(mime).append("\r\n");
        }
        headers.append("\r\n");

        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        out.write(headers.toString().getBytes(StandardCharsets.UTF_8));
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while (!stopped && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        out.flush();
    }

    /**
     * Fetches the url into a temporary file and renames it to the cache file, so a cache file is
     * always complete.
     */
    public synchronized void download() throws DataException {
        File file = cache.file;
        if (file.exists()) {
            return;
        }
        File temp = new File(file.getPath() + ".download");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(source.url).openConnection();
            for (Map.Entry<String, String> header : source.headerSource.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                if (connection.getContentType() != null) {
                    source.infoStorage.put(source.url, connection.getContentType());
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            if (!temp.renameTo(file)) {
                throw new DataException("Error renaming " + temp + " to " + file);
            }
            cache.diskUsage.accept(file);
        } catch (IOException e) {
            temp.delete();
            throw new DataException("Error fetching " + source.url + ": " + e.getMessage());
        }
        FileListener current = listener;
        if (current != null) {
            current.onCacheAvailable(file, source.url, 100);
        }
    }

    public void shutdown() {
        stopped = true;
    }
}
