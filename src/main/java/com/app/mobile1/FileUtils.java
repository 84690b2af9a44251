/*
 * File helpers for byte-to-hex conversion, stream copying, directory creation and path selection.
 * getCacheDirectory goes through getSubDirectoryPath, which picks the external "QTX" folder when
 * storage is mounted and the app cache directory otherwise, then creates the folder with
 * ensureDirectory. getImageExtension reads three header bytes through getFileHeaderHex and
 * bytesToHex and matches them against known image magic numbers. writeFileSegment extracts a byte
 * range of an open RandomAccessFile into the app files directory.
 */
package com.app.mobile1;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

public class FileUtils {
    /**
     * Computed when the class is first loaded, so AppContext must already hold a context by then.
     * The path is relative, with no leading slash.
     */
    public static final String EXTERNAL_DATA_DIR = "Android/data/" + AppContext.getContext().getPackageName();

    /**
     * Each byte becomes two uppercase hex digits, so {0x0A, 0xFF} gives "0AFF". Null or empty
     * input returns null, not "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a signed byte such as -1 into 255, giving "FF" rather than "FFFFFFFF".
            int v = bytes[i] & 255;
            String hv = Integer.toHexString(v).toUpperCase();
            // Pads single-digit values, so 0x0A becomes "0A", not "A".
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * Overwrites tar. The nested finally blocks close the output stream first and the input stream
     * second, even when opening the output or transferring fails.
     */
    public static void copyFile(File src, File tar) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(src);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(tar);
            try {
                FileChannel in = fileInputStream.getChannel();
                FileChannel out = fileOutputStream.getChannel();
                in.transferTo(0, in.size(), out);
            } finally {
                fileOutputStream.close();
            }
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Returns true for an existing directory. Otherwise it returns the result of mkdirs, which is
     * false when the path exists as a plain file.
     */
    public static boolean ensureDirectory(String strDir) {
        File file = new File(strDir);
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        return file.mkdirs();
    }

    /**
     * The result ends with a separator, so callers can append a name directly.
     */
    public static String getQtxDirectory() {
        String base = Environment.getExternalStorageDirectory().getAbsolutePath();
        return base + File.separator + "QTX" + File.separator;
    }

    /**
     * Copies from offset length of randomAccessFile into a file named str under the app files
     * directory. Reads are 1048576 bytes each, and copying stops at end of file or once
     * fileContentLength bytes have been written. Exceptions are printed, not thrown, and
     * the file object is still returned.
     */
    public static File writeFileSegment(long length, File file, long fileContentLength, String str, RandomAccessFile randomAccessFile) {
        byte[] buffer = new byte[1048576];
        BufferedOutputStream bufferedOutputStream = null;
        File targetFile = null;
        try {
            // The target name is resolved under getFilesDir, and an existing file with that name
            // is overwritten.
            targetFile = new File(ResourceUtils.getContext().getFilesDir().getAbsolutePath() + "/" + str);
            // length is used as the start offset in the source, not as a size.
            randomAccessFile.seek(length);
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetFile));
            int actualContentLength = 0;
            while (true) {
                int len = randomAccessFile.read(buffer);
                // Stops once actualContentLength reaches fileContentLength. For a limit of 1572864
                // bytes, the first pass writes 1048576, the second writes 524288, and the third
                // reads but then breaks.
                if (len == -1 || actualContentLength > fileContentLength - 1) {
                    break;
                }
                // Trims the final chunk so no more than fileContentLength bytes are written.
                len = (int) Math.min(len, fileContentLength - actualContentLength);
                bufferedOutputStream.write(buffer, 0, len);
                bufferedOutputStream.flush();
                actualContentLength += len;
            }
            try {
                bufferedOutputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
        // The file may be partial after an exception. It is null if the failure happened before
        // the path was built.
        return targetFile;
    }

    /**
     * Creates the "cache" subfolder when needed, for example "<external root>/QTX/cache/" when
     * storage is mounted. Returns null if the folder cannot be created.
     */
    public static String getCacheDirectory() {
        return getSubDirectoryPath("cache");
    }

    /**
     * Uses the internal cache directory even though the local variable says external. The result
     * ends with '/'.
     */
    public static String getAppCacheDirectoryPath() {
        File externalCacheDir = AppContext.getContext().getCacheDir();
        if (externalCacheDir == null) {
            return null;
        }
        return externalCacheDir.getAbsolutePath() + '/';
    }

    /**
     * Joins the chosen base, str and a separator. With storage mounted and str "cache", this gives
     * ".../QTX/cache/". Returns null when ensureDirectory fails.
     */
    public static String getSubDirectoryPath(String str) {
        String directory;
        if (isSdCardMounted()) {
            directory = getQtxDirectory();
        } else {
            directory = getAppCacheDirectoryPath();
        }
        String filename = directory + str + File.separator;
        if (ensureDirectory(filename)) {
            return filename;
        }
        return null;
    }


    /**
     * Returns the first three bytes as six hex digits. Any exception, such as a missing file,
     * yields null.
     */
    public static String getFileHeaderHex(String filePath) {
        String headerHex = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            byte[] bytes = new byte[3];
            fileInputStream.read(bytes, 0, 3);
            headerHex = bytesToHex(bytes);
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored1) {
                }
            }
        } catch (Exception ignored) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored1) {
                }
            }
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
        return headerHex;
    }

    public static String getFileExtension(String filePath) {
        File file = new File(filePath);
        int dot = file.getName().lastIndexOf('.');
        // Returns the part after the last dot, e.g. "a.tar.gz" gives "gz"; a name without a dot
        // gives "".
        return dot < 0 ? "" : file.getName().substring(dot + 1);
    }

    /**
     * Guesses an image extension from the file's magic number and falls back to ".jpg".
     */
    public static String getImageExtension(String filePath) {
        HashMap<String, String> map = new HashMap<>();
        map.put("FFD8FF", ".jpg");
        map.put("89504E47", ".png");
        map.put("474946", ".gif");
        map.put("49492A00", ".tif");
        map.put("424D", ".bmp");
        String fileHeaderHex = getFileHeaderHex(filePath);
        String extension = map.get(fileHeaderHex);
        if (extension == null && fileHeaderHex != null) {
            // 文件头只读取了 3 个字节, 较长或较短的魔数按前缀匹配
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Only one key can match a six-digit header. "89504E" reaches ".png" because
                // "89504E47" starts with it, and "424D36" reaches ".bmp" because it starts with
                // "424D".
                if (entry.getKey().startsWith(fileHeaderHex) || fileHeaderHex.startsWith(entry.getKey())) {
                    extension = entry.getValue();
                    break;
                }
            }
        }
        // A null header from an unreadable file, or an unmatched one, leaves extension null, so
        // the ".jpg" default applies.
        if (!TextUtils.isEmpty(extension)) {
            return extension;
        }

        // 默认使用jpg格式
        return ".jpg";
    }

    /**
     * "mounted" is the value of Environment.MEDIA_MOUNTED.
     */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state)) {
            return true;
        }
        return false;
    }
}
