package com.fennevo.mobile.kqd1.ui.home.widget.bfrich;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A vertical column of text fields and images. Text goes in EditText children, each inserted
 * image sits in an ImageView between them, and getEditItems lists them in order.
 */
public class RichTextEditor extends ScrollView {

    private static final Pattern IMG = Pattern.compile("<img[^>]*src=\"([^\"]*)\"[^>]*/?>");

    /** One part of the content: text, or the path of an image. */
    public static class EditItem {
        public String text;
        public String imagePath;
    }

    private final LinearLayout container;
    private EditText lastFocusEdit;
    /** Running count of characters, kept by the screen's text watchers. */
    private int length;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocusEdit = addEditText("", -1);
    }

    private EditText addEditText(CharSequence text, int index) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setText(text);
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastFocusEdit = (EditText) v;
        });
        container.addView(edit, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    private void addImage(String path, int width, int index) {
        ImageView image = new ImageView(getContext());
        image.setTag(path);
        image.setAdjustViewBounds(true);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
        int w = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(image, index, new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The field that last had focus, where typed emoji and text go. */
    public EditText getEditText() {
        return lastFocusEdit;
    }

    /** The last text field of the column. */
    public EditText getEditText2() {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
        }
        return lastFocusEdit;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Inserts html after the focused field: its text parts as fields and each img tag as an image
     * of the given width. With clear, the column is emptied first.
     */
    public void setHtmlContent(String html, int width, boolean clear) {
        if (clear) {
            container.removeAllViews();
            lastFocusEdit = null;
        }
        int index = lastFocusEdit == null ? container.getChildCount() : container.indexOfChild(lastFocusEdit) + 1;
        Matcher m = IMG.matcher(html == null ? "" : html);
        int start = 0;
        EditText last = null;
        while (m.find()) {
            String text = html.substring(start, m.start());
            if (text.trim().length() > 0) {
                last = addEditText(Html.fromHtml(text).toString().trim(), index++);
            }
            addImage(m.group(1), width, index++);
            start = m.end();
        }
        String tail = html == null ? "" : html.substring(start);
        last = addEditText(Html.fromHtml(tail).toString().trim(), index);
        lastFocusEdit = last;
        last.requestFocus();
    }

    /** The fields and images in the order they stand. */
    public List<EditItem> getEditItems() {
        List<EditItem> items = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            EditItem item = new EditItem();
            if (child instanceof EditText) {
                item.text = ((EditText) child).getText().toString();
            } else if (child instanceof ImageView) {
                item.imagePath = (String) child.getTag();
            }
            items.add(item);
        }
        return items;
    }
}
