/*
 * Loads captured network-request records from CaptureCache on an AsyncTask and hands the results
 * to a callback in onPostExecute. showRequestDetail reads one record file, parses it with fastjson
 * into NetInfoModule, and turns it into label/value rows, pretty-printing JSON response bodies.
 * loadHistory walks every root directory and keeps only the records for which isToday holds. It
 * deletes stale files and emptied directories as it goes, then returns one group per remaining
 * directory.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkLogUtils {


    public static void showRequestDetail(Context context, String rootName, String name, RequestDetailCallback callback) {
        // The toast shows on the calling thread before the background work starts; the rows arrive
        // later through the callback.
        Toast.makeText(context, CaptureStrings.loading, Toast.LENGTH_SHORT).show();
        new AsyncTask<Void, Void, List<ItemAdapter.Item2>>() {
            @Override
            public List<ItemAdapter.Item2> doInBackground(Void... values) {
                // When parsing yields null, the empty list goes to the callback, so the caller
                // gets no rows instead of an error.
                String content = CaptureCache.getInstance().readFile(rootName, name);
                NetInfoModule item = JSON.parseObject(content, NetInfoModule.class);
                List<ItemAdapter.Item2> list = new ArrayList<>();
                if (item == null)
                    return list;
                list.add(new ItemAdapter.Item2(CaptureStrings.requestMethod, item.requestMethod));
                list.add(new ItemAdapter.Item2(CaptureStrings.requestUrl, item.requestUrl));
                // Header and body rows for the request are added only when non-empty. Method, URL
                // and the three response rows are always added, even when their value is null.
                if (!TextUtils.isEmpty(item.requestHeader)) {
                    list.add(new ItemAdapter.Item2(CaptureStrings.requestHeader, item.requestHeader));
                }
                if (!TextUtils.isEmpty(item.requestBody)) {
                    list.add(new ItemAdapter.Item2(CaptureStrings.requestBody, item.requestBody));
                }
                list.add(new ItemAdapter.Item2(CaptureStrings.responseStatus, item.responseStatus));
                list.add(new ItemAdapter.Item2(CaptureStrings.responseHeader, item.responseHeader));
                list.add(new ItemAdapter.Item2(CaptureStrings.responseBody, formatBody(item.responseBody)));

                return list;
            }
            // Bodies that start with '{' or '[' are re-serialised with an indent of 4. Malformed
            // JSON, or a null body (startsWith throws), is caught and the body comes back
            // unchanged.
            public final String formatBody(String responseBody) {
                try {
                    if (responseBody.startsWith("{")) {
                        return new JSONObject(responseBody).toString(4);
                    } else if (responseBody.startsWith("[")) {
                        return new JSONArray(responseBody).toString(4);
                    }
                } catch (Exception ignored) {
                }
                return responseBody;
            }

            @Override
            public void onPostExecute(List<ItemAdapter.Item2> list) {
                super.onPostExecute(list);
                // onPostExecute runs on the main thread, so the callback may touch views. A null
                // callback just drops the result.
                if (callback != null)
                    callback.onLoaded(list);
            }
        }.execute();
    }

    public static void loadHistory(HistoryCallback callback) {
        new AsyncTask<Void, Void, List<ExpandableGroup>>() {
            @Override
            public List<ExpandableGroup> doInBackground(Void... values) {
                List<String> rootNames = CaptureCache.getInstance().listRootFiles();
                List<ExpandableGroup> list = new ArrayList<>();
                for (int i = 0; i < rootNames.size(); i++) {
                    String rootName = rootNames.get(i);
                    ExpandableGroup eg = new ExpandableGroup();
                    // Only the last root gets expanded = true. After the reverse below, that group
                    // becomes the first one, but only if it kept any records.
                    eg.expanded = i == rootNames.size() - 1; // 只有第一个拓展
                    eg.title = rootName;
                    eg.children = loadLogs(rootName);
                    // 只保留有记录的目录，空目录删除
                    if (eg.children.size() > 0) {
                        list.add(eg);
                    } else {
                        // A directory left with no records from today is removed from disk here.
                        CaptureCache.getInstance().deleteDir(rootName);
                    }
                }
                // Reverses listRootFiles order, so roots [A, B, C] become groups [C, B, A].
                Collections.reverse(list);
                return list;
            }

            /**
             * 读取一个目录下的全部抓包记录
             */
            public List<ListItemHolder.Item2> loadLogs(String rootName) {
                // Side effect: any file for which isToday is false is deleted, so loading the
                // history also prunes old captures.
                List<String> names = CaptureCache.getInstance().listDirFiles(rootName);
                List<ListItemHolder.Item2> logs = new ArrayList<>();
                for (String name : names) {
                    // 剔除历史记录
                    if (CaptureCache.getInstance().isToday(name)) {
                        logs.add(new ListItemHolder.Item2(name, rootName));
                    } else {
                        CaptureCache.getInstance().deleteFileIn(rootName, name);
                    }
                }
                return logs;
            }

            @Override
            public void onPostExecute(List<ExpandableGroup> list) {
                super.onPostExecute(list);
                if (callback != null)
                    callback.onLoaded(list);
            }
        }.execute();
    }

    public interface RequestDetailCallback {
        void onLoaded(List<ItemAdapter.Item2> list);
    }

    public interface HistoryCallback {
        void onLoaded(List<ExpandableGroup> list);
    }

}
