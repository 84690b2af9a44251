/*
 * Sends user text to the inspection service through ProphecyApi and turns the reply into sensitive
 * words, either highlighted inside the text or returned as a keyword array. Both public methods
 * share one flow: show a loading dialog, send the content with its input type, dismiss the dialog
 * on any reply, read the JSON code, then split the data field on commas. A non-200 code for any
 * input type other than CMS_POST, HEADLINE_POST and MATERIAL_COMMENT ends in a toast with no
 * callback; the exempt types go on to the data field whatever the code.
 */
package com.app.mobile1;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevo.mobile.baselib.widget.dialog.BFDialogLoading;
import com.fennevo.mobile.common.data.bean.InspectionType;

import java.util.List;

import org.json.JSONObject;

/**
 * 敏感词搜索助手类
 */

public class SearchHelper {
    
    /**
     * Created on the first getInstance call and returned on later ones; the public constructor
     * still allows separate instances.
     */
    public static SearchHelper instance;
    public ProphecyApi repository;
    
    public interface SearchResultCallback {
        void onResult(SpannableString searchContent);
        void onError(int code);
    }
    
    public interface KeywordResultCallback {
        void onResults(String[] keywords);
        void onError(int code);
    }
    
    public static SearchHelper getInstance() {
        if (instance == null) {
            instance = new SearchHelper();
        }
        return instance;
    }
    
    public SearchHelper() {
        repository = new ProphecyApi();
    }
    
    /**
     * 发送文本进行检测并高亮显示
     */
    public void searchWithHighlight(int type, String content, String inputType, AppCompatActivity activity, SearchResultCallback callback) {
        // Dismissed first in both reply handlers, so every outcome closes it.
        BFDialogLoading loadingDialog = new BFDialogLoading(activity);
        loadingDialog.show();
        // The reply handlers use activity and loadingDialog, so both stay reachable until the
        // reply arrives.
        repository.sendInspectionComment(content, inputType, new ApiCallback<String>(activity) {
            @Override
            public void onSuccess(String responseBody) {
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(responseBody)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // A reply without a code field counts as 200 and goes straight to the data
                        // check.
                        int respCode = 200;
                        if (jsonObject.has("code")) {
                            respCode = jsonObject.getInt("code");
                            if (respCode != 200 && !InspectionType.CMS_POST.equals(inputType) && !InspectionType.HEADLINE_POST.equals(inputType) && !InspectionType.MATERIAL_COMMENT.equals(inputType)) {
                                String msg = "发布的内容涉嫌广告嫌疑,请修改后重试";
                                if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                    msg = jsonObject.getString("msg");
                                }
                                ToastUtils.show(msg);
                                return;
                            }
                        }
                        // get throws when data is missing, which the catch below turns into
                        // onError(200); a JSON null prints as "null" and is stopped by the next
                        // check.
                        Object jsonData = jsonObject.get("data");
                        String dataStr = jsonData.toString();
                        if (!TextUtils.isEmpty(dataStr) && !("null".equalsIgnoreCase(dataStr))) {
                            // Each piece is cast to String, so a non-string element throws and
                            // ends in onError(200).
                            List list = StringUtils6.toList(StringUtils6.split(dataStr, ","));
                            String[] searchWords = new String[list.size()];
                            for (int i = 0; i < list.size(); i ++) {
                                searchWords[i] = (String) list.get(i);
                            }
                            SpannableString searchContent = SpanHighlighter.highlight(activity.getResources().getColor(ColorRes2.sensitive_word_highlight),
                                    content, searchWords);
                            Log.e("===z", "searchContent = " + searchContent);
                            // type 1 picks sensitive_word_tip_alt; any other type uses
                            // sensitive_word_tip.
                            String msg = type == 1 ? activity.getResources().getString(StringRes6.sensitive_word_tip_alt) :
                                    activity.getResources().getString(StringRes6.sensitive_word_tip);
                            ToastUtils.show(msg);
                            callback.onResult(searchContent);
                        } else {
                            // 200 is also sent for an empty body and for parse failures, so
                            // callers get the same code for all of them; only onFailed passes the
                            // network error code.
                            callback.onError(200);
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        callback.onError(200);
                    }
                } else {
                    callback.onError(200);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                loadingDialog.dismiss();
                callback.onError(errorCode);
                ToastUtils.show(message);
            }
        });
    }
    
    /**
     * 搜索关键词
     */
    public void searchKeywords(String inputType, String inputText, AppCompatActivity activity, KeywordResultCallback callback) {
        // Same flow as searchWithHighlight, but the words go back unhighlighted through onResults
        // and the tip is always sensitive_word_tip.
        BFDialogLoading loadingDialog = new BFDialogLoading(activity);
        loadingDialog.show();
        repository.sendInspectionComment(inputText, inputType, new ApiCallback<String>(activity) {
            @Override
            public void onSuccess(String responseBody) {
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(responseBody)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        int respCode = 200;
                        if (jsonObject.has("code")) {
                            respCode = jsonObject.getInt("code");
                            // Same exemption list as in searchWithHighlight; a blocked reply here
                            // also skips both callbacks.
                            if (respCode != 200 && !InspectionType.CMS_POST.equals(inputType) && !InspectionType.HEADLINE_POST.equals(inputType) && !InspectionType.MATERIAL_COMMENT.equals(inputType)) {
                                String msg = "发布的内容涉嫌广告嫌疑,请修改后重试";
                                if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                    msg = jsonObject.getString("msg");
                                }
                                ToastUtils.show(msg);
                                return;
                            }
                        }
                        Object jsonData = jsonObject.get("data");
                        String dataStr = jsonData.toString();
                        if (!TextUtils.isEmpty(dataStr) && !("null".equalsIgnoreCase(dataStr))) {
                            List list = StringUtils6.toList(StringUtils6.split(dataStr, ","));
                            String[] keywords = new String[list.size()];
                            for (int i = 0; i < list.size(); i ++) {
                                keywords[i] = (String) list.get(i);
                            }
                            String msg = activity.getResources().getString(StringRes6.sensitive_word_tip);
                            ToastUtils.show(msg);
                            callback.onResults(keywords);
                        } else {
                            callback.onError(200);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(200);
                    }
                } else {
                    callback.onError(200);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                loadingDialog.dismiss();
                callback.onError(errorCode);
                ToastUtils.show(message);
            }
        });
    }
}
