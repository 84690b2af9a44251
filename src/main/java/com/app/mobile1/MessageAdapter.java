/*
 * Binds message rows in the user's message list. Each row shows the user's own reply, a title as
 * plain text or as HTML in a web view depending on media type, the formatted time, and a line
 * naming who replied or liked. replyMode and currentUserId decide that line. Taps on the content
 * and reply areas are passed on to the item child click listener with the bound position.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.webview.HtmlWebView;
import com.fennevo.mobile.user.data.MessageInfo;

import java.util.List;

/**
 * 我的消息适配器
 */
public class MessageAdapter extends BaseQuickAdapter2<MessageInfo.MessageBean, BaseViewHolder2> {

    /**
     * 0 makes the line read as a like with no reply text; any other value shows it as a reply with
     * the reply text.
     */
    public int replyMode;

    public String currentUserId;

    public MessageAdapter(@Nullable List<MessageInfo.MessageBean> data, int replyMode, String uid) {
        super(LayoutRes3.item_message, data);
        this.replyMode = replyMode;

        this.currentUserId = uid;
    }

    @Override
    public void convert(BaseViewHolder2 helper, MessageInfo.MessageBean item, int position) {
        int id = ViewIds6.tv_me_reply;
        helper.setText(id, item.getMeReply());
        helper.setGone(id, !TextUtils.isEmpty(item.getMeReply()));
        HtmlWebView webView = helper.getView(ViewIds6.web_title);
        TextView textView = helper.getView(ViewIds6.tv_title);
        // Media type 1 shows the title as plain text; every other type renders it as HTML, with
        // text zoom fixed at 100 percent.
        if (1 == item.getMediaType()) {
            textView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            textView.setText(item.getTitle());
        } else {
            textView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setDocHtml(new HtmlParseData("", HtmlTemplate.render("", "", "", item.getTitle())));
            webView.getSettings().setTextZoom(100);
        }
        helper.setText(ViewIds6.tv_time, DateFormatter2.format(DateUtils2.INSTANCE.toStamp(item.getCreateTime())));

        // When the message is the current user's own, the line is plain text with no coloured
        // label.
        if (item.getUserId().equals(currentUserId)) {
            helper.setText(ViewIds6.tv_reply_me, item.getNickName() + " " + item.getReplyMe());
        } else {
            helper.setText(ViewIds6.tv_reply_me, buildReplyText(item.getNickName(), replyMode == 0, replyMode != 0 ? item.getReplyMe() : ""));
        }
        helper.getView(ViewIds6.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so the listener reports the row as it was
                // when bound.
                getOnItemChildClickListener().onItemChildClick(MessageAdapter.this, v, position);
            }
        });

        helper.getView(ViewIds6.layout_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(MessageAdapter.this, v, position);
            }
        });
    }

    public SpannableString buildReplyText(String name, boolean agree, String replyMe) {
        // The label follows the name and one space, so the span starts at name.length() + 1.
        SpannableString s = new SpannableString(name + (agree ? " 赞了我  " : " 回复我: ") + replyMe);
        // Colours four characters after the name; for name "Tom" that is indices 4 to 8, covering
        // "赞了我 " or "回复我:". The colour follows night mode at bind time.
        s.setSpan(new ForegroundColorSpan(Color.parseColor(AppConfig.getInstance().isNightMode() ? "#66ffffff" : "#74829B")), name.length() + 1, name.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

}
