/*
 * Sends user content to a checking service and, when the reply lists keywords, colors each of
 * their occurrences in the content and returns the result through HighlightCallback. postContent
 * shows a loading dialog, calls repository.submitFeedback, then dismisses the dialog and parses
 * the JSON reply. highlightKeywords and splitTextTrimmed turn the reply's data string into colored
 * spans.
 */
package com.app.mobile1;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevo.mobile.baselib.widget.dialog.BFDialogLoading;
import com.fennevo.mobile.common.data.bean.InspectionType;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 将文字中的敏感词汇进行高亮显示
 */
public class KeywordHighlighter {
    public LiveApiRepository repository = new LiveApiRepository();
    public static KeywordHighlighter instance;
    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static KeywordHighlighter getInstance(){
        if(instance == null) {
            instance = new KeywordHighlighter();
        }
        return instance;
    }
    /**
     * 将文字中的关键字高亮着色
     *
     * @param color   关键字的着色值
     * @param content 要解析的文字内容
     * @param keyword 需要高亮的关键字
     * @return 处理后的SpannableStrings
     */

    private static SpannableString highlightKeywords(int color, String content, String[] keyword) {
        // Each keyword is searched over the whole text on its own, so each match gets a separate
        // span; for example, content "buy cheap now" with keyword "cheap" colors characters 4 to
        // 9.
        SpannableString sp = new SpannableString(content);
        Pattern pattern = null;
        Matcher matcher = null;
        // An exception on any keyword stops the loop, but spans already set stay in the returned
        // text.
        try {
            for (int i = 0; i < keyword.length; i++) {
                // Each keyword is quoted before compiling, so characters like '.' match literally.
                pattern = Pattern.compile(Pattern.quote(keyword[i]));
                matcher = pattern.matcher(sp);
                while (matcher.find()) {
                    int indexstr1 = matcher.start();
                    int indexstr2 = matcher.end();
                    sp.setSpan(new ForegroundColorSpan(color), indexstr1, indexstr2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sp;
    }

    //按分隔符分割内容，有分隔符时先去掉方括号
    private static String[] splitTextTrimmed(String content, String regex) {
        // With a separator, square brackets are removed first; for example, "[ad,promo]" with ","
        // gives ad and promo. Returns null when the content is empty after that, and a one-element
        // array when no separator is given.
        if (!TextUtils.isEmpty(regex)) {
            content = content.replace("[", "").replace("]", "");
        }
        //判读内容是否为空
        return !TextUtils.isEmpty(content) ? (!TextUtils.isEmpty(regex) ? content.split(regex) : new String[]{content}) : null;
    }
    //判读数组是否存在后转换数组
    private static <T> List<T> toListOrNull(T[] array) {
        return array != null ? Arrays.asList(array) : null;
    }

    /**
     * 提交内容检测，命中关键字时回调高亮后的内容
     * @param callback         回调方法
     */

    public void postContent(int type, String content, String extraInfo, AppCompatActivity activity, HighlightCallback callback) {
        // The dialog is dismissed in both onSuccess and onFailed.
        BFDialogLoading dialogLoading = new BFDialogLoading(activity);
        dialogLoading.show();
        repository.submitFeedback(content, extraInfo, new ResultCallback5<String>(HeaderUtils.scopeOf(activity)) {
            @Override
            public void onSuccess(String t) {
                dialogLoading.dismiss();
                if(!TextUtils.isEmpty(t)){
                    try {

                        JSONObject result = new JSONObject(t);
                        // A reply whose code is present and not 200 only shows the server's msg,
                        // or a default text, and calls neither callback method. This check is
                        // skipped when the content string equals one of the three InspectionType
                        // values; those replies go on to the data branch.
                        if(result.has("code") && result.getInt("code") != 200 && !InspectionType.CMS_POST.equals(content) && !InspectionType.HEADLINE_POST.equals(content) && !InspectionType.MATERIAL_COMMENT.equals(content)){
                            ToastUtils.showToast(result.has("msg") && !TextUtils.isEmpty(result.getString("msg")) ? result.getString("msg") : "发布的内容涉嫌广告嫌疑,请修改后重试");
                        }else{
                            // A missing "data" key throws. The catch below reports it through
                            // onError.
                            String data = result.get("data").toString();
                            // A data value that is empty or the text null means there are no
                            // keywords, and it is reported as onError(200).
                            if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                                List<String> keyword  = toListOrNull(splitTextTrimmed(data, ","));
                                // Data of "[]" strips to empty, so the list is null. The resulting
                                // exception here is caught below and reported through onError.
                                String[]  keys = new String[keyword.size()];
                                for (int i=0;i<keyword.size();i++) {
                                    keys[i] = keyword.get(i);
                                }
                                // The keyword_highlight color is used, and a toast is shown before
                                // onHighlighted receives the colored text.
                                SpannableString ss = highlightKeywords(activity.getResources().getColor(ColorIds.keyword_highlight), content, keys);
                                ToastUtils.showToast("发布的内容涉嫌广告嫌疑,请修改后重试");
                                callback.onHighlighted(ss);
                            } else {
                                callback.onError(200);
                            }
                        }

                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        // Any exception in the block above ends here and is reported with code
                        // 200, the same code used for an empty reply.
                        callback.onError(200);
                    }
                }else{
                    callback.onError(200);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dialogLoading.dismiss();
                // The request's own failure code is passed on, and its message is shown as a
                // toast.
                callback.onError(code);
                ToastUtils.showToast(message);
            }
        });
    }

    // 定义一个回调接口，用于通知外部处理完关键字高亮后的结果
    public interface HighlightCallback {
        void onHighlighted(SpannableString ss);  // 成功后的回调，传递高亮后的SpannableString
        void onError(int code);  // 错误回调，传递错误代码
    }
}
