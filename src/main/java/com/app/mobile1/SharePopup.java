package com.app.mobile1;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * An editor's publishing menu under the headline tab's button: a new article or a new video.
 */
public class SharePopup extends PopupWindow {
    public final Activity activity;
    public final String userId;

    public SharePopup(Activity activity, String userId) {
        super(activity);
        this.activity = activity;
        this.userId = userId;
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.addView(newItem("发布图文", "/INFORMATION/ScheduleTodayActivity"));
        menu.addView(newItem("发布视频", "/INFORMATION/AccInRecActivity"));
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    private TextView newItem(String text, String path) {
        TextView item = new TextView(activity);
        int padding = DimenUtils.dp2px(12);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setTextColor(Color.BLACK);
        item.setText(text);
        item.setOnClickListener(v -> {
            dismiss();
            ArouterHelper.getInstance().build(path).navigation(activity);
        });
        return item;
    }
}
