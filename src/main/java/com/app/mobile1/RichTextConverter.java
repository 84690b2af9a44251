/*
 * Turns the items of a RichTextEditor into HTML, a JSON array or plain text. Each method walks
 * editor.getEditItems() in order, treating an item as text when its text is non-null, else as an
 * image when its imagePath is non-null; items with neither are skipped. Any exception is printed,
 * and whatever was built so far is returned.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.kqd1.ui.home.widget.bfrich.RichTextEditor;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/***** 转换
 */
public class RichTextConverter {


    public static String toHtml(RichTextEditor editor) {
        StringBuilder json = new StringBuilder();
        try {
            List<RichTextEditor.EditItem> dataList = editor.getEditItems();//实际布局文件编辑的数据
            for (RichTextEditor.EditItem data : dataList) {
                String inputStr = data.text;
                String imagePath = data.imagePath;
                // Text is HTML-escaped with no wrapping element, so consecutive text items run
                // together.
                if (inputStr != null) {
                    json.append(TextUtils.htmlEncode(inputStr));
                } else if (imagePath != null) {
                    // Spaces become the literal "&nbsp", and the changed path is written back into
                    // the editor's item.
                    if (imagePath.contains(" ")) {
                        imagePath = imagePath.replaceAll(" ", "&nbsp");
                        data.imagePath = imagePath;
                    }
                    json.append("<img src=\"").append(data.imagePath).append("\"/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String toJson(RichTextEditor editor) {
        //创建json
        JSONArray mListJson = new JSONArray();
        try {
            List<RichTextEditor.EditItem> list = editor.getEditItems();
            int bfAudio = list.size();
            for (int i = 0; i < bfAudio; i++) {
                String inputStr = list.get(i).text;
                String imagePath = list.get(i).imagePath;

                if (inputStr != null) {
                    // && binds tighter than ||, so every text item but the last is kept even when
                    // empty, and the last is kept only if non-empty. Example: items text "a",
                    // image p, text "" give [{"txt":"a"},{"img":"p"}].
                    if (i == bfAudio - 1 && !TextUtils.isEmpty(inputStr) || i < bfAudio - 1) {
                        //添加文本内容
                        JSONObject node = new JSONObject();
                        node.put("txt", inputStr);
                        mListJson.put(node);
                    }
                } else if (imagePath != null) {
                    //添加图片对象
                    JSONObject node = new JSONObject();
                    // Image paths go in unchanged, unlike toHtml, which writes &nbsp for spaces.
                    node.put("img", imagePath);
                    mListJson.put(node);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mListJson.toString();
    }

    public static String toTextWithoutBlankTail(RichTextEditor editor) {
        //创建json
        StringBuilder textBuilder = new StringBuilder();
        JSONArray mListJson = new JSONArray();
        try {
            List<RichTextEditor.EditItem> list = editor.getEditItems();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String inputStr = list.get(i).text;
                if (inputStr != null) {
                    // Same trailing-blank rule as toJson; image items add nothing.
                    if (i == size - 1 && !TextUtils.isEmpty(inputStr) || i < size - 1) {
                        textBuilder.append(inputStr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textBuilder.toString();
    }

    public static String toPlainText(RichTextEditor editor) {
        StringBuilder plainText = new StringBuilder();
        try {
            List<RichTextEditor.EditItem> dataList = editor.getEditItems();//实际布局文件编辑的数据
            for (RichTextEditor.EditItem data : dataList) {
                String inputStr = data.text;
                // Only text items are joined, with no separator; images leave no mark.
                if (inputStr != null) {
                    plainText.append(inputStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainText.toString();
    }

    public static String toHtmlWithImageMap(RichTextEditor editor, Map<String, String> urls) {
        StringBuilder json = new StringBuilder();
        try {
            List<RichTextEditor.EditItem> dataList = editor.getEditItems();//实际布局文件编辑的数据
            for (RichTextEditor.EditItem data : dataList) {
                String inputStr = data.text;
                String imagePath = data.imagePath;
                if (inputStr != null) {
                    json.append("<p>");
                    json.append(TextUtils.htmlEncode(inputStr));
                    json.append("</p>");
                } else if (imagePath != null) {
                    // The image source is looked up in urls by the local path, so urls needs an
                    // entry for every image path in the editor.
                    json.append("<img src=\"").append(urls.get(data.imagePath)).append("\"/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static boolean isValidContent(final String json) {
        // Rejects null, empty and "[]", the last being what toJson returns when no items are kept.
        return !TextUtils.isEmpty(json) && !"[]".equals(json);
    }
}
