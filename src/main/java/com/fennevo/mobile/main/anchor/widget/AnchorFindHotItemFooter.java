/*
 * Builds a footer row of three icon-and-text pairs and forwards taps on the three icons to a
 * FooterClickListener. Every constructor chains to the three-argument one, so the layout is
 * inflated and the icons are wired once per instance. The footer registers itself as each icon's
 * click listener, and onClick maps the tapped view's id to the first, second or third callback.
 */
package com.fennevo.mobile.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;

/**
 * 主播精彩推荐模块Item尾部布局
 */
public class AnchorFindHotItemFooter extends LinearLayout implements View.OnClickListener {
    /**
     * Set through the FooterClickListener overload below; while it is null, icon taps are silently
     * dropped.
     */
    public FooterClickListener clickListener;
    public ImageView firstIcon;
    public TextView firstText;
    public ImageView secondIcon;
    public TextView secondText;
    public ImageView thirdIcon;
    public TextView thirdText;

    public AnchorFindHotItemFooter(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFindHotItemFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout straight into this view, then looks up its children. Only the icons get
     * the click listener, so taps on the texts reach no callback.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.t1,this);
        firstIcon = (ImageView) findViewById(IdRes3.hv);
        firstText = (TextView) findViewById(IdRes3.hk);
        secondIcon = (ImageView) findViewById(IdRes3.h5);
        secondText = (TextView) findViewById(IdRes3.hm);
        thirdIcon = (ImageView) findViewById(IdRes3.w4);
        thirdText = (TextView) findViewById(IdRes3.wr);
        firstIcon.setOnClickListener(this);
        secondIcon.setOnClickListener(this);
        thirdIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These are the same ids the icons were found by in initView, which is how each tap
        // reaches its own callback; any other id is ignored.
        int id = v.getId();
        if (IdRes3.hv == id) {
            if (clickListener != null) {
                clickListener.onFirstClick(v);
            }
        } else if (IdRes3.h5 == id) {
            if (clickListener != null) {
                clickListener.onSecondClick(v);
            }
        } else if (IdRes3.w4 == id) {
            if (clickListener != null) {
                clickListener.onThirdClick(v);
            }
        }
    }

    public void setData(AnchorFindHotItemFooter.FooterData data) {
        throw null;
    }

    /**
     * Overload taking the footer's own interface rather than View.OnClickListener; it replaces any
     * earlier listener, and null turns the callbacks off.
     */
    public void setOnClickListener(FooterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 底部点击事件接口
     */
    public interface FooterClickListener {

        void onFirstClick(View view);

        void onSecondClick(View view);

        void onThirdClick(View view);
    }

    /**
     * 底部信息数据实体类
     * */
    public static class FooterData { }
}
