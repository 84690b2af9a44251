// Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core), which no registry serves: lays
// the builder's guide pages one after another over the activity, each a dimmed cover with its
// highlights cut out and its layout on top; a tap moves to the next page, and after the last the
// guide is removed. A guide with a label shows once, unless the builder says always.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.mobile1.GuideBuilder;
import com.app.mobile1.GuidePage;
import com.app.mobile1.HighlightShape;

public class Controller {

    private static final int BACKGROUND_COLOR = 0xB2000000;

    private final GuideBuilder builder;
    private final SharedPreferences shown;
    private FrameLayout cover;
    private int current;

    public Controller(GuideBuilder builder) {
        this.builder = builder;
        this.shown = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (!builder.alwaysShow && shown.getBoolean(builder.label, false)) {
            return;
        }
        shown.edit().putBoolean(builder.label, true).apply();
        cover = new GuideCover(builder.activity);
        cover.setOnClickListener(v -> showPage(current + 1));
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(cover,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
        if (builder.onLayoutListener != null) {
            builder.onLayoutListener.onShow(this);
        }
    }

    private void showPage(int index) {
        if (index >= builder.guidePages.size()) {
            remove();
            return;
        }
        current = index;
        GuidePage page = builder.guidePages.get(index);
        cover.removeAllViews();
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(cover.getContext()).inflate(page.getLayoutResId(), cover, false);
            cover.addView(view);
            if (page.getOnLayoutCallback() != null) {
                page.getOnLayoutCallback().onGuideClick(view, this);
            }
        }
        cover.invalidate();
    }

    public void remove() {
        if (cover == null) {
            return;
        }
        ((ViewGroup) cover.getParent()).removeView(cover);
        cover = null;
        if (builder.onLayoutListener != null) {
            builder.onLayoutListener.onDismiss(this);
        }
    }

    /**
     * The dimmed cover, with the current page's highlights cut out.
     */
    private class GuideCover extends FrameLayout {

        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideCover(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(BACKGROUND_COLOR);
            for (HighlightShape highlight : builder.guidePages.get(current).getHighLights()) {
                RectF rect = highlight.getRect(this);
                switch (highlight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), highlight.getRadius(), clear);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highlight.getMarginPx(), highlight.getMarginPx(), clear);
                        break;
                    default:
                        canvas.drawRect(rect, clear);
                }
            }
        }
    }
}
