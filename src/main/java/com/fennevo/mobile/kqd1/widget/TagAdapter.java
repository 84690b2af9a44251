package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout: label beans show their label, anything else its text.
 */
public class TagAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> tags = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<T> tags) {
        this.tags.clear();
        if (tags != null) this.tags.addAll(tags);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public T getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        T tag = getItem(position);
        textView.setText(tag instanceof IndexLableDetailBean ? ((IndexLableDetailBean) tag).lable : String.valueOf(tag));
        textView.setTextSize(12);
        textView.setTextColor(0xFF4A78C2);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = pad;
        lp.bottomMargin = pad / 2;
        textView.setLayoutParams(lp);
        return textView;
    }
}
