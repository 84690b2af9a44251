/*
 * Eagerly created singleton that keeps capture data as files under a "capture" folder in the app
 * cache directory, laid out as captureId/offsetTime, and keeps capture URLs in a private
 * SharedPreferences file keyed by capture id. Callers list folders and files and read a file as
 * UTF-8 text; deletes remove one file or a whole folder, and clearAll wipes both the folder and
 * the preferences. Because INSTANCE is built when the class is initialized,
 * CaptureContext.appContext must already be set by then.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import capture.utils.CaptureContext;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

/**
 * 本地数据缓存的访问和清除
 *
 */
public class CaptureCache {

    public static final CaptureCache INSTANCE = new CaptureCache();
    /**
     * Static but assigned in the constructor, so each new instance overwrites it with the same
     * path.
     */
    public static String cacheDir;
    public UrlCache urlCache;
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = null;
    public SharedPreferences prefs;
    public String today = "";

    public CaptureCache() {
        // Timestamp pattern whose first ten characters form the yyyy_MM_dd day prefix that isToday
        // checks.
        dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_SSS");
        File dir = new File(CaptureContext.appContext.getCacheDir(), "capture");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir.getAbsolutePath();
        urlCache = new UrlCache();
        prefs = CaptureContext.appContext.getSharedPreferences("captrue_url_sp", Context.MODE_PRIVATE);
        // today is set here and refreshed by isToday on each call.
        today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
    }

    public static CaptureCache getInstance() {
        return INSTANCE;
    }

    public boolean isToday(String date) {
        try {
            // A null string or one shorter than ten characters throws here and ends in false.
            String day = date.substring(0, 10);
            today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
            return today.equals(day);
        } catch (Exception e) {

        }
        return false;
    }

    public void clearAll() {
        File cacheDir0 = new File(cacheDir);
        CacheUtils.INSTANCE.deleteDir(cacheDir0);
        prefs.edit().clear().apply();
    }

    public final void deleteFile(String filePath) {
        try {
            // File.delete reports failure by returning false, which is ignored, so a missing file
            // is skipped silently.
            new File(filePath).delete();
        } catch (Exception e) {

        }
    }

    public void deleteFileIn(String folder, String offsetTime) {
        deleteFile(cacheDir + "/" + folder + "/" + offsetTime);
    }

    public void deleteDir(String offsetTime) {
        CacheUtils.INSTANCE.deleteDir(new File(cacheDir + "/" + offsetTime));
    }

    public List<String> listRootFiles() {
        return listNames(new File(cacheDir));
    }

    public List<String> listDirFiles(String captureId) {
        return listNames(new File(cacheDir + "/" + captureId));
    }

    public String readFile(String captureId, String offsetTime) {
        File file = new File(cacheDir + "/" + captureId + "/" + offsetTime);
        if (file.exists()) {
            BufferedSource source = null;
            try {
                source = Okio.buffer(Okio.source(file));
                return source.readString(StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returns "" both when the file is missing and when reading fails, so callers cannot tell
        // the two apart.
        return "";
    }

    public final List<String> listNames(File file) {
        List<String> list = new ArrayList<>();
        // A path that is missing or not a folder gives an empty list; names come in File.listFiles
        // order, which is unspecified.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                list.add(f.getName());
            }
        }
        return list;
    }

    public String getUrl(String captureId) {
        // Yields "" when no URL was stored for this id.
        return prefs.getString(captureId, "");
    }


}
