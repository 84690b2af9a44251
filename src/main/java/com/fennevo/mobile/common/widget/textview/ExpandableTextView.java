package com.fennevo.mobile.common.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.mobile1.AnchorStatus;
import com.app.mobile1.HasStatus;

/**
 * 可展开的文字：超过 MAX_LINES 行时收起并在末尾显示“全文”，展开后末尾显示“收起”。
 * 展开状态记在绑定的 HasStatus 上，列表复用时保持各条目的状态。
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int MAX_LINES = 6;
    private static final String EXPAND_TEXT = "全文";
    private static final String CONTRACT_TEXT = "收起";

    private String content = "";
    private HasStatus statusHolder;
    private AnchorStatus status = AnchorStatus.STATUS_CONTRACT;
    private OnStatusClickListener onStatusClickListener;
    private boolean toggleOnClick = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 绑定保存展开状态的条目，之后的 setContent 按它的状态显示
     */
    public void bindStatus(HasStatus holder) {
        statusHolder = holder;
        if (holder.getStatus() == null) {
            holder.setStatus(AnchorStatus.STATUS_CONTRACT);
        }
        status = holder.getStatus();
    }

    /**
     * @param toggleOnClick false 时点击“全文/收起”只回调监听，不改变显示
     */
    public void setOnStatusClickListener(OnStatusClickListener listener, boolean toggleOnClick) {
        this.onStatusClickListener = listener;
        this.toggleOnClick = toggleOnClick;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        if (getWidth() == 0) {
            setText(this.content);
            post(this::render);
        } else {
            render();
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), paint, width).build();
        if (layout.getLineCount() <= MAX_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String action;
        if (status == AnchorStatus.STATUS_EXPAND) {
            builder.append(content).append(' ');
            action = CONTRACT_TEXT;
        } else {
            int end = layout.getLineEnd(MAX_LINES - 1);
            String suffix = "... " + EXPAND_TEXT;
            float room = width - paint.measureText(suffix);
            int start = layout.getLineStart(MAX_LINES - 1);
            while (end > start && paint.measureText(content, start, end) > room) {
                end--;
            }
            builder.append(content, 0, end).append("... ");
            action = EXPAND_TEXT;
        }
        int actionStart = builder.length();
        builder.append(action);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AnchorStatus next = status == AnchorStatus.STATUS_EXPAND ? AnchorStatus.STATUS_CONTRACT : AnchorStatus.STATUS_EXPAND;
                if (toggleOnClick || onStatusClickListener == null) {
                    status = next;
                    if (statusHolder != null) {
                        statusHolder.setStatus(next);
                    }
                    render();
                }
                if (onStatusClickListener != null) {
                    onStatusClickListener.onStatusClick(next);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3F7FFF"));
                ds.setUnderlineText(false);
            }
        }, actionStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    public interface OnStatusClickListener {
        void onStatusClick(AnchorStatus status);
    }
}
