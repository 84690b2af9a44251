/*
 * Adapts an author's content strings into a list with a fixed header row. setAuthor keeps the bean
 * only when its content is non-empty, so getCount is zero otherwise. The header shows the text
 * from setHeadText. Its action button opens one of two activities chosen by the expanded flag. The
 * activity classes are looked up by name when clicked, and a failed lookup only prints a stack
 * trace.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.common.data.bean.MissionAuthorBean;

public class MissionAuthorAdapter extends HeadViewAdapter {

    public MissionAuthorBean authorBean;

    public boolean expanded;

    public SpannableStringBuilder headText;

    public Activity activity;

    public MissionAuthorAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setExpanded(boolean expand) {
        this.expanded = expand;
    }

    public void setHeadText(SpannableStringBuilder headText) {
        this.headText = headText;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public int getCount() {
        // The count is zero when no author is stored or its content is null. getItem and getView
        // read the content directly, so they are only valid for positions below this count.
        return authorBean != null && authorBean.getContent() != null ? authorBean.getContent().size() : 0;
    }

    @Override
    public View getEmptyView(View emptyView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds5.mission_author_empty, parent, false);
    }

    @Override
    public View getHeadView(View headView, ViewGroup parent) {
        // The click listener is attached only when the header is first inflated, and reused
        // headers keep it. It reads expanded when clicked, so a later setExpanded still changes
        // which screen opens.
        if (headView == null) {
            headView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds5.mission_author_head, parent, false);
            headView.findViewById(ViewIds3.head_action).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When expanded, the button opens today's schedule; when collapsed, it opens
                    // the play detail screen.
                    if (isExpanded(MissionAuthorAdapter.this)) {
                        startScheduleToday(MissionAuthorAdapter.this);
                    } else {
                        startPlayDetail(MissionAuthorAdapter.this);
                    }
                }
            });
        }
        // The text is rebound on every call, so a new setHeadText appears the next time the header
        // is drawn.
        TextView intro = headView.findViewById(ViewIds3.head_text);
        intro.setText(headText);
        return headView;
    }

    @Override
    public Object getItem(int position) {
        return authorBean.getContent().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds5.mission_author_item, parent, false);
        }

        TextView textView = convertView.findViewById(ViewIds3.item_text);
        // Each content element is cast to CharSequence for display; any element of another type
        // throws ClassCastException here.
        textView.setText((CharSequence) authorBean.getContent().get(position));

        return convertView;
    }

    public void setAuthor(MissionAuthorBean authorBean) {
        // The field is cleared first, so an author whose content is null or empty ends up as no
        // author with a count of zero. The argument itself must not be null, since getContent is
        // called on it.
        this.authorBean = null;
        if (authorBean.getContent() != null && !authorBean.getContent().isEmpty()) {
            this.authorBean = authorBean;
        }
        notifyDataSetChanged();
    }

    public static boolean isExpanded(MissionAuthorAdapter adapter) {
        return adapter.expanded;
    }

    public static void startScheduleToday(MissionAuthorAdapter adapter) {
        adapter.openScheduleToday();
    }

    public static void startPlayDetail(MissionAuthorAdapter adapter) {
        adapter.openPlayDetail();
    }

    public final void openPlayDetail() {
        try {
            // The class is resolved by name at click time. If it is not found, the stack trace is
            // printed and no activity starts.
            Class<?> clazz = Class.forName("com.fennevo.mobile.kqd1.ui.auth.PlayDetailActivity");
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void openScheduleToday() {
        try {
            Class<?> clazz = Class.forName("com.fennevo.mobile.kqd1.ui.home.view.ScheduleTodayActivity");
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
