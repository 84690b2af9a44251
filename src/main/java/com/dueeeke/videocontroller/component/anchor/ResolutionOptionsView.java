package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fennevo.mobile.R;

import java.util.List;

/**
 * 清晰度选择面板：列出清晰度，当前的选中；切换成功后收起，点面板外收起
 */
public class ResolutionOptionsView extends FrameLayout implements IControlComponent {

    /**
     * The current definition is blue, the others white.
     */
    private static final ColorStateList ITEM_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF2D8CF0, 0xFFFFFFFF});

    private final LinearLayout mResolutionList;
    private OnDefinitionClickListener mOnDefinitionClickListener;
    private String mCurrentDefinition;

    public ResolutionOptionsView(@NonNull Context context) {
        this(context, null);
    }

    public ResolutionOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResolutionOptionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_resolution_options_view, this, true);
        mResolutionList = findViewById(R.id.resolution_list);
        setOnClickListener(v -> showResolutionOptions(false));
    }

    public void setResolutionList(List<String> definitions) {
        mResolutionList.removeAllViews();
        if (definitions == null) return;
        for (String name : definitions) {
            TextView item = new TextView(getContext());
            item.setText(name);
            item.setTextColor(ITEM_COLORS);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            item.setSelected(TextUtils.equals(name, mCurrentDefinition));
            item.setOnClickListener(v -> {
                if (mOnDefinitionClickListener != null && mOnDefinitionClickListener.onChangeDefinition(name)) {
                    showResolutionOptions(false);
                }
            });
            mResolutionList.addView(item);
        }
    }

    public void setCurrentDefinition(String definition) {
        mCurrentDefinition = definition;
        for (int i = 0; i < mResolutionList.getChildCount(); i++) {
            TextView item = (TextView) mResolutionList.getChildAt(i);
            item.setSelected(TextUtils.equals(item.getText(), definition));
        }
    }

    public void showResolutionOptions(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        if (show) bringToFront();
    }

    public void setOnDefinitionClickListener(OnDefinitionClickListener listener) {
        mOnDefinitionClickListener = listener;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    public interface OnDefinitionClickListener {
        /**
         * True when the player switched to the definition.
         */
        boolean onChangeDefinition(String name);
    }
}
